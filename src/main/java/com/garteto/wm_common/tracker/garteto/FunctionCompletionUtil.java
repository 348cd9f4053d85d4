/*
 * Turns step events of a feature flow into a completion-rate event id plus step parameters. A
 * first-step event from FUNCTION_FIRST records itself in the static strFirstStepName and starts a
 * new requestId. Every later call resolves the event id from that remembered first step and
 * numbers the incoming step within that feature's chain. It then writes step_name, step_order and
 * requestId into the caller's map. Because the state is static and shared, a step is accepted only
 * after its feature's first step, and it counts toward whichever feature started last.
 */
package com.garteto.wm_common.tracker.garteto;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.obmeren.lib_base.log.L;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FunctionCompletionUtil {
    private static final String TAG = FunctionCompletionUtil.class.getSimpleName();
    /**
     * Flow id shared by every step of the current flow. It is empty until a first-step event
     * arrives and is replaced on each new first step.
     */
    private static String requestId = "";//请求id
    /**
     * First-step name of the flow in progress, assigned only FUNCTION_FIRST entries. It starts
     * empty, which matches no feature, so steps before any first step are rejected.
     */
    private static String strFirstStepName = "";//本次功能页面id
    /**
     * Event names that begin a flow, one per feature. They match the first name of each group in
     * FilterUtil.FUNCTION_COMPLETION_RATE and each case of getFunctionCompletionEventName.
     */
    private static final String[] FUNCTION_FIRST = {
            "home_words_recognition_click",
            "home_doc_scanning_click",
            "home_cards_recognition_click",
            "home_form_recognition_click",
            "home_word_preview",
            "home_picture_to_pdf",
            "home_batch_scan",
            "home_id_photo",
            "home_lzpxf",
            "home_hand_writing",
            "home_batch_identification",
            "home_translate",
            "search_question_entry",
            "home_pdf_tool",
    };
    /**
     * Key set built from FUNCTION_FIRST for constant-time first-step checks; the values are empty
     * strings.
     */
    private static final Map<String, String> FUNCTION_FIRST_MAP = new HashMap<>();

    static {
        for (String s : FUNCTION_FIRST) {
            FUNCTION_FIRST_MAP.put(s, "");
        }
    }


    /**
     * 获取第一步的id
     */
    private static String getFunctionCompletionEventName(String getStrFirstStepName) {
        // Maps a first-step name to its feature event id, or null when it is not a first step.
        // Switching on a String throws NullPointerException for null. The only caller passes the
        // static field, which starts as an empty string and is only ever assigned keys found in
        // FUNCTION_FIRST_MAP.
        String res = null;
        switch (getStrFirstStepName) {
            default:
                break;
            case "home_words_recognition_click":
                res = GartetoTrackConst.FunctionName.event_words_recognition;
                break;
            case "home_doc_scanning_click":
                res = GartetoTrackConst.FunctionName.event_doc_scanning;
                break;
            case "home_cards_recognition_click":
                res = GartetoTrackConst.FunctionName.event_cards_recognition;
                break;
            case "home_form_recognition_click":
                res = GartetoTrackConst.FunctionName.event_form_recognition;
                break;
            case "home_word_preview":
                res = GartetoTrackConst.FunctionName.event_word_preview;
                break;
            case "home_picture_to_pdf":
                res = GartetoTrackConst.FunctionName.event_picture_to_pdf;
                break;
            case "home_batch_scan":
                res = GartetoTrackConst.FunctionName.event_batch_scan;
                break;
            case "home_id_photo":
                res = GartetoTrackConst.FunctionName.event_id_photo;
                break;
            case "home_lzpxf":
                res = GartetoTrackConst.FunctionName.event_lzpxf;
                break;
            case "home_hand_writing":
                res = GartetoTrackConst.FunctionName.event_hand_writing;
                break;
            case "home_batch_identification":
                res = GartetoTrackConst.FunctionName.event_batch_identification;
                break;
            case "home_translate":
                res = GartetoTrackConst.FunctionName.event_translate;
                break;
            case "search_question_entry":
                res = GartetoTrackConst.FunctionName.event_question_entry;
                break;
            case "home_pdf_tool":
                res = GartetoTrackConst.FunctionName.event_pdf_tool;
                break;
        }
        return res;
    }

    /**
     * 获取当前页面，属于功能流程的第几步骤
     *
     * @param strEventName 本次的功能名
     * @param strStepName  本次的页面的id
     * @return 第几步骤
     */
    private static String getFunctionCompletionEventStep(String strEventName, String strStepName) {
        // A null event id from an unstarted flow, or an empty step name, gives the empty string,
        // which the caller treats as not part of the flow.
        if (TextUtils.isEmpty(strEventName) || TextUtils.isEmpty(strStepName)) {
            return "";
        }
        String res = "";
        // Each feature has its own chain, so a shared step name is numbered by the active feature.
        // crop_activity_show is 2 under words recognition, doc scanning, form recognition and
        // batch identification. Under batch scan it has no case, and the result stays empty.
        // Orders are returned as strings starting at 1.
        if (GartetoTrackConst.FunctionName.event_words_recognition.equals(strEventName)) {//文字识别
            switch (strStepName) {
                default:
                    break;
                case "home_words_recognition_click":
                    res = "1";
                    break;
                case "crop_activity_show":
                    res = "2";
                    break;
                case "wzsb_single_rec_click":
                    res = "3";
                    break;
                case "preview_words_recognition_success":
                    res = "4";
                    break;
            }
        } else if (GartetoTrackConst.FunctionName.event_doc_scanning.equals(strEventName)) {//文件扫描
            switch (strStepName) {
                default:
                    break;
                case "home_doc_scanning_click":
                    res = "1";
                    break;
                case "crop_activity_show":
                    res = "2";
                    break;
                case "preview_activity_show":
                    res = "3";
                    break;
                case "crop_animation_save_click":
                    res = "4";
                    break;
            }
        } else if (GartetoTrackConst.FunctionName.event_cards_recognition.equals(strEventName)) {//卡片识别
            switch (strStepName) {
                default:
                    break;
                case "home_cards_recognition_click":
                    res = "1";
                    break;
                case "camera_card_type_select":
                    res = "2";
                    break;
                case "card_scan_preview_activity_show":
                    res = "3";
                    break;
                case "card_scan_preview_click_save":
                    res = "4";
                    break;
            }
        } else if (GartetoTrackConst.FunctionName.event_form_recognition.equals(strEventName)) {//表格识别
            switch (strStepName) {
                default:
                    break;
                case "home_form_recognition_click":
                    res = "1";
                    break;
                case "crop_activity_show":
                    res = "2";
                    break;
                case "preview_activity_show":
                    res = "3";
                    break;
                case "preview_form_recognize_success":
                    res = "4";
                    break;
            }
        } else if (GartetoTrackConst.FunctionName.event_word_preview.equals(strEventName)) {//图转Word
            switch (strStepName) {
                default:
                    break;
                case "home_word_preview":
                    res = "1";
                    break;
                case "word_preview_confirm_image":
                    res = "2";
                    break;
                case "word_preview_crop_next":
                    res = "3";
                    break;
                case "word_preview_convert_success":
                    res = "4";
                    break;
            }
        } else if (GartetoTrackConst.FunctionName.event_picture_to_pdf.equals(strEventName)) {//图转PDF
            // Picture to PDF and batch scan have three steps, id photo and lzpxf have five, and
            // the rest have four.
            switch (strStepName) {
                default:
                    break;
                case "home_picture_to_pdf":
                    res = "1";
                    break;
                case "pic_2_pdf_select_image":
                    res = "2";
                    break;
                case "pic_2_pdf_convert_success":
                    res = "3";
                    break;
            }
        } else if (GartetoTrackConst.FunctionName.event_batch_scan.equals(strEventName)) {//批量扫描
            switch (strStepName) {
                default:
                    break;
                case "home_batch_scan":
                    res = "1";
                    break;
                case "batch_scan_select_image":
                    res = "2";
                    break;
                case "crop_animation_save_click":
                    res = "3";
                    break;
            }
        } else if (GartetoTrackConst.FunctionName.event_id_photo.equals(strEventName)) {//证件照
            switch (strStepName) {
                default:
                    break;
                case "home_id_photo":
                    res = "1";
                    break;
                case "ipk_confirm_size":
                    res = "2";
                    break;
                case "ipk_confirm_image":
                    res = "3";
                    break;
                case "ipk_confirm_bg":
                    res = "4";
                    break;
                case "ipk_save_ipk":
                    res = "5";
                    break;
            }
        } else if (GartetoTrackConst.FunctionName.event_lzpxf.equals(strEventName)) {//炼字喷绘
            switch (strStepName) {
                default:
                    break;
                case "home_lzpxf":
                    res = "1";
                    break;
                case "lzpxf_select_image":
                    res = "2";
                    break;
                case "lzpxf_confirm_area":
                    res = "3";
                    break;
                case "lzpxf_to_fix":
                    res = "4";
                    break;
                case "lzpxf_success":
                    res = "5";
                    break;
            }
        } else if (GartetoTrackConst.FunctionName.event_hand_writing.equals(strEventName)) {//手写识别
            switch (strStepName) {
                default:
                    break;
                case "home_hand_writing":
                    res = "1";
                    break;
                case "hand_writing_select_image":
                    res = "2";
                    break;
                case "wzsb_single_rec_click":
                    res = "3";
                    break;
                case "preview_words_recognition_success":
                    res = "4";
                    break;
            }
        } else if (GartetoTrackConst.FunctionName.event_batch_identification.equals(strEventName)) {//批量识别
            switch (strStepName) {
                default:
                    break;
                case "home_batch_identification":
                    res = "1";
                    break;
                case "crop_activity_show":
                    res = "2";
                    break;
                case "wzsb_single_rec_click":
                    res = "3";
                    break;
                case "preview_words_recognition_success":
                    res = "4";
                    break;
            }
        } else if (GartetoTrackConst.FunctionName.event_translate.equals(strEventName)) {//翻译
            switch (strStepName) {
                default:
                    break;
                case "home_translate":
                    res = "1";
                    break;
                case "translate_select_image":
                    res = "2";
                    break;
                case "translate_click_translate":
                    res = "3";
                    break;
                case "translate_preview_translate_success":
                    res = "4";
                    break;
            }
        } else if (GartetoTrackConst.FunctionName.event_question_entry.equals(strEventName)) {//快速搜题
            switch (strStepName) {
                default:
                    break;
                case "search_question_entry":
                    res = "1";
                    break;
                case "search_question_select_image":
                    res = "2";
                    break;
                case "search_question_search":
                    res = "3";
                    break;
                case "search_question_success":
                    res = "4";
                    break;
            }
        } else if (GartetoTrackConst.FunctionName.event_pdf_tool.equals(strEventName)) {//PDF工具箱
            switch (strStepName) {
                default:
                    break;
                case "home_pdf_tool":
                    res = "1";
                    break;
                case "pdf_root_click":
                    res = "2";
                    break;
                case "pdf_select_file":
                    res = "3";
                    break;
                case "pdf_work_done":
                    res = "4";
                    break;
            }
        }
        // Empty when the step does not belong to the active feature's chain or the event id
        // matches no chain.
        return res;

    }

    /**
     * 获取功能完成率要的事件事件id
     *
     * @param strFirstStepName 当前的活动id，为了区分是否是第一步
     * @param map              用来添加一些参数
     */
    public static String getFunctionCompletionRateIdAndParams(String strFirstStepName, Map<String, String> map) {
        // Returns the feature event id to track under, or null when the step is rejected; on
        // success it fills map. Example: home_translate stores itself, gets a new requestId and
        // yields event_translate with step_order 1. A following translate_click_translate yields
        // event_translate with step_order 3 and the same requestId.
        String res = null;
        try {
            // Only a first step switches the active feature and starts a new requestId; any other
            // name is judged against the feature that started last.
            if (FUNCTION_FIRST_MAP.containsKey(strFirstStepName)) {//第一步
                FunctionCompletionUtil.strFirstStepName = strFirstStepName;
                // Joins the AppLog ssid and the current time in milliseconds with an underscore,
                // so the id changes on each first step.
                requestId = AppLog.getSsid() + "_" + System.currentTimeMillis();
            }
            // Resolved from the stored first step, not from the argument; when the argument is a
            // first step it has just been stored, so both agree.
            res = getFunctionCompletionEventName(FunctionCompletionUtil.strFirstStepName);
            String eventStep = getFunctionCompletionEventStep(res, strFirstStepName);
            // Rejected steps log and return null before the map is touched. Example: after
            // home_batch_scan, preview_activity_show has no case under batch scan, so the step is
            // empty and null is returned.
            if (TextUtils.isEmpty(eventStep)) {
                L.e(TAG, "不属于" + res + "的埋点：" + strFirstStepName + "");
                return null;
            }
            // Written into the caller's map, replacing any existing entries under these keys.
            map.put("step_name", strFirstStepName);
            map.put("step_order", eventStep);
            map.put("requestId", requestId);
        } catch (Exception e) {
            // A failure here, such as a null map at the first put, is only printed, and the method
            // still returns res.
            e.printStackTrace();
        }
        // Logged at error level on every path that reaches here, including after a caught
        // exception.
        L.e(TAG, "getFunctionCompletionRateIdAndParams:"
                + res + "," + Collections.singletonList(map));
        return res;
    }
}
