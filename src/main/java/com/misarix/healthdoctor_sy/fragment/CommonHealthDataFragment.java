/*
 * Shows one health reading, picked by the POSITION argument, as a chart in a WebView plus a text
 * suggestion, with buttons that open its history and trend screens. onViewCreated reads the
 * arguments, prepares the WebView, starts the request for the reading, and then loads the page for
 * that reading type from HttpHelper.baseUrl. Because the reply and the page load race,
 * transferDataToWeb hands the reading to the page from two places: a delayed call after the reply,
 * and onPageFinished once the page is there. commonHealthData is the state shared between them,
 * and it stays null until a reply carries a reading.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.activity.HealthRecordDetailHistoryActivity;
import com.misarix.healthdoctor_sy.activity.RecordTrendActivity;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.CommonHealthData;
import com.misarix.healthdoctor_sy.bean.Sugartype;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.JavaScriptInterface;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.google.gson.Gson;

import retrofit2.Response;

public class CommonHealthDataFragment extends BaseFragment {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    View empty;
    TextView tv_empty;

    /**
     * Reading type from the POSITION argument: 1, 2, 4 and 5 each choose a page, a label and a
     * JavaScript call.
     */
    int position;
    /**
     * Arrives as a string and is parsed with Long.valueOf for the request, so it must hold a
     * decimal number.
     */
    String id;
    long recordId;

    @BindView(R.id.sl)
    ScrollView sl;
    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;

    /**
     * Null until a reply with a reading arrives; onPageFinished checks it to know whether there is
     * anything to pass.
     */
    CommonHealthData commonHealthData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_common_health_info_data, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    protected WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    };

    private void initWebView() {
        wv.getSettings().setDefaultTextEncodingName("utf-8");
        wv.getSettings().setJavaScriptEnabled(true);// 设置支持javascript
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.setWebChromeClient(chromeClient);
        // Every link is handled here and true is returned. URLs under HttpHelper.baseUrl load in
        // this WebView, any other URL goes to an ACTION_VIEW intent, and a link no app can open is
        // dropped quietly.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith(HttpHelper.baseUrl)) {
                    view.loadUrl(url);
                } else if (url != null) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // no application can open this link
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A reading that arrived before the page defined its functions is passed now.
                if (commonHealthData != null)
                    transferDataToWeb(position);
            }
        });
        JavaScriptInterface jsi = new JavaScriptInterface();
        // Exposes the interface object to page scripts under the name wyy.
        wv.addJavascriptInterface(jsi, "wyy");
    }


    /**
     * Passes the reading by loading a javascript: URL that calls a function defined by the page,
     * and does nothing when wv is null. For a systolic value of 120 and a diastolic value of 80,
     * case 1 loads javascript:show(120,80).
     */
    private void transferDataToWeb(int position) {

        if (wv != null) {
            switch (position) {
                case 1:
                    wv.loadUrl("javascript:show(" + commonHealthData.getSystolicPressure() + "," + commonHealthData.getDiastolicPressure()
                            + ")");
                    break;
                case 2:
                    // The sugar reading goes as a JSON object that Gson builds from a Sugartype
                    // holding the type and the value turned into a string, so the page receives an
                    // object literal rather than two numbers.
                    Sugartype sugartype = new Sugartype();
                    sugartype.setType(commonHealthData.getBloodSugarType());
                    sugartype.setValue("" + commonHealthData.getBloodSugar());
                    Gson gson = new Gson();

                    String sugartypeJson = gson.toJson(sugartype);
                    wv.loadUrl("javascript:getsugar(" + sugartypeJson + ")");
                    break;
                case 3:

                    break;
                case 4:
                    wv.loadUrl("javascript:showOxy(" + commonHealthData.getBo() + ")");
                    break;
                case 5:
                    wv.loadUrl("javascript:showShape(" + commonHealthData.getEcg() + ")");
                    break;
            }
        }


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the arguments before initWebView and initData, since the request and the page
        // choice both depend on position, id and recordId.
        Bundle bd = getArguments();
        position = bd.getInt("POSITION");
        recordId = bd.getLong("RECORDID");
        id = bd.getString("ID");
        empty = view.findViewById(R.id.rl_empty);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        tv_empty.setText("还没有数据哦 请去体检");
        initWebView();
        // The request starts before any page is loaded, which is why the reply may arrive before
        // the page functions exist.
        initData();
        // The page, label and icon chosen here must match the JavaScript function that
        // transferDataToWeb calls for the same position.
        switch (position) {
            case 1:
                tvName.setText("当前血压值");
                ivIcon.setImageResource(R.mipmap.commom_icon_pressure_bight_n);
                wv.loadUrl(HttpHelper.baseUrl + "historyAndTrend/html/bloodPressure.html");
                break;
            case 2:
                tvName.setText("当前血糖值");
                ivIcon.setImageResource(R.mipmap.common_icon_glyx_bight_n);

                wv.loadUrl(HttpHelper.baseUrl + "historyAndTrend/html/sugar.html");
                break;
            case 3:

                break;
            case 4:
                tvName.setText("当前血氧值");
                ivIcon.setImageResource(R.mipmap.common_icon_oxygen_bight_n);
                wv.loadUrl(HttpHelper.baseUrl + "historyAndTrend/html/bloodoxygen.html");
                break;
            case 5:
                tvName.setText("当前心率值");
                ivIcon.setImageResource(R.mipmap.common_icon_ecg_bight_n);
                wv.loadUrl(HttpHelper.baseUrl + "historyAndTrend/html/heartRate.html");
                break;
        }

    }

    @OnClick({R.id.ll_history, R.id.ll_trend})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_history:
                intent = new Intent(getActivity(), HealthRecordDetailHistoryActivity.class);
                intent.putExtra("POSITION", position);
                intent.putExtra("IS_RIGHT", false);
                intent.putExtra("ID", id);
                startActivity(intent);
                break;
            case R.id.ll_trend:
                intent = new Intent(getActivity(), RecordTrendActivity.class);
                intent.putExtra("POSITION", position);
                intent.putExtra("ID", id);
                startActivity(intent);
                break;
        }
    }

    public void initData() {
        // Long.valueOf throws NumberFormatException if id is null or not a number.
        HttpHelper.getInstance().getHealthRecode(Long.valueOf(id), recordId, position).enqueue(new HTCallback<CommonHealthData>() {
            @Override
            public void setData(Response<BaseResponse<CommonHealthData>> response) {
                commonHealthData = response.body().getData();
                // A reply without the reading shows the empty view, as a failure does.
                if (commonHealthData == null) {
                    empty.setVisibility(View.VISIBLE);
                    sl.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    return;
                }
                // The suggestion text is set right away; the chart waits for drawpicture.
                tvSuggestion.setText(commonHealthData.getHealthSuggest());
                drawpicture(position);
                empty.setVisibility(View.GONE);
                sl.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void setErrorMessage(String errorMsg) {
                ToastUtils.Tip(errorMsg);
                empty.setVisibility(View.VISIBLE);
                sl.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            }
        });
    }

    // Waits for the page to load before passing the data to it
    private void drawpicture(final int type) {
        // The delay is a fixed 1000 ms after the reply arrives. If the page needs longer than
        // that, the javascript: call finds no function to run, and onPageFinished passes the
        // reading once the page is there.
        new Handler().postDelayed(new Runnable() {
            // The new Handler posts to the looper of the thread that calls drawpicture. run passes
            // the field position rather than type; both hold the same value when called from
            // initData.
            @Override
            public void run() {
                transferDataToWeb(position);
            }
        }, 1000);


    }

}
