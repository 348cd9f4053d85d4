/*
 * Parsed local A/B price config: a list of entries, each tied to a flavor and a version code,
 * holding switches, a random value and its price versions. Each accessor first picks the entry
 * that matches the running flavor and the latest price test's version code, then reads from it.
 * CY_PriceVer.setTestVers copies these results into preferences.
 */
package com.garteto.wm_common.df_price;

import android.text.TextUtils;

import com.wm.common.CommonConfig;

import java.util.ArrayList;
import java.util.List;

/**
 *  本地AB本地配置数据解析
 */
public class CY_LocalABTestConfig {

    public List<DataDTO> data;

    public static class DataDTO {

        public String flavor;
        public int versionCode;
        public boolean is_open_plus10;
        public boolean is_close;

        public List<AbVersionDTO> ab_version;

        /**
         * Exposed through getRandomValue, which reports 0 when there is no matching entry or the
         * entry is closed.
         */
        public  int  random;

        public  static  class  AbVersionDTO {
            public String test_ver;
            public List<Double> price;
            public List<Double> originalPrice;

            public  int  startRandom;
            public  int  endRandom;

            /**
             * Builds version "A" from TF_PRICE's defaults and covers the range 0 to 100. The loop
             * indexes both default arrays by the price array's length, so the two must be the same
             * length (both are 3).
             */
            public  static AbVersionDTO createDefault(){
                double[] defaultPrice = CY_ABTestConstant.TF_PRICE.DEFAULT_PRICE;
                double[] defaultOriginalPrice = CY_ABTestConstant.TF_PRICE.DEFAULT_ORIGINAL_PRICE;

                AbVersionDTO defaultConfig = new AbVersionDTO();
                defaultConfig.test_ver = CY_ABTestConstant.PRICE.DEFAULT_VERSIONS[0];
                defaultConfig.price =  new ArrayList<>(defaultPrice.length);
                defaultConfig.originalPrice = new ArrayList<>(defaultOriginalPrice.length);
                defaultConfig.startRandom = 0;
                defaultConfig.endRandom = 100;

                for (int i = 0; i < defaultPrice.length; i++) {
                    defaultConfig.price.add(defaultPrice[i]);
                    defaultConfig.originalPrice.add(defaultOriginalPrice[i]);
                }
                return defaultConfig;
            }
        }
    }

    public boolean isClose(){
        DataDTO currentAppConfig = getDataDTO();
        return currentAppConfig != null
                && currentAppConfig.is_close;
    }

    public boolean isOpenPlus10() {
        DataDTO currentAppConfig = getDataDTO();
        return currentAppConfig != null && currentAppConfig.is_open_plus10;
    }

    /**
     * Returns null when there is no matching entry or it is closed; CY_PriceVer.setTestVers then
     * skips saving per-version configs.
     */
    public List<DataDTO.AbVersionDTO> getAbVersionDTO() {
        DataDTO currentAppConfig = getDataDTO();
        if(currentAppConfig == null || currentAppConfig.is_close){
            return null;
        }

        return currentAppConfig.ab_version;
    }

    public int getRandomValue() {
        DataDTO currentAppConfig = getDataDTO();
        if(currentAppConfig == null || currentAppConfig.is_close){
            return 0;
        }

        return currentAppConfig.random;
    }


    /**
     * Unlike getAbVersionDTO, this does not check is_close. It returns the default test versions,
     * {"A","A","A"} for TF_PRICE, when there is no entry or its version list is empty.
     */
    public String[] getCurrentFlavorVers(){
        String[] defaultTestVers = CY_PriceVer.getLatestDFPriceVer().getDefaultTestVers();

        DataDTO  currentAppConfig = getDataDTO();
        if(currentAppConfig == null  ||
                currentAppConfig.ab_version == null || currentAppConfig.ab_version.isEmpty()  ){
            return defaultTestVers;
        }

        defaultTestVers = new String[currentAppConfig.ab_version.size()];
        for (int i = 0; i < currentAppConfig.ab_version.size(); i++) {
            defaultTestVers[i] = currentAppConfig.ab_version.get(i).test_ver;
        }
        return defaultTestVers;
    }

    /**
     * Returns the first entry whose flavor matches CommonConfig's flavor and whose versionCode
     * equals getLatestDFPriceVer().getVerCode(). That call reads preferences and may update the
     * shared enum state. Returns null for empty data or when nothing matches.
     */
    public DataDTO getDataDTO(){
        if(data != null  && !data.isEmpty()){
            DataDTO tempData = null;
            for (DataDTO currentAppConfig: data ){
                if(  TextUtils.equals( CommonConfig.getInstance().getFlavor()
                        , currentAppConfig.flavor)   ){

                    if( currentAppConfig.versionCode ==  CY_PriceVer.getLatestDFPriceVer().getVerCode() ){
                        tempData = currentAppConfig;
                        break;
                    }
                }
            }
            return tempData;
        }
        return null;
    }


}
