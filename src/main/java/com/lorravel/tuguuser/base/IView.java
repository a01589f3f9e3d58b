/*
 * Contract a screen implements so callers can show and hide a loading state.
 */
package com.lorravel.tuguuser.base;

public interface IView {
    void showLoading();
    void hideLoading();
}
