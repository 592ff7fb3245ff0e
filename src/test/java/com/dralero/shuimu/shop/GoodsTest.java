/*
 * Checks a goods' detail screen end to end: the shown data, sharing, collecting and uncollecting,
 * adding a chosen spec to the cart, and buying one goods now with an address picked on the way.
 * `detail` opens a goods by id and waits until its purchase count shows, which marks the data as
 * loaded. `icon` tells the collected state from the drawable resource of the top-right icon.
 * Results are read back from the backend's cart, order and address records for the signed-in user.
 */
package com.dralero.shuimu.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.my.ShopCollectActivity;
import com.dralero.shuimu.ui.my.address.AddressManagerActivity;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity3;
import com.dralero.shuimu.ui.shop.ShopCenterActivity;
import com.dralero.shuimu.ui.shop.SubmitOrderActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.AddressApi;
import backend.Backend;
import backend.OrderApi;
import backend.Users;
import host.Device;

/** A goods' detail and share, favourites, adding to the cart, buying one goods now. */
public class GoodsTest extends ShopTest {

    private static GoodsDetailActivity detail(String id) {
        // The goods id travels as the string extra "id".
        GoodsDetailActivity detail = Device.launch(new Intent(Device.app(), GoodsDetailActivity.class).putExtra("id", id));
        Device.until("the detail", () -> screen(detail).toString().contains("人已购买"));
        return detail;
    }

    private static int icon(Activity activity) {
        // Robolectric's shadow reports the resource id that the drawable was created from, so the
        // icon can be compared to goods_shoucang (not collected) or goods_shoucang2 (collected).
        return shadowOf(((ImageView) activity.findViewById(R.id.tt_iv_r)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theDetailShowsTheGoodsAndOffersSharing() {
        signIn("13800000001");
        GoodsDetailActivity detail = detail("1");
        assertTrue(screen(detail).containsAll(List.of("红枣枸杞茶", "39.90", "128人已购买", "小盒装")));
        detail.findViewById(R.id.tt_tv_r).performClick();
        Dialog share = Device.lastDialog();
        share.findViewById(R.id.tv_dialog_share_wechat).performClick();
        // The toast is posted after the click, so the looper runs briefly before it is read.
        Device.idle(100);
        assertEquals("微信未安装请安装微信后分享", Device.lastToast());
    }

    @Test
    public void collectingShowsInTheFavouritesWhereItCanBeRemoved() {
        signIn("13800000001");
        GoodsDetailActivity detail = detail("2");
        // Goods 2 starts uncollected, and tapping the icon must switch it to the collected
        // drawable.
        assertEquals(R.mipmap.goods_shoucang, icon(detail));
        detail.findViewById(R.id.tt_iv_r).performClick();
        Device.until("the collected icon", () -> icon(detail) == R.mipmap.goods_shoucang2);

        ShopCenterActivity centre = Device.launch(new Intent(Device.app(), ShopCenterActivity.class));
        centre.findViewById(R.id.my_market_collect).performClick();
        ShopCollectActivity favourites = follow(ShopCollectActivity.class);
        RecyclerView rows = rows(favourites, R.id.recyclerView, 1);
        assertTrue(screen(favourites).contains("艾草足浴包"));
        // A favourites row opens GoodsDetailActivity3, which must also show the goods as
        // collected.
        rows.getChildAt(0).performClick();
        GoodsDetailActivity3 again = follow(GoodsDetailActivity3.class);
        Device.until("the collected detail", () -> icon(again) == R.mipmap.goods_shoucang2);

        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        Device.until("the row removed", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals("取消收藏", Device.lastToast());
        // A fresh detail screen for goods 2 shows the uncollected icon again, so the removal
        // reached the backend and not only the list.
        assertEquals(R.mipmap.goods_shoucang, icon(detail("2")));
    }

    @Test
    public void addingToTheCartSendsTheChosenSpecAndQuantity() {
        Users.User user = signIn("13800000001");
        GoodsDetailActivity detail = detail("1");
        detail.findViewById(R.id.to_car).performClick();
        Dialog dialog = Device.lastDialog();
        ((ViewGroup) dialog.findViewById(R.id.flowLayout)).getChildAt(1).performClick();
        assertTrue(Device.texts(dialog.getWindow().getDecorView()).contains("库存20件"));
        // One tap on add, and the cart row in the backend must carry num 2 for sku 102.
        dialog.findViewById(R.id.add).performClick();
        dialog.findViewById(R.id.submit).performClick();
        Device.until("the answer", () -> "加入购物车成功".equals(Device.lastToast()));
        Map<String, Object> row = backend.module(OrderApi.class).cart(user).get(0);
        assertEquals(102, row.get("sku_id"));
        assertEquals(2, row.get("num"));
    }

    @Test
    public void buyingNowPricesTheOrderAndPaysTheOrderNumber() {
        Users.User user = signIn("13800000001");
        GoodsDetailActivity detail = detail("1");
        detail.findViewById(R.id.pay).performClick();
        // The spec dialog is submitted with its default spec, sku 101 as checked below.
        Device.lastDialog().findViewById(R.id.submit).performClick();
        SubmitOrderActivity submit = follow(SubmitOrderActivity.class);
        // 45.90 is the goods price 39.90 plus 6 postage, as the order assertion below restates.
        assertTrue(screen(submit).containsAll(List.of("红枣枸杞茶", "小盒装", "x1", "45.90")));
        click(submit.findViewById(R.id.submit));
        // With no address on file, submitting is refused with the choose-address toast.
        assertEquals("请选择地址", Device.lastToast());

        // The address is put straight into the backend's list for this user, marked default, so
        // the picker has one row.
        backend.module(AddressApi.class).list(user).add(Backend.obj("id", "7", "name", "张三", "tel", "13800000001",
                "province", "北京市", "city", "北京市", "area", "东城区", "address", "一号院", "is_default", "1"));
        submit.findViewById(R.id.tv_noAddress).performClick();
        Intent pick;
        // The app may start other activities for result first, so intents are taken in turn until
        // the one for AddressManagerActivity.
        do {
            pick = shadowOf(submit).getNextStartedActivityForResult().intent;
        } while (!pick.getComponent().getClassName().equals(AddressManagerActivity.class.getName()));
        AddressManagerActivity picker = Device.launch(pick);
        rows(picker, R.id.recyclerView, 1).getChildAt(0).performClick();
        // The picker's result intent is handed back to the order screen as RESULT_OK, as Android
        // would on return.
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The shown address is province, city, area and address joined with no separators.
        assertTrue(screen(submit).contains("北京市北京市东城区一号院"));

        submit.findViewById(R.id.submit).performClick();
        // The pay dialog is recognised by its WeChat pay option.
        Device.until("the pay dialog", () -> Device.lastDialog().findViewById(R.id.wx_pay) != null);
        OrderApi.Order order = backend.module(OrderApi.class).orders(user).get(0);
        assertEquals("an ordinary user pays 39.90 and 6 postage", "45.90", order.payMoney);
        assertEquals(101, order.lines.get(0).sku.id);
        // Choosing Alipay and submitting ends in the payment-failed toast, and the order keeps
        // status "0".
        Device.lastDialog().findViewById(R.id.ali_pay).performClick();
        Device.lastDialog().findViewById(R.id.submit).performClick();
        Device.until("the payment's outcome", () -> "支付失败".equals(Device.lastToast()));
        assertEquals("0", order.status);
    }
}
