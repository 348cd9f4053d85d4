/*
 * Hosts a camera preview whose controller is picked once at construction by a CameraUtils check,
 * and sizes itself so its height is four thirds of its width. A capture first shows a short black
 * flash, then hands the controller one reused callback object that carries the target file and the
 * caller's callback. When the JPEG bytes arrive, work goes through CameraThreadPool: the EXIF
 * orientation is read, only the part of the image that matches the on-screen preview frame is
 * decoded, the result is turned upright and written to the file, and the bitmap is passed to the
 * caller. start and stop also turn keep-screen-on on and off.
 */
package com.garteto.scanner.module.camera.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.garteto.scanner.module.camera.L;
import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.control.Camera1ControlV2;
import com.garteto.scanner.module.camera.control.CardCameraControl;
import com.garteto.scanner.module.camera.control.ICameraControl;
import com.garteto.scanner.module.camera.control.ICameraZoomControl;
import com.garteto.scanner.module.camera.util.CameraUtils;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.exception.ThrowableUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.ImageExifUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CameraViewV2 extends FrameLayout {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {

    }
    /**
     * Angles in degrees, passed unchanged to the controller's setDisplayOrientation.
     */
    public static final int ORIENTATION_PORTRAIT = 0;
    public static final int ORIENTATION_HORIZONTAL = 90;
    public static final int ORIENTATION_INVERT = 270;

    public interface OnTakePictureCallback {
        void onPictureTaken(Bitmap bitmap);
    }

    private ICameraZoomControl cameraControl;
    private View displayView;
    private View flashView;
    /**
     * A single shared instance: each takePicture call overwrites its file and callback fields
     * before the controller reports back.
     */
    private CameraViewTakePictureCallback cameraViewTakePictureCallback = new CameraViewTakePictureCallback();

    public CameraViewV2(Context context) {
        super(context);
        init();
    }

    public CameraViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The controller is chosen only here and never reassigned, so getCameraControl and every
        // later call reach this same instance.
        if(CameraUtils.getInstance().useCamera2Conditions()){
            cameraControl = useCamera2();
        } else {
            cameraControl = useCamera1();
        }
        displayView = cameraControl.getDisplayView();
        addView(displayView);

        // Created but not attached here; startPhotoAnimation adds it and removes it around each
        // capture, and onLayout still gives it full size.
        flashView = new View(getContext());
        flashView.setBackgroundColor(Color.BLACK);
    }


    private ICameraZoomControl useCamera1(){
        return new Camera1ControlV2(getContext());
    }

    private ICameraZoomControl useCamera2(){
        return new CardCameraControl(getContext());
    }

    public ICameraZoomControl getCameraControl(){
        return cameraControl;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the incoming height mode but replaces its size; for example, a width of 1080 gives
        // a height of 1080 * 4 / 3 = 1440.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 4 / 3, MeasureSpec.getMode(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        L.e("Tag", String.format("CameraView onLayout:%s,%s,%s,%s",left,top,right,bottom));
        // Both children fill the whole view, so the flash overlay covers the preview exactly.
        displayView.layout(0,0,right - left, bottom - top);
        flashView.layout(0, 0, right - left, bottom - top);
    }

    public void setOrientation(@Orientation int orientation) {
        cameraControl.setDisplayOrientation(orientation);
    }

    public void start() {
        cameraControl.start();
        setKeepScreenOn(true);
    }

    public void stop() {
        cameraControl.stop();
        setKeepScreenOn(false);
    }

    /**
     * The file and callback must be stored before the controller is called, because its callback
     * reads them when the data arrives.
     */
    public void takePicture(File file, OnTakePictureCallback callback) {
        startPhotoAnimation();
        cameraViewTakePictureCallback.file = file;
        cameraViewTakePictureCallback.callback = callback;
        cameraControl.takePicture(cameraViewTakePictureCallback);
    }

    private class CameraViewTakePictureCallback implements ICameraControl.OnTakePictureCallback {

        private File file;
        private OnTakePictureCallback callback;

        /**
         * Any exception from reading orientation, cropping or the caller's callback is recorded as
         * error_take_photo_3, and the caller is then not called. If crop returns null, the caller
         * receives null.
         */
        @Override
        public void onPictureTaken(byte[] data) {
            CameraThreadPool.execute(() -> {

                try {
                    int orientation = ImageExifUtil.getOrientation(data);
                    Bitmap bitmap = crop(file, data, orientation);
                    callback.onPictureTaken(bitmap);
                } catch (Exception e) {
                    ThrowableUtils.recordThrowable(WMCommon.getApp(), e, "error_take_photo_3");
                    TrackHelper.track("error_take_photo_3");
                }
            });
        }
    }

    /**
     * Maps the controller's preview frame, given in view coordinates, onto the stored JPEG and
     * decodes only that region. Returns null when the frame has zero size or the decoder cannot be
     * created. It still returns the bitmap if writing the file fails.
     */
    private Bitmap crop(File file, byte[] data, int orientation) {
        Bitmap dst = null;
        try {
            Rect previewFrame = cameraControl.getPreviewFrame();
            if (previewFrame.width() == 0 || previewFrame.height() == 0) {
                return null;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            BitmapRegionDecoder regionDecoder = BitmapRegionDecoder.newInstance(data, 0, data.length, true);
            // For orientation 90 or 270 the stored image is sideways, so its sides are swapped to
            // match the upright view; for example, a 4000x3000 image at 90 gives rawWidth 3000 and
            // rawHeight 4000.
            int rawWidth =  orientation % 180 == 0 ? regionDecoder.getWidth() : regionDecoder.getHeight();
            int rawHeight =  orientation % 180 == 0 ? regionDecoder.getHeight() : regionDecoder.getWidth();
            // Scales view coordinates linearly into raw pixels; with a 1080-wide view and rawWidth
            // 3000, a frame right edge of 1080 becomes 3000.
            int left = previewFrame.left * rawWidth / getWidth();
            int top = previewFrame.top * rawHeight / getHeight();
            int right = previewFrame.right * rawWidth / getWidth();
            int bottom = previewFrame.bottom * rawHeight / getHeight();
            // The frame reaches above the view, so only its vertically centred band is visible.
            // Example: a 1080x1920 frame in a 1080x1440 view with rawHeight 4000 gives totalHeight
            // 1920, a band from 240 to 1680, and then top 500 and bottom 3500. Integer division
            // runs left to right at each step.
            if (previewFrame.top < 0) {
                // rect上方被隐藏
                int totalHeight = previewFrame.height() * getWidth() / previewFrame.width();
                top = (totalHeight - getHeight()) / 2 * getWidth() / previewFrame.width();
                bottom = (totalHeight + getHeight()) / 2 * getWidth() / previewFrame.width();
                top = top * rawHeight / previewFrame.height();
                bottom = bottom * rawHeight / previewFrame.height();
            } else if (previewFrame.left < 0) {
                // rect左方被隐藏
                int totalWidth = previewFrame.width() * getHeight() / previewFrame.height();
                left = (totalWidth - getWidth()) / 2 * getHeight() / previewFrame.height();
                right = (totalWidth + getWidth()) / 2 * getHeight() / previewFrame.height();
                left = left * rawWidth / previewFrame.width();
                right = right * rawWidth / previewFrame.width();
            }

            Rect cropRect = new Rect();
            cropRect.left = left;
            cropRect.top = top;
            cropRect.right = right;
            cropRect.bottom = bottom;
            // For sideways images, the rect keeps its size but is recentred on the stored image
            // with width and height swapped, so any off-centre position is dropped. Example: a
            // 3000x4000 upright rect on a 4000x3000 image becomes 0,0 to 4000,3000. sort() keeps
            // left at or below right and top at or below bottom.
            if(orientation % 180 == 90){
                int x = regionDecoder.getWidth() / 2;
                int y = regionDecoder.getHeight() / 2;
                int height = cropRect.height();
                int width = cropRect.width();
                cropRect.left = x - height / 2;
                cropRect.top = y - width / 2;
                cropRect.right = x + height / 2;
                cropRect.bottom = y + width / 2;
                cropRect.sort();
            }

            // The target is a square whose side is the image's shorter side capped at 2560. For
            // 4000x3000, w = h = 2560, rx = 1.5625, ry = 1.171875 and rcrop = 1.5625.
            int w = Math.min(regionDecoder.getWidth(), regionDecoder.getHeight());
            int h = Math.min(regionDecoder.getWidth(), regionDecoder.getHeight());
            w = Math.min(w, 2560); // 最大2560
            h = w;

            int dpi = getResources().getDisplayMetrics().densityDpi;
            // The out sizes are filled in by hand from the decoder before the options reach
            // calculateInSampleSize.
            options.outWidth = regionDecoder.getWidth();
            options.outHeight = regionDecoder.getHeight();
            double rx = 1.0 * options.outWidth / w;
            double ry = 1.0 * options.outHeight / h;
            double rcrop = Math.max(rx, ry);
            options.inSampleSize =
                ImageExifUtil.calculateInSampleSize(options, w, h);
            options.inScaled = true;
            options.inDensity = (int) (rcrop * dpi);
            options.inTargetDensity = dpi;
            // RGB_565 uses 2 bytes per pixel and has no alpha, half the size of ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            // 裁剪
            dst = regionDecoder.decodeRegion(cropRect, options);
            // The decoder is used for this single decode only.
            regionDecoder.recycle();

            if (orientation != 0) {
                Matrix m = new Matrix();
                m.postRotate(orientation);
                // createBitmap can return the same bitmap when the matrix changes nothing, so the
                // source is recycled only when a new one was made.
                Bitmap result = Bitmap.createBitmap(dst, 0, 0, dst.getWidth(),
                    dst.getHeight(), m,
                    false);
                if (dst != result) {
                    dst.recycle();
                }
                dst = result;
            }

            FileOutputStream fos = null;
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                // Written as JPEG at quality 80. Missing parent folders are created first. An
                // IOException here is recorded as error_take_photo_4, and dst is still returned.
                dst.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                ThrowableUtils.recordThrowable(WMCommon.getApp(), e, "error_take_photo_4");
                TrackHelper.track("error_take_photo_4");
            } finally {
                // Runs even after the explicit close, and the second close is swallowed by
                // secureClose.
                secureClose(fos);
            }
        } catch (IOException e) {
            e.printStackTrace();
            ThrowableUtils.recordThrowable(WMCommon.getApp(), e, "error_take_photo_5");
            TrackHelper.track("error_take_photo_5");
        }
        return dst;
    }

    /**
     * Closes the stream if it is not null and ignores any exception.
     */
    private static void secureClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    private void startPhotoAnimation() {
        // The animated values are never read; only the timing matters. With a 50 ms duration and
        // one repeat, the overlay shows for about 100 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 10);

        // 设置动画时长为50毫秒
        valueAnimator.setDuration(50);

        valueAnimator.setRepeatCount(1);

        // 添加动画监听器，在动画开始时添加闪光视图，结束时移除
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // 添加黑色闪光视图
                if (flashView.getParent() == null) {
                    // The parent check stops addView being called on a view that already has a
                    // parent, which Android rejects, for example when captures come close
                    // together.
                    addView(flashView);
                }
            }

            @Override public void onAnimationEnd(Animator animation) {
                removeView(flashView);
            }
        });
        // 启动动画
        valueAnimator.start();
    }

}
