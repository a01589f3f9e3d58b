/*
 * Connects OrderFragment to its layout using Butter Knife. The constructor looks up each view by
 * id in source, stores it in the fragment's fields, and gives seven of those views click listeners
 * that call fragment methods. The seven clickable views are also kept in this binding's own fields
 * so that unbind can detach their listeners later. unbind must be called only once; afterwards the
 * fragment's view fields are null and no listener calls back into it.
 */
package com.lorravel.tuguuser.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorravel.tuguuser.R;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null target marks the binding as already cleared.
   */
  private OrderFragment target;

  /**
   * These references exist only so unbind can remove each listener; the fragment's own fields are
   * cleared separately.
   */
  private View etDateClickView;
  private View etHourClickView;
  private View etDestinationClickView;
  private View etDepartureClickView;
  private View etAttachmentClickView;
  private View btnOrderClickView;
  private View btnAddDestinationClickView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is
    // missing, so a layout without et_date fails here rather than on first use.
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'getDate'");
    // castView checks that the found view is an EditText and throws if it is not.
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", EditText.class);
    etDateClickView = view;
    // The debouncing listener drops clicks that arrive before the current click has been handled
    // on the main thread, so a quick double tap calls getDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_hour, "field 'etHour' and method 'getHour'");
    target.etHour = Utils.castView(view, R.id.et_hour, "field 'etHour'", EditText.class);
    etHourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getHour();
      }
    });
    // Views with no click method are found and cast in one call.
    target.rvDestination = Utils.findRequiredViewAsType(source, R.id.rv_destination, "field 'rvDestination'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_destination, "field 'etDestination' and method 'onDestinationClick'");
    target.etDestination = Utils.castView(view, R.id.et_destination, "field 'etDestination'", EditText.class);
    etDestinationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDestinationClick();
      }
    });
    target.rGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rGroup'", RadioGroup.class);
    target.rGroup2 = Utils.findRequiredViewAsType(source, R.id.rg_group2, "field 'rGroup2'", RadioGroup.class);
    target.rbOneway = Utils.findRequiredViewAsType(source, R.id.rb_oneway, "field 'rbOneway'", RadioButton.class);
    target.rbReturn = Utils.findRequiredViewAsType(source, R.id.rb_return, "field 'rbReturn'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.et_departure, "field 'etDeparture' and method 'onDepartureClicked'");
    target.etDeparture = Utils.castView(view, R.id.et_departure, "field 'etDeparture'", EditText.class);
    etDepartureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepartureClicked();
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.et_attachment, "field 'etAttachment' and method 'attachmentClicked'");
    target.etAttachment = Utils.castView(view, R.id.et_attachment, "field 'etAttachment'", EditText.class);
    etAttachmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attachmentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onBtnOrderClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    btnOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOrderClicked();
      }
    });
    // Only the click is bound here; the fragment keeps no field for this button, so unbind only
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.btn_add_destination, "method 'btnDestinationClicked'");
    btnAddDestinationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDestinationClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the rest of the method use the fragment after this.target has
    // already been cleared.
    OrderFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views so it no longer holds them after unbind.
    target.etDate = null;
    target.etHour = null;
    target.rvDestination = null;
    target.etDestination = null;
    target.rGroup = null;
    target.rGroup2 = null;
    target.rbOneway = null;
    target.rbReturn = null;
    target.etDeparture = null;
    target.etRemark = null;
    target.progressView = null;
    target.etAttachment = null;
    target.btnOrder = null;

    // Each anonymous listener reaches the fragment through target, so removing it cuts the link
    // from the view back to the fragment.
    etDateClickView.setOnClickListener(null);
    etDateClickView = null;
    etHourClickView.setOnClickListener(null);
    etHourClickView = null;
    etDestinationClickView.setOnClickListener(null);
    etDestinationClickView = null;
    etDepartureClickView.setOnClickListener(null);
    etDepartureClickView = null;
    etAttachmentClickView.setOnClickListener(null);
    etAttachmentClickView = null;
    btnOrderClickView.setOnClickListener(null);
    btnOrderClickView = null;
    btnAddDestinationClickView.setOnClickListener(null);
    btnAddDestinationClickView = null;
  }
}
