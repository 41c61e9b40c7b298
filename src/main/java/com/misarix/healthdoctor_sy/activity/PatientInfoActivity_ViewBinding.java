/*
 * Connects PatientInfoActivity's annotated fields to the views of its layout and later disconnects
 * them. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor looks up each id in the given source view and assigns it, cast to the field's type,
 * through Utils.findRequiredViewAsType. unbind nulls every assigned field and may run only once.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class PatientInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private PatientInfoActivity target;

  @UiThread
  public PatientInfoActivity_ViewBinding(PatientInfoActivity target) {
    // Searches the whole window's view tree, so setContentView must already have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientInfoActivity_ViewBinding(PatientInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view has a
    // different type. The layout must therefore contain all sixteen ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.rlHeight = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'rlHeight'", RelativeLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.rlWeight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.rlJob = Utils.findRequiredViewAsType(source, R.id.rl_job, "field 'rlJob'", RelativeLayout.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.rlEducation = Utils.findRequiredViewAsType(source, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    target.llFromFamilyCircle = Utils.findRequiredViewAsType(source, R.id.ll_from_family_circle, "field 'llFromFamilyCircle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientInfoActivity target = this.target;
    // A second unbind throws instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds its views after unbinding.
    target.tvName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvIdcard = null;
    target.tvAddress = null;
    target.tvNickName = null;
    target.tvBirth = null;
    target.tvHeight = null;
    target.rlHeight = null;
    target.tvWeight = null;
    target.rlWeight = null;
    target.tvJob = null;
    target.rlJob = null;
    target.tvEducation = null;
    target.rlEducation = null;
    target.llFromFamilyCircle = null;
  }
}
