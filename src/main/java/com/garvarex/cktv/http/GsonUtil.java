package com.garvarex.cktv.http;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson gson = new Gson();

    /**
     * One shared Gson for requests, replies and the cached user.
     */
    public static Gson defaultGson() {
        return gson;
    }
}
