/*
 * Connects ModifyPassWordActivity's annotated fields to views found by id under a root view, and
 * sends clicks on the code text and the commit button to its onClick. unbind reverses this by
 * clearing the fields and the two click listeners, and it may run only once per binding.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  private ModifyPassWordActivity target;

  private View viewTvGetCode;
  private View viewBtnCommit;

  @UiThread
  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    // With no root given, views are looked up under the activity window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassWordActivity_ViewBinding(final ModifyPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    // The view is also kept here so that unbind can remove its listener after the target field is
    // cleared.
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etPswAgain = Utils.findRequiredViewAsType(source, R.id.et_psw_again, "field 'etPswAgain'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    // btn_commit has no field on the target, so viewBtnCommit is the only reference that lets
    // unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassWordActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvGetCode = null;
    target.etPsw = null;
    target.etPswAgain = null;
    target.etPhoneNum = null;

    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
