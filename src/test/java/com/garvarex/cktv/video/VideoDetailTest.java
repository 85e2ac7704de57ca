/*
 * Drives the video detail screen under Robolectric against the shared StubServer, checking what
 * the screen shows and what the server records. open builds the activity from an id extra and
 * waits until the live button turns visible, which the tests treat as the sign that the detail has
 * loaded. The member test taps through marks, comments, sharing and navigation, and polls the
 * server's state and its recorded frames with waitFor instead of assuming a fixed delay. The other
 * tests cover comment paging, the player being released when the screen closes early, the login
 * reminder Timer thread ending on destroy, and a guest being sent to login.
 */
package com.garvarex.cktv.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.LoginActivity;
import com.garvarex.cktv.activity.MainActivityNew;
import com.garvarex.cktv.activity.TeacherDetailsActivity;
import com.garvarex.cktv.activity.VideoDetailActivity;
import com.garvarex.cktv.dialog.TimerToLoginDialog;
import com.garvarex.cktv.listener.BaseListener;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

import stubserver.StubServer;

/** J15: the video detail screen. */
public class VideoDetailTest extends VideoTestBase {

    /**
     * The id travels as a string extra, so 104 becomes "104". setup brings the activity to
     * resumed, and the wait on live_rl lets callers read the loaded views as soon as this returns.
     */
    static ActivityController<VideoDetailActivity> open(int id) throws Exception {
        Intent intent = new Intent().putExtra("id", id + "");
        ActivityController<VideoDetailActivity> c = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        View live = c.get().findViewById(R.id.live_rl);
        waitFor("detail", () -> live.getVisibility() == View.VISIBLE);
        return c;
    }

