/*
 * Implemented by LoginActivity; LoginPresenter calls these after hiding the loading indicator.
 */
package com.lorravel.tuguuser.ui.login;

import com.lorravel.tuguuser.base.IView;

/**
 * Sign-in outcome callbacks.
 */
public interface ILogin extends IView {
    void loginSuccess();

    void loginFailed(String message);
}
