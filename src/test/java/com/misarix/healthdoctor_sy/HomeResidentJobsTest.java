/*
 * Robolectric tests that drive the doctor app from a logged-in main activity through its home,
 * points, statistics, programme, resident, sign, tag and follow-up screens. Each test clicks views
 * by id and asserts on rendered screen text, toasts, started intents and data read back from the
 * server through HttpHelper. The private helpers wrap steps that several tests repeat: calling the
 * web bridge, reaching the points page or a resident's detail, tapping list rows, picking popup
 * items and finding tag chips. Some tests change process-wide state mid-test, such as the active
 * network, the toast record or the server's stored data, so later steps in those tests depend on
 * that order.
 */
package com.misarix.healthdoctor_sy;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.misarix.healthdoctor_sy.activity.ApplyContactActivity;
import com.misarix.healthdoctor_sy.activity.ChatActivity;
import com.misarix.healthdoctor_sy.activity.ContactDetailActivity;
import com.misarix.healthdoctor_sy.activity.ContactRemarkActivity;
import com.misarix.healthdoctor_sy.activity.HealthInfoActivity;
import com.misarix.healthdoctor_sy.activity.HealthInfoDetailActivity;
import com.misarix.healthdoctor_sy.activity.MainActivity;
import com.misarix.healthdoctor_sy.activity.NewContactListActivity2;
import com.misarix.healthdoctor_sy.activity.PrescriptionListActivity;
import com.misarix.healthdoctor_sy.activity.RecordActivity;
import com.misarix.healthdoctor_sy.activity.SuifangRecordListActivity;
import com.misarix.healthdoctor_sy.activity.UserTagChoose2Actvity;
import com.misarix.healthdoctor_sy.activity.UserTagChooseActvity;
import com.misarix.healthdoctor_sy.adapter.ContactAdapter;
import com.misarix.healthdoctor_sy.bean.Constants;
import com.misarix.healthdoctor_sy.bean.ContactInfo;
import com.misarix.healthdoctor_sy.bean.GroupData;
import com.misarix.healthdoctor_sy.bean.ProgrammeListRep;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.manager.ContactManager;
import com.misarix.healthdoctor_sy.manager.MessageNumManager;
import com.misarix.healthdoctor_sy.utils.ContactDataHelper;
import com.misarix.healthdoctor_sy.utils.HttpHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers called without a prefix (loginMain, click, next, settle, screen, toast, open, type,
 * store, server) are inherited through AppTestBase.
 */
public class HomeResidentJobsTest extends AppTestBase {

    /**
     * Plays the web page's side of the native bridge: it fetches the object registered as
     * WebViewJavascriptBridgeNative on the shadow WebView and calls its callHandler method
     * reflectively. The payload is built by concatenation, so bridge(view, "doctShareNews") sends
     * {"code":"doctShareNews"}.
     */
    private static String bridge(View webView, String code) throws Exception {
        Object js = shadowOf((WebView) webView).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method call = js.getClass().getDeclaredMethod("callHandler", String.class, String.class, String.class);
        // setAccessible lets the reflective call go through even when callHandler is not public.
        call.setAccessible(true);
        // Arguments are the handler name, the JSON data and a callback id of "1".
        call.invoke(js, "submitFromWeb", "{\"code\":\"" + code + "\"}", "1");
        settle();
        // The app answers by evaluating script in the WebView, so the last evaluated script is the
        // reply that callers inspect.
        return shadowOf((WebView) webView).getLastEvaluatedJavascript();
    }

