/*
 * Copies three string extras, "temporary_id", "order_sn" and "type", from the launching Intent
 * into the matching fields of the target FeesDescription. The target must be a FeesDescription, or
 * the cast throws ClassCastException.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeesDescription$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeesDescription substitute = (FeesDescription)target;
    // Each missing extra leaves its field null, since getStringExtra returns null for an absent
    // key.
    substitute.temporary_id = substitute.getIntent().getStringExtra("temporary_id");
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
