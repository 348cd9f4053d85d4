/*
 * Reports errors by writing them to the L log and sending them to AppLog as a "track_exception"
 * event. The event's Bundle carries the enum constant name as param1, an error code as param2 and
 * a message as param3. When the caller gives no error code, one is built from the call stack as
 * class#method#line. Failures while reporting are caught, so callers never get an exception from
 * track.
 */
package com.obmeren.lib_base.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.obmeren.lib_base.log.L;

public class TrackExceptionUtil {
    /**
     * Serves as both the log tag and the AppLog event name.
     */
    private static final String TRACK_EXCEPTION = "track_exception";

    /**
     * The constant names, not their comments, are what track sends as param1.
     */
    public enum Param1Type {
        default_type,    //默认类型
        unknown_exception,    //未知异常
        is_emulator,     // 模拟器
        network_error, // 网络异常
        ali_duguang_advanced,  // 阿里读光api异常（高级参数
        ali_duguang_shouxie,  // 阿里读光api异常（手写体
        ali_duguang_education_ocr,// 阿里读光api异常（印刷体
        ocr_word_1_novice_guide,// 第1题拍照新手引导
        ocr_word_1_take_photo,// 第1题拍照
        ocr_word_1_improt_album,// 第1题导入相册
        ocr_word_2_crop, // 第2题裁剪
        four_paradigm_general,// 第四范式通用
        four_paradigm_form,// 第四范式表格
        bitmap_base64_size, // 留证 大小超限额
        api_ab_test, //ab test
    }

    public static String getDefaultErrorCode() {
        String code = "";
        try {
            // Builds a code such as "com.x.Foo#load#42" from the chosen frame. If the stack is
            // shorter than the index, the exception is swallowed, and the empty string is still
            // logged and returned.
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];
            code = traceElement.getClassName() + "#" +
                    traceElement.getMethodName() + "#" +
                    traceElement.getLineNumber();
        } catch (Exception e) {
        } finally {
            L.e(TRACK_EXCEPTION, "getDefaultErrorCode:" + code);
        }

        return code;
    }

    private static String getDefaultErrorCodeWhenEmpty() {
        String code = "";
        try {
            // Reads one frame deeper than getDefaultErrorCode because this method is only called
            // from within track, so the code points one call further up.
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[4];
            code = traceElement.getClassName() + "#" +
                    traceElement.getMethodName() + "#" +
                    traceElement.getLineNumber();
        } catch (Exception e) {
        } finally {
         L.e(TRACK_EXCEPTION, "getDefaultErrorCode:" + code);
        }

        return code;
    }

    /**
     * 上传异常日志
     *
     * @param type      异常类型
     * @param errorCode 错误码
     * @param errorMsg  异常信息
     */
    public static void track(Param1Type type, String errorCode, String errorMsg) {
        try {
            L.e(TRACK_EXCEPTION, type + ", " + errorCode + ", " + errorMsg);
            // A null type is still logged above but is never sent.
            if (type == null) return;
            // Events with neither a code nor a message are dropped. If only one is present, the
            // other is filled in below.
            if (!TextUtils.isEmpty(errorCode) || !TextUtils.isEmpty(errorMsg)) {
                Bundle bundle = new Bundle();
                bundle.putString("param1", type.name());
                bundle.putString("param2", TextUtils.isEmpty(errorCode) ? TrackExceptionUtil.getDefaultErrorCodeWhenEmpty() : errorCode);
                bundle.putString("param3", TextUtils.isEmpty(errorMsg) ? "" : errorMsg);
                AppLog.onEventV3(TRACK_EXCEPTION, bundle);
            }
        } catch (Exception e) {
        }
    }
}
