/*
 * Tests the agent features reached from the my tab of MainActivity, with state seeded and read
 * through ProxyApi. myTab grants storage and camera permissions and signs in once per test
 * instance into me. It builds a new MainActivity and keeps its controller in main, so back() can
 * pause and resume it to make the tab reload. Tests seed invites, rewards and review results into
 * the backend before or between screens, then read applications, accounts and invite codes back.
 * fillApplication and pickPhoto fill the application form.
 */
package com.dralero.shuimu.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.my.setting.SettingActivity;
import com.dralero.shuimu.ui.my.proxy.PopularizeDetailActivity;
import com.dralero.shuimu.ui.my.proxy.WithDrawDetailActivity;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.ProxyApi;
import backend.Users;
import host.Device;

/** Agent application, invites, invited users, income, records, withdrawal, the agent hub. */
public class ProxyTest extends AppTestBase {
    /**
     * Set by the first myTab call, or directly before it, as the income test does so rewards exist
     * before the tab first loads.
     */
    private Users.User me;
    private ActivityController<MainActivity> main;

    private ProxyApi proxy() {
        return backend.module(ProxyApi.class);
    }

    /** Signed in, on the my tab once it has loaded the profile and income. */
    private Activity myTab() {
        shadowOf(Device.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Signs in only once, so a second myTab call in the same test reuses the account.
        if (me == null) {
            me = signIn("13800000083");
        }
        // setup drives MainActivity to resumed. The 500 ms idle lets the profile and income
        // requests finish before callers read the tab.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Device.idle(500);
        return main.get();
    }

    /** Back on the my tab: it reloads profile and income. */
    private void back() {
        // Pausing and resuming the same controller is what makes the my tab reload profile and
        // income.
        main.pause().resume();
        Device.idle(500);
    }

    private static View page(ViewPager pager, int position) {
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(position).getView();
    }

    /** Taps the photo tile, picks the album and answers the picker with one image. */
    private static void pickPhoto(Activity a, int tile) throws Exception {
        // Clearing toasts ensures the upload-toast check cannot match a toast from an earlier
        // pick.
        ShadowToast.reset();
        // The loop ends when nextStarted returns null, so pickImage answers the picker and not a
        // leftover start.
        while (Device.nextStarted() != null) {
            // the home tab's location permission request, not the picker
        }
        click(a, tile);
        // The photo tile opens a chooser dialog, and its album option leads to the image picker.
        Device.lastDialog().findViewById(R.id.album).performClick();
        pickImage(a);
        toast("上传成功");
        Thread.sleep(900); // the picker opens no second time within 800 ms
    }

    private Activity fillApplication(Activity apply) {
        ((TextView) apply.findViewById(R.id.input_name)).setText("张三");
        ((TextView) apply.findViewById(R.id.input_personal_id)).setText("110101199001011234");
        ((TextView) apply.findViewById(R.id.input_phone)).setText("13800000083");
        // Fills in the verification code for the same phone number typed above.
        smsCode(apply, "13800000083", "2");
        return apply;
    }

    @Test
    public void applyToBecomeAnAgentThenSeeTheApplication() throws Exception {
        Activity tab = myTab();
        click(tab, R.id.my_get_proxy);
        Activity apply = Device.follow();
        // An empty form is refused, with the name checked first.
        click(apply, R.id.submit);
        assertEquals("请输入姓名！", Device.lastToast());

        fillApplication(apply);
        pickPhoto(apply, R.id.img_foreground);
        pickPhoto(apply, R.id.img_background);
        ((CheckBox) apply.findViewById(R.id.checkbox)).setChecked(true);
        click(apply, R.id.submit);
        Device.until("the application", apply::isFinishing);
        assertEquals("提交成功，请等待审核", Device.lastToast());
        // The application is stored under the user's id with the number typed into
        // input_personal_id.
        assertEquals("110101199001011234", proxy().applications.get(me.id).get("id_card_number"));

        back();
        // After reloading, the my tab shows the proxy_process view for a pending application.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.proxy_process).getVisibility());
        click(tab, R.id.my_get_proxy);
        Activity view = Device.follow();
        Device.until("the details", () -> text(view, R.id.input_name).equals("张三"));
        // A pending application opens read-only: fields disabled, submit hidden, and submit2
        // reading "申请中".
        assertEquals("申请中", text(view, R.id.submit2));
        assertFalse(view.findViewById(R.id.input_name).isEnabled());
        assertEquals(View.GONE, view.findViewById(R.id.submit).getVisibility());
    }

    @Test
    public void aRefusedApplicationIsSentAgainWithItsPhotos() throws Exception {
        Activity tab = myTab();
        click(tab, R.id.my_get_proxy);
        Activity apply = fillApplication(Device.follow());
        pickPhoto(apply, R.id.img_foreground);
        pickPhoto(apply, R.id.img_background);
        ((CheckBox) apply.findViewById(R.id.checkbox)).setChecked(true);
        click(apply, R.id.submit);
        Device.until("the application", apply::isFinishing);
        // Refusing the application lets the next visit edit and resend it.
        proxy().review(me, false);

        back();
        click(tab, R.id.my_get_proxy);
        Activity again = Device.follow();
        Device.until("the details", () -> text(again, R.id.input_name).equals("张三"));
        // The resend refills only the text fields. The photos from the first application are kept,
        // so img stays "1".
        fillApplication(again);
        ((CheckBox) again.findViewById(R.id.checkbox)).setChecked(true);
        click(again, R.id.submit);
        Device.until("the second application", again::isFinishing);
        // Resending sets the user's apply_status back to 1.
        assertEquals(1, me.info.get("apply_status"));
        assertEquals("1", proxy().applications.get(me.id).get("img"));
    }

    @Test
    public void showMyInviteCodeCopyItAndShareTheLink() {
        click(myTab(), R.id.my_share);
        Activity invite = Device.follow();
        // The expected code comes from the backend, so the screen must show exactly that value.
        String code = proxy().inviteCode(me);
        Device.until("the invite code", () -> text(invite, R.id.code).equals(code));
        assertTrue(text(invite, R.id.tips).contains("推荐用户"));
        Device.until("the QR code", () -> ((ImageView) invite.findViewById(R.id.img_cert_img)).getDrawable() != null);

        // A long press copies the code to the clipboard and confirms with a toast.
        invite.findViewById(R.id.code).performLongClick();
        assertEquals("已复制", Device.lastToast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(invite, R.id.share);
        Dialog sheet = Device.lastDialog();
        // WeChat is not installed, so sharing only shows the install toast and closes the sheet.
        sheet.findViewById(R.id.tv_dialog_share_wechat).performClick();
        assertEquals("请安装微信！", Device.lastToast());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void seeTheUsersIInvited() {
        click(myTab(), R.id.my_share);
        Activity invite = Device.follow();
        Users.User friend = backend.users.create("13900000085", "123456");
        // The friend joins with my code after the invite screen is open, and the list opened
        // afterwards must include them.
        proxy().join(proxy().inviteCode(me), friend);
        click(invite, R.id.user_list);
        Activity list = Device.follow();
        View row = row(list.findViewById(R.id.recyclerView), 0);
        // The default nickname ends with the phone's last four digits: 13900000085 gives 用户0085.
        assertTrue(Device.texts(row).containsAll(Arrays.asList("用户0085", "13900000085", "未检测")));
    }

    /** Income and withdrawal as the my tab and the income screen show them. */
    @Test
    public void seeMyIncomeAndItsRecordsThenWithdraw() {
        me = signIn("13800000083");
        Users.User friend = backend.users.create("13900000086", "123456");
        // The first reward of 12.5 goes to the balance and direct revenue. The second, 3, goes to
        // team revenue and the pending count but not the balance.
        proxy().reward(me, friend, true, 12.5, true);
        proxy().reward(me, friend, false, 3, false);
        Activity tab = myTab();
        // The tab shows the balance unpadded as ￥12.5, while the income screen pads its totals, as
        // in 12.50 and 3.00.
        assertEquals("￥12.5", text(tab, R.id.balance));

        click(tab, R.id.withdraw);
        // Withdrawing needs a bound WeChat: the tab refuses and starts settings. Setting
        // bind_wechat and reloading lifts that.
        assertEquals("请绑定微信用于提现！", Device.lastToast());
        assertEquals(SettingActivity.class.getName(), Device.nextStarted().getComponent().getClassName());
        me.info.put("bind_wechat", "1");
        back();

        click(tab, R.id.my_money);
        Activity money = Device.follow();
        assertEquals("12.5", text(money, R.id.balance));
        assertEquals("12.50", text(money, R.id.wait_withdraw));
        assertEquals("3.00", text(money, R.id.wait_count));
        assertEquals("12.50", text(money, R.id.direct_revenue));
        assertEquals("3.00", text(money, R.id.team_revenue));
        click(money, R.id.tips1);
        Device.until("the rule", () -> Device.lastDialog() != null
                && Device.texts(Device.lastDialog().getWindow().getDecorView()).contains("直推规则"));

        click(money, R.id.withdraw);
        Activity withdraw = Device.follow();
        assertEquals("可提现余额：12.5", text(withdraw, R.id.balance));
        Device.until("the rule", () -> text(withdraw, R.id.rule).contains("绑定的微信"));
        click(withdraw, R.id.submit);
        assertEquals("请输入提现金额！", Device.lastToast());
        ((TextView) withdraw.findViewById(R.id.input_money)).setText("20");
        // 20 is more than the 12.5 balance, so it is refused.
        click(withdraw, R.id.submit);
        toast("可提现余额不足");
        ((TextView) withdraw.findViewById(R.id.input_money)).setText("10");
        click(withdraw, R.id.submit);
        Device.until("the withdrawal", withdraw::isFinishing);
        assertEquals("提现申请已提交", Device.lastToast());
        // Withdrawing 10 from 12.5 leaves 2.5, within a 0.001 tolerance for the double.
        assertEquals(2.5, proxy().account(me).balance, 0.001);

        back();
        assertEquals("￥2.5", text(tab, R.id.balance));
        // The income screen stays open under the finished withdraw screen, so its records button
        // can still be tapped.
        click(money, R.id.go_ll_2);
        Activity records = Device.follow();
        ViewPager pager = records.findViewById(R.id.viewpager);
        // Opening through go_ll_2 selects the withdrawal tab, index 1. The reward tab at 0 is read
        // directly afterwards.
        Device.until("the withdrawal tab", () -> pager.getCurrentItem() == 1);
        View withdrawal = row(page(pager, 1).findViewById(R.id.recyclerView), 0);
        assertTrue(Device.texts(withdrawal).containsAll(Arrays.asList("提现到微信", "10.00")));
        View reward = row(page(pager, 0).findViewById(R.id.recyclerView), 0);
        // The reward tab's first row is the 3.00 reward from the friend.
        assertTrue(Device.texts(reward).containsAll(Arrays.asList("用户0086", "3.00")));
    }

    @Test
    public void theAgentHubLeadsToDetailsAndWithdrawals() {
        myTab();
        // The agent hub is opened by its router path, not from the tab.
        ARouter.getInstance().build(ARouterPath.getProxyPopularizeActivity()).navigation();
        Activity hub = Device.follow();
        click(hub, R.id.detail);
        Activity detail = Device.follow();
        assertEquals(PopularizeDetailActivity.class, detail.getClass());
        assertTrue(Device.texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("奖励记录", "提现记录")));
        View rewards = page(detail.findViewById(R.id.viewpager), 0);
        RecyclerView.Adapter<?> rows = ((RecyclerView) rewards.findViewById(R.id.recyclerView)).getAdapter();
        View refresh = rewards.findViewById(R.id.smartRefreshLayout);
        // A pull of -400 brings the rewards list to 10 rows. A pull of 400 then brings it back to
        // 5, so that refresh replaces the rows rather than adding to them.
        pull(refresh, -400);
        assertEquals(10, rows.getItemCount());
        pull(refresh, 400);
        assertEquals(5, rows.getItemCount());
        // The hub stays live under the detail screen, so its withdraw button opens the withdrawal
        // records.
        click(hub, R.id.withdraw);
        Activity records = Device.follow();
        assertEquals(WithDrawDetailActivity.class, records.getClass());
        ViewPager pager = records.findViewById(R.id.viewpager);
        Device.until("the withdrawal tab", () -> pager.getCurrentItem() == 1);
    }
}
