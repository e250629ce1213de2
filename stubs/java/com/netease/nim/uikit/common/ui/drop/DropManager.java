/* Stand-in for the NIM UIKit module (not served by any registry): only the members this app calls. */
package com.netease.nim.uikit.common.ui.drop;

public class DropManager {

    private static final DropManager INSTANCE = new DropManager();

    public static DropManager getInstance() {
        return INSTANCE;
    }

    public void destroy() {
    }
}
