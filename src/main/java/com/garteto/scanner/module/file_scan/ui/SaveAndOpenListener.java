/*
 * Responds to a finished image save by opening the matching next screen with the saved path. Form
 * and formula recognition types open the word preview with API recognition enabled. A null type or
 * any other type opens the OCR result screen. Save failures only show a toast.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.constants.P2WSelectMode;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.utils.SaveUtils;

import org.tensorflow.lite.garteto.tensorflow_support.constant.ImageRecType;

class SaveAndOpenListener extends SaveUtils.OnSaveListener {

    final ImageHandleActivity imageHandleActivity;

    final ImageRecType imageRecType;

    SaveAndOpenListener(ImageHandleActivity imageHandleActivity, ImageRecType imageRecType) {
        this.imageHandleActivity = imageHandleActivity;
        this.imageRecType = imageRecType;
    }

    @Override
    public void onSaveSuccess(String s) {
        // An empty or null saved path ends the callback without navigating.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (imageRecType != null) {
            // The mode stays null for types with no mapping, such as HANDWRITING_OTHER, so they
            // fall through to the OCR result screen.
            String mode = null;
            if (imageRecType == ImageRecType.PRINT_FORM) {
                mode = P2WSelectMode.GENERAL.name();
            } else if (imageRecType == ImageRecType.HANDWRITING_FORM) {
                mode = P2WSelectMode.HAND_WRITING_FORM.name();
            } else if (imageRecType == ImageRecType.PRINT_FORMULA || imageRecType == ImageRecType.HANDWRITING_FORMULA) {
                mode = P2WSelectMode.PAPER_EXERCISE.name();
            }
            if (!TextUtils.isEmpty(mode)) {
                ARouter.getInstance()
                        .build("/word/preview/main/")
                        .withString("imagePath", s)
                        .withString("type", mode)
                        .withBoolean("is_call_api_rec", true)
                        .navigation();
                return;
            }
        }
        // The OCR screen uses the CHN_ENG language type. Its handwriting flag is true only for
        // HANDWRITING_OTHER and false when the type is null.
        ARouter.getInstance()
                .build("/word/ocr/result/")
                .withString("lang_type", "CHN_ENG")
                .withString("bitmapFile", s)
                .withBoolean("isScan", true)
                .withBoolean("key_hand_writing", imageRecType == ImageRecType.HANDWRITING_OTHER)
                .withBoolean("isFinish", false)
                .navigation();
    }

    @Override
    public void onSaveFailure() {
        ToastUtils.showShort("保存失败");
    }

}
