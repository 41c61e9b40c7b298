/*
 * ButterKnife binding for the tag picker. It looks up the two legend layouts and the two grids by
 * id and assigns them to the activity's fields. It fails at bind time if any required view is
 * missing or has another type. unbind nulls the fields and the target, so a second unbind throws.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class UserTagChooseActvity_ViewBinding implements Unbinder {
  private UserTagChooseActvity target;

  @UiThread
  public UserTagChooseActvity_ViewBinding(UserTagChooseActvity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTagChooseActvity_ViewBinding(UserTagChooseActvity target, View source) {
    this.target = target;

    target.llNoteLeft = Utils.findRequiredViewAsType(source, R.id.ll_note_left, "field 'llNoteLeft'", LinearLayoutCompat.class);
    target.llNoteRight = Utils.findRequiredViewAsType(source, R.id.ll_note_right, "field 'llNoteRight'", LinearLayoutCompat.class);
    target.recycPeople = Utils.findRequiredViewAsType(source, R.id.recyc_people, "field 'recycPeople'", RecyclerView.class);
    target.recycIllness = Utils.findRequiredViewAsType(source, R.id.recyc_illness, "field 'recycIllness'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTagChooseActvity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoteLeft = null;
    target.llNoteRight = null;
    target.recycPeople = null;
    target.recycIllness = null;
  }
}
