/*
 * Fills NewTeamListActivity's fields with views found under a root view: the pager, two tab labels
 * and two indicator views. Clicks on the rl_1 and rl_2 containers go to onViewClicked through
 * debouncing listeners. unbind nulls the fields and detaches both listeners.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class NewTeamListActivity_ViewBinding implements Unbinder {
  private NewTeamListActivity target;

  private View view2131362258;

  private View view2131362259;

  @UiThread
  public NewTeamListActivity_ViewBinding(NewTeamListActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTeamListActivity_ViewBinding(final NewTeamListActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // The indicators are plain Views, so no type cast is needed.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
    // rl_1 and rl_2 are never given to the activity, so these references are the only way unbind
    // can reach them.
    view2131362258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
    view2131362259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTeamListActivity target = this.target;
    // Clearing target first makes the binding single-use; a repeated unbind throws instead of
    // touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tv1 = null;
    target.v1 = null;
    target.tv2 = null;
    target.v2 = null;

    view2131362258.setOnClickListener(null);
    view2131362258 = null;
    view2131362259.setOnClickListener(null);
    view2131362259 = null;
  }
}
