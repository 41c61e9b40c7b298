/*
 * Hosts a single ChatFragment for one conversation and keeps the application-wide isChat flag true
 * while it exists. onCreate reads the id and chat type from the intent, looks up the display name,
 * and passes all three to the fragment as arguments. onDestroy clears the flag and calls
 * removeTask. Every touch-down is reported to the fragment as a raw screen point before normal
 * dispatch.
 */
package com.misarix.healthdoctor_sy.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;

import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.fragment.ChatFragment;
import com.misarix.healthdoctor_sy.utils.ContactDataHelper;

/**
 * 聊天
 */
public class ChatActivity extends BaseActivity {


    ChatFragment chatFragment;
    /**
     * Reused for every touch-down, so the fragment receives the same instance each time.
     */
    Point mPoint = new Point();
    String group_id, name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        group_id = getIntent().getStringExtra("ID");
        // Defaults to 2 when the extra is absent. A value of 2 resolves the id through
        // getInfoByGroupId, and any other value through getInfoByEm.
        int chatType = getIntent().getIntExtra("chatType", 2);
        if (chatType == 2){
            // The lookup result is used without a null check, so the id must exist in the contact
            // data.
            name = ContactDataHelper.getHelper(this).getInfoByGroupId(group_id).getName();
        }else{
            name = ContactDataHelper.getHelper(this).getInfoByEm(group_id).getName();
        }

        chatFragment = new ChatFragment();

        Bundle bundle = new Bundle();
        bundle. putInt("chatType", chatType);
        bundle.putString("userId", group_id);
        bundle.putString("userName", name);
        chatFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().add(R.id.ll_fragment, chatFragment).commit();

        HDApplication.getInstance().isChat = true;

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        HDApplication.getInstance().isChat = false;
        HDApplication.getInstance().removeTask();
    }

    //按下时把触摸位置传给聊天页
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN records a point, in raw screen coordinates rather than coordinates
        // relative to any view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mPoint.x = (int) event.getRawX();
            mPoint.y = (int) event.getRawY();
            chatFragment.setTouchPoint(mPoint);
        }
        // The event is always passed on, so recording the point never consumes a touch.
        return super.dispatchTouchEvent(event);
    }
}
