/*
 * Shows a trend chart for one record id, drawn by a web page inside a WebView, with a month label
 * the user can step backward and forward. The POSITION argument picks the measurement kind, which
 * selects both the page URL and the JavaScript function to call. Each first load or arrow tap sets
 * up the WebView again and reloads the page. When the page finishes loading, loadData sends the
 * id, the shown month, the login token and some fixed fields to the page's function as JSON.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.CommonTrend;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.DateUtils;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.google.gson.Gson;

public class RecordTrendFragment extends BaseFragment {


    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    String id;
    /**
     * position is the month offset passed to DateUtils.getYM. It starts at 0 and changes by 1 on
     * each arrow tap.
     */
    int type, position = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_recoder_trend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument named POSITION holds the measurement kind used by both switches below.
        // Values other than 1, 2, 4 and 5 load no page and send no data.
        type = getArguments().getInt("POSITION");
        id = getArguments().getString("ID");
        // loadData later reads this label text back as the date it sends to the page, so the label
        // must be set before the page finishes loading.
        tvTime.setText(DateUtils.getYM(position));
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = wv.getSettings();
        // 设置是否允许WebView使用放大、缩小控制，true为使用，false为禁用；
        webSettings.setSupportZoom(true);
        // 设置是否显示缩放按钮，只在setSupportZoom()为true时生效；
        webSettings.setBuiltInZoomControls(true);
        // 该属性设置当一个页面加载时WebView中的缓存使用情况
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置是否支持JavaScript
        webSettings.setJavaScriptEnabled(true);

        wv.setWebViewClient(new WebViewClient() {
            // 覆盖shouldOverrideUrlLoading 方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Followed links are loaded in this same WebView instead of an outside browser.
                view.loadUrl(url);
                // 不覆盖就返回 false
                return true;
            }
        });

        // WebView加载web资源内容
        switch (type) {
            case 1://血压
                wv.loadUrl(HttpHelper.baseUrl + "historyAndTrend/html/trend/blood.html");
                break;
            case 2://血糖
                wv.loadUrl(HttpHelper.baseUrl + "historyAndTrend/html/trend/sugar.html");
                break;
            case 4://血氧
                wv.loadUrl(HttpHelper.baseUrl + "historyAndTrend/html/trend/oxygen.html");
                break;
            case 5://心率
                wv.loadUrl(HttpHelper.baseUrl + "historyAndTrend/html/trend/heartRate.html");
                break;
        }

        // The onPageFinished below calls loadData, so the page's JavaScript functions are invoked
        // only after the trend page has loaded.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadData();
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                position--;
                tvTime.setText(DateUtils.getYM(position));
                // Stepping the month reloads the whole trend page, and the new month reaches it
                // through onPageFinished and loadData.
                initWebView();
                break;
            case R.id.iv_right:
                position++;
                tvTime.setText(DateUtils.getYM(position));
                initWebView();
                break;
        }
    }

    public void loadData() {
        CommonTrend trend = new CommonTrend();
        trend.setType(type);
        // id must be a numeric string, because Integer.parseInt throws NumberFormatException for
        // null or non-numeric text.
        trend.setId(Integer.parseInt(id));
        trend.setDate(tvTime.getText().toString().trim());
        trend.setToken(AccountManager.getInstance().getToken());
        trend.setFm("web");
        trend.setAppId("YOUR_APP_ID");

        Gson gson = new Gson();
        // The JSON text is inserted directly into the javascript: URL as the function's argument.
        // For example, type 2 loads sugar.html and then calls getsugarTrend with the serialized
        // object.
        String data = gson.toJson(trend);
        switch (type) {
            case 1://血压
                wv.loadUrl("javascript:getBlood(" + data + ")");
                break;
            case 2://血糖
                wv.loadUrl("javascript:getsugarTrend(" + data + ")");
                break;
            case 4://血氧
                wv.loadUrl("javascript:getOxygenTrend(" + data + ")");
                break;
            case 5://心率
                wv.loadUrl("javascript:getHeartTrend(" + data + ")");
                break;
        }
    }

}
