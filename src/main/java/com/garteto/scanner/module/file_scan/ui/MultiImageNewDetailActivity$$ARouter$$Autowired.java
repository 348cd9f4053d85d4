/*
 * Copies the launch intent's extras into a MultiImageNewDetailActivity's fields. The activity runs
 * it at the start of onCreate through ARouter.getInstance().inject(this).
 */
package com.garteto.scanner.module.file_scan.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class MultiImageNewDetailActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MultiImageNewDetailActivity substitute = (MultiImageNewDetailActivity)target;
    // When the extra is missing, the field keeps its current value, which is 0 before injection.
    substitute.currentChoosePosition = substitute.getIntent().getIntExtra("currentChoosePosition", substitute.currentChoosePosition);
    substitute.bitmapFilePath = substitute.getIntent().getStringExtra("bitmapFile");
    // This yields null when the extra is absent, and onCreate then finishes the activity.
    substitute.bitmapList = (ArrayList<String>) substitute.getIntent().getSerializableExtra("bitmapFileList");
  }
}
