/*
 * Decides which tracking events pass the filtering level and how each one is sent. The static
 * block loads two name arrays into key sets. defaultFilterFilter drops any event that is in
 * neither set. A satisfaction event is turned into a feature type and a like flag by the nested
 * Util and sent through GartetoTrackHelper.Util.trackSatisfactionSurvey. Any other listed event is
 * forwarded with its parameters to GartetoTrackHelper.track. Util relies on exact positions within
 * SATISFACTION_SURVEY, so the array and the index checks must change together.
 */
package com.garteto.wm_common.tracker.garteto;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class FilterUtil {
    /**
     * Fourteen feature pairs in fixed order: each even index is the satisfied name and the next
     * odd index is the unsatisfied one. Util.getSatisfactionType and Util.getIsLike compare
     * against these positions, so inserting or reordering entries shifts every mapping. A new pair
     * belongs at the end, with matching branches added in Util.
     */
    public static final String[] SATISFACTION_SURVEY = {
            "word_recognition_satisfied", "word_recognition_unsatisfied",    //文字识别
            "scanning_recognition_satisfied", "scanning_recognition_unsatisfied",   //文件扫描
            "card_recognition_satisfied", "card_recognition_unsatisfied",   //卡片识别
            "form_recognition_satisfied", "form_recognition_unsatisfied",   //表格识别
            "pic_2_word_satisfied", "pic_2_word_unsatisfied",   //图转Word
            "satis_pic2pdf_yes", "satis_pic2pdf_no",   //图转pdf
            "satis_scan_multiple_yes", "satis_scan_multiple_no",   //批量扫描
            "zjz_satisfied", "zjz_unsatisfied",   //证件照
            "lzpfx_satisfied", "lzpxf_unsatisfied",   //炼字喷绘
            "handwriting_satisfied", "handwriting_unsatisfied", //手写识别
            "satis_ocr_multiple_yes", "satis_ocr_multiple_no",   //批量识别
            "photo_translation_satisfied", "photo_translation_unsatisfied", //翻译
            "satis_image_search_question_yes", "satis_image_search_question_no", //快速搜题
            "satis_pdf_tool_handle_yes", "satis_pdf_tool_handle_no",    //PDF工具箱
    };
    /**
     * Step names of each feature's flow, grouped by feature in step order. Some names, such as
     * crop_activity_show, preview_activity_show, wzsb_single_rec_click and
     * crop_animation_save_click, appear in several groups; here they only mark the name as passing
     * the filter. Step numbering per feature is computed separately in FunctionCompletionUtil.
     */
    public static final String[] FUNCTION_COMPLETION_RATE = {
            "home_words_recognition_click", "crop_activity_show", "wzsb_single_rec_click", "preview_words_recognition_success", //文字识别
            "home_doc_scanning_click", "crop_activity_show", "preview_activity_show", "crop_animation_save_click", //文件扫描
            "home_cards_recognition_click", "camera_card_type_select", "card_scan_preview_activity_show", "card_scan_preview_click_save", //卡片识别
            "home_form_recognition_click", "crop_activity_show", "preview_activity_show", "preview_form_recognize_success", //表格识别
            "home_word_preview", "word_preview_confirm_image", "word_preview_crop_next", "word_preview_convert_success", //图转Word
            "home_picture_to_pdf", "pic_2_pdf_select_image", "pic_2_pdf_convert_success", //图转PDF
            "home_batch_scan", "batch_scan_select_image", "crop_animation_save_click", //批量扫描
            "home_id_photo", "ipk_confirm_size", "ipk_confirm_image", "ipk_confirm_bg", "ipk_save_ipk",  //证件照
            "home_lzpxf", "lzpxf_select_image", "lzpxf_confirm_area", "lzpxf_to_fix", "lzpxf_success",   //炼字喷绘
            "home_hand_writing", "hand_writing_select_image", "wzsb_single_rec_click", "preview_words_recognition_success",    //手写识别
            "home_batch_identification", "crop_activity_show", "wzsb_single_rec_click", "preview_words_recognition_success",   //批量识别
            "home_translate", "translate_select_image", "translate_click_translate", "translate_preview_translate_success",  //翻译
            "search_question_entry", "search_question_select_image", "search_question_search", "search_question_success",  //快速搜题
            "home_pdf_tool", "pdf_root_click", "pdf_select_file","pdf_work_done"    //PDF工具箱
    };
    /**
     * Used as lookup sets: only the keys matter, and every value is an empty string.
     */
    public static final Map<String, Object> SATISFACTION_SURVEY_MAP = new HashMap<>();
    public static final Map<String, Object> FUNCTION_COMPLETION_RATE_MAP = new HashMap<>();

    static {
        // Fills both sets once at class load. Repeated step names collapse to one key, so the
        // completion set holds fewer entries than its array.
        int length = SATISFACTION_SURVEY.length;
        for (int i = 0; i < length; i++) {
            SATISFACTION_SURVEY_MAP.put(SATISFACTION_SURVEY[i], "");
        }
        for (String s : FUNCTION_COMPLETION_RATE) {
            FUNCTION_COMPLETION_RATE_MAP.put(s, "");
        }
    }

    /**
     * 简单过滤
     */
    public static void defaultFilterFilter(String event, String[] params) {
        // Events named in neither set are dropped silently here, whatever parameters come with
        // them.
        if (!SATISFACTION_SURVEY_MAP.containsKey(event)
                && !FUNCTION_COMPLETION_RATE_MAP.containsKey(event)) {
            return;
        }
        // The satisfaction set is checked first. The two arrays share no names, so an event never
        // qualifies for both paths. Satisfaction events ignore params entirely.
        if (SATISFACTION_SURVEY_MAP.containsKey(event)) {//用户满意度
            String type = Util.getSatisfactionType(event);
            boolean isLike = Util.getIsLike(event);
            GartetoTrackHelper.Util.trackSatisfactionSurvey(type, isLike);
        } else {//功能完成率
            // Completion-rate events are sent under their own name, with params turned into a JSON
            // object by the helper.
            GartetoTrackHelper.track(event, GartetoTrackHelper.Util.getJsonObjectParam(params));
        }
    }

    /**
     * 不要随意修改本类中其他内部方法
     */
    public static class Util {
        /**
         * 获取类型
         */
        public static String getSatisfactionType(String str) {
            // Returns the feature type for a satisfaction event name, and null for null, empty or
            // unlisted input. Both names of a pair give the same type: zjz_unsatisfied sits at
            // index 15, matches the 14/15 branch and yields zjz.
            String res = null;
            try {
                if (TextUtils.isEmpty(str)) {
                    return null;
                } else if (str.equals(SATISFACTION_SURVEY[0])
                        || str.equals(SATISFACTION_SURVEY[1])) {
                    res = GartetoTrackConst.SatisfactionSurvey.param_word_recognition;
                } else if (str.equals(SATISFACTION_SURVEY[2])
                        || str.equals(SATISFACTION_SURVEY[3])) {
                    res = GartetoTrackConst.SatisfactionSurvey.param_scanning_recognition;
                } else if (str.equals(SATISFACTION_SURVEY[4])
                        || str.equals(SATISFACTION_SURVEY[5])) {
                    res = GartetoTrackConst.SatisfactionSurvey.param_card_recognition;
                } else if (str.equals(SATISFACTION_SURVEY[6])
                        || str.equals(SATISFACTION_SURVEY[7])) {
                    res = GartetoTrackConst.SatisfactionSurvey.param_form_recognition;
                } else if (str.equals(SATISFACTION_SURVEY[8])
                        || str.equals(SATISFACTION_SURVEY[9])) {
                    res = GartetoTrackConst.SatisfactionSurvey.param_pic_2_word;
                } else if (str.equals(SATISFACTION_SURVEY[10])
                        || str.equals(SATISFACTION_SURVEY[11])) {
                    res = GartetoTrackConst.SatisfactionSurvey.param_satis_pic2pdf;
                } else if (str.equals(SATISFACTION_SURVEY[12])
                        || str.equals(SATISFACTION_SURVEY[13])) {
                    res = GartetoTrackConst.SatisfactionSurvey.param_satis_scan_multiple;
                } else if (str.equals(SATISFACTION_SURVEY[14])
                        || str.equals(SATISFACTION_SURVEY[15])) {
                    res = GartetoTrackConst.SatisfactionSurvey.param_zjz;
                } else if (str.equals(SATISFACTION_SURVEY[16])
                        || str.equals(SATISFACTION_SURVEY[17])) {
                    res = GartetoTrackConst.SatisfactionSurvey.param_lzpfx;
                } else if (str.equals(SATISFACTION_SURVEY[18])
                        || str.equals(SATISFACTION_SURVEY[19])) {
                    res = GartetoTrackConst.SatisfactionSurvey.param_handwriting;
                } else if (str.equals(SATISFACTION_SURVEY[20])
                        || str.equals(SATISFACTION_SURVEY[21])) {
                    res = GartetoTrackConst.SatisfactionSurvey.param_satis_ocr_multiple;
                } else if (str.equals(SATISFACTION_SURVEY[22])
                        || str.equals(SATISFACTION_SURVEY[23])) {
                    res = GartetoTrackConst.SatisfactionSurvey.param_photo_translation;
                } else if (str.equals(SATISFACTION_SURVEY[24])
                        || str.equals(SATISFACTION_SURVEY[25])) {
                    res = GartetoTrackConst.SatisfactionSurvey.param_satis_image_search_question;
                } else if (str.equals(SATISFACTION_SURVEY[26])
                        || str.equals(SATISFACTION_SURVEY[27])) {
                    res = GartetoTrackConst.SatisfactionSurvey.param_satis_pdf_tool_handle;
                }
            } catch (Exception e) {
                // Exceptions are only printed, leaving res null.
                e.printStackTrace();
            }
            return res;
        }

        /**
         * 是否满意
         */
        public static boolean getIsLike(String str) {
            // Starts true, but every branch below overwrites it. The result is true only for the
            // even-index satisfied names, such as satis_pic2pdf_yes at index 10. It is false for
            // any other string, including null, since equals is called on the array entry.
            boolean res = true;
            try {
                if (SATISFACTION_SURVEY[0].equals(str)
                        || SATISFACTION_SURVEY[2].equals(str)
                        || SATISFACTION_SURVEY[4].equals(str)
                        || SATISFACTION_SURVEY[6].equals(str)
                        || SATISFACTION_SURVEY[8].equals(str)
                        || SATISFACTION_SURVEY[10].equals(str)
                        || SATISFACTION_SURVEY[12].equals(str)
                        || SATISFACTION_SURVEY[14].equals(str)
                        || SATISFACTION_SURVEY[16].equals(str)
                        || SATISFACTION_SURVEY[18].equals(str)
                        || SATISFACTION_SURVEY[20].equals(str)
                        || SATISFACTION_SURVEY[22].equals(str)
                        || SATISFACTION_SURVEY[24].equals(str)
                        || SATISFACTION_SURVEY[26].equals(str)) {
                    res = true;
                } else {
                    res = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        }
    }
}
