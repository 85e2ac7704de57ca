// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player callback with empty defaults.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events; override the ones needed.
 */
public class GSYSampleCallBack {

    /** The video is ready and starts playing. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The player left window full screen. */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
