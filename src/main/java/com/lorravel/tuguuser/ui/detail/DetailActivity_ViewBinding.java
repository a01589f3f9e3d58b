/*
 * Connects DetailActivity's annotated fields to the views of its layout and routes the cancel
 * button's clicks to onBtnCancelClicked. The constructor resolves every field from one root view
 * and fails on the first view that is missing or has the wrong type. unbind later nulls each field
 * and removes the click listener, after which the binding can no longer be used.
 */
package com.lorravel.tuguuser.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorravel.tuguuser.R;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it so that a second call can be detected.
   */
  private DetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the cancel button.
   */
  private View btnCancelView;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Uses the decor view as the lookup root, so this works only after setContentView.
    // DetailActivity binds right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the view is
    // absent or of another class. A layout change that drops or retypes one of these ids therefore
    // fails when the screen opens rather than later.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLblRemark = Utils.findRequiredViewAsType(source, R.id.tv_lbl_remark, "field 'tvLblRemark'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvUserContact = Utils.findRequiredViewAsType(source, R.id.tv_user_contact, "field 'tvUserContact'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", AVLoadingIndicatorView.class);
    target.tvStatusOrder = Utils.findRequiredViewAsType(source, R.id.tv_status_order, "field 'tvStatusOrder'", TextView.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rbRating'", RatingBar.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.rvDestination = Utils.findRequiredViewAsType(source, R.id.rv_destination, "field 'rvDestination'", RecyclerView.class);
    // The cancel button is looked up once and serves both the field and the click method; the
    // description names both, so an error message points to both uses.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onBtnCancelClicked'");
    // The view already found is cast and type-checked instead of being searched for a second time.
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // Debouncing drops a click that arrives before the previous one is handled, so a quick double
    // tap does not open two cancel dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancelClicked();
      }
    });
    // The attachment views are resolved after the button; each lookup is independent, so their
    // order has no effect on the result.
    target.tvAttachment = Utils.findRequiredViewAsType(source, R.id.tv_attachment, "field 'tvAttachment'", TextView.class);
    target.tvLblAttachment = Utils.findRequiredViewAsType(source, R.id.tv_lbl_attachment, "field 'tvLblAttachment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partial run leaves the binding marked as
    // used.
    this.target = null;

    // All 21 fields set in the constructor are nulled here, so the activity keeps no references to
    // views once unbound.
    target.tvOrder = null;
    target.tvType = null;
    target.tvLblRemark = null;
    target.tvRemark = null;
    target.tvFrom = null;
    target.tvDate = null;
    target.tvHour = null;
    target.tvStatus = null;
    target.tvUser = null;
    target.tvUserContact = null;
    target.progressView = null;
    target.tvStatusOrder = null;
    target.rbRating = null;
    target.tvReview = null;
    target.toolbar = null;
    target.tvDriver = null;
    target.tvCar = null;
    target.rvDestination = null;
    target.btnCancel = null;
    target.tvAttachment = null;
    target.tvLblAttachment = null;

    // Removing the listener breaks the link from the button back to the activity through the
    // anonymous click handler.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
