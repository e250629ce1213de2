/* Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): only the members this app calls, plus the popup bases its own popups extend. */
package com.lxj.xpopup.core;

import android.view.View;

/** The Builder's settings for one popup. */
public class PopupInfo {
    /** The view an attached popup opens under; null for a centred popup. */
    public View atView;
    public Boolean moveUpToKeyboard = true;
    public boolean enableDrag = true;
}
