/*
 * Copies the launch extras into RegisterActivity's routed fields: inject casts the target and
 * reads the "openid", "nickname", "avatar" and "mobile" strings from its Intent, which are the
 * same keys that the RegisterActivity.start overloads put there.
 */
package com.dralero.shuimu.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterActivity substitute = (RegisterActivity)target;
    // getStringExtra yields null for an absent key, so after the no-argument start or
    // start(mobile) openid stays null and the register button takes the plain registration path.
    substitute.openid = substitute.getIntent().getStringExtra("openid");
    substitute.nickname = substitute.getIntent().getStringExtra("nickname");
    substitute.avatar = substitute.getIntent().getStringExtra("avatar");
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}
