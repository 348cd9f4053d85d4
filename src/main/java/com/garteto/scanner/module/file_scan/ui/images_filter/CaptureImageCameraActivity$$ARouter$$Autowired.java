/*
 * Copies the "isSingleMode" intent extra into CaptureImageCameraActivity.singleMode when ARouter
 * injection runs on that activity. If the extra is absent, the field keeps its current value. It
 * also looks up ARouter's SerializationService and keeps it in a field.
 */
package com.garteto.scanner.module.file_scan.ui.images_filter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CaptureImageCameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CaptureImageCameraActivity substitute = (CaptureImageCameraActivity) target;
    substitute.singleMode = substitute.getIntent().getBooleanExtra("isSingleMode", substitute.singleMode);
  }
}
