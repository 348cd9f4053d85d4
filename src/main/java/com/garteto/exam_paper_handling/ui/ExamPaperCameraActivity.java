/*
 * Runs a camera screen for photographing an exam paper, or for importing one from the gallery, and
 * forwards the chosen image path to the crop route through ARouter. onCreate sets up the views and
 * listeners and asks for permissions; onResume and onPause start and stop the FixedCameraView. A
 * successful capture or pick ends in handleResult, which pauses the camera and navigates. The
 * flash and output-size popups keep their state in fields that are reused across clicks and
 * dismissed on touch or destroy. A locked output size is parked in sizeUserWant while the VIP page
 * is open, and onResume applies it on return.
 */
package com.garteto.exam_paper_handling.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Size;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.exam_paper_handling.PaperUtils;
import com.garteto.exam_paper_handling.R;
import com.garteto.exam_paper_handling.dialog.ExamPaperGuideDialog;
import com.garteto.imageselector.ImageSelector;
import com.garteto.scanner.module.camera.control.FixedCamera2Control;
import com.garteto.scanner.module.camera.control.FixedCamera2ControlV2;
import com.garteto.scanner.module.camera.dialog.FlashModePopupWindow;
import com.garteto.scanner.module.camera.dialog.SelectOutputSizePopupWindow;
import com.garteto.scanner.module.camera.util.FlashModePref;
import com.garteto.scanner.module.camera.util.PreviewCorrectUtils;
import com.garteto.scanner.module.camera.view.FixedCameraView;
import com.garteto.scanner.module.camera.view.FocusImageView;
import com.garteto.wm_common.broadcast.FinishBroadcast;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.PermissionPromptDiaLog;
import com.garteto.wm_common.dialog.SimpleTipDialog;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.CommonConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/**
 * @Description: 试卷拍照页
 */
public class ExamPaperCameraActivity extends AppCompatActivity {
    /**
     * Request code used for the full camera-plus-storage request and for the camera-only request.
     * onRequestPermissionsResult judges both by grantResults[0], which is CAMERA in every array
     * sent with this code.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    /**
     * Request code for storage-only requests; its result handler only warns when write access is
     * still missing.
     */
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 801;

