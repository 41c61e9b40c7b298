/*
 * Connects EditTeamInfoActivity's annotated fields to views in its layout and routes clicks on the
 * specialty, introduction and submit views to onViewClicked. The constructor looks up each view by
 * id and fails at once when a view is missing or has the wrong type. It keeps the clickable views
 * so that unbind can detach their listeners later. unbind clears the fields and listeners exactly
 * once, and a second call throws.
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

public class EditTeamInfoActivity_ViewBinding implements Unbinder {
  private EditTeamInfoActivity target;

  private View view2131362509;

  private View view2131362521;

  private View view2131362598;

  @UiThread
  public EditTeamInfoActivity_ViewBinding(EditTeamInfoActivity target) {
    // The window's decor view is used as the search root, so setContentView must already have run
    // before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTeamInfoActivity_ViewBinding(final EditTeamInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_good_at, "field 'tvGoodAt' and method 'onViewClicked'");
    target.tvGoodAt = Utils.castView(view, R.id.tv_good_at, "field 'tvGoodAt'", TextView.class);
    view2131362509 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current click has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view2131362521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvNameNum = Utils.findRequiredViewAsType(source, R.id.tv_name_num, "field 'tvNameNum'", TextView.class);
    // The submit view has no field in the activity; it is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131362598 = view;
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
    EditTeamInfoActivity target = this.target;
    // A null target marks an earlier unbind, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodAt = null;
    target.tvInfo = null;
    target.etName = null;
    target.tvNameNum = null;

    view2131362509.setOnClickListener(null);
    view2131362509 = null;
    view2131362521.setOnClickListener(null);
    view2131362521 = null;
    view2131362598.setOnClickListener(null);
    view2131362598 = null;
  }
}
