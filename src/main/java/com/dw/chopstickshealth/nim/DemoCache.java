package com.dw.chopstickshealth.nim;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.MainActivity;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The IM account of the logged-in user and the default status-bar notification setting, kept
 * while the app runs.
 */
public class DemoCache {

    private static String account;

    private static StatusBarNotificationConfig notificationConfig;

    public static void clear() {
        account = null;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /**
     * The default notification setting: ring and vibrate, and a tap opens MainActivity.
     */
    public static StatusBarNotificationConfig getNotificationConfig() {
        if (notificationConfig == null) {
            notificationConfig = new StatusBarNotificationConfig();
            notificationConfig.notificationEntrance = MainActivity.class;
            notificationConfig.notificationSmallIconId = R.mipmap.ic_launcher;
            notificationConfig.ring = true;
            notificationConfig.vibrate = true;
        }
        return notificationConfig;
    }
}
