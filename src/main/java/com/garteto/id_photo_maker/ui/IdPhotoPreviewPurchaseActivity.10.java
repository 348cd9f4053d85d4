package com.garteto.id_photo_maker.ui;

import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.viewmodel.PreviewPurchaseViewModel;
import com.wm.common.user.info.UserInfoManager;

public class IdPhotoPreviewPurchaseActivity extends IdPhotoBaseActivity {


    PreviewPurchaseViewModel viewModel;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume before any server check; a purchase record returned later calls it
        // again with true.
        refreshVipStatus(false);
        // Logged-in users coming back from a payment have the purchase confirmed by the server
        if (UserInfoManager.getInstance().isLogin() && viewModel.needRequestServerAgain()) {
            showLoadingDialog("\u652f\u4ed8\u786e\u8ba4\u4e2d\uff0c\u8bf7\u7a0d\u5019\u2026");
            // A null record counts as no confirmed purchase and refreshes with false.
            viewModel.requestServerPurchaseStatusSafely().observe(this,
                    idPhotoPurchaseRecordEntity -> refreshVipStatus(idPhotoPurchaseRecordEntity != null));
        }
    }
}
