/*
 * Shows a follow-up page in a WebView in one of two modes, chosen by the "TYPE" extra. With TYPE 1
 * it loads the follow-up detail page and shows the submit button and a right title action that
 * opens SuifangRecordListActivity for ACCOUNT_ID. Any other TYPE loads the evaluation page for the
 * "ID" extra with the account token, and hides both controls. The page can call into Java through
 * the "$App" object to close the screen or send the follow-up message, and the submit button sends
 * the same message. onCreate reads the intent fields before initWeb(), which uses type and id to
 * pick the URL.
 */
package com.misarix.healthdoctor_sy.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.EaseSendMessageUtils;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

public class SuifangWebViewActivity extends BaseUiActivity{

    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    public void setTitle(TextView title) {
        title.setText("随访");
    }

    private WebSettings settings;
    /**
     * Applies settings and back-key handling, then loads the page; it runs last in onCreate, after
     * the WebViewClient and bridge are set, so the first load already uses them.
     */
    private void initWeb() {
        settings = web.getSettings();
        settings.setAllowContentAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);// 设置是否支持缩放
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);//设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        web.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // The back key first steps back through the WebView's history; only when there is
                // no history is false returned, leaving the key to the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {// 是否是按下事件
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (web.canGoBack()) {// html能否后退
                            web.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        if(type==1){
            web.loadUrl(HttpHelper.baseUrl + "suifang/index.html#/flupDetail");
        }else{
            // With id 42 the URL ends in "flupUnEvaluate?userType=2&token=<token>&id=42", the
            // token being read from AccountManager at load time.
            web.loadUrl(HttpHelper.baseUrl + "suifang/index.html#/flupUnEvaluate?userType=2&token=" + AccountManager.getInstance().getToken()+"&id="+id);
        }


    }

    String toChatUsername;

    @Override
    public void setTvRight(TextView tvRight) {
        super.setTvRight(tvRight);
        tvRight.setText("随访记录");
        tvRight.setTextColor(getResources().getColor(R.color.indicator_blue));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SuifangWebViewActivity.this,SuifangRecordListActivity.class);
                // account_id is only set in TYPE 1 mode, the only mode where this action is
                // visible; otherwise it stays 0.
                intent.putExtra("ID",account_id);
                startActivity(intent);
            }
        });


    }

    int account_id;
    int type,id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_suifang_web);
        ButterKnife.bind(this);

        // A missing TYPE reads as 0 and so takes the non-1 branch.
        type = getIntent().getIntExtra("TYPE",0);

        if(type!=1){
            id = getIntent().getIntExtra("ID",0);
            tvSubmit.setVisibility(View.GONE);
            mTitleRight.setVisibility(View.GONE);
            mTitleTx.setText("随访记录");
        }else{
            account_id = getIntent().getIntExtra("ACCOUNT_ID",0);
            toChatUsername = getIntent().getStringExtra("DATA");
            tvSubmit.setVisibility(View.VISIBLE);
            mTitleRight.setVisibility(View.VISIBLE);
            mTitleTx.setText("随访");
        }



        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links under HttpHelper.baseUrl stay in this WebView. Any other URL is handed to
                // an external app via ACTION_VIEW, and because true is returned either way, the
                // WebView never loads it itself.
                if (url != null && url.startsWith(HttpHelper.baseUrl)) {
                    view.loadUrl(url);
                    return true;
                }
                if (url != null) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // no application can handle this link
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Posting runs the call after the current callback returns; it asks the page to
                // run callJsFunction('soloname').
                web.post(new Runnable() {
                    @Override
                    public void run() {
                        web.loadUrl("javascript:callJsFunction('soloname')");
                    }
                });
            }
        });
        // toChatUsername must already be read from the intent at this point; in non-1 mode it
        // stays null.
        web.addJavascriptInterface(new JsJavaBridge(this, web, toChatUsername), "$App");

        initWeb();
    }

    public class JsJavaBridge {

        private Activity activity;
        private WebView webView;
        private String id;

        public JsJavaBridge(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        public JsJavaBridge(Activity activity, WebView webView, String id) {
            this.activity = activity;
            this.webView = webView;
            this.id = id;
        }

        @JavascriptInterface
        public void onFinishActivity() {
            activity.finish();
        }

        @JavascriptInterface
        public void showToast(String a){
            // Sends the follow-up message to the activity's toChatUsername, then closes the
            // screen.
            EaseSendMessageUtils.sendSuifangMessage(activity,toChatUsername);
            activity.finish();

        }




    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Uses the same send-and-close path as the bridge's showToast, with a success toast added.
        EaseSendMessageUtils.sendSuifangMessage(this,toChatUsername);
        ToastUtils.Tip("发送成功");
        finish();
    }
}
