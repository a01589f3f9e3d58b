/*
 * Presenter for LoginActivity: each doLogin call makes one subscription to DataManager.login, and
 * the result is moved to the Android main thread before it touches the view.
 */
package com.lorravel.tuguuser.ui.login;

import com.lorravel.tuguuser.base.BasePresenter;
import com.lorravel.tuguuser.network.DataManager;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Signs in through DataManager.login, which keeps the user, and reports the outcome.
 */
public class LoginPresenter extends BasePresenter<ILogin> {
    private DataManager dataManager;

    public LoginPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void doLogin(String username, String password) {
        dataManager.login(username, password)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().showLoading())
                .subscribe(user -> {
                    // The emitted user is not used here; only success or failure reaches the view,
                    // and only while it is still attached.
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().loginSuccess();
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        // The throwable's message is passed as is, and getMessage can return null.
                        getView().loginFailed(throwable.getMessage());
                    }
                });
    }
}
