/*
 * Chooses an OCR provider for each of four slots by A/B test, and stores the choices in
 * ApiVersionConstant's static fields. getConfig runs on the thread pool under the class lock. It
 * loads local and remote config data through ConfigFileHelper and stops, removing the header info,
 * when the remote data does not enable the test. Otherwise it asks for one number per slot, with
 * slot indexes 0 to 3 in word-print, word-handwriting, form-print and form-handwriting order.
 * initApiVersionConstant then maps each number onto a bucket in the remote data, saves the remote
 * JSON locally, and refreshes the header info.
 */
package com.garteto.wm_common.api_version.impl;

import static com.obmeren.lib_base.util.TrackExceptionUtil.Param1Type.api_ab_test;

import com.garteto.wm_common.api_version.ApiVersionTestUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.obmeren.lib_base.log.L;
import com.obmeren.lib_base.util.TrackExceptionUtil;

import java.util.Arrays;

public class ApiVersionConfigUtil {

    public static void getConfig() {
        ThreadPoolManager.post(() -> {
            try {
                // The class lock is shared with ApiDefaultDataUtil, so the default config and the
                // A/B config never write the static slots at the same time.
                synchronized (ApiVersionConfigUtil.class) {
                    ApiVersionData localConfigData = ConfigFileHelper.getLocalConfigData();
                    ApiVersionData remoteConfigData = ConfigFileHelper.getRemoteConfigData();

                    boolean bUse = ConfigFileHelper.enableUseApiVersionTest(remoteConfigData);
                    if (!bUse) {
                        ApiVersionHeaderInfoUtil.removeHeaderInfo();
                        L.e(ApiVersionTestUtils.TAG, "不使用ApiVersionTest");
                        return;
                    }

                    // The index argument picks the slot, and it must match the parameter order of
                    // initApiVersionConstant below.
                    int numWordOcrPrint = ConfigFileHelper.getApiVersionRandomNumber(localConfigData, remoteConfigData, 0);
                    int numWordOcrHandwriting = ConfigFileHelper.getApiVersionRandomNumber(localConfigData, remoteConfigData, 1);
                    int numFormOcrPrint = ConfigFileHelper.getApiVersionRandomNumber(localConfigData, remoteConfigData, 2);
                    int numFormOcrHandwriting = ConfigFileHelper.getApiVersionRandomNumber(localConfigData, remoteConfigData, 3);

                    initApiVersionConstant(remoteConfigData, numWordOcrPrint, numWordOcrHandwriting, numFormOcrPrint, numFormOcrHandwriting);
                }
            } catch (Throwable e) {
                TrackExceptionUtil.track(api_ab_test, "", e.getMessage());
            }
        });
    }

    /**
     * Each number is used only when it lies in 0 to 99. It selects the first bucket whose
     * half-open range [startRandom, endRandom) contains it. For example, with buckets [0,50) and
     * [50,100), 50 selects the second. A number outside 0 to 99, or one that matches no bucket,
     * leaves that slot unchanged.
     */
    private static void initApiVersionConstant(ApiVersionData data, int wordOcrPrint, int wordOcrHandwriting, int formOcrPrint, int formOcrHandwriting) {
        L.e(ApiVersionTestUtils.TAG, "initApiVersionConstant:" + Arrays.toString(new int[]{wordOcrPrint, wordOcrHandwriting, formOcrPrint, formOcrHandwriting}));
        // Without remote data, no slot is set and the header info is removed, the same as when the
        // test is disabled.
        if (null == data) {
            ApiVersionHeaderInfoUtil.removeHeaderInfo();
            return;
        }

        if (wordOcrPrint >= 0 && wordOcrPrint < 100) {
            // Each slot has its own try, so a missing section or list in the remote data skips
            // only that slot. The other slots and the file and header updates below still run.
            try {
                for (ApiVersionData.DataBean.AbVersionBean abVersionBean : data.data.word_ocr_print.ab_version) {
                    if (wordOcrPrint >= abVersionBean.startRandom && wordOcrPrint < abVersionBean.endRandom) {
                        // The slot is overwritten without a null check. An api name that no enum
                        // constant matches makes newInstance return null, which clears the slot.
                        ApiVersionConstant.wordOcrPrint = ApiVersionConstant.WordOcrPrint.newInstance(abVersionBean.api, abVersionBean.url);
                        break;
                    }
                }
            } catch (Exception e) {
                TrackExceptionUtil.track(api_ab_test, "", e.getMessage());
            }
        }

        if (wordOcrHandwriting >= 0 && wordOcrHandwriting < 100) {
            try {
                for (ApiVersionData.DataBean.AbVersionBean abVersionBean : data.data.word_ocr_handwriting.ab_version) {
                    if (wordOcrHandwriting >= abVersionBean.startRandom && wordOcrHandwriting < abVersionBean.endRandom) {
                        ApiVersionConstant.wordOcrHandwriting = ApiVersionConstant.WordOcrHandwriting.newInstance(abVersionBean.api, abVersionBean.url);
                        break;
                    }
                }
            } catch (Exception e) {
                TrackExceptionUtil.track(api_ab_test, "", e.getMessage());
            }
        }

        if (formOcrPrint >= 0 && formOcrPrint < 100) {
            try {
                for (ApiVersionData.DataBean.AbVersionBean abVersionBean : data.data.form_ocr_print.ab_version) {
                    if (formOcrPrint >= abVersionBean.startRandom && formOcrPrint < abVersionBean.endRandom) {
                        ApiVersionConstant.formOcrPrint = ApiVersionConstant.FormOcrPrint.newInstance(abVersionBean.api, abVersionBean.url);
                        break;
                    }
                }
            } catch (Exception e) {
                TrackExceptionUtil.track(api_ab_test, "", e.getMessage());
            }
        }

        if (formOcrHandwriting >= 0 && formOcrHandwriting < 100) {
            try {
                for (ApiVersionData.DataBean.AbVersionBean abVersionBean : data.data.form_ocr_handwriting.ab_version) {
                    if (formOcrHandwriting >= abVersionBean.startRandom && formOcrHandwriting < abVersionBean.endRandom) {
                        ApiVersionConstant.formOcrHandwriting = ApiVersionConstant.FormOcrHandwriting.newInstance(abVersionBean.api, abVersionBean.url);
                        break;
                    }
                }
            } catch (Exception e) {
                TrackExceptionUtil.track(api_ab_test, "", e.getMessage());
            }
        }

        // Runs after all four slots are handled, whether or not any bucket matched, and writes the
        // remote data's raw json through ConfigFileHelper.
        ConfigFileHelper.updateLocalConfigFile(data.json);
        ApiVersionHeaderInfoUtil.updateHeaderInfo(data);
        ApiVersionConstant.printCurApiVersion("version");
    }

}
