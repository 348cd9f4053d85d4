/*
 * Shares the page after the user agrees to spend a purchased file-scan count. It records the
 * FILE_SCAN type and starts the count lifecycle, then exports and shares the page.
 * whetherConsumeBuyCount and endConsumeCountLifecycle always run afterwards, even when the export
 * failed.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.os.Environment;
import android.widget.Toast;

import com.itextpdf.text.DocumentException;
import com.garteto.wm_common.dialog.CommonTwoChoiceDialog;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;

import java.io.File;
import java.io.IOException;

class ShareConfirmListener extends CommonTwoChoiceDialog.SimpleCommonTwoChoiceDialogListener {
    final PreviewPdfActivity previewActivity;

    ShareConfirmListener(PreviewPdfActivity previewPdfActivity) {
        this.previewActivity = previewPdfActivity;
    }

    @Override
    public void onConfirm() {
        ConsumeBuyCountHelper.saveTypeToLocal("FILE_SCAN");
        ConsumeBuyCountHelper.startConsumeCountLifecycle();
        // Same choice as the activity's share button, with one difference: an unedited,
        // unencrypted page is also saved from the StickerView and rebuilt into a new PDF instead
        // of sharing pdfPath. After a successful export, a use is consumed only when
        // hasRemoveDefaultWaterMaker is set.
        if (previewActivity.imageView.isAddSticker() || previewActivity.hasAddWaterMark) {
            String path = Environment.getExternalStorageDirectory() + File.separator + "scanfiles"
                    + File.separator + ViewFindUtils.getTimeStr() + ".jpg";
            previewActivity.imageView.save(new File(path));

            try {
                if (previewActivity.isEncryptPdf) {
                    ViewFindUtils.createPdfWithNameAndPwd(previewActivity, path, "", previewActivity.pdfPwd, previewActivity.isAccessPwd);
                } else {
                    ViewFindUtils.createPdfWithName(previewActivity, path, "");
                }
                if (previewActivity.hasRemoveDefaultWaterMaker) {
                    VipUtils.subUsableNum();
                }
            } catch (IOException | DocumentException e) {
                e.printStackTrace();
                Toast.makeText(previewActivity, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (previewActivity.isEncryptPdf) {
                try {
                    ViewFindUtils.addPdfPwdThenShare(previewActivity, previewActivity.pdfPath, previewActivity.pdfPwd, previewActivity.isAccessPwd);

                    if (previewActivity.hasRemoveDefaultWaterMaker) {
                        VipUtils.subUsableNum();
                    }
                } catch (IOException | DocumentException e) {
                    e.printStackTrace();
                    Toast.makeText(previewActivity, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            } else {
                try {
                    String path = Environment.getExternalStorageDirectory() + File.separator + "scanfiles"
                            + File.separator + ViewFindUtils.getTimeStr() + ".jpg";
                    previewActivity.imageView.save(new File(path));
                    ViewFindUtils.createPdfWithName(previewActivity, path, "");

                    if (previewActivity.hasRemoveDefaultWaterMaker) {
                        VipUtils.subUsableNum();
                    }
                } catch (IOException | DocumentException e) {
                    Toast.makeText(previewActivity, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Reached after every branch, because each branch catches its own IOException and
        // DocumentException.
        ConsumeBuyCountHelper.whetherConsumeBuyCount();
        ConsumeBuyCountHelper.endConsumeCountLifecycle();
    }
}
