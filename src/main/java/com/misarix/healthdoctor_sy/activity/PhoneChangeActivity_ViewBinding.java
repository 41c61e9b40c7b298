/*
 * Binds PhoneChangeActivity's fields and click handling to its layout and later releases them. Six
 * fields are filled by id lookups. The two code buttons and the change button each get a
 * debouncing click listener that forwards the clicked view to onViewClicked. The three clickable
 * views are kept so that unbind can remove their listeners.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class PhoneChangeActivity_ViewBinding implements Unbinder {
  private PhoneChangeActivity target;

  /**
   * Holds the tv_get_old_code view so its listener can be removed in unbind.
   */
  private View view2131362508;

  /**
   * Holds the tv_get_new_code view for the same purpose.
   */
  private View view2131362507;

  /**
   * Holds the btn_change view, which has no field in the activity and is referenced only here.
   */
  private View view2131361856;

  @UiThread
  public PhoneChangeActivity_ViewBinding(PhoneChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneChangeActivity_ViewBinding(final PhoneChangeActivity target, View source) {
    this.target = target;

    View view;
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", AppCompatTextView.class);
    target.etOldVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_old_verify_code, "field 'etOldVerifyCode'", EditText.class);
    // findRequiredView followed by castView fills the typed field and also keeps the plain View
    // for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_old_code, "field 'tvGetOldCode' and method 'onViewClicked'");
    target.tvGetOldCode = Utils.castView(view, R.id.tv_get_old_code, "field 'tvGetOldCode'", TextView.class);
    view2131362508 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. The clicked
    // view is passed on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneNew = Utils.findRequiredViewAsType(source, R.id.et_phone_new, "field 'etPhoneNew'", EditText.class);
    target.etNewVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_new_verify_code, "field 'etNewVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_new_code, "field 'tvGetNewCode' and method 'onViewClicked'");
    target.tvGetNewCode = Utils.castView(view, R.id.tv_get_new_code, "field 'tvGetNewCode'", TextView.class);
    view2131362507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    view2131361856 = view;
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
    PhoneChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAttention = null;
    target.etOldVerifyCode = null;
    target.tvGetOldCode = null;
    target.etPhoneNew = null;
    target.etNewVerifyCode = null;
    target.tvGetNewCode = null;

    // Listeners are removed before the references are dropped, so later clicks no longer reach the
    // released activity.
    view2131362508.setOnClickListener(null);
    view2131362508 = null;
    view2131362507.setOnClickListener(null);
    view2131362507 = null;
    view2131361856.setOnClickListener(null);
    view2131361856 = null;
  }
}
