/* Stand-in for AndroidUtilCode (com.blankj:utilcode; the served 1.30.7 needs androidx appcompat/core/fragment, which clash with the support library here): only the members this app calls. */
package com.blankj.utilcode.util;

import com.google.gson.Gson;

public final class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
