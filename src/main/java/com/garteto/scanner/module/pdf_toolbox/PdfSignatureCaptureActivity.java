/*
 * Runs a full-screen camera that takes one photo into a cache JPEG and returns that file's path to
 * the calling activity. start() launches it for a result and stores the request code in the
 * extras, and setResultAndFinish later uses that code, as a string, as the key of a one-item path
 * list in the result Intent. The shutter click checks the camera permission and then both storage
 * permissions, and either asks for them or opens a dialog that links to the app's settings page
 * before calling takePicture2 with outputFile. The camera and the sensor controller run only
 * between onResume and onPause, and both screen taps and sensor focus events go through
 * setFocusPoint.
 */
package com.garteto.scanner.module.pdf_toolbox;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garteto.scanner.module.camera.callback.PermissionCallback;
import com.garteto.scanner.module.camera.view.FixedCameraViewV2;
import com.garteto.scanner.module.camera.view.FocusImageView;
import com.garteto.wm_common.helper.SensorController;
import com.garteto.wm_common.old.utils.ToastUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class PdfSignatureCaptureActivity extends PdfToolboxBaseActivity {

    /**
     * camera permission request code
     */
    static final int PERMISSIONS_REQUEST_CAMERA = 0;
    /**
     * Request code used when the shutter click asks for the two storage permissions.
     */
    static final int PERMISSIONS_EXTERNAL_STORAGE = 1;

    /**
     * Extra key under which start() stores the caller's request code for setResultAndFinish to
     * read back.
     */
    static final String KEY_REQUEST_CODE = "key_request_code";

    FixedCameraViewV2 cameraView;
    ImageView ivBottomBack;
    /**
     * Named once per activity instance in initData and passed to every takePicture2 call from this
     * screen.
     */
    File outputFile;
    ImageView takePhotoBtn;
    ConstraintLayout layoutBottomBar;
    FocusImageView ivFocus;
    ImageView ivFlash;
    ProgressBar takePhotoProgressBar;
    TextView tvCenterHint;
    /**
     * Created in onCreate after initData, so onPause and onResume null-check it before registering
     * or unregistering.
     */
    SensorController sensorController;

    /**
     * Toggles the flash between modes 0 and 1, with any mode other than 0 going back to 0, and
     * then refreshes the flash icon to match.
     */
    private View.OnClickListener lightButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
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
     * On success the saved path goes to setResultAndFinish, which ends the activity; on failure
     * the shutter that the click handler disabled is enabled again and a short toast is shown.
     */
    private FixedCameraViewV2.OnTakePictureCallback2 takePictureCallback =
            new FixedCameraViewV2.OnTakePictureCallback2() {
                @Override
                public void onPictureTaken(String path) {
                    setResultAndFinish(path);
                }

                @Override
                public void onTakePictureFailure() {
                    takePhotoBtn.setEnabled(true);
                    ToastUtils.showShort("拍摄失败");
                }
            };


    /**
     * The negative button only dismisses the dialog, and the positive button opens this app's
     * system details settings page so the user can grant permissions there.
     */
    private void alertDialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str);

        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

        // Reaches through reflection into AlertDialog's private mAlert and its mMessageView to set
        // the message text size to 15; if either field is missing, the exception is printed and
        // the dialog keeps its default size.
        try {
            Field field = AlertDialog.class.getDeclaredField("mAlert");
            field.setAccessible(true);
            Object mAlert = field.get(dialog);
            field = mAlert.getClass().getDeclaredField("mMessageView");
            field.setAccessible(true);
            TextView msgTv = (TextView) field.get(mAlert);
            msgTv.setTextSize(15);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // getButton is called only after show(), because the dialog's buttons are created when it
        // is shown.
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positive.setTextColor(Color.parseColor("#FF347AFA"));

        Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negative.setTextColor(Color.parseColor("#FF999999"));

    }

    /**
     * Wires every listener and names the output file, so it must run after onCreate has found all
     * the views.
     */
    private void initData() {
        ivBottomBack.setOnClickListener(v -> finish());
        cameraView.getCameraControl().setPermissionCallback(permissionCallback);
        takePhotoBtn.setOnClickListener(takeButtonOnClickListener);
        ivFlash.setOnClickListener(lightButtonOnClickListener);
        cameraView.setTakePictureListener(new FixedCameraViewV2.SimpleTakePictureListener() {
            @Override
            public void onStart() {
                takePhotoProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                takePhotoProgressBar.setVisibility(View.GONE);
            }
        });
        // The millisecond timestamp gives each activity instance its own file name inside the app
        // cache directory.
        outputFile = new File(getCacheDir(), "signature_" + System.currentTimeMillis() + ".jpg");
        cameraView.setMaskType(0, this);
    }

    /**
     * Returns true only when the platform reports the permission as granted.
     */
    private boolean isHavePermissions(String permission) {
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(this,
                permission);
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    private View.OnClickListener takeButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The camera permission is checked first, and the storage permissions are considered
            // only after it is granted.
            if (!isHavePermissions(Manifest.permission.CAMERA)) {    // 检查权限
                // When the platform reports that no rationale is needed, the settings dialog is
                // shown instead of a system prompt; a request is made only when a rationale is
                // due.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(PdfSignatureCaptureActivity.this, Manifest.permission.CAMERA)) {
                    alertDialog(getString(com.garteto.scanner.module.camera.R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-" + getString(com.garteto.scanner.module.camera.R.string.app_name) + "-权限，打开相机权限");
                } else {
                    ActivityCompat.requestPermissions(PdfSignatureCaptureActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
                }
            } else {
                // A capture starts only when both read and write storage are granted.
                if (isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) && isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    try {
                        if (cameraView != null) {
                            // Disabling the shutter stops a second tap from starting another
                            // capture; the failure callback or the catch block below enables it
                            // again.
                            takePhotoBtn.setEnabled(false);
                            cameraView.takePicture2(outputFile, takePictureCallback);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        takePhotoBtn.setEnabled(true);
                        alertDialog(getString(com.garteto.scanner.module.camera.R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-" + getString(com.garteto.scanner.module.camera.R.string.app_name) + "-权限，打开相机权限");
                    }
                } else {
                    // A request is made only when a rationale is due for both storage permissions;
                    // otherwise the storage settings dialog is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(PdfSignatureCaptureActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            && ActivityCompat.shouldShowRequestPermissionRationale(PdfSignatureCaptureActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(PdfSignatureCaptureActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL_STORAGE);
                    } else {
                        alertDialog(getString(com.garteto.scanner.module.camera.R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(com.garteto.scanner.module.camera.R.string.app_name) + "-权限，打开存储空间权限");
                    }
                }
            }
        }
    };

    /**
     * Invoked through the camera control: if any of the three permissions is missing, all three
     * are requested together under PERMISSIONS_REQUEST_CAMERA, and the method returns false in
     * every case.
     */
    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public boolean onRequestPermission() {
            if (!isHavePermissions(Manifest.permission.CAMERA) || !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) || !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(PdfSignatureCaptureActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAMERA);
            }
            return false;
        }
    };

    /**
     * Created with the activity on the main thread and used to post the delayed hiding of the
     * focus ring; onDestroy clears its pending posts.
     */
    private Handler handler = new Handler();

    /**
     * Passes the view size along with the point so the camera control can place the focus area
     * relative to the preview.
     */
    private void setFocusPoint(int x, int y) {
        cameraView.getCameraControl().focus(x, y, cameraView.getWidth(), cameraView.getHeight(), new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                // While the center hint is still visible, the focus result is ignored and the ring
                // is neither started nor updated.
                if (tvCenterHint.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (success) {
                    ivFocus.onFocusSuccess();
                } else {
                    ivFocus.onFocusFailed();
                }
            }
        });
        if (tvCenterHint.getVisibility() == View.GONE) {
            ivFocus.startFocus(x, y);
        }
        // Each call queues its own hide of the focus ring 2 seconds later.
        handler.postDelayed(() -> ivFocus.setVisibility(View.INVISIBLE), 2000);
    }

    private void setResultAndFinish(String path) {
        // With the extra missing the code is -1, so the list would be stored under "-1".
        int requestCode = getIntent().getIntExtra(KEY_REQUEST_CODE, -1);
        Intent resultIntent = new Intent();
        ArrayList<String> localFileList = new ArrayList<>();
        localFileList.add(path);
        // The key is the request code as text, for example start(activity, 5) puts the path list
        // under "5".
        resultIntent.putStringArrayListExtra(String.valueOf(requestCode), localFileList);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Sends the same code both as the extra and as the request code, so the caller can read the
     * path list under that code in onActivityResult.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PdfSignatureCaptureActivity.class);
        intent.putExtra(KEY_REQUEST_CODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 更新闪光灯状态icon
     */
    private void updateFlashMode() {
        // Flash mode 1 shows ic_camera_flashkai, and every other mode shows ic_camera_flashguan.
        if (cameraView.getCameraControl().getFlashMode() == 1) {
            ivFlash.setImageResource(com.garteto.scanner.module.camera.R.drawable.ic_camera_flashkai);
        } else {
            ivFlash.setImageResource(com.garteto.scanner.module.camera.R.drawable.ic_camera_flashguan);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_signature_capture);
        takePhotoProgressBar = findViewById(R.id.take_photo_progress_bar);
        cameraView = findViewById(R.id.camera_view);
        ivFocus = findViewById(R.id.iv_focus);
        layoutBottomBar = findViewById(R.id.layout_bottom_bar);
        takePhotoBtn = findViewById(R.id.take_photo_button);
        ivBottomBack = findViewById(com.garteto.scanner.module.camera.R.id.iv_bottom_back);
        ivFlash = findViewById(com.garteto.scanner.module.camera.R.id.iv_flash);
        tvCenterHint = findViewById(R.id.tv_center_hint);
        // The hint stays up for 4000 ms, and setFocusPoint suppresses focus feedback for that
        // whole time.
        tvCenterHint.setVisibility(View.VISIBLE);
        tvCenterHint.postDelayed(() -> tvCenterHint.setVisibility(View.GONE), 4000);

        initData();


        sensorController = new SensorController();
        sensorController.setCameraFocusListener(new SensorController.CameraFocusListener() {
            @Override
            public void onFocus() {
                // Sensor-triggered focus aims at the view centre, for example a 1080 by 1920 view
                // focuses at (540, 960).
                int screenWidth = cameraView.getWidth();
                int screenHeight = cameraView.getHeight();
                setFocusPoint(screenWidth / 2, screenHeight / 2);
            }
        });

        cameraView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                setFocusPoint(x, y);
                // Returns false so the touch isn't consumed and the camera view still receives the
                // event.
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any focus-ring hides still queued so they don't run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera starts in onResume and stops here. The sensor is registered in onResume and
        // unregistered here.
        cameraView.stop();
        if (sensorController != null) {
            sensorController.unregister();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting the camera here and stopping it in onPause keeps the camera held only while the
        // screen is in the foreground.
        cameraView.start();
        if (sensorController != null) {
            sensorController.register();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
