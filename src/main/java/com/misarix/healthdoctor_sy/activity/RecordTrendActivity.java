/*
 * Hosts a single trend fragment under a fixed title. It reads POSITION (default 0) and ID from the
 * intent and copies both into the fragment's arguments. It then adds the fragment to
 * fragment_container in one committed transaction.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.fragment.RecordTrendFragment;

public class RecordTrendActivity extends BaseCloseActivity {

    String id;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_trend);
        // mTitleTx is a title view supplied by the base class.
        mTitleTx.setText("趋势");
        position = getIntent().getIntExtra("POSITION",0);
        id = getIntent().getStringExtra("ID");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        RecordTrendFragment fragment = new RecordTrendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION",position);
        bundle.putString("ID",id);
        fragment.setArguments(bundle);
        transaction.add(R.id.fragment_container, fragment);
        transaction.commit();
    }
}
