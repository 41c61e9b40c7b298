/*
 * Builds the consultation message list from the chat client's stored conversations merged with the
 * contacts held by ContactManager, and shows it in a ListView with pull-to-refresh and an empty
 * placeholder. loadConversationList does the whole rebuild and runs once the view is created, on
 * each pull-down and on each MessageItem posted to the EventBus. It gives each entry a type: 4 for
 * a group conversation and 3 for a one-to-one one. Tapping a type 3 or 4 entry opens the chat
 * screen, and tapping any other type opens the message list screen. Every tap first requires a
 * logged-in account and otherwise opens the login screen.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.activity.ChatActivity;
import com.misarix.healthdoctor_sy.activity.LoginActivity;
import com.misarix.healthdoctor_sy.activity.SystemMessageListActivity;
import com.misarix.healthdoctor_sy.adapter.MessageAdapter;
import com.misarix.healthdoctor_sy.bean.ContactData;
import com.misarix.healthdoctor_sy.bean.MessageItem;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.manager.ContactManager;
import com.misarix.healthdoctor_sy.utils.ContactDataHelper;
import com.misarix.healthdoctor_sy.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which sets
     * lv and sw back to null.
     */
    Unbinder unbinder;

    /**
     * Placeholder found in onViewCreated; loadConversationList shows it in place of lv whenever
     * the built list has no entries.
     */
    View empty;
    MessageAdapter adapter;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.f_message, container, false);
        // Binding happens before the view is returned, so lv and sw are already set when
        // onViewCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard is needed because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        empty = view.findViewById(R.id.empty);
        TextView tv_empty = (TextView) empty.findViewById(R.id.tv_empty);
        tv_empty.setText("暂无问诊消息");
        // The adapter must exist before loadConversationList runs, because that method writes its
        // result into it.
        adapter = new MessageAdapter(getContext());
        lv.setAdapter(adapter);
        loadConversationList();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (AccountManager.getInstance().isLogin()) {
                    MessageItem item = (MessageItem) adapter.getItem(position);
                    // The chat kind is not taken from the type. A group record found for the id
                    // opens a group chat (chatType 2), else a record found by chat id opens a
                    // one-to-one chat (chatType 1). With neither record a tip is shown and nothing
                    // opens.
                    if (item.getType() == 3 || item.getType() == 4) {
                        if (ContactDataHelper.getHelper(getContext()).getInfoByGroupId(item.getId()) != null) {
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("ID", item.getId());
                            intent.putExtra("NAME", item.getName());
                            intent.putExtra("chatType", 2);
                            startActivity(intent);
                        } else if (ContactDataHelper.getHelper(getContext()).getInfoByEm(item.getId()) != null) {
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("ID", item.getId());
                            intent.putExtra("NAME", item.getName());
                            intent.putExtra("chatType", 1);
                            startActivity(intent);
                        } else {
                            ToastUtils.Tip("该用户已解除签约");
                        }
                    } else {
                        // Type 1 opens the list with ISSYSTEM true; any other type outside 3 and 4
                        // opens it with ISSYSTEM false.
                        if (item.getType() == 1) {
                            Intent intent = new Intent(getActivity(), SystemMessageListActivity.class);
                            intent.putExtra("ISSYSTEM", true);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), SystemMessageListActivity.class);
                            intent.putExtra("ISSYSTEM", false);
                            startActivity(intent);
                        }

                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadConversationList();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated registers again when the view is recreated.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    protected void loadConversationList() {
        // The map is keyed by conversation id, which is matched below against both group ids and
        // chat ids of contacts.
        Map<String, EMConversation> map = EMClient.getInstance().chatManager().getAllConversations();
        List<MessageItem> listMsg = new ArrayList<>();
        // The refresh spinner is stopped at the start of the rebuild. sw is null once the views
        // are unbound, hence the check.
        if (sw != null) {
            sw.setRefreshing(false);
        }
        // Holds the map's monitor for the whole loop, so any other code that synchronizes on the
        // same map waits until the loop is done.
        synchronized (map) {
            try {
                ContactDataHelper.getHelper(getContext()).getUserDao();
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (EMConversation conversation : map.values()) {
                // Conversations with no loaded messages are skipped, since the entry needs a last
                // message for its digest and time.
                if (conversation.getAllMessages().size() != 0) {
                    MessageItem msgItem = new MessageItem();
                    msgItem.setMessage(EaseCommonUtils.getMessageDigest(conversation.getLastMessage(), HDApplication.getInstance()));
                    msgItem.setNotifyNum(conversation.getUnreadMsgCount());
                    msgItem.setTimeStamp(conversation.getLastMessage().getMsgTime());
                    String id = conversation.conversationId();
                    // A group match is tried first and gives a type 4 entry keyed by the
                    // conversation id. A chat-id match gives a type 3 entry keyed by the record's
                    // chat id. A conversation matching neither lookup gets no entry at all.
                    if (ContactDataHelper.getHelper(getContext()).getInfoByGroupId(id) != null) {
                        msgItem.setIcon(ContactDataHelper.getHelper(getContext()).getInfoByGroupId(id).getIcon());
                        msgItem.setName(ContactDataHelper.getHelper(getContext()).getInfoByGroupId(id).getName());
                        msgItem.setId(id);
                        msgItem.setType(4);
                        listMsg.add(msgItem);
                    } else if (ContactDataHelper.getHelper(getContext()).getInfoByEm(id) != null) {
                        msgItem.setId(ContactDataHelper.getHelper(getContext()).getInfoByEm(id).getEmId());
                        msgItem.setIcon(ContactDataHelper.getHelper(getContext()).getInfoByEm(id).getIcon());
                        msgItem.setName(ContactDataHelper.getHelper(getContext()).getInfoByEm(id).getName());
                        msgItem.setType(3);
                        listMsg.add(msgItem);
                    }
                }
            }
        }

        // Adds entries for contacts that have no conversation yet. Example: a contact with myuser
        // "1", chat id A and group id G, where only a conversation with A exists, gets one extra
        // type 4 entry for G. With no conversations at all, the same contact gets both a type 3
        // and a type 4 entry.
        for (ContactData data : ContactManager.getInstance().getUserList()) {
            boolean isHave = false;
            boolean isHaveGroup = false;
            for (MessageItem item : listMsg) {
                // The chat id is compared first, so an entry whose id equals both ids only sets
                // isHave.
                if (item.getId().equals(data.getEmId())) {
                    isHave = true;
                } else if (item.getId().equals(data.getGroupId())) {
                    isHaveGroup = true;
                }
            }
            // A one-to-one entry is added only when myuser is "1"; the group entry below has no
            // such condition.
            if (!isHave && data.getMyuser().equals("1")) {
                MessageItem msgItem = new MessageItem();
                msgItem.setId(data.getEmId());
                msgItem.setIcon(data.getIcon());
                msgItem.setName(data.getName());
                msgItem.setType(3);
                listMsg.add(msgItem);
            }
            if (!isHaveGroup) {
                MessageItem msgItem = new MessageItem();
                msgItem.setId(data.getGroupId());
                msgItem.setIcon(data.getIcon());
                msgItem.setName(data.getName());
                msgItem.setType(4);
                listMsg.add(msgItem);
            }
        }
        // The old data is cleared first, so each rebuild replaces the shown list rather than
        // adding to it.
        adapter.clearData();
        adapter.setData(listMsg, false);

        // Only one of the list and the placeholder is visible at a time, depending on whether any
        // entry was built.
        if (listMsg.size() > 0) {
            lv.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread because the rebuild touches views; the posted item's contents
     * are not used, only the arrival of the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(MessageItem item) {
        loadConversationList();
    }
}
