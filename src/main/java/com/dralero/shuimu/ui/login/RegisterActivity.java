/*
 * Runs the sign-up screen that one of three start overloads routes to; the routed fields choose
 * the mode and onViewClicked dispatches every tap. When openid is null, the submit button posts
 * mobile, SMS code, password and invite code to the register endpoint, and on code 1 it logs in
 * with the same password. Otherwise it calls ApiUtils.wxbindlogin with the openid profile. Both
 * success paths store id, nickname, user type and token through SpUtils, clear the activity stack
 * through BaseApplication and open the next screen. phoneS, certS, pwdS and the other snapshot
 * fields are shared state: getCert, bindWx and register refresh them from the inputs, and login
 * reads phoneS later.
 */
package com.dralero.shuimu.ui.login;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.base.BaseApplication;
import com.dralero.shuimu.base.MyStringCallBack;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.WebViewActivity;
import com.dralero.shuimu.ui.my.setting.SettingActivity;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.CountDownTimeHelper;
import com.dralero.shuimu.utils.RSAUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.utils.statusbar.StatusBarUtil;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_cert)
    EditText inputCert;
    @BindView(R.id.get_cert)
    TextView getCert;
    @BindView(R.id.input_pwd)
    EditText inputPwd;
    @BindView(R.id.input_pwd_confirm)
    EditText inputPwdConfirm;
    /**
     * Trimmed snapshots of the inputs. They stay empty until a send or submit reads the EditTexts,
     * and login reuses phoneS after the register response arrives.
     */
    String phoneS = "";
    String certS = "";
    String pwdS = "";
    String pwdConfirm = "";
    @BindView(R.id.checkbox)
    ImageView checkbox;
    @BindView(R.id.tt_finish)
    ImageView tt_finish;
    @BindView(R.id.input_invite)
    EditText input_invite;
    @BindView(R.id.register)
    RoundTextView register;
    /**
     * Invite code snapshot. No check is made on it, so an empty value is sent as is.
     */
    String input_inviteS = "";

    /**
     * Opens the screen with no extras, so openid stays null and the submit button creates a new
     * account.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getRegisterActivity())
                .navigation();
    }

    @Autowired()
    String openid;
    @Autowired()
    String nickname;
    @Autowired()
    String avatar;
    @Autowired()
    String mobile;

    /**
     * Passes an openid profile. A non-null openid makes initData relabel the button and makes the
     * submit tap call bindWx instead of register.
     */
    public static void start(String openid, String nickname, String avatar) {
        ARouter.getInstance().build(ARouterPath.getRegisterActivity())
                .withString("openid", openid)
                .withString("nickname", nickname)
                .withString("avatar", avatar)
                .navigation();
    }

    /**
     * Removes every occurrence of these dial prefixes, not only a leading one; for example
     * "+8613800000000" becomes "13800000000". mobile must be non-null or replaceAll throws. Only
     * the mobile extra is passed, so this route registers rather than binds.
     */
    public static void start(String mobile) {
        String phone = mobile.replaceAll("\\+86", "")
                .replaceAll("\\+852", "")
                .replaceAll("\\+886", "")
                .replaceAll("\\+853", "");
        ARouter.getInstance().build(ARouterPath.getRegisterActivity())
                .withString("mobile", phone)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setLightStatusBar(this, true);
        // Prefills the phone field only when a non-empty mobile extra arrived from start(mobile).
        if (mobile != null && !"".equals(mobile)) {
            this.inputPhone.setText(mobile);
        }
        // This test only changes the button text. The mode choice in onViewClicked checks openid
        // != null alone, so an empty openid still leads to bindWx.
        if (openid != null && !openid.isEmpty()) {
            register.setText("绑定手机号");
        }
    }

    /**
     * Agreement checkbox state. The checkbox tap flips it, and bindWx and register both refuse to
     * submit while it is false, which is its starting value.
     */
    boolean isProtocol = false;

    @Override
    protected void setListener() {

    }

    /**
     * A single handler for the six clickable views. The binding class forwards each click here,
     * and the switch picks the action by view id.
     */
    @OnClick({R.id.tt_finish, R.id.get_cert, R.id.checkbox, R.id.register, R.id.execute_protocol, R.id.execute_protocol2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.execute_protocol:
                //用户协议
                requestData();
                break;
            case R.id.execute_protocol2:
                //隐私政策
                requestData2();
                break;
            case R.id.tt_finish:
                finish();
                break;
            case R.id.get_cert:
                getCert();
                break;
            case R.id.checkbox:
                // Flips the flag and swaps the image together so that the picture always mirrors
                // isProtocol.
                if (isProtocol) {
                    isProtocol = false;
                    checkbox.setImageResource(R.mipmap.zhucexiayi01);
                } else {
                    isProtocol = true;
                    checkbox.setImageResource(R.mipmap.xuan);
                }
                break;
            case R.id.register:
                // The mode is decided per tap from openid, the same field that initData used to
                // pick the button label.
                if (openid != null) {
                    bindWx();
                } else {
                    register();
                }
                break;

        }
    }

    /**
     * Fetches the user agreement (type=1) and opens the response's "data" string in
     * WebViewActivity. A parse failure or a missing "data" is only printed, so the tap then shows
     * nothing.
     */
    private void requestData() {
        final String url = "http://api.app-service.example/api/live/get_xieyi?type=1";
        OkGo.<String>post(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            String data = object.getString("data");
                            WebViewActivity.start("用户协议", data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as requestData but with type=2 and the privacy-policy title.
     */
    private void requestData2() {
        final String url = "http://api.app-service.example/api/live/get_xieyi?type=2";
        OkGo.<String>post(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            String data = object.getString("data");
                            WebViewActivity.start("隐私政策", data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Requests an SMS code for the typed phone. Only emptiness is checked here, and the endpoint
     * and the type value depend on whether openid is set.
     */
    private void getCert() {
        phoneS = inputPhone.getText().toString().trim();
        if (phoneS.isEmpty()) {
            toast("请输入手机号码");
            return;

        }
        // The 60-second helper is created on the button before either request is sent, so it is
        // set up whatever the send result turns out to be.
        new CountDownTimeHelper(60, getCert);
        if (openid != null) {
            // Bind mode sends type "4" through ApiUtils. A code of 1 shows the server's msg, and
            // any other code shows a generic failure toast instead.
            ApiUtils.sendSms(phoneS, "4", new AbsPostJsonStringCb() {
                @Override
                public void onSuccess(String body, String data) {
                    try {
                        JSONObject object = new JSONObject(body);
                        int code = object.getInt("code");
                        if (code == 1) {
                            toast(object.getString("msg"));
                        } else {
                            toast("发送失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {

                }
            });

        } else {
            // Register mode posts directly with type 1 and shows the server msg whatever the
            // returned code is.
            String url = "http://api.app-service.example/api/Login/send_sms";
            OkGo.<String>post(url)
                    .tag(this)
                    .params("mobile", phoneS)  //手机号
                    .params("type", "1")  //固定：1
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject object = new JSONObject(response.body());
                                String msg = object.getString("msg");
                                toast(msg);
                                object.getInt("code");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        }
    }

    /**
     * Bind-mode submit. The checks run in a fixed order and stop at the first failure with a
     * toast: agreement, non-empty phone, phone format, non-empty code, password length,
     * confirmation length, then equality.
     */
    private void bindWx() {
        phoneS = inputPhone.getText().toString().trim();
        certS = inputCert.getText().toString().trim();
        pwdS = inputPwd.getText().toString().trim();
        pwdConfirm = inputPwdConfirm.getText().toString().trim();
        input_inviteS = input_invite.getText().toString().trim();
        if (!isProtocol) {
            toast("请认真阅读并同意用户协议和隐私政策！");
            return;
        }
        if (phoneS.isEmpty()) {
            toast("请输入手机号码！");
            return;
        }
        if (!AppUtil.checkPhoneNum2(phoneS)) {

            ToastUtils.showToast("手机号码格式填写错误");
            return;
        }
        if (certS.isEmpty()) {
            toast("请输入验证码！");
            return;
        }
        // Only the minimum length is tested. For example, the five-character "abc12" is refused,
        // while a seven-character one passes.
        if (pwdS.isEmpty() || pwdS.length() < 6) {

            ToastUtils.showToast("请输入密码6~16位，数字、字母");
            return;
        }
        if (pwdConfirm.isEmpty() || pwdConfirm.length() < 6) {

            ToastUtils.showToast("请再次输入密码6~16位，数字、字母");
            return;
        }
        // Both lengths have already passed, so the equality test is what ensures that the
        // confirmation sent below equals pwdS.
        if (!pwdConfirm.equals(pwdS)) {
            ToastUtils.showToast("两次输入的密码不一致");
            return;
        }
        // Sends the openid profile together with the phone, the code, the invite code and the
        // confirmed password.
        ApiUtils.wxbindlogin(openid, nickname, avatar, phoneS, certS, input_inviteS, pwdConfirm, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                Log.e("tag", "wxbindlogin response received");
                try {
                    JSONObject object = new JSONObject(body);
                    String msg1 = object.optString("msg");
                    int code = object.getInt("code");
                    // On code 1, data must carry id, user_type and token. A missing one throws
                    // into the catch, and the saves made before it remain. nickname uses
                    // optString, so a missing value saves an empty name.
                    if (code == 1) {
                        JSONObject object2 = object.getJSONObject("data");
                        SpUtils.saveUserId("" + object2.getInt("id"));
                        SpUtils.saveUserName("" + object2.optString("nickname"));
                        SpUtils.saveUserType(object2.getInt("user_type"));
                        SpUtils.saveToken(object2.getString("token"));
                        ((BaseApplication) BaseApplication.getInstance())
                                .removeAllActivity();
                        // The stack is cleared first, then MainActivity is opened and this
                        // activity finishes, so the user cannot navigate back into the form.
                        MainActivity.start(true);
                        finish();
                    } else {
                        toast(msg1);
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
     * 用户注册
     */
    private void register() {
        // Same checks in the same order as bindWx. The two differ only in the request that follows
        // the last check.
        phoneS = inputPhone.getText().toString().trim();
        certS = inputCert.getText().toString().trim();
        pwdS = inputPwd.getText().toString().trim();
        pwdConfirm = inputPwdConfirm.getText().toString().trim();
        input_inviteS = input_invite.getText().toString().trim();
        if (!isProtocol) {
            toast("请认真阅读并同意用户协议和隐私政策！");
            return;
        }
        if (phoneS.isEmpty()) {
            toast("请输入手机号码！");
            return;
        }
        if (!AppUtil.checkPhoneNum2(phoneS)) {

            ToastUtils.showToast("手机号码格式填写错误");
            return;
        }
        if (certS.isEmpty()) {
            toast("请输入验证码！");
            return;
        }
        if (pwdS.isEmpty() || pwdS.length() < 6) {

            ToastUtils.showToast("请输入密码6~16位，数字、字母");
            return;
        }
        if (pwdConfirm.isEmpty() || pwdConfirm.length() < 6) {

            ToastUtils.showToast("请再次输入密码6~16位，数字、字母");
            return;
        }
        if (!pwdConfirm.equals(pwdS)) {
            ToastUtils.showToast("两次输入的密码不一致");
            return;
        }
        // Registration posts the typed password. On code 1 it chains straight into login with
        // pwdS, so the user does not sign in a second time.
        String url = "https://api.app-service.example/api/login/register";

        PostRequest<String> params = OkGo.<String>post(url)
                .tag(this)
                ;
        params.params("mobile", phoneS)
                .params("code", certS)
                .params("password", pwdS)
                .params("invite_code", input_inviteS);

        params.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            String msg = object.getString("msg");
                            toast(msg);
                            int code = object.getInt("code");
                            if (code == 1) {
                                login(pwdS);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /***
     * 登录
     */

    private void login(String pwd) {
        // If encryption throws, the trace is printed, pwd keeps the value passed in, and the
        // request is still sent.
        try {
            pwd = RSAUtils.encrypt(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "http://api.app-service.example/api/login/login";
        PostRequest<String> params = OkGo.<String>post(url)
                .tag(this)
                .params("mobile",phoneS)
                .params("password",pwd)
                ;
        params.execute(new MyStringCallBack() {
            @Override
            public void success(String body) {
                super.success(body);
                try {
                    JSONObject object = new JSONObject(body);
                    String msg = object.getString("msg");
                    toast(msg);
                    int code = object.getInt("code");
                    // Unlike bindWx, this path also saves the phone and opens
                    // SettingActivity.startByLogin. It reads nickname with getString, so a missing
                    // nickname throws after the id is already stored.
                    if (code == 1) {
                        JSONObject object2 = object.getJSONObject("data");
                        SpUtils.saveUserId(""+object2.getInt("id"));
                        SpUtils.saveUserName(""+object2.getString("nickname"));
                        SpUtils.saveUserType(object2.getInt("user_type"));
                        SpUtils.saveToken(object2.getString("token"));
                        SpUtils.savePhone(phoneS);
                        ((BaseApplication)BaseApplication.getInstance())
                                .removeAllActivity();
                        SettingActivity.startByLogin();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }
}
