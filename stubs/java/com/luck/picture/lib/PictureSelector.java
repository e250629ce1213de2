/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry in its support-library form): only the members this app calls. */
package com.luck.picture.lib;

import android.app.Activity;

/** Entry point: PictureSelector.create(activity).openGallery(type)...forResult(requestCode). */
public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }
}
