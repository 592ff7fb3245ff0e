/*
 * Copies the "index" int extra from the activity's launching intent into
 * WithDrawDetailActivity.index. When the extra is absent, the field keeps its current value, which
 * is 0 by default. inject casts its target to that activity.
 */
package com.dralero.shuimu.ui.my.proxy;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithDrawDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ALL")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithDrawDetailActivity substitute = (WithDrawDetailActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
