/*
 * ARouter injector for CameraFormActivity: inject fetches the SerializationService, then copies
 * three extras from the launching intent into the activity's fields. The string outputFilePath
 * becomes null when absent. The two demo-mode booleans keep the field's current value when their
 * extra is missing, so defaults set on the activity survive.
 */
package com.garteto.scanner.module.camera.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CameraFormActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraFormActivity substitute = (CameraFormActivity)target;
    substitute.outputPath = substitute.getIntent().getStringExtra("outputFilePath");
    substitute.boolShowNoviceGuidance = substitute.getIntent().getBooleanExtra("novice_guidance", substitute.boolShowNoviceGuidance);
    substitute.boolShowNoviceGuidanceAnimation = substitute.getIntent().getBooleanExtra("novice_guidance_animation", substitute.boolShowNoviceGuidanceAnimation);
  }
}
