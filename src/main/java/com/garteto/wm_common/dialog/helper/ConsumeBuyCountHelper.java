/*
 * Deducts pay-per-use counts through UserManager and keeps its state in shared preferences under
 * three keys: the pending feature type, a "consumed" flag and a lifecycle-active flag.
 * MainBuyByPurchaseHelper saves the type and starts the lifecycle. whetherConsumeBuyCount consumes
 * once and sets the flag. endConsumeCountLifecycle clears the lifecycle and resets the type to
 * DEFAULT, which also clears the flag. whetherAllowUseVip lets feature code treat an active
 * pending type like VIP access. All preference errors are swallowed and fall back to defaults.
 */
package com.garteto.wm_common.dialog.helper;

import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.log.L;
import com.wm.common.user.ConsumeUseNumCallback;
import com.wm.common.user.UserManager;

import java.util.Objects;

public class ConsumeBuyCountHelper {

    static final String TAG = "BuyByPurchase";

    /**
     * Preference keys; the values under them persist across calls and process restarts as far as
     * Preferences stores them.
     */
    private static final String CONSUME_COUNT_DONE = "CONSUME_COUNT_DONE";
    private static final String BUY_BY_PURCHASE_TYPE = "BUY_BY_PURCHASE_TYPE";
    private static final String PREPARING_CONSUMPTION_COUNT = "PREPARING_CONSUMPTION_COUNT";


    //region 公开方法
    public static void whetherConsumeBuyCount() {
        // Uses the type saved by saveTypeToLocal, or DEFAULT if none is stored, in which case
        // nothing is consumed.
        whetherConsumeBuyCount(getTypeFromLocal());
    }

    public static void whetherConsumeBuyCount(String strConsumeType) {
        whetherConsumeBuyCount(strConsumeType, false, null);
    }

    public static void whetherConsumeBuyCount(final String strConsumeType, final boolean bNeedCallback, final OnConsumeBuyCountCallback callback) {
        try {
            // A use is consumed only if the user is logged in, is not a VIP (except for
            // original-style Word export, which is charged even for VIPs), the type is not
            // DEFAULT, and no use is already recorded. For example, a VIP using FORMAT_CONVERSION
            // is skipped, while a VIP using ORIGINAL_STYLE_WORD_EXPORT is charged.
            boolean bConsumeCountDone = whetherConsumeCountDone();
            // Passing bNeedCallback bypasses the stored flag, so each such call can consume again.
            if (bNeedCallback) {
                bConsumeCountDone = false;
            }
            boolean bWhetherConsumeData = VipUtils.isLogin() &&   //是否需要扣除次数
                    (!VipUtils.isCanUseVip() || Objects.equals(BuyByPurchaseType.Type.ORIGINAL_STYLE_WORD_EXPORT, strConsumeType))    //当前不是会员或者是原样式导出
                    && !Objects.equals(BuyByPurchaseType.Type.DEFAULT, strConsumeType)
                    && !bConsumeCountDone;

            if (!bWhetherConsumeData) {
                L.e(TAG, "条件符合，不消耗" + strConsumeType + "次数");
                return;
            }
            // The result arrives asynchronously. Only exceptions thrown while starting the call
            // reach the catch block below, which reports onError to the caller.
            UserManager.getInstance().consumeUseNum(UniversalBuyByPurchaseHelper.getFunctionPayId(strConsumeType), new ConsumeUseNumCallback() {
                @Override
                public void onSuccess() {
                    L.e(TAG, "type:" + strConsumeType + ", 扣除次数成功!");
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    // The caller's onSuccess runs before the flag is written, so code inside it
                    // still reads "not consumed yet".
                    setConsumeCountDoneStatus(true);

                    TrackHelper.track("consume_count_success", strConsumeType);

                    // Card scan skips the remaining-count toast; other types show their name and
                    // the count returned by getAvailableBuyCount.
                    if (!Objects.equals(BuyByPurchaseType.Type.CARD_SCAN, strConsumeType)) {
                        ToastUtils.showShort("%s：还剩可用次数%d次!", UniversalBuyByPurchaseHelper.getNameByType(strConsumeType), UniversalBuyByPurchaseHelper.getAvailableBuyCount(strConsumeType));
                    }
                }

                @Override
                public void onError() {
                    L.e(TAG, "type:" + strConsumeType + ", 扣除次数失败!");
                    if (callback != null) {
                        callback.onError();
                    }
                    TrackHelper.track("consume_count_error", strConsumeType);
                }
            });
        } catch (Exception e) {
            L.e(TAG, "type:" + strConsumeType + ", 扣除次数失败:" + e.getMessage());
            if (callback != null) {
                callback.onError();
            }
        }
    }

