/*
 * Lists SuifangRecord entries for intentId using the fields and paging state inherited from
 * BaseListFragment. getData requests getSuifangList, and the success callback fills the
 * SuifangAdapter, copies isHasNext into hasMore, shows the list instead of the empty view, and
 * stops the swipe-refresh spinner. When currentPage is 1 the adapter is cleared first, so a
 * refresh starts from an empty adapter. Tapping a row opens SuifangWebViewActivity with TYPE 0 and
 * that row's id.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.misarix.healthdoctor_sy.activity.SuifangWebViewActivity;
import com.misarix.healthdoctor_sy.adapter.SuifangAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.SuifangRecord;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

public class SuifangRecordFragment extends BaseListFragment {

    @Override
    void getData() {
        // intentId, adapter, currentPage, hasMore, empty, lv_info and sw are all inherited from
        // BaseListFragment.
        HttpHelper.getInstance().getSuifangList(intentId).enqueue(new HTCallback<List<SuifangRecord>>() {
            @Override
            public void setData(Response<BaseResponse<List<SuifangRecord>>> response) {
                if (null != response.body().getData() &&
                        response.body().getData().size() > 0) {
                    adapter.setData(response.body().getData());
                }
                List<SuifangRecord> alist = response.body().getData();

                if (currentPage == 1) adapter.clearData();
                adapter.setData(alist);
                // Stores the server's next-page flag in the inherited hasMore field for the base
                // class to read.
                hasMore = response.body().isHasNext();
                // On success the list is shown and the empty view hidden, whatever the number of
                // items returned.
                empty.setVisibility(View.GONE);
                lv_info.setVisibility(View.VISIBLE);
                // Both callbacks end the refresh, so the spinner stops whether the request
                // succeeds or fails.
                sw.setRefreshing(false);
            }

            @Override
            public void setErrorMessage(String message) {
                ToastUtils.Tip(message);
                empty.setVisibility(View.VISIBLE);
                lv_info.setVisibility(View.GONE);
                sw.setRefreshing(false);
            }
        });

    }

    @Override
    public void setAdapter() {
        adapter = new SuifangAdapter(context);
    }

    @Override
    void setItemClick() {
        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SuifangWebViewActivity.class);
                intent.putExtra("TYPE", 0);
                // The long row id reported by the adapter is narrowed to int before it is put in
                // the "ID" extra.
                intent.putExtra("ID", (int) id);
                startActivity(intent);
            }
        });
    }

    @Override
    void setEmptyText() {
        // The base version runs first; the text set on the next line then replaces whatever it
        // set.
        super.setEmptyText();
        tv_empty.setText("还没有随访记录哦");
    }


}
