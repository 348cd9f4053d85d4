package com.garteto.wm_common.dialog.helper;

import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;

/**
 * 按次购买弹窗的支付回调：成功时转到 onPaySuccess，其余为空实现
 */
public class BaseUniversalPayCallback implements UniversalBuyByPurchaseDialog1.OnPayCallback {

    @Override
    public void onCancel() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
        onPaySuccess();
    }

    public void onPaySuccess() {
    }
}
