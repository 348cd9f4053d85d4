/*
 * Gates pay-per-use features. If the user has uses left, the caller is told to continue and the
 * feature type is recorded so ConsumeBuyCountHelper can charge it later. If not, a VIP and reward
 * dialog is shown, and choosing to buy uses from it opens UniversalBuyByPurchaseDialog for the
 * same type.
 */
package com.garteto.wm_common.dialog.helper;

import android.support.v4.app.FragmentActivity;

import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog;
import com.garteto.wm_common.dialog.VipAndRewardV3Dialog;
import com.obmeren.lib_base.log.L;

/**
 * Description: 按次购买辅助处理类
 */
@Deprecated
public class MainBuyByPurchaseHelper {

    static final String TAG = "BuyByPurchase";

    //region 公开方法

    /**
     * 开始业务：有可用次数时继续，否则弹出会员/购买次数弹窗
     *
     * @param strType       类型
     * @param strVipReward  传给VipAndRewardV3Dialog的参数
     */
    public static void invokeNextStepOrShowVipDialog(final FragmentActivity activity
            , @BuyByPurchaseType final String strType
            , String strVipReward
            , final Callback callback) {
        // The count comes from UniversalBuyByPurchaseHelper for this type; the branch below checks
        // whether it is positive.
        int availableBuyCount = UniversalBuyByPurchaseHelper.getAvailableBuyCount(strType);
        L.e(TAG, "BuyByPurchase type:" + strType + ", count:" + availableBuyCount);

        if (availableBuyCount > 0) {
            // The callback runs before the type is saved and the lifecycle started. Code that
            // calls whetherAllowUseVip or whetherConsumeBuyCount() synchronously inside
            // isAvailable sees the previous stored state.
            callback.isAvailable();

            // Also clears the "consumed" flag, so this run can be charged once.
            ConsumeBuyCountHelper.saveTypeToLocal(strType);

            ConsumeBuyCountHelper.startConsumeCountLifecycle();
        } else {
            // Zero or negative count: the callback is never called. Only onBuyCount is handled,
            // and the dialog is shown with the tag "vipAndBuyCount".
            VipAndRewardV3Dialog.newInstance(strVipReward).setCallback(new VipAndRewardV3Dialog.SimpleOnCallback() {
                @Override
                public void onBuyCount() {
                    UniversalBuyByPurchaseDialog byPurchaseDialog = new UniversalBuyByPurchaseDialog(activity, strType);
                    byPurchaseDialog.show();
                }
            }).show(activity.getSupportFragmentManager(), "vipAndBuyCount");
        }
    }

    /**
     * Implemented by feature code to continue once uses are available.
     */
    public interface Callback {
        /**
         * 有可用次数时回调
         */
        void isAvailable();
    }
//endregion

}
