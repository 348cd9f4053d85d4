package com.garteto.scanner.module.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import java.io.File;

/**
 * The camera of the form and signature screens: like FixedCameraView, but a capture is handed
 * back as a decoded bitmap or as a path, with start and end notices around it.
 */
public class FixedCameraViewV2 extends FixedCameraView {

    private static final int MAX_SIDE = 2560;

    public interface OnTakePictureCallback {
        /**
         * The upright picture, at most 2560 pixels on its long side; null when none was taken.
         */
        void onPictureTaken(Bitmap bitmap);
    }

    public interface OnTakePictureCallback2 {
        void onPictureTaken(String path);

        void onTakePictureFailure();
    }

    public interface TakePictureListener {
        void onStart();

        void onComplete();
    }

    public static class SimpleTakePictureListener implements TakePictureListener {
        @Override
        public void onStart() {
        }

        @Override
        public void onComplete() {
        }
    }

    private TakePictureListener takePictureListener;

    public FixedCameraViewV2(Context context) {
        super(context);
    }

    public FixedCameraViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedCameraViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTakePictureListener(TakePictureListener listener) {
        this.takePictureListener = listener;
    }

    public void takePicture(File file, OnTakePictureCallback callback) {
        notifyStart();
        capture(file, path -> {
            Bitmap bitmap = path == null ? null : decode(path);
            mainHandler.post(() -> {
                notifyComplete();
                callback.onPictureTaken(bitmap);
            });
        });
    }

    public void takePicture2(File file, OnTakePictureCallback2 callback) {
        notifyStart();
        capture(file, path -> mainHandler.post(() -> {
            notifyComplete();
            if (path != null) {
                callback.onPictureTaken(path);
            } else {
                callback.onTakePictureFailure();
            }
        }));
    }

    private void notifyStart() {
        if (takePictureListener != null) {
            takePictureListener.onStart();
        }
    }

    private void notifyComplete() {
        if (takePictureListener != null) {
            takePictureListener.onComplete();
        }
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
