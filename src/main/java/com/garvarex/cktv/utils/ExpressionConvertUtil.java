/*
 * Turns bracketed phrases such as "[smile]" in a message into inline emoji images. On first use,
 * getEmojiFile reads the asset emotions.json into phrase and icon pairs, and parseData builds from
 * them the static emojiMap from phrase to drawable name. dealExpression then finds each phrase,
 * looks up its drawable by name and covers the phrase text with an ImageSpan. The map is built
 * once and shared through the single instance.
 */
package com.garvarex.cktv.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionConvertUtil {

    private static HashMap<String, String> emojiMap;

    private ExpressionConvertUtil() {

    }

    private static class SingletonHolder {
        private final static ExpressionConvertUtil INSTANCE = new ExpressionConvertUtil();
    }

    public final static ExpressionConvertUtil getInstance() {
        return ExpressionConvertUtil.SingletonHolder.INSTANCE;
    }

    public SpannableString getExpressionString(Context context, String message) {

        // A failed or empty load still leaves an empty map rather than null. The file is then not
        // read again, and no phrase is replaced.
        if (emojiMap == null) {
            parseData(getEmojiFile(context));
        }
        SpannableString spannableString = new SpannableString(message);

        Pattern sinaPattern = Pattern.compile("\\[[^\\]]+\\]",
                Pattern.CASE_INSENSITIVE);

        dealExpression(context, spannableString, sinaPattern, 0);
        return spannableString;
    }

    private void dealExpression(Context context,
                                SpannableString spannableString, Pattern pattern, int start) {
        Matcher matcher = pattern.matcher(spannableString);
        // Each call reruns the search from the start of the text and skips matches that begin
        // before start. Phrases with no map entry or no matching drawable stay as text.
        while (matcher.find()) {
            String key = matcher.group();

            if (matcher.start() < start) {
                continue;
            }

            String value = emojiMap.get(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }


            int resId = context.getResources().getIdentifier(value, "drawable",
                    context.getPackageName());

            if (resId == 0) {
                continue;
            }

            Drawable icon = context.getResources().getDrawable(resId);

            // Bounds are 80% of the drawable's own size, so a 40 by 40 icon is drawn 32 by 32.
            icon.setBounds(0, 0, (int) (icon.getIntrinsicWidth() * 0.8),
                    (int) (icon.getIntrinsicHeight() * 0.8));

            ImageSpan span = new ImageSpan(icon);

            int end = matcher.start() + key.length();
            spannableString.setSpan(span, matcher.start(), end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (end < spannableString.length()) {
                // After the first replaced phrase, a new call handles the rest of the text from
                // its end, and the break stops this loop. Each replaced phrase therefore adds one
                // level of recursion. Example: in "[a]x[b]" with both phrases known, the span
                // covers 0 to 3. The next call starts at 3 and spans 4 to 7, and since 7 is the
                // length, no further call is made.
                dealExpression(context, spannableString, pattern, end);
            }
            break;
        }
    }

    private void parseData(List<ExpressionBean> data) {
        if (data == null) {
            return;
        }
        if (emojiMap == null) {
            emojiMap = new HashMap<>();
            for (ExpressionBean expressionBean : data) {
                String icon = expressionBean.getIcon();
                if (icon != null) {
                    // Keeps the file name after the last slash without its extension:
                    // "face/smile.png" gives "smile". The extensions are removed as regular
                    // expressions, where the dot matches any character, at any position in the
                    // name.
                    String key = icon.substring(icon.lastIndexOf("/") + 1)
                            .replaceAll(".gif", "").replaceAll(".png", "");
                    emojiMap.put(expressionBean.getPhrase(), key);
                }
            }
        }
    }

    public static List<ExpressionBean> getEmojiFile(Context context) {
        List<ExpressionBean> list = new ArrayList<>();
        try {
            InputStream in = context.getResources().getAssets().open("emotions.json");
            BufferedReader br = new BufferedReader(new InputStreamReader(in, "utf-8"));
            StringBuilder result = new StringBuilder();
            String temp;
            while ((temp = br.readLine()) != null) {
                result.append(temp);
            }
            br.close();

            if (result == null || "".equals(result.toString())) {
                return list;
            }

            Gson gson = new Gson();
            List<ExpressionBean> temps = gson.fromJson(result.toString(), new TypeToken<ArrayList<ExpressionBean>>() {
            }.getType());
            if (temps == null || temps.size() == 0) {
                return list;
            }
            list.addAll(temps);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public class ExpressionBean implements Serializable {

        private String phrase;
        private String icon;

        public String getPhrase() {
            return phrase;
        }

        public void setPhrase(String phrase) {
            this.phrase = phrase;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
