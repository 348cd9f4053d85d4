/*
 * Copies launch extras from the Intent into the fields of a ScanCompleteActivity when ARouter
 * injects it. String extras have no fallback, so a missing one leaves null. Boolean and int extras
 * fall back to the field's current value, so the field initial values act as defaults.
 */
package com.garteto.scanner.module.file_scan.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanCompleteActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ScanCompleteActivity substitute = (ScanCompleteActivity) target;
        substitute.bitmapFile = substitute.getIntent().getStringExtra("bitmapFile");
        substitute.fromIdCard = substitute.getIntent().getBooleanExtra("fromIdCard", substitute.fromIdCard);
        // The extra keys differ from the field names: "isScan" fills fromFileScan and "textStr"
        // fills scanText, so launching code must use these keys.
        substitute.fromFileScan = substitute.getIntent().getBooleanExtra("isScan", substitute.fromFileScan);
        substitute.scanText = substitute.getIntent().getStringExtra("textStr");
        substitute.boolShowNoviceGuidance = substitute.getIntent().getBooleanExtra("novice_guidance", substitute.boolShowNoviceGuidance);
        substitute.boolShowNoviceGuidanceAnimation = substitute.getIntent().getBooleanExtra("novice_guidance_animation", substitute.boolShowNoviceGuidanceAnimation);
        substitute.intCardSaveLeftTimes = substitute.getIntent().getIntExtra("card_save_times", substitute.intCardSaveLeftTimes);
        substitute.withPdf = substitute.getIntent().getBooleanExtra("bool_from_img_handler", substitute.withPdf);
        substitute.isGuideMode = substitute.getIntent().getBooleanExtra("is_guide_mode", substitute.isGuideMode);
    }
}
