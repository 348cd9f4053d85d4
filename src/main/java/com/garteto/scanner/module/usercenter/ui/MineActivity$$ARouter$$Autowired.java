/*
 * Copies the "show_login_dialog" boolean extra into the target activity's field, keeping its
 * current value (false by default) when the extra is absent.
 */
package com.garteto.scanner.module.usercenter.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineActivity substitute = (MineActivity)target;
    substitute.showLoginDialog = substitute.getIntent().getBooleanExtra("show_login_dialog", substitute.showLoginDialog);
  }
}
