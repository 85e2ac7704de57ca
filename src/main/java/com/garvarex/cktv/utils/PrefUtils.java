/*
 * Reads and writes strings and booleans in one private preferences file named "config". Each call
 * fetches the file anew, so callers need no instance or set-up. Every write uses commit, which
 * saves the change synchronously before the method returns.
 */
package com.garvarex.cktv.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All app settings live in one preferences file.
 */
public class PrefUtils {

    private static final String NAME = "config";

    private static SharedPreferences getPre(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPre(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // commit blocks the calling thread until the value is on disk, so a read right after a
        // write sees it even if the process ends.
        getPre(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPre(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPre(context).edit().putBoolean(key, value).commit();
    }

    /**
     * Removes every key; callers that keep SessionID write it back afterwards.
     */
    public static void clearPre(Context context) {
        getPre(context).edit().clear().commit();
    }
}
