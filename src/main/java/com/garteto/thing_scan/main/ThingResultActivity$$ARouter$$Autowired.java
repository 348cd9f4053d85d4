/*
 * Copies four intent extras into the matching fields of a ThingResultActivity when ARouter injects
 * it. A missing boolean or int extra keeps the field's current value, but a missing path makes the
 * field null.
 */
package com.garteto.thing_scan.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ThingResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThingResultActivity substitute = (ThingResultActivity)target;
    substitute.fromHis = substitute.getIntent().getBooleanExtra("thingScan_result_his", substitute.fromHis);
    substitute.fromCrop = substitute.getIntent().getBooleanExtra("isThingScan", substitute.fromCrop);
    // getStringExtra takes no default value, so srcPath becomes null whenever the path extra is
    // absent.
    substitute.srcPath = substitute.getIntent().getStringExtra("thingScan_result_path");
    substitute.scanType = substitute.getIntent().getIntExtra("thingScan_type", substitute.scanType);
  }
}
