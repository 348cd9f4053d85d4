/*
 * Copies the launching intent's "jump_from_page" string extra into the activity's mFromPage field;
 * the activity's onCreate calls ARouter's inject, which runs this before mFromPage is read.
 */
package com.garteto.scanner.module.word_recognition;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HandWritingCameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HandWritingCameraActivity substitute = (HandWritingCameraActivity)target;
    substitute.mFromPage = substitute.getIntent().getStringExtra("jump_from_page");
  }
}
