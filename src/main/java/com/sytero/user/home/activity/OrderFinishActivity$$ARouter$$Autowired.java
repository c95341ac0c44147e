/*
 * When ARouter injects into an OrderFinishActivity, this copies the "order_sn" string extra from
 * the launching Intent into the activity's order_sn field.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderFinishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderFinishActivity substitute = (OrderFinishActivity)target;
    // getStringExtra returns null when the extra is absent, so order_sn can be null.
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
  }
}
