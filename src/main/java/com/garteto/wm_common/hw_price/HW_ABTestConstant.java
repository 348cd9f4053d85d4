/*
 * Supplies the price arrays and quota numbers for a pricing A/B test, keyed by the test-version
 * string that an HW_PriceTestVer reports. Each price lookup returns defaults when no version is
 * set. Otherwise it takes per-version lists from the locally stored AbVersionDTO config where a
 * method consults it, then hard-coded tables. Those tables are picked by exact letter in PRICE, or
 * by a prefix plus a suffix letter in REAL_PRICE, and end in the HW_DEFAULT arrays. The
 * export-count, replay-time and ID-photo-count methods rank the current version's top-tier price
 * against the versions in the test to pick one of three values. CREATOR hands out a REAL_PRICE,
 * and CONDITION decides from the build flavor and a stored close flag whether the test runs.
 */
package com.garteto.wm_common.hw_price;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.garteto.wm_common.utils.FlavorUtil;
import com.obmeren.lib_base.log.L;

import java.util.List;

/**
 * The nested classes and the int constant are implicitly public static, so callers reach them as
 * HW_ABTestConstant.CREATOR.price(...) or HW_ABTestConstant.CONDITION.isCan() without any
 * instance.
 */
public interface HW_ABTestConstant {
    /**
     * Every getter here reads the current version from priceTestVer on each call, so results
     * follow version changes without building a new object. Price arrays are indexed by tier, and
     * the ranking methods treat the last index as the top tier.
     */
    abstract class PRICE {
        /**
         * Returned when no version is set or the version list is empty; it equals the lowest-rank
         * result (100) of getDefaultCustomWordExportCount.
         */
        public final static int DEFAULT_CUSTOM_WORD_EXPORT_COUNT = 100;
        /**
         * Fallback of getDefaultCustomReplayTime when no version or version list is available; it
         * equals that method's middle-rank result.
         */
        public final static int DEFAULT_CUSTOM_USER_TIME = 24;
        /**
         * Fallback of getDefaultCustomIdPhotoCount; it equals that method's lowest-rank result.
         */
        public final static int DEFAULT_CUSTOM_ID_PHOTO_COUNT = 2;
        /**
         * Three-tier fallback price. Its last entry, 88, is the baseline the ranking methods
         * compare against when all listed versions are identical. The array is handed out by
         * reference, so writing into a returned result alters it for every later caller.
         */
        public static final double[] HW_DEFAULT_PRICE = new double[]{
                19, 80, 88
        };
        /**
         * Three-tier original price, paired index by index with HW_DEFAULT_PRICE.
         */
        public static final double[] HW_DEFAULT_ORIGINAL_PRICE = new double[]{
                30, 160, 188
        };
        public HW_LocalABTestConfig.DataDTO.AbVersionDTO abVersionDTO;
        /**
         * Source of the current version (getTestVal), the versions in the test (getTestVers) and
         * the locally stored per-version config (getLocalAbTestVer); fixed at construction.
         */
        public final HW_PriceTestVer priceTestVer;
        /**
         * Six-entry fallback for getBuyCountPrice, used for an empty version, and for a version
         * that has no count prices in config and matches none of the letter branches.
         */
        public static final double[] DEFAULT_BUY_COUNT_PRICE = new double[]{
                2.5D, 4.9D, 6.9D, 7.5D, 9.9D, 12.9D
        };
        /**
         * Letter keys of the base tables; "A" has no branch in any of them, so without a config
         * entry it resolves to the defaults.
         */
        public static final String[] DEFAULT_VERSIONS = new String[]{
                "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "L", "K", "M"
        };
        public PRICE(HW_PriceTestVer priceTestVer) {
            this.priceTestVer = priceTestVer;
        }

