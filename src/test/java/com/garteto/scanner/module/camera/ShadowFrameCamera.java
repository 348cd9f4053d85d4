package com.garteto.scanner.module.camera;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.nio.file.Files;

/**
 * The host's camera: a still capture hands the app the JPEG bytes of the frame file the test
 * puts in front of the lens.
 */
@Implements(Camera.class)
public class ShadowFrameCamera extends ShadowCamera {

    public static File frame;

    @RealObject
    private Camera realCamera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            byte[] data;
            try {
                data = frame == null ? new byte[0] : Files.readAllBytes(frame.toPath());
            } catch (Exception e) {
                data = new byte[0];
            }
            jpeg.onPictureTaken(data, realCamera);
        }
    }

    /**
     * One back camera, as on a phone.
     */
    public static void installBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }
}
