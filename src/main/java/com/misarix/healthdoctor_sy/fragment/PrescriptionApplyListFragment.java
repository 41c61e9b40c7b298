/*
 * Lists prescription applications for the team whose id arrives in the TEAM_ID argument, filtered
 * by intentId and fetched one page at a time. A scroll listener records each row's height and top
 * as the row reaches the top of the list. From these records it works out the scroll distance,
 * which decides whether pull-to-refresh is allowed and whether the v_top view is shown past 40dp.
 * The listener also requests the next page once the last row is visible. Results are cleared on
 * page 1 and appended on later pages, and tapping a row opens that application's detail screen.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.activity.ApplyPrescriptionDetailActivity;
import com.misarix.healthdoctor_sy.adapter.PrescriptionApplyAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.PrescriptionApplyInfo;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.DensityUtils;
import com.misarix.healthdoctor_sy.utils.HttpHelper;

import java.util.List;

import retrofit2.Response;

public class PrescriptionApplyListFragment extends BaseListFragment {
    View vTop;
    int teamId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_prescription_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vTop = view.findViewById(R.id.v_top);
        lv_info.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Maps each row position to its last measured height and top. Entries stay after a row
            // scrolls away, so the heights of rows above the visible area can be summed.
            private SparseArray recordSp = new SparseArray(0);
            private int mCurrentfirstVisibleItem = 0;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                mCurrentfirstVisibleItem = firstVisibleItem;


                // Child 0 is the first visible row, the one at firstVisibleItem. It is null before
                // the list has laid out any rows, and then nothing is measured.
                View firstView = view.getChildAt(0);

                if (null != firstView) {
                    ItemRecod itemRecod = (ItemRecod) recordSp.get(firstVisibleItem);
                    if (null == itemRecod) {
                        itemRecod = new ItemRecod();
                    }
                    itemRecod.height = firstView.getHeight();
                    itemRecod.top = firstView.getTop();
                    recordSp.append(firstVisibleItem, itemRecod);

                    int h = getScrollY();//滚动距离
                    // Pull-to-refresh is enabled only when the summed distance is exactly 0, so a
                    // downward swipe in mid-list scrolls the list instead of refreshing it.
                    if (h == 0) {
                        sw.setEnabled(true);
                    } else {
                        sw.setEnabled(false);
                    }
                    if (h > DensityUtils.dip2px(getContext(), 40)) {
                        vTop.setVisibility(View.VISIBLE);
                    } else {
                        vTop.setVisibility(View.GONE);
                    }
                }
                // hasMore is cleared right after the request so the repeated onScroll calls do not
                // ask for the same page again. Only a successful response sets it back from
                // hasNext; a failure leaves it false.
                if (firstVisibleItem + visibleItemCount >= totalItemCount
                        && hasMore) {
                    currentPage++;
                    getData();
                    hasMore = false;
                }
            }

            /**
             * 计算列表的滚动距离
             */
            private int getScrollY() {
                // Adds the recorded heights of every row above the first visible one, then
                // subtracts that row's top, which is zero or negative. Example: rows 0 and 1
                // recorded at 100px each, and row 2 first visible with top -30, give 100 + 100 +
                // 30 = 230. A row skipped by a fast fling has no record and counts as 0.
                int height = 0;

                for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
                    ItemRecod itemRecod = (ItemRecod) recordSp.get(i);
                    if (null != itemRecod) {
                        height += itemRecod.height;
                    }
                }

                ItemRecod itemRecod = (ItemRecod) recordSp
                        .get(mCurrentfirstVisibleItem);
                // Before any record exists for the first visible row, a blank record with top 0 is
                // used.
                if (null == itemRecod) {
                    itemRecod = new ItemRecod();
                }

                return height - itemRecod.top;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            class ItemRecod {
                int height = 0;
                int top = 0;
            }
        });
    }

    @Override
    public void setAdapter() {
        adapter = new PrescriptionApplyAdapter(getContext());
    }

    @Override
    void getData() {
        // teamId is read from the arguments again on every request. The fragment must be created
        // with arguments, and a missing TEAM_ID key reads as 0.
        teamId = getArguments().getInt("TEAM_ID");
        HttpHelper.getInstance().getApplyPrescriptionList(teamId, intentId, currentPage).enqueue(new HTCallback<List<PrescriptionApplyInfo>>() {
            @Override
            public void setData(Response<BaseResponse<List<PrescriptionApplyInfo>>> response) {
                if (currentPage == 1)
                    adapter.clearData();
                adapter.setData(response.body().getData());
                hasMore = response.body().isHasNext();
                empty.setVisibility(View.GONE);
                lv_info.setVisibility(View.VISIBLE);
                sw.setRefreshing(false);
            }

            @Override
            public void setErrorMessage(String msg) {
                // Unlike the success path, an error shows no message and switches to the empty
                // view even when earlier pages are already on screen.
                empty.setVisibility(View.VISIBLE);
                lv_info.setVisibility(View.GONE);
                sw.setRefreshing(false);
            }
        });
    }

    @Override
    void setItemClick() {
        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ApplyPrescriptionDetailActivity.class);
                intent.putExtra("ID", (int) id);
                startActivity(intent);
            }
        });
    }

    @Override
    void setEmptyText() {
        super.setEmptyText();
        tv_empty.setText("还没有长处方哦");
    }
}
