/*
 * Shows the installed version name from VersionManager, prefixed with "v", and opens an app-store
 * detail page through an ACTION_VIEW intent when the market text is tapped. The click is wired by
 * the generated binding to onViewClicked.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.manager.VersionManager;

public class VersionActivity extends BaseUiActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        ButterKnife.bind(this);

        tvVersion.setText("版本号 v" + VersionManager.getInstance().getVersionName(this));
    }

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("版本信息");
    }

    @OnClick(R.id.tv_market)
    public void onViewClicked() {

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The page address is hard-coded with this app's package name. The system picks a handler,
        // and startActivity throws ActivityNotFoundException if none can view the URI.
        Uri content_url = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=com.misarix.healthdoctor_sy");
        intent.setData(content_url);
        startActivity(intent);
    }
}
