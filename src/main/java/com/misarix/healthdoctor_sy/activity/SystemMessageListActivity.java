/*
 * Lists system or points messages page by page, chosen by the boolean "ISSYSTEM" extra, which is
 * false when absent. On create it resets the matching unread count in MessageNumManager to 0 and
 * requests page 1. Scrolling to the end requests the next page while the last response said more
 * exist. Each successful response passes its items to the adapter and hides the empty view.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.SystemMessageAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.bean.SystemMessageItem;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.manager.MessageNumManager;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.LogHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

/**
 * 系统消息列表页面
 * 参数ISSYSTEM为true表示系统消息，否则表示积分消息
 */
public class SystemMessageListActivity extends BaseUiNetActivity {
    /**
     * Page numbers start at 1 and grow by one with each scroll-triggered load; pageSize stays 10.
     */
    int pageNo = 1;
    int pageSize =10;

    SystemMessageAdapter adapter;

    @BindView(R.id.lv)
    ListView lv;
    View empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_list);
        ButterKnife.bind(this);
        empty = findViewById(R.id.rl_empty);

        isSystem = getIntent().getBooleanExtra("ISSYSTEM",false);

        adapter = new SystemMessageAdapter(this);
        lv.setAdapter(adapter);
        if(isSystem){
            mTitleTx.setText("系统消息");
            MessageNumManager.getInstance().messageUpdate(Constants.NEW_SYS_MESSAGE,0);
        }else{
            mTitleTx.setText("积分消息");
            MessageNumManager.getInstance().messageUpdate(Constants.NEW_POINT_MESSAGE,0);
        }

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LogHelper.i("firstVisibleItem", "" + firstVisibleItem);
                LogHelper.i("visibleItemCount", "" + visibleItemCount);
                LogHelper.i("totalItemCount", "" + totalItemCount);

                // Fires once the last row is visible, e.g. first 5 + visible 5 >= total 10.
                // hasMore is cleared right after the request so repeated scroll events don't
                // request the same page again before the response sets it anew.
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    if (hasMore) {
                        pageNo++;
                        refresh();
                        hasMore = false;
                    }
                }

            }
        });


        refresh();
    }

    boolean isSystem;

    private boolean hasMore;

    @Override
    public void refresh() {
        // Type 1 asks for system messages and type 2 for points messages.
        HttpHelper.getInstance().getSystemMessage(isSystem?1:2,pageNo,pageSize).enqueue(new HTCallback<List<SystemMessageItem>>() {
            @Override
            public void setData(Response<BaseResponse<List<SystemMessageItem>>> response) {
                // setData receives only this page's items; whether earlier pages are kept depends
                // on the adapter.
                adapter.setData(response.body().getData());
                // The response's hasNext flag decides whether a later scroll may load another
                // page.
                hasMore = response.body().isHasNext();
                empty.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
            }

            @Override
            public void setErrorMessage(String message) {
                // hasMore stays false after a failed request, so scrolling triggers no further
                // page. Messages already shown stay; only an empty list shows the empty view.
                ToastUtils.Tip(message);
                if (adapter.getCount() == 0) {
                    empty.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                }
            }
        });
    }



}
