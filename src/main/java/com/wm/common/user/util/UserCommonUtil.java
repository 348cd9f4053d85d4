package com.wm.common.user.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.wm.common.CommonConfig;
import com.wm.common.pay.PayUtil;

public final class UserCommonUtil {

    public static PackageInfo getPackageInfo() {
        Context context = CommonConfig.getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Order description of a VIP purchase: the given text, or the VIP type when there is none.
     */
    public static String getPayDesc(String vipType, String payInfo) {
        return PayUtil.getPayDesc(TextUtils.isEmpty(payInfo) ? "VIP-" + vipType : payInfo);
    }
}
