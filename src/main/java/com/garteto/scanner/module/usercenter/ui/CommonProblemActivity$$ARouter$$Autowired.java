/*
 * Reads the "question_type_index" and "is_from_service" extras into the target activity's fields
 * when ARouter injection runs.
 */
package com.garteto.scanner.module.usercenter.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonProblemActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonProblemActivity substitute = (CommonProblemActivity)target;
    // Passing the field's current value as the default keeps its initializer (-1 and false) when
    // an extra is missing.
    substitute.intTypeIndex = substitute.getIntent().getIntExtra("question_type_index", substitute.intTypeIndex);
    substitute.fromService = substitute.getIntent().getBooleanExtra("is_from_service", substitute.fromService);
  }
}
