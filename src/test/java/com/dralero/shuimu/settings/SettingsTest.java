/*
 * Covers the settings screen and what it opens or triggers. This includes the WeChat prompt after
 * a first login, binding and unbinding WeChat, and changing the phone number. It also covers the
 * login and payment passwords, clearing the cache, logging out, the update download, deleting the
 * account and the two policy pages. settings() signs in with PHONE and starts settings, and
 * confirm waits for an AlertDialog and presses its positive button. Results are checked in the
 * app's stored preferences (SpUtils) and in the backend's user record.
 */
package com.dralero.shuimu.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.UpdateDialog;
import com.dralero.shuimu.ui.WebViewActivity;
import com.dralero.shuimu.ui.login.LoginActivity;
import com.dralero.shuimu.ui.my.setting.SettingActivity;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import backend.HomeApi;
import backend.Users;
import host.Device;

/** The settings screen and what it opens. */
public class SettingsTest extends AppTestBase {
    /**
     * One number serves for sign-in, the SMS codes and the backend lookups by mobile.
     */
    static final String PHONE = "13800000011";
    Users.User user;

    /** Signs in and opens settings, as the my tab's 设置 does. */
    SettingActivity settings() {
        user = signIn(PHONE);
        SettingActivity.start();
        return Device.follow();
    }

    static <T extends Activity> T open(Activity from, int id) {
        from.findViewById(id).performClick();
        return Device.follow();
    }

