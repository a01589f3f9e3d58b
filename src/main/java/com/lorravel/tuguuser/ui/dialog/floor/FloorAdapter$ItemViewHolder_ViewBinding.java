/*
 * Copies one floor row's name label and container out of the inflated item view into the holder's
 * fields, and clears them again on unbind; a second unbind throws.
 */
package com.lorravel.tuguuser.ui.dialog.floor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorravel.tuguuser.R;

public class FloorAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FloorAdapter.ItemViewHolder target;

  @UiThread
  public FloorAdapter$ItemViewHolder_ViewBinding(FloorAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks the id or holds a view of another class, so the
    // row layout must contain both views.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llMain = null;
  }
}
