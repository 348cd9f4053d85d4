package com.garteto.id_photo_maker.ui;

import android.hardware.Camera;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.viewmodel.CameraViewModel;

public class IdPhotoCameraActivity extends IdPhotoBaseActivity {
    SurfaceView cameraSurfaceView;
    ImageView ivTakePhoto;
    ImageView ivFlash;
    View vTakePhotoTips;
    static final int REQUEST_CODE_PICK_IMAGE = 1;
    private CameraViewModel cameraViewModel;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private int mCameraId = 0;
    private int displayOrientation = 1;
    Camera.Parameters mParameters;
    private boolean facingBack = false;
    float downY;
    int minExposureCompensation = 0;
    int maxExposureCompensation = 0;
    private OrientationEventListener orientationEventListener;
    private PhotoTypeBean.PhotoTypeSizeBean infoBean;

    /**
     * Applies progress only within the min/max exposure range; both bounds start at 0, so until
     * they are set only 0 passes.
     */
    private void adjustExposureCompensation(int progress) {
        // Values outside the camera's supported range are ignored
        if (progress < minExposureCompensation) {
            return;
        }
        if (progress > maxExposureCompensation) {
            return;
        }
        try {
            if (mCamera != null) {
                if (mParameters != null) {
                    mParameters.setExposureCompensation(progress);
                    // Editing mParameters alone changes nothing; setParameters pushes it to the
                    // camera, and any exception is only logged.
                    mCamera.setParameters(mParameters);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if opening fails, after logging and reporting the error, so callers must check
     * for null.
     */
    private Camera getCamera(int id) {
        Camera camera = null;
        try {
            camera = Camera.open(id);
        } catch (Exception e) {
            e.printStackTrace();
            showCameraError(e);
        }
        return camera;
    }
}
