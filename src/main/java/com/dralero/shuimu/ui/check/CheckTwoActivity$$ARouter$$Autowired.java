/*
 * Copies the launch intent's int extra into CheckTwoActivity's type field when the activity is
 * injected.
 */
package com.dralero.shuimu.ui.check;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Sets type from the "type" extra written by start (1 personal, 2 on behalf).
 */
public class CheckTwoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckTwoActivity substitute = (CheckTwoActivity)target;
    // The field's current value is the fallback, so a missing extra keeps whatever type already
    // holds, 0 for a new activity.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
