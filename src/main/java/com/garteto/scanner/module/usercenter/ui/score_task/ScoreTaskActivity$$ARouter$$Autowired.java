/*
 * Injects launch extras into a ScoreTaskActivity for ARouter: inject looks up the
 * SerializationService, then reads the boolean extra "is_vip_enter", keeping the field's current
 * value when the intent lacks it.
 */
package com.garteto.scanner.module.usercenter.ui.score_task;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScoreTaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScoreTaskActivity substitute = (ScoreTaskActivity)target;
    substitute.is_vip_enter = substitute.getIntent().getBooleanExtra("is_vip_enter", substitute.is_vip_enter);
  }
}
