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

import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.WebViewActivity;
import com.dralero.shuimu.ui.shop.BaiHuoActivity;
import com.dralero.shuimu.ui.shop.GoodsDetailActivity;
import com.dralero.shuimu.ui.shop.GoodsListActivity;
import com.dralero.shuimu.ui.shop.GoodsSearchActivity;
import com.dralero.shuimu.ui.shop.ShopCenterActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.List;

import host.Device;

/** Jobs 37, 38, 39 and 54: the shop tab, general goods, goods search and the shop centre. */
public class ShopTabTest extends AppTestBase {

    /** Signs in, opens the main screen and taps the shop tab (closing the new-user coupon offer). */
    static MainActivity shopTab(AppTestBase test) {
        MainActivity main = Device.launch(new Intent(Device.app(), MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(3).performClick();
        Device.until("the coupon offer", () -> Device.lastDialog() != null);
        Device.lastDialog().dismiss();
        return main;
    }

    static List<String> screen(Activity activity) {
        return Device.texts(activity.getWindow().getDecorView());
    }

    /** Clicks and lets the main looper run (ButterKnife takes one click until the looper has run). */
    static void click(View view) {
        view.performClick();
        Device.idle(10);
    }

    static void waitRows(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        Device.until(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
    }

    @Test
    public void theShopTabShowsBannersAndOpensGeneralGoods() {
        signIn("13800000001");
        MainActivity main = shopTab(this);
        Banner banner = main.findViewById(R.id.banner2);
        Device.until("the banners", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        banner.getChildAt(0).performClick();
        Intent detail = Device.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));

        main.findViewById(R.id.riv_baiHuo).performClick();
        BaiHuoActivity baiHuo = Device.follow();
        waitRows(baiHuo, R.id.recycler, 3);
        assertTrue(screen(baiHuo).contains("艾草足浴包"));
        ((RecyclerView) baiHuo.findViewById(R.id.recycler)).getChildAt(1).performClick();
        GoodsDetailActivity goods = Device.follow();
        Device.until("the detail", () -> screen(goods).contains("76人已购买"));
        baiHuo.findViewById(R.id.ad2).performClick();
        assertEquals("3", Device.nextStarted().getStringExtra("id"));
    }

    @Test
    public void searchingGoodsListsThoseWhoseNameHoldsTheWordAndKeepsTheHistory() {
        signIn("13800000001");
        shopTab(this).findViewById(R.id.rtv_search).performClick();
        GoodsSearchActivity search = Device.follow();
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入内容", Device.lastToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("茶");
        search.findViewById(R.id.tv_search).performClick();
        GoodsListActivity list = Device.follow();
        waitRows(list, R.id.recycler_content, 1);
        assertTrue(screen(list).contains("红枣枸杞茶"));
        assertFalse(screen(list).contains("陈皮普洱"));

        GoodsSearchActivity again = Device.launch(new Intent(Device.app(), GoodsSearchActivity.class).putExtra("type", 1));
        waitRows(again, R.id.recycler_ls, 1);
        again.findViewById(R.id.tv_delete).performClick();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recycler_ls)).getAdapter().getItemCount());
    }

    @Test
    public void theShopCentreShowsTheUserAndOpensBusinessCooperation() {
        signIn("13800000001");
        shopTab(this).findViewById(R.id.go_to_shop_center).performClick();
        ShopCenterActivity centre = Device.follow();
        Device.until("the user", () -> screen(centre).contains("用户0001"));
        assertTrue(screen(centre).contains("高级代理"));
        centre.findViewById(R.id.my_market_shop_cooperation).performClick();
        WebViewActivity web = Device.follow();
        assertTrue(screen(web).contains("商务合作"));
    }
}
