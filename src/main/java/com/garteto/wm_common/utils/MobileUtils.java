package com.garteto.wm_common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.garteto.wm_common.WMCommon;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 设备信息：CPU型号、存储与内存容量（GB）、屏幕物理尺寸（英寸）
 */
public class MobileUtils {

    private static final double GB = 1024d * 1024 * 1024;

    private MobileUtils() {
    }

    /**
     * /proc/cpuinfo 中的 Hardware（没有时取型号名），读取失败为空串
     */
    public static String getCpuName() {
        String modelName = "";
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    int index = line.indexOf(':');
                    if (index < 0) {
                        continue;
                    }
                    String key = line.substring(0, index).trim();
                    String value = line.substring(index + 1).trim();
                    if ("Hardware".equals(key)) {
                        return value;
                    }
                    if (modelName.isEmpty() && ("model name".equals(key) || "Processor".equals(key))) {
                        modelName = value;
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return modelName;
    }

    public static Double getRom() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getTotalBytes() / GB;
    }

    public static Double getRam() {
        ActivityManager activityManager = (ActivityManager) WMCommon.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem / GB;
    }

    public static double getPhysicsScreenSize() {
        WindowManager windowManager = (WindowManager) WMCommon.getApp().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        double width = metrics.widthPixels / metrics.xdpi;
        double height = metrics.heightPixels / metrics.ydpi;
        return Math.sqrt(width * width + height * height);
    }
}
