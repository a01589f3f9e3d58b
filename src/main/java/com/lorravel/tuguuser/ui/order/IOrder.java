package com.lorravel.tuguuser.ui.order;

import com.lorravel.tuguuser.base.IView;

/**
 * Callbacks from OrderPresenter to OrderFragment: the order's outcome, and whether an open order
 * blocks a new one.
 */
public interface IOrder extends IView {

    void successOrder(String response);

    void showError(String message);

    void anyCurrentOrder();

    void noOrder();
}
