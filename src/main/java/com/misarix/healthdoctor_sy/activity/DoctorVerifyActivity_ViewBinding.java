/*
 * Wires DoctorVerifyActivity's views by id when ButterKnife.bind runs in the activity's onCreate.
 * It assigns the seven annotated view fields and attaches a debounced click listener to each of
 * seven clickable views, and every listener forwards to onViewClicked. It keeps the target and the
 * clickable views so unbind can later clear the fields and detach the listeners. A binding can be
 * cleared only once.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class DoctorVerifyActivity_ViewBinding implements Unbinder {
  private DoctorVerifyActivity target;

  private View rlAvatarView;

  private View rlHospitalView;

  private View rlDepartmentView;

  private View rlJobTitleView;

  private View rlLengthOfEmploymentView;

  private View rlQualificationView;

  private View tvNextStepView;

  /**
   * Uses the window's decor view as the root, so the ids are looked up across the whole window.
   */
  @UiThread
  public DoctorVerifyActivity_ViewBinding(DoctorVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorVerifyActivity_ViewBinding(final DoctorVerifyActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or a view of another type, throws at bind time with the quoted field name in
    // the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.etHospital = Utils.findRequiredViewAsType(source, R.id.et_hospital, "field 'etHospital'", EditText.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
    target.etJobTitle = Utils.findRequiredViewAsType(source, R.id.et_job_title, "field 'etJobTitle'", EditText.class);
    target.ivQualification = Utils.findRequiredViewAsType(source, R.id.iv_qualification, "field 'ivQualification'", ImageView.class);
    target.etLengthOfEmployment = Utils.findRequiredViewAsType(source, R.id.et_length_of_employment, "field 'etLengthOfEmployment'", EditText.class);
    // The view is kept in a field only so unbind can remove this listener later.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    rlAvatarView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // posted to the clicked view has run, so a quick double tap on next step yields a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hospital, "method 'onViewClicked'");
    rlHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_department, "method 'onViewClicked'");
    rlDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_title, "method 'onViewClicked'");
    rlJobTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_length_of_employment, "method 'onViewClicked'");
    rlLengthOfEmploymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qualification, "method 'onViewClicked'");
    rlQualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onViewClicked'");
    tvNextStepView = view;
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
    DoctorVerifyActivity target = this.target;
    // target also marks whether the binding is active: it is cleared first, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.etName = null;
    target.ivAvatar = null;
    target.etHospital = null;
    target.etDepartment = null;
    target.etJobTitle = null;
    target.ivQualification = null;
    target.etLengthOfEmployment = null;

    // Each listener is detached before its view reference is dropped, so these views no longer
    // call back into the activity.
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    rlHospitalView.setOnClickListener(null);
    rlHospitalView = null;
    rlDepartmentView.setOnClickListener(null);
    rlDepartmentView = null;
    rlJobTitleView.setOnClickListener(null);
    rlJobTitleView = null;
    rlLengthOfEmploymentView.setOnClickListener(null);
    rlLengthOfEmploymentView = null;
    rlQualificationView.setOnClickListener(null);
    rlQualificationView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
