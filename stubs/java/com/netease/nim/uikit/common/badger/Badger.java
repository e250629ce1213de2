/* Stand-in for the NIM UIKit module (not served by any registry): only the members this app calls. */
package com.netease.nim.uikit.common.badger;

/**
 * Keeps the launcher badge count; no launcher is told.
 */
public class Badger {

    private static int count;

    public static void updateBadgerCount(int unreadCount) {
        count = Math.max(0, unreadCount);
    }

    public static int getBadgerCount() {
        return count;
    }
}
