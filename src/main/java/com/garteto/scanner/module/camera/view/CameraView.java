package com.garteto.scanner.module.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.control.Camera1ControlV2;
import com.garteto.scanner.module.camera.control.CardCameraControl;
import com.garteto.scanner.module.camera.control.ICameraZoomControl;
import com.garteto.scanner.module.camera.util.CameraUtils;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskView;

import java.io.File;

/**
 * The old card camera (CameraCardActivity): the preview of the card camera control, the card
 * frame of the current mask type over it, and the card hint on top. A picture is saved upright
 * to the given file and handed back decoded.
 */
public class CameraView extends FrameLayout {

    /**
     * Called on a camera thread with the picture, or null when the camera gave none.
     */
    public interface OnTakePictureCallback {
        void onPictureTaken(Bitmap bitmap);
    }

    private ICameraZoomControl cameraControl;
    private View displayView;
    private CardMaskView maskView;
    private MaskHintView maskHintView;
    /**
     * Auto-capture of ID cards: preview frames are judged by the native ID-card quality model
     * (IDcardQualityProcess), which the screen loads only when it was given a native token.
     */
    private boolean enableScan;
    private OnTakePictureCallback autoPictureCallback;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CameraUtils.init(context);
        if (CameraUtils.getInstance().useCamera2Conditions()) {
            cameraControl = new CardCameraControl(context);
        } else {
            cameraControl = new Camera1ControlV2(context);
        }
        displayView = cameraControl.getDisplayView();
        addView(displayView);
        maskView = new CardMaskView(context);
        addView(maskView);
        maskHintView = new MaskHintView(context);
        addView(maskHintView);
    }

    public ICameraZoomControl getCameraControl() {
        return cameraControl;
    }

    public View getMaskView() {
        return maskView;
    }

    public MaskHintView getMaskHintView() {
        return maskHintView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }

    public void setOrientation(int orientation) {
        cameraControl.setDisplayOrientation(orientation);
    }

    /**
     * Shows the card frame of a mask type: 0 none, 1 ID front, 2 ID back, 11 bank card, 21
     * passport, 22 business licence, 23 house property, 24 driving permit, 25 driving licence, 26
     * household register, 27 single side, 28 combination of two, 29 graduation, 30 degree, 31
     * combination of three.
     */
    public void setMaskType(int maskType, Context context) {
        String type;
        switch (maskType) {
            case 1:
            case 2:
                type = "ID_CARD";
                break;
            case 11:
                type = "BANK_CARD";
                break;
            case 21:
                type = "PASSPORT";
                break;
            case 22:
                type = "BUSINESS_LICENSE";
                break;
            case 23:
                type = "HOUSE_PROPERTY_CERTIFICATE";
                break;
            case 24:
                type = "DRIVING_LICENSE";
                break;
            case 25:
                type = "DRIVER_LICENSE";
                break;
            case 26:
                type = "HOUSEHOLD_REGISTER";
                break;
            case 27:
                type = "SINGLE_SIDE_ONLY";
                break;
            case 28:
                type = "COMBINATION";
                break;
            case 29:
                type = "GRADUATION_CERTIFICATE";
                break;
            case 30:
                type = "DEGREE_CERTIFICATE";
                break;
            case 31:
                type = "COMBINATION_3";
                break;
            default:
                type = null;
        }
        maskView.setCardMaskType(type, maskType == 2 ? 1 : 0);
        maskView.setVisibility(VISIBLE);
    }

    public void setEnableScan(boolean enableScan) {
        this.enableScan = enableScan;
    }

    public void setAutoPictureCallback(OnTakePictureCallback callback) {
        this.autoPictureCallback = callback;
    }

    public void setOnMaskHintViewListener(MaskHintView.OnMaskHintViewListener listener) {
        maskHintView.setOnMaskHintViewListener(listener);
    }

    public void setMaskHintType(int index) {
        maskHintView.setMaskHintType(index);
    }

    public void setMaskHintTypeMakeDone(int index) {
        maskHintView.setMaskHintTypeMakeDone(index);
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
     * Takes a picture, writes it upright to file and hands it to the callback decoded.
     */
    public void takePicture(File file, OnTakePictureCallback callback) {
        cameraControl.takePicture(data -> CameraThreadPool.execute(() -> {
            String path = FixedCameraView.save(file, data);
            callback.onPictureTaken(path == null ? null : BitmapFactory.decodeFile(path));
        }));
    }
}