    static void confirm() {
        // Polls until a dialog is showing. The cast means it only handles an AlertDialog with a
        // positive button.
        Device.until("the confirm dialog", () -> Device.lastDialog() != null && Device.lastDialog().isShowing());
        ((AlertDialog) Device.lastDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void afterAFirstLoginWithoutWeChatSettingsAskForItAndSaveGoesHome() {
        signIn(PHONE);
        // The main screen goes on to start settings. The started intent is stored in the array
        // because the lambda cannot assign a local, and it is polled until it has a component.
        MainActivity.start(true);
        Device.follow();
        Intent[] next = new Intent[1];
        Device.until("settings", () -> (next[0] = Device.nextStarted()) != null && next[0].getComponent() != null);
        SettingActivity settings = Device.launch(next[0]);
        assertEquals("请绑定微信用于提现！", Device.lastToast());
        // Tapping tt_tv_r starts the main screen and finishes settings.
        click(settings, R.id.tt_tv_r);
        assertEquals(MainActivity.class.getName(), Device.nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void bindAndUnbindWeChat() {
        SettingActivity s = settings();
        // The WeChat test account's uid becomes the user's openid on the backend once bound.
        UMShareAPI.setTestAccount(SHARE_MEDIA.WEIXIN, Map.of("uid", "wx-union-1", "name", "微信昵称", "iconurl", "http://x.example/a.png", "gender", "男"));
        click(s, R.id.setting_bind_wx);
        Device.until("bound", () -> text(s, R.id.wxStatus).equals("已绑定-点击解绑"));
        assertEquals("1", SpUtils.getWxBind());
        assertEquals("wx-union-1", user.openid);
        assertEquals("1", user.info.get("bind_wechat"));

        // A second tap asks to confirm unbinding. Unbinding clears the stored flag, the
        // bind_wechat info and the openid.
        click(s, R.id.setting_bind_wx);
        confirm();
        Device.until("unbound", () -> text(s, R.id.wxStatus).equals("未绑定") && SpUtils.getWxBind().equals("0"));
        assertEquals("0", user.info.get("bind_wechat"));
        assertEquals("", user.openid);
    }

    @Test
    public void changeThePhoneNumber() {
        Activity a = open(settings(), R.id.setting_input_phone);
        type(a, R.id.input_phone, PHONE);
        smsCode(a, PHONE, "1");
        click(a, R.id.confirm);
        Device.until("step two", () -> text(a, R.id.title).equals("验证新手机号码"));
        // Advances the main looper past 60 s, so that timers from step one have run out before the
        // second code is requested for the new number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        type(a, R.id.input_phone, "13900000022");
        smsCode(a, "13900000022", "1");
        click(a, R.id.confirm);
        Device.until("the change", a::isFinishing);
        assertEquals("13900000022", SpUtils.getPhone());
        // The same backend user object is now found under the new number.
        assertSame(user, backend.users.byMobile("13900000022"));
    }

    @Test
    public void changeTheLoginPassword() {
        Activity a = open(settings(), R.id.setting_login_pwd);
        // An empty form stops at the first required field, the phone number.
        click(a, R.id.submit);
        assertEquals("请输入手机号码！", Device.lastToast());
        type(a, R.id.input_phone, PHONE);
        smsCode(a, PHONE, "3");
        type(a, R.id.input_pwd, "abc12345");
        type(a, R.id.input_pwd_confirm, "abc12345");
        click(a, R.id.submit);
        Device.until("the reset", a::isFinishing);
        assertEquals("abc12345", user.password);
    }

    @Test
    public void setThePaymentPassword() {
        Activity a = open(settings(), R.id.setting_pay_pwd);
        // The phone number comes prefilled with the signed-in number.
        assertEquals(PHONE, text(a, R.id.input_phone));
        smsCode(a, PHONE, "3");
        click(a, R.id.submit);
        // Submitting with only the code entered stops at the six-digit rule.
        assertEquals("请输入6位数字支付密码", Device.lastToast());
        type(a, R.id.input_pwd, "246810");
        type(a, R.id.input_pwd_confirm, "246810");
        click(a, R.id.submit);
        Device.until("the password", a::isFinishing);
        assertEquals("246810", user.payPassword);
    }

    @Test
    public void clearTheCache() throws Exception {
        File cached = new File(Device.app().getCacheDir(), "img.cache");
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity s = settings();
        // 2048 bytes divided by 1024 gives 2.00, shown as 2.00KB. After clearing the label reads 0
        // and the file is gone.
        assertEquals("2.00KB", text(s, R.id.setting_clear_cache));
        click(s, R.id.setting_clear_cache);
        confirm();
        Device.until("cleared", () -> text(s, R.id.setting_clear_cache).equals("0"));
        assertFalse(cached.exists());
    }

    @Test
    public void logOut() {
        SettingActivity s = settings();
        // The token is read before logging out so the backend can be checked for it afterwards.
        String token = SpUtils.getToken();
        click(s, R.id.setting_logout);
        confirm();
        assertEquals(LoginActivity.class, Device.follow().getClass());
        assertEquals("", SpUtils.getToken());
        assertNull(backend.users.byToken(token));
        // backend.secure records whether the logout call used HTTPS.
        assertTrue("the token went over HTTPS", backend.secure.get("/api/login/logout"));
        // Unlike deleting the account, logging out keeps the user on the backend.
        assertSame(user, backend.users.byMobile(PHONE));
    }

    @Test
    public void anUpdateClosesItsDialogOnceDownloaded() {
        // Publishing a release gives the update check something to offer.
        backend.module(HomeApi.class).release("1.1.0", "1.修复已知问题", 1);
        shadowOf(Device.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity s = settings();
        click(s, R.id.setting_upgrade_apk);
        Device.until("the update dialog", () -> Device.lastDialog() instanceof UpdateDialog);
        Dialog update = Device.lastDialog();
        click(update.findViewById(R.id.tv_app_update_now));
        // The download ends in a package check failure (安装包校验失败). The test only requires that the
        // dialog closes once the download ends.
        Device.until("the download", () -> "安装包校验失败".equals(Device.lastToast()));
        assertFalse(update.isShowing());
    }

    @Test
    public void deleteTheAccount() {
        SettingActivity s = settings();
        String token = SpUtils.getToken();
        click(s, R.id.delete_user);
        confirm();
        assertEquals(LoginActivity.class, Device.follow().getClass());
        assertEquals("注销成功", Device.lastToast());
        assertEquals("", SpUtils.getToken());
        assertNull(backend.users.byToken(token));
        // Deleting the account removes the user by mobile as well as the token, unlike logOut.
        assertNull(backend.users.byMobile(PHONE));
    }

    @Test
    public void readTheAgreementAndThePrivacyPolicy() {
        SettingActivity s = settings();
        // Each entry opens a web page screen, identified here only by its title.
        WebViewActivity page = open(s, R.id.execute_protocol);
        assertEquals("用户协议", text(page, R.id.title));
        page = open(s, R.id.execute_protocol2);
        assertEquals("隐私政策", text(page, R.id.title));
    }
}
