/*
 * Banner image loader that casts each banner item to a String URL and loads it into that slot's
 * ImageView with Glide, printing any exception, including a failed cast, instead of throwing it.
 */
package com.garvarex.cktv.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        try {
            Glide.with(context).load((String) path).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
