/*
 * Connects RegisterActivity to its layout using Butter Knife. The constructor finds each required
 * view by id, fills the activity's fields and attaches debounced click listeners for the floor
 * field, the group field and the register button. unbind, called only once, nulls those fields and
 * removes the three listeners.
 */
package com.lorravel.tuguuser.ui.register;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorravel.tuguuser.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the listeners; btn_register has no matching field on the
   * activity.
   */
  private View etFloorClickView;
  private View etGroupClickView;
  private View btnRegisterClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is used as the search root, so any id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException quoting this description if the layout lacks et_floor.
    view = Utils.findRequiredView(source, R.id.et_floor, "field 'etFloor' and method 'onFloorClicked'");
    target.etFloor = Utils.castView(view, R.id.et_floor, "field 'etFloor'", EditText.class);
    etFloorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_group, "field 'etGroup' and method 'onGroupClicked'");
    target.etGroup = Utils.castView(view, R.id.et_group, "field 'etGroup'", EditText.class);
    etGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupClicked();
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etNoHp = Utils.findRequiredViewAsType(source, R.id.et_no_hp, "field 'etNoHp'", EditText.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", AVLoadingIndicatorView.class);
    // Only the click is bound; RegisterActivity has no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegisterclicked'");
    btnRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterclicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target doubles as the cleared flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFloor = null;
    target.etGroup = null;
    target.etUsername = null;
    target.etName = null;
    target.etEmail = null;
    target.etNoHp = null;
    target.progressView = null;

    // Removing the listeners stops later clicks from calling into the activity.
    etFloorClickView.setOnClickListener(null);
    etFloorClickView = null;
    etGroupClickView.setOnClickListener(null);
    etGroupClickView = null;
    btnRegisterClickView.setOnClickListener(null);
    btnRegisterClickView = null;
  }
}
