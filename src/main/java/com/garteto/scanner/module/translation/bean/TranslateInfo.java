/*
 * Holds one translation result as public mutable fields: the language pair, the strings strSumSrc
 * and strSumDst, and a list of OcrContentInfo entries. Each entry pairs source and destination
 * text with a Rect, a line count and an ExtraInfo carrying a RectF and a font size. An error code
 * and message sit beside them.
 */
package com.garteto.scanner.module.translation.bean;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

public class TranslateInfo {
    public String strFromLang;
    public String strToLang;

    public String strSumDst;
    public String strSumSrc;
    public List<OcrContentInfo> listOcrContentInfo;

    public int intErrorCode;
    public String strErrorMsg;

    public static class OcrContentInfo {
        public String strSrcContent;
        public String strDstContent;
        public Rect rect;

        public int lineCount;

        public ExtraInfo extraInfo;

        public static class ExtraInfo {
            public RectF rectFAdjust;
            public float fontSize;
        }
    }
}