    /**
     * Navigates My tab, then the points row, and returns the page that row opened, which hosts the
     * webView used by the bridge tests.
     */
    private static Activity points() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_my);
        click(main, R.id.rl_point);
        return next(main);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so the
     * row must already be on screen or this throws.
     */
    private static void tapRow(Activity activity, int id, int position) {
        ((RecyclerView) activity.findViewById(id)).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /**
     * getChildAt counts visible children, not adapter positions, so row 0 is the first row
     * currently shown in the residents list.
     */
    private static Activity resident(int row) throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_contact);
        ((ListView) main.findViewById(R.id.lv)).getChildAt(row).findViewById(R.id.rl_content).performClick();
        return next(main);
    }

    /**
     * Works on whichever popup window was shown most recently, so it must follow the click that
     * opened the filter popup. The item view comes from a fresh adapter.getView call, and the id
     * passed to the listener is the position itself, not the adapter's item id.
     */
    private static void pick(int position) {
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    /**
     * Only attached children of the grid are searched, and the text must match exactly; a missing
     * chip fails the test with the chip text as the message.
     */
    private static TextView chip(Activity activity, String text) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tv = grid.getChildAt(i).findViewById(R.id.tv);
            if (text.equals(tv.getText().toString())) {
                return tv;
            }
        }
        throw new AssertionError(text);
    }

    /**
     * Builds the tag-chooser intent for account 1002 with age and sex as strings and the given tag
     * codes; the extra key is spelled acconutId as the activity reads it.
     */
    private static Intent tagsIntent(String age, String sex, String... tags) {
        return new Intent(RuntimeEnvironment.getApplication(), UserTagChoose2Actvity.class).putExtra("acconutId", 1002L)
                .putExtra("sex", sex).putExtra("age", age).putStringArrayListExtra("tags", new ArrayList<>(Arrays.asList(tags)));
    }

    /** The home page shows the banner (its picture served), the announcements, the health articles and the new-sign badge; a closed home page hears no more badge events. */
    @Test
    public void homePage() throws Exception {
        MainActivity main = loginMain();
        // The banner's first child is its ViewPager, and its adapter holds three pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        // The picture path is fetched straight from the server's banner data and joined to
        // baseFileUrl, so the check below covers the URL the banner would load.
        String picture = HttpHelper.baseFileUrl + HttpHelper.getInstance().getBannerInfo().execute().body().getData().get(0).getPath();
        HttpURLConnection served = (HttpURLConnection) new URL(picture).openConnection();
        assertEquals(200, served.getResponseCode());
        assertTrue(served.getContentType().startsWith("image/"));
        assertTrue(screen().contains("基本公共卫生服务项目调整通知\n2024-03-10 08:00:00\n家庭医生签约服务全面推开\n"));
        // Before any sign event the badge container is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.fl_new_num).getVisibility());
        // Posting one new-sign message must fill the badge count with "1".
        MessageNumManager.getInstance().messageUpdate(Constants.NEW_SIGN_MESSAGE, 1);
        settle();
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_sign_num)).getText().toString());
        ((RecyclerView) main.findViewById(R.id.recyc)).scrollToPosition(5);
        settle();
        assertTrue(screen().contains("春季如何预防高血压波动\n5天前\n阅读量 2301\n"));
        // A second main activity is built and torn down so its home fragment can be checked after
        // destroy. Fragment 0 is taken as the home page.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        Fragment home = closed.get().getSupportFragmentManager().getFragments().get(0);
        closed.pause().stop().destroy();
        // If the fragment stayed registered, later badge events would reach a destroyed view.
        assertFalse(EventBus.getDefault().isRegistered(home));
    }

    /** A banner opens its page; a second tap within 500 ms is ignored. */
    @Test
    public void bannerPage() throws Exception {
        MainActivity main = loginMain();
        // The first page view inside the banner's ViewPager.
        View first = ((ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        first.performClick();
        first.performClick();
        // next consumes the activity started by the first click.
        Activity page = next(main);
        // Nothing else was queued, so the second, immediate click was dropped.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("https://www.health-service.example/views/shenyang/doctor/banner/1.html",
                shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    /** An announcement opens its page, whose script gets the token and the id; offline, retrying asks to check the network. */
    @Test
    public void readNotice() throws Exception {
        MainActivity main = loginMain();
        tapRow(main, R.id.recyc, 0);
        // peek leaves the intent queued for next while keeping a copy to reopen the detail offline
        // later.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        Activity detail = next(main);
        assertTrue(screen().endsWith("卫计委公告\n"));
        View page = detail.findViewById(R.id.com_ac_layout_webview);
        assertEquals(HttpHelper.baseUrl + "newsDetail.html", shadowOf((WebView) page).getLastLoadedUrl());
        // An empty code still makes the page ask for its data; the reply carries the token and the
        // notice id.
        String reply = bridge(page, "");
        // The id appears with escaped quotes because the JSON reply is embedded as a string inside
        // the evaluated script.
        assertTrue(reply.contains(AccountManager.getInstance().getToken()) && reply.contains("\\\"id\\\":\\\"1202\\\""));
        // A volume key is not consumed by the detail page.
        assertFalse(detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // Clearing the active network makes every later open in this test see no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity offline = open(HealthInfoDetailActivity.class, intent);
        assertTrue(screen().contains("网络异常，点击重试"));
        // Refresh is tapped while still offline, so the retry ends in the network toast instead of
        // a reload.
        click(offline, R.id.tv_refresh);
        assertEquals("请检查网络", toast());
    }

    /** The points page's news link lists articles by category; reading one counts one more read. */
    @Test
    public void newsByCategory() throws Exception {
        Activity points = points();
        // The code doctShareNews makes the points page open the news list.
        bridge(points.findViewById(R.id.webView), "doctShareNews");
        Intent intent = shadowOf(points).peekNextStartedActivity();
        Activity news = next(points);
        // Three category tabs, and the first article starts with 640 reads.
        assertTrue(screen().contains("健康资讯\n健康\n卫计\n慢病\n科学睡眠的五个习惯\n1天前\n阅读量 640\n"));
        tapRow(news, R.id.recyc, 0);
        Activity article = next(news);
        assertTrue(screen().endsWith("健康资讯\n"));
        click(article, R.id.iv_back);
        // Returning from the article shows 641, one read more than before.
        assertTrue(screen().contains("科学睡眠的五个习惯\n1天前\n阅读量 641\n"));
        ConnectivityManager network = (ConnectivityManager) news.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live network info is saved so it can be restored after the offline open.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        Activity again = open(HealthInfoActivity.class, intent);
        // The network is restored before tapping refresh, so the retry succeeds and loads all
        // three category tabs.
        shadowOf(network).setActiveNetworkInfo(online);
        click(again, R.id.tv_refresh);
        assertEquals(3, ((ViewPager) again.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    /** The points page's commission link lists the notices; a notice opens its page. */
    @Test
    public void commissionNotices() throws Exception {
        Activity points = points();
        // The code doctShareWjw opens the commission notice list instead of the news list.
        bridge(points.findViewById(R.id.webView), "doctShareWjw");
        Activity notices = next(points);
        assertTrue(screen().contains("卫计委公告\n基本公共卫生服务项目调整通知\n2024-03-10 08:00:00\n家庭医生签约服务全面推开\n2024-03-01 08:00:00\n"));
        // Row 1 is the second notice, whose id is 1201; the home list's first notice is 1202.
        tapRow(notices, R.id.recyc, 1);
        // get removes the intent, as no further page is opened here.
        Intent intent = shadowOf(notices).getNextStartedActivity();
        assertEquals(1201L, intent.getLongExtra("id", 0));
        assertEquals("noticeAdapter", intent.getStringExtra("from_where"));
    }

    /** Work statistics and the business card, whose switch hides and shows the phone number. */
    @Test
    public void statisticsCard() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.rl_solve);
        Activity stats = next(main);
        // The statistics page URL carries the app id and the login token as query parameters.
        assertEquals(HttpHelper.baseUrl + "statistics/index.html?appId=YOUR_APP_ID&token=" + AccountManager.getInstance().getToken(),
                shadowOf((WebView) stats.findViewById(R.id.webView)).getLastLoadedUrl());
        // The right title button opens the business card popup with signed residents 5 and
        // services 36.
        click(stats, R.id.tv_right);
        assertTrue(screen().contains("王建国\n主治医师\n工作单位：沈阳市第一人民医院\n电话：\n13800000001\n显示\n签约居民：\n5\n  服务次数：\n36\n"));
        // The switch lives in the card popup, so it is found through the latest popup window.
        View phoneSwitch = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.switchButton);
        phoneSwitch.performClick();
        // The 11-digit number 13800000001 is masked as 11 asterisks and the label flips to 隐藏.
        assertTrue(screen().contains("电话：\n***********\n隐藏\n"));
        phoneSwitch.performClick();
        // A second toggle restores the number and the 显示 label.
        assertTrue(screen().contains("电话：\n13800000001\n显示\n"));
    }

    /** The home's unread messages open the messages page. */
    @Test
    public void messagesPage() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.rl_unresolved);
        next(main);
        // The list shows the resident with an unread message.
        assertTrue(screen().contains("返回\n消息\n孙桂兰\n"));
    }

    /** My patients' programmes; a new one, once seen, is answered with guidance, which its row shows; the popup switches to the solved ones. */
    @Test
    public void healthProgrammes() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.rl_my_patients);
        Activity programmes = next(main);
        // The first programme is new, with its report text.
        assertTrue(screen().contains("*我的病人的方案\n孙桂兰\n新的方案\n血压异常上报\n收缩压148，舒张压92。\n"));
        tapRow(programmes, R.id.recyc, 0);
        // Opening a new programme marks it unsolved and brings up the guidance dialog.
        assertTrue(screen().contains("孙桂兰\n未解决\n血压异常上报\n"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText("低盐饮食，一周后复测");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // After the positive button the row turns 已解决 and shows the typed guidance.
        assertEquals("提交成功", toast());
        assertTrue(screen().contains("孙桂兰\n已解决\n血压异常上报\n收缩压148，舒张压92。\n指导意见：低盐饮食，一周后复测\n"));
        // A page size of 100 fetches every programme, so get(0) is the answered one.
        Map<String, String> all = Collections.singletonMap("pageSize", "100");
        ProgrammeListRep answered = HttpHelper.getInstance().getProgrammeList(all).execute().body().getData().get(0);
        assertEquals("低盐饮食，一周后复测", answered.getBack());
        // The server records state 2 with the guidance as its back text.
        assertEquals(2, answered.getState());
        click(programmes, R.id.tv_title);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing solved in the title popup dismisses the popup and reloads the list with solved
        // programmes only.
        popup.getContentView().findViewById(R.id.tv_resolved).performClick();
        settle();
        assertFalse(popup.isShowing());
        assertTrue(screen().contains("*我的病人的方案\n何志强\n已解决\n体检报告解读\n"));
    }

    /** The residents list filtered by crowd and disease together; a resident no longer stored is refused. */
    @Test
    public void residentsList() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_contact);
        // Each row shows the resident's tag labels; five residents in all.
        assertTrue(screen().contains("孙桂兰\n全部\n老人\n高2\n周德福\n"));
        assertTrue(screen().contains("5位居民\n"));
        click(main, R.id.ll_1);
        // Crowd item 1 is 65岁以上 and disease item 2 is 高血压2级; together only 孙桂兰 matches, as
        // residentFilterCodes also shows.
        pick(1);
        click(main, R.id.ll_2);
        pick(2);
        assertTrue(screen().contains("65岁以上\n高血压2级\n孙桂兰\n全部\n老人\n高2\n1位居民\n"));
        // Removing 孙桂兰 from the local contact store makes her row stale.
        ContactDataHelper.getHelper(main).getUserDao().delete(ContactManager.getInstance().getUserListByKey("孙桂兰"));
        ((ListView) main.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.rl_content).performClick();
        assertEquals("该用户已解除签约", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(screen().contains("4位居民\n"));
    }

    /** Each crowd and each disease label filters by its own tag code. */
    @Test
    public void residentFilterCodes() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_contact);
        // One row per filter, one entry per popup item: the names left, concatenated in list
        // order, or empty when none match. Item 0 lists all five, and crowd item 1 keeps 孙桂兰, 周德福
        // and 冯玉梅.
        String[][] expected = {
                {"孙桂兰周德福吴小红郑国庆冯玉梅", "孙桂兰周德福冯玉梅", "", "", "", "", "吴小红", "冯玉梅", "", "", "冯玉梅"},
                {"孙桂兰周德福吴小红郑国庆冯玉梅", "郑国庆", "孙桂兰", "", "", "周德福", "", "", "", "", "郑国庆"}};
        for (int filter = 0; filter < 2; filter++) {
            // Items run from last to first so each filter ends on item 0, which restores all
            // residents; the disease filter is then tested with the crowd filter on all.
            for (int i = expected[filter].length - 1; i >= 0; i--) {
                click(main, filter == 0 ? R.id.ll_1 : R.id.ll_2);
                pick(i);
                StringBuilder names = new StringBuilder();
                for (ContactInfo row : ((ContactAdapter) ((ListView) main.findViewById(R.id.lv)).getAdapter()).getData()) {
                    names.append(row.getName());
                }
                // The message names the failing case, for example "filter 1 item 2" expecting 孙桂兰.
                assertEquals("filter " + filter + " item " + i, expected[filter][i], names.toString());
            }
        }
    }

    /** Search residents by part of the name; an unmatched key lists nobody; a row opens the resident. */
    @Test
    public void searchResidents() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_contact);
        click(main, R.id.rl_search);
        Activity search = next(main);
        ListView list = search.findViewById(R.id.lv);
        type(search, R.id.et_search, "李");
        // No resident's name contains 李, so the list empties.
        assertEquals(0, list.getAdapter().getCount());
        type(search, R.id.et_search, "桂");
        settle();
        // 桂 matches only 孙桂兰 by part of the name.
        assertTrue(screen().endsWith("搜索\n桂\n孙桂兰\n全部\n老人\n高2\n"));
        list.getChildAt(0).findViewById(R.id.rl_content).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail takes the resident id as a long extra, 1001.
        assertEquals(1001L, intent.getLongExtra("ID", 0));
    }

    /** New sign applications from the home page, which clears the badge; only an open application leads on; none left empties the list. */
    @Test
    public void newSignApplications() throws Exception {
        MainActivity main = loginMain();
        // Raises the badge first so opening applications can be seen to clear it.
        MessageNumManager.getInstance().messageUpdate(Constants.NEW_SIGN_MESSAGE, 1);
        click(main, R.id.rl_new_plan);
        // The started intent must resolve to a declared activity.
        assertNotNull(main.getPackageManager().resolveActivity(shadowOf(main).peekNextStartedActivity(), 0));
        Activity applications = next(main);
        assertEquals(View.GONE, main.findViewById(R.id.fl_new_num).getVisibility());
        assertTrue(screen().contains("新的签约\n马丽\n通过\n何志强\n通过\n高峰\n已拒绝\n冯玉梅\n签约成功\n"));
        // Row 2 is the refused application, which starts nothing.
        tapRow(applications, R.id.recyclerView, 2);
        assertNull(shadowOf(applications).getNextStartedActivity());
        tapRow(applications, R.id.recyclerView, 0);
        Intent intent = shadowOf(applications).getNextStartedActivity();
        assertEquals(ApplyContactActivity.class.getName(), intent.getComponent().getClassName());
        // The open application carries the resident id 1007 and the application id 2007.
        assertEquals(1007L, intent.getLongExtra("ID", 0));
        assertEquals(2007L, intent.getLongExtra("APPLYID", 0));
        ActivityController<NewContactListActivity2> again = Robolectric.buildActivity(NewContactListActivity2.class).setup();
        settle();
        // asList is a live view of the stored JSON array, so clearing it empties the server's sign
        // list.
        store().getAsJsonArray("signs").asList().clear();
        // Pausing and resuming triggers a reload, which now yields no rows.
        again.pause().resume();
        settle();
        assertEquals(0, ((RecyclerView) again.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Accept a sign application once the agreement is ticked; the resident joins my residents. */
    @Test
    public void acceptApplication() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.rl_new_plan);
        Activity applications = next(main);
        tapRow(applications, R.id.recyclerView, 0);
        Activity apply = next(applications);
        assertTrue(screen().contains("签约申请\n马丽\n性别：女\n"));
        click(apply, R.id.tv_accept);
        // Accepting before ticking the agreement box is refused with a toast.
        assertEquals("请同意服务协议", toast());
        click(apply, R.id.cb);
        click(apply, R.id.tv_accept);
        assertEquals("签约成功", toast());
        assertTrue(apply.isFinishing());
        click(main, R.id.tv_contact);
        // The accepted resident raises the count from five to six.
        assertTrue(screen().contains("6位居民\n"));
    }

    /** A resident's detail from the residents list, leading on to the health file, the prescriptions and the chat. */
    @Test
    public void residentDetail() throws Exception {
        Activity detail = resident(0);
        assertTrue(screen().contains("居民详情\n孙桂兰\n"));
        // The detail shows the phone, the tag labels and the saved remark 孙阿姨.
        assertTrue(screen().contains("电话：13900001001\n老人  高2\n备注\n孙阿姨\n"));
        click(detail, R.id.ll_record);
        Intent record = shadowOf(detail).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        // The health file takes the resident id as the string "1001", unlike the long extra in
        // search.
        assertEquals("1001", record.getStringExtra("ID"));
        click(detail, R.id.ll_prescription);
        Intent prescriptions = shadowOf(detail).getNextStartedActivity();
        assertEquals(PrescriptionListActivity.class.getName(), prescriptions.getComponent().getClassName());
        // Prescriptions are opened by the team id "101".
        assertEquals("101", prescriptions.getStringExtra("TEAM_ID"));
        click(detail, R.id.tv_chat);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens on the group id rg1001, the same conversation the follow-up form sends
        // to.
        assertEquals("rg1001", chat.getStringExtra("ID"));
    }

    /** Edit a resident's remark from the detail, and a group's remark as the group page asks for it. */
    @Test
    public void editRemark() throws Exception {
        Activity detail = resident(0);
        click(detail, R.id.ll_remark);
        // peek keeps the request intent so the remark page's result can be fed back to the detail
        // below.
        Intent intent = shadowOf(detail).peekNextStartedActivity();
        Activity remark = next(detail);
        assertTrue(screen().endsWith("备注\n保存\n孙阿姨\n"));
        type(remark, R.id.et_content, "孙阿姨 腿脚不便");
        click(remark, R.id.tv_right);
        assertEquals("修改成功", toast());
        // Delivers the remark page's result code with no data; the detail then reloads and shows
        // the new remark.
        shadowOf(detail).receiveResult(intent, shadowOf(remark).getResultCode(), null);
        settle();
        assertTrue(screen().contains("备注\n孙阿姨 腿脚不便\n"));
        // Group mode is chosen by ISGROUP, with group id 301 and the current remark prefilled.
        Activity group = open(ContactRemarkActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContactRemarkActivity.class)
                .putExtra("ID", 301L).putExtra("ISGROUP", true).putExtra("DEFAULT_REMARK", "每周一测血压"));
        type(group, R.id.et_content, "每周二测血压");
        click(group, R.id.tv_right);
        assertEquals(Activity.RESULT_OK, shadowOf(group).getResultCode());
        // For every group, the new remark must appear exactly when the name is 高血压随访群, so no other
        // group changed.
        for (GroupData data : HttpHelper.getInstance().getContactGroup().execute().body().getData()) {
            assertEquals("高血压随访群".equals(data.getName()), "每周二测血压".equals(data.getRemark()));
        }
    }

    /** Tag a resident from the detail: the saved tags come checked, a tag unfit for the age is refused, 完成 saves. */
    @Test
    public void tagResident() throws Exception {
        // Row 1 of the residents list is the resident with account 1002.
        Activity detail = resident(1);
        click(detail, R.id.ll_tag);
        Activity tags = next(detail);
        // A checked chip has Boolean true as its view tag.
        assertEquals(true, chip(tags, "老人").getTag());
        assertEquals(true, chip(tags, "糖II").getTag());
        // 小孩 does not fit this resident's age, so it is refused and stays unchecked.
        chip(tags, "小孩").performClick();
        assertEquals("当前年龄不能选择这个标签", toast());
        // Choosing 糖I unchecks 糖II; the two are mutually exclusive.
        chip(tags, "糖I").performClick();
        assertEquals(false, chip(tags, "糖II").getTag());
        click(tags, R.id.tv_right);
        assertEquals("标记成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(tags).getResultCode());
        Map<String, String> query = new HashMap<>();
        query.put("accountId", "1002");
        List<String> saved = HttpHelper.getInstance().getUserInfo(query).execute().body().getData().getTags();
        // Compared as sets, as the order of saved codes is not checked.
        assertEquals(new HashSet<>(Arrays.asList("Aa", "Bb1")), new HashSet<>(saved));
        // setClass replaces the component, so the same extras open the older chooser, which saves
        // the passed codes Aa and Bb2 unchanged.
        Activity older = open(UserTagChooseActvity.class, tagsIntent("70", "男", "Aa", "Bb2").setClass(detail, UserTagChooseActvity.class));
        click(older, R.id.tv_right);
        assertEquals("标记成功", toast());
        saved = HttpHelper.getInstance().getUserInfo(query).execute().body().getData().getTags();
        assertEquals(new HashSet<>(Arrays.asList("Aa", "Bb2")), new HashSet<>(saved));
    }

    /** The age bands and the sex rule of the resident tags. */
    @Test
    public void tagAgeAndSexRules() throws Exception {
        // Each case is age, sex, chip text and the expected toast, or null when the chip is
        // allowed. For example, age 30 male is refused 孕妇 by sex, while age 90 is refused 老人 yet
        // may take 85岁以上.
        String[][] cases = {{"3", "女", "小孩", null}, {"3", "女", "孕妇", "当前年龄不能选择这个标签"},
                {"12", "男", "85岁以上", null}, {"30", "男", "孕妇", "当前性别不能选择这个标签"}, {"30", "女", "孕妇", null},
                {"30", "女", "老人", "当前年龄不能选择这个标签"}, {"90", "女", "老人", "当前年龄不能选择这个标签"}, {"90", "女", "85岁以上", null}};
        for (String[] c : cases) {
            Activity tags = open(UserTagChoose2Actvity.class, tagsIntent(c[0], c[1]));
            // Clearing the toast record makes toast() reflect only this click, which is needed for
            // the null cases.
            ShadowToast.reset();
            chip(tags, c[2]).performClick();
            // The message joins age and chip, such as "30孕妇", to name the failing case.
            assertEquals(c[0] + c[2], c[3], toast());
            // A chip ends checked exactly when no refusal toast was shown.
            assertEquals(c[3] == null, Boolean.TRUE.equals(chip(tags, c[2]).getTag()));
        }
    }

    /** Send a follow-up form from the resident's detail; the page's $App.showToast sends it to the resident's group and closes. */
    @Test
    public void sendFollowUp() throws Exception {
        Activity detail = resident(0);
        click(detail, R.id.ll_suifang);
        Activity form = next(detail);
        // The form page has a records button and a send button in its title bar.
        assertTrue(screen().endsWith("随访\n随访记录\n发送\n"));
        WebView page = form.findViewById(R.id.web);
        assertEquals(HttpHelper.baseUrl + "suifang/index.html#/flupDetail", shadowOf(page).getLastLoadedUrl());
        Object app = shadowOf(page).getJavascriptInterface("$App");
        // Calling $App.showToast from the test stands for the page finishing the form; it triggers
        // the send and closes the form.
        app.getClass().getMethod("showToast", String.class).invoke(app, "");
        assertTrue(form.isFinishing());
        // The message lands in the rg1001 conversation as a group message with int attribute type
        // 1.
        EMMessage sent = EMClient.getInstance().chatManager().getAllConversations().get("rg1001").getLastMessage();
        assertEquals("[随访] 医生给您发送了一份随访表", sent.getBody().getMessage());
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
        assertEquals(1, sent.getIntAttribute("type"));
    }

    /** A resident's follow-up records; a record opens read-only; a failed load shows the empty text. */
    @Test
    public void followUpRecords() throws Exception {
        Activity detail = resident(0);
        click(detail, R.id.ll_suifang);
        Activity form = next(detail);
        click(form, R.id.tv_right);
        // peek keeps the records intent for the rotation and offline checks below.
        Intent intent = shadowOf(form).peekNextStartedActivity();
        Activity records = next(form);
        assertTrue(screen().contains("随访\n老年人健康随访\n未填写\n随访医生：刘强\n2024-03-15 10:00:00\n高血压患者随访\n已填写\n"));
        ListView list = records.findViewById(R.id.lv_info);
        // The item click passes the adapter's real id for row 0.
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));
        Activity record = next(records);
        // The first record opens the read-only view with user type 2, the token and record id 603.
        assertEquals(HttpHelper.baseUrl + "suifang/index.html#/flupUnEvaluate?userType=2&token=" + AccountManager.getInstance().getToken() + "&id=603",
                shadowOf((WebView) record.findViewById(R.id.web)).getLastLoadedUrl());
        assertTrue(screen().endsWith("随访记录\n"));
        ActivityController<SuifangRecordListActivity> turned = Robolectric.buildActivity(SuifangRecordListActivity.class, intent).setup();
        // After recreating the activity the container holds one child, so the list fragment is not
        // added twice.
        turned.recreate();
        settle();
        assertEquals(1, ((ViewGroup) turned.get().findViewById(R.id.ll_fragment)).getChildCount());
        // Stopping the server makes the next load fail, so the reopened list shows its empty text.
        server.stop();
        open(SuifangRecordListActivity.class, intent);
        assertTrue(screen().endsWith("随访\n还没有随访记录哦\n"));
    }
}
