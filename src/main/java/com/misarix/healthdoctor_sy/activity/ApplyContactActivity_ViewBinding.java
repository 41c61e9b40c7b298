/*
 * Connects an ApplyContactActivity to its layout. The two-argument constructor finds nine required
 * views by id and stores them in the activity's fields. It also attaches debounced click listeners
 * to three more views, and every one of them forwards to target.onViewClicked. The three numbered
 * fields keep those clickable views so that unbind can detach their listeners. unbind is meant to
 * run once after construction, and a second call throws.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class ApplyContactActivity_ViewBinding implements Unbinder {
  private ApplyContactActivity target;

  private View view2131362572;

  private View view2131362434;

  private View view2131362571;

  @UiThread
  public ApplyContactActivity_ViewBinding(ApplyContactActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyContactActivity_ViewBinding(final ApplyContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted string names the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    // This view is kept only in this class, not on the activity. All three clickable views share
    // onViewClicked, so that handler must branch on v.getId().
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
    view2131362572 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onViewClicked'");
    view2131362434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'onViewClicked'");
    view2131362571 = view;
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
    ApplyContactActivity target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind throw instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvHospital = null;
    target.tvDepartment = null;
    target.tvCode = null;
    target.cb = null;
    target.tvTags = null;

    // Listeners are removed through the kept references because the activity holds no fields for
    // these three views.
    view2131362572.setOnClickListener(null);
    view2131362572 = null;
    view2131362434.setOnClickListener(null);
    view2131362434 = null;
    view2131362571.setOnClickListener(null);
    view2131362571 = null;
  }
}
