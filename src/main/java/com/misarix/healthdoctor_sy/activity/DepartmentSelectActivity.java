/*
 * Lets the user pick a department from a list loaded from the server, and returns the choice to
 * the screen that opened it. On creation the RecyclerView is given an adapter over the shared
 * datas list, and a request with no filter is sent. Each edit of the search box sends a new
 * request filtered by name. Every successful response refills datas and passes it to the adapter.
 * Tapping a row returns that department as the result and closes the screen.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.DepartmentSelectAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.DepHosTransfer;
import com.misarix.healthdoctor_sy.bean.DepartmentRep;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class DepartmentSelectActivity extends BaseUiActivity implements DepartmentSelectAdapter.itemClickListener{
    @BindView(R.id.recyclerView_department) RecyclerView recycDepart;
    @BindView(R.id.et_seach) EditText etSeach;

    private DepartmentSelectAdapter adapter;
    /**
     * The adapter gets this list at creation, and searchDepartment clears and refills this same
     * instance rather than creating a new list.
     */
    private ArrayList<DepHosTransfer> datas ;

    @Override public void setTitle(TextView mMidTitle) {
        mMidTitle.setText("科室选择");
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_select);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        recycDepart.setLayoutManager( new LinearLayoutManager(this));
        datas = new ArrayList<>();
        adapter = new DepartmentSelectAdapter(this,datas);
        adapter.setOnitemClickListener(this);
        recycDepart.setAdapter(adapter);

        etSeach.addTextChangedListener(departmentSearchTextChangedListener);
    }

    /**
     * An empty map sends no filter, so the first load asks for all departments.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        searchDepartment(map);
    }

    @Override public void onClick(DepHosTransfer data) {
        // The intent that launched this screen is reused as the result, so its extras go back as
        // well, with the chosen department added under "departmentPar".
        Intent intent=getIntent();
        intent.putExtra("departmentPar",data);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Each response replaces the whole list. The id is turned into a string with + "" to fit
     * DepHosTransfer, so id 12 becomes "12". On error only a toast is shown, and the list keeps
     * its earlier contents.
     */
    private void searchDepartment(HashMap<String, String> map) {
        HttpHelper.getInstance().getDepartment(map).enqueue(new HTCallback<List<DepartmentRep>>() {
            @Override public void setData(Response<BaseResponse<List<DepartmentRep>>> response) {
                List<DepartmentRep> dep = response.body().getData();
                datas.clear();
                for (DepartmentRep dr : dep) {
                    datas.add(new DepHosTransfer(dr.getName(), dr.getId() + ""));
                }
                adapter.setData(datas);
            }
            @Override public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
            }
        });
    }

    private TextWatcher departmentSearchTextChangedListener = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override public void afterTextChanged(Editable s) {
            // A search is sent only for non-empty text. Emptying the box sends nothing, so the
            // list keeps the last results and does not reload every department.
            if (etSeach.getText().length() > 0) {

                HashMap<String, String> map = new HashMap<>();
                map.put("name", etSeach.getText().toString());
                searchDepartment(map);
            }
        }
    };
}
