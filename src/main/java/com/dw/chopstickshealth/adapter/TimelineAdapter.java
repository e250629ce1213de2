/*
 * Gives each row a type by its position (first, last or any other), and showLine uses that type to
 * show only the halves of a row's connector line that reach a neighbouring row. The drawn line
 * therefore runs from the first row to the last, with nothing above the first or below the last.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.View;

import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * A timeline list (item_healthmanage_report rows): each row's line joins it to its neighbours.
 */
public abstract class TimelineAdapter<T> extends EasyRecyclerAdapter<T> {

    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_BOTTOM = 2;

    public TimelineAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // Position 0 is tested first, so a one-row list gives TYPE_TOP, not TYPE_BOTTOM; three
        // rows give the types 0, 1 and 2.
        if (position == 0)
            return TYPE_TOP;
        else if (position == getAllData().size() - 1)
            return TYPE_BOTTOM;
        else
            return TYPE_NORMAL;
    }

    /** Shows the halves of the row's line that reach a neighbour. */
    protected void showLine(int position, View lineTop, View lineBottom) {
        switch (getViewType(position)) {
            case TYPE_TOP:
                // A lone first row has no row below it, so its bottom half is hidden too.
                lineBottom.setVisibility(getCount() > 1 ? View.VISIBLE : View.INVISIBLE);
                lineTop.setVisibility(View.INVISIBLE);
                break;
            case TYPE_NORMAL:
                lineTop.setVisibility(View.VISIBLE);
                lineBottom.setVisibility(View.VISIBLE);
                break;
            case TYPE_BOTTOM:
                lineTop.setVisibility(View.VISIBLE);
                lineBottom.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
