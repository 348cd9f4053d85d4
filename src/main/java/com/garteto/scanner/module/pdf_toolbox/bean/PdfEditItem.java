/*
 * Holds one page image for the PDF edit list: its file path, whether a watermark is shown, the
 * watermark text and colour, and an image ratio. PdfEditItemDiffUtilItemCallback matches rows by
 * the path and compares the other values to decide when a row has changed.
 */
package com.garteto.scanner.module.pdf_toolbox.bean;

public class PdfEditItem {
    private String imagePath;
    private boolean showWatermark;
    private String watermark;
    /**
     * Has no setter, so the colour can only be set through the constructor.
     */
    private int watermarkColor;
    /**
     * The default of 1 never survives, because the only constructor always overwrites it with the
     * ratio passed in.
     */
    private float imageRadio = 1f;

    public PdfEditItem(String imagePath, boolean showWatermark, String watermark, int watermarkColor, float imageRadio) {
        this.imagePath = imagePath;
        this.showWatermark = showWatermark;

        this.watermark = watermark;
        this.watermarkColor = watermarkColor;
        this.imageRadio = imageRadio;
    }

    public String getImagePath() {
        return imagePath;
    }

    public float getImageRadio() {
        return imageRadio;
    }

    public String getWatermark() {
        return watermark;
    }

    public int getWatermarkColor() {
        return watermarkColor;
    }

    public boolean isShowWatermark() {
        return showWatermark;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageRadio(float imageRadio) {
        this.imageRadio = imageRadio;
    }

    public void setShowWatermark(boolean showWatermark) {
        this.showWatermark = showWatermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    @Override
    public String toString() {
        // The text leaves out imageRadio.
        return "PdfEditItem{" +
                "imagePath='" + imagePath + '\'' +
                ", showWatermark=" + showWatermark +
                ", watermark='" + watermark + '\'' +
                ", watermarkColor=" + watermarkColor +
                '}';
    }
}
