package com.garteto.id_photo_maker.ui;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.callback.SimpleSurfaceHolderCallback;
import com.garteto.id_photo_maker.viewmodel.CameraViewModel;
import com.garteto.wm_common.abtest.PriceTestUtils;

public class IdPhotoCameraActivity extends IdPhotoBaseActivity {


    SurfaceView cameraSurfaceView;
    ImageView ivFlash;
    ImageView ivTakePhoto;
    View vTakePhotoTips;

    private SurfaceHolder mHolder;
    private Camera mCamera;

    private CameraViewModel cameraViewModel;
    private PhotoTypeBean.PhotoTypeSizeBean infoBean;

    private void initView() {
        vTakePhotoTips = findViewById(R.id.iv_pose_tips);
        cameraSurfaceView = findViewById(R.id.camera_surface_view);
        ivTakePhoto = findViewById(R.id.iv_camera_take_photo);
        ivFlash = findViewById(R.id.iv_camera_flash);
    }

    /**
     * Turns the flash off before releasing so the light is not left on. Any exception leaves
     * mCamera set, so a later call tries again.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            try {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);
                // Detaches the preview callback before stopping, so no more frames reach it once
                // the camera is released.
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.release();
                // Clearing the field makes a repeated call do nothing.
                mCamera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void navigateToPhotoEdit(String foregroundImagePath) {
        // Marriage photos always go to background adjustment, others only when the new editor is off
        if (PriceTestUtils.isNewIdPhotoMaker() && !cameraViewModel.isMarryType(infoBean.getName())) {
            // Both routes pass the same two extras under the same keys; a key change must be made
            // in both branches.
            ARouter.getInstance().build("/id_photo/image_edit/").withString("foreground_image_path", foregroundImagePath).withParcelable("id_photo_info", infoBean).navigation();
        } else {
            ARouter.getInstance().build("/id_photo/adjust_bg/").withString("foreground_image_path", foregroundImagePath).withParcelable("id_photo_info", infoBean).navigation();
        }
    }

    private void initData() {
        // navigateToPhotoEdit calls infoBean.getName(), so the launching intent must carry
        // key_photo_type.
        infoBean = getIntent().getParcelableExtra("key_photo_type");

        SurfaceHolder holder = cameraSurfaceView.getHolder();
        mHolder = holder;

        holder.addCallback(new SimpleSurfaceHolderCallback() {

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                super.surfaceChanged(holder, format, width, height);
                // surfaceChanged can fire again on each size or format change, so this check runs
                // every time.
                if (IdPhotoCameraActivity.access$100(IdPhotoCameraActivity.this)) {
                    try {
                        IdPhotoCameraActivity.access$200(IdPhotoCameraActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        IdPhotoCameraActivity.access$300(IdPhotoCameraActivity.this, e);
                    }
                }
            }
        });

        cameraSurfaceView.setOnTouchListener(new _$$Lambda$IdPhotoCameraActivity$Nz4qPRcgndU_FKxtl8rrSRwOelg(this));
    }
}
