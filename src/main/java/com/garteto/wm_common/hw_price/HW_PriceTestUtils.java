/*
 * Serves the price A/B test: it assigns the device to a test group, maps that group to price
 * arrays and feature switches, and reports purchases. For a new user, enterLocalABTestGroup must
 * run first; until it does, the group-dependent getters have no assigned group to read. It reads
 * the latest HW_PriceTestVer, loads HW_LocalABTestConfig when needed, rolls a group on a
 * background thread and publishes it through HeaderInfoUtils. Most switches return false unless
 * HW_ABTestConstant.CONDITION.isCan() holds, and otherwise test whether the group's test value
 * contains a marker substring.
 */
package com.garteto.wm_common.hw_price;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.applog.AppLog;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.HeaderInfoUtils;
import com.garteto.wm_common.utils.LoadJsonFileUtils;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.vip.VipUtils;
import com.tendcloud.tenddata.TCAgent;
import com.wm.common.user.info.UserInfoManager;
import com.wm.netpoweranalysis.GartetoAnalysisCore;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

public class HW_PriceTestUtils {


    /**
     * Every getter in this class reads the group through here, so group state lives in
     * HW_PriceTestVer; this class has no fields.
     */
    public static HW_PriceTestVer getLatestTestVer() {
        return HW_PriceTestVer.getLatestPriceTestVer();
    }

    public static String getTestVer() {
        return getLatestTestVer().getTestVal();
    }


    /**
     * Order matters here. A cached group is only republished to the header. Old users get no group
     * and no header here. Everyone else is assigned on ThreadPoolManager, under a class lock, so
     * two posted tasks cannot both load the config and roll.
     */
    public static void enterLocalABTestGroup() {
        if (!HW_ABTestConstant.CONDITION.isCan()) return;
        HW_PriceTestVer hw_priceTestVer = getLatestTestVer();
        if (hw_priceTestVer.isCache()) {
            HeaderInfoUtils.setHeaderInfo(hw_priceTestVer.getTestName(), hw_priceTestVer.getTestVal());
            return;
        }
        boolean oldUser = HW_NewAndOldUserUtil.isLatestOldUser();
        if (oldUser) return;
        ThreadPoolManager.post(() -> {
            synchronized (HW_PriceTestUtils.class) {
                // The config is loaded only while the version has no local groups. If the loaded
                // entry is closed, the task tracks price_test_close and returns without rolling
                // and without setting the header.
                if (hw_priceTestVer.getLocalPriceVers() == null) {
                    String file_name = "local_ab_test_resize_price_config.json";
                    HW_LocalABTestConfig loadedJson =
                            LoadJsonFileUtils.load(file_name, HW_LocalABTestConfig.class);
                    if (loadedJson != null) {
                        hw_priceTestVer.setTestVers(loadedJson);
                        if (loadedJson.isClose()) {
                            LogUtils.e("enterLocalABTestGroup price test close ");
                            TrackHelper.track("price_test_close");
                            return;
                        }
                    }
                }
                try {

                    // Starts from the default group, so a zero roll range, a null list or an
                    // unmatched number still leaves a valid test_ver.
                    HW_LocalABTestConfig.DataDTO.AbVersionDTO matchAbVerDTO = HW_LocalABTestConfig.DataDTO.AbVersionDTO.createDefault();
                    int randomTotal = hw_priceTestVer.getRandomValue();

                    List<HW_LocalABTestConfig.DataDTO.AbVersionDTO> localAbTestVer = hw_priceTestVer.getLocalAbTestVer();

                    if (randomTotal > 0 && localAbTestVer != null) {

                        // nextInt gives a number from 0 to randomTotal minus 1, and the first
                        // group whose half-open range holds it wins. Example: with randomTotal 100
                        // and groups 0-50 and 50-100, a roll of 73 picks the second group. If the
                        // ranges leave gaps, a roll that lands in a gap keeps the default.
                        int randomNumber = new Random().nextInt(randomTotal);
                        for (HW_LocalABTestConfig.DataDTO.AbVersionDTO avDTO : localAbTestVer) {
                            if (randomNumber >= avDTO.startRandom && randomNumber < avDTO.endRandom) {
                                matchAbVerDTO = avDTO;
                                break;
                            }
                        }
                    }
                    hw_priceTestVer.setTestVal(matchAbVerDTO.test_ver);
                    LogUtils.i("testVer  = " + matchAbVerDTO.test_ver);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs even when the assignment throws, so the header carries whatever test
                    // value the version holds.
                    HeaderInfoUtils.setHeaderInfo(hw_priceTestVer.getTestName(), hw_priceTestVer.getTestVal());
                }
                LogUtils.e("enterLocalABTestGroup success");


            }
        });
    }


