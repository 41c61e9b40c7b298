/*
 * Maps a long-prescription application onto the shared four-text row: its name, whether a
 * prescription has been issued yet, the disease name, and the application date.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.bean.PrescriptionApplyInfo;
import com.misarix.healthdoctor_sy.utils.PrescriptionDiseaseUtils;

/**
 * Long-prescription applications; the row id is the application id.
 */
public class PrescriptionApplyAdapter extends ListRowAdapter<PrescriptionApplyInfo> {

    public PrescriptionApplyAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getId();
    }

    @Override
    void show(PrescriptionApplyInfo item, TextView tv_name, TextView tv_status, TextView tv_disease, TextView tv_time) {
        tv_name.setText(item.getName());
        // Only status 0 shows "prescription pending"; every other value shows "prescribed".
        tv_status.setText(item.getStatus() == 0 ? "待开处方" : "已开处方");
        tv_disease.setText(PrescriptionDiseaseUtils.getName(item.getDisease()));
        // The creation time follows the label "application date:".
        tv_time.setText("申请日期：" + item.getCreateTime());
    }
}
