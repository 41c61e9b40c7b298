/*
 * Connects CommonHealthDataFragment's layout to its fields through Butter Knife. The constructor
 * looks up six views by id into the fragment's fields and hooks ll_history and ll_trend to
 * onViewClicked; unbind reverses all of it. The two click views are kept in fields so unbind can
 * remove their listeners. A second unbind throws.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

/**
 * Binds CommonHealthDataFragment's views; the history and trend buttons call onViewClicked.
 */
public class CommonHealthDataFragment_ViewBinding implements Unbinder {
  private CommonHealthDataFragment target;

  private View llHistoryClickView;
  private View llTrendClickView;

  @UiThread
  public CommonHealthDataFragment_ViewBinding(final CommonHealthDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or of another type,
    // so the layout must contain every bound id.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onViewClicked'");
    llHistoryClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable has
    // run, guarding onViewClicked against rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trend, "method 'onViewClicked'");
    llTrendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonHealthDataFragment target = this.target;
    // this.target doubles as the bound flag: it is nulled just below, so calling unbind twice
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.wv = null;
    target.llBottom = null;
    target.sl = null;
    target.tvSuggestion = null;

    // Listeners are removed so the views no longer hold callbacks that reach the fragment.
    llHistoryClickView.setOnClickListener(null);
    llHistoryClickView = null;
    llTrendClickView.setOnClickListener(null);
    llTrendClickView = null;
  }
}
