package com.garteto.id_photo_maker.callback;

import android.view.SurfaceHolder;

/**
 * SurfaceHolder.Callback with empty methods, so a caller overrides only what it needs.
 */
public class SimpleSurfaceHolderCallback implements SurfaceHolder.Callback {
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
