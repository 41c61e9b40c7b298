/*
 * Runs the doctor's health-file and long-prescription jobs end to end against the backend server,
 * driving real activities through the AppTestBase helpers. Most tests sign in first and wait until
 * the contact 1002 is in the local contact store, then open a screen with typed extras, follow the
 * activities it starts with next(), and compare runs of screen text with sees(). Web pages are
 * exercised by finishing their load by hand, reading the last URL loaded, or calling the native
 * bridge object directly. Some tests edit store() mid-test to add rows, null out readings or stop
 * the server, and check how the screens answer that.
 */
package com.misarix.healthdoctor_sy;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.misarix.healthdoctor_sy.activity.ApplyPrescriptionDetailActivity;
import com.misarix.healthdoctor_sy.activity.ChinaDeviceReportDetailsActivity;
import com.misarix.healthdoctor_sy.activity.CommonWebViewActivity;
import com.misarix.healthdoctor_sy.activity.ContactDetailActivity;
import com.misarix.healthdoctor_sy.activity.DailyTestListActivity;
import com.misarix.healthdoctor_sy.activity.HealthAssessActivity;
import com.misarix.healthdoctor_sy.activity.HealthRecord2Activity;
import com.misarix.healthdoctor_sy.activity.HealthRecordDetailHistoryActivity;
import com.misarix.healthdoctor_sy.activity.MainActivity;
import com.misarix.healthdoctor_sy.activity.MyPrescriptionActivity;
import com.misarix.healthdoctor_sy.activity.NewPrescriptionActivity;
import com.misarix.healthdoctor_sy.activity.PatientInfoActivity;
import com.misarix.healthdoctor_sy.activity.PrescriptionListActivity;
import com.misarix.healthdoctor_sy.activity.RecordActivity;
import com.misarix.healthdoctor_sy.activity.RecordTrendActivity;
import com.misarix.healthdoctor_sy.activity.ReviewPrescriptionActivity;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.ContactDataHelper;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.PrescriptionDiseaseUtils;
import com.misarix.healthdoctor_sy.widget.PinnedSectionListView;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HealthPrescriptionJobsTest extends AppTestBase {

    /**
     * Contacts are saved after login by a separate request. Tests that open resident screens need
     * contact 1002 stored first, so the sign-in waits for it.
     */
    private static MainActivity signIn() throws Exception {
        MainActivity main = loginMain();
        assertTrue(until(() -> ContactDataHelper.getHelper(RuntimeEnvironment.getApplication()).getInfoById("1002") != null));
        return main;
    }

    /**
     * Extras come as key, value pairs. An odd count throws ArrayIndexOutOfBoundsException. The
     * value's type is kept: 1001L is a long extra and "1001" a string, and each activity reads the
     * type it expects.
     */
    private static <T extends Activity> T start(Class<T> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        }
        return open(cls, intent);
    }

    private static void sees(String text) {
        // The screen dump is the failure message. The text must appear as consecutive lines in
        // view-tree order, because screen() ends each text with a newline.
        assertTrue(screen(), until(() -> {
            // Moves the looper clock 20 ms each round, so delayed posts also run, not only what
            // settle() reaches.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return screen().contains(text);
        }));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(ListView lv, int position) {
        // Passes null as the clicked view, so the list's listener must work from the position
        // alone.
        lv.performItemClick(null, position, lv.getItemIdAtPosition(position));
        settle();
    }

    /** The month row that the list, drawn as the screen draws it, pins at its top. */
    private static String pinnedMonth(ListView lv) throws Exception {
        // The bitmap is sized to the list, so the list must already be laid out. A width or height
        // of 0 makes createBitmap throw.
        lv.draw(new Canvas(Bitmap.createBitmap(lv.getWidth(), lv.getHeight(), Bitmap.Config.ARGB_8888)));
        // The pinned row is kept in the list's private "pinned" field, and its tv_time holds the
        // month.
        Field pinned = PinnedSectionListView.class.getDeclaredField("pinned");
        pinned.setAccessible(true);
        return text((View) pinned.get(lv), R.id.tv_time);
    }

    private static View page(Activity assess, int position) {
        // Pages by position as these tests use them: 0 blood pressure, 1 blood sugar, 2 body
        // composition.
        return ((FragmentPagerItemAdapter) ((ViewPager) assess.findViewById(R.id.viewpager)).getAdapter()).getPage(position).getView();
    }

    private static ListView tab(Activity lists, int position) {
        // The position is the order the fragment manager returns: 0 is the applications tab and 1
        // the prescriptions tab.
        return ((FragmentActivity) lists).getSupportFragmentManager().getFragments().get(position).getView().findViewById(R.id.lv_info);
    }

    private static void bridge(WebView wv, String handler, String data) throws Exception {
        // Looks up the object the page registered under "WebViewJavascriptBridgeNative" and calls
        // its callHandler with the handler name, the JSON data and the callback id "cb1", as the
        // page's script would.
        Method call = shadowOf(wv).getJavascriptInterface("WebViewJavascriptBridgeNative").getClass()
                .getMethod("callHandler", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(shadowOf(wv).getJavascriptInterface("WebViewJavascriptBridgeNative"), handler, data, "cb1");
        settle();
    }

    private static String month(int shift) {
        // Calendar.add rolls over years, so a shift of -1 in January gives the previous year's
        // December as "yyyy-MM".
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, shift);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    /** Open a resident's health file from the resident's page. */
    @Test
    public void healthFileMenu() throws Exception {
        signIn();
        // This screen reads the ID as a long, while RecordActivity below reads it as a string.
        ContactDetailActivity contact = start(ContactDetailActivity.class, "ID", 1001L);
        sees("居民详情\n孙桂兰");
        click(contact, R.id.ll_record);
        Activity record = next(contact);
        sees("健康档案\n孙桂兰健康档案\n基本信息\n体检记录\n就诊记录");
        int[] rows = {R.id.ll_1, R.id.ll_2, R.id.ll_3};
        Class<?>[] screens = {PatientInfoActivity.class, DailyTestListActivity.class, HealthRecord2Activity.class};
        for (int i = 0; i < rows.length; i++) {
            click(record, rows[i]);
            // Clicking only records the intent, so each row's target is checked without opening
            // it. The extra must be the string "1001".
            Intent intent = shadowOf(record).getNextStartedActivity();
            assertEquals(screens[i].getName() + " 1001", intent.getComponent().getClassName() + " " + intent.getStringExtra("ID"));
        }
    }

    /** A resident's basic profile. */
    @Test
    public void basicProfile() throws Exception {
        signIn();
        RecordActivity record = start(RecordActivity.class, "ID", "1001");
        click(record, R.id.ll_1);
        Activity info = next(record);
        // Labels and values alternate line by line in the dump.
        sees("用户资料\n姓名\n孙桂兰\n昵称\n桂兰\n性别\n女\n出生日期\n1948-03-02\n电话\n13900001001");
        View root = info.getWindow().getDecorView();
        // The five fields are joined into one string, so a failure shows all of them at once.
        assertEquals("沈阳市和平区幸福街1号 158.0cm 62.5kg 户外劳动者 初中", text(root, R.id.tv_address) + " " + text(root, R.id.tv_height) + " "
                + text(root, R.id.tv_weight) + " " + text(root, R.id.tv_job) + " " + text(root, R.id.tv_education));
    }

    /** Checkup records by month and type: the type filter, the month picker and a month without such records. */
    @Test
    public void checkupRecordsByMonthAndType() throws Exception {
        signIn();
        RecordActivity record = start(RecordActivity.class, "ID", "1001");
        click(record, R.id.ll_2);
        Activity list = next(record);
        // Month rows come newest first, each followed by its records. Position 0 is the March
        // month row, 1 its record, 2 the February month row, and 3 and 4 its two records.
        sees("日常体检数据\n筛选\n2024-03\n健康一体机\n2024-03-12 09:30:00\n2024-02\n日常监测\n2024-02-20 08:00:00\n智能体检设备\n2024-02-05 08:00:00");
        ListView lv = list.findViewById(R.id.lv);
        // With room for two rows, the list scrolls a row at a time; the month of the top row stays pinned.
        lv.getLayoutParams().height = lv.getChildAt(1).getBottom();
        lv.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        for (int position = 1; position <= 3; position++) {
            lv.scrollListBy(lv.getChildAt(1).getTop());
            assertEquals(position, lv.getFirstVisiblePosition());
            assertEquals(position < 2 ? "2024-03" : "2024-02", pinnedMonth(lv));
        }
        // The full height is restored so the sees() checks below find every row.
        lv.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        lv.requestLayout();
        click(list, R.id.tv_right);
        // The filter is a popup window, so it is found through the application rather than the
        // activity.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sees("全部\n健康一体机\n中医监测仪\n日常监测\n智能体检设备");
        // tv_5 is the fifth option, "智能体检设备", which leaves only the February record of that type.
        filter.getContentView().findViewById(R.id.tv_5).performClick();
        assertFalse(filter.isShowing());
        sees("筛选\n2024-02\n智能体检设备\n2024-02-05 08:00:00\n");
        assertFalse(screen(), screen().contains("健康一体机"));
        click(list, R.id.tv_right);
        // tv_1 is the first option, "全部", which brings back every type.
        filter.getContentView().findViewById(R.id.tv_1).performClick();
        sees("筛选\n2024-03\n健康一体机");
        // Tapping a month row opens the month picker dialog rather than a record.
        tap(lv, 0);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Inside the dialog's custom view, the first child's second child holds the pickers, year
        // first and month second. Setting 2024 and 2 selects 2024-02.
        ViewGroup columns = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(1);
        ((NumberPicker) columns.getChildAt(0)).setValue(2024);
        ((NumberPicker) columns.getChildAt(1)).setValue(2);
        ((android.app.AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        sees("筛选\n2024-02\n日常监测\n2024-02-20 08:00:00\n智能体检设备\n2024-02-05 08:00:00\n");
        assertFalse(screen(), screen().contains("健康一体机"));
        click(list, R.id.tv_right);
        // tv_2 is "健康一体机". February has no record of that type, so the list must become empty.
        filter.getContentView().findViewById(R.id.tv_2).performClick();
        // The popup option's performClick does not settle on its own, unlike click().
        settle();
        assertFalse(screen(), screen().contains("2024-02"));
        // The adapter itself must hold no rows, not just show none.
        assertEquals(0, lv.getAdapter().getCount());
    }

    /** A checkup's health assessment, switched to its readings and back. */
    @Test
    public void healthAssessment() throws Exception {
        signIn();
        DailyTestListActivity list = start(DailyTestListActivity.class, "ID", "1001");
        sees("健康一体机");
        // Position 1 is the March record, which must open the assessment with RECORDID 1501 as a
        // long.
        tap((ListView) list.findViewById(R.id.lv), 1);
        Activity assess = next(list);
        assertEquals(1501L, assess.getIntent().getLongExtra("RECORDID", 0));
        sees("健康评估\n查看检测详情\n异常：收缩压偏高\n血压：血压偏高，请按时服药并低盐饮食。\n体重：体重正常，保持适量运动。");
        // ll_detail switches between the assessment and the readings. The second click below
        // switches back.
        click(assess, R.id.ll_detail);
        sees("查看评估建议\n血压\n血糖\n人体成分\n血氧\n心率\n当前血压值");
        // The suggestion is filled in only after its own request returns, so it is awaited.
        assertTrue(until(() -> "血压偏高，建议复查。".equals(text(page(assess, 0), R.id.tv_suggestion))));
        assertFalse(screen(), screen().contains("异常：收缩压偏高"));
        click(assess, R.id.ll_detail);
        sees("查看检测详情\n异常：收缩压偏高");
    }

    /** One reading with its chart: the page, and the value handed to it a second after the data arrives or once the page has loaded; a reading the checkup lacks. */
    @Test
    public void measurementWithChart() throws Exception {
        signIn();
        HealthAssessActivity assess = start(HealthAssessActivity.class, "ID", "1001", "RECORDID", 1501L);
        click(assess, R.id.ll_detail);
        WebView pressure = page(assess, 0).findViewById(R.id.wv), sugar = page(assess, 1).findViewById(R.id.wv);
        assertEquals(HttpHelper.baseUrl + "historyAndTrend/html/bloodPressure.html", shadowOf(pressure).getLastLoadedUrl());
        // Both pages must have their data before their web pages are finished by hand below.
        assertTrue(until(() -> text(page(assess, 0), R.id.tv_suggestion).length() > 0 && text(page(assess, 1), R.id.tv_suggestion).length() > 0));
        // Only the sugar page is finished, so it receives its value at once, while the pressure
        // page has not loaded.
        shadowOf(sugar).getWebViewClient().onPageFinished(sugar, shadowOf(sugar).getLastLoadedUrl());
        assertEquals("javascript:getsugar({\"type\":1,\"value\":\"6.1\"})", shadowOf(sugar).getLastLoadedUrl());
        // After one second the pressure page receives show(148,92) without a load finishing. The
        // sugar page keeps its one value and is not sent it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("javascript:show(148,92)", shadowOf(pressure).getLastLoadedUrl());
        assertEquals("javascript:getsugar({\"type\":1,\"value\":\"6.1\"})", shadowOf(sugar).getLastLoadedUrl());
        // Record 1504 of resident 1002 has no readings. A toast is shown, and page 0 shows the
        // empty view with both lines of its text.
        HealthAssessActivity other = start(HealthAssessActivity.class, "ID", "1002", "RECORDID", 1504L);
        click(other, R.id.ll_detail);
        assertTrue(until(() -> "还没有数据哦".equals(toast())));
        assertEquals(View.VISIBLE, page(other, 0).findViewById(R.id.rl_empty).getVisibility());
        assertEquals("还没有数据哦 请去体检", text(page(other, 0), R.id.tv_empty));
    }

    /** Body composition of a t8 analyser. */
    @Test
    public void bodyComposition() throws Exception {
        signIn();
        HealthAssessActivity assess = start(HealthAssessActivity.class, "ID", "1001", "RECORDID", 1501L);
        click(assess, R.id.ll_detail);
        ((ViewPager) assess.findViewById(R.id.viewpager)).setCurrentItem(2);
        settle();
        View t8 = page(assess, 2);
        assertTrue(until(() -> text(t8, R.id.tv_health_advice).length() > 0));
        // A t8 answer shows its own block and hides the temperature row.
        assertEquals(View.VISIBLE, t8.findViewById(R.id.ll_body_composition_t8).getVisibility());
        assertEquals(View.GONE, t8.findViewById(R.id.ll_temperature).getVisibility());
        assertEquals("31.5 38.2 55.0kg 肥胖 体脂率偏高。", text(t8, R.id.tv_body_fat_percentage) + " " + text(t8, R.id.tv_muscle_mass) + " "
                + text(t8, R.id.tv_perfect_weight) + " " + text(t8, R.id.tv_shape_assess) + " " + text(t8, R.id.tv_health_advice));
        WebView fat = t8.findViewById(R.id.web_annual_fat_rate);
        assertEquals(HttpHelper.baseUrl + "historyAndTrend/html/fat.html", shadowOf(fat).getLastLoadedUrl());
    }

    /** An e3 analyser's layout with the annual fat-rate points; a checkup without body composition, or answered without it, shows the empty view. */
    @Test
    public void bodyCompositionE3AndMissing() throws Exception {
        signIn();
        DailyTestListActivity list = start(DailyTestListActivity.class, "ID", "1002");
        sees("2024-03-18 09:00:00");
        ListView lv = list.findViewById(R.id.lv);
        // Position 1 of resident 1002's list is the e3 record. Position 2, tapped later, must be
        // record 1504.
        tap(lv, 1);
        HealthAssessActivity assess = (HealthAssessActivity) next(list);
        click(assess, R.id.ll_detail);
        ((ViewPager) assess.findViewById(R.id.viewpager)).setCurrentItem(2);
        settle();
        View e3 = page(assess, 2);
        assertTrue(until(() -> text(e3, R.id.tv_health_advice).length() > 0));
        assertEquals(View.GONE, e3.findViewById(R.id.ll_body_composition_t8).getVisibility());
        assertEquals("24.3 1420 标准型 80.0kg 92.0cm 98.0cm 36.6", text(e3, R.id.tv_body_fat_value_e3) + " " + text(e3, R.id.tv_metabolism_value_e3) + " "
                + text(e3, R.id.tv_body_shape_e3) + " " + text(e3, R.id.tv_weight_e3) + " " + text(e3, R.id.tv_waist_e3) + " "
                + text(e3, R.id.tv_hipline_e3) + " " + text(e3, R.id.tv_measure_temperature));
        WebView fat = e3.findViewById(R.id.web_annual_fat_rate);
        // Once its page is finished, the fat-rate chart receives every point with an index
        // counting from 0.
        shadowOf(fat).getWebViewClient().onPageFinished(fat, shadowOf(fat).getLastLoadedUrl());
        assertEquals("javascript:getFat([{\"date\":\"2024-01-05\",\"fatRate\":25,\"index\":0},{\"date\":\"2024-03-18\",\"fatRate\":24,\"index\":1}])",
                shadowOf(fat).getLastLoadedUrl());
        tap(lv, 2);
        HealthAssessActivity without = (HealthAssessActivity) next(list);
        assertEquals(1504L, without.getIntent().getLongExtra("RECORDID", 0));
        click(without, R.id.ll_detail);
        ((ViewPager) without.findViewById(R.id.viewpager)).setCurrentItem(2);
        settle();
        assertTrue(until(() -> page(without, 2).findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE));
        assertEquals("还没有数据哦 请去体检", text(page(without, 2), R.id.tv_empty));
        // Sets children "2" and "3" of the second stored record to JSON null. Record 1502 must
        // then show the empty view on pages 1 and 2, so a reading answered as null counts as
        // missing.
        JsonObject children = store().getAsJsonArray("records").get(1).getAsJsonObject().getAsJsonObject("children");
        children.add("2", JsonNull.INSTANCE);
        children.add("3", JsonNull.INSTANCE);
        HealthAssessActivity answered = start(HealthAssessActivity.class, "ID", "1001", "RECORDID", 1502L);
        click(answered, R.id.ll_detail);
        ((ViewPager) answered.findViewById(R.id.viewpager)).setCurrentItem(2);
        settle();
        assertTrue(until(() -> page(answered, 1).findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE
                && page(answered, 2).findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE));
    }

    /** The monthly trend of a reading, one month back with the arrow. */
    @Test
    public void monthlyTrend() throws Exception {
        signIn();
        HealthAssessActivity assess = start(HealthAssessActivity.class, "ID", "1001", "RECORDID", 1501L);
        click(assess, R.id.ll_detail);
        // The bottom bar with the trend and history buttons appears only once the readings have
        // arrived.
        assertTrue(until(() -> page(assess, 0).findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE));
        page(assess, 0).findViewById(R.id.ll_trend).performClick();
        settle();
        Activity trend = next(assess);
        assertTrue(trend instanceof RecordTrendActivity);
        // The trend opens on the current month, shown between the two arrows.
        sees("趋势\n上个月\n" + month(0) + "\n下个月");
        WebView wv = trend.findViewById(R.id.wv);
        assertEquals(HttpHelper.baseUrl + "historyAndTrend/html/trend/blood.html", shadowOf(wv).getLastLoadedUrl());
        click(trend, R.id.iv_left);
        sees("上个月\n" + month(-1) + "\n下个月");
        shadowOf(wv).getWebViewClient().onPageFinished(wv, shadowOf(wv).getLastLoadedUrl());
        // After one step back, the finished page gets getBlood with type 1, the numeric id 1001,
        // the previous month and the signed-in token.
        assertEquals("javascript:getBlood({\"type\":1,\"id\":1001,\"date\":\"" + month(-1) + "\",\"token\":\"" + AccountManager.getInstance().getToken()
                + "\",\"fm\":\"web\",\"appId\":\"YOUR_APP_ID\"})", shadowOf(wv).getLastLoadedUrl());
    }

    /** The history of one kind of reading, as a list and a curve, from the daily monitor grid and from a checkup reading; scrolled sugar rows show only their own reading. */
    @Test
    public void historyOfOneKind() throws Exception {
        signIn();
        DailyTestListActivity list = start(DailyTestListActivity.class, "ID", "1001");
        sees("日常监测");
        // Position 3 is the February daily monitoring record, which opens the monitor grid.
        tap((ListView) list.findViewById(R.id.lv), 3);
        Activity monitor = next(list);
        sees("日常监测\n血压\n身高\n血糖\n腰围\n体重\n体温\n心率\n血氧");
        RecyclerView grid = monitor.findViewById(R.id.recyclerView);
        // Grid children follow the labels above: 0 blood pressure, 2 blood sugar, 6 heart rate.
        grid.getChildAt(0).performClick();
        settle();
        Activity pressure = next(monitor);
        // Newest first: the reading of 03-12 comes before that of 03-10.
        sees("血压\n列表\n曲线\n时间 / 收缩压 / 舒张压（mmHg）\n2024-03-12 08:00:00\n136\n85\n2024-03-10 08:00:00\n142\n90");
        click(pressure, R.id.ll_curve);
        assertEquals(HttpHelper.baseUrl + "historyAndTrend/html/trend/blood.html", shadowOf((WebView) pressure.findViewById(R.id.wv)).getLastLoadedUrl());
        // The grid screen is still open, so its grid is reused and next(monitor) follows the
        // newest start.
        grid.getChildAt(6).performClick();
        settle();
        next(monitor);
        sees("心率\n列表\n曲线\n时间 / 数值\n还没有记录哦");
        // Adds twelve sugar readings, ids 1700 to 1711, dated 2024-02-10 to 02-21. bloodSugarType
        // cycles 1, 2, 3 and the value is "5." plus i % 10. For example, i = 4 gives type 2 and
        // "5.4", and i = 11 gives type 3 and "5.1".
        for (int i = 0; i < 12; i++) {
            store().getAsJsonArray("histories").add(JsonParser.parseString("{\"id\":" + (1700 + i) + ",\"accountId\":1001,\"kind\":\"self\",\"type\":2,"
                    + "\"createTime\":\"2024-02-" + (10 + i) + " 07:00:00\",\"bloodSugarType\":" + (1 + i % 3) + ",\"value\":\"5." + i % 10 + "\"}"));
        }
        grid.getChildAt(2).performClick();
        settle();
        RecyclerView sugarRows = next(monitor).findViewById(R.id.recyclerView);
        // Scrolling 2000 px makes the list recycle its rows.
        sugarRows.scrollBy(0, 2000);
        for (int i = 0; i < sugarRows.getChildCount(); i++) {
            View row = sugarRows.getChildAt(i);
            // Each value is three characters long, so exactly one of the three columns may be
            // filled. A recycled row that kept another row's value would make the length 6 or 9.
            assertEquals(text(row, R.id.tv_1), 3, (text(row, R.id.tv_2) + text(row, R.id.tv_3) + text(row, R.id.tv_4)).length());
        }
        HealthAssessActivity assess = start(HealthAssessActivity.class, "ID", "1001", "RECORDID", 1501L);
        click(assess, R.id.ll_detail);
        assertTrue(until(() -> page(assess, 0).findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE));
        page(assess, 0).findViewById(R.id.ll_history).performClick();
        settle();
        assertTrue(next(assess) instanceof HealthRecordDetailHistoryActivity);
        // From a checkup, the history lists the checkup readings 148/92 and 138/86, not the
        // self-measured ones shown from the grid.
        sees("血压\n列表\n曲线\n时间 / 收缩压 / 舒张压（mmHg）\n2024-03-12 09:30:00\n148\n92\n2024-02-20 08:00:00\n138\n86");
    }

    /** A smart-device record opens the device report page, which its back button closes. */
    @Test
    public void smartDeviceRecord() throws Exception {
        signIn();
        DailyTestListActivity list = start(DailyTestListActivity.class, "ID", "1001");
        sees("智能体检设备");
        // Position 4 is the smart-device record. It shows a toast and opens the device report with
        // that record's rid.
        tap((ListView) list.findViewById(R.id.lv), 4);
        assertEquals("智能设备", toast());
        Activity report = next(list);
        assertTrue(report instanceof ChinaDeviceReportDetailsActivity);
        WebView wv = report.findViewById(R.id.wv);
        assertEquals("https://api.report-host.example/weixin/jkbao/reportNative.html?rid=1503", shadowOf(wv).getLastLoadedUrl());
        // The "back" code closes the page.
        bridge(wv, "jumpToBack", "{\"code\":\"back\"}");
        assertTrue(report.isFinishing());
    }

    /** The device report page keeps its links, walks back through them and ignores other bridge codes. */
    @Test
    public void deviceReportPage() throws Exception {
        // No sign-in: the report page needs only the rid extra.
        ChinaDeviceReportDetailsActivity report = start(ChinaDeviceReportDetailsActivity.class, "chinaDeviceReportRid", "1503");
        WebView wv = report.findViewById(R.id.wv);
        String detail = "https://api.report-host.example/weixin/jkbao/detail.html?rid=1503";
        // An entry is put in the history so the back key below has somewhere to go.
        shadowOf(wv).pushEntryToHistory(wv.getUrl());
        // Returns true and loads the link itself in the same view, so the link stays inside this
        // page.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, detail));
        assertEquals(detail, shadowOf(wv).getLastLoadedUrl());
        shadowOf(wv).pushEntryToHistory(detail);
        // Any code other than "back" must leave the page open.
        bridge(wv, "jumpToBack", "{\"code\":\"share\"}");
        assertFalse(report.isFinishing());
        // With history present, back is consumed by going back once in the web view, and the
        // activity stays open.
        assertTrue(report.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(wv).getGoBackInvocations());
        assertFalse(report.isFinishing());
    }

    /** Health-file section 3, the hospital records, each opening its page. */
    @Test
    public void healthFileSection3() throws Exception {
        signIn();
        RecordActivity record = start(RecordActivity.class, "ID", "1001");
        click(record, R.id.ll_3);
        Activity visits = next(record);
        sees("就诊记录\n门诊就诊记录\n住院就诊记录\n门诊西药用药记录\n门诊中药用药记录\n住院用药记录\n门诊检验报告\n住院检验报告");
        // Position 0 is the first entry, whose page URL carries the resident id and the token.
        tap((ListView) visits.findViewById(R.id.lv), 0);
        Activity web = next(visits);
        assertTrue(web instanceof CommonWebViewActivity);
        sees("门诊就诊记录");
        assertEquals(HttpHelper.baseUrl + "healthRecord/visitRecords.html?id=1001&token=" + AccountManager.getInstance().getToken(),
                shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    /** A resident's long-prescription applications and prescriptions, in two tabs. */
    @Test
    public void residentPrescriptions() throws Exception {
        signIn();
        ContactDetailActivity contact = start(ContactDetailActivity.class, "ID", 1001L);
        sees("居民详情\n孙桂兰");
        click(contact, R.id.ll_prescription);
        Activity lists = next(contact);
        // The two applications are listed newest first.
        sees("慢病长处方\n申请单\n长处方\n孙桂兰\n已开处方\n高血压,冠状动脉粥样硬化性心脏病\n申请日期：2024-03-05 09:00:00\n孙桂兰\n已开处方\n高血压\n申请日期：2024-01-10 09:00:00");
        tap(tab(lists, 0), 1);
        // The application's ID is passed as an int.
        assertEquals(401, shadowOf(lists).getNextStartedActivity().getIntExtra("ID", 0));
        // rl_2 switches the pager to the second tab, whose list loads separately and so is
        // awaited.
        click(lists, R.id.rl_2);
        assertEquals(1, ((ViewPager) lists.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(until(() -> tab(lists, 1).getAdapter().getCount() == 2));
        tap(tab(lists, 1), 0);
        Intent review = shadowOf(lists).getNextStartedActivity();
        assertEquals(ReviewPrescriptionActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(503, review.getIntExtra("ID", 0));
        // Both extras are ints: prescription 503 for resident 1001.
        assertEquals(1001, review.getIntExtra("ACCOUNT_ID", 0));
    }

    /** Review an application: its details, the resident's health file, and the way on to the prescription. */
    @Test
    public void reviewApplication() throws Exception {
        signIn();
        // Application 999 does not exist. After its toast, neither button may start anything.
        ApplyPrescriptionDetailActivity gone = start(ApplyPrescriptionDetailActivity.class, "ID", 999);
        assertTrue(until(() -> "数据不存在".equals(toast())));
        click(gone, R.id.tv_submit);
        click(gone, R.id.tv_show_record);
        assertNull(shadowOf(gone).getNextStartedActivity());
        // This screen reads ID and TEAM_ID as strings.
        PrescriptionListActivity lists = start(PrescriptionListActivity.class, "ID", "1002", "TEAM_ID", "101");
        sees("周德福\n待开处方\n糖尿病");
        tap(tab(lists, 0), 0);
        Activity apply = next(lists);
        sees("慢病长处方申请单\n状态：待开处方\n申请人姓名： 周德福\n性别： 男\n年龄：71岁\n身份证号：210102195211200031");
        View root = apply.getWindow().getDecorView();
        assertEquals("申请慢病长处方疾病：糖尿病 开长处方", text(root, R.id.tv_disease) + " " + text(root, R.id.tv_submit));
        click(apply, R.id.tv_show_record);
        next(apply);
        sees("周德福健康档案");
        click(apply, R.id.tv_submit);
        Intent form = shadowOf(apply).getNextStartedActivity();
        // The short class name here is ".activity.NewPrescriptionActivity", and substring(10)
        // drops the ten characters of ".activity.". PRESCRIPTION_ID is 0 for a new prescription,
        // where a missing extra would read -1 here. The disease code is passed on as it stands.
        assertEquals("NewPrescriptionActivity 402 0 周德福 1002 71 男 Cb", form.getComponent().getShortClassName().substring(10) + " " + form.getIntExtra("ID", 0)
                + " " + form.getIntExtra("PRESCRIPTION_ID", -1) + " " + form.getStringExtra("NAME") + " " + form.getIntExtra("ACCOUNT_ID", 0) + " "
                + form.getIntExtra("AGE", 0) + " " + form.getStringExtra("SEX") + " " + form.getStringExtra("DISEASE"));
        // An issued application's button opens the review of its prescription, 501, instead of the
        // form.
        ApplyPrescriptionDetailActivity issued = start(ApplyPrescriptionDetailActivity.class, "ID", 401);
        sees("状态：已开处方");
        click(issued, R.id.tv_submit);
        Intent review = shadowOf(issued).getNextStartedActivity();
        assertEquals(ReviewPrescriptionActivity.class.getName() + " 501", review.getComponent().getClassName() + " " + review.getIntExtra("ID", 0));
    }

    /** Write a long prescription: the checks on the medicine rows, the diseases, the message to the resident's group. */
    @Test
    public void writePrescription() throws Exception {
        signIn();
        ApplyPrescriptionDetailActivity apply = start(ApplyPrescriptionDetailActivity.class, "ID", 402);
        sees("开长处方");
        click(apply, R.id.tv_submit);
        Activity form = next(apply);
        sees("慢病长处方\n姓名：周德福\n姓别：男\n年龄：71岁\n诊断（点击选择）\n糖尿病");
        // The untouched form fails the completeness check first. Once its only row is deleted, the
        // empty-medicine check fails instead.
        click(form, R.id.tv_submit);
        assertEquals("请填写完整", toast());
        ListView rows = form.findViewById(R.id.lv);
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        click(form, R.id.tv_submit);
        assertEquals("药品不能为空", toast());
        click(form, R.id.tv_add);
        // Lets the added row be laid out, so child 0 is that new row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_name)).setText("二甲双胍片");
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_num)).setText("0.5g*20片");
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_use)).setText("每日两次");
        click(form, R.id.tv_disease);
        AlertDialog diseases = (AlertDialog) ShadowDialog.getLatestDialog();
        // The index is looked up by name, so the test does not depend on the order of the disease
        // list.
        int hypertension = Arrays.asList(PrescriptionDiseaseUtils.getAllName()).indexOf("高血压");
        diseases.getListView().performItemClick(null, hypertension, hypertension);
        diseases.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Each chosen name is followed by a space, the preselected one first.
        assertEquals("糖尿病 高血压 ", text(form.getWindow().getDecorView(), R.id.tv_disease));
        click(form, R.id.tv_submit);
        assertTrue(until(form::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The group message carries the diseases joined by commas, and the medicine fields each
        // followed by a space, ending in a space.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("rg1002", EMConversation.EMConversationType.GroupChat, false).getLastMessage();
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
        assertEquals("糖尿病,高血压 二甲双胍片 0.5g*20片 每日两次 ", sent.getStringAttribute("disease") + " " + sent.getStringAttribute("med"));
        // Hands the form's result back by hand, which makes the application reload as issued.
        shadowOf(apply).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        sees("状态：已开处方");
        click(apply, R.id.tv_submit);
        Activity review = next(apply);
        sees("状态：待审核\n姓名：周德福\n性别：男\n年龄：71岁\n诊断：糖尿病,高血压");
        // On the review page the medicine fields are separated by two spaces.
        assertEquals("二甲双胍片  0.5g*20片  每日两次", text(review.getWindow().getDecorView(), R.id.tv_med));
    }

    /** Editing a prescription loads its medicines and saves them into the same prescription. */
    @Test
    public void editPrescription() throws Exception {
        signIn();
        // The int extras ID 405 and PRESCRIPTION_ID 503 open prescription 503 for editing with its
        // stored medicines.
        Activity form = start(NewPrescriptionActivity.class, "ID", 405, "PRESCRIPTION_ID", 503, "NAME", "孙桂兰", "ACCOUNT_ID", 1001, "AGE", 76, "SEX", "女", "DISEASE", "Ca,Ce");
        sees("高血压,冠状动脉粥样硬化性心脏病\n阿司匹林肠溶片\n100mg*30片\n每日一次，每次一片");
        ((EditText) ((ListView) form.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.et_num)).setText("100mg*60片");
        click(form, R.id.tv_submit);
        assertTrue(until(form::isFinishing));
        Activity review = start(ReviewPrescriptionActivity.class, "ID", 503);
        sees("药品");
        // Prescription 503 now has the new amount, and the second medicine is unchanged, so the
        // edit saved into the same prescription.
        assertEquals("阿司匹林肠溶片  100mg*60片  每日一次，每次一片\n硝苯地平控释片  30mg*7片  每日一次，每次一片", text(review.getWindow().getDecorView(), R.id.tv_med));
    }

    /** My own prescriptions, from the "my" tab; a later page that fails keeps the rows shown. */
    @Test
    public void myPrescriptions() throws Exception {
        MainActivity main = signIn();
        // Adds nine copies of the first prescription, ids 600 to 608, dated 2023-12-01 to 12-09,
        // so the list holds more rows than one load shows.
        for (int i = 0; i < 9; i++) {
            JsonObject copy = store().getAsJsonArray("prescriptions").get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", 600 + i);
            copy.addProperty("createTime", "2023-12-0" + (i + 1) + " 08:00:00");
            store().getAsJsonArray("prescriptions").add(copy);
        }
        click(main, R.id.tv_my);
        click(main, R.id.rl_my_prescription);
        Activity mine = next(main);
        sees("我的慢病长处方\n孙桂兰\n待审核\n高血压,冠状动脉粥样硬化性心脏病\n王建国  2024-03-05 16:00:00\n孙桂兰\n已审核\n高血压\n王建国  2024-01-10 15:00:00");
        tap((ListView) mine.findViewById(R.id.lv_info), 1);
        Intent review = shadowOf(mine).getNextStartedActivity();
        // The ACCOUNT_ID extra is present with the value 0: if it were missing, the default -1
        // would show.
        assertEquals(ReviewPrescriptionActivity.class.getName() + " 501 0", review.getComponent().getClassName() + " " + review.getIntExtra("ID", -1)
                + " " + review.getIntExtra("ACCOUNT_ID", -1));
        // With the server stopped, the load that scrolling to the end starts must fail.
        server.stop();
        ListView rows = mine.findViewById(R.id.lv_info);
        // Selecting row 9 brings the end of the loaded rows into view, which starts the next load.
        rows.setSelection(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        settle();
        assertEquals(View.VISIBLE, rows.getVisibility());
        // After the failed load, the list must stay visible and still hold 10 rows.
        assertEquals(10, rows.getCount());
    }

    /** View a prescription and pass it. */
    @Test
    public void examinePrescription() throws Exception {
        signIn();
        // Opens with no extras, so only the signed-in doctor decides the rows.
        Activity mine = start(MyPrescriptionActivity.class);
        sees("待审核");
        tap((ListView) mine.findViewById(R.id.lv_info), 0);
        Activity review = next(mine);
        sees("状态：待审核\n姓名：孙桂兰\n性别：女\n年龄：76岁\n诊断：高血压,冠状动脉粥样硬化性心脏病\n开方医生：王建国  2024-03-05 16:00:00\n药品\n审核通过");
        assertEquals("阿司匹林肠溶片  100mg*30片  每日一次，每次一片\n硝苯地平控释片  30mg*7片  每日一次，每次一片", text(review.getWindow().getDecorView(), R.id.tv_med));
        // Passing shows a toast, changes the status to reviewed and hides the button, so a
        // prescription cannot be passed twice from this screen.
        click(review, R.id.tv_submit);
        assertTrue(until(() -> "审核成功".equals(toast())));
        sees("状态：已审核");
        assertEquals(View.GONE, review.findViewById(R.id.tv_submit).getVisibility());
    }
}
