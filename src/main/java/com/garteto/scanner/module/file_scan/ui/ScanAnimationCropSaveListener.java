/*
 * Save callback tied to a ScanAnimationCropActivity. The start and failure hooks only defer to
 * SaveUtils.OnSaveListener. A successful save hands the saved file path, with the activity as
 * context, to PrintUtils.printPdf.
 */
package com.garteto.scanner.module.file_scan.ui;

import com.garteto.wm_common.print.PrintUtils;
import com.garteto.wm_common.utils.SaveUtils;

class ScanAnimationCropSaveListener extends SaveUtils.OnSaveListener {

    final ScanAnimationCropActivity activity;

    ScanAnimationCropSaveListener(ScanAnimationCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveStart() {
        super.onSaveStart();
    }

    @Override
    public void onSaveFailure() {
        super.onSaveFailure();
    }

    @Override
    public void onSaveSuccess(String savePath) {
        super.onSaveSuccess(savePath);
        PrintUtils.printPdf(activity, savePath);
    }
}
