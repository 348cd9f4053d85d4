/*
 * Copies the launch intent's extras into PreviewPdfActivity's fields when ARouter injects that
 * activity. onCreate calls the injection before it reads any of these fields.
 */
package com.garteto.scanner.module.file_scan.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewPdfActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewPdfActivity substitute = (PreviewPdfActivity)target;
    substitute.pdfPath = substitute.getIntent().getStringExtra("pdfPath");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.bitmapFile = substitute.getIntent().getStringExtra("bitmapFile");
    // Each boolean extra falls back to the field's current value, so a missing key keeps the false
    // set where the field is declared.
    substitute.boolAddSign = substitute.getIntent().getBooleanExtra("pdfAddSign", substitute.boolAddSign);
    substitute.boolShowNoviceGuidance = substitute.getIntent().getBooleanExtra("novice_guidance", substitute.boolShowNoviceGuidance);
    substitute.boolShowNoviceGuidanceAnimation = substitute.getIntent().getBooleanExtra("novice_guidance_animation", substitute.boolShowNoviceGuidanceAnimation);
    substitute.boolFromFileScan = substitute.getIntent().getBooleanExtra("isScan", substitute.boolFromFileScan);
  }
}
