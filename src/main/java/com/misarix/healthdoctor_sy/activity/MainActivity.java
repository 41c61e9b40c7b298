/*
 * Hosts the four bottom tabs and their fragments in fl_content. select hides the previous tab's
 * fragment, shows the chosen one (adding it on first use) and recolours the tab texts. onCreate
 * selects the tab named by the intent, or tab 0 if none is given. Badge counts come from
 * MessageNumManager at start and afterwards from TypeNum events delivered on the main thread,
 * between register in onCreate and unregister in onDestroy.
 */
package com.misarix.healthdoctor_sy.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.R;
import com.misarix.healthdoctor_sy.bean.TypeNum;
import com.misarix.healthdoctor_sy.constant.Constant;
import com.misarix.healthdoctor_sy.fragment.ContactFragment;
import com.misarix.healthdoctor_sy.fragment.MainFragment2;
import com.misarix.healthdoctor_sy.fragment.MessageFragment;
import com.misarix.healthdoctor_sy.fragment.MyFragment;
import com.misarix.healthdoctor_sy.manager.MessageNumManager;
import com.misarix.healthdoctor_sy.widget.BadgeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页: the tabs home, residents, messages (index 2, Constant.CURRENT_ITEM) and me. A tab's
 * fragment is added when it is first shown.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Same index order as tabs, so a tab's position in one array selects its fragment in the
     * other.
     */
    private Fragment[] fragments = {new MainFragment2(), new ContactFragment(), new MessageFragment(), new MyFragment()};
    private TextView[] tabs;
    private BadgeView bvContact, bvMessage;
    /**
     * -1 means nothing is selected yet, so the first select call skips the hide step and always
     * runs.
     */
    private int currentItem = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_home), (TextView) findViewById(R.id.tv_contact),
                (TextView) findViewById(R.id.tv_message), (TextView) findViewById(R.id.tv_my)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        bvContact = (BadgeView) findViewById(R.id.bv_contact);
        bvMessage = (BadgeView) findViewById(R.id.bv_message);
        select(getIntent().getIntExtra(Constant.CURRENT_ITEM, 0));
        showNum(MessageNumManager.getInstance().getTypeNum());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        // Tabs are matched by object identity, not by view id.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                select(i);
            }
        }
    }

    private void select(int item) {
        // Selecting the tab that is already shown does nothing, so no empty transaction is
        // committed.
        if (item == currentItem) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentItem >= 0) {
            transaction.hide(fragments[currentItem]);
            tabs[currentItem].setTextColor(getResources().getColor(R.color.t6));
        }
        // Fragments are hidden and shown rather than replaced, so a tab keeps its state when the
        // user returns to it.
        if (fragments[item].isAdded()) {
            transaction.show(fragments[item]);
        } else {
            transaction.add(R.id.fl_content, fragments[item]);
        }
        transaction.commit();
        tabs[item].setTextColor(getResources().getColor(R.color.colorPrimary));
        currentItem = item;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNum(TypeNum typeNum) {
        // The residents badge adds new members and new teams; for example, 2 and 3 give 5. The
        // messages badge shows the overall count.
        bvContact.setBadgeCount(typeNum.getNewMemberNum() + typeNum.getNewTeamNum());
        bvMessage.setBadgeCount(typeNum.getAllNum());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
