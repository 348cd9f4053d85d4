/*
 * Carries one crop result: the item being cropped, its detected corner points and the position
 * passed in by the caller, so a detection listener can update the right entry; every field can be
 * replaced through its setter.
 */
package com.garteto.scanner.module.camera.viewmodel;

import android.graphics.Point;

import com.garteto.scanner.module.camera.bean.CropItem;

import java.util.Arrays;

/**
 * 描述: 裁切用
 */
public class CropData {
    private CropItem cropItem;
    private Point[] cropPoints;
    /**
     * Taken as given from the caller of the detection helper; nothing here checks its range.
     */
    private int notifyPosition;

    public CropData(CropItem cropItem, Point[] cropPoints, int notifyPosition) {
        this.cropItem = cropItem;
        // Stores the caller's array itself, so later changes to that array show through
        // getCropPoints.
        this.cropPoints = cropPoints;
        this.notifyPosition = notifyPosition;
    }

    public CropItem getCropItem() {
        return cropItem;
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public int getNotifyPosition() {
        return notifyPosition;
    }

    public void setCropItem(CropItem cropItem) {
        this.cropItem = cropItem;
    }

    public void setCropPoints(Point[] cropPoints) {
        this.cropPoints = cropPoints;
    }

    public void setNotifyPosition(int notifyPosition) {
        this.notifyPosition = notifyPosition;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each point rather than the array's identity, and prints null for
        // a null array.
        return "CropData{" +
                "cropItem=" + cropItem +
                ", cropPoints=" + Arrays.toString(cropPoints) +
                ", notifyPosition=" + notifyPosition +
                '}';
    }
}
