/* Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): only the members this app calls, plus the popup bases its own popups extend. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** A centred list: a title and one row per text (with its icon, the checked row marked); a tap picks the row and closes. */
public class CenterListPopupView extends BasePopupView {

    private final CharSequence title;
    private final String[] data;
    private final int[] iconIds;
    private final int checkedPosition;
    private final OnSelectListener selectListener;

    public CenterListPopupView(Context context) {
        this(context, (AttributeSet) null);
    }

    /** An empty list, for layout inflation. */
    public CenterListPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.title = null;
        this.data = new String[0];
        this.iconIds = null;
        this.checkedPosition = -1;
        this.selectListener = null;
    }

    public CenterListPopupView(Context context, CharSequence title, String[] data, int[] iconIds,
                               int checkedPosition, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        this.checkedPosition = checkedPosition;
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (title != null && title.length() > 0) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(pad, pad, pad, pad);
            list.addView(titleView);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(data[i]);
            row.setPadding(pad, pad, pad, pad);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(pad / 2);
            }
            // The checked row is marked by a tick added to its text; XPopup's own list marks it
            // with a separate check view instead.
            if (i == checkedPosition) {
                row.setText(data[i] + "  \u2713");
                row.setSelected(true);
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes at once and before onSelect runs, whatever the settings;
                    // XPopup calls onSelect first and then closes the popup shortly after, and
                    // only when autoDismiss is on.
                    dismiss();
                    if (selectListener != null) selectListener.onSelect(position, data[position]);
                }
            });
            list.addView(row);
        }
        getPopupContentView().addView(list);
    }
}
