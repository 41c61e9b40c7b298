package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

/**
 * Binds HealthManagement2Activity's title, heading, list and arrow views, and sends debounced
 * clicks on the title, arrow and back icon to its single onViewClicked, which tells them apart by
 * view id. Views that are both fields and click targets are found once, cast to the field type and
 * kept so unbind can remove their listeners. unbind clears the four fields and three listeners and
 * may run only once.
 */
public class HealthManagement2Activity_ViewBinding implements Unbinder {
    private HealthManagement2Activity target;

    private View view2131362611;
    private View view2131362018;
    private View view2131362013;

    @UiThread
    public HealthManagement2Activity_ViewBinding(HealthManagement2Activity target) {
        // The decor-view form needs the content view set first, since every lookup here is
        // required.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthManagement2Activity_ViewBinding(final HealthManagement2Activity target, View source) {
        this.target = target;

        View view;
        // The description names both field and method, so a missing view is reported against both
        // bindings.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        // Casting the found view throws if it is not a TextView, before any listener is set.
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view2131362611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
        target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onViewClicked'");
        target.ivChange = Utils.castView(view, R.id.iv_change, "field 'ivChange'", ImageView.class);
        view2131362018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon is bound only for clicks, so it has no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131362013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthManagement2Activity target = this.target;
        // Nulling target first makes a second unbind throw rather than clear the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCall = null;
        target.recyc = null;
        target.ivChange = null;

        // Each stored view has its listener removed so it no longer calls into the activity.
        view2131362611.setOnClickListener(null);
        view2131362611 = null;
        view2131362018.setOnClickListener(null);
        view2131362018 = null;
        view2131362013.setOnClickListener(null);
        view2131362013 = null;
    }
}
