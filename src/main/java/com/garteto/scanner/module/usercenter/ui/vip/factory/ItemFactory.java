/*
 * Builds the item objects, each returned as a BaseImpl, that make up the VIP purchase screen:
 * coupon offers, subscription plans with prices, pay-per-use bundles and student coupons. Each
 * method fills fresh beans and passes them to one item class. Prices come from PriceTestUtils, and
 * the branches depend on price-test flags, the device model, an A/B test and the user's VIP or
 * student state. createCoupon, createSubscribeStyle and createStudentCoupon record in the static
 * itemType which kind they built last, which getItemType reads back; createSubscribeStyle also
 * saves the permanent-plan price to SPUtils.
 */
package com.garteto.scanner.module.usercenter.ui.vip.factory;

import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.garteto.scanner.module.usercenter.ui.vip.annotation.SubscribeType;
import com.garteto.scanner.module.usercenter.ui.vip.bean.CouponBean;
import com.garteto.scanner.module.usercenter.ui.vip.bean.FunPurchaseBean;
import com.garteto.scanner.module.usercenter.ui.vip.bean.SubscribeStyleBean;
import com.garteto.scanner.module.usercenter.ui.vip.impl.BaseImpl;
import com.garteto.scanner.module.usercenter.ui.vip.item.Coupon2;
import com.garteto.scanner.module.usercenter.ui.vip.item.Coupon3;
import com.garteto.scanner.module.usercenter.ui.vip.item.Coupon4;
import com.garteto.scanner.module.usercenter.ui.vip.item.Coupon6;
import com.garteto.scanner.module.usercenter.ui.vip.item.DFPriceSubscribeStyle1;
import com.garteto.scanner.module.usercenter.ui.vip.item.FunPurchase1;
import com.garteto.scanner.module.usercenter.ui.vip.item.SubscribeStyle1;
import com.garteto.scanner.module.usercenter.ui.vip.item.XFPriceSubscribeStyle1;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.abtest.ABTestMoFan;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.TaskVipUtils;
import com.garteto.wm_common.vip.VipUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 *  item的Bean生成工厂
 *
 */
public class ItemFactory {

    /**
     * The two values itemType can hold; they tell callers whether the last item built was a coupon
     * or a plan list.
     */
    public static final int ITEM_TYPE_COUPON = 1;
    public static final int ITEM_TYPE_SUBSCRIBE_STYLE = 2;

    /**
     * Shared static state, overwritten by each coupon or plan factory call; the last call wins.
     * createFunPurchase leaves it unchanged.
     */
    private static int itemType = ITEM_TYPE_COUPON;

