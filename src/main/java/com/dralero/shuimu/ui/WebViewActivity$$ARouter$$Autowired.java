/*
 * Copies the "titleS" and "urlS" string extras from a WebViewActivity's intent into its same-named
 * fields when ARouter injection runs from initData; a missing extra leaves its field null.
 */
package com.dralero.shuimu.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.titleS = substitute.getIntent().getStringExtra("titleS");
    substitute.urlS = substitute.getIntent().getStringExtra("urlS");
  }
}
