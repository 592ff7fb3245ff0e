/*
 * Copies the afterId string extra, which LogisticsUploadActivity.start puts on the route, into the
 * activity's afterId field. It must run before afterId is read, or afterId stays null.
 */
package com.dralero.shuimu.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogisticsUploadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogisticsUploadActivity substitute = (LogisticsUploadActivity)target;
    substitute.afterId = substitute.getIntent().getStringExtra("afterId");
  }
}
