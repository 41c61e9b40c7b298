/*
 * Drives the app's account screens under Robolectric, from the first launch through login,
 * registration, password and phone changes to logout. Each test opens an activity, feeds it clicks
 * and typed text, and asserts on screen text, toasts, the next started activity and AccountManager
 * state. The tests rely on helpers inherited from AppTestBase and on its server field, whose
 * codeFor gives the SMS code sent to a number. Two local helpers reach past the activity: popup
 * searches other windows for a dialog view, and logged searches captured log lines so tests can
 * check that a typed password never appears in them.
 */
package com.misarix.healthdoctor_sy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.misarix.healthdoctor_sy.activity.DoctorSignPlatformActivity;
import com.misarix.healthdoctor_sy.activity.LoginActivity;
import com.misarix.healthdoctor_sy.activity.MainActivity;
import com.misarix.healthdoctor_sy.activity.PhoneChangeActivity;
import com.misarix.healthdoctor_sy.activity.RegisterActivity;
import com.misarix.healthdoctor_sy.activity.RegisterProtocolActivity;
import com.misarix.healthdoctor_sy.activity.SplashActivity;
import com.misarix.healthdoctor_sy.constant.Constant;
import com.misarix.healthdoctor_sy.manager.AccountManager;
import com.misarix.healthdoctor_sy.manager.VersionManager;
import com.misarix.healthdoctor_sy.utils.SharedPreferenceHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The class keeps no fields of its own; state shared between steps lives in the base class and in
 * singletons such as AccountManager and SharedPreferenceHelper, which laterLaunch writes directly.
 */
public class StartAccountJobsTest extends AppTestBase {

    /** The view with this id in the popup window shown last that has one. */
    private static View popup(int id) {
        // Root names are walked from the end, so the window added most recently is checked first
        // and the latest dialog wins over older ones.
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = WindowManagerGlobal.getInstance().getRootView(names[i]);
            // Windows of TYPE_BASE_APPLICATION are activity windows; skipping them keeps an
            // activity view with the same id from being returned instead of the popup's.
            if (((WindowManager.LayoutParams) root.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                    && root.findViewById(id) != null) {
                return root.findViewById(id);
            }
        }
        // Null when no popup holds the id; callers call performClick on the result at once, so a
        // missing popup fails the test with a NullPointerException.
        return null;
    }

    /** Whether the app has logged a line holding this text (the request lines hold each call's address). */
    private static boolean logged(String text) {
        // Log entries with a null message are skipped instead of throwing; the match is a plain
        // substring, so the text also counts when it sits inside a longer line.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(text));
    }

    /** First launch: the licence (cancel closes), the guide, a refused location, then login. */
    @Test
    public void openApp() throws Exception {
        // This first instance shows the licence popup and must finish when cancel is tapped, which
        // is why a second instance is opened for the accept path.
        SplashActivity refused = open(SplashActivity.class);
        assertTrue(screen().contains("《用户协议》"));
        popup(R.id.tv_cancel).performClick();
        assertTrue(refused.isFinishing());
        SplashActivity splash = open(SplashActivity.class);
        popup(R.id.tv_commit).performClick();
        // No permission dialog appears in the test, so the denied coarse-location result is
        // delivered by calling onRequestPermissionsResult directly.
        splash.onRequestPermissionsResult(6, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请开启定位权限", toast());
        assertFalse(screen().contains("《用户协议》"));
        // The guide pager is the first child of the banner_1 container; tv_sure stays hidden until
        // page index 2, the third page, is current.
        ViewPager guide = (ViewPager) ((ViewGroup) splash.findViewById(R.id.banner_1)).getChildAt(0);
        assertFalse(splash.findViewById(R.id.tv_sure).isShown());
        guide.setCurrentItem(2);
        assertTrue(splash.findViewById(R.id.tv_sure).isShown());
        click(splash, R.id.tv_sure);
        assertTrue(next(splash) instanceof LoginActivity);
        // Finishing the guide stores the current version code under "version", the same value
        // laterLaunch writes up front to skip the licence and guide.
        assertEquals(VersionManager.getInstance().getVersionCode(splash), SharedPreferenceHelper.getInstance().getString("version"));
    }

    /** A later launch of the same version shows no licence or guide and routes by the token. */
    @Test
    public void laterLaunch() throws Exception {
        // setFistApp(true) and the stored version code are set together before opening, so the
        // splash takes the returning path.
        AccountManager.getInstance().setFistApp(true);
        SharedPreferenceHelper.getInstance().setString("version", VersionManager.getInstance().getVersionCode(RuntimeEnvironment.getApplication()));
        SplashActivity splash = open(SplashActivity.class);
        assertTrue(splash.findViewById(R.id.iv).isShown());
        // An empty screen text means no text view is shown, only iv.
        assertEquals("", screen());
        // Finishing is awaited with until rather than asserted at once, since the splash does not
        // finish during open.
        assertTrue(until(splash::isFinishing));
        assertTrue(next(splash) instanceof LoginActivity);
        loginMain();
        // loginMain has stored a token by now, so this second splash must route to MainActivity
        // instead of LoginActivity.
        SplashActivity loggedIn = open(SplashActivity.class);
        assertTrue(until(loggedIn::isFinishing));
        assertTrue(next(loggedIn) instanceof MainActivity);
    }

    /** Log in; empty fields and a wrong password are refused; main shows the seeded data, doctor2 goes to signing. */
    @Test
    public void logIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // The checks come in order: empty account, then empty password, then a wrong password that
        // only the server can reject, which is why that toast is awaited.
        click(login, R.id.tv_login);
        assertEquals("账号不能为空", toast());
        type(login, R.id.et_name, DOCTOR);
        click(login, R.id.tv_login);
        assertEquals("密码不能为空", toast());
        type(login, R.id.et_password, "abc12345");
        click(login, R.id.tv_login);
        assertTrue(until(() -> "用户名或密码错误".equals(toast())));
        assertFalse(AccountManager.getInstance().isLogin());
        MainActivity main = loginMain();
        // PASSWORD is the one loginMain types; it must not appear in any log line even though each
        // request line is logged.
        assertFalse(logged(PASSWORD));
        // The name and the texts checked on each tab below come from the data the test server is
        // seeded with.
        assertEquals("王建国", AccountManager.getInstance().getAccount().getName());
        assertTrue(until(() -> screen().contains("家庭医生签约服务全面推开")));
        click(main, R.id.tv_contact);
        assertTrue(until(() -> screen().contains("5位居民")));
        click(main, R.id.tv_message);
        assertTrue(until(() -> screen().contains("周德福")));
        click(main, R.id.tv_my);
        assertTrue(until(() -> screen().contains("王建国")));
        // Unlike DOCTOR, doctor2 lands on DoctorSignPlatformActivity, and its intent must carry
        // LOGIN_TO_VERIFY set to true.
        Activity sign = login("doctor2", PASSWORD);
        assertTrue(sign instanceof DoctorSignPlatformActivity);
        assertTrue(sign.getIntent().getBooleanExtra(Constant.LOGIN_TO_VERIFY, false));
    }

