// Stand-in for the Baidu picture-translation SDK's text block (see com.baidu.translate.ocr.OcrClient):
// source and translated text, its box in the picture and its number of lines.
package com.baidu.translate.ocr.entity;

import android.graphics.Rect;

public class OcrContent {
    private final String src;
    private final String dst;
    private final Rect rect;
    private final int lineCount;

    public OcrContent(String src, String dst, Rect rect, int lineCount) {
        this.src = src;
        this.dst = dst;
        this.rect = rect;
        this.lineCount = lineCount;
    }

    public String getSrc() {
        return src;
    }

    public String getDst() {
        return dst;
    }

    public Rect getRect() {
        return rect;
    }

    public int getLineCount() {
        return lineCount;
    }
}
