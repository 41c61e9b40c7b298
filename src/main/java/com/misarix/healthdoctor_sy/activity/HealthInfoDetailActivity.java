/*
 * Shows one news or notice item in a WebView that talks to its page through a JavaScript bridge.
 * onCreate reads the item id and source tag from the intent, binds views and enables JavaScript
 * with caching off. Each onResume calls refresh, which sets the title from the tag, reloads the
 * detail page and registers a submitFromWeb handler that answers the page with the token, app id
 * and item id as JSON. Leaving by back key or back icon posts the item id on EventBus before
 * finishing.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.HealthInfo;
import com.misarix.healthdoctor_sy.bean.UserToJs;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class HealthInfoDetailActivity extends BaseUiNetActivity {

    @BindView(R.id.com_ac_layout_webview)
    BridgeWebView comAcLayoutWebview;
    long id;
    private String fromWhere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_info_detail);
        Intent intent = getIntent();
        // An intent without "id" leaves this at 0.
        id = intent.getLongExtra("id", 0);
        // refresh calls equals on this value, so callers must put "from_where" in the intent.
        fromWhere = intent.getStringExtra("from_where");
        // Binding follows setContentView so the WebView exists when the settings below are
        // applied.
        ButterKnife.bind(this);

        WebSettings webSettings = comAcLayoutWebview.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }


    @Override
    public void setTitle(final TextView textView) {
        textView.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void refresh() {
        // Tags other than these two leave the title unchanged.
        if (fromWhere.equals("healthAdapter")) {
            setTitle("健康资讯");
        } else if (fromWhere.equals("noticeAdapter")) {
            setTitle("卫计委公告");
        }

        // The page is loaded again on every resume, and the bridge handler below is registered
        // again each time.
        comAcLayoutWebview.loadUrl(HttpHelper.baseUrl + "newsDetail.html");

        String auth = AccountManager.getInstance().getToken();
        String appid = "YOUR_APP_ID";
        // The id goes to the page as a string, so id 42 is sent as "42".
        UserToJs userToJs = new UserToJs(auth, appid, id + "");
        Gson gson = new Gson();
        final String json = gson.toJson(userToJs);
        // The page asks for its data by calling submitFromWeb; the handler ignores what the page
        // sends and replies with the JSON built above.
        comAcLayoutWebview.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(json);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts the read update before closing; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            changeReadNum();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts a HealthInfo holding only this item's id on the default EventBus.
     */
    private void changeReadNum() {
        HealthInfo healthInfo = new HealthInfo();
        healthInfo.setId(id);
        EventBus.getDefault().post(healthInfo);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Same path as the back key: post the id, then close.
        changeReadNum();
        finish();
    }
}
