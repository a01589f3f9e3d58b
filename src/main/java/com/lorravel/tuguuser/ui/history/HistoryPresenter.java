/*
 * Loads the order history through DataManager and hands it to the IHistory view on the main
 * thread. After a successful load it makes a second request to check for a review, and a result
 * from that check opens the rating dialog. Both requests show the loader at subscription and hide
 * it when they finish, and each result handler returns early once the view is detached.
 */
package com.lorravel.tuguuser.ui.history;

import com.lorravel.tuguuser.base.BasePresenter;
import com.lorravel.tuguuser.network.DataManager;

import rx.android.schedulers.AndroidSchedulers;

public class HistoryPresenter extends BasePresenter<IHistory> {
    private DataManager dataManager;

    public HistoryPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void getHistoryOrder()
    {
        dataManager.getHistoryOrder()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().showLoading())
                .subscribe(orders -> {
                            if (!isViewAttached()) return;
                            getView().showOrder(orders);
                            getView().hideLoading();
                            // The review check starts only after the list is shown, so a failed
                            // history load never opens the rating dialog.
                            getReviewedOrder();
                },
                        throwable -> {
                            if (!isViewAttached()) return;
                            // On failure the loader is hidden, the current list stays unchanged
                            // and the error is shown.
                            getView().hideLoading();
                            getView().showError(throwable.getMessage());
                        });
    }

    public void getReviewedOrder() {
        dataManager.isReviewed()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().showLoading())
                .subscribe(reviewOrder -> {
                            if (!isViewAttached()) return;
                            getView().hideLoading();
                            getView().showRateDialog(reviewOrder);
                        },
                        throwable -> {
                            if (!isViewAttached()) return;
                            // A failed review check only hides the loader and shows no error.
                            getView().hideLoading();
                        });
    }
}
