/*
 * Butter Knife binding that puts the recyclerView view from the source layout into
 * SignPeopleFragment's field and clears it again in unbind; it binds no clicks.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

/**
 * Binds SignPeopleFragment's list.
 */
public class SignPeopleFragment_ViewBinding implements Unbinder {
  private SignPeopleFragment target;

  @UiThread
  public SignPeopleFragment_ViewBinding(final SignPeopleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPeopleFragment target = this.target;
    // A second unbind throws here, because target is nulled right after the first call passes this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
