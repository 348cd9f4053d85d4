/*
 * Copies launch extras into a PictureToPdfActivity: "scanType" and "isScan" keep the field's
 * current value when the extra is absent, while "bitmapFile" is read as a serializable list of
 * picture paths.
 */
package com.garteto.scanner.module.pdf_toolbox;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PictureToPdfActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PictureToPdfActivity substitute = (PictureToPdfActivity)target;
    substitute.scanType = substitute.getIntent().getIntExtra("scanType", substitute.scanType);
    substitute.isScan = substitute.getIntent().getBooleanExtra("isScan", substitute.isScan);
    // The cast is unchecked, and a missing extra yields null, which initData treats like an empty
    // list by finishing the screen.
    substitute.listOriginPicturePath = (ArrayList<String>)substitute.getIntent().getSerializableExtra("bitmapFile");
  }
}
