/*
 * ButterKnife binding for the version screen. It assigns the version TextView and attaches a
 * debouncing click listener on the market view, which forwards to onViewClicked. That listener
 * drops clicks that arrive too quickly after a previous one. unbind clears the field and removes
 * the listener, and throws if called twice.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View tvMarket;

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target) {
    // Searches from the decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_market, "method 'onViewClicked'");
    tvMarket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    tvMarket.setOnClickListener(null);
    tvMarket = null;
  }
}
