/*
 * Fills nine ScanAnimationCropActivity fields from the launching intent when ARouter injection
 * runs. Each int and boolean read passes the field's current value as the default, so a missing
 * extra keeps the activity's initial value. imagePath has no default and becomes null when
 * "bitmapFile" is absent.
 */
package com.garteto.scanner.module.file_scan.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanAnimationCropActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanAnimationCropActivity substitute = (ScanAnimationCropActivity)target;
    substitute.scanType = substitute.getIntent().getIntExtra("scanType", substitute.scanType);
    substitute.isScan = substitute.getIntent().getBooleanExtra("isScan", substitute.isScan);
    substitute.autoCrop = substitute.getIntent().getBooleanExtra("auto_crop", substitute.autoCrop);
    substitute.imagePath = substitute.getIntent().getStringExtra("bitmapFile");
    substitute.boolShowNoviceGuidance = substitute.getIntent().getBooleanExtra("novice_guidance", substitute.boolShowNoviceGuidance);
    substitute.boolShowNoviceGuidanceAnimation = substitute.getIntent().getBooleanExtra("novice_guidance_animation", substitute.boolShowNoviceGuidanceAnimation);
    substitute.boolUseFixedPoints = substitute.getIntent().getBooleanExtra("boolean_use_fixed_points", substitute.boolUseFixedPoints);
    substitute.withPdf = substitute.getIntent().getBooleanExtra("bool_from_img_handler", substitute.withPdf);
    substitute.fromAlbum = substitute.getIntent().getBooleanExtra("from_album", substitute.fromAlbum);
  }
}
