/*
 * Connects an ApplyPrescriptionDetailActivity to its layout. The constructor fills twelve TextView
 * fields by id and routes clicks on the submit and show-record views to target.onViewClicked
 * through debounced listeners. The two numbered fields keep those clickable views so unbind can
 * remove their listeners. unbind clears every field and throws if it is called a second time.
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

public class ApplyPrescriptionDetailActivity_ViewBinding implements Unbinder {
  private ApplyPrescriptionDetailActivity target;

  private View view2131362598;

  private View view2131362588;

  @UiThread
  public ApplyPrescriptionDetailActivity_ViewBinding(ApplyPrescriptionDetailActivity target) {
    // Searches from the decor view of the activity's window, which holds the content the base
    // activity builds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPrescriptionDetailActivity_ViewBinding(final ApplyPrescriptionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name when the id is missing or the view is not a
    // TextView.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvDoctorname = Utils.findRequiredViewAsType(source, R.id.tv_doctorname, "field 'tvDoctorname'", TextView.class);
    target.tvAllergy = Utils.findRequiredViewAsType(source, R.id.tv_allergy, "field 'tvAllergy'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_submit is both a field and a click target. It is found once as a plain View, then
    // castView checks its type before it is stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131362598 = view;
    // The debouncing listener ignores clicks that follow too quickly, so one tap starts at most
    // one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click target, so it gets no activity field.
    view = Utils.findRequiredView(source, R.id.tv_show_record, "method 'onViewClicked'");
    view2131362588 = view;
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
    ApplyPrescriptionDetailActivity target = this.target;
    // Nulling target before clearing makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvId = null;
    target.tvDoctorname = null;
    target.tvAllergy = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvDisease = null;
    target.tvTime = null;
    target.tvSubmit = null;

    // Listeners are removed here because the view references outlive the activity's fields.
    view2131362598.setOnClickListener(null);
    view2131362598 = null;
    view2131362588.setOnClickListener(null);
    view2131362588 = null;
  }
}
