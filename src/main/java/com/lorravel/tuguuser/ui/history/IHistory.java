/*
 * Callbacks the history presenter uses to push the order list, an error message and a pending
 * rating request to its screen.
 */
package com.lorravel.tuguuser.ui.history;

import com.lorravel.tuguuser.base.IView;
import com.lorravel.tuguuser.model.Order;
import com.lorravel.tuguuser.model.ReviewOrder;

import java.util.List;

public interface IHistory extends IView {

    void showOrder(List<Order> data);
    void showError(String localizedMessage);

    void showRateDialog(ReviewOrder reviewOrder);
}
