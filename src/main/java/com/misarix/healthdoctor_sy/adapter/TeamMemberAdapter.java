/*
 * Shows group members as avatar cells, where the last two list entries are not members but action
 * buttons: the second to last shows the add image and the last shows the remove image. The caller
 * must therefore append two placeholder entries after the real members. For 5 entries, positions 0
 * to 2 are members, 3 is add and 4 is remove. setData and addItem append and refresh, while
 * clearData only empties the list.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.ContactData;
import com.misarix.healthdoctor_sy.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberAdapter extends BaseAdapter {
    private Context context;

    List<ContactData> list = new ArrayList<>();

    public TeamMemberAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ContactData> list_new) {
        list.addAll(list_new);
        notifyDataSetChanged();
    }

    public void addItem(ContactData contact) {
        list.add(contact);
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
    }

    public List<ContactData> getData() {
        return list;
    }

    @Override
    public long getItemId(int position) {
        // Positions beyond the list and entries with an empty id report the position itself; any
        // other id must parse as a long, because Long.valueOf throws NumberFormatException
        // otherwise.
        if (list.size() > position) {
            if (TextUtils.isEmpty(list.get(position).getId())) {
                return position;
            }
            return Long.valueOf(list.get(position).getId());
        }
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.ad_group_member, null);
            vh.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        ContactData data = list.get(position);

        // Button cells set the name view to INVISIBLE so it keeps its space and the cell matches a
        // member cell's height; member cells set it back to VISIBLE for recycled views.
        if (position == list.size() - 1) {
            ImageUtils.getInstance().loadLocalCicle(context, R.mipmap.group_sub_btn, vh.iv_icon);
            vh.tv_name.setVisibility(View.INVISIBLE);
        } else if (position == list.size() - 2) {
            ImageUtils.getInstance().loadLocalCicle(context, R.mipmap.group_add_btn, vh.iv_icon);
            vh.tv_name.setVisibility(View.INVISIBLE);
        } else {
            ImageUtils.getInstance().loadPortrait(context, data.getIcon(), vh.iv_icon);
            vh.tv_name.setText(data.getName());
            vh.tv_name.setVisibility(View.VISIBLE);
        }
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

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
    }
}
