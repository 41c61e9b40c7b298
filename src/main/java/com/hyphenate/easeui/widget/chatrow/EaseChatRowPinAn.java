/*
 * Renders a chat row that reports a detection result. The layout is chosen by message direction
 * and its one text view is bound. That view is then filled with an HTML sentence built from the
 * sender's display name and the message's pinan attribute.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.UserIcon;
import com.hyphenate.easeui.utils.EaseUserUtils;

public class EaseChatRowPinAn extends EaseChatRow {

    TextView tv_pinan;

    public EaseChatRowPinAn(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(
                message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_pinan
                        : R.layout.ease_row_sent_pinan, this);
    }


    @Override
    protected void onFindViewById() {
        tv_pinan = (TextView) findViewById(R.id.tv_pinan);
    }


    @Override
    protected void onSetUpView() {
        try {
            // If this lookup returns null or the attribute read fails, the exception is caught
            // below and the text stays as inflated.
            UserIcon userIcon = EaseUserUtils.getUserIcon(message.getFrom());
            String recommend = message.getStringAttribute("pinan");
            String recommendTxt = userIcon.getName()+"刚刚用\"智能疾病检测\",检查结果为：" +
                    "<font color=#ff0000>"+recommend+"</font>" +
                    "请家庭医生为我诊断";
            // Html.fromHtml turns the font tag into a red span around the inserted result value.
            Spanned res = Html.fromHtml(recommendTxt);
            tv_pinan.setText(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }

}
