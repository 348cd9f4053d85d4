/*
 * Runs a document-capture camera screen: it shows a live preview, lets the user tap to focus,
 * toggle flash and crop preference, pick a mode on a line indicator, and either shoot a photo or
 * import one from the gallery. Both paths end in handleResult, which routes the image file path,
 * crop flag and selected mode to the crop screen through ARouter. Preview and accelerometer
 * listening are started in onResume and stopped in onPause, and each action checks camera and
 * storage permissions first, asking again or sending the user to system settings when they are
 * missing. Accelerometer readings rotate the shutter button to match how the device is held.
 */
package com.garteto.scanner.module.word_recognition.word_preview;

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
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.imageselector.ImageSelector;
import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.callback.PermissionCallback;
import com.garteto.scanner.module.camera.view.FixedCameraView;
import com.garteto.scanner.module.camera.view.FocusImageView;
import com.garteto.scanner.module.camera.view.camera_indicator.LineIndicatorView;
import com.garteto.scanner.module.word_recognition.R;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.constants.P2WSelectMode;
import com.garteto.wm_common.helper.SensorController;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FilePathUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class WordPreviewCameraActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Focus ring view; setFocusPoint draws it at the touched point and then reports the autofocus
     * outcome on it.
     */
    private FocusImageView ivFocus;
    private ProgressBar takePhotoProgressBar;
    private View maskView;
    /**
     * Cached centre of the camera view, filled lazily by getPoint and reused for every
     * sensor-triggered refocus.
     */
    private Point point;
    private FixedCameraView cameraView;
    private ConstraintLayout layoutBottomBar;
    private ImageView takePhotoBtn;
    private ImageView ivImportPhoto;
    private ImageView ivBottomBack;
    private LineIndicatorView lineIndicatorView;
    private ImageView ivCrop;
    private ImageView ivFlash;

    /**
     * Created in initSensorController; onResume registers it and onPause unregisters it, so it
     * only delivers events while the screen is in the foreground.
     */
    SensorController sensorController;

    /**
     * Wires the sensor helper's two callbacks: a focus request refocuses on the preview centre
     * without a touch, and raw sensor events go to sensorChanged to rotate the shutter button.
     */
    private void initSensorController() {
        sensorController = new SensorController();
        sensorController.setCameraFocusListener(new SensorController.CameraFocusListener() {
            @Override
            public void onFocus() {
                Point p = getPoint();
                setFocusPoint(p, false);
            }
        });

        sensorController.setSimpleSensorEventListener(new SensorController.SimpleSensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                sensorChanged(event);
            }
        });
    }


    /**
     * Used both as the picker request code and, as a string, as the extra key that
     * onActivityResult reads the picked paths from.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;

    private static final int PERMISSIONS_EXTERNAL_STORAGE = 801;

    /**
     * Installed on the camera control in onCreate; it requests all three permissions together
     * under PERMISSIONS_REQUEST_CAMERA whenever any one is missing, and returns false in every
     * case.
     */
    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public boolean onRequestPermission() {
            if (!(hasPermission(Manifest.permission.CAMERA) && hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                ActivityCompat.requestPermissions(WordPreviewCameraActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAMERA);
            }
            return false;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_word_preview_camera);
        ARouter.getInstance().inject(this);
        TrackHelper.track("word_preview_camera");
        ivFocus = findViewById(R.id.iv_focus);
        this.takePhotoProgressBar = findViewById(R.id.take_photo_progress_bar);
        this.maskView = findViewById(R.id.mask_view);
        lineIndicatorView = findViewById(R.id.indicatorView);
        cameraView = findViewById(R.id.camera_view);
        layoutBottomBar = findViewById(R.id.layout_bottom_bar);
        takePhotoBtn = findViewById(R.id.take_photo_button);
        ivImportPhoto = findViewById(R.id.iv_import_photo);
        ivBottomBack = findViewById(R.id.iv_bottom_back);
        ivCrop = findViewById(R.id.iv_crop);
        ivFlash = findViewById(R.id.iv_flash);

        // The mask view stays over the preview for half a second after creation and is then
        // hidden.
        this.maskView.postDelayed(new Runnable() {
            @Override
            public void run() {
                WordPreviewCameraActivity.this.maskView.setVisibility(View.GONE);
            }
        }, 500L);
        cameraView.getCameraControl().setPermissionCallback(permissionCallback);
        ivBottomBack.setOnClickListener(v -> finish());
        ivImportPhoto.setOnClickListener(albumButtonOnClickListener);
        takePhotoBtn.setOnClickListener(takeButtonOnClickListener);
        ivFlash.setOnClickListener(lightButtonOnClickListener);
        ivCrop.setOnClickListener(cropButtonOnClickListener);

        // Mode items come from P2WSelectMode; handleResult later uses the selected index as an
        // ordinal into P2WSelectMode.values(), so the items must stay in the enum's declaration
        // order.
        lineIndicatorView.setItems(P2WSelectMode.asItems(), true);
        lineIndicatorView.selectDefaultMode(P2WSelectMode.GENERAL.title);

        View rlFocusLayout = (View) findViewById(R.id.rl_focus_layout);
        // Any touch on the focus layer refocuses at that point; returning false leaves the event
        // unconsumed for other handlers.
        rlFocusLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Point point = new Point((int) motionEvent.getX(), (int) motionEvent.getY());
                WordPreviewCameraActivity.this.setFocusPoint(point, false);
                return false;
            }
        });
        initSensorController();
        initParams();
        // Applied once at startup because onConfigurationChanged only fires on later rotations.
        setOrientation(getResources().getConfiguration());

        // The crop icon reflects the saved preference, which defaults to true when nothing has
        // been stored yet.
        if (isCropMode()) {
            ivCrop.setImageResource(R.drawable.ic_camera_cutkai);
        } else {
            ivCrop.setImageResource(R.drawable.ic_camera_cutguan);
        }

        // Asks up front so the preview can start; the answer arrives in
        // onRequestPermissionsResult, which refreshes the camera control when the first result,
        // camera, is granted.
        if (!(hasPermission(Manifest.permission.CAMERA) && hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            ActivityCompat.requestPermissions(WordPreviewCameraActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAMERA);
        }
    }

    private void initParams() {
        cameraView.setMaskType(0, this);
    }


    /**
     * Opens the gallery picker only when both storage permissions are held; otherwise it asks
     * again if the system would show a rationale for both, and if not, shows a dialog pointing to
     * the app's settings page.
     */
    private View.OnClickListener albumButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WordPreviewCameraActivity activity = WordPreviewCameraActivity.this;
            if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ImageSelector.startImagePicker(activity, REQUEST_CODE_PICK_IMAGE, String.valueOf(REQUEST_CODE_PICK_IMAGE));
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL_STORAGE);
                } else {
                    alertDialog(getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开存储空间权限");
                }
            }
        }
    };
    /**
     * Toggles the camera control's flash mode: 0 becomes 1 and any other value becomes 0, then the
     * icon is refreshed from the mode actually read back.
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
     * The icon is chosen from the value read before the toggle, so an old true shows the other
     * drawable, matching the new false state.
     */
    private View.OnClickListener cropButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean cropMode = isCropMode();
            setCropMode(!cropMode);
            ivCrop.setImageResource(cropMode ? R.drawable.ic_camera_cutguan : R.drawable.ic_camera_cutkai);
        }
    };

    /**
     * Checks camera first, then storage; only with all three permissions held does it capture.
     * Missing camera permission without a rationale leads to the settings dialog, and with one it
     * re-requests camera alone.
     */
    private View.OnClickListener takeButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Activity activity = WordPreviewCameraActivity.this;
            if (hasPermission(Manifest.permission.CAMERA)) {
                if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    try {
                        if (cameraView != null) {
                            // Disabling the button before capture blocks a second tap from
                            // starting an overlapping capture; both takePicture callbacks and the
                            // catch block re-enable it.
                            takePhotoBtn.setEnabled(false);
                            takePicture();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        takePhotoBtn.setEnabled(true);
                        takePhotoProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "拍照失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL_STORAGE);
                } else {
                    alertDialog(getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开存储空间权限");
                }
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    alertDialog(getString(R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开相机权限");
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
                }
            }
        }
    };

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 手机横竖屏旋转相关设置
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        setOrientation(config);
    }

    /**
     * Maps the configuration and display rotation to a preview angle: landscape with display
     * rotation 0 or 90 gives 90, any other landscape rotation gives 270, and portrait or undefined
     * gives 0. For example, landscape with Surface.ROTATION_270 yields 270.
     */
    private void setOrientation(Configuration config) {
        int value = 0;
        int currentOrientaion = this.getWindowManager().getDefaultDisplay().getRotation();
        switch (config.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {
                if (currentOrientaion == Surface.ROTATION_0 || currentOrientaion == Surface.ROTATION_90) {
                    value = 90;
                } else {
                    value = 270;
                }
            }
            break;

            case Configuration.ORIENTATION_PORTRAIT: {
                value = 0;
            }
            break;

            default:
                // The default branch sets 0 here and then again below, since value is still 0 on
                // this path.
                cameraView.setOrientation(0);
        }
        cameraView.setOrientation(value);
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


    /**
     * Last rotation bucket from calculateSensorRotation, starting at 0 (upright); it also serves
     * as the fallback when the phone lies flat with no clear tilt.
     */
    private int mSensorRotation = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both requests made under this code list CAMERA first, so grantResults[0] is the camera
        // result; storage results are only checked through hasPermission when camera was refused.
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (cameraView != null) {
                    cameraView.getCameraControl().refreshPermission();
                }
            } else {
                if (!hasPermission(Manifest.permission.CAMERA)) {
                    Toast.makeText(this.getApplicationContext(), "本功能需要相机权限!", Toast.LENGTH_SHORT).show();
                }
                if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(this.getApplicationContext(), "本功能需要存储空间权限！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.start();
        }
        if (sensorController != null) {
            sensorController.register();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        doClear();
    }

    /**
     * Cancels the shared autofocus timer held by CameraThreadPool so it does not keep firing after
     * the screen is gone.
     */
    private void doClear() {
        CameraThreadPool.cancelAutoFocusTimer();
    }


    /**
     * Shared end point for captured and imported images: it records a tracking event and then
     * navigates to the crop route with the file path, a fixed source tag, the saved crop flag and
     * the enum name of the selected mode.
     */
    private void handleResult(String bitmapFile) {
        TrackHelper.track("word_preview_confirm_image");

        int current = lineIndicatorView.getCurrentSelectedIndex();
        String type = P2WSelectMode.values()[current].name();
        ARouter.getInstance()
                .build("/word/preview/crop/")
                .withString("bitmapFile", bitmapFile)
                .withString("param_source", "pic_2_word")
                .withBoolean("IS_CROP", isCropMode())
                .withString("type", type).navigation();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            this.finish();
        }
    }


    /**
     * Writes the capture into the hand-writing directory as "HW_" plus a yyyyMMdd HHmmss timestamp
     * and ".jpg"; two captures in the same second get the same name.
     */
    private void takePicture() {
        this.takePhotoProgressBar.setVisibility(View.VISIBLE);
        File outDir = FilePathUtil.getHandWritingDir(BaseApplication.getApplication());

        String fileName = "HW_" + new SimpleDateFormat("yyyyMMdd HHmmss").format(System.currentTimeMillis()) + ".jpg";
        cameraView.takePicture(new File(outDir, fileName), new FixedCameraView.OnTakePictureCallbackV2() {
            @Override
            public void onTakePictureSuccess(final String bitmapFile) {
                // Posting through the button's view queue runs the UI reset on the main thread;
                // navigation to the crop screen then follows directly from this callback.
                takePhotoBtn.post(new Runnable() {
                    @Override
                    public void run() {
                        takePhotoBtn.setEnabled(true);
                        WordPreviewCameraActivity.this.takePhotoProgressBar.setVisibility(View.GONE);
                    }
                });
                WordPreviewCameraActivity.this.handleResult(bitmapFile);
            }

            @Override
            public void onTakePictureFailure() {
                takePhotoBtn.post(new Runnable() {
                    @Override
                    public void run() {
                        takePhotoBtn.setEnabled(true);
                        WordPreviewCameraActivity.this.takePhotoProgressBar.setVisibility(View.GONE);
                    }
                });
            }
        }, false);
    }

    /**
     * Returns the cached point, or computes the camera view's centre and caches it; e.g. a 1080 by
     * 1440 view gives (540, 720). Returns null only if the camera view is missing, which
     * setFocusPoint then ignores.
     */
    private Point getPoint() {
        if (this.point != null) {
            return this.point;
        } else if (this.cameraView == null) {
            return null;
        } else {
            int width = this.cameraView.getWidth();
            int height = this.cameraView.getHeight();
            return (this.point = new Point(width / 2, height / 2));
        }
    }

    /**
     * Accepts only accelerometer events and animates the shutter button over 200 ms when the
     * rotation bucket changes: 90 turns it to -90 degrees, 270 to 90, and anything else, including
     * -1 and 180, back to 0.
     */
    public void sensorChanged(SensorEvent event) {
        if (takePhotoBtn == null) {
            return;
        }
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
            return;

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


    /**
     * Buckets gravity components (m/s²) into 0, 90, 180 or 270. A strong x with weak y means
     * sideways, e.g. x=8, y=1 gives 270; a strong y with weak x means upright or upside down; -1
     * is returned when no rule matches, such as x=5, y=5.
     */
    public int calculateSensorRotation(float x, float y, float z) {
        if (Math.abs(x) > 6 && Math.abs(y) < 4) {
            if (x > 6) { // left side down
                return 270;
            } else {
                return 90;
            }
        } else if (Math.abs(y) > 6 && Math.abs(x) < 4) {
            if (y > 6) { // normal
                return 0;
            } else {
                return 180;
            }
        } else if (Math.abs(z) >= 9.0f) {//当手机放下的时候 y是0
            if (y < 2) {
                if (x >= 1.5f) {
                    return 270;
                } else if (x <= -1.5f) {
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
     * Starts autofocus at the point and draws the focus ring there; the ring switches to success
     * or failure when the camera callback arrives. Nothing happens if the camera view, ring or
     * point is null.
     */
    private void setFocusPoint(Point point, boolean isRecursive) {
        if (this.cameraView != null && ivFocus != null && point != null) {
            this.cameraView.getCameraControl().setAutoFocus(point, new Camera.AutoFocusCallback() {
                public void onAutoFocus(boolean success, Camera camera) {
                    if (success) {
                        ivFocus.onFocusSuccess();
                    } else {
                        ivFocus.onFocusFailed();
                    }
                }
            });
            this.ivFocus.startFocus(point);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled picker, resumes the camera control; OK results
        // pause it and refresh the flash icon before any image is handled.
        if (resultCode != Activity.RESULT_OK) {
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
                ArrayList<String> result = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_PICK_IMAGE));
                // Only the first picked path is used; an empty or missing list leaves the camera
                // paused.
                if (result != null && result.size() > 0) {
                    handleResult(result.get(0));
                } else {
                    cameraView.getCameraControl().pause();
                    updateFlashMode();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Crop preference lives in its own SharedPreferences file under key "crop", defaulting to
     * true; setCropMode writes it asynchronously through apply.
     */
    private boolean isCropMode() {
        return BaseApplication.getApplication().getSharedPreferences("word_preview_crop_mode", MODE_PRIVATE).getBoolean("crop", true);
    }

    private void setCropMode(boolean crop) {
        BaseApplication.getApplication().getSharedPreferences("word_preview_crop_mode", MODE_PRIVATE).edit().putBoolean("crop", crop).apply();
    }

    /**
     * Shows one flash drawable when the camera control reports mode 1 and the other for any other
     * value.
     */
    private void updateFlashMode() {
        if (cameraView.getCameraControl().getFlashMode() == 1) {
            ivFlash.setImageResource(R.drawable.ic_camera_flashkai);
        } else {
            ivFlash.setImageResource(R.drawable.ic_camera_flashguan);
        }
    }

    /**
     * 提示弹出框
     */
    private void alertDialog(String message) {
        // The negative button has an empty handler, so it only closes the dialog; the positive
        // button opens the system details page for this package.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(message);
        dialog.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();

        //修改content字号
        try {
            // Reads the dialog's private message view by reflection to set the text size to 15; if
            // the field names are absent, the exceptions are caught and the default size stays.
            Field mAlert = android.app.AlertDialog.class.getDeclaredField("mAlert");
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

        //修改button字体颜色
        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Buttons are looked up after show because AlertDialog only creates them once the dialog
        // is built and shown.
        button.setTextColor(Color.parseColor("#FF347AFA"));
        Button button2 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button2.setTextColor(Color.parseColor("#FF999999"));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch the activity receives is passed to the mode indicator first, then handled as
        // usual.
        lineIndicatorView.handleTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
