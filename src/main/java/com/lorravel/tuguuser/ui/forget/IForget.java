/*
 * Callbacks the reset presenter uses to report the request's outcome to its screen.
 */
package com.lorravel.tuguuser.ui.forget;

import com.lorravel.tuguuser.base.IView;

public interface IForget extends IView {

    void resetSuccess(String message);
    void resetFailed(String message);
}
