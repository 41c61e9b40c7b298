/*
 * Routes taps by view id: the version row opens VersionActivity, and the logout row sends the
 * server logout while a loading view is shown. The stored account is cleared and this screen is
 * closed only when the server call succeeds. On an error the loader is hidden and the message is
 * toasted, so the user stays logged in.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.LoadingView;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import retrofit2.Response;

/**
 * 设置: the version page and logging out. After the server ends the session, the local account
 * is cleared and the login screen opens, the same way an expired session is handled.
 */
public class SettingActivity extends BaseUiActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.rl_version).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("设置");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_version:
                startActivity(new Intent(this, VersionActivity.class));
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }

    private void logout() {
        // The loader goes up before the request, and both callbacks hide it, so it is taken down
        // whether the call succeeds or fails.
        LoadingView.show(this);
        HttpHelper.getInstance().logout().enqueue(new HTCallback<Boolean>() {
            @Override
            public void setData(Response<BaseResponse<Boolean>> response) {
                LoadingView.hide();
                // Local logout runs only after the server answers with success; the response body
                // is not read.
                AccountManager.getInstance().exitAccount();
                // This screen is closed after the account is cleared, so it is not left behind in
                // the back stack.
                finish();
            }

            @Override
            public void setErrorMessage(String msg) {
                LoadingView.hide();
                ToastUtils.Tip(msg);
            }
        });
    }
}
