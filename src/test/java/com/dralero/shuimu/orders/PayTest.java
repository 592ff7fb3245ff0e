/*
 * Pays orders placed in the backend through the pay dialog, either from the order list or from an
 * order's own screen. Gift cards pay only when the chosen cards' balances cover the amount, and
 * they are drawn down in the order they were chosen. Alipay reports failure and leaves the order
 * unpaid, while WeChat's result reaches the open screens through WXPayEntryActivity. The last test
 * counts toasts to find which order tabs hear of a payment.
 */
package com.dralero.shuimu.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.shop.OrderDetailActivity;
import com.dralero.shuimu.ui.shop.TabOrderActivity;
import com.dralero.shuimu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.OrderApi;
import backend.ShopApi;
import host.Device;

/** Paying an order by gift-card balance, WeChat or Alipay. */
public class PayTest extends OrdersBase {

    /** Opens the unpaid order's screen and pays it there by the chosen method. */
    private static Activity payOnItsScreen(OrderApi.Order order, int method) {
        // The pay label shows only once the detail of an unpaid order has loaded.
        Activity detail = open(() -> OrderDetailActivity.start(order.num));
        waitFor(detail, "立即付款");
        click(detail.findViewById(R.id.pay));
        Dialog pay = payDialog();
        click(pay.findViewById(method));
        click(pay.findViewById(R.id.submit));
        return detail;
    }

    @Test
    public void cardBalancePaysTheOrderOnlyWhenTheChosenCardsCoverIt() {
        OrderApi.Order order = api.placeOrder(user, 201, 1, "53.20", "");
        List<Map<String, Object>> cards = backend.module(ShopApi.class).cards(user);
        cards.add(Backend.obj("id", "5", "title", "宝宝有礼卡", "money", "30.00", "last_money", "30.00"));
        cards.add(Backend.obj("id", "6", "title", "宝宝有礼卡", "money", "50.00", "last_money", "50.00"));
        TabOrderActivity tabs = fromMyTab(R.id.my_wait_pay);
        click(row(orders(tabs, 1), 0).findViewById(R.id.rtv_pay));
        Dialog pay = payDialog();
        RecyclerView choices = pay.findViewById(R.id.recycler);
        click(row(choices, 0));
        click(pay.findViewById(R.id.wx_pay));
        click(pay.findViewById(R.id.submit));
        // The first card alone, 30.00, is less than the 53.20 owed, so the payment is refused and
        // the order stays at status 0.
        assertEquals("所选卡余额不足", Device.lastToast());
        assertEquals("0", order.status);

        // Scrolls so the second card's row is laid out before it is clicked.
        choices.scrollToPosition(1);
        click(row(choices, 1));
        click(pay.findViewById(R.id.submit));
        orders(tabs, 0);
        assertEquals("支付成功", Device.lastToast());
        assertEquals("1", order.status);
        assertEquals("3", order.payType);
        assertEquals("0.00", cards.get(0).get("last_money"));
        // Cards are drained in the order chosen: the 30.00 card goes to zero, then 23.20 comes
        // from the 50.00 card, leaving 26.80.
        assertEquals("26.80", cards.get(1).get("last_money"));
    }

    @Test
    public void alipayAnswersFailedAndTheOrderStaysUnpaidUntilThePaymentIsMade() {
        OrderApi.Order order = api.placeOrder(user, 201, 1, "53.20", "");
        payOnItsScreen(order, R.id.ali_pay);
        // The outcome arrives after the dialog closes, so the test waits for the failure toast
        // instead of reading it at once.
        Device.until("the payment's outcome", () -> "支付失败".equals(Device.lastToast()));
        assertEquals("0", order.status);

        // Marks the order paid in the backend, so the reopened screen shows Alipay as its payment
        // method.
        api.markPaid(order.num);
        Activity paid = open(() -> OrderDetailActivity.start(order.num));
        waitFor(paid, "支付宝");
    }

    @Test
    public void weChatHandsItsOutcomeToTheOrderScreen() {
        OrderApi.Order order = api.placeOrder(user, 201, 1, "53.20", "");
        Activity detail = payOnItsScreen(order, R.id.wx_pay);
        // Waits until the backend holds pendingType 1, so the WeChat payment request has gone out
        // before its response is delivered.
        Device.until("the WeChat pay request", () -> "1".equals(order.pendingType));

        // The order is marked paid before the response, so the order screen finds it paid when it
        // reloads.
        api.markPaid(order.num);
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        WXPayEntryActivity weChat = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // onResp is called directly with a success code; the entry screen finishes itself and
        // shows a toast.
        weChat.onResp(paid);
        assertTrue(weChat.isFinishing());
        assertEquals("购买成功", Device.lastToast());
        waitFor(detail, "微信");
    }

    @Test
    public void aPaymentReachesOnlyTheOrderTabsWithAView() {
        TabOrderActivity tabs = fromMyTab(R.id.my_wait_pay);
        ViewPager pager = tabs.findViewById(R.id.viewPager);
        orders(tabs, 0);
        // Visiting page 4 and returning builds that page's fragment; the pages skipped over have
        // no view.
        pager.setCurrentItem(4, false);
        Device.idle(300);
        pager.setCurrentItem(0, false);
        orders(tabs, 0);
        // Earlier toasts are cleared so the count below holds only those caused by this payment.
        ShadowToast.reset();
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        assertEquals("tabs 0 and 1 have a view", 2, ShadowToast.shownToastCount());
    }
}
