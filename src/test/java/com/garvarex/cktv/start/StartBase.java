package com.garvarex.cktv.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.garvarex.cktv.AppTest;

import stubserver.StubServer;

/** Helpers for this group's tests. */
public abstract class StartBase extends AppTest {

    private static int nextPhone = 0;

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
