/*
 * Logs a user in by phone number and SMS code. get_cert asks the server to send a code and hands
 * the button to CountDownTimeHelper with 60. Login validates both fields and the phone format,
 * then asks checkMobile whether the number is known. It then either calls smsLogin or opens
 * registration for that number. A successful login stores id, name, type and token, then
 * getUserInfo saves the profile and leaves for the main screen or settings depending on
 * bind_wechat.
 */
package com.dralero.shuimu.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.base.BaseApplication;
import com.dralero.shuimu.bean.UserInfoBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.my.setting.SettingActivity;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.CountDownTimeHelper;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.sp.SpUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class CertCodeLoginActivity extends BaseActivity {
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_cert)
    EditText inputCert;
    @BindView(R.id.get_cert)
    TextView getCert;
    @BindView(R.id.login)
    RoundTextView login;

    /**
     * Trimmed inputs, reread on every click so requests use the current text.
     */
    String phoneS, codeS;


    public static void start() {
        ARouter.getInstance().build(ARouterPath.getOtherPhoneLoginActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cer_code_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
    }


    //获取验证码
    private void getCert() {
        // Only emptiness is checked here; the format check lives in login, so any non-empty text
        // is sent.
        phoneS = inputPhone.getText().toString().trim();
        if (phoneS.isEmpty()) {
            toast("请输入手机号码");
            return;
        }
        // The countdown starts as soon as the request is made, regardless of its outcome.
        new CountDownTimeHelper(60, getCert);
        // Sends the number with type "4". Only the response's msg reaches the user, and a body
        // that is not JSON is just logged.
        OkGo.<String>post("https://api.app.example/api/Login/send_sms").tag(this)
                .params("mobile", phoneS)
                .params("type", "4")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            toast(object.getString("msg"));
                            object.getInt("code");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.get_cert, R.id.login})
    public void onViewClicked(View view) {
        // Both bound views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.get_cert:
                getCert();
                break;
            case R.id.login:
                login();
                break;
        }
    }

    private void login() {
        phoneS = inputPhone.getText().toString().trim();
        codeS = inputCert.getText().toString().trim();
        // Checks run in order: empty phone, empty code, then phone format. Only the first failing
        // check is toasted.
        if (phoneS.isEmpty()) {
            toast("请输入手机号码");
            return;
        }
        if (codeS.isEmpty()) {
            toast("请输入验证码");
            return;
        }
        if (!AppUtil.checkPhoneNum2(phoneS)) {
            ToastUtils.showToast("手机号码格式填写错误");
            return;
        }
        // checkMobile picks the branch: code 1 leads to the SMS login. Any other code opens
        // registration with the number, including a missing code, which optInt reads as 0.
        ApiUtils.checkMobile(phoneS, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String toast) {
                try {
                    JSONObject object = new JSONObject(body);
                    String msg = object.optString("msg");
                    int code = object.optInt("code");
                    if (code == 1) {
                        //登录操作
                        ApiUtils.smsLogin(phoneS, codeS, new AbsPostJsonStringCb() {
                            @Override
                            public void onSuccess(String body, String toast) {
                                try {
                                    JSONObject object = new JSONObject(body);
                                    String msg = object.optString("msg");
                                    // Unlike the outer call, getInt is used here, so a body
                                    // without code falls into the catch and shows the retry toast.
                                    int code = object.getInt("code");
                                    if (code == 1) {
                                        JSONObject data = object.getJSONObject("data");
                                        // These values are saved before getUserInfo runs, so they
                                        // are stored even if the profile request fails.
                                        SpUtils.saveUserId(data.getInt("id") + "");
                                        SpUtils.saveUserName(data.optString("nickname") + "");
                                        SpUtils.saveUserType(data.getInt("user_type"));
                                        SpUtils.saveToken(data.getString("token"));
                                        getUserInfo();
                                    } else {
                                        toast(msg);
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
                        //需要跳转注册
                        RegisterActivity.start(phoneS);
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


    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        ApiUtils.myUserInfo(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String toast) {
                // The whole body is parsed with Gson. A code other than 1 saves nothing and leaves
                // this screen open.
                UserInfoBean bean = JsonUtils.parseByGson(body, UserInfoBean.class);
                if (bean.getCode() == 1) {
                    UserInfoBean.DataBean data = bean.getData();
                    SpUtils.saveBirthday(data.getBirthday());
                    SpUtils.saveUserName(data.getNickname());
                    SpUtils.saveRealName(data.getReal_name());
                    SpUtils.saveAvatar(data.getAvatar_url());
                    SpUtils.saveUserType(data.getUser_type());
                    SpUtils.saveAvatar(data.getAvatar_url());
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
                    // Only the string "1" leads to the main screen, after all other activities are
                    // cleared. Any other value, including null, opens settings through
                    // startByLogin. Both branches finish this screen.
                    if ("1".equals(data.getBind_wechat())) {
                        BaseApplication.getInstance().removeAllActivity();
                        MainActivity.start(true);
                        finish();
                    } else {
                        SettingActivity.startByLogin();
                        finish();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

}
