/*
 * Connects MyEvaluateActivity's seven annotated fields to views found by id under a root view,
 * with no click bindings. unbind sets each field back to null and may run only once.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brioal.starbar.StarBarView;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.widget.CustomGridView;
import com.misarix.healthdoctor_sy.widget.CustomHorizonView;

public class MyEvaluateActivity_ViewBinding implements Unbinder {
  private MyEvaluateActivity target;

  @UiThread
  public MyEvaluateActivity_ViewBinding(MyEvaluateActivity target) {
    // With no root given, lookups search the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEvaluateActivity_ViewBinding(MyEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the stated class, so a layout
    // change shows up here rather than as a null later.
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBarView.class);
    target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv_1, "field 'cv1'", CustomHorizonView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
    target.cv2 = Utils.findRequiredViewAsType(source, R.id.cv_2, "field 'cv2'", CustomHorizonView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    // The field gvTag is bound to id gv and must be a CustomGridView. A missing view or a
    // view of another type throws.
    target.gvTag = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gvTag'", CustomGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    this.target = null;

    target.starBar = null;
    target.cv1 = null;
    target.tvNum1 = null;
    target.cv2 = null;
    target.tvNum2 = null;
    target.tvStar = null;
    target.gvTag = null;
  }
}
