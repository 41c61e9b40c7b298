/*
 * Connects MyCertificationActivity's annotated fields to views found by id under a root view, and
 * sends clicks on tv_right to onViewClicked. unbind clears every bound field and the click
 * listener, and it throws if called a second time.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class MyCertificationActivity_ViewBinding implements Unbinder {
  private MyCertificationActivity target;

  private View viewTvRight;

  @UiThread
  public MyCertificationActivity_ViewBinding(MyCertificationActivity target) {
    // Without a root, lookups search the whole decor view, so tv_right and every bound id must
    // exist somewhere under it once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertificationActivity_ViewBinding(final MyCertificationActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class.
    target.tvCerti = Utils.findRequiredViewAsType(source, R.id.tv_certi, "field 'tvCerti'", TextView.class);
    target.ivWorkCertification = Utils.findRequiredViewAsType(source, R.id.iv_work_certification, "field 'ivWorkCertification'", ImageView.class);
    target.etHospital = Utils.findRequiredViewAsType(source, R.id.et_hospital, "field 'etHospital'", EditText.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
    target.etJobTitle = Utils.findRequiredViewAsType(source, R.id.et_job_title, "field 'etJobTitle'", EditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'etState'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etJobYear = Utils.findRequiredViewAsType(source, R.id.et_job_year, "field 'etJobYear'", EditText.class);
    // tv_right has no field on the target, so viewTvRight keeps the only reference and lets unbind
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so one tap yields
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind throws rather than running twice.
    this.target = null;

    target.tvCerti = null;
    target.ivWorkCertification = null;
    target.etHospital = null;
    target.etDepartment = null;
    target.etJobTitle = null;
    target.etState = null;
    target.etName = null;
    target.etJobYear = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
