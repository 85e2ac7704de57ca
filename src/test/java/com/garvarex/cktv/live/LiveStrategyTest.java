/*
 * Covers the strategies tab of the live room and the detail screen it opens. A guest's tap stops
 * at a login prompt. A logged-in user's tap starts BusinessDetailActivity, which the test builds
 * from the captured intent and drives through buying, rating, commenting and the more link. It
 * then reopens the screen to reply to the comment it left. firstStrategy and t tie the checks to
 * the server's seed data and reply texts.
 */
package com.garvarex.cktv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.BusinessDetailActivity;
import com.garvarex.cktv.activity.VideoCenterActivity;
import com.garvarex.cktv.dialog.CommDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** J27: strategies tab and the strategy detail. */
public class LiveStrategyTest extends LiveTestBase {

    /**
     * Tab 3 lists one row for each entry in the seed's trans array; the image in the first bound
     * row is what opens a strategy.
     */
    private View firstStrategy() throws Exception {
        View list = tab(3);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        waitUi("strategies", () -> rv.getAdapter().getItemCount() == server.seed.getAsJsonArray("trans").size()
                && rv.findViewHolderForAdapterPosition(0) != null);
        return rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_iv);
    }

    /**
     * Reply texts supplied by the server, looked up by key such as buy_ok.
     */
    private static String t(String key) {
        return server.texts.get(key).getAsString();
    }

    @Test
    public void guestMustLogInToOpenAStrategy() throws Exception {
        openLive();
        firstStrategy().performClick();
        assertEquals(main.getString(R.string.login_please), lastToast());
        // Drains every queued started intent and checks that none opens the detail screen; intents
        // without a component also pass.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
            assertTrue(i.getComponent() == null || !BusinessDetailActivity.class.getName().equals(i.getComponent().getClassName()));
    }

    @Test
    public void detailBuyRateDiscussAndMore() throws Exception {
        StubServer.Account me = account(1000, false, 1);
        logIn(me.phone);
        openLive();
        firstStrategy().performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail screen is built from the very intent the tap produced, so it gets the same
        // extras.
        ActivityController<BusinessDetailActivity> c = Robolectric.buildActivity(BusinessDetailActivity.class, open).setup();
        BusinessDetailActivity d = c.get();
        View root = d.getWindow().getDecorView();
        waitUi("detail", () -> "Chiến lược xu hướng".equals(text(root, R.id.video_title_tv)));
        // The teacher shown is the room's Name.
        waitUi("teacher", () -> server.room.get("Name").getAsString().equals(text(root, R.id.user_name_tv)));
        RecyclerView videos = d.findViewById(R.id.recyclerview);
        waitUi("teacher's videos", () -> videos.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, d.findViewById(R.id.buy_rl).getVisibility());

        d.findViewById(R.id.buy_commit_tv).performClick();
        waitUi("bought", () -> t("buy_ok").equals(lastToast()));
        // Buying takes 300 of the 1000 points, leaving 700, and brings up the rating row.
        assertEquals(700, me.point);
        assertEquals(View.VISIBLE, d.findViewById(R.id.stars_ll).getVisibility());

        d.findViewById(R.id.commit_stars_tv).performClick();
        // Submitting with no star picked is refused with the score prompt.
        assertEquals(d.getString(R.string.score), lastToast());
        RecyclerView stars = d.findViewById(R.id.recyclerview_stars);
        waitUi("stars", () -> stars.findViewHolderForAdapterPosition(3) != null);
        // Tapping the star at position 3 gives a rating of 4, which ends up in the account's stars
        // map under key 1.
        stars.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitUi("click again", () -> true);
        d.findViewById(R.id.commit_stars_tv).performClick();
        waitUi("rated", () -> t("star_ok").equals(lastToast()));
        assertEquals(Integer.valueOf(4), me.stars.get(1));
        assertEquals(View.VISIBLE, d.findViewById(R.id.msg_ll).getVisibility());

        ((EditText) d.findViewById(R.id.msg_et)).setText("Rất hay");
        waitUi("click again", () -> true);
        d.findViewById(R.id.send_tv).performClick();
        waitUi("comment", () -> t("comment_ok").equals(lastToast()));
        waitUi("click again", () -> true);
        d.findViewById(R.id.more_tv).performClick();
        Intent more = shadowOf(d).getNextStartedActivity();
        assertEquals(VideoCenterActivity.class.getName(), more.getComponent().getClassName());
        // Destroying the screen and building it again from the same intent shows that the comment
        // was kept by the server.
        c.pause().stop().destroy();

        // Opened again: the discussion lists the comment, and a reply goes to it.
        c = Robolectric.buildActivity(BusinessDetailActivity.class, open).setup();
        d = c.get();
        // Clicking business_b_ll brings up the comment list.
        d.findViewById(R.id.business_b_ll).performClick();
        RecyclerView comments = d.findViewById(R.id.recyclerview_com);
        waitUi("discussion", () -> comments.getAdapter().getItemCount() > 0 && comments.findViewHolderForAdapterPosition(0) != null);
        View first = comments.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Rất hay", text(first, R.id.desc_tv));
        // comm_iv on a comment opens a CommDialog for replying.
        first.findViewById(R.id.comm_iv).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        assertTrue(reply instanceof CommDialog);
        ((EditText) reply.findViewById(R.id.msg_et)).setText("Cảm ơn");
        waitUi("click again", () -> true);
        reply.findViewById(R.id.send_tv).performClick();
        waitUi("reply", () -> t("reply_ok").equals(lastToast()));
        synchronized (server) {
            // The reply must be the first reply on the last stored comment, read while holding the
            // server's monitor.
            assertEquals("Cảm ơn", server.tranComments.get(server.tranComments.size() - 1).replies.get(0).txt);
        }
        c.pause().stop().destroy();
    }
}
