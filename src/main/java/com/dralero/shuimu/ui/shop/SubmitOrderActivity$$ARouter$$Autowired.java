/*
 * Fills a SubmitOrderActivity's goods, address and SKU fields from the Serializable extras of its
 * launching Intent, using the same keys that SubmitOrderActivity.start writes.
 */
package com.dralero.shuimu.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.bean.DefaultAddressBean;
import com.dralero.shuimu.bean.GoodsDetailBean;

public class SubmitOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubmitOrderActivity substitute = (SubmitOrderActivity)target;
    // Each cast throws ClassCastException if another type is stored under the key, and a missing
    // key leaves the field null.
    substitute.goodsBean = (GoodsDetailBean) substitute.getIntent().getSerializableExtra("goodsBean");
    substitute.addressBean = (DefaultAddressBean.DataBean) substitute.getIntent().getSerializableExtra("addressBean");
    substitute.skuBean = (GoodsDetailBean.SkuBean) substitute.getIntent().getSerializableExtra("skuBean");
  }
}
