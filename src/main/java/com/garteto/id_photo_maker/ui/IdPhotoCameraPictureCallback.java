package com.garteto.id_photo_maker.ui;

import android.hardware.Camera;
import android.widget.Toast;

import com.garteto.id_photo_maker.callback.TakePictureCallback;
import com.garteto.wm_common.WMCommon;

/**
 * The camera's answer to takePicture: re-enables the shutter, restarts the preview (Android stops it
 * after a capture) and saves the JPEG; the saved file goes on to the photo handling.
 */
class IdPhotoCameraPictureCallback extends TakePictureCallback {
    final IdPhotoCameraActivity activity;

    IdPhotoCameraPictureCallback(IdPhotoCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        super.onPictureTaken(data, camera);
        activity.ivTakePhoto.setEnabled(true);
        //重新开启预览
        try {
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is observed against the activity's lifecycle. A null file means the save failed.
        IdPhotoCameraActivity.cameraViewModelOf(activity).saveImageDataToFile(data)
                .observe(activity, new IdPhotoCameraPictureTakenObserver(this));
    }

    public void _lambda$onPictureTaken$0$IdPhotoCameraActivity$4(String file) {
        if (file == null) {
            Toast.makeText(WMCommon.getApp(), "拍摄失败", Toast.LENGTH_SHORT).show();
        } else {
            IdPhotoCameraActivity.takePictureFinishedOf(activity, file, false);
        }
    }
}
