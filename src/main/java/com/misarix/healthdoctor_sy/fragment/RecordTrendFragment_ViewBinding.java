/*
 * Connects RecordTrendFragment to its layout. The constructor looks up the WebView and the time
 * label and stores them in the fragment's fields, and it routes taps on both arrow buttons to
 * onViewClicked. unbind undoes all of this. The required lookups throw if a view is missing or has
 * the wrong type.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class RecordTrendFragment_ViewBinding implements Unbinder {
  private RecordTrendFragment target;

  /**
   * The arrow views are kept so that unbind can detach their click listeners.
   */
  private View ivLeft;
  private View ivRight;

  @UiThread
  public RecordTrendFragment_ViewBinding(final RecordTrendFragment target, View source) {
    this.target = target;

    View view;
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeft = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap is less
    // likely to step the month twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordTrendFragment target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
    target.tvTime = null;

    ivLeft.setOnClickListener(null);
    ivLeft = null;
    ivRight.setOnClickListener(null);
    ivRight = null;
  }
}
