/*
 * Injects LiveActivity's @Autowired id from the launching intent's "id" string extra; ARouter
 * calls inject with the activity as target, and a missing extra leaves id null.
 */
package com.dralero.shuimu.ui.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveActivity substitute = (LiveActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
