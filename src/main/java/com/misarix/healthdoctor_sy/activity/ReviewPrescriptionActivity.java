/*
 * Shows one long-term prescription and lets a doctor mark it as examined. onCreate binds the text
 * views, reads the id and calls initData. initData fetches the detail, fills the texts and shows
 * the submit button only while the status is 0. A submit click calls examine, which sends the
 * stored detail's ids and, on success, calls initData again so the screen reloads with the new
 * status.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.MedicineList;
import com.misarix.healthdoctor_sy.bean.PrescriptionDetail;
import com.misarix.healthdoctor_sy.bean.PrescriptionStatus;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.PrescriptionDiseaseUtils;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import retrofit2.Response;

/**
 * One long prescription ("ID"): the resident, the diseases and the medicines. While it is not yet
 * examined (status 0) a team doctor can pass it.
 */
public class ReviewPrescriptionActivity extends BaseUiActivity {
    TextView tvStatus, tvName, tvSex, tvAge, tvDisease, tvDoctor, tvMed, tvSubmit;
    /**
     * Prescription id from the "ID" extra, 0 when absent. It is used only to fetch the detail;
     * examine uses the ids inside detail.
     */
    int id;
    /**
     * Set by each successful initData. examine reads it, so a submit click depends on a detail
     * having been loaded.
     */
    PrescriptionDetail detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_prescription);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        tvAge = (TextView) findViewById(R.id.tv_age);
        tvDisease = (TextView) findViewById(R.id.tv_disease);
        tvDoctor = (TextView) findViewById(R.id.tv_doctor);
        tvMed = (TextView) findViewById(R.id.tv_med);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        id = getIntent().getIntExtra("ID", 0);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                examine();
            }
        });
        initData();
    }

    @Override
    public void setTitle(TextView titleTx) {
        titleTx.setText("慢病长处方");
    }

    void initData() {
        HttpHelper.getInstance().getPrescriptionDetail(id).enqueue(new HTCallback<PrescriptionDetail>() {
            @Override
            public void setData(Response<BaseResponse<PrescriptionDetail>> response) {
                detail = response.body().getData();
                // Status 0 reads as pending; every other value reads as examined.
                tvStatus.setText(detail.getStatus() == 0 ? "状态：待审核" : "状态：已审核");
                tvName.setText("姓名：" + detail.getName());
                tvSex.setText("性别：" + detail.getGender());
                tvAge.setText("年龄：" + detail.getAge() + "岁");
                tvDisease.setText("诊断：" + PrescriptionDiseaseUtils.getName(detail.getDisease()));
                tvDoctor.setText("开方医生：" + detail.getDoctorName() + "  " + detail.getCreateTime());
                // Builds one line per medicine, with name, specification and dosage separated by
                // two spaces; for example, two medicines give two lines, and trim removes the
                // final newline. A null list leaves the field empty.
                StringBuilder med = new StringBuilder();
                if (detail.getMedicineList() != null) {
                    for (MedicineList item : detail.getMedicineList()) {
                        med.append(item.getMedicineName()).append("  ").append(item.getMedicineSpecifications())
                                .append("  ").append(item.getMedicineDosage()).append("\n");
                    }
                }
                tvMed.setText(med.toString().trim());
                // After a successful examine, the reload hides this button once the returned
                // status is no longer 0.
                tvSubmit.setVisibility(detail.getStatus() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }

    void examine() {
        HttpHelper.getInstance().examinePrescription(detail.getId(), detail.getApplyId(), detail.getTeamId()).enqueue(new HTCallback<PrescriptionStatus>() {
            @Override
            public void setData(Response<BaseResponse<PrescriptionStatus>> response) {
                ToastUtils.Tip("审核成功");
                initData();
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }
}
