/*
 * Sends a User registration through DataManager and reports the outcome to the IRegister view on
 * the main thread. Loading is shown when the request starts. On success or error it is hidden, and
 * registerSuccess or registerFailed receives the response string or the error message.
 */
package com.lorravel.tuguuser.ui.register;

import com.lorravel.tuguuser.base.BasePresenter;
import com.lorravel.tuguuser.model.User;
import com.lorravel.tuguuser.network.DataManager;

import rx.android.schedulers.AndroidSchedulers;

public class RegisterPresenter extends BasePresenter<IRegister>{
    private DataManager dataManager;

    public RegisterPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void doRegister(User user){
        dataManager.doRegister(user)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().showLoading())
                .subscribe(s -> {
                    // Both outcomes are dropped if the view detached while the request was in
                    // flight.
                    if (isViewAttached()){
                        getView().hideLoading();
                        getView().registerSuccess(s);
                    }
                }, throwable -> {
                    if (isViewAttached()){
                        getView().hideLoading();
                        getView().registerFailed(throwable.getMessage());
                    }
                });
    }
}
