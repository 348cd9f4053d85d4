/*
 * Holds the tracking string constants as nested interfaces, whose fields are implicitly public
 * static final. SatisfactionSurvey supplies the feature types that
 * FilterUtil.Util.getSatisfactionType returns. FunctionName holds the completion-rate event ids
 * that FunctionCompletionUtil resolves from first steps. DefaultParam lists generic parameter key
 * names.
 */
package com.garteto.wm_common.tracker.garteto;

public interface GartetoTrackConst {
    /**
     * Each type value covers one satisfied/unsatisfied pair in FilterUtil.SATISFACTION_SURVEY,
     * listed in the same order as those pairs.
     */
    interface SatisfactionSurvey {
        String event = "event_satisfaction_survey";
        String param_word_recognition = "word_recognition";//文字识别
        String param_scanning_recognition = "scanning_recognition";//文字扫描
        String param_card_recognition = "card_recognition";//卡片识别
        String param_form_recognition = "form_recognition";//表格识别
        String param_pic_2_word = "pic_2_word";//图转word
        String param_satis_pic2pdf = "satis_pic2pdf";//图转pdf
        String param_satis_scan_multiple = "satis_scan_multiple";//批量扫描
        String param_zjz = "zjz";//证件照
        String param_lzpfx = "lzpfx";//炼字喷绘
        String param_handwriting = "handwriting";//手写识别
        String param_satis_ocr_multiple = "satis_ocr_multiple";//批量识别
        String param_photo_translation = "photo_translation";//翻译
        String param_satis_image_search_question = "satis_image_search_question";//快速搜题
        String param_satis_pdf_tool_handle = "satis_pdf_tool_handle";//PDF工具箱
    }

    /**
     * Each id is returned for one first step in FunctionCompletionUtil and also selects that
     * feature's step chain by equals in if-else order, so ids must stay distinct or a later chain
     * becomes unreachable.
     */
    interface FunctionName {
        String event_words_recognition = "event_words_recognition";//文字识别
        String event_doc_scanning = "event_doc_scanning";//文件扫描
        String event_cards_recognition = "event_cards_recognition";//卡片识别
        String event_form_recognition = "event_form_recognition";//表格识别
        String event_word_preview = "event_word_preview";//图转Word
        String event_picture_to_pdf = "event_picture_to_pdf";//图转PDF
        String event_batch_scan = "event_batch_scan";//批量扫描
        String event_id_photo = "event_id_photo";//证件照
        String event_lzpxf = "event_lzpxf";//炼字喷绘
        String event_hand_writing = "event_hand_writing";//手写识别
        String event_batch_identification = "event_batch_identification";//批量识别
        String event_translate = "event_translate";//拍照翻译
        String event_question_entry = "event_question_entry";//快速搜题
        String event_pdf_tool = "event_pdf_tool";//PDF工具箱
    }

    /**
     * Parameter key names: param, then param1 through param10.
     */
    interface DefaultParam {
        String param = "param";
        String param1 = "param1";
        String param2 = "param2";
        String param3 = "param3";
        String param4 = "param4";
        String param5 = "param5";
        String param6 = "param6";
        String param7 = "param7";
        String param8 = "param8";
        String param9 = "param9";
        String param10 = "param10";
    }

}
