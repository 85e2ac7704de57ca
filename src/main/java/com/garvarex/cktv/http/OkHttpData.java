/*
 * Builds OkHttp calls on a client with 300-second connect, write and read timeouts. One call posts
 * a list of image files as a multipart form with a bearer Authorization header; the other is a
 * plain GET with no added headers. getClientLong reloads the access token from preferences into
 * the shared static Authorization field, and getRequestFiles reads that field. The header
 * therefore carries whatever token the latest getClientLong call loaded.
 */
package com.garvarex.cktv.http;

import android.util.Log;

import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.utils.PrefUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpData {

    public static final long DEFAULT_TIMEOUT = 120;
    public static final long LONG_TIMEOUT = 300;
    /**
     * Shared by every caller. It is null until getClientLong first runs, and "no" when no token is
     * stored.
     */
    public static String Authorization;

    public static OkHttpClient getClientLong() {
        Authorization = PrefUtils.getString(MyApp.app, MyApp.ACCESS_TOKEN, "no");
        OkHttpClient client = new OkHttpClient.Builder()
                //设置连接超时
                .connectTimeout(LONG_TIMEOUT, TimeUnit.SECONDS)
                //设置写超时
                .writeTimeout(LONG_TIMEOUT, TimeUnit.SECONDS)
                //设置读超时
                .readTimeout(LONG_TIMEOUT, TimeUnit.SECONDS)
                .build();

        return client;
    }

    public static Call getHttpCallFiles(List<File> files, String url) {
        // Java evaluates getClientLong() before the argument, so the token is refreshed before
        // getRequestFiles copies it into the header.
        return getClientLong().newCall(getRequestFiles(files, url));
    }

    /**
     * 返回一个请求对象
     */

    public static Request getRequestFiles(List<File> files, String url) {
        Request requestPost = null;

        try {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            MediaType IMAGE = MediaType.parse("image/*");//定义媒体信息
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                Log.e("===", "file.getPath()===" + file.getPath());
                RequestBody fileBody = RequestBody.create(IMAGE, file);
                multipartBuilder.addFormDataPart("files", file.getName(), fileBody);
            }
            MultipartBody multipartBody = multipartBuilder.build();//生成请求RequestBody
            requestPost = new Request.Builder()
                    .addHeader("Authorization", MyApp.Bearer + Authorization)
                    .url(url)
                    .post(multipartBody)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null when any step throws. For example, an empty list fails, because a multipart body
        // with no parts cannot be built.
        return requestPost;
    }


    public static Call getHttpLoadFiles(String url) {
        return getClientLong().newCall(getRequestLoadFiles(url));
    }

    public static Request getRequestLoadFiles(String url) {
        return new Request.Builder().url(url).build();
    }


}
