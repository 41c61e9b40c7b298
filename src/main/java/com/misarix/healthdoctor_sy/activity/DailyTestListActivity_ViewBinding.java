/*
 * Binds the activity's lv and vBottom fields by looking them up by id in a root view, the window's
 * decor view by default, and unbind clears those fields and its own reference. A second unbind
 * throws instead of clearing twice.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.widget.PinnedSectionListView;

public class DailyTestListActivity_ViewBinding implements Unbinder {
    private DailyTestListActivity target;

    @UiThread
    public DailyTestListActivity_ViewBinding(DailyTestListActivity target) {
        // Using the decor view as root lets the lookup reach any view in the activity's content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyTestListActivity_ViewBinding(DailyTestListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or of another type, and the quoted
        // field text appears in that error message.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PinnedSectionListView.class);
        target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyTestListActivity target = this.target;
        // Because target is set to null below, this check makes a second unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.vBottom = null;
    }
}
