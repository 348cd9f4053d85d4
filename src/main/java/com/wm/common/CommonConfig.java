package com.wm.common;

import android.app.Application;

import com.wm.common.bean.AdBean;
import com.wm.common.bean.VersionBean;
import com.wm.msa.Msa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings of the common layer. The Application fills them in at start; the remote configuration
 * (JsonUtil) fills in the ad list, the prices and the update information.
 */
public final class CommonConfig {

    public static final int MAVEN_VERSION_CODE = 1;

    public Application context;
    public String flavor = "";
    public String appName = "";
    public boolean isDebug;
    public boolean cn = true;
    public boolean hasHandleApplication;
    public String appId = "";
    public String apiKey = "";
    public String wxAppId = "";
    public String wxSecret = "";
    public String aliAppId = "";
    public String aliPid = "";
    public String aliRSA2 = "";
    public String datarangersAppId = "";
    public String umengAnalysisAppKey = "";
    public String remoteConfigUrl = "";
    public String remoteConfigAppFlag = "";
    public String policyUrl = "";
    public String policyFileName = "";
    public String protocolUrl = "";
    public String protocolFileName = "";
    public String signMd5 = "";
    public String signSHA1 = "";
    public int refreshFrequency;
    public VersionBean versionBean;
    public final AppInfo appInfo = new AppInfo();
    public final NeedDependencyLibsVersionCode needDependencyLibsVersionCode = new NeedDependencyLibsVersionCode();
    public final List<AdBean> adBeans = new ArrayList<>();
    public final Map<String, String> sharedAppLinks = new HashMap<>();

    public double oneDayPrice, threeDaysPrice, sevenDaysPrice, oneMonthPrice, threeMonthsPrice,
            sixMonthsPrice, oneYearPrice, twoYearsPrice, permanentPrice;
    public double defaultOneDayPrice, defaultThreeDaysPrice, defaultSevenDaysPrice, defaultOneMonthPrice,
            defaultThreeMonthsPrice, defaultSixMonthsPrice, defaultOneYearPrice, defaultTwoYearsPrice,
            defaultPermanentPrice;

    /**
     * Icon and background of the app, shown by the splash and the one-key login page.
     */
    public static final class AppInfo {
        public int appIconId;
        public int backgroundResId;
        public String appIconStr;
    }

    /**
     * Lowest common-layer versions that the modules need.
     */
    public static final class NeedDependencyLibsVersionCode {
        public int phoneLogin = 1;
    }

    private CommonConfig() {
    }

    private static final class CommonConfigHolder {
        private static final CommonConfig INSTANCE = new CommonConfig();
    }

    public static CommonConfig getInstance() {
        return CommonConfigHolder.INSTANCE;
    }

    /**
     * Runs once the user has agreed to the privacy policy: reads the device ids that need consent.
     */
    public void init() {
        Msa.init(context);
    }

    public Application getContext() {
        return context;
    }

    public CommonConfig setContext(Application context) {
        this.context = context;
        return this;
    }

    public String getFlavor() {
        return flavor;
    }

