/*
 * Fills a PayCardDetailActivity's price and cardId fields from the string extras of its launching
 * intent, under the same keys that PayCardDetailActivity.start puts in; if an extra is absent, its
 * field is left null.
 */
package com.dralero.shuimu.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayCardDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayCardDetailActivity substitute = (PayCardDetailActivity)target;
    substitute.price = substitute.getIntent().getStringExtra("price");
    substitute.cardId = substitute.getIntent().getStringExtra("cardId");
  }
}
