/*
 * Lists new team members from one of two server lists chosen by intentId: 0 loads applications and
 * any other value loads invitations. It fills in the hooks of BaseListFragment for the adapter,
 * the data load, item clicks, the empty text and the divider, reading currentPage and setting
 * hasMore for paging. When the detail screen returns RESULT_OK, the list is loaded again from page
 * 1.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.activity.DoctorDetailActivity;
import com.misarix.healthdoctor_sy.adapter.NewMemberAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.NewMember;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

public class NewMemberListFragment extends BaseListFragment {

    @Override
    public void setAdapter() {
        // The adapter receives true for any non-zero intentId, that is, for the invitation list.
        adapter = new NewMemberAdapter(context,intentId != 0);
    }

    @Override
    void getData() {
        HTCallback<List<NewMember>> callback = new HTCallback<List<NewMember>>() {
            @Override
            public void setData(Response<BaseResponse<List<NewMember>>> data) {
                List<NewMember> list = data.body().getData();
                // Page 1 clears the old rows so a refresh replaces them; later pages are appended.
                // hasMore follows the server's hasNext flag.
                if (currentPage == 1) {
                    adapter.clearData();
                }
                adapter.setData(list);
                hasMore = data.body().isHasNext();
                empty.setVisibility(View.GONE);
                lv_info.setVisibility(View.VISIBLE);
                sw.setRefreshing(false);
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
                // On an error the placeholder replaces the list and the spinner stops, whatever
                // page was being loaded.
                empty.setVisibility(View.VISIBLE);
                lv_info.setVisibility(View.GONE);
                sw.setRefreshing(false);
            }
        };
        if (intentId == 0) {
            HttpHelper.getInstance().getApplyMemberList().enqueue(callback);
        } else {
            HttpHelper.getInstance().getInviteMemberList().enqueue(callback);
        }
    }

    @Override
    void setItemClick() {
        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), DoctorDetailActivity.class);
                // ID carries the row id that the ListView reports for the tapped item.
                intent.putExtra("ID", id);
                // APPLYID is added only for an application (intentId 0) whose state is 1.
                // JUSTINVITE is added only when intentId is exactly 1.
                if (((NewMember) adapter.getData().get(position)).getState() == 1 && intentId == 0) {
                    intent.putExtra("APPLYID", true);
                }
                if (intentId == 1) {
                    intent.putExtra("JUSTINVITE", true);
                }
                intent.putExtra("TEAM_ID", ((NewMember) adapter.getData().get(position)).getTeamId());
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from any request reloads the list from the first page.
        if (resultCode == Activity.RESULT_OK) {
            currentPage = 1;
            getData();
        }
    }

    @Override
    void setEmptyText() {
        super.setEmptyText();
        if (intentId == 0) {
            tv_empty.setText("还没有人申请哦");
        } else {
            tv_empty.setText("还没有邀请别人哦");
        }
    }

    @Override
    void setDivider() {
        // The halving-line color is used as the divider, drawn 1 pixel high.
        lv_info.setDivider(getResources().getDrawable(R.color.halving_line));
        lv_info.setDividerHeight(1);
    }
}
