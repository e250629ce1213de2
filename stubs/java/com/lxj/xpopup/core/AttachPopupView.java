/* Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): only the members this app calls, plus the popup bases its own popups extend. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.util.AttributeSet;

/** A popup meant to open under the Builder's atView (see BasePopupView). */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    public AttachPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
