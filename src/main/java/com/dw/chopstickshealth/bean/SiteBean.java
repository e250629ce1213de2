/*
 * Holds a site id, a site name and a Personal_information_pid, with getters that return an empty
 * string instead of null.
 */
package com.dw.chopstickshealth.bean;

public class SiteBean {
    private String siteid;
    private String sitename;
    private String Personal_information_pid;

    public String getSiteid() {
        String str = siteid;
        return str == null ? "" : str;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getSitename() {
        String str = sitename;
        return str == null ? "" : str;
    }

    public void setSitename(String sitename) {
        this.sitename = sitename;
    }

    public String getPersonal_information_pid() {
        String str = Personal_information_pid;
        return str == null ? "" : str;
    }

    /**
     * The capitalised field and the lower-case parameter differ only in case, so this bare
     * assignment writes the field.
     */
    public void setPersonal_information_pid(String personal_information_pid) {
        Personal_information_pid = personal_information_pid;
    }
}
