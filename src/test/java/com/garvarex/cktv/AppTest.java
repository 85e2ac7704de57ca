package com.garvarex.cktv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.garvarex.cktv.activity.LoginActivity;
import com.garvarex.cktv.activity.MainActivityNew;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.http.OkHttpUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;

import stubserver.StubServer;

/**
 * Base of the jobs' tests: the app runs against the backend's stand-in on this machine, and the
 * waits below let the network and the main looper run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final StubServer server;

    static {
        // As on a device, so that the libraries see Android (Retrofit answers on the main thread).
        System.setProperty("java.vm.name", "Dalvik");
        StubServer started = null;
        while (started == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                int port = socket.getLocalPort();
                socket.close();
                started = StubServer.start(port);
                System.setProperty("cktv.server", "127.0.0.1:" + port);
            } catch (Exception e) {
                started = null;
            }
        }
        server = started;
    }

    /**
     * Each test starts as the app starts. The app's statics outlive a test: ButterKnife turns
     * clicks back on from the main looper (a test that ends before that leaves them off), the
     * sockets stay open, and the screens of earlier tests stay subscribed to the event bus.
     */
    @Before
    public void freshStart() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        closeSockets();
        MainActivityNew.isCanOpenWs = false;
        ShadowChoreographer.setPaused(false);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Ends what the test left in flight before Robolectric resets the main looper, so that no
     * answer lands in the next test. The test's windows are taken down too: a late answer (an
     * image, a reply) then changes views that are no longer on screen and asks for no new frame,
     * which would otherwise be laid out during the next test's set-up.
     */
    @After
    public void quiet() throws Exception {
        closeSockets();
        OkHttpUtil.getClient().dispatcher().cancelAll();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View root : new ArrayList<>(windows.getWindowViews())) {
            windows.removeView(root, true);
        }
        Thread.sleep(100);
    }

    protected static void closeSockets() {
        if (MainActivityNew.ws != null) MainActivityNew.ws.disconnect();
        if (MainActivityNew.wsVideoDetail != null) MainActivityNew.wsVideoDetail.disconnect();
        MainActivityNew.ws = null;
        MainActivityNew.wsVideoDetail = null;
    }

    public interface Condition {
        boolean met() throws Exception;
    }

    /** Runs the main looper, in real time, until the condition holds; fails after 10 s. */
    protected static void waitFor(String what, Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper in real time for the given time, for answers that may not come. */
    protected static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through LoginActivity, as a person would, and waits for the cached user. */
    protected static void login(String phone, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) activity.findViewById(R.id.password_et)).setText(password);
        activity.findViewById(R.id.login_tv).performClick();
        waitFor("login", () -> MyApp.getUserBean() != null);
    }
}
