/*
 * Renders a chat row for an apply message. The layout is chosen by message direction, and the
 * disease text, status text and status icon are bound from it. They are then filled from the
 * message's applyId and disease attributes. EaseApplyUtils.isDeal on the applyId decides whether
 * the row shows the issued state or the pending state.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseApplyUtils;

public class EaseChatRowApply extends EaseChatRow {

    TextView tv_disease;
    TextView tv_status;
    ImageView iv_status;

    public EaseChatRowApply(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Received and sent messages use separate layouts, and both must contain tv_disease,
        // tv_status and iv_status for the lookups below to bind.
        inflater.inflate(
                message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_apply
                        : R.layout.ease_row_sent_apply, this);
    }


    @Override
    protected void onFindViewById() {
        tv_disease = (TextView) findViewById(R.id.tv_disease);
        tv_status = (TextView) findViewById(R.id.tv_status);
        iv_status = (ImageView) findViewById(R.id.iv_status);
    }


    @Override
    protected void onSetUpView() {
        // A failing cast or attribute read is printed and leaves the inflated views as they were.
        try {
            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
            final String applyId = message.getStringAttribute("applyId");
            String disease = message.getStringAttribute("disease");
            tv_disease.setText(disease, TextView.BufferType.SPANNABLE);
            boolean isDeal = EaseApplyUtils.isDeal(applyId);
            if (isDeal) {
                iv_status.setImageResource(R.mipmap.icn_sure);
                tv_status.setText("已开处方");
            } else {
                iv_status.setImageResource(R.drawable.apply_no_select);
                tv_status.setText("待开处方");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }

}
