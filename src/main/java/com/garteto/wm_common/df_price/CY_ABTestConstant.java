/*
 * Local price strategy for a price A/B test. PRICE resolves price arrays for the current test
 * value from per-version configs cached through the CY_PriceVer it wraps, and falls back to
 * built-in defaults. It also derives quota defaults (word-export count, replay hours, ID-photo
 * count) by ranking the current version's top price against all listed versions. TF_PRICE supplies
 * the three-tier defaults, CREATOR always builds a TF_PRICE, and CONDITION decides from the flavor
 * and a cached close flag whether the test applies.
 */
package com.garteto.wm_common.df_price;

import android.text.TextUtils;

import com.garteto.wm_common.old.pref.SPUtils;
import com.garteto.wm_common.utils.FlavorUtil;

import java.util.List;

/**
 * #ab test  本地策略
 */
public interface CY_ABTestConstant {

    /**
     * 具体价格在这里配置
     */
    abstract class PRICE {
        /**
         * These three defaults are returned when there is no test value or no version list to rank
         * against.
         */
        protected static final int DEFAULT_CUSTOM_WORD_EXPORT_COUNT = 100;
        protected static final int DEFAULT_CUSTOM_USER_TIME = 24;
        protected static final int DEFAULT_CUSTOM_ID_PHOTO_COUNT = 5;
        /**
         * CY_LocalABTestConfig.AbVersionDTO.createDefault also reads the first entry, "A".
         */
        protected static final String[] DEFAULT_VERSIONS = new String[]{"A", "B", "C", "D", "E", "F"};

        /**
         * This is the source of the test value, the version list and the cached per-version
         * configs; every lookup reads through it again on each call.
         */
        protected final CY_PriceVer priceTestVer;
        public PRICE(CY_PriceVer priceName) {
            this.priceTestVer = priceName;
        }

        public abstract double[] getDefaultPrice();

        public String[] getDefaultTestVers(){
            return DEFAULT_VERSIONS;
        }

        public abstract double[] getOriginalPrice();

        public abstract double[] getPrice();

        public abstract double[] getValPrice(String testVer);

        /**
         * The last element is treated as the top tier, for example 108 for {29, 100, 108}. An
         * empty array throws ArrayIndexOutOfBoundsException.
         */
        protected double getArrayMaxPrice(double[] price){
            return  price[price.length - 1];
        }


        /**
         * Ranks the current version's top price among all versions. For versions A, B and C with
         * top prices 108, 128 and 98, B gives 140, C gives 100 and A gives 120. When all version
         * names are equal, the top price is compared with the default top price of 108 instead:
         * above gives 140, below gives 100, equal gives 120.
         */
        public int getDefaultCustomWordExportCount() {
            String testVal = priceTestVer.getTestVal();
            String[] newTestVers = priceTestVer.getTestVers();
            if(TextUtils.isEmpty(testVal)){
                return DEFAULT_CUSTOM_WORD_EXPORT_COUNT;
            }
            if(newTestVers == null || newTestVers.length <= 0 ){
                return DEFAULT_CUSTOM_WORD_EXPORT_COUNT;
            }

            // getValPrice falls back to the default prices for a version with no cached config, so
            // such a version ranks at 108.
            double selfMaxPrice = getArrayMaxPrice(getValPrice(testVal));
            double newVerMaxPrice = getArrayMaxPrice(getValPrice(newTestVers[0]));
            double minPrice = newVerMaxPrice;
            double maxPrice = newVerMaxPrice;

            double defaultMaxPrice = getArrayMaxPrice(getDefaultPrice());

            boolean isEqualsVer = isEqualsVer();
            if(!isEqualsVer){
                for (int i = 0; i < newTestVers.length; i++) {
                    double tempMaxPrice = getArrayMaxPrice(getValPrice(newTestVers[i]));
                    if(tempMaxPrice > maxPrice){
                        maxPrice = tempMaxPrice;
                    }

                    if(tempMaxPrice < minPrice){
                        minPrice = tempMaxPrice;
                    }

                }
            }

            // This test runs before the minimum test, so if every listed version has the same top
            // price, the result is 140.
            if( (!isEqualsVer && selfMaxPrice == maxPrice) || (isEqualsVer &&  selfMaxPrice > defaultMaxPrice)  ){
                return 140;
            }

            if( (!isEqualsVer && selfMaxPrice == minPrice) || (isEqualsVer &&  selfMaxPrice < defaultMaxPrice) ){
                return 100;
            }

            return 120;
        }

