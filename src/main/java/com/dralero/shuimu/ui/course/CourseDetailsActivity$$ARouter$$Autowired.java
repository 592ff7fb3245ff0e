/*
 * Generated ARouter injector. inject fetches the SerializationService and casts the target to
 * CourseDetailsActivity. It then sets album_id from the "album_id" int extra, keeping the field's
 * current value when that extra is absent.
 */
package com.dralero.shuimu.ui.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDetailsActivity substitute = (CourseDetailsActivity)target;
    substitute.album_id = substitute.getIntent().getIntExtra("album_id", substitute.album_id);
  }
}
