/*
 * Copies the page list from the launching intent's serializable extra into the preview activity's
 * field when the router's inject call runs. If that extra is missing the field becomes null, and
 * the activity's initData then reads its parcelable list instead.
 */
package com.garteto.ppt_scan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PPTScanPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PPTScanPreviewActivity substitute = (PPTScanPreviewActivity)target;
    substitute.pageBeans = (ArrayList) substitute.getIntent().getSerializableExtra("ppt_scan_preview_params");
  }
}
