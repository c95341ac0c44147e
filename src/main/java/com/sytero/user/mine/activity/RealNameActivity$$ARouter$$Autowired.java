/*
 * Copies the "name" and "num" string extras from the launching intent into RealNameActivity's
 * fields when ARouter injects the activity.
 */
package com.sytero.user.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RealNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails if inject is handed anything other than a RealNameActivity.
    RealNameActivity substitute = (RealNameActivity)target;
    // getStringExtra returns null when an extra is absent; initWidget's isEmpty checks cover that
    // case.
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.num = substitute.getIntent().getStringExtra("num");
  }
}
