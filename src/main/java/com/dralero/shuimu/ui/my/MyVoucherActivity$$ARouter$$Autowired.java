/*
 * Copies the "type" and "money" extras from MyVoucherActivity's launching intent into its fields.
 * It is run through ARouter's injection on the activity.
 */
package com.dralero.shuimu.ui.my;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyVoucherActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyVoucherActivity substitute = (MyVoucherActivity)target;
    // If the extra is absent, type keeps its current value, which is 0 by default. money has no
    // default and becomes null.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type) ;
    substitute.money = substitute.getIntent().getStringExtra("money");
  }
}
