/*
 * Static helpers for input checks and app state: blank-string and mobile-number tests, HTML tag
 * stripping, a two-second double-tap guard, a connectivity check, and version lookups through
 * MyApp.app. The tap guard keeps its last accepted time in one static field, so all callers share
 * a single window.
 */
package com.garvarex.cktv.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garvarex.cktv.core.MyApp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataUtil {

    public static boolean isNullorEmpty(String str){
        if(str == null){
            return true;
        }
        // Only the space character is removed, so a string of tabs or newlines counts as not
        // empty.
        str = str.replaceAll(" ","");
        return str.equals("");
    }

    public static boolean checkPhone(String mobiles) {
        if (mobiles.length() != 11) {
            return false;
        }else {
            // Matches 1, then one of 3, 4, 5, 7 or 8, then nine more digits. The length test
            // before it rejects other lengths without compiling a pattern.
            String RULE_PHONE = "^1[34578]\\d{9}$";
            Pattern p = Pattern.compile(RULE_PHONE);
            Matcher m = p.matcher(mobiles);
            return m.matches();

        }
    }

    /**
     * 过滤HTML标签
     */
    public static String delHTMLTag(String htmlStr) {
        // Script and style blocks must go first, together with their content. Otherwise the
        // generic tag pattern would strip only their tags and leave the code as text. Entities
        // such as &amp; are kept.
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; //定义script的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; //定义style的正则表达式
        String regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式

        java.util.regex.Pattern p_script = java.util.regex.Pattern.compile(regEx_script, java.util.regex.Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); //过滤script标签

        java.util.regex.Pattern p_style = java.util.regex.Pattern.compile(regEx_style, java.util.regex.Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); //过滤style标签

        java.util.regex.Pattern p_html = java.util.regex.Pattern.compile(regEx_html, java.util.regex.Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); //过滤html标签

        // Example: "<p>Hi<script>x()</script></p>" becomes "Hi".
        return htmlStr.trim(); //返回文本字符串
    }

    private static long lastClickTime;

    /**
     * 与上次点击间隔小于2秒时返回true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The time is saved only when a click is let through, so rapid taps keep measuring from
        // the last accepted one. Example: after a click accepted at 1000 ms, a tap at 2500 gives
        // 1500 and returns true. A tap at 3100 gives 2100, returns false and becomes the new mark.
        // A gap of 0 or less also lets the click through.
        if (0 < timeD && timeD < 2000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isNetworkAvailable() {
        boolean bisConnFlag = false;
        // Gives false while the application object is unset or no network is active and connected.
        if (MyApp.app != null) {
            ConnectivityManager conManager = (ConnectivityManager) MyApp.app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = conManager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                bisConnFlag = true;
            }
        }
        return bisConnFlag;
    }

    /**
     * 获取版本name
     */
    public static String getVersionName() {
        String versionName = "";
        try {
            versionName = MyApp.app.getPackageManager().getPackageInfo(MyApp.app.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    public static int getVersionCode() {
        int versionCode = 0;
        try {
            versionCode = MyApp.app.getPackageManager().getPackageInfo(MyApp.app.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }



}
