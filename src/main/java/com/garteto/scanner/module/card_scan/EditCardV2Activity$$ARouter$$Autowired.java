/*
 * Copies launch extras from the starting intent into an EditCardV2Activity when ARouter injection
 * runs on it. Three extras fall back to the field's current value when absent, so defaults such as
 * autoCrop = true survive. The card_select_type string becomes null when missing.
 */
package com.garteto.scanner.module.card_scan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditCardV2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditCardV2Activity substitute = (EditCardV2Activity)target;
    substitute.boolFromClickSecondPicture = substitute.getIntent().getBooleanExtra("fromClickSecondPicture", substitute.boolFromClickSecondPicture);
    substitute.cardType = substitute.getIntent().getStringExtra("card_select_type");
    substitute.type = substitute.getIntent().getIntExtra("cardType", substitute.type);
    substitute.autoCrop = substitute.getIntent().getBooleanExtra("auto_crop", substitute.autoCrop);
  }
}
