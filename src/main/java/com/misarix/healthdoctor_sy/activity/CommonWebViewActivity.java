/*
 * Opens a web page inside CommonWebViewFragment, with the page chosen from the launching intent.
 * An explicit "URL" extra takes priority; otherwise the address is built from HttpHelper.baseUrl
 * and the "ID" extra. A "NAME" extra, when present, becomes the title.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.fragment.CommonWebViewFragment;
import com.misarix.healthdoctor_sy.utils.HttpHelper;

public class CommonWebViewActivity extends BaseUiActivity {
    String id, url, name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("ID");
        url = intent.getStringExtra("URL");
        name = intent.getStringExtra("NAME");
        ButterKnife.bind(this);
        if (name != null)
            mTitleTx.setText(name);
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();
        CommonWebViewFragment commonWebViewFragment = new CommonWebViewFragment();
        Bundle args = new Bundle();
        // Example: with no URL extra and an ID of "7", the fragment gets baseUrl followed by
        // service/index.html?id=7.
        if (url != null) {
            args.putString("URL", url);
        } else {
            args.putString("URL", HttpHelper.baseUrl + "service/index.html?id=" + id);
        }
        // ISCOMMON is passed as true for every page opened from here.
        args.putBoolean("ISCOMMON", true);
        commonWebViewFragment.setArguments(args);
        // replace, not add: a fragment restored with the screen gives way to the fresh one.
        transaction.replace(R.id.fragment_container, commonWebViewFragment);
        transaction.commit();
    }

    /**
     * Left empty because onCreate sets the title from the NAME extra instead.
     */
    @Override
    public void setTitle(TextView mTitleTx) {
    }

}
