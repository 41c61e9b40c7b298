/*
 * Fills each ListRowAdapter row from a follow-up record, showing its title, whether it was filled
 * in, the doctor's name and the creation time.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.bean.SuifangRecord;

/**
 * Follow-up records; the row id is the record id.
 */
public class SuifangAdapter extends ListRowAdapter<SuifangRecord> {

    public SuifangAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getId();
    }

    @Override
    void show(SuifangRecord item, TextView tv_name, TextView tv_status, TextView tv_disease, TextView tv_time) {
        tv_name.setText(item.getTitle());
        // Only status 0 reads as not filled in; every other value, including unknown ones, shows
        // 已填写.
        tv_status.setText(item.getStatus() == 0 ? "未填写" : "已填写");
        tv_disease.setText("随访医生：" + item.getDoctorName());
        tv_time.setText(item.getCreateTime());
    }
}
