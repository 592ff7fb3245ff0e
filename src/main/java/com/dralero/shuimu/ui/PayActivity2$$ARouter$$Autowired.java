/*
 * Copies the "money", "album_id" and "payType" string extras from a PayActivity2's launching
 * intent into its same-named fields when ARouter injection runs. PayActivity2.initData triggers
 * this, and a missing extra leaves its field null.
 */
package com.dralero.shuimu.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayActivity2 substitute = (PayActivity2)target;
    substitute.money = substitute.getIntent().getStringExtra("money");
    substitute.album_id = substitute.getIntent().getStringExtra("album_id");
    substitute.payType = substitute.getIntent().getStringExtra("payType");
  }
}
