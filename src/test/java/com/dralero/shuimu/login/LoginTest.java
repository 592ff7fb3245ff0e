/*
 * Robolectric tests of every login path against backend users held in memory. A test creates a
 * user, opens a login screen directly with Device.launch, types and taps, then checks which screen
 * the app starts next and that SpUtils holds that user's token and id. next() only inspects the
 * queued intent, while Device.follow() launches it when the test goes on on the next screen.
 * smsCode and toast come from the base class.
 */
package com.dralero.shuimu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.AppTestBase;
import com.dralero.shuimu.R;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.MainActivity;
import com.dralero.shuimu.ui.login.CertCodeLoginActivity;
import com.dralero.shuimu.ui.login.ForgetPwdActivity;
import com.dralero.shuimu.ui.login.LoginActivity;
import com.dralero.shuimu.ui.login.LoginInputInfoActivity;
import com.dralero.shuimu.ui.login.QuickLoginActivity;
import com.dralero.shuimu.ui.login.RegisterActivity;
import com.dralero.shuimu.ui.my.setting.SettingActivity;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import backend.ProxyApi;
import backend.Users;
import host.Device;

/** Quick, password, SMS and WeChat login, register, WeChat phone binding, password reset, profile entry. */
public class LoginTest extends AppTestBase {
    /**
     * The number most tests sign in with; other numbers stand for unknown accounts or an inviting
     * agent.
     */
    private static final String PHONE = "13800000005";

    private static <T extends Activity> T open(Class<T> type) {
        // Screens are launched straight from an intent, skipping the splash screen.
        return Device.launch(new Intent(Device.app(), type));
    }

