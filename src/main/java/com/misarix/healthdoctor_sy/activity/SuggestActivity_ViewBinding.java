/*
 * Binds SuggestActivity's views from a root view: the suggestion EditText and the word-count
 * TextView go into the activity's fields, and clicks on the commit button are routed, debounced,
 * to target.onClick(). unbind() reverses all of this once, and a second call throws.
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

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  /**
   * Holds the commit button so unbind() can detach its click listener after the activity's fields
   * are cleared.
   */
  private View view2131755226;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", EditText.class);
    target.tvNumberOfWords = Utils.findRequiredViewAsType(source, R.id.tv_number_of_words, "field 'tvNumberOfWords'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131755226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind() hit the exception above.
    this.target = null;

    target.tvSuggest = null;
    target.tvNumberOfWords = null;

    view2131755226.setOnClickListener(null);
    view2131755226 = null;
  }
}
