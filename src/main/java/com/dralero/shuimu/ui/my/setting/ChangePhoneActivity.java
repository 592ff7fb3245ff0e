/*
 * Changes the account phone number in two steps on one screen, with the oldPhone flag choosing the
 * step. First, get_cert starts a 60-second countdown and requests an SMS code for whatever number
 * is typed. Confirm then sends that phone and code, and a successful reply supplies a captcha,
 * changes the title and clears oldPhone. The next confirm sends the new phone, its code and that
 * captcha. A reply with code 1 closes the screen and saves the new number locally.
 */
package com.dralero.shuimu.ui.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.CountDownTimeHelper;
import com.dralero.shuimu.utils.sp.SpUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity {

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getChangePhoneActivity())
                .navigation();
    }

    @BindView(R.id.input_phone)
    EditText input_phone;
    @BindView(R.id.input_cert)
    EditText input_cert;
    @BindView(R.id.get_cert)
    TextView get_cert;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("验证旧手机号码");
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.get_cert, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_cert:
                // The countdown starts before certCode runs and with no check on the input, so it
                // starts for any input, an empty one included.
                new CountDownTimeHelper(60, get_cert);
                certCode();
                break;
            case R.id.confirm:
                // oldPhone stays true until the first verification succeeds, so the same confirm
                // button drives both steps.
                if (oldPhone) {
                    myCertOldPhone();
                } else {
                    myCertNewPhone();
                }
                break;
        }
    }

    String phone = "";
    String cert = "";
    String captcha = "";
    /**
     * captcha stays empty until step one stores one, and oldPhone is cleared only after that
     * store.
     */
    boolean oldPhone = true;

    private void certCode() {
        phone = input_phone.getText().toString().trim();
        // The same type 1 is sent in both steps, and the success and finish callbacks do nothing,
        // so this request shows no message.
        ApiUtils.sendSms(phone, "1", new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 1.验证旧手机号码
     */
    private void myCertOldPhone() {
        phone = input_phone.getText().toString().trim();
        cert = input_cert.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", "" + phone);
        params.put("code", "" + cert);
        ApiUtils.myCertOldPhone(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // If data or captcha is missing, the exception skips the lines below, so the
                    // screen stays on step one and oldPhone stays true.
                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    captcha = dataObj.getString("captcha");
                    setTitle("验证新手机号码");
                    input_phone.setHint("请输入新手号码！");
                    oldPhone = false;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 2.验证新手机号码
     */
    private void myCertNewPhone() {
        phone = input_phone.getText().toString().trim();
        cert = input_cert.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", "" + phone);
        params.put("code", "" + cert);
        // Carries the captcha saved when step one succeeded; this method is reached only after
        // that.
        params.put("captcha", "" + captcha);
        ApiUtils.myCertNewPhone(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        // finish only schedules the close, so savePhone below still runs in this
                        // call.
                        finish();
                        SpUtils.savePhone(phone);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }


}
