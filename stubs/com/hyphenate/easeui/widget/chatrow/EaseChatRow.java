// Stand-in for the EaseUI kit's chat row: the base view of one message in a chat list. A subclass
// inflates its layout into this row, finds its views and shows the message.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {

    protected LayoutInflater inflater;
    protected EMMessage message;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        onInflateView();
        onFindViewById();
        onSetUpView();
    }

    /**
     * Shows another message of the same direction in this row.
     */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        onSetUpView();
        onViewUpdate(message);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    protected abstract void onViewUpdate(EMMessage msg);
}
