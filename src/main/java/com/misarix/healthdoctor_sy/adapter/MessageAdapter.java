/*
 * Feeds a ListView of conversation entries (MessageItem) that mixes two fixed entries, types 1 and
 * 2, with contact chats (type 3) and group chats (type 4). setData appends items, sorts them
 * newest first by timestamp and totals their unread counts. It reports that total to
 * MessageNumManager unless the update came from a message change. getView picks the icon, name and
 * indicator per type: fixed entries show a dot driven by MessageNumManager's flags, while chats
 * show a numeric badge. setItemInfo refreshes a contact chat's name and icon from the local
 * OrmLite contact table.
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
import com.misarix.healthdoctor_sy.bean.ContactData;
import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.bean.MessageItem;
import com.misarix.healthdoctor_sy.manager.MessageNumManager;
import com.misarix.healthdoctor_sy.utils.ContactDataHelper;
import com.misarix.healthdoctor_sy.utils.ImageUtils;
import com.misarix.healthdoctor_sy.widget.BadgeView;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private Context context;
    List<MessageItem> list = new ArrayList<>();

    public MessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * The total sums notify counts over the whole list after appending. For example, existing
     * items holding 2 and 0 plus a new item holding 3 report 5. Passing true for isMessageChange
     * skips the report but still re-sorts and redraws.
     */
    public void setData(List<MessageItem> list, boolean isMessageChange) {
        this.list.addAll(list);
        sortConversationByLastChatTime();
        int allNum = 0;
        for (MessageItem messageItem : this.list) {
            allNum += messageItem.getNotifyNum();
        }
        if (!isMessageChange)
            MessageNumManager.getInstance().messageUpdate(Constants.NEW_CONTACT_MESSAGE, allNum);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the view; the following setData call triggers the redraw.
     */
    public void clearData() {
        list.clear();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_message, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_message = (TextView) convertView.findViewById(R.id.tv_message);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.iv_notify = (ImageView) convertView.findViewById(R.id.iv_notify);
            viewHolder.v_line = convertView.findViewById(R.id.v_line);
            viewHolder.bv_notify = (BadgeView) convertView.findViewById(R.id.bv_notify);
            viewHolder.tv_group = convertView.findViewById(R.id.tv_group);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MessageItem item = list.get(position);
        // Reset first because a recycled row may have shown the group tag; only type 4 turns it
        // back on.
        viewHolder.tv_group.setVisibility(View.GONE);
        // Types 1 and 2 use fixed local icons and titles and show a plain dot when
        // MessageNumManager reports pending items. Types 3 and 4 use the item's own portrait and
        // name with a count badge. Any other type leaves the recycled icon, name and indicators
        // unchanged.
        switch (item.getType()) {
            case 1:
                ImageUtils.getInstance().loadLocalCicle(context, R.mipmap.mess_system, viewHolder.iv_icon);
                viewHolder.tv_name.setText("系统消息");
                viewHolder.bv_notify.setVisibility(View.GONE);
                if (MessageNumManager.getInstance().getTypeNum().isHaveSystem()) {
                    viewHolder.iv_notify.setVisibility(View.VISIBLE);
                } else
                    viewHolder.iv_notify.setVisibility(View.GONE);
                break;
            case 2:
                ImageUtils.getInstance().loadLocalCicle(context, R.mipmap.mess_integ, viewHolder.iv_icon);
                viewHolder.tv_name.setText("积分消息");
                viewHolder.bv_notify.setVisibility(View.GONE);
                if (MessageNumManager.getInstance().getTypeNum().isHavePoints()) {
                    viewHolder.iv_notify.setVisibility(View.VISIBLE);
                } else
                    viewHolder.iv_notify.setVisibility(View.GONE);
                break;
            case 3:
                ImageUtils.getInstance().loadPortrait(context, item.getIcon(), viewHolder.iv_icon);
                viewHolder.tv_name.setText(item.getName());
                viewHolder.iv_notify.setVisibility(View.GONE);
                if (item.getNotifyNum() > 0) {
                    viewHolder.bv_notify.setVisibility(View.VISIBLE);
                    viewHolder.bv_notify.setBadgeCount(item.getNotifyNum());
                } else
                    viewHolder.bv_notify.setVisibility(View.GONE);
                break;
            case 4:
                ImageUtils.getInstance().loadPortrait(context, item.getIcon(), viewHolder.iv_icon);
                viewHolder.tv_name.setText(item.getName());
                viewHolder.iv_notify.setVisibility(View.GONE);
                if (item.getNotifyNum() > 0) {
                    viewHolder.bv_notify.setVisibility(View.VISIBLE);
                    viewHolder.bv_notify.setBadgeCount(item.getNotifyNum());
                } else
                    viewHolder.bv_notify.setVisibility(View.GONE);
                viewHolder.tv_group.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Message text is converted by EaseSmileUtils into smiley-rendered text; a null message
        // hides the line.
        if (item.getMessage() != null) {
            viewHolder.tv_message.setText(EaseSmileUtils.getSmiledText(context, item.getMessage()));
            viewHolder.tv_message.setVisibility(View.VISIBLE);
        } else
            viewHolder.tv_message.setVisibility(View.GONE);
        // A timestamp of 0 counts as no time and hides the time view.
        if (item.getTimeStamp() != 0) {
            viewHolder.tv_time.setText(DateUtils.getTimestampString(new Date(item.getTimeStamp())));
            viewHolder.tv_time.setVisibility(View.VISIBLE);
        } else
            viewHolder.tv_time.setVisibility(View.GONE);
        // The divider is hidden only on the last row.
        if (position == list.size() - 1) {
            viewHolder.v_line.setVisibility(View.GONE);
        } else
            viewHolder.v_line.setVisibility(View.VISIBLE);
        return convertView;
    }

    class ViewHolder {
        private TextView tv_name;
        private TextView tv_message;
        private TextView tv_time;
        private ImageView iv_icon;
        private ImageView iv_notify;
        private BadgeView bv_notify;
        private View v_line;
        private View tv_group;
    }

    /**
     * Sorts in descending order of timestamp: when con2 is later than con1 the comparator returns
     * 1, so stamps 100 and 300 end up ordered 300, 100. Equal stamps compare as 0, and
     * Collections.sort is stable, so such items keep their previous order.
     */
    private void sortConversationByLastChatTime() {
        Collections.sort(list, new Comparator<MessageItem>() {
            @Override
            public int compare(final MessageItem con1, final MessageItem con2) {
                if (con1.getTimeStamp() == con2.getTimeStamp()) {
                    return 0;
                } else if (con2.getTimeStamp() > con1.getTimeStamp()) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Finds the first contact-chat item (type 3) whose id equals the given id. It then copies the
     * icon and name from the first ContactData row whose em_id matches. If the query throws, the
     * error is printed and the item keeps its old values. The list is redrawn even when no item
     * matched.
     */
    public void setItemInfo(String id) {
        Dao<ContactData, Integer> contactDao = null;
        try {
            contactDao = ContactDataHelper.getHelper(context).getUserDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 3 && list.get(i).getId().equals(id)) {
                try {
                    List<ContactData> contactDatas = contactDao.queryBuilder().where().eq("em_id", list.get(i).getId()).query();
                    if (contactDatas != null && contactDatas.size() > 0) {
                        list.get(i).setIcon(contactDatas.get(0).getIcon());
                        list.get(i).setName(contactDatas.get(0).getName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stops after the first matching item, whether or not the lookup found a contact
                // row.
                break;
            }

        }
        notifyDataSetChanged();
    }
}
