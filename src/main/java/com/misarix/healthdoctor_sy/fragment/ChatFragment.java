/*
 * Shows one Hyphenate conversation and sends text into it. onCreateView reads chatType, userId and
 * userName from the arguments, wires back and send, registers with EventBus and loads the
 * conversation once. refresh runs again after each send and on every MessageItem event, swapping
 * in a fresh copy of the conversation's messages for ChatAdapter to draw. ChatAdapter sorts each
 * message into one of four kinds by its string attributes plus its direction, giving eight view
 * types, and draws the three custom kinds with Ease chat rows and plain text with row_chat_text.
 */
package com.misarix.healthdoctor_sy.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowApply;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowPinAn;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowPrescription;
import com.hyphenate.exceptions.HyphenateException;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.MessageItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天: the messages of one conversation (chatType 1 single, 2 group), an input to send text, and the
 * app's rows for prescription applications, prescriptions and detection results.
 */
public class ChatFragment extends BaseFragment {

    /**
     * Message kinds; getItemViewType multiplies them by 2 and adds a direction bit, so the four
     * kinds span view types 0 through 7.
     */
    private static final int TEXT = 0, APPLY = 1, PRESCRIPTION = 2, PINAN = 3;

    int chatType;
    String userId;
    Point touchPoint;
    ListView lvMessage;
    EditText etContent;
    ChatAdapter adapter;
    /**
     * Replaced, not mutated, by refresh; ChatAdapter reads this field on every call, so it sees
     * the new list after notifyDataSetChanged.
     */
    List<EMMessage> messages = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        // chatType 2 makes send mark messages as group chat; the same value also picks the
        // conversation type in refresh.
        chatType = getArguments().getInt("chatType");
        userId = getArguments().getString("userId");
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("userName"));
        view.findViewById(R.id.iv_right).setVisibility(View.GONE);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        lvMessage = (ListView) view.findViewById(R.id.lv_message);
        etContent = (EditText) view.findViewById(R.id.et_content);
        adapter = new ChatAdapter();
        lvMessage.setAdapter(adapter);
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(etContent.getText().toString());
            }
        });
        // Registered before the first refresh so later incoming-message events reach refresh;
        // onDestroyView undoes this registration.
        EventBus.getDefault().register(this);
        // Initial load; passing null works because refresh never reads its argument.
        refresh(null);
        return view;
    }

    public void setTouchPoint(Point point) {
        touchPoint = point;
    }

    private void send(String content) {
        // Whitespace-only input is dropped, but any other message is sent as typed, without
        // trimming.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, userId);
        // Any other chatType leaves the message at its default chat type.
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        etContent.setText("");
        // Reloads so the just-sent message appears without waiting for an event.
        refresh(null);
    }

    /**
     * Reloads the conversation; EmConfig posts a MessageItem for every batch of incoming messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageItem item) {
        // The true argument asks Hyphenate to create the conversation if none exists yet, so a
        // first chat yields an empty one.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId,
                EaseCommonUtils.getConversationType(chatType), true);
        // Each open or refresh clears the conversation's unread count.
        conversation.markAllMessagesAsRead();
        // Copied into a new list so the adapter does not hold the SDK's own list.
        messages = new ArrayList<>(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        // Scrolls to the newest message, which is last in the list.
        lvMessage.setSelection(messages.size() - 1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tests presence by reading the attribute as a string: a HyphenateException from the read
     * counts as absent, and any successful read counts as present.
     */
    private static boolean has(EMMessage message, String attribute) {
        try {
            message.getStringAttribute(attribute);
            return true;
        } catch (HyphenateException e) {
            return false;
        }
    }

    class ChatAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Must cover every value getItemViewType can return: four kinds times two directions.
            return 8;
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage message = getItem(position);
            // Checked in this order, so a message carrying both pinan and prescriptionId shows as
            // PINAN; none of the three attributes means plain text.
            int kind = has(message, "pinan") ? PINAN : has(message, "prescriptionId") ? PRESCRIPTION
                    : has(message, "disease") ? APPLY : TEXT;
            // The low bit is the direction, received 0 and sent 1. Example: a sent prescription
            // gives 2*2+1 = 5, and getView divides by 2 to get back PRESCRIPTION.
            return kind * 2 + (message.direct() == EMMessage.Direct.RECEIVE ? 0 : 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            switch (getItemViewType(position) / 2) {
                case APPLY:
                case PRESCRIPTION:
                case PINAN:
                    // ListView only hands back a recycled view of the same view type, so
                    // convertView is already the matching Ease row class and just needs rebinding.
                    if (convertView != null) {
                        ((EaseChatRow) convertView).setUpView(message, position);
                        return convertView;
                    }
                    int kind = getItemViewType(position) / 2;
                    return kind == APPLY ? new EaseChatRowApply(getContext(), message, position, this)
                            : kind == PRESCRIPTION ? new EaseChatRowPrescription(getContext(), message, position, this)
                            : new EaseChatRowPinAn(getContext(), message, position, this);
                default:
                    // Inflated only when no recycled text row is offered; gravity and text are
                    // then set on each bind, received messages on the left and sent on the right.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_chat_text, parent, false);
                    }
                    ((LinearLayout) convertView).setGravity(message.direct() == EMMessage.Direct.RECEIVE ? Gravity.LEFT : Gravity.RIGHT);
                    ((TextView) convertView.findViewById(R.id.tv_content)).setText(
                            EaseSmileUtils.getSmiledText(getContext(), message.getBody().getMessage()));
                    return convertView;
            }
        }
    }
}
