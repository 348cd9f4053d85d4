/*
 * Static switches that decide experiment groups. Most read a string with AppLog.getAbConfig, using
 * an empty default, and map the known values to ints or booleans; any other value falls to a fixed
 * default. Some methods return constants and one depends only on the build flavor. Two also gate
 * on the package's first install time, so only installs after a fixed cutoff can join the test
 * group. No state is kept, so each call reads the config again.
 */
package com.garteto.wm_common.abtest;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.bytedance.applog.AppLog;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.utils.FlavorUtil;
import com.obmeren.lib_base.log.L;

public class ABTest {
    private static final String TAG = "ABTest";

    /**
     * Values returned by getWordCorrectABConfig.
     */
    public static final int W_CORRECT_A = 1;//A组 有纠错
    public static final int W_CORRECT_B = 2;//B组 无纠错

    /**
     * Values returned by getOCRWayABConfig.
     */
    public final static int OCR_WAY_A = 1;//旧的识别字
    public final static int OCR_WAY_B = 2;//新的识别字

    /**
     * Returns 2 for one specific flavor checked through FlavorUtil, and 1 for every other flavor.
     */
    public static int filterEnhanceTest() {
        if (FlavorUtil.isFlavor("oppo")) {
            return 2;
        } else {
            return 1;
        }
    }

    public static int getWordKindTest20210713() {
        return 0;
    }

    @Deprecated
    public static int getCardScanTest20210422() {
        int flag = 0;//默认为A组
        String normal = "normal";
        String v2 = "v2";
        String abConfig = AppLog.getAbConfig("card_04_25", "");
        L.e("abtest", "getCardScanTest20210422：" + abConfig);
        L.e("abtest", AppLog.getSsid() + "," + AppLog.getUserUniqueID());
        // "v2" gives 1. "normal", the empty default and any unknown value give 0.
        if (normal.equals(abConfig)) {
            flag = 0;//A组 ，不变
        } else if (v2.equals(abConfig)) {
            flag = 1;//B组
        }
        return flag;
    }

