/*
 * Sets CheckDetailsActivity2.record_id from the "record_id" string extra when ARouter injects it;
 * an absent extra leaves the field null.
 */
package com.dralero.shuimu.ui.check;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckDetailsActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Casting fails with ClassCastException for any other target type.
    CheckDetailsActivity2 substitute = (CheckDetailsActivity2)target;
    substitute.record_id = substitute.getIntent().getStringExtra("record_id");
  }
}