    /**
     * Only SUB_STYLE_1 (1) is declared; the switches below also accept the literal 2 as a second
     * style.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SubscribeStyleType {
        int SUB_STYLE_1 = 1;
    }


    /**
     * For style 1, returns a 20-yuan-off coupon whose threshold is the one-year price cut to an
     * int. For style 2, returns a 10-yuan coupon, or a 0-yuan one for paying VIPs. Any other type
     * gets an empty Coupon4. Sets itemType to ITEM_TYPE_COUPON first.
     */
    public static BaseImpl createCoupon(@SubscribeStyleType int type) {
        itemType = ITEM_TYPE_COUPON;
        CouponBean couponBean = new CouponBean();

        switch (type) {
            case SubscribeStyleType.SUB_STYLE_1: {
                couponBean.couponPrice = 20;//优惠价格
                couponBean.isGet = false;
                // The int cast drops the fraction, so a one-year price of 98.9 gives a needPrice
                // of 98.
                couponBean.needPrice = (int) PriceTestUtils.getOneYearPrice();//需要的价格
                couponBean.tip = "满" + couponBean.needPrice + "元立减" + couponBean.couponPrice + "元";//优惠券提示
                // This device-model check runs before the A/B test, so on this model the threshold
                // never gets the extra 10. Only here is Coupon6 returned, with a second 6-yuan
                // coupon. The tip built just above survives only on this path; the other path
                // rewrites it.
                if ("sea-al10".equalsIgnoreCase(Build.MODEL)) {
                    CouponBean couponBean2 = new CouponBean();
                    couponBean2.couponPrice = 6;
                    couponBean2.tip = "月度VIP价格减6元";
                    // It is couponBean, the 20-yuan coupon, that is given onlyForOneType here;
                    // couponBean2 keeps null.
                    couponBean.onlyForOneType = SubscribeType.ONE_MONTH_VIP;
                    return new Coupon6(couponBean, couponBean2);
                }
                // Phone-model test group 1 raises the threshold by 10, e.g. 98 becomes 108, and
                // the tip on the next line is rebuilt from the new value.
                if (ABTestMoFan.phoneModelTest() == 1) {
                    couponBean.needPrice = couponBean.needPrice + 10;
                }
                couponBean.tip = "满" + couponBean.needPrice + "元立减20元";//优惠券提示
                return new Coupon4(couponBean);
            }
            case 2: {
                // Users who are paying VIPs, or for whom TaskVipUtils.isDiscount() is true, get
                // couponPrice 0. All others get 10.
                couponBean.couponPrice = (VipUtils.isPayVip() || TaskVipUtils.isDiscount()) ? 0 : 10;//优惠价格
                couponBean.isGet = false;
                couponBean.needPrice = (int) PriceTestUtils.getOneYearPrice();//需要的价格
                if (ABTestMoFan.phoneModelTest() == 1) {
                    couponBean.needPrice = couponBean.needPrice + 10;
                }
                // The tip text always says 10, even when couponPrice was set to 0 above.
                couponBean.tip = "满" + couponBean.needPrice + "元立减10元";//优惠券提示
                return new Coupon2(couponBean);
            }
            default: {
                // Returns a Coupon4 built with no bean, for any type other than 1 or 2.
                return new Coupon4();
            }
        }

    }

