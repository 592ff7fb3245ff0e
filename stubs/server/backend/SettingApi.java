/*
 * Backend stand-in (see Backend): Settings and account (jobs 108-116) — signing out, deleting the
 * account, binding WeChat, changing the phone number and setting the payment password.
 */
package backend;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SettingApi implements Backend.Module {
    /** The captcha change_mobile_check gave each user, which change_mobile_new must bring back. */
    private final Map<Integer, String> captchas = new ConcurrentHashMap<>();

    @Override
    public void register(Backend b) {
        b.route("/api/login/logout", call -> {
            call.me();
            b.users.signOut(call.param("token"));
            return Backend.ok("退出成功", "");
        });
        b.route("/api/Mine/deleteUser", call -> {
            b.users.delete(call.me());
            return Backend.ok("注销成功", "");
        });
        b.route("/api/login/wx_bind", call -> {
            Users.User me = call.me();
            String openid = call.need("openid", "微信授权失败");
            Users.User other = b.users.byOpenid(openid);
            if (other != null && other != me) {
                return Backend.fail("该微信已绑定其他账号");
            }
            me.openid = openid;
            me.info.put("bind_wechat", "1");
            return Backend.ok("绑定成功", "");
        });
        b.route("/api/Mine/cancelBand", call -> {
            Users.User me = call.me();
            me.openid = "";
            me.info.put("bind_wechat", "0");
            return Backend.ok("解绑成功", "");
        });
        b.route("/api/login/change_mobile_check", call -> {
            Users.User me = call.me();
            if (!me.mobile.equals(call.need("mobile", "请输入手机号"))) {
                return Backend.fail("请输入当前绑定的手机号");
            }
            if (!b.users.checkSms(me.mobile, call.param("code"), "1")) {
                return Backend.fail("验证码错误");
            }
            String captcha = UUID.randomUUID().toString().replace("-", "");
            captchas.put(me.id, captcha);
            return Backend.ok(Backend.obj("captcha", captcha));
        });
        b.route("/api/login/change_mobile_new", call -> {
            Users.User me = call.me();
            String mobile = call.need("mobile", "请输入手机号");
            if (!call.param("captcha").equals(captchas.get(me.id))) {
                return Backend.fail("请先验证旧手机号");
            }
            if (b.users.byMobile(mobile) != null) {
                return Backend.fail("该手机号已注册");
            }
            if (!b.users.checkSms(mobile, call.param("code"), "1")) {
                return Backend.fail("验证码错误");
            }
            captchas.remove(me.id);
            me.mobile = mobile;
            me.info.put("mobile", mobile);
            me.info.put("bind_mobile", 1);
            return Backend.ok("修改成功", "");
        });
        b.route("/api/Mine/setPwd", call -> {
            Users.User me = call.me();
            if (!b.users.checkSms(me.mobile, call.param("code"), "3")) {
                return Backend.fail("验证码错误");
            }
            me.payPassword = call.need("password", "请输入支付密码");
            return Backend.ok("设置成功", "");
        });
    }
}
