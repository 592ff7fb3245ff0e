/*
 * Fills HomeTypeDetailActivity's routed fields from its intent: index keeps its current value (0
 * by default) when there is no "index" extra, and homeTypeInfoString is null when its extra is
 * missing, as with the start overload that does not pass it.
 */
package com.dralero.shuimu.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeTypeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeTypeDetailActivity substitute = (HomeTypeDetailActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.homeTypeInfoString = substitute.getIntent().getStringExtra("homeTypeInfoString");
  }
}