    /**
     * Inside a test group, the version's own arrays are returned; the constant arrays apply only
     * outside a group.
     */
    public static double[] getNewDefaultOriginalPrice() {
        if (isTestVer()) {
            return getLatestTestVer().getOriginalPrice();
        }
        return new double[]{30, 160, 188};
    }

    public static double[] getNewDefaultPrice() {
        if (isTestVer()) {
            return getLatestTestVer().getPrice();
        }
        return new double[]{19, 80, 88};
    }

    public static double[] getOldDefaultOriginalPrice() {
        if (isTestVer()) {
            return getLatestTestVer().getOriginalPrice();
        }
        return new double[]{36, 168, 198};
    }

    /**
     * Old-customer prices. Groups whose value starts with PTL use their own old-customer array.
     * Other groups add 6 to the first group price and 10 to each later one, so 19, 80, 88 becomes
     * 25, 90, 98. Outside a test group, the fixed array applies.
     */
    public static double[] getOldDefaultPrice() {
        if (isTestVer()) {
            String testVal = getLatestTestVer().getTestVal();
            if (testVal.startsWith("PTL")) {
                return getLatestTestVer().getOldCustomerPrice();
            }
            double[] tmp = getLatestTestVer().getPrice();
            for (int i = 0; i < tmp.length; i++) {
                if (i == 0) {
                    tmp[i] += 6;
                } else if (i > 0) {
                    tmp[i] += 10;
                }
            }
            return tmp;
        }
        return new double[]{25, 88, 98};

    }

    /**
     * New-customer arrays apply only to a new customer who cannot use VIP. Everyone else,
     * including new customers with VIP access, gets the old-customer arrays.
     */
    public static double[] getOriginalPrice() {
        if (com.garteto.wm_common.utils.SPUtil.isNewCustom() && !VipUtils.isCanUseVip()) {
            return getNewDefaultOriginalPrice();
        }
        return getOldDefaultOriginalPrice();
    }

    public static double[] getPrice() {
        if (com.garteto.wm_common.utils.SPUtil.isNewCustom() && !VipUtils.isCanUseVip()) {
            return getNewDefaultPrice();
        }
        return getOldDefaultPrice();

    }


    /**
     * A group counts as a test only when the gate is open and the version does not report its
     * original group.
     */
    public static boolean isTestVer() {
        if (!HW_ABTestConstant.CONDITION.isCan())
            return false;
        HW_PriceTestVer latestPriceTestVer = getLatestTestVer();
        return !latestPriceTestVer.isOrginalTestVer();
    }

    public static double[] getBuyCountPrice() {
        return getLatestTestVer().getBuyCountPrice();
    }

    /**
     * Like the other marker checks below, this returns false with the gate closed and is otherwise
     * a plain contains test on the test value.
     */
    public static boolean isCYTestVer() {
        if (!HW_ABTestConstant.CONDITION.isCan())
            return false;
        HW_PriceTestVer hw_priceTestVer = getLatestTestVer();
        String testVal = hw_priceTestVer.getTestVal();
        return testVal.contains("CY");
    }

