/*
 * Drives the shop's coupon screens through the UI and checks each outcome twice, in the toast the
 * app shows and in the signed-in user's records in the backend. Most tests reach a screen through
 * `shopTab`, which waits for the new-user coupon offer and closes it. The new-user test uses its
 * own `tapShopTab`, which leaves that offer open so it can be claimed. Network replies only arrive
 * while the main looper runs, so every check on a reply waits inside `Device.until`.
 */
package com.dralero.shuimu.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.shop.CouponDialog;
import com.dralero.shuimu.ui.shop.LingQuanActivity;
import com.dralero.shuimu.ui.shop.YaoQingActivity;

import org.junit.Test;

import backend.ShopApi;
import backend.Users;
import host.Device;

/** The coupon centre, the new-user coupon, inviting friends for a voucher. */
public class CouponTest extends ShopTest {

    @Test
    public void theCouponCentreGivesEachCouponOnce() {
        Users.User user = signIn("13800000001");
        shopTab().findViewById(R.id.riv_huiYuan).performClick();
        LingQuanActivity centre = follow(LingQuanActivity.class);
        RecyclerView happy = rows(centre, R.id.recycler, 2);
        RecyclerView exclusive = rows(centre, R.id.recycler2, 1);
        assertTrue(screen(centre).contains("30元券包"));
        // The same row of the happy list is tapped twice: the first tap must yield the claim
        // toast, the second the refusal toast.
        happy.getChildAt(1).performClick();
        Device.until("the claim", () -> "领取成功".equals(Device.lastToast()));
        happy.getChildAt(1).performClick();
        Device.until("the refusal", () -> "您已领取过该券".equals(Device.lastToast()));
        exclusive.getChildAt(0).performClick();
        // The exclusive claim shows no toast checked here, so the test waits until the user holds
        // two coupons, the happy one plus this one.
        Device.until("the exclusive claim", () -> backend.module(ShopApi.class).coupons(user).size() == 2);
        // Index 0 is expected to be the exclusive coupon, with money "20" and type "2", even
        // though it was claimed second, so the backend's list order matters here.
        assertEquals("20", backend.module(ShopApi.class).coupons(user).get(0).get("money"));
        assertEquals("2", backend.module(ShopApi.class).coupons(user).get(0).get("type"));
    }

    @Test
    public void theNewUserCouponIsOfferedOnTheFirstShopTapUntilClaimed() {
        Users.User user = signIn("13800000001");
        Dialog offer = tapShopTab();
        // The offer dialog's sure button claims the new-user coupon, and the dialog closes once
        // the reply arrives.
        offer.findViewById(R.id.sure).performClick();
        Device.until("the coupon", () -> !offer.isShowing());
        assertEquals("领取成功", Device.lastToast());
        assertEquals(1, backend.module(ShopApi.class).coupons(user).size());
        // Claiming also sets the user's new_coupon flag to 1, and the second tap below must then
        // not bring up the offer.
        assertEquals(1, user.info.get("new_coupon"));
        Dialog later = tapShopTab();
        // lastDialog may still return the first, now closed offer, so the test accepts any dialog
        // that is not a CouponDialog or is not showing.
        assertFalse(later instanceof CouponDialog && later.isShowing());
    }

    /** Opens the main screen, lets it read the user info, taps the shop tab: the last dialog. */
    private static Dialog tapShopTab() {
        MainActivity main = Device.launch(new Intent(Device.app(), MainActivity.class));
        // Without this second of looper time the tab would be tapped before the main screen has
        // its user info.
        Device.idle(1000);
        ((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(3).performClick();
        // Unlike `shopTab`, this does not wait for a dialog and does not dismiss one; the caller
        // decides what the dialog must be.
        return Device.lastDialog();
    }

    @Test
    public void invitingShowsTheNextRewardAndOffersTheLink() {
        signIn("13800000001");
        shopTab().findViewById(R.id.riv_yaoQing).performClick();
        YaoQingActivity invite = follow(YaoQingActivity.class);
        Device.until("the next reward", () -> screen(invite).contains("10元"));
        invite.findViewById(R.id.invite).performClick();
        Device.lastDialog().findViewById(R.id.tv_dialog_share_wechat).performClick();
        // WeChat is not present on the test device, so sharing ends in the not-installed toast.
        assertEquals("微信未安装请安装微信后分享", Device.lastToast());
    }
}
