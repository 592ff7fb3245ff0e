/*
 * Tests refund and return requests for a paid order by changing the backend through OrderApi and
 * then tapping the order screens. Each test puts the order in the state it needs, such as paid,
 * shipped, already asked for or approved, and checks the toasts and the After record the backend
 * keeps. detail waits for the label that state should show, which confirms the screen offers the
 * expected action. Assertions read backend objects directly, so an After fetched earlier also
 * shows later status changes.
 */
package com.dralero.shuimu.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.shuimu.R;
import com.dralero.shuimu.constant.net.Urls;
import com.dralero.shuimu.ui.my.setting.SettingActivity;
import com.dralero.shuimu.ui.shop.LogisticsUploadActivity;
import com.dralero.shuimu.ui.shop.OrderDetailActivity;
import com.dralero.shuimu.ui.shop.TuiDetailActivity;
import com.dralero.shuimu.ui.shop.TuiDetailActivity2;
import com.dralero.shuimu.utils.sp.SpUtils;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import backend.Backend;
import backend.OrderApi;
import backend.ShopApi;
import host.Device;

/** Asking for a refund or a return, withdrawing it, the after-sale records, the return parcel. */
public class RefundTest extends OrdersBase {

    /**
     * Builds an order with the arguments 101, 2 and "63.84" plus an optional coupon id ("" for
     * none), then marks it paid. The refund screens and records are later expected to show the
     * same 63.84.
     */
    private OrderApi.Order paid(String couponId) {
        OrderApi.Order order = api.placeOrder(user, 101, 2, "63.84", couponId);
        // A paid order is what the detail screen turns into a "申请退款" offer, which the first test
        // waits for.
        api.markPaid(order.num);
        return order;
    }

    /** A paid order that used a voucher: its refunds are for the whole order. */
    private OrderApi.Order withVoucher() {
        // Seeds an unused voucher with id 8 into the user's coupon list before ordering, so
        // paid("8") can apply it. The refund amount shown later is still 63.84.
        backend.module(ShopApi.class).coupons(user).add(Backend.obj("id", "8", "money", "5", "type", "1", "end_date", "2030-12-31", "used", false));
        return paid("8");
    }

    private Activity detail(OrderApi.Order order, String waitFor) {
        Activity detail = open(() -> OrderDetailActivity.start(order.num));
        // Returns only once the label is on screen, so callers never click a detail screen that is
        // still loading.
        waitFor(detail, waitFor);
        return detail;
    }

    /**
     * Opens the reason picker, moves its NumberPicker to index and confirms. For example, index 1
     * gives "空包裹", as the first test checks.
     */
    private static void pickReason(Activity form, int index) {
        click(form.findViewById(R.id.refund_reason));
        Dialog picker = Device.lastDialog();
        ((NumberPicker) picker.findViewById(R.id.picker)).setValue(index);
        click(picker.findViewById(R.id.tv_ok));
    }

    @Test
    public void anItemRefundNeedsAReasonAndWeChatAndSendsItsPhoto() throws Exception {
        // Without a voucher, each order line gets its own refund button (rtv_tui1), so the request
        // covers one line.
        OrderApi.Order order = paid("");
        // Writes an 8x8 JPEG into the photo cache folder "space" so the photo picker grid has
        // exactly one image at position 0.
        File dir = new File(Urls.PHOTO_CACHE_PATH, "space");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "parcel.jpg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity detail = detail(order, "申请退款");
        click(row(detail.findViewById(R.id.recycler), 0).findViewById(R.id.rtv_tui1));
        TuiDetailActivity form = Device.follow();
        assertEquals("￥63.84", text(form, R.id.moneyTui));
        // Submitting before a reason is chosen must be refused with the reason toast, and no
        // request is sent.
        click(form.findViewById(R.id.submit));
        assertEquals("请选择退款原因", Device.lastToast());
        pickReason(form, 1);
        assertEquals("空包裹", text(form, R.id.refund_reason));
        // With a reason but no WeChat binding, submit is refused again and the settings screen is
        // started.
        click(form.findViewById(R.id.submit));
        assertEquals("请绑定微信完成后续退款！", Device.lastToast());
        assertEquals(SettingActivity.class.getName(), Device.nextStarted().getComponent().getClassName());

        // Marking WeChat as bound lets the next submit pass that check.
        SpUtils.setWxBind("1");
        click(row(form.findViewById(R.id.snpl_upMainPic), 0));
        Activity photos = Device.follow();
        GridView grid = first(photos.getWindow().getDecorView(), GridView.class);
        // Lets the grid fill before its first child is read, because getChildAt(0) would be null
        // on an empty grid.
        Device.idle(100);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The confirm label shows 1 of 3 slots used, which confirms the single photo was taken.
        click(byText(photos.getWindow().getDecorView(), "确定(1/3)"));
        answer(form, photos);
        click(form.findViewById(R.id.submit));
        // The request is checked only after the form closes, since closing is the sign that
        // submission finished.
        Device.until("the refund asked for", () -> form.isFinishing());
        OrderApi.After after = api.afters().get(0);
        // Type "1" is an item refund, while the return test below expects "2". lineIds holds just
        // the refunded line's id.
        assertEquals("1", after.type);
        assertEquals(Collections.singletonList(order.lines.get(0).id), after.lineIds);
        assertEquals(1, after.images.size());
        assertEquals("63.84", after.money);
    }

