/*
 * Walks the gift card screens: the card list, a card's detail and the pay page, then the user's
 * own cards and sharing one of them. Confirming on the pay page only creates a card order in the
 * backend. A card counts as the user's only after the order is marked paid with `markPaid`, which
 * the second test does directly instead of paying.
 */
package com.dralero.shuimu.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.my.MyGiftCardActivity;
import com.dralero.shuimu.ui.shop.BBCardDetailActivity;
import com.dralero.shuimu.ui.shop.BBYLActivity;
import com.dralero.shuimu.ui.shop.PayCardDetailActivity;
import com.dralero.shuimu.ui.shop.ShopCenterActivity;

import org.junit.Test;

import backend.ShopApi;
import backend.Users;
import host.Device;

/** Buying a gift card (it stays unpaid), then seeing and sharing one's cards. */
public class GiftCardTest extends ShopTest {

    @Test
    public void buyingACardAsksForItsPriceAndLeavesItUnpaid() {
        Users.User user = signIn("13800000001");
        shopTab().findViewById(R.id.riv_chouJiang).performClick();
        BBYLActivity cards = follow(BBYLActivity.class);
        // The tips text is the sign that the list screen has loaded, so the rows are read only
        // after it shows.
        Device.until("the tips", () -> screen(cards).toString().contains("礼品卡购买后"));
        RecyclerView onSale = rows(cards, R.id.recycler_content, 2);
        assertTrue(screen(cards).contains("福寿卡 ¥300.00"));
        // The second row on sale is the card priced ¥300.00, which the detail and pay pages must
        // repeat.
        onSale.getChildAt(1).performClick();
        BBCardDetailActivity detail = follow(BBCardDetailActivity.class);
        Device.until("the card", () -> screen(detail).contains("¥300.00"));
        assertTrue(screen(detail).contains("福寿卡"));
        detail.findViewById(R.id.buy).performClick();
        PayCardDetailActivity pay = follow(PayCardDetailActivity.class);
        assertTrue(screen(pay).contains("¥300.00"));
        pay.findViewById(R.id.confirm).performClick();
        ShopApi shop = backend.module(ShopApi.class);
        Device.until("the card order", () -> shop.cardOrders.size() == 1);
        // This short idle gives the app time to react to the order reply before the page is
        // checked as still open.
        Device.idle(200);
        assertFalse(pay.isFinishing());
        // The order stays unpaid, so the user owns no card yet.
        assertTrue(shop.cards(user).isEmpty());
    }

    @Test
    public void aPaidCardShowsAmongMyCardsAndCanBeShared() {
        Users.User user = signIn("13800000001");
        ShopApi shop = backend.module(ShopApi.class);
        // The pay page is launched directly with a price and a card id, skipping the list and the
        // detail page.
        PayCardDetailActivity pay = Device.launch(new Intent(Device.app(), PayCardDetailActivity.class)
                .putExtra("price", "100.00").putExtra("cardId", "1"));
        pay.findViewById(R.id.confirm).performClick();
        Device.until("the card order", () -> shop.cardOrders.size() == 1);
        // The single order's key is marked paid, which makes the 100.00 card the user's own.
        shop.markPaid(shop.cardOrders.keySet().iterator().next());

        ShopCenterActivity centre = Device.launch(new Intent(Device.app(), ShopCenterActivity.class));
        centre.findViewById(R.id.my_market_card).performClick();
        MyGiftCardActivity mine = follow(MyGiftCardActivity.class);
        RecyclerView list = rows(mine, R.id.recyclerView, 1);
        assertTrue(screen(mine).contains("100.00"));
        // The row's sent button opens the share dialog for that card.
        list.getChildAt(0).findViewById(R.id.sent).performClick();
        Device.lastDialog().findViewById(R.id.tv_dialog_share_wechat).performClick();
        assertEquals("微信未安装请安装微信后分享", Device.lastToast());

        // Page 1 of the card screen's view pager lists the user's cards, so the paid 100.00 card
        // must show there as well.
        BBYLActivity cards = Device.launch(new Intent(Device.app(), BBYLActivity.class));
        ((ViewPager) cards.findViewById(R.id.viewpager)).setCurrentItem(1);
        Device.until("my cards", () -> screen(cards).contains("100.00"));
    }
}
