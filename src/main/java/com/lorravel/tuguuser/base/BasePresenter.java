package com.lorravel.tuguuser.base;

/**
 * Holds the attached view; results that arrive after detachView find no view.
 */
public class BasePresenter<V extends IView> implements Presenter<V> {
    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }
}
