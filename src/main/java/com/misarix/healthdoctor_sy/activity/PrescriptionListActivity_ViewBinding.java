/*
 * Wires a PrescriptionListActivity to its layout. It fills the two tab labels, the badge views and
 * the indicator lines, and routes clicks on both tab containers to onViewClicked. unbind clears
 * those fields and listeners, and throws if it is called a second time.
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
import com.misarix.healthdoctor_sy.widget.BadgeView;

public class PrescriptionListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, which is how a repeated unbind is detected.
   */
  private PrescriptionListActivity target;

  private View rl1ClickView;

  /**
   * The tab containers have no activity fields, so these are the only references unbind can use to
   * detach their listeners.
   */
  private View rl2ClickView;

  @UiThread
  public PrescriptionListActivity_ViewBinding(PrescriptionListActivity target) {
    // The activity's content view must be set before this, because the lookup starts at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionListActivity_ViewBinding(final PrescriptionListActivity target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.bv1 = Utils.findRequiredViewAsType(source, R.id.bv_1, "field 'bv1'", BadgeView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.bv2 = Utils.findRequiredViewAsType(source, R.id.bv_2, "field 'bv2'", BadgeView.class);
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
    rl1ClickView = view;
    // The ButterKnife listener debounces clicks, so a rapid second tap is dropped. The handler
    // tells the two tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
    rl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.bv1 = null;
    target.v1 = null;
    target.tv2 = null;
    target.v2 = null;
    target.bv2 = null;

    rl1ClickView.setOnClickListener(null);
    rl1ClickView = null;
    rl2ClickView.setOnClickListener(null);
    rl2ClickView = null;
  }
}
