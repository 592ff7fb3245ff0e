/*
 * Backend stand-in (see Backend): Login and account (jobs 3-10). Accounts, tokens and SMS codes are
 * kept in Users. Password login arrives RSA-encrypted and the stand-in has no private key, so it can't
 * check that password: it checks only that the account exists. Quick login is signed with the secret
 * the app shows as a placeholder, and checked with the same formula.
 */
package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class LoginApi implements Backend.Module {
    @Override
    public void register(Backend b) {
        b.route("/api/login/check_mobile", call -> b.users.byMobile(call.param("mobile")) != null
                ? Backend.ok("该手机号已注册", "") : Backend.fail("该手机号未注册"));
        b.route("/api/login/login", call -> {
            Users.User user = account(b, call);
            call.need("password", "请输入密码");
            return Backend.ok("登录成功", b.users.loginData(user));
        });
        b.route("/api/login/mobile_login", call -> {
            Users.User user = account(b, call);
            if (!sha512(user.mobile + call.param("time") + "YOUR_LOGIN_SIGN_SECRET").equals(call.param("code"))) {
                return Backend.fail("签名错误");
            }
            return Backend.ok("登录成功", b.users.loginData(user));
        });
        b.route("/api/login/sms_login", call -> {
            Users.User user = account(b, call);
            if (!b.users.checkSms(user.mobile, call.param("code"), "4")) {
                return Backend.fail("验证码错误");
            }
            return Backend.ok("登录成功", b.users.loginData(user));
        });
        b.route("/api/login/register", call -> {
            String mobile = call.need("mobile", "请输入手机号");
            if (b.users.byMobile(mobile) != null) {
                return Backend.fail("该手机号已注册");
            }
            if (!b.users.checkSms(mobile, call.param("code"), "1")) {
                return Backend.fail("验证码错误");
            }
            join(b, call, b.users.create(mobile, call.need("password", "请输入密码")));
            return Backend.ok("注册成功", "");
        });
        b.route("/api/login/wxlogin_check", call -> b.users.byOpenid(call.param("openid")) != null
                ? Backend.ok("已绑定", "") : Backend.fail("请绑定手机号"));
        b.route("/api/login/wx_login", call -> {
            String openid = call.need("openid", "微信授权失败");
            Users.User user = b.users.byOpenid(openid);
            if (call.params.containsKey("mobile")) {
                // A new WeChat account binds a phone: the account of that number, or a new one.
                String mobile = call.need("mobile", "请输入手机号");
                if (!b.users.checkSms(mobile, call.param("code"), "4")) {
                    return Backend.fail("验证码错误");
                }
                user = b.users.byMobile(mobile);
                if (user == null) {
                    user = b.users.create(mobile, call.need("password", "请输入密码"));
                    user.info.put("nickname", call.param("nickname"));
                    user.info.put("avatar_url", call.param("avatar"));
                    join(b, call, user);
                }
                user.openid = openid;
                user.info.put("bind_wechat", "1");
            } else if (user == null) {
                return Backend.fail("请绑定手机号");
            }
            return Backend.ok("登录成功", b.users.loginData(user));
        });
        b.route("/api/login/reset_password", call -> {
            Users.User user = b.users.byMobile(call.need("mobile", "请输入手机号"));
            if (user == null) {
                return Backend.fail("该手机号未注册");
            }
            if (!b.users.checkSms(user.mobile, call.param("code"), "3")) {
                return Backend.fail("验证码错误");
            }
            user.password = call.need("password", "请输入密码");
            return Backend.ok("修改成功", "");
        });
    }

    private static Users.User account(Backend b, Call call) {
        Users.User user = b.users.byMobile(call.need("mobile", "请输入手机号"));
        if (user == null) {
            throw new Backend.Fail(0, "该手机号未注册");
        }
        return user;
    }

    /** An account made with an invite code: the code's owner has invited the user. */
    private static void join(Backend b, Call call, Users.User user) {
        if (!call.param("invite_code").isEmpty()) {
            b.module(ProxyApi.class).join(call.param("invite_code"), user);
        }
    }

    static String sha512(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%0128x", new BigInteger(1, digest));
    }
}
