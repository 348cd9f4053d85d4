/*
 * Holds one sticker's decoded bitmap, its top-left page offset, its uniform scale and its starting
 * edit flag; StickerContainer fills it and StickerView reads it once in setImageData.
 */
package com.garteto.scanner.module.file_scan.ui.stitch.sticker;

import android.graphics.Bitmap;

/**
 * Desc: 贴图数据
 */

public class StickerData {

    private Bitmap transformBitmap; // 贴图
    private float distanceX; // 距离左边的距离
    private float distanceY; // 距离顶部的距离

    /**
     * Applied before the offset, so distanceX and distanceY position the already scaled bitmap.
     */
    private float scale; // 缩放比例

    /**
     * Read only when a StickerView receives this data; the view never writes its later edits back
     * here.
     */
    private boolean isEdit;

    public StickerData() {
    }

    public StickerData(Bitmap transformBitmap, float distanceX, float distanceY, float scale, boolean isEdit) {
        this.transformBitmap = transformBitmap;
        this.distanceX = distanceX;
        this.distanceY = distanceY;
        this.scale = scale;
        this.isEdit = isEdit;
    }

    public float getDistanceX() {
        return distanceX;
    }

    public float getDistanceY() {
        return distanceY;
    }

    public float getScale() {
        return scale;
    }

    public Bitmap getTransformBitmap() {
        return transformBitmap;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Takes an int, so only whole-pixel offsets can be set even though the field is a float.
     */
    public void setDistanceX(int distanceX) {
        this.distanceX = distanceX;
    }

    public void setDistanceY(int distanceY) {
        this.distanceY = distanceY;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setTransformBitmap(Bitmap transformBitmap) {
        this.transformBitmap = transformBitmap;
    }

}
