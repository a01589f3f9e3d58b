/*
 * Connects ChangePasswordActivity's annotated fields to the views of its layout, and routes the
 * change-password button's clicks to doChangePass. The constructor looks up each view from one
 * root and fails when a required view is missing or has another type. unbind reverses this by
 * clearing the fields and the click listener, and it can succeed only once per binding.
 */
package com.lorravel.tuguuser.ui.changepass;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorravel.tuguuser.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the button.
   */
  private View btnChangePassView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have called
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", AVLoadingIndicatorView.class);
    target.etOldPass = Utils.findRequiredViewAsType(source, R.id.et_old_pass, "field 'etOldPass'", EditText.class);
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.et_new_pass, "field 'etNewPass'", EditText.class);
    target.etNewPass2 = Utils.findRequiredViewAsType(source, R.id.et_new_pass2, "field 'etNewPass2'", EditText.class);
    // The button gets no field on the activity; the lookup exists only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_change_pass, "method 'doChangePass'");
    btnChangePassView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap does not send two change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doChangePass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind on the same binding throws here, because the target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressView = null;
    target.etOldPass = null;
    target.etNewPass = null;
    target.etNewPass2 = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // click handler.
    btnChangePassView.setOnClickListener(null);
    btnChangePassView = null;
  }
}
