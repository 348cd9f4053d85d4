/*
 * Fills a QuestionWebViewActivity's strPath from the "path_web" intent extra when ARouter injects
 * it. No default is passed, so strPath becomes null when the extra is absent.
 */
package com.garteto.scanner.module.usercenter.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuestionWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuestionWebViewActivity substitute = (QuestionWebViewActivity)target;
    substitute.strPath = substitute.getIntent().getStringExtra("path_web");
  }
}
