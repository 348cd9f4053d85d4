/*
 * Defines one string code per app function, zero-padded to four digits and numbered "0001" through
 * "0017" in declaration order, with no code repeated. Codes match only by exact text, so "0001"
 * equals FUNC_PDF2OTHERS but "1" does not.
 */
package com.garteto.wm_common.constants;

/**
 * 功能使用算费和发放
 */
public class FunctionPayConstants {

    /**
     * The leading zeros are part of each code, so parsing "0001" as a number gives 1 and drops the
     * padding.
     */
    public static final String FUNC_PDF2OTHERS = "0001";

    public static final String FUNC_PDF2WORD = "0002";

    public static final String FUNC_PDF2PPT = "0003";


    public static final String FUNC_PDF2PIC = "0004";

    public static final String FUNC_PDF2EXCEL = "0005";

    public static final String FUNC_CARD_SAVE = "0006";

    public static final String FUNC_FORM_REC = "0007";

    public static final String FUNC_PHOTO_SEARCH_QUESTION = "0008";

    public static final String FUNC_HANDWRITING_REC = "0009";

    public static final String FUNC_PHOTO_TRANSLATE = "0010";

    public static final String FUNC_WORD_REC = "0011";

    public static final String FUNC_OLD_RESTORE = "0012";

    public static final String FUNC_WEB_IMAGE_RESTORE = "0013";

    public static final String FUNC_TING_SCAN_RESTORE = "0014";

    public static final String FUNC_FILE_SCAN = "0015";

    public static final String FUNC_ORIGINAL_STYLE_WORD_EXPORT = "0016";

    public static final String FUNC_EXAM_PAPER_EXPORT = "0017";

}
