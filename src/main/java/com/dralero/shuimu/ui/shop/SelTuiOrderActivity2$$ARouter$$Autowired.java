/*
 * Fills the order number, order type, order detail bean and discount flag of a
 * SelTuiOrderActivity2 from its launching intent, using the same keys that
 * SelTuiOrderActivity2.start puts there.
 */
package com.dralero.shuimu.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.bean.OrderDetailBean;

public class SelTuiOrderActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelTuiOrderActivity2 substitute = (SelTuiOrderActivity2)target;
    substitute.order_num = substitute.getIntent().getStringExtra("order_num");
    substitute.order_type = substitute.getIntent().getStringExtra("order_type");
    substitute.bean = (OrderDetailBean) substitute.getIntent().getSerializableExtra("bean");
    // A missing extra leaves is_discount at its current value rather than forcing it to zero.
    substitute.is_discount = substitute.getIntent().getIntExtra("is_discount", substitute.is_discount);
  }
}