    /**
     * 购买次数
     */
    public static boolean isBuyCountVer() {
        // This is a substring match, so a value containing VBC_10 passes both this check and
        // isVipBuyCount.
        if (!HW_ABTestConstant.CONDITION.isCan())
            return false;
        HW_PriceTestVer hw_priceTestVer = getLatestTestVer();
        String testVal = hw_priceTestVer.getTestVal();
        return testVal.contains("BC_10");
    }

    public static boolean isVipBuyCount() {
        if (!HW_ABTestConstant.CONDITION.isCan())
            return false;
        HW_PriceTestVer hw_priceTestVer = getLatestTestVer();
        String testVal = hw_priceTestVer.getTestVal();
        return testVal.contains("VBC");
    }

    /**
     * Depends only on the build flavor, not on the gate or the test value.
     */
    public static boolean isMonthPlus10_Ver() {

        return FlavorUtil.isPriceTestFlavor();
    }

    public static boolean isManualCoupon() {
        if (!HW_ABTestConstant.CONDITION.isCan())
            return false;
        HW_PriceTestVer hw_priceTestVer = getLatestTestVer();
        String testVal = hw_priceTestVer.getTestVal();
        return testVal.contains("MC");
    }


    /**
     * Returns the gate alone, whatever the test group.
     */
    public static boolean isManualCouponDialog() {
        if (!HW_ABTestConstant.CONDITION.isCan())
            return false;
        return true;
    }

    public static boolean isVipProCard() {
        if (!HW_ABTestConstant.CONDITION.isCan())
            return false;
        HW_PriceTestVer hw_priceTestVer = getLatestTestVer();
        String testVal = hw_priceTestVer.getTestVal();
        return testVal.contains("VPC");
    }


