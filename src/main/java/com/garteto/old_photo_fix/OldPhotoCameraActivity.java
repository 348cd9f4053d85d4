/*
 * Camera screen that captures or imports a photo, sends it to a crop route and then to a restore
 * route. The shutter checks camera and storage permissions and shoots into a lazily created file,
 * and the capture callback passes the path to navigateToCrop. The album button does the same
 * through the image picker, whose result arrives in onActivityResult. The crop route answers with
 * request code 19, after which navigateToFix opens the restore route and closes this screen.
 * onResume and onPause start and stop the camera view and the sensor controller, whose
 * accelerometer events rotate the shutter button and whose focus events autofocus at the view
 * centre.
 */
package com.garteto.old_photo_fix;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.garteto.imageselector.ImageSelector;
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
import com.obmeren.lib_base.base.BaseActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class OldPhotoCameraActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the image picker. Its decimal string, "100", is also the extra key the
     * picker's path list is read back from.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * Request code for the camera-plus-storage permission prompt, and the only code
     * onRequestPermissionsResult acts on.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    /**
     * Request code for the storage-only prompts from the album and shutter buttons.
     */
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 801;

    private FixedCameraView cameraView;
    private FocusImageView ivFocus;
    private ProgressBar takePhotoProgressBar;

    private ImageView takePhotoBtn;

    private ConstraintLayout layoutBottomBar;
    private ImageView ivBottomBack;
    private ImageView ivImportPhoto;
    private ImageView ivFlash;
    private ImageView ivCrop;

    /**
     * Capture target, created on the first shutter press and reused for every later shot from this
     * screen instance.
     */
    private File fileImageOutput;

    SensorController sensorController;

    private PermissionCallback permissionCallback = new PermissionCallback() {
        // Called by the camera control. It asks for all three permissions in one prompt when any
        // of them is missing, and it returns false in every case.
        @Override
        public boolean onRequestPermission() {
            // 没有相机权限或者没有存储权限都需要去请求
            if (!isHavePermissions(Manifest.permission.CAMERA)
                    || !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 申请摄像头权限与存储权限
                ActivityCompat.requestPermissions(
                        OldPhotoCameraActivity.this,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, PERMISSIONS_REQUEST_CAMERA);
            }
            return false;
        }
    };

    /**
     * Capture results. Both paths re-enable the shutter that was disabled before takePicture, and
     * success forwards the saved file's path to the crop route.
     */
    private FixedCameraView.OnTakePictureCallbackV2 takePictureCallbackV2 = new FixedCameraView.OnTakePictureCallbackV2() {

        @Override
        public void onTakePictureFailure() {
            takePhotoBtn.setEnabled(true);
            SimpleTipDialog.showTip(OldPhotoCameraActivity.this, "未知错误，拍照失败!");
        }

        @Override
        public void onTakePictureSuccess(String outPutUri) {
            takePhotoBtn.setEnabled(true);
            takePhotoProgressBar.setVisibility(View.GONE);
            navigateToCrop(outPutUri);
        }
    };

    private View.OnClickListener albumButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without both storage permissions, the prompt is shown only when the rationale flag
            // is true for both. That flag is false before the first request and after a permanent
            // denial, and then the settings dialog opens instead.
            if (!isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(OldPhotoCameraActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && ActivityCompat.shouldShowRequestPermissionRationale(OldPhotoCameraActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(OldPhotoCameraActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSIONS_EXTERNAL_STORAGE);
                } else {
                    alertDialog(getString(com.garteto.scanner.module.camera.R.string.app_name) + "需要保存文档到您手机中-请到系统设置-"
                            + getString(com.garteto.scanner.module.camera.R.string.app_name) + "-权限，打开存储空间权限");
                }
            } else {
                // With storage granted, open the picker for REQUEST_CODE_PICK_IMAGE; the chosen
                // paths return in onActivityResult.
                ImageSelector.startImagePicker(OldPhotoCameraActivity.this, REQUEST_CODE_PICK_IMAGE, String.valueOf(REQUEST_CODE_PICK_IMAGE));
            }
        }
    };

    private View.OnClickListener lightButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Flips between flash modes 0 and 1, where any mode other than 0 goes to 0, then
            // refreshes the icon from the control's new mode.
            if (cameraView.getCameraControl().getFlashMode() == 0) {
                if (cameraView.getCameraControl() != null)
                    cameraView.getCameraControl().setFlashMode(1);
            } else {
                if (cameraView.getCameraControl() != null)
                    cameraView.getCameraControl().setFlashMode(0);
            }
            updateFlashMode();
        }
    };

    private View.OnClickListener cropButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Flips the persisted isCrop flag. The icon is picked from the old value, so false
            // becomes true and shows the cutkai icon.
            boolean isCrop = (boolean) Preferences.getSharedPreference().getValue("isCrop", false);
            Preferences.getSharedPreference().putValue("isCrop", !isCrop);
            if (!isCrop) {
                ivCrop.setImageResource(com.garteto.scanner.module.camera.R.drawable.ic_camera_cutkai);
            } else {
                ivCrop.setImageResource(com.garteto.scanner.module.camera.R.drawable.ic_camera_cutguan);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Only the close view id finishes the screen; clicks from any other view do nothing.
        if (v.getId() == com.garteto.scanner.module.camera.R.id.iv_close) {
            finish();
        }
    }

    private View.OnClickListener takeButtonOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Camera and then storage must both be granted before a shot. Each missing step either
            // prompts again or sends the user to settings.
            if (isHavePermissions(Manifest.permission.CAMERA)) {
                if (isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        && isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (fileImageOutput == null) {
                        fileImageOutput = FilePathUtil.getSaveFile(WMCommon.getApp());
                    }
                    try {
                        if (cameraView != null) {
                            // Disabled so a second press cannot start another capture while one
                            // runs; the capture callback or the catch below re-enables it.
                            takePhotoBtn.setEnabled(false);
                            cameraView.takePicture(fileImageOutput, takePictureCallbackV2, false);
                        }
                    } catch (Exception e) {
                        // A throw from takePicture re-enables the shutter and shows the
                        // camera-permission settings dialog.
                        e.printStackTrace();
                        takePhotoBtn.setEnabled(true);
                        alertDialog(getString(com.garteto.scanner.module.camera.R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-"
                                + getString(com.garteto.scanner.module.camera.R.string.app_name) + "-权限，打开相机权限");
                    }
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(OldPhotoCameraActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            && ActivityCompat.shouldShowRequestPermissionRationale(OldPhotoCameraActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(OldPhotoCameraActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PERMISSIONS_EXTERNAL_STORAGE);
                    } else {
                        alertDialog(getString(com.garteto.scanner.module.camera.R.string.app_name) + "需要保存文档到您手机中-请到系统设置-"
                                + getString(com.garteto.scanner.module.camera.R.string.app_name) + "-权限，打开存储空间权限");
                    }
                }
            } else {
                // A false rationale (before the first request or after a permanent denial) leads
                // to settings; otherwise the camera prompt is shown again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(OldPhotoCameraActivity.this, Manifest.permission.CAMERA)) {
                    alertDialog(getString(com.garteto.scanner.module.camera.R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-"
                            + getString(com.garteto.scanner.module.camera.R.string.app_name) + "-权限，打开相机权限");
                } else {
                    ActivityCompat.requestPermissions(OldPhotoCameraActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            PERMISSIONS_REQUEST_CAMERA);
                }
            }
        }
    };

    /**
     * Last orientation from the accelerometer in degrees, or -1 for an unclassified reading. It
     * starts at 0, and calculateSensorRotation keeps it for flat readings with small tilt.
     */
    private int mSensorRotation = 0;

    /**
     * Builds a two-button dialog. The negative button only dismisses, and the positive one opens
     * this app's system details settings page through a package: URI.
     */
    private void alertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(localIntent);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Reflection reads AlertDialog's private controller and its message view to set 15 sp
        // text. A missing or inaccessible field is only logged, and the dialog keeps its default
        // size.
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            //通过反射修改消息文字大小
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            mMessageView.setTextSize(15);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Buttons can be fetched only after show() has created the dialog, which is why the
        // colouring comes last.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF347AFA"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#FF999999"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects router extras before any view or preference work.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_old_photo_camera);
        // The controller's focus event refocuses at the cached view centre, and its raw events
        // feed sensorChanged. It is registered only in onResume.
        sensorController = new SensorController();
        sensorController.setCameraFocusListener(new SensorController.CameraFocusListener() {
            @Override
            public void onFocus() {
                OldPhotoCameraActivity.this.setFocusPoint(OldPhotoCameraActivity.this.getPoint());
            }
        });
        sensorController.setSimpleSensorEventListener(new SensorController.SimpleSensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                OldPhotoCameraActivity.this.sensorChanged(event);
            }
        });

        TrackHelper.track("camera_old_photo");

        // Sets REGISTER to 1 on the first visit; once it is 1 it stays 1.
        if ((int) Preferences.getSharedPreference().getValue("REGISTER", 0) == 0) {
            Preferences.getSharedPreference().putValue("REGISTER", 1);
        }

        StatService.onEvent(this, "register", "登录注册");

        this.ivFocus = (FocusImageView) this.findViewById(R.id.iv_focus);
        takePhotoProgressBar = findViewById(R.id.take_photo_progress_bar);
        this.cameraView = (FixedCameraView) findViewById(R.id.camera_view);
        // Attached here in onCreate, before onResume starts the camera view.
        this.cameraView.getCameraControl().setPermissionCallback(permissionCallback);

        layoutBottomBar = (ConstraintLayout) findViewById(R.id.layout_bottom_bar);

        takePhotoBtn = findViewById(R.id.take_photo_button);
        takePhotoBtn.setOnClickListener(takeButtonOnClickListener);

        ivBottomBack = (ImageView) findViewById(R.id.iv_bottom_back);
        ivBottomBack.setOnClickListener(view -> OldPhotoCameraActivity.this.finish());

        ivImportPhoto = (ImageView) findViewById(R.id.iv_import_photo);
        ivImportPhoto.setOnClickListener(albumButtonOnClickListener);

        ivFlash = (ImageView) findViewById(R.id.iv_flash);
        ivFlash.setOnClickListener(lightButtonOnClickListener);

        ivCrop = (ImageView) findViewById(R.id.iv_crop);
        ivCrop.setOnClickListener(cropButtonOnClickListener);

        // The crop toggle depends on the first_time count. Below 5 the toggle is hidden and isCrop
        // is forced false; at exactly 5 isCrop is forced true with the cutkai icon; above 5 the
        // icon shows the stored flag. For example, count 3 hides it, and count 7 with isCrop true
        // shows cutkai.
        if ((int) Preferences.getSharedPreference().getValue("first_time", 0) < 5) {
            ivCrop.setVisibility(View.GONE);
            Preferences.getSharedPreference().putValue("isCrop", false);
        } else if ((int) Preferences.getSharedPreference().getValue("first_time", 0) == 5) {
            Preferences myShare = Preferences.getSharedPreference();
            myShare.putValue("isCrop", true);
            ivCrop.setImageResource(R.drawable.ic_camera_cutkai);
        } else {
            ivCrop.setImageResource((boolean) Preferences.getSharedPreference().getValue("isCrop", false) ? com.garteto.scanner.module.camera.R.drawable.ic_camera_cutkai : com.garteto.scanner.module.camera.R.drawable.ic_camera_cutguan);
        }

        // A touch on the focus layout focuses at that point. Returning true consumes every touch
        // event, so each move also restarts focusing.
        findViewById(R.id.rl_focus_layout).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Point point = new Point((int) event.getX(), (int) event.getY());
                setFocusPoint(point);
                return true;
            }
        });
        // Mask type and initial orientation are both applied in onCreate, before onResume starts
        // the view.
        initParams();
        setOrientation(getResources().getConfiguration());
    }

    private void initParams() {
        cameraView.setMaskType(0, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides a loading dialog if one is showing, and doClear cancels the shared auto-focus
        // timer.
        LmiotDialog.hidden();
        doClear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera and sensor are released here and reacquired in onResume, so sensor focus
        // events do not reach a stopped camera.
        this.cameraView.stop();
        if (sensorController != null) {
            sensorController.unregister();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.cameraView.start();
        if (sensorController != null) {
            sensorController.register();
        }
    }

    // 设置聚焦点的操作,通过Camera.AutoFocusCallback()，设置聚焦成功之后的反馈信息
    private void setFocusPoint(Point point) {
        // The focus view starts its animation at the point at once; the callback later marks it as
        // succeeded or failed.
        this.cameraView.getCameraControl().setAutoFocus(point, new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    OldPhotoCameraActivity.this.ivFocus.onFocusSuccess();
                } else {
                    OldPhotoCameraActivity.this.ivFocus.onFocusFailed();
                }
            }
        });
        ivFocus.startFocus(point);
    }

    private void doClear() {
        CameraThreadPool.cancelAutoFocusTimer();
    }

    private boolean isHavePermissions(String permission) {
        // True only for a granted permission; denied results compare unequal.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result, from the crop route and the picker alike, resumes the
        // camera preview.
        if (resultCode != Activity.RESULT_OK) {
            this.cameraView.getCameraControl().resume();
        } else {
            // OK results pause the preview. With no data there is nothing to route, so only the
            // flash icon is refreshed.
            if (data == null) {
                this.cameraView.getCameraControl().pause();
                updateFlashMode();
                return;
            }

            // 19 is the request code navigateToCrop uses; the path read from bitmapFile goes on to
            // the restore route.
            if (19 == requestCode) {
                this.cameraView.getCameraControl().pause();
                updateFlashMode();
                String filePath = data.getStringExtra("bitmapFile");
                navigateToFix(filePath);
            }

            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                this.cameraView.getCameraControl().pause();
                updateFlashMode();
                ArrayList<String> result = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_PICK_IMAGE));
                // Only the first picked path is used; a null or empty list leaves the screen on
                // the paused camera.
                if (result != null && result.size() > 0) {
                    navigateToCrop(result.get(0));
                }
            }

        }
    }

    private void updateFlashMode() {
        // Mode 1 gets the flashkai icon and every other mode gets flashguan, in step with the
        // toggle's 0/1 cycle.
        if (this.cameraView.getCameraControl().getFlashMode() == 1) {
            ivFlash.setImageResource(com.garteto.scanner.module.camera.R.drawable.ic_camera_flashkai);
        } else {
            ivFlash.setImageResource(com.garteto.scanner.module.camera.R.drawable.ic_camera_flashguan);
        }
    }

    // 设置相机设备成像的横竖屏
    private void setOrientation(Configuration newConfig) {
        // Landscape maps display rotation 0 or 90 to camera orientation 90, and 180 or 270 to 270;
        // portrait maps to 0. Any other configuration sets 0 in the default branch, and the final
        // call sets 0 again because cameraOrientation stays 0. For example, landscape at
        // ROTATION_270 gives 270.
        Display display = this.getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        int cameraOrientation = 0;
        switch (newConfig.orientation) {
            case android.content.res.Configuration.ORIENTATION_LANDSCAPE:
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                    cameraOrientation = 90;
                } else {
                    cameraOrientation = 270;
                }
                break;
            case android.content.res.Configuration.ORIENTATION_PORTRAIT:
                cameraOrientation = 0;
                break;
            default:
                cameraView.setOrientation(0);
        }
        this.cameraView.setOrientation(cameraOrientation);

    }

    /**
     * Focus point used by sensor focus events, cached on first use.
     */
    private Point point;

    private Point getPoint() {
        // Computed once from the camera view's size and then reused, so later size changes do not
        // move it. For example, a 1080×1440 view gives (540, 720).
        if (this.point != null) {
            return this.point;
        }
        int x = this.cameraView.getWidth();
        int y = this.cameraView.getHeight();
        this.point = new Point((int) (x / 2), (int) (y / 2));
        return this.point;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setOrientation(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the combined camera prompt is handled. grantResults[0] is the camera entry, because
        // CAMERA comes first in both arrays sent with this code.
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // On a camera grant the control rechecks its permissions; storage results are not
                // read on this path.
                this.cameraView.getCameraControl().refreshPermission();
            } else {
                // On denial, a toast names each permission still missing, so both toasts can
                // appear.
                if (!isHavePermissions(Manifest.permission.CAMERA)) {
                    Toast.makeText(getApplicationContext(), "本功能需要相机权限!", Toast.LENGTH_SHORT).show();
                }
                if (!isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(getApplicationContext(), "本功能需要存储空间权限！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void navigateToCrop(String path) {
        // The crop target is a new timestamped file, old_photo_<millis>.jpg, in the image
        // directory. Request code 19 routes the crop result back to onActivityResult.
        TrackHelper.track("lzpxf_select_image");
        File fileDir = FilePathUtil.getImageDir();
        String fileName = "old_photo_" + System.currentTimeMillis() + ".jpg";
        File cropFile = new File(fileDir, fileName);
        ARouter.getInstance().build("/crop/common/")
                .withString("bitmapFile", path)
                .withString("target_crop_file_path", cropFile.getAbsolutePath())
                .withBoolean("from_old_photo_fix", true)
                .navigation(this, 19);
    }

    private void navigateToFix(String filePath) {
        // Opens the restore route with the returned path and finishes, so going back from restore
        // skips this camera screen.
        TrackHelper.track("lzpxf_confirm_area");
        ARouter.getInstance().build("/old_restore/process/")
                .withString("bitmapFile", filePath)
                .navigation();
        finish();
    }

    /**
     * Classifies gravity. When x dominates (|x|>6, |y|<4), positive x gives 270 and otherwise 90.
     * When y dominates, y>6 gives 0 and otherwise 180. When flat (|z|≥9) with y<2, x beyond ±1.5
     * gives 270 or 90 and smaller x keeps the current value; flat with y≥2 gives 0. Anything else
     * gives -1. For example, (8,1,3) gives 270, (0.2,0.3,9.8) keeps the current value, and (5,5,5)
     * gives -1.
     */
    public int calculateSensorRotation(float x, float y, float z) {
        if (Math.abs(x) > 6 && Math.abs(y) < 4) {
            if (x > 6) {
                return 270;
            } else {
                return 90;
            }
        } else if (Math.abs(y) > 6 && Math.abs(x) < 4) {
            if (y > 6) {
                return 0;
            } else {
                return 180;
            }
        } else if (Math.abs(z) >= 9) {
            if (y < 2) {
                if (x >= 1.5f) {
                    return 270;
                } else if (x <= -1.5f) {
                    return 90;
                }
                return mSensorRotation;
            } else {

                return 0;
            }
        }
        return -1;
    }

    public void sensorChanged(SensorEvent event) {
        // Only accelerometer events count. The shutter animates only when the classification
        // changes, and -1 is stored like any other value.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            int sensorRotation = calculateSensorRotation(event.values[0], event.values[1], event.values[2]);
            if (sensorRotation != mSensorRotation) {
                mSensorRotation = sensorRotation;
                // The 200 ms duration is set on the view's animator before the rotation starts it.
                // 90 turns the button -90°, 270 turns it +90°, and every other value, including
                // 180 and -1, returns it upright.
                takePhotoBtn.animate().setDuration(200);
                if (mSensorRotation == 90) {
                    takePhotoBtn.animate().rotation(-90f);
                } else if (mSensorRotation == 270) {
                    takePhotoBtn.animate().rotation(90f);
                } else {
                    takePhotoBtn.animate().rotation(0f);
                }
            }
        }
    }
}
