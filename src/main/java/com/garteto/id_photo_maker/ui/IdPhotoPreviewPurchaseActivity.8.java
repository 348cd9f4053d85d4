package com.garteto.id_photo_maker.ui;

import android.widget.Toast;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.bean.PhotoEditStatus;
import com.garteto.id_photo_maker.viewmodel.PreviewPurchaseViewModel;
import com.garteto.wm_common.WMCommon;

public class IdPhotoPreviewPurchaseActivity extends IdPhotoBaseActivity {

    PreviewPurchaseViewModel viewModel;

    /**
     * Called with the result of saving the paid photo to the database; opens the
     * document list once the save succeeded.
     */
    public void _lambda$insertDb$8$IdPhotoPreviewPurchaseActivity(PhotoEditStatus status) {
        dismissLoadingDialog();
        // The status and its payload may each be null; only an explicit true result leaves this
        // screen, so a failed or null save keeps the user here.
        if (status != null && status.getT() != null && ((Boolean) status.getT()).booleanValue()) {
            navigateToMyDocAndFinish();
        }
    }

    /**
     * Called with the order state checked again on resume: generates the photos
     * when paid, otherwise tells the user that payment is still missing.
     */
    public void _lambda$onResume$5$IdPhotoPreviewPurchaseActivity(Boolean b) {
        dismissLoadingDialog();
        // Cleared before branching, so the next resume skips the server check whether or not
        // payment went through.
        viewModel.setNeedRequestServerAgain(false);
        // A null result counts as unpaid.
        if (b != null && b.booleanValue()) {
            generatePhotos();
        } else {
            Toast.makeText(WMCommon.getApp(), "\u60a8\u8fd8\u672a\u652f\u4ed8", Toast.LENGTH_SHORT).show();
        }
    }
}
