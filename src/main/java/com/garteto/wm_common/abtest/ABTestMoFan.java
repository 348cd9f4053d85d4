/*
 * Picks experiment groups from the build flavor, AppLog config values and device traits. Some
 * methods return constants. Others compare the CommonConfig flavor string, or map a
 * price-experiment config value to a small int. phoneModelState scores the CPU, storage, memory,
 * city, screen and OS version to decide between groups 0 and 1. Nothing is cached, so every call
 * recomputes its result.
 */
package com.garteto.wm_common.abtest;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.MobileUtils;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;
import com.wm.netpoweranalysis.utils.Utils;

public class ABTestMoFan {

    public static int phoneModelTest() {
        return 0;
    }

    /**
     * Returns 1 for two specific flavors and 0 otherwise. equals is called on getFlavor()'s
     * result, so that result must not be null.
     */
    public static int getPrintABConfig() {
        if (CommonConfig.getInstance().getFlavor().equals("huawei")
                || CommonConfig.getInstance().getFlavor().equals("xiaomi"))
            return 1;
        else
            return 0;
    }


    public static int oppoPriceTest() {
        return 4;
    }


    public static int vivoPriceTest() {
        String str = AppLog.getAbConfig("aimprice_vivo", "");
        // The empty default is neither null nor a listed value, so it reaches the final 0.
        // "lowerprice1" to "lowerprice3" give 1 to 3, and "floatprice" gives 4.
        if (str == null || str.equals("oldprice"))
            return 0;
        if (str.equals("lowerprice1"))
            return 1;
        if (str.equals("lowerprice2"))
            return 2;
        if (str.equals("lowerprice3"))
            return 3;
        if (str.equals("floatprice"))
            return 4;
        return 0;
    }

    public static int xiaomiPriceTest() {
        // Same mapping as vivoPriceTest but without the "floatprice" case, so that value gives 0
        // here.
        String str = AppLog.getAbConfig("aimprice_xiaomi", "");
        if (str == null || str.equals("oldprice"))
            return 0;
        if (str.equals("lowerprice1"))
            return 1;
        if (str.equals("lowerprice2"))
            return 2;
        if (str.equals("lowerprice3"))
            return 3;
        return 0;
    }

    public static int getGuestPreferentialAB() {
        return 1;
    }

    /**
     * The exact negation of getPrintABConfig's condition: this returns true whenever
     * getPrintABConfig would return 0.
     */
    public static boolean isNoHuaweiOrXiaomi() {
        if (!CommonConfig.getInstance().getFlavor().equals("huawei")
                && !CommonConfig.getInstance().getFlavor().equals("xiaomi"))
            return true;
        return false;
    }

    public static int moFanTest2() {
        // Returns 2 for three listed flavors or for any flavor FlavorUtil.isTFFlavor accepts, and
        // 0 otherwise.
        if (CommonConfig.getInstance().getFlavor().equals("oppo")
                || CommonConfig.getInstance().getFlavor().equals("vivo")
                || CommonConfig.getInstance().getFlavor().equals("xiaomi")
                || FlavorUtil.isTFFlavor()
        )
            return 2;
        else
            return 0;
    }

    public static int phoneModelState() {

        // All values are logged first. The checks then run in order, and the first match returns
        // 1. An exception anywhere in the try block, for example from the geo lookup, skips the
        // remaining checks and returns 0.
        try {
            String flavor = CommonConfig.getInstance().getFlavor();//XIAOMI  OPPO  HUAWEI VIVO   MOGENG
            String cpuName = MobileUtils.getCpuName();
            Double rom = MobileUtils.getRom();
            Double ram = MobileUtils.getRam();
            String cityName = Utils.getGeoInfo().optString("city");
            double sSize = MobileUtils.getPhysicsScreenSize();
            int heightPixels1 = Resources.getSystem().getDisplayMetrics().heightPixels;
            int widthPixels1 = Resources.getSystem().getDisplayMetrics().widthPixels;
            String RELEASE = Build.VERSION.RELEASE;

            L.e("phoneModelTest", "安装渠道：" + flavor);
            L.e("phoneModelTest", "CPU名称：" + cpuName);
            L.e("phoneModelTest", "存储内存：" + rom);
            L.e("phoneModelTest", "运行内存：" + ram);
            L.e("phoneModelTest", "所在城市：" + cityName);
            L.e("phoneModelTest", "屏幕尺寸：" + sSize);
            L.e("phoneModelTest", "分辨率：" + heightPixels1 + "*" + widthPixels1);
            L.e("phoneModelTest", "Android版本号：" + RELEASE);


            // The CPU check is a substring search against the listed model strings. The later city
            // check also uses contains on one joined string, so any non-empty city name that
            // appears inside that string matches.
            if (
                    (!TextUtils.isEmpty(cpuName) && (
                            cpuName.contains("SM7250")
                                    || cpuName.contains("SM8150")
                                    || cpuName.contains("SM8250")
                                    || cpuName.contains("SM7350")
                                    || cpuName.contains("SM8350")
                                    || cpuName.contains("MT6889")
                                    || cpuName.contains("MT6873")
                                    || cpuName.contains("MT6875")
                                    || cpuName.contains("Exynos980")
                    )
                    )
                    ) {
                L.e("phoneModelTest", "CPU匹配");
                return 1;
            } else if (rom > 128) {
                L.e("phoneModelTest", "存储匹配");
                return 1;
            } else if (ram > 8) {
                L.e("phoneModelTest", "内存匹配");
                return 1;
            } else if (!TextUtils.isEmpty(cityName)
                    && "深圳市、广州市、苏州市、南京市、济南市、杭州市、成都市、郑州市、西安市".contains(cityName)
                    ) {
                L.e("phoneModelTest", "城市匹配");
                return 1;
            } else if (sSize > 6.5) {
                L.e("phoneModelTest", "尺寸匹配");
                return 1;
            } else if (heightPixels1 * widthPixels1 > 2527200) {
                L.e("phoneModelTest", "分辨率匹配");
                return 1;
            } else if ((Double.valueOf(RELEASE) > 10)) {
                L.e("phoneModelTest", "Android版本匹配");
                return 1;
            }
        } catch (Exception e) {
        }
        L.e("phoneModelTest", "无匹配");
        return 0;
    }
}
