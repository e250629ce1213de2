package com.dw.chopstickshealth.widget.share;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the cells of a grid evenly: the given gap lies between the columns and between the rows,
 * and every column gets the same width, with no gap on the outer edges.
 */
public class EvenItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    /**
     * @param space     the gap in pixels
     * @param spanCount the number of columns of the grid it decorates
     */
    public EvenItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Each column gives up the same total width: column * space / spanCount on its left and
        // the rest of one gap on its right.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
