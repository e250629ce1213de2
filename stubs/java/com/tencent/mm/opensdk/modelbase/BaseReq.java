/* Stand-in for the WeChat OpenSDK (the served 6.6.4 AAR holds classes the JVM verifier rejects, so it cannot load under Robolectric): only the members this app calls. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
