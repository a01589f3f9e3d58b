/*
 * Callbacks through which the change-password screen receives the result of a request.
 */
package com.lorravel.tuguuser.ui.changepass;

import com.lorravel.tuguuser.base.IView;

public interface IChangePassword extends IView {

    void onChangeSuccess(String message);

    void onChangeFailed(String message);
}
