/*
 * Holds the bundled price A/B test configuration, whose public fields the JSON loader in
 * HW_PriceTestUtils fills. It answers queries from the one entry matching the app's current flavor
 * and the latest test version's code. Each query calls getDataDTO again rather than storing a
 * choice, so results follow whatever flavor and version are current at call time.
 * AbVersionDTO.createDefault builds a fallback group from the constant default price arrays,
 * covering roll range 0 to 100.
 */
package com.garteto.wm_common.hw_price;

import android.text.TextUtils;

import com.wm.common.CommonConfig;

import java.util.ArrayList;
import java.util.List;

public class HW_LocalABTestConfig {
    public List<DataDTO> data;

    /**
     * Returns the first entry whose flavor equals CommonConfig's flavor and whose versionCode
     * equals the latest test version's code. TextUtils.equals treats two nulls as equal. Returns
     * null when data is null, empty or has no match.
     */
    public DataDTO getDataDTO() {

        if (data == null || data.isEmpty()) return null;
        for (DataDTO datum : data) {
            if (TextUtils.equals(CommonConfig.getInstance().getFlavor(), datum.flavor)
                    && HW_PriceTestUtils.getLatestTestVer().getVerCode() == datum.versionCode) {
                return datum;
            }
        }
        return null;
    }

    /**
     * A closed entry yields null, the same as no entry, so callers cannot tell the two apart here;
     * isClose makes that distinction.
     */
    public List<DataDTO.AbVersionDTO> getAbVersionDTO() {
        DataDTO dataDTO = getDataDTO();
        if (dataDTO == null || dataDTO.is_close) return null;
        return dataDTO.ab_version;
    }

    /**
     * Upper bound for the group roll in enterLocalABTestGroup. It is 0 for a missing or closed
     * entry, which makes that roll skip and keep the default group.
     */
    public int getRandomValue() {
        DataDTO dataDTO = getDataDTO();
        if (dataDTO == null || dataDTO.is_close) return 0;
        return dataDTO.random;
    }

    /**
     * Unlike the two getters above, this ignores is_close: a closed entry with groups still
     * returns their test_ver names, in list order. A null or empty ab_version falls back to the
     * latest test version's default names.
     */
    public String[] getCurrentFlavorVers() {
        String[] defaultTestVers = HW_PriceTestUtils.getLatestTestVer().getDefaultTestVers();
        DataDTO dataDTO = getDataDTO();
        if (dataDTO == null) return defaultTestVers;
        if (dataDTO.ab_version != null && dataDTO.ab_version.isEmpty()) return defaultTestVers;
        if (dataDTO.ab_version == null) return defaultTestVers;
        defaultTestVers = new String[dataDTO.ab_version.size()];
        for (int i = 0; i < dataDTO.ab_version.size(); i++) {
            defaultTestVers[i] = dataDTO.ab_version.get(i).test_ver;
        }
        return defaultTestVers;
    }


    public boolean isClose() {
        DataDTO dataDTO = getDataDTO();
        return dataDTO != null && dataDTO.is_close;
    }

    /**
     * One entry per flavor and version code. random is the exclusive upper bound of the roll, and
     * each group claims the half-open range from startRandom to endRandom.
     */
    public static class DataDTO {

        public String flavor;
        public int versionCode;
        public int random;
        public List<AbVersionDTO> ab_version;
        public boolean is_close;


        public static class AbVersionDTO {

            public String test_ver;
            public List<Double> price;
            public List<Double> originalPrice;
            public List<Double> countPrice;
            public String businessData;
            public int startRandom;
            public int endRandom;

            /**
             * Builds the default group: the first default version name, range 0 to 100, and price
             * lists copied element by element from the constant arrays.
             */
            public static AbVersionDTO createDefault() {
                double[] price = getDefaultPrice();
                double[] originalPrice = getDefaultOriginalPrice();
                double[] countPrice = getDefaultCountPrice();
                AbVersionDTO abVersionDTO = new AbVersionDTO();
                abVersionDTO.test_ver = HW_ABTestConstant.PRICE.DEFAULT_VERSIONS[0];
                abVersionDTO.price = new ArrayList<>(price.length);
                abVersionDTO.originalPrice = new ArrayList<>(originalPrice.length);
                abVersionDTO.countPrice = new ArrayList<>(countPrice.length);
                abVersionDTO.startRandom = 0;
                abVersionDTO.endRandom = 100;
                for (int i = 0; i < price.length; i++) {
                    abVersionDTO.price.add(price[i]);
                    abVersionDTO.originalPrice.add(originalPrice[i]);
                }
                for (int i = 0; i < countPrice.length; i++) {
                    abVersionDTO.countPrice.add(countPrice[i]);
                }
                return abVersionDTO;
            }

            public static double[] getDefaultPrice() {

                return HW_ABTestConstant.PRICE.HW_DEFAULT_PRICE;
            }

            public static double[] getDefaultOriginalPrice() {

                return HW_ABTestConstant.PRICE.HW_DEFAULT_ORIGINAL_PRICE;
            }

            public static double[] getDefaultCountPrice() {

                return HW_ABTestConstant.PRICE.DEFAULT_BUY_COUNT_PRICE;
            }

        }
    }
}
