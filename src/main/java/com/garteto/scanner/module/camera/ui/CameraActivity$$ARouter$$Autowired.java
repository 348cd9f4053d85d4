/*
 * Fills a camera activity's fields from the extras of the intent that started it, with that
 * activity passed in as the target. Each boolean and int extra falls back to the field's current
 * value, so a missing key leaves the initial value in place.
 */
package com.garteto.scanner.module.camera.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraActivity substitute = (CameraActivity)target;
    substitute.scanType = substitute.getIntent().getIntExtra("scanType", substitute.scanType);
    substitute.isScan = substitute.getIntent().getBooleanExtra("isScan", substitute.isScan);
    // Extra keys differ from field names here and below, so a caller must use the key, such as
    // nativeEnable, not the field name.
    substitute.isNativeEnable = substitute.getIntent().getBooleanExtra("nativeEnable", substitute.isNativeEnable);
    substitute.isNativeManual = substitute.getIntent().getBooleanExtra("nativeEnableManual", substitute.isNativeManual);
    // String extras take no fallback: a missing key sets the field to null, overwriting any
    // initial value.
    substitute.token = substitute.getIntent().getStringExtra("nativeToken");
    substitute.outputPath = substitute.getIntent().getStringExtra("outputFilePath");
    substitute.boolShowNoviceGuidance = substitute.getIntent().getBooleanExtra("novice_guidance", substitute.boolShowNoviceGuidance);
    substitute.boolShowNoviceGuidanceAnimation = substitute.getIntent().getBooleanExtra("novice_guidance_animation", substitute.boolShowNoviceGuidanceAnimation);
    substitute.boolSelectMultipleMode = substitute.getIntent().getBooleanExtra("select_multiple_mode", substitute.boolSelectMultipleMode);
    substitute.is_search_question = substitute.getIntent().getBooleanExtra("is_search_question", substitute.is_search_question);
    substitute.isBookScanMode = substitute.getIntent().getBooleanExtra("select_book_mode", substitute.isBookScanMode);
  }
}
