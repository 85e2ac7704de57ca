/*
 * Drives the screens reached from the My tab: messages with detail and delete, consumption
 * records, invites, diagnosis history, the VIP entry, the recharge lists with the pay page, and
 * the web page. Most tests first call freshLogin from StartBase, which creates an account on the
 * server and logs in through LoginActivity. They then seed the server's lists under its lock,
 * build the activity with Robolectric and wait until the list shows the expected rows. row()
 * scrolls a RecyclerView until a position has a bound view. pullUp() drags the refresh layout
 * upward at the list's end to load the next page. The paged screens show ten rows first and the
 * rest after one pull.
 */
package com.garvarex.cktv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.ChongZhiActivity;
import com.garvarex.cktv.activity.DiagnosisActivity;
import com.garvarex.cktv.activity.MsgActivity;
import com.garvarex.cktv.activity.MsgDetailActivity;
import com.garvarex.cktv.activity.VipActivity;
import com.garvarex.cktv.activity.VipRecordActivity;
import com.garvarex.cktv.activity.WebActivity;
import com.garvarex.cktv.activity.YaoqingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** J29-J34: messages, consumption records, invites, diagnosis history, VIP and recharge, web page. */
public class MyTabTest extends StartBase {

    /**
     * Reads the text of a TextView found by id in the activity.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Resolves a string resource through the application, for comparing against toasts and labels.
     */
    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Each of these screens keeps its list under the id recyclerview.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerview);
    }

    /** The row's view at that position, once laid out. */
    private static View row(RecyclerView rv, int position) throws Exception {
        // findViewHolderForAdapterPosition stays null until the position has been laid out, so the
        // list scrolls to it and the test waits.
        rv.scrollToPosition(position);
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the list up at its end, as a person asks for more. */
    private static void pullUp(Activity a) throws Exception {
        RecyclerView rv = list(a);
        // Scrolls to the last row first, so the drag below starts at the end of the list and is
        // read as a request for more.
        row(rv, rv.getAdapter().getItemCount() - 1);
        View layout = a.findViewById(R.id.refresh_layout);
        // All four events share one down time t. The finger goes down at y 400 and moves up to
        // 300, then 100, within 60 ms before lifting: a 300 px upward drag.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 50, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, 100, 0));
    }

    private static StubServer.Message message(StubServer.Account a, int n) {
        StubServer.Message m = new StubServer.Message();
        // The id is the account id times 10 plus n, e.g. account 700123 and n 2 give 7001232. It
        // is unique per account for n from 0 to 9.
        m.id = a.id * 10 + n;
        m.userId = a.id;
        m.title = "title " + n;
        m.txt = "text " + n;
        // n is the day's single digit, so only n from 1 to 9 gives a well-formed date.
        m.createDate = "2024-06-0" + n + " 08:00:00";
        synchronized (server) {
            server.messages.add(m);
        }
        return m;
    }

    @Test
    public void messagesListDetailAndDelete() throws Exception {
        StubServer.Account me = freshLogin();
        message(me, 1);
        StubServer.Message second = message(me, 2);
        MsgActivity list = Robolectric.buildActivity(MsgActivity.class).setup().get();
        // Both messages must be listed, and the header count shows "2".
        waitFor("messages", () -> list(list).getAdapter().getItemCount() == 2);
        assertEquals("2", text(list, R.id.msg_numb_tv));
        // Row 0 holds the second message, as the detail screen's title below confirms.
        click(row(list(list), 0));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric does not start the captured intent, so the detail activity is built from it
        // by hand.
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, open).setup().get();
        assertEquals("title 2", text(detail, R.id.title_tv));
        assertEquals("text 2", text(detail, R.id.desc_tv));
        // Deleting finishes the detail screen and toasts the server's "deleted" text. The
        // still-open list drops to one row and a count of "1" without being rebuilt.
        click(detail.findViewById(R.id.commit_tv));
        waitFor("deleted", detail::isFinishing);
        assertEquals(server.texts.get("deleted").getAsString(), lastToast());
        assertEquals("1", text(list, R.id.msg_numb_tv));
        assertEquals(1, list(list).getAdapter().getItemCount());
        synchronized (server) {
            assertFalse(server.messages.contains(second));
        }
    }

    @Test
    public void consumptionRecordsEmptyThenPaged() throws Exception {
        StubServer.Account me = freshLogin();
        // Built before any record exists, so the empty view must be shown.
        VipRecordActivity none = Robolectric.buildActivity(VipRecordActivity.class).setup().get();
        waitFor("empty view", () -> none.findViewById(R.id.empty_ll).getVisibility() == View.VISIBLE);
        synchronized (server) {
            // Twelve records, two more than a first page holds, with points and descriptions
            // numbered 1 to 12.
            for (int i = 1; i <= 12; i++) {
                StubServer.PointRecord r = new StubServer.PointRecord();
                r.userId = me.id;
                r.point = i;
                r.description = "spent " + i;
                r.time = "2024-06-01 08:00:00";
                server.records.add(r);
            }
        }
        VipRecordActivity page = Robolectric.buildActivity(VipRecordActivity.class).setup().get();
        // The first page holds 10 of the 12, and row 0 shows the last record added.
        waitFor("page 1", () -> list(page).getAdapter().getItemCount() == 10);
        assertEquals("spent 12", ((TextView) row(list(page), 0).findViewById(R.id.desc_tv)).getText().toString());
        // The pull fetches the remaining two, giving 12, and the empty view stays hidden.
        pullUp(page);
        waitFor("page 2", () -> list(page).getAdapter().getItemCount() == 12);
        assertEquals(View.GONE, page.findViewById(R.id.empty_ll).getVisibility());
    }

    @Test
    public void invitesPaged() throws Exception {
        StubServer.Account me = freshLogin();
        synchronized (server) {
            // Eleven invites with member ids 501 to 511: ten on the first page, one after pulling
            // up.
            for (int i = 1; i <= 11; i++) {
                StubServer.PointRecord r = new StubServer.PointRecord();
                r.userId = me.id;
                r.memberId = 500 + i;
                r.point = 100;
                r.time = "2024-06-01 08:00:00";
                server.invites.add(r);
            }
        }
        YaoqingActivity page = Robolectric.buildActivity(YaoqingActivity.class).setup().get();
        waitFor("page 1", () -> list(page).getAdapter().getItemCount() == 10);
        // Row 0 shows the first invitee's member id with an "ID:" prefix.
        assertEquals("ID:501", ((TextView) row(list(page), 0).findViewById(R.id.desc_tv)).getText().toString());
        pullUp(page);
        waitFor("page 2", () -> list(page).getAdapter().getItemCount() == 11);
    }

    @Test
    public void diagnosisHistoryLabelsAndReply() throws Exception {
        StubServer.Account me = freshLogin();
        // Inserted with statuses 0, 4, 1. The rows come back in the reverse order: status 1 at row
        // 0, 4 at row 1, 0 at row 2.
        int[] statuses = {0, 4, 1};
        synchronized (server) {
            for (int s : statuses) {
                StubServer.Diagnosis d = new StubServer.Diagnosis();
                d.userId = me.id;
                d.handleStatus = s;
                d.code = "C" + s;
                d.createDate = "2024-06-01 08:00:00";
                d.teacherName = "Teacher";
                d.remark = "reply " + s;
                server.diagnoses.add(d);
            }
        }
        DiagnosisActivity history = Robolectric.buildActivity(DiagnosisActivity.class).setup().get();
        RecyclerView rv = list(history);
        waitFor("history", () -> rv.getAdapter().getItemCount() == 3);
        View bought = row(rv, 0), sell = row(rv, 1), waiting = row(rv, 2);
        // Status 1 is labelled result7, status 4 result4 and status 0 result6.
        assertEquals("C1", ((TextView) bought.findViewById(R.id.code_tv)).getText().toString());
        assertEquals(str(R.string.result7), ((TextView) bought.findViewById(R.id.result_tv)).getText().toString());
        assertEquals(str(R.string.result4), ((TextView) sell.findViewById(R.id.result_tv)).getText().toString());
        assertEquals(str(R.string.result6), ((TextView) waiting.findViewById(R.id.result_tv)).getText().toString());
        // A waiting entry (status 0) has no expand button, and a closed entry hides the teacher's
        // reply.
        assertEquals(View.GONE, waiting.findViewById(R.id.open_iv).getVisibility());
        assertEquals(View.GONE, bought.findViewById(R.id.teacher_rl).getVisibility());
        // The first click shows the teacher block with the remark "reply 1", and a second click
        // hides it. Row 0 is fetched again each time, because the adapter may rebind the row after
        // the toggle.
        click(bought.findViewById(R.id.open_iv));
        View opened = row(rv, 0);
        assertEquals(View.VISIBLE, opened.findViewById(R.id.teacher_rl).getVisibility());
        assertEquals("reply 1", ((TextView) opened.findViewById(R.id.content_tv)).getText().toString());
        click(opened.findViewById(R.id.open_iv));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.teacher_rl).getVisibility());
    }

    @Test
    public void vipEntryIsNotOpen() throws Exception {
        // Even with no login, pressing the VIP entry only toasts no_open and starts nothing.
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        click(vip.findViewById(R.id.commit_tv));
        assertEquals(str(R.string.no_open), lastToast());
        assertNull(shadowOf(vip).getNextStartedActivity());
    }

    @Test
    public void rechargeListsByTypeAndOpensUnpaidPayPage() throws Exception {
        StubServer.Account me = freshLogin();
        // Kept to prove below that opening the pay page does not change the account's points.
        int point = me.point;
        Intent energy = new Intent(RuntimeEnvironment.getApplication(), ChongZhiActivity.class).putExtra("type", "energy");
        ChongZhiActivity packs = Robolectric.buildActivity(ChongZhiActivity.class, energy).setup().get();
        waitFor("energy packs", () -> list(packs).getAdapter().getItemCount() > 0);
        int types = 0;
        // On the energy screen the expected count is every pay item whose buyType is not 1.
        for (com.google.gson.JsonObject p : server.payList) types += p.get("buyType").getAsInt() == 1 ? 0 : 1;
        assertEquals(types, list(packs).getAdapter().getItemCount());

        Intent vip = new Intent(RuntimeEnvironment.getApplication(), ChongZhiActivity.class).putExtra("type", "vip");
        ChongZhiActivity plans = Robolectric.buildActivity(ChongZhiActivity.class, vip).setup().get();
        waitFor("vip plans", () -> list(plans).getAdapter().getItemCount() > 0);
        int plansCount = 0;
        // On the vip screen the expected count is every pay item whose buyType is not 2.
        for (com.google.gson.JsonObject p : server.payList) plansCount += p.get("buyType").getAsInt() == 2 ? 0 : 1;
        assertEquals(plansCount, list(plans).getAdapter().getItemCount());
        // Buying with no plan chosen starts nothing.
        click(plans.findViewById(R.id.buy_tv));
        assertNull(shadowOf(plans).getNextStartedActivity());
        // Choosing row 1 shows its price in the bottom bar together with the old price.
        click(row(list(plans), 1).findViewById(R.id.item));
        View bar = (View) plans.findViewById(R.id.online_price_old_tv).getParent();
        assertEquals("₫264000", ((TextView) bar.findViewById(R.id.money_tv)).getText().toString());
        assertEquals(View.VISIBLE, plans.findViewById(R.id.online_price_old_tv).getVisibility());
        click(plans.findViewById(R.id.buy_tv));
        // A one-element array lets the lambda keep the intent it found.
        Intent[] web = new Intent[1];
        waitFor("pay page", () -> (web[0] = shadowOf(plans).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        String url = web[0].getStringExtra("url");
        // The pay page is on the local server and carries the new order's id in its query.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port + "/pay/page?orderId="));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web[0]).setup().get();
        // WebActivity loads exactly the url it was given.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        synchronized (server) {
            // The newest order belongs to this user with payId 2 and is unpaid. The account's
            // points and VIP flag are unchanged, so nothing is credited before payment.
            StubServer.Order order = server.orders.get(server.orders.size() - 1);
            assertEquals(me.id, order.userId);
            assertEquals(2, order.payId);
            assertFalse(order.paid);
            assertEquals(point, me.point);
            assertFalse(me.vip);
        }
    }

    @Test
    public void webPageLoadsStepsBackAndRefusesEmptyUrl() throws Exception {
        // A page the local server serves.
        String first = "http://127.0.0.1:" + server.port + "/login/regagreement";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty url toasts url_err and starts nothing.
        WebActivity.openActivity(from, "");
        assertEquals(str(R.string.url_err), lastToast());
        assertNull(shadowOf(from).getNextStartedActivity());
        WebActivity.openActivity(from, first);
        Intent open = shadowOf(from).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals(first, shadowOf(web).getLastLoadedUrl());
        // The page loads and a link in it is followed.
        shadowOf(web).pushEntryToHistory(first);
        web.loadUrl(first + "?next");
        shadowOf(web).pushEntryToHistory(first + "?next");
        // With an earlier page in history, Back calls goBack once and keeps the activity open.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // With no earlier page left after that step, the second Back finishes the activity.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}
