/*
 * Copies the launching Intent's "bitmapFile" string extra into ExamPaperCropActivity.imagePath
 * when ARouter injects that activity; the target must be that activity type or the cast fails.
 */
package com.garteto.exam_paper_handling.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamPaperCropActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExamPaperCropActivity substitute = (ExamPaperCropActivity)target;
    substitute.imagePath = substitute.getIntent().getStringExtra("bitmapFile");
  }
}
