/*
 * Binds a RecordActivity to its layout. It fills the title text and the second and third menu
 * rows, and sends clicks on all three rows to onClick. unbind clears the fields and detaches the
 * three listeners, and throws if it runs twice.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class RecordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, so a null here means the bindings were already cleared.
   */
  private RecordActivity target;

  private View ll2ClickView;

  private View ll3ClickView;

  /**
   * The first row has no activity field, so this reference is the only way unbind reaches it.
   */
  private View ll1ClickView;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    // Lookups start from the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvWho = Utils.findRequiredViewAsType(source, R.id.tv_who, "field 'tvWho'", TextView.class);
    // A single lookup feeds both the ll2 field and its listener. A missing or wrongly typed view
    // makes ButterKnife throw, with this text in the message.
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onClick'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onClick'");
    ll1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWho = null;
    target.ll2 = null;
    target.ll3 = null;

    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    ll3ClickView.setOnClickListener(null);
    ll3ClickView = null;
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
  }
}
