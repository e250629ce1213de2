/*
 * Opens a page in an X5 web view inside the app. openWeb puts the address into the "url" extra,
 * initData reads it back, and initView configures the view before loading it. Links clicked in the
 * page load in the same view, so they build up the view's history, which onBackPressed walks back
 * through before it leaves the activity. The presenter's two callbacks only show a toast with
 * their result.
 */
package com.dw.chopstickshealth.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.response.H5Response;
import com.dw.chopstickshealth.iview.WebContract;
import com.dw.chopstickshealth.presenter.WebPresenter;
import com.dw.chopstickshealth.widget.X5WebView;
import com.loper7.base.widget.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows a web page (agreements, help, health records, sign pages, dynamics) in the app's X5 web
 * view. The title bar takes the page's title; back goes back in the page's history first.
 */
public class WebActivity extends BaseMvpActivity<WebContract, WebPresenter> implements WebContract {

    TitleBar titleBar;
    X5WebView webView;

    private String url;

    public static void openWeb(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * A dynamics page of an organisation: its org and site go to the page as the query
     * parameters org_id and siteid.
     */
    public static void openHealthDynamicsWeb(Context context, String url, String orgId, String siteId) {
        // An empty or null url is passed on unchanged, so WebActivity shows its message instead of
        // loading a page.
        String pageUrl = url;
        if (!TextUtils.isEmpty(url)) {
            // The two parameters are appended after any query the url already has, and a null id
            // becomes an empty value. For example, a url with query a=1, orgId 5 and a null siteId
            // ends with a=1&org_id=5&siteid=
            pageUrl = Uri.parse(url).buildUpon()
                    .appendQueryParameter("org_id", orgId == null ? "" : orgId)
                    .appendQueryParameter("siteid", siteId == null ? "" : siteId)
                    .build().toString();
        }
        openWeb(context, pageUrl);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps every navigation inside this view
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each title the page reports replaces the title bar text, so the title follows
                // navigation inside the view.
                titleBar.setNameText(title);
            }
        });
        // The clients are already set, but nothing is loaded for an empty address; the user only
        // sees the message.
        if (TextUtils.isEmpty(url)) {
            showMessage("页面地址有误");
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the pages visited inside the view, and closes the activity only
        // from the first page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public WebPresenter initPresenter() {
        return new WebPresenter();
    }

    @Override
    public void loadProductGeneOrderInforSuccess(H5Response h5Response) {
        showMessage("订单已生成：" + h5Response.getOrder_number());
    }

    @Override
    public void saveQuestionnaireResultsSuccess() {
        showMessage("提交成功");
    }
}
