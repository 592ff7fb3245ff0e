/*
 * Runs course and VIP purchases from a course's detail screen through the two pay screens, without
 * completing any payment. Orders are placed, and rights are checked before and after the test
 * marks an order paid directly on the CourseApi module. buy waits for the detail's sale toast,
 * opens the purchase dialog, checks its message and taps the chosen button, returning the pay
 * screen. On both pay screens the first confirm places one order; after switching to Alipay, a
 * second confirm places another and fails with a toast.
 */
package com.dralero.shuimu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.PayActivity;
import com.dralero.shuimu.ui.PayActivity2;
import com.dralero.shuimu.ui.course.CourseDetailsActivity;
import com.dralero.shuimu.ui.my.MyUpdateActivity;

import org.junit.Test;

import java.util.List;

import backend.CourseApi;
import host.Device;

/** Buy a course or its pack, buy VIP, redeem a VIP coupon. Payments stay unpaid. */
public class CoursePayTest extends CourseTestBase {

    /** Taps 立即购买 on the detail and then the dialog's button. */
    private Activity buy(CourseDetailsActivity details, String expected, int button) {
        // Waiting for this toast first makes sure the detail has loaded a locked lesson before the
        // buy button is tapped.
        Device.until("the sale notice", () -> "当前音视频需要购买播放".equals(Device.lastToast()));
        details.findViewById(R.id.tv_pay).performClick();
        Dialog dialog = Device.lastDialog();
        // The dialog's message tells which case applies: a pack, a single lesson or VIP.
        assertTrue(Device.texts(dialog.getWindow().getDecorView()).contains(expected));
        dialog.findViewById(button).performClick();
        return Device.follow();
    }

    @Test
    public void aPackIsOrderedButOnlyAPaidOrderUnlocksIt() {
        openCourseTab();
        CourseDetailsActivity details = openFirstCourse();
        // Waits until the directory adapter holds three lessons. iv_next then moves to the next
        // lesson, which is locked for this user.
        Device.until("the detail", () -> details.findViewById(R.id.recycler_directory) != null
                && ((androidx.recyclerview.widget.RecyclerView) details.findViewById(R.id.recycler_directory)).getAdapter().getItemCount() == 3);
        details.findViewById(R.id.iv_next).performClick();
        Activity pay = buy(details, "您还未购买该课程\n购买后可播放", R.id.tv_payKc);
        assertEquals(PayActivity2.class, pay.getClass());
        assertTrue(Device.texts(pay.findViewById(android.R.id.content)).contains("¥99.00"));

        pay.findViewById(R.id.confirm).performClick();
        // The first confirm places one order. The 10 ms idles let each tap be handled before the
        // next one.
        Device.until("the WeChat order", () -> course.orders(user).size() == 1);
        Device.idle(10);
        pay.findViewById(R.id.ll_ali).performClick();
        Device.idle(10);
        pay.findViewById(R.id.confirm).performClick();
        // The Alipay attempt fails with a toast and the pay screen stays open.
        Device.until("Alipay's answer", () -> "支付失败".equals(Device.lastToast()));
        assertFalse(pay.isFinishing());
        List<CourseApi.Order> orders = course.orders(user);
        assertEquals(2, orders.size());
        // The second order, index 1, comes from the Alipay attempt. It is a pack order for id 1
        // and is still unpaid, so the bought albums queried with "2" stay empty.
        CourseApi.Order order = orders.get(1);
        assertEquals("pack", order.kind);
        assertEquals(1, order.id);
        assertFalse(order.paid);
        assertTrue(course.boughtAlbums(user, "2").isEmpty());

        // Marking that order paid on the backend makes the pack appear among the bought albums and
        // adds a buy record of 99.00, matching the ¥99.00 shown.
        course.markPaid(order.orderNum);
        assertEquals("九种体质精讲", course.boughtAlbums(user, "2").get(0).get("title"));
        assertEquals("99.00", course.buyRecords(user).get(0).get("money"));
    }

    @Test
    public void aLessonOutsideAPackIsBoughtSingly() {
        openCourseTab();
        // Opens lesson 302 directly. Its dialog offers a single purchase, and the order records
        // kind "single" with the lesson id.
        CourseDetailsActivity.start(302);
        Activity pay = buy(Device.follow(), "购买课程", R.id.tv_payKc);
        assertTrue(Device.texts(pay.findViewById(android.R.id.content)).contains("¥9.90"));
        pay.findViewById(R.id.confirm).performClick();
        Device.until("the order", () -> course.orders(user).size() == 1);
        assertEquals("single", course.orders(user).get(0).kind);
        assertEquals(302, course.orders(user).get(0).id);
    }

    @Test
    public void vipIsOrderedFromTheVipLessonAndGrantedOnlyOncePaid() {
        openCourseTab();
        // Lesson 103 needs VIP, so its dialog's tv_payVip button leads to PayActivity instead of
        // PayActivity2.
        CourseDetailsActivity.start(103);
        Activity pay = buy(Device.follow(), "您还未成为VIP\n成为VIP可免费播放", R.id.tv_payVip);
        assertEquals(PayActivity.class, pay.getClass());
        pay.findViewById(R.id.confirm).performClick();
        Device.until("the WeChat order", () -> course.orders(user).size() == 1);
        Device.idle(10);
        pay.findViewById(R.id.ali_pay).performClick();
        Device.idle(10);
        pay.findViewById(R.id.confirm).performClick();
        Device.until("Alipay's answer", () -> "支付宝支付失败！".equals(Device.lastToast()));
        assertEquals(2, course.orders(user).size());
        assertFalse(pay.isFinishing());
        // User type stays 5, the plain user set by openCourseTab, while both VIP orders are
        // unpaid.
        assertEquals(5, user.userType());

        // Paying the Alipay order changes the user type to 4 and sets a non-empty VIP end time.
        course.markPaid(course.orders(user).get(1).orderNum);
        assertEquals(4, user.userType());
        assertFalse(user.info.get("vip_endtime").toString().isEmpty());
    }

    @Test
    public void theVipPageRedeemsACouponCode() {
        openCourseTab();
        course.giveVipCoupon(user, "VIP-0001", "2099-12-31");
        ((RadioGroup) main.findViewById(R.id.radio_group)).getChildAt(4).performClick();
        main.findViewById(R.id.my_update).performClick();
        Activity update = Device.follow();
        assertEquals(MyUpdateActivity.class, update.getClass());

        update.findViewById(R.id.use_coupon).performClick();
        Dialog dialog = Device.lastDialog();
        // Confirming with an empty code only shows a toast.
        dialog.findViewById(R.id.sure).performClick();
        assertEquals("请输入输入券码", Device.lastToast());
        ((EditText) dialog.findViewById(R.id.input_code)).setText("VIP-0002");
        dialog.findViewById(R.id.sure).performClick();
        Device.until("the refusal", () -> "券码不存在".equals(Device.lastToast()));
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.input_code)).setText("VIP-0001");
        dialog.findViewById(R.id.sure).performClick();
        // The granted code closes the dialog, makes the user type 4 and leaves the coupon with
        // type 3.
        Device.until("the VIP", () -> "兑换成功".equals(Device.lastToast()));
        assertFalse(dialog.isShowing());
        assertEquals(4, user.userType());
        assertEquals(3, course.vipCoupons(user).get(0).get("type"));
    }
}
