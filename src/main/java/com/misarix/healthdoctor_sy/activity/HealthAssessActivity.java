/*
 * Shows the assessment of one checkup and, on demand, that checkup's readings. onCreate reads the
 * account id and record id from the intent and calls initData, which requests the evaluation and
 * fills lvAdvice with abnormal findings followed by suggestions. Clicking ll_detail builds the
 * five reading pages the first time, then swaps visibility between the pager block llPages and the
 * advice list, so after each click exactly one of them is visible.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.HealthAssess;
import com.misarix.healthdoctor_sy.bean.Suggest;
import com.misarix.healthdoctor_sy.fragment.BodyCompositionFragment;
import com.misarix.healthdoctor_sy.fragment.CommonHealthDataFragment;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The assessment of one checkup ("ID" account id, "RECORDID"): the readings out of range and the
 * advice. ll_detail switches to the checkup's readings (blood pressure, sugar, body composition,
 * oxygen, heart rate) and back.
 */
public class HealthAssessActivity extends BaseCloseActivity {
    @BindView(R.id.lv_advice)
    ListView lvAdvice;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Account id from the "ID" extra. initData parses it with Long.parseLong, so it must be a
     * decimal number string, while the reading pages receive it as a string.
     */
    String id;
    /**
     * Checkup record id from "RECORDID", 0 when the extra is absent. It is sent both to the
     * evaluation request and to every reading page.
     */
    long recordId;
    View llPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_assess);
        ButterKnife.bind(this);
        tvTitle.setText("健康评估");
        // Looked up by hand rather than bound, and read in onClick to decide which half of the
        // toggle comes next.
        llPages = findViewById(R.id.ll_pages);
        id = getIntent().getStringExtra("ID");
        recordId = getIntent().getLongExtra("RECORDID", 0);
        initData();
    }

    void initData() {
        HttpHelper.getInstance().getRecordEvalute(Long.parseLong(id), recordId).enqueue(new HTCallback<HealthAssess>() {
            @Override
            public void setData(Response<BaseResponse<HealthAssess>> response) {
                HealthAssess assess = response.body().getData();
                // Abnormal findings come first, each prefixed with "异常：", then one "title：content"
                // row per suggestion; for example, two findings and one suggestion give three
                // rows. A null list is skipped, so if both are null the adapter gets an empty
                // list.
                List<String> items = new ArrayList<>();
                if (assess.getUnusuals() != null) {
                    for (String unusual : assess.getUnusuals()) {
                        items.add("异常：" + unusual);
                    }
                }
                if (assess.getSuggests() != null) {
                    for (Suggest suggest : assess.getSuggests()) {
                        items.add(suggest.getTitle() + "：" + suggest.getContent());
                    }
                }
                lvAdvice.setAdapter(new ArrayAdapter<>(HealthAssessActivity.this, R.layout.item_text, items));
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }

    @OnClick(R.id.ll_detail)
    public void onClick(View view) {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The reading pages are made on the first switch.
        if (viewPager.getAdapter() == null) {
            FragmentPagerItems pages = new FragmentPagerItems(this);
            String[] titles = {"血压", "血糖", "人体成分", "血氧", "心率"};
            // Positions run from 1 to 5 so each page's "POSITION" follows the 1-based kind
            // numbering, while titles is read at position - 1. Position 3 (人体成分) uses
            // BodyCompositionFragment and every other position uses CommonHealthDataFragment.
            for (int position = 1; position <= titles.length; position++) {
                Bundle bundle = new Bundle();
                bundle.putInt("POSITION", position);
                bundle.putLong("RECORDID", recordId);
                bundle.putString("ID", id);
                pages.add(FragmentPagerItem.of(titles[position - 1], position == 3 ? BodyCompositionFragment.class : CommonHealthDataFragment.class, bundle));
            }
            viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
            ((SmartTabLayout) findViewById(R.id.viewpagertab)).setViewPager(viewPager);
        }
        // Anything but VISIBLE counts as hidden, so the first click shows the pages whether the
        // layout starts them GONE or INVISIBLE. The button text then names the view that the next
        // click will open.
        boolean showPages = llPages.getVisibility() != View.VISIBLE;
        llPages.setVisibility(showPages ? View.VISIBLE : View.GONE);
        lvAdvice.setVisibility(showPages ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_detail)).setText(showPages ? "查看评估建议" : "查看检测详情");
    }
}
