/*
 * Signs a user in with a server profile filled in, opens the my tab through MyTestBase and checks
 * that the nickname, bubble count, membership text and proxy-progress view come from that profile.
 * It then taps each listed entry and expects each tap to start an activity.
 */
package com.dralero.shuimu.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dralero.shuimu.R;

import org.junit.Test;

import host.Device;

/** The my tab shows the profile from the server (income unanswered), and its entries open their screens. */
public class MyTabTest extends MyTestBase {

    @Test
    public void showsTheProfileAndEveryEntryOpens() {
        // The profile fields are set on the user before openMyTab, which keeps a user already set,
        // so the tab loads these values the first time it shows.
        user = signIn("13800000065");
        user.info.put("nickname", "小水");
        user.info.put("bubbles", 12);
        user.info.put("user_type", 6);
        user.info.put("vip_endtime", 1767268800);
        user.info.put("apply_status", 1);
        View root = openMyTab();
        // The name arrives asynchronously, and waiting for it first lets the later reads see the
        // loaded profile.
        Device.until("the name", () -> text(root, R.id.user_name).equals("小水"));
        assertEquals("12", text(root, R.id.bubble_num));
        assertTrue(text(root, R.id.type_user).startsWith("会员体验到期时间是：2026-01-01"));
        assertTrue(root.findViewById(R.id.proxy_process).isShown());
        // Drains every activity the tab started on its own, so each nextStarted in the loop below
        // can only be the one that tap opened.
        while (Device.nextStarted() != null) {
        }
        for (int id : new int[]{R.id.my_info, R.id.my_sign_in, R.id.my_setting, R.id.my_all_order, R.id.my_wait_pay,
                R.id.my_wait_send, R.id.my_wait_receive, R.id.my_but_done, R.id.my_buy_after, R.id.my_collect,
                R.id.my_course, R.id.my_coupon, R.id.my_consume, R.id.my_play_log, R.id.my_notify, R.id.my_feedback,
                R.id.my_post, R.id.my_check_log, R.id.my_share, R.id.my_get_proxy, R.id.my_shop_setting, R.id.my_update,
                R.id.my_money, R.id.my_about_us, R.id.fish_anim_level_1, R.id.withdraw, R.id.my_market_coupon,
                R.id.my_market_shopcart, R.id.my_market_share, R.id.my_market_collect, R.id.my_market_address,
                R.id.my_market_card, R.id.my_market_proxy, R.id.my_market_shop_cooperation}) {
            click(root, id);
            // The entry name is the failure message, so a dead entry is reported by its id name
            // and not by a bare number.
            assertNotNull(root.getResources().getResourceEntryName(id), Device.nextStarted());
        }
    }
}
