/*
 * Backs a single-choice list of text options. selectPosition marks the chosen row, which getView
 * draws with a visible iv_select and the indicator_blue text colour. Every other row gets t3 text
 * and a hidden iv_select. setData appends options and clearData empties them, and both notify.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;

import java.util.ArrayList;
import java.util.List;

public class DoctorFilterAdapter extends BaseAdapter {
    List<String> list = new ArrayList<>();
    /**
     * Defaults to 0, so the first option shows as selected until setSelect is called.
     */
    int selectPosition;
    private Context context;

    public DoctorFilterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the current options, so a caller that reloads must call clearData first.
     */
    public void setData(List<String> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only stores the index and does not notify, so the marker moves at the next redraw unless the
     * caller notifies.
     */
    public void setSelect(int position) {
        selectPosition = position;
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.spinner_text, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.iv_select = view.findViewById(R.id.iv_select);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Both branches set visibility and colour because a recycled row keeps the state of the
        // row it last showed.
        if(position==selectPosition)
        {
            holder.iv_select.setVisibility(View.VISIBLE);
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.indicator_blue));
        }else {
            holder.iv_select.setVisibility(View.GONE);
            holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.t3));

        }
        holder.tv_name.setText(list.get(position));
        return view;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the option text.
        return position;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        private TextView tv_name;
        private View iv_select;
    }
}
