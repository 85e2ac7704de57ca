package com.garvarex.cktv.http;

import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.utils.PrefUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpUtil {

    public static final long DEFAULT_TIMEOUT = 30;

    public static OkHttpClient getClient() {

        Interceptor authHeaderInterceptor = new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {

                // The token is read on every request, so a new token applies without rebuilding
                // the client. The default "no" is not empty, so the header is still added when no
                // token is stored. Only requests to the API's own host get the headers, so a
                // redirect to another host does not carry the token.
                String Authorization = PrefUtils.getString(MyApp.app, MyApp.ACCESS_TOKEN, "no");
                Request request = chain.request();

                if (!TextUtils.isEmpty(Authorization) && request.url().host().equals(HttpUrl.parse(ApiManager.URL).host())) {
                    // addHeader appends rather than replaces, so a header already on the request
                    // is sent twice.
                    Request.Builder builder = request.newBuilder()
                            .addHeader("Authorization", MyApp.Bearer + Authorization)
                            .addHeader("Accept", "*/*")
                                    .addHeader("Accept-Language","zh")
                            .method(request.method(),request.body());
                    request = builder.build();
                }

                return chain.proceed(request);
            }
        };


        // This logger discards every message, so nothing is printed.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Network interceptors run on every network hop, redirects included. The logging
        // interceptor is an application interceptor, so it runs first and does not see the headers
        // added here.
        OkHttpClient client = new OkHttpClient.Builder()
                //设置连接超时
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                //设置写超时
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                //设置读超时
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(authHeaderInterceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(logging)
                .build();

        return client;
    }

}
