package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.misarix.healthdoctor_sy.bean.AnnounceRep;
import com.misarix.healthdoctor_sy.bean.HealthInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list: the announcements, then the health articles. Each part is drawn by the adapter
 * made for it (MainFragmentNoticeAdapter, MainFragmentHealthAdapter); this one puts them one after
 * the other.
 */
public class MainFragment2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int NOTICE = 0;
    private static final int HEALTH = 1;

    /**
     * The notice adapter's own list: it appends to it, so a reload clears it first.
     */
    private final ArrayList<AnnounceRep> announces = new ArrayList<>();
    private final MainFragmentNoticeAdapter noticeAdapter;
    private final MainFragmentHealthAdapter healthAdapter;

    public MainFragment2Adapter(Context context) {
        noticeAdapter = new MainFragmentNoticeAdapter(context, announces);
        healthAdapter = new MainFragmentHealthAdapter(context, new ArrayList<HealthInfo>());
        // The health adapter bumps read counts by itself; the home list redraws with it.
        healthAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void setAnnoceData(List<AnnounceRep> data) {
        announces.clear();
        noticeAdapter.setDatas(data);
        notifyDataSetChanged();
    }

    public void setHealthData(List<HealthInfo> data) {
        healthAdapter.setData(data);
    }

    @Override
    public int getItemViewType(int position) {
        return position < noticeAdapter.getItemCount() ? NOTICE : HEALTH;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NOTICE) {
            return noticeAdapter.onCreateViewHolder(parent, viewType);
        }
        return healthAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == NOTICE) {
            noticeAdapter.onBindViewHolder((MainFragmentNoticeAdapter.VH) holder, position);
        } else {
            healthAdapter.onBindViewHolder((MainFragmentHealthAdapter.VH) holder, position - noticeAdapter.getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        return noticeAdapter.getItemCount() + healthAdapter.getItemCount();
    }
}
