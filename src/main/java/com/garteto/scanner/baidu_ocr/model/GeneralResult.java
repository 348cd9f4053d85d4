package com.garteto.scanner.baidu_ocr.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of words_result in order, plus the raw body for the paragraph data.
 */
public class GeneralResult extends OcrResponseResult {
    private int direction;
    private int wordsResultNumber;
    private List<WordSimple> wordList = new ArrayList<>();

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getWordsResultNumber() {
        return wordsResultNumber;
    }

    public void setWordsResultNumber(int wordsResultNumber) {
        this.wordsResultNumber = wordsResultNumber;
    }

    public List<WordSimple> getWordList() {
        return wordList;
    }

    public void setWordList(List<WordSimple> wordList) {
        this.wordList = wordList;
    }
}
