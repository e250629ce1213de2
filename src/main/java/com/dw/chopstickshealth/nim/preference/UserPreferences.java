/*
 * Reads the notification toggle from the file that Preferences opens. It also stores the
 * status-bar config as a whole object through SharedPreferencesUtils under a key of its own.
 */
package com.dw.chopstickshealth.nim.preference;

import com.dw.chopstickshealth.App;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The user's IM notification settings: whether new messages notify, and the status-bar setting
 * (null until one is saved).
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "status_bar_notification_config";

    public static boolean getNotificationToggle() {
        // Defaults to true when the toggle was never written; nothing in this class writes it.
        return Preferences.getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        Object config = SharedPreferencesUtils.readObject(App.getInstance(), KEY_STATUS_BAR_NOTIFICATION_CONFIG);
        // Anything read back that is not a StatusBarNotificationConfig, null included, yields null
        // instead of a cast error.
        return config instanceof StatusBarNotificationConfig ? (StatusBarNotificationConfig) config : null;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        SharedPreferencesUtils.saveObject(App.getInstance(), KEY_STATUS_BAR_NOTIFICATION_CONFIG, config);
    }
}
