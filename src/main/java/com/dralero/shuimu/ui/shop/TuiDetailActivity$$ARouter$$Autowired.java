/*
 * Copies a TuiDetailActivity's intent extras into its @Autowired fields for ARouter injection,
 * reading them under the same keys that TuiDetailActivity.start() writes.
 */
package com.dralero.shuimu.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.bean.OrderDetailBean;

public class TuiDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuiDetailActivity substitute = (TuiDetailActivity)target;
    substitute.order_num = substitute.getIntent().getStringExtra("order_num");
    substitute.goodBean = (OrderDetailBean.ListBean) substitute.getIntent().getSerializableExtra("goodBean");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.order_type = substitute.getIntent().getStringExtra("order_type");
    // getIntExtra falls back to the field's current value, so without this extra is_discount keeps
    // its initial 0.
    substitute.is_discount = substitute.getIntent().getIntExtra("is_discount", substitute.is_discount);
  }
}
