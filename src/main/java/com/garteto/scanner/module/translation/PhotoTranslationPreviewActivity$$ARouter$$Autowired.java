/*
 * Copies the launch intent's extras onto the matching fields of a PhotoTranslationPreviewActivity.
 * It does this when ARouter's injection runs for that activity, and each string extra goes to the
 * field listed beside its key.
 */
package com.garteto.scanner.module.translation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoTranslationPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoTranslationPreviewActivity substitute = (PhotoTranslationPreviewActivity)target;
    // getStringExtra returns null for a key that is absent, so any extra the caller left out
    // leaves its field null.
    substitute.strImagePath = substitute.getIntent().getStringExtra("path_origin_translation");
    substitute.strTranslatePath = substitute.getIntent().getStringExtra("path_translate_translation");
    substitute.strFileParentName = substitute.getIntent().getStringExtra("fileParentName");
    substitute.strLangType = substitute.getIntent().getStringExtra("lang_type");
    substitute.parentDirId = substitute.getIntent().getStringExtra("parent_dir_id");
    substitute.fileId = substitute.getIntent().getStringExtra("file_id");
  }
}
