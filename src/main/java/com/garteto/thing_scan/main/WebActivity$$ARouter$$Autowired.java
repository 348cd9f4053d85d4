/*
 * Injects WebActivity for ARouter: it casts the target and copies the intent's
 * "thingScan_result_url" extra into its public URL field, which onCreate then loads.
 */
package com.garteto.thing_scan.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    substitute.URL = substitute.getIntent().getStringExtra("thingScan_result_url");
  }
}
