package com.dw.chopstickshealth.utils;

import android.os.Build;

import java.util.UUID;

/**
 * Device id built from the build properties, so it needs no permission and stays the same for
 * the same device.
 */
public class DeviceIdUtils {

    public static String getUniquePsuedoID() {
        String devIdShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                + (Build.HOST.length() % 10) + (Build.ID.length() % 10)
                + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        String serial = Build.FINGERPRINT + Build.HARDWARE;
        return new UUID(devIdShort.hashCode(), serial.hashCode()).toString();
    }
}
