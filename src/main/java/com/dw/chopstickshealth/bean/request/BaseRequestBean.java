package com.dw.chopstickshealth.bean.request;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.utils.DeviceIdUtils;

/**
 * @description:基类Bean
 */
public class BaseRequestBean {
    private String app_access_key = "YOUR_APP_ACCESS_KEY";
    /**
     * These initializers run each time any subclass is constructed. They copy the token, empi and
     * phone the user has at that moment, so later changes to the user do not reach an existing
     * request; logged out (no user) the request goes without them.
     */
    private String token = App.getInstance().getUser_2() == null ? null : App.getInstance().getUser_2().getToken();
    private String empi = App.getInstance().getUser_2() == null ? null : App.getInstance().getUser_2().getEmpi();
    private String apptype = "1";
    private String siteid;
    private String deviceid = DeviceIdUtils.getUniquePsuedoID();
    private String user_phone = App.getInstance().getUser_2() == null ? null : App.getInstance().getUser_2().getPhone();

    public String getSiteid() {
        return siteid == null ?"":siteid;
    }

    public void setSiteid(String narea_id) {
        this.siteid = narea_id;
    }

}
