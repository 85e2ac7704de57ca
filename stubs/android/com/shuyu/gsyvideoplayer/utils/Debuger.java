// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): debug logging.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/**
 * Player log, silent until enabled.
 */
public class Debuger {
    private static boolean enabled;

    public static void enable() {
        enabled = true;
    }

    public static void printfLog(String msg) {
        if (enabled) {
            Log.d("GSYVideoPlayer", msg);
        }
    }
}
