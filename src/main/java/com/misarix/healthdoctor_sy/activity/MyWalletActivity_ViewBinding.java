/*
 * Butter Knife binding for MyWalletActivity. tvBalance is stored on the activity. The back button
 * and the detail, set-account and turn-out rows are bound only to onViewClicked and are not kept
 * as activity fields. Their views are held here so that unbind can detach the four listeners after
 * clearing the balance field.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

/**
 * Binds the balance text and the four click targets of MyWalletActivity.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View ivBackView;

  private View rlDetailView;

  private View rlSetAccountView;

  private View rlTurnOutView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Binds against the window's decor view, the root of the activity's whole hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The description mentions only the method because this view has no field. It feeds the error
    // raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Each listener is debounced and passes the clicked view on, so one onViewClicked serves all
    // four targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail, "method 'onViewClicked'");
    rlDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_account, "method 'onViewClicked'");
    rlSetAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_turn_out, "method 'onViewClicked'");
    rlTurnOutView = view;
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
    MyWalletActivity target = this.target;
    // Nulling target first makes a second unbind call fail here with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
    rlSetAccountView.setOnClickListener(null);
    rlSetAccountView = null;
    rlTurnOutView.setOnClickListener(null);
    rlTurnOutView = null;
  }
}
