/*
 * Sets the payment password in two steps. getCert checks the phone number, creates a 60-count
 * CountDownTimeHelper on the code button and requests an SMS of type "3". submit checks the phone,
 * the code, both password fields and that they match. It then posts mobile, code and password to
 * myModifyPayPwd, and on success it toasts the server's msg and closes. The phone field starts
 * with the number saved in SpUtils. submit does not check whether getCert ran during this visit,
 * so any typed code is sent.
 */
package com.dralero.shuimu.ui.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.CountDownTimeHelper;
import com.dralero.shuimu.utils.ToastUtils;
import com.dralero.shuimu.utils.sp.SpUtils;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Sets (or resets) the 6-digit payment password: request an SMS code for the phone, then send
 * phone, code and the new password. Also opened by explicit intent from PayPwdDilaog.
 */
public class SetupPayPwdActivity extends BaseActivity {

    /**
     * Opens this screen through its ARouter path and passes no extras.
     */
    public static void start() {
        // No extras. The screen reads the phone from SpUtils instead of the intent.
        ARouter.getInstance().build(ARouterPath.getSetupPayPwdActivity())
                .navigation();
    }

    /**
     * All five views are found in initData before setListener's handlers can use them.
     */
    EditText inputPhone;
    EditText inputCert;
    TextView getCert;
    EditText inputPwd;
    EditText inputPwdConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup_pay_pwd;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("设置支付密码");
        inputPhone = findViewById(R.id.input_phone);
        inputCert = findViewById(R.id.input_cert);
        getCert = findViewById(R.id.get_cert);
        inputPwd = findViewById(R.id.input_pwd);
        inputPwdConfirm = findViewById(R.id.input_pwd_confirm);
        // The code goes to the account's phone, so it is filled in.
        inputPhone.setText(SpUtils.getPhone());
    }

    @Override
    protected void setListener() {
        getCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCert();
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Runs the same phone checks as submit before asking for a code.
     */
    private void getCert() {
        String phoneS = inputPhone.getText().toString().trim();
        if (phoneS.isEmpty()) {
            toast("请输入手机号码！");
            return;
        }
        // Any number that AppUtil.checkPhoneNum2 rejects stops here, before the helper is created
        // or a request is sent.
        if (!AppUtil.checkPhoneNum2(phoneS)) {
            ToastUtils.showToast("手机号码格式填写错误");
            return;
        }
        // The helper is created with 60 and the button before the request is sent, whatever the
        // request's outcome.
        new CountDownTimeHelper(60, getCert);
        // Type "3" is the password-reset code, as for the login password.
        ApiUtils.sendSms(phoneS, "3", new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // On success the server's msg is shown. If it cannot be read from the body, the
                // exception is only printed.
                try {
                    toast(new JSONObject(body).getString("msg"));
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
     * The checks run in order, and each one stops at its first toast.
     */
    private void submit() {
        String phoneS = inputPhone.getText().toString().trim();
        String certS = inputCert.getText().toString().trim();
        String pwdS = inputPwd.getText().toString().trim();
        String pwdAgainS = inputPwdConfirm.getText().toString().trim();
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
        // As on ChangeLoginPwdActivity, both fields need their 6 digits; only the first is sent.
        if (pwdS.isEmpty() || pwdS.length() < 6) {
            ToastUtils.showToast("请输入6位数字支付密码");
            return;
        }
        // The confirmation gets the same length rule as the first field. For example, "12345"
        // fails with its own message even when the first field is valid.
        if (pwdAgainS.isEmpty() || pwdAgainS.length() < 6) {
            ToastUtils.showToast("请再次输入6位数字支付密码");
            return;
        }
        // Both values are trimmed before this compare, so "123456 " and "123456" count as the same
        // password.
        if (!pwdS.equals(pwdAgainS)) {
            ToastUtils.showToast("两次输入的支付密码不一致");
            return;
        }
        // The keys are mobile, code and password. The confirmation is not sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneS);
        map.put("code", certS);
        map.put("password", pwdS);
        ApiUtils.myModifyPayPwd(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Only code 1 gets here; other answers are toasted by OkGoUtils.
                try {
                    toast(new JSONObject(body).getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
