/*
 * Hands out one shared Retrofit implementation of ApiManager. It is created on first use with
 * ApiManager.URL as base, Gson conversion, RxJava call adapters and the OkHttpUtil client, then
 * returned by every later call.
 */
package com.garvarex.cktv.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Service {

    private static ApiManager apiManager;

    public static ApiManager getApiManager() {
        if (apiManager == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ApiManager.URL)
                    .addConverterFactory(GsonConverterFactory.create(GsonUtil.defaultGson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(OkHttpUtil.getClient())
                    .build();

            apiManager = retrofit.create(ApiManager.class);
        }
        return apiManager;
    }

}
