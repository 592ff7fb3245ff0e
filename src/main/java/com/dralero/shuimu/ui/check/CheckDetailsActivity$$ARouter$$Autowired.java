/*
 * Fills CheckDetailsActivity.record_id from the "record_id" string extra when ARouter injects it;
 * without that extra the field becomes null.
 */
package com.dralero.shuimu.ui.check;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other type makes this cast throw ClassCastException.
    CheckDetailsActivity substitute = (CheckDetailsActivity)target;
    substitute.record_id = substitute.getIntent().getStringExtra("record_id");
  }
}
