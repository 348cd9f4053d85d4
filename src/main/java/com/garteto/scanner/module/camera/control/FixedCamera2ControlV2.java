/*
 * Wraps a Camera2Manager behind the ICameraZoomControl interface so callers get one consistent
 * control surface. The constructor builds the manager, hands it the preference keys for the saved
 * output width and height, and then calls initCamera. Nearly every public method forwards to the
 * manager and returns a fixed fallback (0, 2, null or an empty Rect) when the manager reference is
 * null. Camera permission is checked before output-size changes and in refreshPermission, which
 * can ask the registered PermissionCallback to request it. The cameraId cached by getCameraId
 * decides whether refreshPermission initializes the camera or only restarts it.
 */
package com.garteto.scanner.module.camera.control;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.View;

import com.garteto.scanner.module.camera.callback.PermissionCallback;
import com.garteto.wm_common.old.pref.Preferences;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 封装Camera2Manager，确保外部调用的一致性
 */
public class FixedCamera2ControlV2 implements ICameraZoomControl {

    /**
     * Lookup from Surface rotation constants to degree values, filled once by the static block
     * when the class loads.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    private Context context;

    /**
     * Local fallback flag; getAbortingScan replaces it with the manager's AtomicBoolean whenever a
     * manager exists, so callers receive the manager's instance rather than this one.
     */
    private AtomicBoolean abortingScan = new AtomicBoolean(false);

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    /**
     * Set only by getCameraId; refreshPermission calls initCamera while this is null or empty, so
     * until getCameraId has run, a permission refresh always does a full initialization.
     */
    String cameraId;
    protected Camera2Manager camera2Manager;
    /**
     * Keys under which setOutputSize stores the chosen width and height; initCamera2Manager passes
     * them to the manager before initCamera runs.
     */
    protected String outputSizeWidthSPKey = "outputSizeWidth";
    protected String outputSizeHeightSPKey = "outputSizeHeight";

    /**
     * The manager is created and initialized right here, so camera setup begins during
     * construction.
     */
    public FixedCamera2ControlV2(Context context) {
        this.context = context;
        initCamera2Manager();
    }

    /**
     * Protected, so subclasses may replace it; the key setters must run before initCamera so the
     * manager already has the keys when it initializes.
     */
    protected void initCamera2Manager() {
        camera2Manager = new Camera2Manager(context);
        camera2Manager.setOutputSizeWidthSPKey(outputSizeWidthSPKey);
        camera2Manager.setOutputSizeHeightSPKey(outputSizeHeightSPKey);
        camera2Manager.initCamera();
    }

