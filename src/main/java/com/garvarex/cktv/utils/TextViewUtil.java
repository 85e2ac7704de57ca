/*
 * Builds SpannableString values for TextViews in two ways: by finding a keyword case-insensitively
 * and colouring its first occurrence, or by putting colour, absolute size and bold spans on
 * character ranges the caller gives. Every method wraps the text in a new SpannableString, except
 * the SpannableString overload, which adds its span to the object passed in and returns that same
 * object. All spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at a range's edges stays
 * unstyled.
 */
package com.garvarex.cktv.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class TextViewUtil {
    /**
     * 关键字高亮显示（不区分大小写，只标第一处）
     */
    public static SpannableString getForegroundColorSpan(String sourceString, String keyword, int color) {
        // A null source gives an empty result, and a null keyword returns the text with no span.
        if (sourceString == null)
            return new SpannableString("");
        if (keyword == null)
            return new SpannableString(sourceString);
        // Both strings are upper-cased so the match ignores case. For example, "Hello World" with
        // the keyword "wor" becomes "HELLO WORLD" and "WOR", which gives start 6 and end 9, so
        // "Wor" is coloured.
        String strColor = sourceString.toUpperCase();
        String strFlag = keyword.toUpperCase();
        // An empty keyword passes this check with start and end both 0, which adds a zero-length
        // span that colours nothing.
        if (!strColor.contains(strFlag)) {
            return new SpannableString(sourceString);
        }
        int start = strColor.indexOf(strFlag);
        int end = strColor.indexOf(strFlag) + strFlag.length();
        SpannableString mSpannableString = new SpannableString(sourceString);
        mSpannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }

    /**
     * 关键字高亮显示（不区分大小写，只标第一处），直接修改传入的 SpannableString
     */
    public static SpannableString getForegroundColorSpan(SpannableString sourceString, String keyword, int color) {
        // Unlike the String overload, a null keyword or a miss returns the caller's own object.
        if (sourceString == null)
            return new SpannableString("");
        if (keyword == null)
            return sourceString;
        String strColor = sourceString.toString().toUpperCase();
        String strFlag = keyword.toUpperCase();
        if (!strColor.contains(strFlag)) {
            return sourceString;
        }
        int start = strColor.indexOf(strFlag);
        int end = strColor.indexOf(strFlag) + strFlag.length();
        // The span is added to the caller's object, so its existing spans stay, and repeated calls
        // stack more colour spans onto it.
        sourceString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sourceString;
    }

    /**
     * 指定区间设置文字颜色
     */
    public static SpannableString getForegroundColorSpan(String sourceString, int start, int end, int color) {
        // start and end must satisfy 0 <= start <= end <= length, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableString mSpannableString = new SpannableString(sourceString);
        mSpannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }

    /**
     * 指定区间设置文字颜色、尺寸并加粗
     */
    public static SpannableString getForegroundColorSpan(String sourceString, int start, int end, int color,
                                                         int fontSize) {
        // The three spans share one range. AbsoluteSizeSpan(int) takes fontSize in pixels, not sp.
        SpannableString mSpannableString = new SpannableString(sourceString);
        mSpannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置文本尺寸
        mSpannableString.setSpan(new AbsoluteSizeSpan(fontSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置字体样式为粗体
        mSpannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }

    /**
     * 指定区间加粗
     */
    public static SpannableString getStyleSpan(String sourceString, int start, int end) {
        SpannableString mSpannableString = new SpannableString(sourceString);
        // 设置字体样式为粗体
        mSpannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }

    /**
     * Colours two independent ranges of one string; both ranges must be valid for the text's
     * length.
     */
    public static SpannableString getForegroundColorSpan2(String sourceString, int start1, int end1, int color1, int start2, int end2, int color2) {
        SpannableString mSpannableString = new SpannableString(sourceString);
        mSpannableString.setSpan(new ForegroundColorSpan(color1), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(new ForegroundColorSpan(color2), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }

}
