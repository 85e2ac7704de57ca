package com.garvarex.cktv.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.garvarex.cktv.AppTest;
import com.garvarex.cktv.activity.MainActivityNew;

import org.junit.Before;

import stubserver.StubServer;

/** Helpers for this group's tests. */
public abstract class StartBase extends AppTest {

    private static int nextPhone = 0;

    /**
     * ButterKnife's click debouncer is a static flag that a posted runnable sets again; a test that
     * ends right after a click leaves it off (the looper is reset), so set it again.
     */
    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        // The sockets are app statics: start each test as the app starts, with none open.
        if (MainActivityNew.ws != null) MainActivityNew.ws.disconnect();
        if (MainActivityNew.wsVideoDetail != null) MainActivityNew.wsVideoDetail.disconnect();
        MainActivityNew.ws = null;
        MainActivityNew.wsVideoDetail = null;
        MainActivityNew.isCanOpenWs = false;
    }

    /** A click as a person makes it, then the main looper runs what it posted. */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh account on the server (password 123456), logged in through LoginActivity. */
    protected static StubServer.Account freshLogin() throws Exception {
        StubServer.Account a = new StubServer.Account();
        synchronized (server) {
            a.id = 700000 + (int) (System.nanoTime() % 100000) * 10 + (nextPhone++ % 10);
            a.phone = "0977" + String.format("%06d", a.id % 1000000);
            a.password = "123456";
            a.nickName = "T" + a.id;
            server.accounts.put(a.id, a);
        }
        login(a.phone, "123456");
        return a;
    }
}
