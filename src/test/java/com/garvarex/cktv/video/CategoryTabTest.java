/*
 * Drives the category tabs of the main screen against the stub server. Each test opens a tab
 * through the main fragment's pager, waits on its video list, and then acts on rows and on the
 * sort, zone and teacher dialogs. The feed test and the stale-answer test add nine videos to
 * source 2 so the feed spans two pages, and they remove them in finally blocks so the shared
 * server data stays as other tests expect it. Socket traffic is checked through frameSince and
 * replySince, which read the server's recorded frames while holding its monitor; SearchTest reuses
 * frameSince.
 */
package com.garvarex.cktv.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.MainActivityNew;
import com.garvarex.cktv.adapter.VideoListAdapterNew;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.fragment.MainFragment;
import com.garvarex.cktv.fragment.VideoSearchFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** J14: the category tabs. */
public class CategoryTabTest extends VideoTestBase {

    /**
     * Moves the pager to index and runs frames so the page is laid out, then returns the adapter's
     * fragment for that index; callers search that fragment's view.
     */
    static VideoSearchFragment tab(MainActivityNew main, int index) {
        MainFragment mf = mainFragment(main);
        ViewPager pager = mf.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        frames();
        return (VideoSearchFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /**
     * Reads the rows straight from the list's adapter, so assertions see the beans the list is
     * showing.
     */
    static List<VideoBean> rows(RecyclerView rv) {
        return ((VideoListAdapterNew) rv.getAdapter()).getData();
    }

    @Test
    public void feedLoadsMoreAndFiltersBySortZoneAndTeacher() throws Exception {
        List<JsonObject> added = new ArrayList<>();
        try {
            // Nine extras on top of source 2's own videos push the feed past one page of ten.
            for (int i = 0; i < 9; i++) added.add(addVideo(2, "Extra " + i));
            // A far-future date makes this video the one the newest sort must put at the top.
            added.get(0).addProperty("createDate", "2099-01-01 00:00:00");
            added.get(0).addProperty("clickCount", 0);
            // Counted after the additions, so this is the total both pages must reach together,
            // for example 10 rows on page one plus the rest on page two.
            int all = videoCount("videoSource", 2);
            MainActivityNew main = startMain();
            View root = tab(main, 2).getView();
            RecyclerView rv = root.findViewById(R.id.recyclerview);
            waitFor("first page", () -> count(rv) == 10);
            pullUp(root.findViewById(R.id.refresh_layout), rv);
            waitFor("second page", () -> count(rv) == all);

            // sort: newest first
            click(root.findViewById(R.id.dialog_ll1));
            click(dialog().findViewById(R.id.one_tv));
            // Choosing a sort starts over from page one, so the list drops back to 10 rows with
            // the future-dated video first.
            waitFor("newest", () -> count(rv) == 10 && rows(rv).get(0).getId() == added.get(0).get("id").getAsInt());
            assertEquals(main.getString(R.string.video_new), text(root, R.id.video_one_tv));

            // zone: VIP only
            click(root.findViewById(R.id.dialog_ll2));
            click(dialog().findViewById(R.id.two_tv));
            // Only one video of source 2 is expected in the VIP zone, the one with id 105.
            waitFor("vip zone", () -> count(rv) == 1 && rows(rv).get(0).getId() == 105);
            click(root.findViewById(R.id.dialog_ll2));
            click(dialog().findViewById(R.id.one_tv));
            waitFor("all zones", () -> count(rv) == 10);

            // teacher: the second of TeacherList
            click(root.findViewById(R.id.dialog_ll3));
            RecyclerView teachers = dialog().findViewById(R.id.recyclerview);
            // The dialog lists every teacher the server holds, one row each.
            assertEquals(server.teachers.size(), count(teachers));
            // Row 1 is the second teacher; the list is then expected to hold two videos, each with
            // teacher id 2.
            click(row(teachers, 1));
            waitFor("teacher's videos", () -> count(rv) == 2);
            for (VideoBean v : rows(rv)) assertEquals(2, v.getTeacher());
            assertEquals(server.teachers.get(1).get("name").getAsString(), text(root, R.id.video_three_tv));
        } finally {
            // Runs even when an assertion fails, so the nine extras never reach later tests.
            removeVideos(added);
        }
    }

    @Test
    public void rowPlaysInlineWithStatisticsAndLikes() throws Exception {
        MainActivityNew main = startMain();
        View root = tab(main, 1).getView();
        RecyclerView rv = root.findViewById(R.id.recyclerview);
        waitFor("feed", () -> count(rv) > 0);
        VideoBean first = rows(rv).get(0);

        // a guest's like is refused on the spot
        click(row(rv, 0).findViewById(R.id.likes_ll));
        assertEquals(main.getString(R.string.login_please), lastToast());

        // inline play: WatchVideo# on the statistics socket, CloseVideo# with its id when the tab changes
        int before = server.framesIn.size();
        ViewGroup player = row(rv, 0).findViewById(R.id.video_view);
        // Playing starts only once the statistics socket is open, so the WatchVideo frame has a
        // socket to go out on.
        waitFor("statistics socket", () -> MainActivityNew.wsVideoDetail != null && MainActivityNew.wsVideoDetail.isOpen());
        click(player.getChildAt(2));
        String watch = "stat|WatchVideo#";
        waitFor("WatchVideo", () -> frameSince(before, watch) != null && replySince(before) != null);
        assertTrue(frameSince(before, watch).contains("\"VideoID\":\"" + first.getId() + "\""));
        // The server's reply carries the watch id after the WatchVideo# prefix, and leaving the
        // tab must send that same id back in CloseVideo#.
        String watchId = replySince(before);
        tab(main, 3);
        waitFor("CloseVideo", () -> frameSince(before, "stat|CloseVideo#" + watchId) != null);

        // a member's like counts
        StubServer.Account a = loginFresh();
        tab(main, 1);
        View likes = row(rv, 0).findViewById(R.id.likes_ll);
        // The count is read from the bean before the click, so the shown number must be exactly
        // one higher; for example 7 becomes "8".
        int count = first.getGoodsCount();
        click(likes);
        waitFor("like", () -> a.goods.contains(first.getId()));
        waitFor("count shown", () -> text(row(rv, 0), R.id.numb_likes).equals((count + 1) + ""));
    }

    @Test
    public void sortChosenWhileAPageAndALikeAreOnTheirWayShowsOnlyTheNewSort() throws Exception {
        List<JsonObject> added = new ArrayList<>();
        try {
            // As in the feed test, nine extras make a second page exist, so the pull-up below has
            // a page to ask for.
            for (int i = 0; i < 9; i++) added.add(addVideo(2, "Extra " + i));
            added.get(0).addProperty("createDate", "2099-01-01 00:00:00");
            StubServer.Account a = loginFresh();
            MainActivityNew main = startMain();
            View root = tab(main, 2).getView();
            RecyclerView rv = root.findViewById(R.id.recyclerview);
            waitFor("first page", () -> count(rv) == 10);
            VideoBean first = rows(rv).get(0);
            // The sort dialog is opened first so its choice can be clicked right after the page
            // and like requests, with no answer landing in between.
            click(root.findViewById(R.id.dialog_ll1));
            // page 2 and the like are asked for, then the sort changes before either answer lands
            pullUp(root.findViewById(R.id.refresh_layout), rv);
            row(rv, 0).findViewById(R.id.likes_ll).performClick();
            dialog().findViewById(R.id.one_tv).performClick();
            waitFor("like", () -> a.goods.contains(first.getId()));
            // After the new sort lands, a late page two must neither add rows nor displace the
            // future-dated video from the top.
            waitFor("newest", () -> count(rv) > 0 && rows(rv).get(0).getId() == added.get(0).get("id").getAsInt());
            // Leaves time for a late page-two answer to arrive; a count of exactly 10 then shows
            // it was dropped.
            settle(300);
            assertEquals(10, count(rv));
        } finally {
            removeVideos(added);
        }
    }

    static String frameSince(int from, String prefix) {
        // Holds the server's monitor while scanning, the same lock that keeps the server from
        // answering, so the list does not grow during the loop.
        synchronized (server) {
            // Returns the first frame at or after from that starts with prefix, or null when the
            // scan ends without a match.
            for (int i = from; i < server.framesIn.size(); i++) if (server.framesIn.get(i).startsWith(prefix)) return server.framesIn.get(i);
        }
        return null;
    }

    static String replySince(int fromIn) {
        synchronized (server) {
            // Scans outgoing frames from the newest backwards, so the latest WatchVideo reply
            // wins. It returns only the text after the prefix, such as "42" from
            // "stat|WatchVideo#42".
            for (int i = server.framesOut.size() - 1; i >= 0; i--)
                if (server.framesOut.get(i).startsWith("stat|WatchVideo#")) return server.framesOut.get(i).substring("stat|WatchVideo#".length());
        }
        return null;
    }
}
