// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the manager of the one playing video.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/**
 * Knows the player that plays now (listener) and, in window full screen, the normal-screen player
 * it came from (lastListener).
 */
public class GSYVideoManager {
    /** Id of the full-screen player in the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    /** Drops the playing video; its player stops ticking. */
    public void releaseMediaPlayer() {
        listener = null;
        lastListener = null;
    }

    /**
     * Leaves window full screen in this activity; true if it was in full screen.
     */
    public static boolean backFromWindowFull(Context context) {
        if (((Activity) context).findViewById(FULLSCREEN_ID) == null) {
            return false;
        }
        if (INSTANCE.lastListener != null) {
            INSTANCE.lastListener.onBackFullscreen();
        }
        return true;
    }

    public static void onPause() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onVideoResume(true);
        }
    }

    /** Stops the playing video and forgets it. */
    public static void releaseAllVideos() {
        if (INSTANCE.listener != null) {
            INSTANCE.listener.onCompletion();
        }
        INSTANCE.releaseMediaPlayer();
    }
}
