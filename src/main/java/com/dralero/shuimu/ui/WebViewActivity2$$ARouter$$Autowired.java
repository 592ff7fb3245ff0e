/*
 * Copies the "titleS" and "urlS" string extras of the launching intent into a WebViewActivity2
 * when ARouter injects it; an extra that is absent leaves its field null.
 */
package com.dralero.shuimu.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything other than a
    // WebViewActivity2.
    WebViewActivity2 substitute = (WebViewActivity2)target;
    substitute.titleS = substitute.getIntent().getStringExtra("titleS");
    substitute.urlS = substitute.getIntent().getStringExtra("urlS");
  }
}
