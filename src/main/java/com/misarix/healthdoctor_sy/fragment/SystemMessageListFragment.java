/*
 * Pages system messages with getSystemMessage(1, currentPage, 20), asking for 20 items per page.
 * When currentPage is 1 the adapter is cleared before the new items are added, so a refresh starts
 * from an empty adapter. On success isHasNext is copied into hasMore, the list is shown and the
 * swipe refresh is stopped. On failure a toast is shown and the empty view replaces the list.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.view.View;

import com.misarix.healthdoctor_sy.adapter.SystemMessageAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.SystemMessageItem;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

public class SystemMessageListFragment extends BaseListFragment {
    @Override
    public void setAdapter() {
        adapter = new SystemMessageAdapter(context);
    }

    @Override
    void getData() {
        // The page comes from the inherited currentPage field, and the page size is fixed at 20.
        HttpHelper.getInstance().getSystemMessage(1, currentPage, 20).enqueue(new HTCallback<List<SystemMessageItem>>() {
            @Override
            public void setData(Response<BaseResponse<List<SystemMessageItem>>> response) {
                List<SystemMessageItem> alist = response.body().getData();

                // The adapter is cleared only for page 1, so data already in the adapter is kept
                // when any later page is added.
                if (currentPage == 1) adapter.clearData();
                adapter.setData(alist);
                hasMore = response.body().isHasNext();
                empty.setVisibility(View.GONE);
                lv_info.setVisibility(View.VISIBLE);
                sw.setRefreshing(false);
            }

            @Override
            public void setErrorMessage(String message) {
                // The failure path hides the list and shows the empty view, so nothing stale stays
                // visible after an error.
                ToastUtils.Tip(message);
                empty.setVisibility(View.VISIBLE);
                lv_info.setVisibility(View.GONE);
                sw.setRefreshing(false);
            }
        });

    }

    @Override
    void setItemClick() {
        // items have no click action; only the empty text is set here
        tv_empty.setText("暂无系统消息");
    }
}
