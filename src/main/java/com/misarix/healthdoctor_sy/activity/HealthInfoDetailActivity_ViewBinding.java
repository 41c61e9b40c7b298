/*
 * Binds HealthInfoDetailActivity's WebView field and sends debounced taps on the back icon to
 * onViewClicked. unbind clears the field and the icon's listener and may run only once.
 */
package com.misarix.healthdoctor_sy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misarix.healthdoctor_sy.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class HealthInfoDetailActivity_ViewBinding implements Unbinder {
    private HealthInfoDetailActivity target;

    private View view2131362013;

    @UiThread
    public HealthInfoDetailActivity_ViewBinding(HealthInfoDetailActivity target) {
        // Searching the window's decor view means the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthInfoDetailActivity_ViewBinding(final HealthInfoDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one that is not a BridgeWebView makes this lookup throw.
        target.comAcLayoutWebview = Utils.findRequiredViewAsType(source, R.id.com_ac_layout_webview, "field 'comAcLayoutWebview'", BridgeWebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Held only so unbind can remove the listener.
        view2131362013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthInfoDetailActivity target = this.target;
        // Nulling target first turns a repeated unbind into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.comAcLayoutWebview = null;

        view2131362013.setOnClickListener(null);
        view2131362013 = null;
    }
}
