/*
 * Lets the user withdraw part or all of a balance that is passed in through the intent. On start
 * it shows the balance and asks the server for the default payout account, and it asks again after
 * returning from `WalletSetAccountActivity`. The confirm button checks the entered amount against
 * the balance, then opens a password dialog. Submitting that dialog calls `submit`, which builds a
 * signed request holding the amount in cents and the encrypted password. It closes with
 * `RESULT_OK` only when the server returns true. `submit` reads the card id from `tvNum`, so
 * `getDefaultCard` must have filled that view first.
 */
package com.misarix.healthdoctor_sy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.AccountItem;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.AESUtil;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.NumberUtils;
import com.misarix.healthdoctor_sy.utils.OrderInfoUtil2_0;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class WalletTurnOutActivity extends BaseUiActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    /**
     * The withdrawable amount; it is read once from the `PRICE` extra and used both for the
     * "withdraw all" shortcut and for the upper-bound check.
     */
    float balance = 0;
    TextView tv_submit_amount;
    View v_back, tv_submit;
    EditText et_password;
    /**
     * The request code for the account-selection screen; `onActivityResult` matches it to reload
     * the default card.
     */
    final int SETDEFAULTREQUEST = 1;
    double sureAmount = 0;

    @Override
    public void setTitle(TextView title) {
        title.setText("我的钱包");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_out);
        ButterKnife.bind(this);
        // The balance falls back to 0 if the caller sent no `PRICE` extra; any positive amount
        // then fails the balance check.
        balance = getIntent().getFloatExtra("PRICE", 0);
        tvAmount.setText("可提现金额：" + NumberUtils.toPrice(balance));
        getDefaultCard();
    }

    @OnClick({R.id.rl_card, R.id.tv_all_out, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_card:
                startActivityForResult(new Intent(this, WalletSetAccountActivity.class), SETDEFAULTREQUEST);
                break;
            case R.id.tv_all_out:
                // Fills the field from the float's string form, e.g. 12.5 becomes "12.5", so it
                // parses back to the same value in the check below.
                etNum.setText(balance + "");
                // Moves the cursor to the end of the text just filled in.
                etNum.setSelection(etNum.getText().length());
                break;
            case R.id.tv_sure:
                // A result of 0 from `isFloathString` is taken as a valid number. Only then is
                // `parseFloat` reached, so it cannot throw on bad text here.
                if (NumberUtils.isFloathString(etNum.getText().toString()) == 0) {
                    if (Float.parseFloat(etNum.getText().toString()) > balance) {
                        ToastUtils.Tip("提现金额不能大于账户金额");
                    } else {
                        showSureTurnOut();
                    }
                } else {
                    ToastUtils.Tip("请输入正确的金额");
                }
                break;
        }
    }


    public void showSureTurnOut() {
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sure_turn_out, null);
        // The custom layout is set on the window after `show()`, once the dialog's window content
        // exists.
        dialog.getWindow().setContentView(view);
        // Let the password field in the dialog take focus and show the soft keyboard
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // These fields point to views in the newest dialog; each call to `showSureTurnOut`
        // replaces them.
        tv_submit_amount = (TextView) dialog.getWindow().findViewById(R.id.tv_submit_amount);
        v_back = dialog.getWindow().findViewById(R.id.v_back);
        et_password = ((EditText) dialog.getWindow().findViewById(R.id.et_password));
        tv_submit = dialog.getWindow().findViewById(R.id.tv_submit);

        v_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shows the raw entered text, not a formatted price.
        tv_submit_amount.setText("¥" + etNum.getText());
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts to cents and truncates, so an amount below one cent, e.g. 0.004 → 0.4 →
                // 0, is rejected here even though it passed the balance check.
                if (((int) (Float.parseFloat(etNum.getText().toString()) * 100)) > 0) {
                    if (TextUtils.isEmpty(et_password.getText().toString())) {
                        ToastUtils.Tip("密码不能为空");
                    } else {
                        submit(et_password.getText().toString());
                        // The dialog closes right after the request is queued; the outcome is
                        // reported only by toast or by finishing.
                        dialog.dismiss();
                    }
                } else {
                    ToastUtils.Tip("提现金额需大于0元");
                }

            }
        });
    }

    void getDefaultCard() {
        HttpHelper.getInstance().getDefaultCard().enqueue(new HTCallback<AccountItem>() {
            @Override
            public void setData(Response<BaseResponse<AccountItem>> response) {
                // A null payload means no default account is set: the number view is hidden and
                // the user is asked to choose one.
                if (response.body().getData() != null) {
                    tvNum.setVisibility(View.VISIBLE);
                    // Card type 1 is labelled as a bank card; every other type is labelled as
                    // Alipay.
                    if (response.body().getData().getCardType() == 1) {
                        tvName.setText("到账银行卡");
                    } else {
                        tvName.setText("到账到支付宝");
                    }
                    // The card number arrives encrypted and is shown decrypted; `submit` later
                    // sends this same displayed text as `cardId`.
                    tvNum.setText(AESUtil.decrypt(response.body().getData().getBankCardNumber()));

                } else {
                    tvName.setText("请设置默认的提现方式");
                    tvNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
    }

    void submit(String pwd) {
        String aesPwd = AESUtil.encrypt(pwd);
        Map<String, String> signParams = new HashMap<>();

        // The signed map also holds `token`, `appId` and `fm`, which are not sent in the request
        // body below.
        signParams.put("token", AccountManager.getInstance().getToken());
        signParams.put("appId", "YOUR_APP_ID");
        signParams.put("fm", "app");
        signParams.put("cardId", tvNum.getText().toString());
        // The amount is sent as whole cents and rounded, e.g. "12.5" → 1250. The sum is computed
        // twice, once for the signature and once for the body.
        signParams.put("total", Math.round(Float.parseFloat(etNum.getText().toString()) * 100) + "");
        signParams.put("pwd", aesPwd);
        String sign = OrderInfoUtil2_0.getSign(signParams, "YOUR_RSA_PRIVATE_KEY");
        Map<String, String> params = new HashMap<>();
        params.put("sign", sign);
        params.put("sign_type", "RSA");
        params.put("cardId", tvNum.getText().toString());
        params.put("total", Math.round(Float.parseFloat(etNum.getText().toString()) * 100) + "");
        params.put("pwd", aesPwd);
        HttpHelper.getInstance().submitWithDraw(params).enqueue(new HTCallback<Boolean>() {
            @Override
            public void setData(Response<BaseResponse<Boolean>> response) {
                // Only a true result ends the screen. A false result with no error leaves the user
                // on the page with no message.
                if (response.body().getData()) {
                    setResult(RESULT_OK);
                    ToastUtils.Tip("提现成功");
                    finish();
                }
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the default card whatever `resultCode` is, since the user may have changed the
        // default before leaving with back.
        if (requestCode == SETDEFAULTREQUEST) {
            getDefaultCard();
        }
    }
}
