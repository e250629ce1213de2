/*
 * A Serializable holder for a service-pack check: a personal id, an org id, a JSON string and an
 * empi. It does not extend BaseRequestBean, so it carries no token, device id or user phone.
 */
package com.dw.chopstickshealth.bean.request;

import java.io.Serializable;

public class ServicePackageVerification implements Serializable{
    private String personal_id;
    private String org_bid;
    private String service_pack_json;
    private String empi;
    /**
     * Reads as "-1" when unset, not "" like the other getters in these beans.
     */
    public String getPersonal_id() {
        return personal_id==null?"-1":personal_id;
    }

    public void setPersonal_id(String personal_id) {
        this.personal_id = personal_id;
    }

    public String getOrg_bid() {
        return org_bid;
    }

    public void setOrg_bid(String org_bid) {
        this.org_bid = org_bid;
    }

    /**
     * Holds the JSON as raw text; nothing here parses or checks it.
     */
    public String getService_pack_json() {
        return service_pack_json;
    }

    public void setService_pack_json(String service_pack_json) {
        this.service_pack_json = service_pack_json;
    }

    public String getEmpi() {
        return empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

}