    /**
     * Picks the plan layout from the price arrays. If the LX test version is on and there are at
     * least four prices, it returns XFPriceSubscribeStyle1 (permanent, one year, one month,
     * auto-renew month). Otherwise, if the price-test flavor is on with at least four prices, it
     * returns DFPriceSubscribeStyle1 (permanent, two years, one year, one month). In all other
     * cases it returns a three-plan SubscribeStyle1 (permanent, one year, one month). Each path
     * stores the permanent display price in SPUtils under "permanent_vip_price".
     */
    public static BaseImpl createSubscribeStyle(@SubscribeStyleType int type) {
        itemType = ITEM_TYPE_SUBSCRIBE_STYLE;
        // styleBean4 is filled only on the four-plan paths; the three-plan path creates it but
        // never passes it on.
        SubscribeStyleBean styleBean1 = new SubscribeStyleBean();
        SubscribeStyleBean styleBean2 = new SubscribeStyleBean();
        SubscribeStyleBean styleBean3 = new SubscribeStyleBean();
        SubscribeStyleBean styleBean4 = new SubscribeStyleBean();

        // 初始化新价格
        double[] price = PriceTestUtils.getPrice();
        // originalPrice is read at the same indexes as price, but only price.length is checked.
        // Both arrays need at least four entries on the four-plan paths and three on the fallback
        // path, or the code throws ArrayIndexOutOfBoundsException.
        double[] originalPrice = PriceTestUtils.getOriginalPrice();
        switch (type) {
            // Style 2 differs from style 1 only on the three-plan path. There, the A/B test adds
            // 10 to each display price, and the average-price tips drop the "元".
            case 2:{
                // price[3] goes to the permanent plan and price[0] to the auto-renew month. The
                // order of the array decides which plan gets which price.
                if (PriceTestUtils.isLXTestVer() && price.length > 3) {
                    styleBean1.subscribeDisplayPrice = price[3];//订阅价格
                    styleBean1.subscribeOriginalPrice = originalPrice[3];
                    styleBean1.subscribeTypeString = "永久";//订阅说明
                    styleBean1.subscribeTip = "限时特惠";//订阅提示
                    styleBean1.subscribeTypeValue = SubscribeType.PERMANENT_VIP;
                    styleBean2.subscribeDisplayPrice = price[2];
                    styleBean2.subscribeOriginalPrice = originalPrice[2];
                    styleBean2.subscribeTypeString = "一年";//订阅说明
                    styleBean2.subscribeTypeValue = SubscribeType.ONE_YEAR_VIP;
                    styleBean3.subscribeDisplayPrice = price[1];
                    styleBean3.subscribeOriginalPrice = originalPrice[1];
                    styleBean3.subscribeTypeString = "一个月";//订阅说明
                    styleBean3.subscribeTypeValue = SubscribeType.ONE_MONTH_VIP;
                    styleBean4.subscribeDisplayPrice = price[0];
                    styleBean4.subscribeOriginalPrice = originalPrice[0];
                    styleBean4.subscribeTypeString = "连续包月";//订阅说明
                    styleBean4.isAutoRenew = true;
                    styleBean4.subscribeTypeValue = SubscribeType.ONE_MONTH_VIP;
                    // The per-month and per-day tips turn the double into a BigDecimal through
                    // String.valueOf, so the decimal text is used rather than the binary
                    // expansion. setScale(1, UP) then rounds any remainder up: 98 / 12 = 8.1666…
                    // shows as "8.2元/月", and 30 / 30 shows as "1.0元/天".
                    styleBean2.subscribeTip = new BigDecimal(String.valueOf(styleBean2.subscribeDisplayPrice / 12)).setScale(1, RoundingMode.UP) + "元/月";//平均价格
                    styleBean3.subscribeTip = new BigDecimal(String.valueOf(styleBean3.subscribeDisplayPrice / 30)).setScale(1, RoundingMode.UP) + "元/天";//平均价格
                    styleBean4.subscribeTip = new BigDecimal(String.valueOf(styleBean4.subscribeDisplayPrice / 30)).setScale(1, RoundingMode.UP) + "元/天";//平均价格
                    // The permanent price is stored as a float, so other screens can read it
                    // without rebuilding these beans.
                    SPUtils.getInstance().put("permanent_vip_price", (float) styleBean1.subscribeDisplayPrice);
                    return new XFPriceSubscribeStyle1(styleBean1, styleBean2, styleBean3, styleBean4);
                } else if (FlavorUtil.isPriceTestFlavor() && price.length > 3) {
                    styleBean1.subscribeDisplayPrice = price[3];//订阅价格
                    styleBean1.subscribeOriginalPrice = originalPrice[3];
                    styleBean1.subscribeTypeString = "永久";//订阅说明
                    styleBean1.subscribeTip = "限时特惠";//订阅提示
                    styleBean1.subscribeTypeValue = SubscribeType.PERMANENT_VIP;
                    styleBean2.subscribeDisplayPrice = price[2];
                    styleBean2.subscribeOriginalPrice = originalPrice[2];
                    styleBean2.subscribeTypeString = "两年";//订阅说明
                    styleBean2.subscribeTypeValue = SubscribeType.TWO_YEAR_VIP;
                    styleBean3.subscribeDisplayPrice = price[1];
                    styleBean3.subscribeOriginalPrice = originalPrice[1];
                    styleBean3.subscribeTypeString = "一年";//订阅说明
                    styleBean3.subscribeTypeValue = SubscribeType.ONE_YEAR_VIP;
                    styleBean4.subscribeDisplayPrice = price[0];
                    styleBean4.subscribeOriginalPrice = originalPrice[0];
                    styleBean4.subscribeTypeString = "一个月";//订阅说明
                    styleBean4.subscribeTypeValue = SubscribeType.ONE_MONTH_VIP;
                    styleBean2.subscribeTip = new BigDecimal(String.valueOf(styleBean2.subscribeDisplayPrice / 24)).setScale(1, RoundingMode.UP) + "元/月";//平均价格
                    styleBean3.subscribeTip = new BigDecimal(String.valueOf(styleBean3.subscribeDisplayPrice / 12)).setScale(1, RoundingMode.UP) + "元/月";//平均价格
                    styleBean4.subscribeTip = new BigDecimal(String.valueOf(styleBean4.subscribeDisplayPrice / 30)).setScale(1, RoundingMode.UP) + "元/天";//平均价格
                    SPUtils.getInstance().put("permanent_vip_price", (float) styleBean1.subscribeDisplayPrice);
                    return new DFPriceSubscribeStyle1(styleBean1, styleBean2, styleBean3, styleBean4);
                } else {
                    styleBean1.subscribeDisplayPrice = price[2];//订阅价格
                    styleBean1.subscribeOriginalPrice = originalPrice[2];
                    styleBean1.subscribeTypeString = "永久";//订阅说明
                    styleBean1.subscribeTip = "限时特惠";//订阅提示
                    styleBean1.subscribeTypeValue = SubscribeType.PERMANENT_VIP;
                    styleBean2.subscribeDisplayPrice = price[1];
                    styleBean2.subscribeOriginalPrice = originalPrice[1];
                    styleBean2.subscribeTypeString = "一年";//订阅说明
                    styleBean2.subscribeTypeValue = SubscribeType.ONE_YEAR_VIP;
                    styleBean3.subscribeDisplayPrice = price[0];
                    styleBean3.subscribeOriginalPrice = originalPrice[0];
                    styleBean3.subscribeTypeString = "一个月";//订阅说明
                    styleBean3.subscribeTypeValue = SubscribeType.ONE_MONTH_VIP;
                    // Phone-model test group 1 adds 10 to each display price before the tips are
                    // computed, so the tips reflect the raised prices. Original prices stay as
                    // they are. For example, prices {15, 98, 198} become 25, 108 and 208, and the
                    // tips read "9.0/月" and "0.9/天".
                    if (ABTestMoFan.phoneModelTest() == 1) {
                        //添加10元
                        styleBean1.subscribeDisplayPrice = styleBean1.subscribeDisplayPrice + 10;
                        styleBean2.subscribeDisplayPrice = styleBean2.subscribeDisplayPrice + 10;
                        styleBean3.subscribeDisplayPrice = styleBean3.subscribeDisplayPrice + 10;
                    }
                    styleBean2.subscribeTip = new BigDecimal(String.valueOf(styleBean2.subscribeDisplayPrice / 12)).setScale(1, RoundingMode.UP) + "/月";//平均价格
                    styleBean3.subscribeTip = new BigDecimal(String.valueOf(styleBean3.subscribeDisplayPrice / 30)).setScale(1, RoundingMode.UP) + "/天";//平均价格
                    // In the test group, the stored permanent price includes the added 10.
                    SPUtils.getInstance().put("permanent_vip_price", (float) styleBean1.subscribeDisplayPrice);
                    return new SubscribeStyle1(styleBean1, styleBean2, styleBean3);
                }               
            }
            // Mirrors the style 2 block, except that the three-plan path below has no A/B price
            // change and its tips keep the "元" unit.
            case SubscribeStyleType.SUB_STYLE_1: {
                // The same index layout as in style 2: price[3] to permanent, price[2] to one
                // year, price[1] to one month, price[0] to auto-renew month.
                if (PriceTestUtils.isLXTestVer() && price.length > 3) {
                    styleBean1.subscribeDisplayPrice = price[3];//订阅价格
                    styleBean1.subscribeOriginalPrice = originalPrice[3];
                    styleBean1.subscribeTypeString = "永久";//订阅说明
                    styleBean1.subscribeTip = "限时特惠";//订阅提示
                    styleBean1.subscribeTypeValue = SubscribeType.PERMANENT_VIP;
                    styleBean2.subscribeDisplayPrice = price[2];
                    styleBean2.subscribeOriginalPrice = originalPrice[2];
                    styleBean2.subscribeTypeString = "一年";//订阅说明
                    styleBean2.subscribeTypeValue = SubscribeType.ONE_YEAR_VIP;
                    styleBean3.subscribeDisplayPrice = price[1];
                    styleBean3.subscribeOriginalPrice = originalPrice[1];
                    styleBean3.subscribeTypeString = "一个月";//订阅说明
                    styleBean3.subscribeTypeValue = SubscribeType.ONE_MONTH_VIP;
                    styleBean4.subscribeDisplayPrice = price[0];
                    styleBean4.subscribeOriginalPrice = originalPrice[0];
                    styleBean4.subscribeTypeString = "连续包月";//订阅说明
                    styleBean4.isAutoRenew = true;
                    styleBean4.subscribeTypeValue = SubscribeType.ONE_MONTH_VIP;
                    styleBean2.subscribeTip = new BigDecimal(String.valueOf(styleBean2.subscribeDisplayPrice / 12)).setScale(1, RoundingMode.UP) + "元/月";//平均价格
                    styleBean3.subscribeTip = new BigDecimal(String.valueOf(styleBean3.subscribeDisplayPrice / 30)).setScale(1, RoundingMode.UP) + "元/天";//平均价格
                    styleBean4.subscribeTip = new BigDecimal(String.valueOf(styleBean4.subscribeDisplayPrice / 30)).setScale(1, RoundingMode.UP) + "元/天";//平均价格
                    SPUtils.getInstance().put("permanent_vip_price", (float) styleBean1.subscribeDisplayPrice);
                    return new XFPriceSubscribeStyle1(styleBean1, styleBean2, styleBean3, styleBean4);
                } else if (FlavorUtil.isPriceTestFlavor() && price.length > 3) {
                    styleBean1.subscribeDisplayPrice = price[3];//订阅价格
                    styleBean1.subscribeOriginalPrice = originalPrice[3];
                    styleBean1.subscribeTypeString = "永久";//订阅说明
                    styleBean1.subscribeTip = "限时特惠";//订阅提示
                    styleBean1.subscribeTypeValue = SubscribeType.PERMANENT_VIP;
                    styleBean2.subscribeDisplayPrice = price[2];
                    styleBean2.subscribeOriginalPrice = originalPrice[2];
                    styleBean2.subscribeTypeString = "两年";//订阅说明
                    styleBean2.subscribeTypeValue = SubscribeType.TWO_YEAR_VIP;
                    styleBean3.subscribeDisplayPrice = price[1];
                    styleBean3.subscribeOriginalPrice = originalPrice[1];
                    styleBean3.subscribeTypeString = "一年";//订阅说明
                    styleBean3.subscribeTypeValue = SubscribeType.ONE_YEAR_VIP;
                    styleBean4.subscribeDisplayPrice = price[0];
                    styleBean4.subscribeOriginalPrice = originalPrice[0];
                    styleBean4.subscribeTypeString = "一个月";//订阅说明
                    styleBean4.subscribeTypeValue = SubscribeType.ONE_MONTH_VIP;
                    styleBean2.subscribeTip = new BigDecimal(String.valueOf(styleBean2.subscribeDisplayPrice / 24)).setScale(1, RoundingMode.UP) + "元/月";//平均价格
                    styleBean3.subscribeTip = new BigDecimal(String.valueOf(styleBean3.subscribeDisplayPrice / 12)).setScale(1, RoundingMode.UP) + "元/月";//平均价格
                    styleBean4.subscribeTip = new BigDecimal(String.valueOf(styleBean4.subscribeDisplayPrice / 30)).setScale(1, RoundingMode.UP) + "元/天";//平均价格
                    SPUtils.getInstance().put("permanent_vip_price", (float) styleBean1.subscribeDisplayPrice);
                    return new DFPriceSubscribeStyle1(styleBean1, styleBean2, styleBean3, styleBean4);
                } else {
                    styleBean1.subscribeDisplayPrice = price[2];//订阅价格
                    styleBean1.subscribeOriginalPrice = originalPrice[2];
                    styleBean1.subscribeTypeString = "永久";//订阅说明
                    styleBean1.subscribeTip = "限时特惠";//订阅提示
                    styleBean1.subscribeTypeValue = SubscribeType.PERMANENT_VIP;
                    styleBean2.subscribeDisplayPrice = price[1];
                    styleBean2.subscribeOriginalPrice = originalPrice[1];
                    styleBean2.subscribeTypeString = "一年";//订阅说明
                    styleBean2.subscribeTypeValue = SubscribeType.ONE_YEAR_VIP;
                    styleBean3.subscribeDisplayPrice = price[0];
                    styleBean3.subscribeOriginalPrice = originalPrice[0];
                    styleBean3.subscribeTypeString = "一个月";//订阅说明
                    styleBean3.subscribeTypeValue = SubscribeType.ONE_MONTH_VIP;
                    // These tips divide the unmodified prices: one year by 12 and one month by 30.
                    styleBean2.subscribeTip = new BigDecimal(String.valueOf(styleBean2.subscribeDisplayPrice / 12)).setScale(1, RoundingMode.UP) + "元/月";//平均价格
                    styleBean3.subscribeTip = new BigDecimal(String.valueOf(styleBean3.subscribeDisplayPrice / 30)).setScale(1, RoundingMode.UP) + "元/天";//平均价格
                    SPUtils.getInstance().put("permanent_vip_price", (float) styleBean1.subscribeDisplayPrice);
                    return new SubscribeStyle1(styleBean1, styleBean2, styleBean3);
                }
            }
            default: {
                // styleBean1 has not been filled on this path, so 0.0f is stored as the permanent
                // price. The SubscribeStyle1 returned here is built with no beans.
                SPUtils.getInstance().put("permanent_vip_price", (float) styleBean1.subscribeDisplayPrice);
                return new SubscribeStyle1();
            }
        }
    }

