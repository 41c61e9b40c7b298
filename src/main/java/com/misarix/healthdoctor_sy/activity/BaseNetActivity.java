/*
 * Base activity without a title bar that stacks subclass layouts inside a vertical LinearLayout.
 * If no network is available when the activity is created, it inflates an error panel. That
 * panel's refresh button calls the abstract refresh once connectivity returns, then hides the
 * panel.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.utils.NetWorkHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

/**
 * base 带网络错误
 */

public abstract class BaseNetActivity extends BaseActivity {
    protected LinearLayout contentLayout;
View tv_refresh,rl_error;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
    }


    protected void initContentView() {

        ViewGroup vg = (ViewGroup) findViewById(android.R.id.content);
        vg.removeAllViews();
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        vg.addView(contentLayout);
        // The check runs during onCreate, before the subclass inflates its layout, so the error
        // panel sits above the subclass content.
        if (!NetWorkHelper.isNetworkConnected(this)){
            showError();
        }
    }

    public void showError(){
        // No guard here, so each call inflates a new panel into contentLayout, and the lookups
        // below return the first matching views.
        LayoutInflater.from(this).inflate(R.layout.common_net_error, contentLayout, true);
        tv_refresh = findViewById(R.id.tv_refresh);
        rl_error = findViewById(R.id.rl_error);
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkHelper.isNetworkConnected(getApplicationContext())) {
                    // refresh runs only when connected and before the panel is hidden. Otherwise
                    // the user just gets the "check network" toast.
                    refresh();
                    rl_error.setVisibility(View.GONE);
                } else {
                    ToastUtils.Tip("请检查网络");
                }
            }
        });
    }

    public abstract void refresh();

    /**
     * Inflates into contentLayout with attachToRoot true, so it works only after onCreate has
     * created that layout.
     */
    public void setContentView(int layoutID) {
        LayoutInflater.from(this).inflate(layoutID, contentLayout, true);
    }

    @Override
    public void setContentView(View view) {
        contentLayout.addView(view);
    }

}
