/*
 * Butter Knife binding for InvaiteDoctorActivity. The constructor looks up each required view in
 * the source tree and stores it in the activity's fields. It also attaches debounced click
 * listeners to the back button, the right-hand title action and the search overlay, all forwarding
 * to onViewClicked. unbind undoes this once, clearing the fields and detaching the three
 * listeners. The click views are kept here so their listeners can be removed after the activity's
 * fields are nulled.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

/**
 * Binds InvaiteDoctorActivity's title bar, lists and search views; back, confirm and the search overlay go to
 * onViewClicked.
 */
public class InvaiteDoctorActivity_ViewBinding implements Unbinder {
  private InvaiteDoctorActivity target;

  private View ivBackView;

  private View tvRightView;

  private View rlSearchView;

  @UiThread
  public InvaiteDoctorActivity_ViewBinding(InvaiteDoctorActivity target) {
    // An activity binds against its window's decor view, so every id is searched for in its whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvaiteDoctorActivity_ViewBinding(final InvaiteDoctorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description string when the id is
    // missing from the layout, so the layout ids and these bindings must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // Debounced, so a quick double tap reaches onViewClicked once. The clicked view is passed on
    // so one handler can tell the three targets apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", ListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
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
    InvaiteDoctorActivity target = this.target;
    // target is nulled before anything else, so a second unbind call stops here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rv = null;
    target.lv = null;
    target.lvSearch = null;
    target.etSearch = null;
    target.rlSearch = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
