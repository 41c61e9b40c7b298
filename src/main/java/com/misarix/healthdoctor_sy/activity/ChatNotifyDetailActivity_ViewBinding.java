/*
 * Binds ChatNotifyDetailActivity's WebView field to the com_ac_layout_webview view, found under
 * the activity's decor view unless another root is given, and clears it in unbind.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class ChatNotifyDetailActivity_ViewBinding implements Unbinder {
  private ChatNotifyDetailActivity target;

  @UiThread
  public ChatNotifyDetailActivity_ViewBinding(ChatNotifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatNotifyDetailActivity_ViewBinding(ChatNotifyDetailActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a WebView.
    target.comAcLayoutWebview = Utils.findRequiredViewAsType(source, R.id.com_ac_layout_webview, "field 'comAcLayoutWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatNotifyDetailActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comAcLayoutWebview = null;
  }
}
