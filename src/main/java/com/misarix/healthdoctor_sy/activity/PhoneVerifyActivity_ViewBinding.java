/*
 * Connects a PhoneVerifyActivity to its layout views and click handling, and later undoes that.
 * The constructor looks up the phone field, the code field and the get-code label, and stores them
 * in the activity's fields. It also sends clicks on the get-code label and on the verify button to
 * the activity's onViewClicked. unbind reverses all of this and may run only once.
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

public class PhoneVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private PhoneVerifyActivity target;

  private View tvGetCodeClickView;

  /**
   * The verify button has no field on the activity, so this is the only reference unbind can use
   * to remove its click listener.
   */
  private View btnVerifyClickView;

  @UiThread
  public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target) {
    // The search starts at the window's decor view, so the activity's content view must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneVerifyActivity_ViewBinding(final PhoneVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // One lookup serves both the field and the click listener. A missing id makes ButterKnife
    // throw, and this text names what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'onViewClicked'");
    btnVerifyClickView = view;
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
    PhoneVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvGetCode = null;

    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    btnVerifyClickView.setOnClickListener(null);
    btnVerifyClickView = null;
  }
}
