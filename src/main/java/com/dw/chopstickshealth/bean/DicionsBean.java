/*
 * Holds a list of CodingBean entries, each with a coding id and name, a level, a site id and a
 * chosen flag. getCoding returns the stored list as is, so it is null until set.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class DicionsBean {


    private List<CodingBean> coding;

    public List<CodingBean> getCoding() {
        return coding;
    }

    public void setCoding(List<CodingBean> coding) {
        this.coding = coding;
    }

    public static class CodingBean {

        private String coding_id;
        private String coding_name;
        /**
         * adlevel is an int and reads 0 when never set, which looks the same as a real level of 0.
         */
        private int adlevel;
        private String siteid;
        /**
         * isChose defaults to false and changes only through setChose. Under JavaBeans naming, the
         * accessors isChose and setChose describe a property called chose, while the field itself
         * is named isChose, so tools that read fields and tools that read properties see different
         * names.
         */
        private boolean isChose;

        public boolean isChose() {
            return isChose;
        }

        public void setChose(boolean chose) {
            isChose = chose;
        }

        public String getCoding_id() {
            return coding_id == null ? "" : coding_id;
        }

        public void setCoding_id(String coding_id) {
            this.coding_id = coding_id;
        }

        public String getCoding_name() {
            return coding_name == null ? "" : coding_name;
        }

        public void setCoding_name(String coding_name) {
            this.coding_name = coding_name;
        }

        public int getAdlevel() {
            return adlevel;
        }

        public void setAdlevel(int adlevel) {
            this.adlevel = adlevel;
        }

        public String getSiteid() {
            return siteid == null ? "" : siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }
    }
}
