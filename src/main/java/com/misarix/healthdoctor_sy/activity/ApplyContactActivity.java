/*
 * Reads the account and application ids from the intent, fetches the applicant's detail with both,
 * and fills the views from it. The reject and accept buttons call answer with a state code, and
 * the protocol link opens the agreement. answer does nothing until info has arrived. Otherwise it
 * sends the account id and the team from info. A true result toasts, refreshes the contact list
 * and closes the screen. A false result leaves the screen open without a message.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.UserInfo;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.ContactManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ImageUtils;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * One sign application ("ID" account id, "APPLYID"): the resident and the team asked for. The
 * doctor accepts it (after agreeing to the service agreement) or rejects it; either closes the
 * screen.
 */
public class ApplyContactActivity extends BaseUiActivity {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_tags)
    TextView tvTags;

    long accountId;
    long applyId;
    /**
     * Null until the application arrives; accepting or rejecting needs its team.
     */
    UserInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_contact);
        ButterKnife.bind(this);
        // A missing extra becomes 0 and is still sent to the server as "0".
        accountId = getIntent().getLongExtra("ID", 0);
        applyId = getIntent().getLongExtra("APPLYID", 0);
        initData();
    }

    @Override
    public void setTitle(TextView titleTx) {
        titleTx.setText("签约申请");
    }

    void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", accountId + "");
        map.put("applyId", applyId + "");
        // info is set only in this callback, so a tap on accept or reject before it returns is
        // ignored by answer.
        HttpHelper.getInstance().getNewUserInfo(map).enqueue(new HTCallback<UserInfo>() {
            @Override
            public void setData(Response<BaseResponse<UserInfo>> response) {
                info = response.body().getData();
                ImageUtils.getInstance().loadPortraitRound(ApplyContactActivity.this, info.getHeadImg(), ivIcon);
                tvName.setText(info.getUserName());
                tvSex.setText("性别：" + info.getSex());
                tvAge.setText("年龄：" + info.getAge() + "岁");
                tvCode.setText("身份证号：" + info.getIdCard());
                tvHospital.setText("签约机构：" + info.getHospitalName());
                // Without this check a null department would be shown as the text "null" after the
                // label.
                tvDepartment.setText("科室：" + (info.getDeptName() == null ? "" : info.getDeptName()));
                // Reuses the detail screen's helper, so unknown tag ids and the whole-group
                // entries are left out here too.
                tvTags.setText("标签：" + ContactDetailActivity.tagText(info.getTags()));
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }

    @OnClick({R.id.tv_reject, R.id.tv_accept, R.id.tv_register_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reject:
                answer(4);
                break;
            case R.id.tv_accept:
                // Only accepting is gated on the checkbox; rejecting goes through without consent.
                if (!cb.isChecked()) {
                    ToastUtils.Tip("请同意服务协议");
                    return;
                }
                answer(2);
                break;
            case R.id.tv_register_protocol:
                startActivity(new Intent(this, RegisterProtocolActivity.class));
                break;
        }
    }

    /**
     * state 2 signs the resident, 4 rejects the application.
     */
    void answer(final int state) {
        if (info == null) {
            return;
        }
        // applyId is not part of this call; the application is answered by account id, state and
        // the team id from the loaded detail.
        HttpHelper.getInstance().answerSign(accountId, state, info.getTeamId()).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setData(Response<BaseResponse<Boolean>> response) {
                // On false, nothing is shown and the screen stays open, so the doctor can tap
                // again.
                if (response.body().getData()) {
                    ToastUtils.Tip(state == 2 ? "签约成功" : "已拒绝");
                    // A new resident joins the list.
                    ContactManager.getInstance().refreshContact();
                    finish();
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }
}
