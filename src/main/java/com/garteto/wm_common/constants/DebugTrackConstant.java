/*
 * String event keys for debug tracking, written as short snake_case values that need not match the
 * constant names, e.g. "debug_unsatis".
 */
package com.garteto.wm_common.constants;

public interface DebugTrackConstant {

    //多张ocr识别结果不满意
    String DEBUG_OCR_UNSATISFACTION = "debug_unsatis";

    /**
     * This app-instance debug key has no category comment and stands apart from the my-history
     * step and error keys below.
     */
    String DEBUG_APPINSTANCE = "debug_app_instance";

    //我的历史
    //用户信息不存在2-AES加密异常
    String DEBUG_MY_DOC_EXCEPTION2 = "debug_my_his_error2";

    //用户信息不存在3-正常
    String DEBUG_MY_DOC_EXCEPTION3 = "debug_my_his_error3";

    String DEBUG_MY_DOC_STEP1 = "debug_my_his_step1";

    String DEBUG_MY_DOC_STEP2 = "debug_my_his_step2";

    String DEBUG_MY_DOC_STEP3 = "debug_my_his_step3";

    String DEBUG_MY_DOC_STEP4 = "debug_my_his_step4";

    String DEBUG_MY_DOC_EXCEPTION1 = "debug_my_his_error2";

    String DEBUG_WPS_AKSK_LOAD_FAIL = "debug_wps_load_fail";
}
