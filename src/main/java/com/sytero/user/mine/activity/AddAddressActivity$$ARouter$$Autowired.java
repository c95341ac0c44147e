/*
 * Copies the launching Intent's "type" string and serializable "bean" extras into
 * AddAddressActivity's injected fields. The target must be an AddAddressActivity, or the cast
 * fails; a missing extra leaves its field null.
 */
package com.sytero.user.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.user.mine.bean.MyAddressBean;

public class AddAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAddressActivity substitute = (AddAddressActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.bean = (MyAddressBean.DataBean) substitute.getIntent().getSerializableExtra("bean");
  }
}
