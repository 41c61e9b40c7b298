/*
 * Connects the activity's view fields to its layout for ButterKnife. The one-argument constructor
 * looks up views under the window's decor view. The two-argument one fills recyclerView and the
 * two legend containers, and fails if any id is missing or has the wrong type. unbind clears those
 * fields and may be called only once.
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

public class UserTagChoose2Actvity_ViewBinding implements Unbinder {
  private UserTagChoose2Actvity target;

  @UiThread
  public UserTagChoose2Actvity_ViewBinding(UserTagChoose2Actvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTagChoose2Actvity_ViewBinding(UserTagChoose2Actvity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoteLeft = Utils.findRequiredViewAsType(source, R.id.ll_note_left, "field 'llNoteLeft'", LinearLayoutCompat.class);
    target.llNoteRight = Utils.findRequiredViewAsType(source, R.id.ll_note_right, "field 'llNoteRight'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTagChoose2Actvity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNoteLeft = null;
    target.llNoteRight = null;
  }
}
