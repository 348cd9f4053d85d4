/*
 * Copies four string extras from the target activity's launching intent into its fields: "source"
 * to docName, "file_id" to currentFileId, "bitmapFile" to imagePath and "filter_temp_path" to
 * filterPath. An extra that is absent leaves its field null.
 */
package com.garteto.exam_paper_handling.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExamPaperPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not an ExamPaperPreviewActivity.
    ExamPaperPreviewActivity substitute = (ExamPaperPreviewActivity)target;
    substitute.docName = substitute.getIntent().getStringExtra("source");
    substitute.currentFileId = substitute.getIntent().getStringExtra("file_id");
    substitute.imagePath = substitute.getIntent().getStringExtra("bitmapFile");
    substitute.filterPath = substitute.getIntent().getStringExtra("filter_temp_path");
  }
}
