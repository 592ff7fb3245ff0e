/*
 * ARouter injector for SettingActivity. It fetches the serialization service, then copies the
 * "fromLogin" boolean intent extra into the activity's field. When the extra is missing, the field
 * keeps its current value.
 */
package com.dralero.shuimu.ui.my.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingActivity substitute = (SettingActivity)target;
    substitute.fromLogin = substitute.getIntent().getBooleanExtra("fromLogin", substitute.fromLogin);
  }
}