    public CommonConfig setFlavor(String flavor) {
        this.flavor = flavor;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public CommonConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public CommonConfig setDebug(boolean debug) {
        this.isDebug = debug;
        return this;
    }

    public boolean isCN() {
        return cn;
    }

    public void setHasHandleApplication(boolean hasHandleApplication) {
        this.hasHandleApplication = hasHandleApplication;
    }

    public String getAppId() {
        return appId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public CommonConfig setApiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public CommonConfig setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
        return this;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    public String getAliAppId() {
        return aliAppId;
    }

    public String getAliPid() {
        return aliPid;
    }

    public String getAliRSA2() {
        return aliRSA2;
    }

    public String getDatarangersAppId() {
        return datarangersAppId;
    }

    public String getUmengAnalysisAppKey() {
        return umengAnalysisAppKey;
    }

    public String getRemoteConfigUrl() {
        return remoteConfigUrl;
    }

    public CommonConfig setRemoteConfigUrl(String remoteConfigUrl) {
        this.remoteConfigUrl = remoteConfigUrl;
        return this;
    }

    public String getRemoteConfigAppFlag() {
        return remoteConfigAppFlag;
    }

    public CommonConfig setRemoteConfigAppFlag(String remoteConfigAppFlag) {
        this.remoteConfigAppFlag = remoteConfigAppFlag;
        return this;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public String getPolicyFileName() {
        return policyFileName;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public String getProtocolFileName() {
        return protocolFileName;
    }

    public CommonConfig setPolicy(String policyUrl, String policyFileName, String protocolUrl, String protocolFileName) {
        this.policyUrl = policyUrl;
        this.policyFileName = policyFileName;
        this.protocolUrl = protocolUrl;
        this.protocolFileName = protocolFileName;
        return this;
    }

    public String getSignMd5() {
        return signMd5;
    }

    public CommonConfig setSignMd5(String signMd5) {
        this.signMd5 = signMd5;
        return this;
    }

    public String getSignSHA1() {
        return signSHA1;
    }

    public String getOaid() {
        return Msa.getOAID();
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public int getMavenVersionCode() {
        return MAVEN_VERSION_CODE;
    }

    public NeedDependencyLibsVersionCode getNeedDependencyLibsVersionCode() {
        return needDependencyLibsVersionCode;
    }

    public List<AdBean> getAdBeans() {
        return adBeans;
    }

    public void setVersionBean(VersionBean versionBean) {
        this.versionBean = versionBean;
    }

    public VersionBean getVersionBean() {
        return versionBean;
    }

    public void addSharedAppLink(String flavor, String link) {
        sharedAppLinks.put(flavor, link);
    }

    public void setRefreshFrequency(int refreshFrequency) {
        this.refreshFrequency = refreshFrequency;
    }

    public double getOneDayPrice() {
        return oneDayPrice;
    }

    public void setOneDayPrice(double price) {
        oneDayPrice = price;
    }

    public double getThreeDaysPrice() {
        return threeDaysPrice;
    }

    public void setThreeDaysPrice(double price) {
        threeDaysPrice = price;
    }

    public double getSevenDaysPrice() {
        return sevenDaysPrice;
    }

    public void setSevenDaysPrice(double price) {
        sevenDaysPrice = price;
    }

    public double getOneMonthPrice() {
        return oneMonthPrice;
    }

    public void setOneMonthPrice(double price) {
        oneMonthPrice = price;
    }

    public double getThreeMonthsPrice() {
        return threeMonthsPrice;
    }

    public void setThreeMonthsPrice(double price) {
        threeMonthsPrice = price;
    }

    public double getSixMonthsPrice() {
        return sixMonthsPrice;
    }

    public void setSixMonthsPrice(double price) {
        sixMonthsPrice = price;
    }

    public double getOneYearPrice() {
        return oneYearPrice;
    }

    public void setOneYearPrice(double price) {
        oneYearPrice = price;
    }

    public double getTwoYearsPrice() {
        return twoYearsPrice;
    }

    public void setTwoYearsPrice(double price) {
        twoYearsPrice = price;
    }

    public double getPermanentPrice() {
        return permanentPrice;
    }

    public void setPermanentPrice(double price) {
        permanentPrice = price;
    }

    public double getDefaultOneDayPrice() {
        return defaultOneDayPrice;
    }

    public double getDefaultThreeDaysPrice() {
        return defaultThreeDaysPrice;
    }

    public double getDefaultSevenDaysPrice() {
        return defaultSevenDaysPrice;
    }

    public double getDefaultOneMonthPrice() {
        return defaultOneMonthPrice;
    }

    public double getDefaultThreeMonthsPrice() {
        return defaultThreeMonthsPrice;
    }

    public double getDefaultSixMonthsPrice() {
        return defaultSixMonthsPrice;
    }

    public double getDefaultOneYearPrice() {
        return defaultOneYearPrice;
    }

    public double getDefaultTwoYearsPrice() {
        return defaultTwoYearsPrice;
    }

    public double getDefaultPermanentPrice() {
        return defaultPermanentPrice;
    }
}
