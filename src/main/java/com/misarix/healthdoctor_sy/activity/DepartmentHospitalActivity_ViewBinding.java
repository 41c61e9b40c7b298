/*
 * Binds DepartmentHospitalActivity's annotated view fields, and its onViewClicked handler, to
 * views looked up by id under a root view. Each required lookup fails with the given description
 * if the id is missing or the view has the wrong type. The et_seach and rl_seach views get click
 * listeners that forward to onViewClicked, and they are kept in fields so that unbind can detach
 * those listeners. unbind clears every bound field on the activity and may run only once.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class DepartmentHospitalActivity_ViewBinding implements Unbinder {
  private DepartmentHospitalActivity target;

  private View etSeachView;

  private View rlSeachView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  @UiThread
  public DepartmentHospitalActivity_ViewBinding(DepartmentHospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentHospitalActivity_ViewBinding(final DepartmentHospitalActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks up the view once, then uses it both for the field cast and for the click listener.
    view = Utils.findRequiredView(source, R.id.et_seach, "field 'etSeach' and method 'onViewClicked'");
    target.etSeach = Utils.castView(view, R.id.et_seach, "field 'etSeach'", EditText.class);
    etSeachView = view;
    // DebouncingOnClickListener drops clicks that follow each other in quick succession, so one
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.etChoosed = Utils.findRequiredViewAsType(source, R.id.et_choosed, "field 'etChoosed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_seach, "field 'rlSeach' and method 'onViewClicked'");
    target.rlSeach = Utils.castView(view, R.id.rl_seach, "field 'rlSeach'", RelativeLayout.class);
    rlSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.frameSeach = Utils.findRequiredViewAsType(source, R.id.frame_seach, "field 'frameSeach'", FrameLayout.class);
    target.recycSearchResult = Utils.findRequiredViewAsType(source, R.id.recyc_search_result, "field 'recycSearchResult'", RecyclerView.class);
    target.llNotFuzzySearch = Utils.findRequiredViewAsType(source, R.id.ll_not_fuzzy_search, "field 'llNotFuzzySearch'", LinearLayout.class);
  }

  /**
   * Clears the target first, so a second call finds it null and throws IllegalStateException. It
   * then nulls the fields and detaches both click listeners, so the views no longer call back into
   * the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DepartmentHospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSeach = null;
    target.tvCall = null;
    target.ivChoose = null;
    target.etChoosed = null;
    target.rlSeach = null;
    target.recyc = null;
    target.frameSeach = null;
    target.recycSearchResult = null;
    target.llNotFuzzySearch = null;

    etSeachView.setOnClickListener(null);
    etSeachView = null;
    rlSeachView.setOnClickListener(null);
    rlSeachView = null;
  }
}
