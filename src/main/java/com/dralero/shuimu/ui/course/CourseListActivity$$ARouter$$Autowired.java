/*
 * Fills CourseListActivity's routed fields from its launching intent when ARouter's inject is
 * called on that activity.
 */
package com.dralero.shuimu.ui.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseListActivity substitute = (CourseListActivity)target;
    // A missing second_id extra leaves the field's current value in place, while a missing title
    // extra sets title to null.
    substitute.second_id = substitute.getIntent().getIntExtra("second_id", substitute.second_id);
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
