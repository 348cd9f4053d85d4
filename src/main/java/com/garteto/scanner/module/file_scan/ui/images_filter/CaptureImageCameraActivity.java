/*
 * Runs a document camera screen that collects image paths, either by shooting with the camera view
 * or by importing through an image picker, and returns them to the caller as a string list under
 * "bitmapFile". Shots are added to captureImageList by the take-picture callback, and picked
 * images are copied on an io thread by realCopy and appended in doCopy. Results are set only in
 * finishResultData, which also finishes the screen. The camera and sensor controller run between
 * onResume and onPause, and accelerometer events turn the shutter button to match the device tilt.
 */
package com.garteto.scanner.module.file_scan.ui.images_filter;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.garteto.imageselector.ImageSelector;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.callback.PermissionCallback;
import com.garteto.scanner.module.camera.view.FixedCameraView;
import com.garteto.scanner.module.camera.view.FocusImageView;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.dialog.SimpleTipDialog;
import com.garteto.wm_common.helper.SensorController;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.HDUtil;
import com.obmeren.lib_base.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 拍摄相机.
 */
public class CaptureImageCameraActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the three-permission request from permissionCallback and the camera-only
     * request from the shutter button; onRequestPermissionsResult reacts only to this code.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    /**
     * Request code for storage-only requests; onRequestPermissionsResult has no branch for it, so
     * those results lead to no action here.
     */
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 801;

    /**
     * Created in onCreate, registered in onResume and unregistered in onPause; it triggers
     * refocusing at the view centre and feeds the shutter rotation.
     */
    SensorController sensorController;

    private static final int REQUEST_CODE_PICK_IMAGE = 100;

    /**
     * Filled by ARouter injection in onCreate from the "isSingleMode" extra; when true, one shot
     * or one pick finishes the screen and the picker allows one selection.
     */
    @Autowired(name = "isSingleMode")
    boolean singleMode;

    /**
     * Created on the first shutter press and then passed to every later takePicture call, so each
     * shot is given the same File object.
     */
    private File fileImageOutput; //输出文件
    /**
     * Cached centre of the camera view, computed by getPoint on first use.
     */
    private Point point;
    private FixedCameraView cameraView;

    private FocusImageView ivFocus; //手动聚焦View

    private ConstraintLayout layoutBottomBar;

    private ImageView takePhotoBtn; // 拍摄

    private ProgressBar takePhotoProgressBar;

    private ImageView ivImportPhoto; //导入相册

    private RelativeLayout rlPhoto;
    private ImageView ivPhoto;

    private TextView tvNumber;

    private ImageView ivBottomBack;

    private ImageView ivFlash;

    private ImageView ivCrop;

    /**
     * Paths collected so far from shots and copied imports; this same list is put into the result
     * intent.
     */
    private final ArrayList<String> captureImageList = new ArrayList<>();

    /**
     * Handed to the camera control in onCreate; it asks for all three permissions at once when any
     * is missing, and returns false in every case.
     */
    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public boolean onRequestPermission() {
            if (!isHavePermissions(Manifest.permission.CAMERA)
                    || !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(CaptureImageCameraActivity.this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSIONS_REQUEST_CAMERA);
            }
            return false;
        }
    };

    /**
     * Receives the outcome of cameraView.takePicture; the shutter was disabled before the call,
     * and each branch decides whether to enable it again.
     */
    private FixedCameraView.OnTakePictureCallbackV2 takePictureCallbackV2 = new FixedCameraView.OnTakePictureCallbackV2() {

        // On failure the progress bar hides, the shutter is re-enabled for a retry, and a tip
        // dialog is shown.
        @Override
        public void onTakePictureFailure() {
            takePhotoProgressBar.setVisibility(View.GONE);
            takePhotoBtn.setEnabled(true);
            SimpleTipDialog.showTip(CaptureImageCameraActivity.this, "未知错误，拍照失败!");
        }

        // Resumes the preview after each shot. In single mode the shutter stays disabled and the
        // screen finishes with the one path. Otherwise the count badge and thumbnail update, and
        // the import button is hidden, leaving the thumbnail, which returns the list when tapped.
        @Override
        public void onTakePictureSuccess(String filePath) {
            takePhotoProgressBar.setVisibility(View.GONE);
            cameraView.getCameraControl().resume();
            if (singleMode) {
                captureImageList.add(filePath);
                finishResultData();
            } else {
                takePhotoBtn.setEnabled(true);
                captureImageList.add(filePath);
                tvNumber.setText(String.valueOf(captureImageList.size()));
                rlPhoto.setVisibility(View.VISIBLE);
                ivImportPhoto.setVisibility(View.GONE);
                Glide.with(CaptureImageCameraActivity.this).load(filePath).into(ivPhoto);
            }
        }

    };

    /**
     * Starts autofocus at the given view coordinate and shows the focus indicator there at once;
     * the callback later marks it as succeeded or failed.
     */
    private void setFocusPoint(Point point) {
        cameraView.getCameraControl().setAutoFocus(point, new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    ivFocus.onFocusSuccess();
                } else {
                    ivFocus.onFocusFailed();
                }
            }
        });
        ivFocus.startFocus(point);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before singleMode is read, because it runs the generated injector that copies
        // the "isSingleMode" extra into the field.
        ARouter.getInstance().inject(this);
        setContentView(com.garteto.scanner.module.file_scan.R.layout.activity_capture_image_camera);
        sensorController = new SensorController();
        // The sensor-driven focus always uses the cached view centre, not the last touched point.
        sensorController.setCameraFocusListener(new SensorController.CameraFocusListener() {
            @Override
            public void onFocus() {
                setFocusPoint(getPoint());
            }
        });
        sensorController.setSimpleSensorEventListener(new SensorController.SimpleSensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                sensorChanged(event);
            }
        });

        TrackHelper.track("camera_old_photo");
        //统计register
        if ((int) Preferences.getSharedPreference().getValue("REGISTER", 0) == 0) {
            Preferences.getSharedPreference().putValue("REGISTER", 1);
        }

        //百度统计功能使用次数
        StatService.onEvent(this, "register", "登录注册");

        ivFocus = findViewById(com.garteto.scanner.module.file_scan.R.id.iv_focus);
        takePhotoProgressBar = findViewById(com.garteto.scanner.module.file_scan.R.id.take_photo_progress_bar);
        cameraView = findViewById(com.garteto.scanner.module.file_scan.R.id.camera_view);
        // The camera control calls permissionCallback when it needs permissions; a grant comes
        // back through onRequestPermissionsResult, which calls refreshPermission.
        cameraView.getCameraControl().setPermissionCallback(permissionCallback);

        layoutBottomBar = findViewById(com.garteto.scanner.module.file_scan.R.id.layout_bottom_bar);
        takePhotoBtn = findViewById(com.garteto.scanner.module.file_scan.R.id.take_photo_button);
        takePhotoBtn.setOnClickListener(takeButtonOnClickListener);

        ivBottomBack = findViewById(com.garteto.scanner.module.file_scan.R.id.iv_bottom_back);
        ivBottomBack.setOnClickListener((view) -> {
            finish();
        });

        ivImportPhoto = findViewById(com.garteto.scanner.module.file_scan.R.id.iv_import_photo);
        rlPhoto = findViewById(com.garteto.scanner.module.file_scan.R.id.rl_photo);
        ivPhoto = findViewById(com.garteto.scanner.module.file_scan.R.id.iv_photo);
        // Tapping the thumbnail returns all shots taken so far.
        rlPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishResultData();
            }
        });
        ivImportPhoto.setOnClickListener(albumButtonOnClickListener);

        tvNumber = findViewById(com.garteto.scanner.module.file_scan.R.id.tv_number);

        ivFlash = findViewById(com.garteto.scanner.module.file_scan.R.id.iv_flash);
        ivFlash.setOnClickListener(lightButtonOnClickListener);
        ivCrop = findViewById(com.garteto.scanner.module.file_scan.R.id.iv_crop);
        ivCrop.setOnClickListener(cropButtonOnClickListener);

        // Below 5, the crop button is hidden and cropping is forced off. At exactly 5, cropping is
        // switched on and the on icon is shown. Above 5, the saved choice is shown. This screen
        // only reads "first_time".
        if ((int) Preferences.getSharedPreference().getValue("first_time", 0) < 5) {

            ivCrop.setVisibility(View.GONE);

            //拍照是否自动裁剪
            Preferences.getSharedPreference().putValue("isCrop", false);

        } else if ((int) Preferences.getSharedPreference().getValue("first_time", 0) == 5) {
            Preferences.getSharedPreference().putValue("isCrop", true);
            ivCrop.setImageResource(com.garteto.scanner.module.file_scan.R.drawable.ic_camera_cutkai);

        } else {
            ivCrop.setImageResource((boolean) Preferences.getSharedPreference().getValue("isCrop", false) ? R.drawable.ic_camera_cutkai : R.drawable.ic_camera_cutguan);
        }

        findViewById(com.garteto.scanner.module.file_scan.R.id.rl_focus_layout)
                .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent ev) {
                        // Touch coordinates relative to the focus layout are used directly as the
                        // focus point; returning true consumes the whole gesture.
                        Point point = new Point((int) ev.getX(), (int) ev.getY());
                        setFocusPoint(point);
                        return true;
                    }
                });

        // initParams sets mask type 0 on the camera view; after that, the initial orientation is
        // applied from the current configuration.
        initParams();
        setOrientation(getResources().getConfiguration());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setOrientation(newConfig);
    }

    /**
     * Maps screen state to a camera view orientation. Portrait gives 0. Landscape gives 90 when
     * the display rotation is ROTATION_0 or ROTATION_90, and 270 otherwise; for example,
     * ROTATION_270 gives 270. Any other orientation value also ends at 0.
     */
    private void setOrientation(Configuration configuration) {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int orientation = 0;
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                orientation = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) ? 90 : 270;
                break;
            default:
                cameraView.setOrientation(0);
        }
        cameraView.setOrientation(orientation);
    }

    /**
     * Returns the camera view centre; for example, a 1080x1440 view gives (540, 720). The first
     * call fixes the point, so later size changes do not move it.
     */
    private Point getPoint() {
        if (point != null) {
            return point;
        }
        int width = cameraView.getWidth();
        int height = cameraView.getHeight();
        point = new Point(width / 2, height / 2);
        return point;
    }

    private void initParams() {
        cameraView.setMaskType(0, this);
    }

    /**
     * A non-OK result resumes the preview and keeps the screen open. An OK result without data
     * pauses the preview and refreshes the flash icon. For the picker, a non-empty list is copied
     * and returned, and an empty or missing list returns what was already captured.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            cameraView.getCameraControl().resume();
            return;
        }
        if (data == null) {
            cameraView.getCameraControl().pause();
            updateFlashMode();
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
                cameraView.getCameraControl().pause();
                updateFlashMode();
                ArrayList<String> list = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_PICK_IMAGE));
                if (list != null && list.size() > 0) {
                    doCopy(list);
                } else {
                    finishResultData();
                }
                break;
        }

    }

    /**
     * fromArray(list) emits the whole list as one item, so realCopy runs once over all paths on an
     * io thread, and the result is handled on the main thread. Success appends the copied paths
     * before finishing; an error finishes with the earlier paths only. The subscription is held in
     * disposable so onDestroy can cancel it.
     */
    private void doCopy(List<String> list) {
        disposable.add(Observable.fromArray(list)
                .map(this::realCopy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strings -> {
                    captureImageList.addAll(strings);
                    finishResultData();
                }, throwable -> finishResultData())
        );

    }

    /**
     * Opens the picker only when both storage permissions are held. Otherwise, the system prompt
     * is used only when rationale applies to both permissions, and in other cases a dialog points
     * to app settings. Single mode limits selection to 1, else 999, and the key "100" matches the
     * one read in onActivityResult.
     */
    private View.OnClickListener albumButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(CaptureImageCameraActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(CaptureImageCameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(CaptureImageCameraActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL_STORAGE);
                } else {
                    alertDialog(getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开存储空间权限");
                }
            } else {
                ImageSelector.startImagePicker(CaptureImageCameraActivity.this, REQUEST_CODE_PICK_IMAGE, String.valueOf(REQUEST_CODE_PICK_IMAGE), singleMode ? 1 : 999);
            }
        }
    };

    /**
     * Toggles flash between modes 0 and 1, so any mode other than 0 becomes 0; the icon is then
     * refreshed from the mode read back.
     */
    private View.OnClickListener lightButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (cameraView.getCameraControl().getFlashMode() == 0) {
                if (cameraView.getCameraControl() != null) {
                    cameraView.getCameraControl().setFlashMode(1);
                }
            } else {
                if (cameraView.getCameraControl() != null) {
                    cameraView.getCameraControl().setFlashMode(0);
                }
            }
            updateFlashMode();
        }
    };

    /**
     * Flips the stored "isCrop" value, and the icon shows the new state; for example, stored true
     * becomes false and shows the cutguan drawable.
     */
    private View.OnClickListener cropButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isCrop = (boolean) Preferences.getSharedPreference().getValue("isCrop", false);
            Preferences.getSharedPreference().putValue("isCrop", !isCrop);
            ivCrop.setImageResource(isCrop ? R.drawable.ic_camera_cutguan : R.drawable.ic_camera_cutkai);
        }
    };

    /**
     * Checks the camera permission first, then storage, each with the same rationale-or-settings
     * rule as the album button; a photo is taken only when all three permissions are held.
     */
    private View.OnClickListener takeButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isHavePermissions(Manifest.permission.CAMERA)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(CaptureImageCameraActivity.this, Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(CaptureImageCameraActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
                } else {
                    alertDialog(getString(R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开相机权限");
                }
                return;
            }
            if (!isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(CaptureImageCameraActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(CaptureImageCameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(CaptureImageCameraActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL_STORAGE);
                } else {
                    alertDialog(getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开存储空间权限");
                }
                return;
            }

            if (fileImageOutput == null) {
                fileImageOutput = FilePathUtil.getSaveFile(WMCommon.getApp());
            }
            try {
                if (cameraView != null) {

                    // Disabled before the shot to block repeat presses; takePictureCallbackV2 or
                    // the catch block enables it again.
                    takePhotoBtn.setEnabled(false);
                    cameraView.takePicture(fileImageOutput, takePictureCallbackV2, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                takePhotoBtn.setEnabled(true);
                alertDialog(getString(R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开相机权限");
            }
        }
    };

    /**
     * Finishes the screen when the clicked view has the close id.
     */
    @Override
    public void onClick(View v) {
        int mId = v.getId();
        if (mId == R.id.iv_close) {
            finish();
        }
    }

    /**
     * Handles only the camera request code and checks only the first result, which is CAMERA in
     * both requests made with that code. On denial, a toast is shown for each permission still
     * missing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraView.getCameraControl().refreshPermission();
            } else {

                if (!isHavePermissions(Manifest.permission.CAMERA)) {
                    Toast.makeText(getApplicationContext(), "本功能需要相机权限!", Toast.LENGTH_SHORT).show();
                }
                if (!isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(getApplicationContext(), "本功能需要存储空间权限！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private boolean isHavePermissions(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows a message with a deny button and a settings button that opens this app's details page.
     * Button colours are set after show() because the buttons exist only once the dialog is shown.
     */
    private void alertDialog(String title) {
        final AlertDialog builder;
        builder = new AlertDialog.Builder(this).setMessage(title).setNegativeButton("拒绝", null).setPositiveButton("设置", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);

        }).create();
        builder.show();
        builder.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(com.garteto.scanner.module.file_scan.R.color.color_b7b8bd));
        builder.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(com.garteto.scanner.module.file_scan.R.color.thirdText));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Starts the preview and sensor each time the screen comes to the foreground; onPause stops
     * both, so they run only while it is visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cameraView.start();
        if (sensorController != null) {
            sensorController.register();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.stop();
        if (sensorController != null) {
            sensorController.unregister();
        }
    }

    /**
     * Clearing disposable drops a pending copy so its callback cannot call finishResultData after
     * destroy; the loading dialog is also hidden and the autofocus timer cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.clear();
        LmiotDialog.hidden();
        doClear();
    }

    private void doClear() {
        //关闭自动对焦定时器
        CameraThreadPool.cancelAutoFocusTimer();
    }

    /**
     * Field initialisers run before onCreate, so this is ready for doCopy even though it is
     * declared down here.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Copies each picked file into HDUtil.fileFilterDir, creating the directory if needed. Names
     * are millis_index_originalName, so the third path "a.jpg" becomes "<millis>_2_a.jpg", and the
     * index keeps same-named sources apart within one millisecond. When a copy fails, the source
     * path is kept instead, so the output matches the input in size and order.
     */
    private List<String> realCopy(List<String> list) {
        String dirPath = HDUtil.fileFilterDir;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        List<String> targetList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String sourcePath = list.get(i);

            String targetName = String.format(Locale.getDefault(), "%d_%d_%s", System.currentTimeMillis(), i, new File(sourcePath).getName());
            File f = new File(dir, targetName);
            String targetPath = f.getAbsolutePath();
            if (FileUtils.copy(sourcePath, targetPath)) {
                targetList.add(targetPath);
            } else {
                targetList.add(sourcePath);
            }
        }

        return targetList;
    }

    /**
     * Puts captureImageList under "bitmapFile" with RESULT_OK and closes. It is reached from the
     * thumbnail, a single-mode shot, and every OK picker result that carries data.
     */
    private void finishResultData() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("bitmapFile", captureImageList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Last rotation computed from the accelerometer; it starts at 0 and is reused when a flat
     * device gives no clear tilt.
     */
    private int mSensorRotation = 0;

    /**
     * Maps accelerometer axes to 0, 90, 180 or 270. With strong x and weak y, x=8, y=1 gives 270
     * and x=-8 gives 90. With strong y and weak x, y=8 gives 0 and y=-8 gives 180. When flat (|z|
     * of 9 or more) and y < 2, x decides: x=2 gives 270, and x=0.5 keeps the previous value. If y
     * is 2 or more, the result is 0. Anything else returns -1.
     */
    public int calculateSensorRotation(float x, float y, float z) {
        if (Math.abs(x) > 6 && Math.abs(y) < 4) {
            if (x > 6) {
                return 270;
            } else {
                return 90;
            }
        }

        if (Math.abs(y) > 6 && Math.abs(x) < 4) {
            if (y > 6) {
                return 0;
            } else {
                return 180;
            }
        }

        if (Math.abs(z) >= 9) {
            if (y < 2) {
                if (x >= 1.5) {
                    return 270;
                } else if (x <= -1.5) {
                    return 90;
                } else {
                    return mSensorRotation;
                }
            } else {
                return 0;
            }
        }

        return -1;
    }

    /**
     * Only accelerometer events count. A changed rotation is stored, and the shutter turns the
     * opposite way over 200 ms: 90 turns it to -90, 270 turns it to 90, and 0, 180 or -1 return it
     * to 0.
     */
    public void sensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            int rotation = calculateSensorRotation(event.values[0], event.values[1], event.values[2]);
            if (rotation != mSensorRotation) {
                mSensorRotation = rotation;
                takePhotoBtn.animate().setDuration(200);

                if (mSensorRotation == 90) {
                    takePhotoBtn.animate().rotation(-90);
                } else if (mSensorRotation == 270) {
                    takePhotoBtn.animate().rotation(90);
                } else {
                    takePhotoBtn.animate().rotation(0);
                }
            }
        }
    }

    /**
     * Mode 1 shows the flashkai icon, and any other mode shows the flashguan icon.
     */
    private void updateFlashMode() {
        if (cameraView.getCameraControl().getFlashMode() == 1) {
            ivFlash.setImageResource(R.drawable.ic_camera_flashkai);
        } else {
            ivFlash.setImageResource(R.drawable.ic_camera_flashguan);
        }
    }
}
