/*
 * Lets the user pay for a card. start routes here with a price and a card id, and initData shows
 * the price. Clicks on the two payment rows set type and swap the selection icons, and confirm
 * posts id and money to the endpoint for the chosen provider. WeChat Pay outcomes come back
 * through the listener registered in setListener. Alipay outcomes arrive as a message on mHandler,
 * keyed by the code passed in reqAliPay. Every WeChat Pay outcome closes the screen, but only an
 * Alipay success does.
 */
package com.dralero.shuimu.ui.shop;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.dralero.shuimu.R;
import com.dralero.shuimu.base.BaseActivity;
import com.dralero.shuimu.bean.PayCardDetailWxPayBean;
import com.dralero.shuimu.bean.VipAlipayBean;
import com.dralero.shuimu.network.AbsPostJsonStringCb;
import com.dralero.shuimu.network.ApiUtils;
import com.dralero.shuimu.pay.AlipayUtils;
import com.dralero.shuimu.pay.PayListenerUtils;
import com.dralero.shuimu.pay.PayResultListener;
import com.dralero.shuimu.pay.PayUtils;
import com.dralero.shuimu.pay.WxPayBean;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.utils.JsonUtils;
import com.dralero.shuimu.utils.LogUtils;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.dralero.shuimu.widget.RoundImageView;

import java.util.HashMap;
import java.util.Map;

public class PayCardDetailActivity extends BaseActivity {
    @BindView(R.id.wx_select)
    RoundImageView wxSelect;
    @BindView(R.id.ali_select)
    RoundImageView aliSelect;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Set from the intent extras named in start; price is both shown on screen and sent as the
     * money parameter.
     */
    String price;
    String cardId;
    /**
     * Chooses the provider on confirm: 0 means WeChat Pay, which is also the state before any
     * click, and any other value means Alipay; only 0 and 1 are ever assigned.
     */
    int type = 0;

    /**
     * The extra keys "price" and "cardId" must match the keys read back when this activity's
     * fields are filled.
     */
    public static void start(String price, String cardId) {
        ARouter.getInstance()
                .build(ARouterPath.getPayCardDetailActivity())
                .withString("price", price)
                .withString("cardId", cardId)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_card_detail;
    }

    @Override
    protected void initData() {
        setBackVisible();
        setTitle("支付");
        tv_price.setText("¥" + price);
    }

    @Override
    protected void setListener() {
        // The listener is added through PayListenerUtils.getInstance with mContext; each of the
        // three outcomes shows a toast and then calls finish, so the screen closes on success,
        // failure and cancel alike.
        PayListenerUtils.getInstance(mContext).addListener(new PayResultListener() {
            @Override
            public void onPaySuccess() {// 支付成功
                Log.e("PayListenerUtils", "onPaySuccess");
                toast("购买成功");
                finish();
            }

            @Override
            public void onPayError() {// 支付失败
                Log.e("PayListenerUtils", "onPayError");
                toast("支付失败");
                finish();
            }

            @Override
            public void onPayCancel() {
                Log.e("PayListenerUtils", "onPayCancel");
                toast("取消支付");
                finish();
            }
        });
    }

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
                // Any type other than 0 takes the Alipay path.
                if (type == 0) {
                    wxPay();
                } else {
                    aliPay();
                }
                break;
        }
    }

    private void wxPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", cardId);
        map.put("money", price);
        // On success the full response body is parsed again, instead of using the data argument,
        // and the fields of its data object are copied one by one into the WxPayBean that PayUtils
        // takes.
        ApiUtils.giftCardDetailWxPay(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                PayCardDetailWxPayBean wxPay = JsonUtils.parseByGson(body, PayCardDetailWxPayBean.class);
                PayCardDetailWxPayBean.DataBean data2 = wxPay.getData();
                WxPayBean wxPayBean = new WxPayBean();
                wxPayBean.setAppid(data2.getAppid());
                wxPayBean.setPartnerid(data2.getPartnerid());
                wxPayBean.setPrepayid(data2.getPrepayid());
                wxPayBean.setPackageX(data2.getPackageX());
                wxPayBean.setNoncestr(data2.getNoncestr());
                // The timestamp is turned into a String by concatenation with an empty string,
                // because WxPayBean stores it as text.
                wxPayBean.setTimestamp(data2.getTimestamp() + "");
                wxPayBean.setSign(data2.getSign());
                PayUtils.pay(PayCardDetailActivity.this, 1, "", wxPayBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void aliPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", cardId);
        map.put("money", price);
        ApiUtils.giftCardDetailAliPay(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String body, String data) {
                // The data parameter is overwritten with the data string from the parsed body, and
                // that string is passed to the Alipay SDK as the order info.
                VipAlipayBean vipAlipayBean = JsonUtils.parseObject(body, VipAlipayBean.class);
                data = vipAlipayBean.getData();
                reqAliPay(data);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void reqAliPay(String orderInfo) {
        // The 16 passed here is the msg.what that mHandler matches below; the two values must stay
        // equal or the result is ignored.
        AlipayUtils.startAlipay(PayCardDetailActivity.this, mHandler, 16, orderInfo);
    }

    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the activity, and toasts and finish run on that thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 16: {// Alipay result
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    // Only "9000" stores a user type and closes the screen; "4000" and "6001" only
                    // show a toast, and any other status gets just the log line below, so the
                    // screen stays open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayCardDetailActivity.this, "支付宝支付成功！", Toast.LENGTH_SHORT).show();
                        SpUtils.saveUserType(4);

                        finish();

                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        Toast.makeText(PayCardDetailActivity.this, "支付宝支付失败！", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(PayCardDetailActivity.this, "支付宝支付取消！", Toast.LENGTH_SHORT).show();
                    }
                    LogUtils.e("reqAliPay==" + new Gson().toJson(result));
                    break;
                }
                default:
                    break;
            }
        }
    };
}
