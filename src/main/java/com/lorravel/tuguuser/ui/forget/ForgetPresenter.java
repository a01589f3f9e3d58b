/*
 * Sends the reset request through DataManager and relays its outcome to the attached IForget view
 * on the main thread. The loader is hidden on both the success path and the error path.
 */
package com.lorravel.tuguuser.ui.forget;

import com.lorravel.tuguuser.base.BasePresenter;
import com.lorravel.tuguuser.network.DataManager;

import rx.android.schedulers.AndroidSchedulers;

public class ForgetPresenter extends BasePresenter<IForget> {
    private DataManager dataManager;

    public ForgetPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void doReset(String username, String email){
        dataManager.doReset(username, email)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest(aLong -> getView().showLoading())
                .subscribe(message -> {
                   // A result arriving after detachView is dropped, so a closed screen is not
                   // touched.
                   if(isViewAttached()){
                       getView().hideLoading();
                       getView().resetSuccess(message);
                   }
                },
                        throwable -> {
                            if (isViewAttached()){
                                getView().hideLoading();
                                getView().resetFailed(throwable.getMessage());
                            }
                        });
    }
}
