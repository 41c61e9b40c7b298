package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;

/**
 * 用户协议: the agreement text, opened from the licence popup and from registration.
 */
public class RegisterProtocolActivity extends BaseUiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_protocol);
    }

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("用户协议");
    }
}
