/*
 * Event carrying one bitmap per background colour, together with the selected colour and whether
 * an original image exists.
 */
package com.garteto.id_photo_maker.bean;

import android.graphics.Bitmap;

import java.util.Map;

public class SaveMoreColorEvent {
    public Map<EditBgColorType, Bitmap> mMoreColorUris;

    public EditBgColorType currentColorType;

    public boolean hasOriginImage;

    public SaveMoreColorEvent(Map<EditBgColorType, Bitmap> moreColorUris, EditBgColorType currentColorType, boolean hasOriginImage) {
        mMoreColorUris = moreColorUris;
        this.currentColorType = currentColorType;
        this.hasOriginImage = hasOriginImage;
    }

    /**
     * Returns the bitmap stored under currentColorType, or null when the map has no entry for it.
     */
    public Bitmap getCurrentBitmap() {
        return mMoreColorUris.get(currentColorType);
    }
}
