/*
 * Copies the "id" string extra from the launching intent into MyNotifyDetailActivity.id when
 * ARouter injection runs.
 */
package com.dralero.shuimu.ui.my;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyNotifyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyNotifyDetailActivity substitute = (MyNotifyDetailActivity)target;
    // getStringExtra gives null when the intent carries no "id".
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