    @Test
    public void aWholeOrderReturnIsChosenThenAskedForAndCanBeWithdrawn() {
        // The voucher makes the refund cover the whole order, so the detail goes through a choose
        // screen instead of per-line buttons.
        OrderApi.Order order = withVoucher();
        // Shipping is what changes the offer from a refund to a return ("申请退货退款").
        api.ship(order.num, 2, "ZT100");
        SpUtils.setWxBind("1");
        Activity detail = detail(order, "申请退货退款");
        // In this state R.id.cancel opens the choose screen. Once a request exists, the same id
        // withdraws it (see below).
        click(detail.findViewById(R.id.cancel));
        Activity choose = Device.follow();
        click(choose.findViewById(R.id.tui2));
        TuiDetailActivity2 form = Device.follow();
        assertEquals("申请退货退款", text(form, R.id.title));
        assertEquals("￥63.84", text(form, R.id.moneyTui));
        pickReason(form, 4);
        click(form.findViewById(R.id.submit));
        Device.until("the return asked for", () -> form.isFinishing());
        OrderApi.After after = api.afters().get(0);
        assertEquals("2", after.type);
        // A whole-order return carries no line ids.
        assertTrue(after.lineIds.isEmpty());

        // Reopening the detail now shows the withdraw label instead of the ask label.
        Activity again = detail(order, "取消退款");
        click(again.findViewById(R.id.cancel));
        // After withdrawing, the screen offers the return again, and the After fetched earlier now
        // has status "-2".
        waitFor(again, "申请退货退款");
        assertEquals("-2", after.status);
    }

    @Test
    public void theAfterSaleRecordsShowTheRequestWhichItsDetailWithdraws() {
        OrderApi.Order order = paid("");
        // Seeds an item refund directly with reason code "3" and remark "没收到". The record screen
        // shows that code as "快递/物流一直未送到".
        OrderApi.After after = api.refund(order, order.lines.get(0), "1", "3", "没收到", Collections.emptyList());
        Activity records = fromMyTab(R.id.my_buy_after);
        // The records list must hold exactly one row, for the one seeded request.
        RecyclerView list = rows(records, R.id.recyclerView, 1);
        assertTrue(screen(list).contains("退款中"));
        assertTrue(screen(list).contains("红枣枸杞茶"));
        click(row(list, 0).findViewById(R.id.watch));
        Activity record = Device.follow();
        waitFor(record, "快递/物流一直未送到");
        assertTrue(screen(record.getWindow().getDecorView()).contains("没收到"));
        // The record screen formats money as "¥ 63.84", with a different sign and a space, unlike
        // the form's "￥63.84".
        assertEquals("¥ 63.84", text(record, R.id.refund_money));
        click(record.findViewById(R.id.cancel));
        // Withdrawing from the record screen closes the order and sets the seeded After's status
        // to "-2".
        waitFor(record, "订单已关闭");
        assertEquals("-2", after.status);
    }

    @Test
    public void anAgreedReturnTakesTheParcelsTrackingNumber() {
        OrderApi.Order order = withVoucher();
        api.ship(order.num, 1, "SF1");
        // A null line with type "2" seeds a whole-order return, which must be approved before a
        // tracking number can be sent.
        OrderApi.After after = api.refund(order, null, "2", "5", "", Collections.emptyList());
        // Approval is what makes the detail offer "上传单号".
        api.approveRefund(after.id);
        Activity detail = detail(order, "上传单号");
        // In this state the R.id.pay button opens the tracking upload screen.
        click(detail.findViewById(R.id.pay));
        LogisticsUploadActivity upload = Device.follow();
        // Sending with no courier chosen must be refused.
        click(upload.findViewById(R.id.submit));
        assertEquals("请选择物流方式", Device.lastToast());
        click(upload.findViewById(R.id.select_logistics_ll));
        Activity couriers = Device.follow();
        // The courier list must have 3 rows, and row 1 is the one that shows as "中通快递".
        click(row(rows(couriers, R.id.recyclerView, 3), 1));
        click(couriers.findViewById(R.id.confirm));
        answer(upload, couriers);
        assertEquals("中通快递", text(upload, R.id.logistic));
        ((EditText) upload.findViewById(R.id.input_logistics_num)).setText("ZT998877");
        click(upload.findViewById(R.id.submit));
        // Only after the upload screen closes are the success toast and the After's postnum and
        // postName checked.
        Device.until("the number sent", () -> upload.isFinishing());
        assertEquals("提交成功", Device.lastToast());
        assertEquals("ZT998877", after.postnum);
        assertEquals("中通快递", after.postName);
    }
}
