/*
 * Fills MyMoneyActivity.inComeS from the "inComeS" string extra of its launching Intent. The key
 * matches the one MyMoneyActivity.start writes with withString.
 */
package com.dralero.shuimu.ui.my;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyMoneyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyMoneyActivity substitute = (MyMoneyActivity)target;
    substitute.inComeS = substitute.getIntent().getStringExtra("inComeS");
  }
}
