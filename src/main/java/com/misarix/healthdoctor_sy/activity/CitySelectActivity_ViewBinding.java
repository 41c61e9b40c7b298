/*
 * Looks up the six views of the city selection screen in its view tree and stores them in the
 * activity's fields, then nulls those fields again on unbind.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.widget.SelectionView;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all six ids with these classes.
    target.selectionView = Utils.findRequiredViewAsType(source, R.id.selectionView, "field 'selectionView'", SelectionView.class);
    target.recyclerViewCity = Utils.findRequiredViewAsType(source, R.id.recyclerView_city, "field 'recyclerViewCity'", RecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.recycSearchResult = Utils.findRequiredViewAsType(source, R.id.recyc_search_result, "field 'recycSearchResult'", RecyclerView.class);
    target.llNotFuzzyCitySearch = Utils.findRequiredViewAsType(source, R.id.ll_not_fuzzy_city_search, "field 'llNotFuzzyCitySearch'", LinearLayout.class);
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call throw.
    this.target = null;

    target.selectionView = null;
    target.recyclerViewCity = null;
    target.tvCity = null;
    target.recycSearchResult = null;
    target.llNotFuzzyCitySearch = null;
    target.etSeach = null;
  }
}
