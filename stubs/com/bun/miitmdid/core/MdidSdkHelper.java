/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid). This host has no device identifier service:
 * every request answers "not supported" with an empty OAID.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public final class MdidSdkHelper {

    /** Result code for a device without the identifier service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public interface IdSupplier {
        boolean isSupported();

        String getOAID();
    }

    public interface Listener {
        void onSupport(boolean isSupport, IdSupplier idSupplier);
    }

    public static int InitSdk(Context context, boolean isLogOn, Listener listener) {
        if (listener != null) {
            listener.onSupport(false, new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return "";
                }
            });
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