    /**
     * Returns one FunPurchase1 with four fixed bundles: 5, 10, 20 and 30 uses for 10, 18, 32 and
     * 45. Does not touch itemType.
     */
    public static BaseImpl createFunPurchase() {
        FunPurchaseBean purchaseBean = new FunPurchaseBean();
        FunPurchaseBean purchaseBean2 = new FunPurchaseBean();
        FunPurchaseBean purchaseBean3 = new FunPurchaseBean();
        FunPurchaseBean purchaseBean4 = new FunPurchaseBean();

        purchaseBean.funTotalPrice = 10;
        purchaseBean.funTotalNumTime = 5;
        // The per-use labels are literal text that matches total divided by count (10/5 = 2, 18/10
        // = 1.8, 32/20 = 1.6, 45/30 = 1.5). Changing a price or count means editing the label by
        // hand.
        purchaseBean.explanStr = "(¥2/次)";
        // Each bundle sets select to false, which overrides the bean's default of true, so no
        // bundle starts selected.
        purchaseBean.select = false;
        purchaseBean2.funTotalPrice = 18;
        purchaseBean2.funTotalNumTime = 10;
        purchaseBean2.explanStr = "(¥1.8/次)";
        purchaseBean2.select = false;
        purchaseBean3.funTotalPrice = 32;
        purchaseBean3.funTotalNumTime = 20;
        purchaseBean3.explanStr = "(¥1.6/次)";
        purchaseBean3.select = false;
        purchaseBean4.funTotalPrice = 45;
        purchaseBean4.funTotalNumTime = 30;
        purchaseBean4.explanStr = "(¥1.5/次)";
        purchaseBean4.select = false;
        return new FunPurchase1(purchaseBean, purchaseBean2, purchaseBean3, purchaseBean4);

    }

