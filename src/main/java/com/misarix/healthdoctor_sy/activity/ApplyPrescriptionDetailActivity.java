/*
 * Displays one chronic-disease long-prescription application, fetched by the int "ID" extra.
 * initData requests the detail through HttpHelper, stores a non-null result in detail and lets
 * initView fill the text views. The submit button's label and destination both depend on detail's
 * status: 0 leads to NewPrescriptionActivity with request code 1, anything else to
 * ReviewPrescriptionActivity. A RESULT_OK return for code 1 runs initData again, so the screen
 * shows the updated status. Clicks do nothing while detail is still null.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.PrescriptionApplyDetail;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.PrescriptionDiseaseUtils;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import retrofit2.Response;

public class ApplyPrescriptionDetailActivity extends BaseUiActivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_doctorname)
    TextView tvDoctorname;
    @BindView(R.id.tv_allergy)
    TextView tvAllergy;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Application id from the "ID" extra. It is 0 when the extra is missing and is sent to the
     * request unchanged.
     */
    int id;
    /**
     * Null until the first successful response, and replaced on every reload.
     */
    PrescriptionApplyDetail detail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseUiActivity's setContentView inflates into its container under the title bar.
        // ButterKnife.bind has to follow it so the ids can be found.
        setContentView(R.layout.ac_apply_prescription_detail);
        ButterKnife.bind(this);
        id=getIntent().getIntExtra("ID",0);
        initData();
    }

    @Override
    public void setTitle(TextView textView) {
        textView.setText("慢病长处方申请单");
    }

    void initData(){
        HttpHelper.getInstance().getPrescriptionApplyDetail(id).enqueue(new HTCallback<PrescriptionApplyDetail>() {
            @Override
            public void setData(Response<BaseResponse<PrescriptionApplyDetail>> response) {
                // When data is null nothing is stored and no message appears, so the views keep
                // their previous text.
                if (response.body().getData()!=null){
                    detail=response.body().getData();
                    initView();
                }
            }

            @Override
            public void setErrorMessage(String errorMsg) {
                ToastUtils.Tip(errorMsg);
            }
        });
    }

    void initView(){
        // Status 0 means no prescription has been written yet. Within it, a non-zero prescription
        // id changes the label to edit. For example, status 0 with prescriptionId 5 reads "编辑处方",
        // and with 0 it reads "开长处方". The text set just below is always overwritten by this
        // if/else.
        if (detail.getStatus()==0){
            tvStatus.setText("状态：待开处方");
            tvSubmit.setText("开长处方");
            if (detail.getPrescriptionId()!=0){
                tvSubmit.setText("编辑处方");
            }else{
                tvSubmit.setText("开长处方");
            }
        }else{
            tvStatus.setText("状态：已开处方");
            tvSubmit.setText("查看长处方");
        }

        tvName.setText("申请人姓名： "+detail.getName());
        // An empty gender hides the sex row instead of showing a bare label.
        if (detail.getGender().isEmpty()){
            tvSex.setVisibility(View.GONE);
        }else{
            tvSex.setText("性别： "+detail.getGender());
        }
        tvAge.setText("年龄："+detail.getAge()+"岁");
        tvId.setText("身份证号："+detail.getIdCard());
        tvDoctorname.setText("签约医生："+detail.getDoctorId());
        tvAllergy.setText("过敏史："+detail.getAllergicHistory());
        tvAddress.setText("家庭住址："+detail.getAddress());
        tvPhone.setText("联系电话："+detail.getPhone());
        // The stored disease value is shown through PrescriptionDiseaseUtils.getName, not as the
        // raw value.
        tvDisease.setText("申请慢病长处方疾病："+ PrescriptionDiseaseUtils.getName(detail.getDisease()));
        tvTime.setText("申请日期："+detail.getCreateTime());
    }

    @OnClick({R.id.tv_submit, R.id.tv_show_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (detail!=null){
                    Intent prescriptionIntent;
                    // Repeats initView's status test so the button's destination matches its
                    // label.
                    if (detail.getStatus()==0){
                        prescriptionIntent=new Intent(this, NewPrescriptionActivity.class);
                        prescriptionIntent.putExtra("ID",id);
                        prescriptionIntent.putExtra("PRESCRIPTION_ID",detail.getPrescriptionId());
                        prescriptionIntent.putExtra("NAME",detail.getName());
                        prescriptionIntent.putExtra("ACCOUNT_ID",detail.getAccountId());
                        prescriptionIntent.putExtra("AGE",detail.getAge());
                        prescriptionIntent.putExtra("SEX",detail.getGender());
                        prescriptionIntent.putExtra("DISEASE",detail.getDisease());
                        // Request code 1 is the only code onActivityResult reacts to.
                        startActivityForResult(prescriptionIntent,1);
                    }else{
                        prescriptionIntent=new Intent(this, ReviewPrescriptionActivity.class);
                        // For an already prescribed application, the prescription id, not the
                        // application id, goes out under "ID".
                        prescriptionIntent.putExtra("ID",detail.getPrescriptionId());
                        startActivity(prescriptionIntent);
                    }
                }
                break;
            case R.id.tv_show_record:
                if (detail!=null){
                    Intent recordIntent=new Intent(this, RecordActivity.class);
                    // The account id is passed as a String under "ID", unlike the int ids sent
                    // elsewhere.
                    recordIntent.putExtra("ID",String.valueOf(detail.getAccountId()));
                    startActivity(recordIntent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the current data on screen without reloading.
        if (resultCode==RESULT_OK){
            if (requestCode==1){
                initData();
            }
        }
    }
}
