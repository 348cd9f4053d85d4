package com.garteto.scanner.module.pdf_toolbox.bean;

import java.util.ArrayList;

/**
 * Progress of turning a PDF into page images. The list is set only on the completed status.
 */
public class PdfConvertImagesStatus {

    private boolean completed;
    private float progress;
    private ArrayList<String> list;

    public PdfConvertImagesStatus(boolean completed, float progress, ArrayList<String> list) {
        this.completed = completed;
        this.progress = progress;
        this.list = list;
    }

    public boolean isCompleted() {
        return completed;
    }

    public float getProgress() {
        return progress;
    }

    public ArrayList<String> getList() {
        return list;
    }
}