    /** The next screen the app starts, not yet launched. */
    private static Intent next(Class<?> type) {
        // Compares the full class name and returns the intent so callers can check its extras.
        Intent next = Device.started();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private void assertSignedInAs(Users.User user) {
        // The stored token must resolve to the same backend user, and the stored id must be that
        // user's id as a string.
        assertEquals(user, backend.users.byToken(SpUtils.getToken()));
        assertEquals(user.id + "", SpUtils.getUserId());
    }

    private void passwordLogin(Users.User user) {
        LoginActivity login = open(LoginActivity.class);
        // A login with empty fields is refused with the phone prompt before anything is sent.
        click(login, R.id.login);
        assertEquals("请输入手机号码", Device.lastToast());
        type(login, R.id.input_phone, user.mobile);
        type(login, R.id.input_pwd, "123456");
        click(login, R.id.login);
        // Password login opens settings with the fromLogin flag.
        assertTrue(next(SettingActivity.class).getBooleanExtra("fromLogin", false));
    }

    private QuickLoginActivity quickLogin(String sim) {
        // Quick login reads the SIM's line number, so the phone permissions are granted and the
        // number is set before the screen opens. The wait ends when the number is shown.
        shadowOf(Device.app()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) Device.app().getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(sim);
        QuickLoginActivity quick = open(QuickLoginActivity.class);
        Device.until("the number", () -> sim.equals(text(quick, R.id.phone)));
        return quick;
    }

    @Test
    public void quickLoginWithTheSimNumber() {
        Users.User user = backend.users.create(PHONE, "123456");
        // A user whose WeChat is bound goes from quick login to the main screen with firstLogin
        // set, and the bound flag is stored locally.
        user.info.put("bind_wechat", "1");
        click(quickLogin(PHONE), R.id.phone_quick);
        assertTrue(next(MainActivity.class).getBooleanExtra("firstLogin", false));
        assertSignedInAs(user);
        assertEquals("1", SpUtils.getWxBind());
    }

    @Test
    public void quickLoginWithAnUnknownNumberOpensRegistration() {
        // An unknown number opens registration with the number already filled in.
        click(quickLogin("13800000006"), R.id.phone_quick);
        assertEquals("13800000006", text(Device.follow(), R.id.input_phone));
    }

    @Test
    public void passwordLoginOpensSettingsWhenWechatIsUnbound() {
        Users.User user = backend.users.create(PHONE, "123456");
        passwordLogin(user);
        assertSignedInAs(user);
    }

    @Test
    public void smsCodeLogin() {
        Users.User user = backend.users.create(PHONE, "123456");
        click(open(LoginActivity.class), R.id.cert_login);
        CertCodeLoginActivity cert = Device.follow();
        type(cert, R.id.input_phone, PHONE);
        click(cert, R.id.login);
        // A missing code and then a wrong one are refused before a real code is entered.
        assertEquals("请输入验证码", Device.lastToast());
        type(cert, R.id.input_cert, "000000");
        click(cert, R.id.login);
        toast("验证码错误");
        smsCode(cert, PHONE, "4");
        click(cert, R.id.login);
        next(SettingActivity.class);
        assertSignedInAs(user);
    }

    @Test
    public void registerFromSmsLoginWithAnUnknownNumber() {
        RegisterActivity register = registerFromSmsLogin();
        assertEquals(PHONE, text(register, R.id.input_phone));
        smsCode(register, PHONE, "1");
        type(register, R.id.input_pwd, "abc123");
        type(register, R.id.input_pwd_confirm, "abc123");
        Users.User agent = backend.users.create("13800000085", "123456");
        // The agent's invite code links the new account to the agent, checked below.
        type(register, R.id.input_invite, backend.module(ProxyApi.class).inviteCode(agent));
        click(register, R.id.register);
        // Registration is refused until the agreement checkbox is ticked.
        assertEquals("请认真阅读并同意用户协议和隐私政策！", Device.lastToast());
        click(register, R.id.checkbox);
        click(register, R.id.register);
        next(SettingActivity.class);
        Users.User user = backend.users.byMobile(PHONE);
        assertEquals("abc123", user.password);
        // The backend records whether the register request came over HTTPS.
        assertTrue("the password went over HTTPS", backend.secure.get("/api/login/register"));
        assertEquals(List.of(user), backend.module(ProxyApi.class).invitedBy(agent));
        assertSignedInAs(user);
    }

    /** SMS login with a number that has no account opens registration. */
    private RegisterActivity registerFromSmsLogin() {
        // With a number that has no account, SMS login opens RegisterActivity.
        CertCodeLoginActivity cert = open(CertCodeLoginActivity.class);
        type(cert, R.id.input_phone, PHONE);
        type(cert, R.id.input_cert, "123456");
        click(cert, R.id.login);
        return Device.follow();
    }

    /** A registration whose confirmation differs from the password is refused and creates no account. */
    @Test
    public void registrationRefusesAMismatchedConfirmation() {
        RegisterActivity register = registerFromSmsLogin();
        smsCode(register, PHONE, "1");
        type(register, R.id.input_pwd, "abc123");
        type(register, R.id.input_pwd_confirm, "abc124");
        click(register, R.id.checkbox);
        click(register, R.id.register);
        assertEquals("两次输入的密码不一致", Device.lastToast());
        // The idle gives any register request time to reach the backend before checking that no
        // account exists.
        Device.idle(500);
        assertNull(backend.users.byMobile(PHONE));
    }

    @Test
    public void wechatLogin() {
        Users.User user = backend.users.create(PHONE, "123456");
        user.openid = "wx-known";
        QuickLoginActivity quick = quickLogin(PHONE);
        // The first tap fails because no WeChat account is set up yet. After setting one whose uid
        // matches the user's openid, the tap signs that user in.
        click(quick, R.id.img_wx_logo);
        toast("登录失败：没有安装应用");
        UMShareAPI.setTestAccount(SHARE_MEDIA.WEIXIN, Map.of("uid", "wx-known", "name", "微信", "gender", "男", "iconurl", ""));
        click(quick, R.id.img_wx_logo);
        assertTrue(next(MainActivity.class).getBooleanExtra("firstLogin", false));
        assertSignedInAs(user);
    }

    @Test
    public void aNewWechatAccountBindsAPhone() {
        // An openid with no account opens registration in phone-binding mode. Binding creates a
        // user with that openid, the phone and the WeChat name as nickname.
        UMShareAPI.setTestAccount(SHARE_MEDIA.WEIXIN, Map.of("uid", "wx-new", "name", "小鱼", "gender", "女", "iconurl", "http://x/a.png"));
        click(open(LoginActivity.class), R.id.img_wx_logo);
        RegisterActivity register = Device.follow();
        assertEquals("请绑定手机号", Device.lastToast());
        assertEquals("绑定手机号", text(register, R.id.register));
        type(register, R.id.input_phone, PHONE);
        smsCode(register, PHONE, "4");
        type(register, R.id.input_pwd, "abc123");
        type(register, R.id.input_pwd_confirm, "abc123");
        click(register, R.id.checkbox);
        click(register, R.id.register);
        next(MainActivity.class);
        Users.User user = backend.users.byOpenid("wx-new");
        assertEquals(PHONE, user.mobile);
        assertEquals("小鱼", user.nickname());
        assertSignedInAs(user);
    }

    @Test
    public void resetAForgottenPassword() {
        Users.User user = backend.users.create(PHONE, "123456");
        click(open(LoginActivity.class), R.id.forget_pwd);
        ForgetPwdActivity forget = Device.follow();
        assertEquals("忘记密码", text(forget, R.id.title));
        // Submitting with no phone is refused. After a successful reset the screen finishes and
        // the backend user holds the new password.
        click(forget, R.id.submit);
        assertEquals("请输入手机号码！", Device.lastToast());
        type(forget, R.id.input_phone, PHONE);
        smsCode(forget, PHONE, "3");
        type(forget, R.id.input_pwd, "newpwd");
        type(forget, R.id.input_pwd_confirm, "newpwd");
        click(forget, R.id.submit);
        toast("修改成功");
        assertTrue(forget.isFinishing());
        assertEquals("newpwd", user.password);
    }

    @Test
    public void profileEntryAfterLogin() {
        Users.User user = backend.users.create(PHONE, "123456");
        // The profile screen fills its fields from the user's info map. Saving with the name
        // cleared is refused.
        user.info.put("real_name", "张三");
        user.info.put("height", "170");
        passwordLogin(user);
        // The profile screen is reached through its ARouter path, as the app navigates to it.
        ARouter.getInstance().build(ARouterPath.getLoginInputInfoActivity()).navigation();
        LoginInputInfoActivity info = Device.follow();
        assertEquals("完善个人信息", text(info, R.id.title));
        assertEquals("张三", text(info, R.id.user_name));
        assertEquals("170", text(info, R.id.input_height));
        type(info, R.id.user_name, "");
        click(info, R.id.save);
        assertEquals("请输入姓名！", Device.lastToast());
    }
}
