/*
 * Static helpers for a price A/B test, built around the version object that getLatestTestVer
 * returns. enterLocalABTestGroup assigns the user to a group. It does nothing when
 * CY_ABTestConstant.CONDITION.isCan() is false. A cached version only re-sends its header.
 * Otherwise, unless CY_NewAndOldUserUtil.isLatestOldUser() is true, a pooled task loads the local
 * JSON config, draws a random number and stores the matching test value before setting the request
 * header. The getters read from the same version object. payTracker sends one purchase event,
 * built from that object, to four analytics services.
 */
package com.garteto.wm_common.df_price;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.LogUtils;
import com.bytedance.applog.AppLog;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.HeaderInfoUtils;
import com.garteto.wm_common.utils.LoadJsonFileUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.tendcloud.tenddata.TCAgent;
import com.wm.common.user.info.UserInfoManager;
import com.wm.netpoweranalysis.GartetoAnalysisCore;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class CY_PriceVerUtils {

    private CY_PriceVerUtils() {
    }

    public static void enterLocalABTestGroup() {
        if (!CY_ABTestConstant.CONDITION.isCan()) {
            return;
        }
        // This instance is captured by the background task below and changed there, so later
        // getTestVer calls see the value that was drawn.
        final CY_PriceVer testVer = getLatestTestVer();
        if (testVer.isCache()) {
            HeaderInfoUtils.setHeaderInfo(testVer.getTestName(), testVer.getTestVal());
            return;
        }
        if (CY_NewAndOldUserUtil.isLatestOldUser()) {
            return;
        }
        // The draw runs off the caller's thread. Locking on the class makes two overlapping calls
        // run their load, draw and header update one after the other.
        ThreadPoolManager.post(() -> {
            synchronized (CY_PriceVerUtils.class) {
                // The config is loaded on each draw, but its versions are stored only while no
                // local versions are set. If it is marked closed, the method returns before the
                // header is set.
                {
                    CY_LocalABTestConfig testConfig = LoadJsonFileUtils.load("tf_price_test_resize_local_config.json", CY_LocalABTestConfig.class);
                    if (null != testConfig) {
                        if (null == testVer.getLocalPriceVers()) {
                            testVer.setTestVers(testConfig);
                        }
                        if (testConfig.isClose()) {
                            LogUtils.e("enterLocalABTestGroup price test close ");
                            TrackHelper.track("price_test_close");
                            return;
                        }
                    }
                }
                try {
                    CY_LocalABTestConfig.DataDTO.AbVersionDTO testVer2 = CY_LocalABTestConfig.DataDTO.AbVersionDTO.createDefault();
                    // This is the exclusive upper bound of the draw. When it is zero or below, or
                    // there is no version list, the default version from createDefault is kept.
                    final int max = testVer.getRandomValue();
                    final List<CY_LocalABTestConfig.DataDTO.AbVersionDTO> localPriceVers = testVer.getLocalAbTestVer();
                    if (max > 0 && null != localPriceVers) {
                        // Example: with max 100 and ranges [0,50) and [50,100), a draw of 73
                        // selects the second version.
                        final int randomStartIndex = ((new Random()).nextInt(max));
                        for (CY_LocalABTestConfig.DataDTO.AbVersionDTO v : localPriceVers) {
                            // Ranges are half-open. A draw that falls in no range keeps the
                            // default, and with overlapping ranges the first match in list order
                            // wins.
                            if (randomStartIndex >= v.startRandom && randomStartIndex < v.endRandom) {
                                testVer2 = v;
                                break;
                            }
                        }
                    }
                    testVer.setTestVal(testVer2.test_ver);
                    LogUtils.i("testVer  = " + testVer2.test_ver);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // This runs even when the draw throws. In that case the header carries
                    // whatever test value the version object already held.
                    HeaderInfoUtils.setHeaderInfo(testVer.getTestName(), testVer.getTestVal());
                }
                LogUtils.e("enterLocalABTestGroup success");
            }

        });
    }

    public static int getCustomIdPhotoCount() {
        return getLatestTestVer().getDefaultCustomIdPhotoCount();
    }

    public static int getCustomReplayTime() {
        return getLatestTestVer().getDefaultCustomReplayTime();
    }

    public static int getCustomWordExportCount() {
        return getLatestTestVer().getDefaultCustomWordExportCount();
    }

    public static CY_PriceVer getLatestTestVer() {
        return CY_PriceVer.getLatestDFPriceVer();
    }

    public static double[] getOriginalPrice() {
        return getLatestTestVer().getOriginalPrice();
    }

    public static double[] getPrice() {
        return getLatestTestVer().getPrice();
    }

    public static String getTestVer() {
        return getLatestTestVer().getTestVal();
    }

    /**
     * A null or empty test value gives false. Otherwise this is a plain substring check for "LX".
     */
    public static boolean isLXTestVer() {
        String ver = getLatestTestVer().getTestVal();
        return !TextUtils.isEmpty(ver) && ver.contains("LX");
    }

    public static boolean isNewFuncExamPaper() {
        return true;
    }

    /**
     * It is false whenever the test condition is off, whatever version is stored.
     */
    public static boolean isTestVer() {
        return CY_ABTestConstant.CONDITION.isCan() && !getLatestTestVer().isOrginalTestVer();
    }

    /**
     * Sends nothing when the test condition is off. Otherwise it builds one set of fields and
     * sends it as a Bundle, as a JSONObject and as a string map.
     */
    public static void payTracker(double price, String func, String source, String goodsType) {
        if (!CY_ABTestConstant.CONDITION.isCan()) {
            return;
        }
        // BigDecimal.valueOf goes through the double's decimal text, so 12.345 rounds HALF_UP to
        // 12.35 rather than being affected by binary error.
        double scale = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).doubleValue();
        Bundle bundle = new Bundle();
        CY_PriceVer priceVer = getLatestTestVer();
        bundle.putString("buy_test_ver", priceVer.getTestName());
        bundle.putString("buy_test_ver_val", priceVer.getTestVal());
        bundle.putString("buy_user_id", UserInfoManager.getInstance().getUserId());
        bundle.putDouble("pay_price", scale);
        bundle.putString("buy_func", func);
        bundle.putString("buy_goods_type", goodsType);
        bundle.putString("source", source);

        JSONObject jsonObject = new JSONObject();
        // The JSON keeps the original value types, while the map holds String.valueOf of each
        // value for the two services that take string maps.
        Map map = new HashMap();
        try {
            // If put throws partway through, the remaining keys are skipped, but all four events
            // below are still sent.
            for (String str : bundle.keySet()) {
                jsonObject.put(str, bundle.get(str));
                map.put(str, String.valueOf(bundle.get(str)));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppLog.onEventV3("purchase_ab_test", bundle);
        GartetoAnalysisCore.getInstance().uploadData("purchase_ab_test", jsonObject);
        TCAgent.onEvent(WMCommon.getApp(), "purchase_ab_test", "付费统计", new HashMap(map));
        StatService.onEvent(WMCommon.getApp(), "purchase_ab_test", "付费统计", 1, new HashMap(map));
    }

}
