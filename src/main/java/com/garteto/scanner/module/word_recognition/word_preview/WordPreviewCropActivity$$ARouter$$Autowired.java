/*
 * Copies the launching Intent's extras bitmapFile, type, param_source and IS_WORD_REC into the
 * public fields of a WordPreviewCropActivity. The activity's onCreate calls ARouter's inject
 * before it reads any of these fields. When IS_WORD_REC is absent, isFromWordRec keeps its current
 * value.
 */
package com.garteto.scanner.module.word_recognition.word_preview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordPreviewCropActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordPreviewCropActivity substitute = (WordPreviewCropActivity)target;
    substitute.sourceImagePath = substitute.getIntent().getStringExtra("bitmapFile");
    substitute.cropTypeName = substitute.getIntent().getStringExtra("type");
    substitute.paramSource = substitute.getIntent().getStringExtra("param_source");
    substitute.isFromWordRec = substitute.getIntent().getBooleanExtra("IS_WORD_REC", substitute.isFromWordRec);
  }
}
