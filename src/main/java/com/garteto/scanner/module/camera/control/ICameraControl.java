package com.garteto.scanner.module.camera.control;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Size;
import android.view.View;

import com.garteto.scanner.module.camera.callback.PermissionCallback;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What a camera view asks of a camera: preview lifecycle, flash, output size and capture.
 * Flash modes are 0 off, 1 torch, 2 auto and 3 on.
 */
public interface ICameraControl {

    /**
     * Receives the JPEG bytes of a still capture; null when the capture could not start.
     */
    interface OnTakePictureCallback {
        void onPictureTaken(byte[] data);
    }

    /**
     * Receives a JPEG preview frame and its rotation; returning 0 stops further frames.
     */
    interface OnDetectPictureCallback {
        int onDetect(byte[] data, int rotation);
    }

    void start();

    void stop();

    void pause();

    void resume();

    View getDisplayView();

    Rect getPreviewFrame();

    void takePicture(OnTakePictureCallback callback);

    void takePictureV2(OnTakePictureCallback callback);

    void setPermissionCallback(PermissionCallback callback);

    void setDisplayOrientation(int displayOrientation);

    void refreshPermission();

    void setFlashMode(int flashMode);

    int getFlashMode();

    AtomicBoolean getAbortingScan();

    void setDetectCallback(OnDetectPictureCallback callback);

    int getCameraId();

    List<Size> getListOutputSize();

    void setOutputSize(int width, int height);

    void setFromFileScan(boolean fromFileScan);

    void setAutoFocus(Point point, Camera.AutoFocusCallback callback);
}
