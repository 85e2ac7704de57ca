// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the full-screen lock listener.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Told when the lock button of a full-screen player is tapped; lock is the new state.
 */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
