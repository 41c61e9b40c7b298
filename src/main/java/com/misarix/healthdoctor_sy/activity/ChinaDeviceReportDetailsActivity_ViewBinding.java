/*
 * Connects the report activity's wv field to its BridgeWebView in the view tree, and clears the
 * field again on unbind.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class ChinaDeviceReportDetailsActivity_ViewBinding implements Unbinder {
  private ChinaDeviceReportDetailsActivity target;

  @UiThread
  public ChinaDeviceReportDetailsActivity_ViewBinding(ChinaDeviceReportDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChinaDeviceReportDetailsActivity_ViewBinding(ChinaDeviceReportDetailsActivity target,
      View source) {
    this.target = target;

    // Throws if no view has this id or it is not a BridgeWebView, so a layout without it fails at
    // bind time.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChinaDeviceReportDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw instead of clearing twice.
    this.target = null;

    target.wv = null;
  }
}
