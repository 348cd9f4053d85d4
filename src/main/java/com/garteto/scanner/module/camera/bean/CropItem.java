/*
 * Holds the editing state of one captured image: its file path, the current and original crop
 * corner points, a rotation angle, a whole-image flag and a processing flag. It is a plain holder
 * with getters and setters and no checks, so callers must keep the fields consistent.
 */
package com.garteto.scanner.module.camera.bean;

import android.graphics.Point;

public class CropItem {

    private String imagePath;
    /**
     * Both point arrays stay null until set. The getters return the same array, so changing its
     * elements changes this item.
     */
    private Point[] cropPoints = null;
    private Point[] originCropPoints = null;
    private int rotateAngle = 0;
    private boolean isWhole = true;
    private boolean isProcessing = false;

    public CropItem(String imagePath) {
        this.imagePath = imagePath;
    }
    public CropItem(String imagePath, boolean isWhole) {
        this.imagePath = imagePath;
        this.isWhole = isWhole;
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Point[] getOriginCropPoints() {
        return originCropPoints;
    }

    public int getRotateAngle() {
        return rotateAngle;
    }

    public boolean isProcessing() {
        return isProcessing;
    }

    public boolean isWhole() {
        return isWhole;
    }

    public void setCropPoints(Point[] cropPoints) {
        this.cropPoints = cropPoints;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setOriginCropPoints(Point[] originCropPoints) {
        this.originCropPoints = originCropPoints;
    }

    public void setProcessing(boolean processing) {
        isProcessing = processing;
    }

    public void setRotateAngle(int rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setWhole(boolean whole) {
        isWhole = whole;
    }
}
