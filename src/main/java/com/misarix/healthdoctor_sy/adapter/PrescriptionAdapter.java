/*
 * Maps a prescription onto the shared four-text row: its name, a review label from its status, the
 * disease name from PrescriptionDiseaseUtils, and the doctor's name with the creation time.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.bean.PrescriptionDetailList;
import com.misarix.healthdoctor_sy.utils.PrescriptionDiseaseUtils;

/**
 * Prescriptions; the row id is the prescription id.
 */
public class PrescriptionAdapter extends ListRowAdapter<PrescriptionDetailList> {

    public PrescriptionAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getId();
    }

    @Override
    void show(PrescriptionDetailList item, TextView tv_name, TextView tv_status, TextView tv_disease, TextView tv_time) {
        tv_name.setText(item.getName());
        // Only status 0 counts as awaiting review; every other value shows as reviewed.
        tv_status.setText(item.getStatus() == 0 ? "待审核" : "已审核");
        tv_disease.setText(PrescriptionDiseaseUtils.getName(item.getDisease()));
        // Two spaces separate the doctor's name from the creation time on one line.
        tv_time.setText(item.getDoctorName() + "  " + item.getCreateTime());
    }
}
