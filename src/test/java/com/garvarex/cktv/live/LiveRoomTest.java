/*
 * Opens the live room and checks it in one pass: the video view is set to the room's PushUrl, the
 * pager has five tabs with their titles in order, and the full-screen button hides the room title
 * and the main bottom bar. Back in full screen is expected to restore both and return to portrait
 * without finishing the main activity.
 */
package com.garvarex.cktv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.VideoView;

import com.garvarex.cktv.R;

import org.junit.Test;

/** J21: the live room. */
public class LiveRoomTest extends LiveTestBase {

    @Test
    public void roomChangeSetsTitleAndStreamTabsAndBackLeavesFullScreen() throws Exception {
        openLive();
        VideoView video = live.findViewById(R.id.video_view);
        // The video URI is read through Robolectric's shadow of the VideoView.
        assertEquals(server.room.get("PushUrl").getAsString(), shadowOf(video).getVideoURIString());
        assertEquals(View.VISIBLE, video.getVisibility());

        ViewPager pager = live.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getCount());
        String[] titles = {main.getString(R.string.list_hd), main.getString(R.string.list_js),
                main.getString(R.string.list_dsb), main.getString(R.string.list_jyzf), main.getString(R.string.video_center)};
        for (int i = 0; i < 5; i++) assertEquals(titles[i], pager.getAdapter().getPageTitle(i));

        live.findViewById(R.id.video_full_iv).performClick();
        // Full screen is detected by the title bar becoming GONE.
        waitUi("full screen", () -> live.findViewById(R.id.title_one).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.bottom_layout).getVisibility());
        // Back is sent as a key event to the main activity; in full screen it is expected only to
        // leave full screen.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitUi("portrait", () -> live.findViewById(R.id.title_one).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, live.findViewById(R.id.title_one).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertFalse(main.isFinishing());
    }
}
