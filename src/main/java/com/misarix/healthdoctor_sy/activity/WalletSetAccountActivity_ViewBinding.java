/*
 * Binds `WalletSetAccountActivity`'s `lv` field to the `R.id.lv` list in the layout and nulls it
 * on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class WalletSetAccountActivity_ViewBinding implements Unbinder {
  private WalletSetAccountActivity target;

  @UiThread
  public WalletSetAccountActivity_ViewBinding(WalletSetAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletSetAccountActivity_ViewBinding(WalletSetAccountActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks a `ListView` with this id.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletSetAccountActivity target = this.target;
    // A second `unbind` throws, since the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
