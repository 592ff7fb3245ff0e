/*
 * Tests the order screens against orders placed straight in the backend through OrderApi: the
 * status tabs, an order's detail, cancelling, confirming receipt and the delivery page. shipped
 * places, pays and ships one order so that it reaches the later tabs. Most checks go through
 * orders, which polls the visible tab's list until it holds the expected count.
 */
package com.dralero.shuimu.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.login.LoginActivity;
import com.dralero.shuimu.ui.shop.OrderDetailActivity;
import com.dralero.shuimu.ui.shop.TabOrderActivity;
import com.dralero.shuimu.ui.shop.WuLiuActivity;
import com.dralero.shuimu.utils.sp.SpUtils;

import org.junit.Test;

import backend.OrderApi;
import host.Device;

/** My orders by status, an order's detail, cancelling, confirming receipt, the delivery. */
public class OrdersTest extends OrdersBase {

    private OrderApi.Order shipped() {
        // placeOrder, markPaid and ship run in this order so the order moves from unpaid to paid
        // to shipped.
        OrderApi.Order order = api.placeOrder(user, 301, 1, "76.40", "");
        api.markPaid(order.num);
        api.ship(order.num, 1, "SF1234567");
        return order;
    }

    @Test
    public void theTabsListOrdersByStatusAndARowOpensItsDetail() {
        OrderApi.Order unpaid = api.placeOrder(user, 101, 1, "37.92", "");
        shipped();
        // The unpaid entry opens the tab screen on its unpaid page, so only the unpaid one of the
        // two orders is listed.
        TabOrderActivity tabs = fromMyTab(R.id.my_wait_pay);
        RecyclerView list = orders(tabs, 1);
        assertTrue(screen(list).contains("红枣枸杞茶"));
        assertTrue(screen(list).contains("立即付款"));
        ((ViewPager) tabs.findViewById(R.id.viewPager)).setCurrentItem(0);
        assertTrue(screen(orders(tabs, 2)).contains("陈皮普洱"));

        ((ViewPager) tabs.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 is the unpaid page, and its single row is the unpaid order.
        click(row(orders(tabs, 1), 0));
        OrderDetailActivity detail = Device.follow();
        waitFor(detail, unpaid.num);
        String shown = screen(detail.getWindow().getDecorView());
        // The run of spaces between name and phone is part of the shown text, so this check
        // depends on it exactly.
        assertTrue(shown.contains("张三      13800000009"));
        assertTrue(shown.contains("广东省深圳市南山区科技园1号"));
        assertTrue(shown.contains("取消订单"));
    }

    @Test
    public void cancellingAnUnpaidOrderTakesItOffTheUnpaidTab() {
        OrderApi.Order unpaid = api.placeOrder(user, 101, 1, "37.92", "");
        // start(1) opens straight on the unpaid page, the same page the unpaid entry of the my tab
        // reaches.
        TabOrderActivity tabs = open(() -> TabOrderActivity.start(1));
        click(row(orders(tabs, 1), 0).findViewById(R.id.rtv_cancel));
        // Waiting for the empty page shows that the list reloaded after the cancel; -1 is the
        // status the backend then holds.
        orders(tabs, 0);
        assertEquals("-1", unpaid.status);
    }

    @Test
    public void anExpiredSignInMakesCancellingAskForLoginAgain() {
        api.placeOrder(user, 101, 1, "37.92", "");
        TabOrderActivity tabs = open(() -> TabOrderActivity.start(1));
        RecyclerView list = orders(tabs, 1);
        // The token is signed out after the list has loaded, so only the cancel request meets the
        // expired sign-in.
        backend.users.signOut(SpUtils.getToken());
        click(row(list, 0).findViewById(R.id.rtv_cancel));
        assertEquals(LoginActivity.class, Device.follow().getClass());
        // The app clears its stored token as it sends the user to login.
        assertEquals("", SpUtils.getToken());
    }

    @Test
    public void confirmingReceiptCompletesAShippedOrder() {
        OrderApi.Order order = shipped();
        TabOrderActivity tabs = fromMyTab(R.id.my_wait_receive);
        // On the awaiting-receipt page, rtv_pay confirms receipt, and the backend then holds
        // status 3.
        click(row(orders(tabs, 1), 0).findViewById(R.id.rtv_pay));
        orders(tabs, 0);
        assertEquals("3", order.status);
    }

    @Test
    public void theDeliveryShowsTheCourierNumberAndEvents() {
        shipped();
        TabOrderActivity tabs = open(() -> TabOrderActivity.start(3));
        // On page 3, rtv_cancel opens the delivery page instead of cancelling, so the same button
        // id acts differently on each tab.
        click(row(orders(tabs, 1), 0).findViewById(R.id.rtv_cancel));
        Activity wuliu = Device.follow();
        assertEquals(WuLiuActivity.class, wuliu.getClass());
        waitFor(wuliu, "SF1234567");
        assertTrue(screen(wuliu.getWindow().getDecorView()).contains("顺丰速运"));
        assertTrue(screen(wuliu.getWindow().getDecorView()).contains("商家已发货，顺丰速运已揽收"));
        // The tab screen stays open beneath the delivery page.
        assertFalse(tabs.isFinishing());
    }
}
