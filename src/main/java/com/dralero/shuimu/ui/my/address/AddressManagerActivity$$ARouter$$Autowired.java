/*
 * Copies the "type" int extra from the launching Intent into AddressManagerActivity.type when
 * ARouter injection runs.
 */
package com.dralero.shuimu.ui.my.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressManagerActivity substitute = (AddressManagerActivity)target;
    // The field's current value is the fallback, so when the extra is absent type keeps its
    // initial 0.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
