package com.garteto.scanner.module.usercenter.utils;

import android.text.TextUtils;

import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.user.UserInfoManager;

/**
 * One-line texts of the logged-in account for the shop page: who is logged in and the VIP state.
 * A failure while reading the stored account gives an empty text instead of an exception.
 */
public class UserInfoHelper {

    private UserInfoHelper() {
    }

    /**
     * The bound phone; without one, the log-in way with the WeChat nickname or the user id.
     */
    public static String getLoginInfoSafely() {
        try {
            String phone = UserInfoManager.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                return phone;
            }
            int lastLoginWay = UserInfoManager.getLastLoginWay();
            if (lastLoginWay == 2) {
                return String.format("微信：%s", UserInfoManager.getNickName());
            } else if (lastLoginWay == 1) {
                return String.format("支付宝：[ID:%s]", UserInfoManager.getUserId());
            }
            return String.format("[ID:%s]", UserInfoManager.getUserId());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * "永久会员", the expiry date of a running VIP, or "普通用户".
     */
    public static String getVipInfoSafely() {
        try {
            if (VipUtils.isCanUseVip()) {
                if (VipUtils.isPermanentVip()) {
                    return "永久会员";
                }
                return String.format("%s将到期", VipUtils.vipTimeExpire());
            }
            return "普通用户";
        } catch (Exception e) {
            return "";
        }
    }
}
