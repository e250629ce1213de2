/*
 * Carries the result of an app-version query: an int code, an error message, and a DataBean
 * holding the download link, version number and name, release notes, site id and update flag.
 * Every string getter returns "" for null. getData alone can return null, so callers must check it
 * before reading any version field.
 */
package com.dw.chopstickshealth.bean;

public class AppVersionBean {
    private int code;
    private String errormessage;
    private DataBean data;

    public int getCode() {
        // An unset code reads 0.
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrormessage() {
        return errormessage == null ? "" : errormessage;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    public DataBean getData() {
        // Unlike the string getters, this one has no fallback, so a missing data object yields
        // null.
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String download_url;
        private String version_number;
        private String version_name;
        private String release_notes;
        private String siteid;
        private String is_update;

        public String getDownload_url() {
            return download_url == null ? "" : download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getVersion_number() {
            return version_number == null ? "" : version_number;
        }

        public void setVersion_number(String version_number) {
            this.version_number = version_number;
        }

        public String getVersion_name() {
            return version_name == null ? "" : version_name;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public String getRelease_notes() {
            return release_notes == null ? "" : release_notes;
        }

        public void setRelease_notes(String release_notes) {
            this.release_notes = release_notes;
        }

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }

        public String getIs_update() {
            // The flag is kept as a string, so callers compare text rather than a boolean; when
            // unset it reads "".
            return is_update == null ? "" : is_update;
        }

        public void setIs_update(String is_update) {
            this.is_update = is_update;
        }
    }
}
