/*
 * Copies the "order_sn" string extra from the launching Intent into AlreadyCancelActivity's
 * order_sn field when inject is called, leaving it null if the Intent has no such extra.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlreadyCancelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlreadyCancelActivity substitute = (AlreadyCancelActivity)target;
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
  }
}
