/*
 * Base class for the app tests under Robolectric. Before each test it starts a BackendServer and
 * points HttpHelper's URLs at it. After each test it stops the server and uses reflection to drop
 * the app's singletons, the EventBus default and the chat client's listeners and conversations, so
 * no state leaks into the next test. Helpers open activities, follow the intents they start, type
 * and click. Every action ends in settle(), which runs the main looper until no OkHttp call is
 * running and nothing has happened for 60 ms. screen() dumps the visible texts so tests can match
 * whole runs of lines.
 */
package com.misarix.healthdoctor_sy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.misarix.healthdoctor_sy.activity.LoginActivity;
import com.misarix.healthdoctor_sy.activity.MainActivity;
import com.misarix.healthdoctor_sy.manager.LocationManager;
import com.misarix.healthdoctor_sy.utils.ContactDataHelper;
import com.misarix.healthdoctor_sy.utils.HttpHelper;
import com.misarix.healthdoctor_sy.utils.SharedPreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its host does, against the backend stand-in: each test gets a fresh server, with
 * HttpHelper pointed at it, and the app's singletons are dropped after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * DOCTOR and PASSWORD are the account loginMain signs in with. The register test also uses
     * DOCTOR as a phone the server already knows.
     */
    protected static final String DOCTOR = "13800000001", PASSWORD = "abc123456";
    protected BackendServer server;
    /**
     * Static, so the helpers can share it. It is cleared after each test, and screen() uses it to
     * hide the windows of finished activities.
     */
    private static final List<Activity> opened = new ArrayList<>();

    @Before
    public void startBackend() {
        // A fresh server for each test, so data a test adds to store() never reaches another test.
        server = BackendServer.start(0);
        // All four base URLs are rebuilt from the server's host before any activity starts, so
        // every request the app makes goes to this server.
        HttpHelper.host = server.host();
        HttpHelper.baseUrl = HttpHelper.host + "/views/shenyang/doctor/";
        HttpHelper.baseApiUrl = HttpHelper.host + "/apis/shenyang/doctor/";
        HttpHelper.baseFileUrl = HttpHelper.host + "/fileserver/";
        HttpHelper.patientApiUrl = HttpHelper.host + "/apis/sytest-user/";
    }

    @After
    public void dropState() throws Exception {
        // The server is stopped first. The helper's database is then closed while its instance is
        // still reachable, and only after that are the static instances nulled.
        server.stop();
        opened.clear();
        Object db = get(ContactDataHelper.class, null, "instance");
        if (db != null) {
            ((ContactDataHelper) db).close();
        }
        // Nulling each private static "instance" makes the next test build these helpers anew.
        for (Class<?> c : new Class<?>[]{HttpHelper.class, ContactDataHelper.class, LocationManager.class, SharedPreferenceHelper.class}) {
            set(c, "instance", null);
        }
        set(EventBus.class, "defaultInstance", null);
        // The chat client instance itself is not reset, so its private listener collection and
        // conversation map are emptied in place.
        EMClient.getInstance().logout(true);
        ((Collection<?>) get(EMClient.getInstance().chatManager().getClass(), EMClient.getInstance().chatManager(), "listeners")).clear();
        ((Map<?, ?>) get(EMClient.getInstance().chatManager().getClass(), EMClient.getInstance().chatManager(), "conversations")).clear();
    }

    /**
     * getDeclaredField only searches c itself, not its superclasses, which is why store() passes
     * the server's superclass. A null target reads a static field.
     */
    private static Object get(Class<?> c, Object target, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /**
     * Writes static fields only, because the target passed to Field.set is always null.
     */
    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The backend stand-in's data, for a case that needs rows the seed lacks. */
    protected JsonObject store() throws Exception {
        // The "db" field is declared on the server's superclass. Changes to the returned object
        // take effect at once for the next request the server answers.
        return (JsonObject) get(server.getClass().getSuperclass(), server, "db");
    }

    /** Starts an activity by intent, through its whole start-up. */
    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible. settle()
        // then lets the requests it made on start-up finish.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        opened.add(activity);
        settle();
        return activity;
    }

    /**
     * Same as open(cls, intent) with a plain intent carrying no extras.
     */
    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The activity that the given one (or, for null, the application) started last, started in turn. */
    protected static Activity next(Activity from) throws Exception {
        // With null, the application's queue is read, for activities started from the application
        // context. The intent is taken off the queue, so each started activity can be followed
        // only once.
        Intent intent = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        // Null when nothing was started, for example when a check refused the input.
        if (intent == null) {
            return null;
        }
        // The activity is opened with the very intent it was started with, so it receives the same
        // extras.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Runs the main looper until no call to the server is running and the app has been quiet for a while. */
    protected static void settle() {
        // quietSince is reset each time the looper has work or a call is running. The loop ends
        // only after 60 ms with neither. For example, a response that arrives 40 ms after the last
        // work starts a new 60 ms window. There is no time limit of its own: a call that never
        // ends keeps it looping.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 60) {
            if (!shadowOf(Looper.getMainLooper()).isIdle() || runningCalls() > 0) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            try {
                // Polls every 5 ms, giving OkHttp's threads time to run.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Reads HttpHelper's private "retrofit" field, casts its call factory to OkHttpClient and asks
     * the dispatcher how many calls are running. Before HttpHelper has an instance this is 0.
     */
    private static int runningCalls() {
        try {
            Object helper = get(HttpHelper.class, null, "instance");
            return helper == null ? 0 : ((OkHttpClient) ((Retrofit) get(HttpHelper.class, helper, "retrofit")).callFactory())
                    .dispatcher().runningCallsCount();
        } catch (Exception e) {
            // Reflection failures are rethrown unchecked, so settle() needs no throws clause.
            throw new RuntimeException(e);
        }
    }

    /** Waits, running the main looper, until the condition holds (at most 5 s). */
    protected static boolean until(BooleanSupplier condition) {
        // The deadline is checked only between settle() calls, so one long settle can run past 5
        // s.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // Returns false instead of failing, so callers wrap it in assertTrue or ignore it
                // as they choose.
                return false;
            }
            settle();
        }
        return true;
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Settling after the click lets the requests and posts it started finish before the test
        // looks.
        settle();
    }

    /**
     * Does not settle, so anything the new text sets off runs only at the next click or settle.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        // The latest toast of any activity. After an action that shows none, this is still the
        // earlier toast.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts shown on screen: every visible TextView of every window but those of finished activities, one a line. */
    protected static String screen() {
        // Finishing activities may still have their windows registered, so their decor views are
        // collected here and skipped below.
        List<View> gone = new ArrayList<>();
        for (Activity activity : opened) {
            if (activity.isFinishing()) {
                gone.add(activity.getWindow().getDecorView());
            }
        }
        StringBuilder out = new StringBuilder();
        // Every registered root is walked, so dialogs and popup windows appear in the output as
        // well.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            if (!gone.contains(root)) {
                collect(root, out);
            }
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree, so children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. getGlobalVisibleRect is false for a view with no visible part,
        // such as one scrolled out of its list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Logs in as the given doctor through the login screen; returns the screen it went on to. */
    protected static Activity login(String name, String password) throws Exception {
        // The result of until() is not checked. If the login never finishes, next() returns
        // whatever login started, or null.
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_name, name);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        until(login::isFinishing);
        return next(login);
    }

    protected static MainActivity loginMain() throws Exception {
        // The cast expects a login with these details to lead to MainActivity.
        return (MainActivity) login(DOCTOR, PASSWORD);
    }
}
