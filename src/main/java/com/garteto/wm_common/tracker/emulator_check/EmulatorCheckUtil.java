package com.garteto.wm_common.tracker.emulator_check;

import android.os.Build;

import com.garteto.wm_common.tracker.TrackHelper;

/**
 * 模型运行出错时上报设备是否为模拟器
 */
public class EmulatorCheckUtil {

    private EmulatorCheckUtil() {
    }

    public static boolean checkEmulator() {
        boolean emulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
        TrackHelper.track("emulator_check", String.valueOf(emulator));
        return emulator;
    }
}