        /**
         * Linear search of the stored config for the entry whose test_ver equals ver.
         * TextUtils.equals is null-safe, so a null ver matches only an entry with a null test_ver.
         * Returns null for a missing list or no match, and the first match wins when versions
         * repeat.
         */
        protected HW_LocalABTestConfig.DataDTO.AbVersionDTO getABVersionDTO(String ver) {
            List<HW_LocalABTestConfig.DataDTO.AbVersionDTO> abVersionDTOs = priceTestVer.getLocalAbTestVer();
            if (abVersionDTOs == null) {
                return null;
            }
            for (HW_LocalABTestConfig.DataDTO.AbVersionDTO d : abVersionDTOs) {
                if (TextUtils.equals(d.test_ver, ver)) {
                    return d;
                }
            }
            return null;
        }

        /**
         * The base version ignores the test version; REAL_PRICE overrides it for PTL versions.
         */
        public double[] getOldCustomerPrice() {
            return HW_DEFAULT_PRICE;
        }

        public double[] getPrice() {
            String testVal = priceTestVer.getTestVal();
            if (TextUtils.isEmpty(testVal)) {
                return HW_DEFAULT_PRICE;
            } else {
                // getValPrice is virtual, so in REAL_PRICE config prices and prefix tables apply
                // here too.
                return getValPrice(testVal);
            }
        }

        public boolean isOrginalTestVer() {
            String testVal = priceTestVer.getTestVal();
            // True for any non-empty version containing the letter A anywhere, e.g. "A" or "ZJA",
            // not only for an exact "A".
            return !TextUtils.isEmpty(testVal) && testVal.contains("A");
        }

        public double[] getOriginalPrice() {
            String testVal = priceTestVer.getTestVal();
            if (TextUtils.isEmpty(testVal)) {
                return HW_DEFAULT_ORIGINAL_PRICE;
            }
            // Exact-match tables, each starting with -1 where the default has 30; E repeats D's
            // row and K repeats M's. Unlike getBuyCountPrice, this base version never consults the
            // config.
            if (testVal.equals("B")) {
                return new double[]{
                        -1, 72, 96
                };
            }
            if (testVal.equals("C")) {
                return new double[]{
                        -1, 234, 312
                };
            }
            if (testVal.equals("D")) {
                return new double[]{
                        -1, 360, 480
                };
            }
            if (testVal.equals("E")) {
                return new double[]{
                        -1, 360, 480
                };
            }
            if (testVal.equals("F")) {
                return new double[]{
                        -1, 480, 640
                };
            }
            if (testVal.equals("G")) {
                return new double[]{
                        -1, 540, 720
                };
            }
            if (testVal.equals("H")) {
                return new double[]{
                        -1, 900, 1200
                };
            }
            if (testVal.equals("I")) {
                return new double[]{
                        -1, 1140, 1520
                };
            }
            if (testVal.equals("J")) {
                return new double[]{
                        -1, 174, 232
                };
            }
            if (testVal.equals("L")) {
                return new double[]{
                        -1, 96, 128
                };
            }
            if (testVal.equals("K")) {
                return new double[]{
                        -1, 150, 200,
                };
            }
            if (testVal.equals("M")) {
                return new double[]{
                        -1, 150, 200,
                };
            }
            return HW_DEFAULT_ORIGINAL_PRICE;
        }

