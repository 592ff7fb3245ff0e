/*
 * Checks phone and password, encrypts the password and posts both to the login endpoint; on code 1
 * it stores id, nickname, user type, token and phone, then fetches the profile, whose reply picks
 * the next screen. The WeChat button goes through LoginHelper, and its onWXSuccess callback starts
 * the openid check. onActivityResult passes results on to UMShareAPI for the platform login. Each
 * step starts from the previous reply, and the screen closes only after a successful profile fetch
 * or WeChat login.
 */
package com.dralero.shuimu.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.base.BaseApplication;
import com.dralero.shuimu.base.MyStringCallBack;
import com.dralero.shuimu.bean.UserInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.my.setting.SettingActivity;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.LoginHelper;
import com.dralero.shuimu.utils.RSAUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.sp.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Login with a phone number and password (RSA-encrypted, as RegisterActivity logs in after
 * registering). Leads to SMS-code login, registration, password reset and WeChat login. After
 * login the user profile is cached and the user routed as in the other login screens.
 */
public class LoginActivity extends BaseActivity implements LoginHelper.OnLoginSuccessListener {
    EditText inputPhone;
    EditText inputPwd;
    /**
     * Fields rather than locals because the login reply, handled later, saves phoneS.
     */
    String phoneS = "";
    String pwdS = "";
    private LoginHelper helper;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getLoginActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Receives this activity, which implements the helper's success listener.
        helper = LoginHelper.init(this);
        inputPhone = findViewById(R.id.input_phone);
        inputPwd = findViewById(R.id.input_pwd);
    }

    @Override
    protected void setListener() {
        // The five buttons share onViewClicked; each id must exist in the layout, or findViewById
        // returns null and this line throws.
        for (int id : new int[]{R.id.login, R.id.cert_login, R.id.register, R.id.forget_pwd, R.id.img_wx_logo}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
    }

    public void onViewClicked(View view) {
        // Ids not listed fall through and do nothing.
        switch (view.getId()) {
            case R.id.login:
                login();
                break;
            case R.id.cert_login:
                CertCodeLoginActivity.start();
                break;
            case R.id.register:
                RegisterActivity.start();
                break;
            case R.id.forget_pwd:
                ForgetPwdActivity.start();
                break;
            case R.id.img_wx_logo:
                helper.startPlatformLogin(SHARE_MEDIA.WEIXIN, this);
                break;
        }
    }

    /**
     * Checks run in the order empty phone, empty password, phone format, and stop at the first
     * failure with its own toast.
     */
    private void login() {
        phoneS = inputPhone.getText().toString().trim();
        // The password is trimmed too, so leading and trailing spaces never reach the server.
        pwdS = inputPwd.getText().toString().trim();
        if (phoneS.isEmpty()) {
            toast("请输入手机号码");
            return;
        }
        if (pwdS.isEmpty()) {
            toast("请输入密码");
            return;
        }
        if (!AppUtil.checkPhoneNum2(phoneS)) {
            ToastUtils.showToast("手机号码格式填写错误");
            return;
        }
        String pwd = pwdS;
        try {
            pwd = RSAUtils.encrypt(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tagged with this activity so requests can be cancelled by that tag.
        OkGo.<String>post("http://api.app.example/api/login/login")
                .tag(this)
                .params("mobile", phoneS)
                .params("password", pwd)
                .execute(new MyStringCallBack() {
                    @Override
                    public void success(String body) {
                        super.success(body);
                        try {
                            JSONObject object = new JSONObject(body);
                            // The server's msg is toasted for every parsed reply, success or not.
                            toast(object.getString("msg"));
                            int code = object.getInt("code");
                            if (code == 1) {
                                JSONObject data = object.getJSONObject("data");
                                // A missing id, user_type or token throws into the catch below and
                                // shows the retry toast; a missing nickname is stored as an empty
                                // string.
                                SpUtils.saveUserId("" + data.getInt("id"));
                                SpUtils.saveUserName("" + data.optString("nickname"));
                                SpUtils.saveUserType(data.getInt("user_type"));
                                SpUtils.saveToken(data.getString("token"));
                                // The phone stored is the one typed, until the profile overwrites
                                // it with the server's value.
                                SpUtils.savePhone(phoneS);
                                // The screen stays open until the profile reply routes the user.
                                getUserInfo();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("登录失败，请重试");
                        }
                    }
                });
    }

    /**
     * Caches the profile, then opens the main screen (stack cleared) when WeChat is bound, else
     * settings in its login mode.
     */
    private void getUserInfo() {
        ApiUtils.myUserInfo(new HashMap<>(), new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                // The whole body is parsed, envelope included, and only code 1 moves on; any other
                // code leaves the user here.
                UserInfoBean userInfoBean = JsonUtils.parseByGson(body, UserInfoBean.class);
                if (userInfoBean.getCode() == 1) {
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
                    SpUtils.saveBubbleNum(data.getBubbles());
                    SpUtils.saveProxyStatus(data.getApply_status());
                    SpUtils.saveShopAudit(data.getShop_audit());
                    // Compared as a string, so a null bind flag takes the settings branch like any
                    // value other than "1".
                    if ("1".equals(data.getBind_wechat())) {
                        BaseApplication.getInstance().removeAllActivity();
                        MainActivity.start(true);
                    } else {
                        SettingActivity.startByLogin();
                    }
                    // This screen closes on both routes.
                    finish();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * A known WeChat account logs in; an unknown one goes to registration to bind a phone.
     */
    private void checkWechatLogin(final String openid, final String nickname, final String iconurl) {
        ApiUtils.checkwx(openid, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject object = new JSONObject(body);
                    // optInt gives 0 for a missing or non-numeric code, which sends the user to
                    // registration.
                    if (object.optInt("code") == 1) {
                        wxLogin(openid, nickname, iconurl);
                    } else {
                        // Registration receives the openid, nickname and avatar url; the server's
                        // msg is toasted after it starts.
                        RegisterActivity.start(openid, nickname, iconurl);
                        toast(object.optString("msg"));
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
     * Stores the same four values as password login, but not the phone, and opens the main screen
     * without fetching the profile.
     */
    private void wxLogin(String openid, String nickname, String iconurl) {
        ApiUtils.wxlogin(openid, nickname, iconurl, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String msg) {
                try {
                    JSONObject object = new JSONObject(body);
                    if (object.getInt("code") == 1) {
                        JSONObject data = object.getJSONObject("data");
                        SpUtils.saveUserId(data.getInt("id") + "");
                        SpUtils.saveUserName(data.optString("nickname") + "");
                        SpUtils.saveUserType(data.getInt("user_type"));
                        SpUtils.saveToken(data.getString("token"));
                        // The main screen is started after removeAllActivity, so the new screen is
                        // not among those removed.
                        BaseApplication.getInstance().removeAllActivity();
                        MainActivity.start(true);
                        finish();
                    } else {
                        // Any code other than 1 shows the server's msg and stays here.
                        toast(object.optString("msg"));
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the activity's own handling so the share SDK receives platform login
        // results returning to this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWXSuccess(String nickname, String iconurl, String openid, String gender) {
        // Reorders the arguments to put openid first and drops gender.
        checkWechatLogin(openid, nickname, iconurl);
    }

    /**
     * QQ and Sina logins have no button here, so their callbacks do nothing.
     */
    @Override
    public void onQQSuccess(String openid, String nickname, String iconurl, String gender) {
    }

    @Override
    public void onSinaSuccess(String openid, String nickname, String iconurl) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, Map<String, String> map) {
    }
}
