/*
 * Holds a touchkey and touchid pair as Serializable text; both getters return the stored value
 * unchanged, null included.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;

public class TouchIdListBean implements Serializable {
    private String touchkey;

    private String touchid;

    public String getTouchkey() {
        return touchkey;
    }

    public void setTouchkey(String touchkey) {
        this.touchkey = touchkey;
    }

    public String getTouchid() {
        return touchid;
    }

    public void setTouchid(String touchid) {
        this.touchid = touchid;
    }
}
