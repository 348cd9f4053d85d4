/*
 * Copies launch extras into a StitchActivity when ARouter injection runs: the "bitmap" extra
 * becomes its path list, and "scanType" overwrites scanType, keeping the current value when the
 * extra is absent.
 */
package com.garteto.scanner.module.file_scan.ui.stitch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class StitchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StitchActivity substitute = (StitchActivity)target;
    substitute.bitmapList = (ArrayList<String>)substitute.getIntent().getSerializableExtra("bitmap");
    substitute.scanType = substitute.getIntent().getIntExtra("scanType", substitute.scanType);
  }
}
