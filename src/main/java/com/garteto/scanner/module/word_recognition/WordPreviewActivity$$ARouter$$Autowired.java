/*
 * Copies the launch intent's extras into a WordPreviewActivity's fields when ARouter injects it,
 * using the same keys as the activity's @Autowired names. Missing string and parcelable extras
 * leave those fields null, while the two boolean flags keep their current values because each
 * lookup passes the field itself as the default. A SerializationService is looked up again on
 * every inject call.
 */
package com.garteto.scanner.module.word_recognition;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.bean.WordBean;

public class WordPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordPreviewActivity substitute = (WordPreviewActivity) target;
    substitute.bitmapFile = substitute.getIntent().getStringExtra("imagePath");
    substitute.wordBean = (WordBean) substitute.getIntent().getParcelableExtra("word_bean");
    substitute.fileName = substitute.getIntent().getStringExtra("word_file_name");
    substitute.failureInfo = substitute.getIntent().getStringExtra("word_preview_failure");
    substitute.cropTypeName = substitute.getIntent().getStringExtra("type");
    substitute.isFromWordRec = substitute.getIntent().getBooleanExtra("IS_WORD_REC", substitute.isFromWordRec);
    substitute.isCallApiRec = substitute.getIntent().getBooleanExtra("is_call_api_rec", substitute.isCallApiRec);
  }
}
