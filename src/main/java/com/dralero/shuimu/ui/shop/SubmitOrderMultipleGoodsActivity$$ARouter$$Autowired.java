/*
 * Copies the extras of the Intent that opened SubmitOrderMultipleGoodsActivity into its three
 * @Autowired fields, using the field names as the keys. goodsBeanS is read as a string, and the
 * two beans as Serializable values cast to their types.
 */
package com.dralero.shuimu.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.bean.DefaultAddressBean;
import com.dralero.shuimu.bean.GoodsDetailBean;

public class SubmitOrderMultipleGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubmitOrderMultipleGoodsActivity substitute = (SubmitOrderMultipleGoodsActivity)target;
    substitute.goodsBeanS = substitute.getIntent().getStringExtra("goodsBeanS");
    // A missing extra leaves the field null, while an extra of some other type makes this cast
    // throw.
    substitute.addressBean = (com.dralero.shuimu.bean.DefaultAddressBean.DataBean) substitute.getIntent().getSerializableExtra("addressBean");
    substitute.skuBean = (com.dralero.shuimu.bean.GoodsDetailBean.SkuBean) substitute.getIntent().getSerializableExtra("skuBean");
  }
}