        public double[] getBuyCountPrice() {
            String testVal = priceTestVer.getTestVal();
            if (TextUtils.isEmpty(testVal)) {
                return DEFAULT_BUY_COUNT_PRICE;
            }
            // Config count prices win over the letter tables, so a configured entry for B replaces
            // the B row below. The comparisons are exact, so a prefixed version such as ZJB lands
            // on DEFAULT_BUY_COUNT_PRICE unless config supplies counts.
            double[] countPrice = getNetCountPrice(testVal);
            if (countPrice != null) {
                return countPrice;
            }
            if (testVal.equals("B")) {
                return new double[]{
                        1.5D, 3.0D, 4.0D, 4.5D, 6.0D, 8.0D
                };
            }
            if (testVal.equals("C")) {
                return new double[]{
                        5.0D, 10.0D, 14.0D, 15.0D, 20.0D, 25.0D
                };
            }
            if (testVal.equals("D")) {
                return new double[]{
                        7.0D, 14.0D, 20.0D, 21.0D, 28.0D, 36.0D
                };
            }
            if (testVal.equals("E")) {
                return new double[]{
                        8.0D, 15.0D, 20.0D, 22.5D, 30.0D, 39.0D
                };
            }
            if (testVal.equals("F")) {
                return new double[]{
                        10.0D, 20.0D, 28.0D, 30.0D, 40.0D, 50.0D
                };
            }
            if (testVal.equals("G")) {
                return new double[]{
                        12.5D, 25.0D, 35.0D, 40.0D, 50.0D, 65.0D
                };
            }
            if (testVal.equals("H")) {
                return new double[]{
                        19.0D, 36.0D, 52.0D, 55.0D, 75.0D, 95.0D
                };
            }
            if (testVal.equals("I")) {
                return new double[]{
                        25.0D, 49.0D, 69.0D, 75.0D, 99.0D, 129.0D
                };
            }
            if (testVal.equals("J")) {
                return new double[]{
                        4.0D, 8.0D, 10.0D, 12.0D, 15.0D, 20.0D
                };
            }
            if (testVal.equals("L")) {
                return new double[]{
                        2.0D, 4.0D, 5.0D, 6.0D, 8.0D, 12.0D
                };
            }
            if (testVal.equals("K")) {
                return new double[]{
                        3.0D, 6.0D, 8.0D, 9.0D, 12.0D, 16.0D
                };
            }
            if (testVal.equals("M")) {
                return new double[]{
                        3.0D, 7.0D, 9.0D, 10.0D, 13.0D, 17.0D
                };
            }
            return DEFAULT_BUY_COUNT_PRICE;
        }

        public String[] getDefaultTestVers() {
            return DEFAULT_VERSIONS;
        }

        /**
         * Ranks the current version's top-tier price among the test's versions: highest gives 140,
         * lowest 100, anything else 120. Example with the base tables: versions B, C, D have top
         * tiers 65, 155, 208. A current D gives 140, B gives 100 and C gives 120.
         */
        public int getDefaultCustomWordExportCount() {
            String testVal = priceTestVer.getTestVal();
            String[] testValVers = priceTestVer.getTestVers();
            if (TextUtils.isEmpty(testVal)) {
                return DEFAULT_CUSTOM_WORD_EXPORT_COUNT;
            }
            if (testValVers == null || testValVers.length <= 0) {
                return DEFAULT_CUSTOM_WORD_EXPORT_COUNT;
            }
            // Top tier (last entry) of the current version and of the first listed version; the
            // first seeds both max and min below.
            double priceVal = getArrayMaxPrice(getValPrice(testVal));
            double compareVal = getArrayMaxPrice(getValPrice(testValVers[0]));
            double defaultVal = getArrayMaxPrice(HW_DEFAULT_PRICE);
            double maxVal = compareVal;
            double minVal = compareVal;
            // When every listed version is the same string there is no spread to rank against, so
            // the current price is compared with the default top tier, 88, instead of with max and
            // min.
            boolean isEqualsVers = isEqualsVer();
            if (!isEqualsVers) {
                // The loop starts at 0 and re-reads the seeding version, which cannot change max
                // or min.
                for (int i = 0; i < testValVers.length; i++) {
                    double priceValI = getArrayMaxPrice(getValPrice(testValVers[i]));
                    if (priceValI > maxVal) {
                        maxVal = priceValI;
                    }
                    if (priceValI < minVal) {
                        minVal = priceValI;
                    }
                }
            }
            // Max is tested before min. So when different version strings share one price, for
            // example A and an unknown string that both resolve to 88, max equals min and the
            // result is 140. A current version outside the list may match neither and gets 120.
            if ((!isEqualsVers && priceVal == maxVal) || (isEqualsVers && priceVal > defaultVal)) {
                return 140;
            }
            if ((!isEqualsVers && priceVal == minVal) || (isEqualsVers && priceVal < defaultVal)) {
                return 100;
            }
            return 120;
        }

