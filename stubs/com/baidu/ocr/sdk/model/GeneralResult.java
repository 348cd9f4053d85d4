// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served): general text response.
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class GeneralResult extends OcrResponseResult {
    private int direction;
    private final List<WordSimple> wordList = new ArrayList<>();

    public int getDirection() { return direction; }
    public void setDirection(int direction) { this.direction = direction; }
    public int getWordsResultNumber() { return wordList.size(); }
    public List<WordSimple> getWordList() { return wordList; }
}
