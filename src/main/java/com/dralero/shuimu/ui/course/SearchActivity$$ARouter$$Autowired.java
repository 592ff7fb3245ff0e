/*
 * Reads the "second_id" int extra from a SearchActivity's launching intent into its second_id
 * field. If the extra is missing, the field keeps its current value.
 */
package com.dralero.shuimu.ui.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.second_id = substitute.getIntent().getIntExtra("second_id", substitute.second_id);
  }
}
