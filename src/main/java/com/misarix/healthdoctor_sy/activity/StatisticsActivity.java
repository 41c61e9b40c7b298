/*
 * Work-statistics screen that shows a web page in a WebView and offers a shareable business card
 * in a bottom popup. onCreate binds views and loads the page, then inflates the card view once,
 * and only after that fires two requests whose callbacks fill the card's text and portrait.
 * initPopWindowView therefore has to run before initData. The title bar's right button reveals the
 * phone-visibility switch and shows the same card view each time, and toggling the switch swaps
 * the phone number for a mask and back.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.Account;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.SignTotal;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ImageUtils;
import com.misarix.healthdoctor_sy.utils.PopWindowUtils;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;

import retrofit2.Response;

public class StatisticsActivity extends BaseUiActivity {

    @BindView(R.id.webView)
    WebView webView;


    /**
     * These views belong to the inflated share card, not to the activity layout, and are looked up
     * in initPopWindowView.
     */
    private  AppCompatImageView imUser;
    private AppCompatTextView tvPhone;
    private AppCompatTextView tvSignTotal;
    private AppCompatTextView tvSevTotal;
    private AppCompatTextView tvName;
    private AppCompatTextView tvTitle;
    private AppCompatTextView tvWorkStation;
    private View viewShare;
    private RelativeLayout rlShareComment;
    /**
     * Reassigned each time showPopWin runs; every new popup wraps the same viewShare.
     */
    private PopupWindow popWinShare;

    private SwitchButton switchButton;
    private AppCompatTextView tvIsShow;


    private String path = Environment.getExternalStorageDirectory() + "/shot_share";

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("工作统计");
    }

    /**
     * Calls the base setup first, then relabels the right button as the card-share action in the
     * accent color.
     */
    @Override
    public void setTvRight(TextView tvRight) {
        super.setTvRight(tvRight);
        tvRight.setText("分享名片");
        tvRight.setTextColor(ContextCompat.getColor(this, R.color._699cfd));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        ButterKnife.bind(this);
        initView();
        initPopWindowView();
        initData();
    }

    /**
     * The two requests are independent and may finish in either order, because each writes only
     * its own card fields. A failure just shows a toast and leaves those fields as inflated.
     */
    private void initData() {
        HttpHelper.getInstance().getSignTotal().enqueue(new HTCallback<SignTotal>() {
            @Override
            public void setData(Response<BaseResponse<SignTotal>> response) {
                // The two totals from the response fill the card's signed-user and service
                // counters.
                SignTotal signTotal = response.body().getData();
                tvSignTotal.setText(signTotal.getUsernum());
                tvSevTotal.setText(signTotal.getSernum());
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });

        HttpHelper.getInstance().getDoctorInfo().enqueue(new HTCallback<Account>() {
            @Override
            public void setData(Response<BaseResponse<Account>> response) {
                Account account = response.body().getData();
                tvName.setText(account.getName());
                tvPhone.setText(account.getPhoneNumber());
                tvTitle.setText(account.getProf());
                tvWorkStation.setText("工作单位：" + account.getHospitalName());

                // The newer head image is used when it is non-empty; otherwise the older headImg
                // value is loaded as the round portrait.
                if (!TextUtils.isEmpty( (account.getNewHeadImg()))){
                    ImageUtils.getInstance().loadPortraitRound(StatisticsActivity.this, account.getNewHeadImg(), imUser);
                }else {
                    ImageUtils.getInstance().loadPortraitRound(StatisticsActivity.this, account.getHeadImg(), imUser);
                }
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });

    }


    /**
     * Inflated once with no parent, and every later show reuses this view. State such as the
     * switch position and the masked phone therefore carries over between popups.
     */
    private void initPopWindowView() {
        viewShare = View.inflate(this, R.layout.popwin_share, null);
        imUser = ButterKnife.findById(viewShare, R.id.im_user);
        tvName = ButterKnife.findById(viewShare, R.id.tv_name);
        tvTitle = ButterKnife.findById(viewShare, R.id.tv_title);
        tvSignTotal = ButterKnife.findById(viewShare, R.id.tv_sign_total);
        tvSevTotal = ButterKnife.findById(viewShare, R.id.tv_sev_total);
        tvWorkStation = ButterKnife.findById(viewShare, R.id.tv_work_station);
        tvPhone = ButterKnife.findById(viewShare, R.id.tv_phone);
        rlShareComment = ButterKnife.findById(viewShare, R.id.rl_share_comment);

        switchButton = ButterKnife.findById(viewShare, R.id.switchButton);
        tvIsShow = ButterKnife.findById(viewShare, R.id.tv_is_show);

        // Unchecked masks the phone with asterisks and labels it hidden. Checked restores the
        // number from the stored account, not from the last getDoctorInfo response, and labels it
        // shown.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    tvPhone.setText("***********");
                    tvIsShow.setText("隐藏");
                }else  {
                    tvPhone.setText(AccountManager.getInstance().getAccount().getPhoneNumber());
                    tvIsShow.setText("显示");
                }
            }
        });


        LinearLayout llWechat = ButterKnife.findById(viewShare, R.id.ll_wechat);
        LinearLayout llFriendsCircle = ButterKnife.findById(viewShare, R.id.ll_friends_circle);
        LinearLayout llWechatCollection = ButterKnife.findById(viewShare, R.id.ll_wechat_collection);
        LinearLayout llQQ = ButterKnife.findById(viewShare, R.id.ll_qq);
        LinearLayout llQQZon = ButterKnife.findById(viewShare, R.id.ll_qq_zon);
        LinearLayout llWeibo = ButterKnife.findById(viewShare, R.id.ll_weibo);

        TextView tvCancel = ButterKnife.findById(viewShare, R.id.tv_cancel);


    }

    /**
     * JavaScript is enabled for the statistics page, and the login token is sent as the token
     * query parameter of the page URL.
     */
    private void initView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        String  url = HttpHelper.baseUrl+"statistics/index.html?appId=YOUR_APP_ID&token="+AccountManager.getInstance().getToken();

        webView.loadUrl(url);
    }


    /**
     * Only the right title button is bound. The switch and its label are made visible before the
     * popup opens, so the visibility toggle appears on every shown card.
     */
    @OnClick({R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right://分享
                switchButton.setVisibility(View.VISIBLE);
                tvIsShow.setVisibility(View.VISIBLE);
                showPopWin();
                break;
        }
    }



    /**
     * PopWindowUtils shows the card at the bottom of the screen at full width. When the popup
     * closes, darkenBackgroud is called with 1f to restore full background opacity.
     */
    private void showPopWin() {
        popWinShare = PopWindowUtils.showPopWindow(this, viewShare, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0);
        popWinShare.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopWindowUtils.darkenBackgroud(StatisticsActivity.this, 1f);
            }
        });
    }



}
