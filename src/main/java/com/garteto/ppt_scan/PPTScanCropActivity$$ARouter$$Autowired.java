/*
 * Copies PPTScanCropActivity's imagePath and bean from its launch Intent extras "bitmapFile" and
 * "cropBean". ARouter's inject call runs it, and the activity makes that call in onCreate before
 * reading those fields.
 */
package com.garteto.ppt_scan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.bean.PPTPageBean;

public class PPTScanCropActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PPTScanCropActivity substitute = (PPTScanCropActivity)target;
    substitute.imagePath = substitute.getIntent().getStringExtra("bitmapFile");
    // A missing extra leaves bean null, which the activity treats as "no saved page".
    substitute.bean = (PPTPageBean) substitute.getIntent().getParcelableExtra("cropBean");
  }
}
