/* Stand-in for the WeChat OpenSDK (the served 6.6.4 AAR holds classes the JVM verifier rejects, so it cannot load under Robolectric): only the members this app calls. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * The WeChat app is not installed here: registering and sending a request answer false, as the
 * SDK does without WeChat, so no payment starts and no answer comes back.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                return false;
            }
        };
    }
}
