package com.wm.netpoweranalysis.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.wm.common.CommonConfig;
import com.wm.common.bean.IPLocation;
import com.wm.common.user.util.UserCommonUtil;
import com.wm.common.util.DeviceUtils;
import com.wm.common.util.IdUtil;
import com.wm.common.util.MD5Util;
import com.wm.common.util.SPUtil;
import com.wm.common.util.SignCheck;
import com.wm.netpoweranalysis.DataPersistence;
import com.wm.netpoweranalysis.abTest.AbTestManager;
import com.wm.netpoweranalysis.installReferrer.InstallReferrerUtil;
import com.wm.netpoweranalysis.utils.Utils;

import java.util.Locale;
import java.util.UUID;

/**
 * The app, device and place that go with each analytics event.
 */
public class TrackParamsBean {

    public static final String WM_DEVICE_ID = "wm_np_device_id";
    public static final String LAST_VERSION_CODE = "wm_np_last_version_code";

    public String screenWidth;
    public String screenHeight;
    public String screen;
    public String category;
    public String ip;
    public IPLocation ipLocationBean;
    private Boolean update;
    private String webViewUa;
    private SignCheck signCheck;

    private static Context context() {
        return CommonConfig.getInstance().getContext();
    }

    private static PackageInfo packageInfo() {
        return UserCommonUtil.getPackageInfo();
    }

    public String getAppBundle() {
        return context().getPackageName();
    }

    public String getAppVersion() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public long getFirstInstallTime() {
        PackageInfo info = packageInfo();
        return info == null ? 0L : info.firstInstallTime;
    }

    public long getLastUpdateTime() {
        PackageInfo info = packageInfo();
        return info == null ? 0L : info.lastUpdateTime;
    }

    private SignCheck signCheck() {
        if (signCheck == null) {
            signCheck = new SignCheck(context());
        }
        return signCheck;
    }

    /**
     * True when the app is signed with the certificate the configuration names.
     */
    public boolean isGenuine() {
        return signCheck().check();
    }

    public String getSignMd5() {
        signCheck().check();
        String sign = signCheck().getSign();
        return sign == null ? "" : sign;
    }

    /**
     * True in the first run after an install or an update of the app.
     */
    public boolean isUpdate() {
        if (update == null) {
            int versionCode = getAppVersionCode();
            update = SPUtil.getInt(LAST_VERSION_CODE, -1) != versionCode;
            SPUtil.putInt(LAST_VERSION_CODE, versionCode);
        }
        return update;
    }

    public String getAndroid_UA() {
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    public String getWebView_UA() {
        if (webViewUa == null) {
            try {
                webViewUa = WebSettings.getDefaultUserAgent(context());
            } catch (Exception e) {
                webViewUa = "";
            }
        }
        return webViewUa;
    }

    public String getChannelName() {
        return CommonConfig.getInstance().getFlavor();
    }

    public String getFirstActiveChannelName() {
        return DataPersistence.getInstance().getActiveFirst();
    }

    public String getInstallSource() {
        return InstallReferrerUtil.getInstance().getInstallSource();
    }

    public String getUpdateSource() {
        return InstallReferrerUtil.getInstance().getUpdateSource();
    }

    public String getAbTestLabels() {
        return AbTestManager.getInstance().getLabels();
    }

    public String getDeviceId() {
        return Utils.getDeviceId();
    }

    /**
     * The id of this install, made once and kept.
     */
    public String getAndWriteWmDeviceId() {
        String id = SPUtil.getString(WM_DEVICE_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SPUtil.putString(WM_DEVICE_ID, id);
        }
        return id;
    }

    /**
     * The analytics user: this install.
     */
    public String getUserId() {
        return getAndWriteWmDeviceId();
    }

    public String getOaid() {
        return IdUtil.getOAID();
    }

    public String getMac() {
        return DeviceUtils.getMacAddress();
    }

    public String getMac_md5() {
        String mac = getMac();
        return TextUtils.isEmpty(mac) ? "" : MD5Util.md5Encrypt(mac);
    }

    public String getCategory() {
        if (category == null) {
            Utils.initScreenInfo();
        }
        return category;
    }

    public String getScreenWidth() {
        if (screenWidth == null) {
            Utils.initScreenInfo();
        }
        return screenWidth;
    }

    public String getScreenHeight() {
        if (screenHeight == null) {
            Utils.initScreenInfo();
        }
        return screenHeight;
    }

    public String getScreen() {
        if (screen == null) {
            Utils.initScreenInfo();
        }
        return screen;
    }

    public String getOs() {
        return "Android";
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getDeviceModels() {
        return Build.MODEL;
    }

    public String getPhysicalMemory() {
        return Utils.getTotalMemory(context());
    }

    public String getIp() {
        return ip;
    }

    public IPLocation getIpLocationBean() {
        return ipLocationBean;
    }

    public String getLongitude() {
        return ipLocationBean == null ? "" : ipLocationBean.getLng();
    }

    public String getLatitude() {
        return ipLocationBean == null ? "" : ipLocationBean.getLat();
    }

    public String getNation() {
        return ipLocationBean == null ? "" : ipLocationBean.getNation();
    }

    public String getProvince() {
        return ipLocationBean == null ? "" : ipLocationBean.getProvince();
    }

    public String getCity() {
        return ipLocationBean == null ? "" : ipLocationBean.getCity();
    }

    public String getDistrict() {
        return ipLocationBean == null ? "" : ipLocationBean.getDistrict();
    }
}
