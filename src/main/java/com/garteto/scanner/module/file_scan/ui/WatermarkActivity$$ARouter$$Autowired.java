/*
 * Copies the launching intent's "bitmapFile" string extra into WatermarkActivity.imagePath when
 * ARouter injection runs; the field is left null if the extra is missing.
 */
package com.garteto.scanner.module.file_scan.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WatermarkActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WatermarkActivity substitute = (WatermarkActivity)target;
    substitute.imagePath = substitute.getIntent().getStringExtra("bitmapFile");
  }
}
