/*
 * Lets a user reset the login password by phone. getCert checks the phone number, starts a
 * 60-second countdown on its button and posts an SMS request with type 3. submit checks the phone,
 * the SMS code and both password entries before posting a reset request. Both replies show the
 * server's msg field as a toast, and only a reset reply whose code is 1 closes the screen. Two eye
 * icons switch whether each password field shows its text, with the state kept in seePwdA and
 * seePwdB.
 */
package com.dralero.shuimu.ui.my.setting;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.CountDownTimeHelper;
import com.dralero.shuimu.utils.ToastUtils;

import org.json.JSONObject;

public class ChangeLoginPwdActivity extends BaseActivity {


    /**
     * Opens this screen through its router path, so callers need no context or Intent.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getChangeLoginPwdActivity())
                .navigation();
    }

    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_cert)
    EditText inputCert;
    @BindView(R.id.get_cert)
    TextView getCert;
    @BindView(R.id.input_pwd)
    EditText inputPwd;
    @BindView(R.id.see_pwd)
    ImageView seePwd;
    @BindView(R.id.input_pwd_confirm)
    EditText inputPwdConfirm;
    @BindView(R.id.see_pwd_confirm)
    ImageView seePwdConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_login_pwd;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("修改密码");
    }

    @Override
    protected void setListener() {

    }

    /**
     * Last values read from the inputs; getCert and submit each read the fields again before using
     * these values.
     */
    String phoneS = "";
    String certS = "";
    String newPwdS = "";
    String newRwdAgainS = "";

    /**
     * One handler serves four click targets and picks the action by view id; the ids must match
     * those wired in the binding class.
     */
    @OnClick({R.id.get_cert, R.id.see_pwd, R.id.see_pwd_confirm, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submit();
                break;
            case R.id.get_cert:
                getCert();
                break;
            case R.id.see_pwd:
                // seePwdA true means the text is currently shown. A click flips the flag and
                // changes the icon and the transformation method together, so the icon always
                // matches the field.
                if (seePwdA) {
                    seePwd.setImageResource(R.mipmap.see_pwd_normal);
                    seePwdA = false;
                    inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    seePwd.setImageResource(R.mipmap.see_pwd_selected);
                    seePwdA = true;
                    inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back after the last character once the display mode changes.
                inputPwd.setSelection(inputPwd.getText().length());
                break;
            case R.id.see_pwd_confirm:
                if (seePwdB){
                    seePwdConfirm.setImageResource(R.mipmap.see_pwd_normal);
                    seePwdB = false;
                    inputPwdConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else {
                    seePwdConfirm.setImageResource(R.mipmap.see_pwd_selected);
                    seePwdB = true;
                    inputPwdConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                inputPwdConfirm.setSelection(inputPwdConfirm.getText().length());
                break;
        }
    }

    /**
     * Both flags start false, so the first click on each eye icon switches its field to showing
     * the text.
     */
    boolean seePwdA = false;
    boolean seePwdB = false;

    private void getCert() {
        phoneS = inputPhone.getText().toString().trim();
        if (phoneS.isEmpty()) {
            toast("请输入手机号码！");
            return;
        }
        if (!AppUtil.checkPhoneNum2(phoneS)) {
            ToastUtils.showToast("手机号码格式填写错误");
            return;
        }
        // The 60-second countdown on the button starts once the phone checks above pass.
        new CountDownTimeHelper(60, getCert);
        PostRequest<String> request = OkGo.<String>post("https://api.sample-host.example/api/Login/send_sms")//
                .tag(this)//
                .params("mobile", phoneS)
                .params("type", "3");
        // Only onSuccess is handled. The reply's msg is shown whatever its code, and a reply that
        // is not JSON or has no msg is only logged.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    toast(jsonObject.getString("msg"));
                    int code = jsonObject.getInt("code");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast: empty phone, bad phone
     * format, empty code, new password under 6 characters, confirmation under 6 characters, then a
     * mismatch. For example, 12345 and 123456 fail at the length check, not at the mismatch.
     */
    private void submit() {
        phoneS = inputPhone.getText().toString().trim();
        certS = inputCert.getText().toString().trim();
        // Both passwords are trimmed, so leading and trailing spaces count toward neither the
        // length nor the comparison.
        newPwdS = inputPwd.getText().toString().trim();
        newRwdAgainS = inputPwdConfirm.getText().toString().trim();
        if (phoneS.isEmpty()) {
            toast("请输入手机号码！");
            return;
        }
        if (!AppUtil.checkPhoneNum2(phoneS)) {
            ToastUtils.showToast("手机号码格式填写错误");
            return;
        }
        if (certS.isEmpty()) {
            toast("请输入短信验证码！");
            return;
        }
        if (newPwdS.isEmpty() || newPwdS.length() < 6) {
            ToastUtils.showToast("请输入新密码6~16位，数字、字母");
            return;
        }
        if (newRwdAgainS.isEmpty() || newRwdAgainS.length() < 6) {
            ToastUtils.showToast("请再次输入新密码6~16位，数字、字母");
            return;
        }
        if (!newPwdS.equals(newRwdAgainS)) {
            ToastUtils.showToast("两次输入的密码不一致");
            return;
        }
        // Sends the phone, SMS code and new password; nothing from the earlier SMS request is
        // reused here.
        PostRequest<String> request = OkGo.<String>post("https://api.sample-host.example/api/login/reset_password")//
                .tag(this)//
                .params("mobile", phoneS)
                .params("code", certS)
                .params("password", newPwdS);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    toast(jsonObject.getString("msg"));
                    int code = jsonObject.getInt("code");
                    // Only code 1 closes the screen; any other code leaves the user on it after
                    // the message toast.
                    if (code == 1) {
                        finish();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

}
