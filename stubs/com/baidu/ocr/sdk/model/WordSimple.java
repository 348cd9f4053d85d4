// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served): one recognised line.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private String words;

    public String getWords() { return words; }
    public void setWords(String words) { this.words = words; }

    @Override
    public String toString() { return words; }
}
