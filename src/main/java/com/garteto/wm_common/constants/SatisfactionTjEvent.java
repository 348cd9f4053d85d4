/*
 * Names event strings for satisfied and unsatisfied answers in per-feature satisfaction surveys,
 * as YES and NO pairs, plus four MODE_ strings. Two naming styles coexist: some pairs end in
 * _satisfied and _unsatisfied, others use satis_ with _yes and _no, so code matching on a suffix
 * must handle both. Feature codes such as lzpxf match ScanType traceParam values.
 */
package com.garteto.wm_common.constants;

public interface SatisfactionTjEvent {
    String SATIS_SCAN_YES = "scanning_recognition_satisfied";
    String SATIS_SCAN_NO = "scanning_recognition_unsatisfied";

    /**
     * Multiple-image pairs exist only for scan and OCR; the single-image events are the pairs
     * without MULTIPLE.
     */
    String SATIS_SCAN_MULTIPLE_YES = "satis_scan_multiple_yes";
    String SATIS_SCAN_MULTIPLE_NO = "satis_scan_multiple_no";

    String SATIS_CARD_YES = "card_recognition_satisfied";
    String SATIS_CARD_NO = "card_recognition_unsatisfied";

    String SATIS_OCR_YES = "word_recognition_satisfied";
    String SATIS_OCR_NO = "word_recognition_unsatisfied";

    String SATIS_OLD_RESTORE_YES = "lzpxf_satisfied";
    String SATIS_OLD_RESTORE_NO = "lzpxf_unsatisfied";

    String SATIS_PHOTO_TRANSLATION_YES = "photo_translation_satisfied";
    String SATIS_PHOTO_TRANSLATION_NO = "photo_translation_unsatisfied";

    String SATIS_PIC2PDF_YES = "satis_pic2pdf_yes";
    String SATIS_PIC2PDF_NO = "satis_pic2pdf_no";

    String SATIS_OCR_HANDWRITING_YES = "handwriting_satisfied";
    String SATIS_OCR_HANDWRITING_NO = "handwriting_unsatisfied";

    String SATIS_OCR_MULTIPLE_YES = "satis_ocr_multiple_yes";
    String SATIS_OCR_MULTIPLE_NO = "satis_ocr_multiple_no";


    String SATIS_EXCEL_YES = "form_recognition_satisfied";
    String SATIS_EXCEL_NO = "form_recognition_unsatisfied";

    String SATIS_IMAGE_SEARCH_QUESTION_YES = "satis_image_search_question_yes";
    String SATIS_IMAGE_SEARCH_QUESTION_NO = "satis_image_search_question_no";

    /**
     * The zjz code also appears in the PaySourceConstants tag zjz_photo.
     */
    String SATIS_ID_PHOTO_YES = "zjz_satisfied";
    String SATIS_ID_PHOTO_NO = "zjz_unsatisfied";

    String SATIS_ID_NET_IMG_YES = "wlz_satisfied";
    String SATIS_ID_NET_IMG_NO = "wlz_unsatisfied";

    String SATIS_DOC_CONVERT_YES = "doc_convert_satisfied";
    String SATIS_DOC_CONVERT_NO = "doc_convert_unsatisfied";


    String SATIS_PDF_TOOL_HANDLE_YES = "satis_pdf_tool_handle_yes";
    String SATIS_PDF_TOOL_HANDLE_NO = "satis_pdf_tool_handle_no";

    /**
     * The word-preview pair uses pic_2_word values, not word_preview.
     */
    String SATIS_WORD_PREVIEW_YES = "pic_2_word_satisfied";
    String SATIS_WORD_PREVIEW_NO = "pic_2_word_unsatisfied";

    /**
     * The MODE_ strings carry no satisfied or unsatisfied marker, unlike every other constant
     * here.
     */
    String MODE_PPT = "ppt";
    String MODE_BOOK = "book";
    String MODE_SINGLE = "single";
    String MODE_MULTIPLE = "multiple";
}
