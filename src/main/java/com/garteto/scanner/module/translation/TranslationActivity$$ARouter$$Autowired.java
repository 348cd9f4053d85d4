/*
 * Copies the Intent extras "lang_type" and "original" into a TranslationActivity's lang_type and
 * value fields when ARouter injects it.
 */
package com.garteto.scanner.module.translation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TranslationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TranslationActivity substitute = (TranslationActivity)target;
    substitute.lang_type = substitute.getIntent().getStringExtra("lang_type");
    // getStringExtra returns null for a missing extra, so value loses its "" default when
    // "original" is absent.
    substitute.value = substitute.getIntent().getStringExtra("original");
  }
}
