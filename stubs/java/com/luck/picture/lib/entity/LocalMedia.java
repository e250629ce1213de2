/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry in its support-library form): only the members this app calls. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One chosen file: its path on this device. */
public class LocalMedia implements Serializable {
    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
