/*
 * Copies the "article" string extra from EditPostActivity's launching intent into its article
 * field. ARouter passes the activity as target, so the cast requires an EditPostActivity.
 */
package com.dralero.shuimu.ui.my.post;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditPostActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditPostActivity substitute = (EditPostActivity)target;
    substitute.article = substitute.getIntent().getStringExtra("article");
  }
}
