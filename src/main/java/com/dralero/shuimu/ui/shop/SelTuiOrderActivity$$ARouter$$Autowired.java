/*
 * Fills a SelTuiOrderActivity's order_num, order_type, goodBean and is_discount from the extras
 * that SelTuiOrderActivity.start puts in. goodBean is read back as a Serializable and cast to
 * OrderDetailBean.ListBean. is_discount keeps its current value, 0 unless already changed, when
 * the extra is absent.
 */
package com.dralero.shuimu.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.bean.OrderDetailBean;

public class SelTuiOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelTuiOrderActivity substitute = (SelTuiOrderActivity)target;
    substitute.order_num = substitute.getIntent().getStringExtra("order_num");
    substitute.order_type = substitute.getIntent().getStringExtra("order_type");
    substitute.goodBean = (OrderDetailBean.ListBean) substitute.getIntent().getSerializableExtra("goodBean");
    substitute.is_discount = substitute.getIntent().getIntExtra("is_discount", substitute.is_discount);
  }
}
