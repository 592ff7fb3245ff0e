/*
 * Shows a web page beneath a title bar using the activity_web_view_center layout, reachable
 * through its own ARouter route or a direct Intent carrying "titleS" and "urlS". initData lets
 * ARouter fill both fields, sets the title text and back button, then sets up the WebView. An
 * address beginning with "http" is loaded as is; any other value, null included, is passed to
 * WebViewUtils.setH5Data, whose exceptions are printed and otherwise ignored.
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

public class WebViewActivityTitleCenter extends BaseActivity {

    /**
     * These keys must equal those read by the generated injector, otherwise titleS and urlS remain
     * null.
     */
    public static void start(String titleS, String urlS) {
        ARouter.getInstance()
                .build(ARouterPath.getWebViewActivityTitleCenter())
                .withString("titleS", titleS)
                .withString("urlS", urlS)
                .navigation();
    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivityTitleCenter.class);
        intent.putExtra("titleS", title);
        intent.putExtra("urlS", url);
        context.startActivity(intent);
    }

    String titleS;
    String urlS;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_center;
    }

    @Override
    protected void initData() {
        // fills titleS and urlS from the intent extras
        ARouter.getInstance().inject(this);
        StatusBarUtil.setLightStatusBar(this, true);
        getIntent();
        if (urlS != null) {
            // Only a present url extra makes the WebView visible; with none, the layout's
            // visibility stays.
            webView.setVisibility(View.VISIBLE);
        }
        initTitle(titleS);
        initWebView(urlS);
    }

    @Override
    protected void setListener() {

    }

    private void initTitle(String titleText) {
        setBackVisible();
        // A null title becomes an empty string.
        title.setText(titleText == null ? "" : titleText);
    }

    private void initWebView(String url) {
        WebViewUtils.init(webView);
        // Setting a default WebViewClient keeps link navigation within this WebView.
        webView.setWebViewClient(new WebViewClient());
        if (url == null) {
            try {
                WebViewUtils.setH5Data(webView, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The case-sensitive check also accepts "https" addresses; "file.html" would go to
            // setH5Data.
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
