/*
 * Shows health news as swipeable tabs, one per category the server returns. onCreate finds the
 * pager and tab strip by id, creates the page list once, and starts initData; refresh runs the
 * same request again. On success each category becomes a HealthInfoFragment page carrying its id,
 * and a fresh adapter and tab strip are attached.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.HealthIndex;
import com.misarix.healthdoctor_sy.fragment.HealthInfoFragment;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthInfoActivity extends BaseUiNetActivity {

    ViewPager viewPager;

    SmartTabLayout viewPagerTab;

    /**
     * Lives for the whole activity and is emptied and refilled on each successful load.
     */
    FragmentPagerItems pages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_info);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        //生成动态的分类Fragment
        pages = new FragmentPagerItems(this);
        //对Fragment存储数据
        initData();
    }

    @Override
    public void setTitle(TextView textView) {
        textView.setText("健康资讯");
    }

    @Override
    public void refresh() {
        //获取网络数据 初始化资源
        initData();
    }

    /**
     * The request runs asynchronously; the tabs are built only in onResponse, and a failed request
     * leaves the pager as it was and shows the retry view.
     */
    void initData() {
        HttpHelper.getInstance().getHealthIndex().enqueue(new Callback<BaseResponse<List<HealthIndex>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<HealthIndex>>> call, Response<BaseResponse<List<HealthIndex>>> response) {
                // A missing body or data list returns quietly without the error view, so the tabs
                // from the last load stay.
                if (response.body() == null || response.body().getData() == null)
                    return;

                // pages is created once in onCreate; a reload replaces its entries.
                pages.clear();
                for (HealthIndex healthIndex : response.body().getData()) {
                    Bundle bundle = new Bundle();
                    // Each page gets its category id as an int argument under the key "id".
                    bundle.putInt("id", healthIndex.getId());
                    // Tab labels are trimmed and cut to two characters: a name "  ABCD " becomes
                    // "AB", while "A" stays "A".
                    String name = healthIndex.getName().trim().length() > 2 ? healthIndex.getName().trim().substring(0, 2) : healthIndex.getName().trim();
                    pages.add(FragmentPagerItem.of(name, HealthInfoFragment.class, bundle));
                }
                // Each load builds a new adapter over the refilled list and hands it to the pager,
                // then reattaches the tab strip so its tabs match the new pages.
                FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
                viewPager.setAdapter(adapter);
                viewPagerTab.setViewPager(viewPager);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<HealthIndex>>> call, Throwable t) {
                // Only a failed request reaches here; a successful response with no data is
                // handled above without it.
                showError();
            }
        });

    }
}
