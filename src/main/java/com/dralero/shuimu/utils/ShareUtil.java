/*
 * Wraps the Umeng ShareAction API to share a web link, plain text, text with an image, or a video.
 * shareUrl, shareUrl2 and shareVideo first check that the QQ, WEIXIN or SINA client is installed.
 * If that client is missing they show a toast and return; any other platform goes straight on. The
 * web, URL and video paths also set a share config asking for auth when user info is fetched. That
 * config goes on the API obtained from UMengUtil.context.
 */
package com.dralero.shuimu.utils;

import android.app.Activity;
import android.text.Spanned;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {

    /**
     * 分享网页
     */
    public static void showShareWebDialog(Activity mActivity, UMShareListener umShareListener, UMWeb web, SHARE_MEDIA... share_medias) {
        //授权登录
        UMShareConfig config = new UMShareConfig();
        // The config is set on the API got through UMengUtil.context rather than mActivity, before
        // the ShareAction is built.
        config.isNeedAuthOnGetUserInfo(true);
        // open() shows a share panel limited to share_medias and lets the user pick. The other
        // methods call share(), which goes straight to the one platform set.
        UMShareAPI.get(UMengUtil.context).setShareConfig(config);

        //分享
        new ShareAction(mActivity)
                .withMedia(web)//分享网页
                .setDisplayList(share_medias)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * 文字分享
     */
    public static void shareText(Activity mActivity, String text, UMShareListener umShareListener, SHARE_MEDIA media) {
        //分享文字
        new ShareAction(mActivity)
                .withText(text)
                .setCallback(umShareListener)
                .setPlatform(media)
                .share();
    }

    /**
     * 文字+照片
     */
    public static void shareTextWithIcon(Activity mActivity, String text, UMImage imgUrl, UMShareListener umShareListener, SHARE_MEDIA media) {
        //分享文字+照片
        new ShareAction(mActivity)
                .withText(text).
                withMedia(imgUrl)
                .setCallback(umShareListener)
                .setPlatform(media)
                .share();
    }

    /**
     * 分享带有小图片的链接，缩略图，描述，网址，分享标题
     */
    public static void shareUrl(Activity activity, String title, UMWeb web, UMShareListener umShareListener, SHARE_MEDIA media) {
        // Only QQ, WEIXIN and SINA are checked; other media skip straight to sharing, and a null
        // media throws NullPointerException here. A missing client shows a toast and returns
        // before the config is set or anything is shared.
        switch (media) {
            case QQ:
                //判断QQ是否安装
                boolean isQQInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ);
                if (!isQQInstall) {
                    Toast.makeText(activity, "请安装QQ！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case WEIXIN:
                boolean isWeixinInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
                if (!isWeixinInstall) {
                    Toast.makeText(activity, "请安装微信！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case SINA:
                boolean isWeiboInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA);
                if (!isWeiboInstall) {
                    Toast.makeText(activity, "请安装新浪微博！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(UMengUtil.context).setShareConfig(config);
        // The title and the fixed description are written into the caller's web object, so they
        // stay on it after the call.
        web.setTitle(title);
        web.setDescription("卜卜健康分享");
        //分享Url
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();

    }

    /**
     * 分享带有小图片的链接，缩略图，描述，网址，分享标题
     */
    public static void shareUrl2(Activity activity, String title, Spanned description, UMWeb web, UMShareListener umShareListener, SHARE_MEDIA media) {
        // Same install check and flow as shareUrl; only the description comes from the caller.
        switch (media) {
            case QQ:
                //判断QQ是否安装
                boolean isQQInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ);
                if (!isQQInstall) {
                    Toast.makeText(activity, "请安装QQ！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case WEIXIN:
                boolean isWeixinInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
                if (!isWeixinInstall) {
                    Toast.makeText(activity, "请安装微信！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case SINA:
                boolean isWeiboInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA);
                if (!isWeiboInstall) {
                    Toast.makeText(activity, "请安装新浪微博！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(UMengUtil.context).setShareConfig(config);
        web.setTitle(title);
        // String.valueOf gives the Spanned's plain text without its styling; a null description
        // becomes the text "null".
        web.setDescription(String.valueOf(description));
        //分享Url
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();

    }

    /**
     * 分享短视频
     */
    public static void shareVideo(Activity activity, UMShareListener umShareListener, String url, String title, SHARE_MEDIA media) {
        // Same install check as shareUrl; the UMVideo and the config are made only after it
        // passes.
        switch (media) {
            case QQ:
                //判断QQ是否安装
                boolean isQQInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ);
                if (!isQQInstall) {
                    Toast.makeText(activity, "请安装QQ！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case WEIXIN:
                boolean isWeixinInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
                if (!isWeixinInstall) {
                    Toast.makeText(activity, "请安装微信！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case SINA:
                boolean isWeiboInstall = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA);
                if (!isWeiboInstall) {
                    Toast.makeText(activity, "请安装新浪微博！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }

        // Only the title is set on the video; it carries no thumbnail or description.
        UMVideo web = new UMVideo(url);
        web.setTitle(title);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(UMengUtil.context).setShareConfig(config);

        // share() sends directly to media, with no chooser.
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();

    }
}
