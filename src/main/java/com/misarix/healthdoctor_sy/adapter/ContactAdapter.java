/*
 * Feeds a ListView of contacts with two row kinds: member rows (isClick false, view type 0) and
 * group header rows (isClick true, view type 1). Each kind is inflated from its own layout, and
 * its child views are cached in a ViewHolder kept on the view's tag. setData appends rows and
 * clearData empties them, and both notify so the list rebinds. Member rows choose their icon,
 * badge, divider and tag chips from the item's type 0, 1 or 2, and then every row sets its name,
 * highlighting a search key when one is present. Taps on a member row's content or on a tag chip
 * go to the DAItemOnClickListener passed to the constructor.
 */
package com.misarix.healthdoctor_sy.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.ContactInfo;
import com.misarix.healthdoctor_sy.constant.Dictionary;
import com.misarix.healthdoctor_sy.utils.ImageUtils;
import com.misarix.healthdoctor_sy.utils.LogHelper;
import com.misarix.healthdoctor_sy.widget.BadgeView;
import com.misarix.healthdoctor_sy.widget.flowlayout.TagAdapter;
import com.misarix.healthdoctor_sy.widget.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends BaseAdapter {
    /**
     * Rows in display order. The divider logic in getView reads the next entry, so the order of
     * member and header rows decides which dividers show.
     */
    List<ContactInfo> list = new ArrayList<>();
    private Context context;
    /**
     * Receives the ContactInfo of a tapped row or tag chip. It is called without a null check, so
     * it must be non-null before any tap happens.
     */
    DAItemOnClickListener listener;
    boolean isTeam;

    public ContactAdapter(Context context, DAItemOnClickListener listener, boolean isTeam) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Appends to the current rows rather than replacing them, so a caller that reloads must call
     * clearData first. A null argument throws NullPointerException.
     */
    public void setData(List<ContactInfo> list) {
        list.size();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it show only after the
     * next notifyDataSetChanged.
     */
    public List<ContactInfo> getData() {
        return list;
    }

    /**
     * Builds or recycles one row. A null convertView inflates the layout for the row's view type
     * and caches its children in a new ViewHolder. A recycled view reuses its holder, which works
     * because the ListView only hands back a convertView of the same view type.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ContactInfo contactInfo = list.get(position);
        ViewHolder holder = null;
        int itemViewType = getItemViewType(position);
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            if (itemViewType == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.ad_contact_item, null);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.ad_contact_group, null);
            }
            holder.rl_content = view.findViewById(R.id.rl_content);
            holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.bv_notify = (BadgeView) view.findViewById(R.id.bv_notify);
            holder.v_line = view.findViewById(R.id.v_line);
            holder.tag = (TagFlowLayout) view.findViewById(R.id.tag);
            holder.tv_num = (TextView) view.findViewById(R.id.tv_num);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Every visibility is set explicitly in each branch because a recycled view keeps whatever
        // state the previous row left on it.
        if (itemViewType == 0) {
            holder.iv_icon.setVisibility(View.VISIBLE);
            // A new listener is attached on each bind, so the closure holds this row's contactInfo
            // and not the contact a recycled view was last bound to.
            holder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.clickItem(contactInfo);
                }
            });
            holder.tv_num.setVisibility(View.GONE);
            // Type 1 shows the badge with getNum. The switch below sets badge visibility again for
            // each type, so the switch decides what finally shows.
            if (contactInfo.getType() == 1) {
                holder.bv_notify.setVisibility(View.VISIBLE);
                holder.bv_notify.setBadgeCount(contactInfo.getNum());
            } else {
                holder.bv_notify.setVisibility(View.GONE);
            }
            switch (contactInfo.getType()) {
                case 0:
                    ImageUtils.getInstance().loadPortraitRound(context, contactInfo.getIcon(), holder.iv_icon);
                    holder.bv_notify.setVisibility(View.GONE);
                    // The divider is hidden under the last row and above a header row. For
                    // example, with rows [member, header], the member at position 0 hides its
                    // divider because entry 1 has isClick true.
                    if (position == list.size() - 1) {
                        holder.v_line.setVisibility(View.GONE);
                    } else {
                        if (list.get(position + 1).isClick()) {
                            holder.v_line.setVisibility(View.GONE);
                        } else {
                            holder.v_line.setVisibility(View.VISIBLE);
                        }
                    }
                    // Chips show only for a non-empty tag list. A new TagAdapter is built on each
                    // bind because each contact has its own tags.
                    if (contactInfo.getTags() != null && contactInfo.getTags().size() > 0) {
                        holder.tag.setVisibility(View.VISIBLE);
                        holder.tag.setAdapter(new TagAdapter<String>(contactInfo.getTags()) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) View.inflate(ContactAdapter.this.context, R.layout.item_contact_tag, null);
                                // Dictionary.queryTypeById selects one of four chip backgrounds.
                                // Any other value leaves the background the item_contact_tag
                                // layout gives.
                                switch (Dictionary.queryTypeById(s)) {
                                    case 0:
                                        tv.setBackgroundResource(R.drawable.btn_small_radius_98bcf4);
                                        break;
                                    case 1:
                                        tv.setBackgroundResource(R.drawable.btn_small_radius_f4bf20);
                                        break;
                                    case 2:
                                        tv.setBackgroundResource(R.drawable.btn_small_radius_88d6a7);
                                        break;
                                    case 3:
                                        tv.setBackgroundResource(R.drawable.btn_small_radius_f39b8d);
                                        break;
                                }
                                tv.setText(Dictionary.queryTagById(s));
                                return tv;
                            }
                        });
                    } else {
                        holder.tag.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    holder.bv_notify.setVisibility(View.VISIBLE);
                    holder.bv_notify.setBadgeCount(contactInfo.getNum());
                    // Type 1 uses a fixed local icon, always shows the divider and never shows
                    // chips.
                    Glide.with(context).load(R.mipmap.qy_icn_pre).into(holder.iv_icon);
                    holder.v_line.setVisibility(View.VISIBLE);
                    holder.tag.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.bv_notify.setVisibility(View.GONE);
                    holder.tag.setVisibility(View.GONE);

                    // Type 2 uses the team icon and follows the same divider rule as type 0.
                    Glide.with(context).load(R.mipmap.qy_icn_team).into(holder.iv_icon);
                    if (position == list.size() - 1) {
                        holder.v_line.setVisibility(View.GONE);
                    } else {
                        if (list.get(position + 1).isClick()) {
                            holder.v_line.setVisibility(View.GONE);
                        } else {
                            holder.v_line.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        } else {
            // Header rows hide the icon, badge and divider and show the member count, e.g. 5 is
            // shown as "5个"; a count of 0 hides it.
            holder.iv_icon.setVisibility(View.GONE);
            holder.bv_notify.setVisibility(View.GONE);
            holder.v_line.setVisibility(View.GONE);
            if (contactInfo.getNum() > 0) {
                holder.tv_num.setVisibility(View.VISIBLE);
                holder.tv_num.setText(contactInfo.getNum() + "个");
            } else {
                holder.tv_num.setVisibility(View.GONE);
            }
        }
        // The match ignores case and only the first occurrence is highlighted. The coloured part
        // is the key as typed, not the name's own letters. For example, name "Li Ming" with key
        // "li" gives keyIndex = 0, before "" and following " Ming", shown as "li Ming" with "li"
        // coloured.
        if (!TextUtils.isEmpty(contactInfo.getKey())) {
            int keyIndex = contactInfo.getName().toLowerCase().indexOf(contactInfo.getKey().toLowerCase());
            LogHelper.e(keyIndex + "");
            if (keyIndex >= 0) {
                String before = contactInfo.getName().substring(0, keyIndex);
                // The end index is where the matched key stops, so following holds the rest of the
                // name and is empty when the key ends the name.
                String following = contactInfo.getName().substring(keyIndex + contactInfo.getKey().length(), contactInfo.getName().length());
                // highlight the matched search key; text parts are escaped before being parsed as HTML
                holder.tv_name.setText(Html.fromHtml(TextUtils.htmlEncode(before) + "<font color= '#3ab0bb'>"
                        + TextUtils.htmlEncode(contactInfo.getKey()) + "</font>" + TextUtils.htmlEncode(following)));
            } else {
                holder.tv_name.setText(contactInfo.getName());
            }
        } else {
            holder.tv_name.setText(contactInfo.getName());
        }
        // Reset on every bind, including header rows, so a tapped chip reports the contact
        // currently bound to that view.
        holder.tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                listener.clickItem(contactInfo);
                return true;
            }
        });
        return view;
    }

    /**
     * Returns the position itself, not the ContactInfo. The object is reached through getData.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Two layouts match the values 0 and 1 returned by getItemViewType, and the ListView keeps a
     * separate recycle pool for each.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows (isClick true) are type 1 and member rows are type 0.
        return list.get(position).isClick() ? 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the child lookups for one inflated row. A field whose id is not in that row's layout
     * holds null.
     */
    class ViewHolder {
        TextView tv_name;
        TextView tv_num;
        ImageView iv_icon;
        View rl_content;
        BadgeView bv_notify;
        View v_line;
        TagFlowLayout tag;
    }

    /**
     * Callback for taps on a member row or a tag chip, passing the contact bound to that row.
     */
    public interface DAItemOnClickListener {
        void clickItem(ContactInfo contactInfo);
    }
}
