/*
 * Tests gift giving and the diagnosis dialog, both reached from the chat tab of the live room.
 * giveRose walks through the gift list dialog and the gift dialog up to the confirm click. The
 * gift tests then check the sender's point balance on the server account, or check that the hint
 * dialog appears when points run short. The diagnosis tests fill in the online dialog's form and
 * check its own, room and history lists; for paging, they add closed diagnoses straight into the
 * server and drive the list with pull gestures.
 */
package com.garvarex.cktv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvarex.cktv.R;
import com.garvarex.cktv.dialog.GiftDialog;
import com.garvarex.cktv.dialog.GiftHintDialog;
import com.garvarex.cktv.dialog.GiftListDialog;
import com.garvarex.cktv.dialog.OnlineDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** J23 gifts and J24 the diagnosis room, both opened from the live chat. */
public class LiveGiftTest extends LiveTestBase {

    /** Opens the gift list, picks the first gift (10 energy), sets the count and confirms it. */
    private void giveRose(View chat, int energy, String toNextLevel, int count) throws Exception {
        // Each step takes the newest dialog from ShadowDialog, so the dialogs must open in this
        // order: the list first, then the gift dialog over it.
        chat.findViewById(R.id.gift_iv).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list instanceof GiftListDialog);
        // The energy label must show the balance the caller expects, which is the server account's
        // current points.
        waitUi("energy", () -> (energy + "").equals(text(list.getWindow().getDecorView(), R.id.energy_tv)));
        RecyclerView gifts = list.findViewById(R.id.recyclerview_gift);
        // The list is ready once it counts four gifts and its first row is bound.
        waitUi("gifts", () -> gifts.getAdapter().getItemCount() == 4 && gifts.findViewHolderForAdapterPosition(0) != null);
        gifts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();
        Dialog give = ShadowDialog.getLatestDialog();
        assertTrue(give instanceof GiftDialog);
        // In these tests the number drops by 10 for each rose given: 90 then 80 for one rose from
        // experience 10, and 100 then 80 for two roses from no experience.
        waitUi("next level", () -> text(give.getWindow().getDecorView(), R.id.exp_value_sj_tv).contains(toNextLevel));
        // The count starts at 1, so count - 1 clicks on plus reach it; a count of 2 needs one
        // click.
        for (int i = 1; i < count; i++) {
            give.findViewById(R.id.plus_tv).performClick();
            waitUi("click again", () -> true);
        }
        // The chosen count must be shown on the still-open dialog before confirming.
        assertTrue(give.isShowing());
        assertEquals(count + "", text(give.getWindow().getDecorView(), R.id.numb_tv));
        give.findViewById(R.id.commit_tv).performClick();
    }

    /** A drag on the refresh layout, as a finger makes it: down (dy > 0) refreshes, up loads more. */
    private static void pull(View layout, int dy) {
        // All four events share the down time t; the finger moves a third of the way, then the
        // full dy, so the layout sees a drag rather than a tap. For dy 300 it moves through y 200,
        // 300 and 500, and for -300 through 200, 100 and -100.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 200 + dy / 3, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 50, 200 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, 200 + dy, 0));
    }

    /** Closed diagnoses of the account, put straight into the stand-in's state. */
    private static void diagnoses(StubServer.Account a, int n) {
        // Adds to the server's list while holding its monitor, as the reads elsewhere do.
        synchronized (server) {
            for (int i = 0; i < n; i++) {
                StubServer.Diagnosis dg = new StubServer.Diagnosis();
                dg.userId = a.id;
                dg.handleStatus = 5;
                // Codes C0, C1 and so on are distinct within one call, but a second call starts
                // again at C0.
                dg.code = "C" + i;
                server.diagnoses.add(dg);
            }
        }
    }

    @Test
    public void enoughEnergySendsTheGiftTooLittleOpensTheHint() throws Exception {
        // With 100 points and experience 10, one 10-point rose leaves 90 points.
        StubServer.Account rich = account(100, false, 1);
        rich.experience = 10;
        logIn(rich.phone);
        openLive();
        View chat = tab(0);
        giveRose(chat, 100, "90", 1);
        waitUi("energy spent", () -> rich.point == 90);
        waitUi("gift line", () -> ((RecyclerView) chat.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        synchronized (server) {
            // The gift goes into the room as a ChatType 2 Msg# frame with gift ID "1".
            assertTrue(server.framesIn.stream().anyMatch(f -> f.startsWith("live|Msg#") && f.contains("\"ChatType\":2") && f.contains("\"ID\":\"1\"")));
        }
        // Dropping the balance below one rose's price makes the dialog show 5, and confirming
        // opens GiftHintDialog instead of charging.
        rich.point = 5;
        // An always-true wait lets pending UI work run before the next clicks.
        waitUi("click again", () -> true);
        giveRose(chat, 5, "80", 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftHintDialog);
        settle(200);
        // After the pause the balance is still 5, so nothing was charged.
        assertEquals(5, rich.point);
    }

    @Test
    public void theChosenCountIsPaidForAndSent() throws Exception {
        StubServer.Account me = account(25, false, 1);
        logIn(me.phone);
        openLive();
        View chat = tab(0);
        // Two roses from 25 points cost 20 and leave 5; the second pair, from 15 points, would
        // need 20, so it gets the hint instead.
        giveRose(chat, 25, "100", 2);
        waitUi("two roses paid", () -> me.point == 5);
        me.point = 15;
        waitUi("click again", () -> true);
        giveRose(chat, 15, "80", 2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftHintDialog);
    }

    @Test
    public void diagnosisIsSubmittedListedAndInHistory() throws Exception {
        StubServer.Account me = account(0, true, 1);
        logIn(me.phone);
        openLive();
        View chat = tab(0);
        chat.findViewById(R.id.online_iv).performClick();
        Dialog online = ShadowDialog.getLatestDialog();
        assertTrue(online instanceof OnlineDialog);
        View d = online.getWindow().getDecorView();
        // The form is used only after the dialog's decor view reports that it is shown.
        waitUi("dialog shown", () -> d.isShown());
        ((EditText) d.findViewById(R.id.code_et)).setText("VNM");
        d.findViewById(R.id.commit_tv).performClick();
        // With only the code filled in, the price is the first missing field reported.
        assertEquals(main.getString(R.string.please_enter) + main.getString(R.string.online_price), lastToast());
        ((EditText) d.findViewById(R.id.price_et)).setText("72.5");
        ((EditText) d.findViewById(R.id.numb_et)).setText("2");
        waitUi("click again", () -> true);
        d.findViewById(R.id.commit_tv).performClick();
        String ok = server.texts.get("diag_ok").getAsString();
        // The confirmation text is the server's diag_ok entry.
        waitUi("reply", () -> ok.equals(lastToast()));
        RecyclerView mine = d.findViewById(R.id.recyclerview), all = d.findViewById(R.id.recyclerview2);
        waitUi("my list", () -> mine.getAdapter().getItemCount() == 1 && mine.findViewHolderForAdapterPosition(0) != null);
        assertEquals("VNM", text(mine.findViewHolderForAdapterPosition(0).itemView, R.id.code_tv));
        // The room's list must reach two or more entries, which is more than this one submission.
        waitUi("room's list", () -> all.getAdapter().getItemCount() >= 2);
        // Clicking online_ll3 brings up the history list, where the new entry must also appear.
        d.findViewById(R.id.online_ll3).performClick();
        RecyclerView history = d.findViewById(R.id.recyclerview3);
        waitUi("history", () -> history.getAdapter().getItemCount() == 1 && history.findViewHolderForAdapterPosition(0) != null);
        assertEquals("VNM", text(history.findViewHolderForAdapterPosition(0).itemView, R.id.code_tv));
    }

    @Test
    public void historyLoadsMoreOnceARefreshFillsAPage() throws Exception {
        StubServer.Account me = account(0, true, 1);
        // One closed diagnosis exists before the dialog opens, so the first history load shows
        // exactly one.
        diagnoses(me, 1);
        logIn(me.phone);
        openLive();
        tab(0).findViewById(R.id.online_iv).performClick();
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitUi("dialog shown", () -> d.isShown());
        d.findViewById(R.id.online_ll3).performClick();
        RecyclerView history = d.findViewById(R.id.recyclerview3);
        waitUi("one record", () -> history.getAdapter().getItemCount() == 1);
        // Eleven more make twelve in all; a pull-down refresh shows the first ten, and pulling up
        // then adds the remaining two.
        diagnoses(me, 11);
        pull(d.findViewById(R.id.refresh_layout), 300);
        waitUi("first page", () -> history.getAdapter().getItemCount() == 10);
        long refreshed = SystemClock.uptimeMillis();
        // Scrolling to the last loaded row puts the list at its bottom, so the upward pull can
        // load more.
        history.scrollToPosition(9);
        // Waits until more than 2.1 seconds of uptime have passed since the first page before
        // pulling up.
        waitUi("refresh over", () -> SystemClock.uptimeMillis() > refreshed + 2100);
        pull(d.findViewById(R.id.refresh_layout), -300);
        waitUi("second page", () -> history.getAdapter().getItemCount() == 12);
    }
}
