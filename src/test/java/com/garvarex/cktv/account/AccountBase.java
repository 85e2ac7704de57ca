package com.garvarex.cktv.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.garvarex.cktv.AppTest;
import com.garvarex.cktv.activity.MainActivityNew;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.utils.PrefUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** Helpers shared by the account jobs' tests. */
public abstract class AccountBase extends AppTest {

    private static final AtomicInteger seq = new AtomicInteger((int) (System.currentTimeMillis() / 1000 % 100000) * 100);

    @Before
    public void noForcedUpdate() {
        server.version.addProperty("versionNo", 0);
    }

    /** A phone number no account holds yet. */
    protected static String freshPhone() {
        return "08" + String.format("%08d", seq.incrementAndGet() % 100000000);
    }

    /** An account put straight into the stand-in's state. */
    protected static StubServer.Account account(String phone, String password) {
        StubServer.Account a = new StubServer.Account();
        a.id = 500000 + seq.incrementAndGet() % 400000;
        a.phone = phone;
        a.password = password;
        a.nickName = "Test " + phone;
        synchronized (server) {
            server.accounts.put(a.id, a);
        }
        return a;
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Clicks as a person would: after earlier clicks' debounce has run. */
    protected static void click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String pref(String key) {
        return PrefUtils.getString(MyApp.app, key, "");
    }

    /** MainActivityNew on fresh sockets (they are statics that outlive a test), once the live socket has logged in. */
    protected static ActivityController<MainActivityNew> startMain() throws Exception {
        closeSockets();
        ActivityController<MainActivityNew> main = Robolectric.buildActivity(MainActivityNew.class).setup();
        // both sockets register a session; the live one, used in its Login#, comes last
        waitFor("session", () -> MainActivityNew.ws != null && MainActivityNew.ws.isOpen()
                && !pref("SessionID").isEmpty() && frameIn("live|Login#", pref("SessionID")));
        return main;
    }

    /** Whether the app sent a frame that starts with prefix and holds every part. */
    protected static boolean frameIn(String prefix, String... parts) {
        synchronized (server) {
            next:
            for (String f : server.framesIn) {
                if (!f.startsWith(prefix)) continue;
                for (String p : parts) if (!f.contains(p)) continue next;
                return true;
            }
        }
        return false;
    }
}
