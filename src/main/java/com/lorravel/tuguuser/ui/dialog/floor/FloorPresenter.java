/*
 * Presenter for the floor dialog: getFloor subscribes to DataManager.getLantai, observes on the
 * Android main thread and reports through IFloor.
 */
package com.lorravel.tuguuser.ui.dialog.floor;

import com.lorravel.tuguuser.base.BasePresenter;
import com.lorravel.tuguuser.network.DataManager;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Holds nothing but the DataManager; the view reference lives in BasePresenter and is set by
 * attachView.
 */
public class FloorPresenter extends BasePresenter<IFloor> {

    private DataManager dataManager;

    public FloorPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Loads the floors as GroupPresenter loads groups; a result after the view detached is
     * dropped.
     */
    public void getFloor() {
        dataManager.getLantai()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().showLoading())
                .subscribe(floors -> {
                    if (isViewAttached()) {
                        // The indicator is hidden before the list is handed over, as in the error
                        // branch, so it is gone in both outcomes.
                        getView().hideLoading();
                        getView().showFloors(floors);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showError(e.getMessage());
                    }
                });
    }
}
