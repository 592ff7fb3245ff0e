/*
 * Fills CheckFiveActivity.bean from the launching intent's "bean" string extra, the same key
 * CheckFiveActivity.start sends through withString. If the extra is absent, getStringExtra leaves
 * bean null.
 */
package com.dralero.shuimu.ui.check;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckFiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckFiveActivity substitute = (CheckFiveActivity)target;
    substitute.bean = substitute.getIntent().getStringExtra("bean");
  }
}
