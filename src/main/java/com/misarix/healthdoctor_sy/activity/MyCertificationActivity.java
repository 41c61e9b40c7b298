/*
 * Shows the signed-in doctor's certification record and lets the doctor open an update screen from
 * the title bar's right text. Each onResume fetches the sign state. A good response is stored in
 * signState and written into the image and text fields by upDataUi. The stored signState is also
 * what onViewClicked hands to UpdateCertificateActivity. One specific error message replaces this
 * screen with DoctorVerifyActivity instead.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.DoctorSignState;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.DensityUtils;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import retrofit2.Response;

public class MyCertificationActivity extends BaseUiActivity {


    @BindView(R.id.tv_certi)
    TextView tvCerti;
    @BindView(R.id.iv_work_certification)
    ImageView ivWorkCertification;
    @BindView(R.id.et_hospital)
    EditText etHospital;
    @BindView(R.id.et_department)
    EditText etDepartment;
    @BindView(R.id.et_job_title)
    EditText etJobTitle;
    @BindView(R.id.et_state)
    EditText etState;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_job_year)
    EditText etJobYear;
    /**
     * Holds the last sign state returned by the server. The load callback writes it, and upDataUi
     * and onViewClicked read it.
     */
    private DoctorSignState signState;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("资质认证");
    }

    @Override
    public void setTvRight(TextView tvRight) {
        super.setTvRight(tvRight);
        tvRight.setText("修改认证");
        tvRight.setTextColor(ContextCompat.getColor(this,R.color._3ab0bb));
        // The size comes from DensityUtils.dip2px and is set with COMPLEX_UNIT_PX, so the value is
        // applied as pixels without a second scaling.
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(this,16.0F));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_certification);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is reloaded on every resume, so returning from the update screen shows the
        // current state.
        initData();
    }

    private void initData() {
        HttpHelper.getInstance().getDoctorSignState().enqueue(new HTCallback<DoctorSignState>() {
            @Override
            public void setData(Response<BaseResponse<DoctorSignState>> response) {
                // setData relies on the body carrying data. upDataUi reads signState's fields
                // directly.
                MyCertificationActivity.this.signState = response.body().getData();
                upDataUi();
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
                // Only this exact message opens verification, in place of this screen; any other
                // error only shows a toast.
                if("该医生暂未签约".equals(errorMessage)){
                    startActivity(new Intent(MyCertificationActivity.this,DoctorVerifyActivity.class));
                    finish();
                }
            }
        });
    }

    private void upDataUi() {
        // The image URL is HttpHelper.baseFileUrl joined directly with the record's img value. The
        // same mipmap serves as the placeholder while loading and as the image on failure.
        Glide.with(HDApplication.getInstance()).load(HttpHelper.baseFileUrl+signState.getImg()).error(R.mipmap.health_work_bg).placeholder(R.mipmap.health_work_bg).into( ivWorkCertification);
        etState.setText(getStateText(signState.getAtte()));
        etName.setText(signState.getName());
        etHospital.setText(signState.getHospital());
        etDepartment.setText(signState.getDept());
        etJobTitle.setText(signState.getProf());
        // The work year gets a one-character suffix appended, so a value of 5 shows as 5 followed
        // by that character.
        etJobYear.setText(signState.getWorkyear()+"年");
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        Intent intent = new Intent(this, UpdateCertificateActivity.class);
        // The record is passed as an extra under the key DoctorSignState.
        intent.putExtra("DoctorSignState",signState);
        startActivity(intent);
    }
    /**
     * Maps the audit code to a label. 2 and 3 each have their own label, while 1 and every other
     * value, including 0, fall to the default label.
     */
    private String getStateText(int type){
        String stateText = "审核中";
        if ( 1 == type) {
            stateText = "审核中";
        }else if(2 == type){
            stateText = "已通过";
        }else if(3 == type){
            stateText = "已拒绝";
        }
        return stateText;
    }
}
