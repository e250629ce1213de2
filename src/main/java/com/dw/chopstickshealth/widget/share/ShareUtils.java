/*
 * Wraps a UMeng share of one web page. The constructor builds the page card (link, title,
 * thumbnail and description) and a ShareAction bound to that card and to the listener, and share
 * sends it to a chosen platform.
 */
package com.dw.chopstickshealth.widget.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    /**
     * Overwritten by every newInstance call, so it holds the most recently built instance.
     */
    private static ShareUtils shareUtils;
    private UMWeb web;
    private Activity activity;
    private ShareAction shareAction;

    public ShareUtils(Activity activity, String url, String icon, String title, String content, UMShareListener umShareListener) {
        this.activity = activity;
        UMImage image = new UMImage(activity, icon);
        web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        shareAction = new ShareAction(activity).withMedia(web).setCallback(umShareListener);
    }

    public static ShareUtils newInstance(Activity activity, String url, String icon, String title, String content, UMShareListener umShareListener) {
        shareUtils = new ShareUtils(activity, url, icon, title, content, umShareListener);
        return shareUtils;
    }

    public void share(SHARE_MEDIA platform) {
        // Reuses the one prepared action; setPlatform replaces the previous target, so the same
        // card can be sent to several platforms in turn.
        shareAction.setPlatform(platform).share();
    }

}
