/*
 * When ARouter injects a WuLiuActivity, reads the "order_num" string extra from its launching
 * Intent into the activity's order_num field.
 */
package com.dralero.shuimu.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WuLiuActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if inject receives any object other than a WuLiuActivity.
    WuLiuActivity substitute = (WuLiuActivity)target;
    substitute.order_num = substitute.getIntent().getStringExtra("order_num");
  }
}
