/*
 * Runs a one-tap sign-in screen: once SMS and phone-state permissions are granted it fills the
 * phone field with the device's line number, and a tap asks the server whether that number is
 * registered. A registered number leads to a login request signed with a SHA-512 hex digest; the
 * returned id, name, type and token are stored through SpUtils, and only then is the full profile
 * fetched and used to route onward. The WeChat path comes through LoginHelper's callback or the
 * UMeng auth API, checks the openid with the server, and then either logs in or opens registration
 * with the platform's nickname and avatar. Each network step starts only inside the previous
 * step's success callback, so the order of stored state follows the order of the requests.
 */
package com.dralero.shuimu.ui.login;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.base.BaseApplication;
import com.dralero.shuimu.bean.UserInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.my.setting.SettingActivity;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.LoginHelper;
import com.dralero.shuimu.utils.sp.SpUtils;

import io.reactivex.functions.Consumer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LoginHelper's listener so third-party sign-in results come back here; of its
 * callbacks, only the WeChat one continues the flow.
 */
public class QuickLoginActivity extends BaseActivity implements LoginHelper.OnLoginSuccessListener {
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone_quick)
    RoundTextView phoneQuick;
    @BindView(R.id.phone_other_login)
    TextView phoneOtherLogin;
    /**
     * Assigned in initData and used by the WeChat icon click, so it is null until initData has
     * run.
     */
    private LoginHelper helper;

    /**
     * Opens this screen through ARouter using the registered path, with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getQuickLoginActivity()).navigation();
    }

    private void initHelper() {
        helper = LoginHelper.init(this);
    }

    @Override
    protected void initData() {
        initHelper();
        // requestEach can deliver one event per permission, and the callback ignores which
        // permission the event is for and re-checks both: when both are granted the field is set
        // on each event, and when either is denied a toast is shown instead.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.READ_SMS,
                Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                RxPermissions rxPermissions = new RxPermissions(QuickLoginActivity.this);
                if (rxPermissions.isGranted(Manifest.permission.READ_SMS) && rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {
                    TelephonyManager tm = (TelephonyManager) QuickLoginActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
                    // The line number can be null or empty on some SIMs; the field then shows
                    // nothing, which the empty check in the click handler catches.
                    String line1Number = tm.getLine1Number();
                    Log.e("tag", "number1" + line1Number);
                    phone.setText(line1Number);
                } else {
                    toast("请开启权限!");
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_login;
    }


    /**
     * A single handler serves all three views bound by the generated binding class and chooses the
     * action by view id.
     */
    @OnClick({R.id.phone_quick, R.id.phone_other_login, R.id.img_wx_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_quick:
                // Empty trimmed text means no number was read, so the server is not queried and
                // the user is pointed to other login methods.
                if ("".equals(phone.getText().toString().trim())) {
                    toast("无法获取手机号，请使用其他方式登录");
                    return;
                }
                checkMobile(phone.getText().toString().trim());
                break;
            case R.id.phone_other_login:
                LoginActivity.start();
                break;
            case R.id.img_wx_logo:
                helper.startPlatformLogin(SHARE_MEDIA.WEIXIN, this);
                break;
        }
    }

    /**
     * Asks the server whether the number s is known; code 1 continues to signed login, any other
     * code opens RegisterActivity with s, and unparsable JSON shows a retry toast.
     */
    private void checkMobile(final String s) {
        ApiUtils.checkMobile(s, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                try {
                    JSONObject object = new JSONObject(body);
                    String message = object.optString("msg");
                    int code = object.optInt("code");
                    // optInt gives 0 when "code" is missing, so a body without a code takes the
                    // registration branch.
                    if (code == 1) {
                        String phoneStr = phone.getText().toString().trim();
                        // Seconds since the epoch as a string, e.g. 1234567890123 ms / 1000 gives
                        // "1234567890".
                        String timestamp = System.currentTimeMillis() / 1000 + "";
                        // signature: SHA-512 of phone + timestamp + shared secret
                        String signs = phoneStr + timestamp + "YOUR_LOGIN_SIGN_SECRET";
                        // The same timestamp string goes into both the digest and the request, so
                        // the two always match.
                        String encode = sha512(signs);
                        ApiUtils.phoneLogin(phone.getText().toString().trim()
                                , encode, timestamp, new AbsPostJsonStringCb() {
                                    @Override
                                    public void onSuccess(String body, String msg) {
                                        try {
                                            JSONObject object = new JSONObject(body);
                                            String message = object.optString("msg");
                                            // Unlike the lookup above, getInt throws when "code"
                                            // is missing, which lands in the catch and shows the
                                            // retry toast.
                                            int code = object.getInt("code");
                                            if (code == 1) {
                                                JSONObject data = object.getJSONObject("data");
                                                // getInt and getString throw on a missing id,
                                                // user_type or token, and any values saved before
                                                // that point stay saved.
                                                SpUtils.saveUserId(data.getInt("id") + "");
                                                SpUtils.saveUserName(data.optString("nickname") + "");
                                                SpUtils.saveUserType(data.getInt("user_type"));
                                                String token = data.getString("token");
                                                SpUtils.saveToken(token);
                                                // Runs only after the token has been stored, so the
                                                // profile request follows a completed login.
                                                getUserInfo();
                                            } else {
                                                toast(message);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            toast("登录失败，请重试");
                                        }
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                });
                    } else {
                        RegisterActivity.start(s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("登录失败，请重试");
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Parses the profile with Gson and, on code 1, copies every field into SpUtils, turning
     * numeric values into strings by appending ""; any other code leaves this screen open with
     * nothing stored.
     */
    private void getUserInfo() {
        ApiUtils.myUserInfo(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                UserInfoBean userInfoBean = JsonUtils.parseByGson(body, UserInfoBean.class);
                int code = userInfoBean.getCode();
                if (code == 1) {
                    UserInfoBean.DataBean data = userInfoBean.getData();
                    SpUtils.saveBirthday(data.getBirthday());
                    SpUtils.saveUserName(data.getNickname());
                    SpUtils.saveRealName(data.getReal_name());
                    SpUtils.saveAvatar(data.getAvatar_url());
                    SpUtils.saveUserType(data.getUser_type());
                    SpUtils.saveFishLevel(data.getFish_level());
                    SpUtils.saveAge(data.getAge() + "");
                    SpUtils.savePhone(data.getMobile() + "");
                    SpUtils.saveWeight(data.getWeight() + "");
                    SpUtils.saveHeight(data.getHeight() + "");
                    SpUtils.saveGender(data.getGender() + "");
                    SpUtils.savePhysique(data.getPhysique() + "");
                    SpUtils.saveIsGetJellyFishs(data.getIs_adopt_fish() + "");
                    SpUtils.setWxBind(data.getBind_wechat() + "");
                    SpUtils.setPhoneBind(data.getBind_mobile() + "");
                    SpUtils.saveUserType(data.getUser_type());
                    SpUtils.saveBubbleNum(data.getBubbles());
                    SpUtils.saveProxyStatus(data.getApply_status());
                    SpUtils.saveShopAudit(data.getShop_audit());
                    // A bind_wechat value of "1" clears the activity stack and opens the main
                    // screen; anything else opens settings in login mode, and either way this
                    // screen finishes.
                    if ("1".equals(data.getBind_wechat())) {
                        BaseApplication.getInstance().removeAllActivity();
                        MainActivity.start(true);
                    } else {
                        SettingActivity.startByLogin();
                    }
                    finish();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Listener for the OAuth step started in wxLogin; on completion it moves on to fetching the
     * platform profile.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(dialog);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            getInfo(share_media);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(mContext, "失败：" + throwable.getMessage() + "", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };
    private ProgressDialog dialog;

    /**
     * Skips OAuth when WeChat is already authorized and fetches the profile directly; otherwise
     * authListener.onComplete calls getInfo after authorization.
     */
    private void wxLogin() {
        boolean authorize = UMShareAPI.get(this).isAuthorize(QuickLoginActivity.this, SHARE_MEDIA.WEIXIN);
        if (!authorize) {
            UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
        } else {
            getInfo(SHARE_MEDIA.WEIXIN);
        }
    }

    /**
     * Turns the returned map into a JSONObject; getString throws if uid, name, gender or iconurl
     * is absent, and that case is only logged, so the flow stops silently.
     */
    private void getInfo(SHARE_MEDIA platform) {
        UMShareAPI.get(mContext).getPlatformInfo(QuickLoginActivity.this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> stringStringMap) {
                StringBuilder key = new StringBuilder();
                for (String name : stringStringMap.keySet()) {
                    key.append(name).append(" : ").append(stringStringMap.get(name)).append("\n");
                }
                JSONObject object = new JSONObject(stringStringMap);
                try {
                    String uid = object.getString("uid");
                    String name = object.getString("name");
                    String gender = object.getString("gender");
                    String iconurl = object.getString("iconurl");
                    // Only WeChat goes on to the server check; other platforms stop here.
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        CheckWechatLogin(uid, name, gender, iconurl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * Code 1 means the openid is already registered, so login follows; any other code opens
     * registration prefilled with openid, nickname and avatar and shows the server's message.
     * Parse errors are only logged.
     */
    private void CheckWechatLogin(final String openid, final String nickname, String gender, final String iconurl) {
        ApiUtils.checkwx(openid, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject object = new JSONObject(body);
                    String message = object.optString("msg");
                    int code = object.optInt("code");
                    if (code == 1) {
                        wxlogin(openid, nickname, iconurl);
                    } else {
                        RegisterActivity.start(openid, nickname, iconurl);
                        toast(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Stores id, name, type and token the same way as the phone login, but skips the profile fetch
     * and goes straight to the main screen with the activity stack cleared.
     */
    private void wxlogin(String openid, String nickname, String iconurl) {
        ApiUtils.wxlogin(openid, nickname, iconurl, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                try {
                    JSONObject object = new JSONObject(body);
                    String message = object.optString("msg");
                    int code = object.getInt("code");
                    if (code == 1) {
                        JSONObject data = object.getJSONObject("data");
                        SpUtils.saveUserId(data.getInt("id") + "");
                        SpUtils.saveUserName(data.optString("nickname") + "");
                        SpUtils.saveUserType(data.getInt("user_type"));
                        String token = data.getString("token");
                        SpUtils.saveToken(token);
                        BaseApplication.getInstance().removeAllActivity();
                        MainActivity.start(true);
                        finish();
                    } else {
                        toast(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("登录失败，请重试");
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The UMeng auth screens report back through this result, and forwarding it is what lets the
     * auth listeners above receive their callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onQQSuccess(String openid, String nickname, String iconurl, String gender) {
        Log.e("tag", "onQQSuccess");
    }

    /**
     * LoginHelper passes (nickname, iconurl, openid, gender), so the arguments are reordered for
     * CheckWechatLogin and gender is passed as empty.
     */
    @Override
    public void onWXSuccess(String nickname, String iconurl, String openid, String gender) {
        Log.e("tag", "onWXSuccess");
        CheckWechatLogin(openid, nickname, "", iconurl);
    }

    @Override
    public void onSinaSuccess(String openid, String nickname, String iconurl) {
        Log.e("tag", "onSinaSuccess");
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, Map<String, String> map) {

    }

    /**
     * Returns null for null or empty input or if SHA-512 is unavailable; otherwise it hashes
     * str.getBytes() in the platform default charset and returns 128 lowercase hex characters.
     */
    public static String sha512(String str) {
        if (null != str && str.length() > 0) {
            MessageDigest messageDigest = null;
            try {
                messageDigest = MessageDigest.getInstance("SHA-512");
                messageDigest.update(str.getBytes());
                byte[] byteData = messageDigest.digest();
                StringBuffer hexString = new StringBuffer();
                for (int i = 0; i < byteData.length; i++) {
                    // Masking with 0xff stops negative bytes from sign-extending: byte -1 becomes
                    // 0xff, giving "ff" rather than "ffffffff".
                    String hex = Integer.toHexString(0xff & byteData[i]);
                    // Single-digit values get a leading zero so every byte is two characters, e.g.
                    // byte 10 gives "a", which becomes "0a".
                    if (hex.length() == 1) {
                        hexString.append('0');
                    }
                    hexString.append(hex);
                }
                return hexString.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
