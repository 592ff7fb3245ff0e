/*
 * Fills a TabOrderBuyAfterDetailActivity's id and order_type fields from the "id" and "order_type"
 * string extras of its launching intent, the same keys start() writes, and first fetches the
 * router's SerializationService into a field.
 */
package com.dralero.shuimu.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TabOrderBuyAfterDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TabOrderBuyAfterDetailActivity substitute = (TabOrderBuyAfterDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.order_type = substitute.getIntent().getStringExtra("order_type");
  }
}
