/*
 * Checks the VIP coupon, notification, feedback, contact-us and about-us screens reached from the
 * my tab, each opened after openMyTab. The tests assert on row texts, unread dots, toasts, the
 * system clipboard, a dialog's texts and what the backend recorded. The notification test depends
 * on its order of steps: read one, refresh, then mark all read and refresh again.
 */
package com.dralero.shuimu.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

import host.Device;

/** VIP coupons, notifications, feedback, contact us and about us, from the my tab. */
public class InboxTest extends RecordsTestBase {

    @Test
    public void vipCouponsByStateAndAnUnclaimedCodeIsCopied() {
        openMyTab();
        // One coupon expires far in the future and one in the past. This splits them between the
        // unclaimed page (0) and the expired page (1).
        course().giveVipCoupon(user, "VIP-0001", "2099-12-31");
        course().giveVipCoupon(user, "VIP-0002", "2000-01-01");
        Activity coupons = open(R.id.my_coupon);
        RecyclerView unclaimed = list(page(coupons, 0));
        assertEquals(List.of("券码：VIP-0001", "有效期：2099-12-31", "复制\n券码"), rows(unclaimed, 1));
        // Tapping the row's type view puts the bare code, without its label, on the clipboard.
        click(row(unclaimed, 0).findViewById(R.id.type));
        ClipboardManager clipboard = (ClipboardManager) Device.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("VIP-0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(List.of("券码：VIP-0002", "有效期：2000-01-01", "已过期"), rows(list(page(coupons, 1)), 1));
    }

    /**
     * A row counts as unread while its read_not dot is visible.
     */
    private static boolean unread(RecyclerView list, int i) {
        return row(list, i).findViewById(R.id.read_not).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aReadNotificationLosesItsDotAndAllCanBeMarkedRead() {
        openMyTab();
        Activity notices = open(R.id.my_notify);
        RecyclerView list = list(notices.findViewById(android.R.id.content));
        // The backend already holds three notices for a new user, so nothing is seeded here.
        assertTrue(rows(list, 3).containsAll(List.of("五一活动开启", "节日期间课程限时优惠")));
        assertTrue(unread(list, 0) && unread(list, 1) && unread(list, 2));
        // Opening notice 1 marks it read. The list only shows this after the refresh below, hence
        // the dot check follows autoRefresh.
        click(row(list, 1));
        Activity detail = Device.follow();
        Device.until("the notice", () -> text(detail, R.id.title).equals("五一活动开启"));
        assertEquals("发布时间：2024-05-02 10:00", text(detail, R.id.time));

        SmartRefreshLayout refresh = notices.findViewById(R.id.smartRefreshLayout);
        refresh.autoRefresh();
        Device.idle(1100);
        rows(list, 3);
        assertTrue(unread(list, 0) && !unread(list, 1));
        // Marking all read empties the list until it is refreshed. The refresh then reloads all
        // three rows, now with no dots.
        click(notices.findViewById(R.id.clear));
        Device.until("all read", () -> "已全部标记为已读".equals(Device.lastToast()));
        assertEquals(0, list.getAdapter().getItemCount());
        refresh.autoRefresh();
        Device.idle(1100);
        rows(list, 3);
        assertTrue(!unread(list, 0) && !unread(list, 2));
    }

    @Test
    public void feedbackIsSentAndKept() {
        openMyTab();
        Activity feedback = open(R.id.my_feedback);
        // Confirming with an empty input only shows a toast and sends nothing.
        click(feedback.findViewById(R.id.confirm));
        assertEquals("请留下您宝贵的意见！", Device.lastToast());
        ((EditText) feedback.findViewById(R.id.input_feed_back)).setText("希望增加夜间模式");
        click(feedback.findViewById(R.id.confirm));
        // The screen finishes only after a successful send. The success toast and the stored text
        // are checked after that.
        Device.until("sent", feedback::isFinishing);
        assertEquals("感谢您的反馈", Device.lastToast());
        assertEquals("希望增加夜间模式", records().feedback.get(0).get("text"));
    }

    @Test
    public void contactAndAboutShowTheAppSettings() {
        openMyTab();
        // Contact us opens a dialog on the main screen rather than a new activity, so it is read
        // through lastDialog.
        click(main.findViewById(R.id.my_contact_us));
        Dialog contact = Device.lastDialog();
        assertTrue(contact.isShowing());
        assertEquals(List.of("水木健康", "400-000-0000"), Device.texts(contact.getWindow().getDecorView()));
        click(contact.findViewById(R.id.img_close));
        Activity about = open(R.id.my_about_us);
        assertEquals("关于青蓝", text(about, R.id.title));
        // The about screen gets its text through the urlS extra, so the check reads the starting
        // intent.
        assertTrue(about.getIntent().getStringExtra("urlS").endsWith("水木健康，关注您的每一天。"));
    }
}
