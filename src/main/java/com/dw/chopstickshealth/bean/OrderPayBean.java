/*
 * Two shapes of a pay reply. The outer class keeps paystr as a plain string, while WXPayInfo reads
 * the same key as a nested WxBean of signing fields. A reply must be parsed into the class whose
 * shape matches it, because Gson will not read a nested object into the outer string field.
 */
package com.dw.chopstickshealth.bean;

import com.google.gson.annotations.SerializedName;

public class OrderPayBean {
    private String paystr;

    public String getPaystr() {
        return paystr == null ? "" : paystr;
    }

    public void setPaystr(String paystr) {
        this.paystr = paystr;
    }

    /**
     * Its paystr getter returns the stored object, so it is null when the key was absent.
     */
    public static class WXPayInfo {
        private WxBean paystr;

        public WxBean getPaystr() {
            return paystr;
        }

        public void setPaystr(WxBean paystr) {
            this.paystr = paystr;
        }

        public static class WxBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * package is a Java keyword, so the field is named packageX and Gson's SerializedName
             * maps the JSON key package onto it.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * The timestamp is held as a string, so it passes through unchanged rather than being
             * parsed as a number.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid == null ? "" : appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid == null ? "" : partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid == null ? "" : prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getPackageX() {
                return packageX == null ? "" : packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getNoncestr() {
                return noncestr == null ? "" : noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp == null ? "" : timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign == null ? "" : sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
