/*
 * Covers what the shop tab leads to: its banners, the general goods screen with its ad, meal
 * packages, goods search with its history, and the shop centre. Each test signs in, opens the tab
 * through `shopTab`, then taps a tile and follows the activity it starts. Target screens are
 * checked by their extras or by the texts they show once their data arrives.
 */
package com.dralero.shuimu.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.WebViewActivity;
import com.dralero.shuimu.ui.shop.BaiHuoActivity;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity2;
import com.dralero.shuimu.ui.shop.GoodsListActivity;
import com.dralero.shuimu.ui.shop.GoodsSearchActivity;
import com.dralero.shuimu.ui.shop.ShopCenterActivity;
import com.dralero.shuimu.ui.shop.TaoCanActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.List;

import host.Device;

/** The shop tab, general goods, goods search, meal packages, the shop centre. */
public class ShopTabTest extends ShopTest {

    @Test
    public void theShopTabShowsBannersAndOpensGeneralGoods() {
        signIn("13800000001");
        MainActivity main = shopTab();
        Banner banner = main.findViewById(R.id.banner2);
        // The banner has loaded only once its adapter exists and holds both banners.
        Device.until("the banners", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        // The first banner opens goods id "1".
        banner.getChildAt(0).performClick();
        assertEquals("1", follow(GoodsDetailActivity.class).getIntent().getStringExtra("id"));

        main.findViewById(R.id.riv_baiHuo).performClick();
        BaiHuoActivity baiHuo = follow(BaiHuoActivity.class);
        // The general goods list shows three rows, and its second row is the goods 艾草足浴包, whose
        // detail shows 76 purchases.
        rows(baiHuo, R.id.recycler, 3).getChildAt(1).performClick();
        assertTrue(screen(baiHuo).contains("艾草足浴包"));
        GoodsDetailActivity goods = follow(GoodsDetailActivity.class);
        Device.until("the detail", () -> screen(goods).contains("76人已购买"));
        // The ad2 image opens goods id "3".
        click(baiHuo.findViewById(R.id.ad2));
        assertEquals("3", follow(GoodsDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void theGiftBoxTileListsMealPackagesAndOpensOne() {
        signIn("13800000001");
        shopTab().findViewById(R.id.ric_liHe).performClick();
        TaoCanActivity meals = follow(TaoCanActivity.class);
        // The single meal package row opens GoodsDetailActivity2, which waits for its purchase
        // count before checking name and price.
        rows(meals, R.id.recycler, 1).getChildAt(0).performClick();
        assertTrue(screen(meals).contains("按体质配齐"));
        GoodsDetailActivity2 meal = follow(GoodsDetailActivity2.class);
        Device.until("the package", () -> screen(meal).contains("32人已购买"));
        assertTrue(screen(meal).containsAll(List.of("四季调理套餐", "199.00")));
    }

    @Test
    public void searchingGoodsListsThoseWhoseNameHoldsTheWordAndKeepsTheHistory() {
        signIn("13800000001");
        shopTab().findViewById(R.id.rtv_search).performClick();
        GoodsSearchActivity search = follow(GoodsSearchActivity.class);
        // Searching with the field empty is refused with a toast and starts nothing.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入内容", Device.lastToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("茶");
        search.findViewById(R.id.tv_search).performClick();
        GoodsListActivity list = follow(GoodsListActivity.class);
        rows(list, R.id.recycler_content, 1);
        assertTrue(screen(list).contains("红枣枸杞茶"));
        assertFalse(screen(list).contains("陈皮普洱"));

        // A fresh search screen, opened with type 1, shows the earlier search as its one history
        // row, and tv_delete then empties the list.
        GoodsSearchActivity again = Device.launch(new Intent(Device.app(), GoodsSearchActivity.class).putExtra("type", 1));
        RecyclerView history = rows(again, R.id.recycler_ls, 1);
        again.findViewById(R.id.tv_delete).performClick();
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void theShopCentreShowsTheUserAndOpensBusinessCooperation() {
        signIn("13800000001");
        shopTab().findViewById(R.id.go_to_shop_center).performClick();
        ShopCenterActivity centre = follow(ShopCenterActivity.class);
        // The screen has the user once the name 用户0001 shows.
        Device.until("the user", () -> screen(centre).contains("用户0001"));
        assertTrue(screen(centre).contains("用户"));
        // The cooperation entry opens a web screen, which shows the 商务合作 title.
        centre.findViewById(R.id.my_market_shop_cooperation).performClick();
        WebViewActivity web = follow(WebViewActivity.class);
        assertTrue(screen(web).contains("商务合作"));
    }
}
