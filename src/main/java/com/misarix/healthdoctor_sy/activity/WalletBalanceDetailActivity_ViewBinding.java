/*
 * Looks up the activity's list view under the layout root and stores it in the activity's `lv`
 * field, then clears that field when unbind is called. The one-argument constructor uses the
 * window's decor view as that root.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class WalletBalanceDetailActivity_ViewBinding implements Unbinder {
  private WalletBalanceDetailActivity target;

  @UiThread
  public WalletBalanceDetailActivity_ViewBinding(WalletBalanceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletBalanceDetailActivity_ViewBinding(WalletBalanceDetailActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if `R.id.lv` is absent or is not a `ListView`, so a layout
    // change fails here, not later.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBalanceDetailActivity target = this.target;
    // Unbinding twice throws, because `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
