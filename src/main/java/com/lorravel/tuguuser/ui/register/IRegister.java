/*
 * Callbacks a registration screen receives, each carrying a message to show.
 */
package com.lorravel.tuguuser.ui.register;

import com.lorravel.tuguuser.base.IView;

public interface IRegister extends IView {
    void registerSuccess(String message);

    void registerFailed(String message);
}
