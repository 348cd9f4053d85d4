/*
 * Chooses prices and usage quotas by build flavor. Price-test HW flavors delegate to
 * HW_PriceTestUtils and TF price flavors delegate to CY_PriceVerUtils. Other flavors get fixed
 * arrays, with lower arrays for new customers who lack VIP access (SPUtil.isNewCustom and not
 * VipUtils.isCanUseVip). getPrice and getOriginalPrice return arrays that the month, year and
 * permanent getters read by position. The private constructor leaves only static use.
 */
package com.garteto.wm_common.abtest;

import com.garteto.wm_common.df_price.CY_PriceVerUtils;
import com.garteto.wm_common.hw_price.HW_PriceTestUtils;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.CommonConfig;

public class PriceTestUtils {

    private PriceTestUtils() {
    }

    /**
     * Only HW test flavors delegate. All others, including TF flavors, get the six fixed values.
     */
    public static double[] getBuyCountPrice() {
        if (FlavorUtil.isHWPriceTestFlavor()) {
            return HW_PriceTestUtils.getBuyCountPrice();
        }
        return new double[]{2.5, 4.9, 6.9, 7.5, 9.9, 12.9};
    }

    public static boolean isNewIdPhotoMaker() {
        if (FlavorUtil.isTFPriceFlavor()) {
            return true;
        }
        return false;
    }

    //是否在测试版本
    public static boolean isTestVer() {
        // The TF check runs first, so a build matching both checks gets CY_PriceVerUtils' answer.
        if (FlavorUtil.isTFPriceFlavor()) {
            return CY_PriceVerUtils.isTestVer();
        } else if (FlavorUtil.isHWPriceTestFlavor()) {
            return HW_PriceTestUtils.isTestVer();
        }
        return false;
    }

    public static String getTestVer() {
        if (FlavorUtil.isTFPriceFlavor()) {
            return CY_PriceVerUtils.getTestVer();
        } else if (FlavorUtil.isHWPriceTestFlavor()) {
            return HW_PriceTestUtils.getTestVer();
        }
        return "";
    }

    public static int getCustomWordExportCount() {
        if (FlavorUtil.isTFPriceFlavor()) {
            return CY_PriceVerUtils.getCustomWordExportCount();
        } else if (FlavorUtil.isHWPriceTestFlavor()) {
            return HW_PriceTestUtils.getCustomWordExportCount();
        }
        // Default quotas for other flavors are 100 here, 2 for ID photos and 24 for replay time.
        return 100;
    }

    public static int getCustomIdPhotoCount() {
        if (FlavorUtil.isTFPriceFlavor()) {
            return CY_PriceVerUtils.getCustomIdPhotoCount();
        } else if (FlavorUtil.isHWPriceTestFlavor()) {
            return HW_PriceTestUtils.getCustomIdPhotoCount();
        }
        return 2;
    }

    public static int getCustomReplayTime() {
        if (FlavorUtil.isTFPriceFlavor()) {
            return CY_PriceVerUtils.getCustomReplayTime();
        } else if (FlavorUtil.isHWPriceTestFlavor()) {
            return HW_PriceTestUtils.getCustomReplayTime();
        }
        return 24;
    }

    public static boolean isNewFuncExamPaper() {
        if (FlavorUtil.isTFPriceFlavor()) {
            return CY_PriceVerUtils.isNewFuncExamPaper();
        }
        return false;
    }

    /**
     * Two separate ifs are used instead of else-if, so a build matching both flavors calls both
     * helpers; enterGroup does the same.
     */
    public static void payTracker(double price, String name, String extra, String type) {
        if (FlavorUtil.isTFPriceFlavor()) {
            CY_PriceVerUtils.payTracker(price, name, extra, type);
        }
        if (FlavorUtil.isHWPriceTestFlavor()) {
            HW_PriceTestUtils.payTracker(price, name, extra, type);
        }
    }

    public static boolean isLXTestVer() {
        if (FlavorUtil.isTFPriceFlavor()) {
            return CY_PriceVerUtils.isLXTestVer();
        }
        return false;
    }

    public static void enterGroup() {
        if (FlavorUtil.isTFPriceFlavor()) {
            CY_PriceVerUtils.enterLocalABTestGroup();
        }
        if (FlavorUtil.isHWPriceTestFlavor()) {
            HW_PriceTestUtils.enterLocalABTestGroup();
        }
    }

    /**
     * This method checks HW before TF, the reverse of isTestVer's order. In the fallback, the last
     * element is the permanent price.
     */
    public static double[] getOriginalPrice() {
        if (FlavorUtil.isHWPriceTestFlavor()) {
            return HW_PriceTestUtils.getOriginalPrice();
        }
        if (FlavorUtil.isTFPriceFlavor()) {
            return CY_PriceVerUtils.getOriginalPrice();
        }

        //渠道策略
        if (SPUtil.isNewCustom() && !VipUtils.isCanUseVip())
            return new double[]{30, 88, 98};
        return new double[]{36, 168, 198};
    }

    /**
     * Takes the last element. For example, the fallback array gives 198 for an existing customer
     * and 98 for a new non-VIP one.
     */
    public static double getPermanentOriginalPrice() {
        double[] originalPrice = PriceTestUtils.getOriginalPrice();
        return originalPrice[originalPrice.length - 1];
    }

    public static double[] getPrice() {
        if (FlavorUtil.isHWPriceTestFlavor()) {
            return HW_PriceTestUtils.getPrice();
        }
        if (FlavorUtil.isTFPriceFlavor()) {
            return CY_PriceVerUtils.getPrice();
        }
        //渠道策略
        String flavor = CommonConfig.getInstance().getFlavor();
        // Fallback arrays are ordered month, year, permanent. For example, the default flavor
        // gives 19/80/88 for new non-VIP customers and 25/88/98 for everyone else.
        if (SPUtil.isNewCustom() && !VipUtils.isCanUseVip()) {
            if ("vivo".equals(flavor))
                return new double[]{15, 70, 78};
            else if ("oppo".equals(flavor))
                return new double[]{25, 85, 88};
            return new double[]{19, 80, 88};
        } else {
            if ("vivo".equals(flavor))
                return new double[]{20, 80, 88};
            else if ("oppo".equals(flavor))
                return new double[]{29, 95, 98};
            return new double[]{25, 88, 98};
        }
    }

    public static double getOneMonthPrice() {
        if (FlavorUtil.isTFPriceFlavor() && CY_PriceVerUtils.isLXTestVer()) {
            double[] price = getPrice();
            // In the TF LX test version, a four-element array shifts the month price to index 1;
            // otherwise index 0 is used.
            return price.length == 4 ? price[1] : price[0];
        }
        return getPrice()[0];
    }

    public static double getOneYearPrice() {
        if (FlavorUtil.isTFPriceFlavor() && CY_PriceVerUtils.isLXTestVer()) {
            double[] price = getPrice();
            // The same one-place shift puts the year price at index 2 when the array has four
            // elements.
            return price.length == 4 ? price[2] : price[1];
        }

        // In the HW buy-count version, the year price is read from index 2 instead of 1.
        if (FlavorUtil.isHWPriceTestFlavor() && HW_PriceTestUtils.isBuyCountVer()) {
            return getPrice()[2];
        }
        return getPrice()[1];
    }

    /**
     * The permanent price is the last element at any array length; a four-element array gives
     * index 3.
     */
    public static double getPermanentPrice() {
        double[] price = PriceTestUtils.getPrice();
        return price[price.length - 1];
    }
}
