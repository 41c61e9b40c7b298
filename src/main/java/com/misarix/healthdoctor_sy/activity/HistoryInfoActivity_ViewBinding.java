/*
 * Connects HistoryInfoActivity's annotated fields to views and routes taps on ll_list and ll_curve
 * to its onClick. The constructor finds each view by id under a root view, failing if one is
 * missing, then assigns the target's fields. It keeps references to the two tappable views so that
 * unbind can detach their listeners. unbind nulls those fields and listeners and may run only once
 * per binding.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class HistoryInfoActivity_ViewBinding implements Unbinder {
  private HistoryInfoActivity target;

  /**
   * Holds the ll_list view so unbind can remove its listener.
   */
  private View view2131362141;

  /**
   * Holds the ll_curve view so unbind can remove its listener.
   */
  private View view2131362125;

  @UiThread
  public HistoryInfoActivity_ViewBinding(HistoryInfoActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryInfoActivity_ViewBinding(final HistoryInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tvList'", TextView.class);
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.tvCurve = Utils.findRequiredViewAsType(source, R.id.tv_curve, "field 'tvCurve'", TextView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    // ll_list serves both as the llList field and as a click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.ll_list, "field 'llList' and method 'onClick'");
    target.llList = Utils.castView(view, R.id.ll_list, "field 'llList'", LinearLayout.class);
    view2131362141 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so rapid taps don't switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_curve has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.ll_curve, "method 'onClick'");
    view2131362125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryInfoActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvList = null;
    target.viewLeft = null;
    target.tvCurve = null;
    target.viewRight = null;
    target.llList = null;

    // Detaching listeners stops clicks on views still alive from reaching a destroyed activity.
    view2131362141.setOnClickListener(null);
    view2131362141 = null;
    view2131362125.setOnClickListener(null);
    view2131362125 = null;
  }
}
