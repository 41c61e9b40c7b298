/*
 * Renders a chat row for a prescription message. The layout is chosen by message direction, and
 * the disease text, status text and status icon are bound from it. They are then filled from the
 * message's disease and status attributes. Unlike the apply row, the confirmed state is read from
 * the message itself, with no outside lookup.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;

public class EaseChatRowPrescription extends EaseChatRow {

    TextView tv_disease;
    TextView tv_status;
    ImageView iv_status;

    public EaseChatRowPrescription(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Received and sent rows use separate layouts, and each must contain the three ids looked
        // up below.
        inflater.inflate(
                message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_prescription
                        : R.layout.ease_row_sent_prescription, this);
    }


    @Override
    protected void onFindViewById() {
        tv_disease = (TextView) findViewById(R.id.tv_disease);
        tv_status = (TextView) findViewById(R.id.tv_status);
        iv_status = (ImageView) findViewById(R.id.iv_status);
    }


    @Override
    protected void onSetUpView() {
        try {
            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
            message.getStringAttribute("applyId");
            String disease = message.getStringAttribute("disease");
            int status = message.getIntAttribute("status");
            tv_disease.setText(disease, TextView.BufferType.SPANNABLE);
            // Only a status of exactly 1 shows the confirmed icon and label, while 0 or any other
            // number shows pending. A status read that throws skips both branches.
            if (status==1) {
                iv_status.setImageResource(R.mipmap.icn_sure);
                tv_status.setText("已确认");
            } else {
                iv_status.setImageResource(R.drawable.apply_no_select);
                tv_status.setText("待确认");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }

}
