/*
 * Butter Knife binding for ContactFragment. The constructor fills fifteen view fields from the
 * source layout and routes clicks on six views (iv_add, tv_resident, tv_group, ll_1, ll_2,
 * rl_search) to the fragment's single onViewClicked, each passing the clicked view. unbind nulls
 * every field and detaches every listener. Views bound both as a field and as a click target are
 * looked up once and then cast, while rl_search is only a click target and gets no field.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

/**
 * Binds ContactFragment's views; the search bar, add icon, both filters and both tabs call onViewClicked.
 */
public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * The six click views are held only so unbind can clear their listeners; rl_search has no
   * fragment field, so this is its only reference here.
   */
  private View ivAddClickView;
  private View tvResidentClickView;
  private View tvGroupClickView;
  private View ll1ClickView;
  private View ll2ClickView;
  private View rlSearchClickView;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once with findRequiredView because the same view serves as field and click target;
    // the description names both uses, so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field name if the
    // layout gives another type.
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddClickView = view;
    // Debounced, so rapid repeat taps are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resident, "field 'tvResident' and method 'onViewClicked'");
    target.tvResident = Utils.castView(view, R.id.tv_resident, "field 'tvResident'", TextView.class);
    tvResidentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    tvGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are fetched and typed in one step, with no listener.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field tv_foot maps to the id tv_all_num; the names do not match, so renaming either side
    // must keep this mapping.
    target.tv_foot = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_foot'", TextView.class);
    target.rlEmptyResident = Utils.findRequiredViewAsType(source, R.id.rl_empty_resident, "field 'rlEmptyResident'", RelativeLayout.class);
    target.lvGroup = Utils.findRequiredViewAsType(source, R.id.lv_group, "field 'lvGroup'", ListView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.llResident = Utils.findRequiredViewAsType(source, R.id.ll_resident, "field 'llResident'", LinearLayout.class);
    // Its lookup description mentions only the method, so a missing rl_search reports that
    // onViewClicked needed it.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchClickView = view;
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
    ContactFragment target = this.target;
    // Throws on a second unbind because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no references into the released layout.
    target.ivAdd = null;
    target.tvResident = null;
    target.tvGroup = null;
    target.lv = null;
    target.iv1 = null;
    target.iv2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.tv_foot = null;
    target.rlEmptyResident = null;
    target.lvGroup = null;
    target.llGroup = null;
    target.llResident = null;

    // Each listener reaches the fragment through target; clearing listeners and dropping the view
    // references lets both be freed.
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    tvResidentClickView.setOnClickListener(null);
    tvResidentClickView = null;
    tvGroupClickView.setOnClickListener(null);
    tvGroupClickView = null;
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    rlSearchClickView.setOnClickListener(null);
    rlSearchClickView = null;
  }
}