    /**
     * Gives students the three-coupon Coupon3 for style 1 or 2. Every other case returns an empty
     * Coupon4. Sets itemType to ITEM_TYPE_COUPON whatever the outcome.
     */
    public static BaseImpl createStudentCoupon(@SubscribeStyleType int type) {
        itemType = ITEM_TYPE_COUPON;
        switch (type) {
            // Cases 1 and 2 have no break. A non-student falls from case 1 into case 2, fails the
            // same check again, and reaches default.
            case SubscribeStyleType.SUB_STYLE_1: {
                if (StudentCertAccountManager.isStudentAccount()) {
                    return getStudentCouponBean(type);
                }
            }
            case 2: {
                if (StudentCertAccountManager.isStudentAccount()) {
                    return getStudentCouponBean(type);
                }
            }
            // Reached by non-students and by any type other than 1 or 2.
            default: {
                return new Coupon4();
            }
        }

    }

    /**
     * Builds two student discount coupons: rate 0.5 limited to ONE_MONTH_VIP and rate 0.7 limited
     * to ONE_YEAR_VIP. It then adds a third threshold coupon chosen by type. Its only caller
     * passes 1 or 2, so the two-coupon default is not reached from the code shown.
     */
    private static BaseImpl getStudentCouponBean(@SubscribeStyleType int type) {
        CouponBean studentCouponBean = new CouponBean();
        studentCouponBean.discountRate = 0.5f;
        studentCouponBean.onlyForOneType = SubscribeType.ONE_MONTH_VIP;
        studentCouponBean.userType = CouponBean.TYPE_USER_STUDENT;


        CouponBean studentCouponBean2 = new CouponBean();
        studentCouponBean2.discountRate = 0.7f;
        studentCouponBean2.userType = CouponBean.TYPE_USER_STUDENT;

        studentCouponBean2.onlyForOneType = SubscribeType.ONE_YEAR_VIP;

        // Unlike createCoupon, neither case here checks the device model or applies the A/B-test
        // +10 to the threshold.
        switch (type) {
            case SubscribeStyleType.SUB_STYLE_1: {
                CouponBean couponBean1 = new CouponBean();
                couponBean1.couponPrice = 20;//优惠价格
                couponBean1.isGet = false;
                couponBean1.needPrice = (int) PriceTestUtils.getOneYearPrice();//需要的价格
                couponBean1.tip = "满" + couponBean1.needPrice + "元立减" + couponBean1.couponPrice + "元";//优惠券提示
                couponBean1.userType = CouponBean.TYPE_USER_STUDENT;
                // Here the 20-yuan threshold coupon is limited to PERMANENT_VIP.
                couponBean1.onlyForOneType = SubscribeType.PERMANENT_VIP;
                return new Coupon3(studentCouponBean, studentCouponBean2, couponBean1);
            }
            case 2: {
                CouponBean couponBean2 = new CouponBean();
                // The same rule as createCoupon: 0 for paying VIPs or when isDiscount is true,
                // otherwise 10. The tip still says 10 either way.
                couponBean2.couponPrice = (VipUtils.isPayVip() || TaskVipUtils.isDiscount()) ? 0 : 10;//优惠价格
                couponBean2.isGet = false;
                couponBean2.needPrice = (int) PriceTestUtils.getOneYearPrice();//需要的价格
                couponBean2.tip = "满" + couponBean2.needPrice + "元立减10元";//优惠券提示
                couponBean2.userType = CouponBean.TYPE_USER_STUDENT;
                couponBean2.onlyForOneType = SubscribeType.PERMANENT_VIP;
                return new Coupon3(studentCouponBean, studentCouponBean2, couponBean2);
            }
            // Returns only the two student discount coupons, with no threshold coupon.
            default: {
                return new Coupon3(studentCouponBean, studentCouponBean2);
            }
        }
    }

    /**
     * Returns ITEM_TYPE_COUPON until a plan factory call changes it. After that it reflects
     * whichever of the three recording methods ran last.
     */
    public static int getItemType() {

        return itemType;
    }
}
