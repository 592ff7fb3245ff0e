package com.dralero.shuimu.ui.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.CountDownTimeHelper;
import com.dralero.shuimu.utils.ToastUtils;

import org.json.JSONObject;

/**
 * Resets a forgotten login password: request an SMS code (type 3) for the phone, then send phone,
 * code and new password. The same form as ChangeLoginPwdActivity, whose layout it shares.
 */
public class ForgetPwdActivity extends BaseActivity {
    EditText inputPhone;
    EditText inputCert;
    TextView getCert;
    EditText inputPwd;
    EditText inputPwdConfirm;

    String phoneS = "";
    String certS = "";
    String newPwdS = "";
    String newPwdAgainS = "";

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getForgetPwdActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_login_pwd;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("忘记密码");
        inputPhone = findViewById(R.id.input_phone);
        inputCert = findViewById(R.id.input_cert);
        getCert = findViewById(R.id.get_cert);
        inputPwd = findViewById(R.id.input_pwd);
        inputPwdConfirm = findViewById(R.id.input_pwd_confirm);
    }

    @Override
    protected void setListener() {
        getCert.setOnClickListener(v -> getCert());
        findViewById(R.id.submit).setOnClickListener(v -> submit());
        findViewById(R.id.see_pwd).setOnClickListener(v -> seePwd(inputPwd, (ImageView) v));
        findViewById(R.id.see_pwd_confirm).setOnClickListener(v -> seePwd(inputPwdConfirm, (ImageView) v));
    }

    /**
     * Shows or masks the field; the eye icon follows, and the cursor is put back at the end.
     */
    private void seePwd(EditText input, ImageView eye) {
        if (input.getTransformationMethod() instanceof PasswordTransformationMethod) {
            eye.setImageResource(R.mipmap.see_pwd_selected);
            input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            eye.setImageResource(R.mipmap.see_pwd_normal);
            input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        input.setSelection(input.getText().length());
    }

    private void getCert() {
        new CountDownTimeHelper(60, getCert);
        phoneS = inputPhone.getText().toString().trim();
        if (phoneS.isEmpty()) {
            toast("请输入手机号码！");
            return;
        }
        if (!AppUtil.checkPhoneNum2(phoneS)) {
            ToastUtils.showToast("手机号码格式填写错误");
            return;
        }
        OkGo.<String>post("http://api.app.example/api/Login/send_sms")
                .tag(this)
                .params("mobile", phoneS)
                .params("type", "3")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            toast(new JSONObject(response.body()).getString("msg"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    private void submit() {
        phoneS = inputPhone.getText().toString().trim();
        certS = inputCert.getText().toString().trim();
        newPwdS = inputPwd.getText().toString().trim();
        newPwdAgainS = inputPwdConfirm.getText().toString().trim();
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
        if (newPwdS.length() < 6) {
            ToastUtils.showToast("请输入新密码6~16位，数字、字母");
            return;
        }
        if (newPwdAgainS.length() < 6) {
            ToastUtils.showToast("请再次输入新密码6~16位，数字、字母");
            return;
        }
        OkGo.<String>post("http://api.app.example/api/login/reset_password")
                .tag(this)
                .params("mobile", phoneS)
                .params("code", certS)
                .params("password", newPwdS)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            toast(jsonObject.getString("msg"));
                            if (jsonObject.getInt("code") == 1) {
                                finish();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }
}
