/*
 * Both lookups are required views, so a row layout lacking either id fails as soon as the holder
 * is bound. Unbind nulls both fields and may run only once; a second call throws.
 */
package com.lorravel.tuguuser.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorravel.tuguuser.R;

/**
 * Fills the row's name and delete button from content_destination_order.
 */
public class DestinationAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DestinationAdapter.ItemViewHolder target;

  @UiThread
  public DestinationAdapter$ItemViewHolder_ViewBinding(DestinationAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestinationAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind stop at the check above rather than clear the
    // holder again.
    this.target = null;

    target.tvDestination = null;
    target.btnDelete = null;
  }
}
