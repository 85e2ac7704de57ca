/*
 * Tests the teacher detail screen and the video centre, both built with Robolectric from an
 * intent. The teacher screen shows the intent's name and description along with five tabs of that
 * teacher's videos, and each tab's expected count is worked out from the server's video list. The
 * centre tests check paging and the order, zone and teacher filters. They also check that answers
 * arriving after a filter change neither add a leftover page nor lose a like.
 */
package com.garvarex.cktv.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.TeacherDetailsActivity;
import com.garvarex.cktv.activity.VideoCenterActivity;
import com.garvarex.cktv.adapter.VideoListAdapter;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.fragment.VideoSearchFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** J17 teacher detail and J18 video centre. */
public class TeacherAndCentreTest extends VideoTestBase {

    static List<VideoBean> rows(RecyclerView rv) {
        return ((VideoListAdapter) rv.getAdapter()).getData();
    }

    @Test
    public void teacherDetailShowsTheIntentsHeaderAndFiveTabsOfHisVideos() throws Exception {
        Intent intent = new Intent().putExtra("teacherId", "1").putExtra("teacherName", "Thầy Hùng")
                .putExtra("teacherImage", "upload/teacher/1.png").putExtra("description", "Mười năm kinh nghiệm");
        TeacherDetailsActivity t = Robolectric.buildActivity(TeacherDetailsActivity.class, intent).setup().get();
        // The decor view covers the whole window, so text() can reach the header views.
        View root = t.getWindow().getDecorView();
        assertEquals("Thầy Hùng", text(root, R.id.name_tv));
        // The name is shown twice, in the header and in close_tv.
        assertEquals("Thầy Hùng", text(root, R.id.close_tv));
        assertEquals("Mười năm kinh nghiệm", text(root, R.id.description_tv));
        ViewPager pager = t.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getCount());
        for (int tab = 0; tab < 5; tab++) {
            pager.setCurrentItem(tab);
            frames();
            // Tab 0 takes every source, and tab n takes only videoSource n.
            int source = tab, want = 0;
            for (JsonObject v : server.videos)
                if (v.get("teacher").getAsInt() == 1 && (source == 0 || v.get("videoSource").getAsInt() == source)) want++;
            // Takes this tab's fragment from the pager adapter and reads the list inside its view.
            RecyclerView rv = ((VideoSearchFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab)).getView().findViewById(R.id.recyclerview);
            // A tab shows one page of at most ten, so 13 matching videos give 10 and 4 give 4.
            int expected = Math.min(10, want);
            waitFor("tab " + tab, () -> count(rv) == expected);
            for (VideoBean v : rows(rv)) assertEquals(1, v.getTeacher());
        }
    }

    @Test
    public void videoCentreLoadsMoreAndFiltersByOrderZoneAndTeacher() throws Exception {
        Intent intent = new Intent().putExtra("Tid", "0").putExtra("TeacherId", "0");
        VideoCenterActivity c = Robolectric.buildActivity(VideoCenterActivity.class, intent).setup().get();
        View root = c.getWindow().getDecorView();
        RecyclerView rv = c.findViewById(R.id.recyclerview);
        waitFor("first page", () -> count(rv) == 10);
        // Dates are compared as strings; for the fixed-width date form the test data uses, this
        // follows time order, so the first page must run newest first.
        for (int i = 1; i < 10; i++)
            assertTrue(rows(rv).get(i - 1).getCreateDate().compareTo(rows(rv).get(i).getCreateDate()) >= 0);
        pullUp(c.findViewById(R.id.refresh_layout), rv);
        // The second page brings the list up to every video on the server.
        waitFor("second page", () -> count(rv) == server.videos.size());

        click(c.findViewById(R.id.dialog_ll1));
        click(dialog().findViewById(R.id.two_tv));
        // A new order starts over from page one, so the list falls back to 10 rows.
        waitFor("most played", () -> count(rv) == 10);
        for (int i = 1; i < 10; i++) assertTrue(rows(rv).get(i - 1).getClickCount() >= rows(rv).get(i).getClickCount());
        assertEquals(c.getString(R.string.video_hot), text(root, R.id.video_one_tv));

        click(c.findViewById(R.id.dialog_ll2));
        click(dialog().findViewById(R.id.two_tv));
        // Four VIP videos are expected, those with the ids listed below.
        waitFor("vip zone", () -> count(rv) == 4);
        for (VideoBean v : rows(rv)) assertTrue(Arrays.asList(102, 105, 107, 110).contains(v.getId()));
        assertEquals(c.getString(R.string.video_vip), text(root, R.id.video_two_tv));
        click(c.findViewById(R.id.dialog_ll2));
        click(dialog().findViewById(R.id.one_tv));
        waitFor("all zones", () -> count(rv) == 10);

        click(c.findViewById(R.id.dialog_ll3));
        // Row 2 of the teacher dialog is the third teacher, who is expected to have three videos
        // with teacher id 3.
        click(row(dialog().findViewById(R.id.recyclerview), 2));
        waitFor("teacher's videos", () -> count(rv) == 3);
        for (VideoBean v : rows(rv)) assertEquals(3, v.getTeacher());
        assertEquals(server.teachers.get(2).get("name").getAsString(), text(root, R.id.video_three_tv));
    }

    @Test
    public void videoCentreDropsThePageOfTheFilterItLeft() throws Exception {
        VideoCenterActivity c = Robolectric.buildActivity(VideoCenterActivity.class, new Intent()).setup().get();
        RecyclerView rv = c.findViewById(R.id.recyclerview);
        waitFor("first page", () -> count(rv) == 10);
        // the server holds its answers while more of the newest is asked for and most played is chosen
        synchronized (server) {
            pullUp(c.findViewById(R.id.refresh_layout), rv);
            click(c.findViewById(R.id.dialog_ll1));
            click(dialog().findViewById(R.id.two_tv));
        }
        // Waits for at least 10 rows first; a leftover page two would push the count past 10.
        waitFor("most played", () -> count(rv) >= 10);
        // Gives a late page-two answer time to land before the exact count and order are checked.
        settle(500);
        assertEquals(10, count(rv));
        for (int i = 1; i < 10; i++) assertTrue(rows(rv).get(i - 1).getClickCount() >= rows(rv).get(i).getClickCount());
    }

    @Test
    public void aLikeAnsweredAfterTheOrderChangedCountsForItsVideo() throws Exception {
        stubserver.StubServer.Account a = loginFresh();
        Intent intent = new Intent().putExtra("Tid", "0").putExtra("TeacherId", "0");
        VideoCenterActivity c = Robolectric.buildActivity(VideoCenterActivity.class, intent).setup().get();
        RecyclerView rv = c.findViewById(R.id.recyclerview);
        waitFor("first page", () -> count(rv) == 10);
        VideoBean first = rows(rv).get(0);
        // The bean itself is kept rather than its row, so the final check reads the same object
        // after the list is replaced.
        int likes = first.getGoodsCount();
        // The dialog is opened first so the like and the new order go out back to back.
        click(c.findViewById(R.id.dialog_ll1));
        row(rv, 0).findViewById(R.id.likes_ll).performClick();
        dialog().findViewById(R.id.two_tv).performClick();
        waitFor("like", () -> a.goods.contains(first.getId()));
        waitFor("most played", () -> count(rv) == 10);
        settle(300);
        // The like must still be added to the bean it was made for, even though the list was
        // reloaded in a new order.
        assertEquals(likes + 1, first.getGoodsCount());
    }
}
