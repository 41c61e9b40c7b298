/*
 * Signs a doctor in with account and password and sends them on according to their verification
 * state. onClick dispatches the three text buttons. login checks both fields locally, shows a
 * loading view and sends the credentials with the push client id. On success it stores the token
 * and the doctor, opens either the main screen or the signing screens, and closes itself.
 * Registration is started for a result so that the registered phone number can be put into the
 * account field.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.igexin.sdk.PushManager;
import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.bean.LoginInfo;
import com.misarix.healthdoctor_sy.bean.NLoginRequest;
import com.misarix.healthdoctor_sy.constant.Constant;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.LoadingView;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import retrofit2.Response;

/**
 * 登录. A doctor who has not applied for verification yet goes on to the signing screens.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code shared by startActivityForResult and onActivityResult.
     */
    private static final int REGISTER_REQUEST = 1;
    EditText etName, etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etName = (EditText) findViewById(R.id.et_name);
        etPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // The account is trimmed, but the password is sent exactly as typed, so spaces in
                // a password are kept.
                login(etName.getText().toString().trim(), etPassword.getText().toString());
                break;
            case R.id.tv_register:
                startActivityForResult(new Intent(this, RegisterActivity.class), REGISTER_REQUEST);
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ModifyPassWordActivity.class));
                break;
        }
    }

    private void login(String name, String password) {
        // Both checks run before any network call, and an empty account is reported first. Nothing
        // is sent until both fields are filled.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.Tip("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.Tip("密码不能为空");
            return;
        }
        LoadingView.show(this);
        NLoginRequest request = new NLoginRequest(Constants.ORIGIN, name, password, PushManager.getInstance().getClientid(this));
        HttpHelper.getInstance().nlogin(request).enqueue(new HTCallback<LoginInfo>() {
            @Override
            public void setData(Response<BaseResponse<LoginInfo>> response) {
                // The loading view is hidden on both success and error, matching the show call
                // made before enqueue.
                LoadingView.hide();
                LoginInfo info = response.body().getData();
                AccountManager.getInstance().setToken(info.getToken());
                AccountManager.getInstance().saveAccount(info.getDoctor());
                AccountManager.getInstance().LoginSucess();
                // When isSetatte is false, the app marks this as a first login in HDApplication
                // and passes LOGIN_TO_VERIFY so the signing screen knows it was opened from login.
                // On either path the login screen finishes, so Back does not return to it.
                if (info.isSetatte()) {
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                } else {
                    HDApplication.getInstance().isFirst = true;
                    Intent intent = new Intent(LoginActivity.this, DoctorSignPlatformActivity.class);
                    intent.putExtra(Constant.LOGIN_TO_VERIFY, true);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void setErrorMessage(String msg) {
                LoadingView.hide();
                ToastUtils.Tip(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful registration fills the account field; cancelling leaves it unchanged.
        if (requestCode == REGISTER_REQUEST && resultCode == RESULT_OK) {
            etName.setText(data.getStringExtra("phone"));
        }
    }
}