        /**
         * True only for a non-empty list in which every entry equals the first, such as TF_PRICE's
         * {"A","A","A"}. A null or empty list gives false.
         */
        protected boolean isEqualsVer(){
            String[] newTestVers = priceTestVer.getTestVers();
            if(newTestVers != null  && newTestVers.length > 0  ){
                String firstVer = newTestVers[0];
                boolean isEquals = true;
                for (int i = 0; i < newTestVers.length; i++) {
                    if(!TextUtils.equals(firstVer, newTestVers[i])){
                        isEquals = false;
                    }
                }
                return isEquals;
            }
            return false;
        }

        /**
         * Uses the same ranking as the word-export count, inverted: the highest top price gives 12
         * hours, the lowest gives 36, and anything else gives 24.
         */
        public int getDefaultCustomReplayTime() {
            String testVal = priceTestVer.getTestVal();
            String[] newTestVers = priceTestVer.getTestVers();
            if(TextUtils.isEmpty(testVal)){
                return DEFAULT_CUSTOM_USER_TIME;
            }
            if(newTestVers == null || newTestVers.length <= 0 ){
                return DEFAULT_CUSTOM_USER_TIME;
            }

            double selfMaxPrice = getArrayMaxPrice(getValPrice(testVal));
            double newVerMaxPrice = getArrayMaxPrice(getValPrice(newTestVers[0]));
            double minPrice = newVerMaxPrice;
            double maxPrice = newVerMaxPrice;

            double defaultMaxPrice = getArrayMaxPrice(getDefaultPrice());

            boolean isEqualsVer = isEqualsVer();
            if(!isEqualsVer){
                for (int i = 0; i < newTestVers.length; i++) {
                    double tempMaxPrice = getArrayMaxPrice(getValPrice(newTestVers[i]));
                    if(tempMaxPrice > maxPrice){
                        maxPrice = tempMaxPrice;
                    }

                    if(tempMaxPrice < minPrice){
                        minPrice = tempMaxPrice;
                    }

                }
            }

            if( (!isEqualsVer && selfMaxPrice == maxPrice)  || (isEqualsVer &&  selfMaxPrice > defaultMaxPrice) ){
                return 12;
            }

            if( (!isEqualsVer && selfMaxPrice == minPrice) || (isEqualsVer &&  selfMaxPrice < defaultMaxPrice) ){
                return 36;
            }

            return 24;
        }

        /**
         * Uses the same ranking: the highest top price gives 7, the lowest gives 5, and anything
         * else gives 6.
         */
        public int getDefaultCustomIdPhotoCount() {
            String testVal = priceTestVer.getTestVal();
            String[] newTestVers = priceTestVer.getTestVers();
            if(TextUtils.isEmpty(testVal)){
                return DEFAULT_CUSTOM_ID_PHOTO_COUNT;
            }
            if(newTestVers == null || newTestVers.length <= 0 ){
                return DEFAULT_CUSTOM_ID_PHOTO_COUNT;
            }

            double selfMaxPrice = getArrayMaxPrice(getValPrice(testVal));
            double newVerMaxPrice = getArrayMaxPrice(getValPrice(newTestVers[0]));
            double minPrice = newVerMaxPrice;
            double maxPrice = newVerMaxPrice;

            double defaultMaxPrice = getArrayMaxPrice(getDefaultPrice());

            boolean isEqualsVer = isEqualsVer();
            if(!isEqualsVer){
                for (int i = 0; i < newTestVers.length; i++) {
                    double tempMaxPrice = getArrayMaxPrice(getValPrice(newTestVers[i]));
                    if(tempMaxPrice > maxPrice){
                        maxPrice = tempMaxPrice;
                    }

                    if(tempMaxPrice < minPrice){
                        minPrice = tempMaxPrice;
                    }

                }
            }

            if( (!isEqualsVer && selfMaxPrice == maxPrice) || (isEqualsVer &&  selfMaxPrice > defaultMaxPrice)   ){
                return 7;
            }

            if( (!isEqualsVer && selfMaxPrice == minPrice) || (isEqualsVer &&  selfMaxPrice < defaultMaxPrice)   ){
                return 5;
            }

            return 6;
        }


