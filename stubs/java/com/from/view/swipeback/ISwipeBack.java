/* Stand-in for the SwipeBack library's ISwipeBack (com.from.view.swipeback, not served by any registry): only the members this app calls. */
package com.from.view.swipeback;

/** Implemented by an activity that says whether swipe-to-go-back is on for it. */
public interface ISwipeBack {
    boolean isEnableGesture();
}
