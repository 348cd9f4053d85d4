/*
 * Camera screen that takes a photo, or imports one from the album, and sends its file path to the
 * "/crop/common/" route. onCreate wires the views and listeners, asks for camera and storage
 * permissions, and logs a tracking event chosen by mFromPage, which the ARouter injector fills
 * from the launching intent. A shutter tap checks permissions, disables the button and writes a
 * JPEG into the hand-writing directory. A successful capture or an album pick goes to
 * handleResult, which navigates only for two known mFromPage values and passes along the crop-mode
 * flag kept in shared preferences. SensorController supplies accelerometer readings that rotate
 * the shutter icon and periodic focus requests; touches also trigger focus. The camera and the
 * sensors are started in onResume and stopped in onPause.
 */
package com.garteto.scanner.module.word_recognition;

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
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.garteto.imageselector.ImageSelector;
import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.callback.PermissionCallback;
import com.garteto.scanner.module.camera.view.FixedCameraView;
import com.garteto.scanner.module.camera.view.FocusImageView;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.helper.SensorController;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.obmeren.lib_base.base.BaseActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class HandWritingCameraActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used both for the full three-permission request and for the camera-only request, so
     * onRequestPermissionsResult handles both the same way.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 801;
    /**
     * Also passed, as a string, as the key under which the image picker returns its selected
     * paths.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;


    private ImageView ivBottomBack, ivImportPhoto, ivFlash, ivCrop;
    private ImageView takePhotoBtn;
    private FixedCameraView cameraView;
    /**
     * Cached focus point at the preview's center, created lazily by getPoint.
     */
    private Point point;
    private FocusImageView ivFocus;
    private ConstraintLayout layoutCameraView, layoutBottomBar;
    private ProgressBar takePhotoProgressBar;
    /**
     * Built in initSensorController, registered in onResume and unregistered in onPause.
     */
    SensorController sensorController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_hand_writing);

        ivFocus = findViewById(R.id.iv_focus);
        takePhotoProgressBar = findViewById(R.id.take_photo_progress_bar);
        layoutCameraView = findViewById(R.id.layout_camera_view);
        cameraView = findViewById(R.id.camera_view);
        cameraView.getCameraControl().setPermissionCallback(permissionCallback);
        // The posted block runs after layout, so the heights are measured and layoutBottomBar,
        // which is assigned further down, is already set. Example: container 1600 px, preview 1400
        // px, so the bottom bar grows by 200 px to fill the gap.
        cameraView.post(() -> {
            int cameraViewHeight = layoutCameraView.getHeight();
            int realCameraHeight = cameraView.getHeight();
            int extraHeight = cameraViewHeight - realCameraHeight;
            if (extraHeight > 0 && realCameraHeight > 0) {
                layoutBottomBar.getLayoutParams().height = layoutBottomBar.getHeight() + extraHeight;
            }
        });


        layoutBottomBar = findViewById(R.id.layout_bottom_bar);

        takePhotoBtn = findViewById(R.id.take_photo_button);
        takePhotoBtn.setOnClickListener(takeButtonOnClickListener);
        ivBottomBack = findViewById(com.garteto.scanner.module.camera.R.id.iv_bottom_back);
        ivBottomBack.setOnClickListener(v -> HandWritingCameraActivity.this.finish());
        ivImportPhoto = findViewById(R.id.iv_import_photo);
        ivImportPhoto.setOnClickListener(albumButtonOnClickListener);
        ivFlash = findViewById(R.id.iv_flash);
        ivFlash.setOnClickListener(lightButtonOnClickListener);
        ivCrop = findViewById(R.id.iv_crop);
        ivCrop.setOnClickListener(cropButtonOnClickListener);
        // Every touch event, including moves, refocuses at the touched coordinates; returning true
        // consumes the gesture.
        findViewById(R.id.rl_focus_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Point point = new Point((int) event.getX(), (int) event.getY());
                setFocusPoint(point, false);
                return true;
            }
        });
        initSensorController();
        initParams();
        // Applies the current orientation at start; later changes arrive through
        // onConfigurationChanged.
        setOrientation(getResources().getConfiguration());
        if (isCropMode()) {
            ivCrop.setImageResource(R.drawable.ic_camera_cutkai);
        } else {
            ivCrop.setImageResource(R.drawable.ic_camera_cutguan);
        }

        // If any of the three permissions is missing, all three are requested together; the answer
        // comes back in onRequestPermissionsResult under PERMISSIONS_REQUEST_CAMERA.
        if (!isHavePermissions(Manifest.permission.CAMERA) ||
                !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(HandWritingCameraActivity.this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_CAMERA);
        }

        // Only the two known source values log an event; null or any other value logs nothing.
        if ("type_web_image".equals(mFromPage)) {
            TrackHelper.track("camera_web_image");
        } else if ("type_hand_writing".equals(mFromPage)) {
            TrackHelper.track("camera_hand_writing");
        }
    }


    /**
     * Last orientation accepted by sensorChanged, in degrees (0, 90, 180, 270, or -1 when
     * unclassified); it starts at 0, so portrait readings trigger no animation.
     */
    private int mSensorRotation = 0;

    /**
     * Entry source; it selects the tracking event in onCreate and the crop route in handleResult.
     */
    @Autowired(name = "jump_from_page")
    String mFromPage;

    private void initSensorController() {
        sensorController = new SensorController();
        // 自动聚焦
        sensorController.setCameraFocusListener(new SensorController.CameraFocusListener() {
            @Override
            public void onFocus() {
                HandWritingCameraActivity.this.setFocusPoint(getPoint(), false);
            }
        });
        sensorController.setSimpleSensorEventListener(new SensorController.SimpleSensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                HandWritingCameraActivity.this.sensorChanged(event);
            }
        });
    }

    public void sensorChanged(SensorEvent event) {

        // Sensor events can arrive before the shutter view is bound, so they are ignored until it
        // exists.
        if (takePhotoBtn == null) {
            return;
        }
        Sensor sensor = event.sensor;
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            int screenSensorRotation = calculateSensorRotation(event.values[0], event.values[1], event.values[2]);
            // The button animates only when the classified orientation changes, and turns opposite
            // to the device so the icon stays upright: 90 gives -90, 270 gives 90, and 0, 180 or
            // -1 give 0.
            if (screenSensorRotation != mSensorRotation) {
                mSensorRotation = screenSensorRotation;
                takePhotoBtn.animate().setDuration(200L);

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
     * Classifies gravity readings (m/s²) into a screen orientation. A clear tilt needs one axis
     * above 6 while the other stays under 4: x = 8, y = 1 gives 270; x = -8 gives 90; y = 8, x = 1
     * gives 0; y = -8 gives 180.
     */
    public int calculateSensorRotation(float x, float y, float z) {
        int screenOrientation = -1;
        float diffThreshold = 6;
        float neutralThreshold = 4;
        if (Math.abs(x) > diffThreshold && Math.abs(y) < neutralThreshold) {
            if (x > diffThreshold) {
                screenOrientation = 270;
            } else {
                screenOrientation = 90;
            }
        } else if (Math.abs(y) > diffThreshold && Math.abs(x) < neutralThreshold) {
            if (y > diffThreshold) {
                screenOrientation = 0;
            } else {
                screenOrientation = 180;
            }
        } else if (Math.abs(z) >= 9) {
            if (y < 2) {
                if (x >= 1.5f) {
                    screenOrientation = 270;
                } else if (x <= -1.5f) {
                    screenOrientation = 90;
                } else {
                    screenOrientation = mSensorRotation;
                }
            } else {
                screenOrientation = 0;
            }
        }
        // Readings that match no branch return -1, which sensorChanged treats as a change and
        // answers with rotation 0.
        return screenOrientation;
    }

    /**
     * Called by the camera control when it needs permission; it re-requests whichever of the three
     * is missing and returns false in every case.
     */
    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public boolean onRequestPermission() {
            if (!isHavePermissions(Manifest.permission.CAMERA) ||
                    !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(HandWritingCameraActivity.this, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSIONS_REQUEST_CAMERA);
            }

            return false;
        }
    };

    /**
     * Album import needs both storage permissions. If the system would show a rationale for both
     * it asks again; otherwise a dialog points the user to the app's settings page.
     */
    private View.OnClickListener albumButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //权限申请
            if (isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ImageSelector.startImagePicker(HandWritingCameraActivity.this,REQUEST_CODE_PICK_IMAGE,String.valueOf(REQUEST_CODE_PICK_IMAGE));
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(HandWritingCameraActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(HandWritingCameraActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(HandWritingCameraActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSIONS_EXTERNAL_STORAGE);
            } else {
                alertDialog(getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开存储空间权限");
            }
        }
    };

    /**
     * Toggles flash between mode 0 and mode 1; any mode other than 0 turns it back to 0. The icon
     * is refreshed afterwards from the camera control's resulting mode.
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
     * Crop preference lives in application-wide shared preferences, so it survives restarts; it
     * defaults to true when never set.
     */
    private boolean isCropMode() {
        return BaseApplication.getApplication().getSharedPreferences("hw_crop_mode", MODE_PRIVATE).getBoolean("crop", true);
    }

    private void setCropMode(boolean enable) {
        BaseApplication.getApplication().getSharedPreferences("hw_crop_mode", MODE_PRIVATE).edit().putBoolean("crop", enable).apply();
    }

    /**
     * Reads the old value, stores its negation, and picks the icon from the new value with the
     * same mapping onCreate uses.
     */
    private View.OnClickListener cropButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean cropMode = isCropMode();
            setCropMode(!cropMode);
            ivCrop.setImageResource(!cropMode ? R.drawable.ic_camera_cutkai : R.drawable.ic_camera_cutguan);
        }
    };

    /**
     * Camera permission is checked before storage, so a user missing both is prompted about the
     * camera first. Only when all three are granted does a capture start.
     */
    private View.OnClickListener takeButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //权限申请
            if (!isHavePermissions(Manifest.permission.CAMERA)) {
                //跳转至权限页面
                if (!ActivityCompat.shouldShowRequestPermissionRationale(HandWritingCameraActivity.this, Manifest.permission.CAMERA)) {
                    alertDialog(getString(R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开相机权限");
                } else {
                    //申请相机权限
                    ActivityCompat.requestPermissions(HandWritingCameraActivity.this, new String[]{Manifest.permission.CAMERA},
                            PERMISSIONS_REQUEST_CAMERA);
                }
            } else if (!isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(HandWritingCameraActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        ActivityCompat.shouldShowRequestPermissionRationale(HandWritingCameraActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(HandWritingCameraActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSIONS_EXTERNAL_STORAGE);
                } else {
                    alertDialog(getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开存储空间权限");
                }
            } else {
                // The button is disabled before capturing so repeated taps cannot start a second
                // capture; it is re-enabled by either capture callback or by the catch block
                // below.
                try {
                    if (cameraView != null) {
                        takePhotoBtn.setEnabled(false);
                        takePicture();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    takePhotoBtn.setEnabled(true);
                    takePhotoProgressBar.setVisibility(View.GONE);
                    alertDialog(getString(R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开相机权限");
                }
            }
        }
    };

    private void initParams() {
        cameraView.setMaskType(0, this);
    }

    private boolean isHavePermissions(String permission) {
        int flag = ContextCompat.checkSelfPermission(this,
                permission);
        if (flag != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setOrientation(newConfig);
    }

    /**
     * Maps the configuration to a preview rotation. Landscape with display rotation 0 or 1 gives
     * 90, with 2 or 3 gives 270; portrait and any other value give 0.
     */
    private void setOrientation(Configuration newConfig) {
        int degrees;
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                if (rotation == 0 || rotation == 1) {
                    degrees = 90;
                } else {
                    degrees = 270;
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                degrees = 0;
                break;
            default:
                cameraView.setOrientation(0);
                degrees = 0;
        }
        cameraView.setOrientation(degrees);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Starting the camera here and stopping it in onPause keeps it held only while the screen
        // is visible.
        if (cameraView != null) {
            cameraView.start();
        }
        if (sensorController != null) {
            sensorController.register();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cameraView != null) {
            cameraView.stop();
        }
        if (sensorController != null) {
            sensorController.unregister();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LmiotDialog.hidden();
        // Cancels the shared autofocus timer in the camera thread pool.
        doClear();
    }

    private void doClear() {
        CameraThreadPool.cancelAutoFocusTimer();
    }

    /**
     * The center is computed from the preview size on the first call and reused afterwards; null
     * is returned only while there is no preview view.
     */
    private Point getPoint() {
        if (point != null) {
            return point;
        }

        if (cameraView == null) {
            return null;
        }
        int width = cameraView.getWidth();
        int height = cameraView.getHeight();

        point = new Point(width / 2, height / 2);
        return point;
    }

    /**
     * 设置聚焦点
     *
     * @param point 坐标
     */
    private void setFocusPoint(Point point, boolean ignoreCurrentPoint) {
        // Missing views or a null point, for example from getPoint before the preview exists, make
        // this a no-op.
        if (cameraView == null || ivFocus == null || point == null) {
            return;
        }
        // The result arrives later through the callback and flips the focus indicator to success
        // or failure.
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


        // The focus animation starts at once, before the camera reports a result.
        ivFocus.startFocus(point);
    }


    private void takePicture() {

        // The progress bar stays visible until one of the capture callbacks hides it.
        takePhotoProgressBar.setVisibility(View.VISIBLE);
        File dir = FilePathUtil.getHandWritingDir(BaseApplication.getApplication());
        // File names follow "HW_yyyyMMdd HHmmss.jpg", so they have one-second resolution.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd HHmmss");
        String filename = "HW_" + simpleDateFormat.format(System.currentTimeMillis()) + ".jpg";

        cameraView.takePicture(new File(dir, filename), new FixedCameraView.OnTakePictureCallbackV2() {
            @Override
            public void onTakePictureSuccess(String path) {
                // UI resets are posted to the button's queue so they run on the main thread
                // whatever thread delivers the callback.
                takePhotoBtn.post(new Runnable() {
                    @Override
                    public void run() {
                        takePhotoBtn.setEnabled(true);
                        takePhotoProgressBar.setVisibility(View.GONE);
                    }
                });
                // Navigation starts directly from the callback with the saved file's path.
                handleResult(path);
            }

            @Override
            public void onTakePictureFailure() {
                // On failure only the UI is reset; nothing is navigated and no message is shown.
                takePhotoBtn.post(new Runnable() {
                    @Override
                    public void run() {
                        takePhotoBtn.setEnabled(true);
                        takePhotoProgressBar.setVisibility(View.GONE);
                    }
                });
            }
        }, false);
    }

    private void updateFlashMode() {
        // Only mode 1 shows the flash-on icon; every other mode shows the off icon.
        if (cameraView.getCameraControl().getFlashMode() == 1) {
            ivFlash.setImageResource(R.drawable.ic_camera_flashkai);
        } else {
            ivFlash.setImageResource(R.drawable.ic_camera_flashguan);
        }
    }

    /**
     * Both routes open the common crop page with scan type 0 and the crop flag read at this
     * moment; they differ in the extra booleans. Any other mFromPage value does nothing.
     */
    private void handleResult(String pathResult) {
        if ("type_web_image".equals(mFromPage)) {
            ARouter.getInstance().build("/crop/common/")
                    .withString("bitmapFile", pathResult)
                    .withInt("scanType", 0)
                    .withBoolean("key_web_image", true)
                    .withBoolean("IS_CROP",isCropMode())
                    .navigation();
        } else if ("type_hand_writing".equals(mFromPage)) {
            ARouter.getInstance().build("/crop/common/")
                    .withBoolean("fromHome_sxsb", true)
                    .withString("bitmapFile", pathResult)
                    .withInt("scanType", 0)
                    .withBoolean("key_hand_writing", true)
                    .withBoolean("IS_CROP",isCropMode())
                    .navigation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results resume the camera control. OK results pause it and refresh
        // the flash icon; a picked path is then sent to handleResult.
        if (resultCode != Activity.RESULT_OK) {
            cameraView.getCameraControl().resume();
        } else {
            if (data == null) {
                cameraView.getCameraControl().pause();
                updateFlashMode();
                return;
            }


            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                cameraView.getCameraControl().pause();
                updateFlashMode();
                // Reads the paths under the same key that was given to the image picker; only the
                // first selected path is used.
                ArrayList<String> filePaths = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_PICK_IMAGE));
                if (filePaths != null && filePaths.size() > 0) {
                    handleResult(filePaths.get(0));
                } else {
                    cameraView.getCameraControl().pause();
                    updateFlashMode();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is the camera permission in both requests sent
        // with this code. A grant refreshes the camera control's permission state; on denial, a
        // toast is shown for each permission that is still missing.
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (cameraView != null) {
                    cameraView.getCameraControl().refreshPermission();
                }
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

    /**
     * Shows a two-button dialog: the negative button only dismisses it, and the positive one opens
     * this app's details page in system settings.
     */
    private void alertDialog(final String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(content);
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent1 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.parse("package:" + getPackageName());//指定包
                intent1.setData(uri);
                HandWritingCameraActivity.this.startActivity(intent1);
            }
        });


        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        try {

            // Reaches the dialog's private message view through reflection to set 15 sp text; a
            // missing field or blocked access is only logged, and the dialog stays shown.
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(alertDialog);
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            mMessageView.setTextSize(15);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // Button colors are set after show() because the dialog builds its buttons when it is
        // first shown.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF347AFA"));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#FF999999"));

    }



    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Finishes the screen when the clicked view's id is iv_close; other views are ignored.
        if (i == R.id.iv_close) {
            finish();

        }
    }
}
