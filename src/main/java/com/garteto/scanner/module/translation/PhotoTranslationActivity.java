/*
 * Runs a camera screen that takes a photo, or imports one from the album, then opens the crop
 * route with fixed extras and closes itself. onCreate sets the view binding, then calls initData,
 * initUI and initListener; values that depend on layout are filled in later by posted runnables.
 * Taps go through onClick to invokeTakePhoto or invokeAlbumImport, each of which checks
 * permissions first and treats a visible progress bar as a busy flag. A capture reports through
 * takePictureCallbackV2, while an album pick arrives in onActivityResult and is copied on an IO
 * thread by handleFromAlbumImport. onResume and onPause start and stop the camera view and the
 * sensor listener in pairs.
 */
package com.garteto.scanner.module.translation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.imageselector.ImageSelector;
import com.garteto.scanner.module.camera.view.FixedCameraView;
import com.garteto.scanner.module.translation.databinding.PtActivityPhotoTranslationBinding;
import com.garteto.wm_common.dialog.PermissionPromptDiaLog;
import com.garteto.wm_common.dialog.SimpleTipDialog;
import com.garteto.wm_common.helper.SensorController;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.PermissionCheckUtil;
import com.garteto.wm_common.utils.ViewFindUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoTranslationActivity extends AppCompatActivity implements View.OnClickListener {
    private PtActivityPhotoTranslationBinding binding;

    /**
     * Centre of the camera view, set only after its first layout pass; it stays null until then,
     * and setFocusPoint ignores null, so sensor-triggered focus does nothing before layout.
     */
    private Point pointCenter;
    /**
     * Created in initListener, so onResume and onPause check it for null before registering or
     * unregistering.
     */
    private SensorController sensorController;
    /**
     * Capture target, created on the first capture and reused for every later one.
     */
    private File fileImageOutput;

    /**
     * Request codes shared by the permission requests and the image picker; the album code, as a
     * string, is also the extra key under which the picker's result list is read back.
     */
    private static final int REQUEST_CODE_CAMERA = 257 ;
    private static final int REQUEST_CODE_WRITE = 258 ;
    private static final int REQUEST_CODE_ALBUM = 259 ;

    /**
     * Receives the outcome of fixedCameraView.takePicture started in invokeTakePhoto, which
     * disabled the shutter button and showed the progress bar beforehand.
     */
    private FixedCameraView.OnTakePictureCallbackV2 takePictureCallbackV2 = new FixedCameraView.OnTakePictureCallbackV2() {
        @Override
        public void onTakePictureFailure() {
            // Re-enables the shutter and hides the progress bar, which also lifts the busy guard
            // checked in invokeTakePhoto and invokeAlbumImport.
            binding.ivTakePhoto.setEnabled(true);
            binding.progressBarProcessing.setVisibility(View.GONE);
            SimpleTipDialog.showTip(PhotoTranslationActivity.this, "未知错误，拍照失败!");
        }

        @Override
        public void onTakePictureSuccess(String fileName) {
            // The crop setting is read at capture time rather than at screen start, so a toggle
            // made on this screen reaches the crop screen through IS_CROP.
            boolean isCrop =(boolean) Preferences.getSharedPreference().getValue("isCrop", false);
            binding.ivTakePhoto.setEnabled(true);
            // The preview is paused before navigating away, and updateFlashMode then syncs the
            // flash icon with whatever mode the camera now reports.
            binding.fixedCameraView.getCameraControl().pause();
            updateFlashMode();
            ARouter.getInstance().build("/crop/common/")
                    .withString("lang_type", "CHN_ENG")
                    .withBoolean("key_photo_translation", true)
                    .withBoolean("scanType", false)
                    .withBoolean("IS_CROP", isCrop)
                    .navigation();
            // Finishing removes this screen from the back stack once the crop screen has been
            // opened.
            finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PtActivityPhotoTranslationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // binding must already be set here, since all three methods read views from it.
        initData();
        initUI();
        initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a missing Intent resumes the camera preview; an OK result for any
        // request code other than the album one is ignored.
        if(resultCode != RESULT_OK || data == null){
            binding.fixedCameraView.getCameraControl().resume();
            return;
        }else if(requestCode == REQUEST_CODE_ALBUM){
            handleFromAlbumImport(data);
        }
    }

    private void handleFromAlbumImport(Intent data) {
        try {
            // Showing the progress bar first also blocks further shutter and import taps until it
            // is hidden again.
            binding.progressBarProcessing.setVisibility(View.VISIBLE);
            ArrayList<String> resultList = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_ALBUM));

            // With no picked paths the method returns early, pausing the camera and hiding the
            // progress bar without showing any message.
            if (resultList == null
                    || resultList.size() == 0) {
                binding.fixedCameraView.getCameraControl().pause();
                updateFlashMode();
                binding.progressBarProcessing.setVisibility(View.GONE);
                return;
            }

            final List<Single<String>> pdfSavingRxList = new ArrayList<>();
            // Every pick is copied to this same destination path under external storage.
            String imageCachePath = Environment.getExternalStorageDirectory() + "/mirolix/" + "pic.jpg";

            for (int i = 0; i < resultList.size(); i++) {
                final int iFinal = i;
                // Each Single copies one picked file when subscribed and emits the copied path, or
                // an empty string when the copy returns nothing; an exception thrown inside create
                // reaches the error handler below.
                Single<String> pdfSavingRx = Single.create(emitter -> {
                    String outImagePath = ViewFindUtils.copyFileSync(resultList.get(iFinal), imageCachePath);
                    emitter.onSuccess(TextUtils.isEmpty(outImagePath) ? "" : outImagePath);
                });
                pdfSavingRxList.add(pdfSavingRx);
            }

            // zip subscribes to every copy and waits for all of them; the zipper returns true if
            // at least one emitted a non-empty path. For example, results "" and a real path give
            // true, while a single "" gives false. subscribeOn runs the copies on an IO thread,
            // observeOn brings the result back to the main thread for UI work, and doFinally hides
            // the progress bar after either success or error.
            Single.zip(pdfSavingRxList, objects -> {
                        if (objects == null || objects.length == 0) {
                            return false;
                        }

                        boolean state = false;
                        for (Object object : objects) {
                            if (object instanceof String && !TextUtils.isEmpty(String.valueOf(object))) {
                                state = true;
                            }
                        }
                        return state;
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> binding.progressBarProcessing.setVisibility(View.GONE))
                    .subscribe(aBoolean -> {
                        // On success this mirrors the capture path: the crop setting is read
                        // fresh, the preview paused, the crop route opened, and this screen
                        // finished.
                        if (aBoolean) {
                            boolean isCrop =(boolean) Preferences.getSharedPreference().getValue("isCrop", false);
                            binding.fixedCameraView.getCameraControl().pause();
                            ARouter.getInstance().build("/crop/common/")
                                    .withString("lang_type", "CHN_ENG")
                                    .withBoolean("key_photo_translation", true)
                                    .withBoolean("scanType", false)
                                    .withBoolean("IS_CROP", isCrop)
                                    .navigation();
                            finish();
                        } else {
                            SimpleTipDialog.showTip(PhotoTranslationActivity.this, "未知错误，从相册导入失败!");
                        }
                    }, throwable -> {
                        SimpleTipDialog.showTip(PhotoTranslationActivity.this, "未知错误，从相册导入失败!");
                    });
        } catch (Exception e) {
            // Catches exceptions raised synchronously while building or subscribing the chain;
            // failures inside the copies are reported by the throwable handler instead.
            binding.progressBarProcessing.setVisibility(View.GONE);
            SimpleTipDialog.showTip(PhotoTranslationActivity.this, "未知错误，从相册导入失败!");
        }

    }

    private void initData() {
        // Records a tracking event, then lets ARouter inject any routed fields into this activity.
        TrackHelper.track("camera_translate");
        ARouter.getInstance().inject(this);
        // Posted so it runs after the view is measured; for a 1080 by 1920 view the centre becomes
        // (540, 960).
        binding.fixedCameraView.post(() -> {
            pointCenter = new Point(binding.fixedCameraView.getWidth() / 2, binding.fixedCameraView.getHeight() / 2);
        });
    }

    private void initListener() {
        sensorController = new SensorController();
        // Sensor-triggered focus always targets the view centre, not the last touch point.
        sensorController.setCameraFocusListener(() -> setFocusPoint(pointCenter));
        // Returning true consumes the touch so each tap refocuses at its own coordinates.
        binding.fixedCameraView.setOnTouchListener((view, motionEvent) -> {
            Point point = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
            setFocusPoint(point);
            return true;
        });

        binding.ivFlashLamp.setOnClickListener(this);
        binding.ivCropStatus.setOnClickListener(this);
        binding.ivTakePhoto.setOnClickListener(this);
        binding.ivBottomBack.setOnClickListener(this);
        binding.ivImportPhoto.setOnClickListener(this);

    }

    private void initUI() {
        boolean isCrop =(boolean) Preferences.getSharedPreference().getValue("isCrop", false);
        // The crop icon reflects the stored preference, defaulting to off when nothing is stored.
        binding.ivCropStatus.setImageResource(isCrop? R.drawable.ic_camera_cutkai : R.drawable.ic_camera_cutguan);
        binding.fixedCameraView.setMaskType(0,this);
        binding.fixedCameraView.setOrientation(0);
        binding.fixedCameraView.getCameraControl().setFromFileScan(false);
        // After layout, if the outer layout is taller than the camera view, the bottom bar absorbs
        // the gap; for a 1600 px layout and a 1400 px camera view it grows by 200 px. Both height
        // checks skip the change when either size is zero or the camera view fills the layout.
        binding.fixedCameraView.post(() -> {
            int cameraViewHeight = binding.layoutCameraView.getHeight();
            int cameraControlHeight = binding.fixedCameraView.getHeight();
            if (cameraViewHeight - cameraControlHeight > 0 && cameraControlHeight > 0) {
                int heightGap = cameraViewHeight - cameraControlHeight;
                binding.layoutBottomBar.getLayoutParams().height = binding.layoutBottomBar.getHeight() + heightGap;
            }
        });

        // Without camera permission a prompt is shown; cancelling does nothing, and accepting
        // requests camera and storage together.
        if (!PermissionCheckUtil.boolPermissionGranted(this, Manifest.permission.CAMERA)){
            PermissionPromptDiaLog permissionPromptDiaLog = new PermissionPromptDiaLog(this, new PermissionPromptDiaLog.OnClickCustomDialogListener() {
                @Override
                public void onCancelClick() {

                }

                @Override
                public void onOkClick() {
                    // Both permissions share the camera request code; onRequestPermissionsResult
                    // reads only grantResults[0], which is the camera entry.
                    ActivityCompat.requestPermissions(PhotoTranslationActivity.this
                            , new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},  REQUEST_CODE_CAMERA);
                }
            });
            permissionPromptDiaLog.show();
        }
    }

    private void setFocusPoint(Point point) {
        // Guards against a focus request from the sensor before pointCenter has been set.
        if (point == null) return;
        binding.fixedCameraView.getCameraControl().setAutoFocus(point, null);
        binding.focusImageView.startFocus(point);
        // The focus indicator is hidden 2000 ms after each focus request; a newer tap does not
        // cancel an older pending hide.
        binding.focusImageView.postDelayed(() -> binding.focusImageView.setVisibility(View.GONE), 2000);
    }

    private void updateFlashMode() {
        // Re-reads the mode from the camera so the icon matches it after a pause.
        int flashMode = binding.fixedCameraView.getCameraControl().getFlashMode();
        // flash mode 1 means on
        if (flashMode == 1) {
            binding.ivFlashLamp.setImageResource(R.drawable.ic_camera_flashkai);
        } else {
            binding.ivFlashLamp.setImageResource(R.drawable.ic_camera_flashguan);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_flash_lamp) {
            int flashMode;
            // Toggles between modes 1 and 0; any mode other than 1 turns the flash on.
            if (binding.fixedCameraView.getCameraControl().getFlashMode() == 1) {
                flashMode = 0;
            } else {
                flashMode = 1;
            }
            boolean isFlashOn = flashMode == 1;
            binding.ivFlashLamp.setImageResource(isFlashOn ? R.drawable.ic_camera_flashkai : R.drawable.ic_camera_flashguan);
            binding.fixedCameraView.getCameraControl().setFlashMode(flashMode);
        } else if (view.getId() == R.id.iv_crop_status) {
            // Inverts the stored flag, updates the icon and a short toast, and persists it so
            // later captures and later launches pick it up.
            boolean isCrop = !(boolean) Preferences.getSharedPreference().getValue("isCrop", false);

            binding.ivCropStatus.setImageResource(isCrop? R.drawable.ic_camera_cutkai : R.drawable.ic_camera_cutguan);
            ToastUtils.showShort(isCrop? "开启裁剪" : "关闭裁剪");
            Preferences.getSharedPreference().putValue("isCrop", isCrop);
        } else if(view.getId() == R.id.iv_take_photo){
            invokeTakePhoto();
        }else if(view.getId() == R.id.iv_bottom_back){
            finish();
        } else if (view.getId() == R.id.iv_import_photo) {
            invokeAlbumImport();
        }
    }

    private void invokeAlbumImport() {
        // A visible progress bar means a capture or import is still running, so the tap is
        // dropped.
        if (binding.progressBarProcessing.getVisibility() == View.VISIBLE) {
            return;
        }
        boolean state = PermissionCheckUtil.boolPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (!state) {
            // When this returns true, the user is sent to a dialog about enabling storage in
            // system settings; otherwise the permission is requested directly. Either way the
            // import stops here and needs another tap.
            boolean isSuppress = PermissionCheckUtil.boolShowPermissionTip(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (isSuppress) {
                PermissionCheckUtil.showSimplePermissionDialog(this, getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开存储空间权限");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE);
            }
            return;
        }

        try {
            // The picker returns its list under String.valueOf(REQUEST_CODE_ALBUM), which
            // handleFromAlbumImport reads from the result Intent.
            ImageSelector.startImagePicker(this, REQUEST_CODE_ALBUM, String.valueOf(REQUEST_CODE_ALBUM), 1);
        } catch (Exception e) {
            ToastUtils.showShort("未知错误，请稍后重试!");
        }
    }

    private void invokeTakePhoto() {
        if (binding.progressBarProcessing.getVisibility() == View.VISIBLE) {
            return;
        }
        boolean state = PermissionCheckUtil.boolPermissionGranted(this, Manifest.permission.CAMERA);
        // Camera permission is checked before storage permission, and each missing one ends the
        // tap after prompting, so granting both may take two taps.
        if (!state) {
            boolean isSuppress = PermissionCheckUtil.boolShowPermissionTip(this, Manifest.permission.CAMERA);
            if (isSuppress) {
                PermissionCheckUtil.showSimplePermissionDialog(this, getString(R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开相机权限");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
            }
            return;
        }

        state = PermissionCheckUtil.boolPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (!state) {
            boolean isSuppress = PermissionCheckUtil.boolShowPermissionTip(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (isSuppress) {
                PermissionCheckUtil.showSimplePermissionDialog(this, getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开存储空间权限");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE);
            }
            return;
        }

        try {
            // The output file is created once and kept for later captures.
            if (this.fileImageOutput == null) {
                this.fileImageOutput = FilePathUtil.getSaveFile(this);
            }
        } catch (Exception e){
        }
        try {
            // The shutter is disabled before the capture starts so repeated taps cannot start a
            // second one; the callback re-enables it.
            binding.ivTakePhoto.setEnabled(false);
            binding.fixedCameraView.takePicture(this.fileImageOutput, takePictureCallbackV2,false);
            binding.progressBarProcessing.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // If takePicture throws synchronously, the UI is restored here because no callback
            // will arrive.
            binding.ivTakePhoto.setEnabled(true);
            binding.progressBarProcessing.setVisibility(View.GONE);
            SimpleTipDialog.showTip(PhotoTranslationActivity.this, "相机环境异常，请稍后重试!");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag starts true and onPause sets it again, so the camera view is started on every
        // resume, including the first.
        if(boolShouldActiveInit){
            this.boolShouldActiveInit = false;
            binding.fixedCameraView.start();
        }
        if (sensorController != null) sensorController.register();
    }

    private boolean boolShouldActiveInit = true;
    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the camera and unregistering the sensor here pair with the start and register
        // calls in onResume.
        binding.fixedCameraView.stop();
        if (sensorController != null) sensorController.unregister();
        this.boolShouldActiveInit = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==REQUEST_CODE_CAMERA){
            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial.
            if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                binding.fixedCameraView.getCameraControl().refreshPermission();
            } else {
                // On denial, a toast is shown for each of the two checked permissions that is
                // still not granted.
                if (!PermissionCheckUtil.boolPermissionGranted(this, Manifest.permission.CAMERA)) {
                    ToastUtils.showShort("本功能需要相机权限!");
                }
                if (!PermissionCheckUtil.boolPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ToastUtils.showShort("本功能需要存储空间权限！");
                }
            }
        }
    }
}
