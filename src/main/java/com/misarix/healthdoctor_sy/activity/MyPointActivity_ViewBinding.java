/*
 * Connects MyPointActivity to its layout by finding the required bridge web view, and clears that
 * field once in unbind.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class MyPointActivity_ViewBinding implements Unbinder {
  private MyPointActivity target;

  @UiThread
  public MyPointActivity_ViewBinding(MyPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointActivity_ViewBinding(MyPointActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no webView id or the view is not a BridgeWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
