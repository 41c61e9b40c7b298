/*
 * Lists prescriptions page by page into PrescriptionAdapter: the doctor's own when intentId is 0,
 * otherwise those for the account in intentId. The scroll listener measures rows as they pass the
 * top to work out the scroll distance. That distance decides whether pull-to-refresh is allowed
 * and whether v_top is shown, and the listener also triggers the next page when the end of the
 * list is reached. Both request paths share the same callback logic: page 1 replaces the rows,
 * later pages append, and hasMore follows the server's hasNext flag. Tapping a row opens
 * ReviewPrescriptionActivity with the row id and the account id.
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
import com.misarix.healthdoctor_sy.activity.ReviewPrescriptionActivity;
import com.misarix.healthdoctor_sy.adapter.PrescriptionAdapter;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.bean.PrescriptionDetailList;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.DensityUtils;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.List;

import retrofit2.Response;

public class PrescriptionListFragment extends BaseListFragment {
    View vTop;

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
            // Maps each row position to that row's last seen height and top; onScroll fills it and
            // getScrollY sums it.
            private SparseArray recordSp = new SparseArray(0);
            private int mCurrentfirstVisibleItem = 0;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                mCurrentfirstVisibleItem = firstVisibleItem;


                // The first child is the row at firstVisibleItem. Before layout there is none, and
                // the measuring block is skipped, but the load-more check below still runs.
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
                    // A distance of exactly 0 means the list is at its very top, the only place
                    // where a swipe down should start a refresh.
                    if (h == 0) {
                        sw.setEnabled(true);
                    } else {
                        sw.setEnabled(false);
                    }
                    // dip2px converts 40dp to pixels for the screen density, so v_top appears
                    // after the same physical distance on every device.
                    if (h > DensityUtils.dip2px(getContext(), 40)) {
                        vTop.setVisibility(View.VISIBLE);
                    } else {
                        vTop.setVisibility(View.GONE);
                    }
                }
                // When the last row is visible and more pages exist, load the next page. hasMore
                // is cleared at once, because onScroll keeps firing and would otherwise request
                // the same page again. A successful response restores it from hasNext, and a failed
                // one puts the page back.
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
                // Sums the stored heights of the rows above the first visible one, then subtracts
                // that row's top. Example: heights 120 and 80 for rows 0 and 1, with row 2 first
                // visible at top -50, give 200 - (-50) = 250. Rows never recorded add nothing.
                int height = 0;

                for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
                    ItemRecod itemRecod = (ItemRecod) recordSp.get(i);
                    if (null != itemRecod) {
                        height += itemRecod.height;
                    }
                }

                ItemRecod itemRecod = (ItemRecod) recordSp
                        .get(mCurrentfirstVisibleItem);
                // A row with no record yet counts as having top 0.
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
        adapter = new PrescriptionAdapter(getContext());
    }

    @Override
    void getData() {
        // When intentId is 0, the doctor's own list is requested by page only; any other value is
        // passed to getPrescriptionList as the account to list.
        if (intentId == 0)
            HttpHelper.getInstance().getDoctorPrescriptionList(currentPage).enqueue(new HTCallback<List<PrescriptionDetailList>>() {
                @Override
                public void setData(Response<BaseResponse<List<PrescriptionDetailList>>> response) {
                    // A first load or refresh runs with currentPage at 1, so the old rows are
                    // cleared before the new page goes in; later pages are appended.
                    if (currentPage == 1)
                        adapter.clearData();
                    adapter.setData(response.body().getData());
                    // hasNext from the server decides whether the scroll listener may ask for
                    // another page.
                    hasMore = response.body().isHasNext();
                    empty.setVisibility(View.GONE);
                    lv_info.setVisibility(View.VISIBLE);
                    sw.setRefreshing(false);
                }

                @Override
                public void setErrorMessage(String msg) {
                    ToastUtils.Tip(msg);
                    // A later page that fails keeps the rows shown, and the next scroll asks for it
                    // again.
                    if (currentPage > 1) {
                        currentPage--;
                        hasMore = true;
                    } else {
                        // On page 1 there are no earlier rows to keep, so the empty view replaces
                        // the list.
                        empty.setVisibility(View.VISIBLE);
                        lv_info.setVisibility(View.GONE);
                    }
                    sw.setRefreshing(false);
                }
            });
        else
            HttpHelper.getInstance().getPrescriptionList(intentId, currentPage).enqueue(new HTCallback<List<PrescriptionDetailList>>() {
                @Override
                public void setData(Response<BaseResponse<List<PrescriptionDetailList>>> response) {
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
                    ToastUtils.Tip(msg);
                    // Same recovery as the first request path: a failed later page is rolled back
                    // and requested again on the next scroll.
                    if (currentPage > 1) {
                        currentPage--;
                        hasMore = true;
                    } else {
                        empty.setVisibility(View.VISIBLE);
                        lv_info.setVisibility(View.GONE);
                    }
                    sw.setRefreshing(false);
                }
            });
    }

    @Override
    void setItemClick() {
        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ReviewPrescriptionActivity.class);
                intent.putExtra("ID", (int) id);
                // ACCOUNT_ID is intentId as given, so it is 0 when the list shows the doctor's own
                // prescriptions.
                intent.putExtra("ACCOUNT_ID", intentId);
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
