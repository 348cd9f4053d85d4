package com.garteto.scanner.module.word_recognition.bean;

/**
 * One block of recognized text on the result screen, and whether the user has edited it.
 */
public class RecognizeResultBean {

    private String text;
    private boolean textChanged;

    public RecognizeResultBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isTextChanged() {
        return textChanged;
    }

    public void setTextChanged(boolean textChanged) {
        this.textChanged = textChanged;
    }
}
