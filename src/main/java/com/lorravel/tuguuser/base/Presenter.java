/*
 * Presenter contract, typed to the IView it attaches to and detaches from.
 */
package com.lorravel.tuguuser.base;

public interface Presenter<V extends IView> {
    void attachView(V view);
    void detachView();
}
