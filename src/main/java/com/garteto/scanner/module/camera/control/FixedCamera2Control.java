/*
 * Runs the legacy android.hardware.Camera API for a scanner screen: it builds a SurfaceView inside
 * a FrameLayout, opens the back camera once the surface exists, picks picture and preview sizes,
 * and handles focus, flash, zoom and still capture. Control starts at surfaceCreated, which calls
 * initCamera and then startPreview on a pool thread; surfaceChanged calls refreshOutputSize, and
 * resume, pause, stop and start drive the same preview methods. Most setters change one shared
 * cached Camera.Parameters object and push it back with setParameters. The takingPicture flag
 * blocks focus work while a capture runs, and boolShouldStopPreview records whether stopPreview
 * has a running preview to stop. In scan mode, preview frames can be sampled for sharpness with an
 * OpenCV Laplacian, which starts autofocus when the image stays blurry.
 */
package com.garteto.scanner.module.camera.control;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.ixvetro.util.YuvUtil;
import com.garteto.scanner.module.camera.L;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.callback.PermissionCallback;
import com.garteto.scanner.module.camera.util.CameraUtils;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.self_abtest.SelfAbTest;
import com.garteto.wm_common.utils.ResourceUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.vip.VipUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class FixedCamera2Control implements ICameraZoomControl {

    /**
     * Divisor used by singleRequestDetect to shrink preview frames before detection; with 3, a
     * 1920x1080 frame becomes 640x360. It is a mutable static, so a change reaches every instance.
     */
    public static float PREVIEW_SCAN_RATIO = 3;

    private Context context;
    private PreviewView previewView;
    // 显示类型的View
    private View displayView;
    private SurfaceHolder surfaceHolder;
    private OnScanBorderPreviewDetectCallback onScanBorderCallback;
    /**
     * I420 scratch buffer for the downscaled frame. It is allocated on the first
     * singleRequestDetect call and sized from that frame, then reused.
     */
    private byte[] compressData;
    /**
     * NV21 output buffer handed to the scan-border callback, allocated once like compressData.
     */
    private byte[] finalNV21Data;
    private PermissionCallback permissionCallback;

    // 底层相机设备的方向，可以使用此值计算图片的方向
    private int displayOrientation = 0;
    private ICameraControl.OnDetectPictureCallback detectCallback;
    private Camera camera;
    /**
     * Index passed to Camera.open. initCamera overwrites it with a back-facing camera's index, and
     * it stays 0 when none is found.
     */
    private int cameraId = 0;
    /**
     * Picture size chosen by the caller or by getBestOutputSize; a value of 0 or less means
     * nothing has been chosen yet.
     */
    private int intSetOutputWidth, intSetOutputHeight;
    /**
     * Cached parameters shared by most methods, which change it and then apply it. initCamera only
     * fetches it while it is null, while justChangePictureSize and refreshOutputSize replace it
     * with a fresh copy from the camera.
     */
    private Camera.Parameters parameters;
    // 相机输出图和输出显示Size
    private List<Camera.Size> listOutputSize, listAllOutputSize;
    // 显示的Size
    private Camera.Size optSize;
    // 相机闪光灯状态
    private int flashMode;
    /**
     * Set while a capture runs so that takePicture, takePictureV2 and every focus path skip their
     * work until the picture callback clears it.
     */
    private AtomicBoolean takingPicture = new AtomicBoolean(false);
    /**
     * When set, singleRequestDetect skips processing and reports a null frame to the scan
     * callback.
     */
    private AtomicBoolean abortingScan = new AtomicBoolean(false);
    /**
     * Rectangle the SurfaceView is laid out in, written by PreviewView.relayout and returned live
     * by getPreviewFrame.
     */
    private Rect previewFrame = new Rect();
    /**
     * JPEG rotation handed to Parameters.setRotation and reported as the frame rotation to detect
     * callbacks.
     */
    private int rotation = 0;
    /**
     * Counts preview frames that reach the sampling check, so only every fifth one gets a
     * sharpness test.
     */
    private int previewFrameCount = 0;
    /**
     * Chooses between the two size strategies in opPreviewSize.
     */
    private boolean isFromFileScan = false;
    private final int MODEL_NOSCAN = 0;
    private final int MODEL_SCAN = 1;
    /**
     * Switched to MODEL_SCAN by either detect-callback setter; only in that mode do
     * clearPreviewCallback and setPreviewCallbackImpl act.
     */
    private int detectType = MODEL_NOSCAN;
    /**
     * True after a successful camera.startPreview and reset by stopPreview, so stopPreview only
     * calls the camera when a preview was started.
     */
    private boolean boolShouldStopPreview = false;
    /**
     * Surface lifecycle hooks. Opening the camera waits until the surface exists because
     * setPreviewDisplay needs the holder, and the work goes to a pool thread. surfaceDestroyed
     * does nothing; releasing the camera is left to stop.
     */
    private SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(final SurfaceHolder holder) {
            surfaceHolder = holder;
            ThreadPoolManager.post(() -> {
                initCamera();
                startPreview(false);
            });
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            Log.e("Camera-1", "surfaceChanged ==> " + w + " x " + h);
            Log.e("Camera-1", "surfaceChanged ratio ==> " + w * 1.0f / h);
            refreshOutputSize();
        }
    };
    /**
     * Told about the chosen output size at the end of initCamera, but only when that size is
     * positive.
     */
    private PreviewSizeListener previewSizeListener;
    /**
     * A non-null no-op shutter callback; takePictureV2 passes it, or null, based on the music
     * volume.
     */
    private Camera.ShutterCallback shutterCallback = () -> {
    };

    private Activity activity;

    private int focusMethod = 0; /* 1 - 连续对焦回调，其他值 - 主动对焦 */
    /**
     * Preview callback buffer, allocated lazily in setPreviewCallbackImpl and dropped in stop so
     * it is sized again after a reopen.
     */
    private byte[] buffer = null;
    /**
     * Counts sampled frames judged blurry; only cleared when more than three sharp frames have
     * been seen.
     */
    private int blurringFrame = 0;
    private int clearFrame = 0;
    /**
     * Set while process runs on the worker thread so that calculateLaplacian drops new frames
     * instead of queueing them.
     */
    private boolean isHandling = false;
    /**
     * True from the moment startAutoFocus begins until its focus callback fires, which stops the
     * five-blurry-frames trigger from firing again.
     */
    private boolean isFocusing = false;


    /**
     * Receives every preview frame once setPreviewCallbackImpl registers it, and passes it to the
     * sharpness sampler.
     */
    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            calculateLaplacian(data);
        }
    };

    /**
     * Filters frames before the sharpness test: it drops frames while a previous one is still
     * being handled, keeps every fifth counted frame (counts 0, 5, 10 and so on), and drops null
     * data or data of the wrong size. Surviving frames are handed to a single-thread pool, so the
     * tests run one at a time and in order.
     */
    private void calculateLaplacian(byte[] data) {
        if (isHandling) {
            return;
        }
        // The counter only advances when no frame is being handled, because the isHandling check
        // returns first.
        if (previewFrameCount++ % 5 != 0) {
            return;
        }
        if (data == null) {
            return;
        }
        // An NV21 frame takes 12 bits per pixel, so a 1920x1080 preview must be exactly 3,110,400
        // bytes; any other length is ignored.
        if (data.length != parameters.getPreviewSize().width * parameters.getPreviewSize().height * 1.5) {
            return;
        }
        // Gives the callback buffer back to the camera before the frame is queued.
        camera.addCallbackBuffer(buffer);
        CameraThreadPool.executeOnSingleThreadPool(new Runnable() {
            @Override
            public void run() {
                process(data);
            }
        });
    }

    /**
     * Returns 100 for every preview height.
     */
    private int getQuality(int previewHeight) {
        return 100;
    }

    /**
     * Crops a small strip near the middle of the preview into a JPEG, decodes it and scores its
     * sharpness. A score below 5 counts as blurry: the fifth blurry frame starts autofocus unless
     * a focus is already running, and past 40 blurry frames each further blurry frame starts
     * autofocus even while one is running. More than three sharp frames reset both counters and
     * clear isFocusing.
     */
    private void process(byte[] data) {
        try {
            isHandling = true;
            Camera.Size size = camera.getParameters().getPreviewSize();
            // The crop starts the dimension-resource amounts left of and above the frame centre,
            // and its width and height come from two other dimension resources.
            int x = (int) (size.width / 2 - WMCommon.getApp().getResources().getDimension(R.dimen.x40));
            int y = (int) (size.height / 2 - WMCommon.getApp().getResources().getDimension(R.dimen.x40));
            int endX = (int) (x + ResourceUtils.getResources().getDimension(R.dimen.x20));
            int endY = (int) (y + ResourceUtils.getResources().getDimension(R.dimen.x120));
            // The preview data is NV21 because initCamera sets that preview format.
            YuvImage img = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            img.compressToJpeg(new Rect(x, y, endX, endY), getQuality(size.height), baos);
            byte[] tmp = baos.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(tmp, 0, baos.size());
            if (bitmap == null) {
                isHandling = false;
                return;
            }
            // Mean of the Laplacian over the crop; a flat, blurry patch gives a low mean because
            // few edges show up.
            double value = getLaplacian(bitmap);
            L.e("Camera_Focus", "清晰度: " + value);
            // clearFrame is not reset on blurry frames, so the sharp frames that trigger a reset
            // do not have to come in a row.
            if (value < 5) {
                blurringFrame++;
                if (!isFocusing && blurringFrame >= 5) {
                    L.e("Camera_Focus", " blurringFrame >= 5 清晰度: " + value);
                    startAutoFocus();
                }
                // blurringFrame keeps growing until a reset, so once it is over 40 every blurry
                // sample calls startAutoFocus.
                if (blurringFrame > 40) {
                    L.e("Camera_Focus", " > 40 清晰度: " + value);
                    startAutoFocus();
                }
            } else {
                // Needs a fourth sharp frame, counted since the last reset, before the blur state
                // clears.
                clearFrame++;
                if (clearFrame > 3) {
                    clearFrame = 0;
                    blurringFrame = 0;
                    isFocusing = false;
                }
                L.e("Camera_Focus", " else " + value);
            }
            isHandling = false;
            L.e("Camera_Focus", " -- -- -- ");
        } catch (Exception e) {
            isHandling = false;
        }
    }

    /**
     * Converts the bitmap to an OpenCV Mat, turns it to grayscale and runs the Laplacian into an
     * unsigned 16-bit Mat. It returns the mean of the first channel.
     */
    private double getLaplacian(Bitmap bitmap) {
        Mat src = new Mat();
        org.opencv.android.Utils.bitmapToMat(bitmap, src);
        Mat gray = new Mat();
        Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGB2GRAY);
        Mat dst = new Mat();
        Imgproc.Laplacian(gray, dst, CvType.CV_16U);
        return Core.mean(dst).val[0];
    }


    /**
     * Guards YuvUtil.safeInit so that it runs once per instance.
     */
    private boolean hasInit = false;

    /**
     * Only the sizes from the first call reach YuvUtil.safeInit; later calls with other sizes are
     * ignored.
     */
    private void init(int w, int h, int w1, int h1) {
        if (!hasInit) {
            YuvUtil.safeInit(w, h, w1, h1);
            hasInit = true;
        }
    }

    /**
     * Reads fresh parameters from the camera into the cached field, sets only the picture size and
     * applies it; failures are swallowed. With no camera open, the size survives in
     * intSetOutputWidth and intSetOutputHeight and is applied later by opPreviewSize or
     * refreshOutputSize.
     */
    private void justChangePictureSize(final int width, final int height) {
        if (camera != null) {
            try {
                parameters = camera.getParameters();
                if (parameters != null) {
                    parameters.setPictureSize(width, height);
                    camera.setParameters(parameters);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Maps the stored display orientation to the degrees passed to camera.setDisplayOrientation: 0
     * and 180 map to 90, 90 maps to 0, 270 maps to 180, and any other value maps to 90.
     */
    private int getSurfaceOrientation() {
        int result = 90;
        switch (displayOrientation) {
            case 0:
                result = 90;
                break;
            case 90:
                result = 0;
                break;
            case 180:
                result = 90;
                break;
            case 270:
                result = 180;
                break;
        }
        return result;
    }


    /**
     * Only builds the view; the camera itself opens when the surface is created. The focus method
     * comes from an A/B test value, and 1 selects continuous focus.
     */
    public FixedCamera2Control(Context context) {
        this.context = context;
        this.previewView = new PreviewView(context);
        focusMethod = SelfAbTest.testFocusMode();
        openCamera();
    }

    /**
     * Used when a detect callback returns 0; in scan mode it removes the preview callback and
     * stops the preview.
     */
    private void clearPreviewCallback() {
        if (camera != null && detectType == MODEL_SCAN) {
            camera.setPreviewCallback(null);
            stopPreview();
        }
    }

    /**
     * Turns a tap at view coordinates into a square in the camera's -1000..1000 area space, with x
     * and y swapped to match the rotated sensor. A tap at the view centre gives a centre of (0,0);
     * with coefficient 1 the side is 200, so the result is (-100,-100,100,100), and with 1.5 it is
     * (-150,-150,150,150). The local named right holds the top edge.
     */
    private Rect calculateTapArea(float x, float y, float coefficient, int w, int h) {
        int mFoucusRectSize = 200;
        float focusAreaSize = Float.valueOf(mFoucusRectSize * coefficient).intValue();
        int areaSize = Float.valueOf(focusAreaSize).intValue();
        // The x coordinate comes from the tap's y and the y coordinate from the negated x; for
        // example, y = h gives 1000 and x = 0 gives 1000.
        int centerX = (int) (y / h * 2000 - 1000);
        int centerY = (int) (-x / w * 2000 + 1000);
        // The left and top edges are clamped so that the rect, extending areaSize from them, stays
        // within -1000..1000.
        int left = clamp(centerX - areaSize / 2, -1000, 1000 - areaSize);
        int right = clamp(centerY - areaSize / 2, -1000, 1000 - areaSize);
        RectF rectF = new RectF(left, right, (left + areaSize), (right + areaSize));
        return new Rect(Math.round(rectF.left), Math.round(rectF.top),
                Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * The max bound is checked first, so if max is below min the result is max.
     */
    private static int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    /**
     * Compresses the whole preview frame to a JPEG at quality 80 and passes it to detectCallback
     * with the current rotation; a return of 0 ends preview scanning. Running out of memory is
     * swallowed.
     */
    private void onRequestDetect(byte[] data) {
        if (camera != null && data != null && optSize != null) {
            final YuvImage image = new YuvImage(data, ImageFormat.NV21, optSize.width, optSize.height, null);
            ByteArrayOutputStream stream = null;
            try {
                stream = new ByteArrayOutputStream(data.length);
                // The stream is sized to the NV21 data length, which is larger than the JPEG it
                // will hold.
                image.compressToJpeg(new Rect(0, 0, optSize.width, optSize.height), 80, stream);
                byte[] bytes = stream.toByteArray();
                int rotate = getCameraRotation();
                if (detectCallback.onDetect(bytes, rotate) == 0) {
                    clearPreviewCallback();
                }
            } catch (OutOfMemoryError e) {
            } finally {
                try {
                    stream.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Cancels any autofocus in progress, sets focus and metering areas when the device supports
     * focus areas, then starts a single autofocus. It returns false if any step throws, including
     * a rejected setParameters.
     */
    private boolean startFocus(int x, int y, int w, int h, Camera.AutoFocusCallback callback) {
        cancelAutoFocus();
        try {
            Camera.Parameters parameters = camera.getParameters();
            // The metering area is 1.5 times the size of the focus area, and both have the maximum
            // weight of 1000.
            if (parameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> focusAreas = new ArrayList<>();
                List<Camera.Area> meteringAreas = new ArrayList<>();
                Rect rect = calculateTapArea(x, y, 1.0F, w, h);
                Rect rect2 = calculateTapArea(x, y, 1.5F, w, h);
                focusAreas.add(new Camera.Area(rect, 1000));
                meteringAreas.add(new Camera.Area(rect2, 1000));
                parameters.setMeteringAreas(meteringAreas);
                parameters.setFocusAreas(focusAreas);
                camera.setParameters(parameters);
            }
            camera.autoFocus(callback);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Opens the camera if needed, fetches and caches its parameters with NV21 preview format,
     * applies sizes, attaches the surface and reports the output size. Any exception after opening
     * is swallowed, so a failure here leaves the preview unattached without an error.
     */
    private void initCamera() {
        try {
            if (camera == null) {
                final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                // The loop does not break, so when there are several back-facing cameras the
                // highest index wins.
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraId = i;
                    }
                }
                try {
                    camera = Camera.open(cameraId);
                } catch (Throwable e) {
                    e.printStackTrace();
                    // An open that fails with the permission missing goes to startPreview(true),
                    // which asks the permission callback to request it.
                    if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        startPreview(true);
                    }
                    return;
                }
            }
            if (parameters == null && camera != null) {
                parameters = camera.getParameters();
                parameters.setPreviewFormat(ImageFormat.NV21);
            }
            // Uses the view's current size; opPreviewSize does nothing if the width is still 0.
            opPreviewSize(previewView.getWidth(), previewView.getHeight());
            camera.setPreviewDisplay(surfaceHolder);
            if (previewSizeListener != null && intSetOutputWidth > 0 && intSetOutputHeight > 0) {
                previewSizeListener.updatePreviewSize(new android.util.Size(intSetOutputWidth, intSetOutputHeight));
            }
        } catch (final Exception e) {
    /* ignore */
        }
    }


    /**
     * Ascending by area. The products are computed as long so that large sizes cannot overflow
     * before the sign is taken.
     */
    private Comparator<Camera.Size> sizeComparator = new Comparator<Camera.Size>() {
        public int compare(Camera.Size size1, Camera.Size size2) {
            return Long.signum((long) size1.width * size1.height - (long) size2.width * size2.height);
        }
    };

    /**
     * Descending by area, otherwise the same as sizeComparator.
     */
    private Comparator<Camera.Size> descSizeComparator = new Comparator<Camera.Size>() {
        public int compare(Camera.Size size1, Camera.Size size2) {
            return Long.signum((long) size2.width * size2.height - (long) size1.width * size1.height);
        }
    };

    /**
     * Chooses picture and preview sizes, then applies rotation and display orientation, and stops
     * any preview before setParameters, which changes the preview size. File-scan mode uses the
     * explicit output size or getBestOutputSize, plus the file-scan preview picker; scan mode uses
     * the aspect-matching pickers. A failed setParameters is ignored.
     */
    private void opPreviewSize(int w, int h) {
        try {
            if (parameters == null) return;

            if ( camera == null )return;
            // A zero width means the view has not been laid out; surfaceChanged later retries
            // through refreshOutputSize.
            if ( w <= 0 )return;

            // listAllOutputSize is loaded here, so getBestOutputSize and getListOutputSize only
            // have data after file-scan mode has run once.
            if (isFromFileScan) {
                listAllOutputSize = camera.getParameters().getSupportedPictureSizes();
                if (intSetOutputWidth > 0 && intSetOutputHeight > 0) {
                    parameters.setPictureSize(intSetOutputWidth, intSetOutputHeight);
                } else {
                    // Only reached when no explicit size is set; the pick is also stored in the
                    // fields, so later calls reuse it.
                    Camera.Size size = getBestOutputSize();
                    if (size != null) {
                        parameters.setPictureSize(size.width, size.height);
                        intSetOutputWidth = size.width;
                        intSetOutputHeight = size.height;
                    }
                }
                L.e("size", "output size:" + parameters.getPictureSize().width + "x" + parameters.getPictureSize().height);
                optSize = getOptimalPreviewSizeFileScan(camera.getParameters().getSupportedPreviewSizes());
                L.e("size", "preview size:" + optSize.width + "x" + optSize.height);
                parameters.setPreviewSize(optSize.width, optSize.height);
                Log.d("Tag", "FixedCamera2Control:" + (optSize.width * 1.0f / optSize.height) + "," + optSize.width + "," + optSize.height);
                previewView.setRatio((optSize.width * 1.0f / optSize.height));
            } else { /*扫描姿势*/
                // An empty supported list makes the pickers throw, and the outer catch then leaves
                // the parameters unapplied.
                Camera.Size selectSize = null;
                L.e("size", "picture size ---- start ");
                selectSize = getOptimalOutputSize(camera.getParameters().getSupportedPictureSizes());
                parameters.setPictureSize(selectSize.width, selectSize.height);
                L.e("size", "picture size ----- end " + selectSize.width + "x" + selectSize.height);
                optSize = getOptimalPreviewSize(camera.getParameters().getSupportedPreviewSizes());
                L.e("size", "preview size:" + optSize.width + "x" + optSize.height);
                parameters.setPreviewSize(optSize.width, optSize.height);
                Log.d("Tag", "FixedCamera2Control:" + (optSize.width * 1.0f / optSize.height) + "," + optSize.width + "," + optSize.height);
                previewView.setRatio((optSize.width * 1.0f / optSize.height));
            }
            // Some devices reject rotation values, so a failure here must not block the later
            // setParameters call.
            try {
                parameters.setRotation(rotation);
            } catch (Exception e) {

            }

            camera.setDisplayOrientation(getSurfaceOrientation());
            // Stopping first matters because the camera may refuse a new preview size while a
            // preview is running.
            stopPreview();
            try {
                camera.setParameters(parameters);
            } catch (Throwable e) {

            }
        } catch (final Exception e) {
            // ignore
        }
    }

    /**
     * Picks a picture size for file-scan mode. Candidates are sizes of at most 20,000,000 pixels,
     * at least 1280x720, that pass suitRatio, sorted largest first. A saved size from preferences
     * wins if it is among the candidates (non-VIP users only if it is under 7,500,000 pixels).
     * Otherwise a tiered rule runs, and the result is saved back to preferences. It returns null
     * only when the full list is empty.
     */
    private Camera.Size getBestOutputSize() {
        if (listAllOutputSize == null || listAllOutputSize.size() == 0) return null;
        Camera.Size curSize = null;
        int height = previewView.surfaceView.getHeight();
        int width = previewView.surfaceView.getWidth();
        L.e("size", "view size:" + height + "x" + width);
        listOutputSize = new ArrayList<>();
        for (Camera.Size size : listAllOutputSize) {
            if (size != null) {
                int area = size.width * size.height;/*大于2000W像素的图片属于特大图，找的时候去除*/
                // Sizes over 20,000,000 pixels are excluded from the candidates.
                if (area <= 20000000) {
                    boolean flag = CameraUtils.getInstance().suitRatio(size);
                    if (size.width >= 1280 && size.height >= 720 && flag) {
                        listOutputSize.add(size);
                    }
                }
            }
        }
        /*按面积从大到小排序*/
        List<Camera.Size> searchList = listOutputSize.size() > 0 ? listOutputSize : listAllOutputSize;
        // The sort reorders the list in place, so the candidate list or, if that is empty, the
        // camera's full list stays sorted by area afterwards.
        Collections.sort(searchList, (size1, size2) -> size2.width * size2.height - size1.width * size1.height);
        // Fallback result. If no size passed the filter, this is the largest size overall;
        // otherwise it is the first size the camera listed.
        Camera.Size curSize1 = listAllOutputSize.get(0);
        if (listOutputSize.size() > 0) {
            if (height > 0 && width > 0) {
                int sizeWidth = (int) Preferences.getSharedPreference().getValue("outputSizeWidth", 0);
                int sizeHeight = (int) Preferences.getSharedPreference().getValue("outputSizeHeight", 0);
                // The saved size is only trusted when it also passes the current filter; otherwise
                // the selection below runs and overwrites it.
                if (sizeWidth > 0 && sizeHeight > 0) {
                    for (int i = 0; i < listOutputSize.size(); i++) {
                        Camera.Size size = listOutputSize.get(i);
                        if (size != null && size.width == sizeWidth && size.height == sizeHeight) {
                            curSize = size;
                            break;
                        }
                    }
                    // VIP users get the saved size at any resolution.
                    if (curSize != null && VipUtils.isCanUseVip()) {
                        return curSize;
                    }
                    // Non-VIP users only keep a saved size under 7,500,000 pixels; for example,
                    // 4000x3000 (12,000,000) falls through to the selection below.
                    if (curSize != null && !VipUtils.isCanUseVip() && (curSize.width * curSize.height) < 7500000) {
                        return curSize;
                    }
                }
            }
            if (height > 0 && width > 0) {
                // Holds the chosen width and height; (0,0) means no tier has picked a size yet.
                Point println = new Point(0, 0);
                try {
                    int defaultArea = 5000000;
                    Camera.Size searchSize = listOutputSize.get(0);
                    int searchArea = searchSize.width * searchSize.height;
                    // First tier: a largest candidate under 5,000,000 pixels is used as it is.
                    if (searchArea < defaultArea) {
                        curSize1 = searchSize;
                        println.set(searchSize.width, searchSize.height);
                    }
                    Camera.Size secondSize = listOutputSize.get(Math.min(1, listOutputSize.size() - 1));
                    int searchArea2 = secondSize.width * secondSize.height;
                    // Second tier: this tests the largest size's area, not the second's. A largest
                    // size from 5,000,000 up to 7,500,000 picks the second size; with one
                    // candidate the "second" is the same size.
                    if (println.x == 0 && println.y == 0 && searchArea < 7500000) {
                        curSize1 = secondSize;
                        println.set(secondSize.width, secondSize.height);
                    }
                    searchSize = listOutputSize.get(Math.min(2, listOutputSize.size() - 1));
                    // Third tier, when the largest is 7,500,000 or more: if the second is also at
                    // least 7,500,000 the third is used, otherwise the second. For example, areas
                    // 12M, 8M, 6M give the 6M size.
                    if (println.x == 0 && println.y == 0) {
                        if (searchArea2 >= 7500000) {
                            curSize1 = searchSize;
                            println.set(searchSize.width, searchSize.height);
                        } else {
                            curSize1 = secondSize;
                            println.set(secondSize.width, secondSize.height);
                        }
                    }
                    // A 16:9 pick is replaced by the first 4:3 candidate of at least 1,000,000
                    // pixels, searching from the fourth candidate onward; if none is found the
                    // 16:9 pick stays.
                    if (CameraUtils.getInstance().suitRatio16_9(curSize1.width, curSize1.height)) {
                        int defaultArea2 = 1000000;
                        for (int i = 3, size = listOutputSize.size(); i < size; i++) {
                            searchSize = listOutputSize.get(i);
                            searchArea = searchSize.width * searchSize.height;
                            boolean flag = CameraUtils.getInstance().suitRatio4_3(searchSize.width, searchSize.height);
                            boolean flag2 = (searchArea >= defaultArea2);
                            L.e("Tag", "searchSize => " + searchSize.width + "," + searchSize.height);
                            if (flag && flag2) {
                                println.set(searchSize.width, searchSize.height);
                                L.e("Tag", "||||||||searchSize => " + searchSize.width + "," + searchSize.height);
                                curSize1 = searchSize;
                                break;
                            }
                        }
                    }
                    L.e("Tag", "select size(camera1):" + println.x + "," + println.y);
                } catch (Exception e) {

                }
                // Only a size picked by a tier is saved; the fallback from the full list is not.
                if (println.x > 0 && println.y > 0) {
                    Preferences.getSharedPreference().putValue("outputSizeWidth", println.x);
                    Preferences.getSharedPreference().putValue("outputSizeHeight", println.y);
                }
            }
        }
        return curSize1;
    }

    /**
     * Scan-mode picture size. It keeps sizes at least as big as the view whose aspect ratio
     * matches it exactly, in either orientation. With several matches it sorts them largest first
     * and returns the second smallest; for example, areas 12M, 8M, 3M give 8M. With one match it
     * returns that one.
     */
    private Camera.Size getOptimalOutputSize(List<Camera.Size> sizes) {//输出大小
        int w = previewView.surfaceView.getWidth();
        int h = previewView.surfaceView.getHeight();
        L.e("size", "view size:" + w + "x" + h);
        // Start with the optimal aspect ratio, but if no size if found, try to find a size with any.
        Camera.Size optimalSize = sizes.get(0);
        List<Camera.Size> candidateSize = new ArrayList<>();
        // Try to find an size match aspect ratio and size
        for (Camera.Size size : sizes) {
            L.e("size", "camera size:" + size.width + "x" + size.height);
            // Exact match through cross-multiplication: a 1080x1920 view matches 1920x1080 in the
            // second branch because 1920*1080 equals 1080*1920.
            if (size.width >= w && size.height >= h && size.width * h == size.height * w) {
                candidateSize.add(size);
            } else if (size.height >= w && size.width >= h && size.width * w == size.height * h) {
                candidateSize.add(size);
            }
        }

        if (!candidateSize.isEmpty()) {
            int newWidth = candidateSize.size();
            if (candidateSize.size() > 1) {
                Collections.sort(candidateSize, descSizeComparator);
                newWidth = newWidth - 2;
                return candidateSize.get(newWidth);
            } else {
                return Collections.min(candidateSize, sizeComparator);
            }

        }
        // Cannot find the one match the aspect ratio, ignore the requirement
        for (Camera.Size size : sizes) {
            // Fallback: the first size, in the camera's order, that is strictly larger than the
            // view in both dimensions; failing that, the first listed size.
            if (size.width > w && size.height > h) {
                return size;
            }
        }
        return optimalSize;
    }

    /**
     * Scan-mode preview size. It keeps sizes of at most 20,000,000 pixels whose width/height is
     * within 0.03 of the view's height/width, because the view is portrait while camera sizes are
     * landscape, and returns the largest of them. For a 1080x1920 view the target is 1.778, so
     * 1920x1080 matches and 1280x960 (1.333) does not.
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes) {
        final double ASPECT_TOLERANCE = 0.03;
        int h = previewView.surfaceView.getHeight();
        int w = previewView.surfaceView.getWidth();
        // Try to find an size match aspect ratio and size
        Camera.Size optimalSize = sizes.get(0);
        List<Camera.Size> candidateSize = new ArrayList<>();
        for (Camera.Size size : sizes) {
            if (size.width * size.height <= 20000000) {
                double ratio = (double) size.width / size.height;
                if (Math.abs(ratio - (double) h / w) <= ASPECT_TOLERANCE) {
                    candidateSize.add(size);
                }
            }
        }

        if (!candidateSize.isEmpty()) {
            return Collections.max(candidateSize, sizeComparator);
        }
        // Fallback compares the size's width with the view height and its height with the view
        // width, for the same orientation reason.
        for (Camera.Size size : sizes) {
            if (size.width > h && size.height > w) {
                return size;
            }
        }
        return optimalSize;
    }

    /**
     * File-scan preview size: the largest size of at most 20,000,000 pixels that
     * CameraUtils.suitPreview accepts; otherwise the first size larger than the view, otherwise
     * the first listed.
     */
    private Camera.Size getOptimalPreviewSizeFileScan(List<Camera.Size> sizes) {
        // The view's width and height are read into swapped locals, so w holds the view height and
        // h the view width.
        int h = previewView.surfaceView.getWidth();
        int w = previewView.surfaceView.getHeight();
        // Try to find an size match aspect ratio and size
        Camera.Size optimalSize = sizes.get(0);
        List<Camera.Size> candidateSize = new ArrayList<>();
        for (Camera.Size size : sizes) {
            if (size.width * size.height <= 20000000) {
                if (CameraUtils.getInstance().suitPreview(w, h, size.width, size.height)) {
                    candidateSize.add(size);
                }
            }
        }

        if (!candidateSize.isEmpty()) {
            return Collections.max(candidateSize, sizeComparator);
        }
        for (Camera.Size size : sizes) {
            if (size.width > w && size.height > h) {
                return size;
            }
        }
        return optimalSize;
    }

    /**
     * Swallows every exception, including the one thrown while the camera is null, so callers can
     * call it without checks.
     */
    private void cancelAutoFocus() {
        try {
            camera.cancelAutoFocus();
        } catch (Exception ignore) {
        }
    }

    /**
     * Shrinks a preview frame by PREVIEW_SCAN_RATIO, converts it to NV21 and hands it to the
     * scan-border callback. A return of 0 ends preview scanning. With abort set, the callback gets
     * null and zeros instead.
     */
    private void singleRequestDetect(byte[] data) {
        if (camera != null && data != null && optSize != null) {
            if (getAbortingScan().get()) {
                onScanBorderCallback.onDetect(null, 0, 0, 0);
                return;
            }
            int srcWidth = optSize.width;
            int srcHeight = optSize.height;
            int srcRotate = getCameraRotation();
            // Without rotation the frame keeps its landscape shape; 1920x1080 with a rotation of 0
            // becomes 640x360.
            int scaledWidth = (int) (srcWidth / PREVIEW_SCAN_RATIO);
            int scaledHeight = (int) (srcHeight / PREVIEW_SCAN_RATIO);
            // For 90 or 270 the output is made portrait: the shorter side over 3 becomes the
            // width, so 1920x1080 becomes 360x640.
            if (srcRotate == 270 || srcRotate == 90) { /*竖屏的时候优化处理的帧方向*/
                scaledWidth = (int) (Math.min(srcWidth, srcHeight) / PREVIEW_SCAN_RATIO);
                scaledHeight = (int) (Math.max(srcWidth, srcHeight) / PREVIEW_SCAN_RATIO);
            }
            Log.e("CameraActivity", "onRequestDetect " + srcWidth + " x " + srcHeight);
            init(srcWidth, srcHeight, scaledWidth, scaledHeight);
            // At 12 bits per pixel, 360x640 needs 345,600 bytes. The buffers keep their first
            // size, so later frames are expected to have the same dimensions.
            if (compressData == null) {
                compressData = new byte[scaledWidth * scaledHeight * 3 / 2];
            }
            // The scaled height and width are passed in that order, and the final flag is true
            // only for a rotation of 270.
            YuvUtil.safeCompressYUV(data, srcWidth, srcHeight, compressData, scaledHeight, scaledWidth, 0, srcRotate, srcRotate == 270);
            if (finalNV21Data == null) {
                finalNV21Data = new byte[scaledHeight * scaledWidth * 3 / 2];
            }
            // Converts the I420 result into the NV21 layout that the callback receives.
            YuvUtil.safeYuvI420ToNV21(compressData, finalNV21Data, scaledHeight, scaledWidth);
            try {
                int result = onScanBorderCallback.onDetect(finalNV21Data, scaledWidth, scaledHeight, srcRotate);
                // Exceptions and out-of-memory errors from the callback are swallowed, so scanning
                // carries on with the next frame.
                if (result == 0) {
                    clearPreviewCallback();
                }
            } catch (OutOfMemoryError e) {

            } catch (Exception e) {

            }
        }
    }

    /**
     * Maps the mode to a flash setting on the cached parameters and applies it: 0 is off, 1 is
     * torch, 3 is on, and anything else (including 2) is auto. It does nothing until the camera
     * and parameters exist.
     */
    private void updateFlashMode(int mode) {
        try {
            if (camera != null && parameters != null) {
                final int flash = mode;
                switch (flash) {
                    case 0: {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    }
                    break;
                    case 1: {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    }
                    break;
                    case 3: {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                    }
                    break;
                    default: {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                    }
                    break;
                }
                camera.setParameters(parameters);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, it only builds the display view; the camera opens later from
     * surfaceCreated.
     */
    private void openCamera() {
        setupDisplayView();
    }

    /**
     * Creates a fresh SurfaceView, places it in the preview layout and registers the surface
     * callback, which triggers the camera setup.
     */
    private void setupDisplayView() {
        SurfaceView surfaceView = new SurfaceView(context);
        // The black background hides the surface until startPreview makes it transparent.
        surfaceView.setBackgroundColor(Color.BLACK);
        previewView.setSurfaceView(surfaceView);
        previewView.surfaceView = surfaceView;
        displayView = previewView;
        surfaceView.getHolder().addCallback(callback);
    }

    /**
     * Called on surface size changes. It stops the preview, reloads parameters from the camera,
     * and reapplies the output size and a file-scan preview size before restarting. With no
     * explicit or saved output size, it only restarts the preview.
     */
    private void refreshOutputSize() {
        try {
            if (camera != null) {
                stopPreview();
                // This replaces the cached parameters, so earlier unapplied changes to the old
                // object are dropped.
                parameters = camera.getParameters();
                // 检测输出大小
                if (intSetOutputHeight <= 0 || intSetOutputWidth <= 0) {
                    // The saved size is copied into the fields, so later calls treat it as an
                    // explicit output size.
                    int sizeWidth = (int) Preferences.getSharedPreference().getValue("outputSizeWidth", 0);
                    int sizeHeight = (int) Preferences.getSharedPreference().getValue("outputSizeHeight", 0);
                    if (sizeWidth > 0 && sizeHeight > 0) {
                        intSetOutputHeight = sizeHeight;
                        intSetOutputWidth = sizeWidth;
                    } else {
                        // The flag is set after this start as well, so a later stopPreview will
                        // stop it.
                        camera.startPreview();
                        boolShouldStopPreview = true;
                        return;
                    }
                }
                parameters.setPictureSize(intSetOutputWidth, intSetOutputHeight);
                // The file-scan preview picker is used here in both modes.
                optSize = getOptimalPreviewSizeFileScan(parameters.getSupportedPreviewSizes());
                parameters.setPreviewSize(optSize.width, optSize.height);
                previewView.setRatio((optSize.width * 1.0f / optSize.height));
                try {
                    camera.setParameters(parameters);
                } catch (Throwable e) {
                    Log.e("Camera-1", "22 setOutputSize e ==> " + e.getMessage());
                }

                try {
                    camera.startPreview();
                    boolShouldStopPreview = true;
                } catch (Exception e) {
                    Log.e("Camera-1", "3 setOutputSize e ==> " + e.getMessage());
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.e("Camera-1", "5 setOutputSize e ==> " + e.getMessage());
        }
    }


    /**
     * Runs a single autofocus on a pool thread, synchronized on this control so that it does not
     * overlap tap focus. It waits 100 ms first and skips entirely while a picture is being taken.
     * isFocusing stays true until the focus callback fires or autoFocus throws.
     */
    private void startAutoFocus() {
        CameraThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (FixedCamera2Control.this) {
                    // takingPicture is checked inside the lock, so a capture that starts while
                    // this task waits for the lock is respected.
                    if (camera != null && !takingPicture.get()) {
                        isFocusing = true;
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException | RuntimeException e) {
                            e.printStackTrace();
                        }
                        try {
                            camera.autoFocus(new Camera.AutoFocusCallback() {
                                @Override
                                public void onAutoFocus(boolean success, Camera camera) {
                                    isFocusing = false;
                                }
                            });
                        } catch (Throwable e) {
                            isFocusing = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts the preview only when the camera permission is granted. Without it, it asks the
     * permission callback, and only when needRequest is true. After starting, it makes the surface
     * transparent and starts focusing in the mode set by focusMethod.
     */
    private void startPreview(boolean needRequest) {
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (needRequest && permissionCallback != null) {
                permissionCallback.onRequestPermission();
            }
        } else {
            // If opening fails here, camera stays null and the startPreview below throws, which
            // the catch only logs.
            if (camera == null) {
                initCamera();
            }
            // Stopping first lets this method be called while a preview is already running.
            stopPreview();
            try {
                camera.startPreview();
                boolShouldStopPreview = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                previewView.surfaceView.setBackgroundColor(Color.TRANSPARENT);
            } catch (Exception e) {
            }
            // focusMethod 1 switches to continuous focus; any other value runs one autofocus.
            if (focusMethod == 1) {
                testStartAutoFocusMoveCallback();
            } else {
                startAutoFocus();
            }
        }
    }

    /**
     * Does nothing unless a preview was started through this class, because of the
     * boolShouldStopPreview flag.
     */
    private void stopPreview() {
        if (camera != null && boolShouldStopPreview) {
            try {
                camera.stopPreview();
                boolShouldStopPreview = false;
            } catch (Exception is) {
                is.printStackTrace();
            }
        }
    }

    /**
     * Switches to plain auto focus mode and runs one focus. When continuous is true, the
     * completion switches back to continuous mode. A rejected mode change is only logged, and
     * focusing is still attempted.
     */
    private void testStartAutoFocus(boolean continuous) {
        if (camera != null && !takingPicture.get()) {
            try {
                Camera.Parameters params = camera.getParameters();
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(params);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (continuous) {
                            testStartAutoFocusMoveCallback();
                        }
                    }
                });
            } catch (Throwable throwable) {
                Log.e("SBI-->", "startAutoFocus throwable " + throwable.getMessage());
            }
        }
    }

    /**
     * Cancels any single focus, sets continuous-picture focus and registers a move callback that
     * only logs. Only an exception from registering that callback falls back to one auto focus; a
     * rejected mode change is only logged.
     */
    private void testStartAutoFocusMoveCallback() {
        Log.e("SBI-->", "testStartAutoFocusMoveCallback ");
        cancelAutoFocus();
        if (camera != null && !takingPicture.get()) {
            try {
                Camera.Parameters params = camera.getParameters();
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(params);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                camera.setAutoFocusMoveCallback(new Camera.AutoFocusMoveCallback() {
                    @Override
                    public void onAutoFocusMoving(boolean b, Camera camera) {
                        Log.e("SBI-->", "onAutoFocusMoving " + b);
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
                Log.e("SBI-->", "testStartAutoFocusMoveCallback throwable " + e.getMessage());
                testStartAutoFocus(false);
            }
        }

    }

    /**
     * Chooses a focus mode on the given parameters in this order: continuous picture, fixed,
     * infinity, then the first supported mode. It does nothing if continuous picture is already
     * set. The caller must still apply the parameters to the camera.
     */
    private void setAutoFocusInternal(Camera.Parameters parameters) {
        try {
            final List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null && modes.size() > 0 && !Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE.equals(parameters.getFocusMode())) {
                if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (modes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
                } else if (modes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
                } else {
                    parameters.setFocusMode(modes.get(0));
                }
            }
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Allocates the callback buffer from the display view's size at NV21's 12 bits per pixel, so a
     * 1080x1920 view gives 3,110,400 bytes. In scan mode it hands the buffer to the camera and
     * registers the sharpness callback.
     */
    private void setPreviewCallbackImpl() {
        try {
            if (buffer == null) {
                buffer = new byte[displayView.getWidth() * displayView.getHeight() * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8];
            }
            if (camera != null && detectType == MODEL_SCAN) {
                camera.addCallbackBuffer(buffer);
                camera.setPreviewCallback(previewCallback);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Tap to focus, run on a pool thread and serialized with startAutoFocus through the same lock.
     * After the focus result is passed to the caller, continuous focus is restored when
     * focusMethod is 1. Any failure, including an interrupted sleep, is silently dropped and the
     * caller's callback is not called.
     */
    @Override
    public void focus(int x, int y, int w, int h, Camera.AutoFocusCallback callback) {
        CameraThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (FixedCamera2Control.this) {
                    if (camera != null && !takingPicture.get()) {
                        try {
                            Thread.sleep(100);
                            startFocus(x, y, w, h, new Camera.AutoFocusCallback() {
                                @Override
                                public void onAutoFocus(boolean success, Camera camera) {
                                    callback.onAutoFocus(success, camera);
                                    if (focusMethod == 1) {
                                        testStartAutoFocusMoveCallback();
                                    }
                                }
                            });
                        } catch (Throwable e) {
                        }
                    }
                }
            }
        });
    }

    @Override
    public AtomicBoolean getAbortingScan() {
        return abortingScan;
    }

    @Override
    public int getCameraId() {
        return this.cameraId;
    }

    public int getCameraRotation() {
        return rotation;
    }

    @Override
    public View getDisplayView() {
        return displayView;
    }

    @Override
    public int getFlashMode() {
        return flashMode;
    }

    /**
     * Copies the filtered candidates from getBestOutputSize into android.util.Size objects; the
     * list is empty until that method has run.
     */
    @Override
    public List<Size> getListOutputSize() {
        List<Size> sizes = new ArrayList<>();
        if (listOutputSize != null) {
            for (Camera.Size size : listOutputSize) {
                sizes.add(new Size(size.width, size.height));
            }
        }
        return sizes;
    }

    /**
     * Read from the cached parameters; 0 before the camera has been set up.
     */
    @Override
    public int getMaxZoom() {
        if (parameters != null) {
            return parameters.getMaxZoom();
        }
        return 0;
    }

    /**
     * Returns the live rectangle, so callers see later layout changes through the same object.
     */
    @Override
    public Rect getPreviewFrame() {
        return previewFrame;
    }

    @Override
    public int getZoom() {
        if (parameters != null) {
            return parameters.getZoom();
        }
        return 0;
    }

    /**
     * Also records flash mode 0 and turns the flash off.
     */
    @Override
    public void pause() {
        if (camera != null) {
            stopPreview();
        }
        setFlashMode(0);
    }

    @Override
    public void refreshPermission() {
        startPreview(true);
    }

    /**
     * Clears a capture left pending. Without a camera, a new SurfaceView is built and its creation
     * sets up the camera; otherwise the callback is registered again on the existing holder and
     * the preview restarts.
     */
    @Override
    public void resume() {
        takingPicture.set(false);
        if (camera == null) {
            openCamera();
        } else {
            previewView.surfaceView.getHolder().addCallback(callback);
            startPreview(false);
        }
    }

    @Override
    public void setAutoFocus(Point point, Camera.AutoFocusCallback callback) {
        startAutoFocus();
    }

    /**
     * Entering scan mode here is what makes clearPreviewCallback and setPreviewCallbackImpl act.
     */
    @Override
    public void setDetectCallback(OnDetectPictureCallback callback) {
        detectType = MODEL_SCAN;
        detectCallback = callback;
    }

    /**
     * Stores the orientation and derives the JPEG rotation: 0 gives 90, 90 gives 0, 270 gives 180,
     * and anything else, including 180, gives 0. The rotation is applied at once when the camera
     * exists; getSurfaceOrientation reads the stored value on the next opPreviewSize.
     */
    @Override
    public void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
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
        try {
            if (camera != null && parameters != null) {
                parameters.setRotation(rotation);
                camera.setParameters(parameters);
            }
        } catch (Exception e) {

        }
        previewView.requestLayout();
    }

    /**
     * The stored mode is what getFlashMode reports, even if applying it fails.
     */
    @Override
    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
        updateFlashMode(flashMode);
    }

    @Override
    public void setFromFileScan(boolean isFromFileScan) {
        this.isFromFileScan = isFromFileScan;
    }


    /**
     * Like setDetectCallback, this switches to scan mode; it feeds singleRequestDetect rather than
     * onRequestDetect.
     */
    public void setOnScanBorderPreviewDetectCallback(OnScanBorderPreviewDetectCallback callback) {
        detectType = MODEL_SCAN;
        onScanBorderCallback = callback;
    }

    /**
     * Always writes the size to preferences, even when it is zero or negative. Only a positive
     * size that differs from the current one is stored in the fields and applied to the camera; an
     * unchanged size returns before any camera call.
     */
    @Override
    public void setOutputSize(int width, int height) {
        Preferences.getSharedPreference().putValue("outputSizeWidth", width);
        Preferences.getSharedPreference().putValue("outputSizeHeight", height);
        if (width > 0 && height > 0) {
            if (intSetOutputWidth == width && intSetOutputHeight == height) {
                return;
            }
            intSetOutputWidth = width;
            intSetOutputHeight = height;
            justChangePictureSize(width, height);
        }
    }

    @Override
    public void setPermissionCallback(PermissionCallback callback) {
        this.permissionCallback = callback;
    }

    public void setPreviewSizeListener(PreviewSizeListener previewSizeListener) {
        this.previewSizeListener = previewSizeListener;
    }

    /**
     * Maps 0 to 90, 270 to 180, and every other value, including 90 and 180, to 0. It only updates
     * the field; the camera gets it the next time opPreviewSize runs.
     */
    public void setRotation(int rotation) {
        switch (rotation) {
            case 0:
                this.rotation = 90;
                break;
            case 270:
                this.rotation = 180;
                break;
            default:
                this.rotation = 0;
                break;
        }
    }

    /**
     * Applied through the cached parameters, and only when the camera reports zoom support;
     * failures are logged.
     */
    @Override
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

    @Override
    public void start() {
        startPreview(false);
    }

    /**
     * Removes the frame callback, stops the preview and releases the camera, clearing the field
     * before release. The buffer is dropped so it is allocated again later, but the cached
     * parameters are kept, so a reopened camera reuses them in initCamera.
     */
    @Override
    public void stop() {
        try {
            if (camera != null) {
                camera.setPreviewCallback(null);
                stopPreview();
                Camera tempC = camera;
                camera = null;
                tempC.release();
                camera = null;
                buffer = null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void takePicture(final OnTakePictureCallback callback) {
        if (takingPicture.get()) {
            return;
        }
        // Sets the JPEG rotation from the display orientation; 180 and other values leave the
        // previous rotation in place.
        switch (displayOrientation) {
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

        try {
            camera.setParameters(parameters);
            // The flag is only set after setParameters succeeds, so a rejected parameter set
            // leaves captures possible.
            takingPicture.set(true);
            CameraThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                    camera.takePicture(new Camera.ShutterCallback() {
                        @Override
                        public void onShutter() {
                        }
                    }, null,
                            new Camera.PictureCallback() {
                                @Override
                                public void onPictureTaken(byte[] data, Camera camera) {
                                    // Cleared before the data is delivered, so the callback may
                                    // start another capture right away.
                                    takingPicture.set(false);
                                    if (callback != null) {
                                        callback.onPictureTaken(data);
                                    }
                                    cancelAutoFocus();
                                }
                            });
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        takingPicture.set(false);
                    }
                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();
            cancelAutoFocus();
            startPreview(false);
            takingPicture.set(false);
            return;
        }
    }

    /**
     * Takes a picture directly on the calling thread, without changing rotation, after cancelling
     * any autofocus. The shutter callback is left out when the music volume is below a third of
     * its maximum. On failure the callback receives null instead of data.
     */
    @Override
    public void takePictureV2(final OnTakePictureCallback callback) {
        if (takingPicture.get()) {
            return;
        }
        boolean canShutter = true;
        try {
            AudioManager audioManager = (AudioManager) BaseApplication.getApplication().getSystemService(Context.AUDIO_SERVICE);
            int volumnMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Integer check: with a maximum of 15, volume 4 gives 12 < 15 (no shutter callback),
            // while volume 5 gives 15, which is not below 15.
            if (volume * 3 < volumnMax) {
                canShutter = false;
            }
        } catch (Throwable e) {
        }
        try {
            takingPicture.set(true);
            camera.cancelAutoFocus();
            camera.takePicture(canShutter ? shutterCallback : null, null, (data, camera1) -> {
                takingPicture.set(false);
                callback.onPictureTaken(data);
            });
        } catch (Exception e) {
            takingPicture.set(false);
            callback.onPictureTaken(null);
        }
    }

    /**
     * Frame that holds the camera SurfaceView and lays it out in the shared previewFrame
     * rectangle.
     */
    private class PreviewView extends FrameLayout {

        private SurfaceView surfaceView;
        private float ratio = 0.75f;

        public PreviewView(Context context) {
            super(context);
        }

        /**
         * Centres a box of the given size in this view. It is always called with the view's own
         * size here, so the frame becomes (0, 0, width, height).
         */
        private void relayout(int width, int height) {
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            previewFrame.left = left;
            previewFrame.top = top;
            previewFrame.right = left + width;
            previewFrame.bottom = top + height;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // The surface is placed by previewFrame rather than by FrameLayout's own rules.
            surfaceView.layout(previewFrame.left, previewFrame.top, previewFrame.right, previewFrame.bottom);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            relayout(w, h);
        }

        /**
         * Posted to the view's thread because opPreviewSize and refreshOutputSize run on pool
         * threads.
         */
        void setRatio(float ratio) {
            post(() -> {
                this.ratio = ratio;
                requestLayout();
                relayout(getWidth(), getHeight());
            });
        }

        void setSurfaceView(SurfaceView surfaceView) {
            this.surfaceView = surfaceView;
            removeAllViews();
            addView(surfaceView);
        }
    }

    /**
     * Receives downscaled NV21 scan frames. Returning 0 ends preview scanning, and null data with
     * zero sizes signals an aborted scan.
     */
    public interface OnScanBorderPreviewDetectCallback {
        int onDetect(byte[] srcNV21Data, int srcWidth, int srcHeight, int srcRotate);
    }

}
