/*
 * Copies the "user_id", "userName" and "content_id" string extras from the launching intent into
 * PosterDetailActivity's fields. It has to run before those fields are read, and an extra that is
 * absent leaves its field null.
 */
package com.dralero.shuimu.ui.home.poster;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PosterDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // A cast failure here means inject was handed some object other than a PosterDetailActivity.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PosterDetailActivity substitute = (PosterDetailActivity)target;
    substitute.user_id = substitute.getIntent().getStringExtra("user_id");
    substitute.userName = substitute.getIntent().getStringExtra("userName");
    substitute.content_id = substitute.getIntent().getStringExtra("content_id");
  }
}
