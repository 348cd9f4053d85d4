/*
 * Puts the remote skew correction delegate from the a_2 initializer behind one synchronized
 * singleton. a(Context) loads the module and requests a download if one is needed.
 * a(DscOptionsParcel) initializes the delegate once and records success in field a. The detect
 * method initializes on demand and forwards a frame. b(Context) destroys an initialized delegate
 * and releases the initializer. Every public method locks the same instance, so flag changes and
 * delegate calls never interleave.
 */
package com.huawei.hms.mlsdk.dsc.a;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;

import com.huawei.hms.feature.dynamic.IObjectWrapper;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlkit.dsc.common.DscFrameParcel;
import com.huawei.hms.mlkit.dsc.common.DscOptionsParcel;
import com.huawei.hms.mlkit.dsc.common.DscParcel;
import com.huawei.hms.mlsdk.dynamic.IInitializer;
import com.huawei.hms.mlsdk.internal.client.adapter.AvailableAdapterManager;

public final class b {
    /**
     * True once the delegate has returned a non-negative initialize result; only b(Context) clears
     * it, after destroy.
     */
    private boolean a;

    private b() {
        this.a = false;
    }

    b(byte ignored) {
        this();
    }

    /**
     * Does nothing when there is no delegate or it has another type; a thrown exception is only
     * logged.
     */
    private synchronized void a() {
        IInterface iInterface = com.huawei.hms.mlsdk.dsc.a.a_2.a().getDynamicDelegate();
        if (iInterface == null) {
            return;
        }
        try {
            if (iInterface instanceof com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate) {
                ((com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate) iInterface).destroy();
            }
        } catch (Exception e) {
            SmartLog.e("remoteOnDeviceDocumentSkewCorrection", "destroy Exception e: " + e);
        }

    }

    /**
     * Returns 0 with no remote call when already initialized. Returns -1 when there is no
     * delegate, the delegate has another type, the result is negative, or the call throws.
     * Otherwise it returns the delegate's own result.
     */
    public final synchronized int a(DscOptionsParcel dscOptionsParcel) {
        if (this.a) {
            return 0;
        }
        IInitializer documentSkewCorrectionInitializer = com.huawei.hms.mlsdk.dsc.a.a_2.a();
        IInterface iInterface = documentSkewCorrectionInitializer.getDynamicDelegate();
        if (iInterface == null) {
            return -1;
        }
        try {
            IObjectWrapper wrap = ObjectWrapper.wrap(documentSkewCorrectionInitializer.getDynamicContext());
            int initialize = iInterface instanceof com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate ? ((com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate) iInterface).initialize(wrap, dscOptionsParcel) : -1;
            if (initialize >= 0) {
                this.a = true;
                return initialize;
            }
            return -1;
        } catch (Exception e) {
            SmartLog.e("remoteOnDeviceDocumentSkewCorrection", "initialize Exception e: " + e);
            return -1;
        }
    }

    public final synchronized DscParcel a(Context context, Bundle bundle, DscFrameParcel dscFrameParcel, DscOptionsParcel dscOptionsParcel) {
        DscParcel dscParcel = new DscParcel();
        // Every failure path returns an empty DscParcel rather than null: module unavailable, init
        // failed, no delegate, or detect threw.
        if (!AvailableAdapterManager.getInstance().isAvailable(context, com.huawei.hms.mlsdk.dsc.a.a_2.a())) {
            return dscParcel;
        }
        if (!this.a && a(dscOptionsParcel) >= 0) {
            this.a = true;
        }
        if (!this.a) {
            return dscParcel;
        }
        IInterface iInterface = com.huawei.hms.mlsdk.dsc.a.a_2.a().getDynamicDelegate();
        if (iInterface == null) {
            return dscParcel;
        }
        try {
            if (iInterface instanceof com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate) {
                dscParcel = ((com.huawei.hms.mlkit.dsc.common.IRemoteDscDelegate) iInterface).detect(bundle, dscFrameParcel, dscOptionsParcel);
            }
        } catch (Exception e) {
            SmartLog.e("remoteOnDeviceDocumentSkewCorrection", "detect Exception e: " + e);
        }
        return dscParcel;
    }

    public final synchronized void a(Context context) {
        com.huawei.hms.mlsdk.dsc.a.a_2.a().initial(context);
        AvailableAdapterManager.getInstance().notifyDownloadIfNeeded(context, com.huawei.hms.mlsdk.dsc.a.a_2.a());
    }

    /**
     * Destroy runs only after a successful initialization, and clearing the flag makes a later
     * detect initialize again.
     */
    public final synchronized void b(Context context) {
        if (this.a) {
            a();
            this.a = false;
        }
        AvailableAdapterManager.getInstance().release(context);
        com.huawei.hms.mlsdk.dsc.a.a_2.a().release();
    }

    public static final class a_2 {
        public static final b a = new b((byte) 0);
    }
}
