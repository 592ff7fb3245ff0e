/*
 * Shows a single notification. start passes the id as the "id" route extra, and initData injects
 * it and then calls request. request fetches the detail, shows its publish time, replaces the
 * title with the notification's title, and hands the details text to initWebView. initWebView
 * loads the text as a URL when it starts with "http", and otherwise as HTML markup.
 */
package com.dralero.shuimu.ui.my;

import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.NotifyDetailBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.WebViewUtils;
import com.dralero.shuimu.widget.LollipopFixedWebView;

import java.util.HashMap;

public class MyNotifyDetailActivity extends BaseActivity {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    NotifyDetailBean notifyDetailBean = new NotifyDetailBean();

    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getMyNotifyDetailActivity()).withString("id", id).navigation();
    }

    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_notify_detail;
    }

    @Override
    protected void initData() {
        // Must run before request, which reads id.
        ARouter.getInstance().inject(this);
        setBackVisible();
        setTitle("消息");
        request();
    }

    @Override
    protected void setListener() {

    }

    private void request() {
        HashMap<String, String> p = new HashMap<>();
        // Java turns a null id into the text "null" here.
        p.put("id", id + "");
        ApiUtils.myNotifyDetail(p, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String extras) {
                notifyDetailBean = JsonUtils.parseByGson(body, NotifyDetailBean.class);
                NotifyDetailBean.DataBean data = notifyDetailBean.getData();
                String addtime = data.getAddtime();
                time.setText("发布时间：" + addtime);
                String title = data.getTitle();
                // Replaces the "消息" title set in initData.
                setTitle(title);
                String details = data.getDetails();
                initWebView(details);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 网页加载
     */
    private void initWebView(String url) {
        WebViewUtils.init(webView);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        // When details is null, the web view is set up but nothing is loaded.
        if (url == null) {
            return;
        }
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
