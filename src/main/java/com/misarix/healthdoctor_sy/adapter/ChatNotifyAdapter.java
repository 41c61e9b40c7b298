/*
 * Shows each ChatNotify as a row with its title and publish time, using the list and Context
 * inherited from BaseListAdapter. Rows are recycled through a tagged ViewHolder. Unlike the base
 * class, each row's id is the notification's own id.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.ChatNotify;

public class ChatNotifyAdapter extends BaseListAdapter<ChatNotify> {

    public ChatNotifyAdapter(Context context) {
        super(context);
    }
    
    @Override
    public long getItemId(int position) {
        // Replaces the inherited constant 0 with the notification id, which an item-click listener
        // receives as its id argument.
        return list.get(position).getId();
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_chat_notify, null);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ChatNotify item=list.get(position);
        viewHolder.tv_time.setText(item.getPublishTime());
        viewHolder.tv_name.setText(item.getTitle());
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // Gives the same result as the inherited getCount. The list field is initialised when
        // declared and clearData only empties it.
        return list == null ? 0 : list.size();
    }

    class ViewHolder {
        TextView tv_name, tv_time;
    }
}
