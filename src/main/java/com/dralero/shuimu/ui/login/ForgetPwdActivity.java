package com.dralero.shuimu.ui.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.ui.ARouterPath;
import com.dralero.shuimu.ui.my.setting.ChangeLoginPwdActivity;

/**
 * Resets a forgotten login password: the form of ChangeLoginPwdActivity (an SMS code of type 3 for
 * the phone, then phone, code and new password to reset_password) under this route, with its own
 * title.
 */
public class ForgetPwdActivity extends ChangeLoginPwdActivity {
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getForgetPwdActivity()).navigation();
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle("忘记密码");
    }
}
