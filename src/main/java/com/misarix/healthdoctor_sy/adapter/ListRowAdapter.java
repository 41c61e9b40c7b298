/*
 * Base for list adapters whose rows share one layout of four texts. getView gets a row, either new
 * or recycled, then passes the item at that position to the subclass's show. It uses the list and
 * context fields inherited from BaseListAdapter.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;

/**
 * Rows of ad_list_row (name, status, disease, time); subclasses fill in the four texts of an item.
 */
public abstract class ListRowAdapter<T> extends BaseListAdapter<T> {

    public ListRowAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated against the parent but not attached, and its four views are looked
        // up once. A recycled row brings its holder back through the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_list_row, parent, false);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.tv_disease = (TextView) convertView.findViewById(R.id.tv_disease);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        show(list.get(position), viewHolder.tv_name, viewHolder.tv_status, viewHolder.tv_disease, viewHolder.tv_time);
        return convertView;
    }

    /**
     * This is package-private, so only subclasses in this package can implement it. It should set
     * all four views, because a recycled row keeps the previous item's text in any view left
     * untouched.
     */
    abstract void show(T item, TextView tv_name, TextView tv_status, TextView tv_disease, TextView tv_time);

    class ViewHolder {
        TextView tv_name, tv_status, tv_disease, tv_time;
    }
}
