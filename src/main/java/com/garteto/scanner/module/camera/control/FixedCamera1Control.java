/*
 * Runs the back camera through the legacy android.hardware.Camera API and shows its preview in a
 * TextureView, which sits inside a FrameLayout that centres it at the preview aspect ratio. The
 * constructor only builds the views. When the SurfaceTexture becomes available, initCamera runs on
 * a pool thread: it opens the camera, picks picture and preview sizes, binds the texture and
 * starts preview. Once a detect callback is set, every fifth NV21 preview frame is turned into a
 * JPEG off-thread and handed to that callback; a result of 0 removes the preview callback and
 * stops preview. One shared Camera and Parameters pair is reused by flash, zoom, rotation and
 * capture, and takingPicture keeps captures and focus requests from overlapping.
 */
package com.garteto.scanner.module.camera.control;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.AudioManager;
import android.support.v4.app.ActivityCompat;
import android.util.Size;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.garteto.scanner.module.camera.L;
import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.callback.PermissionCallback;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.vip.VipUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 后置 相机
 */
public class FixedCamera1Control implements ICameraZoomControl {
    private Activity activity;
    private Context context;
    private View displayView;
    /**
     * Set by setDisplayOrientation; takePicture maps it to the JPEG rotation and
     * getSurfaceOrientation maps it to the preview rotation, each recognising 0, 90, 180 and 270.
     */
    private int displayOrientation = 0;
    /**
     * Starts at 0 and ends as the highest-index back-facing camera that initCamera finds; if no
     * camera faces back, it keeps its previous value.
     */
    private int cameraId = 0;

    private Camera camera;
    /**
     * Read from the camera once in initCamera, then changed in place and pushed with setParameters
     * by every setter; stop() does not clear it, so a camera opened later receives this same
     * object.
     */
    private Camera.Parameters parameters;
    /**
     * Texture handed over by onSurfaceTextureAvailable, which initCamera binds with
     * setPreviewTexture before starting preview.
     */
    private SurfaceTexture surfaceCache;
    private PreviewView previewView;
    private PermissionCallback permissionCallback;
    /**
     * True from the start of a capture until its picture callback runs or the capture fails; while
     * it is set, new captures and focus requests are skipped, and resume() clears it.
     */
    private AtomicBoolean takingPicture = new AtomicBoolean(false);
    /**
     * Handed out live by getAbortingScan; while it is true, onPreviewFrame drops every frame
     * before counting it.
     */
    private AtomicBoolean abortingScan = new AtomicBoolean(false);
    /**
     * Rectangle inside PreviewView where the TextureView is laid out; getPreviewFrame returns this
     * same instance, so callers see each later relayout.
     */
    private Rect previewFrame = new Rect();
    /**
     * JPEG rotation in degrees derived from displayOrientation; getCameraRotation also passes it
     * to the detect callback with every analysed frame.
     */
    private int rotation = 0;

    /**
     * Frame counter for onPreviewFrame; only frames whose count is a multiple of 5 reach
     * detection.
     */
    private int previewFrameCount = 0;
    /**
     * Chooses the size path in opPreviewSize: getBestOutputSize with the stored history when true,
     * getOptimalOutputSize otherwise.
     */
    private boolean isFromFileScan = false;

    /***屏幕photo分辨率****/
    private List<Camera.Size> listOutputSize;
    /****所有系统支持的photoSize*****/
    private List<Camera.Size> listAllOutputSize;
    //用户设置的输出指定尺寸
    private int intSetOutputWidth = 0;
    /**
     * 0 means no output size chosen yet; once opPreviewSize or setOutputSize sets both values, the
     * file-scan path reuses them instead of choosing again.
     */
    private int intSetOutputHeight = 0;

    /**最优预览尺寸***/
    private Camera.Size optSize;

    /***无边框自动扫描 Begin*******/
    private final int MODEL_NOSCAN = 0;
    private final int MODEL_SCAN = 1;
    /**
     * While this stays MODEL_NOSCAN, setPreviewCallbackImpl and clearPreviewCallback return early;
     * only setDetectCallback switches it to MODEL_SCAN.
     */
    private int detectType = MODEL_NOSCAN;//1开启AutoScan

    private ICameraControl.OnDetectPictureCallback detectCallback;

    /**
     * 0 means off, 1 torch, any other value auto (see updateFlashMode); it starts at 0.
     */
    private int flashMode;

    /**
     * Passed to camera.takePicture only when the volume check in takePicture allows it; null is
     * passed otherwise.
     */
    private Camera.ShutterCallback shutterCallback = () -> {
    };
    /***无边框自动扫描 END*******/


