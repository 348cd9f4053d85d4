/*
 * Copies launch extras from the starting Intent into CropActivity's package-visible fields, and
 * runs when the activity calls ARouter.getInstance().inject(this). Boolean and int extras pass the
 * field's current value as the default, so a missing extra keeps the field's initializer. String
 * extras have no default, so a missing one sets the field to null.
 */
package com.garteto.scanner.module.camera.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CropActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CropActivity substitute = (CropActivity)target;
    // Because each boolean read passes the field itself as the fallback, a field like boolCrop,
    // which starts as true in CropActivity, stays true unless the caller sends IS_CROP as false.
    substitute.isPhotoTranslation = substitute.getIntent().getBooleanExtra("key_photo_translation", substitute.isPhotoTranslation);
    // ocr_lang starts as CHN_ENG, but getStringExtra returns null when lang_type is absent, which
    // replaces that initial value with null; bitmapFile and targetCroppedFilePath are read the
    // same way.
    substitute.ocr_lang = substitute.getIntent().getStringExtra("lang_type");
    substitute.targetCroppedFilePath = substitute.getIntent().getStringExtra("target_crop_file_path");
    substitute.isFromHistory = substitute.getIntent().getBooleanExtra("fromHistory", substitute.isFromHistory);
    substitute.bitmapFile = substitute.getIntent().getStringExtra("bitmapFile");
    substitute.isFromHomeSxsb = substitute.getIntent().getBooleanExtra("fromHome_sxsb", substitute.isFromHomeSxsb);
    substitute.isOldPhotoFix = substitute.getIntent().getBooleanExtra("from_old_photo_fix", substitute.isOldPhotoFix);
    // scanType and thingType fall back to their current field values, which are 0 unless set
    // earlier, when the int extra is missing.
    substitute.scanType = substitute.getIntent().getIntExtra("scanType", substitute.scanType);
    substitute.isThingScan = substitute.getIntent().getBooleanExtra("isThingScan", substitute.isThingScan);
    substitute.isMultiDetail = substitute.getIntent().getBooleanExtra("IS_MULTI_DETAIL", substitute.isMultiDetail);
    substitute.isWordRec = substitute.getIntent().getBooleanExtra("IS_WORD_REC", substitute.isWordRec);
    substitute.isScan = substitute.getIntent().getBooleanExtra("isScan", substitute.isScan);
    substitute.isHandWriting = substitute.getIntent().getBooleanExtra("key_hand_writing", substitute.isHandWriting);
    substitute.isWebImage = substitute.getIntent().getBooleanExtra("key_web_image", substitute.isWebImage);
    substitute.boolShowNoviceGuidance = substitute.getIntent().getBooleanExtra("novice_guidance", substitute.boolShowNoviceGuidance);
    substitute.boolShowNoviceGuidanceAnimation = substitute.getIntent().getBooleanExtra("novice_guidance_animation", substitute.boolShowNoviceGuidanceAnimation);
    substitute.boolUseFixedPoints = substitute.getIntent().getBooleanExtra("boolean_use_fixed_points", substitute.boolUseFixedPoints);
    substitute.is_search_question = substitute.getIntent().getBooleanExtra("is_search_question", substitute.is_search_question);
    substitute.boolCrop = substitute.getIntent().getBooleanExtra("IS_CROP", substitute.boolCrop);
    substitute.thingType = substitute.getIntent().getIntExtra("thingScan_type", substitute.thingType);
    substitute.boolFromAddSign = substitute.getIntent().getBooleanExtra("from_add_sign", substitute.boolFromAddSign);
  }
}
