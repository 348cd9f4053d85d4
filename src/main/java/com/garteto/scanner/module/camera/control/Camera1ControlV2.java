/*
 * Drives a legacy android.hardware.Camera capture session behind a FrameLayout that hosts a
 * SurfaceView, and camera setup only begins when that surface is created and surfaceCreated posts
 * initCamera. initCamera opens the back camera, caches one Parameters object and NV21 format,
 * picks picture and preview sizes, zoom and orientation in opPreviewSize, attaches the holder,
 * installs frame callbacks and starts preview. Most setters change the cached Parameters and push
 * it with camera.setParameters, so settings build up on that shared object. In scan mode every
 * fifth full-size NV21 frame is compressed to JPEG on CameraThreadPool and handed to the detect
 * callback, and a return of 0 ends scanning. takePicture and tap-to-focus share the takingPicture
 * flag, and focusing goes back to continuous-picture mode after each one-shot focus.
 */
package com.garteto.scanner.module.camera.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.AudioManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.garteto.scanner.module.camera.L;
import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.callback.PermissionCallback;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.constants.CardScanReportOtherData;
import com.garteto.wm_common.exception.ThrowableUtils;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.vip.VipUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class Camera1ControlV2 implements ICameraZoomControl {
    /**
     * Every picture size the camera reports, re-read on each opPreviewSize run; getBestOutputSize
     * sorts it in place when no filtered size qualifies.
     */
    private List<Camera.Size> listAllOutputSize;
    /**
     * Picture sizes that passed the pixel, minimum and aspect filters in getBestOutputSize, sorted
     * largest first; getListOutputSize exposes them as android.util.Size copies.
     */
    private List<Camera.Size> listOutputSize;
    private Camera camera;
    private Context context;
    /**
     * Fetched once in initCamera and kept even across stop(); null until then, in which case
     * getZoom and getMaxZoom return 0 and flash or rotation updates fail inside their try blocks.
     */
    private Camera.Parameters parameters;
    private ICameraControl.OnDetectPictureCallback detectCallback;
    private int displayOrientation = 0;
    private int cameraId = 0;
    private com.garteto.scanner.module.camera.callback.PermissionCallback permissionCallback;
    /**
     * True while a capture is in flight: takePicture returns at once, and the focus paths skip
     * their work; cleared in the jpeg callback, on capture failure, and in resume.
     */
    private AtomicBoolean takingPicture = new AtomicBoolean(false);
    /**
     * Callers get this instance through getAbortingScan and may flip it; while true the scan
     * callback drops every frame before counting it.
     */
    private AtomicBoolean abortingScan = new AtomicBoolean(false);
    private View displayView;
    private SurfaceHolder surfaceHolder;
    /**
     * Preview size chosen in opPreviewSize; onRequestDetect wraps each NV21 frame with these
     * dimensions and bails out while it is still null.
     */
    private Camera.Size optSize;
    /**
     * Area inside PreviewView where the SurfaceView is laid out, filled by relayout and returned
     * by getPreviewFrame.
     */
    private Rect previewFrame = new Rect();
    /**
     * JPEG rotation in degrees, set from displayOrientation (0→90, 90→0, 270→180, anything else→0)
     * and passed to the detect callback with each frame.
     */
    private int rotation = 0;
    private int previewFrameCount = 0;
    /**
     * 0 = off, 1 = torch, 2 = auto as mapped in updateFlashMode; starts at 0, so setFlashMode(0)
     * before any other mode is a no-op.
     */
    private int flashMode;
    /**
     * Picture size last applied, 0 meaning none; once both are positive opPreviewSize reuses them
     * instead of calling getBestOutputSize, and setOutputSize returns early for the same pair.
     */
    private int intSetOutputWidth = 0;
    private int intSetOutputHeight = 0;
    private final int MODEL_NOSCAN = 0;
    private final int MODEL_SCAN = 1;
    /**
     * Stays MODEL_NOSCAN until setDetectCallback; only MODEL_SCAN registers previewCallback and
     * lets clearPreviewCallback act.
     */
    private int detectType = MODEL_NOSCAN;

    /**
     * When true, opPreviewSize selects the zoom step nearest 1.8x.
     */
    private boolean isScale = true;

    /**
     * Builds the view tree only; previewView must exist before openCamera, which stores the
     * SurfaceView in it, and the camera itself opens later from surfaceCreated.
     */
    public Camera1ControlV2(Context context) {
        this.context = context;

        previewView = new PreviewView(context);
        openCamera();
    }

    /**
     * Maps a view tap into Camera1's -1000..1000 area space, using y for left and negative x for
     * top. Example: coefficient 1.0 gives areaSize 200, halfArea 100; a tap at x=540 of width
     * 1080, y=960 of height 1920 gives left = 0-100 = -100 and top = 0-100 = -100, so the rect is
     * (-100,-100,100,100). clamp keeps left and top within -1000..800 so the square stays in
     * range.
     */
    private Rect calculateTapArea(float x, float y, float coefficient, int width, int height) {
        int areaSize = Float.valueOf(coefficient * 200).intValue();
        int halfArea = areaSize / 2;
        int left = clamp((int) (y / height * 2000 - 1000) - halfArea, -1000, 1000 - areaSize);
        int top = clamp((int) (-x / width * 2000 + 1000) - halfArea, -1000, 1000 - areaSize);
        RectF rectF = new RectF((float) left, (float) top, (float) (left + areaSize), (float) (top + areaSize));
        return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * Stops any running one-shot focus and the thread pool's focus timer; a null camera or driver
     * error only prints a stack trace.
     */
    private void cancelAutoFocus() {
        try {
            camera.cancelAutoFocus();
            CameraThreadPool.cancelAutoFocusTimer();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Example: clamp(1050, -1000, 800) returns 800 and clamp(-1200, -1000, 800) returns -1000.
     */
    private static int clamp(int value, int min, int max) {
        return value > max ? max : value < min ? min : value;
    }

    /**
     * 清除预览帧回调
     */
    private void clearPreviewCallback() {
        // Acts only in scan mode, and it also stops the preview, so no frames arrive until
        // startPreview runs again.
        if (camera != null && detectType == MODEL_SCAN) {
            camera.setPreviewCallback(null);
            stopPreview();
        }
    }

    /**
     * Chooses the capture size. Candidates must be at most 20,000,000 pixels, at least 1280x720,
     * and have width/height within 0.03 of surfaceHeight/surfaceWidth. Example: a surface 1080
     * wide and 1920 high gives 1.777, so 1920x1080 (1.777) passes and 4000x3000 (1.333) is
     * rejected. Returns null when the camera lists no sizes.
     */
    private Camera.Size getBestOutputSize() {
        if (listAllOutputSize == null || listAllOutputSize.size() == 0) return null;
        int surfaceHeight = previewView.surfaceView.getHeight();
        int surfaceWidth = previewView.surfaceView.getWidth();
        L.e("size", "view size:" + surfaceHeight + "x" + surfaceWidth);

        listOutputSize = new ArrayList<>();
        for (int i = 0; i < listAllOutputSize.size(); ++i) {
            Camera.Size size = listAllOutputSize.get(i);
            if (size != null && size.width * size.height <= 20000000 && size.width >= 1280 && size.height >= 720 && Math.abs(1.0 * size.width / size.height - 1.0 * surfaceHeight / surfaceWidth) <= 0.03) {
                listOutputSize.add(size);
            }
        }

        // 排序
        Collections.sort(listOutputSize.size() > 0 ? listOutputSize : listAllOutputSize, (size1, size2) -> (size2.width * size2.height - size1.width * size1.height));

        Camera.Size maxSize = null;
        if (listOutputSize.size() > 0) {
            maxSize = listOutputSize.get(0);
        } else {
            maxSize = listAllOutputSize.get(0);
        }

        //上报
        try {
            // Reports the largest candidate for analytics; any failure here is ignored.
            CardScanReportOtherData.picture_size_max = maxSize.width + "x" + maxSize.height;
        } catch (Exception ex) {

        }

        //可选的最佳分辨率之间
        if (listOutputSize.size() > 0) {
            // Sizes are chosen here only once the surface has been measured. A stored preference
            // wins if it is still among the candidates: VIP users get it at any size, others only
            // below 7,500,000 pixels. Example: a stored 4000x3000 (12,000,000) is skipped for a
            // non-VIP user and the search below runs instead.
            if (surfaceHeight > 0 && surfaceWidth > 0) {
                //首先默认选择上次使用的分辨率
                int outputSizeWidth = (Integer) Preferences.getSharedPreference().getValue("outputSizeWidth_Card", 0);
                int outputSizeHeight = (Integer) Preferences.getSharedPreference().getValue("outputSizeHeight_Card", 0);
                if (outputSizeWidth > 0 && outputSizeHeight > 0) {
                    Camera.Size tmpBestSize = null;
                    for (int i = 0; i < listOutputSize.size(); ++i) {
                        Camera.Size size = listOutputSize.get(i);
                        if (size != null && size.width == outputSizeWidth && size.height == outputSizeHeight) {
                            tmpBestSize = size;
                            break;
                        }
                    }

                    //如果上次设置过，且可用
                    if (tmpBestSize != null) {
                        //有会员权益直接使用，否则需要小于750万像素
                        if (VipUtils.isCanUseVip()) {
                            return tmpBestSize;
                        } else if (tmpBestSize.width * tmpBestSize.height < 7500000) {
                            return tmpBestSize;
                        }
                    }
                }

                //首先查找是否存在小于750W像素的，存在这最佳分辨率
                for (int i = 0; i < listOutputSize.size(); ++i) {
                    Camera.Size size = listOutputSize.get(i);
                    if (size != null && size.width * size.height < 7500000) {
                        //用户设置
                        Preferences.getSharedPreference().putValue("outputSizeWidth_Card", size.width);
                        Preferences.getSharedPreference().putValue("outputSizeHeight_Card", size.height);
                        return size;
                    }
                }
            }
        }

        // Reached when no size passes the filter, the surface is unmeasured, or no candidate is
        // under 7.5M; the preference is left unchanged on this path.
        return maxSize;
    }

    /**
     * Picks a preview size with the same 0.03 aspect rule and 20M cap, returning the largest match
     * by sizeComparator. Otherwise it returns the first size larger than the view in both
     * dimensions, and failing that the first listed size. The list must not be empty, because of
     * list.get(0).
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> list) {
        int height = previewView.surfaceView.getHeight();
        int width = previewView.surfaceView.getWidth();
        Camera.Size result = list.get(0);
        ArrayList arrayList = new ArrayList();
        for (Camera.Size size : list) {
            if (size.width * size.height <= 20000000 && Math.abs((((double) size.width) * 1.0d) / ((double) size.height) - (((double) height) * 1.0d) / ((double) width)) <= 0.03d) {
                arrayList.add(size);
            }
        }
        if (!arrayList.isEmpty()) {
            return (Camera.Size) Collections.max(arrayList, this.sizeComparator);
        }

        for (Camera.Size optimal : list) {
            // Sensor width is compared with the view height and sensor height with the view width,
            // as in the aspect test above.
            if (optimal.width > height && optimal.height > width) {
                return optimal;
            }
        }
        return result;
    }

    /**
     * Converts displayOrientation into Camera.setDisplayOrientation degrees: 90→0, 270→180,
     * anything else (0 included)→90.
     */
    private int getSurfaceOrientation() {
        int orientation = this.displayOrientation;
        return orientation != 90 ? orientation != 270 ? 90 : 180 : 0;
    }

    /**
     * Runs from surfaceCreated via ThreadPoolManager, or from startPreview when no camera is open.
     * The order matters: open, cache parameters, size, attach the holder, install callbacks, then
     * start preview. Any exception after opening is swallowed, leaving the camera in whatever
     * state it reached.
     */
    private void initCamera() {
        try {
            if (this.camera == null) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

                //选择后置摄像头
                for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
                    Camera.getCameraInfo(i, cameraInfo);
                    boolean isFacingBack = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK;
                    if (isFacingBack) {
                        this.cameraId = i;
                    }
                }
                try {
                    this.camera = Camera.open(this.cameraId);
                } catch (Throwable e) {
                    e.printStackTrace();
                    // A non-zero check result means the permission is not granted;
                    // startPreview(true) then asks permissionCallback. The method returns either
                    // way, with camera still null.
                    if (ActivityCompat.checkSelfPermission(this.context, "android.permission.CAMERA") != 0) {
                        startPreview(true);
                    }
                    return;
                }
            }
            // Parameters are fetched only the first time; later runs reuse and keep changing the
            // same cached object.
            if (this.parameters == null) {
                if (this.camera != null) {
                    this.parameters = this.camera.getParameters();
                    this.parameters.setPreviewFormat(ImageFormat.NV21);
                }
            }

            //设置预览尺寸
            opPreviewSize(previewView.getWidth(), previewView.getHeight());

            // surfaceHolder is the one stored by surfaceCreated.
            this.camera.setPreviewDisplay(this.surfaceHolder);

            //设置预览帧回调
            setPreviewCallbackImpl();

            startPreview(false);
        } catch (Exception e) {

        }
    }

    /**
     * 预览帧回调
     */
    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            //不扫描场景直接退出
            if (abortingScan.get()) return;

            //每5帧扫描一次
            if (previewFrameCount++ % 5 != 0) return;

            // 数据长度与预览尺寸不符时为无效帧
            int length = data.length;
            // NV21 uses 12 bits per pixel, i.e. width*height*1.5 bytes; for 1920x1080 that is
            // 3,110,400, and frames of any other length are skipped.
            if (length != parameters.getPreviewSize().width * parameters.getPreviewSize().height * 1.5) return;

            //加入引用缓存
            camera.addCallbackBuffer(buffer);

            //异步线程处理
            CameraThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    onRequestDetect(data);
                }
            });

        }
    };

    /**
     * 帧回调数据，请求检测边框
     */
    private void onRequestDetect(byte[] data) {
        //数据判断
        if (camera == null || data == null || optSize == null) return;

        // The dimensions come from optSize, the value that opPreviewSize also set as the preview
        // size, so they match the length checked above.
        YuvImage image = new YuvImage(data, ImageFormat.NV21, optSize.width, optSize.height, null);
        ByteArrayOutputStream stream = null;
        try {
            // 先压缩成jpg格式
            stream = new ByteArrayOutputStream(data.length);
            // Compresses the whole frame at quality 80 into a stream whose starting capacity is
            // the raw frame length.
            image.compressToJpeg(new Rect(0, 0, optSize.width, optSize.height), 80, stream);

            //数据
            byte[] bytes = stream.toByteArray();

            // A return value of 0 from the detector ends scanning, removing the frame callback and
            // stopping the preview; any other value keeps frames flowing.
            int ret = detectCallback.onDetect(bytes, getCameraRotation());
            if (ret == 0) {
                //清除帧回调
                clearPreviewCallback();
            }

        } catch (OutOfMemoryError ex) {

        } finally {
            try {
                //关闭流
                stream.close();

            } catch (Throwable throwable) {
                throwable.printStackTrace();

            }
        }
    }

    /**
     * Runs the sizing chain: choose the picture size, choose the preview size, set the view ratio,
     * zoom, rotation and display orientation, then stop preview and apply the parameters. Returns
     * early with no parameters, no camera, or an unmeasured view, and swallows every exception.
     */
    private void opPreviewSize(int width, int height) {
        L.e("size", "opPreviewSize:" + Thread.currentThread().toString());
        try {
            if (parameters == null || camera == null || width <= 0) {
                return;
            }

            //获得摄像头支持的分辨率
            listAllOutputSize = camera.getParameters().getSupportedPictureSizes();

            //手动设置分辨率
            if (intSetOutputWidth > 0 && intSetOutputHeight > 0) {
                parameters.setPictureSize(intSetOutputWidth, intSetOutputHeight);

            } else {
                Camera.Size tempSize = getBestOutputSize();
                if (tempSize != null) {
                    parameters.setPictureSize(tempSize.width, tempSize.height);
                    intSetOutputWidth = tempSize.width;
                    intSetOutputHeight = tempSize.height;
                }
            }

            L.e("size", "output size:" + parameters.getPictureSize().width + "x" + parameters.getPictureSize().height);
            try {
                CardScanReportOtherData.picture_size_current = parameters.getPictureSize().width + "x" + parameters.getPictureSize().height;
            } catch (Exception ex) {

            }

            L.e("Tag", "rotation:" + rotation + "," + getSurfaceOrientation());

            optSize = getOptimalPreviewSize(this.camera.getParameters().getSupportedPreviewSizes());

            //设置预览尺寸
            parameters.setPreviewSize(optSize.width, optSize.height);
            L.e("size", "preview size:" + optSize.width + "x" + optSize.height);

            try {
                CardScanReportOtherData.preview_size_current = parameters.getPreviewSize().width + "x" + parameters.getPreviewSize().height;
            } catch (Exception ex) {

            }


            // The ratio is posted to PreviewView, which applies it on the view's thread.
            previewView.setRatio(((float) optSize.width) / ((float) optSize.height));

            if (isScale)
                setCameraZoomParameter(parameters, 1.8f);

            try {
                parameters.setRotation(rotation);
            } catch (Exception e) {
            }

            // Preview is stopped before setParameters, and initCamera restarts it afterwards with
            // startPreview.
            this.camera.setDisplayOrientation(getSurfaceOrientation());
            stopPreview();
            this.camera.setParameters(parameters);
        } catch (Exception ex) {
        }
    }

    private void openCamera() {
        setupDisplayView();
    }

    /**
     * Zoom ratios are in hundredths (100 = 1.0x). This finds the first index i where ratio[i-1] ≤
     * maxScale ≤ ratio[i]. Example: ratios 100, 150, 200 with maxScale 1.8: i=1 fails (1.5 < 1.8)
     * and sets index 1, then i=2 matches (1.5 ≤ 1.8 ≤ 2.0), so index 2 (2.0x) is used. With no
     * match the last index stays; with one ratio it is 0.
     */
    private void setCameraZoomParameter(Camera.Parameters parameters, float maxScale) {
        try {
            if (parameters == null || maxScale <= 1) {
                return;
            }
            if (!parameters.isZoomSupported()) {
                return;
            }
            List<Integer> zoomRatios = parameters.getZoomRatios();
            if (zoomRatios == null || zoomRatios.size() == 0) {
                return;
            }
            int index = 0;
            for (int i = 1; i < zoomRatios.size(); i++) {
                float check1 = (float) zoomRatios.get(i) / 100;
                float check2 = (float) zoomRatios.get(i - 1) / 100;
                if (check1 >= maxScale && check2 <= maxScale) {
                    index = i;
                    break;
                }
                // 未找到时取最后一档
                index = i;
            }
            L.e("zoom", "index:" + index);
            parameters.setZoom(index);
        } catch (Exception e) {
        }
    }

    /**
     * Callback buffer, created once and kept until stop() nulls it.
     */
    private byte[] buffer = null;

    private void setPreviewCallbackImpl() {
        if (buffer == null) {
            //重新设置缓存
            buffer = new byte[displayView.getWidth() * displayView.getHeight() * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8];
        }

        // In scan mode the detection callback registered here is replaced at once by the one-shot
        // callback below, which registers it again.
        if (camera != null && detectType == MODEL_SCAN) {
            //添加缓存
            camera.addCallbackBuffer(buffer);

            //添加帧回调
            camera.setPreviewCallback(previewCallback);
        }

        //添加一次性预览回调，首帧到来时去掉黑色背景
        if (camera != null) {
            // On the first frame this makes the black surface transparent, then hands over to the
            // detection callback in scan mode, or clears the preview callback otherwise.
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] bytes, Camera camera) {
                    try {
                        previewView.surfaceView.setBackgroundColor(Color.TRANSPARENT);

                        //移除回调
                        camera.setPreviewCallback(detectType == MODEL_SCAN ? previewCallback : null);


                    } catch (Exception ex) {

                    }
                }
            });
        }
    }

    /**
     * Each call makes a new black SurfaceView that stays black until the first frame arrives;
     * adding the holder callback is what later triggers initCamera.
     */
    private void setupDisplayView() {
        SurfaceView surfaceView = new SurfaceView(this.context);
        surfaceView.setBackgroundColor(Color.BLACK);
        previewView.surfaceView = surfaceView;
        previewView.setSurfaceView(surfaceView);
        this.displayView = this.previewView;
        surfaceView.getHolder().addCallback(callback);
    }

    /**
     * Runs a one-shot auto focus; when switchContinuous is true, its completion switches to
     * continuous-picture mode. Skipped without a camera or during a capture.
     */
    private void startAutoFocus(final boolean switchContinuous) {
        if (this.camera == null || this.takingPicture.get()) {
            return;
        }
        try {
            Camera.Parameters parameters = this.camera.getParameters();
            parameters.setFocusMode("auto");
            this.camera.setParameters(parameters);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            this.camera.autoFocus(new Camera.AutoFocusCallback() {
                public void onAutoFocus(boolean b, Camera camera) {
                    if (switchContinuous) {
                        startAutoFocusMoveCallback();
                    }
                }
            });
        } catch (Throwable th) {

            Log.e("SBI-->", "startAutoFocus throwable " + th.getMessage());
        }

    }

    /**
     * Cancels any pending one-shot focus first, then sets continuous-picture mode; the move
     * listener only logs. If registering it fails, it falls back to startAutoFocus(false), so a
     * failure here cannot recurse back.
     */
    private void startAutoFocusMoveCallback() {
        Log.e("SBI-->", "startAutoFocusMoveCallback ");
        cancelAutoFocus();
        if (this.camera == null || this.takingPicture.get()) {
            return;
        }
        try {
            Camera.Parameters parameters = this.camera.getParameters();
            parameters.setFocusMode("continuous-picture");
            this.camera.setParameters(parameters);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            this.camera.setAutoFocusMoveCallback(new Camera.AutoFocusMoveCallback() {
                public void onAutoFocusMoving(boolean start, Camera camera) {

                    Log.e("SBI-->", "onAutoFocusMoving " + start);
                }
            });
        } catch (Throwable th) {
            th.printStackTrace();
            Log.e("SBI-->", "startAutoFocusMoveCallback throwable " + th.getMessage());
            startAutoFocus(false);
        }
    }

    /**
     * Tap focus. Returns true once autoFocus has been requested and false on any throwable. When
     * the device reports no focus areas, autoFocus runs with the camera's current parameters and
     * no areas.
     */
    private boolean startFocus(int x, int y, int width, int height, Camera.AutoFocusCallback autoFocusCallback) {
        Camera.Parameters parameters;
        try {
            this.camera.cancelAutoFocus();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        try {
            parameters = camera.getParameters();
            parameters.setFocusMode("auto");
            if (parameters.getMaxNumFocusAreas() <= 0) {
                this.camera.autoFocus(autoFocusCallback);
                return true;
            }

            ArrayList<Camera.Area> focusAreas = new ArrayList<>();
            ArrayList<Camera.Area> meteringAreas = new ArrayList<>();

            float f1 = (float) x;
            float f2 = (float) y;
            // The focus area is 200 units wide and the metering area 1.5× that (300); both get
            // weight 1000.
            Rect calculateTapArea = calculateTapArea(f1, f2, 1.0f, width, height);
            Rect calculateTapArea2 = calculateTapArea(f1, f2, 1.5f, width, height);
            focusAreas.add(new Camera.Area(calculateTapArea, 1000));
            meteringAreas.add(new Camera.Area(calculateTapArea2, 1000));
            parameters.setMeteringAreas(meteringAreas);
            parameters.setFocusAreas(focusAreas);
            this.camera.setParameters(parameters);
            this.camera.autoFocus(autoFocusCallback);
            return true;

        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Three cases. Without the permission it only notifies permissionCallback when isInitializing.
     * Without a camera it runs initCamera, which calls back here with false at its end. Otherwise
     * it restarts preview and continuous focus.
     */
    private void startPreview(boolean isInitializing) {
        if (ActivityCompat.checkSelfPermission(this.context, "android.permission.CAMERA") != 0) {
            if (isInitializing && this.permissionCallback != null) {
                this.permissionCallback.onRequestPermission();
            }
        } else if (this.camera == null) {
            initCamera();
        } else {
            // Stopping first lets a preview that is already running restart cleanly.
            stopPreview();
            try {
                this.camera.startPreview();
                // 重新恢复对焦监听
                startAutoFocusMoveCallback();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Clears the black background here too, since the one-shot frame callback may not
                // fire on a restart.
                previewView.surfaceView.setBackgroundColor(Color.TRANSPARENT);

            } catch (Exception ex) {

            }
        }
    }

    private void stopPreview() {
        if (this.camera != null) {
            try {
                this.camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps 2 or any unknown value to "auto", 1 to "torch" and 0 to "off" on the cached parameters;
     * a null camera or parameters only prints a stack trace.
     */
    private void updateFlashMode(int flashModel) {
        try {
            Camera.Parameters parameters;
            String mode;
            switch (flashModel) {
                case 2:
                    parameters = this.parameters;
                    mode = "auto";
                    break;
                case 1:
                    parameters = this.parameters;
                    mode = "torch";
                    break;
                case 0:
                    parameters = this.parameters;
                    mode = "off";
                    break;
                default:
                    parameters = this.parameters;
                    mode = "auto";
                    break;
            }
            parameters.setFlashMode(mode);
            this.camera.setParameters(this.parameters);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Runs on CameraThreadPool and locks this instance, so tap-focus requests run one at a time.
     * It waits 100 ms before focusing, and after the caller's callback it returns to
     * continuous-picture mode.
     */
    public void focus(final int x, final int y, final int width, final int height, final Camera.AutoFocusCallback autoFocusCallback) {
        CameraThreadPool.execute(new Runnable() {
            @Override
            public void run() {

                synchronized (Camera1ControlV2.this) {
                    if (camera != null && !takingPicture.get()) {
                        try {
                            Thread.sleep(100);
                            startFocus(x, y, width, height, new Camera.AutoFocusCallback() {
                                public void onAutoFocus(boolean success, Camera camera) {
                                    autoFocusCallback.onAutoFocus(success, camera);
                                    startAutoFocusMoveCallback();
                                }
                            });
                        } catch (Throwable th) {
                        }
                    }
                }
            }
        });
    }

    public AtomicBoolean getAbortingScan() {
        return this.abortingScan;
    }

    public int getCameraId() {
        return this.cameraId;
    }

    public int getCameraRotation() {
        return this.rotation;
    }

    public View getDisplayView() {
        return this.displayView;
    }

    public int getFlashMode() {
        return this.flashMode;
    }

    /**
     * Empty before getBestOutputSize has produced a filtered list.
     */
    public List<Size> getListOutputSize() {
        ArrayList<Size> sizeArrayList = new ArrayList<>();
        if (this.listOutputSize != null) {
            for (Camera.Size size : this.listOutputSize) {
                sizeArrayList.add(new Size(size.width, size.height));
            }
        }
        return sizeArrayList;
    }

    public int getMaxZoom() {
        if (this.parameters != null) {
            return this.parameters.getMaxZoom();
        }
        return 0;
    }

    public Rect getPreviewFrame() {
        return this.previewFrame;
    }

    public int getZoom() {
        if (this.parameters != null) {
            return this.parameters.getZoom();
        }
        return 0;
    }

    /**
     * Stops preview and turns the flash off through setFlashMode(0), which does nothing if the
     * flash is already off; the camera stays open until stop().
     */
    public void pause() {
        if (this.camera != null) {
            stopPreview();
        }
        setFlashMode(0);
    }

    public void refreshPermission() {
        startPreview(true);
    }

    /**
     * After stop(), camera is null, so this builds a fresh SurfaceView whose creation reopens the
     * camera. Otherwise it re-adds the holder callback and restarts preview.
     */
    public void resume() {
        this.takingPicture.set(false);
        if (this.camera == null) {
            openCamera();
            return;
        }

        previewView.surfaceView.getHolder().addCallback(callback);
        startPreview(false);
    }

    /**
     * The point and callback are not used: it starts a one-shot focus that then switches to
     * continuous mode.
     */
    public void setAutoFocus(Point point, Camera.AutoFocusCallback autoFocusCallback) {
        startAutoFocus(true);
    }

    /**
     * Switches to scan mode; this takes effect in later setPreviewCallbackImpl calls and in the
     * one-shot first-frame handover.
     */
    public void setDetectCallback(ICameraControl.OnDetectPictureCallback onTakePictureCallback) {
        detectType = MODEL_SCAN;
        this.detectCallback = onTakePictureCallback;
    }

    /**
     * 180 falls to the default and yields rotation 0. Rotation is applied at once if the camera is
     * open, and a layout pass is requested.
     */
    public void setDisplayOrientation(int orientation) {
        this.displayOrientation = orientation;

        switch (orientation) {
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
        try {
            if (camera != null && parameters != null) {
                parameters.setRotation(rotation);
                camera.setParameters(parameters);
            }
        } catch (Exception ex) {

        }

        this.previewView.requestLayout();
    }

    /**
     * Unchanged modes return early, so the camera is not reconfigured.
     */
    public void setFlashMode(int flashMode) {
        if (this.flashMode == flashMode) {
            return;
        }
        this.flashMode = flashMode;
        updateFlashMode(flashMode);
    }

    public void setFromFileScan(boolean isFromFileScan) {

    }

    /**
     * The preference is saved even when the size is unchanged or not positive. The size is applied
     * only for positive dimensions, and only to the cached parameters when they exist.
     */
    public void setOutputSize(int width, int height) {
        try {
            //设置用户偏好
            Preferences.getSharedPreference().putValue("outputSizeWidth_Card", width);
            Preferences.getSharedPreference().putValue("outputSizeHeight_Card", height);

            if (intSetOutputWidth == width && intSetOutputHeight == height)
                return;

            if (width > 0 && height > 0) {
                if (parameters != null) {
                    parameters.setPictureSize(width, height);
                    intSetOutputWidth = width;
                    intSetOutputHeight = height;

                }

                if (camera != null) {
                    camera.setParameters(parameters);

                    try {
                        CardScanReportOtherData.picture_size_current = parameters.getPictureSize().width + "x" + parameters.getPictureSize().height;
                    } catch (Exception ex) {

                    }
                }
            }

        } catch (Exception ex) {

        }
    }

    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    public void setScale(boolean b) {
        isScale = b;
    }

    /**
     * zoom is an index into getZoomRatios, from 0 to getMaxZoom.
     */
    public void setZoom(int zoom) {
        if (camera != null && parameters != null && parameters.isZoomSupported()) {
            try {
                parameters.setZoom(zoom);
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void start() {
        startPreview(false);
    }

    /**
     * Clears the callback before stopping so no frame arrives during release. The buffer is
     * dropped so the next setPreviewCallbackImpl sizes it from the current view.
     */
    public void stop() {
        if (this.camera != null) {
            this.camera.setPreviewCallback(null);
            stopPreview();
            Camera tmpCamera = this.camera;
            this.camera = null;
            tmpCamera.release();
            this.camera = null;
            this.buffer = null;
        }
    }

    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
        }
    };

    public void takePicture(ICameraControl.OnTakePictureCallback onTakePictureCallback) {
        if (this.takingPicture.get()) {
            return;
        }

        try {
            // Only 0, 90 and 270 set a rotation; other orientations keep the rotation already in
            // the parameters. If applying the cached parameters throws, a fresh copy from the
            // camera is tried once.
            switch (this.displayOrientation) {
                case 0:
                    parameters.setRotation(90);
                    break;

                case 90:
                    parameters.setRotation(0);
                    break;

                case 270:
                    parameters.setRotation(180);
                    break;
            }


            camera.setParameters(parameters);
        } catch (Exception ex) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                switch (this.displayOrientation) {
                    case 0:
                        parameters.setRotation(90);
                        break;

                    case 90:
                        parameters.setRotation(0);
                        break;

                    case 270:
                        parameters.setRotation(180);
                        break;
                }

                camera.setParameters(parameters);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        try {
            // The flag is set before the work goes to another thread, so a second call during the
            // capture returns at the check above.
            this.takingPicture.set(true);
            cancelAutoFocus();
            //异步线程处理
            CameraThreadPool.execute(new Runnable() {
                @Override
                public void run() {

                    boolean shutterMute = false;
                    try {
                        AudioManager audioManager = (AudioManager) BaseApplication.getApplication().getSystemService(Context.AUDIO_SERVICE);
                        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        // Counts as muted when music volume is below a third of its maximum.
                        // Example: max 15 and current 4 gives 12 < 15, muted; current 5 gives 15,
                        // not muted.
                        boolean isMuted = (current * 3) < max;
                        shutterMute = isMuted;
                    } catch (Throwable th) {

                    }

                    try {

                        // 音量过低时不设置快门回调
                        Camera.ShutterCallback shutter = shutterMute ? null : shutterCallback;
                        Camera.PictureCallback raw = null;
                        Camera.PictureCallback jpeg = new Camera.PictureCallback() {
                            public void onPictureTaken(byte[] bytes, Camera camera) {
                                // Camera1 stops the preview after taking a picture, so the flag is
                                // cleared and the preview restarted before the bytes are
                                // delivered.
                                takingPicture.set(false);
                                startPreview(false);

                                if (onTakePictureCallback != null) {
                                    onTakePictureCallback.onPictureTaken(bytes);
                                }
                            }
                        };
                        camera.takePicture(shutter, raw, jpeg);
                    } catch (Exception th) {

                        // A failed capture restores preview and the flag, then records and tracks
                        // the error under its own tag.
                        startPreview(false);
                        takingPicture.set(false);
                        ThrowableUtils.recordThrowable(context, th, "error_take_photo_2");
                        TrackHelper.track("error_take_photo_2");
                    }
                }
            });

        } catch (RuntimeException e) {
            e.printStackTrace();
            startPreview(false);
            takingPicture.set(false);
            ThrowableUtils.recordThrowable(context, e, "error_take_photo_1");
            TrackHelper.track("error_take_photo_1");
        }
    }

    @Override
    public void takePictureV2(ICameraControl.OnTakePictureCallback onTakePictureCallback) {

    }

    /**
     * Orders sizes by pixel count using long products so large sizes cannot overflow int; signum
     * reduces the difference to -1, 0 or 1.
     */
    private final Comparator<Camera.Size> sizeComparator = new Comparator<Camera.Size>() {
        @Override
        public int compare(Camera.Size o1, Camera.Size o2) {
            return Long.signum(
                    (long) o1.width * o1.height - (long) o2.width * o2.height);
        }
    };

    /**
     * Container that lays its SurfaceView out at previewFrame instead of filling itself.
     */
    private class PreviewView extends FrameLayout {
        private SurfaceView surfaceView;
        // 预览比例
        private float ratio = 0.75f;

        public PreviewView(Context context) {
            super(context);
        }

        /**
         * Centers a width×height rect in this view; every caller passes the view's own size, so
         * the rect covers it exactly. For a 1080x1920 view it is (0,0,1080,1920).
         */
        private void relayout(int width, int height) {
            int viewWidth = this.getWidth();
            int viewHeight = this.getHeight();
            int left = (viewWidth - width) / 2;
            int top = (viewHeight - height) / 2;
            previewFrame.left = left;
            previewFrame.top = top;
            previewFrame.right = left + width;
            previewFrame.bottom = top + height;
        }

        /**
         * The SurfaceView is placed at previewFrame, which onSizeChanged and setRatio keep up to
         * date.
         */
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            int left = previewFrame.left;
            int top = previewFrame.top;
            int right = previewFrame.right;
            int bottom = previewFrame.bottom;
            this.surfaceView.layout(left, top, right, bottom);
        }

        protected void onSizeChanged(int w, int h, int oldW, int oldH) {
            super.onSizeChanged(w, h, oldW, oldH);
            this.relayout(w, h);
        }

        /**
         * Posted so the ratio and layout changes run on the view's thread, whatever thread
         * opPreviewSize is on; the stored ratio is not read by relayout.
         */
        void setRatio(float ratio) {
            post(() -> {
                Camera1ControlV2.PreviewView.this.ratio = ratio;
                Camera1ControlV2.PreviewView.this.requestLayout();
                Camera1ControlV2.PreviewView.this.relayout(Camera1ControlV2.PreviewView.this.getWidth(), Camera1ControlV2.PreviewView.this.getHeight());
            });
        }

        void setSurfaceView(SurfaceView surfaceView) {
            this.surfaceView = surfaceView;
            this.removeAllViews();
            this.addView(surfaceView);
        }
    }

    private PreviewView previewView;
    SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {

        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        }

        // The holder must be stored before initCamera runs, because initCamera attaches the camera
        // to it.
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            Camera1ControlV2.this.surfaceHolder = surfaceHolder;
            ThreadPoolManager.post(() -> Camera1ControlV2.this.initCamera());
        }

        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        }
    };

}
