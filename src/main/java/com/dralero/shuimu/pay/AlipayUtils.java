/*
 * Runs an Alipay payment on a new background thread and hands the SDK's result map to a handler
 * supplied by the caller.
 */
package com.dralero.shuimu.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayUtils {
    public static void startAlipay(final Activity context, final Handler handler, final int whatCode, final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                // payV2 blocks until the payment screen closes, which is why this runs off the
                // calling thread; the handler brings the result back.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = whatCode;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
