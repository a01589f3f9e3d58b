/*
 * Wires ForgetPassActivity's annotated fields and its reset-button click to the views in a layout,
 * and undoes that wiring on unbind. The one-argument constructor looks the views up under the
 * window's decor view. unbind works once per binding, and a second call throws.
 */
package com.lorravel.tuguuser.ui.forget;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorravel.tuguuser.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  private View btnResetView;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // Uses the activity's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onBtnResetClicked'");
    btnResetView = view;
    // The debouncing listener drops a second click arriving in quick succession, so a rapid double
    // tap calls onBtnResetClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnResetClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that the null check above catches any repeat unbind.
    this.target = null;

    target.etEmail = null;
    target.etUsername = null;
    target.progressView = null;

    // Removing the listener drops the button's reference to the activity through the click
    // callback.
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
