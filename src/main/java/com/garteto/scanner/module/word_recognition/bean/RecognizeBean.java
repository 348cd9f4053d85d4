package com.garteto.scanner.module.word_recognition.bean;

/**
 * One image on the recognition screen: the path of the (cropped) picture.
 */
public class RecognizeBean {

    private String path;

    public RecognizeBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
