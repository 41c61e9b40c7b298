/*
 * Lets the user pick either a department or a hospital, depending on the "from_where" intent
 * extra, and returns the pick to the launching screen as a DepHosTransfer result. In department
 * mode it loads hot departments on start. In hospital mode it asks for fine location and fills the
 * area field from the saved or located city, which loads that city's hospitals into the main list.
 * Typing in the search field sends a server query, and the matches appear in a second list or in a
 * no-match view. Tapping an item in either list, or choosing a department on the department
 * picker, puts the pick on the launching intent and finishes.
 */
package com.misarix.healthdoctor_sy.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.DepartmentHospitalAdapter;
import com.misarix.healthdoctor_sy.adapter.SearchResultAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.CitiesRep;
import com.misarix.healthdoctor_sy.bean.DepHosTransfer;
import com.misarix.healthdoctor_sy.bean.DepartmentRep;
import com.misarix.healthdoctor_sy.bean.HospitalRep;
import com.misarix.healthdoctor_sy.bean.LocationBean;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.LocationManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.SharedPreferenceHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Response;

/**
 * RuntimePermissions pairs this class with DepartmentHospitalActivityPermissionsDispatcher, which
 * calls the location methods annotated below. Both adapters' item-click interfaces are
 * implemented, and their callbacks onClick and onItemClick return a pick the same way.
 */
@RuntimePermissions
public class DepartmentHospitalActivity extends BaseUiActivity implements DepartmentHospitalAdapter.itemClickListener, SearchResultAdapter.itemClickListener {


    /**
     * These bound views stay null until ButterKnife.bind runs in onCreate, so nothing may touch
     * them before that call.
     */
    @BindView(R.id.et_seach)
    EditText etSeach;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    /**
     * Holds the area (city) name, and every change to a new non-empty value starts a hospital
     * lookup through LocationChangeListener.
     */
    @BindView(R.id.et_choosed)
    EditText etChoosed;
    @BindView(R.id.rl_seach)
    RelativeLayout rlSeach;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    /**
     * Visible only in hospital mode, where the area picker is offered.
     */
    @BindView(R.id.frame_seach)
    FrameLayout frameSeach;

    private DepartmentHospitalAdapter adapter;
    /**
     * Either "department" or "hospital", read once in onCreate, and every switch in this class
     * keys on it.
     */
    private String fromWhere;
    /**
     * departmentData backs the main list in department mode and hospitalData backs it in hospital
     * mode. Each is cleared and refilled before being passed to adapter.setData again.
     */
    private ArrayList<DepHosTransfer> departmentData;
    private ArrayList<DepHosTransfer> hospitalData;
    /**
     * The last area text that started a lookup, so setting the same city again sends no second
     * request. For example, if the saved city is restored and a location event then reports the
     * same name, only the first triggers.
     */
    private String oldPlace = "";
    @BindView(R.id.recyc_search_result)
    RecyclerView recycSearchResult;
    /**
     * Shown in place of recycSearchResult when a search returns nothing or fails.
     */
    @BindView(R.id.ll_not_fuzzy_search)
    LinearLayout llNotFuzzySearch;
    private SearchResultAdapter resultAdapter;

