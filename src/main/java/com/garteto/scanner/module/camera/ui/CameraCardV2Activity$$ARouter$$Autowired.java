/*
 * Copies the launching Intent's "outputFilePath" string extra into CameraCardV2Activity.outputPath
 * when ARouter injects that activity; a target of any other class fails the cast with
 * ClassCastException.
 */
package com.garteto.scanner.module.camera.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CameraCardV2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraCardV2Activity substitute = (CameraCardV2Activity)target;
    substitute.outputPath = substitute.getIntent().getStringExtra("outputFilePath");
  }
}
