/*
 * Looks up each required view of TeamDetailActivity in a root view and assigns it to the
 * activity's package-visible fields. A missing view or one of the wrong type throws, with a
 * message naming the field. Four clickable views get a DebouncingOnClickListener that forwards the
 * clicked view to target.onViewClicked; the sign-out view gets only the listener and no field.
 * Those four views are also kept here so unbind can detach their listeners. unbind may run once:
 * it clears every bound field and listener, and a second call throws.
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

import com.brioal.starbar.StarBarView;
import com.misarix.healthdoctor_sy.widget.CustomGridView;
import com.misarix.healthdoctor_sy.widget.CustomHorizonView;
import com.misarix.healthdoctor_sy.R;

/**
 * Binds TeamDetailActivity's team info, satisfaction and member views and its three bottom bars; accept, reject,
 * sign and sign out go to onViewClicked.
 */
public class TeamDetailActivity_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind; null marks bindings that were already cleared.
   */
  private TeamDetailActivity target;

  /**
   * These views are kept here because unbind sets the target's fields to null but still has to
   * remove the listeners.
   */
  private View tvAcceptView;

  private View tvRejectView;

  private View tvSignView;

  /**
   * The target has no field for the sign-out view, so this is the only reference unbind has to it.
   */
  private View tvSignOutView;

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    // The decor view is the window's root, so every id in the content layout is found;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here with an exception quoting the field
    // description.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.gvTag = Utils.findRequiredViewAsType(source, R.id.gv_tag, "field 'gvTag'", CustomGridView.class);
    target.gvDoctor = Utils.findRequiredViewAsType(source, R.id.gv_doctor, "field 'gvDoctor'", CustomGridView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBarView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", TextView.class);
    target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv_1, "field 'cv1'", CustomHorizonView.class);
    target.cv2 = Utils.findRequiredViewAsType(source, R.id.cv_2, "field 'cv2'", CustomHorizonView.class);
    target.llBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_1, "field 'llBottom1'", LinearLayout.class);
    // The view is found first and cast separately because the same view needs both a typed field
    // and a listener.
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onViewClicked'");
    target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    tvAcceptView = view;
    // The debouncing listener ignores a repeat click that arrives before the earlier one has
    // settled. All four listeners call the same onViewClicked, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_2, "field 'llBottom2'", LinearLayout.class);
    target.llBottom3 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_3, "field 'llBottom3'", LinearLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click, so there is no cast and no assignment to the target.
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "method 'onViewClicked'");
    tvSignOutView = view;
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
    TeamDetailActivity target = this.target;
    // A second unbind throws instead of quietly running again on cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer keeps the activity
    // reachable.
    this.target = null;

    target.tvTop = null;
    target.tvSkill = null;
    target.tvInfo = null;
    target.gvTag = null;
    target.gvDoctor = null;
    target.starBar = null;
    target.tvStar = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.cv1 = null;
    target.cv2 = null;
    target.llBottom1 = null;
    target.tvAccept = null;
    target.tvReject = null;
    target.llBottom2 = null;
    target.llBottom3 = null;
    target.llError = null;
    target.tvSign = null;

    // The listeners capture the target, so they are removed to keep the views from holding the
    // activity after unbind.
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvSignOutView.setOnClickListener(null);
    tvSignOutView = null;
  }
}
