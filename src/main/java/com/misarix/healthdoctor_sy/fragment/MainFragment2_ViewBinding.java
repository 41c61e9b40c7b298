/*
 * Connects MainFragment2's annotated fields and its onViewClicked handler to the views of the
 * inflated layout; ButterKnife.bind in onCreateView creates it by its naming convention. The
 * constructor looks up each required view by id, stores the views that get click listeners in the
 * view2131362311-style fields, and forwards their clicks through DebouncingOnClickListener. unbind
 * nulls the target's bound fields and removes those listeners, and can succeed only once per
 * binding.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.recyclerview.RecyclerViewHeader;
import com.misarix.healthdoctor_sy.widget.BadgeView;
import com.stx.xhb.xbanner.XBanner;

public class MainFragment2_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; null after unbind, which is how a second unbind is detected.
     */
    private MainFragment2 target;

    private View view2131362311;
    private View view2131362326;
    private View view2131362329;
    private View view2131362307;
    private View view2131362294;
    private View view2131362295;

    @UiThread
    public MainFragment2_ViewBinding(final MainFragment2 target, View source) {
        this.target = target;

        target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        // A view that is both a field and a click target is found once, cast to RelativeLayout,
        // stored and given a listener; the description names both uses so a missing view gives a
        // clear error.
        View view = Utils.findRequiredView(source, R.id.rl_new_plan, "field 'rlNewPlan' and method 'onViewClicked'");
        target.rlNewPlan = Utils.castView(view, R.id.rl_new_plan, "field 'rlNewPlan'", RelativeLayout.class);
        view2131362311 = view;
        // DebouncingOnClickListener filters repeated clicks before forwarding the view to
        // onViewClicked, which then switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_solve, "field 'rlSolve' and method 'onViewClicked'");
        target.rlSolve = Utils.castView(view, R.id.rl_solve, "field 'rlSolve'", RelativeLayout.class);
        view2131362326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // View-only fields go through findRequiredViewAsType, which both finds the view and checks
        // its type.
        target.tvUnresolvedNum = Utils.findRequiredViewAsType(source, R.id.tv_unresolved_num, "field 'tvUnresolvedNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_unresolved, "field 'rlUnresolved' and method 'onViewClicked'");
        target.rlUnresolved = Utils.castView(view, R.id.rl_unresolved, "field 'rlUnresolved'", RelativeLayout.class);
        view2131362329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_patients, "field 'rlMyPatients' and method 'onViewClicked'");
        target.rlMyPatients = Utils.castView(view, R.id.rl_my_patients, "field 'rlMyPatients'", RelativeLayout.class);
        view2131362307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flUnresolvedNum = Utils.findRequiredViewAsType(source, R.id.fl_unresolved_num, "field 'flUnresolvedNum'", FrameLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
        target.bvNotifyM = Utils.findRequiredViewAsType(source, R.id.bv_notify_m, "field 'bvNotifyM'", BadgeView.class);
        target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
        // rl_health_doctor and rl_health_station have no field in the fragment, only a click
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_health_doctor, "method 'onViewClicked'");
        view2131362294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_health_station, "method 'onViewClicked'");
        view2131362295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MainFragment2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw instead of clearing again.
        this.target = null;

        // Only the fields set in the constructor are nulled; tvSignNum and fl_new_num, found by
        // hand in the fragment, keep their values.
        target.recyc = null;
        target.banner = null;
        target.rlNewPlan = null;
        target.rlSolve = null;
        target.tvUnresolvedNum = null;
        target.rlUnresolved = null;
        target.rlMyPatients = null;
        target.flUnresolvedNum = null;
        target.header = null;
        target.bvNotifyM = null;
        target.sw = null;

        // Removing each listener drops the view's reference back to the fragment through the
        // anonymous DebouncingOnClickListener.
        view2131362311.setOnClickListener(null);
        view2131362311 = null;
        view2131362326.setOnClickListener(null);
        view2131362326 = null;
        view2131362329.setOnClickListener(null);
        view2131362329 = null;
        view2131362307.setOnClickListener(null);
        view2131362307 = null;
        view2131362294.setOnClickListener(null);
        view2131362294 = null;
        view2131362295.setOnClickListener(null);
        view2131362295 = null;
    }
}
