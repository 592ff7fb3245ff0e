/*
 * Fills ReportActivity's content_id from the "content_id" string extra of its launching intent,
 * the extra that ReportActivity.start puts there. It must run before submit reads content_id,
 * since that field is sent as the report's "id".
 */
package com.dralero.shuimu.ui.home.poster;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    substitute.content_id = substitute.getIntent().getStringExtra("content_id");
  }
}
