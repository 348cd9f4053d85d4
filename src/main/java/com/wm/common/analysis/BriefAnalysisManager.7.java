package com.wm.common.analysis;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.user.util.UserCommonUtil;
import java.util.HashMap;
import java.util.Map;

public class BriefAnalysisManager extends AnalysisManager implements Analysis {

    public String userId;

    public static class PayGenerator {

        public static Map<String, Object> generatorPayMapWithObject(String state, String mode, String length, String order, String source, String times, String discount) {
            // Both generators lock the same class object, so concurrent calls to either one run
            // one at a time. The map itself is local to each call.
            synchronized (PayGenerator.class) {
                // Capacity 9 rounds up to a 16-slot table with threshold 12, so the at most 11
                // entries (7 arguments, 2 install times, current time, user id) never trigger a
                // resize.
                Map<String, Object> mapParameter = new HashMap<>(9);
                // Null arguments are stored as null values under their keys, because HashMap
                // accepts null values.
                mapParameter.put(PayKey.PURCHASE_MODE, mode);
                mapParameter.put(PayKey.PURCHASE_LENGTH, length);
                mapParameter.put(PayKey.PURCHASE_STATE, state);
                mapParameter.put(PayKey.PURCHASE_SOURCE, source);
                mapParameter.put(PayKey.PURCHASE_TIMES, times);
                mapParameter.put(PayKey.PURCHASE_DISCOUNT, discount);
                mapParameter.put(PayKey.PURCHASE_ORDER, order);
                PackageInfo packageInfo = UserCommonUtil.getPackageInfo();
                // Without package info, the install and update time keys are absent rather than
                // null, so readers must handle missing keys.
                if (packageInfo != null) {
                    mapParameter.put(PayKey.PURCHASE_INSTALL_TIME, packageInfo.firstInstallTime);
                    mapParameter.put(PayKey.PURCHASE_LAST_UPDATE_TIME, packageInfo.lastUpdateTime);
                }
                mapParameter.put(PayKey.PURCHASE_CURRENT_TIME, System.currentTimeMillis());
                String id = UserInfoManager.getInstance().getUserId();
                // A null or empty id leaves the user id key out entirely.
                if (!TextUtils.isEmpty(id)) {
                    mapParameter.put(PayKey.PURCHASE_USERID, id);
                }
                return mapParameter;
            }
        }

        public static Map<String, String> generatorPayMapWithString(String state, String mode, String length, String order, String source, String times, String discount) {
            synchronized (PayGenerator.class) {
                Map<String, String> mapParameter = new HashMap<>(9);
                mapParameter.put(PayKey.PURCHASE_MODE, mode);
                mapParameter.put(PayKey.PURCHASE_LENGTH, length);
                mapParameter.put(PayKey.PURCHASE_STATE, state);
                mapParameter.put(PayKey.PURCHASE_SOURCE, source);
                mapParameter.put(PayKey.PURCHASE_TIMES, times);
                mapParameter.put(PayKey.PURCHASE_DISCOUNT, discount);
                mapParameter.put(PayKey.PURCHASE_ORDER, order);
                PackageInfo packageInfo = UserCommonUtil.getPackageInfo();
                if (packageInfo != null) {
                    // Same keys as the Object variant, but timestamps are decimal strings of epoch
                    // milliseconds.
                    mapParameter.put(PayKey.PURCHASE_INSTALL_TIME, String.valueOf(packageInfo.firstInstallTime));
                    mapParameter.put(PayKey.PURCHASE_LAST_UPDATE_TIME, String.valueOf(packageInfo.lastUpdateTime));
                }
                mapParameter.put(PayKey.PURCHASE_CURRENT_TIME, String.valueOf(System.currentTimeMillis()));
                String id = UserInfoManager.getInstance().getUserId();
                if (!TextUtils.isEmpty(id)) {
                    mapParameter.put(PayKey.PURCHASE_USERID, id);
                }
                return mapParameter;
            }
        }

    }

    public interface PayKey {
        String PURCHASE = "purchase";
        String PURCHASE_USERID = "purchase_user_id";
        String PURCHASE_MODE = "purchase_mode";
        String PURCHASE_DISCOUNT = "purchase_discount";
        String PURCHASE_LENGTH = "purchase_length";
        String PURCHASE_STATE = "purchase_state";
        String PURCHASE_ORDER = "purchase_order";
        String PURCHASE_AMOUNT = "purchase_amount";
        String PURCHASE_INSTALL_TIME = "install_time";
        String PURCHASE_LAST_UPDATE_TIME = "last_update_time";
        String PURCHASE_CURRENT_TIME = "current_pay_time";
        String PURCHASE_TIMES = "purchase_times";
        String PURCHASE_SOURCE = "purchase_source";
    }

    public interface PurchaseExtraKey {
        /**
         * This value differs from PayKey.PURCHASE_ORDER, so the two constants are not
         * interchangeable.
         */
        String PURCHASE_ORDER = "purchase_out_trade_no";
    }
}
