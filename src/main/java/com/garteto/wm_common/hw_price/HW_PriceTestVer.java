/*
 * Tracks which price A/B test group the app is in and answers price and quota questions for it.
 * The single constant holds a test name, a chosen group value and an app version code; setTestVal
 * saves all three in SPUtils, and getLatestPriceTestVer and isCache read them back. Each price or
 * default-count getter passes this constant to HW_ABTestConstant.CREATOR.price and returns that
 * object's answer. Group lists and local configs are cached under keys prefixed with testName.
 */
package com.garteto.wm_common.hw_price;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.List;

public enum HW_PriceTestVer {
    PRICE_TEST_VER("price_test");

    private String testName;
    private String testVal;
    private int verCode;

    /**
     * The name carries the current app version code, e.g. "price_test_57" for code 57, so per-name
     * keys written under another code are not found unless getLatestPriceTestVer swaps in a stored
     * name.
     */
    HW_PriceTestVer(String testName) {
        this.testName = testName + "_" + AppUtils.getAppVersionCode();
        verCode = AppUtils.getAppVersionCode();
    }

    public static HW_PriceTestVer getLatestPriceTestVer() {
        String testName = SPUtils.getInstance().getString("buy_vip_test_ver");
        String testVal = SPUtils.getInstance().getString("buy_vip_test_ver_val");
        // A missing stored code falls back to the running app's version code.
        int verCode = SPUtils.getInstance().getInt("buy_vip_test_ver_code", AppUtils.getAppVersionCode());
        // Fields change only when both stored strings are non-empty; the same constant is returned
        // either way, possibly now carrying the name, value and code saved by an earlier version.
        if (!TextUtils.isEmpty(testName) && !TextUtils.isEmpty(testVal)) {
            PRICE_TEST_VER.testVal = testVal;
            PRICE_TEST_VER.testName = testName;
            PRICE_TEST_VER.verCode = verCode;
            return PRICE_TEST_VER;
        }
        return PRICE_TEST_VER;
    }

    public double[] getOriginalPrice() {
        return HW_ABTestConstant.CREATOR.price(this).getOriginalPrice();
    }

    /**
     * Resolves the group value lazily: a stored value is used only if it was saved under the
     * current testName; otherwise the first entry of getTestVers() is taken and kept in memory
     * without being saved.
     */
    public String getTestVal() {
        if (TextUtils.isEmpty(testVal)) {
            String ver_key = SPUtils.getInstance().getString("buy_vip_test_ver");
            if (TextUtils.equals(ver_key, testName)) {
                testVal = SPUtils.getInstance().getString("buy_vip_test_ver_val");
            }
            if (TextUtils.isEmpty(testVal)) {
                testVal = getTestVers()[0];
            }
        }
        return testVal;
    }

    public double[] getPrice() {
        return HW_ABTestConstant.CREATOR.price(this).getPrice();
    }

    public double[] getOldCustomerPrice() {
        return HW_ABTestConstant.CREATOR.price(this).getOldCustomerPrice();
    }

    public int getDefaultCustomWordExportCount() {
        return HW_ABTestConstant.CREATOR.price(this).getDefaultCustomWordExportCount();
    }

    public int getVerCode() {
        return verCode;
    }

    public int getDefaultCustomReplayTime() {
        return HW_ABTestConstant.CREATOR.price(this).getDefaultCustomReplayTime();
    }

    public int getDefaultCustomIdPhotoCount() {
        return HW_ABTestConstant.CREATOR.price(this).getDefaultCustomIdPhotoCount();
    }

    public double[] getBuyCountPrice() {
        return HW_ABTestConstant.CREATOR.price(this).getBuyCountPrice();
    }

    public String getBusinessData() {
        return HW_ABTestConstant.CREATOR.price(this).getBusinessData();
    }

    public String getTestName() {
        return testName;
    }

    public boolean isOrginalTestVer() {
        return HW_ABTestConstant.CREATOR.price(this).isOrginalTestVer();
    }

    /**
     * Reads the stored keys rather than this instance's fields, so it reports whether any group
     * was ever saved.
     */
    public boolean isCache() {
        String testName = SPUtils.getInstance().getString("buy_vip_test_ver");
        String testVal = SPUtils.getInstance().getString("buy_vip_test_ver_val");
        return !TextUtils.isEmpty(testName) && !TextUtils.isEmpty(testVal);
    }

    /**
     * Writes the same three keys that getLatestPriceTestVer and isCache read back.
     */
    public void setTestVal(String testVal) {
        this.testVal = testVal;
        SPUtils.getInstance().put("buy_vip_test_ver", testName);
        SPUtils.getInstance().put("buy_vip_test_ver_val", testVal);
        SPUtils.getInstance().put("buy_vip_test_ver_code", verCode);
    }

    public String[] getDefaultTestVers() {
        return HW_ABTestConstant.CREATOR.price(this).getDefaultTestVers();
    }

    /**
     * Null here means nothing is cached for this testName, which makes getTestVers fall back to
     * the defaults.
     */
    public String[] getLocalPriceVers() {
        String priceVersions = SPUtils.getInstance().getString(testName + "_price_versions");
        if (!TextUtils.isEmpty(priceVersions)) {
            List<String> localPriceVers = JSON.parseArray(priceVersions, String.class);
            return localPriceVers.toArray(new String[localPriceVers.size()]);
        }
        return null;
    }

    public List<HW_LocalABTestConfig.DataDTO.AbVersionDTO> getLocalAbTestVer() {
        String localABTestConfig = SPUtils.getInstance().getString(testName + "_local_test_price_config");
        if (!TextUtils.isEmpty(localABTestConfig)) {
            List<HW_LocalABTestConfig.DataDTO.AbVersionDTO> versionDTOS = JSON.parseArray(localABTestConfig, HW_LocalABTestConfig.DataDTO.AbVersionDTO.class);
            return versionDTOS;
        }
        return null;
    }

    /**
     * Caches the flavor's group list, close flag and random value; the per-version config is
     * written only when present, so a null list leaves any earlier cached config in place.
     */
    public void setTestVers(HW_LocalABTestConfig testVers) {
        LogUtils.e("enterLocalABTestGroup cache testVers");
        SPUtils.getInstance().put(testName + "_price_versions", JSON.toJSONString(testVers.getCurrentFlavorVers()));
        SPUtils.getInstance().put(testName + "_is_close", testVers.isClose());
        SPUtils.getInstance().put(testName + "_random", testVers.getRandomValue());
        List<HW_LocalABTestConfig.DataDTO.AbVersionDTO> versionDTOS = testVers.getAbVersionDTO();
        if (versionDTOS != null) {
            SPUtils.getInstance().put(testName + "_local_test_price_config", JSON.toJSONString(versionDTOS));
        }
    }

    /**
     * Returns 0 when no random value was cached.
     */
    public int getRandomValue() {
        int random = SPUtils.getInstance().getInt(testName + "_random", 0);
        return random;
    }

    /**
     * A cached group list takes priority over the defaults from HW_ABTestConstant.
     */
    public String[] getTestVers() {
        LogUtils.e("enterLocalABTestGroup getTestVers");
        String[] localVers = getLocalPriceVers();
        if (localVers != null) {
            return localVers;
        }
        return getDefaultTestVers();
    }
}
