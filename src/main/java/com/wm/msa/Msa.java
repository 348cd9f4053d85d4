package com.wm.msa;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * The device's OAID through the MSA SDK; "" until the SDK has told it or where the device has none.
 */
public final class Msa {

    private static String oaid = "";

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        try {
            MdidSdkHelper.InitSdk(context, true, (isSupport, idSupplier) -> {
                if (idSupplier != null && idSupplier.isSupported() && idSupplier.getOAID() != null) {
                    oaid = idSupplier.getOAID();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getOAID() {
        return oaid;
    }
}
