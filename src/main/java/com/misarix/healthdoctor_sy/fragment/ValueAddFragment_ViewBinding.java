/*
 * Connects ValueAddFragment to its six clickable views. The constructor looks up l_1 to l_6 in the
 * source view, keeps each one in a field, and gives it a debouncing click listener that passes the
 * clicked view to target.onViewClicked. unbind undoes this: it clears target, removes every
 * listener and drops every view reference. It may be called only once; a second call throws
 * because target is already null.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;

public class ValueAddFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private ValueAddFragment target;

    /**
     * Each view is kept only so unbind can later remove its listener.
     */
    private View viewL1;
    private View viewL2;
    private View viewL3;
    private View viewL4;
    private View viewL5;
    private View viewL6;

    @UiThread
    public ValueAddFragment_ViewBinding(final ValueAddFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception if l_1 is missing, and the description string
        // names the method that needed it.
        view = Utils.findRequiredView(source, R.id.l_1, "method 'onViewClicked'");
        viewL1 = view;
        // The debouncing listener ignores a second click that lands before the first one has
        // finished, so one quick double tap cannot start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on as-is, so onViewClicked can tell the six entries
                // apart by view id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_2, "method 'onViewClicked'");
        viewL2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_3, "method 'onViewClicked'");
        viewL3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_4, "method 'onViewClicked'");
        viewL4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_5, "method 'onViewClicked'");
        viewL5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.l_6, "method 'onViewClicked'");
        viewL6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Guards against a second unbind, since by then every field below is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listener releases the anonymous class that holds target, so the view no
        // longer references the fragment.
        viewL1.setOnClickListener(null);
        viewL1 = null;
        viewL2.setOnClickListener(null);
        viewL2 = null;
        viewL3.setOnClickListener(null);
        viewL3 = null;
        viewL4.setOnClickListener(null);
        viewL4 = null;
        viewL5.setOnClickListener(null);
        viewL5 = null;
        viewL6.setOnClickListener(null);
        viewL6 = null;
    }
}