    /**
     * Returns true only when CAMERA is granted; if it is not and requestPermission is true, the
     * callback is asked to request it, provided one has been set.
     */
    private boolean checkRequiredPermissions(boolean requestPermission) {
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (requestPermission && permissionCallback != null) {
                permissionCallback.onRequestPermission();
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void focus(int focusDisiredWidth, int focusDisiredHeight, int previewWidth, int previewHeight, Camera.AutoFocusCallback cb) {

    }

    @Override
    public AtomicBoolean getAbortingScan() {
        if (camera2Manager != null) {
            abortingScan = camera2Manager.getAbortingScan();
        }
        return abortingScan;
    }

    @Override
    public int getCameraId() {
        if (camera2Manager == null) {
            return 0;
        }
        // Camera2 ids are strings, so only a non-empty, all-digit id is parsed: "1" returns 1,
        // while an empty id or one with letters returns 0.
        cameraId = camera2Manager.getCameraId();
        if (!TextUtils.isEmpty(cameraId) && TextUtils.isDigitsOnly(cameraId)) {
            return Integer.valueOf(cameraId);
        } else {
            return 0;
        }
    }

    @Override
    public View getDisplayView() {
        if (camera2Manager == null) {
            return null;
        }
        return camera2Manager.getPreviewView();
    }

    @Override
    public int getFlashMode() {
        return camera2Manager != null ? camera2Manager.getFlashMode() : 2;
    }

    @Override
    public List<Size> getListOutputSize() {
        return camera2Manager.getListOutputSize();
    }

    @Override
    public int getMaxZoom() {
        return 0;
    }

    @Override
    public Rect getPreviewFrame() {
        // An empty Rect, all zeros, stands in for the frame when no manager exists.
        return camera2Manager == null ? new Rect() : camera2Manager.getPreviewFrame();
    }

    @Override
    public int getZoom() {
        return 0;
    }

    @Override
    public void pause() {
        // Pausing here only sets flash mode 0; the preview keeps running until stop is called.
        setFlashMode(0);
    }

    @Override
    public void refreshPermission() {
        if (camera2Manager == null) {
            return;
        }
        // With permission granted, an empty cached cameraId leads to a full initCamera; otherwise
        // start is called on the already set-up manager.
        if (checkRequiredPermissions(true)) {
            if (TextUtils.isEmpty(cameraId)) {
                camera2Manager.initCamera();
            } else {
                camera2Manager.start();
            }
        }
    }

    @Override
    public void resume() {
        if (camera2Manager != null) {
            camera2Manager.resume();
        }
    }

    @Override
    public void setAutoFocus(Point focusPoint, Camera.AutoFocusCallback cb) {

    }

    @Override
    public void setDetectCallback(ICameraControl.OnDetectPictureCallback callback) {
        if (camera2Manager != null) {
            camera2Manager.setDetectCallback(callback);
        }
    }

    @Override
    public void setDisplayOrientation(int degree) {
        if (camera2Manager != null) {
            camera2Manager.setDisplayOrientation(degree);
        }
    }

    @Override
    public void setFlashMode(int flashMode) {
        if (camera2Manager != null) {
            camera2Manager.setFlashMode(flashMode);
        }
    }

    @Override
    public void setFromFileScan(boolean fromFileScan) {
        if (camera2Manager != null) {
            camera2Manager.setFromFileScan(fromFileScan);
        }
    }

    /**
     * Not part of the interface; it forwards the border-detection callback to the manager.
     */
    public void setOnScanBorderPreviewDetectCallback(Camera2Manager.OnScanBorderPreviewDetectCallback callback) {
        if (camera2Manager != null) {
            camera2Manager.setOnScanBorderPreviewDetectCallback(callback);
        }
    }

    @Override
    public void setOutputSize(int width, int height) {
        if (this.camera2Manager == null) {
            return;
        }
        // Without camera permission the size is neither saved nor applied, and the request is
        // dropped with no signal to the caller.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The size is saved under the two keys before the preview is rebuilt; any exception is
        // swallowed, so if updateCameraPreview throws, the new size may stay saved while the
        // preview is unchanged.
        try {
            Preferences.getSharedPreference().putValue(outputSizeWidthSPKey, width);
            Preferences.getSharedPreference().putValue(outputSizeHeightSPKey, height);
            this.camera2Manager.updateCameraPreview(width, height);
        } catch (Exception ignored) {

        }
    }

    /**
     * Optional; checkRequiredPermissions skips the request when this is null.
     */
    private PermissionCallback permissionCallback;

    @Override
    public void setPermissionCallback(PermissionCallback callback) {
        this.permissionCallback = callback;
    }

    /**
     * Not part of the interface; it lets a caller learn the preview Size the manager picks.
     */
    public void setPreviewSizeListener(PreviewSizeListener previewSizeListener) {
        if (camera2Manager != null) {
            camera2Manager.setPreviewSizeListener(previewSizeListener);
        }
    }

    @Override
    public void setZoom(int zoom) {

    }

    @Override
    public void start() {
        if (camera2Manager == null) {
            return;
        }
        camera2Manager.start();
    }

    @Override
    public void stop() {
        if (camera2Manager == null) {
            return;
        }
        // stop maps to the manager's onPause, while start and resume map to the manager methods of
        // the same names.
        camera2Manager.onPause();
    }

    public void switchMarco(boolean macro) {
        if (camera2Manager != null) {
            camera2Manager.switchMarco(macro);
        }
    }

    @Override
    public void takePicture(ICameraControl.OnTakePictureCallback callback) {
        if (camera2Manager == null) {
            return;
        }
        camera2Manager.takePicture(callback);
    }

    /**
     * Behaves exactly like takePicture, since both call the manager's single takePicture method.
     */
    @Override
    public void takePictureV2(ICameraControl.OnTakePictureCallback callback) {
        if (camera2Manager == null) {
            return;
        }
        camera2Manager.takePicture(callback);
    }

}
