/*
 * Copies the launching Intent's "order_sn" string extra into OrderInfoActivity's order_sn field
 * when the router injects that activity.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderInfoActivity substitute = (OrderInfoActivity)target;
    // getStringExtra yields null when the extra is absent, so order_sn can be null.
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
  }
}
