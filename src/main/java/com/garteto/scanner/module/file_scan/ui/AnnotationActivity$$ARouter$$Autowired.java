/*
 * Fills AnnotationActivity's imagePath from the "bitmapFile" string extra of its launching intent,
 * and looks up the router's SerializationService into a field.
 */
package com.garteto.scanner.module.file_scan.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnnotationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnnotationActivity substitute = (AnnotationActivity)target;
    // A missing extra leaves imagePath null.
    substitute.imagePath = substitute.getIntent().getStringExtra("bitmapFile");
  }
}
