/*
 * Fills PostDetailActivity's injected fields from its launch Intent: content_id comes from the
 * "content_id" string extra, and position from the "position" int extra, which keeps the field's
 * current value when that extra is absent.
 */
package com.dralero.shuimu.ui.home.poster;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostDetailActivity substitute = (PostDetailActivity)target;
    substitute.content_id = substitute.getIntent().getStringExtra("content_id");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