        /**
         * Same ranking as getDefaultCustomWordExportCount, but inverted: the highest price gives
         * the shortest value, 12, the lowest gives 36, and anything between gives 24. Example:
         * versions B, C, D with current B gives top tier 65, the minimum, so 36.
         */
        public int getDefaultCustomReplayTime() {
            String testVal = priceTestVer.getTestVal();
            String[] testValVers = priceTestVer.getTestVers();
            if (TextUtils.isEmpty(testVal)) {
                return DEFAULT_CUSTOM_USER_TIME;
            }
            if (testValVers == null || testValVers.length <= 0) {
                return DEFAULT_CUSTOM_USER_TIME;
            }
            double priceVal = getArrayMaxPrice(getValPrice(testVal));
            double compareVal = getArrayMaxPrice(getValPrice(testValVers[0]));
            double defaultVal = getArrayMaxPrice(HW_DEFAULT_PRICE);
            double maxVal = compareVal;
            double minVal = compareVal;
            boolean isEqualsVers = isEqualsVer();
            if (!isEqualsVers) {
                for (int i = 0; i < testValVers.length; i++) {
                    double priceValI = getArrayMaxPrice(getValPrice(testValVers[i]));
                    if (priceValI > maxVal) {
                        maxVal = priceValI;
                    }
                    if (priceValI < minVal) {
                        minVal = priceValI;
                    }
                }
            }
            if ((!isEqualsVers && priceVal == maxVal) || (isEqualsVers && priceVal > defaultVal)) {
                return 12;
            }
            if ((!isEqualsVers && priceVal == minVal) || (isEqualsVers && priceVal < defaultVal)) {
                return 36;
            }
            return 24;
        }

        /**
         * Same ranking again: highest gives 4, lowest 2, anything between 3. Example: listed
         * versions all "A" and current "C" make isEqualsVer true, and 155 > 88, so the result is
         * 4.
         */
        public int getDefaultCustomIdPhotoCount() {
            String testVal = priceTestVer.getTestVal();
            String[] testValVers = priceTestVer.getTestVers();
            if (TextUtils.isEmpty(testVal)) {
                return DEFAULT_CUSTOM_ID_PHOTO_COUNT;
            }
            if (testValVers == null || testValVers.length <= 0) {
                return DEFAULT_CUSTOM_ID_PHOTO_COUNT;
            }
            double priceVal = getArrayMaxPrice(getValPrice(testVal));
            double compareVal = getArrayMaxPrice(getValPrice(testValVers[0]));
            double defaultVal = getArrayMaxPrice(HW_DEFAULT_PRICE);
            double maxVal = compareVal;
            double minVal = compareVal;
            boolean isEqualsVers = isEqualsVer();
            if (!isEqualsVers) {
                for (int i = 0; i < testValVers.length; i++) {
                    double priceValI = getArrayMaxPrice(getValPrice(testValVers[i]));
                    if (priceValI > maxVal) {
                        maxVal = priceValI;
                    }
                    if (priceValI < minVal) {
                        minVal = priceValI;
                    }
                }
            }
            if ((!isEqualsVers && priceVal == maxVal) || (isEqualsVers && priceVal > defaultVal)) {
                return 4;
            }
            if ((!isEqualsVers && priceVal == minVal) || (isEqualsVers && priceVal < defaultVal)) {
                return 2;
            }
            return 3;
        }

