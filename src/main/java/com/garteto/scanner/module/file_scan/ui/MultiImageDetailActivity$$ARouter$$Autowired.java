/*
 * Fills MultiImageDetailActivity's bitmapFilePath from the launching Intent's "bitmapFile" string
 * extra when ARouter injection runs for that activity.
 */
package com.garteto.scanner.module.file_scan.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MultiImageDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MultiImageDetailActivity substitute = (MultiImageDetailActivity)target;
    // An absent extra leaves the field null, and onCreate then finishes the activity.
    substitute.bitmapFilePath = substitute.getIntent().getStringExtra("bitmapFile");
    
  }
}
