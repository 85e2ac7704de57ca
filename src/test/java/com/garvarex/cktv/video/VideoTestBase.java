package com.garvarex.cktv.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.garvarex.cktv.AppTest;
import com.garvarex.cktv.activity.MainActivityNew;
import com.garvarex.cktv.fragment.MainFragment;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/** Helpers of the home and video jobs' tests. */
public abstract class VideoTestBase extends AppTest {

    /** Lets posted frames (layout) and delayed UI work run. */
    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static MainActivityNew startMain() throws Exception {
        server.version.addProperty("versionNo", 0);
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        frames();
        return main;
    }

    static MainFragment mainFragment(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof MainFragment) return (MainFragment) f;
        return null;
    }

    static <T> T child(Fragment parent, Class<T> type, int index) {
        int n = 0;
        for (Fragment f : parent.getChildFragmentManager().getFragments())
            if (type.isInstance(f) && n++ == index) return type.cast(f);
        return null;
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row view at the position, laid out. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h.itemView;
    }

    /** Pulls the refresh layout up past its end, as a finger would, to load more. */
    static void pullUp(View refresh, RecyclerView content) {
        if (count(content) > 0) content.scrollToPosition(count(content) - 1);
        frames();
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static JsonObject video(int id) {
        for (JsonObject v : server.videos) if (v.get("id").getAsInt() == id) return v;
        return null;
    }

    static int videoCount(String key, int value) {
        int n = 0;
        for (JsonObject v : server.videos) if (v.get(key).getAsInt() == value) n++;
        return n;
    }

    private static int nextVideoId = 90000, nextUser = 0;

    /** A new member account on the server (password 123456), logged in through LoginActivity. */
    static stubserver.StubServer.Account loginFresh() throws Exception {
        stubserver.StubServer.Account a = new stubserver.StubServer.Account();
        synchronized (server) {
            a.id = 81000 + nextUser++;
            a.phone = "0971" + (100000 + a.id);
            a.password = "123456";
            a.nickName = "Video tester " + a.id;
            server.accounts.put(a.id, a);
        }
        login(a.phone, "123456");
        return a;
    }

    /**
     * A tap on a drawn view, then the main looper runs: ButterKnife's click listeners take one tap
     * per frame and re-enable through the tapped view, which must be attached (a new dialog's
     * views are once a frame has run).
     */
    static void click(View v) {
        frames();
        v.performClick();
        frames();
    }

    static android.app.Dialog dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    static JsonObject addVideo(int source, String name) {
        synchronized (server) {
            JsonObject v = server.videos.get(0).deepCopy();
            v.addProperty("id", nextVideoId++);
            v.addProperty("name", name);
            v.addProperty("videoSource", source);
            server.videos.add(v);
            return v;
        }
    }

    static void removeVideos(List<JsonObject> added) {
        synchronized (server) {
            server.videos.removeAll(added);
        }
    }
}
