/*
 * Places orders from two goods detail screens and checks that the stored order matches what the
 * submit screen showed. Both tests seed vouchers, go from the detail through the spec dialog to a
 * submit screen, and use pickAddressAndVoucher to pass the address check and take the first
 * voucher row. They then either abandon the pay dialog or pay with a gift card. Amounts are
 * compared with BigDecimal.compareTo, so "961.2" and "961.20" count as equal despite their
 * different scale.
 */
package com.dralero.shuimu.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity2;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity3;
import com.dralero.shuimu.ui.shop.SubmitOrderActivity;
import com.dralero.shuimu.ui.shop.SubmitOrderActivity2;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.OrderApi;
import backend.ShopApi;
import host.Device;

/** Order screens with the address and voucher pickers, then paying. */
public class SubmitOrderTest extends OrdersBase {

    /** Picks the user's address and the first usable voucher on an order screen. */
    private static void pickAddressAndVoucher(Activity submit) {
        // Submitting first proves the screen refuses an order with no address.
        click(submit.findViewById(R.id.submit));
        assertEquals("请选择地址", Device.lastToast());
        click(submit.findViewById(R.id.tv_noAddress));
        Activity addresses = Device.follow();
        // The address list must hold exactly one row. Picking it puts "科技园1号" in the address
        // field.
        click(row(rows(addresses, R.id.recyclerView, 1), 0));
        answer(submit, addresses);
        assertTrue(text(submit, R.id.address).contains("科技园1号"));
        click(submit.findViewById(R.id.quan));
        Activity vouchers = Device.follow();
        // Takes the first voucher row. In the package test that is voucher id 3, worth 10; in the
        // goods test it is the only voucher, worth 5.
        click(row(rows(vouchers, R.id.recyclerView, 1), 0));
        answer(submit, vouchers);
    }

    @Test
    public void aPackageOrderCarriesTheChosenSpecsAndThePickedVoucher() {
        List<Map<String, Object>> coupons = backend.module(ShopApi.class).coupons(user);
        // Of the two vouchers, the one added first (id 3, money 10) is the one expected to be
        // applied and marked used.
        coupons.add(Backend.obj("id", "3", "money", "10", "type", "2", "end_date", "2030-12-31", "used", false));
        coupons.add(Backend.obj("id", "4", "money", "5", "type", "1", "end_date", "2030-12-31", "used", false));
        Activity detail = open(() -> GoodsDetailActivity2.start("1"));
        waitFor(detail, "四季调理套餐");
        click(detail.findViewById(R.id.pay));
        Dialog dialog = Device.lastDialog();
        // Submitting with no quantity chosen must be refused before any order screen opens.
        click(dialog.findViewById(R.id.submit));
        assertEquals("请选择数量", Device.lastToast());
        RecyclerView specs = dialog.findViewById(R.id.recycler_kw);
        // The third flowLayout child picks a spec. Two taps on add then set the quantity to 2,
        // shown as "共二件 " and stored as num 2.
        click(((ViewGroup) dialog.findViewById(R.id.flowLayout)).getChildAt(2));
        click(row(specs, 0).findViewById(R.id.add));
        click(row(specs, 0).findViewById(R.id.add));
        click(dialog.findViewById(R.id.submit));

        SubmitOrderActivity2 submit = Device.follow();
        assertEquals("共二件 ", text(submit, R.id.goods_num));
        // 961.20 is the total before a voucher is picked.
        assertEquals("961.20", text(submit, R.id.last_price));
        pickAddressAndVoucher(submit);
        assertEquals("￥10", text(submit, R.id.quan));
        // The total after the voucher is captured so payMoney can be compared with what was shown.
        String shown = text(submit, R.id.last_price);
        click(submit.findViewById(R.id.submit));
        // Abandoning payment leaves the order at status "0", yet the voucher stays used and 10.00
        // is recorded.
        click(payDialog().findViewById(R.id.cancel));

        OrderApi.Order order = api.orders(user).get(0);
        assertEquals("2", order.type);
        assertEquals("0", order.status);
        assertEquals(0, new BigDecimal(shown).compareTo(new BigDecimal(order.payMoney)));
        assertEquals("10.00", order.couponMoney);
        assertEquals(2, order.lines.get(0).num);
        assertEquals(true, coupons.get(0).get("used"));
        assertTrue("abandoning payment leaves the order screen", submit.isFinishing());
    }

    @Test
    public void aGoodsOrderIsPlacedAndPaidFromTheCardBalance() {
        List<Map<String, Object>> coupons = backend.module(ShopApi.class).coupons(user);
        coupons.add(Backend.obj("id", "4", "money", "5", "type", "1", "end_date", "2030-12-31", "used", false));
        List<Map<String, Object>> cards = backend.module(ShopApi.class).cards(user);
        // A gift card with 100.00 left funds the payment in this test.
        cards.add(Backend.obj("id", "6", "title", "宝宝有礼卡", "money", "100.00", "last_money", "100.00"));
        Activity goods = open(() -> GoodsDetailActivity3.start("2"));
        waitFor(goods, "艾草足浴包");
        click(goods.findViewById(R.id.pay));
        click(Device.lastDialog().findViewById(R.id.submit));
        SubmitOrderActivity submit = Device.follow();
        pickAddressAndVoucher(submit);
        String shown = text(submit, R.id.last_price);
        click(submit.findViewById(R.id.submit));
        Dialog pay = payDialog();
        // Row 0 of the pay dialog is the payment option used here. The card balance check at the
        // end shows the amount came from the card.
        click(row(pay.findViewById(R.id.recycler), 0));
        click(pay.findViewById(R.id.submit));
        Device.until("the order paid", () -> submit.isFinishing());
        assertEquals("支付成功", Device.lastToast());
        OrderApi.Order order = api.orders(user).get(0);
        assertEquals("1", order.status);
        assertEquals("5.00", order.couponMoney);
        assertEquals(0, new BigDecimal(shown).compareTo(new BigDecimal(order.payMoney)));
        // The card's remaining balance must equal 100 minus the shown total. For example, a 9.00
        // total would leave 91.00.
        assertEquals(0, new BigDecimal("100").subtract(new BigDecimal(shown)).compareTo(new BigDecimal((String) cards.get(0).get("last_money"))));
    }
}
