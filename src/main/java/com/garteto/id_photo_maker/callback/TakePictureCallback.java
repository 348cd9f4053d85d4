package com.garteto.id_photo_maker.callback;

import android.hardware.Camera;

/**
 * Camera.PictureCallback with an empty body, so a caller overrides it and calls super.
 */
public class TakePictureCallback implements Camera.PictureCallback {
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
    }
}
