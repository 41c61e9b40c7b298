/*
 * Shows a paged list of chat notices. getData asks the server for the page in currentPage, fills
 * the adapter and switches between the list and the empty view, while setItemClick opens a detail
 * screen for a tapped row. The fields it uses (currentPage, adapter, hasMore, empty, lv_info, sw,
 * tv_empty, context) are inherited from BaseListFragment.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.misarix.healthdoctor_sy.activity.ChatNotifyDetailActivity;
import com.misarix.healthdoctor_sy.adapter.ChatNotifyAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.ChatNotify;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

/**
 * 医患沟通 公告
 */

public class ChatNotifyListFragment extends BaseListFragment {

    @Override
    void getData() {
        HttpHelper.getInstance().getChatNotifyList(currentPage).enqueue(new HTCallback<List<ChatNotify>>() {
            @Override
            public void setData(Response<BaseResponse<List<ChatNotify>>> response) {
                List<ChatNotify> list = response.body().getData();
                // Page 1 replaces the list, so a refresh drops old rows; later pages are appended
                // after them.
                if (currentPage == 1) adapter.clearData();
                adapter.setData(list);
                // The server's hasNext flag is kept in hasMore for the paging logic.
                hasMore = response.body().isHasNext();
                empty.setVisibility(View.GONE);
                lv_info.setVisibility(View.VISIBLE);
                sw.setRefreshing(false);
            }

            @Override
            public void setErrorMessage(String errorMsg) {
                // A failure hides the list and shows the empty view, even if rows from earlier
                // pages were already loaded.
                ToastUtils.Tip(errorMsg);
                empty.setVisibility(View.VISIBLE);
                lv_info.setVisibility(View.GONE);
                sw.setRefreshing(false);
            }
        });
    }

    @Override
    public void setAdapter() {
        adapter = new ChatNotifyAdapter(context);
    }

    @Override
    void setItemClick() {
        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ChatNotifyDetailActivity.class);
                // Passes the row id supplied by the adapter as a long extra under "id".
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
    }

    @Override
    void setEmptyText() {
        // Runs the base setup first, then replaces its text with this screen's own message.
        super.setEmptyText();
        tv_empty.setText("还没有公告哦");
    }
}
