/*
 * Opens the list of new sign applications inside ll_fragment and clears the new-sign badge as soon
 * as the screen is created.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.fragment.SignPeopleFragment;
import com.misarix.healthdoctor_sy.manager.MessageNumManager;

/**
 * New sign applications (SignPeopleFragment). Opening it clears the new-sign badge.
 */
public class NewContactListActivity2 extends BaseUiActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_common_single_fragment);
        //清空小红点
        MessageNumManager.getInstance().messageUpdate(Constants.NEW_SIGN_MESSAGE, -1);
        // The badge call runs before this, so the badge is cleared whatever the list later loads.
        getSupportFragmentManager().beginTransaction().add(R.id.ll_fragment, new SignPeopleFragment()).commit();
    }

    @Override
    public void setTitle(TextView tv_title) {
        tv_title.setText("新的签约");
    }
}