    /**
     * Runs after each edit of the search field. Only non-empty text starts a search, so emptying
     * the field leaves the last results on screen.
     */
    private TextWatcher seachChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (etSeach.getText().length() > 0) {
                // The main list is emptied first, so that during a search only the result list
                // carries entries. Each edit sends its own request.
                switch (fromWhere) {
                    case "department":
                        departmentData.clear();
                        adapter.setData(departmentData);
                        seachDepartment();
                        break;
                    case "hospital":

                        hospitalData.clear();
                        adapter.setData(hospitalData);
                        seachHospital();
                        break;
                }

            }
        }
    };
    /**
     * Fires on every change to etChoosed, whether the change comes from the preference prefill in
     * initView, a LocationBean event, the city picker result or typing.
     */
    private TextWatcher LocationChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Empty text and repeats of oldPlace are skipped, and oldPlace is updated right after
            // the lookup starts.
            if (!etChoosed.getText().toString().isEmpty() && !etChoosed.getText().toString().equals(oldPlace)) {
                seachHospitalByCity();
                oldPlace = s.toString();
            }
        }
    };


    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and the ButterKnife binding must come before initView, which uses the bound
        // views. fromWhere must be read first because both init methods switch on it.
        setContentView(R.layout.activity_department_hospiatl);
        ButterKnife.bind(this);
        fromWhere = getIntent().getStringExtra("from_where");
        initView();
        initData();
    }


    /**
     * Only department mode loads data here, because hospital mode starts its lookup from the area
     * prefill in initView.
     */
    private void initData() {
        if (fromWhere.equals("department")) {
            searchHotDepartment();
        }
    }

    /**
     * Requests departments flagged isHot=1 and shows them in the main list. Each id becomes a
     * string inside DepHosTransfer, for example id 12 becomes "12".
     */
    private void searchHotDepartment() {

        HashMap<String, String> map = new HashMap<>();
        map.put("isHot", "1");
        HttpHelper.getInstance().getDepartment(map).enqueue(new HTCallback<List<DepartmentRep>>() {
            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }

            @Override
            public void setData(Response<BaseResponse<List<DepartmentRep>>> response) {
                List<DepartmentRep> data = response.body().getData();
                departmentData.clear();
                for (DepartmentRep dep : data
                ) {
                    departmentData.add(new DepHosTransfer(dep.getName(), dep.getId() + ""));
                }
                adapter.setData(departmentData);
            }
        });
    }

    /**
     * Both adapters start with null data. The text listeners are attached before the mode switch,
     * so the area prefill in hospital mode already fires LocationChangeListener.
     */
    private void initView() {
        recyc.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DepartmentHospitalAdapter(this, null);
        adapter.setOnitemClickListener(this);
        recyc.setAdapter(adapter);

        recycSearchResult.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new SearchResultAdapter(this, null);
        resultAdapter.setOnitemClickListener(this);
        recycSearchResult.setAdapter(resultAdapter);

        departmentData = new ArrayList<>();

        hospitalData = new ArrayList<>();

        etChoosed.addTextChangedListener(LocationChangeListener);
        etSeach.addTextChangedListener(seachChangeListener);

        switch (fromWhere) {
            case "department":
                frameSeach.setVisibility(View.GONE);
                setTitle("在职科室");
                tvCall.setText("科室");
                adapter.setData(departmentData);
                break;
            case "hospital":
                // If the permission is already held, locationCity runs at once; otherwise the
                // system prompt is shown first.
                DepartmentHospitalActivityPermissionsDispatcher.locationCityWithCheck(this);
                frameSeach.setVisibility(View.VISIBLE);
                setTitle("在职医院");
                tvCall.setText("区域");
                // Prefills the area with the saved "CityName" preference, and this setText starts
                // the hospital lookup.
                etChoosed.setText("" + SharedPreferenceHelper.getInstance().getString("CityName"));
                adapter.setData(hospitalData);
                break;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which calls locationCity or one of the denial
        // handlers below.
        DepartmentHospitalActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    void locationCity() {
        LocationManager.getInstance().getCity();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationGroupDenied() {
        ToastUtils.Tip(getResources().getString(R.string.permission_group_location));
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationGroupNeverAskAgain() {
        ToastUtils.Tip(getResources().getString(R.string.permission_group_location));
    }


    @OnClick({R.id.et_seach, R.id.rl_seach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_seach:
                break;
            case R.id.rl_seach:
                seach();
                break;
        }
    }


    /**
     * Request code 5 opens DepartmentSelectActivity and code 4 opens CitySelectActivity, and
     * onActivityResult tells the two results apart by these codes.
     */
    private void seach() {
        Intent intent;
        switch (fromWhere) {
            case "department":
                intent = new Intent(this, DepartmentSelectActivity.class);
                startActivityForResult(intent, 5);
                break;
            case "hospital":
                intent = new Intent(this, CitySelectActivity.class);
                startActivityForResult(intent, 4);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, where setting view text is allowed.
     * Department mode ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void location(LocationBean location) {
        if (fromWhere.equals("hospital")) {
            etChoosed.setText(location.getCity());
        }
    }

    /**
     * Searches hospitals by the trimmed search text and asks for a single page of up to 1000
     * results. Matches go to the search-result list and leave hospitalData untouched.
     */
    private void seachHospital() {
        HashMap<String, String> map = new HashMap<>();
        map.put("queryParam", etSeach.getText().toString().trim());
        map.put("pageSize", "1000");
        HttpHelper.getInstance().getAreaHospital(map).enqueue(new HTCallback<List<HospitalRep>>() {
            @Override
            public void setData(Response<BaseResponse<List<HospitalRep>>> response) {
                List<HospitalRep> datas = response.body().getData();
                List<DepHosTransfer> list = new ArrayList<>();
                // An empty response shows the no-match view instead of earlier matches.
                if (datas.size() > 0) {
                    for (HospitalRep rep : datas
                    ) {
                        list.add(new DepHosTransfer(rep.getName(), rep.getId() + ""));
                    }
                    recycSearchResult.setVisibility(View.VISIBLE);
                    llNotFuzzySearch.setVisibility(View.INVISIBLE);
                    resultAdapter.setDatas(list);
                } else {
                    recycSearchResult.setVisibility(View.GONE);
                    llNotFuzzySearch.setVisibility(View.VISIBLE);
                }
            }

            // A failed request also shows the no-match view, as an empty result does.
            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
                recycSearchResult.setVisibility(View.GONE);
                llNotFuzzySearch.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Searches departments by name and sends the text untrimmed. It uses the same result and
     * no-match display rules as seachHospital.
     */
    private void seachDepartment() {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", etSeach.getText().toString());

        HttpHelper.getInstance().getDepartment(map).enqueue(new HTCallback<List<DepartmentRep>>() {
            @Override
            public void setData(Response<BaseResponse<List<DepartmentRep>>> response) {
                List<DepartmentRep> datas = response.body().getData();
                List<DepHosTransfer> list = new ArrayList<>();
                if (datas.size() > 0) {
                    for (DepartmentRep rep : datas
                    ) {
                        list.add(new DepHosTransfer(rep.getName(), rep.getId() + ""));
                    }
                    recycSearchResult.setVisibility(View.VISIBLE);
                    llNotFuzzySearch.setVisibility(View.INVISIBLE);
                    resultAdapter.setDatas(list);
                } else {
                    recycSearchResult.setVisibility(View.GONE);
                    llNotFuzzySearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
                recycSearchResult.setVisibility(View.GONE);
                llNotFuzzySearch.setVisibility(View.VISIBLE);
            }
        });
    }

    private void seachHospitalByCity() {
        seachCityByName(etChoosed.getText().toString().trim());
    }

    /**
     * Works in two steps: it resolves the city name to a city id and a province id, then fetches
     * up to 1000 hospitals for them into the main list. For example, a first match with cityId 3
     * and provinceId 1 is sent as cid "3" and pid "1".
     */
    private void seachCityByName(String cityName) {
        Map<String, String> map = new HashMap<>();
        map.put("name", cityName);

        HttpHelper.getInstance().getCity(map).enqueue(new HTCallback<List<CitiesRep>>() {
            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }

            @Override
            public void setData(Response<BaseResponse<List<CitiesRep>>> response) {
                List<CitiesRep> areaCitiesList = response.body().getData();
                // A city the server does not know leaves the list as it is.
                if (areaCitiesList.isEmpty() || areaCitiesList.get(0).getAreaCities().isEmpty()) return;
                HashMap<String, String> map = new HashMap<>();
                // Only the first area city of the first match is used.
                map.put("cid", "" + areaCitiesList.get(0).getAreaCities().get(0).getCityId());
                map.put("pid", "" + areaCitiesList.get(0).getAreaCities().get(0).getProvinceId());
                map.put("pageSize", "1000");

                // This second request is sent only after the city has been resolved.
                HttpHelper.getInstance().getAreaHospital(map).enqueue(new HTCallback<List<HospitalRep>>() {
                    @Override
                    public void setData(Response<BaseResponse<List<HospitalRep>>> response) {
                        List<HospitalRep> datas = response.body().getData();
                        // The old hospitals stay on screen until this response arrives and
                        // replaces them.
                        hospitalData.clear();
                        for (HospitalRep hos : datas
                        ) {
                            hospitalData.add(new DepHosTransfer(hos.getName(), hos.getId() + ""));
                        }
                        adapter.setData(hospitalData);
                    }

                    @Override
                    public void setErrorMessage(String message) {
                        ToastUtils.Tip(message);
                    }
                });
            }
        });
    }

    /**
     * Puts the pick on the launching intent, under "departmentPar" in department mode or "cityPar"
     * in hospital mode, returns RESULT_OK and closes the screen.
     */
    @Override
    public void onClick(DepHosTransfer depHosTransfer) {
        Intent intent = getIntent();
        switch (fromWhere) {
            case "department":
                intent.putExtra("departmentPar", depHosTransfer);
                break;
            case "hospital":
                intent.putExtra("cityPar", depHosTransfer);
                break;
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick, or one that brought no data back, changes nothing.
        if (resultCode != RESULT_OK || intent == null) return;
        // Request code 4 is the city picker, which sends back the city name as a string extra
        // under "cityPar".
        if (requestCode == 4) {
            hospitalData.clear();
            // Setting the picked city fires LocationChangeListener, which refills hospitalData.
            etChoosed.setText(intent.getStringExtra("cityPar"));
        }
        // Request code 5 is the department picker. Its DepHosTransfer is passed on unchanged to
        // this screen's caller, and the screen closes.
        if (requestCode == 5) {
            Intent resultIntent = getIntent();
            resultIntent.putExtra("departmentPar",(DepHosTransfer) intent.getSerializableExtra("departmentPar"));
            setResult(RESULT_OK,resultIntent);
            finish();
        }
    }

    /**
     * Answers a tap in the other list exactly as onClick does, with the same keys and the same
     * finish.
     */
    @Override
    public void onItemClick(DepHosTransfer depHosTransfer) {
        Intent intent = getIntent();
        switch (fromWhere) {
            case "department":
                intent.putExtra("departmentPar", depHosTransfer);
                break;
            case "hospital":
                intent.putExtra("cityPar", depHosTransfer);
                break;
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
