/*
 * Shows a bottom popup of share targets for one ShareBean item and passes share outcomes to a
 * listener the caller supplies. init builds everything at once: a ShareUtils prepared with the
 * item's link, icon, title and content, and the inflated popup whose buttons are wired to onClick.
 * Tapping a platform icon records a numeric type and asks ShareUtils to share to that platform.
 * The UMeng callback later reports success with that type and the item, or reports a failure. show
 * dims the host activity to half alpha, and the dismiss listener restores full alpha however the
 * popup closes.
 */
package com.dw.chopstickshealth.widget.share;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.ShareBean;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareSelector implements View.OnClickListener {

    private ImageView iv_qq, iv_qzone, iv_wx, iv_wxzone;
    private TextView tv_calcel;
    private Context mContext;
    /**
     * Each ShareSelector owns its own window. show() and hide() act on this instance's window.
     */
    private PopupWindow window;
    private ShareUtils shareUtils;
    /**
     * Platform code passed to onResult: 1 is WeChat Moments, 2 is WeChat, 3 is Qzone and 4 is QQ.
     * It stays 0 until an icon is tapped.
     */
    private int type = 0;
    private String url = "http://www.share-site.example";
    private Activity activity;
    private OnHandlerListener onHandlerListener;

    public interface OnHandlerListener {
        public void onResult(SHARE_MEDIA platform, int type, ShareBean.ItemBean share);

        public void onError(SHARE_MEDIA platform, Throwable t);
    }

    public static ShareSelector init(Activity mContext, ShareBean.ItemBean share, OnHandlerListener onHandlerListener, String url) {
        return new ShareSelector(mContext, share, onHandlerListener, url);
    }

    private ShareSelector(final Activity mContext, final ShareBean.ItemBean share, OnHandlerListener onHandlerListener, String url) {
        this.mContext = mContext;
        activity = (Activity) this.mContext;
        this.onHandlerListener = onHandlerListener;
        this.url = url;
        // The item's own link wins; when getUrl() is null or empty the url argument is shared
        // instead, so an item with an empty link shares the passed url.
        shareUtils = ShareUtils.newInstance(mContext, !TextUtils.isEmpty(share.getUrl()) ? share.getUrl() : url, share.getIcon(), share.getTitle(), share.getContent(), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.i("开始分享");
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Logger.i("分享成功");
                // Passes the type last set in onClick together with the item captured by the
                // constructor.
                ShareSelector.this.onHandlerListener.onResult(platform, type, share);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ShareSelector.this.onHandlerListener.onError(platform, t);
                Logger.e("分享失败：" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Logger.i("取消分享");
            }
        });
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_share, null);
        // The popup is full width, content height, and focusable so it receives key events such as
        // back.
        window = new PopupWindow(inflate, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        window.setTouchable(true);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // An empty background drawable together with outside-touchable lets touches outside the
        // popup dismiss it, which also triggers the alpha restore.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setAnimationStyle(R.style.popwindow_anim_bottom_style);
        iv_qq = (ImageView) inflate.findViewById(R.id.extendShare_iv_qq);
        iv_qzone = (ImageView) inflate.findViewById(R.id.extendShare_iv_qzone);
        iv_wx = (ImageView) inflate.findViewById(R.id.extendShare_iv_wechat);
        iv_wxzone = (ImageView) inflate.findViewById(R.id.extendShare_iv_pengyouquan);
        tv_calcel = (TextView) inflate.findViewById(R.id.extendShare_cancel);
        iv_qq.setOnClickListener(this);
        iv_qzone.setOnClickListener(this);
        iv_wx.setOnClickListener(this);
        tv_calcel.setOnClickListener(this);
        iv_wxzone.setOnClickListener(this);
        // Restoring alpha on dismiss covers every way the popup closes (the cancel button, an
        // outside tap or back), not just hide().
        window.setOnDismissListener(new poponDismissListener());
        window.update();
    }

    //添加弹出窗口关闭事件，主要是实现关闭时改变背景的透明度
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    @Override
    public void onClick(View view) {
        // A platform tap leaves the popup open; only the cancel text closes it from here.
        switch (view.getId()) {
            case R.id.extendShare_iv_qq:
                shareUtils.share(SHARE_MEDIA.QQ);
                type = 4;
                break;
            case R.id.extendShare_iv_qzone:
                shareUtils.share(SHARE_MEDIA.QZONE);
                type = 3;
                break;
            case R.id.extendShare_iv_wechat:
                shareUtils.share(SHARE_MEDIA.WEIXIN);
                type = 2;
                break;
            case R.id.extendShare_iv_pengyouquan:
                type = 1;
                shareUtils.share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.extendShare_cancel:
                this.hide();
                break;
        }
    }


    /**
     * Does nothing for a null anchor or while the popup is already showing, so the screen is
     * dimmed once per opening.
     */
    public void show(View view) {
        if (view != null) {
            if (window != null && !window.isShowing()) {
                // Anchored to the bottom of the anchor view's window with no offset.
                window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.5f);
            }
        }
    }

    public void hide() {
        if (window != null) {
            window.dismiss();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not the popup's: 0.5 dims the screen
        // behind the popup and 1 restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

}