    /**
     * Not gated. For a BC_10 group with non-empty business data, that data is parsed as the count.
     * Non-numeric data throws, is caught and, like every other case, yields 10.
     */
    public static int getVIPFunctionUseTotalTimes() {
        try {
            HW_PriceTestVer hw_priceTestVer = getLatestTestVer();
            String testVal = hw_priceTestVer.getBusinessData();
            String verTestVal = hw_priceTestVer.getTestVal();
            if (verTestVal.contains("BC_10")) {
                if (!TextUtils.isEmpty(testVal)) {
                    return Integer.parseInt(testVal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 10;
    }

    public static boolean isPVIPTimesLimit() {
        if (!HW_ABTestConstant.CONDITION.isCan())
            return false;
        HW_PriceTestVer hw_priceTestVer = getLatestTestVer();
        String testVal = hw_priceTestVer.getTestVal();
        return testVal.contains("PTL");
    }

    public static boolean isBehaviorExpWithQ() {
        if (!HW_ABTestConstant.CONDITION.isCan())
            return false;
        HW_PriceTestVer hw_priceTestVer = getLatestTestVer();
        String testVal = hw_priceTestVer.getTestVal();
        return testVal.contains("QBE");
    }

    public static boolean isLauncherVipPage() {
        if (!HW_ABTestConstant.CONDITION.isCan())
            return false;
        HW_PriceTestVer hw_priceTestVer = getLatestTestVer();
        String testVal = hw_priceTestVer.getTestVal();
        return testVal.contains("L_VIP");
    }

    public static boolean isThreeFreeWZSB() {
        if (!HW_ABTestConstant.CONDITION.isCan())
            return false;
        HW_PriceTestVer hw_priceTestVer = getLatestTestVer();
        String testVal = hw_priceTestVer.getTestVal();
        return testVal.contains("WZSB");
    }

    public static boolean isOpenPLSM() {
        if (!HW_ABTestConstant.CONDITION.isCan())
            return false;
        HW_PriceTestVer hw_priceTestVer = getLatestTestVer();
        String testVal = hw_priceTestVer.getTestVal();
        return testVal.contains("O_PLSM");
    }

    public static boolean isPermanentLimit_TYTime() {
        if (!HW_ABTestConstant.CONDITION.isCan())
            return false;
        HW_PriceTestVer hw_priceTestVer = getLatestTestVer();
        String testVal = hw_priceTestVer.getTestVal();
        return testVal.contains("PLT_TY");
    }

    public static boolean isFunctionVipBenefits() {
        if (!HW_ABTestConstant.CONDITION.isCan())
            return false;
        HW_PriceTestVer hw_priceTestVer = getLatestTestVer();
        String testVal = hw_priceTestVer.getTestVal();
        return testVal.contains("FVB");
    }

    public static boolean isMealRecommend() {
        if (!HW_ABTestConstant.CONDITION.isCan())
            return false;
        HW_PriceTestVer hw_priceTestVer = getLatestTestVer();
        String testVal = hw_priceTestVer.getTestVal();
        return testVal.contains("SCMR");
    }

    /**
     * FVB groups read the stored freeWordExportStyle count, which is 100 if unset. Other groups
     * with the gate open use the version's default, and a closed gate gives 100.
     */
    public static int getCustomWordExportCount() {
        if (isFunctionVipBenefits()) {
            return SPUtils.getInstance().getInt("freeWordExportStyle", 100);
        }
        if (HW_ABTestConstant.CONDITION.isCan()) {
            return getLatestTestVer().getDefaultCustomWordExportCount();
        }
        return 100;
    }

    /**
     * Follows the same order as the word export count, using freeIdPhotoMakeCount and a fallback
     * of 2.
     */
    public static int getCustomIdPhotoCount() {
        if (isFunctionVipBenefits()) {
            return SPUtils.getInstance().getInt("freeIdPhotoMakeCount", 2);
        }
        if (HW_ABTestConstant.CONDITION.isCan()) {
            return getLatestTestVer().getDefaultCustomIdPhotoCount();
        }
        return 2;
    }

    /**
     * Returns 24 when the gate is closed.
     */
    public static int getCustomReplayTime() {
        if (HW_ABTestConstant.CONDITION.isCan()) {
            return getLatestTestVer().getDefaultCustomReplayTime();
        }
        return 24;
    }

    /**
     * Reports only when the gate is open. The price is rounded half-up to two decimals through
     * BigDecimal.valueOf, which works from the double's decimal string, so 19.995 becomes 20.0.
     */
    public static void payTracker(double price, String buyFunc, String from, String buyGoodsType) {

        if (!HW_ABTestConstant.CONDITION.isCan())
            return;
        double newPrice = BigDecimal.valueOf(price)
                .setScale(2, RoundingMode.HALF_UP)
                .doubleValue();

        Bundle bundle = new Bundle();
        HW_PriceTestVer hw_priceTestVer = HW_PriceTestUtils.getLatestTestVer();
        bundle.putString("buy_test_ver", hw_priceTestVer.getTestName());
        bundle.putString("buy_test_ver_val", hw_priceTestVer.getTestVal());
        bundle.putString("buy_user_id", UserInfoManager.getInstance().getUserId());
        bundle.putDouble("pay_price", newPrice);
        bundle.putString("buy_func", buyFunc);
        bundle.putString("buy_goods_type", buyGoodsType);
        bundle.putString("source", from);

        // Each bundle entry is copied into a JSON object and a string map, so the same
        // purchase_ab_test event reaches AppLog, GartetoAnalysisCore, TCAgent and StatService with
        // the same keys. A copy failure is logged, and the sends still go out with whatever was
        // copied.
        JSONObject jsonObject = new JSONObject();
        Map<String, String> map = new HashMap<>();
        try {
            Set<String> keySet = bundle.keySet();
            for (String key : keySet) {
                Object o = bundle.get(key);
                jsonObject.put(key, o);
                map.put(key, String.valueOf(o));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("purchase_ab_test", bundle);
        GartetoAnalysisCore.getInstance().uploadData("purchase_ab_test", jsonObject);
        // TCAgent and StatService each get their own HashMap copy of the values.
        TCAgent.onEvent(WMCommon.getApp(), "purchase_ab_test", "付费统计", new HashMap<>(map));
        StatService.onEvent(WMCommon.getApp(), "purchase_ab_test", "付费统计", 1, new HashMap<>(map));
    }
}
