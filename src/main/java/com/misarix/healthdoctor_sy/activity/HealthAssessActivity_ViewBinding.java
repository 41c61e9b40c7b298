/*
 * Wires a HealthAssessActivity to its layout: the advice list and title text are looked up and
 * stored on the activity, and debounced clicks on the detail row are sent to the activity's
 * onClick. unbind undoes this by clearing both fields and the row's listener, and works only once.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class HealthAssessActivity_ViewBinding implements Unbinder {
    private HealthAssessActivity target;

    private View view2131362126;

    @UiThread
    public HealthAssessActivity_ViewBinding(HealthAssessActivity target) {
        // The one-argument form searches the whole window, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthAssessActivity_ViewBinding(final HealthAssessActivity target, View source) {
        this.target = target;

        View view;
        target.lvAdvice = Utils.findRequiredViewAsType(source, R.id.lv_advice, "field 'lvAdvice'", ListView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
        // Kept only so unbind can detach the click listener.
        view2131362126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthAssessActivity target = this.target;
        // Nulling target first makes any second unbind throw instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvAdvice = null;
        target.tvTitle = null;

        view2131362126.setOnClickListener(null);
        view2131362126 = null;
    }
}
