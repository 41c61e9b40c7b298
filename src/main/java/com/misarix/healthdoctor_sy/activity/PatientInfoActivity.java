/*
 * Shows one user's profile read-only. The user id arrives as the "ID" intent extra, getData
 * fetches the detail over HTTP, and the callback fills the bound text views. Height and weight are
 * written only when non-zero. The numeric job and education codes become display labels through
 * the two translate methods, each of which returns a fixed default label for any code it does not
 * list. The family-circle section is hidden on this screen.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.UserBaseDetail;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import retrofit2.Response;

public class PatientInfoActivity extends BaseCloseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.rl_height)
    RelativeLayout rlHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.rl_education)
    RelativeLayout rlEducation;
    @BindView(R.id.ll_from_family_circle)
    LinearLayout llFromFamilyCircle;

    /**
     * User id taken from the launching intent's "ID" extra; it is null if the extra is absent, and
     * it is passed unchanged to getUserDetail.
     */
    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_info);
        ButterKnife.bind(this);
        mTitleTx.setText("用户资料");

        id = getIntent().getStringExtra("ID");
        // Hidden before the request starts, so it never shows while the data loads.
        llFromFamilyCircle.setVisibility(View.GONE);

        getData();
    }

    void getData() {
        HttpHelper.getInstance().getUserDetail(id).enqueue(new HTCallback<UserBaseDetail>() {
            @Override
            public void setData(Response<BaseResponse<UserBaseDetail>> response) {
                UserBaseDetail detail = response.body().getData();
                tvName.setText(detail.getUserName());
                tvNickName.setText(detail.getNickName());
                tvSex.setText(detail.getSex());
                tvBirth.setText(detail.getBirthday());
                tvPhone.setText(detail.getPhoneNumber());
                tvAddress.setText(detail.getAddress());
                // A height of exactly 0.0 leaves the layout's text in place. Any other value gets
                // the unit appended, so 172.5 becomes "172.5cm"; weight below follows the same
                // rule with "kg".
                if (detail.getHeight()!=0.0)
                    tvHeight.setText(detail.getHeight() + "cm");
                if (detail.getWeight()!=0.0)
                    tvWeight.setText(detail.getWeight() + "kg");

                // Job and education arrive as integer codes and are shown through the translate
                // methods.
                tvJob.setText(translateWorkType(detail.getWorkType()));
                tvEducation.setText(translateCultureType(detail.getCultureType()));


            }

            @Override
            public void setErrorMessage(String message) {

                // Errors only show a toast, and the views keep whatever the layout set.
                ToastUtils.Tip(message);
            }
        });
    }

    /**
     * Maps the education code to a label. Codes 1, 2, 3, 4, 6, 7 and 8 each have their own text,
     * while 5, 0 or any other value keeps the label first assigned to des.
     */
    private String translateCultureType(int cultureType) {
        String des = "大学本科";
        switch (cultureType) {
            case 2:
                des = "初中";
                break;
            case 3:
                des = "高中";
                break;
            case 4:
                des = "专科";
                break;
            case 6:
                des = "硕士";
                break;
            case 7:
                des = "博士";
                break;
            case 8:
                des = "博士以上";
                break;
            case 1:
                des = "小学";
                break;
        }
        return des;
    }

    /**
     * Maps the work-type code to a label. Codes 1, 3, 4, 5 and 6 have their own text, and 2 or any
     * unlisted value returns the label first assigned to des.
     */
    private String translateWorkType(int workType) {
        String des = "办公室人群";
        switch (workType) {
            case 1:
                des = "户外劳动者";
                break;

            case 6:
                des = "普通人群";
                break;
            case 3:
                des = "怀孕妈妈";
                break;
            case 4:
                des = "慢病居民";
                break;
            case 5:
                des = "美容达人";
                break;
        }
        return des;
    }
}
