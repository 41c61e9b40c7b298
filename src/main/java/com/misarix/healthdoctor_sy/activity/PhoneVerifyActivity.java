/*
 * Binds a phone number to the account. The user requests a code for the typed number and enters
 * it; verify checks both inputs and sends them to bindPhone. On a true reply the number is written
 * into the stored account, and this screen is replaced by PhoneChangeActivity, which reads that
 * stored number. A false reply or an error only shows a toast and keeps the screen open.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.Account;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.manager.PhoneNumManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.TimerDown;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.HashMap;

import retrofit2.Response;

public class PhoneVerifyActivity extends BaseUiActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @Override
    public void setTitle(TextView mTitleTx) {
        mTitleTx.setText("我的手机");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verify);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.btn_verify:
                verify();
                break;
        }
    }

    private void verify() {
        String phoneNumber = etPhone.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();
        // Both fields must be non-empty, and then the number must pass checkPhoneNumber. Each
        // failure shows its own toast and sends nothing.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(verifyCode)) {
            ToastUtils.Tip("手机或验证码为空");
            return;
        } else if (!PhoneNumManager.checkPhoneNumber(phoneNumber)) {
            ToastUtils.Tip("手机号码格式不对");
            return;
        }

        HttpHelper.getInstance().bindPhone(phoneNumber, verifyCode).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setData(Response<BaseResponse<Boolean>> response) {
                if (response.body().getData()) {
                    ToastUtils.Tip("验证成功");
                    // The account is saved before PhoneChangeActivity starts, because that
                    // screen's onCreate takes the old number from AccountManager.
                    Account account = AccountManager.getInstance().getAccount();
                    account.setPhoneNumber(phoneNumber);
                    AccountManager.getInstance().saveAccount(account);
                    startActivity(new Intent(PhoneVerifyActivity.this, PhoneChangeActivity.class));
                    // finish removes this screen, so going back from the change screen skips it.
                    finish();
                } else {
                    ToastUtils.Tip("验证失败");
                }
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
    }

    /**
     * Sends the typed number as-is with type "2", without the checks that verify applies. The
     * button's view goes to a TimerDown built from 60 * 1000 and 1000.
     */
    public void getCode() {
        HashMap<String, String> map = new HashMap<>() ;
        map.put("phone",etPhone.getText().toString());
        map.put("type","2");
        PhoneNumManager.getIdentifyCode2(map, new TimerDown(60 * 1000, 1000, tvGetCode));
    }
}