    /**
     * The same value is passed to the image picker as the result key, so onActivityResult reads
     * the picked paths with String.valueOf(101).
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 101;

    ConstraintLayout clRootContainer;
    ImageView ivFlash;
    ImageView ivResolution;
    ImageView ivResolutionTip;
    FixedCameraView cameraView;
    ProgressBar pbLoading;
    FocusImageView focusImageView;
    ImageView ivBack;
    ImageView ivTakePhoto;
    ImageView ivImport;
    /**
     * File the camera writes the capture into; it is replaced by FilePathUtil.getSaveFile once the
     * camera permission is granted.
     */
    File outputFile;
    SelectOutputSizePopupWindow selectOutputSizePopupWindow;
    FlashModePopupWindow flashModePopupWindow;
    /**
     * Receiver registered in onCreate for the local "finshme" action and unregistered in
     * onDestroy.
     */
    FinishBroadcast myBroadcast;
    /**
     * Size the user picked while it was still locked; it is held across the VIP page and applied
     * and cleared in onResume.
     */
    Size sizeUserWant;
    boolean hasUseHD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_paper_camera);
        AnalysisUtil.onPageAnalysisEvent("ep_camera", "show");
        myBroadcast = new FinishBroadcast(this);
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app
        // through that manager reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(myBroadcast, new IntentFilter("finshme"));

        initView();
        initData();

        // Only for one build flavor are all three permissions requested up front, and only when at
        // least one is missing.
        if ("xiaomi".equalsIgnoreCase(CommonConfig.getInstance().getFlavor())) {
            if (!isHavePermissions(Manifest.permission.CAMERA) || !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) || !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAMERA);
            }
        }

        // On every flavor, a missing camera permission also opens the prompt dialog, which can ask
        // for the same permissions again when confirmed.
        if (!isHavePermissions(Manifest.permission.CAMERA)) {
            showPermissionDialog();
        }
    }

    private void initView() {
        clRootContainer = findViewById(R.id.ep_cl_container);
        ivFlash = findViewById(R.id.ep_iv_flash);
        ivResolution = findViewById(R.id.ep_iv_resolution);
        ivResolutionTip = findViewById(R.id.ep_iv_resolution_float_tip);
        cameraView = findViewById(R.id.ep_camera_view);
        pbLoading = findViewById(R.id.ep_pb_processing);
        focusImageView = findViewById(R.id.ep_iv_focus);
        ivBack = findViewById(R.id.ep_iv_bottom_back);
        ivTakePhoto = findViewById(R.id.ep_take_photo_button);
        ivImport = findViewById(R.id.ep_iv_import_photo);
    }

    private void initData() {
        // A fresh target file is generated for each activity instance; every capture in this
        // instance writes to it.
        outputFile = PaperUtils.generateOriginalImageFile();
        ivFlash.setOnClickListener(this::processFlash);
        ivResolution.setOnClickListener(view -> processOutputImageSize());
        ivBack.setOnClickListener(v -> finish());
        // Import needs both storage permissions. If either is missing, it asks again only when the
        // system reports a rationale for both; otherwise it points the user to the app settings
        // page.
        ivImport.setOnClickListener(v -> {
            AnalysisUtil.onButtonClickEvent("ep_camera", "import");
            if (isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) && isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Opens the picker with a limit of 1, so onActivityResult only ever needs the
                // first path.
                ImageSelector.startImagePicker(this, REQUEST_CODE_PICK_IMAGE, String.valueOf(REQUEST_CODE_PICK_IMAGE), 1);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL_STORAGE);
            } else {
                alertDialog(getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开存储空间权限");
            }
        });
        ivTakePhoto.setOnClickListener(view -> takePhoto());
        cameraView.setMaskType(0, this);
        cameraView.getCameraControl().setFromFileScan(true);
        // Applies the rotation for the starting configuration; onConfigurationChanged repeats this
        // for later changes.
        setOrientation(getResources().getConfiguration());
        // Returning false leaves the touch unconsumed, so the view still gets its normal touch
        // handling after the focus request.
        cameraView.setOnTouchListener((v, event) -> {
            int x = (int) event.getX();
            int y = (int) event.getY();
            setFocusPoint(x, y);
            return false;
        });

        // The guide dialog is posted with a 200 ms delay on a view, so it shows after the layout
        // is attached; both of its callbacks do nothing.
        ivFlash.postDelayed(() -> {
            ExamPaperGuideDialog.show(ExamPaperCameraActivity.this, new ExamPaperGuideDialog.OnGuideDialogListener() {
                @Override
                public void onTakePhotoClick() {}

                @Override
                public void onDemoClick() {}
            });
        }, 200);

        updateFlashMode();
        // A stored preview correction is applied at once. Without one, the correction waits for
        // whichever camera-control type reports its preview size, and runOnUiThread makes sure the
        // layout change happens on the UI thread.
        if (PreviewCorrectUtils.hasLocalConfig()) {
            PreviewCorrectUtils.updatePreview(clRootContainer, R.id.ep_camera_view);
        } else {
            if (cameraView.getCameraControl() instanceof FixedCamera2Control) {
                ((FixedCamera2Control) cameraView.getCameraControl()).setPreviewSizeListener(size -> runOnUiThread(() -> PreviewCorrectUtils.correctPreview(clRootContainer, R.id.ep_camera_view, size)));
            }
            if (cameraView.getCameraControl() instanceof FixedCamera2ControlV2) {
                ((FixedCamera2ControlV2) cameraView.getCameraControl()).setPreviewSizeListener(size -> runOnUiThread(() -> PreviewCorrectUtils.correctPreview(clRootContainer, R.id.ep_camera_view, size)));
            }
        }
    }

    /**
     * Checks camera, then write storage, and stops at the first one missing. Each is asked for
     * again only when a rationale is due; otherwise the settings dialog is shown.
     */
    private void takePhoto() {
        AnalysisUtil.onButtonClickEvent("ep_camera", "take_photo");
        if (!isHavePermissions(Manifest.permission.CAMERA)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
            } else {
                alertDialog(getString(R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开相机权限");
            }
            return;
        }
        if (!isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL_STORAGE);
            } else {
                alertDialog(getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开存储空间权限");
            }
            return;
        }
        try {
            // The shutter is disabled to block repeat taps. It is enabled again by handleResult on
            // success, by the failure callback, or by the catch block.
            ivTakePhoto.setEnabled(false);
            // The last argument is false. The success callback hands the saved file path to
            // handleResult, and both callbacks hide the progress bar.
            cameraView.takePicture(outputFile, new FixedCameraView.OnTakePictureCallbackV2() {

                @Override
                public void onTakePictureSuccess(String bitmapFile) {
                    pbLoading.setVisibility(View.GONE);
                    handleResult(bitmapFile, true);
                }

                @Override
                public void onTakePictureFailure() {
                    pbLoading.setVisibility(View.GONE);
                    ivTakePhoto.setEnabled(true);
                }
            }, false);
            // The progress bar is shown only after takePicture returns without throwing; if it
            // throws, the catch hides it and shows a tip instead.
            pbLoading.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ivTakePhoto.setEnabled(true);
            pbLoading.setVisibility(View.GONE);
            SimpleTipDialog.showTip(this, "相机环境异常，请稍后重试!");
        }
    }

    /**
     * Shared end point for capture and gallery import. It re-enables the shutter, pauses the
     * camera control, refreshes the flash icon, then opens the crop route with the image path
     * under "bitmapFile".
     */
    private void handleResult(String bitmapFile, boolean fromCapture) {
        ivTakePhoto.setEnabled(true);
        cameraView.getCameraControl().pause();
        updateFlashMode();
        ARouter.getInstance().build("/exam_paper/crop/")
                .withString("bitmapFile", bitmapFile)
                .navigation(this);
    }

    /**
     * An existing popup that is hidden is shown again; otherwise a new popup is built whose
     * callback ignores a reselection of the current mode and applies any new mode to the camera
     * control.
     */
    private void processFlash(View v) {
        if (flashModePopupWindow != null && !flashModePopupWindow.isShowing()) {
            flashModePopupWindow.selfShow(v);
        } else {
            flashModePopupWindow = FlashModePopupWindow.show(this, v, flashMode -> {
                if (cameraView.getCameraControl().getFlashMode() == flashMode) {
                    return;
                }
                cameraView.getCameraControl().setFlashMode(flashMode);
                updateFlashMode();
            });
        }
    }

    /**
     * The icon follows the stored flash preference, not the control. Values 0, 1 and 3 each have
     * their own drawable, and any other value gets the auto icon.
     */
    private void updateFlashMode() {
        int flashMode = FlashModePref.getFlashMode();
        switch (flashMode) {
            case 0:
                ivFlash.setImageResource(R.drawable.camera_flash_close);
                break;
            case 1:
                ivFlash.setImageResource(R.drawable.camera_ic_flashlight);
                break;
            case 3:
                ivFlash.setImageResource(R.drawable.camera_flash_open);
                break;
            default:
                ivFlash.setImageResource(R.drawable.camera_ic_flash_auto);
                break;
        }

    }

    /**
     * The HD tip is hidden and its flag saved as false, so the tip does not come back after the
     * first use.
     */
    private void processOutputImageSize() {
        ivResolutionTip.setVisibility(View.GONE);
        SharedPreferencesUtils.put(this, "show_hd_tip", false);
        List<Size> outputSize = cameraView.getCameraControl().getListOutputSize();
        // Any earlier popup is always dismissed and dropped, so the window is rebuilt each time
        // from the current output-size list.
        if (selectOutputSizePopupWindow != null) {
            if (selectOutputSizePopupWindow.isShowing()) {
                selectOutputSizePopupWindow.dismiss();
            }
            selectOutputSizePopupWindow = null;
        }
        // With a null or empty size list no popup is built and nothing is shown.
        if (outputSize != null && outputSize.size() > 0 && selectOutputSizePopupWindow == null) {
            selectOutputSizePopupWindow = SelectOutputSizePopupWindow.init(this)
                    .setData(outputSize)
                    .setListener((size, sizeUserWant) -> {
                        // Compares the pixel count with 7500000. For example, 4000x3000 gives
                        // 12,000,000, which sets hasUseHD to true, while 3000x2000 gives
                        // 6,000,000, which sets it to false.
                        hasUseHD = sizeUserWant.getWidth() * sizeUserWant.getHeight() >= 7500000;
                        // A null size means the wanted size is not yet usable, so the pay source
                        // is tagged, the wanted size is saved, and the VIP page opens; onResume
                        // finishes the switch.
                        if (size == null) {
                            PaySourceConstants.source_pay = "wjsm_hd";
                            this.sizeUserWant = sizeUserWant;
                            ARouter.getInstance().build("/vip/main/")
                                    .navigation();
                        } else {
                            // The preview layout is corrected for the new size before the
                            // control's output size changes.
                            PreviewCorrectUtils.correctPreview(clRootContainer,  R.id.ep_camera_view, size);
                            cameraView.getCameraControl().setOutputSize(size.getWidth(), size.getHeight());
                        }
                    });
        }

        if (selectOutputSizePopupWindow != null && !selectOutputSizePopupWindow.isShowing()) {
            selectOutputSizePopupWindow.show(ivResolution);
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy, and the popups are dismissed
        // afterwards so no window outlives the activity.
        if (myBroadcast != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(myBroadcast);
        }
        super.onDestroy();
        dismissPopupWindow();
    }

    private void dismissPopupWindow() {
        dismissFlashModePopupWindow();
        dismissOutputSizePopupWindow();
    }

    private void dismissFlashModePopupWindow() {
        // The flash popup is dismissed whenever it exists, while the size popup is dismissed only
        // when it is showing.
        if (flashModePopupWindow != null) {
            flashModePopupWindow.dismiss();
        }
    }

    private void dismissOutputSizePopupWindow() {
        if (selectOutputSizePopupWindow != null && selectOutputSizePopupWindow.isShowing()) {
            selectOutputSizePopupWindow.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent is ignored, so the camera stays as it was.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
                List<String> images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_PICK_IMAGE));
                // Only the first path is used, which matches the picker limit of 1. An empty list
                // does nothing.
                if (images != null && images.size() > 0) {
                    handleResult(images.get(0), false);
                }
                break;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setOrientation(newConfig);
    }

    /**
     * Portrait keeps 0 degrees. In landscape, ROTATION_0 or ROTATION_90 gives 90 degrees, and
     * ROTATION_180 or ROTATION_270 gives 270 degrees.
     */
    private void setOrientation(Configuration newConfig) {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degree = 0;
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switch (rotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_90:
                    degree = 90;
                    break;
                default:
                    degree = 270;
                    break;
            }
        }
        cameraView.setOrientation(degree);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the camera here and starting it in onResume ties the camera to the visible
        // lifetime of the activity.
        cameraView.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.start();
        pbLoading.setVisibility(View.GONE);
        // The stored flash mode is pushed back to the control on each resume, since the control is
        // restarted.
        cameraView.getCameraControl().setFlashMode(FlashModePref.getFlashMode());

        // Runs after a return from the VIP page. If VIP is now usable and a wanted size is
        // waiting, it corrects the preview, sets the output size, marks it in the popup and clears
        // the pending size so it is applied only once.
        if (VipUtils.isCanUseVip()) {
            if (sizeUserWant != null && selectOutputSizePopupWindow != null) {
                PreviewCorrectUtils.correctPreview(clRootContainer,  R.id.ep_camera_view, sizeUserWant);
                cameraView.getCameraControl().setOutputSize(sizeUserWant.getWidth(), sizeUserWant.getHeight());
                selectOutputSizePopupWindow.updateSelectOutputSize(sizeUserWant);
                sizeUserWant = null;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity rather than a child view closes both popups.
        dismissPopupWindow();
        return super.onTouchEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA:
                // Success is judged only by the first result, the camera. On grant, the output
                // file is reset and the control is told to refresh its permission state.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    outputFile = FilePathUtil.getSaveFile(this);
                    cameraView.getCameraControl().refreshPermission();
                } else {
                    // On denial, each missing permission gets its own toast, so two toasts can
                    // appear.
                    if (!isHavePermissions(Manifest.permission.CAMERA)) {
                        Toast.makeText(getApplicationContext(), "本功能需要相机权限!", Toast.LENGTH_SHORT).show();
                    }

                    if (!isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Toast.makeText(getApplicationContext(), "本功能需要存储空间权限！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case PERMISSIONS_EXTERNAL_STORAGE:
                //有权限请求返回后，根据权限请求结果分别做出相应的事件处理
                if (!isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(getApplicationContext(), "本功能需要存储空间权限！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void showPermissionDialog() {
        // Confirming asks for all three permissions again if any is still missing; cancelling does
        // nothing.
        new PermissionPromptDiaLog(this, new PermissionPromptDiaLog.OnClickCustomDialogListener() {

            @Override
            public void onOkClick() {
                if (!isHavePermissions(Manifest.permission.CAMERA) || !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) || !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(ExamPaperCameraActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAMERA);
                }
            }

            @Override
            public void onCancelClick() {
            }
        }).show();
    }

    /**
     * Builds a settings prompt. "Settings" opens this app's details page through a package: URI,
     * and the other button only closes the dialog.
     */
    private void alertDialog(String tip) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(tip);
        builder.setNegativeButton("拒绝", (dialog, which) -> {});
        builder.setPositiveButton("设置", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        });

        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();
        // Reaches the private controller field and its message view to set the text to 15sp. If
        // the fields are not found, the error is printed and the dialog still shows at its default
        // size.
        try {
            // 反射修改dialog文字的大小
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(mAlertDialog);
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            mMessageView.setTextSize(15);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // The buttons are recolored after show(), because AlertDialog.getButton returns the button
        // views only once the dialog has been shown.
        mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF347AFA"));
        mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#FF999999"));
    }

    private boolean isHavePermissions(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void setFocusPoint(int x, int y) {
        // The view's size is passed along with the touch point so the control can map view
        // coordinates to a focus area. The callback switches the indicator to success or failure.
        cameraView.getCameraControl().focus(x, y, cameraView.getWidth(), cameraView.getHeight(), new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success,
                                    Camera camera) {
                if (success) {
                    focusImageView.onFocusSuccess();
                } else {
                    focusImageView.onFocusFailed();
                }
            }
        });
        focusImageView.startFocus(x, y);
        // The indicator is hidden 1000 ms after the tap, whether or not focus has finished.
        focusImageView.postDelayed(() -> focusImageView.setVisibility(View.GONE), 1000);
    }
}