    /** Register from the login screen with the SMS code, then log in with the new account. */
    @Test
    public void register() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        Activity register = next(login);
        type(register, R.id.et_phone, "13912345678");
        click(register, R.id.tv_send);
        // codeFor stays null until a code is sent to that number, so this wait also shows the send
        // request reached the server.
        assertTrue(until(() -> server.codeFor("13912345678") != null));
        assertTrue(screen().contains("秒后重发"));
        type(register, R.id.et_code, server.codeFor("13912345678"));
        type(register, R.id.et_password, "abc12345");
        type(register, R.id.et_password_confirm, "abc12345");
        // Finish is tapped before cb is clicked, so the agreement toast must appear and nothing is
        // registered yet.
        click(register, R.id.btn_finish);
        assertEquals("请同意服务协议", toast());
        click(register, R.id.cb);
        click(register, R.id.btn_finish);
        assertTrue(until(register::isFinishing));
        assertEquals("注册成功", toast());
        assertFalse(logged("abc12345"));
        // The register result is handed to login by hand through receiveResult; login must then
        // show the new number in et_name.
        shadowOf(login).receiveResult(register.getIntent(), shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals("13912345678", ((TextView) login.findViewById(R.id.et_name)).getText().toString());
        type(login, R.id.et_password, "abc12345");
        click(login, R.id.tv_login);
        assertTrue(until(login::isFinishing));
        // A freshly registered account lands on the signing screen, as doctor2 does.
        assertTrue(next(login) instanceof DoctorSignPlatformActivity);
    }

    /** The agreement opens from the licence popup and from registration. */
    @Test
    public void readAgreement() throws Exception {
        SplashActivity splash = open(SplashActivity.class);
        // The licence link in the splash popup opens the agreement without accepting the licence
        // first.
        popup(R.id.tv_licence).performClick();
        assertTrue(next(splash) instanceof RegisterProtocolActivity);
        assertTrue(screen().contains("继续使用本应用即表示您同意本协议"));
        RegisterActivity register = open(RegisterActivity.class);
        click(register, R.id.tv_register_protocol);
        assertTrue(next(register) instanceof RegisterProtocolActivity);
    }

