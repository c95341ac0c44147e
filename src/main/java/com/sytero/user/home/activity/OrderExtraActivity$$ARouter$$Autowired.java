/*
 * Copies the "extra" string extra of the launching intent into OrderExtraActivity's field after
 * fetching the router's SerializationService. A missing extra leaves it null.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderExtraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderExtraActivity substitute = (OrderExtraActivity)target;
    substitute.extra = substitute.getIntent().getStringExtra("extra");
  }
}