    /**
     * Gives the simple class name of the next activity the given one started, or null if none; the
     * regex drops everything up to the last dot, so ".activity.LoginActivity" yields
     * "LoginActivity". Each call takes one intent off the queue.
     */
    static String opened(android.app.Activity a) {
        Intent i = nextStarted(a);
        return i == null ? null : i.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    @Test
    public void memberMarksCommentsRepliesSharesAndMovesOn() throws Exception {
        StubServer.Account a = loginFresh();
        MainActivityNew main = startMain();
        JsonObject v = video(104);
        // The counts are read from the server before any tap, so later waits can expect exactly
        // one more or the same again.
        int likes = v.get("goodsCount").getAsInt(), steps = v.get("stepCount").getAsInt();
        // Frames already recorded are skipped by frameSince, so only statistics sent after this
        // screen opened are matched.
        int before = server.framesIn.size();
        ActivityController<VideoDetailActivity> c = open(104);
        VideoDetailActivity d = c.get();
        View root = d.getWindow().getDecorView();
        assertEquals(v.get("name").getAsString(), text(root, R.id.video_title_tv));
        assertEquals(likes + "", text(root, R.id.likes_tv));
        assertEquals(server.teachers.get(1).get("teacherName").getAsString(), text(root, R.id.user_name_tv));
        waitFor("WatchVideo", () -> CategoryTabTest.frameSince(before, "stat|WatchVideo#") != null);
        assertTrue(CategoryTabTest.frameSince(before, "stat|WatchVideo#").contains("\"VideoID\":\"104\""));
        assertTrue(CategoryTabTest.frameSince(before, "stat|WatchVideo#").contains("\"UserID\":\"" + a.id + "\""));

        // like and unlike, dislike and undo, favourite and unfavourite
        click(root.findViewById(R.id.likes_iv));
        // Each tap toggles the mark, so the wait checks both the account's set on the server and
        // the shown count: 7 likes become 8, then 7 again.
        waitFor("liked", () -> a.goods.contains(104) && text(root, R.id.likes_tv).equals((likes + 1) + ""));
        click(root.findViewById(R.id.likes_iv));
        waitFor("unliked", () -> !a.goods.contains(104) && text(root, R.id.likes_tv).equals(likes + ""));
        click(root.findViewById(R.id.step_iv));
        waitFor("disliked", () -> a.steps.contains(104) && text(root, R.id.step_tv).equals((steps + 1) + ""));
        click(root.findViewById(R.id.step_iv));
        waitFor("undone", () -> !a.steps.contains(104) && text(root, R.id.step_tv).equals(steps + ""));
        // Favourites show no count, so a new toast is the only visible sign that the tap went
        // through.
        int toasts = ShadowToast.shownToastCount();
        click(root.findViewById(R.id.store_iv));
        waitFor("favourite", () -> a.stores.contains(104) && ShadowToast.shownToastCount() > toasts);
        click(root.findViewById(R.id.store_iv));
        waitFor("unfavourite", () -> !a.stores.contains(104));

        // comment: an empty one is refused, a written one is sent
        click(root.findViewById(R.id.send_tv));
        // An empty message is refused locally with a toast joined from two strings, and nothing
        // reaches the server.
        assertEquals(d.getString(R.string.please_enter) + d.getString(R.string.send_comm), lastToast());
        String txt = "Comment by " + a.id;
        ((EditText) root.findViewById(R.id.msg_et)).setText(txt);
        click(root.findViewById(R.id.send_tv));
        // The wait needs both the stored comment and a cleared input field, since the field is
        // emptied only after the send.
        waitFor("comment", () -> comment(txt) != null && text(root, R.id.msg_et).isEmpty());

        // share link to the clipboard
        click(root.findViewById(R.id.share_iv));
        ClipboardManager cb = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        // The share button copies the video's share link to the clipboard rather than starting
        // another activity.
        assertEquals("https://www.app-host.example/mobile/video/share/104?t=share", cb.getPrimaryClip().getItemAt(0).getText().toString());

        // teacher row, related and hot videos
        click(root.findViewById(R.id.user_ll));
        Intent teacher = nextStarted(d);
        assertEquals(TeacherDetailsActivity.class.getName(), teacher.getComponent().getClassName());
        // The teacher id reaches TeacherDetailsActivity as a string extra.
        assertEquals("2", teacher.getStringExtra("teacherId"));
        RecyclerView related = root.findViewById(R.id.recyclerview), hot = root.findViewById(R.id.recyclerview_hot);
        assertTrue(count(related) > 0 && count(hot) > 0);
        // Rows of the related and hot lists each open another detail screen; opened consumes each
        // intent so the second check sees only its own.
        click(row(related, 0).findViewById(R.id.item));
        assertEquals("VideoDetailActivity", opened(d));
        click(row(hot, 0).findViewById(R.id.item));
        assertEquals("VideoDetailActivity", opened(d));

        // leaving the screen closes the watch
        waitFor("watch id", () -> CategoryTabTest.replySince(before) != null);
        String watchId = CategoryTabTest.replySince(before);
        c.pause();
        waitFor("CloseVideo", () -> CategoryTabTest.frameSince(before, "stat|CloseVideo#" + watchId) != null);
        // Resuming returns the controller to its running state after the pause.
        c.resume();

        // the comment, listed on the next visit, takes a reply through CommDialog
        VideoDetailActivity d2 = open(104).get();
        RecyclerView comments = d2.findViewById(R.id.recyclerview_com);
        waitFor("comments", () -> count(comments) > 0);
        assertEquals(txt, text(row(comments, 0), R.id.desc_tv));
        View reply = row(comments, 0).findViewById(R.id.comm_iv);
        assertEquals(View.VISIBLE, reply.getVisibility());
        click(reply);
        ((EditText) dialog().findViewById(R.id.msg_et)).setText("Reply " + a.id);
        click(dialog().findViewById(R.id.send_tv));
        // The reply is stored under the comment it answers, so the wait looks it up through the
        // comment's text.
        waitFor("reply", () -> comment(txt).replies.size() == 1 && comment(txt).replies.get(0).txt.equals("Reply " + a.id));

        // the live button shows the Live tab (the looper is not run after: the live room is not this job)
        frames();
        d2.findViewById(R.id.live_rl).performClick();
        assertTrue(d2.isFinishing());
        assertTrue(main.findViewById(R.id.two_tv).isSelected());
    }

    /**
     * Searches under the server's lock, returning the first comment with exactly this text or
     * null.
     */
    static StubServer.Comment comment(String txt) {
        synchronized (server) {
            for (StubServer.Comment c : server.videoComments) if (c.txt.equals(txt)) return c;
        }
        return null;
    }

    @Test
    public void commentsLoadMoreBeyondTheFirstPage() throws Exception {
        // The twelve comments are added under the lock before the screen opens, so its first
        // request already sees them: ten rows on the first page, then the last two after a pull
        // up.
        synchronized (server) {
            for (int i = 0; i < 12; i++) {
                StubServer.Comment c = new StubServer.Comment();
                c.id = 96000 + i;
                c.targetId = 106;
                c.txt = "Paged comment " + i;
                c.time = "2024-05-01 10:00:00";
                server.videoComments.add(c);
            }
        }
        VideoDetailActivity d = open(106).get();
        RecyclerView comments = d.findViewById(R.id.recyclerview_com);
        waitFor("first page", () -> count(comments) == 10);
        ((ScrollView) d.findViewById(R.id.scroll_view)).fullScroll(View.FOCUS_DOWN);
        pullUp(d.findViewById(R.id.refresh_layout), comments);
        waitFor("second page", () -> count(comments) == 12);
    }

    @Test
    public void closingBeforeThePlayerIsPreparedReleasesIt() throws Exception {
        Intent intent = new Intent().putExtra("id", "103");
        ActivityController<VideoDetailActivity> c;
        // the server holds the detail until the screen is up, then the looper runs one task at a
        // time: the detail starts the player, and the screen closes before it is prepared
        synchronized (server) {
            c = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        }
        View live = c.get().findViewById(R.id.live_rl);
        // Runs the main looper one task at a time for up to ten seconds, sleeping 5 ms while idle,
        // so it stops right after the task that shows the live button and before the player can be
        // prepared.
        long end = System.currentTimeMillis() + 10000;
        while (live.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end)
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        c.pause().stop().destroy();
        frames();
        // A null listener on the player manager shows the screen let go of the player while
        // closing.
        assertNull(GSYVideoManager.instance().listener());
    }

    @Test
    public void closingTheScreenEndsTheLoginReminderTimer() throws Exception {
        // Threads alive before the screen opens are noted, so the one new thread named "Timer-" is
        // the reminder timer.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<VideoDetailActivity> c = open(101);
        Thread timer = null;
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getName().startsWith("Timer-") && !before.contains(t)) timer = t;
        assertNotNull(timer);
        c.pause().stop().destroy();
        // The join waits up to five seconds for the timer thread to end after destroy.
        timer.join(5000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void guestIsSentToLogin() throws Exception {
        // No account logs in here, so each member action should lead to the login screen instead.
        VideoDetailActivity d = open(101).get();
        for (int id : new int[]{R.id.likes_iv, R.id.step_iv, R.id.store_iv, R.id.send_tv}) {
            click(d.findViewById(id));
            assertEquals("LoginActivity", opened(d));
        }
        // the reminder the timer shows a guest leads to login too
        new TimerToLoginDialog(d, new BaseListener()).show();
        // The reminder's confirm button opens the login screen as well.
        click(dialog().findViewById(R.id.commit_tv));
        assertEquals("LoginActivity", opened(d));
    }
}
