/* Stand-in for the Umeng share SDK (not served by any registry): only the members this app calls. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("qq"),
    QZONE("qzone"),
    WEIXIN("wxsession"),
    WEIXIN_CIRCLE("wxtimeline");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
