/*
 * Checks three pages of the live room's tab pager against the StubServer's data: the teacher page
 * (index 1), the gift ranking (index 2) and the videos page (index 4). Each test first calls
 * openLive from LiveTestBase, which starts MainActivityNew, taps the Live tab and waits for the
 * room title. tab(index) then selects a page and waits until its fragment's view is shown.
 * Expected counts are computed from the server's own lists, so the tests follow whatever data it
 * holds. Navigation is checked by reading the next started intent from the activity's shadow.
 */
package com.garvarex.cktv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.TeacherDetailsActivity;
import com.garvarex.cktv.activity.VideoCenterActivity;

import org.junit.Test;

import stubserver.StubServer;

/** J25 teacher tab, J26 ranking, J28 videos tab of the live room. */
public class LiveTabsTest extends LiveTestBase {

    /**
     * Returns the resource id the view's background drawable was built from, read through the
     * Robolectric shadow, so a medal image can be compared by id rather than by pixels.
     */
    static int resOf(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void teacherTabShowsTheRoomsTeacherAndVideosAndOpensDetail() throws Exception {
        openLive();
        View teacher = tab(1);
        // Name and description on the teacher page must match the room record the server hands
        // out.
        assertEquals(server.room.get("Name").getAsString(), text(teacher, R.id.name_tv));
        assertEquals(server.room.get("Description").getAsString(), text(teacher, R.id.desc_tv));
        RecyclerView videos = teacher.findViewById(R.id.recyclerview);
        // Counts the server's videos whose "teacher" equals the room's ID; waiting for an exact
        // match fails if videos of any other teacher reach the list.
        long his = server.videos.stream().filter(v -> v.get("teacher").getAsInt() == server.room.get("ID").getAsInt()).count();
        waitUi("teacher's videos only", () -> videos.getAdapter().getItemCount() == his);
        // Clicking the teacher block must start TeacherDetailsActivity with the id as the string
        // "1" and the room's name as extras.
        teacher.findViewById(R.id.user_rl).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TeacherDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("teacherId"));
        assertEquals(server.room.get("Name").getAsString(), next.getStringExtra("teacherName"));
    }

    @Test
    public void rankingListsGiversWithMedalsForTheFirstThree() throws Exception {
        // Points per giver in creation order; each log stores them times 1000. Sorted high to low
        // (300, 100, 40, 20) the order is givers 1, 3, 0, 2, which is the names array below.
        int[] points = {40, 300, 20, 100};
        StubServer.Account[] givers = new StubServer.Account[4];
        // The server's collections are changed only while holding its lock, as elsewhere in these
        // tests.
        synchronized (server) {
            for (int i = 0; i < 4; i++) {
                givers[i] = account(0, false, 1);
                StubServer.GiftLog log = new StubServer.GiftLog();
                log.userId = givers[i].id;
                log.giftId = 1;
                log.count = 1;
                log.point = points[i] * 1000;
                // Stamped with the current time, so the log counts on both ranking pages checked
                // below.
                log.at = System.currentTimeMillis();
                server.giftLogs.add(log);
            }
        }
        openLive();
        View ranking = tab(2);
        ViewPager days = ranking.findViewById(R.id.viewPager);
        // Pages 0 and 2 of the ranking's own pager must both show the same order.
        for (int page : new int[]{0, 2}) {
            days.setCurrentItem(page);
            waitUi("page " + page, () -> days.getCurrentItem() == page);
            // The page's fragment comes from the adapter, and its list is found in that fragment's
            // view.
            RecyclerView list = ((com.garvarex.cktv.adapter.FragmentAdapter) days.getAdapter()).getItem(page).getView().findViewById(R.id.recyclerview);
            // Uses at least four rather than exactly four; only the first four rows are read
            // below.
            waitUi("ranking " + page, () -> list.getAdapter().getItemCount() >= 4);
            String[] names = {givers[1].nickName, givers[3].nickName, givers[0].nickName, givers[2].nickName};
            int[] medals = {R.mipmap.ic_home_dashang_1, R.mipmap.ic_home_dashang_2, R.mipmap.ic_home_dashang_3};
            for (int i = 0; i < 4; i++) {
                int at = i;
                // A row that is off screen has no view holder, so the list is scrolled to it and
                // laid out before it is read.
                list.scrollToPosition(at);
                waitUi("row " + at, () -> list.findViewHolderForAdapterPosition(at) != null);
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                assertEquals(names[i], text(row, R.id.name_tv));
                // The first three rows show a medal image with empty text; the fourth shows its
                // rank "4" as text instead.
                if (i < 3) {
                    assertEquals(medals[i], resOf(row.findViewById(R.id.ranking_tv)));
                    assertEquals("", text(row, R.id.ranking_tv));
                } else {
                    assertEquals("4", text(row, R.id.ranking_tv));
                }
            }
        }
    }

    @Test
    public void videosTabShowsBannerAndGridsAndMoreOpensTheVideoCentre() throws Exception {
        openLive();
        View videos = tab(4);
        // The banner appears only once its data has arrived and the page has been laid out.
        waitUi("banner", () -> videos.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        RecyclerView grid = videos.findViewById(R.id.recyclerview);
        long tid1 = server.videos.stream().filter(v -> v.get("tid").getAsInt() == 1).count();
        // The grid must hold exactly the server's videos with tid 1, none of the other tids.
        waitUi("tid 1 videos only", () -> grid.getAdapter().getItemCount() == tid1);
        // The block for tid 2 videos becomes visible once those videos have loaded.
        waitUi("tid 2 videos", () -> videos.findViewById(R.id.video_before_ll).getVisibility() == View.VISIBLE);
        // "More" opens VideoCenterActivity for tid "1", passed as a string extra named "Tid".
        videos.findViewById(R.id.more_tv).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("Tid"));
    }
}
