/*
 * ButterKnife binding for CancelDialog: the constructor looks up views in the inflated layout and
 * assigns them into the dialog's package-visible fields, and unbind reverses those assignments.
 */
package com.lorravel.tuguuser.ui.dialog.cancel;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorravel.tuguuser.R;

/**
 * Binds the remark field and routes the send button to onBtnSendClicked.
 */
public class CancelDialog_ViewBinding implements Unbinder {
  private CancelDialog target;

  private View btnSendView;

  @UiThread
  public CancelDialog_ViewBinding(final CancelDialog target, View source) {
    this.target = target;

    View view;
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onBtnSendClicked'");
    btnSendView = view;
    // DebouncingOnClickListener ignores a second tap in quick succession, so one press sends the
    // remark once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
