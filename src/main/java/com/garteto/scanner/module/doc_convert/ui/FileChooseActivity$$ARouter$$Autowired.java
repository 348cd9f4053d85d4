/*
 * Copies the launch intent extras into a FileChooseActivity's fields when ARouter injects it. The
 * file-type array is taken as sent, so it is null when the extra is missing.
 */
package com.garteto.scanner.module.doc_convert.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.bean.CommonEnum;

public class FileChooseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FileChooseActivity substitute = (FileChooseActivity)target;
    substitute.mFileType = (CommonEnum.FileTypeEnum[])substitute.getIntent().getSerializableExtra("fileType");
    // Passing the field as the default keeps its current value when the extra is absent; for
    // "requestCode" and "size" that value is 0 unless it was set earlier.
    substitute.mRequestCode = substitute.getIntent().getIntExtra("requestCode", substitute.mRequestCode);
    substitute.maxSize = substitute.getIntent().getIntExtra("size", substitute.maxSize);
  }
}
