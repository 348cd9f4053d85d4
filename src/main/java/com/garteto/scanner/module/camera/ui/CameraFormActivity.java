/*
 * Camera screen for photographing forms, with a demo mode that feeds a bundled sample image
 * instead of a real capture. onCreate injects the intent extras, wires the views, and picks the
 * demo, animated-shutter or default UI. A capture, an album import or a demo run all end the same
 * way: open the crop route, save a JPEG, post a sticky FinalCropNewEvent with its path, then
 * finish this activity. onResume and onPause start and stop the camera view and the sensor
 * controller. mSensorRotation is written by the accelerometer handler and read when a picture
 * arrives, to turn the bitmap upright.
 */
package com.garteto.scanner.module.camera.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.garteto.imageselector.ImageSelector;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.callback.PermissionCallback;
import com.garteto.scanner.module.camera.event.FinalCropNewEvent;
import com.garteto.scanner.module.camera.view.FixedCameraViewV2;
import com.garteto.scanner.module.camera.view.FocusImageView;
import com.garteto.wm_common.dialog.PermissionPromptDiaLog;
import com.garteto.wm_common.helper.AnimHelper;
import com.garteto.wm_common.helper.SensorController;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TalkingDataTrackHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.wm.common.CommonConfig;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 拍照Activity
 */
