package com.garteto.scanner.baidu_ocr.model;

/**
 * One recognised line.
 */
public class WordSimple {
    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
