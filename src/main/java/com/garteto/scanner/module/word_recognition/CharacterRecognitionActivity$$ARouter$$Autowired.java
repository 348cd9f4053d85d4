/*
 * Fills CharacterRecognitionActivity's fields from its launching Intent when ARouter injects it,
 * and adds one service looked up by route. Primitive extras are read with the field's current
 * value as the default, so an absent key keeps whatever the activity set at initialization. String
 * extras have no default and become null when absent. Several fields use keys unlike their names:
 * newName reads "source", fromMyDoc reads "fromHistory" and isFromHomeSxsb reads "fromHome_sxsb".
 */
package com.garteto.scanner.module.word_recognition;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.service.BridgeService;

public class CharacterRecognitionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CharacterRecognitionActivity substitute = (CharacterRecognitionActivity)target;
    // For example, if no "scanType" extra was sent, scanType keeps its initializer value instead
    // of dropping to 0.
    substitute.scanType = substitute.getIntent().getIntExtra("scanType", substitute.scanType);
    substitute.filterType = substitute.getIntent().getIntExtra("filterType", substitute.filterType);
    substitute.isFinish = substitute.getIntent().getBooleanExtra("isFinish", substitute.isFinish);
    // This and every other getStringExtra read overwrite the field with null when the key is
    // missing, discarding any initializer.
    substitute.filterPath = substitute.getIntent().getStringExtra("filterPath");
    substitute.isFromHomeSxsb = substitute.getIntent().getBooleanExtra("fromHome_sxsb", substitute.isFromHomeSxsb);
    substitute.newName = substitute.getIntent().getStringExtra("source");
    substitute.isFromMultiImageItemPreview = substitute.getIntent().getBooleanExtra("multi_item_preview", substitute.isFromMultiImageItemPreview);
    substitute.lang_type = substitute.getIntent().getStringExtra("lang_type");
    substitute.handWriting = substitute.getIntent().getBooleanExtra("key_hand_writing", substitute.handWriting);
    substitute.isWebImage = substitute.getIntent().getBooleanExtra("key_web_image", substitute.isWebImage);
    substitute.translate = substitute.getIntent().getBooleanExtra("key_photo_translation", substitute.translate);
    substitute.fromMyDoc = substitute.getIntent().getBooleanExtra("fromHistory", substitute.fromMyDoc);
    substitute.parentFilePath = substitute.getIntent().getStringExtra("ocr_text_list_parent_path");
    // bridgeService comes from the /common_ser/max_free_count/ route, not from the Intent. A route
    // that resolves to an object of another type throws ClassCastException at this cast.
    substitute.bridgeService = (BridgeService) ARouter.getInstance().build("/common_ser/max_free_count/").navigation();
    substitute.isWordRec = substitute.getIntent().getBooleanExtra("IS_WORD_REC", substitute.isWordRec);
    substitute.isScan = substitute.getIntent().getBooleanExtra("isScan", substitute.isScan);
    substitute.parentDirId = substitute.getIntent().getStringExtra("parent_dir_id");
    substitute.fileId = substitute.getIntent().getStringExtra("file_id");
    substitute.isMultiMode = substitute.getIntent().getBooleanExtra("is_multi_mode", substitute.isMultiMode);
    substitute.needCreateFile = substitute.getIntent().getBooleanExtra("need_create_file", substitute.needCreateFile);
    substitute.bitmapFile = substitute.getIntent().getStringExtra("bitmapFile");
    // The two guidance flags are read independently; the result listeners check
    // boolShowNoviceGuidance to keep the satisfaction banner hidden.
    substitute.boolShowNoviceGuidance = substitute.getIntent().getBooleanExtra("novice_guidance", substitute.boolShowNoviceGuidance);
    substitute.boolShowNoviceGuidanceAnimation = substitute.getIntent().getBooleanExtra("novice_guidance_animation", substitute.boolShowNoviceGuidanceAnimation);
  }
}
