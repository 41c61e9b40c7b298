/*
 * Lets the user pick a city, either from a grouped list with a label sidebar or by searching, and
 * returns the chosen name to the caller. initView binds the views, fills cityList with three
 * placeholder entries, and wires up the adapters, the sidebar and the search field. initData then
 * fetches every area city and appends it to that same list. A sidebar tap scrolls to the first
 * entry whose group matches the label, and each non-empty edit in the search box sends a name
 * query whose results fill the search list. A tap in either list sets RESULT_OK with the name
 * under "cityPar" and finishes, and LocationBean events update the current-city label.
 */
package com.misarix.healthdoctor_sy.activity;

import am.drawable.TextDrawable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.CitySelectAdapter;
import com.misarix.healthdoctor_sy.adapter.SearchResultAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.CitiesRep;
import com.misarix.healthdoctor_sy.bean.City;
import com.misarix.healthdoctor_sy.bean.CitySelectBean;
import com.misarix.healthdoctor_sy.bean.DepHosTransfer;
import com.misarix.healthdoctor_sy.bean.LocationBean;
import com.misarix.healthdoctor_sy.db.CityManager;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.LocationManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.SharedPreferenceHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.misarix.healthdoctor_sy.widget.SelectionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 城市列表
 */

public class CitySelectActivity extends BaseUiActivity implements SelectionView.Selection
        , SelectionView.OnSelectedListener, CitySelectAdapter.itemClickListener, SearchResultAdapter.itemClickListener {

    /**
     * Sidebar labels in display order. Indexes 0 and 1 are joined into one group key in
     * onSelected, and the other labels must equal an entry's group key for a tap to find it.
     */
    private static final String[] SELECTION_DATA = new String[]{
            "当前", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q"
            , "R", "S", "T", "W", "X", "Y", "Z"
    };

    @BindView(R.id.selectionView)
    SelectionView selectionView;
    @BindView(R.id.recyclerView_city)
    RecyclerView recyclerViewCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.recyc_search_result)
    RecyclerView recycSearchResult;
    @BindView(R.id.ll_not_fuzzy_city_search)
    LinearLayout llNotFuzzyCitySearch;
    @BindView(R.id.et_seach)
    EditText etSeach;

    /**
     * One drawable is reused for every sidebar cell, and getBar only changes its text, so each
     * returned value holds only until the next call.
     */
    private TextDrawable drawableBar;
    private TextDrawable drawableNotice;
    /**
     * 数据
     */
    List<CitySelectBean> cityList;
    private List<City> allCities;
    private CitySelectAdapter adapter;
    private SearchResultAdapter resultAdapter;
    private LinearLayoutManager layoutManager;

    private CityManager cityManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because the data callback appends to cityList and calls
        // adapter.setData, and both are created there.
        initView();
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        HttpHelper.getInstance().getCity(map).enqueue(new HTCallback<List<CitiesRep>>() {
            @Override
            public void setData(retrofit2.Response<BaseResponse<List<CitiesRep>>> response) {
                List<CitiesRep> dataList = response.body().getData();
                // Each area city becomes one entry whose group key is its code. Entries are
                // appended after the three placeholders rather than replacing them, and the
                // adapter then receives the whole list.
                for (CitiesRep data : dataList) {
                    for (CitiesRep.AreaCities datum : data.getAreaCities()) {
                        CitySelectBean selectBean = new CitySelectBean(datum.getCode(), datum.getName());
                        cityList.add(selectBean);
                    }
                }
                adapter.setData(cityList);
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }

    @Override
    public void setTitle(TextView mTitleTx) {
        mTitleTx.setText("城市选择");
    }

    private void initView() {
        setContentView(R.layout.activity_city_select);
        ButterKnife.bind(this);
        LocationManager.getInstance().getCity();
        // Shows the saved city name until a LocationBean event reaches location().
        tvCity.setText(SharedPreferenceHelper.getInstance().getString("CityName") + "");

        //设置监听
        selectionView.setSelection(this);
        selectionView.setOnSelectedListener(this);

        // 为每个条目生成图形
        drawableBar = new TextDrawable(getApplicationContext(), 20.0f,
                0xFF3AB0BB, "");
        drawableNotice = new TextDrawable(getApplicationContext(), 60.0f,
                0x00FF0000, "");

        //这里一开始只是放一些假数据进去
        cityList = new ArrayList<>();
        // The placeholders share the group key "当前热门", which equals SELECTION_DATA[0] +
        // SELECTION_DATA[1], so both of the first two sidebar labels scroll to them.
        cityList.add(new CitySelectBean("当前热门", "杭州"));
        cityList.add(new CitySelectBean("当前热门", "沈阳"));
        cityList.add(new CitySelectBean("当前热门", "武汉"));

        layoutManager = new LinearLayoutManager(this);
        recyclerViewCity.setLayoutManager(layoutManager);
        adapter = new CitySelectAdapter(this, cityList);
        adapter.setOnitemClickListener(this);
        recyclerViewCity.setAdapter(adapter);

        recycSearchResult.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; searchCity fills it through setDatas.
        resultAdapter = new SearchResultAdapter(this, null);
        resultAdapter.setOnitemClickListener(this);
        recycSearchResult.setAdapter(resultAdapter);
        etSeach.addTextChangedListener(citySeachTextChangedListener);

    }

    @Override
    public int getItemCount() {
        return SELECTION_DATA.length;
    }

    @Override
    public Drawable getBar(int position) {
        // The modulo keeps the index inside the 24 labels; for example, position 25 gives 25 % 24
        // = 1, which is "热门".
        drawableBar.setText(SELECTION_DATA[position % (SELECTION_DATA.length)]);
        return drawableBar;
    }

    @Override
    public Drawable getNotice(int position) {
        drawableNotice.setText(SELECTION_DATA[position % (SELECTION_DATA.length)]);
        return drawableNotice;

    }

    @Override
    public void onSelected(int position) {
        String beLongSign = "";
        // Worked case: tapping "C" is position 4, so beLongSign is "C" and the loop picks the
        // first entry whose group is "C".
        if (position == 0 || position == 1) {
            beLongSign = SELECTION_DATA[0] + SELECTION_DATA[1];
        } else {
            beLongSign = SELECTION_DATA[position];
        }
        // scrollPosition stays -1 when no entry carries that group key, and that value is what
        // reaches scrollToPosition.
        int scrollPosition = -1;
        for (int i = 0; i < cityList.size(); i++) {
            if (beLongSign.equals(cityList.get(i).getBelong())) {
                scrollPosition = i;
                break;
            }
        }
        layoutManager.scrollToPosition(scrollPosition);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after each stop, so the check avoids registering the same subscriber
        // twice. Unregistering happens only in onDestroy, so events keep arriving while the screen
        // is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //接收定位结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void location(LocationBean bean) {
        // Delivered on the main thread because of the subscription mode, so the view can be
        // updated directly.
        tvCity.setText(bean.getCity());
    }

    // 返回所选城市
    @Override
    public void onClick(String data) {
        // Reuses the launching intent as the result, so its original extras go back along with
        // "cityPar".
        Intent intent = getIntent();
        intent.putExtra("cityPar", data);
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private TextWatcher citySeachTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty box sends no request and leaves the previous results on screen; every other
            // edit sends one query.
            if (etSeach.getText().length() > 0) {
                searchCity();
            }
        }
    };

    /**
     * 搜索城市列表
     */
    private void searchCity() {
        final Map<String, String> map = new HashMap<>();
        // The typed text is sent as the "name" filter, while initData sends the same request with
        // no filter to get all cities.
        map.put("name", etSeach.getText().toString());
        HttpHelper.getInstance().getCity(map).enqueue(new HTCallback<List<CitiesRep>>() {
            @Override
            public void setData(Response<BaseResponse<List<CitiesRep>>> response) {
                List<CitiesRep> dataList = response.body().getData();
                List<DepHosTransfer> transfers = new ArrayList<>();
                // An empty result list changes nothing on screen; only a non-empty one shows the
                // results and hides the no-match layout.
                if (dataList.size() > 0) {
                    for (CitiesRep data : dataList) {
                        for (CitiesRep.AreaCities datum : data.getAreaCities()) {
                            // Search results carry the city id, not the code that serves as the
                            // group key in the main list.
                            DepHosTransfer transfer = new DepHosTransfer(datum.getName(), datum.getId() + "");
                            transfers.add(transfer);
                        }
                    }
                    recycSearchResult.setVisibility(View.VISIBLE);
                    llNotFuzzyCitySearch.setVisibility(View.INVISIBLE);
                    resultAdapter.setDatas(transfers);
                }

            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                // On error the results list is removed from the layout and the no-match layout is
                // shown.
                recycSearchResult.setVisibility(View.GONE);
                llNotFuzzyCitySearch.setVisibility(View.VISIBLE);
            }
        });
    }

    // 返回所选城市
    @Override
    public void onItemClick(DepHosTransfer title) {


        // Gives the same result as onClick, but takes the name from the tapped search result.
        Intent intent = getIntent();
        intent.putExtra("cityPar", title.getName());
        this.setResult(Activity.RESULT_OK, intent);
        finish();


    }
}
