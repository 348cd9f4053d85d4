/*
 * Holds one lazily built initializer for a dynamically loaded document skew correction module. It
 * supplies the module name, the creator class name and a minimum APK version, and turns the
 * module's binder into a delegate by wrapping it as the remote creator interface and asking that
 * creator for a new skew correction delegate.
 */
package com.huawei.hms.mlsdk.dsc.a;

import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.mlsdk.dynamic.AbstractInitializer;

public class a_2 extends AbstractInitializer {
    private static final String a = "a";

    private a_2() {
    }

    a_2(byte ignored) {
        this();
    }

    /**
     * Holder idiom: a_3 creates the single instance the first time it is accessed.
     */
    public static a_2 a() {
        return a_3.a;
    }

    @Override
    protected IInterface generateDynamicDelegateBridge(IBinder dynamicDelegateBinder) throws Exception {
        com.huawei.hms.mlkit.dsc.common.IRemoteDscCreator iRemoteDscCreator = com.huawei.hms.mlkit.dsc.common.IRemoteDscCreator.Stub.asInterface(dynamicDelegateBinder);
        return iRemoteDscCreator.newRemoteDocumentSkewCorrectionDelegate();
    }

    @Override
    public String getCreatorClass() {
        return "com.huawei.hms.mlkit.dsc.DocumentSkewCorrectionCreator";
    }

    @Override
    public synchronized IInterface getDynamicDelegate() {
        return super.getDynamicDelegate();
    }

    @Override
    protected int getMinApkVersion() {
        return 10000300;
    }

    @Override
    protected String getModuleName() {
        return "huawei_module_mlkit_dsc";
    }

    @Override
    public void release() {
    }

    static final class a_3 {
        static final a_2 a = new a_2((byte) 0);
    }
}
