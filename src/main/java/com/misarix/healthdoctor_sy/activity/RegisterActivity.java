/*
 * Collects a phone number, an SMS code and a password to create an account, and hands the phone
 * number back to the caller. The send label requests a code after checking the number's length.
 * The finish button runs checkRegister, then posts a RegisterRequest through HttpHelper and
 * handles the answer asynchronously. The agreement checkbox is tracked in a flag that
 * checkRegister consults last.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.bean.RegisterRequest;
import com.misarix.healthdoctor_sy.manager.PhoneNumManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.LoadingView;
import com.misarix.healthdoctor_sy.utils.RegularHelper;
import com.misarix.healthdoctor_sy.utils.TimerDown;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseUiActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.cb)
    CheckBox cb;

    @BindView(R.id.btn_finish)
    Button btnFinish;
    /**
     * Mirrors the checkbox through its listener, and stays false until the user ticks it.
     */
    private boolean checked=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked = isChecked;
            }
        });
    }

    @Override
    public void setTitle(TextView view) {
        view.setText("注册");
    }

    @OnClick({R.id.tv_send, R.id.btn_finish, R.id.tv_register_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_protocol:
                startActivity(new Intent(RegisterActivity.this, RegisterProtocolActivity.class));
                break;
            case R.id.tv_send:
                // The number must be exactly 11 characters after trimming. Anything else shows a
                // toast and sends nothing.
                if (!checkPhone()) return;

                HashMap<String, String> map = new HashMap<>();
                map.put("phone", etPhone.getText().toString());
                map.put("type", "2");

                // TimerDown receives a 60000 ms total, 1000 ms steps and the send label.
                PhoneNumManager.getIdentifyCode2(map, new TimerDown(60000, 1000, tvSend));
                break;
            case R.id.btn_finish:
                if (!checkRegister()) {
                    return;
                }
                // Shown before the request, and hidden by both callback methods.
                LoadingView.show(RegisterActivity.this);
                RegisterRequest rr = new RegisterRequest();
                // The login name is the raw phone text. The password is sent untrimmed, although
                // checkRegister compared trimmed copies.
                rr.setLoginName(etPhone.getText().toString());
                rr.setMcode(etCode.getText().toString());
                rr.setLoginPwd(etPassword.getText().toString());
                rr.setOrigin("ANDROIDAPP");
                HttpHelper.getInstance().register(rr).enqueue(new Callback<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                        LoadingView.hide();
                        // Success needs a body whose result equals STATUS_SUCCESS. The caller then
                        // gets RESULT_OK with the phone number in the extra named phone.
                        if (response.body() != null && response.body().getResult() == Constants.STATUS_SUCCESS) {
                            ToastUtils.Tip("注册成功");
                            Intent intent = new Intent();
                            intent.putExtra("phone", etPhone.getText().toString());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (response.body() != null) {
                            ToastUtils.Tip(response.body().getError().getMessage());
                        } else {
                            ToastUtils.Tip("注册失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                        LoadingView.hide();
                        ToastUtils.Tip("注册失败");
                    }
                });
                break;
        }
    }

    public boolean checkPhone() {
        if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtils.Tip("请检查手机号");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast: phone length,
     * non-empty code, both passwords non-empty, RegularHelper format, equality, then the
     * agreement. For example, an empty confirm field with the box unticked reports only the
     * empty-password toast.
     */
    public boolean checkRegister() {
        if (!checkPhone()) return false;
        if(etCode.getText().toString()==null||etCode.getText().toString().trim().length()==0){
            ToastUtils.Tip("验证码不能为空");
            return false;
        }
        String password = etPassword.getText().toString().trim();
        String passwordConfirm = etPasswordConfirm.getText().toString().trim();
        if (password.length() == 0 || passwordConfirm.length() == 0) {
            ToastUtils.Tip("密码不能为空");
            return false;
        }
        if (!RegularHelper.isPassword(etPassword.getText().toString().trim())) {
            ToastUtils.Tip("密码格式不对哦");
            return false;
        }
        // Both sides are trimmed, so "pass " and "pass" count as equal.
        if (!password.equals(passwordConfirm)) {
            ToastUtils.Tip("两次输入密码应该一致");
            return false;
        }
        if(!checked){
            ToastUtils.Tip("请同意服务协议");
            return false;
        }
        return true;
    }

}
