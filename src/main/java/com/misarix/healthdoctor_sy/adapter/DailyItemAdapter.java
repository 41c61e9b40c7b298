/*
 * Backs a PinnedSectionListView of monitoring records with two row kinds: record rows (isItem
 * true, view type 0) and date rows (view type 1). Each kind comes from its own layout, and its
 * views are cached in a ViewHolder. setData appends rows and clearData empties them, and both
 * notify. getView shows the filter icon only on position 0, maps record type 1 to 4 to a fixed
 * device label and local round icon, and then sets the time text. Row ids come from each record's
 * getId, and the list asks isItemViewTypePinned which row to pin.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.DailyItem;
import com.misarix.healthdoctor_sy.utils.ImageUtils;
import com.misarix.healthdoctor_sy.widget.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

public class DailyItemAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    /**
     * Date rows and record rows share this one list and are told apart by isItem.
     */
    List<DailyItem> list = new ArrayList<>();
    private Context context;
    DAItemOnClickListener listener;

    public DailyItemAdapter(Context context, DAItemOnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Appends rather than replaces, so a caller that reloads must call clearData first.
     */
    public void setData(List<DailyItem> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and notifies, so no old rows stay on screen when a reload brings none.
     */
    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<DailyItem> getData() {
        return list;
    }

    /**
     * Reuses convertView and its holder only when the view is offered back, relying on the
     * ListView to offer views of the same view type.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DailyItem dailyItem = list.get(position);
        ViewHolder holder = null;
        int itemViewType = getItemViewType(position);
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            if (itemViewType == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.ad_daily_item, null);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.ad_daily_date, null);
            }
            holder.rl_content = view.findViewById(R.id.rl_content);
            holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.iv_filter = view.findViewById(R.id.iv_filter);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Only the first row shows the filter icon. The else branch is needed because a recycled
        // view may last have been bound at position 0.
        if (position == 0) {
            holder.iv_filter.setVisibility(View.VISIBLE);
        } else {
            holder.iv_filter.setVisibility(View.GONE);
        }
        // Types outside 1 to 4 match no case, so the label and icon stay as the recycled view last
        // had them.
        switch (dailyItem.getType()) {
            case 1:
                holder.tv_name.setText("健康一体机");
                ImageUtils.getInstance().loadLocalCicle(context, R.mipmap.yitiji_img, holder.iv_icon);
                break;
            case 2:
                holder.tv_name.setText("日常监测");
                ImageUtils.getInstance().loadLocalCicle(context, R.mipmap.jiance_img, holder.iv_icon);
                break;
            case 3:
                holder.tv_name.setText("中医监测仪");
                ImageUtils.getInstance().loadLocalCicle(context, R.mipmap.zhongyi_img, holder.iv_icon);
                break;
            case 4:
                holder.tv_name.setText("智能体检设备");
                ImageUtils.getInstance().loadLocalCicle(context, R.mipmap.shouhuan_img, holder.iv_icon);
                break;
        }
        holder.tv_time.setText(dailyItem.getTime());
        return view;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).isItem() ? 0 : 1;
    }

    /**
     * Uses the record's own id while the position is in range and falls back to the position
     * otherwise. For example, position 5 with 3 rows returns 5.
     */
    @Override
    public long getItemId(int position) {
        if (list.size() > position) {
            return list.get(position).getId();
        } else {
            return position;
        }

    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        // Only position 1 reports as pinned, whatever its view type.
        return position == 1;
    }

    /**
     * Holds one row's child views. iv_filter is a plain View because only its visibility changes.
     */
    class ViewHolder {
        TextView tv_name;
        TextView tv_time;
        ImageView iv_icon;
        View rl_content;
        View iv_filter;
    }

    public interface DAItemOnClickListener {
        void clickItem(DailyItem viewInfo);

        void clickFilter();
    }
}
