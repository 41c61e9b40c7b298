/*
 * Shows one kind of reading as a paged table. onViewCreated decides from the arguments whether to
 * list checkup readings (POSITION present) or the resident's own (fromWhere), picks a row adapter
 * and column header by kind, and requests page 1; reaching the end of the list requests the next
 * page. getData sends account id, kind, page and size 10 to the matching endpoint and turns each
 * result into a CommonHistoryTransform row. Pressure rows carry systolic and diastolic values; all
 * other rows carry the value and the sugar-type field.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.adapter.BloodPressureAdapter;
import com.misarix.healthdoctor_sy.adapter.BloodSugerOtherAdapter;
import com.misarix.healthdoctor_sy.adapter.CommonHistoryInfoAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.CommonHistoryTransform;
import com.misarix.healthdoctor_sy.bean.CommonHistroyReponse;
import com.misarix.healthdoctor_sy.bean.HistoryCheckRequest;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The past readings of one kind as a table, newest first, a page at a time. Args: "ID" (account
 * id) and "fromWhere" (0 blood pressure, 1 height, 2 sugar, 3 waist, 4 weight, 5 temperature,
 * 6 heart rate, 7 oxygen, 8 other) for the resident's own readings; with "POSITION" (1 blood
 * pressure, 2 sugar, 4 oxygen, 5 heart rate) the checkup readings instead.
 */
public class ListShowFragment extends BaseFragment {
    RecyclerView recyclerView;
    TextView tvEmpty;
    RecyclerView.Adapter adapter;
    /**
     * Shared with whichever adapter is chosen; rows are only appended here, never cleared.
     */
    ArrayList<CommonHistoryTransform> datas = new ArrayList<>();
    /**
     * Fixed once in onViewCreated; getData and its callback read them for every page.
     */
    boolean isRecord, isPressure, isSugar;
    int type;
    int pageNo = 1;
    boolean hasMore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_list_show, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        TextView tvHead = (TextView) view.findViewById(R.id.tv_head);
        // Only the presence of POSITION selects checkup readings, so a POSITION of 0 still counts.
        isRecord = getArguments().containsKey("POSITION");
        // type is sent as the kind in each request, so it must use the numbering of the endpoint
        // isRecord selects.
        type = isRecord ? getArguments().getInt("POSITION") : getArguments().getInt("fromWhere");
        // Blood pressure is 1 among the checkup kinds and 0 among the own ones; sugar is 2 in both.
        isPressure = type == (isRecord ? 1 : 0);
        isSugar = type == 2;
        // Example: fromWhere 2 and POSITION 2 both pick the sugar adapter; POSITION 4 or fromWhere
        // 7 falls through to the generic two-column adapter.
        if (isPressure) {
            adapter = new BloodPressureAdapter(getContext(), datas);
            tvHead.setText("时间 / 收缩压 / 舒张压（mmHg）");
        } else if (isSugar) {
            adapter = new BloodSugerOtherAdapter(getContext(), datas);
            tvHead.setText("时间 / 空腹 / 餐后 / 随机（mmol/L）");
        } else {
            adapter = new CommonHistoryInfoAdapter(getContext(), datas);
            tvHead.setText("时间 / 数值");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The next page loads when the list is scrolled to its end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && hasMore) {
                    // Cleared before the request and restored only by a successful response, so
                    // one end-of-list event produces at most one page request.
                    hasMore = false;
                    pageNo++;
                    getData();
                }
            }
        });
        getData();
    }

    void getData() {
        // ID arrives as a string and is parsed as a long, so it must hold a decimal number or
        // parsing throws before any request is made.
        HistoryCheckRequest request = new HistoryCheckRequest(Long.parseLong(getArguments().getString("ID")), type, pageNo, 10);
        // Both endpoints take the same request and return the same row type; isRecord alone
        // chooses between them.
        Call<BaseResponse<List<CommonHistroyReponse>>> call = isRecord ? HttpHelper.getInstance().getHistroyRecordInfo(request)
                : HttpHelper.getInstance().getHistroyInfo(request);
        call.enqueue(new HTCallback<List<CommonHistroyReponse>>() {
            @Override
            public void setData(Response<BaseResponse<List<CommonHistroyReponse>>> response) {
                for (CommonHistroyReponse item : response.body().getData()) {
                    if (isPressure) {
                        // Numeric pressures are joined with "" to become strings for the shared
                        // row type.
                        datas.add(new CommonHistoryTransform(item.getCreateTime(), item.getSystolicPressure() + "", item.getDiastolicPressure() + ""));
                    } else {
                        // For sugar the third column is the reading's kind (1..3), which picks its column.
                        datas.add(new CommonHistoryTransform(item.getCreateTime(), item.getValue(), item.getBloodSugarType() + ""));
                    }
                }
                adapter.notifyDataSetChanged();
                // After a failed page hasMore stays false, so scrolling asks for nothing more.
                hasMore = response.body().isHasNext();
                // Evaluated after every page, so the empty text hides as soon as any page has
                // rows.
                tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void setErrorMessage(String msg) {
                ToastUtils.Tip(msg);
                tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