        /**
         * Copies the cached version's price list into an array. Returns null when the version has
         * no cached config, which makes callers use their defaults.
         */
        protected double[] getNetPrice(String newTestVer){
            CY_LocalABTestConfig.DataDTO.AbVersionDTO temp = getABVersionDTO(newTestVer);
            if(temp != null ){
                double[] result = new double[temp.price.size()];
                for (int i = 0; i < temp.price.size(); i++) {
                    result[i] = temp.price.get(i);
                }
                return result;
            }
            return null;
        }

        /**
         * Works like getNetPrice, but reads originalPrice.
         */
        protected double[] getNetOriginalPrice(String newTestVer){
            CY_LocalABTestConfig.DataDTO.AbVersionDTO temp = getABVersionDTO(newTestVer);
            if(temp != null ){
                double[] result = new double[temp.originalPrice.size()];
                for (int i = 0; i < temp.originalPrice.size(); i++) {
                    result[i] = temp.originalPrice.get(i);
                }
                return result;
            }
            return null;
        }

        /**
         * Searches the cached list, which CY_PriceVer parses from preferences on each call, by
         * test_ver; the first match wins. Returns null when nothing is cached or nothing matches.
         */
        protected CY_LocalABTestConfig.DataDTO.AbVersionDTO getABVersionDTO(String newTestVer) {
            List<CY_LocalABTestConfig.DataDTO.AbVersionDTO> abTestVers = priceTestVer.getLocalAbTestVer();
            if(abTestVers != null){
                for (CY_LocalABTestConfig.DataDTO.AbVersionDTO temp : abTestVers){
                    if(TextUtils.equals(temp.test_ver, newTestVer)){
                        return temp;
                    }
                }
            }
            return null;
        }

        /**
         * True when the test value contains "A" anywhere, for example "A" or "AB"; an empty value
         * gives false.
         */
        public boolean isOrginalTestVer(){
            String testVal = priceTestVer.getTestVal();
            return !TextUtils.isEmpty(testVal) && testVal.contains("A");
        }
    }



    /**
     * 默认三档价格配置
     */
    class TF_PRICE extends PRICE{
        public TF_PRICE(CY_PriceVer priceName) {
            super(priceName);
        }

        /**
         * Three tiers, in index order; the last one (108) serves as the top price in the quota
         * ranking.
         */
        static final double[] DEFAULT_PRICE = new double[]{29, 100, 108};
        static final double[] DEFAULT_ORIGINAL_PRICE  = new double[]{48,188,198};
        @Override
        public double[] getDefaultPrice() {
            return DEFAULT_PRICE;
        }

        /**
         * Falls back to the default original prices when there is no test value or the version has
         * no cached config.
         */
        @Override
        public double[] getOriginalPrice() {
            String testVal = priceTestVer.getTestVal();
            if(TextUtils.isEmpty(testVal)){
                return DEFAULT_ORIGINAL_PRICE;
            }

            double[] result = getNetOriginalPrice(testVal);
            if(result != null){
                return result;
            }
            return DEFAULT_ORIGINAL_PRICE;
        }

        @Override
        public double[] getPrice() {
            String testVal = priceTestVer.getTestVal();
            if(TextUtils.isEmpty(testVal)){
                return DEFAULT_PRICE;
            }
            return getValPrice(testVal);
        }

        /**
         * An unknown version yields DEFAULT_PRICE, never null.
         */
        @Override
        public double[] getValPrice(String testVer) {
            double[] result = getNetPrice(testVer);
            if(result != null){
                return result;
            }
            return DEFAULT_PRICE;
        }

        /**
         * Three identical names make isEqualsVer true when no version list is cached, so the quota
         * methods compare against the default top price.
         */
        @Override
        public String[] getDefaultTestVers() {
            return new String[]{"A", "A", "A"};
        }



    }



    class CREATOR {

        /**
         * Builds a new instance on every call; no strategy is kept between calls.
         */
        public static PRICE price(CY_PriceVer priceName){
            return new TF_PRICE(priceName);
        }
    }


    class CONDITION {
        /**
         * Returns false for any flavor other than the TF price flavor. Otherwise it returns true
         * unless the "_is_close" flag is set under the test name from
         * CY_PriceVerUtils.getLatestTestVer().
         */
        public static boolean isCan() {
            boolean isTfPrice = FlavorUtil.isTFPriceFlavor();
            if(!isTfPrice){
                return false;
            }

            return ! SPUtils.getInstance().getBoolean(  CY_PriceVerUtils.getLatestTestVer().getTestName()  + "_is_close", false );
        }
    }
}
