/*
 * Robolectric tests that drive the app's message, wallet, profile and settings screens the way a
 * user would and check what appears on screen, in toasts and in started intents. Most tests begin
 * from loginMain, move between screens by clicking views and taking the next started activity, and
 * then assert on screen text. Chat traffic is injected through EMServer.send before or after a
 * screen opens. Server-side results are read back afterwards, either through HttpHelper calls
 * executed synchronously or through the store() JSON. Two tests host a fragment or adapter
 * directly because no screen of the app hosts it.
 */
package com.misarix.healthdoctor_sy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMServer;
import com.misarix.healthdoctor_sy.activity.AddressSelectActivity;
import com.misarix.healthdoctor_sy.activity.CashWithdrawalAccountActivity;
import com.misarix.healthdoctor_sy.activity.ChatActivity;
import com.misarix.healthdoctor_sy.activity.ChatNotifyListActivity;
import com.misarix.healthdoctor_sy.activity.MainActivity;
import com.misarix.healthdoctor_sy.activity.MyPointActivity;
import com.misarix.healthdoctor_sy.activity.SystemMessageListActivity;
import com.misarix.healthdoctor_sy.activity.WalletTurnOutActivity;
import com.misarix.healthdoctor_sy.adapter.ThanksDoctorAdapter;
import com.misarix.healthdoctor_sy.bean.Account;
import com.misarix.healthdoctor_sy.bean.AccountItem;
import com.misarix.healthdoctor_sy.bean.PrescriptionStatus;
import com.misarix.healthdoctor_sy.bean.SignInfo;
import com.misarix.healthdoctor_sy.constant.Constant;
import com.misarix.healthdoctor_sy.fragment.SystemMessageListFragment;
import com.misarix.healthdoctor_sy.fragment.ValueAddFragment;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.utils.EaseSendMessageUtils;
import com.misarix.healthdoctor_sy.utils.HttpHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageWalletProfileJobsTest extends AppTestBase {

    /** A patient's message shows in the conversation list with its digest and unread badge and opens the chat; a closed list hears no more messages. */
    @Test
    public void conversationList() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_message);
        // Two patients write to the same doctor, but only the first should appear in the list. The
        // test asserts that the second message text is absent.
        EMServer.send("u1001", EMMessage.createTxtSendMessage("医生您好", "doc1"));
        EMServer.send("u1006", EMMessage.createTxtSendMessage("我还没有签约", "doc1"));
        settle();
        // The digest, a badge of 1 unread, the patient name and a group marker must appear in this
        // order in the list row.
        assertTrue(screen().contains("医生您好\n1\n孙桂兰\n群\n"));
        // The bottom tab also carries the unread count of 1, between the messages and mine labels.
        assertTrue(screen().contains("消息\n1\n我的"));
        assertFalse(screen().contains("我还没有签约"));
        ListView list = main.findViewById(R.id.lv);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u1001", chat.getStringExtra("ID"));
        // chatType 1 is what the list passes for this conversation; ChatActivity receives it along
        // with the patient id u1001.
        assertEquals(1, chat.getIntExtra("chatType", 0));
        // A second MainActivity is started directly on tab item 2, the messages tab. The test then
        // checks that the messages fragment stops listening once its host is destroyed.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(Constant.CURRENT_ITEM, 2)).setup();
        // The first fragment in the manager is taken as the messages fragment, so its EventBus
        // registration can be checked after the activity dies.
        Fragment messages = closed.get().getSupportFragmentManager().getFragments().get(0);
        closed.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(messages));
    }

    /** A group chat shows the apply and detection rows, sends text, and marks the apply dealt with once a prescription is sent. */
    @Test
    public void chatWithPatientGroup() throws Exception {
        MainActivity main = loginMain();
        // Both messages go to group rg1001 as group chats. The attributes on each message decide
        // how its row renders: applyId and disease produce the long-prescription apply card, and
        // pinan produces the detection text.
        EMMessage apply = EMMessage.createTxtSendMessage("申请长处方", "rg1001");
        apply.setChatType(EMMessage.ChatType.GroupChat);
        apply.setAttribute("applyId", "402");
        apply.setAttribute("disease", "高血压");
        EMMessage pinan = EMMessage.createTxtSendMessage("检测", "rg1001");
        pinan.setChatType(EMMessage.ChatType.GroupChat);
        pinan.setAttribute("pinan", "血压偏高");
        // The messages are sent before the message tab opens, so the conversation already exists
        // when the list is first shown.
        EMServer.send("u1001", apply);
        EMServer.send("u1001", pinan);
        click(main, R.id.tv_message);
        ListView list = main.findViewById(R.id.lv);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity chat = next(main);
        assertTrue(screen().contains("孙桂兰\n长处方申请\n高血压\n待开处方\n孙桂兰刚刚用\"智能疾病检测\",检查结果为：血压偏高请家庭医生为我诊断\n"));
        PrescriptionStatus prescription = new PrescriptionStatus();
        // applyId 402 matches the apply message above, which is what flips that apply card from
        // pending to prescribed once the prescription message is sent.
        prescription.setApplyId(402);
        prescription.setPrescriptionId("503");
        prescription.setDisease("Ca");
        // The prescription message is sent straight through the utility, as a prescription screen
        // would send it, and not through the chat input.
        EaseSendMessageUtils.sendPrescriptionMessage(chat, prescription, "rg1001");
        type(chat, R.id.et_content, "请按时服药");
        click(chat, R.id.tv_send);
        assertTrue(screen().contains("已开处方\n"));
        // The prescription card shows the disease from the apply, high blood pressure, and not the
        // "Ca" set on the PrescriptionStatus. The typed text follows the card.
        assertTrue(screen().contains("长处方\n高血压\n待确认\n请按时服药\n"));
    }

    /** System and points messages as a message row opens them, and the system-message list fragment. */
    @Test
    public void systemAndPointsMessages() throws Exception {
        MainActivity main = loginMain();
        // The ISSYSTEM extra picks the list type: true gives system messages and false gives
        // points messages.
        Activity system = open(SystemMessageListActivity.class, new Intent(main, SystemMessageListActivity.class).putExtra("ISSYSTEM", true));
        // until is used because the rows only appear once the list's request has completed, not
        // right after the activity opens.
        assertTrue(until(() -> screen().contains("系统消息\n2024-03-15\n系统消息\n09:00\n妇幼保健团队邀请您加入。\n")));
        system.finish();
        Activity points = open(SystemMessageListActivity.class, new Intent(main, SystemMessageListActivity.class).putExtra("ISSYSTEM", false));
        assertTrue(until(() -> screen().contains("积分消息\n12:00\n收到居民好评，获得10医分。\n查看详情\n")));
        ((ListView) points.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.ll_show_detail).performClick();
        assertTrue(next(points) instanceof MyPointActivity);
        FragmentActivity host = open(FragmentActivity.class);
        SystemMessageListFragment fragment = new SystemMessageListFragment();
        // An empty arguments Bundle is enough for the fragment to load its list, which then shows
        // a patient's signing request.
        fragment.setArguments(new Bundle());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(until(() -> screen().contains("居民何志强申请与您的团队签约。")));
        JsonArray rows = store().getAsJsonArray("inmess");
        // Nine copies of the first stored row are added to inmess, so the system list holds at
        // least ten rows. That is enough to scroll to position 9.
        for (int i = 0; i < 9; i++) {
            rows.add(rows.get(0).deepCopy());
        }
        ListView more = open(SystemMessageListActivity.class, new Intent(main, SystemMessageListActivity.class).putExtra("ISSYSTEM", true)).findViewById(R.id.lv);
        // The server is stopped before the scroll, so any further page request triggered by
        // reaching row 9 fails. The test only asks that the list is still shown afterwards.
        server.stop();
        more.setSelection(9);
        settle();
        assertTrue(more.isShown());
    }

    /** The hospital notices and one notice's text. */
    @Test
    public void hospitalNotices() throws Exception {
        loginMain();
        Activity notices = open(ChatNotifyListActivity.class);
        assertTrue(until(() -> screen().contains("公告\n医患沟通规范\n2024-03-15 09:00:00\n")));
        ListView list = notices.findViewById(R.id.lv_info);
        // The row id is taken from the list itself, so the click reports the same id a real tap
        // would.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        WebView page = next(notices).findViewById(R.id.com_ac_layout_webview);
        // The notice body arrives after the click returns, so the test waits until
        // loadDataWithBaseURL has been called before reading the HTML.
        assertTrue(until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
        assertEquals("<p>与居民沟通时请使用规范用语。</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertTrue(screen().contains("公告详情"));
    }

    /** The wallet balance. */
    @Test
    public void walletBalance() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_my);
        main.findViewById(R.id.rl_wallet).performClick();
        next(main);
        // The balance is shown with two decimals under the yuan heading.
        assertTrue(until(() -> screen().contains("账户余额（元）\n960.00\n")));
    }

    /** The balance details. */
    @Test
    public void balanceDetails() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_my);
        main.findViewById(R.id.rl_wallet).performClick();
        Activity wallet = next(main);
        click(wallet, R.id.rl_detail);
        next(wallet);
        // Each entry lists direction, purpose, time and signed amount: income +12.00 and a
        // withdrawal expense -320.00, in that order.
        assertTrue(until(() -> screen().contains("账户明细\n收入\n咨询服务\n2024-03-12 20:10:00\n+12.00\n支出\n提现\n2024-03-05 09:30:00\n-320.00\n")));
    }

    /** Confirm another account as the default withdrawal account. */
    @Test
    public void defaultWithdrawalAccount() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_my);
        main.findViewById(R.id.rl_wallet).performClick();
        Activity wallet = next(main);
        click(wallet, R.id.rl_set_account);
        ListView list = next(wallet).findViewById(R.id.lv);
        // The accounts list must first fill with exactly three rows before any of them is tapped.
        assertTrue(until(() -> list.getChildCount() == 3));
        // Tapping the first row, which is the current default, asks whether to unset it. The
        // negative button dismisses the dialog without a change.
        list.performItemClick(list.getChildAt(0), 0, 0);
        settle();
        assertTrue(screen().contains("是否解除此账号为默认的提现账号"));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Tapping the third row asks whether to make it the default. The positive button confirms,
        // and the list then shows the default label on that third account.
        list.performItemClick(list.getChildAt(2), 2, 0);
        settle();
        assertTrue(screen().contains("是否设置此账号为默认的提现账号"));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the change the bank card, the Alipay account and the construction-bank card appear
        // in order, with the default label on the last.
        assertTrue(until(() -> screen().contains("中国工商银行\n6222020402001234567\n支付宝账号\n13800000001\n银行卡账号\n中国建设银行\n默认\n")));
    }

    /** Withdraw 1.05 with the login password; the wallet then shows the new balance. */
    @Test
    public void withdraw() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_my);
        main.findViewById(R.id.rl_wallet).performClick();
        Activity wallet = next(main);
        // The balance is awaited first, so the withdrawal screen is opened with 960.00 already
        // known.
        assertTrue(until(() -> screen().contains("960.00")));
        click(wallet, R.id.rl_turn_out);
        Activity turnOut = next(wallet);
        assertTrue(until(() -> screen().contains("到账银行卡\n6222020402001234567\n")));
        // Submitting with no amount is refused with a toast before any password dialog appears.
        click(turnOut, R.id.tv_sure);
        assertEquals("请输入正确的金额", toast());
        type(turnOut, R.id.et_num, "1.05");
        click(turnOut, R.id.tv_sure);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(PASSWORD);
        dialog.findViewById(R.id.tv_submit).performClick();
        assertTrue(until(turnOut::isFinishing));
        assertEquals("提现成功", toast());
        // The withdrawal screen's result code is fed back to the wallet by hand, which stands in
        // for the result a finished child activity delivers. This is what makes the wallet show
        // the new balance.
        shadowOf(wallet).receiveResult(shadowOf(wallet).getNextStartedActivityForResult().intent, shadowOf(turnOut).getResultCode(), null);
        assertTrue(until(() -> screen().contains("账户余额（元）\n958.95\n")));
    }

    /** Amount above the balance, zero amount, no password and a wrong password are refused. */
    @Test
    public void withdrawalChecks() throws Exception {
        MainActivity main = loginMain();
        // The PRICE extra of 960 is the balance limit, so 960.01 is over it by one hundredth and
        // is refused before any dialog.
        Activity turnOut = open(WalletTurnOutActivity.class, new Intent(main, WalletTurnOutActivity.class).putExtra("PRICE", 960f));
        type(turnOut, R.id.et_num, "960.01");
        click(turnOut, R.id.tv_sure);
        assertEquals("提现金额不能大于账户金额", toast());
        type(turnOut, R.id.et_num, "0");
        click(turnOut, R.id.tv_sure);
        // An amount of 0 passes the first check but is refused once submitted from the password
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        assertEquals("提现金额需大于0元", toast());
        type(turnOut, R.id.et_num, "10");
        click(turnOut, R.id.tv_sure);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with an empty password field is refused with a toast.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("密码不能为空", toast());
        ((EditText) dialog.findViewById(R.id.et_password)).setText("abc12345");
        dialog.findViewById(R.id.tv_submit).performClick();
        // A wrong password is rejected by the server, so the toast is awaited rather than read at
        // once.
        assertTrue(until(() -> "密码错误".equals(toast())));
        // The wallet still reports 96000, the same figure as before the refused attempts, so none
        // of them changed the stored balance.
        assertEquals(96000, HttpHelper.getInstance().getWalletInfo().execute().body().getData().getUses());
    }

    /** Enter a bank account while signing; missing and mismatched accounts are refused. */
    @Test
    public void withdrawalAccountsWhileSigning() throws Exception {
        MainActivity main = loginMain();
        // SignInfo carries the signing data through the signPar extra. Finishing the accounts
        // screen completes the signing, as the final toast shows.
        SignInfo sign = new SignInfo();
        sign.setName("王建国");
        sign.setAvatarImg("img/doctor1.jpg");
        sign.setQualificationImg("img/prof1.jpg");
        sign.setJobTitleId("3");
        sign.setHospitalId("11");
        sign.setDepartmentId("21");
        Activity accounts = open(CashWithdrawalAccountActivity.class, new Intent(main, CashWithdrawalAccountActivity.class).putExtra("signPar", sign));
        // An entirely empty form is refused: at least one account must be filled in completely.
        click(accounts, R.id.tv_check);
        assertEquals("必须有一个账号信息要填全哦", toast());
        type(accounts, R.id.et_name_bank, "王建国");
        click(accounts, R.id.iv_bank_choose);
        AlertDialog banks = ShadowAlertDialog.getLatestAlertDialog();
        // The bank picker offers four banks. Item 2 is checked and confirmed, and that choice is
        // the bank name read back at the end.
        assertEquals(4, banks.getListView().getCount());
        banks.getListView().setItemChecked(2, true);
        banks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        type(accounts, R.id.et_bank_count, "6228480000000001");
        // The repeated card number differs from the first only in its last two digits, 01 against
        // 10, and is refused as a mismatch.
        type(accounts, R.id.et_bank_count_again, "6228480000000010");
        click(accounts, R.id.tv_check);
        assertEquals("银行账户前后输入不一致哦", toast());
        type(accounts, R.id.et_bank_count_again, "6228480000000001");
        // An Alipay account entered without its confirmation is refused as a mismatch, even though
        // the bank details are now complete.
        type(accounts, R.id.et_ali_account, "13800000001");
        click(accounts, R.id.tv_check);
        assertEquals("支付宝账户前后输入不一致哦", toast());
        // Clearing the Alipay field leaves only the complete bank account, and submitting that
        // finishes the screen.
        type(accounts, R.id.et_ali_account, "");
        click(accounts, R.id.tv_check);
        assertTrue(until(accounts::isFinishing));
        assertEquals("签约成功", toast());
        // Index 3 is read as the newly added card, after the three cards the list already holds.
        AccountItem added = HttpHelper.getInstance().getCardList().execute().body().getData().get(3);
        assertEquals("中国农业银行", added.getBankName());
    }

    /** The points page, its bridge reply and the screens its codes open. */
    @Test
    public void pointsPageBridge() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_my);
        main.findViewById(R.id.rl_point).performClick();
        Activity points = next(main);
        WebView page = points.findViewById(R.id.webView);
        assertEquals(HttpHelper.baseUrl + "myPoints/index.html", shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method call = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        call.setAccessible(true);
        // Each pair is a bridge code and the short name of the activity it should open under the
        // activity package. A null means no activity starts, as for doctLogin.
        String[][] codes = {{"doctRegister", "RegisterActivity"}, {"doctChange", "MyInfoActivity"}, {"doctLogin", null},
                {"doctInquiry", "MainActivity"}, {"doctHealthReback", "HealthManagement2Activity"}, {"doctShareNews", "HealthInfoActivity"},
                {"doctShareWjw", "NoticeActivity"}, {"doctFeedBack", "SuggestActivity"}, {"doctVerify", "MyCertificationActivity"}};
        for (String[] code : codes) {
            // Each call passes a JSON code and a callback id, here "1", as a web page would call
            // the native bridge.
            call.invoke(bridge, "submitFromWeb", "{\"code\":\"" + code[0] + "\"}", "1");
            settle();
            Intent started = shadowOf(points).getNextStartedActivity();
            // The code is passed as the assertion message so a failure names it. The ".activity."
            // prefix is cut from the short class name before it is compared with the expected
            // name.
            assertEquals(code[0], code[1], started == null ? null : started.getComponent().getShortClassName().substring(".activity.".length()));
        }
        // The last evaluated script carries the doctor's name inside an escaped JSON string. This
        // is the bridge's reply to the page.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\\\"name\\\":\\\"王建国\\\""));
        // getAddress with changeAddr opens address selection and also answers the page with the
        // current region text.
        call.invoke(bridge, "getAddress", "{\"code\":\"changeAddr\"}", "2");
        settle();
        assertEquals(AddressSelectActivity.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("辽宁省沈阳市和平区"));
        // The close code finishes the points activity itself.
        call.invoke(bridge, "submitFromWeb", "{\"code\":\"close\"}", "3");
        settle();
        assertTrue(points.isFinishing());
    }

    /** The profile header with the update badge; a portrait picked from the gallery is uploaded and stays under review. */
    @Test
    public void profilePortrait() throws Exception {
        MainActivity main = loginMain();
        // With the update flag set, the mine tab shows the update badge as soon as it opens.
        AccountManager.getInstance().setShowUpdate(true);
        click(main, R.id.tv_my);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_update).getVisibility());
        assertTrue(until(() -> screen().contains("王建国\n我的医分\n")));
        // The first tap on the portrait shows the dress-code hint and starts a gallery pick for a
        // result.
        main.findViewById(R.id.iv_portrait).performClick();
        assertEquals("请着职业装，头像面部清晰", toast());
        File picked = new File(main.getCacheDir(), "portrait.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 40 by 40 JPEG written to the cache serves as the picked photo. Its file Uri is
            // returned as the pick result.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // After upload the header shows "under review", and the server holds a new head image
        // while the old portrait stays.
        assertTrue(until(() -> screen().contains("王建国\n审核中\n")));
        assertNotNull(HttpHelper.getInstance().getDoctorInfo().execute().body().getData().getNewHeadImg());
        // While the new portrait is under review, a second tap is refused with a toast instead of
        // starting another pick.
        main.findViewById(R.id.iv_portrait).performClick();
        assertEquals("头像暂时无法更改", toast());
    }

    /** Change sex in the popup and birthday in the picker. */
    @Test
    public void editSexAndBirthday() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_my);
        main.findViewById(R.id.rl_info).performClick();
        Activity info = next(main);
        assertTrue(screen().contains("性别\n男\n出生日期\n1978-05-12\n手机号\n13800000001\n地区\n辽宁省沈阳市和平区\n"));
        click(info, R.id.rl_sex);
        // The sex popup is shown through a PopupWindow, so its female option is reached through
        // the latest popup's content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_female).performClick();
        assertTrue(until(() -> "女".equals(AccountManager.getInstance().getAccount().getSex())));
        assertEquals("修改成功", toast());
        click(info, R.id.rl_birth);
        // The date picker is confirmed without changing it, so the saved birthday is the picker's
        // starting date, today's date in yyyy-MM-dd.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(until(() -> today.equals(AccountManager.getInstance().getAccount().getBirthday())));
        assertTrue(screen().contains("性别\n女\n出生日期\n" + today + "\n"));
        // The server copy is checked as well as the cached account, so the change must have been
        // saved remotely.
        Account stored = HttpHelper.getInstance().getDoctorInfo().execute().body().getData();
        assertEquals("女", stored.getSex());
        assertEquals(today, stored.getBirthday());
    }

    /** Edit my region; an empty one is refused. */
    @Test
    public void editRegion() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_my);
        main.findViewById(R.id.rl_info).performClick();
        Activity info = next(main);
        click(info, R.id.rl_address);
        Activity region = next(info);
        assertTrue(screen().contains("地区\n保存\n辽宁省沈阳市和平区\n"));
        // A single space counts as empty and is refused with a toast, so whitespace alone is not
        // accepted as a region.
        type(region, R.id.et_content, " ");
        click(region, R.id.tv_right);
        assertEquals("内容不能为空", toast());
        type(region, R.id.et_content, "辽宁省沈阳市皇姑区");
        click(region, R.id.tv_right);
        assertTrue(until(region::isFinishing));
        assertEquals("修改成功", toast());
        assertEquals("辽宁省沈阳市皇姑区", HttpHelper.getInstance().getDoctorInfo().execute().body().getData().getRegionName());
    }

    /** Edit the good-at text and the self-introduction. */
    @Test
    public void editGoodAtAndIntroduction() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_my);
        main.findViewById(R.id.rl_info).performClick();
        Activity info = next(main);
        click(info, R.id.rl_good_at);
        Activity goodAt = next(info);
        // The good-at screen opens with the current text, which is then replaced and saved.
        assertTrue(screen().contains("擅长\n保存\n高血压、糖尿病等慢病管理\n"));
        type(goodAt, R.id.et_content, "高血压、冠心病");
        click(goodAt, R.id.tv_right);
        assertTrue(until(goodAt::isFinishing));
        click(info, R.id.rl_self_introduction);
        Activity introduction = next(info);
        assertTrue(screen().contains("个人简介\n保存\n从事全科医疗工作十五年"));
        type(introduction, R.id.et_content, "社区全科医生。");
        click(introduction, R.id.tv_right);
        assertTrue(until(introduction::isFinishing));
        // Both edits are read back from the server: the good-at text is stored as domain and the
        // introduction as descontent.
        Account stored = HttpHelper.getInstance().getDoctorInfo().execute().body().getData();
        assertEquals("高血压、冠心病", stored.getDomain());
        assertEquals("社区全科医生。", stored.getDescontent());
    }

    /** My evaluations: satisfaction, shares and tags. */
    @Test
    public void myEvaluations() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_my);
        main.findViewById(R.id.rl_evaluate).performClick();
        next(main);
        // The page shows a satisfaction score of 7.5, satisfied and unsatisfied shares of 75.0%
        // and 25.0%, and each tag with its count.
        assertTrue(until(() -> screen().contains("满意度\n7.5\n满意\n75.0%\n不满意\n25.0%\n态度好  2\n专业  1\n")));
    }

    /** A thank-you letter, opened as a ThanksDoctorAdapter row opens it (no screen hosts the adapter). */
    @Test
    public void evaluationDetail() throws Exception {
        MainActivity main = loginMain();
        ThanksDoctorAdapter adapter = new ThanksDoctorAdapter(main);
        // The adapter is filled straight from the evaluation request with no filter parameters,
        // and its row 0 is bound by hand.
        adapter.setData(HttpHelper.getInstance().getDoctorEvaluate(new HashMap<String, String>()).execute().body().getData());
        // A null parent is passed because no list view hosts the adapter here.
        ThanksDoctorAdapter.VH row = adapter.onCreateViewHolder(null, 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        next(main);
        assertTrue(screen().contains("感谢信\n冯玉梅\n2024-03-10 10:00:00\n上门服务很贴心。\n"));
    }

    /** Send feedback; a short one is refused. */
    @Test
    public void feedback() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_my);
        main.findViewById(R.id.rl_suggest).performClick();
        Activity suggest = next(main);
        // This first, shorter text is refused as too little feedback.
        type(suggest, R.id.tv_suggest, "希望能导出血压");
        click(suggest, R.id.btn_commit);
        assertEquals("意见这么少那就是没意见嘛", toast());
        type(suggest, R.id.tv_suggest, "希望能导出居民的血压趋势图，方便打印");
        click(suggest, R.id.btn_commit);
        assertTrue(until(suggest::isFinishing));
        assertEquals("有了您宝贵的意见,相信我们会走的更远", toast());
        // The accepted text is stored as the first entry of the feedback array in the store.
        JsonObject saved = store().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("希望能导出居民的血压趋势图，方便打印", saved.get("content").getAsString());
    }

    /** The version page and its store link. */
    @Test
    public void versionPage() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_my);
        main.findViewById(R.id.rl_set).performClick();
        Activity settings = next(main);
        click(settings, R.id.rl_version);
        Activity version = next(settings);
        assertTrue(screen().contains("版本信息\n版本号 v1.0\n"));
        // The market button starts a VIEW intent on the app's store page, built from the package
        // name.
        click(version, R.id.tv_market);
        Intent store = shadowOf(version).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://sj.qq.com/myapp/detail.htm?apkName=com.misarix.healthdoctor_sy", store.getDataString());
    }

    /** The service packs, shown as a fragment host shows them (no screen hosts ValueAddFragment), open a pack's page. */
    @Test
    public void servicePackPage() throws Exception {
        FragmentActivity host = open(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ValueAddFragment()).commitNow();
        // The first pack is not offered yet and only shows a coming-soon toast.
        click(host, R.id.l_1);
        assertEquals("敬请期待", toast());
        click(host, R.id.l_3);
        Activity pack = next(host);
        assertTrue(screen().contains("返回\n为老医疗服务包\n"));
        // The third pack opens a web page for service id 17, under the same base URL as the other
        // web pages.
        assertEquals(HttpHelper.baseUrl + "service/index.html?id=17", shadowOf((WebView) pack.findViewById(R.id.wv)).getLastLoadedUrl());
    }
}
