/*
 * Shows a four-column grid of eight daily measurement tiles, each an icon with a label, for the
 * account whose ID arrives in the launching intent. The adapter reports taps back to this
 * activity, which opens HistoryInfoActivity with the tapped tile's position and that account ID.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.DailyMonitorAdapter;

import java.io.Serializable;

/**
 * 功能描述：日常监测页面
 */

public class DailyMonitorActivity extends BaseCloseActivity implements DailyMonitorAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String id;
    private Serializable family;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_monitor);
        ButterKnife.bind(this);
        mTitleTx.setText("日常监测");
        initRecycView();
        id = getIntent().getStringExtra("ID");
    }

    private void initRecycView() {
        // drawables and titles are parallel arrays: index i of both describes one tile, and that
        // index is the pos later handed to onItemClick, so reordering one array without the other
        // mismatches icons, labels and history screens.
        int[] drawables = new int[]{R.mipmap.commom_icon_bloodpressure_n,
                R.mipmap.commom_icon_height_n,
                R.mipmap.common_icon_glu_n,
                R.mipmap.common_icon_waist_n,
                R.mipmap.common_icon_weight_n,
                R.mipmap.common_icon_temperature_n,
                R.mipmap.common_icon_ecg_n,
                R.mipmap.common_icon_bloodoxygen_n};
        String[] titles = new String[]{"血压", "身高", "血糖", "腰围", "体重", "体温", "心率", "血氧"};
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        DailyMonitorAdapter adapter = new DailyMonitorAdapter(this, drawables, titles, this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(int pos) {
        Intent intent = new Intent(this, HistoryInfoActivity.class);
        // pos is the grid position from 0 to 7, e.g. tapping "血糖" sends 2 and "血氧" sends 7.
        intent.putExtra("fromWhere", pos);
        intent.putExtra("ID", id);
        startActivity(intent);
    }
}
