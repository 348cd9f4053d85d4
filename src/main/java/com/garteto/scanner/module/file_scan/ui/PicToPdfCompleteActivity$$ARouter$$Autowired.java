/*
 * Copies the launching intent's "preview_image_path" string extra into
 * PicToPdfCompleteActivity.previewImagePath when ARouter injection runs; the field is left null
 * when that extra is missing.
 */
package com.garteto.scanner.module.file_scan.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PicToPdfCompleteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PicToPdfCompleteActivity substitute = (PicToPdfCompleteActivity)target;
    substitute.previewImagePath = substitute.getIntent().getStringExtra("preview_image_path");
  }
}
