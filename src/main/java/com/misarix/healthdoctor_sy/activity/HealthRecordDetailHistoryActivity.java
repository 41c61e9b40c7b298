package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;

/**
 * The past checkup readings of one kind ("POSITION" 1 blood pressure, 2 sugar, 4 oxygen, 5 heart
 * rate) for the resident "ID": HistoryInfoActivity's list and curve tabs, told the POSITION so
 * they read the checkup records.
 */
public class HealthRecordDetailHistoryActivity extends HistoryInfoActivity {
    private static final String[] TITLES = {"", "血压", "血糖", "", "血氧", "心率"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int position = getIntent().getIntExtra("POSITION", 0);
        // Both tabs share one argument bundle, and the first tab is only created after onCreate.
        fragments.get(0).getArguments().putInt("POSITION", position);
        if (position > 0 && position < TITLES.length) {
            setTitle(TITLES[position]);
        }
    }
}
