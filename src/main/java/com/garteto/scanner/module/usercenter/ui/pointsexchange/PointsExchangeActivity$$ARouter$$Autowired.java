package com.garteto.scanner.module.usercenter.ui.pointsexchange;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.service.BridgeService;

/**
 * THIS CLASS IS GENERATE BY ARouter. DO NOT EDIT JUST FOR RUN.
 */
public class PointsExchangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PointsExchangeActivity substitute = (PointsExchangeActivity)target;
    substitute.bridgeService = (BridgeService) ARouter.getInstance().build("/common_ser/max_free_count/").navigation();
  }
}
