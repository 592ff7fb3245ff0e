/*
 * Screen with a title bar and a WebView that shows either a remote page or content passed to
 * WebViewUtils.setH5Data. Both start methods put "titleS" and "urlS" extras, one through an
 * ARouter route and one through an explicit Intent. In either case initData injects the extras
 * into the fields, sets the title and hands the URL to initWebView. A value starting with "http"
 * is loaded directly, and anything else, null included, goes to setH5Data, whose exceptions are
 * printed and swallowed.
 */
package com.dralero.shuimu.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.utils.WebViewUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;

public class WebViewActivity extends BaseActivity {

    String urlS;
    String titleS;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * These extra keys must match the keys the ARouter injector reads.
     */
    public static void start(String titleS, String urlS) {
        ARouter.getInstance()
                .build(ARouterPath.getWebViewActivity())
                .withString("titleS", titleS)
                .withString("urlS", urlS)
                .navigation();
    }

    /**
     * Same extra keys through a plain Intent, so injection in initData fills the fields either
     * way.
     */
    public static void start(Context mActivity, String title, String url) {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("titleS", title);
        intent.putExtra("urlS", url);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        StatusBarUtil.setLightStatusBar(this, true);
        getIntent();
        // The WebView is made visible only for a non-null URL; otherwise the layout's initial
        // visibility stays.
        if (urlS != null) {
            webView.setVisibility(View.VISIBLE);
        }
        initTitle(titleS);
        initWebView(urlS);
    }

    private void initTitle(String tl) {
        setBackVisible();
        // A null title shows as empty text.
        title.setText(tl == null ? "" : tl);
    }

    @Override
    protected void setListener() {

    }

    /**
     * webView加载
     *
     * @param url
     */
    private void initWebView(String url) {
        WebViewUtils.init(webView);
        // A plain WebViewClient makes link navigation load inside this WebView rather than in an
        // external app.
        webView.setWebViewClient(new WebViewClient());
        if (url==null){
            try {
                WebViewUtils.setH5Data(webView, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // startsWith("http") also matches https addresses; any other string is treated as content
        // for setH5Data.
        if (url.startsWith("http")) {
            webView.loadUrl(url);
        } else {
            try {
                WebViewUtils.setH5Data(webView, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
