/*
 * Single-screen host that puts MessageFragment into ll_fragment under the title 消息.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.fragment.MessageFragment;

/**
 * The doctor's messages (consultations, system and points messages) opened from the home page.
 */
public class MessageActivity extends BaseUiActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_common_single_fragment);
        // The list behaviour lives in MessageFragment; this activity supplies only the container
        // and the title through BaseUiActivity's setTitle.
        getSupportFragmentManager().beginTransaction().add(R.id.ll_fragment, new MessageFragment()).commit();
    }

    @Override
    public void setTitle(TextView tv_title) {
        tv_title.setText("消息");
    }
}
