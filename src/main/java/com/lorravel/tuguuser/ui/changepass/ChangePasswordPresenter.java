/*
 * Sends a change-password request through DataManager and relays the outcome to the attached
 * IChangePassword view. Results are observed on the Android main thread. Each result callback
 * first checks that a view is still attached, because the activity detaches in onDestroy.
 */
package com.lorravel.tuguuser.ui.changepass;

import com.lorravel.tuguuser.base.BasePresenter;
import com.lorravel.tuguuser.network.DataManager;

import rx.android.schedulers.AndroidSchedulers;

public class ChangePasswordPresenter extends BasePresenter<IChangePassword> {

    private DataManager dataManager;

    public ChangePasswordPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void doChangePassword(String oldPass, String newPass) {
        // Each call creates a new subscription, and its result is not kept, so overlapping calls
        // each deliver their own callbacks.
        dataManager.changePass(oldPass, newPass)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().showLoading())
                .subscribe(
                        message -> {
                            if(isViewAttached()) {
                                getView().hideLoading();
                                getView().onChangeSuccess(message);
                            }
                        },
                        throwable -> {
                            if(isViewAttached()) {
                                getView().hideLoading();
                                // The view receives the throwable's message, which can be null for
                                // exceptions created without one.
                                getView().onChangeFailed(throwable.getMessage());
                            }
                        });
    }
}
