/*
 * Copies the "temporary_id" string extra of the launching intent into the GoodsTypeActivity passed
 * to inject, after fetching the router's SerializationService. A missing extra leaves the field
 * null.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsTypeActivity substitute = (GoodsTypeActivity)target;
    substitute.temporary_id = substitute.getIntent().getStringExtra("temporary_id");
  }
}
