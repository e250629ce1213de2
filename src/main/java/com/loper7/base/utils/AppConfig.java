package com.loper7.base.utils;

/**
 * App-wide switches.
 */
public class AppConfig {

    /**
     * Preference key of the fingerprint-login switch.
     */
    public static final String IS_FINGER = "is_finger";

    /**
     * Whether fingerprint login is on (read from the preferences by the login screens).
     */
    public static boolean isFingerLogin = false;

    /**
     * Whether the user's IM account was verified at login; the main screen logs in to IM only
     * then.
     */
    public static boolean isIM = false;
}
