/*
 * Adds a network error panel to BaseUiActivity. The panel is placed under the title bar when no
 * network is available at creation, and subclasses can show it again through showError. The
 * setTitle(TextView) hook is implemented empty here, so the title stays blank unless a subclass
 * overrides it.
 */
package com.misarix.healthdoctor_sy.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.utils.NetWorkHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

/**
 * base
 */

public abstract class BaseUiNetActivity extends BaseUiActivity {

    @Override
    public void setTitle(TextView titleTx) {

    }

    View tv_refresh,rl_error;

    @Override
    protected void initContentView() {
        // super runs first, so the title bar is inflated before any error panel.
        super.initContentView();
        if (!NetWorkHelper.isNetworkConnected(this)) {
            showError();
        }
    }

    public void showError(){
        // rl_error is null only before the first inflation. Later calls show the existing panel
        // again instead of adding a second one.
        if (rl_error==null) {
            LayoutInflater.from(this).inflate(R.layout.common_net_error, contentLayout, true);
            tv_refresh = findViewById(R.id.tv_refresh);
            rl_error = findViewById(R.id.rl_error);
            tv_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetWorkHelper.isNetworkConnected(getApplicationContext())) {
                        // refresh runs only when connected and before the panel is hidden.
                        // Otherwise a "check network" toast appears and the panel stays.
                        refresh();
                        rl_error.setVisibility(View.GONE);
                    } else {
                        ToastUtils.Tip("请检查网络");
                    }
                }
            });
        }else{
            rl_error.setVisibility(View.VISIBLE);
        }
    }

    public abstract void refresh();
}
