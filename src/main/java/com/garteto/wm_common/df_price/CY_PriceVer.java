/*
 * Enum with a single constant that holds the state of the current price A/B test: its name (base
 * plus app version code), the assigned test value and a version code, mirrored into preferences.
 * getLatestDFPriceVer reloads that shared state from preferences. Price and quota queries delegate
 * to a new PRICE strategy from CY_ABTestConstant.CREATOR, which reads back the version list and
 * per-version configs that setTestVers cached under keys prefixed with the test name.
 */
package com.garteto.wm_common.df_price;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garteto.wm_common.abtest.PriceTestUtils;

import java.util.List;

/**
 * AB测试版本，及价格定制/试算逻辑
 */
public enum CY_PriceVer {

    /**
     * 最新
     */
    DF_PRICE_VER("df_price");

    /**
     * Mutable state shared through the single enum constant; getTestVal fills it lazily and
     * setTestVal persists it.
     */
    private String testVal;

    private String testName;
    private int verCode;

   /**
    * With app version code 120, the name becomes "df_price_120".
    */
   CY_PriceVer(String testName){
        this.testName = testName + "_" + AppUtils.getAppVersionCode();
        this.verCode = AppUtils.getAppVersionCode();
   }

    /**
     * When both a stored name and a stored value exist, they overwrite the constant's fields,
     * along with the stored version code (which defaults to the current app version code).
     * Otherwise the constant is returned unchanged, keeping any fields already set in this
     * process.
     */
    public static CY_PriceVer getLatestDFPriceVer() {
        String testName = SPUtils.getInstance().getString(  "buy_vip_test_ver"  );
        String testVal = SPUtils.getInstance().getString(  "buy_vip_test_ver_val"  );
        int verCode = SPUtils.getInstance().getInt(  "buy_vip_test_ver_code", AppUtils.getAppVersionCode()  );
        if(TextUtils.isEmpty(testName)  || TextUtils.isEmpty(testVal)) {
            return DF_PRICE_VER;
        }

        DF_PRICE_VER.testVal = testVal;
        DF_PRICE_VER.testName = testName;
        DF_PRICE_VER.verCode = verCode;

        return DF_PRICE_VER;
    }



    /**
     * 默认测试版本列表
     */
    public String[] getDefaultTestVers() {
        return CY_ABTestConstant.CREATOR.price(this).getDefaultTestVers();
    }


    public String getTestName() {
        return testName;
    }

    /**
     * Uses the stored value only when the stored name equals this name; otherwise it takes the
     * first of getTestVers, for example "A". The value is kept in the field after the first
     * lookup, but it is written to preferences only by setTestVal.
     */
    public String getTestVal() {
        if(TextUtils.isEmpty(testVal)){
           if(TextUtils.equals(  SPUtils.getInstance().getString(  "buy_vip_test_ver" ), testName)){
               testVal = SPUtils.getInstance().getString(  "buy_vip_test_ver_val"  );
           }

           if(TextUtils.isEmpty(testVal)){
               testVal = getTestVers()[0];
           }
        }
        return testVal;
    }

    /**
     * Name, value and version code are stored together, because getLatestDFPriceVer and isCache
     * need both name and value present.
     */
    public void setTestVal(String testVal) {
        this.testVal = testVal;

        SPUtils.getInstance().put(  "buy_vip_test_ver"  , testName);
        SPUtils.getInstance().put(  "buy_vip_test_ver_val"  , testVal);
        SPUtils.getInstance().put(  "buy_vip_test_ver_code"  , verCode);
    }


    /**
     * The version list cached by setTestVers takes priority; the strategy's defaults apply only
     * when nothing is cached.
     */
    public String[] getTestVers() {
        LogUtils.e( "enterLocalABTestGroup getTestVers" );

        String[] newTestVers = getLocalPriceVers();
        if(newTestVers != null){
            return newTestVers;
        }

        return getDefaultTestVers();
    }


    public double[] getOriginalPrice() {
        return CY_ABTestConstant.CREATOR.price(this).getOriginalPrice();
    }

