/*
 * Plain holder for a recognized word's text, its bounding box and character size.
 */
package com.garteto.scanner.module.word_recognition.bean;

public class WordLocationBean {

    public String words;
    public int width;
    public int top;
    public int left;
    public int height;
    public float characterSize;

}
