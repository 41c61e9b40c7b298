/*
 * onCreate builds a two-line list adapter, wires pull-to-refresh to getData and loads once.
 * getData asks for page 1, with 20 notices per page, and stores each notice in the local table
 * through ContactManager. showStored then refills the adapter with this group's stored notices.
 * The error path calls showStored too, so on every refresh the spinner stops and the empty view
 * follows the stored count.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.GroupMessage;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.ContactManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

/**
 * The notices of group "ID". The newest page from the server is stored in the local table, and the
 * list always shows what the table holds, so it still shows the stored ones when offline.
 */
public class GroupMessageActivity extends BaseUiActivity {
    long groupId;
    ArrayAdapter<GroupMessage> adapter;
    SwipeRefreshLayout sw;
    View empty;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("群消息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_health_info);
        groupId = getIntent().getLongExtra("ID", 0);
        sw = (SwipeRefreshLayout) findViewById(R.id.sw);
        empty = findViewById(R.id.rl_empty);
        ((TextView) findViewById(R.id.tv_empty)).setText("还没有群消息哦");
        // text1 is passed as the text id, so the base getView first fills it with the item's
        // toString; the override then puts the content there and the creation time in text2.
        adapter = new ArrayAdapter<GroupMessage>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getContent());
                ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).getCreateTime());
                return view;
            }
        };
        ((ListView) findViewById(R.id.lv_info)).setAdapter(adapter);
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        getData();
    }

    void getData() {
        // Only the first 20 notices are requested; older ones appear only if the table already
        // holds them.
        HttpHelper.getInstance().getGroupMessage(groupId, 1, 20).enqueue(new HTCallback<List<GroupMessage>>() {
            @Override
            public void setData(Response<BaseResponse<List<GroupMessage>>> response) {
                for (GroupMessage message : response.body().getData()) {
                    ContactManager.getInstance().insertGroupMessage(message);
                }
                showStored();
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
                showStored();
            }
        });
    }

    void showStored() {
        // Clearing first stops repeated refreshes from doubling the list.
        adapter.clear();
        adapter.addAll(ContactManager.getInstance().getGroupMessageData(groupId));
        empty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        // Stops the spinner for both the first load and a pull to refresh.
        sw.setRefreshing(false);
    }
}
