/*
 * Copies the "carId" string extra from the launching Intent into CarInfoActivity's carId field
 * when inject is called, leaving it null if the Intent has no such extra.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarInfoActivity substitute = (CarInfoActivity)target;
    substitute.carId = substitute.getIntent().getStringExtra("carId");
  }
}
