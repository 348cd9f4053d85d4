package com.wm.netpoweranalysis.installReferrer;

import android.content.Context;
import android.text.TextUtils;

import com.wm.common.util.SPUtil;

/**
 * Where the app was installed from (the installing store), first and now.
 */
public final class InstallReferrerUtil {

    public static final String INSTALL_SOURCE = "wm_np_install_source";

    private String updateSource = "";

    private InstallReferrerUtil() {
    }

    private static final class InstallReferrerUtilHolder {
        private static final InstallReferrerUtil INSTANCE = new InstallReferrerUtil();
    }

    public static InstallReferrerUtil getInstance() {
        return InstallReferrerUtilHolder.INSTANCE;
    }

    public void init(Context context) {
        String installer = null;
        try {
            installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateSource = installer == null ? "" : installer;
        if (TextUtils.isEmpty(SPUtil.getString(INSTALL_SOURCE))) {
            SPUtil.putString(INSTALL_SOURCE, updateSource);
        }
    }

    public String getInstallSource() {
        return SPUtil.getString(INSTALL_SOURCE);
    }

    public String getUpdateSource() {
        return updateSource;
    }
}
