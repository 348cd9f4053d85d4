package com.garteto.scanner.module.usercenter.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * THIS CLASS IS GENERATE BY ARouter. DO NOT EDIT JUST FOR RUN.
 */
public class VipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipActivity substitute = (VipActivity)target;
    substitute.autoBuy = substitute.getIntent().getBooleanExtra("auto_buy", substitute.autoBuy);
    substitute.isWx = substitute.getIntent().getBooleanExtra("isWx", substitute.isWx);
    substitute.vipPrice = substitute.getIntent().getDoubleExtra("vip_price", substitute.vipPrice);
    substitute.vipType = substitute.getIntent().getStringExtra("vip_type");
  }
}
