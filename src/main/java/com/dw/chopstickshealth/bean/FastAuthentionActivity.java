/*
 * Holds one personal_id string; its getter returns null until setPersonal_id runs.
 */
package com.dw.chopstickshealth.bean;

public class FastAuthentionActivity {
    private String personal_id;

    public String getPersonal_id() {
        return personal_id;
    }

    public void setPersonal_id(String personal_id) {
        this.personal_id = personal_id;
    }
}
