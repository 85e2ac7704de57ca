/*
 * Checks the home page of the main fragment. The four grids each show up to four videos of one
 * source, and the banner's two ads open a video detail and a web page. Refreshing a grid brings in
 * a newly added video, and each grid's more link moves the main pager to that source's tab.
 * Started intents are read with nextStarted, and the added video is removed in a finally block.
 */
package com.garvarex.cktv.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.MainActivityNew;
import com.garvarex.cktv.activity.VideoDetailActivity;
import com.garvarex.cktv.activity.WebActivity;
import com.garvarex.cktv.adapter.VideoListAdapter;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.fragment.MainFragment;
import com.garvarex.cktv.fragment.VideoFragmentNew;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** J13: the home page. */
public class HomeTest extends VideoTestBase {

    @Test
    public void homeShowsBannerAndFourGridsThatRefreshAndLeadToTheirTabs() throws Exception {
        MainActivityNew main = startMain();
        MainFragment mf = mainFragment(main);
        VideoFragmentNew home = child(mf, VideoFragmentNew.class, 0);
        View root = home.getView();
        // Grid s (1 to 4) sits at index s - 1, both here and in the more array below.
        int[] grids = {R.id.recyclerview, R.id.recyclerview_before, R.id.recyclerview3, R.id.recyclerview_before4};
        for (int s = 1; s <= 4; s++) {
            RecyclerView rv = root.findViewById(grids[s - 1]);
            // A grid holds at most four videos, so a source with three videos gives 3 and one with
            // nine gives 4.
            int want = Math.min(4, videoCount("videoSource", s));
            waitFor("grid " + s, () -> count(rv) == want);
            // Each shown video is looked up on the server to confirm it came from the grid's own
            // source.
            for (VideoBean v : ((VideoListAdapter) rv.getAdapter()).getData())
                assertEquals(s, video(v.getId()).get("videoSource").getAsInt());
        }

        // banner: ads of type 1, the first opens a video, the second a web page
        View banner = root.findViewById(R.id.banner);
        waitFor("banner", () -> banner.getVisibility() == View.VISIBLE);
        ViewPager pager = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        // Exactly two ads are expected in the pager.
        assertEquals(2, pager.getAdapter().getCount());
        frames();
        click(pager.getChildAt(0));
        Intent video = nextStarted(main);
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        // The video ad passes its video id as a string extra.
        assertEquals("103", video.getStringExtra("id"));
        click(pager.getChildAt(1));
        Intent web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.appsite.example/Activity/Index", web.getStringExtra("url"));

        // refresh of grid 3 asks GetRandByType: a video added since shows up
        JsonObject added = addVideo(3, "Refreshed video");
        try {
            RecyclerView rv3 = root.findViewById(R.id.recyclerview3);
            click(root.findViewById(R.id.refresh_tv3));
            // Waits until the new video appears anywhere in the grid, not at a set position.
            waitFor("refreshed grid", () -> {
                for (VideoBean v : ((VideoListAdapter) rv3.getAdapter()).getData())
                    if (v.getId() == added.get("id").getAsInt()) return true;
                return false;
            });
            // The refreshed grid must still hold exactly four videos.
            assertEquals(4, count(rv3));
        } finally {
            removeVideos(Collections.singletonList(added));
        }

        // "more" of each grid switches to that category's tab
        ViewPager tabs = mf.getView().findViewById(R.id.viewPager);
        int[] more = {R.id.more_tv, R.id.more_before_tv, R.id.more_tv3, R.id.more_before_tv4};
        // Visiting the tabs out of order makes each click move the pager away from the tab the
        // previous click chose, so a leftover current item cannot pass.
        for (int s : Arrays.asList(4, 1, 3, 2)) {
            click(root.findViewById(more[s - 1]));
            frames();
            assertEquals(s, tabs.getCurrentItem());
        }
    }
}
