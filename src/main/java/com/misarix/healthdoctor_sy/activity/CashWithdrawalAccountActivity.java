/*
 * Collects a bank account and an Ali account for payouts, then sends them with the doctor's
 * profile from the previous screen as a signed sign-up request. onCreate reads the SignInfo passed
 * under "signPar" and starts loading the bank list, which fills bankOptions for the picker.
 * Choosing a bank writes its name and id into that SignInfo. Tapping the check button runs check()
 * and, only if it passes, sign(), which builds the card JSON, encrypts it, signs the parameter map
 * and posts the request. Success broadcasts a SignBean over EventBus and closes the screen.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BankInfo;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.SignBean;
import com.misarix.healthdoctor_sy.bean.SignInfo;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.AESUtil;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.LogHelper;
import com.misarix.healthdoctor_sy.utils.OrderInfoUtil2_0;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class CashWithdrawalAccountActivity extends BaseUiActivity {

    /**
     * Filled once by initBankData. A picker index is used on both this list and bankOptions, which
     * are built in the same order.
     */
    private List<BankInfo> bankInfoList;
    private Map<String, String> mapOptions;
    /**
     * Profile data carried in from the previous screen. This screen adds the chosen bank to it and
     * reads the rest when signing.
     */
    private SignInfo signInfo;
    /**
     * Bank names shown by the picker, appended in the order of bankInfoList. It stays empty until
     * the bank list request succeeds, so the picker offers no choices before then.
     */
    private ArrayList<String> bankOptions = new ArrayList<>();

    @BindView(R.id.et_name_bank)
    EditText etNameBank;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_bank_count)
    EditText etBankCount;
    @BindView(R.id.et_bank_count_again)
    EditText etBankCountAgain;
    @BindView(R.id.et_name_ali)
    EditText etNameAli;
    @BindView(R.id.et_ali_account)
    EditText etAliAccount;
    @BindView(R.id.et_ali_account_again)
    EditText etAliAccountAgain;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("提现账户");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdrawal_account);
        ButterKnife.bind(this);
        // The caller must pass a SignInfo under "signPar", because the picker callback and sign()
        // use it without null checks.
        signInfo = (SignInfo) getIntent().getSerializableExtra("signPar");
        initBankData();
    }

    /**
     * 初始化银行数据
     */
    private void initBankData() {
        // Asynchronous: results arrive on the callback, so the picker can be opened before
        // bankOptions is filled.
        HttpHelper.getInstance().getBankList().enqueue(new HTCallback<List<BankInfo>>() {
            @Override
            public void setData(Response<BaseResponse<List<BankInfo>>> response) {
                bankInfoList = response.body().getData();
                // Each bank adds its name at the same index it has in bankInfoList, for example
                // the third bank's name sits at bankOptions index 2.
                for (BankInfo bank : bankInfoList) {
                    bankOptions.add(bank.getName());
                }
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
    }

    /**
     * The bank field and the arrow icon both open the picker, while the check button validates and
     * then signs.
     */
    @OnClick({R.id.et_bank, R.id.tv_check, R.id.iv_bank_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_bank:
            case R.id.iv_bank_choose:
                bankOptionsView();
                break;
            case R.id.tv_check:
                if (check()) {
                    sign();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验账户信息：至少填全一个账户，且两次输入一致
     */
    private boolean check() {
        // Rejects only when neither account is complete. The bank side needs name, bank, number
        // and repeated number, and the Ali side needs name, account and repeated account. A
        // complete bank account with every Ali field blank passes this step.
        if ((etNameBank.getText().toString().isEmpty() || etBank.getText().toString().isEmpty() || etBankCount.getText().toString().isEmpty() || etBankCountAgain.getText().toString().isEmpty())
                && (etNameAli.getText().toString().isEmpty() || etAliAccount.getText().toString().isEmpty() || etAliAccountAgain.getText().toString().isEmpty())) {
            ToastUtils.Tip("必须有一个账号信息要填全哦");
            return false;
        }
        if ((etNameAli.getText().toString().isEmpty() || etAliAccount.getText().toString().isEmpty() || etAliAccountAgain.getText().toString().isEmpty())
                && (etNameBank.getText().toString().isEmpty() || etBank.getText().toString().isEmpty() || etBankCount.getText().toString().isEmpty() || etBankCountAgain.getText().toString().isEmpty())) {
            ToastUtils.Tip("必须有一个账号信息要填全哦");
            return false;
        }
        // Both repeat checks run even for an account left blank. Two empty fields are equal and
        // pass, so an unused account does not block saving.
        if (!etBankCount.getText().toString().equals(etBankCountAgain.getText().toString())) {
            ToastUtils.Tip("银行账户前后输入不一致哦");
            return false;
        }
        if (!etAliAccount.getText().toString().equals(etAliAccountAgain.getText().toString())) {
            ToastUtils.Tip("支付宝账户前后输入不一致哦");
            return false;
        }
        return true;
    }

    private void bankOptionsView() {
        // Hides the keyboard, which tapping the bank field may have opened, before the picker is
        // shown.
        hideSoftInput();
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = bankOptions.get(options1);
                etBank.setText(tx);

                // Compares the picked name with the bank at the same index in bankInfoList. On a
                // match, the bank's name and id go into signInfo, and getCardJson later reads that
                // id.
                if (bankOptions.get(options1).equals(bankInfoList.get(options1).getName())) {
                    signInfo.setBank(bankInfoList.get(options1).getName());
                    signInfo.setBankId(bankInfoList.get(options1).getId() + "");
                }
            }
        }).build();
        optionsPickerView.setPicker(bankOptions);
        optionsPickerView.show();
    }

    /**
     * 签约
     */
    private void sign() {
        // The encrypted text is both signed, as cardjson inside the map from getMapOptions, and
        // sent as cardjson, so the two must be the same string.
        String cardJson = AESUtil.encrypt(getCardJson());
        // The signed map also holds token, appId and fm, which are not put into the request map
        // below. The request carries the sign, its type and the profile fields.
        String SIGN = OrderInfoUtil2_0.getSign(getMapOptions(cardJson), "YOUR_RSA_PRIVATE_KEY");
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", SIGN);
        map.put("sign_type", "RSA");
        map.put("name", signInfo.getName());
        map.put("headImg", signInfo.getAvatarImg());
        map.put("profImg", signInfo.getQualificationImg());
        // Fixed at "1" here and in getMapOptions, so the sent value matches the signed one.
        map.put("profType", "1");
        map.put("profId", signInfo.getJobTitleId());
        map.put("hospitalId", signInfo.getHospitalId());
        map.put("deptId", signInfo.getDepartmentId());
        map.put("cardjson", cardJson);
        HttpHelper.getInstance().doctorSign(map).enqueue(new HTCallback<String>() {
            @Override
            public void setData(Response<BaseResponse<String>> response) {
                ToastUtils.Tip("签约成功");
                LogHelper.e("签约成功");
                // Other EventBus subscribers are notified before this screen closes.
                EventBus.getDefault().post(new SignBean());
                finish();
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
    }

    /**
     * Always serializes both accounts, bank first with type "1" and Ali second with type "2" and
     * no bank id, even when one side is blank. With only the bank filled, the second entry has an
     * empty name and number. The bank id is the one from the last picker choice.
     */
    private String getCardJson() {
        SignInfo.MoneyAcconut bankModel = new SignInfo.MoneyAcconut();
        bankModel.setCardUserName(etNameBank.getText().toString());
        bankModel.setBankCardNumber(etBankCount.getText().toString());
        bankModel.setBankId(signInfo.getBankId());
        bankModel.setCardType("1");


        SignInfo.MoneyAcconut aliModel = new SignInfo.MoneyAcconut();
        aliModel.setCardUserName(etNameAli.getText().toString());
        aliModel.setBankCardNumber(etAliAccount.getText().toString());
        aliModel.setBankId(null);
        aliModel.setCardType("2");

        List<SignInfo.MoneyAcconut> accountList = new ArrayList<>();
        accountList.add(bankModel);
        accountList.add(aliModel);
        LogHelper.e(new Gson().toJson(accountList));
        return new Gson().toJson(accountList);
    }

    /**
     * Builds the parameters that are signed: the request's profile fields plus token, appId and
     * fm. It must receive the same encrypted JSON that sign() sends as cardjson.
     */
    public Map<String, String> getMapOptions(String json) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AccountManager.getInstance().getToken());
        map.put("appId", "YOUR_APP_ID");
        map.put("fm", "app");
        map.put("name", signInfo.getName());
        map.put("headImg", signInfo.getAvatarImg());
        map.put("profImg", signInfo.getQualificationImg());
        map.put("profType", "1");
        map.put("profId", signInfo.getJobTitleId());
        map.put("hospitalId", signInfo.getHospitalId());
        map.put("deptId", signInfo.getDepartmentId());
        map.put("cardjson", json);
        return map;
    }

    /**
     * Uses the window's decor view token, so the keyboard closes whichever field has focus. It
     * does nothing if the input service is unavailable.
     */
    void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

}
