/*
 * Copies the launch Intent's extras into EditImageActivity's package-private fields when
 * ARouter.getInstance().inject(activity) runs. Int and boolean extras fall back to the field's
 * current value, and string extras become null when absent.
 */
package com.garteto.scanner.module.file_scan.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class EditImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditImageActivity substitute = (EditImageActivity)target;
    substitute.scanType = substitute.getIntent().getIntExtra("scanType", substitute.scanType);
    substitute.isScan = substitute.getIntent().getBooleanExtra("isScan", substitute.isScan);
    substitute.isFromHistroy = substitute.getIntent().getBooleanExtra("fromHistory", substitute.isFromHistroy);
    substitute.fileParentName = substitute.getIntent().getStringExtra("fileParentName");
    substitute.source = substitute.getIntent().getStringExtra("source");
    substitute.parentDirId = substitute.getIntent().getStringExtra("parent_dir_id");
    substitute.fileId = substitute.getIntent().getStringExtra("file_id");
    // getSerializableExtra returns null when "bitmap" is missing, and onCreate then replaces it
    // with an empty list; the unchecked cast expects the extra to have been put as an ArrayList of
    // strings.
    substitute.bitmapList = (ArrayList<String>)substitute.getIntent().getSerializableExtra("bitmap");
  }
}
