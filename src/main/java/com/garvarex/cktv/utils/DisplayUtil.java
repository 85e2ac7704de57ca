/*
 * Converts between pixels and dp or sp using the display metrics of MyApp.app; the context
 * argument is not read. Adding 0.5 before the int cast rounds positive results to the nearest
 * whole number: at density 2.0, 15 px gives 7.5 + 0.5 = 8 dp.
 */
package com.garvarex.cktv.utils;

import android.content.Context;
import android.util.Log;

import com.garvarex.cktv.core.MyApp;

public class DisplayUtil {

    /**
     * px -> dp
     */
    public static int px2dp(Context context, float pxValue) {

        float scale = MyApp.app.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp -> px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = MyApp.app.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px -> sp
     */
    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font size setting, so sp results follow it while dp
        // results do not.
        final float fontScale = MyApp.app.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * sp -> px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = MyApp.app.getResources().getDisplayMetrics().scaledDensity;
        int px = (int) (spValue * fontScale + 0.5f);
        Log.e("===", "" + px);
        return px;
    }

}
