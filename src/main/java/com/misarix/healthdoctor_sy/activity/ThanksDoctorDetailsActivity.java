/*
 * Reads a DoctorEvaluate passed as a Serializable extra and shows its writer, time and content in
 * three text views; nothing is loaded from the server or edited.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.DoctorEvaluate;
import com.misarix.healthdoctor_sy.constant.Constant;

/**
 * One thank-you letter ("doctorEvaluatePar"): who wrote it, when, and what it says.
 */
public class ThanksDoctorDetailsActivity extends BaseUiActivity {

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("感谢信");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks_doctor_details);
        // The caller must put the evaluation under DOCTOR_EVALUATE_PAR. Without it evaluate is
        // null and the setText calls below fail.
        DoctorEvaluate evaluate = (DoctorEvaluate) getIntent().getSerializableExtra(Constant.DOCTOR_EVALUATE_PAR);
        ((TextView) findViewById(R.id.tv_name)).setText(evaluate.getUserName());
        ((TextView) findViewById(R.id.tv_time)).setText(evaluate.getTimes());
        ((TextView) findViewById(R.id.tv_content)).setText(evaluate.getContent());
    }
}
