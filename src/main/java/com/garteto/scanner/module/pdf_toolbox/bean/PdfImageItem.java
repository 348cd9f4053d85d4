package com.garteto.scanner.module.pdf_toolbox.bean;

/**
 * One page image in the PDF images preview, with its position in the source list and its
 * checked state. checked always starts false.
 */
public class PdfImageItem {

    private String imagePath;
    private int index;
    private boolean darkMode;
    private boolean checked;

    public PdfImageItem(String imagePath, int index, boolean darkMode) {
        this.imagePath = imagePath;
        this.index = index;
        this.darkMode = darkMode;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
