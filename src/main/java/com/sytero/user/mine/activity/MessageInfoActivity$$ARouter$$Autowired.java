/*
 * Fills MessageInfoActivity's notice_id from the launching intent's "notice_id" string extra,
 * which is the key MessageActivity routes with. It also fetches the router's SerializationService
 * into a field.
 */
package com.sytero.user.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageInfoActivity substitute = (MessageInfoActivity)target;
    // notice_id becomes null when the intent lacks the extra.
    substitute.notice_id = substitute.getIntent().getStringExtra("notice_id");
  }
}
