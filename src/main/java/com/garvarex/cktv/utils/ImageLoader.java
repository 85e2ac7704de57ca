/*
 * Static helpers that load images into views with Glide. They cover plain loads with center crop
 * or fit center, circle-cropped avatars, animated GIFs from a URL or resource, and raw bitmaps for
 * a custom target. Each view loader casts its Context to an Activity and returns without loading
 * when that activity is already destroyed. Loads cache transformed results on disk with
 * DiskCacheStrategy.RESULT, and cross-fade in except for the GIF ones.
 */
package com.garvarex.cktv.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garvarex.cktv.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ImageLoader {

    public static final String QrCode = "http://h.hiphotos.baidu.com/image/pic/item/3bf33a87e950352a5936aa0a5543fbf2b2118b59.jpg";

    public static final String IMG1 = "https://gss0.baidu.com/-Po3dSag_xI4khGko9WTAnF6hhy/zhidao/pic/item/3b87e950352ac65c1b6a0042f9f2b21193138a97.jpg";
    public static final String IMG2 = "http://image.tianjimedia.com/uploadImages/2015/111/23/A2J00V7P5VN4.JPEG";
    public static final String IMG3 = "http://image.tianjimedia.com/uploadImages/2015/083/30/VVJ04M7P71W2.jpg";
    public static final String IMG4 = "http://photocdn.sohu.com/20150827/mp29445465_1440633324509_6.jpeg";
    public static final String IMG5 = "http://pic2.ooopic.com/12/79/17/56b1OOOPIC2c.jpg";

    public static final String HEAD = "http://tupian.enterdesk.com/2014/lxy/2014/12/03/6/8.png";
    public static final String GIRL = "https://wx2.sinaimg.cn/mw690/515a7464ly1fkp1w2zz3lj20sg0lctqc.jpg";

    private static ImageLoader instance;

    private static ImageLoader getInstance() {
        return new ImageLoader();
    }

    /**
     * Uses ic_launcher_background as placeholder and error image, with center crop.
     */
    public static void with(Context context, String url, ImageView imageView) {
        with(context, url, imageView, R.drawable.ic_launcher_background);
    }

    public static void with(Context context, String url, ImageView imageView, int defId) {
        with(context, url, imageView, defId, "showCenterCrop");
    }

    public static void with(Context context, String url, ImageView imageView, int defId, String imgStyle) {
        // The cast throws ClassCastException when the context is not an Activity, such as an
        // application context.
        if (activityIsDestroyed((Activity) context)) return;
        // A defId of 0 means no placeholder or error image. Any other value is shown while loading
        // and again when the load fails.
        if (defId == 0) {
            // Any imgStyle other than "showCenterCrop" selects fit center, which scales the whole
            // image inside the view; center crop fills the view and cuts off the overflow.
            // imgStyle must not be null.
            if (imgStyle.equals("showCenterCrop")) {
                Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .crossFade()
                        .centerCrop()
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .crossFade()
                        .fitCenter()
                        .into(imageView);
            }

        } else {
            if (imgStyle.equals("showCenterCrop")) {
                Glide.with(context)
                        .load(url)
                        .placeholder(defId)
                        .error(defId)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .crossFade()
                        .centerCrop()
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(url)
                        .placeholder(defId)
                        .error(defId)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .crossFade()
                        .fitCenter()
                        .into(imageView);
            }
        }
    }

    private static void showAvatar(Context context, String url, ImageView imageView) {
        if (activityIsDestroyed((Activity) context)) return;
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_background)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .crossFade()
                .centerCrop()
                .into(imageView);
    }

    /**
     * Shows the ic_head_user_big icon while loading and on failure, and crops the result to a
     * circle with CropCircleTransformation.
     */
    public static void withCircle(Context context, String url, ImageView imageView) {
        if (activityIsDestroyed((Activity) context)) return;
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_head_user_big)
                .error(R.mipmap.ic_head_user_big)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(context))
                .crossFade()
                .into(imageView);
    }

    public static void withGif(Context context, String url, ImageView imageView) {
        if (activityIsDestroyed((Activity) context)) return;
        // asGif makes a source that is not a GIF fail the load, so the error image appears
        // instead.
        Glide.with(context)
                .load(url)
                .asGif()
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_background)
                .into(imageView);
    }

    public static void withGif(Context context, int gifId, ImageView imageView) {
        if (activityIsDestroyed((Activity) context)) return;
        // The resource id is boxed so Glide resolves it as an Android resource; no placeholder or
        // error image is set.
        Glide.with(context)
                .load(Integer.valueOf(gifId))
                .asGif()
                .into(imageView);
    }

    public static void getHttpBitmap(Context context, String url, SimpleTarget<Bitmap> simpleTarget) {
        // No activity check runs here, so any Context works; the decoded Bitmap is handed to the
        // given SimpleTarget.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .into(simpleTarget);
    }


    private static boolean activityIsDestroyed(Activity activity) {
        // Glide refuses to start a load for a destroyed activity, so callers stop early. Any
        // exception from the check, including one from a null activity, is logged and treated as
        // not destroyed, so the load goes ahead.
        try {
            if (activity.isDestroyed()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }
}
