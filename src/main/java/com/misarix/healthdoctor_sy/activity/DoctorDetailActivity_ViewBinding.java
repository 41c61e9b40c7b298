/*
 * Links DoctorDetailActivity's view fields to views found by id under a source view, and sends
 * clicks on five views to its onViewClicked. Views that have a click handler are also stored in
 * their own fields, so unbind can remove the listeners. Unbind then sets every bound field to null
 * and may run only once. Each click goes through ButterKnife's debouncing listener, which ignores
 * further clicks until the re-enable it posts after a click has run on the main thread.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brioal.starbar.StarBarView;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.widget.CustomGridView;
import com.misarix.healthdoctor_sy.widget.CustomHorizonView;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  private DoctorDetailActivity target;

  /**
   * Kept only so unbind can detach the listener from each clickable view.
   */
  private View ivBackView;
  private View tvUnsignView;
  private View tvTransferView;
  private View tvRejectView;
  private View tvAcceptView;

  @UiThread
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    // The one-argument form uses the activity's whole window as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDetailActivity_ViewBinding(final DoctorDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast to the field
    // type. A wrong type fails with the field name in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener passes the clicked view on, and onViewClicked chooses its action from that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_unsign, "field 'tvUnsign' and method 'onViewClicked'");
    target.tvUnsign = Utils.castView(view, R.id.tv_unsign, "field 'tvUnsign'", TextView.class);
    tvUnsignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onViewClicked'");
    target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    tvTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_1, "field 'llBottom1'", LinearLayout.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBarView.class);
    target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv_1, "field 'cv1'", CustomHorizonView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
    target.cv2 = Utils.findRequiredViewAsType(source, R.id.cv_2, "field 'cv2'", CustomHorizonView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tvNum2'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.gvTag = Utils.findRequiredViewAsType(source, R.id.gv_tag, "field 'gvTag'", CustomGridView.class);
    // Reject and accept have no field in the activity, so only the view is looked up and kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onViewClicked'");
    tvAcceptView = view;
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
    DoctorDetailActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.ivBack = null;
    target.tvSection = null;
    target.tvNum = null;
    target.tvSkill = null;
    target.tvInfo = null;
    target.ivSex = null;
    target.tvUnsign = null;
    target.tvTransfer = null;
    target.llBottom = null;
    target.llBottom1 = null;
    target.starBar = null;
    target.cv1 = null;
    target.tvNum1 = null;
    target.cv2 = null;
    target.tvNum2 = null;
    target.tvStar = null;
    target.gvTag = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUnsignView.setOnClickListener(null);
    tvUnsignView = null;
    tvTransferView.setOnClickListener(null);
    tvTransferView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
  }
}
