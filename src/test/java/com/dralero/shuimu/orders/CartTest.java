/*
 * Drives the shopping cart as the OrdersBase shopper. The tests fill the cart through OrderApi,
 * open it from the my tab or directly, and check quantity changes, the total of the selected rows,
 * deletion in edit mode and checkout. The last test carries the selection into the multi-goods
 * order screen and applies a voucher picked on another screen. It then pays and checks the one
 * order the backend records, with the voucher used and the cart emptied.
 */
package com.dralero.shuimu.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.my.MyShoppingCartActivity;
import com.dralero.shuimu.ui.shop.SubmitOrderMultipleGoodsActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.AddressApi;
import backend.Backend;
import backend.OrderApi;
import backend.ShopApi;
import host.Device;

/** The cart, and checking it out into one order. */
public class CartTest extends OrdersBase {

    @Test
    public void theCartOfAUserWithNoAddressChangesQuantitiesTotalsTheChoiceAndDeletesRows() {
        // Clearing the address list that OrdersBase filled leaves checkout with no address, so
        // submitting is refused.
        backend.module(AddressApi.class).list(user).clear();
        api.inCart(user, 101, 1);
        api.inCart(user, 201, 2);
        MyShoppingCartActivity cart = fromMyTab(R.id.my_market_shopcart);
        RecyclerView rows = rows(cart, R.id.recyclerView1, 2);
        // Raising the first row from 1 to 2 goes to the server; the test waits for the shown
        // quantity before reading the backend row.
        click(row(rows, 0).findViewById(R.id.shopping_cart_add));
        Device.until("the new quantity", () -> "2".equals(((TextView) row(rows, 0).findViewById(R.id.shopping_cart_good_num)).getText().toString()));
        assertEquals(2, api.cart(user).get(0).get("num"));
        click(row(rows, 0).findViewById(R.id.shopping_cart_select));
        // Only the first row is selected, now at quantity 2, so the total covers that row alone.
        assertEquals("79.80", text(cart, R.id.all_price));

        // tt_tv_r toggles edit mode, where the row checkboxes mark rows for deletion instead of
        // purchase.
        click(cart.findViewById(R.id.tt_tv_r));
        click(row(rows, 1).findViewById(R.id.shopping_cart_select));
        click(cart.findViewById(R.id.confirm_del));
        Device.until("the row deleted", () -> api.cart(user).size() == 1);
        // The backend change and the reloaded list are awaited separately, because the list
        // reloads only after the delete request returns.
        Device.until("the list reloaded", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(101, api.cart(user).get(0).get("sku_id"));

        // A second tap leaves edit mode, so select-all and confirm act on checkout again for the
        // remaining row.
        click(cart.findViewById(R.id.tt_tv_r));
        click(cart.findViewById(R.id.shopping_cart_select_all));
        click(cart.findViewById(R.id.confirm));
        SubmitOrderMultipleGoodsActivity submit = Device.follow();
        click(submit.findViewById(R.id.submit));
        assertEquals("请选择地址", Device.lastToast());
    }

    /** In edit mode, select-all for delete and confirm delete empty the whole cart. */
    @Test
    public void selectingAllForDeleteAndConfirmingEmptiesTheCart() {
        api.inCart(user, 101, 1);
        api.inCart(user, 201, 2);
        MyShoppingCartActivity cart = fromMyTab(R.id.my_market_shopcart);
        RecyclerView rows = rows(cart, R.id.recyclerView1, 2);
        click(cart.findViewById(R.id.tt_tv_r));
        click(cart.findViewById(R.id.shopping_cart_select_all_del));
        click(cart.findViewById(R.id.confirm_del));
        Device.until("the cart emptied", () -> api.cart(user).isEmpty());
        Device.until("the list reloaded", () -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void checkingOutPlacesOneOrderOfTheChosenRowsWithThePickedVoucherAndEmptiesThem() {
        List<Map<String, Object>> coupons = backend.module(ShopApi.class).coupons(user);
        // An unused voucher worth 30, which the order later records as 30.00 of coupon money.
        coupons.add(Backend.obj("id", "4", "money", "30", "type", "1", "end_date", "2030-12-31", "used", false));
        api.inCart(user, 101, 2);
        api.inCart(user, 301, 1);
        MyShoppingCartActivity cart = open(MyShoppingCartActivity::start);
        rows(cart, R.id.recyclerView1, 2);
        click(cart.findViewById(R.id.confirm));
        // With nothing selected, confirm shows only a toast and opens no screen.
        assertEquals("请选择商品！", Device.lastToast());

        click(cart.findViewById(R.id.shopping_cart_select_all));
        assertEquals("167.80", text(cart, R.id.all_price));
        click(cart.findViewById(R.id.confirm));
        SubmitOrderMultipleGoodsActivity submit = Device.follow();
        assertTrue(text(submit, R.id.address_name).startsWith("张三"));
        // The payable amount on the order screen differs from the cart total. Taking off the 30
        // voucher turns 140.24 into the 110.24 checked below.
        assertEquals("140.24", text(submit, R.id.last_price));
        click(submit.findViewById(R.id.quan));
        Activity vouchers = Device.follow();
        click(row(rows(vouchers, R.id.recyclerView, 1), 0));
        // The voucher screen sets its result but nothing delivers it, so answer passes it to the
        // order screen.
        answer(submit, vouchers);
        assertEquals("110.24", text(submit, R.id.last_price));
        click(submit.findViewById(R.id.submit));
        click(payDialog().findViewById(R.id.submit));

        Device.until("the order", () -> api.orders(user).size() == 1);
        OrderApi.Order order = api.orders(user).get(0);
        assertEquals("110.24", order.payMoney);
        assertEquals("30.00", order.couponMoney);
        assertEquals(true, coupons.get(0).get("used"));
        assertEquals(2, order.lines.size());
        assertTrue(api.cart(user).isEmpty());
        // Gives the payment hand-off time to run before the status is read.
        Device.idle(500);
        assertEquals("WeChat is not installed: the order stays unpaid", "0", order.status);
    }
}
