package com.garteto.scanner.module.camera.universal.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.view.FixedCameraView;
import com.garteto.scanner.module.camera.view.card_scan.BaseCardMaskView;
import com.garteto.wm_common.utils.FilePathUtil;

/**
 * The preview of the universal camera: the document camera (FixedCameraView) whose shots are
 * handed back by scan mode. A normal shot goes to a fresh original file, so a series of shots
 * keeps every page; a card shot goes to the card file (mirolix/pic.jpg) and also comes back cut
 * to the frame of the card mask over the preview.
 */
public class CameraDisplayView extends FixedCameraView {

    /**
     * Callback type 0: a normal shot.
     */
    public static final int CALLBACK_TYPE_NORMAL = 0;
    /**
     * Callback type 1: a card shot.
     */
    public static final int CALLBACK_TYPE_CARD = 1;

    /**
     * Both methods are called on the main thread.
     */
    public interface OnTakePictureCallback {
        void onSuccess(String path);

        void onFailure();
    }

    /**
     * Both methods are called on the main thread. The bitmap is the part of the picture inside
     * the mask's frame (the whole picture without a mask); null if it could not be decoded.
     */
    public interface OnTakeCardPictureCallback {
        void onSuccess(String path, Bitmap bitmap);

        void onFailure();
    }

    private int callBackType = CALLBACK_TYPE_NORMAL;
    private OnTakePictureCallback takePictureCallback;
    private OnTakeCardPictureCallback takeCardPictureCallback;
    private Rect cardFrame;

    public CameraDisplayView(Context context) {
        super(context);
    }

    public CameraDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Which callback the next shot answers: CALLBACK_TYPE_NORMAL or CALLBACK_TYPE_CARD.
     */
    public void setCallBackType(int callBackType) {
        this.callBackType = callBackType;
    }

    public void takePicture(OnTakePictureCallback callback) {
        this.takePictureCallback = callback;
        shoot();
    }

    public void takePicture(OnTakeCardPictureCallback callback, BaseCardMaskView maskView) {
        this.takeCardPictureCallback = callback;
        this.cardFrame = frameInPreview(maskView);
        shoot();
    }

    private void shoot() {
        if (callBackType == CALLBACK_TYPE_CARD) {
            final OnTakeCardPictureCallback callback = takeCardPictureCallback;
            final Rect frame = cardFrame;
            takePicture(FilePathUtil.getSaveFile(getContext()), new OnTakePictureCallbackV2() {
                @Override
                public void onTakePictureSuccess(String filePath) {
                    CameraThreadPool.execute(() -> {
                        Bitmap bitmap = cropToFrame(filePath, frame);
                        mainHandler.post(() -> callback.onSuccess(filePath, bitmap));
                    });
                }

                @Override
                public void onTakePictureFailure() {
                    callback.onFailure();
                }
            });
        } else {
            final OnTakePictureCallback callback = takePictureCallback;
            takePicture(FilePathUtil.generateOriginalFile(), new OnTakePictureCallbackV2() {
                @Override
                public void onTakePictureSuccess(String filePath) {
                    callback.onSuccess(filePath);
                }

                @Override
                public void onTakePictureFailure() {
                    callback.onFailure();
                }
            });
        }
    }

    /**
     * The mask's frame in this view's pixels, or null without a mask or before layout.
     */
    private Rect frameInPreview(BaseCardMaskView maskView) {
        if (maskView == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Rect frame = maskView.getFrameRect();
        if (frame == null || frame.isEmpty()) {
            return null;
        }
        int[] maskLocation = new int[2];
        int[] myLocation = new int[2];
        maskView.getLocationInWindow(maskLocation);
        getLocationInWindow(myLocation);
        Rect result = new Rect(frame);
        result.offset(maskLocation[0] - myLocation[0], maskLocation[1] - myLocation[1]);
        return result;
    }

    /**
     * Decodes the picture and cuts out the frame, scaled from the preview's size to the
     * picture's; the whole picture when there is no frame or it lies outside the picture.
     */
    private Bitmap cropToFrame(String path, Rect frame) {
        Bitmap picture = BitmapFactory.decodeFile(path);
        if (picture == null || frame == null) {
            return picture;
        }
        float scaleX = picture.getWidth() / (float) getWidth();
        float scaleY = picture.getHeight() / (float) getHeight();
        Rect cut = new Rect((int) (frame.left * scaleX), (int) (frame.top * scaleY),
                (int) (frame.right * scaleX), (int) (frame.bottom * scaleY));
        if (!cut.intersect(0, 0, picture.getWidth(), picture.getHeight()) || cut.isEmpty()) {
            return picture;
        }
        Bitmap result = Bitmap.createBitmap(picture, cut.left, cut.top, cut.width(), cut.height());
        if (result != picture) {
            picture.recycle();
        }
        return result;
    }
}
