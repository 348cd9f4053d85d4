/*
 * Handles a successful purchase from the universal buy dialog. It saves the "CARD_SCAN" type
 * locally and then starts the count-consumption lifecycle.
 */
package com.garteto.scanner.module.file_scan.ui;

import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;

class PurchaseSuccessCallback extends UniversalBuyByPurchaseDialog1.SimpleOnPayCallback {

    final ImageHandleActivity imageHandleActivity;

    PurchaseSuccessCallback(ImageHandleActivity imageHandleActivity) {
        this.imageHandleActivity = imageHandleActivity;
    }

    @Override
    public void onSuccess() {
        ConsumeBuyCountHelper.saveTypeToLocal("CARD_SCAN");
        ConsumeBuyCountHelper.startConsumeCountLifecycle();
    }

}
