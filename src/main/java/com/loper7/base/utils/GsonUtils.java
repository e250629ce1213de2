/*
 * Converts objects to and from JSON through one static Gson instance that both methods share.
 */
package com.loper7.base.utils;

import com.google.gson.Gson;

/**
 * JSON with one shared Gson.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
