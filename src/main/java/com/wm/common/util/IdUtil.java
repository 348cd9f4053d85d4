package com.wm.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.wm.common.CommonConfig;
import com.wm.msa.Msa;

/**
 * Device ids for analytics and ads. Each is "" where the device or the permissions do not give it.
 */
public final class IdUtil {

    public static String getOAID() {
        return Msa.getOAID();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        try {
            TelephonyManager tm = (TelephonyManager) CommonConfig.getInstance().getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        String id = Settings.Secure.getString(CommonConfig.getInstance().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getIMEI_MD5() {
        String imei = getIMEI();
        return TextUtils.isEmpty(imei) ? "" : MD5Util.md5Encrypt(imei);
    }

    public static String getAndroidID_md5() {
        String id = getAndroidID();
        return TextUtils.isEmpty(id) ? "" : MD5Util.md5Encrypt(id);
    }
}
