/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry in its support-library form): only the members this app calls. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int SINGLE = 1;
    /** Intent extra holding the chosen List<LocalMedia> (an ArrayList) in the activity result. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
