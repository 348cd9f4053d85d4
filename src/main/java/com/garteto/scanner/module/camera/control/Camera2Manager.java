/*
 * Runs one Camera2 device for a preview-and-still-capture screen: a HandlerThread receives camera
 * callbacks, a TextureView inside PreviewView shows the preview, and a JPEG ImageReader collects
 * still pictures. initCamera builds the view and picks the camera id and its JPEG sizes; start
 * restarts the background thread and calls openCamera, either at once or from the surface listener
 * once the texture exists. openCamera chooses previewSize, and onOpened builds the session and its
 * repeating preview. takePicture moves the state field through lockFocus, captureCallback, the
 * optional precapture and captureStillPicture, and unlockFocus brings the preview back. state,
 * flashMode and the one shared preview request builder are read and changed by most methods, and
 * onPause releases everything and stops the thread.
 */
package com.garteto.scanner.module.camera.control;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.ixvetro.util.YuvUtil;
import com.garteto.scanner.module.camera.L;
import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.util.CameraUtils;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.vip.VipUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class Camera2Manager {

    public static float PREVIEW_SCAN_RATIO = 3f;
    //background handler
    private Handler backgroundHandler;
    //background thread
    private HandlerThread backgroundThread;
    //YuvUtil initialized or not
    private boolean hasInit = false;
    //camera device manager
    CameraManager cameraManager;
    //camera device
    CameraDevice cameraDevice;
    //camera cameraId
    String cameraId;
    //current preview size
    Size previewSize;
    /**
     * JPEG output sizes of the current camera, filled by initCameraId; getBestOutputSize re-sorts
     * this list in place, largest area first, when no size passes its filter.
     */
    List<Size> allOutputSizeList;
    /**
     * Sizes that passed the filter in getBestOutputSize, largest area first. getListOutputSize
     * hands out this same list, and switchMarco clears it.
     */
    List<Size> suitableOutputSizeList;

    //required aspect ratio of the output size
    int ratioType = PreviewSizeRatioType.DEFAULT;

    //capture preview
    CaptureRequest.Builder previewImageRequestBuilder;
    //detect analyzer
    CaptureRequest.Builder detectImageRequestBuilder;
    //camera session
    CameraCaptureSession cameraCaptureSession;
    //still capture reader
    ImageReader captureReader;

    /**
     * Released together with captureReader whenever a session is rebuilt or the camera is
     * released.
     */
    ImageReader detectReader;

    /**
     * Receives previewSize each time createPreviewSession runs, before the old session is torn
     * down.
     */
    private PreviewSizeListener previewSizeListener;

    //border detect call back
    private OnScanBorderPreviewDetectCallback onScanBorderCallback;
    //picture detect callback
    private ICameraControl.OnDetectPictureCallback detectCallback;
    //current flash mode
    private int flashMode;

    /**
     * Created once by initCamera. start, switchMarco, openCamera and createPreviewSession all
     * dereference its textureView, so initCamera must run first.
     */
    private PreviewView previewView;
    /**
     * Set by setDisplayOrientation from display degrees: 0 gives 90, 270 gives 180, and 90 or any
     * other value gives 0. It is exposed through getCameraRotation.
     */
    int rotation;

    private Context context;

    /**
     * Still-capture state machine. lockFocus moves it to WAITING_FOR_LOCK, runPreCaptureSequence
     * to WAITING_FOR_CAPTURE, process to CAPTURING, and captureStillPicture to PICTURE_TAKEN.
     * unlockFocus and resume return it to PREVIEW, the only state in which lockFocus proceeds.
     */
    private int state = STATE_PREVIEW;
    private static final int STATE_PREVIEW = 0;
    private static final int STATE_WAITING_FOR_LOCK = 1;
    private static final int STATE_WAITING_FOR_CAPTURE = 2;
    private static final int STATE_CAPTURING = 3;
    private static final int STATE_PICTURE_TAKEN = 4;
    /**
     * Output size that has been chosen, kept across openCamera calls; zero means none yet.
     * updateCameraPreview and file-scan openCamera set it, and switchMarco resets it to zero.
     */
    private int intSetOutputWidth;
    private int intSetOutputHeight;
    /**
     * Preference keys under which getBestOutputSize reads and stores the chosen width and height;
     * the setters let a caller use other keys.
     */
    private String outputSizeWidthSPKey = "outputSizeWidth";
    private String outputSizeHeightSPKey = "outputSizeHeight";
    /**
     * Chooses the sizing path in openCamera: true uses getBestOutputSize and the stored size,
     * false matches the view shape with getOptimalOutputSize.
     */
    private boolean isFromFileScan = false;

    private int sensorOrientation;
    /**
     * Display rotation in quarter turns (0 to 3), the same scale as Surface.ROTATION_*.
     * setDisplayOrientation sets it and configureTransform reads it.
     */
    private int orientation = 0;

    /**
     * True from takePicture until the picture is delivered or the attempt fails, so a second
     * takePicture in between returns at once.
     */
    private final AtomicBoolean takingPic = new AtomicBoolean(false);
    private ICameraControl.OnTakePictureCallback onTakePictureCallback;
    /**
     * Shared instance handed out by getAbortingScan, so callers on different threads read and set
     * the same flag.
     */
    private final AtomicBoolean abortingScan = new AtomicBoolean(false);

    private int previewFrameCount = 0;

    /**
     * Flag passed to CameraUtils.getCameraId to pick the camera. Starts true and is changed only
     * by switchMarco.
     */
    private boolean useMarco = true;
    private final int MODEL_NOSCAN = 0;
    private final int MODEL_SCAN = 1;
    /**
     * Switched to MODEL_SCAN by either detection callback setter.
     */
    private int detectType = MODEL_NOSCAN;

    private static final String TAG = "camera2manager";

    /**
     * Starts a background thread at construction and prepares CameraUtils with the context. start
     * later replaces this thread with a fresh one.
     */
    public Camera2Manager(Context context) {
        Log.e(TAG, "Camera2Manager");
        this.context = context;
        backgroundThread = new HandlerThread("ocr_camera");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        CameraUtils.init(context);
    }

    public AtomicBoolean getAbortingScan() {
        return abortingScan;
    }

    public String getCameraId() {
        return cameraId;
    }

    public int getCameraRotation() {
        return rotation;
    }

    public int getFlashMode() {
        return flashMode;
    }

    /**
     * Returns the live list, not a copy, so a later getBestOutputSize or switchMarco changes what
     * the caller holds.
     */
    public List<Size> getListOutputSize() {
        return suitableOutputSizeList;
    }

    /**
     * Returns the live Rect that PreviewView.relayout overwrites in place.
     */
    public Rect getPreviewFrame() {
        return previewFrame;
    }

    public PreviewView getPreviewView() {
        return previewView;
    }

    /**
     * Surface texture listener.
     */
    TextureView.SurfaceTextureListener surfaceTextureListener
            = new TextureView.SurfaceTextureListener() {
        // Installed only when the texture was not ready in start or switchMarco, and again by
        // unlockFocus, so the camera opens as soon as the surface exists.
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface,
                                              int width, int height) {
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                                                int width, int height) {
            // The preview matrix depends on the view size, so it is rebuilt for the new width and
            // height.
            Log.e(TAG, "onSurfaceTextureSizeChanged width=" + width + " height=" + height);
            //transform may change
            configureTransform(width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }

    };

    /**
     * Request callback
     */
    private CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        // Receives partial and complete results of every request sent with captureCallback,
        // including each repeating preview frame. It acts only while a picture is in progress; in
        // PREVIEW and PICTURE_TAKEN every result is ignored.
        private void process(CaptureResult result) {
            switch (state) {
                case STATE_PREVIEW: {
                    break;
                }
                // Every result in this state leads to either a capture or a precapture. No AF
                // state, or an AF state outside the three settled ones, captures at once. A
                // settled AF state captures when AE is converged or absent and otherwise starts
                // the precapture sequence.
                case STATE_WAITING_FOR_LOCK: {
                    Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                    Log.e(TAG, "STATE_WAITING_FOR_LOCK  afState=" + afState);
                    if (afState == null) {
                        captureStillPicture();
                    } else if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                            || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED
                            || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                        if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                            captureStillPicture();
                        } else {
                            runPreCaptureSequence();
                        }
                    } else {
                        captureStillPicture();
                    }
                    break;
                }
                // A missing AE state, PRECAPTURE or FLASH_REQUIRED moves on to CAPTURING, and
                // CONVERGED captures directly. Any other AE state leaves the state unchanged, so
                // the next result is checked again.
                case STATE_WAITING_FOR_CAPTURE: {
                    Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                    Log.e(TAG, "STATE_WAITING_FOR_CAPTURE  aeState=" + aeState);
                    if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
                            || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                        state = STATE_CAPTURING;
                    } else if (aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                        captureStillPicture();
                    }
                    break;
                }
                case STATE_CAPTURING: {
                    Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                    Log.e(TAG, "STATE_CAPTURING  aeState=" + aeState);
                    // Captures on the first result whose AE state is missing or has left
                    // PRECAPTURE.
                    if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                        captureStillPicture();
                    }
                    break;
                }
            }
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
            // Partial results are fed to process too, so the state can advance before the full
            // result of a frame arrives.
            process(partialResult);
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            process(result);
        }
    };

    /**
     * Sends one still request aimed only at captureReader, so the image arrives at
     * captureImageReaderListener. The repeating preview is stopped first, and unlockFocus restarts
     * it after the capture completes or fails. If building or sending the request throws,
     * takingPic is cleared so takePicture works again.
     */
    private void captureStillPicture() {
        Log.e(TAG, "captureStillPicture");
        try {
            CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(captureReader.getSurface());
            // Use the same AE and AF modes as the preview.
            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // Besides setting this builder, flash modes 3 and the default case also write AE
            // settings into previewImageRequestBuilder.
            updateCaptureFlashMode(flashMode, captureBuilder);
            // Orientation
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, getAngle());

            CaptureRequest request = captureBuilder.build();
            CameraCaptureSession.CaptureCallback stillCaptureCallback = new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                    unlockFocus();
                }

                @Override
                public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
                    // A failed capture delivers no image, so takingPic is cleared here. A
                    // completed capture leaves the flag for the image listener to clear.
                    super.onCaptureFailed(session, request, failure);
                    unlockFocus();
                    takingPic.set(false);
                }

            };
            cameraCaptureSession.stopRepeating();
            cameraCaptureSession.capture(request, stillCaptureCallback, backgroundHandler);
            // PICTURE_TAKEN makes process ignore results until unlockFocus sets PREVIEW again.
            state = STATE_PICTURE_TAKEN;
        } catch (Exception e) {
            e.printStackTrace();
            takingPic.set(false);
        }
    }

    /**
     * Listener for camera capture.
     */
    private ImageReader.OnImageAvailableListener captureImageReaderListener = reader ->
            CameraThreadPool.executeOnSingleThreadPool(new Runnable() {
                @Override
                public void run() {
                    Image image = reader.acquireLatestImage();
                    if (null == image) {
                        return;
                    }
                    ByteBuffer byteBuffer = image.getPlanes()[0].getBuffer();
                    // The bytes are copied out before image.close, so the array stays valid after
                    // the buffer is returned.
                    byte[] byteArray = new byte[byteBuffer.remaining()];
                    byteBuffer.get(byteArray);
                    // compareAndSet lets exactly one image through per takePicture call. Images
                    // that arrive while the flag is false are closed without being delivered.
                    if (takingPic.compareAndSet(true, false)) {
                        Log.e(TAG, "captureImageReaderListener");
                        final int prevFlashMode = flashMode;
                        final Handler cameraHandler = backgroundHandler;
                        // Unless torch (1) is on, the flash is forced off on the camera thread.
                        // The previous mode is restored on the main thread 500 ms later. Example:
                        // mode 3 goes to 0 and back to 3. In torch mode the restore calls
                        // setFlashMode(1), which returns early because the mode is unchanged.
                        if (flashMode != 1 && cameraHandler != null) {
                            cameraHandler.post(() -> setFlashMode(0));
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(() -> setFlashMode(prevFlashMode), 500);
                        onTakePictureCallback.onPictureTaken(byteArray);
                    }
                    try {
                        // Closing returns the slot to captureReader, which holds at most 5 images.
                        image.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


    /**
     * Characteristics of the current camera
     */
    private CameraCharacteristics characteristics;

    /**
     * Rectangle the TextureView occupies inside PreviewView; relayout fills it in and onLayout
     * applies it.
     */
    private Rect previewFrame = new Rect();

    /**
     * Compares by area in long arithmetic, and Long.signum reduces the difference to -1, 0 or 1.
     * Example: 4000x3000 (12,000,000) against 1920x1080 (2,073,600) gives 1.
     */
    private Comparator<Size> sizeComparator =
            new Comparator<Size>() {
                @Override
                public int compare(Size lhs, Size rhs) {
                    return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
                }
            };

    /**
     * Only the CAMERA permission is checked; without it, start and switchMarco skip opening the
     * camera.
     */
    private boolean checkRequiredPermissions() {
        return ActivityCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Maps the preview buffer onto the view. bufferRect uses the preview height as its width. For
     * ROTATION_90 or ROTATION_270 the buffer is centred, stretched to the view, scaled by the
     * larger ratio and rotated by 90*(rotation-2): -90 for ROTATION_90, 90 for ROTATION_270.
     * ROTATION_180 only rotates 180, and ROTATION_0 keeps the identity.
     */
    private void configureTransform(int viewWidth, int viewHeight) {
        Log.e(TAG, "configureTransform " + Thread.currentThread().getName());
        // Before openCamera has picked previewSize, or before initCamera has made the view, the
        // transform is left untouched.
        if (!(previewView != null && previewSize != null && context != null)) {
            Log.e(TAG, "configureTransform error");
            return;
        }
        final int screenRotation = orientation;
        final Matrix matrix = new Matrix();
        final RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        final RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
        final float centerX = viewRect.centerX();
        final float centerY = viewRect.centerY();

        if (Surface.ROTATION_90 == screenRotation || Surface.ROTATION_270 == screenRotation) {
            /* Center the buffer rectangle on the view. */
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            /* Scale to fit the buffer while maintaining the aspect ratio. */
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            // Example: a view 1920 wide and 1080 high with a 1920x1080 preview gives
            // max(1080/1080, 1920/1920) = 1.
            float scale = Math.max((float) viewHeight / previewSize.getHeight(), (float) viewWidth / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            /* Set rotation compensation. */
            matrix.postRotate(90 * (screenRotation - 2), centerX, centerY);
        } else if (Surface.ROTATION_180 == screenRotation) {
            /* Set rotation compensation. */
            matrix.postRotate(180, centerX, centerY);
        }
        previewView.textureView.setTransform(matrix);
    }

    /**
     * The old readers and session are released first so the device holds one session at a
     * time.
     */
    private void createPreviewSession() {
        // Requires an opened cameraDevice and a textureView whose SurfaceTexture exists. The JPEG
        // reader is created at previewSize, so still pictures have the same resolution as the
        // preview buffer.
        Log.e(TAG, "createPreviewSession width=" + previewSize.getWidth() + " height=" + previewSize.getHeight());

        if (previewSizeListener != null) previewSizeListener.updatePreviewSize(previewSize);

        CameraUtils.getInstance().releaseImageReader(detectReader);
        CameraUtils.getInstance().releaseImageReader(captureReader);
        CameraUtils.getInstance().releaseCameraSession(cameraCaptureSession);

        SurfaceTexture previewSurfaceTexture = previewView.textureView.getSurfaceTexture();
        // Sets the buffer size the camera writes into the texture to previewSize.
        previewSurfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        Surface previewSurface = new Surface(previewSurfaceTexture);
        captureReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.JPEG, /*maxImages*/5);
        captureReader.setOnImageAvailableListener(captureImageReaderListener, backgroundHandler);
        Surface captureSurface = captureReader.getSurface();
        // The session is configured with both surfaces, but the repeating request targets only the
        // preview. captureReader therefore receives images only from captureStillPicture.
        List<Surface> surfaces = new ArrayList<>();
        surfaces.add(previewSurface);
        surfaces.add(captureSurface);
        try {
            cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                    // The field is set only once configuration succeeds. Until then, methods that
                    // check cameraCaptureSession still see the previous reference.
                    Camera2Manager.this.cameraCaptureSession = cameraCaptureSession;
                    try {
                        // A fresh builder is made for each session. lockFocus,
                        // runPreCaptureSequence, unlockFocus and setFlashMode all change this same
                        // object, so values set on it stay in every later request built from it.
                        previewImageRequestBuilder =
                                cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        previewImageRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION,
                                getAngle());
                        previewImageRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        updateFlashMode(flashMode, previewImageRequestBuilder);
                        previewImageRequestBuilder.addTarget(previewSurface);
                        // captureCallback is attached to the repeating request, so process sees
                        // every preview frame.
                        cameraCaptureSession.setRepeatingRequest(previewImageRequestBuilder.build(), captureCallback, backgroundHandler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {

                }
            }, backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JPEG orientation from the sensor orientation and the display rotation.
     */
    private int getAngle() {
        try {
            int sensorDegrees = CameraUtils.getInstance().getCameraManager().getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SENSOR_ORIENTATION);
            int displayRotation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
            switch (displayRotation) {
                case Surface.ROTATION_0:
                    displayRotation = 0;
                    break;
                case Surface.ROTATION_90:
                    displayRotation = 90;
                    break;
                case Surface.ROTATION_180:
                    displayRotation = 180;
                    break;
                case Surface.ROTATION_270:
                    displayRotation = 270;
                    break;
            }
            return (sensorDegrees - displayRotation + 360) % 360;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Whether the specific orientation require to switch width and height.
     *
     * @param screenOrientation Screen orientation
     * @return true, the screen and sensor orientation are orthogonal and require to switch width and height
     */
    private boolean isSwappedDimensions(int screenOrientation) {
        // Returns false without characteristics. As a side effect it stores the sensor orientation
        // in sensorOrientation.
        if (null == characteristics) return false;
        sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        switch (screenOrientation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                // Example: ROTATION_0 with a sensor at 90 or 270 means the width and height are
                // swapped.
                if (sensorOrientation == 90 || sensorOrientation == 270) {
                    return true;
                }
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                if (sensorOrientation == 0 || sensorOrientation == 180) {
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Starts a picture only when a session exists and the state is idle. Otherwise it clears
     * takingPic so a later takePicture is not blocked. It sends one AF-trigger request with
     * captureCallback; state is set before sending, so the first result is handled as
     * WAITING_FOR_LOCK.
     */
    private void lockFocus() {
        if (cameraCaptureSession == null || state != STATE_PREVIEW) {
            takingPic.set(false);
            return;
        }
        Log.e(TAG, "lockFocus");
        try {
            previewImageRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                    CameraMetadata.CONTROL_AF_TRIGGER_START);
            // On the shared builder, flash mode 3 here also sets the AE precapture trigger to
            // START.
            updateCaptureFlashMode(flashMode, previewImageRequestBuilder);
            state = STATE_WAITING_FOR_LOCK;
            cameraCaptureSession.capture(previewImageRequestBuilder.build(), captureCallback, backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks previewSize, then opens the camera asynchronously; onOpened stores the device and
     * builds the session. In file-scan mode a size already set wins; otherwise getBestOutputSize
     * is used and remembered. If that returns null, the size from initCameraId stays. Otherwise
     * the size follows the view shape.
     */
    private void openCamera() {
        Log.e(TAG, "openCamera");
        if (isFromFileScan) {
            Size bestSize = getBestOutputSize();
            if (intSetOutputWidth > 0 && intSetOutputHeight > 0) {
                previewSize = new Size(intSetOutputWidth, intSetOutputHeight);
            } else if (bestSize != null) {
                previewSize = bestSize;
                intSetOutputWidth = bestSize.getWidth();
                intSetOutputHeight = bestSize.getHeight();
            }
        } else {
            previewSize = getOptimalOutputSize(allOutputSizeList);
        }
        try {
            // Callbacks run on backgroundHandler, so the thread from the constructor or from start
            // must be running.
            cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice cameraDevice) {
                    if (null == cameraDevice) {
                        return;
                    }
                    Camera2Manager.this.cameraDevice = cameraDevice;
                    createPreviewSession();
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    // A disconnect or device error releases everything; nothing here reopens the
                    // camera.
                    releaseCamera();
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    releaseCamera();
                }
            }, backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the readers, then the session, then the device. Only the session field is nulled,
     * and that is what lockFocus, startAutoFocus and setFlashMode check before sending requests.
     */
    private void releaseCamera() {
        CameraUtils.getInstance().releaseImageReader(captureReader);
        CameraUtils.getInstance().releaseImageReader(detectReader);
        CameraUtils.getInstance().releaseCameraSession(cameraCaptureSession);
        cameraCaptureSession = null;
        CameraUtils.getInstance().releaseCameraDevice(cameraDevice);
    }

    /**
     * Sends the AE precapture trigger once. The state is switched before sending, so process
     * handles the first result as WAITING_FOR_CAPTURE. The START value stays on the shared builder
     * until unlockFocus cancels it.
     */
    private void runPreCaptureSequence() {
        try {
            previewImageRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            // Tell #captureCallback to wait for the precapture sequence to be set.
            state = STATE_WAITING_FOR_CAPTURE;
            cameraCaptureSession.capture(previewImageRequestBuilder.build(), captureCallback,
                    backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a single AF trigger without changing state, so process ignores its result in PREVIEW.
     * The START value stays on the shared builder, so the next request built from it, such as one
     * from setFlashMode, carries it too.
     */
    private void startAutoFocus() {
        try {
            if (cameraCaptureSession == null || previewImageRequestBuilder == null) return;
            previewImageRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
            cameraCaptureSession.capture(previewImageRequestBuilder.build(), captureCallback, backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startBackgroundThread() {
        // Stops any existing thread first; the constructor already started one, so the first start
        // replaces it.
        stopBackgroundThread();
        backgroundThread = new HandlerThread("ocr_camera");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        if (backgroundThread != null) {
            // quitSafely lets messages already due run before the looper ends. With
            // backgroundHandler null, the image listener skips its flash-off post.
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    /**
     * First sends one request that cancels the AF and AE precapture triggers. Then it returns to
     * PREVIEW, sets both triggers to IDLE and restarts the repeating preview. The cancel request
     * is built before IDLE is written; swapping the order would never send the cancel.
     */
    private void unlockFocus() {
        Log.e(TAG, "unlockFocus");
        try {
            previewImageRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                    CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
            previewImageRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
            cameraCaptureSession.capture(previewImageRequestBuilder.build(), captureCallback, backgroundHandler);
            state = STATE_PREVIEW;
            previewImageRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                    CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            previewImageRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            cameraCaptureSession.setRepeatingRequest(previewImageRequestBuilder.build(), captureCallback,
                    backgroundHandler);
            // Reinstalls the listener so later texture availability and size changes again reach
            // openCamera and configureTransform.
            previewView.textureView.setSurfaceTextureListener(surfaceTextureListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateCameraPreviewWithImageMode() {
        // Uses the first entry, whose order comes from CameraUtils or from the in-place sort in
        // getBestOutputSize.
        previewSize = allOutputSizeList.get(0);
        createPreviewSession();
    }

    /**
     * Flash settings for a capture request. Mode 3 also sets the precapture trigger on the preview
     * builder, then falls into case 1, which overwrites FLASH_MODE with TORCH. Mode 3 therefore
     * ends with AE on and torch. Mode 1 leaves AE mode as the builder had it. Modes 3 and any
     * other value need previewImageRequestBuilder to be non-null.
     */
    private void updateCaptureFlashMode(int flashMode, CaptureRequest.Builder builder) {
        switch (flashMode) {
            case 0: {
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            }
            case 3: {
                previewImageRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START);
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_SINGLE);
                // falls through
            }
            case 1: {
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                break;
            }
            default: {
                previewImageRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                previewImageRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            }
        }
    }

    /**
     * Flash settings for the repeating preview: 0 turns AE on with the flash off, 1 turns the
     * torch on, and 3 uses auto-flash with a single flash. Any other value only switches AE to
     * auto-flash and leaves FLASH_MODE as it was. Example: mode 2 keeps the builder's previous
     * FLASH_MODE.
     */
    private void updateFlashMode(int flashMode, CaptureRequest.Builder requestBuilder) {
        switch (flashMode) {
            case 0: {
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            }
            case 1: {
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                break;
            }
            case 3: {
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_SINGLE);
                break;
            }
            default: {
                requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            }
        }
    }

    /**
     * Returns null only when there are no sizes. Sizes over 20,000,000 pixels and the three listed
     * sizes are skipped. The rest are kept when at least 1280x720 and when they pass the
     * CameraUtils ratio check chosen by ratioType.
     */
    private Size getBestOutputSize() {
        Log.e(TAG, "getBestOutputSize");
        if (allOutputSizeList == null || allOutputSizeList.size() == 0) return null;
        suitableOutputSizeList = new ArrayList<>();
        Log.e(TAG, " ==size==  ==> " + allOutputSizeList.size());
        for (Size size : allOutputSizeList) {
            Log.e(TAG, "---- size ==> " + size.toString());
            if (size == null || size.getWidth() * size.getHeight() > 20000000
                    || (size.getWidth() == 3120 && size.getHeight() == 2340)
                    || (size.getWidth() == 2688 && size.getHeight() == 2016)
                    || (size.getWidth() == 2592 && size.getHeight() == 1952)) {
                continue;
            }
            boolean ratioSuit = true;
            switch (ratioType) {
                case PreviewSizeRatioType.RATIO_4_3:
                    ratioSuit = CameraUtils.getInstance().suitRatio4_3(size);
                    break;
                case PreviewSizeRatioType.RATIO_16_9:
                    ratioSuit = CameraUtils.getInstance().suitRatio16_9(size);
                    break;
                case PreviewSizeRatioType.DEFAULT:
                default:
                    ratioSuit = CameraUtils.getInstance().suitRatio(size);
                    break;
            }
            Log.e(TAG, "suitRatio ==> " + ratioSuit);
            if (size.getWidth() >= 1280 && size.getHeight() >= 720 && ratioSuit) {
                Size tmpSize = new Size(size.getWidth(), size.getHeight());
                suitableOutputSizeList.add(tmpSize);
            }
        }
        if (suitableOutputSizeList.size() > 0) {
            // Area differences fit an int here, since every kept size is at most 20,000,000
            // pixels.
            Collections.sort(suitableOutputSizeList, (o1, o2) -> o2.getWidth() * o2.getHeight() - o1.getWidth() * o1.getHeight());
        } else {
            Collections.sort(allOutputSizeList, (o1, o2) -> o2.getWidth() * o2.getHeight() - o1.getWidth() * o1.getHeight());
        }
        // Default to the first of all output sizes
        Size result = new Size(allOutputSizeList.get(0).getWidth(), allOutputSizeList.get(0).getHeight());
        // The stored preference is consulted only when something passed the filter. When nothing
        // passed, the default is the largest of all sizes after the sort above.
        if (suitableOutputSizeList.size() > 0) {
            int outWidth = (int) Preferences.getSharedPreference().getValue(outputSizeWidthSPKey, 0);
            int outHeight = (int) Preferences.getSharedPreference().getValue(outputSizeHeightSPKey, 0);
            if (outWidth > 0 && outHeight > 0) {
                Size outSize = null;
                for (int i = 0; i < suitableOutputSizeList.size(); i++) {
                    Size tmpSize = suitableOutputSizeList.get(i);
                    if (tmpSize != null && tmpSize.getWidth() == outWidth && tmpSize.getHeight() == outHeight) {
                        outSize = tmpSize;
                        break;
                    }
                }
                if (outSize != null) {
                    // The condition reduces to VIP or an area under 7,500,000. Example: a stored
                    // 3264x2448 (7,990,272) without VIP is passed over, and the automatic pick
                    // below runs instead.
                    if (VipUtils.isCanUseVip()
                            || (!VipUtils.isCanUseVip() && (outSize.getWidth() * outSize.getHeight() < 7500000))
                    ) {
                        return outSize;
                    }
                }
            }
            // Picks from the suitable sizes, largest area first. Areas 12 MP, 8 MP, 5 MP: size0 is
            // neither under 5,000,000 nor under 7,500,000, and size1 is at least 7,500,000, so
            // size2 (5 MP) wins. With fewer than three sizes, size1 and size2 stand for the last
            // one: areas 6 MP, 4 MP give 4 MP; areas 12 MP, 8 MP give 8 MP.
            Point outSize = new Point(0, 0);
            try {
                Size size0 = suitableOutputSizeList.get(0);
                int s0 = size0.getWidth() * size0.getHeight();
                if (s0 < 5000000) {
                    outSize.set(size0.getWidth(), size0.getHeight());
                    result = size0;
                }
                Size size1 = suitableOutputSizeList.get(Math.min(1, suitableOutputSizeList.size() - 1));
                int s1 = size1.getWidth() * size1.getHeight();
                if (outSize.x == 0 && outSize.y == 0) {
                    if (s0 < 7500000) {
                        outSize.set(size1.getWidth(), size1.getHeight());
                        result = size1;
                    }
                }
                // With a single suitable 12 MP size, all three indices point to it, so it is
                // chosen through the size2 branch.
                Size size2 = suitableOutputSizeList.get(Math.min(2, suitableOutputSizeList.size() - 1));
                if (outSize.x == 0 && outSize.y == 0) {
                    if (s1 >= 7500000) {
                        outSize.set(size2.getWidth(), size2.getHeight());
                        result = size2;
                    } else {
                        outSize.set(size1.getWidth(), size1.getHeight());
                        result = size1;
                    }
                }
                L.e("Tag", "select size(camera2):" + outSize.x + "," + outSize.y);
            } catch (Exception e) {
                // ignored; the result keeps its default and nothing is stored
            }
            // Only an automatic pick is stored. A stored size returned earlier is not written
            // again, and the next call finds this one under the same keys.
            if (outSize.x > 0 && outSize.y > 0) {
                Preferences.getSharedPreference().putValue(outputSizeWidthSPKey, outSize.x);
                Preferences.getSharedPreference().putValue(outputSizeHeightSPKey, outSize.y);
            }
        }

        return result;
    }

    /**
     * Compares each size's width-to-height ratio with the view's height-to-width ratio, within
     * 0.03, and takes the largest matching area. Example: a view 1080 wide and 1920 high gives
     * 1.777; 1920x1080 matches and 4000x3000 (1.333) does not. Without a match, it takes the first
     * size larger than the view with its sides swapped, or else the first size.
     */
    private Size getOptimalOutputSize(List<Size> outputSize) {
        int viewHeight = previewView.textureView.getHeight();
        int viewWidth = previewView.textureView.getWidth();
        Size finalSize = outputSize.get(0);
        List<Size> suitable = new ArrayList<>();
        for (Size size : outputSize) {
            if (size.getWidth() * size.getHeight() > 20000000) {
                continue;
            }
            final double CORRECTIONRATIO = 0.03;
            double ratio = ((double) viewHeight) / viewWidth;
            // Before layout both view sides are 0, so the ratio is NaN and nothing matches. The
            // fallback then takes the first size in the list.
            if (Math.abs(((double) size.getWidth()) / (double) size.getHeight() - ratio) <= CORRECTIONRATIO) {
                suitable.add(size);
            }
        }
        if (!suitable.isEmpty()) {
            finalSize = Collections.max(suitable, sizeComparator);
            return finalSize;
        }
        // The 20,000,000-pixel limit applies only to the ratio match, not to this fallback scan.
        for (Size size : outputSize) {
            if ((size.getWidth() > viewHeight) && (size.getHeight() > viewWidth)) {
                finalSize = size;
                break;
            }
        }
        return finalSize;
    }

    /**
     * YuvUtil is set up at most once per instance, because hasInit is never reset; later calls
     * ignore their arguments.
     */
    private void init(int value, int width, int height, int h) {
        if (!hasInit) {
            YuvUtil.safeInit(value, width, height, h);
            hasInit = true;
        }
    }

    /**
     * Asks CameraUtils for the id that matches the macro flag. If reading the characteristics
     * fails, the previous characteristics stay. The list must hold at least one size, because
     * get(0) supplies the starting previewSize.
     */
    private void initCameraId(boolean useMarco) {
        cameraId = CameraUtils.getInstance().getCameraId(useMarco);
        try {
            characteristics = CameraUtils.getInstance().getCameraManager().getCameraCharacteristics(cameraId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "initCameraId  ==> " + cameraId);
        allOutputSizeList = CameraUtils.getInstance().getCameraOutputSizes(cameraId, ImageFormat.JPEG);
        Log.e(TAG, "all size ==> " + allOutputSizeList.size());
        previewSize = allOutputSizeList.get(0);
    }

    /**
     * Runs its body only once, while previewView is null. Without camera permission the camera id
     * stays empty, and start fills it in once permission exists.
     */
    public void initCamera() {
        if (previewView == null) {
            previewView = new PreviewView(context);
            previewView.setTextureView(new TextureView(context));
            cameraManager = CameraUtils.getInstance().getCameraManager();
            if (checkRequiredPermissions()) {
                initCameraId(useMarco);
            }
        }
    }

    /**
     * Releases the camera before stopping the thread its callbacks run on; start restarts the
     * thread and reopens the camera.
     */
    public void onPause() {
        Log.e(TAG, "onPause");
        releaseCamera();
        stopBackgroundThread();
    }

    /**
     * Only returns the state to PREVIEW, so an interrupted picture no longer blocks lockFocus. It
     * does not reopen the camera.
     */
    public void resume() {
        state = STATE_PREVIEW;
    }

    public void setDetectCallback(ICameraControl.OnDetectPictureCallback callback) {
        detectType = MODEL_SCAN;
        detectCallback = callback;
    }

    /**
     * Integer division gives quarter turns: 270 gives 3, and 45 gives 0.
     */
    public void setDisplayOrientation(int displayOrientation) {
        orientation = displayOrientation / 90;
        switch (displayOrientation) {
            case 0:
                rotation = 90;
                break;
            case 90:
                rotation = 0;
                break;
            case 270:
                rotation = 180;
                break;
            default:
                rotation = 0;
                break;
        }
    }

    /**
     * Returns when the mode is unchanged. Leaving torch with a live session first repeats a
     * flash-off request with a temporary callback. On its first completed frame that callback
     * applies the new mode and swaps back to captureCallback, ending the temporary repeat. Without
     * a session, the new mode is only stored.
     */
    public void setFlashMode(int flashMode) {
        if (this.flashMode == flashMode) return;
        // leaving torch mode: switch the flash off first, then apply the new mode
        if (this.flashMode == 1 && flashMode != 1) {
            if (previewImageRequestBuilder != null && cameraCaptureSession != null) {
                this.flashMode = flashMode;
                try {
                    previewImageRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                    previewImageRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                    CaptureRequest request = previewImageRequestBuilder.build();
                    cameraCaptureSession.setRepeatingRequest(request, new CameraCaptureSession.CaptureCallback() {
                        @Override
                        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                            super.onCaptureCompleted(session, request, result);
                            if (previewImageRequestBuilder != null && cameraCaptureSession != null) {
                                try {
                                    previewImageRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                                    updateFlashMode(flashMode, previewImageRequestBuilder);
                                    CaptureRequest request1 = previewImageRequestBuilder.build();
                                    cameraCaptureSession.setRepeatingRequest(request1, captureCallback, backgroundHandler);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, backgroundHandler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        this.flashMode = flashMode;
        // Rebuilds the repeating preview from the shared builder with continuous AF and the new
        // flash settings. Any trigger values still set on the builder are included.
        if (previewImageRequestBuilder != null && cameraCaptureSession != null) {
            try {
                previewImageRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                updateFlashMode(flashMode, previewImageRequestBuilder);
                CaptureRequest request = previewImageRequestBuilder.build();
                cameraCaptureSession.setRepeatingRequest(request, captureCallback, backgroundHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 是否为从文件导入的拍照
    public void setFromFileScan(boolean b) {
        // Takes effect at the next openCamera, where it decides how previewSize is chosen.
        isFromFileScan = b;
    }

    public void setOnScanBorderPreviewDetectCallback(OnScanBorderPreviewDetectCallback callback) {
        detectType = MODEL_SCAN;
        onScanBorderCallback = callback;
    }

    public void setOnTakePictureCallback(ICameraControl.OnTakePictureCallback callback) {
        onTakePictureCallback = callback;
    }

    public void setOutputSizeHeightSPKey(String outputSizeHeightSPKey) {
        this.outputSizeHeightSPKey = outputSizeHeightSPKey;
    }

    public void setOutputSizeWidthSPKey(String outputSizeWidthSPKey) {
        this.outputSizeWidthSPKey = outputSizeWidthSPKey;
    }

    public void setPreviewSizeListener(PreviewSizeListener previewSizeListener) {
        this.previewSizeListener = previewSizeListener;
    }

    /**
     * Read only by the filter in getBestOutputSize; an int outside the three constants is treated
     * like DEFAULT.
     */
    public void setRatioType(@PreviewSizeRatioType int type) {
        ratioType = type;
    }

    /**
     * The background thread is restarted before opening, so openCamera's callbacks have a live
     * handler. initCamera must already have created previewView.
     */
    public void start() {
        Log.e(TAG, "onResume");
        // Start a background thread to manage camera requests
        startBackgroundThread();
        if (checkRequiredPermissions()) {
            if (TextUtils.isEmpty(cameraId)) {
                initCameraId(useMarco);
            }
            if (previewView.textureView.isAvailable()) {
                openCamera();
            } else {
                // Texture view unavailable
                previewView.textureView.setSurfaceTextureListener(surfaceTextureListener);
            }
        }
    }

    /**
     * Does nothing when the flag is unchanged or the new flag gives the same camera id; in that
     * case useMarco also stays as it was. Otherwise it clears the size choices so openCamera picks
     * again, then reopens on the current background thread.
     */
    public void switchMarco(boolean b) {
        if (b == useMarco) return;
        String cameraId = CameraUtils.getInstance().getCameraId(b);
        if (!TextUtils.isEmpty(this.cameraId) && cameraId.equals(this.cameraId)) return;
        if (suitableOutputSizeList != null) {
            suitableOutputSizeList.clear();
        }
        intSetOutputWidth = 0;
        intSetOutputHeight = 0;
        useMarco = b;
        releaseCamera();
        initCameraId(useMarco);
        if (checkRequiredPermissions()) {
            if (previewView.textureView.isAvailable()) {
                openCamera();
            } else {
                // Texture view unavailable
                previewView.textureView.setSurfaceTextureListener(surfaceTextureListener);
            }
        }
    }

    /**
     * takingPic stops a second call while a capture is pending; the image listener, a failed
     * capture or a rejected lockFocus clears it.
     */
    public void takePicture(ICameraControl.OnTakePictureCallback callback) {
        // The callback is replaced on every accepted call; lockFocus starts the focus, exposure
        // and capture sequence.
        if (takingPic.get()) return;
        takingPic.set(true);
        onTakePictureCallback = callback;
        lockFocus();
    }

    /**
     * Ignores an unchanged size and any side that is not positive. Otherwise it rebuilds the
     * session at w x h on the already opened device and records the size for later file-scan
     * opens.
     */
    public void updateCameraPreview(int w, int h) {
        if (intSetOutputWidth != w
                || intSetOutputHeight != h) {
            if (w > 0 && h > 0) {
                previewSize = new Size(w, h);
                intSetOutputWidth = w;
                intSetOutputHeight = h;
                createPreviewSession();
            }
        }
    }

    /**
     * Source-only int annotation; the value picks the ratio check in getBestOutputSize.
     */
    @IntDef({
            PreviewSizeRatioType.DEFAULT,
            PreviewSizeRatioType.RATIO_4_3,
            PreviewSizeRatioType.RATIO_16_9,
    })
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PreviewSizeRatioType {
        int DEFAULT = 0;
        int RATIO_4_3 = 1;
        int RATIO_16_9 = 2;
    }

    public interface OnScanBorderPreviewDetectCallback {
        int onDetect(byte[] frame, int width, int height, int type);
    }

    /**
     * FrameLayout whose only child is the TextureView, placed at previewFrame rather than by the
     * FrameLayout's default layout.
     */
    class PreviewView extends FrameLayout {
        private float ratio = 0.75f;
        private TextureView textureView;

        public PreviewView(Context context) {
            super(context);
        }

        /**
         * Centres a width by height box in this view and writes it into previewFrame. Example: a
         * 1080x1440 box in a 1080x1920 view gives offset (0, 240) and the frame 0,240,1080,1680.
         * onSizeChanged passes the view's own size, so the offset there is 0.
         */
        private void relayout(final int width, final int height) {
            int offsetX = (getWidth() - width) / 2;
            int offsetY = (getHeight() - height) / 2;

            Camera2Manager.this.previewFrame.left = offsetX;
            Camera2Manager.this.previewFrame.top = offsetY;
            Camera2Manager.this.previewFrame.right = offsetX + width;
            Camera2Manager.this.previewFrame.bottom = offsetY + height;

        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);

            // Needs setTextureView to have run, since textureView is dereferenced on every layout.
            this.textureView.layout(Camera2Manager.this.previewFrame.left, Camera2Manager.this.previewFrame.top, Camera2Manager.this.previewFrame.right, Camera2Manager.this.previewFrame.bottom);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            this.relayout(w, h);
        }

        /**
         * Posted to the view's queue, so it runs on the UI thread after the current layout pass.
         * It then recomputes previewFrame from the current size.
         */
        void setRatio(final float ratio) {
            this.post(() -> {
                this.ratio = ratio;
                this.requestLayout();
                this.relayout(this.getWidth(), this.getHeight());
            });
        }

        /**
         * Removing every child first keeps exactly one TextureView inside the layout.
         */
        void setTextureView(TextureView textureView) {
            this.textureView = textureView;

            removeAllViews();
            addView(textureView);
        }
    }
}
