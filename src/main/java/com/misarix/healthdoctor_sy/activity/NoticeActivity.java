/*
 * Shows a paged list of announcements in a RecyclerView, ten per page, from the health-info
 * endpoint. onCreate attaches an adapter with no data and asks for page 1. A scroll listener
 * records the last visible position on every scroll step; once scrolling stops near the end, it
 * raises currentPage and calls initData again. initData turns each returned HealthInfo into an
 * AnnounceRep and passes the batch to the adapter.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.MainFragmentNoticeAdapter;
import com.misarix.healthdoctor_sy.bean.AnnounceRep;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.HealthInfo;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.request.HealthInfoRequest;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NoticeActivity extends BaseUiNetActivity {
    @BindView(R.id.recyc)
    RecyclerView recyc;
    private LinearLayoutManager layoutManager;
    /**
     * Written in onScrolled and read in onScrollStateChanged, so it holds the position seen at the
     * most recent scroll step.
     */
    private int lastVisibleItem;
    private MainFragmentNoticeAdapter adapter;
    /**
     * Page size sent with every request as a string; currentPage starts at 1 and is only ever
     * increased.
     */
    private int itemCount = 10;
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        setTitle("卫计委公告");

        layoutManager = new LinearLayoutManager(this);
        recyc.setLayoutManager(layoutManager);
        // The adapter starts with no data; the first page arrives asynchronously through initData
        // below.
        adapter = new MainFragmentNoticeAdapter(this, null);
        recyc.setAdapter(adapter);
        initData();

        recyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page once scrolling comes to rest within two items of the end.
                // With 10 items and lastVisibleItem 8, 8 + 2 >= 10, so page 2 is requested. The
                // counter is raised before the request, so each such stop asks for the following
                // page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 2 >= layoutManager.getItemCount()) {
                    currentPage += 1;
                    initData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void initData() {
        HealthInfoRequest request = new HealthInfoRequest();
        // Classify, type, page size and page number all go to the server as strings.
        request.setClassify("2");
        request.setPageSize(itemCount+"");
        request.setPageNo(currentPage+"");
        request.setType("1");
        HttpHelper.getInstance().getHealthInfo(request).enqueue(new HTCallback<List<HealthInfo>>() {
            @Override
            public void setData(Response<BaseResponse<List<HealthInfo>>> response) {
                // Each item keeps only id, title and modifyTime, and modifyTime is shown as the
                // publish time.
                List<HealthInfo> serverDatas = response.body().getData();
                List<AnnounceRep> datas = new ArrayList<>();
                for (HealthInfo newsInfo : serverDatas) {
                    AnnounceRep announce = new AnnounceRep();
                    announce.setId(newsInfo.getId());
                    announce.setPublishTime(newsInfo.getModifyTime());
                    announce.setTitle(newsInfo.getTitle());
                    datas.add(announce);
                }
                // Hands the converted batch for the page just requested to the adapter.
                adapter.setDatas(datas);
            }

            @Override
            public void setErrorMessage(String message) {
                // Errors only show a toast, and currentPage keeps its already incremented value.
                ToastUtils.Tip(message);
            }
        });
    }

    @Override
    public void refresh() {

    }
}
