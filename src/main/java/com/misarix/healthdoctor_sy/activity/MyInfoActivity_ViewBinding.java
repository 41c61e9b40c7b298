/*
 * Connects MyInfoActivity to its layout. The constructor finds the seven labels and gives each of
 * the seven clickable rows a debounced listener that forwards to onViewClicked. unbind reverses
 * this once, clearing the labels, the listeners and its own row references.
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

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private MyInfoActivity target;

  /**
   * Each of these fields keeps one clickable row (name, sex, birth, phone, address, good-at,
   * introduction, in that order) so unbind can remove its listener.
   */
  private View view2131362310;

  private View view2131362324;

  private View view2131362274;

  private View view2131362313;

  private View view2131362271;

  private View view2131362293;

  private View view2131362320;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // With no source view given, views are looked up in the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or is not a TextView, so layout
    // and fields must stay in step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'tvGoodAt'", TextView.class);
    target.tvSelfIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_self_introduction, "field 'tvSelfIntroduction'", TextView.class);
    // The description string names the target method for the error raised when the row is missing.
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    view2131362310 = view;
    // All seven rows call the same onViewClicked, which tells them apart by view id; the
    // debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    view2131362324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birth, "method 'onViewClicked'");
    view2131362274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone_num, "method 'onViewClicked'");
    view2131362313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view2131362271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good_at, "method 'onViewClicked'");
    view2131362293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_self_introduction, "method 'onViewClicked'");
    view2131362320 = view;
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
    MyInfoActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvBirth = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvGoodAt = null;
    target.tvSelfIntroduction = null;

    // Listeners are removed before references are dropped, so the rows no longer call into the
    // activity.
    view2131362310.setOnClickListener(null);
    view2131362310 = null;
    view2131362324.setOnClickListener(null);
    view2131362324 = null;
    view2131362274.setOnClickListener(null);
    view2131362274 = null;
    view2131362313.setOnClickListener(null);
    view2131362313 = null;
    view2131362271.setOnClickListener(null);
    view2131362271 = null;
    view2131362293.setOnClickListener(null);
    view2131362293 = null;
    view2131362320.setOnClickListener(null);
    view2131362320 = null;
  }
}
