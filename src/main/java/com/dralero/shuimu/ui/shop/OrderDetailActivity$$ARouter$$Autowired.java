/*
 * ARouter injector for OrderDetailActivity. inject first fetches the SerializationService from
 * ARouter. It then casts the target and copies the "order_num" string extra from the launching
 * intent into that activity's order_num field.
 */
package com.dralero.shuimu.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.order_num = substitute.getIntent().getStringExtra("order_num");
  }
}
