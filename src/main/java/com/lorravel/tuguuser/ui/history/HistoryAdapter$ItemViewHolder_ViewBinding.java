/*
 * Fills the twelve view fields of a history list row holder from the row's view, and clears them
 * again on unbind. Each lookup is required, so the row layout must hold every listed id with a
 * view of the matching type. unbind works once per binding, and a second call throws.
 */
package com.lorravel.tuguuser.ui.history;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorravel.tuguuser.R;

public class HistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ItemViewHolder target;

  @UiThread
  public HistoryAdapter$ItemViewHolder_ViewBinding(HistoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The string argument names the field in the exception message when the id is missing or the
    // view has another type.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvLblRemark = Utils.findRequiredViewAsType(source, R.id.tv_lbl_remark, "field 'tvLblRemark'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // cvParent is the card whose click the adapter hooks up in onBindViewHolder.
    target.cvParent = Utils.findRequiredViewAsType(source, R.id.cv_parent, "field 'cvParent'", CardView.class);
    target.tvStatusOrder = Utils.findRequiredViewAsType(source, R.id.tv_status_order, "field 'tvStatusOrder'", TextView.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rbRating'", RatingBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvNoHp = Utils.findRequiredViewAsType(source, R.id.tv_nohp, "field 'tvNoHp'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind hit the null check above instead of writing to
    // the holder again.
    this.target = null;

    // Nulling each field releases the holder's references to the row's views.
    target.tvOrder = null;
    target.tvType = null;
    target.tvDestination = null;
    target.tvLblRemark = null;
    target.tvRemark = null;
    target.cvParent = null;
    target.tvStatusOrder = null;
    target.rbRating = null;
    target.tvDate = null;
    target.tvDriver = null;
    target.tvNoHp = null;
    target.tvCar = null;
  }
}
