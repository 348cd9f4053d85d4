package com.garteto.scanner.module.pdf_toolbox.bean;

/**
 * One page image of the long-image stitch list.
 */
public class LongImageItem {

    private String imagePath;

    public LongImageItem(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
