/*
 * Connects UpdateCertificateActivity to its layout. It looks up each field's view by id, assigns
 * it to the activity, and routes clicks on the five rows and the commit button to onViewClicked.
 * Creating the object does the binding, and unbind clears the fields and listeners so the views no
 * longer hold the activity. Each binding object can be unbound only once.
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

public class UpdateCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and null after unbind, which is how a second unbind is detected.
   */
  private UpdateCertificateActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View rlHospitalView;
  private View rlDepartmentView;
  private View rlJobTitleView;
  private View rlLengthOfEmploymentView;
  private View rlQualificationView;
  private View tvCommitView;

  @UiThread
  public UpdateCertificateActivity_ViewBinding(UpdateCertificateActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateCertificateActivity_ViewBinding(final UpdateCertificateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or has the wrong type, so a layout change shows up at bind time instead of as a null field
    // later.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etHospital = Utils.findRequiredViewAsType(source, R.id.et_hospital, "field 'etHospital'", EditText.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
    target.etJobTitle = Utils.findRequiredViewAsType(source, R.id.et_job_title, "field 'etJobTitle'", EditText.class);
    target.etLengthOfEmployment = Utils.findRequiredViewAsType(source, R.id.et_length_of_employment, "field 'etLengthOfEmployment'", EditText.class);
    target.ivQualification = Utils.findRequiredViewAsType(source, R.id.iv_qualification, "field 'ivQualification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_hospital, "method 'onViewClicked'");
    rlHospitalView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one already being
    // handled, so a double tap does not open two pickers or submit twice.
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
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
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
    UpdateCertificateActivity target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etHospital = null;
    target.etDepartment = null;
    target.etJobTitle = null;
    target.etLengthOfEmployment = null;
    target.ivQualification = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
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
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
