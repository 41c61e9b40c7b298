/*
 * Lets a user reset a password by phone number. The screen fills in the phone from the signed-in
 * account, requests a verification code, and submits the phone, code and new password to the
 * server. Clicks on the code text and the commit button both arrive in onClick, which routes them
 * by view id. modifyPsw checks the input locally in a fixed order and only then shows a loading
 * view and sends the request. Its callback hides the loading view and closes the screen on
 * success.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.manager.PhoneNumManager;
import com.misarix.healthdoctor_sy.utils.AESUtil;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.LoadingView;
import com.misarix.healthdoctor_sy.utils.RegularHelper;
import com.misarix.healthdoctor_sy.utils.TimerDown;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ModifyPassWordActivity extends BaseUiActivity {
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_psw_again)
    EditText etPswAgain;
    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        // A stored, non-empty phone number locks the field by making it non-focusable. With no
        // account or an empty number, the user types the number in.
        if(AccountManager.getInstance().getAccount()!=null && !TextUtils.isEmpty(AccountManager.getInstance().getAccount().getPhoneNumber())){
            etPhoneNum.setText(AccountManager.getInstance().getAccount().getPhoneNumber());
            etPhoneNum.setFocusable(false);
        }else {
            etPhoneNum.setFocusable(true);
        }
    }

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("修改密码");
    }

    @OnClick({R.id.tv_get_code, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", etPhoneNum.getText().toString());
                //修改密码的type为3
                map.put("type", "3");
                // 60 * 1000L is 60 000 ms with a 1000 ms step, so the TimerDown tied to tvGetCode
                // spans sixty steps.
                PhoneNumManager.getIdentifyCode2(map, new TimerDown(60 * 1000L, 1000L, tvGetCode));
                break;
            case R.id.btn_commit:
                // All four fields are read as raw strings at click time, and modifyPsw does all of
                // the checking.
                modifyPsw(etPhoneNum.getText().toString(), etCode.getText().toString(), etPsw.getText().toString(),
                        etPswAgain.getText().toString());
                break;
        }
    }

    private void modifyPsw(String phone, String code, String psw, String pswAgain) {
        // The checks run in this order: any empty field, then the password format by
        // RegularHelper, then whether the two entries match. Each failure shows a toast and
        // returns before any request is made. For example, filled fields with a mismatched repeat
        // entry fail at the third check.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(psw) || TextUtils.isEmpty(pswAgain)) {
            ToastUtils.Tip("信息不全哦");
            return;
        }
        if (!RegularHelper.isPassword(psw)) {
            ToastUtils.Tip("密码格式不对哦");
            return;
        }
        if (!psw.equals(pswAgain)) {
            ToastUtils.Tip("前后两次输入的密码不一致,请重新输入");
            return;
        }
        LoadingView.show(this);
        // Only the first password is sent, passed through AESUtil.encrypt. The repeat entry serves
        // only the match check.
        HttpHelper.getInstance().changePassword(phone, code, AESUtil.encrypt(psw)).enqueue(new HTCallback() {
            @Override
            public void setData(Response response) {
                ToastUtils.Tip("修改成功");
                // Both branches hide the loading view shown above. Only success finishes the
                // activity, so after an error the user can correct the input and retry.
                LoadingView.hide();
                ModifyPassWordActivity.this.finish();
            }

            @Override
            public void setErrorMessage(String errorMessage) {
                ToastUtils.Tip(errorMessage);
                LoadingView.hide();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
