/* Backend stand-in (see Backend): Login and account (jobs 3-10). */
package backend;

public class LoginApi implements Backend.Module {
    @Override
    public void register(Backend b) {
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
}
