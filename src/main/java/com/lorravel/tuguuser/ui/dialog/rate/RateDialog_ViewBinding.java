/*
 * Binds RateDialog's driver label, progress view, rating bar and comment field from its layout and
 * sends rate-button clicks to onBtnRate. The constructor performs every lookup and the click
 * wiring, unbind reverses them, and a second unbind throws.
 */
package com.lorravel.tuguuser.ui.dialog.rate;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorravel.tuguuser.R;

public class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  private View btnRateView;

  @UiThread
  public RateDialog_ViewBinding(final RateDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, naming the quoted field, if the layout lacks the id or holds a
    // view of another type.
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", AVLoadingIndicatorView.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rbRating'", RatingBar.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onBtnRate'");
    btnRateView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // which helps keep one double tap from sending two ratings.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnRate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDriver = null;
    target.progressView = null;
    target.rbRating = null;
    target.etComment = null;

    btnRateView.setOnClickListener(null);
    btnRateView = null;
  }
}
