/* Stand-in for the WeChat OpenSDK (the served 6.6.4 AAR holds classes the JVM verifier rejects, so it cannot load under Robolectric): only the members this app calls. */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
