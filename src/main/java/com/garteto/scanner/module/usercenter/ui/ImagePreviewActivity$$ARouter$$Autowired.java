/*
 * Reads the "bitmapFile" string extra into the target activity's imagePath when ARouter injection
 * runs.
 */
package com.garteto.scanner.module.usercenter.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImagePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImagePreviewActivity substitute = (ImagePreviewActivity)target;
    // Without an extras bundle imagePath is set to null, which the activity treats as nothing to
    // show.
    substitute.imagePath = substitute.getIntent().getExtras() == null ? null : substitute.getIntent().getExtras().getString("bitmapFile");
  }
}
