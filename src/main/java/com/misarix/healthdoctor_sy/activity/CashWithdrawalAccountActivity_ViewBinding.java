/*
 * Connects CashWithdrawalAccountActivity's view fields and click handler to its layout, and undoes
 * that in unbind. The constructor looks up each view by id, failing if one is missing or of the
 * wrong type. It attaches a debouncing listener that forwards taps on the bank field, the check
 * button and the bank icon to onViewClicked. Those three views are kept so unbind can detach their
 * listeners.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class CashWithdrawalAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CashWithdrawalAccountActivity target;

  /**
   * Holds the et_bank view so unbind can remove its click listener.
   */
  private View view2131361929;

  /**
   * Holds the tv_check view so unbind can remove its click listener.
   */
  private View view2131362475;

  /**
   * Holds the iv_bank_choose view so unbind can remove its click listener.
   */
  private View view2131362014;

  @UiThread
  public CashWithdrawalAccountActivity_ViewBinding(CashWithdrawalAccountActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalAccountActivity_ViewBinding(final CashWithdrawalAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.etNameBank = Utils.findRequiredViewAsType(source, R.id.et_name_bank, "field 'etNameBank'", EditText.class);
    // et_bank is both a bound field and a click target, so it is found once, cast, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.et_bank, "field 'etBank' and method 'onViewClicked'");
    target.etBank = Utils.castView(view, R.id.et_bank, "field 'etBank'", EditText.class);
    view2131361929 = view;
    // The debouncing listener drops further clicks until its reset is posted to the main thread,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankCount = Utils.findRequiredViewAsType(source, R.id.et_bank_count, "field 'etBankCount'", EditText.class);
    target.etBankCountAgain = Utils.findRequiredViewAsType(source, R.id.et_bank_count_again, "field 'etBankCountAgain'", EditText.class);
    target.etNameAli = Utils.findRequiredViewAsType(source, R.id.et_name_ali, "field 'etNameAli'", EditText.class);
    target.etAliAccount = Utils.findRequiredViewAsType(source, R.id.et_ali_account, "field 'etAliAccount'", EditText.class);
    target.etAliAccountAgain = Utils.findRequiredViewAsType(source, R.id.et_ali_account_again, "field 'etAliAccountAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    view2131362475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank_choose, "method 'onViewClicked'");
    view2131362014 = view;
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
    CashWithdrawalAccountActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNameBank = null;
    target.etBank = null;
    target.etBankCount = null;
    target.etBankCountAgain = null;
    target.etNameAli = null;
    target.etAliAccount = null;
    target.etAliAccountAgain = null;

    // The listeners capture target, so detaching them stops these views from keeping the activity
    // reachable.
    view2131361929.setOnClickListener(null);
    view2131361929 = null;
    view2131362475.setOnClickListener(null);
    view2131362475 = null;
    view2131362014.setOnClickListener(null);
    view2131362014 = null;
  }
}
