/*
 * Shows one device report as a web page inside a bridge-enabled WebView, and lets that page close
 * the screen. onCreate reads the report id from the launching intent and binds the view.
 * initWebView then sets up the WebView, loads the page with the id as a query parameter, and
 * registers a "jumpToBack" handler that scripts can call. The back key steps through the page
 * history before leaving.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.JumpBean;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

public class ChinaDeviceReportDetailsActivity extends BaseActivity {
    @BindView(R.id.wv)
    BridgeWebView wv;
    private String reportDetailUrl = "https://api.report-host.example/weixin/jkbao/reportNative.html";
    private String rid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up wv in it, and initWebView
        // uses that bound field.
        setContentView(R.layout.activity_china_device_report_details);
        rid = getIntent().getStringExtra("chinaDeviceReportRid");
        ButterKnife.bind(this);
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = wv.getSettings();//获得设置对象；
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wv.loadUrl(reportDetailUrl + "?rid=" + rid);

        wv.registerHandler("jumpToBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's callback gets an empty reply before the data is examined, so it is
                // answered whether or not the screen closes.
                function.onCallBack("");
                System.out.println(data);
                JumpBean jumpBean = new Gson().fromJson(data, JumpBean.class);
                if (jumpBean != null) {
                    if (jumpBean != null && !TextUtils.isEmpty(jumpBean.getCode())) {
                        // Only a payload whose code is exactly "back" finishes the activity; other
                        // or empty codes are ignored.
                        if (jumpBean.getCode().equals("back")) {
                            finish();
                        }
                    }
                }
            }
        });

    }

    //当返回健是返回当前webView的历史
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while page history remains;
        // with none, the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack()) {
            wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
