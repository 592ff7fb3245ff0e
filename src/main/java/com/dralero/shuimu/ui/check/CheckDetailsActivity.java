/*
 * Shows a check report as a web page and lets page scripts call back into the activity. initData
 * loads the report address, filled with the saved token and the record id, then exposes a JS
 * object to the page under the name "shuimu". A back press steps back through the page history
 * before it leaves the screen. From the page, scripts can close the screen, request a share that
 * shows a QR-code dialog, or jump to the check history.
 */
package com.dralero.shuimu.ui.check;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.ShareCheckBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.my.checkhistory.CheckHistoryActivity;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.WebViewUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;

import java.util.HashMap;

public class CheckDetailsActivity extends BaseActivity {

    public static void start(String record_id) {
        ARouter.getInstance().build(ARouterPath.getCheckDetailsActivity()).withString("record_id", record_id).navigation();
    }

    @BindView(R.id.webView)
    WebView webView;
    String record_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_details;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setLightStatusBar(this, false);
        WebViewUtils.init(webView);
        String url = "http://report.example/share/index.html#/reportdetail?token=%s&record_id=%s";
        // String.format fills the two %s slots in order, token first and record id second; a null
        // value is written as the text "null".
        webView.loadUrl(String.format(url, SpUtils.getToken(), record_id));
        webView.addJavascriptInterface(new JS(), "shuimu");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//回退键
            // Returning true consumes the key, so the screen stays open while the page still has
            // history; otherwise the default handling runs.
            if (webView.canGoBack()) {
                webView.goBack();//网页回退
                return true;//消耗掉
            }
        }
        return super.onKeyDown(keyCode, event);//不处理。
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 网页js调用java方法
     */
    public class JS {

        @JavascriptInterface
        public void onFinish() {
            finish();
        }

        @JavascriptInterface
        public void onPay(String goodsId, String type) {

        }

        /**
         * Shows the loading dialog and posts the record id to the share endpoint; the callback's
         * onFinish hides the dialog again.
         */
        @JavascriptInterface
        public void onShare() {
            showLoadingDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("record_id", record_id);
            ApiUtils.shareCheck(params, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String body, String data) {
                    // A null or empty data payload skips the dialog, leaving only the loading
                    // dialog to be dismissed.
                    if (!TextUtils.isEmpty(data)) {
                        ShareCheckBean bean = AppUtil.parse(data, ShareCheckBean.class);
                        // The dialog shows the parsed qr_code, and its two buttons only show
                        // toasts.
                        CheckShareDialog.show(mContext, bean.getQr_code(), new CheckShareDialog.OnDialogClickListener() {
                            @Override
                            public void wx() {
                                toast("分享到微信");
                            }

                            @Override
                            public void pyq() {
                                toast("分享到朋友圈");
                            }
                        });
                    }
                }

                @Override
                public void onFinish() {
                    hideLoadingDialog();
                }
            });
        }

        @JavascriptInterface
        public void onVideo(String videoId) {

        }

        @JavascriptInterface
        public void toHistory() {
            // History opens first and this screen then finishes, so going back from history does
            // not return to the report.
            CheckHistoryActivity.start();
            finish();
        }
    }
}
