/*
 * Shows the signing agreement page in a WebView and lets the doctor agree and go on to
 * verification, or skip. The image works as an agree toggle through its selected state. The sign
 * button continues only while that image is selected, and it passes the login flag on to
 * DoctorVerifyActivity. The back arrow and the right-hand "skip" text both go through
 * onBackPressed, which also opens MainActivity when the application's isFirst flag is set.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

public class DoctorSignPlatformActivity extends BaseUiActivity {
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    /**
     * Read from the intent and used only to pass on to the verify screen.
     */
    boolean isFromLogin;

    @Override
    public void setTitle(TextView mMidTitle) {
        mMidTitle.setText("签约");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_doctor_sign_plateform);
        isFromLogin = getIntent().getBooleanExtra("LOGIN_TO_VERIFY", false);
        ButterKnife.bind(this);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl(HttpHelper.baseUrl + "lisence/signProtocol.html");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setTvRight(TextView tvRight) {
        super.setTvRight(tvRight);
        tvRight.setText("跳过");
        // The right title slot becomes a "skip" action that leaves the same way as the back arrow.
        tvRight.setTextColor(getResources().getColor(R.color._3ab0bb));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.iv, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv:
                // Each tap flips the selected state, so the image works as an agree checkbox.
                if (iv.isSelected()) {
                    iv.setSelected(false);
                } else {
                    iv.setSelected(true);
                }
                break;
            case R.id.tv_sign:
                if (iv.isSelected()) {
                    // Signing calls finish directly and does not pass through onBackPressed, so it
                    // never opens MainActivity.
                    Intent verifyIntent = new Intent(DoctorSignPlatformActivity.this, DoctorVerifyActivity.class);
                    verifyIntent.putExtra("LOGIN_TO_VERIFY", isFromLogin);
                    startActivity(verifyIntent);
                    finish();
                } else {
                    ToastUtils.Tip("请先阅读协议并同意");
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // super already finishes the screen. The isFirst check still runs afterwards and can start
        // MainActivity; the later finish call is repeated after that.
        super.onBackPressed();
        if (HDApplication.getInstance().isFirst) {
            startActivity(new Intent(DoctorSignPlatformActivity.this, MainActivity.class));
        }
        finish();
    }
}
