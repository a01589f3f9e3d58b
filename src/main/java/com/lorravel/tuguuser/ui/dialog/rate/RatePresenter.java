/*
 * Each request shows the loading indicator as soon as the subscription requests data and hides it
 * when a result or error comes back. getOrderDetail runs from the dialog's onResume and doRate
 * from its rate button.
 */
package com.lorravel.tuguuser.ui.dialog.rate;

import com.lorravel.tuguuser.base.BasePresenter;
import com.lorravel.tuguuser.network.DataManager;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads an order and posts its rating. Every result is handed to the view on the main thread, while
 * one is attached.
 */
public class RatePresenter extends BasePresenter<IRate> {

    private DataManager dataManager;

    public RatePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void doRate(String orderId, float rating, String feedback) {
        dataManager.doRate(orderId, rating, feedback)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().showLoading())
                .subscribe(message -> {
                    // A result that arrives after detachView is dropped, so the dialog's unbound
                    // views are not touched.
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    getView().successRate(message);
                }, e -> {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    // Failures go through failedRate, which shows the message and keeps the dialog
                    // open.
                    getView().failedRate(e.getMessage());
                });
    }

    public void getOrderDetail(int orderId) {
        dataManager.getDetailOrder(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().showLoading())
                .subscribe(orders -> {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    // Only the first order in the returned list is shown, since the request is for
                    // a single order id.
                    getView().showOrder(orders.get(0));
                }, e -> {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    // A failed load is reported through failedRate too, so the user sees it the
                    // same way as a failed rating.
                    getView().failedRate(e.getMessage());
                });
    }
}
