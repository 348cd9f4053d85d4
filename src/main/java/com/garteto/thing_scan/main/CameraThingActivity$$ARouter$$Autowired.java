/*
 * Copies the launch Intent's extras into the annotated fields of the CameraThingActivity given as
 * target, using the key names from its annotations; the activity triggers this by calling
 * ARouter's inject on itself at the start of onCreate.
 */
package com.garteto.thing_scan.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CameraThingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraThingActivity substitute = (CameraThingActivity)target;
    // Each primitive read passes the field's current value as its default, so scanType stays 0
    // when the extra is absent; the two String fields become null instead.
    substitute.scanType = substitute.getIntent().getIntExtra("scanType", substitute.scanType);
    substitute.isNativeEnable = substitute.getIntent().getBooleanExtra("nativeEnable", substitute.isNativeEnable);
    substitute.isNativeManual = substitute.getIntent().getBooleanExtra("nativeEnableManual", substitute.isNativeManual);
    substitute.token = substitute.getIntent().getStringExtra("nativeToken");
    substitute.outputPath = substitute.getIntent().getStringExtra("outputFilePath");
    substitute.boolShowNoviceGuidance = substitute.getIntent().getBooleanExtra("novice_guidance", substitute.boolShowNoviceGuidance);
    substitute.boolShowNoviceGuidanceAnimation = substitute.getIntent().getBooleanExtra("novice_guidance_animation", substitute.boolShowNoviceGuidanceAnimation);
  }
}
