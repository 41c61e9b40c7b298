/*
 * Shows the follow-up record list by hosting a SuifangRecordFragment in R.id.ll_fragment. The "ID"
 * int extra is passed on as the fragment's "ID" argument.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.fragment.SuifangRecordFragment;

public class SuifangRecordListActivity extends BaseUiActivity{


    @Override
    public void setTitle(TextView title) {
        title.setText("随访");
    }

    int id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_suifang_list);


        // A missing extra reads as 0, and that 0 is still handed to the fragment unchanged.
        id = getIntent().getIntExtra("ID",0);

        // The fragment and its arguments are built on every create, even when the add below is
        // skipped.
        SuifangRecordFragment fragment = new SuifangRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        fragment.setArguments(bundle);
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.ll_fragment, fragment).commit();


    }
}
