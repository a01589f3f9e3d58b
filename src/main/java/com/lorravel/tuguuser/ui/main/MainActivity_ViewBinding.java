/*
 * Connects MainActivity's toolbar field and its two tab buttons once the activity's views exist,
 * and disconnects them again on unbind. Each tab button gets a click listener that calls the
 * matching activity method. The button views are kept in fields only so that unbind can remove
 * their listeners later. Unbind may run once; a second call throws because target is already null.
 */
package com.lorravel.tuguuser.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorravel.tuguuser.R;

/**
 * Binds MainActivity's toolbar and routes the two tab buttons.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnTabOrderView;
  private View btnTabHistoryView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window's view tree, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_tab_order, "method 'onTabOrderClicked'");
    btnTabOrderView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap switches the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabOrderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_history, "method 'onTabHistoryClicked'");
    btnTabHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabHistoryClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

    target.toolbar = null;

    btnTabOrderView.setOnClickListener(null);
    btnTabOrderView = null;
    btnTabHistoryView.setOnClickListener(null);
    btnTabHistoryView = null;
  }
}