    public double[] getPrice() {
        return CY_ABTestConstant.CREATOR.price(this).getPrice();
    }

    /**
     * 缓存本地AB配置
     * @param config
     */
    public void setTestVers(CY_LocalABTestConfig config) {
        // Every key is prefixed with testName, so a new name (for example after an app version
        // change) starts with no cache. Per-version configs are written only when a matching entry
        // exists and is not closed; otherwise any earlier saved config stays.
        LogUtils.e( "enterLocalABTestGroup cache testVers" );
        SPUtils.getInstance().put( testName + "_price_versions", JSON.toJSONString(config.getCurrentFlavorVers()) );
        SPUtils.getInstance().put( testName + "_is_close", config.isClose() );
        SPUtils.getInstance().put( testName + "_random", config.getRandomValue() );
        SPUtils.getInstance().put( testName + "_is_open_plus10", config.isOpenPlus10() );

        List<CY_LocalABTestConfig.DataDTO.AbVersionDTO> abTestVers = config.getAbVersionDTO();
        if(abTestVers != null){
            SPUtils.getInstance().put( testName + "_local_test_price_config", JSON.toJSONString(abTestVers) );
        }

    }


    public boolean isOrginalTestVer(){
        return CY_ABTestConstant.CREATOR.price(this).isOrginalTestVer();
    }


    /**
     * @return Word导出默认次数
     */
    public int getDefaultCustomWordExportCount() {
        return  CY_ABTestConstant.CREATOR.price(this)
                .getDefaultCustomWordExportCount();
    }

    /**
     * @return 默认回放时间（小时）
     */
    public int getDefaultCustomReplayTime() {
        return  CY_ABTestConstant.CREATOR.price(this)
                .getDefaultCustomReplayTime();
    }


    /**
     * @return 证件照默认张数
     */
    public int getDefaultCustomIdPhotoCount() {
        // When the new ID-photo maker is active, the price ranking is skipped and the count is
        // always 5.
        if (PriceTestUtils.isNewIdPhotoMaker()){
            return CY_ABTestConstant.PRICE.DEFAULT_CUSTOM_ID_PHOTO_COUNT;
        }
        return  CY_ABTestConstant.CREATOR.price(this)
                .getDefaultCustomIdPhotoCount();
    }

    public List<CY_LocalABTestConfig.DataDTO.AbVersionDTO> getLocalAbTestVer(){
        // Parses the JSON on every call; returns null when nothing is stored under this name.
        String json = SPUtils.getInstance().getString(testName + "_local_test_price_config");
        if(!TextUtils.isEmpty(json)){
            return JSON.parseArray(json, CY_LocalABTestConfig.DataDTO.AbVersionDTO.class);
        }
        return null;
    }

    /**
     * Returns null when nothing is cached, which sends getTestVers to the defaults.
     */
    public String[] getLocalPriceVers() {
        String priceVersionJson = SPUtils.getInstance().getString(testName + "_price_versions");
        if(!TextUtils.isEmpty(priceVersionJson)){
            List<String> newTestVerList = JSON.parseArray(priceVersionJson, String.class);
            String[] newTestVers = newTestVerList.toArray(new String[newTestVerList.size()]);
            return newTestVers;
        }
        return null;
    }

    public boolean isOpenPlus10(){
        return SPUtils.getInstance().getBoolean(testName + "_is_open_plus10", false);
    }

    public int getRandomValue(){
        return SPUtils.getInstance().getInt(testName + "_random", 0);
    }

    public int getVerCode() {
        return verCode;
    }

    /**
     * 是否有本地缓存
     */
    public boolean isCache(){
        // Checks the global test keys, not keys prefixed with this test name.
        String testNames = SPUtils.getInstance().getString(  "buy_vip_test_ver"  );
        String testVals = SPUtils.getInstance().getString(  "buy_vip_test_ver_val"  );
        return !TextUtils.isEmpty(testNames) && !TextUtils.isEmpty(testVals);
    }
}