    /** Reset the password with an SMS code from the login screen, log in with it; from My the phone is fixed. */
    @Test
    public void resetPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget);
        Activity reset = next(login);
        // Committing with every field empty must be refused before any code is requested.
        click(reset, R.id.btn_commit);
        assertEquals("信息不全哦", toast());
        type(reset, R.id.et_phoneNum, DOCTOR);
        click(reset, R.id.tv_get_code);
        assertTrue(until(() -> server.codeFor(DOCTOR) != null));
        type(reset, R.id.et_code, server.codeFor(DOCTOR));
        type(reset, R.id.et_psw, "new12345");
        type(reset, R.id.et_psw_again, "new12345");
        click(reset, R.id.btn_commit);
        assertTrue(until(reset::isFinishing));
        assertEquals("修改成功", toast());
        assertFalse(logged("newpwd"));
        MainActivity main = (MainActivity) login(DOCTOR, "new12345");
        click(main, R.id.tv_my);
        // Opened from My, the password screen arrives with the logged-in number filled in and
        // et_phoneNum not focusable.
        main.findViewById(R.id.rl_modify_psw).performClick();
        Activity change = next(main);
        assertEquals(DOCTOR, ((TextView) change.findViewById(R.id.et_phoneNum)).getText().toString());
        assertFalse(change.findViewById(R.id.et_phoneNum).isFocusable());
    }

    /** Bind a phone from My → 我的手机, then another from the home popup of a doctor without one. */
    @Test
    public void bindPhone() throws Exception {
        Activity sign = login("doctor2", PASSWORD);
        // tv_right leaves the signing screen for MainActivity, where a doctor with no bound phone
        // sees the bind prompt.
        sign.findViewById(R.id.tv_right).performClick();
        MainActivity main = (MainActivity) next(sign);
        assertTrue(screen().contains("请绑定手机号"));
        click(main, R.id.tv_my);
        main.findViewById(R.id.rl_my_phone).performClick();
        Activity verify = next(main);
        // Verifying with both fields empty must be refused before any request is sent.
        click(verify, R.id.btn_verify);
        assertEquals("手机或验证码为空", toast());
        type(verify, R.id.et_phone, "13955556666");
        click(verify, R.id.tv_get_code);
        assertTrue(until(() -> server.codeFor("13955556666") != null));
        type(verify, R.id.et_verify_code, server.codeFor("13955556666"));
        click(verify, R.id.btn_verify);
        assertTrue(until(verify::isFinishing));
        assertEquals("验证成功", toast());
        assertTrue(next(verify) instanceof PhoneChangeActivity);
        assertTrue(screen().contains("当前绑定的手机号：13955556666"));
        ((EditText) popup(R.id.et_phone)).setText("13955557777");
        popup(R.id.tv_get_code).performClick();
        assertTrue(until(() -> server.codeFor("13955557777") != null));
        ((EditText) popup(R.id.et_code)).setText(server.codeFor("13955557777"));
        popup(R.id.btn_verify).performClick();
        // Once the popup binds the second number, the bind prompt must leave the screen.
        assertTrue(until(() -> !screen().contains("请绑定手机号")));
        // The number bound last is the one that now logs in.
        assertTrue(login("13955557777", PASSWORD) instanceof DoctorSignPlatformActivity);
    }

    /** Change the bound phone with codes sent to the old and the new number. */
    @Test
    public void changePhone() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_my);
        main.findViewById(R.id.rl_my_phone).performClick();
        Activity change = next(main);
        assertTrue(screen().contains("当前绑定的手机号：" + DOCTOR));
        // Asking for the new number's code before typing a number must be refused.
        click(change, R.id.tv_get_new_code);
        assertEquals("手机号不能为空", toast());
        click(change, R.id.tv_get_old_code);
        type(change, R.id.et_phone_new, "13977778888");
        click(change, R.id.tv_get_new_code);
        // Both codes must exist on the server, the old number's from the earlier tap and the new
        // one's from this one.
        assertTrue(until(() -> server.codeFor(DOCTOR) != null && server.codeFor("13977778888") != null));
        type(change, R.id.et_old_verify_code, server.codeFor(DOCTOR));
        type(change, R.id.et_new_verify_code, server.codeFor("13977778888"));
        click(change, R.id.btn_change);
        assertTrue(until(() -> "修改成功".equals(toast())));
        // After the change, the new number logs in and reaches MainActivity.
        assertTrue(login("13977778888", PASSWORD) instanceof MainActivity);
    }

    /** Log out from the settings. */
    @Test
    public void logOut() throws Exception {
        MainActivity main = loginMain();
        click(main, R.id.tv_my);
        main.findViewById(R.id.rl_set).performClick();
        Activity settings = next(main);
        click(settings, R.id.tv_logout);
        assertTrue(until(settings::isFinishing));
        assertTrue(next(null) instanceof LoginActivity);
        assertFalse(AccountManager.getInstance().isLogin());
    }

    /** A call with a token the server no longer knows logs the doctor out. */
    @Test
    public void forcedLogout() throws Exception {
        MainActivity main = loginMain();
        // A token the server does not know makes the request triggered by opening My fail.
        AccountManager.getInstance().setToken("expired");
        click(main, R.id.tv_my);
        assertTrue(until(() -> !AccountManager.getInstance().isLogin()));
        Activity login = next(null);
        assertTrue(login instanceof LoginActivity);
        // The flags are compared exactly, so LoginActivity must start with NEW_TASK and CLEAR_TASK
        // and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getIntent().getFlags());
        assertTrue(ShadowToast.showedToast("登录失效 请重新登录"));
        // The stored account is cleared along with the login, so its name reads null.
        assertNull(AccountManager.getInstance().getAccount().getName());
    }
}
