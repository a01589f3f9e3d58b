/*
 * Callbacks that RatePresenter uses to show a loaded order and to report whether a rating
 * succeeded or failed.
 */
package com.lorravel.tuguuser.ui.dialog.rate;

import com.lorravel.tuguuser.base.IView;
import com.lorravel.tuguuser.model.Order;

public interface IRate extends IView {

    void showOrder(Order order);

    void successRate(String message);

    void failedRate(String message);

}
