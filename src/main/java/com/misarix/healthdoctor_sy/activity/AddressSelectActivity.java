/*
 * Supplies SingleEtActivity with a title, the Constant.REGIONNAME key and a starting text; this
 * screen has no save of its own.
 */
package com.misarix.healthdoctor_sy.activity;

import android.widget.TextView;

import com.misarix.healthdoctor_sy.constant.Constant;
import com.misarix.healthdoctor_sy.manager.AccountManager;

/**
 * Edits my region, starting from the stored account's region name.
 */
public class AddressSelectActivity extends SingleEtActivity {

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("地区");
    }

    @Override
    String getKey() {
        return Constant.REGIONNAME;
    }

    @Override
    String getContent() {
        // Read from the stored account on each call, so the starting text is whatever region that
        // account holds then.
        return AccountManager.getInstance().getAccount().getRegionName();
    }
}
