package com.dw.chopstickshealth.receiver.jpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the push alias and tags of this device. The push SDK is not part of this build, so they
 * are only saved in the preferences.
 */
public class JPushTool {

    private static JPushTool instance;

    private final SharedPreferences preferences;

    private JPushTool(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static synchronized JPushTool getInstance(Context context) {
        if (instance == null) {
            instance = new JPushTool(context);
        }
        return instance;
    }

    public void setAlias(String alias, Set<String> tags) {
        preferences.edit()
                .putString("alias", alias)
                .putStringSet("tags", tags == null ? new HashSet<String>() : new HashSet<>(tags))
                .apply();
    }
}
