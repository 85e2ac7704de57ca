package com.garvarex.cktv.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapCompression {

    /**
     * Decodes the image file scaled down by a whole factor so it fits about 480x800; null when the
     * file cannot be decoded.
     */
    public static Bitmap getimageTwo(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int scale = Math.max(options.outWidth / 480, options.outHeight / 800);
        options.inSampleSize = scale < 1 ? 1 : scale;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(srcPath, options);
    }
}
