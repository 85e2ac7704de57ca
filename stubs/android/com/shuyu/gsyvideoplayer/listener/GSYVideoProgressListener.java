// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the progress listener.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Told on every progress tick of a playing video; positions are in milliseconds.
 */
public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
