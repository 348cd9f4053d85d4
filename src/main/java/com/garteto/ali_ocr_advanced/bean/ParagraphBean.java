/*
 * Holds one paragraph's text, keyed by a paragraphId matching PrismWordsInfoBean's field.
 */
package com.garteto.ali_ocr_advanced.bean;

public class ParagraphBean {
    public int paragraphId;
    public String word;
}
