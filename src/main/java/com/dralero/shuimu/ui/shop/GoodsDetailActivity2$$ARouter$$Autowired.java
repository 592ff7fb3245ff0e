/*
 * ARouter injector for GoodsDetailActivity2 that casts the target and copies the "id" string extra
 * from its launching intent into its id field. That field is null when the extra is absent.
 */
package com.dralero.shuimu.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsDetailActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsDetailActivity2 substitute = (GoodsDetailActivity2)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
