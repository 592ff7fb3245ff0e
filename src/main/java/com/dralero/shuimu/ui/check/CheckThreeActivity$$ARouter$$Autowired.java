/*
 * Copies the "bean" string extra from the launching intent into the bean field of
 * CheckThreeActivity when ARouter injects that activity.
 */
package com.dralero.shuimu.ui.check;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckThreeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckThreeActivity substitute = (CheckThreeActivity)target;
    // This is null when the intent carries no "bean" extra.
    substitute.bean = substitute.getIntent().getStringExtra("bean");
  }
}
