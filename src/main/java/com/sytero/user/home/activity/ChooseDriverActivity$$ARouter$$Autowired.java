/*
 * Fills ChooseDriverActivity's route parameters from the launching Intent's string extras, each
 * under the same name as its field. An absent extra leaves the field null. The serialization
 * service is fetched, but none of the five fields uses it.
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseDriverActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseDriverActivity substitute = (ChooseDriverActivity)target;
    substitute.car_id = substitute.getIntent().getStringExtra("car_id");
    substitute.car_spec = substitute.getIntent().getStringExtra("car_spec");
    substitute.longitude = substitute.getIntent().getStringExtra("longitude");
    substitute.latitude = substitute.getIntent().getStringExtra("latitude");
    substitute.choose = substitute.getIntent().getStringExtra("choose");
  }
}
