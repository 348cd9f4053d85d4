package com.garteto.wm_common.ocr.four_paradigm.api;

/**
 * The remote switch and the endpoints of the FourParadigm recognition calls, filled by
 * FourParadigmConfigUtil.
 */
public class FourParadigmApi {
    public static boolean boolGetRemoteConfig = false;

    public static String OCR_GENERAL_PRINT = "";
    public static String OCR_GENERAL_HANDWRITING = "";
    public static String OCR_FORM_PRINT = "";
    public static String OCR_FORM_HANDWRITING = "";
}
