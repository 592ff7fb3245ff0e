/*
 * Starts a payment with Alipay or WeChat Pay, chosen by type. The Alipay path runs payV2 on a
 * worker thread and posts its result map to the static sHandler. sHandler maps the result status
 * onto addSuccess, addCancel or addError of PayListenerUtils, using the context last passed to
 * getInstance. The WeChat path builds a PayReq from a WxPayBean and sends it through the WeChat
 * SDK; its result does not come back through this class.
 */
package com.dralero.shuimu.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtils {
    private static final String TAG = "PayUtils";
    /**
     * The what code that marks Alipay results, so handleMessage can tell them from other messages.
     */
    static final int SDK_PAY_FLAG = 1001;
    public static final int PAY_TYPE_WX = 1;
    public static final int PAY_TYPE_ALI = 2;
    //待支付
    public static final int PAY_STATE_TO_PAY = 1010;
    //已支付
    public static final int PAY_STATE_PAID = 1020;

    private static Context sContext;
    private static PayUtils instance;

    private PayUtils() {
    }

    public static PayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayUtils();
        }
        // The singleton is created once, but sContext is replaced on every call, so the newest
        // context is the one the handler and toWXPay use.
        sContext = context;
        return instance;
    }

    /**
     * 支付结果回调
     */
    private static Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only SDK_PAY_FLAG is handled; a message with any other what code is ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /*
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Status "9000" counts as success and "6001" as the user cancelling; any other
                    // value, null included, goes to addError.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayListenerUtils.getInstance(sContext).addSuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        PayListenerUtils.getInstance(sContext).addCancel();
                    } else {
                        PayListenerUtils.getInstance(sContext).addError();
                    }
                    break;
                }
            }
        }
    };

    public static void pay(Activity activity, int payType, String aliPayUrl, WxPayBean wxPayBean) {
        // Called for its side effect of storing the activity as sContext before either payment
        // path reads it.
        getInstance(activity);
        // A payType other than PAY_TYPE_ALI or PAY_TYPE_WX matches no case, and nothing is
        // started.
        switch (payType) {
            case PAY_TYPE_ALI:
                toAliPay(activity, aliPayUrl);
                break;
            case PAY_TYPE_WX:
                toWXPay(wxPayBean);
                break;
        }
    }

    public static void toAliPay(final Activity activity, final String result) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> stringStringMap = alipay.payV2(result, true);
                // obtainMessage takes a pooled Message already targeted at sHandler, so
                // handleMessage runs on the looper of the thread that first loaded PayUtils, not
                // on this worker thread.
                Message msg = sHandler.obtainMessage();
                msg.what = SDK_PAY_FLAG;
                msg.obj = stringStringMap;
                sHandler.sendMessage(msg);
            }
        };
        Thread thread = new Thread(payRunnable);
        thread.start();
    }


    public static void toWXPay(WxPayBean wxPayBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(sContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        // Each request field is copied from the matching WxPayBean getter; packageValue comes from
        // getPackageX.
        req.appId = wxPayBean.getAppid();
        req.partnerId = wxPayBean.getPartnerid();
        req.prepayId = wxPayBean.getPrepayid();
        req.packageValue = wxPayBean.getPackageX();
        req.nonceStr = wxPayBean.getNoncestr();
        req.timeStamp = wxPayBean.getTimestamp();
        req.sign = wxPayBean.getSign();
        api.sendReq(req);
    }

}
