/* Stand-in for the PhotoView library (com.bm.library, not served by any registry): only the members this app calls. */
package com.bm.library;

import android.graphics.RectF;

/** Where a view sat on screen: its window rectangle. */
public class Info {
    final RectF rect;

    Info(RectF rect) {
        this.rect = rect;
    }
}
