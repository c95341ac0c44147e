/*
 * Copies the "driver_id" string extra from the launching Intent into the target
 * DriverInfoActivity's driver_id field. The target must be a DriverInfoActivity, or the cast
 * throws ClassCastException.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DriverInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DriverInfoActivity substitute = (DriverInfoActivity)target;
    // If the Intent has no such extra, getStringExtra returns null and driver_id is left null.
    substitute.driver_id = substitute.getIntent().getStringExtra("driver_id");
  }
}
