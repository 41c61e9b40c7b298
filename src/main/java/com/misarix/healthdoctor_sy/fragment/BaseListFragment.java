/*
 * Base for a paged, pull-to-refresh list screen. onViewCreated inflates one shared layout, finds
 * the views and calls the subclass hooks in a fixed order before attaching the adapter. It then
 * loads the first page. Reaching the bottom of the list requests the next page only while hasMore
 * is true, and a swipe refresh calls getData directly. currentPage and hasMore are state shared
 * with the subclass's getData, which must read the page number and set hasMore again after each
 * load.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.BaseListAdapter;

public abstract class BaseListFragment extends BaseFragment {

    Context context;
    BaseListAdapter adapter;
    ListView lv_info;
    View empty;
    ImageView iv_empty;
    TextView tv_empty;
    SwipeRefreshLayout sw;


    /**
     * Pages count from 1, and each bottom-of-list load increments this before calling getData, so
     * after two such loads it is 3.
     */
    protected int currentPage = 1;
    /**
     * Defaults to false and the base class only ever clears it, so no further page is requested
     * until getData sets it to true.
     */
    protected boolean hasMore;
    protected int itemCount = 10;
    protected int intentId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_health_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must have been given arguments, or getArguments() returns null and this
        // call fails; a missing ID key yields 0.
        intentId = getArguments().getInt("ID");
        context = getContext();
        lv_info = (ListView) view.findViewById(R.id.lv_info);
        empty = view.findViewById(R.id.rl_empty);
        iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        sw = (SwipeRefreshLayout) view.findViewById(R.id.sw);

        setAdapter();
        setEmptyText();
        setDivider();
        setItemClick();
        setMargin();
        lv_info.setAdapter(adapter);

        lv_info.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 滑到底部且还有更多数据时加载下一页
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    if (hasMore) {
                        currentPage++;
                        getData();
                        // Cleared straight after the request so that repeated onScroll calls at
                        // the same bottom position do not start a second load of the same page.
                        hasMore = false;
                    }

                }
            }
        });

        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // currentPage is not reset here, so getData decides which page a refresh reloads.
                getData();
            }
        });

        getData();
    }

    /**
     * 重写此方法，设置是否显示分割线
     */
    void setDivider() {
        // By default the divider is removed; a subclass overrides this method to keep one.
        lv_info.setDivider(null);
        lv_info.setDividerHeight(0);
    }

    /**
     * 子类重写此方法，设置适配器
     */
    public abstract void setAdapter();

    /**
     * 重写此方法，请求或刷新数据
     */
    abstract void getData();

    /**
     * 重写此方法，设置点击事件
     */
    abstract void setItemClick();

    /**
     * 重写此方法，设置提示文字
     */
    void setEmptyText() {
    }

    /**
     * 重写此方法，设置Item项间距
     */
    void setMargin() {
    }
}