    public static int getWordOCRExp2021422() {
        String normal = "normal";
        String tencent_v = "tencent_v";
        String abConfig = AppLog.getAbConfig("word_4_22", "");
        // "normal" and unknown values give 1. The second value gives 2 only if the package's
        // firstInstallTime is later than the cutoff parsed by TimeUtils.string2Millis. An earlier
        // install stays at 1 even inside the test group, and NameNotFoundException also ends at 1.
        if (normal.equals(abConfig)) {
            return 1;
        } else if (tencent_v.equals(abConfig)) {
            long firstInstallTime = 0;
            try {
                PackageInfo packageInfo = BaseApplication.getApplication().getPackageManager()
                        .getPackageInfo(BaseApplication.getApplication().getPackageName(), 0);
                firstInstallTime = packageInfo.firstInstallTime;
                long x723Time = TimeUtils.string2Millis("2021-04-25 20:00:00");
                L.e(TAG, "-" + firstInstallTime + "-" + x723Time);

                if (firstInstallTime > x723Time) {
                    return 2;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    @Deprecated
    public static boolean getWordImageRecType20210817() {

        String abConfig = AppLog.getAbConfig("word_rec_img_type", "");
        Log.e(TAG, "getWordImageRecType20210817 ==> " + abConfig);
        //可以根据不同的实验组选择不同的策略，如果想实验原有策略的，配置成空的情况
        if ("use_model".equals(abConfig)) {
            return true;
        }
        return false;
    }

    @Deprecated
    public static boolean getWordImageRecType20210908() {

        String abConfig = AppLog.getAbConfig("word_isForm", "");
        Log.e(TAG, "getWordImageRecType20210908 word_isForm ==> " + abConfig);
        //可以根据不同的实验组选择不同的策略，如果想实验原有策略的，配置成空的情况
        if ("form_model".equals(abConfig)) {
            return true;
        }
        return false;
    }

    @Deprecated
    public static boolean getHandWritingVersion20210819() {

        String abConfig = AppLog.getAbConfig("hand_writing_version", "");
        Log.e(TAG, "getHandWritingVersion20210819 ==> " + abConfig);
        if ("ali_rec".equals(abConfig)) {
            return true;
        }
        return false;
    }

    @Deprecated
    public static int getWordRecModelVersion() {
        String abConfig = AppLog.getAbConfig("word_rec_model_version", "");
        Log.e(TAG, "getWordRecModelVersion ==> " + abConfig);
        // "09432" maps to 2, "09332" maps to 1, and anything else maps to 0.
        if ("09432".equals(abConfig)) {
            return 2;
        } else if ("09332".equals(abConfig)) {
            return 1;
        }
        return 0;
    }

    @Deprecated
    public static int getWordOCRExp20210624() {
        long firstInstallTime = 0;
        boolean needTest = false;
        int oldVersionCode = 4964;
        try {
            PackageInfo packageInfo = BaseApplication.getApplication().getPackageManager()
                    .getPackageInfo(BaseApplication.getApplication().getPackageName(), 0);
            firstInstallTime = packageInfo.firstInstallTime;
            long x723Time = TimeUtils.string2Millis("2021-07-08 10:00:00");
            L.e(TAG, "-" + firstInstallTime + "-" + x723Time + "," + Preferences.getAppVersionCode());

            // Both conditions must hold: the installed versionCode is above 4964 and the first
            // install is after the cutoff. Any exception while reading package info also gives 0.
            if (packageInfo.versionCode > oldVersionCode && firstInstallTime > x723Time) {
                needTest = true;
            }
        } catch (Exception e) {
            needTest = false;
        }
        if (!needTest) {
            return 0;
        }
        String str = AppLog.getAbConfig("word_rec_type", "");
        // The four accepted values each contain a space after "type_", so an exact match needs
        // that space. They map to 0 through 3 in the order listed, and unmatched values give 0.
        if ("type_ baidu".equals(str)) {
            return 0;
        } else if ("type_ ali".equals(str)) {
            return 1;
        } else if ("type_ xunfei".equals(str)) {
            return 2;
        } else if ("type_ tencent".equals(str)) {
            return 3;
        }
        return 0;
    }

    public static void shouldShowCommentDialog(Context context) {
    }

    public static int getWordCorrectABConfig() {
        String str = AppLog.getAbConfig("correction_test", "");
        L.e("correctionAb:" + str);
        // Only the exact value "correction" selects group A; an empty or unknown value selects
        // group B.
        if ("correction".equals(str)) {
            return W_CORRECT_A;
        }
        return W_CORRECT_B;
    }


    public static int getOCRWayABConfig() {
        String str = AppLog.getAbConfig("word_text", "");
        L.e("ocrAb:" + str);
        if ("new_api".equals(str)) {
            return OCR_WAY_B;
        }
        return OCR_WAY_B;
    }

    public static int getPhotoClWebImageFunABConfig() {
        return 0;
    }

    public static int getHomePageExperiment() {
        return 1;
    }

    public static boolean isNormalFuncEntryPoint() {
        return true;
    }

    public static boolean getSharpenABConfig() {
        String str = AppLog.getAbConfig("filter_test_1", "");
        Log.i(TAG, str);
        // True only for the exact value "new_sharpen"; the raw value is logged first.
        return "new_sharpen".equals(str);
    }

    public static boolean getFourParadigmABTest20211018() {
        return true;
    }

    public static int getPriceExperiment_11_11() {
        return 0;
    }

    public static int getPriceExperiment_02_22() {
        return 0;
    }

    //三档特惠期间的价格
    public static int getVipPrice_ThreeTimePeriod() {
        return 1;
    }

    public static int getPriceExperiment_12_21() {
        String str = AppLog.getAbConfig("price_text_1221", "");
        L.e("abtest", str);
        L.e("abtest", AppLog.getSsid());
        // "normal" gives 0 and "price_test_1" to "price_test_3" give 1 to 3. Unknown values and
        // the empty default give 0.
        if ("normal".equals(str)) {
            return 0;
        } else if ("price_test_1".equals(str)) {
            return 1;
        } else if ("price_test_2".equals(str)) {
            return 2;
        } else if ("price_test_3".equals(str)) {
            return 3;
        }
        return 0;
    }

    public static int getPriceExperiment_01_12() {
        return 0;
    }

    public static int getTwoYearPriceExperiment_01_07() {
        return 0;
    }

    public static int getScoreExperiment() {
        return 0;
    }

    @Deprecated
    public static int getCropperTypeExpr() {
        String str = AppLog.getAbConfig("cropper_type", "");
        // The first listed value gives 1; the second value and anything else give 0.
        if ("t_huawei".equals(str)) {
            return 1;
        } else if ("t_own".equals(str)) {
            return 0;
        }
        return 0;
    }

    public static int getVipPrice_04_28Test() {
        return 0;
    }
}
