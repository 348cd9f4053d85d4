/*
 * Drives a per-interface A/B experiment for four OCR interfaces from a JSON config kept in two
 * files in the app's files directory: a downloaded remote copy and a locally kept copy.
 * getRemoteConfigData downloads and parses the remote file, and getLocalConfigData parses the
 * local one. getApiVersionRandomNumber compares the two, using checkVersion and
 * checkWhetherInTest, to decide whether the user is in an experiment. It stores its two random
 * draws per interface in SPUtils so they persist between launches. updateLocalConfigFile
 * overwrites the local copy with new text. Failures are reported to TrackExceptionUtil and turned
 * into neutral results (0, false, -1, null or an empty string) rather than thrown.
 */
package com.garteto.wm_common.api_version.impl;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.api_version.ApiVersionTestUtils;
import com.qiniu.api.oss.OssHelper;
import com.obmeren.lib_base.log.L;
import com.obmeren.lib_base.util.TrackExceptionUtil;
import com.wm.common.CommonConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * 配置文件操作辅助类
 */
class ConfigFileHelper {
    /**
     * Local copy in the files directory; it is written only by updateLocalConfigFile and read by
     * getLocalConfigData.
     */
    private static final String LOCAL_API_VERSION_CONFIG_NAME = "local_api_version_config.json";
    /** 服务器上api_version_config.json文件的地址 */
    private static final String REMOTE_API_VERSION_CONFIG = "https://storage.example/config/api_version_config.json";
    /** 远程version_config的保存名称 */
    private static final String REMOTE_API_VERSION_CONFIG_NAME = "api_version_config.json";


    /** 是否进入实验 */
    public static final String[] API_VERSION_IN_TEST = {
            "api_version_test_random_0_in_test",
            "api_version_test_random_1_in_test",
            "api_version_test_random_2_in_test",
            "api_version_test_random_3_it_test"
    };
    /**
     * 进入了实验的话，这个实验的随机数是多少
     */
    public static final String[] API_VERSION_TEST_RANDOMS = {
            "api_version_test_random_0",
            "api_version_test_random_1",
            "api_version_test_random_2",
            "api_version_test_random_3"
    };

    /**
     * Shared by every draw in getApiVersionRandomNumber and seeded once from the clock when the
     * class loads.
     */
    private static Random RANDOM = new Random(System.currentTimeMillis());

