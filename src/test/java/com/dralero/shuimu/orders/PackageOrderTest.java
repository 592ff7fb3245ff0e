package com.dralero.shuimu.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity2;
import com.dralero.shuimu.ui.shop.SubmitOrderActivity2;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.OrderApi;
import backend.ShopApi;
import host.Device;

/** Job 45 with job 55's picker: package quantities per constitution, an address and a voucher, the order. */
public class PackageOrderTest extends OrdersBase {

    @Test
    public void aPackageOrderCarriesTheChosenSpecsAndThePickedVoucher() {
        List<Map<String, Object>> coupons = backend.module(ShopApi.class).coupons(user);
        coupons.add(Backend.obj("id", "3", "money", "10", "type", "2", "end_date", "2030-12-31", "used", false));
        coupons.add(Backend.obj("id", "4", "money", "5", "type", "1", "end_date", "2030-12-31", "used", false));
        Activity detail = open(() -> GoodsDetailActivity2.start("1"));
        waitFor(detail, "四季调理套餐");
        tap(detail.findViewById(R.id.pay));
        Dialog dialog = Device.lastDialog();
        tap(dialog.findViewById(R.id.submit));
        assertEquals("请选择数量", Device.lastToast());
        RecyclerView specs = dialog.findViewById(R.id.recycler_kw);
        tap(row(specs, 0).findViewById(R.id.add));
        tap(((ViewGroup) dialog.findViewById(R.id.flowLayout)).getChildAt(2));
        tap(row(specs, 0).findViewById(R.id.add));
        tap(dialog.findViewById(R.id.submit));

        SubmitOrderActivity2 submit = Device.follow();
        tap(submit.findViewById(R.id.submit));
        assertEquals("请选择地址", Device.lastToast());
        tap(submit.findViewById(R.id.tv_noAddress));
        Activity addresses = Device.follow();
        tap(row(rows(addresses, R.id.recyclerView, 1), 0));
        answer(submit, addresses);
        assertTrue(text(submit, R.id.address).contains("科技园1号"));

        tap(submit.findViewById(R.id.quan));
        Activity vouchers = Device.follow();
        RecyclerView usable = rows(vouchers, R.id.recyclerView, 1);
        tap(row(usable, 0));
        answer(submit, vouchers);
        assertEquals("￥10", text(submit, R.id.quan));
        String shown = text(submit, R.id.last_price);
        tap(submit.findViewById(R.id.submit));
        Device.until("the pay dialog", () -> Device.lastDialog() != null && Device.lastDialog().findViewById(R.id.wx_pay) != null);
        tap(Device.lastDialog().findViewById(R.id.cancel));

        OrderApi.Order order = api.orders(user).get(0);
        assertEquals("2", order.type);
        assertEquals("0", order.status);
        assertEquals(0, new BigDecimal(shown).compareTo(new BigDecimal(order.payMoney)));
        assertEquals("10.00", order.couponMoney);
        assertEquals(2, order.lines.get(0).num);
        assertEquals(true, coupons.get(0).get("used"));
        assertTrue("abandoning payment leaves the order screen", submit.isFinishing());
    }
}
