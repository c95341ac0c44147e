/*
 * Fills a WebViewActivity's url field from the launching Intent's "url" string extra when the
 * router runs this injector on it, after fetching the router's serialization service.
 */
package com.sytero.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    // getStringExtra gives null when the extra is absent, which replaces the field's empty-string
    // default.
    substitute.url = substitute.getIntent().getStringExtra("url");
    
  }
}
