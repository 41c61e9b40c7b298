/*
 * Finds the six target fields in the source view. Each clickable view gets its own debouncing
 * listener, and all of them call the target's single onViewClicked, which must tell them apart by
 * view id. The back, menu, remark and name rows are bound only for clicks and have no target
 * field, so only their View is kept here. unbind nulls the target fields, removes every listener
 * from the kept views and drops the target; a second call throws.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

/**
 * Binds GroupDetailActivity's group views; back, menu, picture, remark, name and messages go to onViewClicked.
 */
public class GroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check at the start of unbind relies on that.
   */
  private GroupDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; the same holds for each View field below.
   */
  private View ivIconView;

  private View tvMessageView;

  private View ivBackView;

  private View ivMenuView;

  private View rlRemarkView;

  private View rlNameView;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view fails with a message
    // that names them.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.gvMember = Utils.findRequiredViewAsType(source, R.id.gv_member, "field 'gvMember'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Bound for the click only; the target has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remark, "method 'onViewClicked'");
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    rlNameView = view;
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
    GroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvGroupName = null;
    target.gvMember = null;
    target.tvMessage = null;
    target.tvTitle = null;
    target.tvRemark = null;

    // Each kept view loses its listener before its reference is dropped, so no listener keeps the
    // target alive.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
  }
}
