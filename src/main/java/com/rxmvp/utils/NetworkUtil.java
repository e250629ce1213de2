package com.rxmvp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state. init(Context) is called once by the Application, so the checks need no context.
 */
public class NetworkUtil {

    private static Context context;

    public static void init(Context context) {
        NetworkUtil.context = context.getApplicationContext();
    }

    public static boolean isNetworkAvailable() {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