    public FixedCamera1Control(Context context) {
        this.context = context;
        // The camera is not opened here; openCamera only creates the TextureView, and the camera
        // opens once its surface becomes available.
        previewView = new PreviewView(context);

        openCamera();

    }

    @Override
    public void refreshPermission() {
        // Passes true so that a missing camera permission is reported through permissionCallback;
        // with permission granted it opens or restarts the camera.
        startPreview(true);
    }

    @Override
    public void setPermissionCallback(PermissionCallback callback) {
        this.permissionCallback = callback;
    }

    /**
     * Holds exactly one TextureView and lays it out inside previewFrame instead of filling the
     * whole layout.
     */
    private class PreviewView extends FrameLayout {

        private TextureView textureView;
        private float ratio = 0.75f;

        public PreviewView(Context context) {
            super(context);
        }

        /**
         * Centres a width x height frame in this view; for example a 1080x1920 view with a
         * 1080x1440 frame gets margins 0 and 240, so previewFrame becomes (0, 240, 1080, 1680).
         */
        private void relayout(int width, int height) {
            int widthMargin = (getWidth() - width) / 2;
            int heightMasgin = (getHeight() - height) / 2;
            previewFrame.left = widthMargin;
            previewFrame.top = heightMasgin;
            previewFrame.right = widthMargin + width;
            previewFrame.bottom = heightMasgin + height;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);

            // Each layout pass places the texture at previewFrame, so the frame computed by
            // relayout decides the visible preview area.
            textureView.layout(previewFrame.left, previewFrame.top, previewFrame.right, previewFrame.bottom);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

            // After a size change the frame fills the whole view until setRatio narrows it.
            relayout(w, h);
        }

        void setRatio(float ratio) {
            // Posted to the UI thread because opPreviewSize, which calls this, runs on a pool
            // thread via initCamera. Example: preview 1920x1080 gives a ratio of about 1.778, so a
            // portrait view 1080 wide gets a frame 1080x1920, while a landscape view gets width =
            // height x ratio.
            post(() -> {
                this.ratio = ratio;

                // requestLayout only schedules onLayout, which runs after this posted block and so
                // reads the previewFrame that relayout has just updated.
                requestLayout();
                if (getWidth() < getHeight()) {
                    relayout(getWidth(), (int) (getWidth() * ratio));
                } else {
                    relayout((int) (getHeight() * ratio), getHeight());
                }
            });
        }

