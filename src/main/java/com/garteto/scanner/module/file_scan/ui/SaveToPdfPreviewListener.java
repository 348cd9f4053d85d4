/*
 * Opens the PDF preview screen once a PDF save succeeds. The saved file path is passed as pdfPath
 * and the source image path from the constructor as bitmapFile.
 */
package com.garteto.scanner.module.file_scan.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.utils.SaveUtils;

class SaveToPdfPreviewListener extends SaveUtils.OnSaveListener {

    final ImageHandleActivity imageHandleActivity;

    /**
     * Source image path, forwarded to the preview as bitmapFile.
     */
    final String strPath;

    SaveToPdfPreviewListener(ImageHandleActivity imageHandleActivity, String strPath) {
        this.imageHandleActivity = imageHandleActivity;
        this.strPath = strPath;
    }

    @Override
    public void onSaveSuccess(String s) {
        // The base handler runs before navigation.
        super.onSaveSuccess(s);
        ARouter.getInstance().build("/pdf_preview/main/")
                .withString("pdfPath", s)
                .withString("title", "预览")
                .withString("bitmapFile", strPath)
                .withInt("pre_pdf_source", 1)
                .navigation();
    }

    @Override
    public void onSaveFailure() {
        super.onSaveFailure();
    }

    @Override
    public void onSaveStart() {
        super.onSaveStart();
    }

}
