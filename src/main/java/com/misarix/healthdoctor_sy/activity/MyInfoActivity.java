/*
 * Shows the signed-in doctor's profile and lets the user change sex and birthday on this screen,
 * or open other screens to edit address, specialty and introduction. onResume fills the labels
 * from the account held by AccountManager. A row tap opens a bottom popup, a date picker or
 * another activity. A sex or birthday pick updates its label at once and calls modifyUserInfo.
 * That method sends the single changed field to the server and, only on success, writes it into
 * the cached account and saves the account to SharedPreferenceHelper.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.Account;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.PopWindowUtils;
import com.misarix.healthdoctor_sy.utils.SharedPreferenceHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;

import retrofit2.Response;

public class MyInfoActivity extends BaseUiActivity{

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_good_at)
    TextView tvGoodAt;
    @BindView(R.id.tv_self_introduction)
    TextView tvSelfIntroduction;

    /**
     * Popup for choosing sex; set on each sex-row tap, and read by sexPopWindowClick and the sex
     * listener, so it must be assigned before either runs.
     */
    private PopupWindow sexPopupWindow;
    /**
     * Option labels inside the current sex popup; the listener reads their text as the value to
     * send.
     */
    private TextView tvMale,tvFemale,tvCancel;

    @Override
    public void setTitle(TextView tv_title) {
        tv_title.setText("我的资料");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Account bean = AccountManager.getInstance().getAccount();
        if(bean != null){
            tvName.setText(bean.getName()!=null?bean.getName():"");
            tvSex.setText(bean.getSex()!=null?bean.getSex():"");
            tvBirth.setText(bean.getBirthday()!=null?bean.getBirthday():"");
            // The stored open flag decides whether the trimmed number is shown whole or masked by
            // phoneNumHide.
            tvPhone.setText(phoneNumHide(bean.getPhoneNumber().trim(),bean.getPhoneOpen()));
            tvAddress.setText(bean.getRegionName()!=null?bean.getRegionName():"");
            tvGoodAt.setText(bean.getDomain() !=null?bean.getDomain():"");
            tvSelfIntroduction.setText(bean.getDescontent()!=null?bean.getDescontent():"");
        }
    }

    @OnClick({R.id.rl_name, R.id.rl_sex, R.id.rl_birth, R.id.rl_phone_num, R.id.rl_address, R.id.rl_good_at, R.id.rl_self_introduction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on the name row and the phone row are bound but do nothing.
            case R.id.rl_name:
                break;
            case R.id.rl_sex:
                // Showing the popup first is required because sexPopWindowClick sets a dismiss
                // listener on sexPopupWindow and would fail on a null window.
                View sexView = View.inflate(this, R.layout.dialog_sex_select, null);
                sexPopupWindow = PopWindowUtils.showPopWindow(this,sexView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM,15);
                sexPopWindowClick(sexView);
                break;
            case R.id.rl_birth:
                birthOptionsView();
                break;
            case R.id.rl_phone_num:
                break;
            case R.id.rl_address:
                startActivity(new Intent(MyInfoActivity.this, AddressSelectActivity.class));
                break;
            case R.id.rl_good_at:
                // SingleEtActivity gets the current text under "content" and a "from_where" tag
                // that tells it which field it is editing.
                Intent goodAtIntent = new Intent(MyInfoActivity.this,SingleEtActivity.class);
                goodAtIntent.putExtra("content",tvGoodAt.getText().toString());
                goodAtIntent.putExtra("from_where","infoGoodAt");
                startActivity(goodAtIntent);
                break;
            case R.id.rl_self_introduction:
                Intent selfIntent = new Intent(MyInfoActivity.this,SingleEtActivity.class);
                selfIntent.putExtra("content",tvSelfIntroduction.getText().toString());
                selfIntent.putExtra("from_where","infoSelfIntroduction");
                startActivity(selfIntent);
                break;
        }
    }
    /*
     * 选择出生年月
     */
    private void birthOptionsView() {
        // The picker is rebuilt on every tap; a confirmed date is shown and sent to the server in
        // the same format.
        TimePickerView pvTime = new TimePickerView.Builder(MyInfoActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date,View v) {

                // A date of 7 March 1985 becomes "1985-03-07".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                tvBirth.setText(sdf.format(date));
                modifyUserInfo("birthday",sdf.format(date));
            }
        }).build();
        pvTime.setDate(Calendar.getInstance());//弹出前将选中时间设为当前时间
        pvTime.show();
    }

    /*
     *选择性别
     */
    private View.OnClickListener sexPopupWindowListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both options dismiss first, so the dismiss listener restores the background, then
            // show and send the chosen label text; cancel only dismisses.
            switch (v.getId()) {
                case R.id.tv_male:
                    sexPopupWindow.dismiss();
                    tvSex.setText(tvMale.getText());
                    // Appending "" turns the label's CharSequence into the String that
                    // modifyUserInfo needs.
                    modifyUserInfo("sex",tvMale.getText()+"");
                    break;
                case R.id.tv_female:
                    sexPopupWindow.dismiss();
                    tvSex.setText(tvFemale.getText());
                    modifyUserInfo("sex",tvFemale.getText()+"");
                    break;
                case R.id.tv_cancel:
                    sexPopupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Wires the three options of a freshly inflated sex popup to the shared listener. It must run
     * after the popup is shown and assigned.
     */
    private void sexPopWindowClick(View view){
        tvMale = (TextView) view.findViewById(R.id.tv_male);
        tvFemale = (TextView)view.findViewById(R.id.tv_female);
        tvCancel = (TextView)view.findViewById(R.id.tv_cancel);

        tvMale.setOnClickListener(sexPopupWindowListener);
        tvFemale.setOnClickListener(sexPopupWindowListener);
        tvCancel.setOnClickListener(sexPopupWindowListener);

        // Each way the popup closes, by option or otherwise, brings the background alpha back to
        // 1.0.
        sexPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //            恢复屏幕的透明度
                PopWindowUtils.darkenBackgroud(MyInfoActivity.this, (float) 1.0);
            }
        });
    }

    /*
     *请求修改信息
     */
    private void modifyUserInfo(final String key,final String value){
        // The request carries only the one changed key, for example {"sex": <label text>} or
        // {"birthday": "1985-03-07"}.
        TreeMap<String,String> params = new TreeMap<>();
        params.put(key,value);

        HttpHelper.getInstance().modifyUserInfo(params).enqueue(new HTCallback<String>() {
            @Override
            public void setData(Response<BaseResponse<String>> response) {
                ToastUtils.Tip("修改成功");
                // On success only "sex" and "birthday" are copied into the cached account; any
                // other key leaves it unchanged. On failure the label keeps the new value until
                // the next onResume refills it from the unchanged account.
                Account bean = AccountManager.getInstance().getAccount();
                switch (key) {
                    case "sex":
                        bean.setSex(value);
                        break;
                    case "birthday":
                        bean.setBirthday(value);
                }
                // Saves the edited account so the change outlasts this screen.
                SharedPreferenceHelper.getInstance().setAccount(bean);
            }

            @Override
            public void setErrorMessage(String s) {
                ToastUtils.Tip(s);
            }
        });
    }

    /*
     * 检查是否隐藏手机号
     */
    private String phoneNumHide(String phoneNumber, String phoneNumberOpenState) {
        //0隐藏，1不隐藏
        if ("0".equals(phoneNumberOpenState)) {
            // "0" means hidden. The first three digits and digits 8 to 11 are kept, so
            // "13812345678" becomes "138****5678"; the number needs at least 11 characters.
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
        } else {
            return phoneNumber;
        }
    }
}
