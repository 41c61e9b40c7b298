/*
 * Binds wv, iv and tvSign on DoctorSignPlatformActivity, and sends clicks on iv and tvSign to its
 * onViewClicked through debouncing listeners. Both clicked views are kept in fields so unbind can
 * remove their listeners. unbind also nulls the target's three fields and throws if called twice.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class DoctorSignPlatformActivity_ViewBinding implements Unbinder {
  private DoctorSignPlatformActivity target;

  private View ivClickView;

  private View tvSignClickView;

  @UiThread
  public DoctorSignPlatformActivity_ViewBinding(DoctorSignPlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorSignPlatformActivity_ViewBinding(final DoctorSignPlatformActivity target, View source) {
    this.target = target;

    View view;
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    // findRequiredView throws with this description if the layout has no view with the id.
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    ivClickView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignClickView = view;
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
    DoctorSignPlatformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
    target.iv = null;
    target.tvSign = null;

    // Removing the listeners stops them holding the target after unbind.
    ivClickView.setOnClickListener(null);
    ivClickView = null;
    tvSignClickView.setOnClickListener(null);
    tvSignClickView = null;
  }
}
