/*
 * Loads the team list, sending an empty parameter map, once on create and again on each
 * pull-to-refresh. Each result replaces the adapter's rows and shows or hides the empty view by
 * row count. Tapping a row starts TeamDetailActivity with the row id as "ID". Both the success and
 * the error callback stop the refresh spinner, so it never keeps spinning after a load.
 */
package com.misarix.healthdoctor_sy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.TeamItemAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.TeamListInfo;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * All approved teams with their signed count, tags and score. A row opens the team's detail, where
 * the doctor can apply to join.
 */
public class TeamListActivity extends BaseUiActivity {
    TeamItemAdapter adapter;
    SwipeRefreshLayout sw;
    View empty;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("医生团队");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The health-info layout supplies the list, the refresh layout and the empty view, and its
        // empty text is replaced below.
        setContentView(R.layout.f_health_info);
        ListView lv = (ListView) findViewById(R.id.lv_info);
        sw = (SwipeRefreshLayout) findViewById(R.id.sw);
        empty = findViewById(R.id.rl_empty);
        ((TextView) findViewById(R.id.tv_empty)).setText("还没有团队哦");
        adapter = new TeamItemAdapter(this, false);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TeamListActivity.this, TeamDetailActivity.class);
                // The adapter's row id is passed as an int, so the detail screen must read an int
                // extra under "ID".
                intent.putExtra("ID", (int) id);
                startActivity(intent);
            }
        });
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        getData();
    }

    void getData() {
        // An empty map sends the request with no filter parameters.
        HttpHelper.getInstance().getTeamList(new HashMap<String, String>()).enqueue(new HTCallback<List<TeamListInfo>>() {
            @Override
            public void setData(Response<BaseResponse<List<TeamListInfo>>> response) {
                // The adapter is cleared before new data is set, so a refresh replaces the rows
                // instead of adding to them.
                adapter.clearData();
                adapter.setData(response.body().getData());
                // The empty view depends on the adapter's count after the update; for example, a
                // result of zero teams shows "还没有团队哦".
                empty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                sw.setRefreshing(false);
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
                // On an error the previous rows and empty-view state are left as they were.
                sw.setRefreshing(false);
            }
        });
    }
}