public class CameraFormActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the image picker. Its string form "100" is also the extra key under which
     * the picker's selected paths are read back in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * Request code for the crop-route navigations. onActivityResult has no branch for it, so such
     * a result only passes through the resultCode and data checks there.
     */
    private static final int REQUEST_CODE_CROP_BITMAP = 5;

    /**
     * Centre of the camera view, computed once by getPoint and reused for sensor-triggered
     * autofocus.
     */
    private Point point;
    private FixedCameraViewV2 cameraView;
    private FocusImageView ivFocus;
    private ImageView takePhotoBtn;
    private ConstraintLayout layoutBottomBar;
    private ImageView ivBottomBack;
    private ImageView ivImportPhoto;
    private ImageView ivFlash;
    private ImageView ivCrop;
    private LottieAnimationView lottieTakePhotoBtn;
    private View viewDemoModeBg;
    private ConstraintLayout layoutDemoMode;
    private ImageView ivDemoFile;
    private ProgressBar takePhotoProgressBar;
    private ProgressBar progressBarDemoMode;

    private ConstraintLayout layoutMainDemoMode;

    private ImageView ivDemoCancel;

    private TextView tvDemoTry;
    /**
     * Also used for the combined camera-plus-storage requests; it is the only code
     * onRequestPermissionsResult acts on.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;//相机权限
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 801;//读取文件权限

    /**
     * Set by the injector; when it is null, outputFile stays null until a camera grant replaces it
     * in onRequestPermissionsResult.
     */
    @Autowired(name = "outputFilePath")
    String outputPath;

    /**
     * When true, the shutter produces the bundled sample, and the flash and import buttons only
     * show a toast; the demo cancel button clears it for this instance.
     */
    @Autowired(name = "novice_guidance")
    boolean boolShowNoviceGuidance;

    /**
     * Shows the animated shutter when demo mode is off, and is forwarded to the crop route when
     * demo mode is on.
     */
    @Autowired(name = "novice_guidance_animation")
    boolean boolShowNoviceGuidanceAnimation;

    /**
     * File handed to cameraView.takePicture; it comes from outputPath in initParams, or from
     * FilePathUtil.getSaveFile after a camera grant.
     */
    private File outputFile;
    /**
     * When any of camera, read or write storage is missing, requests all three together under code
     * 800; it returns false in both branches.
     */
    private PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public boolean onRequestPermission() {
            if (!isHavePermissions(Manifest.permission.CAMERA)
                    || !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(CameraFormActivity.this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAMERA);
                return false;
            }
            return false;
        }
    };

    /**
     * Permission explanation dialog: the positive button opens this package's system app-details
     * settings, where a permission can be granted by hand; the negative button only dismisses it.
     */
    private void alertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        //获取dialog的message控件，设置字体大小
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            mMessageView.setTextSize(15);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        //修改按钮的文字颜色
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF347AFA"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#FF999999"));

    }

    /**
     * Cancels the auto-focus timer held by CameraThreadPool; called from onDestroy.
     */
    private void doClear() {
        CameraThreadPool.cancelAutoFocusTimer();
    }

    /**
     * Halves the camera view's size on the first call, e.g. a 1080x1920 view gives (540, 960),
     * then returns the cached point, so later size changes are not picked up.
     */
    private Point getPoint() {
        if (point != null) {
            return point;
        }
        int screenWidth = cameraView.getWidth();
        int screenHeight = cameraView.getHeight();
        point = new Point(screenWidth / 2, screenHeight / 2);
        return point;
    }

    /**
     * Must run after cameraView is found, since it sets the mask type on that view.
     */
    private void initParams() {
        if (outputPath != null) {
            outputFile = new File(outputPath);
        }
        cameraView.setMaskType(0, this);
    }

    private boolean isHavePermissions(String per) {
        boolean granted = (ContextCompat.checkSelfPermission(this, per) ==
                PackageManager.PERMISSION_GRANTED);
        return granted;
    }

    /**
     * True when any of the three permissions is missing; the end of onCreate uses it to decide
     * whether to show the prompt dialog.
     */
    private boolean needPermissions() {
        return !isHavePermissions(Manifest.permission.CAMERA)
                || !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                || !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Starts the focus indicator at once, then switches it to success or failure when the camera's
     * autofocus callback fires. With isTakePictrue true, the callback also captures to outputFile.
     * Every call shown passes false.
     */
    private void setFocusPoint(Point point, final boolean isTakePictrue) {
        cameraView.getCameraControl().setAutoFocus(point, new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    ivFocus.onFocusSuccess();
                } else {
                    ivFocus.onFocusFailed();
                }
                if (isTakePictrue) {// 对焦后进行拍照
                    if (cameraView != null) {
                        cameraView.takePicture(outputFile, takePictureCallback);
                    }
                }
            }
        });
        ivFocus.startFocus(point);
    }

    /**
     * Portrait gives 0. Landscape gives 90 for display rotation 0 or 90 and 270 for 180 or 270;
     * e.g. landscape at ROTATION_270 gives 270. Any other orientation leaves degrees at 0, and the
     * final call applies that.
     */
    private void setOrientation(Configuration configuration) {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int rotation = display.getRotation();
        int degrees = 0;
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                    degrees = 90;
                } else {
                    degrees = 270;
                }
                break;
            default:
                cameraView.setOrientation(0);
                break;
        }
        cameraView.setOrientation(degrees);
    }

    /**
     * Prompt dialog whose OK re-checks the three permissions and requests all of them under 800 if
     * any is missing; cancel does nothing.
     */
    private void showPermissionDialog() {
        PermissionPromptDiaLog dialog = new PermissionPromptDiaLog(this, new PermissionPromptDiaLog.OnClickCustomDialogListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onOkClick() {
                if (!isHavePermissions(Manifest.permission.CAMERA)
                        || !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        || !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(CameraFormActivity.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAMERA);
                }
            }
        });
        dialog.show();
    }

    /**
     * Flash mode 1 shows the "on" icon, any other mode the "off" icon. Callers invoke it after
     * pausing the camera so the icon matches the mode the camera control reports.
     */
    private void updateFlashMode() {
        if (cameraView.getCameraControl().getFlashMode() == 1) {
            ivFlash.setImageResource(R.drawable.ic_camera_flashkai);
        } else {
            ivFlash.setImageResource(R.drawable.ic_camera_flashguan);
        }
    }

    /**
     * 使用文件拍摄
     */
    private View.OnClickListener albumButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (boolShowNoviceGuidance) {
                ToastUtils.showShort("演示模式下，该操作暂时不可用哦");
                return;
            }

            if (isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ImageSelector.startImagePicker(CameraFormActivity.this, REQUEST_CODE_PICK_IMAGE, String.valueOf(REQUEST_CODE_PICK_IMAGE));
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(CameraFormActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        !ActivityCompat.shouldShowRequestPermissionRationale(CameraFormActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    alertDialog(getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name)
                            + "-权限，打开存储空间权限");
                } else {
                    ActivityCompat.requestPermissions(CameraFormActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL_STORAGE);
                }
            }
        }
    };
    /**
     * 快门按钮点击事件
     */
    private View.OnClickListener takeButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (boolShowNoviceGuidance) {
                if (ivDemoFile.getVisibility() != View.VISIBLE) {
                    return;
                }
                TrackHelper.track("demo_mode_click_take_photo", "form");
                TalkingDataTrackHelper.track("demo_mode_click_take_photo","form");

                // Runs off the main thread: decodes the bundled sample, writes it as a JPEG at
                // quality 100 to a timestamped file, and counts as saved only if the file exists
                // and exceeds 1024 bytes. An exception leaves boolSave false, so the Single
                // errors. The bitmap is recycled either way.
                Single.create((SingleOnSubscribe<String>) emitter -> {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_demo_form);
                    File file = new File(Environment.getExternalStorageDirectory() + "/mirolix/" + ViewFindUtils.getTimeStr() + ".jpg");
                    FileOutputStream fileOutputStream;
                    boolean boolSave = false;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                        } finally {
                            fileOutputStream.close();
                        }
                        if (file.exists() && file.length() > 1024) {
                            boolSave = true;
                        }
                    } catch (Exception e) {
                        // 写入失败时按生成失败处理
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    if (boolSave) {
                        emitter.onSuccess(file.getAbsolutePath());
                    } else {
                        emitter.onError(new Throwable("本地生成示例图片异常!"));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> progressBarDemoMode.setVisibility(View.VISIBLE))
                        .doFinally(() -> {
                            progressBarDemoMode.setVisibility(View.GONE);
                        })
                        .subscribe(filePath -> {
                                    // Opens the crop route with demo and fixed-point flags, then
                                    // posts the path as a sticky event so the crop screen can
                                    // still pick it up if it registers after the post. Then this
                                    // screen finishes.
                                    ARouter.getInstance()
                                            .build("/form_crop/main/")
                                            .withBoolean("novice_guidance", true)
                                            .withBoolean("novice_guidance_animation", boolShowNoviceGuidanceAnimation)
                                            .withBoolean("boolean_use_fixed_points", true)
                                            .navigation(CameraFormActivity.this, REQUEST_CODE_CROP_BITMAP);

                                    EventBus.getDefault().postSticky(new FinalCropNewEvent(filePath));
                                    CameraFormActivity.this.finish();
                                },
                                throwable -> {
                                    ToastUtils.showShort("环境异常，演示失败!");
                                    viewDemoModeBg.setVisibility(View.GONE);
                                    layoutDemoMode.setVisibility(View.GONE);
                                });
            } else {
                if (isHavePermissions(Manifest.permission.CAMERA)) {
                    if (isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                            isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        try {
                            if (cameraView != null) {
                                takePhotoBtn.setEnabled(false);
                                cameraView.takePicture(outputFile, takePictureCallback);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            takePhotoBtn.setEnabled(true);
                            alertDialog(getString(R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-" + getString(R.string.app_name)
                                    + "-权限，打开相机权限");
                        }
                    } else {
                        // Storage is missing: if no rationale is due for either permission, the
                        // settings dialog is shown; otherwise both are requested under 801.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(CameraFormActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) ||
                                !ActivityCompat.shouldShowRequestPermissionRationale(CameraFormActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            alertDialog(getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name)
                                    + "-权限，打开存储空间权限");
                        } else {
                            ActivityCompat.requestPermissions(CameraFormActivity.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL_STORAGE);
                        }
                    }
                } else {
                    // Camera is missing: if no rationale is due, the settings dialog is shown;
                    // otherwise camera alone is requested under 800.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(CameraFormActivity.this,
                            Manifest.permission.CAMERA)) {
                        alertDialog(getString(R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-" + getString(R.string.app_name)
                                + "-权限，打开相机权限");
                    } else {
                        ActivityCompat.requestPermissions(CameraFormActivity.this,
                                new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
                    }
                }
            }
        }
    };
    /**
     * 闪光灯按钮点击事件
     */
    private View.OnClickListener lightButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (boolShowNoviceGuidance) {
                ToastUtils.showShort("演示模式下，该操作暂时不可用哦");
                return;
            }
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
     * 剪裁按钮点击事件
     */
    private View.OnClickListener cropButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isCrop = (boolean) Preferences.getSharedPreference().getValue("isCrop", false);
            Preferences.getSharedPreference().putValue("isCrop", !isCrop);
            if (isCrop) {
                ivCrop.setImageResource(R.drawable.ic_camera_cutguan);
            } else {
                ivCrop.setImageResource(R.drawable.ic_camera_cutkai);
            }
        }
    };

    /**
     * Last orientation from calculateSensorRotation, 0 at start. It can also hold -1 when no
     * orientation matched, which the picture callback treats like 0.
     */
    private int mSensorRotation = 0;
    /**
     * If mSensorRotation is 90, 180 or 270, the bitmap is rotated by that angle; a null bitmap
     * falls back to decoding FilePathUtil.getSaveFile. isToast is true only when no rotation was
     * applied, and it is passed to the crop route.
     */
    private FixedCameraViewV2.OnTakePictureCallback takePictureCallback = new FixedCameraViewV2.OnTakePictureCallback() {
        @Override
        public void onPictureTaken(Bitmap orientedBitmap) {
            final Bitmap result;
            final boolean isToast;
            if (mSensorRotation > 0) {
                isToast = false;
                Matrix matrix = new Matrix();
                matrix.setRotate(mSensorRotation);
                if (orientedBitmap != null) {
                    result = Bitmap.createBitmap(orientedBitmap, 0, 0, orientedBitmap.getWidth(), orientedBitmap.getHeight(), matrix, true);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(FilePathUtil.getSaveFile(CameraFormActivity.this).getAbsolutePath());
                    if (bitmap != null) {
                        result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    } else {
                        result = null;
                    }
                }
            } else {
                isToast = true;
                if (orientedBitmap != null) {
                    result = orientedBitmap;
                } else {
                    Bitmap temp = BitmapFactory.decodeFile(FilePathUtil.getSaveFile(CameraFormActivity.this).getAbsolutePath());
                    if (temp != null) {
                        result = temp;
                    } else {
                        result = null;
                    }
                }
            }

            // Posting to the button's queue runs the view updates and navigation on the UI thread.
            takePhotoBtn.post(new Runnable() {
                @Override
                public void run() {
                    takePhotoBtn.setEnabled(true);
                    // With no usable bitmap, only the shutter is re-enabled and the user stays on
                    // the camera.
                    if (result == null) {
                        return;
                    }
                    cameraView.getCameraControl().pause();
                    updateFlashMode();

                    // The crop route opens before saving starts. The sticky event carries the path
                    // only if the save succeeds; a failure is just logged, so the crop screen gets
                    // no event from here.
                    ARouter.getInstance().build("/form_crop/main/").withBoolean("isToast", isToast).navigation(CameraFormActivity.this, REQUEST_CODE_CROP_BITMAP);

                    SaveUtils.toSaveJpeg(result, new SaveUtils.OnSaveListener() {
                        @Override
                        public void onSaveFailure() {
                            Log.e("toCrop", "onSaveFailure ");
                        }

                        @Override
                        public void onSaveSuccess(String path) {
                            EventBus.getDefault().postSticky(new FinalCropNewEvent(path));
                        }
                    });
                    // Finishes without waiting for the save listener.
                    CameraFormActivity.this.finish();
                }
            });
        }
    };

    /**
     * A non-OK result resumes the preview. An OK result without data pauses the camera. A picker
     * result with paths opens the crop route, saves only the first path as a JPEG, posts it as a
     * sticky event and finishes. Any exception is printed and the screen stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            cameraView.getCameraControl().resume();
            return;
        } else if (data == null) {
            cameraView.getCameraControl().pause();
            updateFlashMode();
            return;
        }

        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            cameraView.getCameraControl().pause();
            updateFlashMode();
            ArrayList<String> images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_PICK_IMAGE));
            if (images != null && images.size() > 0) {
                try {
                    ARouter.getInstance().build("/form_crop/main/").withBoolean("isToast", true).navigation();

                    SaveUtils.toSaveJpeg(images.get(0), new SaveUtils.OnSaveListener() {
                        @Override
                        public void onSaveFailure() {
                            Log.e("toCrop", "onSaveFailure ");
                        }

                        @Override
                        public void onSaveSuccess(String path) {
                            EventBus.getDefault().postSticky(new FinalCropNewEvent(path));
                        }
                    });

                    CameraFormActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * iv_close is the only id handled; it closes the screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            finish();
        }
    }

    /**
     * Re-applies the camera orientation after a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setOrientation(newConfig);
    }

    /**
     * inject must come first so the extras are in the fields before the UI branch on
     * boolShowNoviceGuidance. The sensor controller is created here and registered in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);

        setContentView(R.layout.bd_ocr_form_activity_camera);

        // Sensor-driven focus asks for autofocus at the view centre without capturing; sensor
        // events go to sensorChanged.
        sensorController = new SensorController();
        sensorController.setCameraFocusListener(new SensorController.CameraFocusListener() {
            @Override
            public void onFocus() {
                setFocusPoint(getPoint(), false);
            }
        });
        sensorController.setSimpleSensorEventListener(new SensorController.SimpleSensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                sensorChanged(event);
            }
        });

        TrackHelper.track("camera_activity_show", "form");

        // REGISTER is raised from 0 to 1 once; the stat event below is sent on every creation.
        if ((int) Preferences.getSharedPreference().getValue("REGISTER", 0) == 0) {
            Preferences.getSharedPreference().putValue("REGISTER", 1);
        }
        StatService.onEvent(this, "register", "登录注册");
        ivFocus = findViewById(R.id.iv_focus);
        takePhotoProgressBar = findViewById(R.id.take_photo_progress_bar);
        cameraView = (FixedCameraViewV2) findViewById(R.id.camera_view);
        layoutBottomBar = findViewById(R.id.layout_bottom_bar);

        takePhotoBtn = (ImageView) findViewById(R.id.take_photo_button);
        takePhotoBtn.setOnClickListener(takeButtonOnClickListener);

        ivBottomBack = findViewById(R.id.iv_bottom_back);
        ivBottomBack.setOnClickListener(v -> CameraFormActivity.this.finish());

        ivImportPhoto = findViewById(R.id.iv_import_photo);
        ivImportPhoto.setOnClickListener(albumButtonOnClickListener);

        ivFlash = findViewById(R.id.iv_flash);
        ivFlash.setOnClickListener(lightButtonOnClickListener);

        ivCrop = findViewById(R.id.iv_crop);
        ivCrop.setOnClickListener(cropButtonOnClickListener);

        lottieTakePhotoBtn = findViewById(R.id.lottie_take_photo_btn);
        viewDemoModeBg = findViewById(R.id.view_demo_mode_bg);
        layoutDemoMode = findViewById(R.id.layout_demo_mode);
        ivDemoFile = findViewById(R.id.iv_demo_file);
        progressBarDemoMode = findViewById(R.id.progress_bar_demo_mode);

        layoutMainDemoMode = findViewById(R.id.layout_main_demo_mode);
        tvDemoTry = findViewById(R.id.tv_demo_try);
        ivDemoCancel = findViewById(R.id.iv_demo_cancel);
        // Demo UI: the overlay shows and the animated shutter is hidden. "Try" hides the intro,
        // shows the sample (which enables the demo shutter path), plays the shutter animation,
        // hides flash, crop and import, and stores show_form_scan_guide as false. "Cancel" turns
        // demo mode off for this instance and hides the overlay, so the shutter then captures
        // normally.
        if (boolShowNoviceGuidance) {
            TrackHelper.track("show_DEMO_MODE_form_scan");
            lottieTakePhotoBtn.cancelAnimation();
            AnimHelper.startAnimation(tvDemoTry);
            lottieTakePhotoBtn.setVisibility(View.GONE);
            viewDemoModeBg.setVisibility(View.VISIBLE);
            layoutDemoMode.setVisibility(View.VISIBLE);
            ivDemoFile.setImageResource(R.drawable.img_demo_form);
            tvDemoTry.setOnClickListener(v -> {
                TrackHelper.track("demo_mode_click_try", "form");
                TalkingDataTrackHelper.track("demo_mode_click_try","form");
                SharedPreferencesUtils.put(CameraFormActivity.this, "show_form_scan_guide", false);
                layoutMainDemoMode.setVisibility(View.GONE);
                ivDemoFile.setVisibility(View.VISIBLE);
                viewDemoModeBg.setVisibility(View.GONE);
                lottieTakePhotoBtn.playAnimation();
                lottieTakePhotoBtn.setVisibility(View.VISIBLE);
                ivFlash.setVisibility(View.GONE);
                ivCrop.setVisibility(View.GONE);
                ivImportPhoto.setVisibility(View.GONE);
            });
            ivDemoCancel.setOnClickListener(v -> {
                TrackHelper.track("demo_mode_click_cancel", "form");
                TalkingDataTrackHelper.track("demo_mode_click_cancel","form");
                boolShowNoviceGuidance = false;
                SharedPreferencesUtils.put(CameraFormActivity.this, "show_form_scan_guide", false);
                viewDemoModeBg.setVisibility(View.GONE);
                layoutDemoMode.setVisibility(View.GONE);
            });
        } else {
            // Animation-only mode plays the animated shutter with no demo overlay; otherwise the
            // default UI shows neither.
            if (boolShowNoviceGuidanceAnimation) {
                TrackHelper.track("show_DEMO_MODE_animation_form_scan");
                lottieTakePhotoBtn.playAnimation();
                lottieTakePhotoBtn.setVisibility(View.VISIBLE);
                viewDemoModeBg.setVisibility(View.GONE);
                layoutDemoMode.setVisibility(View.GONE);
            } else {
                TrackHelper.track("show_default_ui_form_scan");
                lottieTakePhotoBtn.cancelAnimation();
                lottieTakePhotoBtn.setVisibility(View.GONE);
                viewDemoModeBg.setVisibility(View.GONE);
                layoutDemoMode.setVisibility(View.GONE);
            }
        }


        // 用于判断是否有剪裁的
        if ((int) Preferences.getSharedPreference().getValue("first_time", 0) < 5) {
            ivCrop.setVisibility(View.GONE);
            Preferences.getSharedPreference().putValue("isCrop", false);
        } else if ((int) Preferences.getSharedPreference().getValue("first_time", 0) == 5) {
            Preferences.getSharedPreference().putValue("isCrop", true);
            ivCrop.setImageResource(R.drawable.ic_camera_cutkai);
        } else {
            if ((boolean) Preferences.getSharedPreference().getValue("isCrop", false)) {
                ivCrop.setImageResource(R.drawable.ic_camera_cutkai);
            } else {
                ivCrop.setImageResource(R.drawable.ic_camera_cutguan);
            }
        }

        // Each touch event in the focus layout asks for autofocus at the touch coordinates.
        // Returning true consumes the event so the rest of the gesture keeps arriving here.
        findViewById(R.id.rl_focus_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Point point = new Point((int) event.getX(), (int) event.getY());
                setFocusPoint(point, false);
                return true;
            }
        });
        // onStart hides the focus indicator, disables import and shows the capture progress bar;
        // onComplete reverses the last two. The shutter is re-enabled separately, in
        // takePictureCallback.
        cameraView.setTakePictureListener(new FixedCameraViewV2.SimpleTakePictureListener() {

            @Override
            public void onStart() {
                ivFocus.setVisibility(View.GONE);
                ivImportPhoto.setEnabled(false);
                takePhotoProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                ivImportPhoto.setEnabled(true);
                takePhotoProgressBar.setVisibility(View.GONE);
            }
        });
        // Needs cameraView to be set, then applies the orientation for the current configuration.
        initParams();
        setOrientation(getResources().getConfiguration());

        // For one build flavour, the three permissions are requested right away under 800. The
        // needPermissions check below still runs, so the prompt dialog can also appear in the same
        // onCreate.
        if ("xiaomi".equalsIgnoreCase(CommonConfig.getInstance().getFlavor())) {

            boolean isHaveCamera = isHavePermissions(Manifest.permission.CAMERA);
            boolean isHaveReadExternalStorage = isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean isHaveWriteExternalStorage = isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!isHaveCamera || !isHaveReadExternalStorage || !isHaveWriteExternalStorage) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAMERA);
            }
        }

        if (needPermissions()) {
            showPermissionDialog();
        }
    }

    /**
     * Hides the loading dialog and cancels the auto-focus timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        LmiotDialog.hidden();

        doClear();
    }

    /**
     * Stops the camera and unregisters the sensor, mirroring onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        cameraView.stop();
        if (sensorController != null) {
            sensorController.unregister();
        }
    }

    /**
     * Only code 800 is handled, and only the first result is checked; every 800 request shown
     * lists CAMERA first. A grant replaces outputFile with FilePathUtil.getSaveFile, overriding
     * outputPath, and refreshes the camera's permission state. A denial toasts for each of camera
     * and read storage still missing. Results for 801 are ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                outputFile = FilePathUtil.getSaveFile(CameraFormActivity.this);
                cameraView.getCameraControl().refreshPermission();
            } else {
                if (!isHavePermissions(Manifest.permission.CAMERA)){
                    Toast.makeText(getApplicationContext(), "本功能需要相机权限!", Toast.LENGTH_SHORT).show();
                }

                if (!isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)){
                    Toast.makeText(getApplicationContext(), "本功能需要存储空间权限！", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Starts the camera view and registers the sensor; paired with onPause.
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
    protected void onStart() {
        super.onStart();
    }

    /**
     * Created in onCreate; the null checks in onPause and onResume guard its use.
     */
    SensorController sensorController;

    /**
     * Handles accelerometer events only. When the computed rotation changes, the shutter icon
     * turns over 200 ms: 90 gives -90 degrees, 270 gives 90, and 0, 180 or -1 give 0.
     */
    public void sensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            int temp = calculateSensorRotation(x, y, z);
            if (temp != mSensorRotation) {
                mSensorRotation = temp;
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
     * Inputs are accelerometer values in m/s², where gravity is about 9.8. Examples: x=8 and y=1
     * give 270, x=-8 gives 90, y=8 and x=1 give 0, y=-8 gives 180. With the phone flat (|z| >= 9)
     * and y < 2, x >= 1.5 gives 270, x <= -1.5 gives 90, and anything else keeps the current
     * value; y >= 2 gives 0. Any other tilt returns -1.
     */
    public int calculateSensorRotation(float x, float y, float z) {
        int temp = -1;
        if (Math.abs(x) > 6 && Math.abs(y) < 4) {
            temp = x > 6 ? 270 : 90;
        } else if (Math.abs(y) > 6 && Math.abs(x) < 4) {
            temp = y > 6 ? 0 : 180;
        } else if (Math.abs(z) >= 9) {
            if (y < 2) {
                temp = x >= 1.5f ? 270 : (x <= -1.5f ? 90 : mSensorRotation);
            } else {
                temp = 0;
            }
        }
        return temp;
    }

}
