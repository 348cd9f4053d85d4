/*
 * Copies intent extras into the annotated fields of a MultiImageFilterActivity when ARouter
 * injects it. The int and boolean fields pass their current value as the fallback, so a missing
 * extra keeps it.
 */
package com.garteto.scanner.module.file_scan.ui.images_filter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class MultiImageFilterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MultiImageFilterActivity substitute = (MultiImageFilterActivity)target;
    substitute.scanType = substitute.getIntent().getIntExtra("scanType", substitute.scanType);
    substitute.isScan = substitute.getIntent().getBooleanExtra("isScan", substitute.isScan);
    substitute.isFromHistory = substitute.getIntent().getBooleanExtra("fromHistory", substitute.isFromHistory);
    // Unlike the primitive fields, these assignments overwrite the field initializers, so a
    // missing extra leaves null here; for example the activity's from = "" and its empty bitmap
    // list both become null.
    substitute.fileParentName = substitute.getIntent().getStringExtra("fileParentName");
    substitute.source = substitute.getIntent().getStringExtra("source");
    substitute.parentDirId = substitute.getIntent().getStringExtra("parent_dir_id");
    substitute.fileId = substitute.getIntent().getStringExtra("file_id");
    substitute.from = substitute.getIntent().getStringExtra("from");
    substitute.bitmapList = (ArrayList<String>) substitute.getIntent().getSerializableExtra("bitmap");
  }
}
