/*
 * Fills LookUpActivity's four string fields type, temporary_id, invoice_money and invoice_percent
 * from same-named extras of the launching intent, after fetching the router's
 * SerializationService. An absent extra yields null, which the activity treats like any type other
 * than "1".
 */
package com.sytero.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LookUpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookUpActivity substitute = (LookUpActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.temporary_id = substitute.getIntent().getStringExtra("temporary_id");
    substitute.invoice_money = substitute.getIntent().getStringExtra("invoice_money");
    substitute.invoice_percent = substitute.getIntent().getStringExtra("invoice_percent");
  }
}
