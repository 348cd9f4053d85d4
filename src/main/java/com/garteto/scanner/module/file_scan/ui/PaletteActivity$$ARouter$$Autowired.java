/*
 * Copies the launching intent's "bitmapFile" string extra into PaletteActivity.imagePath when
 * ARouter injection runs for that activity; the field is left null if the extra is absent.
 */
package com.garteto.scanner.module.file_scan.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaletteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaletteActivity substitute = (PaletteActivity)target;
    substitute.imagePath = substitute.getIntent().getStringExtra("bitmapFile");
  }
}
