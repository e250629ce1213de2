/* Stand-in for the NIM avchatkit module (not served by any registry): only the members this app calls. */
package com.netease.nim.avchatkit.common.recyclerview.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given horizontal and vertical space between items; with includeEdge also around the
 * outer edge.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final int hSpacing;
    private final int vSpacing;
    private final boolean includeEdge;

    public SpacingDecoration(int hSpacing, int vSpacing, boolean includeEdge) {
        this.hSpacing = hSpacing;
        this.vSpacing = vSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (includeEdge) {
            outRect.left = hSpacing;
            outRect.right = hSpacing;
            outRect.top = position == 0 ? vSpacing : 0;
            outRect.bottom = vSpacing;
        } else {
            outRect.top = position > 0 ? vSpacing : 0;
        }
    }
}
