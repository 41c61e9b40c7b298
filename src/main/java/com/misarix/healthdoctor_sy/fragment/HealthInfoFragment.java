/*
 * Loads health articles page by page into a RecyclerView. onViewCreated sets up the list and
 * requests page 1, scrolling to the end requests the next page, and pull-to-refresh starts again
 * from page 1. All three paths go through getData, whose callback clears the list on page 1,
 * appends the page, stores whether another page exists and stops the refresh spinner. currentPage
 * and hasMore are shared by the scroll listener, the refresh listener and the callback.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.MainFragmentHealthAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.HealthInfo;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.request.HealthInfoRequest;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The health articles of one category (arg "id"), ten a page; pull to reload.
 */
public class HealthInfoFragment extends BaseFragment {
    SwipeRefreshLayout sw;
    RecyclerView recyc;
    MainFragmentHealthAdapter adapter;
    /**
     * Shared with the adapter by reference, so changes here show after notifyDataSetChanged.
     */
    List<HealthInfo> datas = new ArrayList<>();
    int currentPage = 1;
    /**
     * Set only from a response's hasNext, and cleared when a next page is requested, so one scroll
     * to the end triggers one request.
     */
    boolean hasMore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_health_info_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sw = (SwipeRefreshLayout) view.findViewById(R.id.sw);
        recyc = (RecyclerView) view.findViewById(R.id.recyc);
        adapter = new MainFragmentHealthAdapter(getActivity(), datas);
        recyc.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyc.setAdapter(adapter);
        recyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) false means the list cannot move further down, so its end
                // is on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && hasMore) {
                    hasMore = false;
                    // Example: page 1 returned hasNext true; reaching the end sets currentPage to
                    // 2, and page 2's rows are appended after the ten already shown.
                    currentPage++;
                    getData();
                }
            }
        });
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the page number is reset; the old rows stay until page 1's response arrives
                // and clears them.
                currentPage = 1;
                getData();
            }
        });
        getData();
    }

    void getData() {
        HealthInfoRequest request = new HealthInfoRequest();
        request.setClassify(getArguments().getInt("id") + "");
        request.setPageSize("10");
        request.setPageNo(currentPage + "");
        HttpHelper.getInstance().getHealthInfo(request).enqueue(new HTCallback<List<HealthInfo>>() {
            @Override
            public void setData(Response<BaseResponse<List<HealthInfo>>> response) {
                // Only a successful page-1 response clears the list, so a failed refresh keeps the
                // old rows.
                if (currentPage == 1) {
                    datas.clear();
                }
                datas.addAll(response.body().getData());
                adapter.notifyDataSetChanged();
                hasMore = response.body().isHasNext();
                sw.setRefreshing(false);
            }

            @Override
            public void setErrorMessage(String msg) {
                // On failure hasMore stays false, so scrolling requests no further pages until a
                // later request succeeds.
                ToastUtils.Tip(msg);
                sw.setRefreshing(false);
            }
        });
    }
}
