/*
 * Hosts a PrescriptionListFragment with argument ID 0 in the shared single-fragment layout, under
 * a title for the user's long-term chronic-disease prescriptions.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.fragment.PrescriptionListFragment;

public class MyPrescriptionActivity extends BaseUiActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_common_single_fragment);
        PrescriptionListFragment prescriptionListFragment = new PrescriptionListFragment();
        Bundle bundle =new Bundle();
        // The fragment reads this "ID" argument; 0 is the value this screen always passes.
        bundle.putInt("ID", 0);
        prescriptionListFragment.setArguments(bundle);
        // A new fragment is added on each onCreate.
        getSupportFragmentManager().beginTransaction().add(R.id.ll_fragment,prescriptionListFragment).commit();
    }
    @Override
    public void setTitle(TextView tv_title) {
        tv_title.setText("我的慢病长处方");
    }
}
