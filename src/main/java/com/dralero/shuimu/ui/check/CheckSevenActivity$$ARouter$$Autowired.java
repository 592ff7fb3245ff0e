/*
 * Fills CheckSevenActivity's bean field from the "bean" string extra of its launching intent when
 * ARouter injects into it. If the extra is absent, bean is left null.
 */
package com.dralero.shuimu.ui.check;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckSevenActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckSevenActivity substitute = (CheckSevenActivity)target;
    substitute.bean = substitute.getIntent().getStringExtra("bean");
  }
}
