/* Stand-in for the BackgroundLibrary (com.noober.background, not served by any registry): only the members this app calls. */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView (the library's background attributes are not read; the app sets backgrounds in code). */
public class BLTextView extends TextView {

    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
