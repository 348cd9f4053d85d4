/*
 * Copies the launching intent's extras into ImageHandleActivity fields, using the intent keys
 * listed here. It has to run before the activity reads these fields. Missing string extras set
 * their fields to null. Missing boolean and int extras keep the value the field already holds,
 * because that value is passed as the default.
 */
package com.garteto.scanner.module.file_scan.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImageHandleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every inject call, and none of the extras below
    // use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImageHandleActivity substitute = (ImageHandleActivity)target;
    substitute.textStr = substitute.getIntent().getStringExtra("title");
    substitute.bitmapFile = substitute.getIntent().getStringExtra("bitmapFile");
    // The "isScan" extra fills isFromFileScan, which later decides how the image is decoded.
    substitute.isFromFileScan = substitute.getIntent().getBooleanExtra("isScan", substitute.isFromFileScan);
    substitute.fromIdCard = substitute.getIntent().getBooleanExtra("fromIdCard", substitute.fromIdCard);
    substitute.isFromHistory = substitute.getIntent().getBooleanExtra("fromHistory", substitute.isFromHistory);
    substitute.isGuideMode = substitute.getIntent().getBooleanExtra("is_guide_mode", substitute.isGuideMode);
    substitute.newName = substitute.getIntent().getStringExtra("source");
    substitute.currentFileId = substitute.getIntent().getStringExtra("file_id");
    substitute.cardType = substitute.getIntent().getIntExtra("cardType", substitute.cardType);
    substitute.card_select_type = substitute.getIntent().getStringExtra("card_select_type");
    substitute.scanType = substitute.getIntent().getIntExtra("scanType", substitute.scanType);
    // The "bool_from_img_handler" extra is stored in withPdf.
    substitute.withPdf = substitute.getIntent().getBooleanExtra("bool_from_img_handler", substitute.withPdf);
  }
}
