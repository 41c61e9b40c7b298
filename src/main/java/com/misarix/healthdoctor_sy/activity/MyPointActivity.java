/*
 * Hosts a web page for the doctor's points inside a JavaScript bridge view, and lets the page
 * drive native navigation. Each onResume starts a doctor-info request and, without waiting for it,
 * reloads the page and registers two bridge handlers. "submitFromWeb" answers with a JSON token
 * and profile payload, then maps the page's code to an activity or action. "getAddress" answers
 * with the region name and can open address selection. The account field filled by the request is
 * used only when the page asks for doctor verification.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.Account;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.JumpBean;
import com.misarix.healthdoctor_sy.bean.PointToJs;
import com.misarix.healthdoctor_sy.constant.Constant;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import retrofit2.Response;

public class MyPointActivity extends BaseActivity {

    /**
     * Bridge view that loads the points page and carries the handlers registered in initWebView.
     */
    @BindView(R.id.webView)
    BridgeWebView webView;
    private WebSettings settings;
    /**
     * JSON payload built in initWebView and returned to the page on every "submitFromWeb" call.
     */
    private String json;
    /**
     * Latest doctor info from the server; stays null until the first request in onResume succeeds.
     */
    private Account account;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_point);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The response arrives after initWebView has run, so the page may call the bridge before
        // account is set.
        HttpHelper.getInstance().getDoctorInfo().enqueue(new HTCallback<Account>() {
            @Override
            public void setData(Response<BaseResponse<Account>> response) {
                account = response.body().getData();
                // Refreshes the shared cached account with the server copy.
                AccountManager.getInstance().saveAccount(account);
            }

            @Override
            public void setErrorMessage(String s) {
                ToastUtils.Tip(s);
            }
        });
        // Runs on every resume, so the page reloads and the handlers are registered again each
        // time.
        initWebView();
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        settings = webView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(HttpHelper.baseUrl+"myPoints/index.html");

        // The payload takes its name and head image from the cached account as it is when this
        // runs, not from the request just started.
        PointToJs pointToJs = new PointToJs(AccountManager.getInstance().getToken(),"APP_KEY_PLACEHOLDER",AccountManager.getInstance().getAccount().getName(),AccountManager.getInstance().getAccount().getHeadImg());
        json = new Gson().toJson(pointToJs);
        webView.registerHandler("submitFromWeb", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The page gets the payload back before its data is parsed, even when no action
                // follows.
                function.onCallBack(json);
                JumpBean bean = new Gson().fromJson(data, JumpBean.class);
                // A missing or empty code does nothing. Unknown codes fall through the switch with
                // no effect.
                if (bean != null && !TextUtils.isEmpty(bean.getCode())) {
                    switch (bean.getCode()) {
                        case "close" :
                            finish();
                            break;
                        case "doctRegister":
                            Intent intent = new Intent(MyPointActivity.this,RegisterActivity.class);
                            startActivity(intent);
                            break;
                        case "doctVerify":
                            // Verification depends on the fetched account. With no account yet, or
                            // an atte value other than 0, 1 or 2, nothing happens.
                            if (account!=null){
                                switch (account.getAtte()){
                                    // atte 0 opens platform sign-up, 1 shows an "under review,
                                    // please wait" toast, and 2 opens the certification screen.
                                    case 0:
                                        Intent signIntent = new Intent(MyPointActivity.this,DoctorSignPlatformActivity.class);
                                        startActivity(signIntent);
                                        break;
                                    case 1:
                                        ToastUtils.Tip("审核中,请耐心等待");
                                        break;
                                    case 2:
                                        Intent certificationIntent = new Intent(MyPointActivity.this,MyCertificationActivity.class);
                                        startActivity(certificationIntent);
                                        break;
                                }
                            }
                            break;
                        case "doctChange":
                            Intent myInfoIntent = new Intent(MyPointActivity.this,MyInfoActivity.class);
                            startActivity(myInfoIntent);
                            break;
                        case "doctLogin":
                            // The login screen opens only when the user is not already logged in.
                            if(!AccountManager.getInstance().isLogin()){
                                Intent loginIntent = new Intent(MyPointActivity.this,LoginActivity.class);
                                startActivity(loginIntent);
                            }
                            break;
                        case "doctInquiry":
                            Intent inquiryIntent = new Intent(MyPointActivity.this,MainActivity.class);
                            // MainActivity is told to open the tab at index 2.
                            inquiryIntent.putExtra(Constant.CURRENT_ITEM,2);
                            startActivity(inquiryIntent);
                            break;
                        case "doctHealthReback":
                            Intent healthManagementIntent = new Intent(MyPointActivity.this,HealthManagement2Activity.class);
                            // HealthManagement2Activity is opened with the "unResolved" source
                            // tag.
                            healthManagementIntent.putExtra("from_where","unResolved");
                            startActivity(healthManagementIntent);
                            break;
                        case "doctShareNews":
                            Intent healthInfoIntent = new Intent(MyPointActivity.this,HealthInfoActivity.class);
                            startActivity(healthInfoIntent);
                            break;
                        case "doctShareWjw":
                            Intent noticeIntent = new Intent(MyPointActivity.this,NoticeActivity.class);
                            startActivity(noticeIntent);
                            break;
                        case "doctFeedBack":
                            Intent suggestIntent = new Intent(MyPointActivity.this,SuggestActivity.class);
                            startActivity(suggestIntent);
                            break;
                    }
                }
            }
        });

        //获取省市
        webView.registerHandler("getAddress", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Gson turns the region name into a JSON string, so a name like Chengdu is sent
                // with quotes and a null name is sent as null.
                function.onCallBack(new Gson().toJson(AccountManager.getInstance().getAccount().getRegionName()));
                JumpBean bean = new Gson().fromJson(data, JumpBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getCode())) {
                    switch (bean.getCode()) {
                        // "changeAddr" is the only code acted on here.
                        case "changeAddr":
                            startActivity(new Intent(MyPointActivity.this, AddressSelectActivity.class));
                            break;
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back goes to the previous page while the web view has history. On the first page it
        // falls through to normal activity handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            //如果不做任何处理，浏览网页，点击系统“Back”键，整个Browser会调用finish()而结束自身
            //如果希望浏览的网页回退而不是退出浏览器，需要在当前Activity中处理并消费掉该Back事件
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
