/*
 * Shows one announcement as HTML in a WebView. onCreate takes the id from the intent, binds the
 * view, and sets up single-column layout with JavaScript before fetching the announcement. When
 * the response carries data, its content is loaded into the WebView, with network images held back
 * until the page finishes. A failed request only shows a toast.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.ChatNotify;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatNotifyDetailActivity extends BaseUiActivity {
    @BindView(R.id.com_ac_layout_webview)
    WebView comAcLayoutWebview;
    /**
     * Read from the extra "id", or 0 when the extra is absent; 0 is still sent to the server.
     */
    long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_chat_notify_detail);

        id = getIntent().getLongExtra("id", 0);
        // Binding must come before the settings calls below, which use comAcLayoutWebview.
        ButterKnife.bind(this);
        WebSettings webSettings = comAcLayoutWebview.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);

        getDetail(id);
    }

    void getDetail(long id) {
        HttpHelper.getInstance().getChatNotify(id).enqueue(new Callback<BaseResponse<ChatNotify>>() {
            @Override
            public void onResponse(Call<BaseResponse<ChatNotify>> call, Response<BaseResponse<ChatNotify>> response) {
                // A response with no body or no data is ignored, so the page stays blank with no
                // message.
                if (response.body() != null)
                    if (response.body().getData() != null)
                        showInfo(response.body().getData());
            }

            @Override
            public void onFailure(Call<BaseResponse<ChatNotify>> call, Throwable t) {
                // Only network or conversion failures arrive here. Server error statuses come
                // through onResponse.
                ToastUtils.Tip(t.getMessage());
            }
        });
    }

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("公告详情");
    }

    private void showInfo(ChatNotify data) {
        setWebView(data.getContent());
    }

    /**
     * 初始化webview
     */
    private void setWebView(String content) {
        // Blocking network images lets the text render first. onPageFinished lifts the block so
        // the images then load.
        comAcLayoutWebview.getSettings().setBlockNetworkImage(true);
        comAcLayoutWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.setVisibility(View.VISIBLE);
                //加载完毕之后取消阻止网络图片并自动加载图片
                comAcLayoutWebview.getSettings().setBlockNetworkImage(false);
                // Auto image loading is switched on only if it was off, so the images held back so
                // far can load.
                if (!comAcLayoutWebview.getSettings().getLoadsImagesAutomatically()) {
                    comAcLayoutWebview.getSettings().setLoadsImagesAutomatically(true);
                }
            }
        });
        // With a null base URL, relative links and images in the content have nothing to resolve
        // against. The HTML is read as UTF-8.
        comAcLayoutWebview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
