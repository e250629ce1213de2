/*
 * Builds a map-app deep link for the point and name, then opens it in that one app. The name is
 * Uri-encoded so spaces or '&' can't break the query.
 */
package com.dw.chopstickshealth.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Shows a place in the Baidu or AMap app. When the app is not installed a toast says so.
 */
public class ViewMapUtils {

    /**
     * 百度地图
     */
    public static void invokingBD(Context context, String lng, String lat, String name) {
        // Baidu takes "lat,lng" in a single location parameter, with the coordinates declared as
        // gcj02.
        Uri uri = Uri.parse("baidumap://map/marker?location=" + lat + "," + lng
                + "&title=" + Uri.encode(name) + "&content=" + Uri.encode(name)
                + "&coord_type=gcj02&src=" + context.getPackageName());
        open(context, uri, "com.baidu.BaiduMap", "请先安装百度地图");
    }

    /**
     * 高德地图
     */
    public static void invokingGD(Context context, String lng, String lat, String name) {
        Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=" + context.getPackageName()
                + "&poiname=" + Uri.encode(name) + "&lat=" + lat + "&lon=" + lng + "&dev=0");
        open(context, uri, "com.autonavi.minimap", "请先安装高德地图");
    }

    private static void open(Context context, Uri uri, String packageName, String notInstalled) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the package means only that app can handle the link. If it isn't installed,
        // startActivity throws ActivityNotFoundException and the toast shows instead.
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, notInstalled, Toast.LENGTH_SHORT).show();
        }
    }
}
