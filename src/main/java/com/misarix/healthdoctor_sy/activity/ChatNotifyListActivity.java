/*
 * Shows an announcement screen by placing a ChatNotifyListFragment in the shared single-fragment
 * layout, with an ID argument of 0.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.fragment.ChatNotifyListFragment;

public class ChatNotifyListActivity extends BaseUiActivity {
    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("公告");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain ll_fragment, the container the fragment is added to.
        setContentView(R.layout.ac_common_single_fragment);
        ChatNotifyListFragment chatNotifyListFragment = new ChatNotifyListFragment();

        Bundle bundle = new Bundle();
        // Every launch gives the fragment "ID" 0, and nothing from the intent is forwarded.
        bundle.putInt("ID", 0);
        chatNotifyListFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().add(R.id.ll_fragment, chatNotifyListFragment).commit();
    }
}
