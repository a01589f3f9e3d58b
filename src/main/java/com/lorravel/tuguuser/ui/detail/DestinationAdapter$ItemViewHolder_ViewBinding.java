/*
 * Fills the destination text field of a DestinationAdapter row holder from the row's item view,
 * and clears it again on unbind.
 */
package com.lorravel.tuguuser.ui.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorravel.tuguuser.R;

public class DestinationAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DestinationAdapter.ItemViewHolder target;

  @UiThread
  public DestinationAdapter$ItemViewHolder_ViewBinding(DestinationAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws when the row layout has no tv_destination view or when that view is not a
    // TextView, so the holder never ends up with a null field.
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestinationAdapter.ItemViewHolder target = this.target;
    // Like the other bindings, this one can be unbound once; a second call throws here because the
    // target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDestination = null;
  }
}
