/*
 * Copies the content type and output path extras from the starting intent into a card camera
 * activity; each field becomes null when its key is absent.
 */
package com.garteto.scanner.module.camera.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CameraCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraCardActivity substitute = (CameraCardActivity)target;
    substitute.contentType = substitute.getIntent().getStringExtra("contentType");
    // Read under the key outputFilePath, the same key the camera activity uses.
    substitute.outputPath = substitute.getIntent().getStringExtra("outputFilePath");
  }
}
