package com.garteto.scanner.module.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.control.FixedCamera2Control;
import com.garteto.scanner.module.camera.control.FixedCamera2ControlV2;
import com.garteto.scanner.module.camera.control.ICameraZoomControl;
import com.garteto.scanner.module.camera.util.CameraUtils;
import com.garteto.scanner.module.camera.util.DocumentScanner;
import com.garteto.wm_common.utils.BitmapUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * The document camera: hosts the preview of the control chosen for the device (camera2 when the
 * hardware is good enough, else camera1), an optional border overlay for PPT shots, and saves
 * each capture upright as a JPEG file.
 */
public class FixedCameraView extends FrameLayout {

    /**
     * Capture result; both methods are called on the main thread.
     */
    public interface OnTakePictureCallbackV2 {
        void onTakePictureSuccess(String filePath);

        void onTakePictureFailure();
    }

    protected ICameraZoomControl cameraControl;
    private View displayView;
    private ScanBorderView scanBorderView;
    private int maskType;
    private boolean enableScan;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FixedCameraView(Context context) {
        this(context, null);
    }

    public FixedCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CameraUtils.init(context);
        if (CameraUtils.getInstance().useCamera2Conditions()) {
            cameraControl = new FixedCamera2ControlV2(context);
        } else {
            cameraControl = new FixedCamera2Control(context);
        }
        displayView = cameraControl.getDisplayView();
        addView(displayView);
    }

    public ICameraZoomControl getCameraControl() {
        return cameraControl;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        displayView.layout(0, 0, right - left, bottom - top);
        if (scanBorderView != null) {
            scanBorderView.layout(0, 0, right - left, bottom - top);
        }
    }

    /**
     * Degrees of the screen: 0 portrait, 90 or 270 landscape.
     */
    public void setOrientation(int orientation) {
        cameraControl.setDisplayOrientation(orientation);
    }

    /**
     * Only the plain mask (0) is used by the screens; other types draw nothing extra.
     */
    public void setMaskType(int maskType, Context context) {
        this.maskType = maskType;
    }

    /**
     * Native quality scanning of ID cards; the document screens keep it off.
     */
    public void setEnableScan(boolean enableScan) {
        this.enableScan = enableScan;
    }

    /**
     * While the phone moves, the outline of an earlier frame no longer fits and is hidden.
     */
    public void setMoveStatus(boolean moving) {
        if (moving && scanBorderView != null) {
            scanBorderView.setLinePoints(null);
        }
    }

    /**
     * Shows the detected page outline over the preview (PPT mode) or removes it.
     */
    public void showBorderView(boolean show) {
        if (show) {
            if (scanBorderView == null) {
                scanBorderView = new ScanBorderView(getContext());
            }
            if (scanBorderView.getParent() == null) {
                addView(scanBorderView);
            }
        } else if (scanBorderView != null && scanBorderView.getParent() != null) {
            removeView(scanBorderView);
        }
    }

    /**
     * The page's corners found in the picture being handed on (PPT mode), in view pixels; null
     * when there are none.
     */
    public Point[] getAnalyzePoints() {
        if (scanBorderView == null || scanBorderView.getParent() == null) {
            return null;
        }
        return scanBorderView.getPoints();
    }

    public void start() {
        cameraControl.start();
        setKeepScreenOn(true);
    }

    public void stop() {
        cameraControl.stop();
        setKeepScreenOn(false);
    }

    public void takePicture(File file, OnTakePictureCallbackV2 callback) {
        takePicture(file, callback, false);
    }

    /**
     * Captures into file, or with newFile into a fresh file beside it, so that a series of shots
     * keeps every page.
     */
    public void takePicture(File file, OnTakePictureCallbackV2 callback, boolean newFile) {
        File target = newFile ? new File(file.getParentFile(), "IMG_" + System.currentTimeMillis() + ".jpg") : file;
        boolean showsBorder = scanBorderView != null && scanBorderView.getParent() != null;
        capture(target, path -> {
            Point[] border = path != null && showsBorder ? findBorder(path) : null;
            mainHandler.post(() -> {
                if (path != null) {
                    if (border != null) {
                        scanBorderView.setLinePoints(border);
                    }
                    callback.onTakePictureSuccess(path);
                    // the outline fits this picture only, not the next shot
                    if (border != null) {
                        scanBorderView.setLinePoints(null);
                    }
                } else {
                    callback.onTakePictureFailure();
                }
            });
        });
    }

    /**
     * The page's corners in the picture (PPT mode), found by the app's DocumentScanner on the
     * picture decoded at this view's size, in view pixels: the picture's short side spans the
     * view's short side, as the camera screen maps them back onto the picture.
     */
    private Point[] findBorder(String path) {
        Bitmap bitmap = BitmapUtil.decodeBitmapFromFilePath(path, getWidth(), getHeight());
        if (bitmap == null) {
            return null;
        }
        float scale = (float) Math.min(getWidth(), getHeight()) / Math.min(bitmap.getWidth(), bitmap.getHeight());
        return DocumentScanner.getInstance().safeScan(bitmap, scale);
    }

    interface SaveResult {
        void onSaved(String path);
    }

    /**
     * Takes a picture and writes it upright to target on a camera thread; the result carries the
     * path, or null when the camera gave no picture or the file could not be written.
     */
    void capture(File target, SaveResult result) {
        cameraControl.takePicture(data -> CameraThreadPool.execute(() -> result.onSaved(save(target, data))));
    }

    static String save(File target, byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            int degrees = 0;
            try {
                int orientation = new ExifInterface(new ByteArrayInputStream(data))
                        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            } catch (Exception ignored) {
            }
            try (FileOutputStream out = new FileOutputStream(target)) {
                if (degrees == 0) {
                    out.write(data);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap == null) {
                        return null;
                    }
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degrees);
                    Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    upright.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
            }
            return target.length() > 0 ? target.getAbsolutePath() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
