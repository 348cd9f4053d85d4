/*
 * Copies the "camera_index", "isSingleMode" and "camera_need_crop" intent extras into the matching
 * public fields of UniversalCameraActiviy when ARouter injects that activity.
 */
package com.garteto.scanner.module.camera.universal.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UniversalCameraActiviy$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UniversalCameraActiviy substitute = (UniversalCameraActiviy)target;
    // Each extra falls back to the field's current value, so a missing key keeps the default; with
    // no "camera_index" extra, index stays 4.
    substitute.index = substitute.getIntent().getIntExtra("camera_index", substitute.index);
    substitute.isSimpleUseSignleMode = substitute.getIntent().getBooleanExtra("isSingleMode", substitute.isSimpleUseSignleMode);
    substitute.needCrop = substitute.getIntent().getBooleanExtra("camera_need_crop", substitute.needCrop);
    
  }
}
