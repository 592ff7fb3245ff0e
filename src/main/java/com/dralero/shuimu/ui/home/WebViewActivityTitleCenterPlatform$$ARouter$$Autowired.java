/*
 * ARouter injector for WebViewActivityTitleCenterPlatform: it copies the "titleS" and "urlS"
 * string extras from the launching intent into the activity's fields. ARouter.inject in initData
 * runs it before those fields are read.
 */
package com.dralero.shuimu.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivityTitleCenterPlatform$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivityTitleCenterPlatform substitute = (WebViewActivityTitleCenterPlatform)target;
    substitute.titleS = substitute.getIntent().getStringExtra("titleS");
    substitute.urlS = substitute.getIntent().getStringExtra("urlS");
  }
}
