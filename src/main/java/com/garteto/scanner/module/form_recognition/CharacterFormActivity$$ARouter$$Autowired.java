/*
 * Copies launch parameters into a CharacterFormActivity when ARouter injection runs on it. Four
 * string or boolean extras are read from the activity's intent, and bridgeService is resolved by
 * navigating the "/common_ser/max_free_count/" route.
 */
package com.garteto.scanner.module.form_recognition;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.service.BridgeService;

public class CharacterFormActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CharacterFormActivity substitute = (CharacterFormActivity)target;
    substitute.bitmapFile = substitute.getIntent().getStringExtra("imagePath");
    substitute.bridgeService = (com.garteto.wm_common.service.BridgeService) ARouter.getInstance().build("/common_ser/max_free_count/").navigation();
    substitute.parentDirId = substitute.getIntent().getStringExtra("parent_dir_id");
    substitute.fileId = substitute.getIntent().getStringExtra("file_id");
    // For both boolean extras the field's current value serves as the default, so a missing extra
    // leaves the activity's initializer value in place, which is false for isFromHistory.
    substitute.isFromHistory = substitute.getIntent().getBooleanExtra("fromHistory", substitute.isFromHistory);
    substitute.boolShowNoviceGuidance = substitute.getIntent().getBooleanExtra("novice_guidance", substitute.boolShowNoviceGuidance);
  }
}
