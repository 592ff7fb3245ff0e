/*
 * Shares a Bitmap or a link card through Umeng's ShareAction. A WeChat SDK install check runs
 * first, only when the target is WEIXIN. All three methods cast context to Activity, so callers
 * must pass an Activity. Each attaches a listener that toasts on error or cancel and ignores start
 * and result.
 */
package com.dralero.shuimu.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dralero.shuimu.R;

public class ShareUtils {

    public static void shareWeChatImage(final Context context, final Bitmap bitmap, SHARE_MEDIA share) {
        // Only WEIXIN gets an install check; every other platform goes straight to sharing.
        if (share == SHARE_MEDIA.WEIXIN) {
            // The IWXAPI is used only to ask whether the WeChat client is installed; the share
            // itself goes through ShareAction.
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            if (!api.isWXAppInstalled()) {
                ToastUtils.showToast("微信未安装请安装微信后分享");
                return;
            }
        }
        UMImage umImage = new UMImage(context, bitmap);
        // The cast throws ClassCastException unless context is an Activity. The fixed text is sent
        // along with the image.
        new ShareAction((Activity) context).withText("哈哈")
                .setPlatform(share)
                .withMedia(umImage)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // A null throwable gives no toast, so such an error passes without a
                        // message.
                        if (throwable != null) {
                            ToastUtils.showToast("分享失败");
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        // Cancel always toasts, while onStart and onResult do nothing, so a
                        // successful share shows no message.
                        ToastUtils.showToast("分享取消");
                    }
                })
                .share();
    }

    public static void shareInviteFriendLink(Context context, String title, String desc, String link, SHARE_MEDIA share) {
        if (share == SHARE_MEDIA.WEIXIN) {
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            if (!api.isWXAppInstalled()) {
                ToastUtils.showToast("微信未安装请安装微信后分享");
                return;
            }
        }
        // The thumbnail is always the app's icon_share_logo resource, not an image from the
        // caller.
        UMImage umImage = new UMImage(context, R.mipmap.icon_share_logo);
        UMWeb umWeb = new UMWeb(link);
        umWeb.setTitle(title);//标题
        umWeb.setThumb(umImage);  //缩略图
        umWeb.setDescription(desc);//描述
        new ShareAction((Activity) context).setPlatform(share)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (throwable != null) {
                            ToastUtils.showToast("分享失败");

                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showToast("分享取消");
                    }
                })
                .share();
    }

    public static void shareInviteFriendLink2(Context context, String title, String desc, String thumb, String link, SHARE_MEDIA share) {
        if (share == SHARE_MEDIA.WEIXIN) {
            // Same WEIXIN-only install check as in shareWeChatImage.
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            if (!api.isWXAppInstalled()) {
                ToastUtils.showToast("微信未安装请安装微信后分享");
                return;
            }
        }

        // thumb is passed to UMImage as a string, unlike the resource thumbnail in
        // shareInviteFriendLink.
        UMImage umImage = new UMImage(context, thumb);
        UMWeb umWeb = new UMWeb(link);
        umWeb.setTitle(title);//标题
        umWeb.setThumb(umImage);  //缩略图
        // Html.fromHtml turns desc into styled text, and + "" keeps only its plain text, so
        // "<b>Hi</b>" becomes "Hi".
        umWeb.setDescription(Html.fromHtml(desc) + "");//描述
        new ShareAction((Activity) context).setPlatform(share)
                .withMedia(umWeb)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (throwable != null) {
                            ToastUtils.showToast("分享失败");
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showToast("分享取消");
                    }
                })
                .share();
    }
}
