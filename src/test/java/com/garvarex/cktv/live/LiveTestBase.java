package com.garvarex.cktv.live;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.garvarex.cktv.AppTest;
import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.LoginActivity;
import com.garvarex.cktv.activity.MainActivityNew;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.fragment.LiveFragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** Opens the Live tab of MainActivityNew as a person would, and closes it after each test. */
public abstract class LiveTestBase extends AppTest {
    private static final AtomicInteger next = new AtomicInteger(970000);
    protected ActivityController<MainActivityNew> controller;
    protected MainActivityNew main;
    protected View live;

    /** A fresh account on the stand-in (phone and password), with the given energy. */
    protected static StubServer.Account account(int point, boolean vip, int userType) {
        StubServer.Account a = new StubServer.Account();
        a.id = next.incrementAndGet();
        a.phone = "09" + a.id + "11";
        a.password = "123456";
        a.nickName = "Live" + a.id;
        a.point = point;
        a.vip = vip;
        a.userType = userType;
        synchronized (server) {
            server.accounts.put(a.id, a);
        }
        return a;
    }

    /**
     * The live player's loading spinner turns for ever; frames therefore run only as the clock
     * moves (waitUi), not all at once inside one idle.
     */
    @Before
    public void pauseFrames() throws Exception {
        ShadowChoreographer.setPaused(true);
    }

    /** waitFor, moving the clock a frame at a time so that layout and animations run. */
    protected static void waitUi(String what, Condition condition) throws Exception {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.met();
        });
    }

    /** AppTest.login, with frames paused: logs in through LoginActivity. */
    protected static void logIn(String phone) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // clicks are taken again
        ((EditText) activity.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) activity.findViewById(R.id.password_et)).setText("123456");
        activity.findViewById(R.id.login_tv).performClick();
        waitUi("login", () -> MyApp.getUserBean() != null);
    }

    /** Starts the app's main screen, taps the Live tab and waits for the room. */
    protected void openLive() throws Exception {
        server.version.addProperty("versionNo", 0);
        controller = Robolectric.buildActivity(MainActivityNew.class).setup();
        main = controller.get();
        main.findViewById(R.id.two_tv).performClick();
        waitUi("live tab", () -> liveFragment() != null && liveFragment().getView() != null);
        live = liveFragment().getView();
        String room = server.room.get("RoomName").getAsString();
        waitUi("room", () -> room.equals(text(live, R.id.title_tv)));
    }

    protected LiveFragment liveFragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof LiveFragment) return (LiveFragment) f;
        return null;
    }

    /** Selects a tab of the live room and returns its page's view once it exists. */
    protected View tab(int index) throws Exception {
        ViewPager pager = live.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        Fragment page = ((com.garvarex.cktv.adapter.FragmentAdapter) pager.getAdapter()).getItem(index);
        waitUi("tab " + index, () -> page.getView() != null && page.getView().isShown());
        return page.getView();
    }

    @After
    public void closeMain() {
        if (controller != null) controller.pause().stop().destroy();
    }
}