        /**
         * Exact-match three-tier tables. ver must be non-null because equals is called on it.
         * Anything else, "A" included, gets the shared HW_DEFAULT_PRICE array.
         */
        protected double[] getValPrice(String ver) {
            if (ver.equals("B")) {
                return new double[]{
                        12, 56, 65
                };
            }
            if (ver.equals("C")) {
                return new double[]{
                        39, 140, 155
                };
            }
            if (ver.equals("D")) {
                return new double[]{
                        60, 188, 208
                };
            }
            if (ver.equals("E")) {
                return new double[]{
                        60, 200, 220
                };
            }
            if (ver.equals("F")) {
                return new double[]{
                        80, 260, 290
                };
            }
            if (ver.equals("G")) {
                return new double[]{
                        90, 320, 380
                };
            }
            if (ver.equals("H")) {
                return new double[]{
                        150, 470, 520,
                };
            }
            if (ver.equals("I")) {
                return new double[]{
                        190, 620, 700,
                };
            }
            if (ver.equals("J")) {
                return new double[]{
                        29, 110, 120,
                };
            }
            if (ver.equals("L")) {
                return new double[]{
                        16, 70, 78,
                };
            }
            if (ver.equals("K")) {
                return new double[]{
                        25, 90, 98,
                };
            }
            if (ver.equals("M")) {
                return new double[]{
                        25, 100, 108,
                };
            }
            return HW_DEFAULT_PRICE;
        }

        /**
         * Takes the last entry instead of scanning, relying on each row listing tiers in ascending
         * order. Every table has entries and the config converters return null rather than an
         * empty array, so the index stays in range.
         */
        protected double getArrayMaxPrice(double[] prices) {
            return prices[prices.length - 1];
        }

        /**
         * A single-element list counts as all equal, and a null or empty list counts as not equal.
         * The loop keeps scanning after a mismatch, but the result is the same.
         */
        protected boolean isEqualsVer() {
            String[] testValVers = priceTestVer.getTestVers();
            if (testValVers == null || testValVers.length <= 0) {
                return false;
            } else {
                boolean isEquals = true;
                String firstVer = testValVers[0];
                for (int i = 0; i < testValVers.length; i++) {
                    if (!TextUtils.equals(firstVer, testValVers[i])) {
                        isEquals = false;
                    }
                }
                return isEquals;
            }
        }

        /**
         * Returns businessData of the config entry for the current version; a missing entry and
         * empty text both come back as null.
         */
        protected String getBusinessData() {
            HW_LocalABTestConfig.DataDTO.AbVersionDTO abVersionDTO = getABVersionDTO(priceTestVer.getTestVal());
            if (abVersionDTO != null && !TextUtils.isEmpty(abVersionDTO.businessData)) {
                return abVersionDTO.businessData;
            }
            return null;
        }

        /**
         * Copies the entry's price list into a primitive array in list order, and returns null
         * when the caller should fall back to tables. The entry's price list must be non-null,
         * since isEmpty is called on it directly.
         */
        protected double[] getNetPrice(String ver) {
            HW_LocalABTestConfig.DataDTO.AbVersionDTO abVersionDTO = getABVersionDTO(ver);
            if (abVersionDTO != null && !abVersionDTO.price.isEmpty()) {
                double[] price = new double[abVersionDTO.price.size()];
                for (int i = 0; i < abVersionDTO.price.size(); i++) {
                    price[i] = abVersionDTO.price.get(i);
                }
                return price;
            }
            return null;
        }

        /**
         * Same conversion as getNetPrice, applied to the entry's originalPrice list, which
         * likewise must be non-null.
         */
        protected double[] getNetOriginalPrice(String ver) {
            HW_LocalABTestConfig.DataDTO.AbVersionDTO abVersionDTO = getABVersionDTO(ver);
            if (abVersionDTO != null && !abVersionDTO.originalPrice.isEmpty()) {
                double[] price = new double[abVersionDTO.originalPrice.size()];
                for (int i = 0; i < abVersionDTO.originalPrice.size(); i++) {
                    price[i] = abVersionDTO.originalPrice.get(i);
                }
                return price;
            }
            return null;
        }


        /**
         * Like getNetPrice, but a null countPrice list also yields null, so getBuyCountPrice falls
         * back to its tables.
         */
        protected double[] getNetCountPrice(String ver) {
            HW_LocalABTestConfig.DataDTO.AbVersionDTO abVersionDTO = getABVersionDTO(ver);
            if (abVersionDTO != null && abVersionDTO.countPrice != null && !abVersionDTO.countPrice.isEmpty()) {
                double[] price = new double[abVersionDTO.countPrice.size()];
                for (int i = 0; i < abVersionDTO.countPrice.size(); i++) {
                    price[i] = abVersionDTO.countPrice.get(i);
                }
                return price;
            }
            return null;
        }
    }


