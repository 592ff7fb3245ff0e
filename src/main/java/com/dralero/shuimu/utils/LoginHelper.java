/*
 * Signs a user in through a third-party platform with UMeng's share SDK. init binds a helper to an
 * activity, and startPlatformLogin asks UMShareAPI for the platform profile. On success the raw
 * field map goes to onComplete, then the matching WeChat, QQ or Sina fields go to that platform's
 * listener method. Errors and cancellations only show a toast and never reach the listener.
 */
package com.dralero.shuimu.utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Third-party sign-in through UMeng: fetches the platform profile and hands its fields to the
 * listener of that platform. Screens using it forward onActivityResult to UMShareAPI.
 */
public class LoginHelper {
    /**
     * Used both as the context for UMShareAPI and toasts and as the screen the login returns to.
     */
    private final Activity activity;

    private LoginHelper(Activity activity) {
        this.activity = activity;
    }

    public static LoginHelper init(Activity activity) {
        return new LoginHelper(activity);
    }

    public void startPlatformLogin(SHARE_MEDIA platform, final OnLoginSuccessListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Every platform's map reaches onComplete, including platforms the switch below
                // ignores.
                listener.onComplete(share_media, map);
                switch (share_media) {
                    case WEIXIN:
                        // The server knows a WeChat user by uid (the union id).
                        listener.onWXSuccess(map.get("name"), map.get("iconurl"), map.get("uid"), map.get("gender"));
                        break;
                    case QQ:
                        // QQ passes "openid" as its id, while WeChat and Sina pass "uid" in that
                        // place.
                        listener.onQQSuccess(map.get("openid"), map.get("name"), map.get("iconurl"), map.get("gender"));
                        break;
                    case SINA:
                        listener.onSinaSuccess(map.get("uid"), map.get("name"), map.get("iconurl"));
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Toast.makeText(activity, "登录失败：" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Toast.makeText(activity, "登录取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface OnLoginSuccessListener {
        void onQQSuccess(String openid, String nickname, String iconurl, String gender);

        /**
         * The id is the third argument here but the first for QQ and Sina.
         */
        void onWXSuccess(String nickname, String iconurl, String openid, String gender);

        void onSinaSuccess(String openid, String nickname, String iconurl);

        void onComplete(SHARE_MEDIA platform, Map<String, String> map);
    }
}
