/*
 * Changes the account's phone number by confirming both the old and the new number. The current
 * number comes from the saved account and is appended to the notice text. The user requests a code
 * for it and a code for a new number, then submits all four values. Code requests go through
 * getCode to PhoneNumManager, with a countdown tied to the pressed button. phoneChange checks the
 * inputs in beforeCommit, shows a loading view while the change runs, hides it on every outcome,
 * and clears both code fields when the change is refused or fails.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.manager.PhoneNumManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.LoadingView;
import com.misarix.healthdoctor_sy.utils.TimerDown;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.HashMap;

import retrofit2.Response;

public class PhoneChangeActivity extends BaseUiActivity {
    @BindView(R.id.tv_attention)
    AppCompatTextView tvAttention;
    @BindView(R.id.et_old_verify_code)
    EditText etOldVerifyCode;
    @BindView(R.id.tv_get_old_code)
    TextView tvGetOldCode;
    @BindView(R.id.et_phone_new)
    EditText etPhoneNew;
    @BindView(R.id.et_new_verify_code)
    EditText etNewVerifyCode;
    @BindView(R.id.tv_get_new_code)
    TextView tvGetNewCode;
    /**
     * Read from AccountManager in onCreate. It is used both for the first code request and as the
     * old number in the change request.
     */
    private String phoneNumberOld;

    @Override
    public void setTitle(TextView mTitleTx) {
        mTitleTx.setText("我的手机");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_change);
        ButterKnife.bind(this);
        phoneNumberOld = AccountManager.getInstance().getAccount().getPhoneNumber();
        // Appended after the layout's own text rather than replacing it.
        tvAttention.append(phoneNumberOld);
    }

    @OnClick({R.id.tv_get_old_code, R.id.tv_get_new_code, R.id.btn_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_old_code:
                // The old number is not checked here; it is sent as read from the account.
                getCode(phoneNumberOld, new TimerDown(60 * 1000, 1000, tvGetOldCode));
                break;
            case R.id.tv_get_new_code:
                // The new number must be non-empty and pass PhoneNumManager.checkPhoneNumber
                // before any code is requested for it.
                if (TextUtils.isEmpty(etPhoneNew.getText().toString())) {
                    ToastUtils.Tip("手机号不能为空");
                    return;
                } else if (!PhoneNumManager.checkPhoneNumber(etPhoneNew.getText().toString())) {
                    ToastUtils.Tip("请输入正确的手机号码");
                    return;
                }
                // Each button gets its own TimerDown, built from 60 * 1000, 1000 and that button's
                // view.
                getCode(etPhoneNew.getText().toString(), new TimerDown(60 * 1000, 1000, tvGetNewCode));
                break;
            case R.id.btn_change:
                phoneChange();
                break;
        }
    }

    private void phoneChange() {
        String verifyOld = etOldVerifyCode.getText().toString();
        String verifyNew = etNewVerifyCode.getText().toString();
        String newPhone = etPhoneNew.getText().toString();
        // Nothing is sent, and no loading view appears, unless all four values are present and the
        // new number is well formed.
        if (beforeCommit(phoneNumberOld, verifyOld, newPhone, verifyNew)) {
            LoadingView.show(this);
            HttpHelper.getInstance().changePhone(phoneNumberOld, verifyOld, newPhone, verifyNew)
                    .enqueue(new HTCallback<Boolean>() {
                        @Override
                        public void setData(Response<BaseResponse<Boolean>> response) {
                            // The server answers with a boolean. True keeps the entered values;
                            // false clears the code fields.
                            if (response.body().getData()) {
                                ToastUtils.Tip("修改成功");
                            } else {
                                ToastUtils.Tip("修改失败");
                                reset();
                            }
                            LoadingView.hide();
                        }

                        @Override
                        public void setErrorMessage(String message) {
                            ToastUtils.Tip(message);
                            // The loading view is hidden in both callbacks, so it never stays up
                            // after an error.
                            LoadingView.hide();
                            reset();
                        }
                    });
        }
    }


    /**
     * Clears only the two code fields; the typed new phone number stays in place.
     */
    private void reset() {
        etOldVerifyCode.setText("");
        etNewVerifyCode.setText("");
    }

    /**
     * Returns false and shows a toast at the first failing check: first any empty value, then the
     * new number's format. Only the new number goes through checkPhoneNumber.
     */
    private boolean beforeCommit(String phoneNumberOld, String verifyOld, String phoneNumberNew, String verifyNew) {
        if (TextUtils.isEmpty(phoneNumberOld) || TextUtils.isEmpty(verifyOld) || TextUtils.isEmpty(phoneNumberNew) || TextUtils.isEmpty(verifyNew)) {
            ToastUtils.Tip("信息不全哦");
            return false;
        } else if (!PhoneNumManager.checkPhoneNumber(phoneNumberNew)) {
            ToastUtils.Tip("手机号码格式不对");
            return false;
        }
        return true;
    }

    private void getCode(String phone, TimerDown timer) {
        HashMap<String, String> map = new HashMap<>() ;
        map.put("phone",phone);
        // Codes for this screen are requested with type "4", whereas PhoneVerifyActivity uses "2".
        map.put("type","4");
        PhoneNumManager.getIdentifyCode2(map, timer);
    }
}
