/*
 * Connects NewPrescriptionActivity's annotated fields to views found under a root view and routes
 * clicks on tv_disease, tv_add and tv_submit to onViewClicked through DebouncingOnClickListener.
 * unbind undoes all of it: it clears the activity's view fields and detaches the listeners, using
 * the view references kept in this object.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class NewPrescriptionActivity_ViewBinding implements Unbinder {
  private NewPrescriptionActivity target;

  private View view2131362490;

  private View view2131362438;

  private View view2131362598;

  @UiThread
  public NewPrescriptionActivity_ViewBinding(NewPrescriptionActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPrescriptionActivity_ViewBinding(final NewPrescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // tv_disease is both a field and a click target, so a single lookup fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_disease, "field 'tvDisease' and method 'onViewClicked'");
    target.tvDisease = Utils.castView(view, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    // Each clickable view is kept here so unbind can remove its listener after the activity's own
    // fields have been nulled; tv_add and tv_submit exist only here.
    view2131362490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131362438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131362598 = view;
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
    NewPrescriptionActivity target = this.target;
    // target is cleared first, so unbind works once and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvDisease = null;
    target.lv = null;

    view2131362490.setOnClickListener(null);
    view2131362490 = null;
    view2131362438.setOnClickListener(null);
    view2131362438 = null;
    view2131362598.setOnClickListener(null);
    view2131362598 = null;
  }
}
