/*
 * Copies the intent extras for a NewCommonProblemActivity into its fields when ARouter injects it,
 * so the activity must be injected before it reads intTypeIndex or fromService.
 */
package com.garteto.scanner.module.usercenter.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewCommonProblemActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewCommonProblemActivity substitute = (NewCommonProblemActivity)target;
    // The field's current value is the fallback, so a missing extra keeps -1, meaning no category.
    substitute.intTypeIndex = substitute.getIntent().getIntExtra("question_type_index",substitute.intTypeIndex);
    substitute.fromService = substitute.getIntent().getBooleanExtra("is_from_service",substitute.fromService);
  }
}
