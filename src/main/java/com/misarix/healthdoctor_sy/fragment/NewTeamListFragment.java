/*
 * Shows a paged list of teams in one of two modes chosen by intentId. When intentId is 0 it
 * fetches the teams that invited the user; otherwise it fetches the user's team applications.
 * getData sends the request, and its callback fills the adapter, switches between the list and the
 * empty view, and stops the refresh spinner. Tapping a row opens TeamDetailActivity for a result,
 * and a return with request code 0 reloads from page 1.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.misarix.healthdoctor_sy.activity.TeamDetailActivity;
import com.misarix.healthdoctor_sy.adapter.NewTeamAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.NewTeam;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

public class NewTeamListFragment extends BaseListFragment {
    @Override
    public void setAdapter() {
        // The second argument is true in application mode, the same intentId test that getData
        // uses to choose the endpoint.
        adapter = new NewTeamAdapter(context, intentId != 0);
    }

    @Override
    void getData() {
        HTCallback<List<NewTeam>> callback = new HTCallback<List<NewTeam>>() {
            @Override
            public void setData(Response<BaseResponse<List<NewTeam>>> response) {
                List<NewTeam> data = response.body().getData();
                // Page 1 means a first load or a refresh, so the old rows are dropped before the
                // new page is appended; later pages append to the rows already shown.
                if (currentPage == 1) {
                    adapter.clearData();
                }
                adapter.setData(data);
                hasMore = response.body().isHasNext();
                empty.setVisibility(View.GONE);
                lv_info.setVisibility(View.VISIBLE);
                sw.setRefreshing(false);
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                empty.setVisibility(View.VISIBLE);
                lv_info.setVisibility(View.GONE);
                sw.setRefreshing(false);
            }
        };
        if (intentId == 0) {
            HttpHelper.getInstance().getInviteTeamList().enqueue(callback);
        } else {
            HttpHelper.getInstance().getApplyTeamList().enqueue(callback);
        }
    }

    @Override
    void setItemClick() {
        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
                intent.putExtra("ID", (int) id);
                // APPLYID comes from the NewTeam object at the clicked position, while ID is the
                // adapter's row id for that row.
                intent.putExtra("APPLYID",(int)((NewTeam) adapter.getData().get(position)).getId());
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    void setEmptyText() {
        super.setEmptyText();
        if (intentId == 0)
            tv_empty.setText("还没有邀请我的团队哦");
        else
            tv_empty.setText("还没有申请团队哦");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the detail screen reloads the list from
        // its first page.
        if (requestCode == 0) {
            currentPage = 1;
            getData();
        }
    }
}
