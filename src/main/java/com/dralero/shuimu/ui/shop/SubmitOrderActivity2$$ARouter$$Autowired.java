/*
 * Fills SubmitOrderActivity2's fields from the launching Intent when ARouter injects it. The
 * goods, address and SKU list are read as Serializable extras and cast, and num is read as a
 * double.
 */
package com.dralero.shuimu.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralero.shuimu.bean.DefaultAddressBean;
import com.dralero.shuimu.bean.GoodsDetailBean2;

import java.util.ArrayList;

public class SubmitOrderActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubmitOrderActivity2 substitute = (SubmitOrderActivity2)target;
    substitute.goodsBean = (GoodsDetailBean2) substitute.getIntent().getSerializableExtra("goodsBean");
    substitute.addressBean = (DefaultAddressBean.DataBean) substitute.getIntent().getSerializableExtra("addressBean");
    substitute.skuBean = (ArrayList<GoodsDetailBean2.HabitusBean.SkuBean>) substitute.getIntent().getSerializableExtra("skuBean");
    // If there is no "num" extra, num keeps its current value as the default.
    substitute.num = substitute.getIntent().getDoubleExtra("num", substitute.num);
  }
}
