/*
 * Links the department picker's RecyclerView and search field to views found by id under a source
 * view, and clears both fields on unbind. The one-argument constructor searches the activity's
 * whole window as the source.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class DepartmentSelectActivity_ViewBinding implements Unbinder {
  private DepartmentSelectActivity target;

  @UiThread
  public DepartmentSelectActivity_ViewBinding(DepartmentSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentSelectActivity_ViewBinding(DepartmentSelectActivity target, View source) {
    this.target = target;

    // These required lookups fail with an error naming the field if the id is absent or the view
    // has a different type.
    target.recycDepart = Utils.findRequiredViewAsType(source, R.id.recyclerView_department, "field 'recycDepart'", RecyclerView.class);
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentSelectActivity target = this.target;
    // Unbind may run only once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycDepart = null;
    target.etSeach = null;
  }
}