    /**
     * Adds prefixed versions (ZJ, CE, YD, CY, PTL), where the prefix picks a family and a letter
     * in the rest of the string picks the row. Prices and original prices consult config first.
     * Buy-count prices and the three ranking methods are inherited, but the rankings use this
     * class's getValPrice.
     */
    public class REAL_PRICE extends PRICE {


        public REAL_PRICE(HW_PriceTestVer priceTestVer) {
            super(priceTestVer);
        }

        @Override
        public double[] getOldCustomerPrice() {
            String testVal = priceTestVer.getTestVal();
            if (TextUtils.isEmpty(testVal)) {
                return HW_DEFAULT_PRICE;
            }
            // Only PTL versions change the old-customer price. They add a fourth tier, and a PTL
            // suffix with none of B, C or D gets the same row as B.
            if (testVal.startsWith("PTL")) {
                // split yields the text after the leading PTL, up to any second PTL. Letters are
                // then tested with contains in the order B, C, D, so PTLCB picks the B row.
                String suffix = testVal.split("PTL")[1];
                if (suffix.contains("B")) {
                    return new double[]{
                            19, 80, 88, 98
                    };
                }
                if (suffix.contains("C")) {
                    return new double[]{
                            19, 80, 88, 90
                    };
                }
                if (suffix.contains("D")) {
                    return new double[]{
                            19, 80, 88, 96
                    };
                }
                return new double[]{
                        19, 80, 88, 98
                };

            }

            return super.getOldCustomerPrice();
        }

        @Override
        public double[] getOriginalPrice() {
            String testVal = priceTestVer.getTestVal();
            if (TextUtils.isEmpty(testVal)) {
                return HW_DEFAULT_ORIGINAL_PRICE;
            }
            // A config originalPrice overrides every table below, prefixed ones included.
            double[] price = getNetOriginalPrice(testVal);
            if (price != null) {
                return price;
            }

            // ZJ original prices rise from suffix B to H. An unknown letter gets the three-tier
            // default, not the base letter tables.
            if (testVal.startsWith("ZJ")) {
                String suffix = testVal.split("ZJ")[1];
                if (suffix.contains("B")) {
                    return new double[]{
                            -1, 170, 188,
                    };
                }
                if (suffix.contains("C")) {
                    return new double[]{
                            -1, 180, 198,
                    };
                }
                if (suffix.contains("D")) {
                    return new double[]{
                            -1, 190, 208,
                    };
                }
                if (suffix.contains("E")) {
                    return new double[]{
                            -1, 200, 218,
                    };
                }
                if (suffix.contains("F")) {
                    return new double[]{
                            -1, 220, 238,
                    };
                }
                if (suffix.contains("G")) {
                    return new double[]{
                            -1, 250, 268
                    };
                }
                if (suffix.contains("H")) {
                    return new double[]{
                            -1, 280, 298
                    };
                }
                return HW_DEFAULT_ORIGINAL_PRICE;
            }
            // Every CE version gets this one row whatever its suffix, although getValPrice gives
            // CE suffixes different prices.
            if (testVal.startsWith("CE")) {
                return new double[]{
                        -1, 168, 228
                };

            }
            if (testVal.startsWith("YD")) {
                String suffix = testVal.split("YD")[1];
                if (suffix.contains("B")) {
                    return new double[]{
                            -1, 200, 228
                    };
                }
                if (suffix.contains("C")) {
                    return new double[]{
                            -1, 240, 268
                    };
                }
                if (suffix.contains("D")) {
                    return new double[]{
                            -1, 280, 308
                    };
                }
                if (suffix.contains("E")) {
                    return new double[]{
                            -1, 320, 348
                    };
                }
                return HW_DEFAULT_ORIGINAL_PRICE;
            }
            // Every CY version gets one four-entry row, matching the four tiers of the CY prices.
            if (testVal.startsWith("CY")) {
                return new double[]{
                        -1, 168, 228, 258
                };
            }
            // The B, D and no-letter rows are identical; only C differs, in its last entry.
            if (testVal.startsWith("PTL")) {
                String suffix = testVal.split("PTL")[1];
                if (suffix.contains("B")) {
                    return new double[]{
                            -1, 158, 168, 178
                    };
                }
                if (suffix.contains("C")) {
                    return new double[]{
                            -1, 158, 168, 170
                    };
                }
                if (suffix.contains("D")) {
                    return new double[]{
                            -1, 158, 168, 178
                    };
                }
                return new double[]{
                        -1, 158, 168, 178
                };

            }
            // Versions with no known prefix use the base exact-letter tables.
            return super.getOriginalPrice();
        }

