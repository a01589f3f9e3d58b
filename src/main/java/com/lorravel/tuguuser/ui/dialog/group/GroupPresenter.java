/*
 * Loads the group list through DataManager and hands it to the attached IGroup view on the main
 * thread, showing a progress indicator while the request runs.
 */
package com.lorravel.tuguuser.ui.dialog.group;

import com.lorravel.tuguuser.base.BasePresenter;
import com.lorravel.tuguuser.network.DataManager;

import rx.android.schedulers.AndroidSchedulers;

public class GroupPresenter extends BasePresenter<IGroup> {

    private DataManager dataManager;

    public GroupPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void getGroup() {
        dataManager.getGroup()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().showLoading())
                .subscribe(groups -> {
                    // A reply that arrives after detachView is dropped, so a closed dialog's views
                    // are not touched.
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showGroups(groups);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        // Errors reach the view only as their message text.
                        getView().showError(e.getMessage());
                    }
                });
    }
}
