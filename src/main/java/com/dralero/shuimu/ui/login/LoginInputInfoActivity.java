package com.dralero.shuimu.ui.login;

import com.dralero.shuimu.ui.my.MyInfoActivity;

/**
 * Profile entry after login: the basic-information form of MyInfoActivity (its layout, and its
 * ButterKnife binding found through the superclass) under this route, with its own title.
 */
public class LoginInputInfoActivity extends MyInfoActivity {
    @Override
    protected void initData() {
        super.initData();
        setTitle("完善个人信息");
    }
}
