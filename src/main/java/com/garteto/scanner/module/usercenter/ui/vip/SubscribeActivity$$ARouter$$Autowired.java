/*
 * Copies intent extras into a SubscribeActivity's autowired fields when ARouter injects it. Each
 * boolean, double and int extra falls back to the field's current value, so initializers such as
 * isWx = true survive when the caller omits that extra.
 */
package com.garteto.scanner.module.usercenter.ui.vip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubscribeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubscribeActivity substitute = (SubscribeActivity)target;
    substitute.autoBuy = substitute.getIntent().getBooleanExtra("auto_buy", substitute.autoBuy);
    substitute.isWx = substitute.getIntent().getBooleanExtra("isWx", substitute.isWx);
    substitute.vipPrice = substitute.getIntent().getDoubleExtra("vip_price", substitute.vipPrice);
    // vip_type is read without a fallback, so the field becomes null whenever the extra is absent.
    substitute.vipType = substitute.getIntent().getStringExtra("vip_type");
    substitute.camera_index = substitute.getIntent().getIntExtra("camera_index", substitute.camera_index);
  }
}