    public static String getTypeFromLocal() {
        String strType = BuyByPurchaseType.Type.DEFAULT;

        try {
            // Any read or cast failure, such as a non-String value stored under the key, falls
            // back to DEFAULT.
            strType = (String) Preferences.getSharedPreference().getValue(BUY_BY_PURCHASE_TYPE, strType);
        } catch (Exception e) {
            strType = BuyByPurchaseType.Type.DEFAULT;
        }

        return strType;
    }

    /**
     * Saving a new type also clears the "consumed" flag, so the new type can be charged once.
     */
    public static void saveTypeToLocal(String strType) {
        try {
            Preferences.getSharedPreference().putValue(BUY_BY_PURCHASE_TYPE, strType);
        } catch (Exception e) {
        }

        //切换配置数据时，重置完成状态
        setConsumeCountDoneStatus(false);
    }

    public static void startConsumeCountLifecycle() {
        try {
            // Marks the start of the window in which whetherAllowUseVip can grant access based on
            // the pending type.
            Preferences.getSharedPreference().putValue(PREPARING_CONSUMPTION_COUNT, true);
        } catch (Exception e) {
        }
    }

    public static void endConsumeCountLifecycle() {
        try {
            Preferences.getSharedPreference().putValue(PREPARING_CONSUMPTION_COUNT, false);
        } catch (Exception e) {
        }
        // Resetting to DEFAULT also clears the "consumed" flag through saveTypeToLocal.
        saveTypeToLocal(BuyByPurchaseType.Type.DEFAULT);
    }

    public static boolean getConsumeCountLifecycleState() {
        boolean value = false;
        try {
            // Any read or cast failure leaves the result false.
            value = (boolean) Preferences.getSharedPreference().getValue(PREPARING_CONSUMPTION_COUNT, value);
        } catch (Exception e) {
        }

        return value;
    }

    /**
     * Returns true for an account VIP only when checkAccountVip is set. Otherwise it returns true
     * only for a logged-in user with a non-DEFAULT pending type inside an active lifecycle. For
     * example, after endConsumeCountLifecycle it returns false for a non-VIP.
     */
    public static boolean whetherAllowUseVip(boolean checkAccountVip) {
        if (checkAccountVip && VipUtils.isCanUseVip()) {
            L.e(TAG, "checkAccountVip & isVip");
            return true;
        }
        if (VipUtils.isLogin() && !Objects.equals(BuyByPurchaseType.Type.DEFAULT, getTypeFromLocal()) && getConsumeCountLifecycleState()) {
            return true;
        }
        return false;
    }


    /**
     * No-op adapter so callers can override only the callback they need.
     */
    public static class SimpleOnConsumeBuyCountCallback implements OnConsumeBuyCountCallback {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError() {
        }
    }

    public interface OnConsumeBuyCountCallback {
        void onSuccess();

        void onError();
    }

    //endregion


    //region 内部私有方法
    private static boolean whetherConsumeCountDone() {
        // Any read or cast failure is treated as "not consumed", which lets a use be charged.
        boolean value = false;

        try {
            value = (boolean) Preferences.getSharedPreference().getValue(CONSUME_COUNT_DONE, value);
        } catch (Exception e) {
        }

        return value;
    }

    private static void setConsumeCountDoneStatus(boolean done) {

        try {
            // Write failures are swallowed, so the flag may keep its previous value.
            Preferences.getSharedPreference().putValue(CONSUME_COUNT_DONE, done);
        } catch (Exception e) {
        }
    }
//endregion
}
