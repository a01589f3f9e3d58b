/*
 * Presenter that turns one cancel request into one Rx subscription. Results are moved to the
 * Android main thread. The loading indicator goes up when the subscription requests data and comes
 * down on success or on error.
 */
package com.lorravel.tuguuser.ui.detail;

import com.lorravel.tuguuser.base.BasePresenter;
import com.lorravel.tuguuser.network.DataManager;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Cancels a booking with the user's remark and reports the outcome to the detail screen.
 */
public class DetailPresenter extends BasePresenter<IDetail> {
    private DataManager dataManager;

    public DetailPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void doCancelOrder(int idBooking, String remark) {
        dataManager.doCancelOrder(idBooking, remark)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().showLoading())
                .subscribe(message -> {
                    // The view may have been detached while the request ran; this check drops the
                    // result so no callback reaches a screen that is gone.
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().onCancelled(message);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().onError(throwable.getMessage());
                    }
                });
    }
}
