/*
 * Shows the apply list from getApplyList(0) in a vertical RecyclerView and reloads it on every
 * onResume, so coming back to this screen refreshes it. Views are bound in onCreateView, the
 * adapter is built in onViewCreated through initView, and the request is made in onResume. The
 * request callback writes into itemSignShowAdapter, so the adapter must exist before the first
 * resume, which the fragment lifecycle order ensures. Tapping an item whose state is 1 opens
 * ApplyContactActivity with that item's account and apply IDs, and the view bindings are released
 * in onDestroyView.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.activity.ApplyContactActivity;
import com.misarix.healthdoctor_sy.adapter.ItemSignShowAdapter;
import com.misarix.healthdoctor_sy.bean.ApplyItem;
import com.misarix.healthdoctor_sy.bean.BaseResponse;
import com.misarix.healthdoctor_sy.listener.HTCallback;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SignPeopleFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Binding created in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    /**
     * Built in initView; both the request callback and the item click listener read its current
     * data.
     */
    private ItemSignShowAdapter itemSignShowAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.f_sign_people, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the list is fetched again each time the
        // fragment comes back to the foreground.
        initData();
    }

    private void initData() {
        // The call is asynchronous; its result arrives through setData on success or
        // setErrorMessage on failure.
        HttpHelper.getInstance().getApplyList(0).enqueue(new HTCallback<List<ApplyItem>>() {
            @Override
            public void setData(Response<BaseResponse<List<ApplyItem>>> response) {
                // A non-empty list replaces the items shown; a null or empty one clears them.
                if (null != response.body().getData() &&
                        response.body().getData().size() > 0) {
                    itemSignShowAdapter.setNewData(response.body().getData());
                } else {
                    itemSignShowAdapter.setNewData(new ArrayList<ApplyItem>());
                }
            }

            @Override
            public void setErrorMessage(String message) {
                // On failure the adapter is left untouched, so the list keeps the items from the
                // last successful load.
                ToastUtils.Tip(message);
            }
        });
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with an empty list so the RecyclerView can be laid out before the first response
        // arrives.
        itemSignShowAdapter = new ItemSignShowAdapter(new ArrayList<ApplyItem>(), R.layout.ad_apply_contact);
        recyclerView.setAdapter(itemSignShowAdapter);
        itemSignShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // only items in state 1 open the contact screen
                if (itemSignShowAdapter.getData().get(position).getState() == 1) {
                    Intent intent = new Intent(getActivity(), ApplyContactActivity.class);
                    // The position indexes the adapter's current data, so the extras describe the
                    // row that was actually tapped.
                    intent.putExtra("ID", itemSignShowAdapter.getData().get(position).getAccoutId());
                    intent.putExtra("APPLYID", itemSignShowAdapter.getData().get(position).getApplyId());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references taken in onCreateView once the view hierarchy is gone.
        unbinder.unbind();
    }
}
