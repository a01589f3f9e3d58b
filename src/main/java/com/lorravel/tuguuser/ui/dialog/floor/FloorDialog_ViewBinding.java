/*
 * Binds the floor dialog's title, list and progress indicator from its root view into the dialog's
 * fields, and sends taps on the close button to btnCloseClicked; unbind releases all of these and
 * may run only once.
 */
package com.lorravel.tuguuser.ui.dialog.floor;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.lorravel.tuguuser.R;

public class FloorDialog_ViewBinding implements Unbinder {
  private FloorDialog target;

  /**
   * Kept only so that unbind can remove the click listener, since the dialog has no field for the
   * close button.
   */
  private View btnCloseView;

  @UiThread
  public FloorDialog_ViewBinding(final FloorDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'btnCloseClicked'");
    btnCloseView = view;
    // DebouncingOnClickListener ignores further taps until its reset runs on the main thread, so a
    // quick double tap calls btnCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvData = null;
    target.progressView = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
