/*
 * Connects `WalletTurnOutActivity` to its layout: it fills four view fields and routes clicks on
 * the card row, the "all" button and the confirm button to `onViewClicked`. It keeps the three
 * clickable views so that unbind can detach their listeners and null every field. Unbind may be
 * called only once.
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

public class WalletTurnOutActivity_ViewBinding implements Unbinder {
  private WalletTurnOutActivity target;

  /**
   * Kept only so `unbind` can remove the click listeners set in the constructor.
   */
  private View rlCardView;
  private View tvAllOutView;
  private View tvSureView;

  @UiThread
  public WalletTurnOutActivity_ViewBinding(WalletTurnOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletTurnOutActivity_ViewBinding(final WalletTurnOutActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // One local is reused for all three click targets. Each view is first copied to its field so
    // it can be released later.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_card, "method 'onViewClicked'");
    rlCardView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not open the account screen or the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_out, "method 'onViewClicked'");
    tvAllOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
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
    WalletTurnOutActivity target = this.target;
    // Calling `unbind` again after `target` was cleared throws instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNum = null;
    target.etNum = null;
    target.tvAmount = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners once the binding is released.
    rlCardView.setOnClickListener(null);
    rlCardView = null;
    tvAllOutView.setOnClickListener(null);
    tvAllOutView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
