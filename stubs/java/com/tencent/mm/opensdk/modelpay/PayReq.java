/* Stand-in for the WeChat OpenSDK (the served 6.6.4 AAR holds classes the JVM verifier rejects, so it cannot load under Robolectric): only the members this app calls. */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
