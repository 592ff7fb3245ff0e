/*
 * Lets the user choose between two payment channels and starts a payment with a fixed "365" money
 * value. type holds the choice, and the confirm button dispatches on it. The wx path passes the
 * server's result to PayUtils. The Alipay path passes the server's order string to AlipayUtils,
 * whose result comes back to mHandler as message 16. The handler then toasts and logs the result;
 * on success it also saves user type 4 and closes the screen.
 */
package com.dralero.shuimu.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.BaseBean;
import com.dralero.shuimu.bean.VipAlipayBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.pay.AlipayUtils;
import com.dralero.shuimu.pay.PayUtils;
import com.dralero.shuimu.pay.WxPayBean2;
import com.dralero.shuimu.utils.AppUtil;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.LogUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends BaseActivity {

    /**
     * 0 selects wxPay and any other value selects aliPay. It starts at 0, so confirming without a
     * choice uses wxPay.
     */
    int type = 0;
    @BindView(R.id.wx_select)
    RoundImageView wxSelect;
    @BindView(R.id.ali_select)
    RoundImageView aliSelect;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getPayActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("支付");
    }

    /**
     * Clicking a channel row only swaps the two selection icons and sets type; no payment starts
     * until confirm.
     */
    @OnClick({R.id.wx_pay, R.id.ali_pay, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_pay:
                type = 0;
                wxSelect.setImageResource(R.mipmap.icon_zhifu_selected);
                aliSelect.setImageResource(R.mipmap.icon_zhifu_normal);
                break;
            case R.id.ali_pay:
                type = 1;
                wxSelect.setImageResource(R.mipmap.icon_zhifu_normal);
                aliSelect.setImageResource(R.mipmap.icon_zhifu_selected);
                break;
            case R.id.confirm:
                if (type == 0) {
                    wxPay();
                } else {
                    aliPay();
                }
                break;
        }
    }

    private void wxPay() {
        HashMap<String, String> params = new HashMap<>();
        params.put("money", "365");
        ApiUtils.vipWxPay(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // Parses the body into a BaseBean wrapping WxPayBean2, then passes its result to
                // PayUtils.pay with 1 and an empty string.
                BaseBean<WxPayBean2> bean = AppUtil.parseJsonObj(body, WxPayBean2.class);
                PayUtils.pay(PayActivity.this, 1, "", bean.getData().getResult());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void aliPay() {
        HashMap<String, String> params = new HashMap<>();
        params.put("money", "365");
        ApiUtils.vipAliPay(params, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // The reply's data field is used as the order string for the Alipay request.
                VipAlipayBean bean = JsonUtils.parseObject(body, VipAlipayBean.class);

                reqAliPay(bean.getData());
            }

            @Override
            public void onFinish() {

            }
        });
    }


    //支付宝
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Created on the thread that constructs the activity, so results are handled on that
        // thread's looper. Messages whose what is not 16 are ignored.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 16) {
                // msg.obj is cast to a String map, and its resultStatus entry selects the toast.
                Map<String, String> mResult = (Map<String, String>) msg.obj;
                if ("9000".equals(mResult.get("resultStatus"))) {
                    // 支付成功
                    Toast.makeText(PayActivity.this, "支付宝支付成功！", Toast.LENGTH_SHORT).show();
                    // Only the success status saves user type 4 and finishes. Failure and cancel
                    // keep the screen open, and any other status only reaches the log.
                    SpUtils.saveUserType(4);
                    finish();
                } else if ("4000".equals(mResult.get("resultStatus"))) {
                    // 支付失败
                    Toast.makeText(PayActivity.this, "支付宝支付失败！", Toast.LENGTH_SHORT).show();
                } else if ("6001".equals(mResult.get("resultStatus"))) {
                    // 支付取消
                    Toast.makeText(PayActivity.this, "支付宝支付取消！", Toast.LENGTH_SHORT).show();
                }
                // Logs the whole result map as JSON for every message 16, whatever the status.
                LogUtils.e("reqAliPay==" + new Gson().toJson(mResult));

            }

        }

    };

    /**
     * 16 is the what value mHandler checks, so the two must stay in step.
     */
    private void reqAliPay(String orderInfo) {
        AlipayUtils.startAlipay(this, mHandler, 16, orderInfo);
    }
}
