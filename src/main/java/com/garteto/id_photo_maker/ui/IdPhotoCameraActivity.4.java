package com.garteto.id_photo_maker.ui;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.ImageView;
import android.widget.Toast;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.callback.TakePictureCallback;
import com.garteto.id_photo_maker.helper.CameraHelper;
import com.garteto.wm_common.WMCommon;

public class IdPhotoCameraActivity extends IdPhotoBaseActivity {

    private SurfaceHolder mHolder;
    private Camera mCamera;

    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    private int displayOrientation = Surface.ROTATION_90;


    private void showCameraError(Exception e){
        Toast.makeText(WMCommon.getApp(),"相机打开失败",Toast.LENGTH_SHORT).show();
    }



    public static void start(Activity activity, PhotoTypeBean.PhotoTypeSizeBean photoTypeBean){
        Intent intent = new Intent(activity,IdPhotoCameraActivity.class);
        intent.putExtra("key_photo_type",photoTypeBean);
        activity.startActivity(intent);
    }


    private void startPreview(Camera camera,SurfaceHolder holder){
        if(null != camera){
            if(holder!=null){
                try {
                    // Parameters and the preview surface are applied before startPreview.
                    // Exceptions here are only logged.
                    setupCamera(camera);
                    camera.setPreviewDisplay(holder);
                    CameraHelper.setCameraDisplayOrientation(IdPhotoCameraActivity.this,mCameraId,camera);
                    camera.startPreview();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }




    ImageView ivTakePhoto;
    ImageView ivFlash;

    Camera.Parameters mParameters;


    private boolean switchCamera() {
        if (mCamera != null) {
            // The camera is released before reopening. If initCamera then throws, mCamera stays
            // released and false is returned.
            releaseCamera();
        }
        try {
            initCamera();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean switchFlashMode() {
        if (mCamera == null) return false;
        try {
            // Toggles between torch and off. ivFlash is selected while the flash is off. Any
            // failure is swallowed and returns false.
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(mParameters.getFlashMode())) {
                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                ivFlash.setSelected(true);
            } else {
                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                ivFlash.setSelected(false);
            }
            mCamera.setParameters(mParameters);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    private void takePicture() {
        if(mCamera==null){
            Toast.makeText(WMCommon.getApp(),"相机实例不存在",Toast.LENGTH_SHORT).show();
            return;
        }
        // Keeps the shutter disabled until the capture finishes or fails, so a second takePicture
        // cannot start while one is in progress.
        ivTakePhoto.setEnabled(false);
        try {
            // Rotation is set before capture so the saved image is oriented. If this fails, the
            // capture still goes ahead.
            CameraHelper.setCameraRotation(displayOrientation,mCameraId,mCamera);
        } catch (Exception e) {
            e.printStackTrace();
        }
        IdPhotoCameraActivity activity = this;

        try {
            // Only the jpeg callback is given. Android stops the preview after a capture, so the
            // callback restarts it before saving.
            mCamera.takePicture(null, null, new TakePictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    super.onPictureTaken(data, camera);

                    ivTakePhoto.setEnabled(true);
                    //重新开启预览
                    try {
                        camera.startPreview();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The result is observed against this activity's lifecycle. A null file means
                    // the save failed.
                    getCameraViewModel().saveImageDataToFile(data).observe(activity, file -> {
                        if(file==null){
                            Toast.makeText(WMCommon.getApp(),"拍摄失败",Toast.LENGTH_SHORT).show();
                        }else{
                            onTakePictureFinish(file,false);
                        }
                    });
                }
            });
        } catch (Exception e) {
            Toast.makeText(WMCommon.getApp(), "拍摄失败 - " + e.getMessage(), Toast.LENGTH_SHORT).show();
            // Re-enables the shutter and restarts the preview, since no callback will arrive.
            ivTakePhoto.setEnabled(true);
            startPreview(mCamera,mHolder);
        }
    }


    @Override
    protected void doAllPermissionsGranted() {
        super.doAllPermissionsGranted();
        // Releases any camera already open before opening it again.
        releaseCamera();
        try {
            initCamera();
        } catch (Exception e) {
            e.printStackTrace();
            showCameraError(e);
        }
    }
}
