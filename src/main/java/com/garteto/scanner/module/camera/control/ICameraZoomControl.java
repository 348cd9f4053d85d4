/*
 * Adds focus and zoom operations to the base camera control contract: reading the maximum and
 * current zoom, and setting a new zoom.
 */
package com.garteto.scanner.module.camera.control;

import android.hardware.Camera;

public interface ICameraZoomControl extends ICameraControl {
    /**
     * begin auto focus of camera.
     */
    void focus(int displayWidth, int displayHeight, int focusWidth, int focusHeight,
               Camera.AutoFocusCallback cb);

    int getMaxZoom();

    int getZoom();

    void setZoom(int zoom);
}
