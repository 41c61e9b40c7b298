/*
 * Binds SuifangWebViewActivity's WebView and submit TextView from a root view, and routes
 * debounced submit clicks to onViewClicked(). unbind() clears both fields and the click listener,
 * and throws if it is called twice.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class SuifangWebViewActivity_ViewBinding implements Unbinder {
  private SuifangWebViewActivity target;

  /**
   * Kept so unbind() can remove the submit button's listener.
   */
  private View tvSubmitView;

  @UiThread
  public SuifangWebViewActivity_ViewBinding(SuifangWebViewActivity target) {
    // Searches the decor view, so setContentView must run first, as it does in onCreate before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuifangWebViewActivity_ViewBinding(final SuifangWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // The submit view is looked up once and serves both as the field, after a checked cast to
    // TextView, and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuifangWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
