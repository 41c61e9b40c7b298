/*
 * Shows one body-composition record fetched from the server. onViewCreated reads the record's ids
 * from the fragment arguments and calls initData, which requests the record. The reply either
 * switches to the empty placeholder or stores it in bodyComposition and calls initView. initView
 * uses showAndHide to pick the layout sections for the record type, fills the text views from the
 * record's fat, BMI, temperature and waist/hip parts, then loads a chart page into a WebView. When
 * that page finishes loading, the record's yearly fat data is passed to the page's getFat
 * function.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.BodyComposition;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class BodyCompositionFragment extends BaseFragment {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_left_bottom)
    TextView tvLeftBottom;
    @BindView(R.id.tv_right_bottom)
    TextView tvRightBottom;
    @BindView(R.id.tv_body_bottom)
    TextView tvBodyBottom;
    @BindView(R.id.tv_body_fat_value_e3)
    TextView tvBodyFatValueE3;
    @BindView(R.id.tv_body_fat_reference_value_e3)
    TextView tvBodyFatReferenceValueE3;
    @BindView(R.id.tv_metabolism_value_e3)
    TextView tvMetabolismValueE3;
    @BindView(R.id.tv_metabolism_reference_value_e3)
    TextView tvMetabolismReferenceValueE3;
    @BindView(R.id.tv_body_quality_e3)
    TextView tvBodyQualityE3;
    @BindView(R.id.tv_body_shape_e3)
    TextView tvBodyShapeE3;
    @BindView(R.id.tv_body_fat_percentage)
    TextView tvBodyFatPercentage;
    @BindView(R.id.tv_body_fat_mass)
    TextView tvBodyFatMass;
    @BindView(R.id.tv_muscle_mass)
    TextView tvMuscleMass;
    @BindView(R.id.tv_body_water_rate)
    TextView tvBodyWaterRate;
    @BindView(R.id.tv_internal_fat_grade)
    TextView tvInternalFatGrade;
    @BindView(R.id.tv_adjust_weight)
    TextView tvAdjustWeight;
    @BindView(R.id.tv_adjust_fat)
    TextView tvAdjustFat;
    @BindView(R.id.tv_adjust_muscle)
    TextView tvAdjustMuscle;
    @BindView(R.id.tv_perfect_weight)
    TextView tvPerfectWeight;
    @BindView(R.id.tv_weight_e3)
    TextView tvWeightE3;
    @BindView(R.id.tv_height_e3)
    TextView tvHeightE3;
    @BindView(R.id.tv_shape_assess)
    TextView tvShapeAssess;
    @BindView(R.id.tv_shape_assess_e3)
    TextView tvShapeAssessE3;
    @BindView(R.id.tv_temperature_assess)
    TextView tvTemperatureAssess;
    @BindView(R.id.tv_reference_value_of_body_temperature)
    TextView tvReferenceValueOfBodyTemperature;
    @BindView(R.id.tv_measure_temperature)
    TextView tvMeasureTemperature;
    @BindView(R.id.tv_waist_e3)
    TextView tvWaistE3;
    @BindView(R.id.tv_hipline_e3)
    TextView tvHiplineE3;
    @BindView(R.id.tv_health_advice)
    TextView tvHealthAdvice;
    @BindView(R.id.ll_health_advice)
    LinearLayout llHealthAdvice;
    /**
     * Chart page for the yearly body fat rate; its data is injected by script after each load, not
     * fetched by the page from this fragment.
     */
    @BindView(R.id.web_annual_fat_rate)
    WebView webAnnualFatRate;
    @BindView(R.id.tv_fat_content)
    TextView tvFatContent;
    @BindView(R.id.tv_metabolism_value)
    TextView tvMetabolismValue;
    @BindView(R.id.tv_metabolism_reference_value)
    TextView tvMetabolismReferenceValue;
    @BindView(R.id.tv_muscle_content)
    TextView tvMuscleContent;
    @BindView(R.id.tv_bones_content)
    TextView tvBonesContent;
    @BindView(R.id.tv_extracellular_fluid_content)
    TextView tvExtracellularFluidContent;
    @BindView(R.id.tv_intracellular_fluid_content)
    TextView tvIntracellularFluidContent;
    @BindView(R.id.tv_except_fat_content)
    TextView tvExceptFatContent;
    @BindView(R.id.tv_body_body_water_content)
    TextView tvBodyBodyWaterContent;
    @BindView(R.id.tv_protein_content)
    TextView tvProteinContent;
    @BindView(R.id.ll_obesity_analysis)
    LinearLayout llObesityAnalysis;
    @BindView(R.id.ll_annual_body_fat_percentage)
    LinearLayout llAnnualBodyFatPercentage;
    @BindView(R.id.ll_body_composition_analysis)
    LinearLayout llBodyCompositionAnalysis;
    @BindView(R.id.ll_standard_range_of_body_fat_rate)
    LinearLayout llStandardRangeOfBodyFatRate;
    @BindView(R.id.ll_body_evaluation_t8)
    LinearLayout llBodyEvaluationT8;
    @BindView(R.id.ll_body_evaluation_e3)
    LinearLayout llBodyEvaluationE3;
    @BindView(R.id.ll_temperature)
    LinearLayout llTemperature;
    @BindView(R.id.ll_body_composition_t8)
    LinearLayout llBodyCompositionT8;
    @BindView(R.id.ll_body_composition_e3)
    LinearLayout llBodyCompositionE3;

    /**
     * The empty placeholder and its label are looked up by hand in onViewCreated rather than bound
     * by ButterKnife.
     */
    TextView tv_empty;
    View empty;

    /**
     * Relative path that initView appends to HttpHelper.baseUrl, so baseUrl must end with a slash.
     */
    String annualBodyFatPercentageUrl = "historyAndTrend/html/fat.html";//年度体脂率页面
    /**
     * Content container, kept in the opposite visibility state to the empty placeholder.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Filled from the fragment arguments in onViewCreated and passed unchanged to the record
     * request.
     */
    long recordId;
    String id;

    /**
     * Shared state: set by the request callback, then read by initView and later by the
     * page-finished handler.
     */
    BodyComposition bodyComposition;//数据

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        View inflate = inflater.inflate(R.layout.f_body_composition, container, false);
        // Fills every @BindView field from the inflated layout; no bound view may be touched
        // before this runs.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The placeholder views are found before initData starts the request, so both callback
        // paths can toggle them.
        empty = view.findViewById(R.id.rl_empty);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        tv_empty.setText("还没有数据哦 请去体检");

        Bundle arguments = getArguments();
        // Arguments are required: a fragment created without them fails here. A missing RECORDID
        // reads as 0.
        recordId =arguments.getLong("RECORDID");
        // This string is later parsed by Long.valueOf. For example, "42" gives 42, while a missing
        // value (null) or "abc" throws NumberFormatException in initData.
        id =arguments.getString("ID");

        // The request starts only after the placeholder views and both ids are in place.
        initData();
    }


    private void testWeb(){

        WebSettings webSettings = webAnnualFatRate.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        //不使用缓存
        //LOAD_CACHE_ELSE_NETWORK  只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        //LOAD_NO_CACHE 不适用缓存，只从网络获取数据。
        //LOAD_CACHE_ONLY 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT （默认）根据cache-control决定是否从网络上取数据。
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webAnnualFatRate.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webAnnualFatRate.loadUrl(HttpHelper.baseUrl + annualBodyFatPercentageUrl);

        webAnnualFatRate.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //页面加载完后调用js方法，传入测试数据
                List<BodyComposition.FatRateModel> list = new ArrayList<>();
                for(int i=0;i<10;i++){
                    list.add(new BodyComposition.FatRateModel("2017-04-08",18+i,i));
                }

                String json =   new Gson().toJson(list);
                webAnnualFatRate.loadUrl("javascript:getFat(" + json + ")");
            }
        });
    }

    public void initData() {
        // The patient id is parsed from text, while the record id is passed as the long from the
        // arguments.
        HttpHelper.getInstance().getHealthBodyRecode(Long.valueOf(id),recordId).enqueue(new HTCallback<BodyComposition>() {
            @Override
            public void setData(Response<BaseResponse<BodyComposition>> response) {

                bodyComposition = response.body().getData();

                // A reply without the record shows the empty placeholder, as a failure does.
                if (bodyComposition != null)
                    initView(bodyComposition.getType());
                // Exactly one of placeholder and content is visible afterwards: a null record
                // gives placeholder shown and content hidden, any other record the reverse.
                empty.setVisibility(bodyComposition == null ? View.VISIBLE : View.GONE);
                ll.setVisibility(bodyComposition == null ? View.GONE : View.VISIBLE);
            }
            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                // The error path ends in the same state as a reply without a record.
                empty.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
            }
        });

	}

    /**
     * Runs showAndHide before the null check, so the sections match the type even when there is no
     * record to fill.
     */
    public void initView(int type) {
        showAndHide(type);
        if(bodyComposition==null)
            return;

        //肥胖分析 t8
        if (bodyComposition.getFat() != null) {
            //body
            tvLeft.setText("肌肉量：" + bodyComposition.getFat().getLeftArmMuscle() + "kg\n脂肪量" + bodyComposition.getFat().getLeftArmFat() + "kg");
            // Each limb label gets two lines, muscle then fat, with kg appended to each value.
            tvLeftBottom.setText("肌肉量：" + bodyComposition.getFat().getLeftLegMuscle() + "kg\n脂肪量" + bodyComposition.getFat().getLeftLegFat() + "kg");
            tvRight.setText("肌肉量：" + bodyComposition.getFat().getRightArmMuscle() + "kg\n脂肪量" + bodyComposition.getFat().getRightArmFat() + "kg");
            tvRightBottom.setText("肌肉量：" + bodyComposition.getFat().getRightLegMuscle() + "kg\n脂肪量" + bodyComposition.getFat().getRightLegFat() + "kg");
            tvBodyBottom.setText("肌肉量：" + bodyComposition.getFat().getBodyMuscle() + "kg脂肪量" + bodyComposition.getFat().getBodyFat() + "kg");

            //e3
            tvBodyFatValueE3.setText(bodyComposition.getFat().getFatRate() + "");
            // Appending "" makes a String, so setText takes the CharSequence overload. If the
            // getter returns an int, setText(int) would treat it as a string resource id instead.
            // A null boxed value would show as "null".
            tvMetabolismValueE3.setText(bodyComposition.getFat().getBasicMetaBolism() + "");
            tvBodyQualityE3.setText(bodyComposition.getFat().getPhysique());
            tvBodyShapeE3.setText(bodyComposition.getFat().getShape());

            //体成分分析
            tvBodyFatPercentage.setText(bodyComposition.getFat().getFatRate() + "");
            // The same fat value is shown here without a unit and again in tvFatContent with "kg".
            tvBodyFatMass.setText(bodyComposition.getFat().getFat() + "");
            tvMuscleMass.setText(bodyComposition.getFat().getMuscle() + "");
            tvBodyWaterRate.setText(bodyComposition.getFat().getWaterRate() + "");
            tvInternalFatGrade.setText(bodyComposition.getFat().getViscera() + "");

            //调整量
            tvAdjustWeight.setText(bodyComposition.getFat().getWeightAdjust() + "kg");
            // Adjustment amounts are shown as returned, with only "kg" appended; no sign or
            // rounding is added here.
            tvAdjustFat.setText(bodyComposition.getFat().getFatAdjust() + "kg");
            tvAdjustMuscle.setText(bodyComposition.getFat().getMuscleAdjust() + "kg");

            //标准范围体脂率
            tvShapeAssess.setText(transf(bodyComposition.getFat().getFatRate()));
            // For e3 records the shape text comes straight from the record, while tvShapeAssess
            // derives it from the fat rate through transf.
            tvShapeAssessE3.setText(bodyComposition.getFat().getShape() + "");


            //体成分评估
            tvExceptFatContent.setText(bodyComposition.getFat().getExceptFat() + "kg");
            tvMuscleContent.setText(bodyComposition.getFat().getMuscle() + "kg");
            tvBodyBodyWaterContent.setText(bodyComposition.getFat().getWater() + "kg");
            tvIntracellularFluidContent.setText(bodyComposition.getFat().getFic() + "kg");
            tvExtracellularFluidContent.setText(bodyComposition.getFat().getFoc() + "kg");
            tvProteinContent.setText(bodyComposition.getFat().getProtein() + "kg");
            tvBonesContent.setText(bodyComposition.getFat().getBmc() + "kg");
            tvFatContent.setText(bodyComposition.getFat().getFat() + "kg");
            tvMetabolismValue.setText(bodyComposition.getFat().getBasicMetaBolism() + "");
        }

        //理想体重
        if (bodyComposition.getBmi() != null) {
            // The BMI part is optional; when it is null these three views keep their layout text.
            // Weight is in kg, height in cm.
            tvPerfectWeight.setText(bodyComposition.getBmi().getIdealWeight() + "kg");
            tvWeightE3.setText(bodyComposition.getBmi().getWeight() + "kg");
            tvHeightE3.setText(bodyComposition.getBmi().getHeight() + "cm");
        }

        //体温

        if (bodyComposition.getTemper() != null) {
            // Shown without a unit; the temperature section itself is visible only for type 2.
            tvMeasureTemperature.setText(bodyComposition.getTemper().getTemperature() + "");
        }

        //hip
        if (bodyComposition.getWhr() != null) {
            // Waist and hip are both given in cm; when the whole part is null both views stay
            // untouched.
            tvWaistE3.setText(bodyComposition.getWhr().getWaistLine() + "cm");
            tvHiplineE3.setText(bodyComposition.getWhr().getHipLine() + "cm");
        }

        //web
        WebSettings webSettings = webAnnualFatRate.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        //不使用缓存
        //LOAD_CACHE_ELSE_NETWORK  只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        //LOAD_NO_CACHE 不适用缓存，只从网络获取数据。
        //LOAD_CACHE_ONLY 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT （默认）根据cache-control决定是否从网络上取数据。
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webAnnualFatRate.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // loadUrl returns before the page loads, so the client set on the next statement is the
        // one that receives onPageFinished.
        webAnnualFatRate.loadUrl(HttpHelper.baseUrl + annualBodyFatPercentageUrl);

        // This client replaces the one set just above. After the page loads it runs a javascript:
        // URL, which executes getFat in the page context with the serialized list.
        webAnnualFatRate.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //页面加载完后调用js方法
                String json = new Gson().toJson(bodyComposition.getFatyear());
                webAnnualFatRate.loadUrl("javascript:getFat(" + json + ")");
            }
        });

        //health advice
        tvHealthAdvice.setText("" + bodyComposition.getHealthSuggest());

    }

    //1 t8  2 e3
    private void showAndHide(int type) {
        // Type 1 (t8) and type 2 (e3) each set the same seven sections. For example, type 2 shows
        // the e3 composition, e3 evaluation and temperature sections and hides the other four. Any
        // other type leaves every section as the layout declared it. The annual fat-rate and
        // standard-range sections are never changed here.
        switch (type) {
            case 1:
                //t8
                llBodyCompositionT8.setVisibility(View.VISIBLE);
                llBodyCompositionE3.setVisibility(View.GONE);
                llObesityAnalysis.setVisibility(View.VISIBLE);
                llBodyEvaluationT8.setVisibility(View.VISIBLE);
                llBodyEvaluationE3.setVisibility(View.GONE);
                llTemperature.setVisibility(View.GONE);
                llBodyCompositionAnalysis.setVisibility(View.VISIBLE);
                break;
            case 2:
                //e3
                llBodyCompositionT8.setVisibility(View.GONE);
                llBodyCompositionE3.setVisibility(View.VISIBLE);
                llObesityAnalysis.setVisibility(View.GONE);
                llBodyEvaluationT8.setVisibility(View.GONE);
                llBodyEvaluationE3.setVisibility(View.VISIBLE);
                llTemperature.setVisibility(View.VISIBLE);
                llBodyCompositionAnalysis.setVisibility(View.GONE);
                break;
        }
    }

    //按体脂率评估体型
    private String transf(double rate) {
        // Lower bounds are inclusive. For example, 10.9 gives 消瘦, 11 gives 正常, 22 gives 超重 and 27
        // gives 肥胖. A rate of 45 or more, or NaN (every comparison is false), falls through to the
        // empty string.
        if (rate < 11) {
            return "消瘦";
        } else if (rate < 22) {
            return "正常";
        } else if (rate < 27) {
            return "超重";
        } else if (rate < 45) {
            return "肥胖";
        }
        return "";
    }
}