        void setTextureView(TextureView textureView) {
            this.textureView = textureView;
            // Clears old children so a TextureView created on reopen replaces the previous one
            // instead of stacking above it.
            removeAllViews();
            addView(textureView);
        }
    }

    @Override
    public View getDisplayView() {
        return displayView;
    }

    /**
     * Builds a fresh TextureView; the camera itself opens only through the surface listener.
     */
    private void openCamera() {
        setupDisplayView();
    }

    private TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            surfaceCache = surface;
            // Stores the surface before dispatching, because initCamera on the ThreadPoolManager
            // thread reads surfaceCache.
            ThreadPoolManager.post(() -> {
                initCamera();
            });

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning false tells TextureView that this listener, not the view, is responsible
            // for releasing the SurfaceTexture.
            return false;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            // After a resize, sizes are chosen again from the new view size, preview restarts and
            // the scan callback is registered again.
            opPreviewSize(previewView.getWidth(), previewView.getHeight());
            startPreview(false);
            setPreviewCallbackImpl();
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Runs for every rendered frame, so in scan mode the buffer and preview callback are
            // added again on each update.
            setPreviewCallbackImpl();
        }


    };


    private void setupDisplayView() {
        TextureView textureView = new TextureView(context);

        previewView.setTextureView(textureView);
        displayView = previewView;

        textureView.setSurfaceTextureListener(surfaceTextureListener);
    }

    private void initCamera() {
        try {
            // A later call (for example from startPreview) reuses an already open camera and only
            // refreshes sizes and binding.
            if (camera == null) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                // The loop does not break, so the last back-facing camera wins.
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {//CAMERA_FACING_FRONT取前置
                        cameraId = i;
                    }
                }

                try {
                    // If opening fails without camera permission, startPreview(true) asks
                    // permissionCallback; either way the method returns with no retry.
                    camera = Camera.open(cameraId);
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        startPreview(true);
                    }
                    return;
                }
            }

            if (null == parameters && null != camera) {
                parameters = camera.getParameters();
                // NV21 matches both the YuvImage format in onRequestDetect and the
                // 1.5-bytes-per-pixel length check in onPreviewFrame.
                parameters.setPreviewFormat(ImageFormat.NV21);
            }
            // Before the view is laid out its width is 0, and opPreviewSize then returns without
            // changing any size.
            opPreviewSize(previewView.getWidth(), previewView.getHeight());
            // The texture must be bound before startPreview below; if camera is still null, the
            // exception is swallowed by the outer catch and no preview starts.
            camera.setPreviewTexture(surfaceCache);

            setPreviewCallbackImpl();

            startPreview(false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void pause() {

        if (camera != null) {
            stopPreview();
        }

        // Switches the torch off on pause; if the mode is already 0, setFlashMode does nothing.
        setFlashMode(0);

    }

    @Override
    public void resume() {
        // Clears a capture flag that may have been left set if a capture was interrupted, so
        // captures work again after resuming.
        takingPicture.set(false);

        if (camera == null) {
            // After stop() the camera is null, so a new TextureView is built, and its surface
            // callback reopens the camera.
            openCamera();
        } else {
            TextureView textureView = previewView.textureView;

            // Attaches the listener again; if the surface is already available no availability
            // callback will come, so preview is restarted directly.
            textureView.setSurfaceTextureListener(surfaceTextureListener);
            if (textureView.isAvailable()) {
                startPreview(false);
            }
        }

    }

    /**
     * Allocated lazily by setPreviewCallbackImpl and cleared by stop().
     */
    private byte[] buffer = null;
    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame( byte[] data, Camera camera) {
            // Abort check comes before the frame counter, so dropped frames do not advance the
            // every-fifth-frame rhythm.
            if (abortingScan.get()) return;

            // 每5帧检测一次
            if ((previewFrameCount++) % 5 == 0) {
                        // Reached only on frames counted 0, 5, 10 and so on; frames whose length
                        // is not width x height x 1.5 are ignored, for example 1920x1080 needs
                        // 3,110,400 bytes.
                        if (data.length != parameters.getPreviewSize().width * parameters.getPreviewSize().height * 1.5) return;

                        // Returns the shared buffer to the camera queue before detection starts.
                        camera.addCallbackBuffer(buffer);//mCallbackBuffer：缓冲数据的存储空间
                        // Detection runs on CameraThreadPool so that JPEG compression does not
                        // block delivery of preview frames.
                        CameraThreadPool.execute(new Runnable() {
                            @Override
                            public void run() {
                                onRequestDetect(data);
                            }
                        });
            }
        }
    };

    //设置预览回调
    private void setPreviewCallbackImpl() {
        if (buffer==null){
            // Size comes from the display view's pixel size at 12 bits per pixel, so a 1080x1920
            // view gives 3,110,400 bytes; the view must already be laid out for this to be
            // nonzero.
            buffer = new byte[displayView.getWidth() * displayView.getHeight() * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8]; //mCallbackBuffer：缓冲数据的存储空间
        }

        // The buffer is allocated even in no-scan mode, but the callback is only registered while
        // scanning with an open camera.
        if (null == camera || detectType == MODEL_NOSCAN) return;

        camera.addCallbackBuffer(buffer);//mCallbackBuffer：缓冲数据的存储空间
        camera.setPreviewCallback(previewCallback);
    }

    //清除预览回调
    private void clearPreviewCallback(){
        // Does nothing unless scanning; otherwise it stops preview as well as the callback, so a
        // later start or resume is needed to see preview again.
        if (null == camera || detectType == MODEL_NOSCAN) return;

        camera.setPreviewCallback(null);
        // Preview stays stopped until start(), resume() or a surface size change calls
        // startPreview again.
        stopPreview();
    }

    private void onRequestDetect(byte[] data) {

        // optSize is null until opPreviewSize has run at least once.
        if (null == camera || null == data || optSize==null) return;

        // Frame dimensions come from optSize, which opPreviewSize sets together with the camera
        // preview size, so the byte layout matches the frames the camera sends.
        YuvImage image = new YuvImage(data, ImageFormat.NV21,
                optSize.width, optSize.height, null);
        ByteArrayOutputStream stream = null;
        try {
            //ByteArrayOutputStream：字节数组输出流。在内存中创建一个字节数组缓冲区，所有发送到输出流的数据
            //保存在该字节数组缓冲区中，可以调用toByteArray() 和 toString()方法来获取字节数组。
            stream = new ByteArrayOutputStream(data.length);
            //JPEG：调用YuvImage的compressToJpeg（）方法。
            image.compressToJpeg(new Rect(0, 0, optSize.width, optSize.height), 80, stream);

            byte[] bytes = stream.toByteArray();

            int orientation = getCameraRotation();

            // detectCallback is set together with MODEL_SCAN, so frames only arrive here after it
            // exists; a returned 0 ends scanning, and an OutOfMemoryError during this block only
            // drops the frame.
            int imageType = detectCallback.onDetect(bytes, orientation);
            if (imageType == 0){
                clearPreviewCallback();
            }

        } catch (OutOfMemoryError e) {

        } finally {
            try {
                if (null != stream) {
                    stream.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();

            }
        }

    }

    @Override
    public void start() {
        // Uses false, so without permission nothing is requested; if no camera is open, initCamera
        // runs on the calling thread.
        startPreview(false);
    }

    @Override
    public void stop() {
        try {
            if (camera != null) {
                // The preview callback is removed before stopping and releasing, so no frame is
                // delivered to a released camera.
                camera.setPreviewCallback(null);
                stopPreview();
                // The local copy lets the field become null before release, so other threads
                // checking camera stop using it first.
                Camera camera = this.camera;
                this.camera = null;
                camera.release();
                this.camera = null;
                // Dropping the buffer makes the next setPreviewCallbackImpl allocate a new one
                // against the current view size.
                buffer = null;
            }
        } catch (Exception ignored) {
        }
    }

    public int getCameraRotation() {
        // Returns the JPEG rotation (for example 90 when displayOrientation is 0), not the display
        // orientation itself.
        return this.rotation;
    }

    @Override
    public Rect getPreviewFrame() {
        return previewFrame;
    }

    private void opPreviewSize(int width, int height) {
        try {

            if (null == parameters) {
                return;
            }

            // Needs an open camera, already-read parameters and a laid-out view; otherwise it
            // returns without touching the camera.
            if (null == camera || width <= 0) {
                return;
            }

            if (isFromFileScan) {
                // Caches the supported picture sizes for getBestOutputSize, then keeps any size
                // already chosen.
                listAllOutputSize = camera.getParameters().getSupportedPictureSizes();
                if (intSetOutputWidth > 0 && intSetOutputHeight > 0) {
                    parameters.setPictureSize(intSetOutputWidth, intSetOutputHeight);
                } else {
                    // Null only when the device reports no picture sizes; the picture size then
                    // stays unchanged.
                    Camera.Size bestOutputSize = getBestOutputSize();

                    if (bestOutputSize != null) {
                        parameters.setPictureSize(bestOutputSize.width, bestOutputSize.height);
                        intSetOutputWidth = bestOutputSize.width;
                        intSetOutputHeight = bestOutputSize.height;
                    }
                }
                L.e("size", "output size:" + parameters.getPictureSize().width + "x" + parameters.getPictureSize().height);
            } else {
                L.e("size", "picture size ---- start ");
                // Camera-scan path: picks from the supported sizes on every call without
                // consulting stored history.
                Camera.Size optimalOutputSize = getOptimalOutputSize(camera.getParameters().getSupportedPictureSizes());
                parameters.setPictureSize(optimalOutputSize.width, optimalOutputSize.height);
                L.e("size", "picture size ----- end " + optimalOutputSize.width + "x" + optimalOutputSize.height);
            }


            // The preview size is chosen independently of the picture size, by matching the
            // texture view's aspect ratio.
            optSize = getOptimalPreviewSize(camera.getParameters().getSupportedPreviewSizes());
            L.e("size", "preview size:" + optSize.width + "x" + optSize.height);
            parameters.setPreviewSize(optSize.width, optSize.height);
            // Width over height of the preview, for example 1920/1080 ≈ 1.778, lets PreviewView
            // size its frame.
            previewView.setRatio(optSize.width * 1.0f / optSize.height);
            try {
                parameters.setRotation(rotation);
            } catch (Exception ignored) {
            }

            // Rotates the on-screen preview according to displayOrientation, for example 90 for
            // portrait 0.
            camera.setDisplayOrientation(getSurfaceOrientation());

            // Android requires preview to be stopped before the preview size changes, so it stops
            // before setParameters.
            stopPreview();
        } catch (Exception ignored) {
            // Any failure above skips setParameters, leaving the camera on its previous settings.
            return;
        }

        try {
            // A rejected parameter set is ignored, but the shared parameters object keeps the
            // values chosen above.
            camera.setParameters(parameters);
        } catch (Throwable ignored) {
        }
    }

    //预览尺寸
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes) {
        // Camera preview sizes are landscape while the view is portrait, so the size's
        // width/height is compared with the view's height/width; for example a 1080x1920 view
        // targets about 1.778, which a 1920x1080 size matches.
        int height = previewView.textureView.getHeight();
        int width = previewView.textureView.getWidth();
        Camera.Size optimalSize = sizes.get(0);
        double targetRatio = (double) height / width;
        List<Camera.Size> result = new ArrayList<>();
        for (Camera.Size size : sizes) {
            // Sizes within 0.03 of the target ratio but above 20,000,000 pixels (5000 x 4000) are
            // excluded.
            if (size.width * size.height > 5000 * 4000 && Math.abs(size.width * 1.0 / size.height - targetRatio) <= 0.03) {
                continue;
            }
            if ((Math.abs((double) size.width / size.height - targetRatio) <= 0.03)) {
                result.add(size);
            }
        }
        if (!result.isEmpty()) {
            // Among matching sizes, the one with the largest area wins.
            optimalSize = Collections.max(result, sizeComparator);
        } else {
            // With no ratio match, the first size larger than the view on both swapped axes is
            // used; if none is larger, sizes.get(0) stays.
            for (Camera.Size size : sizes) {
                if (size.width > height && size.height > width) {
                    optimalSize = size;
                    break;
                }
            }
        }

        return optimalSize;
    }

    //输出尺寸
    private Camera.Size getOptimalOutputSize(List<Camera.Size> sizes) {
        int textureWidth = previewView.textureView.getWidth();
        int textureHeight = previewView.textureView.getHeight();
        Camera.Size nonNullSize = sizes.get(0);

        List<Camera.Size> resultList = new ArrayList<>();
        for (Camera.Size size : sizes) {
            // Accepts sizes at least as large as the texture whose ratio is exactly equal, checked
            // by cross-multiplication without floating point; the second branch accepts the
            // rotated case, so a 1080x1920 texture accepts 1920x1080 because 1920 x 1080 == 1080 x
            // 1920.
            if ((size.width >= textureWidth && size.height >= textureHeight && size.width * textureHeight == size.height * textureWidth)) {
                resultList.add(size);
            } else if ((size.height >= textureWidth && size.width >= textureHeight && size.width * textureWidth == size.height * textureHeight)) {
                resultList.add(size);
            }
        }
        if (!resultList.isEmpty()) {
            int findIndex = resultList.size();
            if (resultList.size() > 1) {
                Collections.sort(resultList, descSizeComparator);
                // After sorting largest first, index size - 2 is the second smallest; for
                // candidates of 12M, 8M and 2M pixels it returns 8M.
                findIndex = findIndex - 2;
                return resultList.get(findIndex);
            } else {
                // With one candidate, min simply returns it.
                return Collections.min(resultList, sizeComparator);
            }
        }

        // Fallback compares without swapping axes and takes the first size larger in both; if none
        // is, the first supported size is returned.
        for (Camera.Size size : sizes) {
            if (size.width > textureWidth && size.height > textureHeight) {
                return size;
            }
        }
        return nonNullSize;
    }

    private Camera.Size getBestOutputSize() {

        // Returns null only when no supported size list is cached; opPreviewSize then leaves the
        // picture size alone.
        if (listAllOutputSize == null || listAllOutputSize.size() == 0) {
            return null;
        }

        int inputViewHeight = previewView.textureView.getHeight();
        int inputViewWidth = previewView.textureView.getWidth();

        L.e("size", "view size:" + inputViewHeight + "x" + inputViewWidth);

        listOutputSize = new ArrayList<>();

        Camera.Size optSize = null;

        //进行尺寸过滤
        for (Camera.Size size : listAllOutputSize) {
            // Keeps sizes of at most 20,000,000 pixels and at least 1280x720 whose ratio is within
            // 0.03 of the view's height/width.
            if (size == null) continue;
            if (size.width * size.height > 20000000) continue;//过滤大于2000w像素的
            if (size.width < 1280 || size.height < 720) continue;//过滤低于1280 * 720 的无效尺寸
            double diff = Math.abs((double) size.width / size.height - (double) inputViewHeight / inputViewWidth);
            if (!(diff <= 0.03))
                continue;
            listOutputSize.add(size);
        }

        //通过size排序，高到低
        Collections.sort(listOutputSize.size() > 0 ? listOutputSize : listAllOutputSize, (lhs, rhs) -> rhs.width * rhs.height - lhs.width * lhs.height);

        // When listOutputSize is non-empty, the default is its largest entry; otherwise it is the
        // largest entry of listAllOutputSize.
        optSize = listOutputSize.size() > 0 ? listOutputSize.get(0) : listAllOutputSize.get(0);//默认输出尺寸

        // Before this, the filtered list, or the full supported list if the filtered list is
        // empty, was sorted in place by area, largest first; with nothing filtered, the largest
        // supported size is returned.
        if (listOutputSize.size() <= 0) return optSize;

        if (inputViewHeight <= 0 || inputViewWidth <= 0) return optSize;

        //素材扫描就用走SP， 拍照扫描就走其他
        int intHistoryPhotoWidth = (int) Preferences.getSharedPreference().getValue("outputSizeWidth", 0);
        // The stored history is read from the same keys that setOutputSize and the fallback loop
        // below write.
        int intHistoryPhotoHeight = (int) Preferences.getSharedPreference().getValue("outputSizeHeight", 0);

        if (intHistoryPhotoWidth > 0 && intHistoryPhotoHeight > 0) {
            //查找当前history outputSize是否存在
            int findIndex = -1;
            // findIndex stays -1 and historySize null when the stored size is not among the
            // filtered sizes.
            Camera.Size historySize = null;
            for (int i = 0; i < listOutputSize.size(); i++) {
                Camera.Size mSize = listOutputSize.get(i);
                if (mSize == null) continue;

                if (mSize.width == intHistoryPhotoWidth && mSize.height == intHistoryPhotoHeight) {
                    findIndex = i;
                    historySize = mSize;
                    break;
                }
            }

            // Because historySize is non-null only when findIndex ≥ 0, this accepts history for
            // VIP users at any position, and for others only from index 2 on, not for the two
            // largest sizes.
            if (historySize != null && (VipUtils.isCanUseVip() || (!VipUtils.isCanUseVip() && (findIndex != 0 && findIndex != 1)))) {
                return historySize;
            }

        }

        // Picks the third-largest filtered size (index 2) and stores it as the new history. With
        // fewer than three sizes, nothing is stored and the largest filtered size is returned.
        for (int i = 0; i < listOutputSize.size(); i++) {
            Camera.Size mSize = listOutputSize.get(i);
            if (mSize == null) continue;

            if (i == 2) {
                optSize = mSize;
                Preferences.getSharedPreference().putValue("outputSizeWidth", mSize.width);
                Preferences.getSharedPreference().putValue("outputSizeHeight", mSize.height);
                break;
            }
        }

        return optSize;
    }

    private void startAutoFocus() {
        // Sleeps 100 ms on the calling thread before focusing, passes an empty focus callback, and
        // is skipped during a capture.
        if (camera != null && !takingPicture.get()) {
            try {
                Thread.sleep(100);
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                    }
                });

            } catch (Throwable ignored) {

            }
        }
    }

    private void updateFlashMode(int mode) {
        try {
            switch (mode) {
                case 0:
                    // If parameters or camera is null, the exception is caught and printed, and
                    // the flash state on the camera stays unchanged.
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    break;
                case 1:
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    break;
                default:
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                    break;
            }
            camera.setParameters(parameters);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void cancelAutoFocus() {
        // No null check: takePicture calls this inside its RuntimeException catch, so a null
        // camera ends up in that handler.
        camera.cancelAutoFocus();
        CameraThreadPool.cancelAutoFocusTimer();
    }

    @Override
    public void takePicture(final ICameraControl.OnTakePictureCallback callback) {
        // Ignores the request while a capture is in flight or before initCamera has read the
        // parameters.
        if (takingPicture.get() || null == parameters) {
            return;
        }

        // Rotation mapping: 0 → 90, 90 → 0, 270 → 180; 180 keeps whatever rotation was last set.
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
            default:
                break;
        }

        try {
            camera.setParameters(parameters);
            // The flag is only set after the parameters were accepted, so a failure in
            // setParameters leaves it clear.
            takingPicture.set(true);

            cancelAutoFocus();

            CameraThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    boolean voice = true;

                    try {
                        AudioManager audioManager = (AudioManager) BaseApplication.getApplication().getSystemService(Context.AUDIO_SERVICE);
                        if (null != audioManager) {
                            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                            int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            // The shutter callback is omitted when the volume is below a third of
                            // the maximum; for example, with a maximum of 15, a level of 4 gives
                            // 12 < 15 (no callback), while 5 gives 15 (callback passed).
                            if (curVolume * 3 < maxVolume) {
                                voice = false;
                            }
                        }
                    } catch (Throwable ignored) {

                    }

                    try {
                        camera.takePicture(voice ? shutterCallback : null, null, new Camera.PictureCallback() {
                            @Override
                            public void onPictureTaken(byte[] data, Camera camera) {
                                // The flag is cleared before the caller's callback, so the
                                // callback may start another capture.
                                takingPicture.set(false);
                                if (null != callback) {
                                    callback.onPictureTaken(data);
                                }
                            }
                        });
                    } catch (Exception e) {
                        // On failure, preview is restarted and the flag cleared; the caller's
                        // callback is never called here.
                        startPreview(false);
                        takingPicture.set(false);
                    }
                }
            });
        } catch (RuntimeException e) {
            e.printStackTrace();

            startPreview(false);
            takingPicture.set(false);
        }
    }

    @Override
    public void takePictureV2(ICameraControl.OnTakePictureCallback onPictureCallback) {
        // Unlike takePicture, this sets no rotation, skips the volume check and always passes a
        // shutter callback; every failure, including a null camera, reports null data to the
        // callback.
        if (takingPicture.get()) return;

        try {
            takingPicture.set(true);

            camera.cancelAutoFocus();
            camera.takePicture(() -> {
                //do nothing
            }, null, (data, camera) -> {
                takingPicture.set(false);
                onPictureCallback.onPictureTaken(data);
            });

        } catch (Exception e) {
            takingPicture.set(false);
            onPictureCallback.onPictureTaken(null);
        }
    }

    @Override
    public void setAutoFocus(Point focusPoint, Camera.AutoFocusCallback autoFocusCallback) {
        // Ignores the focus point and callback, starting a plain autofocus instead; see focus()
        // for tap-to-focus.
        startAutoFocus();
    }

    @Override
    public void setDetectCallback(ICameraControl.OnDetectPictureCallback callback) {
        // Only switches the mode; the preview callback is registered at the next
        // setPreviewCallbackImpl call from init, a surface size change or a surface update.
        detectType = MODEL_SCAN;
        this.detectCallback = callback;
    }

    @Override
    public void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;

        // 0 → 90 and 270 → 180; 90, 180 and any other value → 0.
        switch (displayOrientation) {
            case 0:
                rotation = 90;
                break;
            case 270:
                rotation = 180;
                break;
            case 90:
            default:
                rotation = 0;
                break;
        }

        try {
            if (null != camera && null != parameters) {
                parameters.setRotation(rotation);
                camera.setParameters(parameters);
            }
        } catch (Exception ignored) {
        }

        // Triggers a layout pass so PreviewView re-applies previewFrame.
        previewView.requestLayout();
    }

    /**
     * Preview display orientation: 0 or unknown → 90, 90 → 0, 180 → 270, 270 → 180.
     */
    private int getSurfaceOrientation() {
        // default sits before case 0, so unrecognised values fall through to 90.
        switch (displayOrientation) {
            default:
            case 0:
                return 90;
            case 90:
                return 0;
            case 180:
                return 270;
            case 270:
                return 180;
        }
    }

    @Override
    public void setFlashMode(int mode) {
        // Repeating the current mode is a no-op, so the initial setFlashMode(0) never touches the
        // camera.
        if (this.flashMode == mode) {
            return;
        }

        this.flashMode = mode;

        updateFlashMode(this.flashMode);
    }

    @Override
    public int getCameraId() {
        return cameraId;
    }

    @Override
    public int getFlashMode() {
        return flashMode;
    }

    @Override
    public void setFromFileScan(boolean isFromFileScan) {
        this.isFromFileScan = isFromFileScan;
    }

    @Override
    public List<Size> getListOutputSize() {
        // Empty until getBestOutputSize has run, which happens only on the file-scan path.
        List<Size> listOut = new ArrayList<>();
        if (listOutputSize != null) {
            for (Camera.Size s : listOutputSize) {
                listOut.add(new Size(s.width, s.height));
            }
        }
        return listOut;
    }

    @Override
    public void setOutputSize(int width, int height) {
        try {
            // Preferences are written even when the size is not applied below, so a later
            // getBestOutputSize can still pick them up.
            Preferences.getSharedPreference().putValue("outputSizeWidth", width);
            Preferences.getSharedPreference().putValue("outputSizeHeight", height);
            if (intSetOutputWidth != width || intSetOutputHeight != height) {
                if (width > 0 && height > 0) {
                    // With parameters still null, the chosen size is not recorded, so a later call
                    // with the same size is applied again.
                    if (null != parameters) {
                        parameters.setPictureSize(width, height);
                        intSetOutputWidth =width;
                        intSetOutputHeight =height;
                    }
                    if (null != camera) {
                        camera.setParameters(parameters);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }


    private void stopPreview() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void startPreview(boolean checkPermission) {
        // Permission is checked first; a missing permission only reaches the callback when
        // checkPermission is true.
        int checkResult = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        if (checkResult != PackageManager.PERMISSION_GRANTED) {
            if (checkPermission && permissionCallback != null) {
                permissionCallback.onRequestPermission();
            }

            return;
        }

        if (camera == null) {//说明是首次执行initCamera
            // A missing camera means nothing has opened yet, so initCamera runs on the calling
            // thread.
            initCamera();
        } else {//非首次执行，即直接执行preview
            // Stopping before starting makes this restart an already running preview.
            stopPreview();
            try {
                camera.startPreview();
                startAutoFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void focus(int x, int y, int viewWidth, int viewHeight, Camera.AutoFocusCallback autoFocusCallback) {
        // The lock on this instance is taken only by focus requests, so taps queued on the pool
        // are handled one at a time.
        CameraThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (FixedCamera1Control.this) {
                    if (camera != null && !takingPicture.get()) {
                        try {
                            // Sleeps 100 ms before focusing; focus is skipped while a picture is
                            // being taken.
                            Thread.sleep(100);
                            // 开始聚焦
                            startFocus(x, y, viewWidth, viewHeight, new Camera.AutoFocusCallback() {
                                @Override
                                public void onAutoFocus(boolean success, Camera camera) {
                                    autoFocusCallback.onAutoFocus(success, camera);
                                }
                            });

                        } catch (Throwable ignored) {

                        }
                    }
                }
            }
        });
    }

    private boolean startFocus(int x, int y, int viewWidth, int viewHeight, Camera.AutoFocusCallback autoFocusCallback) {
        try {
            // Cancels any running focus first; a failure there does not stop the new focus.
            camera.cancelAutoFocus();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        try {
            Camera.Parameters params = camera.getParameters();
            if (params.getMaxNumFocusAreas() <= 0) {
                // Devices without focus-area support get a plain autofocus, and the tap position
                // is ignored.
                camera.autoFocus(autoFocusCallback);
                return true;
            }

            List<Camera.Area> focusAreas = new ArrayList<>();
            List<Camera.Area> meteringAreas = new ArrayList<>();
            // The focus area is a 200-unit square and the metering area 300, both centred on the
            // tap and given the maximum weight of 1000.
            Rect focusRect = calculateTapArea(x, y, 1f, viewWidth, viewHeight);
            Rect meteringRect = calculateTapArea(x, y, 1.5f, viewWidth, viewHeight);
            focusAreas.add(new Camera.Area(focusRect, 1000));
            meteringAreas.add(new Camera.Area(meteringRect, 1000));
            params.setMeteringAreas(meteringAreas);
            params.setFocusAreas(focusAreas);
            camera.setParameters(params);
            camera.autoFocus(autoFocusCallback);
            return true;
        } catch (Throwable localException) {

        }

        return false;
    }

    private Rect calculateTapArea(float x, float y, float coefficient, int viewWidth, int viewHeight) {
        Float focusAreaSize = Float.valueOf(200 * coefficient);
        int areaSize = focusAreaSize.intValue();

        // Maps view coordinates onto the driver's -1000..1000 space with axes swapped, y to left
        // and inverted x to top, to suit a portrait view. Example: a 1080x1920 view with a tap at
        // (540, 960) and coefficient 1 gives left = 0 - 100 = -100 and top = -100, so the
        // rectangle is (-100, -100, 100, 100).
        int left = clamp((int) (y / viewHeight * 2000 - 1000) - areaSize / 2, -1000, 1000 - areaSize);
        int top = clamp((int) (-(x / viewWidth * 2000) + 1000) - areaSize / 2, -1000, 1000 - areaSize);

        RectF rectF = new RectF(left, top, left + areaSize, top + areaSize);
        return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    private static int clamp(int x, int min, int max) {
        // Max is checked first, so when min > max the result is max; here the range is
        // -1000..(1000 - areaSize).
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }

        return x;
    }

    private Comparator<Camera.Size> sizeComparator = new Comparator<Camera.Size>() {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            // Areas are computed as long so large sizes cannot overflow int before comparison.
            return Long.signum((long) lhs.width * lhs.height - (long) rhs.width * rhs.height);
        }
    };

    private Comparator<Camera.Size> descSizeComparator = new Comparator<Camera.Size>() {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            return Long.signum((long) rhs.width * rhs.height - (long) lhs.width * lhs.height);
        }
    };

    private Comparator<Float> ascFloatSizeComparator = new Comparator<Float>() {
        @Override
        public int compare(Float lhs, Float rhs) {
            if (lhs > rhs) return -1;
            if (lhs.equals(rhs)) return 0;
            return 1;
        }
    };

    @Override
    public int getZoom() {
        // Read from the cached parameters; 0 when none have been read yet.
        return null != parameters ? parameters.getZoom() : 0;
    }

    @Override
    public int getMaxZoom() {
        return null != parameters ? parameters.getMaxZoom() : 0;
    }

    @Override
    public void setZoom(int zoom) {
        // Applies only when zoom is supported and the camera is open; the value is not
        // range-checked here, and a rejected value is printed, not thrown.
        if (null != camera && null != parameters && parameters.isZoomSupported()) {
            try {
                parameters.setZoom(zoom);

                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public AtomicBoolean getAbortingScan() {
        // Returns the live flag, so setting it elsewhere stops frame detection immediately.
        return abortingScan;
    }
}
