/*
 * Lets the user pick doctors from a fetched list and returns the picks to the caller. onCreate
 * reads the caller's earlier picks (INVAITE_LIST) and the current account id. initView then wires
 * three adapters: the main list (adapter), a search overlay (searchAdapter) and a horizontal row
 * of picked icons (searchIconAdapter). Each TeamDoctorIconSelect carries a status, where 0 is
 * unpicked and 1 picked. Main-list taps toggle it and keep the row in step, search taps only add,
 * and row taps remove unless the status is 2. submit sends the row's data back under INVAITE_LIST
 * with RESULT_OK.
 */
package com.misarix.healthdoctor_sy.activity;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.SearchDoctorIconAdapter;
import com.misarix.healthdoctor_sy.adapter.TeamDoctorSelectAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.TeamDoctorIcon;
import com.misarix.healthdoctor_sy.bean.TeamDoctorIconSelect;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.LogHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.hyphenate.util.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Also acts as the tap handler for top-row icons through onClick(TeamDoctorIconSelect).
 */
public class InvaiteDoctorActivity extends BaseActivity implements SearchDoctorIconAdapter.ItemClickListener {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.lv_search)
    ListView lvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    SearchDoctorIconAdapter searchIconAdapter;
    TeamDoctorSelectAdapter adapter;
    TeamDoctorSelectAdapter searchAdapter;
    /**
     * Earlier picks passed in by the caller, possibly null. isSelect matches against them by
     * doctorId.
     */
    List<TeamDoctorIcon> baseList;
    boolean isNotRemove;
    /**
     * The signed-in doctor's id. Entries with this id are left out of both the main list and the
     * search results.
     */
    int myId;

    protected InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invaite_doctor);
        ButterKnife.bind(this);
        myId = AccountManager.getInstance().getAccount().getId();
        inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        baseList = (List<TeamDoctorIcon>) getIntent().getSerializableExtra("INVAITE_LIST");
        isNotRemove = getIntent().getBooleanExtra("ISNOTREMOVE", false);
        initView();
    }

    void initView() {
        searchIconAdapter = new SearchDoctorIconAdapter(this);
        searchIconAdapter.setOnitemClickListener(this);
        // Caps the icon row's measured width. Whenever widthSpec exceeds the screen width minus
        // 70dp, that smaller value is used instead.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public void setMeasuredDimension(int widthSpec, int heightSpec) {
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                if (widthSpec > screenWidth - DensityUtil.dip2px(InvaiteDoctorActivity.this, 70)) {
                    super.setMeasuredDimension(screenWidth - DensityUtil.dip2px(InvaiteDoctorActivity.this, 70), heightSpec);
                } else {
                    super.setMeasuredDimension(widthSpec, heightSpec);
                }
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(searchIconAdapter);
        adapter = new TeamDoctorSelectAdapter(this, false);
        searchAdapter = new TeamDoctorSelectAdapter(this, true);
        // The header takes list position 0, so every data row sits one position lower than its
        // adapter index.
        View headView = getLayoutInflater().inflate(R.layout.update_group_head, null);
        lv.addHeaderView(headView);
        lv.setAdapter(adapter);
        lvSearch.setAdapter(searchAdapter);
        getContactList();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
                // Header taps are ignored. For example, tapping raw row 3 maps to data index 2.
                if (rawPosition == 0) return;
                int position = rawPosition - 1;
                // Status 0 adds the doctor to the row and scrolls to the newest icon. Status 1
                // removes it, and any other status is ignored with no label update.
                if (adapter.getData().get(position).getStatus() == 0) {
                    // 0 未选择   1已经选中
                    etSearch.setCompoundDrawables(null, null, null, null);
                    searchIconAdapter.addItem(adapter.getData().get(position));
                    rv.scrollToPosition(searchIconAdapter.getItemCount() - 1);
                    adapter.getData().get(position).setStatus(1);
                    adapter.notifyDataSetChanged();
                } else if (adapter.getData().get(position).getStatus() == 1) {
                    adapter.getData().get(position).setStatus(0);
                    adapter.notifyDataSetChanged();
                    searchIconAdapter.removeItem(adapter.getData().get(position));

                } else {
                    return;
                }
                // The confirm label shows the pick count in blue, for example "确定(3)" with three
                // picks. With none it shows plain "确定" in grey t9, and onViewClicked then refuses
                // to submit.
                if (searchIconAdapter.getData().size() > 0) {
                    tvRight.setText("确定(" + searchIconAdapter.getData().size() + ")");
                    tvRight.setTextColor(getResources().getColor(R.color.indicator_blue));

                } else {
                    tvRight.setText("确定");
                    tvRight.setTextColor(getResources().getColor(R.color.t9));
                }
            }
        });
        // The search overlay is visible only while the search field has focus.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rlSearch.setVisibility(View.VISIBLE);
                } else {
                    rlSearch.setVisibility(View.GONE);
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input clears the results and leaves a half_white overlay.
                if (s.toString().trim().equals("")) {
                    searchAdapter.clearData();
                    rlSearch.setBackgroundResource(R.color.half_white);
                } else {
                    // Old results are cleared before the request. New results are appended later
                    // by the asynchronous callback.
                    searchAdapter.clearData();
                    search(s.toString().trim());
                }

            }
        });


        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // The index must be resolved before setText(""), because that call triggers
                // afterTextChanged, which clears searchAdapter's data.
                int position = findPosition(searchAdapter.getData().get(index));
                rlSearch.setVisibility(View.GONE);
                etSearch.setText("");
                etSearch.clearFocus();
                hideSoftKeyboard();
                // -1 means the doctor from the search result is not in the main list, so nothing
                // is picked.
                if (position == -1) return;
                if (adapter.getData().get(position).getStatus() == 0) {
                    etSearch.setCompoundDrawables(null, null, null, null);
                    searchIconAdapter.addItem(adapter.getData().get(position));
                    rv.scrollToPosition(searchIconAdapter.getItemCount() - 1);
                    adapter.getData().get(position).setStatus(1);
                    adapter.notifyDataSetChanged();
                } else if (adapter.getData().get(position).getStatus() == 1) {
                    // An already-picked doctor is not removed from search; only a toast is shown.
                    ToastUtils.Tip("该医生已经选择");
                } else {
                    return;
                }
                if (searchIconAdapter.getData().size() > 0) {
                    tvRight.setText("确定(" + searchIconAdapter.getData().size() + ")");
                    tvRight.setTextColor(getResources().getColor(R.color.indicator_blue));

                } else {
                    tvRight.setText("确定");
                    tvRight.setTextColor(getResources().getColor(R.color.t9));
                }
            }
        });
    }

    /**
     * Finds the main-list index with the same doctorId. Returns -1 when none matches.
     */
    int findPosition(TeamDoctorIconSelect t) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getDoctorId() == t.getDoctorId()) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Uses the same getDoctorList call as getContactList, but with the typed text as the query.
     */
    void search(String data) {
        Call<BaseResponse<List<TeamDoctorIcon>>> searchCall = HttpHelper.getInstance().getDoctorList(data);
        searchCall.enqueue(new HTCallback<List<TeamDoctorIcon>>() {
            @Override
            public void setData(retrofit2.Response<BaseResponse<List<TeamDoctorIcon>>> response) {
                // An answer to an older query than the one now typed is dropped.
                if (!data.equals(etSearch.getText().toString().trim())) return;
                // An empty or null data list adds nothing, which leaves the overlay empty.
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    for (TeamDoctorIcon bean : response.body().getData()) {
                        // A result's status reflects only the caller's baseList, not picks made in
                        // this session.
                        if (bean.getDoctorId() != myId) {
                            TeamDoctorIconSelect t = new TeamDoctorIconSelect(bean);
                            if (isSelect(t)) {
                                if(isNotRemove){
                                    t.setStatus(1);
                                }else{
                                    t.setStatus(1);
                                }
                                searchAdapter.addItem(t);
                            } else {
                                t.setStatus(0);
                                searchAdapter.addItem(t);
                            }
                        }
                    }
                }
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
    }

    /**
     * Confirm submits only when at least one doctor is picked. A tap on the overlay background
     * closes it only while it shows no results.
     */
    @OnClick({R.id.iv_back, R.id.rl_search, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                if (searchIconAdapter.getData().size() > 0) {
                    submit();
                }
                break;
            case R.id.rl_search:
                if (searchAdapter.getData().size() == 0) {
                    rlSearch.setVisibility(View.GONE);
                    etSearch.clearFocus();
                    hideSoftKeyboard();
                }
                break;
        }
    }

    /**
     * Handles a tap on a top-row icon. Status 2 icons cannot be removed. Otherwise the pick is
     * dropped and its main-list row is reset, if getPosition finds one (-1 means none).
     */
    @Override
    public void onClick(TeamDoctorIconSelect t) {
        if (t.getStatus() == 2) {
            return;
        }
        searchIconAdapter.removeItem(t);
        int p = adapter.getPosition(t);
        if (p > -1) {
            adapter.getData().get(p).setStatus(0);
            adapter.notifyDataSetChanged();
        }
        if (searchIconAdapter.getData().size() > 0) {
            tvRight.setText("确定(" + searchIconAdapter.getData().size() + ")");
            tvRight.setTextColor(getResources().getColor(R.color.indicator_blue));

        } else {
            tvRight.setText("确定");
            tvRight.setTextColor(getResources().getColor(R.color.t9));
        }
    }

    void getContactList() {
        // An empty query fetches the full list that fills the main list.
        Call<BaseResponse<List<TeamDoctorIcon>>> call = HttpHelper.getInstance().getDoctorList("");
        call.enqueue(new HTCallback<List<TeamDoctorIcon>>() {
            @Override
            public void setData(retrofit2.Response<BaseResponse<List<TeamDoctorIcon>>> response) {
                if (response.body().getData() != null && response.body().getData().size() > 0) {

                    // Earlier picks go into both the main list, with status 1, and the top row, so
                    // the row starts with them.
                    for (TeamDoctorIcon bean : response.body().getData()) {
                        if (bean.getDoctorId() != myId) {
                            TeamDoctorIconSelect t = new TeamDoctorIconSelect(bean);
                            if (isSelect(t)) {
                                t.setStatus(1);
                                adapter.addItem(t);
                                searchIconAdapter.addItem(t);
                            } else {
                                t.setStatus(0);
                                adapter.addItem(t);
                            }
                        }
                    }
                    // Runs once after the loop, and only when data arrived, to scroll the row and
                    // set the confirm label.
                    initTopIcon();
                }
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
            }
        });
    }

    /**
     * Repeats the label rule used after each pick, and also scrolls so the last icon is visible.
     */
    void initTopIcon() {
        if (searchIconAdapter.getData().size() > 0) {
            rv.scrollToPosition(searchIconAdapter.getItemCount() - 1);
            tvRight.setText("确定(" + searchIconAdapter.getData().size() + ")");
            tvRight.setTextColor(getResources().getColor(R.color.indicator_blue));

        } else {
            tvRight.setText("确定");
            tvRight.setTextColor(getResources().getColor(R.color.t9));
        }
    }

    /**
     * Compares by doctorId against every baseList entry without stopping early. It returns false
     * when baseList is null or empty.
     */
    boolean isSelect(TeamDoctorIcon bean) {
        boolean isSelect = false;
        if (baseList != null && baseList.size() > 0) {

            for (TeamDoctorIcon baseBean : baseList) {
                if (bean.getDoctorId() == baseBean.getDoctorId()) {
                    isSelect = true;
                }
            }
        }
        return isSelect;
    }

    void submit() {
        Intent resultIntent = new Intent();
        // This copy is used only to log the count. The result extra carries the object returned by
        // searchIconAdapter.getData().
        List<TeamDoctorIcon> list = new ArrayList<>();
        list.addAll(searchIconAdapter.getData());
        LogHelper.i(list.size() + "response size");
        resultIntent.putExtra("INVAITE_LIST", (Serializable) searchIconAdapter.getData());
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * hide input method
     */
    protected void hideSoftKeyboard() {
        // Skips hiding when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN. Hiding also
        // needs a focused view to supply the window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
