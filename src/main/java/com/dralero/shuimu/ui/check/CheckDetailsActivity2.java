/*
 * Shows a check report in an X5WebView and answers requests from page scripts exposed under the
 * name "shuimu". The report address is built from the saved token and the record id, and back
 * presses walk the page history first. Script callbacks can close the screen, open a goods or
 * course page, share, or go to history; most of them finish the report screen after navigating.
 * Sharing asks the server for share data for the record, then offers two Umeng targets that send a
 * web link with the app logo as thumbnail, and all results go to the shared listener field.
 */
package com.dralero.shuimu.ui.check;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.ShareCheckBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.course.CourseDetailsActivity;
import com.dralero.shuimu.ui.my.checkhistory.CheckHistoryActivity;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity2;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.ShareUtil;
import com.dralero.shuimu.utils.UMengUtil;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;

import java.util.HashMap;

public class CheckDetailsActivity2 extends BaseActivity {

    public static void start(String record_id) {
        ARouter.getInstance().build(ARouterPath.getCheckDetailsActivity2()).withString("record_id", record_id).navigation();
    }

    @BindView(R.id.webView)
    X5WebView webView;
    String record_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_details2;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setLightStatusBar(this, false);
        String url = "http://report.example/share/index.html#/reportdetail?token=%s&record_id=%s";
        // Format order is token then record id; a null in either place becomes the text "null".
        webView.loadUrl(String.format(url, SpUtils.getToken(), record_id));
        webView.addJavascriptInterface(new JS(), "shuimu");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//回退键
            // When the page can go back, the key is consumed and the activity stays; otherwise the
            // default back handling applies.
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

        /**
         * Closes the report screen when the page asks.
         */
        @JavascriptInterface
        public void onFinish() {
            finish();
        }

        @JavascriptInterface
        public void onPay(String goodsId, int type) {//// 0视频商品   1实物商品
            // A type of 0 opens GoodsDetailActivity; any other value, such as 1, opens
            // GoodsDetailActivity2, and the report screen then finishes in both cases.
            if (type == 0) {
                GoodsDetailActivity.start(goodsId);
            } else {
                GoodsDetailActivity2.start(goodsId);
            }
            finish();
        }

        @JavascriptInterface
        public void onShare() {
            showLoadingDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("record_id", record_id);
            // The loading dialog shown above is hidden in this callback's onFinish.
            ApiUtils.shareCheck(params, new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String body, String data) {
                    // A null or empty data payload skips parsing and the share dialog.
                    if (!TextUtils.isEmpty(data)) {
                        ShareCheckBean bean = AppUtil.parse(data, ShareCheckBean.class);

                        // The thumbnail is the app logo mipmap, built with the context held by
                        // UMengUtil.
                        UMImage image = new UMImage(UMengUtil.context, R.mipmap.logo);
                        // The shared link is qr_code, while the dialog below displays share_code;
                        // these are separate fields of the bean.
                        UMWeb web = new UMWeb(bean.getQr_code());
                        web.setThumb(image);
                        // The report number is put after the fixed prefix, so number "A01" gives a
                        // title ending in "A01".
                        String title = String.format("报告编号:%s", bean.getNumber());
                        // The description holds no tags, so Html.fromHtml returns the same text as
                        // a Spanned.
                        Spanned desc = Html.fromHtml("本报告经上海中医药大学中医专家团队审核");
                        // title, desc and web are effectively final locals, which lets the
                        // anonymous listener capture them.
                        CheckShareDialog.show(mContext, bean.getShare_code(), new CheckShareDialog.OnDialogClickListener() {
                            @Override
                            public void wx() {
                                // Both buttons send the same title, description and link; only the
                                // SHARE_MEDIA target differs, WEIXIN here and WEIXIN_CIRCLE below.
                                ShareUtil.shareUrl2(CheckDetailsActivity2.this, title, desc, web, listener, SHARE_MEDIA.WEIXIN);
                            }

                            @Override
                            public void pyq() {
                                ShareUtil.shareUrl2(CheckDetailsActivity2.this, title, desc, web, listener, SHARE_MEDIA.WEIXIN_CIRCLE);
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
            // videoId must parse as a decimal int; otherwise Integer.parseInt throws
            // NumberFormatException before any navigation or finish.
            CourseDetailsActivity.start(Integer.parseInt(videoId));
            finish();
        }

        @JavascriptInterface
        public void toHistory() {
            // Opens history, then finishes so back does not return to this report.
            CheckHistoryActivity.start();
            finish();
        }
    }

    /**
     * A single listener instance is handed to every share call; field initialization runs at
     * construction, so it exists before any script callback.
     */
    private UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
}
