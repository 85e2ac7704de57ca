/*
 * Shrinks large images before use. Files under 1,024,000 bytes pass through unchanged; larger ones
 * go through BitmapCompression.getimageTwo and are rewritten as quality-80 JPEG files under
 * PHOTO_PATH on external storage. getFileSize supplies both the threshold test and the before and
 * after sizes in the log.
 */
package com.garvarex.cktv.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.garvarex.cktv.core.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CompressImageFileUtil {

    public static String PHOTO_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zgdapp/";

    /**
     * 压缩图片文件，小于1024000字节时直接返回原文件
     */
    public static File compressFile(String oldFilePath) {

        File fPic = new File(oldFilePath);
        MyApp.LogE("====压缩前图片大小getFileSize="+getFileSize(fPic));

        try {
            // A missing file measures 0 bytes here, so it is also returned unchanged.
            if (getFileSize(fPic) < 1024*1000) {
                return fPic;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapCompression.getimageTwo(oldFilePath);

        // When no bitmap comes back, the original file is returned.
        if (bitmap!=null){
            String newFilePath = PHOTO_PATH+System.currentTimeMillis()+".jpeg";
            // The name has millisecond resolution, finer than one compression takes, so each
            // compression gets its own file. The folder is made first if it is missing.
            fPic = new File(newFilePath);
            MyApp.LogE("fileName==="+fPic.getName());
            try {
                fPic.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(fPic);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
                out.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MyApp.LogE("====压缩后图片大小getFileSize==="+getFileSize(fPic));


        return fPic;
    }

    /**
     * 获取文件大小
     */
    public static long getFileSize(File f)  {
        long size = 0;
        if (f.exists()){
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                // For a freshly opened file stream, available() gives the bytes left to read,
                // which is the whole length. Size stays 0 when the file is absent or opening
                // fails.
                size = fis.available();
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return size;
    }

    /**
     * 文件时间
     */
    private static final String TIME_NAME = "yyyyMMdd_HHmmss";
    /**
     * Formats the current time in the default time zone as an eight-digit date, an underscore and
     * a six-digit time.
     */
    public static String getTimeString() {
        SimpleDateFormat df = new SimpleDateFormat(TIME_NAME);
        return df.format(new Date());
    }

}
