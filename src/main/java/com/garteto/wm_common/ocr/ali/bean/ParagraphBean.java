/*
 * Gson target for one paragraph of the reply: its text and its id.
 */
package com.garteto.wm_common.ocr.ali.bean;

public class ParagraphBean {
    public String word;	// 段落内容
    public int paragraphId; // 段落id
}
