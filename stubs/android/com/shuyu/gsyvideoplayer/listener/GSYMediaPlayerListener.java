// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player the manager drives.
package com.shuyu.gsyvideoplayer.listener;

/**
 * A player as GSYVideoManager sees it.
 */
public interface GSYMediaPlayerListener {

    /** Playback ended: back to the cover. */
    void onCompletion();

    /** Leaves window full screen (called on the normal-screen player). */
    void onBackFullscreen();

    void onVideoPause();

    /** Restores a paused player; play starts playback again. */
    void onVideoResume(boolean play);
}
