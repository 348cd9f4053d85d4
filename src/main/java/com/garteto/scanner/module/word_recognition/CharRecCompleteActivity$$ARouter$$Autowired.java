/*
 * Copies the "preview_image_path" string extra from the launching Intent into
 * CharRecCompleteActivity's previewImagePath when ARouter injects that activity.
 */
package com.garteto.scanner.module.word_recognition;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CharRecCompleteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CharRecCompleteActivity substitute = (CharRecCompleteActivity)target;
    // A missing extra leaves previewImagePath null, and the activity passes that value straight to
    // Glide.
    substitute.previewImagePath = substitute.getIntent().getStringExtra("preview_image_path");
  }
}
