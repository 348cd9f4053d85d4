/*
 * Copies the launching Intent's extras into OldPhotoFixPreviewActivity's fields when ARouter
 * injection runs: file id, original photo path, restored image path and the from-history flag.
 */
package com.garteto.old_photo_fix;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OldPhotoFixPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OldPhotoFixPreviewActivity substitute = (OldPhotoFixPreviewActivity)target;
    substitute.fileId = substitute.getIntent().getStringExtra("file_id");
    substitute.oldPhotoPath = substitute.getIntent().getStringExtra("bitmapFile");
    substitute.restorePath = substitute.getIntent().getStringExtra("restore_path");
    // The field's current value is the fallback, so a missing flag extra leaves isFromHistory
    // unchanged, while missing string extras become null.
    substitute.isFromHistory = substitute.getIntent().getBooleanExtra("fromHistory", substitute.isFromHistory);
  }
}
