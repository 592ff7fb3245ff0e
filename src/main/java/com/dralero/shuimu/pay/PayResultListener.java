/*
 * Callbacks for the three payment outcomes: cancelled, failed, succeeded.
 */
package com.dralero.shuimu.pay;

public interface PayResultListener {
    //支付界面关闭
    void onPayCancel();
    //支付发生错误
    void onPayError();
    //支付成功
    void onPaySuccess();
}
