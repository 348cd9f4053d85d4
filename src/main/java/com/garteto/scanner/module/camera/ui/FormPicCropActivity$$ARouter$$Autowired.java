/*
 * Fills FormPicCropActivity's four flag fields from the launching Intent's boolean extras when
 * ARouter.getInstance().inject(this) is called from onCreate. Each read uses the field's current
 * value as the default, so a missing extra keeps the field initializer, such as isToast staying
 * true.
 */
package com.garteto.scanner.module.camera.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FormPicCropActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Looked up from ARouter on every inject call, before any field is filled.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FormPicCropActivity substitute = (FormPicCropActivity)target;
    // The extra keys here must match the names in the activity's @Autowired annotations; isToast
    // has no explicit name, so its key is the field name.
    substitute.isToast = substitute.getIntent().getBooleanExtra("isToast", substitute.isToast);
    substitute.boolShowNoviceGuidance = substitute.getIntent().getBooleanExtra("novice_guidance", substitute.boolShowNoviceGuidance);
    substitute.boolShowNoviceGuidanceAnimation = substitute.getIntent().getBooleanExtra("novice_guidance_animation", substitute.boolShowNoviceGuidanceAnimation);
    substitute.boolUseFixedPoints = substitute.getIntent().getBooleanExtra("boolean_use_fixed_points", substitute.boolUseFixedPoints);
  }
}