        @Override
        protected double[] getValPrice(String ver) {
            // Config price lists take priority. Only versions without one are logged under the
            // price_group tag and resolved from the tables.
            double[] netPrice = getNetPrice(ver);
            if (netPrice != null) {
                return netPrice;
            }
            L.e("price_group", ver);
            if (ver.startsWith("ZJ")) {
                // ZJ keeps the first tier at 19 and raises tiers two and three with the suffix
                // letter, the third always 8 above the second; e.g. ZJC gives 19, 100, 108.
                String suffix = ver.split("ZJ")[1];
                if (suffix.contains("B")) {
                    return new double[]{
                            19, 90, 98
                    };
                }
                if (suffix.contains("C")) {
                    return new double[]{
                            19, 100, 108
                    };
                }
                if (suffix.contains("D")) {
                    return new double[]{
                            19, 110, 118,
                    };
                }
                if (suffix.contains("E")) {
                    return new double[]{
                            19, 120, 128,
                    };
                }
                if (suffix.contains("F")) {
                    return new double[]{
                            19, 140, 148,
                    };
                }
                if (suffix.contains("G")) {
                    return new double[]{
                            19, 170, 178
                    };
                }
                if (suffix.contains("H")) {
                    return new double[]{
                            19, 200, 208
                    };
                }
                return HW_DEFAULT_PRICE;
            }

            // CE letters are tested in the order B, C, D, E, K, F, L, M, G, N, O, H, P, I, J,
            // which follows the rising top tier from 84 to 136. So when a suffix holds several
            // letters, the lowest-priced row wins; e.g. CEKF gives 95 rather than 96.
            if (ver.startsWith("CE")) {
                String suffix = ver.split("CE")[1];
                if (suffix.contains("B")) {
                    return new double[]{
                            19, 80, 84
                    };
                }
                if (suffix.contains("C")) {
                    return new double[]{
                            19, 80, 86,
                    };
                }
                if (suffix.contains("D")) {
                    return new double[]{
                            19, 80, 90,
                    };
                }
                if (suffix.contains("E")) {
                    return new double[]{
                            19, 80, 92,
                    };
                }
                if (suffix.contains("K")) {
                    return new double[]{
                            19, 80, 95,
                    };
                }
                if (suffix.contains("F")) {
                    return new double[]{
                            19, 80, 96,
                    };
                }
                if (suffix.contains("L")) {
                    return new double[]{
                            19, 80, 98,
                    };
                }
                if (suffix.contains("M")) {
                    return new double[]{
                            19, 80, 100,
                    };
                }
                if (suffix.contains("G")) {
                    return new double[]{
                            19, 80, 104,
                    };
                }
                if (suffix.contains("N")) {
                    return new double[]{
                            19, 80, 105,
                    };
                }
                if (suffix.contains("O")) {
                    return new double[]{
                            19, 80, 108
                    };
                }
                if (suffix.contains("H")) {
                    return new double[]{
                            19, 80, 112
                    };
                }
                if (suffix.contains("P")) {
                    return new double[]{
                            19, 80, 115
                    };
                }
                if (suffix.contains("I")) {
                    return new double[]{
                            19, 80, 119
                    };
                }
                if (suffix.contains("J")) {
                    return new double[]{
                            19, 80, 136
                    };
                }
                return HW_DEFAULT_PRICE;
            }
            // YD varies only the first tier, from 25 to 39, and keeps 80 and 88.
            if (ver.startsWith("YD")) {
                String suffix = ver.split("YD")[1];
                if (suffix.contains("B")) {
                    return new double[]{
                            25, 80, 88
                    };
                }
                if (suffix.contains("C")) {
                    return new double[]{
                            29, 80, 88
                    };
                }
                if (suffix.contains("D")) {
                    return new double[]{
                            35, 80, 88
                    };
                }
                if (suffix.contains("E")) {
                    return new double[]{
                            39, 80, 88
                    };
                }
                return HW_DEFAULT_PRICE;
            }

            // CY rows have four tiers, and the top two fall as the letter goes from B to F, the
            // top tier from 138 down to 98.
            if (ver.startsWith("CY")) {
                String suffix = ver.split("CY")[1];
                if (suffix.contains("B")) {
                    return new double[]{
                            19, 80, 130, 138
                    };
                }
                if (suffix.contains("C")) {
                    return new double[]{
                            19, 80, 120, 128
                    };
                }
                if (suffix.contains("D")) {
                    return new double[]{
                            19, 80, 110, 118
                    };
                }
                if (suffix.contains("E")) {
                    return new double[]{
                            19, 80, 100, 108
                    };
                }
                if (suffix.contains("F")) {
                    return new double[]{
                            19, 80, 90, 98
                    };
                }
                return HW_DEFAULT_PRICE;
            }
            // Same rows as the PTL branch of getOldCustomerPrice; here too an unmatched suffix
            // gets the B row.
            if (ver.startsWith("PTL")) {
                String suffix = ver.split("PTL")[1];
                if (suffix.contains("B")) {
                    return new double[]{
                            19, 80, 88, 98
                    };
                }
                if (suffix.contains("C")) {
                    return new double[]{
                            19, 80, 88, 90
                    };
                }
                if (suffix.contains("D")) {
                    return new double[]{
                            19, 80, 88, 96,
                    };
                }
                return new double[]{
                        19, 80, 88, 98
                };
            }

            // Plain letters and unknown strings fall through to the base exact-match tables, which
            // end in HW_DEFAULT_PRICE.
            return super.getValPrice(ver);
        }

