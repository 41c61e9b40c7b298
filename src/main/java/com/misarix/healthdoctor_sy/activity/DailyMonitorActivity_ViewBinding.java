/*
 * Finds the required recyclerView and stores it on the target, using the target's decor view or a
 * given source view. unbind clears that field and drops the target, so a second unbind throws.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

/**
 * Binds DailyMonitorActivity's grid.
 */
public class DailyMonitorActivity_ViewBinding implements Unbinder {
  private DailyMonitorActivity target;

  @UiThread
  public DailyMonitorActivity_ViewBinding(DailyMonitorActivity target) {
    // The one-argument form searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyMonitorActivity_ViewBinding(final DailyMonitorActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyMonitorActivity target = this.target;
    // target is null only after an earlier unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
