/*
 * Gathers string keys and int codes shared across the PDF toolbox: event names, request codes,
 * intent extra keys and the int values that pick a toolbox action. Fields of an interface are
 * implicitly public static final, so callers read them as constants without creating any object.
 */
package com.garteto.scanner.module.pdf_toolbox.consts;

public interface PdfToolBoxConst {
    String TAG = "PdfToolBox";

    interface Event{
        String PDF_ROOT_CLICK ="pdf_root_click";
        String THIRD_APP_INVOKE_PDF_PREVIEW ="ta_preview";
        String PDF_SELECT_FILE ="pdf_select_file";
        String PDF_WORK_DONE ="pdf_work_done";

        String THIRD_APP_INVOKE_PDF_PREVIEW_FAILURE ="ta_preview_f";

        //pt_ toolbox_ 入口点击->那个功能  如：pt_adjust
        String PDF2IMAGE = "pt_2image";
        String PDF2_LONG_IMAGE = "pt_2long_image";
        String PDF_ADJUST ="pt_adjust";
        String PDF_ENCRYPT ="pt_encrypt";
        String PDF_WATERMARK ="pt_watermark";
        String PDF_SIGNATURE ="pt_signature";
        String PDF_SLIMMING ="pt_slimming";
    }

    interface RequestCode {
        /**
         * The codes run from 1 to 9 with no repeats, so they can be told apart in a switch; a new
         * code needs an unused number.
         */
        int REQUEST_CONVERT_IMAGE_CODE = 1;

        int REQUEST_PDF_TO_LONG_IMAGE_CODE = 2;

        int REQUEST_PDF_ADJUSTMENT_CODE = 3;

        int REQUEST_MERGE_PDF_CODE = 4;

        int REQUEST_SIGNATURE_PDF_CODE = 5;

        int REQUEST_WATERMARK_PDF_CODE = 6;

        int REQUEST_SLIMMING_PDF_CODE = 7;

        int REQUEST_ENCRYPTION_PDF_CODE = 8;

        int REQUEST_FINISH_CODE = 9;
    }

    interface IntentParamKey{

        String KEY_EXTRA_VALUE = "key_extra_value";

        String KEY_VALUES = "key_values";

        String KEY_COUNT = "key_count";

        String KEY_RESULT = "key_result";

        String KEY_SRC_PDF_PATH = "key_src_pdf_path";

        String KEY_DST_PDF_PATH = "key_dst_pdf_path";

        String KEY_PDF_NAME = "key_pdf_name";
    }

    interface IntentExtraValue{

        /**
         * The values run from 0 to 4 with no repeats; any receiver that tells the actions apart
         * relies on them staying distinct.
         */
        int VALUE_PDF_ENCRYPT = 0;
        int VALUE_PDF_EXTRACT = 1;
        int VALUE_PDF_ADJUST = 2;
        int VALUE_PDF_WATERMARK = 3;
        int VALUE_PDF_SIGNATURE = 4;
    }
}