    /**
     * 获取当前接口版本
     * @param currConfigData 接口版本配置
     * @param index ocr接口索引
     * @return 目前的接口版本
     */
    public static long checkVersion(ApiVersionData currConfigData, int index) {
        // A missing config counts as version 0, the same value returned for any parse failure.
        if (currConfigData == null) {
            return 0;
        }

        try {
            // Stays "0" for an index outside 0..3, so such an index yields version 0.
            String ab_name = "0";
            switch (index) {
                case 0://单个文字印刷体整图识别
                    ab_name = currConfigData.data.word_ocr_print.ab_name;
                    break;
                case 1://单个文字手写体整图识别
                    ab_name = currConfigData.data.word_ocr_handwriting.ab_name;
                    break;
                case 2://表格印刷体整图识别
                    ab_name = currConfigData.data.form_ocr_print.ab_name;
                    break;
                case 3://表格手写体整图识别
                    ab_name = currConfigData.data.form_ocr_handwriting.ab_name;
                    break;
            }

            // Underscores are stripped before parsing, so "1_2_3" becomes 123; compare versions
            // only with this number, never with the raw string. A null or non-numeric ab_name
            // throws, is tracked, and gives 0.
            ab_name = ab_name.replace("_", "");
            return Long.parseLong(ab_name);
        } catch (Exception e) {
            TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.api_ab_test, "", e.getMessage());
            return 0;
        }
    }

    /**
     * 检查是否进入实验
     * @param currConfigData 接口版本配置
     * @param index ocr接口索引
     * @param randomNumber 随机数
     * @return 是否进入实验
     */
    private static boolean checkWhetherInTest(ApiVersionData currConfigData, int index, int randomNumber) {
        // A draw outside 0..100 never enters an experiment, whatever ab_flow is.
        if (currConfigData == null || randomNumber < 0 || randomNumber > 100) {
            return false;
        }

        // -1 is kept for an index outside 0..3, so no draw of 0 or more can pass the comparison
        // below.
        int ab_flow = -1;
        try {
            if (index == 0) {
                ab_flow = currConfigData.data.word_ocr_print.ab_flow;
            } else if (index == 1) {
                ab_flow = currConfigData.data.word_ocr_handwriting.ab_flow;
            } else if (index == 2) {
                ab_flow = currConfigData.data.form_ocr_print.ab_flow;
            } else if (index == 3) {
                ab_flow = currConfigData.data.form_ocr_handwriting.ab_flow;
            }
        } catch (Exception e) {
            TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.api_ab_test, "", e.getMessage());
            return false;
        }
        boolean needUpdate = false;
        // ab_flow works as a percentage threshold: with ab_flow 30, draws 0..29 enter (30 of the
        // 100 values from nextInt(100)), and ab_flow 0 lets nobody in.
        if (randomNumber < ab_flow) {
            needUpdate = true;
        }

        return needUpdate;
    }

    /**
     * 判断此包是否有使用接口实验AB测试
     * @param currConfigData 接口版本配置
     * @return 此包是否有使用接口实验AB测试
     */
    public static boolean enableUseApiVersionTest(ApiVersionData currConfigData) {
        try {
            // is_use must be true; then either every flavor takes part or the current flavor must
            // appear in some_flavor. Any exception here gives false silently, without tracking.
            if (currConfigData != null && currConfigData.is_use) {
                if (currConfigData.use_in_all_flavor) {
                    return true;
                } else if (currConfigData.some_flavor != null && currConfigData.some_flavor.size() > 0) {
                    for (String flavor : currConfigData.some_flavor) {
                        // Compares against the flavor reported by CommonConfig; an empty or null
                        // some_flavor list means no flavor matches.
                        if (CommonConfig.getInstance().getFlavor().equals(flavor)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * ocr接口进入实验
     *
     * 如果应用打开后随机进入实验，那直接返回进入实验的随机数
     * 如果应用打开之前进入实验了，那判断本地配置是否为最新配置
     *   如果不是最新配置，那在当前版本接口基础上重新进入实验，并返回进入实验的随机数
     *   如果本地配置是最新配置，则返回之前保存的实验随机数
     * 如果应用打开后未进入实验，同时本地配置不是最新配置，那在当前版本接口基础上进入实验，并返回实验随机数
     * @param currConfigData 本地接口配置
     * @param newConfigData 最新的接口配置
     * @param index ocr接口索引
     * @return 随机实验数。-1表示不进入实验
     */
    public static int getApiVersionRandomNumber(ApiVersionData currConfigData, ApiVersionData newConfigData, int index) {
        // 返回值，整数，随机数。-1表示不进入实验
        int randomNumber = -1;
        // An index outside 0..3 throws ArrayIndexOutOfBounds on the key arrays; it is tracked and
        // the method returns -1.
        try {
            // Both stored values default to -1 when the key has never been written.
            int localInTest = SPUtils.getInstance().getInt(API_VERSION_IN_TEST[index], -1);
            int localTestRandom = SPUtils.getInstance().getInt(API_VERSION_TEST_RANDOMS[index], -1);
            // True only when a local config exists and both stored draws are in 0..99, meaning an
            // earlier launch already drew for this interface; the branch below runs when that is
            // not so.
            boolean notInTest = currConfigData != null && localInTest >= 0 && localInTest < 100 && localTestRandom >= 0 && localTestRandom < 100 ;
            L.e(ApiVersionTestUtils.TAG, "是否进入实验:" + localInTest + ", 进入实验的哪个版本:" + localTestRandom);
            if (!notInTest) { // 应用打开后，随机进入实验
                // Both draws are saved before the entry check, so a user who stays out keeps the
                // same draws on the next launch.
                localInTest = RANDOM.nextInt(100);
                SPUtils.getInstance().put(API_VERSION_IN_TEST[index], localInTest);
                localTestRandom = RANDOM.nextInt(100);
                SPUtils.getInstance().put(API_VERSION_TEST_RANDOMS[index], localTestRandom);
                // The first draw decides entry against the new config's ab_flow; the second draw
                // is the experiment number returned to the caller.
                boolean isUpdate = checkWhetherInTest(newConfigData, index, localInTest);
                if (isUpdate) {
                    L.e(ApiVersionTestUtils.TAG, "第一次启动，进入某个实验：" + localInTest + ", " + localTestRandom);
                    randomNumber = localTestRandom;
                } else {
                    L.e(ApiVersionTestUtils.TAG, "第一次启动，不进入该实验：" +  localInTest + ", " + localTestRandom);
                }
            } else { // 之前就进入实验了,1)这次更新到最新的接口，2)本来就是最新的接口
                // An earlier draw is checked against the local config's ab_flow, then both
                // configs' versions are compared.
                boolean isInTest = checkWhetherInTest(currConfigData, index, localInTest);
                long localConfigNumber = checkVersion(currConfigData, index);
                long newConfigNumber = checkVersion(newConfigData, index);
                if (isInTest) {
                    // A local version that is equal or higher means nothing newer arrived, so the
                    // stored second draw is returned and the user stays in the same bucket. For
                    // example, local "1_2" gives 12 and new "1_1" gives 11, so the stored draw is
                    // kept.
                    boolean isNewestConfig = localConfigNumber >= newConfigNumber;
                    if (isNewestConfig) {
                        L.e(ApiVersionTestUtils.TAG, "第N次启动，之前已进入该实验，同时本地该实验配置是最新配置：" + localInTest + ", " + localTestRandom);
                        randomNumber = localTestRandom;
                    } else {
                        // 重新进入实验
                        localInTest = RANDOM.nextInt(100);
                        // A newer remote version discards the old draws and draws again against
                        // the new config's ab_flow.
                        SPUtils.getInstance().put(API_VERSION_IN_TEST[index], localInTest);
                        localTestRandom = RANDOM.nextInt(100);
                        SPUtils.getInstance().put(API_VERSION_TEST_RANDOMS[index], localTestRandom);
                        boolean isUpdate = checkWhetherInTest(newConfigData, index, localInTest);
                        if (isUpdate) {
                            L.e(ApiVersionTestUtils.TAG, "第N次启动，之前进入该实验，但本地该实验配置不是最新配置：" +  localInTest + ", " + localTestRandom);
                            randomNumber = localTestRandom;
                        } else {
                            L.e(ApiVersionTestUtils.TAG, "第N次启动，之前已进入该实验，同时本地该实验配置是最新配置：" +  localInTest + ", " + localTestRandom);
                        }
                    }
                } else {
                    // Out of the experiment with no newer config means -1 is returned and no new
                    // draw is made.
                    boolean isNewestConfig = localConfigNumber >= newConfigNumber;
                    if (isNewestConfig) {
                        L.e(ApiVersionTestUtils.TAG, "第N次启动，之前未进入该实验，同时本地该实验配置是最新配置：" +  localInTest + ", " + localTestRandom);
                    } else {
                        // 重新进入实验
                        localInTest = RANDOM.nextInt(100);
                        // A newer config gives a user who was outside the experiment a fresh
                        // chance to enter.
                        SPUtils.getInstance().put(API_VERSION_IN_TEST[index], localInTest);
                        localTestRandom = RANDOM.nextInt(100);
                        SPUtils.getInstance().put(API_VERSION_TEST_RANDOMS[index], localTestRandom);
                        boolean isUpdate = checkWhetherInTest(newConfigData, index, localInTest);
                        if (isUpdate) {
                            L.e(ApiVersionTestUtils.TAG, "第N次启动，之前未进入该实验，但本地该实验配置不是最新配置：" +  localInTest + ", " + localTestRandom);
                            randomNumber = localTestRandom;
                        } else {
                            L.e(ApiVersionTestUtils.TAG, "第N次启动，之前已进入该实验，同时本地该实验配置是最新配置：" +  localInTest + ", " + localTestRandom);
                        }
                    }
                }
            }
        } catch (Exception e) {
            TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.api_ab_test, "", e.getMessage());
        }

        // Either -1 or a stored draw in 0..99.
        return randomNumber;
    }

    /**
     * A missing file reads as an empty string, which Gson parses to null, so this returns null.
     */
    public static ApiVersionData getLocalConfigData() {
        try {
            String context = readLocalFileContent(WMCommon.getApp().getFilesDir().getAbsolutePath() + File.separator + LOCAL_API_VERSION_CONFIG_NAME);
            ApiVersionData apiVersionData = new Gson().fromJson(context, ApiVersionData.class);
            if (apiVersionData != null) {
                // Keeps the raw text beside the parsed fields, so the exact file content can be
                // passed on, for example to updateLocalConfigFile.
                apiVersionData.json = context;
            }
            return apiVersionData;
        } catch (Exception e) {
            TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.api_ab_test, "", e.getMessage());
            return null;
        }
    }

    public static ApiVersionData getRemoteConfigData() {
        ApiVersionData apiVersionData = null;
        try {
            // Returns null when called on the main thread, so the download and file read happen
            // only on a worker thread.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                return apiVersionData;
            }

            String fileName = WMCommon.getApp().getFilesDir().getAbsolutePath() + File.separator + REMOTE_API_VERSION_CONFIG_NAME;
            // Downloads into the fixed files-directory path first, then parses whatever content
            // that path then holds.
            OssHelper.downLoadFile(fileName, REMOTE_API_VERSION_CONFIG);
            String context = readLocalFileContent(fileName);
            apiVersionData = new Gson().fromJson(context, ApiVersionData.class);
            if (apiVersionData != null) {
                apiVersionData.json = context;
            }
            return apiVersionData;
        } catch (Exception e) {
            TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.api_ab_test, "", e.getMessage());
            return null;
        }
    }

    /**
     * A missing file gives an empty string. An exception during the existence check is ignored,
     * and the method falls through to the read.
     */
    public static String readLocalFileContent(String path) {
        try {
            if (!new File(path).exists()) {
                return "";
            }
        } catch (Exception e) {
            // ignore
        }

        StringBuilder versionSB = new StringBuilder();
        try (final FileInputStream fis = new FileInputStream(path)) {
            // The file is read in 32 KB chunks, and each chunk is turned into a String with the
            // platform default charset.
            final byte[] bytes = new byte[32768];
            int len;
            while ((len = fis.read(bytes)) != -1) {
                versionSB.append(new String(bytes, 0, len));
            }
        } catch (Exception e) {
            TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.api_ab_test, "", e.getMessage());
        }

        return versionSB.toString();
    }

    public static void updateLocalConfigFile(String content) {
        // FileOutputStream opened without append replaces the previous contents entirely.
        String path = WMCommon.getApp().getFilesDir().getAbsolutePath() + File.separator + LOCAL_API_VERSION_CONFIG_NAME;
        try (final FileOutputStream fos = new FileOutputStream(path)) {
            // Written with the platform default charset; a null content throws, is tracked, and
            // the file is left open and empty only until the try block closes it.
            fos.write(content.getBytes());
            fos.flush();
            L.e(ApiVersionTestUtils.TAG, "更新接口AB测试的本地配置成功。");
        } catch (Exception e) {
            TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.api_ab_test, "", e.getMessage());
        }
    }
}