        /**
         * Three identical entries; a version list like this makes isEqualsVer true, so the ranking
         * methods would compare against the default top tier.
         */
        @Override
        public String[] getDefaultTestVers() {
            return new String[]{
                    "A", "A", "A"
            };
        }
    }


    /**
     * Always returns a REAL_PRICE, so the base PRICE tables are reached only through its
     * fallbacks.
     */
    class CREATOR {
        public static PRICE price(HW_PriceTestVer priceTestVer) {

            return new REAL_PRICE(priceTestVer);
        }
    }

    /**
     * Implicitly public static final, like any interface field.
     */
    int VIP_FUNCTION_USE_TOTAL_TIMES = 10;

    class CONDITION {
        /**
         * true:可以进行ab测试
         */
        public static boolean isCan() {
            // The flavor check runs first, so builds outside the price-test flavor never read
            // preferences or the latest test version.
            if (!FlavorUtil.isPriceTestFlavor()) {
                // Each exit logs its own marker (false1, false2, true) under price_group, so the
                // log shows which check decided.
                L.e("price_group", "false1");
                return false;
            }
            // The close flag is stored per test, under the latest test version's name plus
            // _is_close, and defaults to false. A test with no saved flag therefore stays enabled.
            if (SPUtils.getInstance().getBoolean(HW_PriceTestUtils.getLatestTestVer().getTestName() + "_is_close", false)) {
                L.e("price_group", "false2");
                return false;
            }
            L.e("price_group", "true");
            return true;
        }
    }

}
