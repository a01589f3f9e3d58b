package com.lorravel.tuguuser.ui.detail;

import com.lorravel.tuguuser.base.IView;

/**
 * Callbacks from DetailPresenter to DetailActivity for a cancel request.
 */
public interface IDetail extends IView {

    void onCancelled(String message);

    void onError(String message);
}
