/*
 * Decides whether a single draw from RandomHelper admits a user into a test.
 */
package com.garteto.wm_common.ocr_mixture_api.abtest.helper;

import static com.garteto.wm_common.ocr_mixture_api.RecMixtureApi.TAG;

import com.obmeren.lib_base.log.L;

public class FlowHelper {

    /**
     * Returns true when the draw is at or below flow. With flow 30, a draw of 30 enters and a draw
     * of 31 does not.
     */
    public static boolean enterTest(int flow) {
        // 生成随机数
        int randomNum = RandomHelper.generateNumber();

        boolean result;
        if (randomNum <= flow) {
            result = true;
        } else {
            result = false;
        }

        // 输出数据
        L.e(TAG, "enterTest " + "实验流量分配" + " ==> ");
        L.e(TAG, "enterTest " + "实验流量" + " ==> " + flow);
        L.e(TAG, "enterTest " + "随机数" + " ==> " + randomNum);
        L.e(TAG, "enterTest " + "result" + " ==> " + result);
        return result;
    }
}
