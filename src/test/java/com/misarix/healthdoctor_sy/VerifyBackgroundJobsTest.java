/*
 * End-to-end Robolectric tests of the doctor app, driving its activities against the server field
 * of AppTestBase. They cover verification and certification; the hospital, city and department
 * pickers; push and chat notifications; unread badges; contact sync; location; and the IM login.
 * Small static helpers hand fake results to activities started for a result, pick dialog rows, tap
 * RecyclerView rows, and read visible text and notifications with their tap intents. Most helpers
 * end with settle(). Several tests log in a second time as doctor2 and check that the shared
 * account state then follows the new account.
 */
package com.misarix.healthdoctor_sy;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMServer;
import com.igexin.sdk.PushManager;
import com.misarix.healthdoctor_sy.activity.ChatActivity;
import com.misarix.healthdoctor_sy.activity.CitySelectActivity;
import com.misarix.healthdoctor_sy.activity.DepartmentHospitalActivity;
import com.misarix.healthdoctor_sy.activity.DoctorVerifyActivity;
import com.misarix.healthdoctor_sy.activity.MainActivity;
import com.misarix.healthdoctor_sy.activity.MyCertificationActivity;
import com.misarix.healthdoctor_sy.activity.SplashActivity;
import com.misarix.healthdoctor_sy.bean.ContactData;
import com.misarix.healthdoctor_sy.bean.DepHosTransfer;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.manager.ContactManager;
import com.misarix.healthdoctor_sy.utils.ContactDataHelper;
import com.misarix.healthdoctor_sy.utils.SharedPreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VerifyBackgroundJobsTest extends AppTestBase {

    /**
     * Grants the given permissions on the Robolectric application before the splash can check
     * them, then marks a first start through setFistApp(true) and opens SplashActivity. The grants
     * stay in place for the rest of the test.
     */
    private static Activity splash(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        AccountManager.getInstance().setFistApp(true);
        return open(SplashActivity.class);
    }

    /**
     * Writes a real 40×30 JPEG at quality 90 into the cache dir, not an empty file, and answers
     * the activity's pending request for a result with RESULT_OK and that file's Uri. It must
     * follow exactly one click that started a picker for a result, because
     * getNextStartedActivityForResult takes that request.
     */
    private static void pickImage(Activity activity) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // receiveResult looks up the request code of the given intent and calls onActivityResult
        // with it, so the picker activity itself is never created.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    /**
     * Hands the code and intent that the picker set with setResult back to the caller that started
     * it, standing in for the framework's return path.
     */
    private static void returnTo(Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    private static void choose(int index) {
        // Only the newest dialog is used, so the click that opened it must come right before this
        // call.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Checks the row at index and then presses the positive button; the assertions show that
        // job-title index 2 gives 主治医师, index 1 gives 副主任医师, and years index 5 gives 5年.
        dialog.getListView().setItemChecked(index, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void tapRow(Activity activity, int listId, int row) {
        RecyclerView list = activity.findViewById(listId);
        // The explicit measure and layout on a 1080×1920 frame make the RecyclerView attach its
        // row views. getChildAt indexes only attached rows, so row must fit on that frame.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).performClick();
        settle();
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A view that is hidden, itself or through a parent, reads as an empty string, so a hidden
        // badge compares equal to "". For example, "||" in unreadCountersAndBadges means all three
        // badges are hidden.
        return view.isShown() ? ((TextView) view).getText().toString() : "";
    }

    private static List<Notification> notifications() {
        // Lists every notification still posted on the shadow NotificationManager of the
        // application.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String shown(Notification n) {
        // Reads the Intent stored inside the PendingIntent that a tap would send.
        // getShortClassName keeps the leading dot, a missing chatType prints 0 and a missing ID
        // prints null, as in ".activity.MainActivity 0 null".
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        return n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " -> "
                + tap.getComponent().getShortClassName() + " " + tap.getIntExtra("chatType", 0) + " " + tap.getStringExtra("ID");
    }

    private static void push(String code) {
        // The payload is JSON with a single code field, e.g. {"code":"SYS_MESS"}. The code is
        // pasted in unescaped, so it must not contain a quote.
        PushManager.getInstance().push(RuntimeEnvironment.getApplication(), ("{\"code\":\"" + code + "\"}").getBytes());
        settle();
    }

    /**
     * Fills the whole form of an already opened DoctorVerifyActivity: the name, the avatar and
     * qualification pictures, job-title row 2, years row 5, and the hospital and department. The
     * hospital and department come from faked picker results that each carry a DepHosTransfer of
     * name and id. Callers grant READ_EXTERNAL_STORAGE first.
     */
    private static void fill(Activity verify) throws Exception {
        type(verify, R.id.et_name, "李晓明");
        click(verify, R.id.rl_avatar);
        pickImage(verify);
        click(verify, R.id.rl_qualification);
        pickImage(verify);
        click(verify, R.id.rl_job_title);
        choose(2);
        click(verify, R.id.rl_length_of_employment);
        choose(5);
        click(verify, R.id.rl_hospital);
        // Each receiveResult here consumes the request started by the click just before it; the
        // hospital travels under the extra key cityPar and the department under departmentPar.
        shadowOf(verify).receiveResult(shadowOf(verify).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("cityPar", new DepHosTransfer("沈阳市第一人民医院", "11")));
        click(verify, R.id.rl_department);
        shadowOf(verify).receiveResult(shadowOf(verify).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("departmentPar", new DepHosTransfer("内科", "22")));
    }

    /** A doctor not yet verified applies for verification after login; offline, pictures that fail to upload are missing. */
    @Test
    public void applyForVerification() throws Exception {
        // doctor2 is the account without a signing. Tapping tv_sign before tapping iv only toasts
        // the agreement hint, and the verification page opens only after iv.
        Activity platform = login("doctor2", PASSWORD);
        click(platform, R.id.tv_sign);
        assertEquals("请先阅读协议并同意", toast());
        click(platform, R.id.iv);
        click(platform, R.id.tv_sign);
        Activity verify = next(platform);
        // Submitting the empty form gives the incomplete-info toast; the offline attempt at the
        // end expects the same toast.
        click(verify, R.id.tv_next_step);
        assertEquals("亲,你的信息不全哦", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        fill(verify);
        click(verify, R.id.tv_next_step);
        // Waits with until for the form to finish, then checks that the success toast appeared and
        // that MainActivity was started.
        assertTrue(until(verify::isFinishing));
        assertEquals("申请签约成功", toast());
        assertEquals(MainActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        Activity certification = open(MyCertificationActivity.class);
        // The certification page reads back the submitted name, hospital and department with the
        // status 审核中; the title and years are the dialog rows 2 and 5 chosen in fill.
        assertTrue(screen(), screen().contains("认证状态\n审核中\n真实姓名\n李晓明\n在职医院\n沈阳市第一人民医院\n在职科室\n内科"));
        assertEquals("主治医师", text(certification, R.id.et_job_title));
        assertEquals("5年", text(certification, R.id.et_job_year));
        Activity offline = open(DoctorVerifyActivity.class);
        // The second form is opened while the server still runs; only the steps inside fill and
        // the submit happen after it stops.
        server.stop();
        fill(offline);
        click(offline, R.id.tv_next_step);
        assertEquals("亲,你的信息不全哦", toast());
    }

    /** The pickers give a hospital of another city and a department; a hospital search without match shows "no result"; closed pickers hear no more locations. */
    @Test
    public void pickHospitalCityAndDepartment() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("doctor2", PASSWORD);
        // Opens the form directly with the extra LOGIN_TO_VERIFY set to false, instead of going
        // through the agreement page as applyForVerification does.
        Activity verify = open(DoctorVerifyActivity.class, new Intent(RuntimeEnvironment.getApplication(), DoctorVerifyActivity.class).putExtra("LOGIN_TO_VERIFY", false));
        click(verify, R.id.rl_hospital);
        Activity hospitals = next(verify);
        assertTrue(screen(), until(() -> screen().contains("区域\n沈阳\n沈阳市第一人民医院\n沈阳市和平区社区卫生服务中心")));
        click(hospitals, R.id.rl_seach);
        Activity cities = next(hospitals);
        assertTrue(screen(), until(() -> screen().contains("当前定位：\n沈阳\n当前热门\n杭州\n沈阳\n武汉\nA\n鞍山市\nC\n长春市\n")));
        type(cities, R.id.et_seach, "大连");
        // Waits until the city search for 大连 shows exactly one row, which tapRow then selects.
        assertTrue(until(() -> ((RecyclerView) cities.findViewById(R.id.recyc_search_result)).getAdapter().getItemCount() == 1));
        tapRow(cities, R.id.recyc_search_result, 0);
        // Delivers the city picker's result into the hospital picker, which then lists the
        // hospitals of 大连市.
        returnTo(hospitals, cities);
        assertTrue(screen(), until(() -> screen().contains("区域\n大连市\n大连市中心医院\n")));
        type(hospitals, R.id.et_seach, "儿童医院");
        // A keyword with no match in 大连市 makes the ll_not_fuzzy_search block visible and shows
        // 没有找到相关结果.
        assertTrue(until(() -> hospitals.findViewById(R.id.ll_not_fuzzy_search).getVisibility() == View.VISIBLE));
        assertTrue(screen(), screen().contains("区域\n大连市\n没有找到相关结果\n"));
        // Searching 长春 shows the result list; its first row, 长春市人民医院, goes back into the form.
        type(hospitals, R.id.et_seach, "长春");
        assertTrue(until(() -> hospitals.findViewById(R.id.recyc_search_result).getVisibility() == View.VISIBLE));
        tapRow(hospitals, R.id.recyc_search_result, 0);
        returnTo(verify, hospitals);
        assertEquals("长春市人民医院", text(verify, R.id.et_hospital));
        click(verify, R.id.rl_department);
        Activity departments = next(verify);
        assertTrue(screen(), screen().contains("科室\n全科\n内科\n中医科\n"));
        click(departments, R.id.rl_seach);
        Activity all = next(departments);
        // Row 5 of the full department list is 儿科. The result passes back through both pickers,
        // innermost first: the full list to the department picker, then the department picker to
        // the form.
        tapRow(all, R.id.recyclerView_department, 5);
        returnTo(departments, all);
        returnTo(verify, departments);
        assertEquals("儿科", text(verify, R.id.et_department));
        // Each picker is built with from_where set to hospital, then set up and destroyed.
        // Afterwards it must not be registered on the default EventBus.
        for (Class<? extends Activity> picker : Arrays.asList(DepartmentHospitalActivity.class, CitySelectActivity.class)) {
            Activity closed = Robolectric.buildActivity(picker, new Intent().putExtra("from_where", "hospital")).setup().destroy().get();
            assertFalse(EventBus.getDefault().isRegistered(closed));
        }
    }

    /** The certified doctor sees his certification from the My tab; an unsigned doctor is sent to verification. */
    @Test
    public void seeMyCertification() throws Exception {
        // DOCTOR is the certified account: status 已通过, 15 years of employment, department 全科.
        MainActivity main = (MainActivity) login(DOCTOR, PASSWORD);
        click(main, R.id.tv_my);
        click(main, R.id.rl_certification);
        Activity certification = next(main);
        assertTrue(screen(), screen().contains("资质认证\n修改认证\n执业资格证\n认证状态\n已通过\n真实姓名\n王建国\n在职医院\n沈阳市第一人民医院\n在职科室\n全科"));
        assertEquals("主治医师", text(certification, R.id.et_job_title));
        assertEquals("15年", text(certification, R.id.et_job_year));
        // Logging in as doctor2 switches the account. The certification page then toasts 该医生暂未签约,
        // starts DoctorVerifyActivity and finishes itself.
        login("doctor2", PASSWORD);
        Activity unsigned = open(MyCertificationActivity.class);
        assertEquals("该医生暂未签约", toast());
        assertEquals(DoctorVerifyActivity.class.getName(), shadowOf(unsigned).getNextStartedActivity().getComponent().getClassName());
        assertTrue(unsigned.isFinishing());
    }

    /** The certified doctor requests a change of his certification through "修改认证". */
    @Test
    public void requestCertificationChange() throws Exception {
        login(DOCTOR, PASSWORD);
        Activity certification = open(MyCertificationActivity.class);
        click(certification, R.id.tv_right);
        Activity update = next(certification);
        assertTrue(screen(), screen().contains("真实姓名\n王建国\n在职医院\n沈阳市第一人民医院\n在职科室\n全科\n职称\n主治医师\n从业年限\n15年\n从业资质\n提交修改"));
        // The name is checked before the qualification picture. An empty name toasts 请填写真实姓名; with
        // a name but no picture the toast is 请选择从业资质.
        type(update, R.id.et_name, "");
        click(update, R.id.tv_commit);
        assertEquals("请填写真实姓名", toast());
        type(update, R.id.et_name, "王建华");
        click(update, R.id.tv_commit);
        assertEquals("请选择从业资质", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(update, R.id.rl_qualification);
        pickImage(update);
        click(update, R.id.rl_job_title);
        // Row 1 of the title dialog is 副主任医师, as the reopened page asserts.
        choose(1);
        click(update, R.id.tv_commit);
        assertTrue(until(update::isFinishing));
        assertEquals("认证修改申请成功", toast());
        Activity again = open(MyCertificationActivity.class);
        // After the change request the status is back to 审核中 and the new name 王建华 is shown.
        assertTrue(screen(), screen().contains("认证状态\n审核中\n真实姓名\n王建华\n"));
        assertEquals("副主任医师", text(again, R.id.et_job_title));
    }

    /** A pushed system message shows a notification and the message badge; a payload without a code is dropped. */
    @Test
    public void receivePushMessage() throws Exception {
        // Both push tests start from the splash with these three grants and then log in.
        splash(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = (MainActivity) login(DOCTOR, PASSWORD);
        // A payload of {} has no code, and the next line expects no notification. This call passes
        // main as the context and has no settle() after it.
        PushManager.getInstance().push(main, "{}".getBytes());
        assertTrue(notifications().isEmpty());
        push("SYS_MESS");
        assertEquals(1, notifications().size());
        // The system-message notification opens MainActivity with no chatType (printed 0) and no
        // ID (printed null).
        assertEquals("健康医生: 您有新的系统消息 -> .activity.MainActivity 0 null", shown(notifications().get(0)));
        // One SYS_MESS shows 1 on the message badge.
        assertEquals("1", text(main, R.id.bv_message));
    }

    /** Chat messages from residents, while no chat is open, show a notification that opens their chat. */
    @Test
    public void notifyIncomingChatMessage() throws Exception {
        login(DOCTOR, PASSWORD);
        // Waits for the 5 synced contacts before any message is sent; the notification titles then
        // carry the resident names 孙桂兰 and 周德福.
        assertTrue(until(() -> ContactManager.getInstance().getUserList().size() == 5));
        EMServer.send("u1001", EMMessage.createTxtSendMessage("医生您好", "doc1"));
        // A single chat from u1001 to doc1 opens ChatActivity with chatType 1 and the sender u1001
        // as ID.
        assertEquals("孙桂兰: 医生您好 -> .activity.ChatActivity 1 u1001", shown(notifications().get(0)));
        EMMessage message = EMMessage.createTxtSendMessage("血压有点高", "rg1002");
        message.setChatType(EMMessage.ChatType.GroupChat);
        EMServer.send("u1002", message);
        // A group message gives chatType 2 with the group rg1002 as ID, and get(0) now shows this
        // newer message.
        assertEquals("周德福: 血压有点高 -> .activity.ChatActivity 2 rg1002", shown(notifications().get(0)));
        // Opens the chat with the very intent that the notification carries.
        open(ChatActivity.class, shadowOf(notifications().get(0).contentIntent).getSavedIntent());
        EMMessage more = EMMessage.createTxtSendMessage("今天150", "rg1002");
        more.setChatType(EMMessage.ChatType.GroupChat);
        EMServer.send("u1002", more);
        // While that group chat is open, a further message leaves the notification unchanged and
        // the conversation's unread count at 0.
        assertEquals("周德福: 血压有点高 -> .activity.ChatActivity 2 rg1002", shown(notifications().get(0)));
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("rg1002", null, false).getUnreadMsgCount());
    }

    /** Pushes and chat messages count on the badges of the tabs and the home page; viewing the new signs clears theirs. */
    @Test
    public void unreadCountersAndBadges() throws Exception {
        splash(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = (MainActivity) login(DOCTOR, PASSWORD);
        // Before any event, all three badges are hidden and each reads as "".
        assertEquals("||", text(main, R.id.bv_message) + "|" + text(main, R.id.bv_contact) + "|" + text(main, R.id.tv_sign_num));
        push("SIGN_DOCTOR_SUCCESS");
        push("SIGN_DOCTOR_SUCCESS");
        push("TEAM_DOCTOR_YES");
        push("CREDIT_MESS");
        EMServer.send("u1001", EMMessage.createTxtSendMessage("医生您好", "doc1"));
        // The expected string lists the message badge, the contacts badge, the new-sign count and
        // the unresolved count. These follow two SIGN_DOCTOR_SUCCESS pushes, one TEAM_DOCTOR_YES,
        // one CREDIT_MESS and one chat message.
        assertEquals("2|1|2|2", text(main, R.id.bv_message) + "|" + text(main, R.id.bv_contact) + "|" + text(main, R.id.tv_sign_num)
                + "|" + text(main, R.id.tv_unresolved_num));
        // Opening the page behind rl_new_plan hides tv_sign_num again.
        click(main, R.id.rl_new_plan);
        next(main);
        assertEquals("", text(main, R.id.tv_sign_num));
    }

    /** The signed residents are synced into the local DB after login and listed on the residents tab. */
    @Test
    public void syncSignedContacts() throws Exception {
        MainActivity main = (MainActivity) login(DOCTOR, PASSWORD);
        click(main, R.id.tv_contact);
        assertTrue(screen(), until(() -> screen().contains("5位居民")));
        assertTrue(screen(), screen().contains("孙桂兰\n"));
        // Reads the resident back from the local DB by its IM user. The expected string is the
        // name, group id, id, the myuser flag, and the tags as a JSON array string.
        ContactData resident = ContactDataHelper.getHelper(main).getInfoByEm("u1001");
        assertEquals("孙桂兰 rg1001 1001 1 [\"A\",\"Aa\",\"Ba2\"]", resident.getName() + " " + resident.getGroupId() + " " + resident.getId()
                + " " + resident.getMyuser() + " " + resident.getTags());
        login("doctor2", PASSWORD);
        // After switching to doctor2, the synced user list becomes empty.
        assertTrue(until(() -> ContactManager.getInstance().getUserList().isEmpty()));
    }

    /** The Baidu client's fix fills the doctor's city once the splash has the location permission; a refusal is tipped. */
    @Test
    public void locateDoctorsCity() throws Exception {
        // The located city comes from the system property location.city; the finally block clears
        // it so later tests do not inherit it.
        System.setProperty("location.city", "大连市");
        try {
            Activity first = splash(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
            // Calls onRequestPermissionsResult directly with request code 6 and a denial of coarse
            // location; the splash answers with the toast 请开启定位权限.
            first.onRequestPermissionsResult(6, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals("请开启定位权限", toast());
            // A second splash with the permission granted gets the location. The city picker and
            // the stored CityName then hold 大连, without the 市 of 大连市.
            splash(Manifest.permission.ACCESS_COARSE_LOCATION);
            open(CitySelectActivity.class);
            assertTrue(screen(), screen().contains("当前定位：\n大连\n"));
            assertEquals("大连", SharedPreferenceHelper.getInstance().getString("CityName"));
        } finally {
            System.clearProperty("location.city");
        }
    }

    /** After login the app signs in to the IM with the account's chat user, and a resident's message arrives in the list. */
    @Test
    public void connectToImAfterLogin() throws Exception {
        MainActivity main = (MainActivity) login(DOCTOR, PASSWORD);
        // The IM user of DOCTOR is doc1, the same id the chat tests send messages to.
        assertEquals("doc1", AccountManager.getInstance().getEmid());
        assertTrue(until(() -> ContactManager.getInstance().getUserList().size() == 5));
        EMServer.send("u1003", EMMessage.createTxtSendMessage("明天几点上门？", "doc1"));
        click(main, R.id.tv_message);
        // (?s) lets .* span line breaks. The row must show the name, a time made of digits and
        // colons, the text and an unread count of 1.
        assertTrue(screen(), screen().matches("(?s)吴小红\n[0-9:]+\n明天几点上门？\n1\n.*"));
    }
}
