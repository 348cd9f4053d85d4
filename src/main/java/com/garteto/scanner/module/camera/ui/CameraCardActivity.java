/*
 * Runs a card-scanning camera screen. The user picks a document type from a swipeable indicator,
 * then captures or imports one, two or three images for it. Each capture or album result is
 * dispatched on contentType. A first step advances contentType to the next step and crops in the
 * background, while the preview keeps running. The last step pauses the preview and shows a
 * loading dialog, then crops through DocumentSkewCorrectObserver on CameraThreadPool, with
 * SmartCropper.scan as the fallback. Step results are kept in bitmap fields and in copies in the
 * app files directory, because the final step must find step one's crop before newBitmap and
 * toImageHandlerPage run.
 */
package com.garteto.scanner.module.camera.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.garteto.imageselector.ImageSelector;
import com.garteto.scanner.module.camera.L;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.ability.CameraNativeHelper;
import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.ability.IDcardQualityProcess;
import com.garteto.scanner.module.camera.callback.PermissionCallback;
import com.garteto.scanner.module.camera.crop.CropView;
import com.garteto.scanner.module.camera.dialog.CardSelectOutputSizePopupWindow;
import com.garteto.scanner.module.camera.event.FinalCropNewEvent;
import com.garteto.scanner.module.camera.view.CameraView;
import com.garteto.scanner.module.camera.view.CardIndicatorView;
import com.garteto.scanner.module.camera.view.FocusImageView;
import com.garteto.scanner.module.camera.view.MaskHintView;
import com.garteto.scanner.module.camera.view.OCRCameraLayout;
import com.garteto.wm_common.constants.CardCropContanst;
import com.garteto.wm_common.constants.CardScanReportOtherData;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.LmiotDialog;
import com.garteto.wm_common.dialog.PermissionPromptDiaLog;
import com.garteto.wm_common.helper.CropHelper;
import com.garteto.wm_common.helper.DocumentSkewCorrectObserver;
import com.garteto.wm_common.helper.SensorController;
import com.garteto.wm_common.ocr.OCRDispatcher;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapFillet;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.BottomViewUtils;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.view.VerticalTextView;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.wm.common.CommonConfig;
import com.wm.common.privacy.PrivacyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import me.pqpo.smartcropperlib.SmartCropper;

import org.greenrobot.eventbus.EventBus;

/**
 * Card-scanning camera screen. Each content type is a capture flow of one, two or three shots or
 * album picks. Each image is cropped to its detected corners and placed on one white
 * A4-proportioned page, written to /mirolix/pic.jpg. The "/result/handle/" route then opens and
 * this activity finishes.
 */
public class CameraCardActivity extends BaseActivity {
    /**
     * Request code for permission requests. onRequestPermissionsResult acts only on this code, so
     * it has no branch for a PERMISSIONS_EXTERNAL_STORAGE result; the storage prompts in the click
     * listeners are its only handling.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 801;
    /**
     * Album request codes, one per capture step. albumButtonOnClickListener picks the code from
     * contentType. onActivityResult branches on it, and it also reads the picked paths from the
     * extra whose key is the code as a string, e.g. "1001" for the ID card front.
     */
    private static final int REQUEST_CODE_ID_CARD_FRONT_PICK_IMAGE = 1001;
    private static final int REQUEST_CODE_ID_CARD_BACK_PICK_IMAGE = 1002;
    private static final int REQUEST_CODE_BANK_PICK_IMAGE = 1003;
    private static final int REQUEST_CODE_ACOUNT_1_PICK_IMAGE = 1004;
    private static final int REQUEST_CODE_ACOUNT_2_PICK_IMAGE = 1005;
    private static final int REQUEST_CODE_CAR_1_PICK_IMAGE = 1006;
    private static final int REQUEST_CODE_CAR_2_PICK_IMAGE = 1007;
    private static final int REQUEST_CODE_COMBINATION_1_PICK_IMAGE = 1008;
    private static final int REQUEST_CODE_COMBINATION_2_PICK_IMAGE = 1009;
    private static final int REQUEST_CODE_COMBINATION_THREE_PIC_1_PICK_IMAGE = 1010;
    private static final int REQUEST_CODE_COMBINATION_THREE_PIC_2_PICK_IMAGE = 1011;
    private static final int REQUEST_CODE_COMBINATION_THREE_PIC_3_PICK_IMAGE = 1012;
    /**
     * Shared album code for every type without its own code: single-sided, passport, driving
     * licence, property, business licence, the two certificates and general. onActivityResult then
     * chooses a path by the "typeInt" preference instead of by type.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * Content type values kept in contentType and compared with equals. Each multi-step flow (ID
     * front/back, combination 1/2, three-pic 1/2/3, account book 1/2, driving permit 1/2) starts
     * at its first value. The capture or album handler moves it to the next value, and each of
     * those handlers mirrors it into CardCropContanst.CONTENT_TYPE.
     */
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";
    public static final String CONTENT_TYPE_COMBINATION_1 = "combination1";
    public static final String CONTENT_TYPE_COMBINATION_2 = "combination2";
    public static final String CONTENT_TYPE_BANK_CARD = "bankCard";
    public static final String CONTENT_TYPE_GENERAL = "general";//普通拍照
    public static final String CONTENT_TYPE_ACOUNT_BOOK_1 = "AcountBook1";
    public static final String CONTENT_TYPE_ACOUNT_BOOK_2 = "AcountBook2";
    public static final String CONTENT_TYPE_PASSPORT = "passport";//护照
    public static final String CONTENT_TYPE_driving_license = "drivingLicense";//驾驶证
    public static final String CONTENT_TYPE_driving_permit = "drivingPermit";
    public static final String CONTENT_TYPE_driving_permit2 = "drivingPermit2";//行驶证
    public static final String CONTENT_TYPE_HOUSE_Property = "HouseProperty";//房产证
    public static final String CONTENT_TYPE_Business_license = "Businesslicense";//营业执照
    public static final String CONTENT_TYPE_SINGLE_SIDED_ONLY = "SingleSidedOnly";//单面证件
    public static final String CONTENT_TYPE_GRADUATION_CERTIFICATE = "GraduationCertificate";//毕业证
    public static final String CONTENT_TYPE_DEGREE_CERTIFICATE = "DegreeCertificate";//学位证
    public static final String CONTENT_TYPE_COMBINATION_THREE_PIC_1 = "combination_three_pic_1";
    public static final String CONTENT_TYPE_COMBINATION_THREE_PIC_2 = "combination_three_pic_2";
    public static final String CONTENT_TYPE_COMBINATION_THREE_PIC_3 = "combination_three_pic_3";

    /**
     * Intent extra keys. initParams reads the native token and the two native flags.
     * autoTakePictureCallback writes KEY_CONTENT_TYPE into its result intent.
     */
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_NATIVE_ENABLE = "nativeEnable";
    public static final String KEY_NATIVE_MANUAL = "nativeEnableManual";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_NATIVE_TOKEN = "nativeToken";

    /**
     * Cropped ID card sides. cropIdCard assigns them on worker threads, the back path reads
     * frontIDCard after the front latch, and onDestroy recycles both.
     */
    Bitmap backIDCard;
    Bitmap frontIDCard;
    private CameraView cameraView;
    private ImageView takePhotoBtn;
    private OCRDispatcher ocrDispatcher;

    private OCRCameraLayout takePictureContainer;
    private RelativeLayout tishiLayout;
    private VerticalTextView tt_xiaotieshi;
    private TextView tv_bottomCenter;

    private File outputFile;
    private Point point;
    private FocusImageView ivFocus;

    /**
     * initParams reads outputPath and contentType after onCreate's ARouter inject call. A null
     * contentType becomes CONTENT_TYPE_GENERAL there, and a null outputPath falls back to the save
     * file.
     */
    String outputPath;
    private boolean isNativeEnable;
    private boolean isNativeManual;
    private SensorController sensorController;

    String contentType;
    private ImageView lightButton;
    private ImageView ivHd;
    private ImageView ivHdTip;
    private ImageView ivIdCardBox;
    private CardIndicatorView cardIndicatorView;
    private CropView cropView;
    private CardSelectOutputSizePopupWindow cardSelectOutputSizePopupWindow;
    private DocumentSkewCorrectObserver documentSkewCorrectObserver;
    /**
     * Output size chosen in the popup while VIP was not available. onResume applies it once VIP
     * use is allowed and then clears it, so it is applied at most once per choice.
     */
    private Size sizeUserWant;
    /**
     * Step results for the combination, three-pic, account book and driving permit flows. When a
     * later step finds cardBitmap1 or cardBitmap2 null or recycled, it rebuilds it from bit3.jpg
     * or bit4.jpg through getbitmap.
     */
    private Bitmap cardBitmap1;
    private Bitmap cardBitmap2;
    private Bitmap cardBitmap3;
    /**
     * Set when an ID card front is captured or picked. While it is true, onTouchEvent returns
     * false at once, so swipes cannot change the document type in the middle of that flow.
     */
    private boolean isFirst;
    /**
     * Main-looper handler. takePictureCallback posts its work here and setFocusPoint schedules the
     * focus-indicator hide here. onDestroy removes every pending callback from it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The back-side fallback in cropIdCard decodes this path when it is non-empty, and
     * getFilesDir()/bit3.jpg otherwise.
     */
    private String frontStr = "";
    /**
     * Touch-down (x1, y1) and touch-up (x2, y2) positions. onTouchEvent compares the horizontal
     * distance with 50 px to tell a swipe from a tap.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    private boolean isEdit = false;
    /**
     * Read once when requestTimer is built, giving 1 × 500 = 500 ms in total, which is shorter
     * than the 1000 ms tick interval. onTick decrements it later, but that does not change the
     * timer already built.
     */
    protected int requestTimeOut = 1;
    /**
     * Set by onPause, so onResume restarts the camera only after a pause. The first onResume after
     * onCreate does not call cameraView.start.
     */
    private boolean boolShouldActiveInit = false;
    /**
     * Last value from calculateSensorRotation: 0, 90, 180, 270 or -1. sensorChanged animates the
     * shutter only when a new value differs from this one.
     */
    private int mSensorRotation = 0;
    /**
     * Set first in onDestroy. The crop entry points, the OCR callbacks and the posted capture
     * runnable check it, so work arriving after destruction returns early.
     */
    private boolean destroyed = false;
    /**
     * recFRONTIDCard replaces this text with the front-side fields. recIDCard appends the
     * back-side fields and passes the whole text as the result title.
     */
    private String theTextStr = "";
    /**
     * Created in cropIdCard for each front crop. It is counted down when the front crop ends or
     * its image cannot be decoded, and the back crop waits on it in awaitFrontCrop. It is volatile
     * because the UI thread writes it and worker threads read it.
     */
    private volatile CountDownLatch frontCropLatch;
    /**
     * newBitmap resets this and sets it when pic.jpg cannot be written. toImageHandlerPage reads
     * it right after, on the same worker thread, to decide between navigating and resuming the
     * preview.
     */
    private volatile boolean pageWriteFailed = false;

    /**
     * Requests camera and both storage permissions in one system dialog when any of them is
     * missing. It returns false whether or not a request was made.
     */
    private PermissionCallback permissionCallback = () -> {
        if (!isHavePermissions(Manifest.permission.CAMERA) ||
                !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , PERMISSIONS_REQUEST_CAMERA);
        }
        return false;
    };

    /**
     * Started after an ID card front is captured. onFinish shows the hint layout again with the
     * back-side prompt, after the front capture has already switched the mask to the back side.
     */
    private CountDownTimer requestTimer = new CountDownTimer(requestTimeOut * 500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Hides the hint while the countdown is still running.
            requestTimeOut--;
            tishiLayout.setVisibility(View.GONE);
        }

        @Override
        public void onFinish() {
            tishiLayout.setVisibility(View.VISIBLE);
            tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_idcard_back));
        }
    };

    /**
     * With both storage permissions, maps the current step to its album request code and opens the
     * picker. When rationale applies, it shows the settings prompt; otherwise it requests both
     * permissions. The checks run in that order.
     */
    private View.OnClickListener albumButtonOnClickListener = (v) -> {
        if (isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                && isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            int requestCode = REQUEST_CODE_PICK_IMAGE;
            // The picker is limited to one image, and onActivityResult uses only images.get(0).
            int count = 1;
            if (TextUtils.equals(contentType, CONTENT_TYPE_ID_CARD_FRONT)) {
                requestCode = REQUEST_CODE_ID_CARD_FRONT_PICK_IMAGE;
            } else if (TextUtils.equals(contentType, CONTENT_TYPE_ID_CARD_BACK)) {
                requestCode = REQUEST_CODE_ID_CARD_BACK_PICK_IMAGE;
            } else if (TextUtils.equals(contentType, CONTENT_TYPE_COMBINATION_1)) {
                requestCode = REQUEST_CODE_COMBINATION_1_PICK_IMAGE;
            }else if (TextUtils.equals(contentType, CONTENT_TYPE_COMBINATION_2)) {
                requestCode = REQUEST_CODE_COMBINATION_2_PICK_IMAGE;
            } else if (TextUtils.equals(contentType, CONTENT_TYPE_COMBINATION_THREE_PIC_1)) {
                requestCode = REQUEST_CODE_COMBINATION_THREE_PIC_1_PICK_IMAGE;
            }else if (TextUtils.equals(contentType, CONTENT_TYPE_COMBINATION_THREE_PIC_2)) {
                requestCode = REQUEST_CODE_COMBINATION_THREE_PIC_2_PICK_IMAGE;
            }else if (TextUtils.equals(contentType, CONTENT_TYPE_COMBINATION_THREE_PIC_3)) {
                requestCode = REQUEST_CODE_COMBINATION_THREE_PIC_3_PICK_IMAGE;
            } else if (TextUtils.equals(contentType, CONTENT_TYPE_ACOUNT_BOOK_1)) {
                requestCode = REQUEST_CODE_ACOUNT_1_PICK_IMAGE;
            } else if (TextUtils.equals(contentType, CONTENT_TYPE_ACOUNT_BOOK_2)) {
                requestCode = REQUEST_CODE_ACOUNT_2_PICK_IMAGE;
            } else if (TextUtils.equals(contentType, CONTENT_TYPE_driving_permit)) {
                requestCode = REQUEST_CODE_CAR_1_PICK_IMAGE;
            } else if (TextUtils.equals(contentType, CONTENT_TYPE_driving_permit2)) {
                requestCode = REQUEST_CODE_CAR_2_PICK_IMAGE;
            } else if (TextUtils.equals(contentType, CONTENT_TYPE_BANK_CARD)) {
                requestCode = REQUEST_CODE_BANK_PICK_IMAGE;
            }
            // The request code is also passed as a string tag, which onActivityResult uses as the
            // extra key for the returned path list.
            ImageSelector.startImagePicker(CameraCardActivity.this, requestCode, String.valueOf(requestCode), count);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            alertDialog(getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开存储空间权限");
        } else {
            ActivityCompat.requestPermissions(CameraCardActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL_STORAGE);
        }
    };

    /**
     * Toggles the flash between mode 0 and mode 1, then updateFlashMode swaps the button icon to
     * match the camera's current mode.
     */
    private View.OnClickListener lightButtonOnClickListener = (v) -> {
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
    };

    /**
     * Hides the HD tip and stores false under "show_hd_tip_card", so onCreate keeps the tip hidden
     * next time. The popup is built on the first click that finds a non-empty size list, from the
     * camera's output sizes.
     */
    private View.OnClickListener outputSizeButtonOnClickListener = (v) -> {
        ivHdTip.setVisibility(View.GONE);
        SharedPreferencesUtils.put(this, "show_hd_tip_card", false);//不显示了
        List<Size> listOutputSize = cameraView.getCameraControl()
                .getListOutputSize();
        if (listOutputSize != null && listOutputSize.size() > 0) {
            if (cardSelectOutputSizePopupWindow == null) {
                cardSelectOutputSizePopupWindow = CardSelectOutputSizePopupWindow.init(this).setData(listOutputSize)
                        .setListener((outputSize, wantedSize) -> {
                            // A null outputSize means the chosen size needs VIP. The pay source is
                            // recorded and the wanted size is kept for onResume, then the VIP
                            // route opens. A non-null size is applied to the camera at once.
                            if (outputSize == null) {
                                PaySourceConstants.source_pay = "wjsm_hd";
                                sizeUserWant = wantedSize;
                                ARouter.getInstance().build("/vip/main/")
                                        .navigation();
                            } else {
                                cameraView.getCameraControl()
                                        .setOutputSize(outputSize.getWidth(), outputSize.getHeight());
                            }

                        });
            }
        }
        // Reuses the popup built on an earlier click together with the size list it was built
        // from, and shows it anchored to the HD button unless it is already showing.
        if (cardSelectOutputSizePopupWindow != null) {
            if (!(cardSelectOutputSizePopupWindow.isShowing())) {
                cardSelectOutputSizePopupWindow.show(ivHd);
            }
        }
    };

    /**
     * Camera permission is checked first. With no rationale to show, the settings prompt appears;
     * otherwise the camera permission is requested. With the camera granted, storage is checked
     * next, and only with both storage permissions does a capture start.
     */
    private View.OnClickListener takeButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isHavePermissions(Manifest.permission.CAMERA)) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(CameraCardActivity.this, Manifest.permission.CAMERA)) {
                    alertDialog(getString(R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开相机权限");
                } else {
                    ActivityCompat.requestPermissions(CameraCardActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
                }
            } else if (isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // While the mask hint is visible, a shutter tap confirms the hint for the selected
                // indicator index instead of taking a picture.
                if (cameraView.getMaskHintView().getVisibility() == View.VISIBLE) {
                    cameraView.setMaskHintTypeMakeDone(BottomViewUtils.getCurrentSelectedIndex());
                    return;
                }
                try {
                    // For an ID card front, isFirst is set and the indicator hidden before the
                    // capture. This keeps the document type fixed until the back is taken.
                    if (cameraView != null && contentType.equals("IDCardFront")) {
                        isFirst = true;
                        cardIndicatorView.setVisibility(View.GONE);
                    }
                    cameraView.takePicture(outputFile, takePictureCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                    alertDialog(getString(R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开相机权限");
                }
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(CameraCardActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(CameraCardActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(CameraCardActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL_STORAGE);
            } else {
                alertDialog(getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开存储空间权限");
            }
        }
    };

    /**
     * Same tracking event as onBackPressed, then the screen closes with no result set here.
     */
    private View.OnClickListener backButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TrackHelper.track("camera_card_go_back");
            finish();
        }
    };

    /**
     * Auto-capture result. Writes the frame as JPEG quality 100 to outputFile on a worker thread,
     * recycles it, and returns RESULT_OK with the content type. When writing fails, RESULT_CANCELED
     * is returned instead.
     */
    private CameraView.OnTakePictureCallback autoTakePictureCallback
            = new CameraView.OnTakePictureCallback() {
        @Override
        public void onPictureTaken(final Bitmap bitmap) {
            // The file write runs on CameraThreadPool, so setResult and finish are called from
            // that pool thread and not from the main thread.
            CameraThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        FileOutputStream fos = new FileOutputStream(outputFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        // The bitmap is recycled right after compress, so nothing may use it after
                        // this callback.
                        bitmap.recycle();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra(KEY_CONTENT_TYPE, contentType);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    };

    /**
     * Manual-capture result. The work is posted to the main handler because each branch changes
     * views, and it is dropped when the activity has been destroyed in the meantime.
     */
    private CameraView.OnTakePictureCallback takePictureCallback
            = new CameraView.OnTakePictureCallback() {
        @Override
        public void onPictureTaken(final Bitmap bitmap) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(destroyed){
                        return;
                    }
                    TrackHelper.track("camera_card_by_take_picture");
                    // Marks the image source for the scan report; onActivityResult sets "photo"
                    // for album imports.
                    CardScanReportOtherData.source = "camera";
                    if (contentType.equals(CONTENT_TYPE_BANK_CARD)) {
                        //银行卡
                        TrackHelper.track("card_recognition_type", "bank_card", "take_photo");
                        CardScanReportOtherData.type = "bank_card";
                        // A null frame ends the bank-card branch before the preview is paused or
                        // the loading dialog is shown.
                        if (bitmap == null) {
                            return;
                        }
                        cameraView.getCameraControl().pause();
                        updateFlashMode();
                        // Rotates the frame by 270 degrees before saving. The saved path is posted
                        // as a sticky FinalCropNewEvent and then cropped as a single card (isOne
                        // true). Bank cards decode that same path in cropOtherCard's failure path.
                        Matrix m = new Matrix();
                        m.setRotate(270);
                        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                        LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
                        SaveUtils.toSaveJpeg(newBitmap, new SaveUtils.OnSaveListener() {
                            @Override
                            public void onSaveSuccess(String path) {
                                EventBus.getDefault().postSticky(new FinalCropNewEvent(path));
                                cropOtherCard(1, path, true, false);
                            }

                            @Override
                            public void onSaveFailure() {
                                // A failed save only logs, and no crop is started for this frame.
                                Log.e("toCrop", "onSaveFailure ");
                            }
                        });
                    } else if (contentType.equals(CONTENT_TYPE_ID_CARD_FRONT)) {
                        //身份证正面
                        TrackHelper.track("card_recognition_type", "id_card", "take_photo");
                        CardScanReportOtherData.type = "id_card";
                        // The crop below reads /mirolix/bit.jpg, not outputFile.
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        // Switches to the back side before the front crop has finished. The next
                        // shutter tap or album pick is then handled as the back, and the timer
                        // brings up the back-side hint.
                        contentType = CONTENT_TYPE_ID_CARD_BACK;
                        CardCropContanst.CONTENT_TYPE = contentType;
                        requestTimer.start();
                        cameraView.setEnableScan(isNativeEnable);
                        // Mask type 2 is the same value initParams uses when the screen opens on
                        // CONTENT_TYPE_ID_CARD_BACK.
                        cameraView.setMaskType(2, CameraCardActivity.this);
                        // The front crop runs without pausing the preview or showing a dialog. Its
                        // bitmap waits in frontIDCard until the back crop collects it through the
                        // latch.
                        cropIdCard("front", Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg", false);
                    } else if (contentType.equals(CONTENT_TYPE_ID_CARD_BACK)) {
                        //身份证反面
                        cameraView.getCameraControl().pause();
                        LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
                        cropIdCard("back", outputFile.getAbsolutePath(), false);
                    } else if (contentType.equals(CONTENT_TYPE_COMBINATION_1)) {
                        //组合1
                        TrackHelper.track("card_recognition_type", "combination", "take_photo");
                        CardScanReportOtherData.type = "zhuhe";
                        // Same first-step pattern as the ID front: rename the shot to bit.jpg,
                        // advance contentType, update the hint and mask, and crop step 1 with
                        // isOne false, so no page is composed yet.
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        contentType = CONTENT_TYPE_COMBINATION_2;
                        CardCropContanst.CONTENT_TYPE = contentType;
                        tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_combination_2));
                        cameraView.setMaskType(28, CameraCardActivity.this);
                        cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg",
                                false, false);
                    } else if (contentType.equals(CONTENT_TYPE_COMBINATION_2)) {
                        //组合2
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        cameraView.getCameraControl().pause();
                        LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
                        cropOtherCard(2, Environment.getExternalStorageDirectory() + "/mirolix/" +
                                "bit.jpg", false, false);
                    }  else if (contentType.equals(CONTENT_TYPE_COMBINATION_THREE_PIC_1)) {
                        //组合1 3张图
                        TrackHelper.track("card_recognition_type", "combination3", "take_photo");
                        CardScanReportOtherData.type = "zhuhe3";
                        // First of three shots. cropOtherCardToHandleCombination3 only stores the
                        // step 1 crop, and the page is built at step 3.
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        contentType = CONTENT_TYPE_COMBINATION_THREE_PIC_2;
                        CardCropContanst.CONTENT_TYPE = contentType;
                        tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_combination_2));
                        cameraView.setMaskType(31, CameraCardActivity.this);

                        cropOtherCardToHandleCombination3(1,
                                Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg",
                                false, false);
                    } else if (contentType.equals(CONTENT_TYPE_COMBINATION_THREE_PIC_2)) {
                        //组合2 3张图
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        contentType = CONTENT_TYPE_COMBINATION_THREE_PIC_3;
                        CardCropContanst.CONTENT_TYPE = contentType;
                        tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_combination_3));
                        cameraView.setMaskType(31, CameraCardActivity.this);
                        cropOtherCardToHandleCombination3(2, Environment.getExternalStorageDirectory() + "/mirolix/" +
                                "bit.jpg", false, false);
                    } else if (contentType.equals(CONTENT_TYPE_COMBINATION_THREE_PIC_3)) {
                        //组合3 3张图
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        // Third shot. The preview pauses and the loading dialog shows while step 3
                        // reloads the first two crops if needed and composes the page.
                        cameraView.getCameraControl().pause();
                        LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
                        cropOtherCardToHandleCombination3(3, Environment.getExternalStorageDirectory() + "/mirolix/" +
                                "bit.jpg", false, false);
                    } else if (contentType.equals(CONTENT_TYPE_ACOUNT_BOOK_1)) {
                        //存折正面
                        TrackHelper.track("card_recognition_type", "account", "take_photo");
                        CardScanReportOtherData.type = "account";
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        contentType = CONTENT_TYPE_ACOUNT_BOOK_2;
                        CardCropContanst.CONTENT_TYPE = contentType;
                        tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_acountbook_own));
                        cameraView.setMaskType(26, CameraCardActivity.this);
                        cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg",
                                false, false);
                    } else if (contentType.equals(CONTENT_TYPE_ACOUNT_BOOK_2)) {
                        //存折反面
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        cameraView.getCameraControl().pause();
                        LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
                        cropOtherCard(2, Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg",
                                false, false);
                    } else if (contentType.equals(CONTENT_TYPE_PASSPORT)) {
                        //护照
                        TrackHelper.track("card_recognition_type", "passport", "take_photo");
                        CardScanReportOtherData.type = "passport";
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        cameraView.getCameraControl().pause();
                        LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
                        // Single-document types crop with isOne true, so step 1 composes the page
                        // and navigates with card type 1003 at once.
                        cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg", true, false);
                    } else if (contentType.equals(CONTENT_TYPE_driving_license)) {
                        //驾驶证
                        TrackHelper.track("card_recognition_type", "jiazhao", "take_photo");
                        CardScanReportOtherData.type = "jiazhao";
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        cameraView.getCameraControl().pause();
                        LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
                        cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg", true, false);
                    } else if (contentType.equals(CONTENT_TYPE_driving_permit)) {
                        //行驶证正面
                        TrackHelper.track("card_recognition_type", "xingshi", "take_photo");
                        CardScanReportOtherData.type = "xingshi";
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        // Driving permit front. contentType advances to the second side and mask
                        // 24 stays, so step 2 later places the two sides next to each other.
                        contentType = CONTENT_TYPE_driving_permit2;
                        CardCropContanst.CONTENT_TYPE = contentType;
                        tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_car_2));
                        cameraView.setMaskType(24, CameraCardActivity.this);
                        cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg", false, false);
                    } else if (contentType.equals(CONTENT_TYPE_driving_permit2)) {
                        //行驶证反面
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        cameraView.getCameraControl().pause();
                        LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
                        cropOtherCard(2, Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg", false, false);
                    } else if (contentType.equals(CONTENT_TYPE_HOUSE_Property)) {
                        //房本
                        TrackHelper.track("card_recognition_type", "fangchan", "take_photo");
                        CardScanReportOtherData.type = "fangchan";
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        cameraView.getCameraControl().pause();
                        LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
                        cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg", true, false);
                    } else if (contentType.equals(CONTENT_TYPE_Business_license)) {
                        //营业执照
                        TrackHelper.track("card_recognition_type", "yingye", "take_photo");
                        CardScanReportOtherData.type = "yingye";
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        cameraView.getCameraControl().pause();
                        LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
                        cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg", true, false);
                    } else if (contentType.equals(CONTENT_TYPE_SINGLE_SIDED_ONLY)) {
                        //单面证件
                        TrackHelper.track("card_recognition_type", "single_sided_only", "take_photo");
                        CardScanReportOtherData.type = "single";
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        cameraView.getCameraControl().pause();
                        LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
                        cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg", true, false);
                    }  else if (contentType.equals(CONTENT_TYPE_GRADUATION_CERTIFICATE)) {
                        //毕业证
                        TrackHelper.track("card_recognition_type", "graduation_certificate", "take_photo");
                        CardScanReportOtherData.type = "biye";
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        cameraView.getCameraControl().pause();
                        LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
                        cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg", true, false);
                    } else if (contentType.equals(CONTENT_TYPE_DEGREE_CERTIFICATE)) {
                        //学位证
                        TrackHelper.track("card_recognition_type", "degree_certificate", "take_photo");
                        CardScanReportOtherData.type = "xuewei";
                        ViewFindUtils.chageFileName(outputFile.getAbsolutePath(), "bit");
                        cameraView.getCameraControl().pause();
                        LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
                        cropOtherCard(1, Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg", true, false);
                    }else {
                        takePictureContainer.setVisibility(View.INVISIBLE);
                        showResultConfirm();
                    }
                }
            });
        }
    };

    /**
     * The wait is bounded: the skew observer drops its callbacks while this screen is not resumed,
     * so a front crop may never report. The back then falls back to bit3.jpg as before.
     */
    private void awaitFrontCrop(CountDownLatch latch) {
        // A null latch means no front crop was started by this instance, for example when the
        // screen opened directly on the back side, so the back continues at once.
        if (latch == null) {
            return;
        }
        try {
            // The await result is ignored. After a timeout the caller goes on, and its
            // null-or-recycled check on frontIDCard decides whether the file fallback is used.
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that await cleared, so code higher on this worker thread
            // can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Initialises native quality checking with the intent token. Errors are ignored. initParams
     * calls this only for ID card mask types when native mode is on and not manual.
     */
    private void initNative(String token) {
        CameraNativeHelper.init(this, token, new CameraNativeHelper.CameraNativeInitCallback() {
            @Override
            public void onError(int errorCode, Throwable e) {
            }
        });
    }

    /**
     * Skew-corrects one ID card side on CameraThreadPool. Both the point callback and the failure
     * callback move the crop to a new single-thread executor. The front side stores its crop and
     * releases the latch. The back side stores its crop, waits for the front, and then builds the
     * two-card page with card type 1000.
     */
    private void cropIdCard(final String idCardSide, final String filePath, final boolean isFromAlbum) {
        if (destroyed) {
            return;
        }
        Log.i("idcard", "cropIdCard: filepath:" + filePath);
        // Each front crop gets a fresh latch. The local copy on the next line fixes which latch
        // this call releases or waits on, even if another front crop starts later.
        if ("front".equalsIgnoreCase(idCardSide)) {
            frontCropLatch = new CountDownLatch(1);
        }
        final CountDownLatch frontLatch = frontCropLatch;
        //添加埋点，图片原始宽高
        CardScanReportOtherData.Util.setPictureOriginConfig(filePath);

        CameraThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                documentSkewCorrectObserver.executeDocumentSkewCorrect(filePath, new DocumentSkewCorrectObserver.SimpleDocumentSkewCorrectListener() {
                    @Override
                    public void onDetectPoints(List<Point> points) {
                        super.onDetectPoints(points);
                    }

                    @Override
                    public void onDetectPoints(final List<Point> pointList, final Bitmap inputBitmap) {
                        Executors.newSingleThreadExecutor().submit(new Runnable() {
                            @Override
                            public void run() {
                                Point[] points = pointList.toArray(new Point[]{});
                                if ("front".equalsIgnoreCase(idCardSide)) {
                                    try {
                                        frontIDCard = crop(points, inputBitmap);
                                        // points1, and points2 on the back path, are static fields
                                        // on CardCropContanst set before navigation, together with
                                        // path1 and path2.
                                        CardCropContanst.points1 = points;
                                        // The uncropped input is kept as bit3.jpg. The back path
                                        // decodes it again when frontIDCard is missing after the
                                        // wait.
                                        saveImage(inputBitmap, new File(getFilesDir() + "/bit3.jpg"));
                                    } finally {
                                        // Counting down in finally releases a waiting back crop
                                        // even when crop or saveImage throws.
                                        frontLatch.countDown();
                                    }
                                } else if ("back".equalsIgnoreCase(idCardSide)) {
                                    backIDCard = crop(points, inputBitmap);
                                    CardCropContanst.points2 = points;
                                    saveImage(inputBitmap, new File(getFilesDir() + "/bit4.jpg"));
                                    // The back's own crop and bit4.jpg are finished before the
                                    // wait, so the wait covers only the time left on the front
                                    // crop.
                                    awaitFrontCrop(frontLatch);
                                    if (frontIDCard == null || frontIDCard.isRecycled()) {
                                        Bitmap decodeFile = BitmapFactory.decodeFile(!TextUtils.isEmpty(frontStr) ? frontStr :
                                                getFilesDir() + "/bit3.jpg");
                                        // getbitmap rotates a portrait decode to landscape and
                                        // scales it to 729×459 with rounded corners. The fallback
                                        // front is therefore the whole uncropped photo, not the
                                        // detected card.
                                        frontIDCard = getbitmap(decodeFile);
                                    }

                                    // When no front bitmap can be produced, neither a page nor
                                    // navigation follows.
                                    if (frontIDCard != null && !frontIDCard.isRecycled()) {
                                        CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                                        CardCropContanst.path2 = getFilesDir() + "/bit4.jpg";
                                        // contentType is CONTENT_TYPE_ID_CARD_BACK here, so
                                        // newBitmap stacks the two cards vertically and centres
                                        // them on the page.
                                        newBitmap(frontIDCard, backIDCard, null);
                                        toImageHandlerPage("", true, 1000);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Executors.newSingleThreadExecutor().submit(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = null;
                                // Album picks decode the chosen file scaled within 1920×1920.
                                // Camera shots decode bit.jpg for the front and pic.jpg for the
                                // back.
                                if (isFromAlbum) {
                                    bitmap = BitmapUtil.decodeBitmapFromFilePath(filePath, 1920, 1920);
                                } else {
                                    switch (idCardSide) {
                                        case "front":
                                            bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg");
                                            break;
                                        case "back":
                                            bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/mirolix/"
                                                    + "pic.jpg");
                                            break;
                                    }
                                }
                                if (bitmap == null) {
                                    if ("front".equalsIgnoreCase(idCardSide)) {
                                        // Releases the latch when the front image cannot be
                                        // decoded, so the back does not wait the full ten seconds.
                                        frontLatch.countDown();
                                    }
                                    return;
                                }
                                // SmartCropper detects the corners here. When they are not four
                                // non-null points, crop returns the decoded bitmap unchanged.
                                Point[] points = SmartCropper.scan(bitmap);
                                if ("front".equalsIgnoreCase(idCardSide)) {
                                    try {
                                        frontIDCard = crop(points, bitmap);
                                        CardCropContanst.points1 = points;
                                        saveImage(bitmap, new File(getFilesDir() + "/bit3.jpg"));
                                    } finally {
                                        frontLatch.countDown();
                                    }
                                } else if ("back".equalsIgnoreCase(idCardSide)) {
                                    backIDCard = crop(points, bitmap);
                                    CardCropContanst.points2 = points;
                                    saveImage(bitmap, new File(getFilesDir() + "/bit4.jpg"));
                                    awaitFrontCrop(frontLatch);
                                    if (frontIDCard == null || frontIDCard.isRecycled()) {
                                        Bitmap decodeFile = BitmapFactory.decodeFile(!TextUtils.isEmpty(frontStr) ? frontStr :
                                                getFilesDir() + "/bit3.jpg");
                                        frontIDCard = getbitmap(decodeFile);
                                    }

                                    if (frontIDCard != null && !frontIDCard.isRecycled()) {
                                        CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                                        CardCropContanst.path2 = getFilesDir() + "/bit4.jpg";
                                        newBitmap(frontIDCard, backIDCard, null);
                                        toImageHandlerPage("", true, 1000);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        super.onSuccess(bitmap);
                    }
                });
            }
        });
    }

    /**
     * Deprecated back-side OCR through the OCR SDK, with direction detection and image quality 20.
     * A non-null result appends the issuing authority and validity to theTextStr, opens the result
     * screen with that text and finishes. An error shows alertDialogs, which offers to restart at
     * the front.
     */
    @Deprecated
    private void recIDCard(final String idCardSide, final String filePath, final boolean isFromAlbum) {
        if (destroyed) {
            return;
        }
        // 设置身份证正反面
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        Log.i("idcard", "recIDCard: filepath=" + filePath);
        Log.i("idcard", "recIDCard: startrequest");
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (destroyed) {
                    return;
                }
                if (result != null) {
                    CameraCardActivity.this.theTextStr = CameraCardActivity.this.theTextStr +
                            "\n签发机关:  " + result.getIssueAuthority() +
                            "\n有效期限:  " + result.getSignDate() + " - " + result.getExpiryDate();
                    Log.i("idcard", "recIDCard: hasresponse");
                    ARouter.getInstance().build("/result/handle/")
                            .withString("title", theTextStr)
                            .withBoolean("fromIdCard", true)
                            .withBoolean("bool_from_img_handler", true)
                            .navigation();
                    finish();
                }
            }

            @Override
            public void onError(OCRError error) {
                if (destroyed) {
                    return;
                }
                alertDialogs("获取身份证信息失败，请重新识别！");
            }
        });
    }

    /**
     * Deprecated front-side OCR with the same parameters as recIDCard. A non-null result replaces
     * theTextStr with the front fields, and an error is ignored. recIDCard includes these fields
     * in its title only if this result arrives first.
     */
    @Deprecated
    private void recFRONTIDCard(final String idCardSide, final String filePath, final boolean isFromAlbum) {
        if (destroyed) {
            return;
        }
        // 设置身份证正反面
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (destroyed) {
                    return;
                }
                if (result != null) {
                    theTextStr = "\n姓名:  " + result.getName() +
                            "\n性别:  " + result.getGender() +
                            "\n民族:  " + result.getEthnic() +
                            "\n出生:  " + result.getBirthday() +
                            "\n住址:  " + result.getAddress() +
                            "\n公民身份证号:  " + result.getIdNumber();
                }
            }

            @Override
            public void onError(OCRError error) {
            }
        });
    }

    /**
     * Shows a permission prompt. The negative button only closes it; the positive button opens
     * this app's details page in the system settings.
     */
    private void alertDialog(String message) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage(message);
        normalDialog.setNegativeButton("拒绝",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
        // 创建实例并显示
        AlertDialog dialog = normalDialog.create();
        dialog.show();
        //变更字体大小
        Field field = null;
        try {
            // After show, reflection reaches AlertDialog's mAlert.mMessageView to set the message
            // to 15sp. When either field is missing, only a stack trace is printed and the default
            // size stays.
            field = AlertDialog.class.getDeclaredField("mAlert");
            field.setAccessible(true);
            //获得mAlert变量的值
            Object obj = field.get(dialog);
            field = obj.getClass().getDeclaredField("mMessageView");
            field.setAccessible(true);
            //获得mMessageView变量的值
            TextView mMessageTextView = (TextView) field.get(obj);
            mMessageTextView.setTextSize(15);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        //变更字体颜色
        Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        b.setTextColor(getResources().getColor(R.color.color_b7b8bd));
        Button a = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        a.setTextColor(getResources().getColor(R.color.color_b7b8bd));
    }

    /**
     * Error dialog shown when ID card OCR fails; it hides the loading dialog first. Cancel
     * finishes the screen. OK resumes the preview and resets the flow to the ID front with
     * scanning set from isNativeEnable and mask type 11.
     */
    private void alertDialogs(String message) {
        LmiotDialog.hidden();
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage(message);
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cameraView.getCameraControl().resume();
                        contentType = CONTENT_TYPE_ID_CARD_FRONT;
                        cameraView.setEnableScan(isNativeEnable);
                        cameraView.setMaskType(11, CameraCardActivity.this);
                    }
                });
        // 创建实例并显示
        AlertDialog dialog = normalDialog.create();
        dialog.show();
        //变更字体大小
        Field field = null;
        try {
            field = AlertDialog.class.getDeclaredField("mAlert");
            field.setAccessible(true);
            //获得mAlert变量的值
            Object obj = field.get(dialog);
            field = obj.getClass().getDeclaredField("mMessageView");
            field.setAccessible(true);
            //获得mMessageView变量的值
            TextView mMessageTextView = (TextView) field.get(obj);
            mMessageTextView.setTextSize(15);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        //变更字体颜色
        Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        b.setTextColor(getResources().getColor(R.color.color_b7b8bd));
        Button a = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        a.setTextColor(getResources().getColor(R.color.color_b7b8bd));
    }

    /**
     * Maps an indicator index to its content type in the same order as setMaskView, 0 to 12. Any
     * other index gives CONTENT_TYPE_GENERAL, whereas setMaskView keeps the current type for
     * unknown indices.
     */
    private String getCurrentType(int index) {
        String type;
        switch (index) {
            case 0:
                type = CONTENT_TYPE_SINGLE_SIDED_ONLY;
                break;
            case 1:
                type = CONTENT_TYPE_ID_CARD_FRONT;
                break;
            case 2:
                type = CONTENT_TYPE_BANK_CARD;
                break;
            case 3:
                type = CONTENT_TYPE_COMBINATION_1;
                break;
            case 4:
                type = CONTENT_TYPE_COMBINATION_THREE_PIC_1;
                break;
            case 5:
                type = CONTENT_TYPE_ACOUNT_BOOK_1;
                break;
            case 6:
                type = CONTENT_TYPE_PASSPORT;
                break;
            case 7:
                type = CONTENT_TYPE_driving_license;
                break;
            case 8:
                type = CONTENT_TYPE_driving_permit;
                break;
            case 9:
                type = CONTENT_TYPE_HOUSE_Property;
                break;
            case 10:
                type = CONTENT_TYPE_Business_license;
                break;
            case 11:
                type = CONTENT_TYPE_GRADUATION_CERTIFICATE;
                break;
            case 12:
                type = CONTENT_TYPE_DEGREE_CERTIFICATE;
                break;
            default:
                type = CONTENT_TYPE_GENERAL;
                break;
        }
        return type;
    }

    /**
     * Scales a bitmap to an exact target size with separate x and y factors, so the aspect ratio
     * is not kept. Example: 1000×600 to 500×400 uses factors 0.5 and 0.667. A null input returns
     * null.
     */
    private Bitmap getMyImg(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = newWidth * 1.0f / width;
        float scaleHeight = newHeight * 1.0f / height;
        matrix.postScale(scaleWidth, scaleHeight);
        L.e("Test", "scale:" + scaleWidth + "," + scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Rotates about the centre. createBitmap sizes the result to the rotated bounds, so a ±90
     * degree turn swaps width and height. An OutOfMemoryError gives null, which crop passes on to
     * its caller.
     */
    private Bitmap adjustPhotoRotation(Bitmap bitmap, int orientationDegree) {
        Matrix matrix = new Matrix();
        matrix.setRotate(orientationDegree, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Returns the factor that fits a page inside the camera output size stored in preferences, or
     * the preview size when none is stored. The short camera side limits the width and the long
     * side limits the height, and the smaller factor wins.
     */
    private float getScaleSizeByCheckBitmapSize(int bitmapWidth, int bitmapHeight) {

        float scaleTimes = 1.0f;
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            int cameraWidth = (int) Preferences.getSharedPreference().getValue("outputSizeWidth_Card", 0);
            int cameraHeight = (int) Preferences.getSharedPreference().getValue("outputSizeHeight_Card", 0);
            L.e("Tag", "camera size:" + cameraWidth + "," + cameraHeight);
            if (cameraWidth <= 0 || cameraHeight <= 0) {
                //如果读取失败，使用预览控件尺寸
                cameraWidth = cameraView.getWidth();
                cameraHeight = cameraView.getHeight();
            }
            // Example: a 2318×3278 page with a 1080×1920 camera gives 1080/2318 ≈ 0.466 for width
            // and 1920/3278 ≈ 0.586 for height, so the result is 0.466. Non-positive bitmap sizes
            // return 1.0.
            int bottomCameraSize = Math.min(cameraWidth, cameraHeight);
            int rightCameraSize = Math.max(cameraWidth, cameraHeight);

            float widthTimes = 1.0f;
            float heightTimes = 1.0f;
            if (bitmapWidth > bottomCameraSize) {
                widthTimes = bottomCameraSize * 1.0f / bitmapWidth;
            }
            if (bitmapHeight > rightCameraSize) {
                heightTimes = rightCameraSize * 1.0f / bitmapHeight;
            }
            scaleTimes = Math.min(widthTimes, heightTimes);
        }
        return scaleTimes;
    }

    /**
     * Builds the output page. The page width comes from the first crop enlarged by 640 over the
     * type's slot width, and the height follows the A4 ratio, capped by the camera size. Each crop
     * is scaled to its slot, card-like types get rounded corners, and the crops are centred on
     * white before the JPEG is written.
     */
    private void newBitmap(Bitmap bit1, Bitmap bit2, Bitmap bit3) {
        pageWriteFailed = false;
        // With no usable first crop, the method returns after a toast and writes no page.
        if(bit1 == null || bit1.getWidth() <= 0 || bit1.getHeight() <= 0){
            ToastUtils.showShort("未知错误");
            return;
        }

        L.e("Test", "bitmap origin size:" + bit1.getWidth()+","+bit1.getHeight());

        // Only the width decides the page size; the height set in this block is replaced below by
        // the A4 height. Types not listed keep the crop's own width. Integer math multiplies
        // before dividing: a 1000 px ID back crop gives 640000/276 = 2318.
        int pageFirstWidth = bit1.getWidth();
        int pageFirstHeight = bit1.getHeight();
        if (contentType.equals(CONTENT_TYPE_SINGLE_SIDED_ONLY)
                || contentType.equals(CONTENT_TYPE_ID_CARD_BACK)
                || contentType.equals(CONTENT_TYPE_BANK_CARD)
                || contentType.equals(CONTENT_TYPE_COMBINATION_2)
                || contentType.equals(CONTENT_TYPE_COMBINATION_THREE_PIC_3)) {
            pageFirstWidth = 640 * pageFirstWidth / 276;
            pageFirstHeight = 640 * pageFirstHeight / 276;
        } else if (contentType.equals(CONTENT_TYPE_ACOUNT_BOOK_2)) {
            pageFirstWidth = 640 * pageFirstWidth / 436;
            pageFirstHeight = 640 * pageFirstHeight / 436;
        } else if (contentType.equals(CONTENT_TYPE_PASSPORT)) {
            pageFirstWidth = 640 * pageFirstWidth / 380;
            pageFirstHeight = 640 * pageFirstHeight / 380;
        } else if (contentType.equals(CONTENT_TYPE_driving_license)
                || contentType.equals(CONTENT_TYPE_driving_permit2)) {
            pageFirstWidth = 640 * pageFirstWidth / 182;
            pageFirstHeight = 640 * pageFirstHeight / 182;
        } else if (contentType.equals(CONTENT_TYPE_HOUSE_Property)
                || contentType.equals(CONTENT_TYPE_Business_license)) {
            pageFirstWidth = 640 * pageFirstWidth / 560;
            pageFirstHeight = 640 * pageFirstHeight / 560;
        } else if (contentType.equals(CONTENT_TYPE_GRADUATION_CERTIFICATE)) {
            //毕业证与学位证和房产证宽高一样
            pageFirstWidth = 640 * pageFirstWidth / 560;
            pageFirstHeight = 640 * pageFirstHeight / 560;
        } else if (contentType.equals(CONTENT_TYPE_DEGREE_CERTIFICATE)) {
            //毕业证与学位证和房产证宽高一样
            pageFirstWidth = 640 * pageFirstWidth / 560;
            pageFirstHeight = 640 * pageFirstHeight / 560;
        }
        L.e("Test", "page first size:" + pageFirstWidth+","+pageFirstHeight);
        //页面高度按A4纸比例计算
        final int expectedCardHeightPixel = pageFirstWidth * 297 / 210;
        L.e("Test", "page center size:" + pageFirstWidth+","+expectedCardHeightPixel);

        float scaleTimesInSave = getScaleSizeByCheckBitmapSize(pageFirstWidth, expectedCardHeightPixel);
        L.e("Test", "page scale:" + scaleTimesInSave);

        // With a camera of at least 2318×3278 the factor is 1.0, and the page stays 2318×3278.
        pageFirstWidth = (int) (pageFirstWidth * scaleTimesInSave);
        pageFirstHeight = (int) (expectedCardHeightPixel * scaleTimesInSave);
        L.e("Test", "page scale size:" + pageFirstWidth+","+pageFirstHeight);

        float radius = 0f;
        if (contentType.equals(CONTENT_TYPE_SINGLE_SIDED_ONLY)) {
            // The slot width is 276/640 of the page width, which undoes the enlargement above, and
            // the height keeps an 85.6:54 aspect. Example: a 2318 px page gives a 999.6×630.6
            // slot.
            float newWidth = (pageFirstWidth * 276f) / 640f;
            float newHeight = 54f * newWidth / 85.6f;
            bit1 = getMyImg(bit1, newWidth, newHeight);
            // Corner radius scales with slot height: 631 × 3.18 / 85.6 ≈ 23.4 px. The same value
            // sets the gap between stacked cards further down.
            radius = bit1.getHeight() * 3.18f / 85.6f;
        } else if (contentType.equals(CONTENT_TYPE_ID_CARD_BACK)) {
            float newWidth = (pageFirstWidth * 276f) / 640f;
            float newHeight = 54f * newWidth / 85.6f;

            bit1 = getMyImg(bit1, newWidth, newHeight);
            // Both sides are scaled to the same slot, so the two cards come out the same size
            // whatever their crop sizes were.
            bit2 = getMyImg(bit2, newWidth, newHeight);
            radius = bit1.getHeight() * 3.18f / 85.6f;
        } else if (contentType.equals(CONTENT_TYPE_BANK_CARD)) {
            float newWidth = (pageFirstWidth * 276f) / 640f;
            float newHeight = 54f * newWidth / 85.6f;
            bit1 = getMyImg(bit1, newWidth, newHeight);
            radius = bit1.getHeight() * 3.18f / 85.6f;
        } else if (contentType.equals(CONTENT_TYPE_COMBINATION_2)) {
            float newWidth = (pageFirstWidth * 276f) / 640f;
            float newHeight = 54f * newWidth / 85.6f;
            bit1 = getMyImg(bit1, newWidth, newHeight);
            bit2 = getMyImg(bit2, newWidth, newHeight);
            radius = bit1.getHeight() * 3.18f / 85.6f;
        }else if (contentType.equals(CONTENT_TYPE_COMBINATION_THREE_PIC_3)){
            float newWidth = (pageFirstWidth * 276f) / 640f;
            float newHeight = 54f * newWidth / 85.6f;
            bit1 = getMyImg(bit1, newWidth, newHeight);
            bit2 = getMyImg(bit2, newWidth, newHeight);
            // All three crops share one card-sized slot. The drawing step stacks them with bit2
            // centred vertically.
            bit3 = getMyImg(bit3, newWidth, newHeight);
            radius = bit1.getHeight() * 3.18f / 85.6f;
        }
        else if (contentType.equals(CONTENT_TYPE_ACOUNT_BOOK_2)) {
            // Account book slot: 436/640 of the page width at 4:3. Example: a 1280 px page gives
            // an 872×654 slot.
            float newWidth = (pageFirstWidth * 436f) / 640f;
            float newHeight = 3f * newWidth / 4f;

            bit1 = getMyImg(bit1, newWidth, newHeight);
            bit2 = getMyImg(bit2, newWidth, newHeight);

            // This type gets no fillet below, so the radius only sets the gap: radius × 20 / 3.18
            // works out to height / 20, e.g. about 33 px for a 654 px slot.
            radius = bit1.getHeight() * 3.18f / 400f;
        } else if (contentType.equals(CONTENT_TYPE_PASSPORT)) {
            float newWidth = (pageFirstWidth * 380f) / 640f;
            // Passport slot: 380/640 of the page width with a 536:380 height ratio. Example: a 640
            // px page gives a 380×536 slot.
            float newHeight = 536f * newWidth / 380f;
            bit1 = getMyImg(bit1, newWidth, newHeight);

            radius = bit1.getHeight() * 3.18f / 380f;
        } else if (contentType.equals(CONTENT_TYPE_driving_license)) {
            float newWidth = (pageFirstWidth * 182f) / 640f;
            // Driving licence slot: 182/640 of the page width with a 496:182 height ratio, drawn
            // alone in the centre.
            float newHeight = 496f * newWidth / 182f;
            bit1 = getMyImg(bit1, newWidth, newHeight);
            radius = bit1.getHeight() * 3.18f / 182f;
        } else if (contentType.equals(CONTENT_TYPE_driving_permit2)) {
            float newWidth = (pageFirstWidth * 182f) / 640f;
            // Driving permit slots are narrow and tall (536:182), and the drawing step places the
            // two sides next to each other.
            float newHeight = 536f * newWidth / 182f;

            bit1 = getMyImg(bit1, newWidth, newHeight);
            bit2 = getMyImg(bit2, newWidth, newHeight);

            radius = bit1.getHeight() * 3.18f / 182f;
        } else if (contentType.equals(CONTENT_TYPE_HOUSE_Property)) {
            float newWidth = (pageFirstWidth * 560f) / 640f;
            // Property certificate slot: 560/640 of the page width at 780:560. Business licence
            // uses 790:560 and the certificates use their own ratios below. None of these get a
            // fillet.
            float newHeight = 780f * newWidth / 560f;
            bit1 = getMyImg(bit1, newWidth, newHeight);
            radius = bit1.getHeight() * 3.18f / 560f;
        } else if (contentType.equals(CONTENT_TYPE_Business_license)) {
            float newWidth = (pageFirstWidth * 560f) / 640f;
            float newHeight = 790f * newWidth / 560f;
            bit1 = getMyImg(bit1, newWidth, newHeight);
            radius = bit1.getHeight() * 3.18f / 560f;
        }else if (contentType.equals(CONTENT_TYPE_GRADUATION_CERTIFICATE)) {
            //毕业证宽高
            float newWidth = (pageFirstWidth * 560f) / 640f;
            float newHeight = 235f * newWidth / 165f;
            bit1 = getMyImg(bit1, newWidth, newHeight);
            radius = bit1.getHeight() * 3.18f / 560f;
        } else if (contentType.equals(CONTENT_TYPE_DEGREE_CERTIFICATE)) {
            //学位证宽高
            float newWidth = (pageFirstWidth * 560f) / 640f;
            float newHeight = 297f * newWidth / 210f;
            bit1 = getMyImg(bit1, newWidth, newHeight);
            radius = bit1.getHeight() * 3.18f / 560f;
        }
        // Only these types get rounded corners; the rest keep square edges. A radius of zero or
        // less falls back to 20 px, and each bitmap is checked for null first.
        if (contentType.equals(CONTENT_TYPE_BANK_CARD) ||
                contentType.equals(CONTENT_TYPE_ID_CARD_BACK) ||
                contentType.equals(CONTENT_TYPE_COMBINATION_2) ||
                contentType.equals(CONTENT_TYPE_COMBINATION_THREE_PIC_3) ||
                contentType.equals(CONTENT_TYPE_driving_permit2) ||
                contentType.equals(CONTENT_TYPE_driving_license) ||
                contentType.equals(CONTENT_TYPE_PASSPORT) ||
                contentType.equals(CONTENT_TYPE_SINGLE_SIDED_ONLY)) {
            if(bit1 != null){
                bit1 = BitmapFillet.fillet(bit1, radius <= 0 ? 20f : radius, 4);
            }
            if(bit2 != null){
                bit2 = BitmapFillet.fillet(bit2, radius <= 0 ? 20f : radius, 4);
            }
            if(bit3 != null){
                bit3 = BitmapFillet.fillet(bit3, radius <= 0 ? 20f : radius, 4);
            }
        }

        L.e("Test", "page end size:" + pageFirstWidth+","+pageFirstHeight);
        // ARGB_8888 page filled with the white colour resource before any crop is drawn on it.
        Bitmap bitmap21 = Bitmap.createBitmap(pageFirstWidth, pageFirstHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.white));
        Canvas canvas1 = new Canvas(bitmap21);
        canvas1.drawColor(getResources().getColor(R.color.white));

        if (bit1 != null && bit2 != null) {
            if (contentType.equals(CONTENT_TYPE_ID_CARD_BACK)
                    || contentType.equals(CONTENT_TYPE_COMBINATION_2)) {
                // Vertical stack around the page centre with a gap of radius × 25 / 3.18. Example:
                // a 2318×3278 page, 631 px cards and radius 23.4 give a gap of 184. The first
                // card's top is 1639 − 631 − 92 = 916 and the second's is 1639 + 92 = 1731.
                float distance1 = radius <= 0 ? 25f : radius * 25f / 3.18f;
                canvas1.drawBitmap(bit1, (pageFirstWidth - bit1.getWidth()) / 2f, (pageFirstHeight / 2f - bit1.getHeight()) - distance1 / 2f, paint);
                canvas1.drawBitmap(bit2, (pageFirstWidth - bit1.getWidth()) / 2f, (pageFirstHeight / 2f) + distance1 / 2f, paint);
            }else if (contentType.equals(CONTENT_TYPE_ACOUNT_BOOK_2)) {
                // Same vertical stack for account book sides, with a gap of radius × 20 / 3.18.
                float distance1 = radius <= 0 ? 20f : radius * 20f / 3.18f;
                canvas1.drawBitmap(bit1, (pageFirstWidth - bit1.getWidth()) / 2f, (pageFirstHeight / 2f - bit1.getHeight()) - distance1 / 2f, paint);
                canvas1.drawBitmap(bit2, (pageFirstWidth - bit1.getWidth()) / 2f, (pageFirstHeight / 2f) + distance1 / 2f, paint);
            }else if (contentType.equals(CONTENT_TYPE_driving_permit2)) {
                float distance1 = radius <= 0 ? 15f : radius * 15f / 3.18f;
                // Driving permit sides sit left and right of the centre line with a gap of radius
                // × 15 / 3.18 and are centred vertically.
                canvas1.drawBitmap(bit1, (pageFirstWidth / 2f - bit1.getWidth()) - distance1 / 2f, (pageFirstHeight - bit1.getHeight()) / 2f, paint);
                canvas1.drawBitmap(bit2, (pageFirstWidth / 2f) + distance1 / 2f, (pageFirstHeight - bit1.getHeight()) / 2f, paint);
            }else if (contentType.equals(CONTENT_TYPE_COMBINATION_THREE_PIC_3) && bit3!=null) {
                //组合3 三张图竖直排列
                float distance1 = radius <= 0 ? 25f : radius * 25f / 3.18f;
                // Three crops: bit2 is centred on the page, bit1 sits one gap above it and bit3
                // one gap below it. The gap is radius × 25 / 3.18, or 25 px when the radius is not
                // positive.
                canvas1.drawBitmap(bit1, (pageFirstWidth - bit1.getWidth()) / 2f, (pageFirstHeight / 2f - bit1.getHeight()) - bit2.getHeight() / 2f - distance1, paint);
                canvas1.drawBitmap(bit2, (pageFirstWidth - bit1.getWidth()) / 2f, (pageFirstHeight / 2f) -  bit2.getHeight() / 2f, paint);
                canvas1.drawBitmap(bit3, (pageFirstWidth - bit1.getWidth()) / 2f, (pageFirstHeight / 2f) +  bit2.getHeight() / 2f + distance1, paint);
            }
        } else if (bit1 != null && bit2 == null) {
            // A single crop is centred both ways on the page.
            canvas1.drawBitmap(bit1, (pageFirstWidth - bit1.getWidth()) / 2f, (pageFirstHeight - bit1.getHeight()) / 2f, paint);
        }
        canvas1.drawBitmap(bitmap21, 0, 0, paint);
        // The page always overwrites /mirolix/pic.jpg. cropIdCard's back-side fallback decodes this
        // same file name, so both must change together. A write error is logged and stops the move
        // to the result screen.
        File file = new File(Environment.getExternalStorageDirectory(), "/mirolix/" + "pic.jpg");
        // Closed by try-with-resources. Throwable is caught, so an OutOfMemoryError during
        // compress also counts as a failed write.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap21.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            bitmap21.recycle();
            fos.flush();
        } catch (Throwable e) {
            e.printStackTrace();
            pageWriteFailed = true;
            ToastUtils.showShort("未知错误");
        }
    }

    /**
     * Page builder with fixed sizes: a 3307×4677 RGB_565 page, fixed slot sizes per type, and a
     * 629.9 px gap when bit2 has a size. It writes JPEG quality 80 to FilePathUtil.getSaveFile.
     * Failures to open or write are dropped silently.
     */
    private void newBitmapV2(Bitmap bit1, Bitmap bit2) {
        // Two-image mode needs bit2 to be non-null with a positive size; otherwise bit2 is ignored
        // and bit1 is centred alone.
        final  boolean isDoubleType = (bit2 != null && bit2.getWidth() >0 && bit2.getHeight() > 0);
        if ((bit1 == null || bit1.getWidth() <= 0 || bit1.getHeight() <= 0)) {
            ToastUtils.showShort("未知错误");
            return;
        }

        // Card types keep this fixed radius. Driving permit, property and business licence compute
        // one from slot height, and every other type uses 0.
        float radius = 50.392384f;
        if (CONTENT_TYPE_SINGLE_SIDED_ONLY.equals(contentType) ||
                CONTENT_TYPE_ID_CARD_BACK.equals(contentType) ||
                CONTENT_TYPE_BANK_CARD.equals(contentType)) {
            bit1 = getMyImg(bit1, 1357.4447f, 862.9695f);
            L.e("Test", "bit1:" + bit1.getWidth() +","+bit1.getHeight());
            if(isDoubleType){
                bit2 = getMyImg(bit2, 1357.4447f, 862.9695f);
                L.e("Test", "bit2:" + bit2.getWidth() +","+bit2.getHeight());
            }
        } else if (CONTENT_TYPE_ACOUNT_BOOK_2.equals(contentType)) {
            bit1 = getMyImg(bit1, 2252.8938f, 1689.6704f);
            if(isDoubleType){
                bit2 = getMyImg(bit2, 2252.8938f, 1689.6704f);
            }
        } else if (contentType.equals(CONTENT_TYPE_PASSPORT)) {
            bit1 = getMyImg(bit1, 1963.5312f, 2769.6125f);
        } else if (contentType.equals(CONTENT_TYPE_driving_license)) {
            bit1 = getMyImg(bit1, 940.4281f, 2562.925f);
        } else if (contentType.equals(CONTENT_TYPE_driving_permit2)) {
            bit1 = getMyImg(bit1, 940.4281f, 2769.6125f);
            if(isDoubleType){
                bit2 = getMyImg(bit2, 940.4281f, 2769.6125f);
            }
            radius = bit1.getHeight() * 3.2f / 182f;
        } else if (contentType.equals(CONTENT_TYPE_HOUSE_Property)) {
            bit1 = getMyImg(bit1, 2893.625f, 4030.4062f);
            radius = bit1.getHeight() * 3.2f / 560f;
        } else if (contentType.equals(CONTENT_TYPE_Business_license)) {
            bit1 = getMyImg(bit1, 2893.625f, 4082.0781f);
            radius = bit1.getHeight() * 3.2f / 560f;
        } else {
            radius = 0f;
        }

        bit1 = BitmapFillet.drawRoundCorners(bit1, radius);
        L.e("Test", "bit1 round:" + bit1.getWidth() +","+bit1.getHeight());
        if(isDoubleType){
            bit2 = BitmapFillet.drawRoundCorners(bit2, radius);
            L.e("Test", "bit2 round:" + bit2.getWidth() +","+bit2.getHeight());
        }

        int width = 3307;
        int height = 4677;
        final float distanceBetweenTwoPic = isDoubleType ? 629.9048f : 0f;
        Bitmap bitmap21 = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        Canvas canvas1 = new Canvas(bitmap21);
        canvas1.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        if(isDoubleType){
            // Example for card types: bit1 is about 863 px high, so its top is 2338.5 − 863 − 315
            // = 1160.5 and bit2 starts at 2338.5 + 315 = 2653.5.
            canvas1.drawBitmap(bit1, (width - bit1.getWidth()) / 2f, (height / 2f - bit1.getHeight()) - (distanceBetweenTwoPic / 2f), paint);
            canvas1.drawBitmap(bit2, (width - bit2.getWidth()) / 2f, (height / 2f) + (distanceBetweenTwoPic / 2f) , paint);
        }else{
            canvas1.drawBitmap(bit1, (width - bit1.getWidth()) / 2f, (height / 2f) - (bit1.getHeight() / 2f), paint);
        }

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(FilePathUtil.getSaveFile(this));
        } catch (Exception e) {
            return;
        }
        try (FileOutputStream out = fos) {
            bitmap21.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            bitmap21.recycle();
        } catch (Exception e) {
        }
    }

    /**
     * Maps the configuration to a preview orientation. Landscape at rotation 0 or 90 gives 90,
     * other landscape rotations give 270, and portrait or undefined gives 0.
     */
    private void setOrientation(Configuration newConfig) {
        int ocrOrientation = 0;
        int rotation = getWindowManager().getDefaultDisplay().getRotation();

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                    ocrOrientation = 90;
                } else {
                    ocrOrientation = 270;
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
            default:
                break;
        }

        cameraView.setOrientation(ocrOrientation);
    }

    /**
     * Centre of the camera view, used for sensor-driven focus. It is computed on the first call
     * and cached, so a later size change does not update it.
     */
    private Point getPoint() {
        if (point != null) {
            return point;
        } else {
            int width = cameraView.getWidth();
            int height = cameraView.getHeight();
            point = new Point(width / 2, height / 2);
            return point;
        }
    }

    /**
     * Requests auto-focus at the point. The callback marks the focus indicator as succeeded or
     * failed and takes a picture only when isTakePictrue is true. Both callers pass false. The
     * indicator animation is skipped while the mask hint is visible, and otherwise hidden after
     * two seconds.
     */
    private void setFocusPoint(final Point point, boolean isTakePictrue) {
        cameraView.getCameraControl().setAutoFocus(point, new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    ivFocus.onFocusSuccess();
                } else {
                    ivFocus.onFocusFailed();
                }
                if (isTakePictrue && cameraView != null) {
                    cameraView.takePicture(outputFile, takePictureCallback);
                }
            }
        });
        if (cameraView.getMaskHintView().getVisibility() == View.VISIBLE) {
            return;
        }
        ivFocus.startFocus(point);
        handler.postDelayed(() -> ivFocus.setVisibility(View.GONE), 2000);
    }

    /**
     * Activity-level touch handling. isFirst blocks all touches during the ID card flow. A
     * horizontal move of more than 50 px is a swipe that moves the indicator and its mask hint; a
     * smaller move is a tap that applies the selected type.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isFirst) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            x2 = event.getX();
            y2 = event.getY();
            // Users who cannot use VIP get no swipe or tap handling and fall through to the
            // default behaviour.
            if (isFirst || !VipUtils.isCanUseVip()) {
                return super.onTouchEvent(event);
            }

            // Example: down at x = 300 and up at x = 200 gives 100 > 50, so the indicator moves
            // right unless it is already on the last item.
            if (x1 - x2 > 50) {
                if(BottomViewUtils.getCurrentSelectedIndex() < CardIndicatorView.items.length -1){
                    cardIndicatorView.moveRight();
                    cameraView.setMaskHintType(BottomViewUtils.getCurrentSelectedIndex());
                }
            } else if (x2 - x1 > 50) {
                if(BottomViewUtils.getCurrentSelectedIndex() > 0){
                    cardIndicatorView.moveLeft();
                    cameraView.setMaskHintType(BottomViewUtils.getCurrentSelectedIndex());
                }
            } else {
                //没有拖动
                if(cameraView.getMaskHintView().getVisibility() != View.VISIBLE){
                    // A tap while the hint is hidden applies the selected type. The hint layout
                    // stays hidden on the last indicator item and shows for the others.
                    setMaskView();
                    tishiLayout.setVisibility(BottomViewUtils.getCurrentSelectedIndex() == (CardIndicatorView.items.length -1)?View.GONE:View.VISIBLE);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Applies the type for the selected index: it sets contentType, the mask type and the hint
     * text. Passport and business licence use the bottom-centre text instead of the side hint, and
     * both certificates hide the hint. An unknown index keeps the current type.
     */
    private void setMaskView() {
        tv_bottomCenter.setVisibility(View.INVISIBLE);
        tt_xiaotieshi.setVisibility(View.VISIBLE);
        switch (BottomViewUtils.getCurrentSelectedIndex()) {
            case 0:
                contentType = CONTENT_TYPE_SINGLE_SIDED_ONLY;//单面证件
                cameraView.setMaskType(27, CameraCardActivity.this);
                tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_single_sided_only));
                break;
            case 1:
                contentType = CONTENT_TYPE_ID_CARD_FRONT;
                cameraView.setMaskType(1, CameraCardActivity.this);
                tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_idcard_front));
                break;
            case 2:
                contentType = CONTENT_TYPE_BANK_CARD;
                cameraView.setMaskType(11, CameraCardActivity.this);
                tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_bank));
                break;
            case 3:
                contentType = CONTENT_TYPE_COMBINATION_1;
                cameraView.setMaskType(28, CameraCardActivity.this);
                tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_combination_1));
                break;
            case 4:
                contentType = CONTENT_TYPE_COMBINATION_THREE_PIC_1;
                cameraView.setMaskType(31, CameraCardActivity.this);
                tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_combination_1));
                break;
            case 5:
                contentType = CONTENT_TYPE_ACOUNT_BOOK_1;
                cameraView.setMaskType(26, CameraCardActivity.this);
                tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_acountbook_main));
                break;
            case 6:
                contentType = CONTENT_TYPE_PASSPORT;
                cameraView.setMaskType(21, CameraCardActivity.this);
                tt_xiaotieshi.setVisibility(View.INVISIBLE);
                tv_bottomCenter.setText(getResources().getString(R.string.card_scan_passport));
                tv_bottomCenter.setVisibility(View.VISIBLE);
                break;
            case 7:
                contentType = CONTENT_TYPE_driving_license;
                cameraView.setMaskType(25, CameraCardActivity.this);
                tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_driving));
                break;
            case 8:
                contentType = CONTENT_TYPE_driving_permit;
                cameraView.setMaskType(24, CameraCardActivity.this);
                tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_car_1));
                break;
            case 9:
                contentType = CONTENT_TYPE_HOUSE_Property;
                cameraView.setMaskType(23, CameraCardActivity.this);
                tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_house));
                break;
            case 10:
                contentType = CONTENT_TYPE_Business_license;
                cameraView.setMaskType(22, CameraCardActivity.this);
                tt_xiaotieshi.setVisibility(View.INVISIBLE);
                tv_bottomCenter.setText(getResources().getString(R.string.card_scan_business));
                tv_bottomCenter.setVisibility(View.VISIBLE);
                break;
            case 11:
                //毕业证
                contentType = CONTENT_TYPE_GRADUATION_CERTIFICATE;
                cameraView.setMaskType(29, CameraCardActivity.this);
                tt_xiaotieshi.setVisibility(View.INVISIBLE);
                break;

            case 12:
                //学位证
                contentType = CONTENT_TYPE_DEGREE_CERTIFICATE;
                cameraView.setMaskType(30, CameraCardActivity.this);
                tt_xiaotieshi.setVisibility(View.INVISIBLE);
                break;

            default:
        }
        CardCropContanst.CONTENT_TYPE = contentType;
    }

    /**
     * 证件裁剪
     *
     * @param step     第几张图片
     * @param filePath 图片路径
     * @param isOne    是否只有一张图片
     * @param isDICM   是否直接读取传入的图片路径
     */
    private void cropOtherCard(final int step, final String filePath, final boolean isOne, final boolean isDICM) {
        // Crops one image for the single- and two-step flows. In the success path, step 1 keeps
        // bit3.jpg and cardBitmap1, and composes at once when isOne. Step 2 keeps bit4.jpg and
        // cardBitmap2, reloads cardBitmap1 if needed, and builds the page with card type 1001.
        // Other step values do nothing.
        if (destroyed) {
            return;
        }
        Log.i("idcard", "cropIdCard2: filepath:" + filePath);
        //添加埋点，图片原始宽高
        CardScanReportOtherData.Util.setPictureOriginConfig(filePath);
        CameraThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                documentSkewCorrectObserver.executeDocumentSkewCorrect(filePath, new DocumentSkewCorrectObserver.SimpleDocumentSkewCorrectListener() {
                    @Override
                    public void onDetectPoints(List<Point> points) {
                        super.onDetectPoints(points);
                    }

                    @Override
                    public void onDetectPoints(final List<Point> pointList, Bitmap inputBitmap) {
                        // Unlike cropIdCard, this crop runs on the observer's callback thread
                        // without another executor.
                        Point[] points = pointList.toArray(new Point[]{});

                        if (step == 1) {
                            // The uncropped input is saved before the crop, so step 2 can rebuild
                            // cardBitmap1 from bit3.jpg whatever happens to the bitmap field.
                            saveImage(inputBitmap, new File(getFilesDir() + "/bit3.jpg"));
                            cardBitmap1 = crop(points, inputBitmap);
                            CardCropContanst.points1 = points;
                            if (isOne) {
                                // The type used by crop and by newBitmap is whatever contentType
                                // holds when this callback runs, not when the capture was taken.
                                newBitmap(cardBitmap1, null, null);
                                CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                                CardCropContanst.path2 = null;
                                // Bank cards navigate with card type 1002 and every other single
                                // document with 1003.
                                if (CONTENT_TYPE_BANK_CARD.equals(CameraCardActivity.this.contentType)) {
                                    toImageHandlerPage("", true, 1002);
                                } else {
                                    toImageHandlerPage("", true, 1003);
                                }
                            }
                        } else if (step == 2) {
                            cardBitmap2 = crop(points, inputBitmap);
                            CardCropContanst.points2 = points;
                            saveImage(inputBitmap, new File(getFilesDir() + "/bit4.jpg"));
                            if (cardBitmap1 == null || cardBitmap1.isRecycled()) {
                                // The rebuilt first image comes from the uncropped bit3.jpg
                                // through getbitmap and is scaled to 729×459, not to the detected
                                // corners.
                                Bitmap decodeFile = BitmapFactory.decodeFile(getFilesDir() + "/bit3.jpg");
                                cardBitmap1 = getbitmap(decodeFile);
                            }

                            if (cardBitmap1 != null && !cardBitmap1.isRecycled()) {
                                CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                                CardCropContanst.path2 = getFilesDir() + "/bit4.jpg";
                                newBitmap(cardBitmap1, cardBitmap2, null);
                                toImageHandlerPage("", true, 1001);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Bitmap bitmap = null;
                        // Bank cards and album picks (isDICM) decode the given path; other camera
                        // shots decode /mirolix/bit.jpg.
                        if (CONTENT_TYPE_BANK_CARD.equals(CameraCardActivity.this.contentType) || isDICM) {
                            bitmap = BitmapFactory.decodeFile(filePath);
                        } else {
                            bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg");
                        }
                        // An image that cannot be decoded ends the crop silently: no page, no
                        // navigation and no dialog change.
                        if (bitmap == null) {
                            return;
                        }
                        // The failure path repeats the success path's step logic, with corners
                        // from SmartCropper.scan on the decoded file.
                        Point[] points = SmartCropper.scan(bitmap);
                        if (step == 1) {
                            cardBitmap1 = crop(points, bitmap);
                            CardCropContanst.points1 = points;
                            saveImage(bitmap, new File(getFilesDir() + "/bit3.jpg"));
                            if (isOne) {
                                newBitmap(cardBitmap1, null, null);
                                CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                                CardCropContanst.path2 = null;
                                if (CONTENT_TYPE_BANK_CARD.equals(CameraCardActivity.this.contentType)) {
                                    toImageHandlerPage("", true, 1002);
                                } else {
                                    toImageHandlerPage("", true, 1003);
                                }
                            }
                        } else if (step == 2) {
                            cardBitmap2 = crop(points, bitmap);
                            CardCropContanst.points2 = points;
                            saveImage(bitmap, new File(getFilesDir() + "/bit4.jpg"));
                            if (cardBitmap1 == null || cardBitmap1.isRecycled()) {
                                Bitmap decodeFile = BitmapFactory.decodeFile(getFilesDir() + "/bit3.jpg");
                                cardBitmap1 = getbitmap(decodeFile);
                            }

                            if (cardBitmap1 != null && !cardBitmap1.isRecycled()) {
                                CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                                CardCropContanst.path2 = getFilesDir() + "/bit4.jpg";
                                newBitmap(cardBitmap1, cardBitmap2, null);
                                toImageHandlerPage("", true, 1001);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        super.onSuccess(bitmap);
                    }
                });
            }
        });
    }

    /**
     * 针对组合3裁剪图片
     */
    private void cropOtherCardToHandleCombination3(final int step, final String filePath, final boolean isFromAlbum, final boolean isDICM) {
        // Crops one of three images. Steps 1 and 2 only keep their crop and uncropped copy
        // (bit3.jpg, bit4.jpg). Step 3 keeps bit5.jpg, reloads either earlier crop from its file
        // if needed, and builds the three-image page with card type 1001 only when both earlier
        // images exist.
        if (destroyed) {
            return;
        }
        Log.i("idcard", "cropOtherCardToHandleCombination3: filepath:" + filePath);
        //添加埋点，图片原始宽高
        CardScanReportOtherData.Util.setPictureOriginConfig(filePath);
        CameraThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                documentSkewCorrectObserver.executeDocumentSkewCorrect(filePath, new DocumentSkewCorrectObserver.SimpleDocumentSkewCorrectListener() {
                    @Override
                    public void onDetectPoints(final List<Point> pointList, Bitmap inputBitmap) {
                        Point[] points = pointList.toArray(new Point[]{});
                        if (step == 1) {
                            saveImage(inputBitmap, new File(getFilesDir() + "/bit3.jpg"));
                            cardBitmap1 = crop(points, inputBitmap);
                            CardCropContanst.points1 = points;
                        } else if (step == 2) {
                            saveImage(inputBitmap, new File(getFilesDir() + "/bit4.jpg"));
                            cardBitmap2 = crop(points, inputBitmap);
                            CardCropContanst.points2 = points;

                        } else if (step == 3) {
                            cardBitmap3 = crop(points, inputBitmap);
                            CardCropContanst.points3 = points;
                            saveImage(inputBitmap, new File(getFilesDir() + "/bit5.jpg"));
                            if (cardBitmap1 == null || cardBitmap1.isRecycled()) {
                                Bitmap decodeFile = BitmapFactory.decodeFile(getFilesDir() + "/bit3.jpg");
                                cardBitmap1 = getbitmap(decodeFile);
                            }
                            if (cardBitmap2 == null || cardBitmap2.isRecycled()) {
                                Bitmap decodeFile = BitmapFactory.decodeFile(getFilesDir() + "/bit4.jpg");
                                cardBitmap2 = getbitmap(decodeFile);
                            }
                            // When either earlier image is still missing, step 3 builds no page
                            // and does not navigate.
                            if (cardBitmap1 != null && !cardBitmap1.isRecycled() && cardBitmap2 != null && !cardBitmap2.isRecycled()) {
                                CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                                CardCropContanst.path2 = getFilesDir() + "/bit4.jpg";
                                CardCropContanst.path3 = getFilesDir() + "/bit5.jpg";
                                newBitmap(cardBitmap1, cardBitmap2, cardBitmap3);
                                toImageHandlerPage("", true, 1001);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Bitmap bitmap = null;
                        // Only album picks read filePath; camera shots read /mirolix/bit.jpg.
                        if (isDICM) {
                            bitmap = BitmapFactory.decodeFile(filePath);
                        } else {
                            bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/mirolix/" + "bit.jpg");
                        }
                        if (bitmap == null) {
                            return;
                        }
                        Point[] points = SmartCropper.scan(bitmap);
                        if (step == 1) {
                            cardBitmap1 = crop(points, bitmap);
                            CardCropContanst.points1 = points;
                            saveImage(bitmap, new File(getFilesDir() + "/bit3.jpg"));
                            // In this failure path, steps 1 and 2 also set path1 and path2 right
                            // away. The success path sets all three paths only at step 3.
                            CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                        } else if (step == 2) {
                            cardBitmap2 = crop(points, bitmap);
                            CardCropContanst.points2 = points;
                            saveImage(bitmap, new File(getFilesDir() + "/bit4.jpg"));
                            CardCropContanst.path2 = getFilesDir() + "/bit4.jpg";
                        } else if (step == 3) {
                            cardBitmap3 = crop(points, bitmap);
                            CardCropContanst.points3 = points;
                            saveImage(bitmap, new File(getFilesDir() + "/bit5.jpg"));
                            if (cardBitmap1 == null || cardBitmap1.isRecycled()) {
                                Bitmap decodeFile = BitmapFactory.decodeFile(getFilesDir() + "/bit3.jpg");
                                cardBitmap1 = getbitmap(decodeFile);
                            }
                            if (cardBitmap2 == null || cardBitmap2.isRecycled()) {
                                Bitmap decodeFile = BitmapFactory.decodeFile(getFilesDir() + "/bit4.jpg");
                                cardBitmap2 = getbitmap(decodeFile);
                            }
                            if (cardBitmap1 != null && !cardBitmap1.isRecycled() && cardBitmap2 != null && !cardBitmap2.isRecycled()) {
                                CardCropContanst.path1 = getFilesDir() + "/bit3.jpg";
                                CardCropContanst.path2 = getFilesDir() + "/bit4.jpg";
                                CardCropContanst.path3 = getFilesDir() + "/bit5.jpg";
                                newBitmap(cardBitmap1, cardBitmap2, cardBitmap3);
                                toImageHandlerPage("", true, 1001);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Pauses the preview, syncs the flash icon and hides the capture container. showCrop below
     * does the same three steps.
     */
    private void showResultConfirm() {
        cameraView.getCameraControl().pause();
        updateFlashMode();
        takePictureContainer.setVisibility(View.INVISIBLE);
    }

    private void showCrop() {
        cameraView.getCameraControl().pause();
        updateFlashMode();
        takePictureContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Writes a JPEG at quality 100 and closes the stream through try-with-resources. An
     * IOException is only printed, so callers cannot tell the file is missing.
     */
    private void saveImage(Bitmap bmp, File newFile) {
        try (FileOutputStream out = new FileOutputStream(newFile)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a portrait bitmap (width < height) by −90 degrees, then scales it to exactly 729×459
     * and rounds its corners with radius 30. Example: 459×729 becomes 729×459 at scale 1. A
     * 1000×600 input is scaled by 0.729 and 0.765. A null input returns null.
     */
    public Bitmap getbitmap(Bitmap bmp) {
        Bitmap bitmap = null;
        if (bmp != null) {
            int bmpWidth = bmp.getWidth();
            int bmpHeight = bmp.getHeight();
            if (bmpWidth < bmpHeight) {
                Matrix matrix = new Matrix();
                matrix.setRotate(-90);
                bitmap = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight, matrix, true);
                bmpWidth = bitmap.getWidth();
                bmpHeight = bitmap.getHeight();
            }
            float scaleWidth = (float) 729 / bmpWidth;
            float scaleHeight = (float) 459 / bmpHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            return getRoundRectBitmap(Bitmap.createBitmap((bitmap == null) ? bmp : bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true), 30);
        }
        return null;
    }

    /**
     * Draws an anti-aliased round rectangle on a transparent ARGB canvas, then draws the bitmap
     * with SRC_IN, so only pixels inside the rounded shape are kept and the corners stay
     * transparent.
     */
    public Bitmap getRoundRectBitmap(Bitmap bitmap, int rx) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap
                .getHeight());
        final RectF rectF = new RectF(rect);

        paint.setXfermode(null);
        // 绘制圆角矩形
        canvas.drawRoundRect(rectF, rx, rx, paint);

        // 设置相交模式
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 绘制图片
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * True only when the permission is granted right now; it is checked again at every use and not
     * cached.
     */
    private boolean isHavePermissions(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Callers pass 1000 for ID cards, 1001 for two- or three-part pages, 1002 for bank cards and
     * 1003 for other single documents. This activity finishes afterwards, unless the page could not
     * be written; then the loading dialog is hidden and the preview resumes.
     */
    private void toImageHandlerPage(String text, boolean bool_from_img_handler, int cardType) {
        if (pageWriteFailed) {
            // Callers are worker threads, so hiding the dialog and resuming the preview are posted
            // to the UI thread.
            runOnUiThread(() -> {
                LmiotDialog.hidden();
                cameraView.getCameraControl().resume();
            });
            return;
        }
        TrackHelper.track("camera_card_forward_preview");
        // The result screen is opened directly from the calling thread. The CardCropContanst
        // points and paths are set by the caller before this call.
        ARouter.getInstance().build("/result/handle/")
                .withString("title", text)
                .withBoolean("fromIdCard", bool_from_img_handler)
                .withInt("cardType", cardType)
                .withBoolean("bool_from_img_handler", true).navigation();
        finish();
    }

    /**
     * Reads the intent flags, picks the output file and sets the first mask for contentType. On
     * the ID card types with native mode on, the shutter is hidden. hideUIWhenShowMaskHintView,
     * run at the end of onCreate, makes it visible again.
     */
    private void initParams() {
        String nativeToken = getIntent().getStringExtra(KEY_NATIVE_TOKEN);
        isNativeEnable = getIntent().getBooleanExtra(KEY_NATIVE_ENABLE, true);
        isNativeManual = getIntent().getBooleanExtra(KEY_NATIVE_MANUAL, false);
        // Native mode needs a token unless it is manual. Example: a missing token with the manual
        // flag false turns native mode off even when KEY_NATIVE_ENABLE was true.
        if (nativeToken == null && !isNativeManual) {
            isNativeEnable = false;
        }

        // Without a path, the save file is used when camera permission is already granted;
        // otherwise the permission result assigns it.
        if (outputPath != null) {
            // When outputPath is null and camera access is missing, outputFile stays null until
            // onRequestPermissionsResult assigns it.
            outputFile = new File(outputPath);
        } else if (isHavePermissions(Manifest.permission.CAMERA)) {
            outputFile = FilePathUtil.getSaveFile(this);
        }
        int type = 0;
        if (contentType == null) {
            contentType = CONTENT_TYPE_GENERAL;
        }
        switch (contentType) {
            case CONTENT_TYPE_GENERAL:
                tishiLayout.setVisibility(View.GONE);
                break;
            case CONTENT_TYPE_SINGLE_SIDED_ONLY:
                type = 27;
                tishiLayout.setVisibility(View.GONE);
                break;
            case CONTENT_TYPE_ID_CARD_FRONT:
                tishiLayout.setVisibility(View.VISIBLE);
                if (isNativeEnable) {
                    takePhotoBtn.setVisibility(View.INVISIBLE);
                }
                type = 1;
                break;
            case CONTENT_TYPE_ID_CARD_BACK:
                tishiLayout.setVisibility(View.VISIBLE);
                if (isNativeEnable) {
                    takePhotoBtn.setVisibility(View.INVISIBLE);
                }
                type = 2;
                break;
            case CONTENT_TYPE_BANK_CARD:
                tishiLayout.setVisibility(View.GONE);
                type = 11;
                break;
            case CONTENT_TYPE_PASSPORT:
                tishiLayout.setVisibility(View.GONE);
                type = 21;
                break;
            default:
                break;
        }
        cameraView.setEnableScan(isNativeEnable);
        // Native init runs only for mask types 1 or 2, with native mode enabled and not manual.
        if ((type == 1 || type == 2)
                && isNativeEnable && !isNativeManual) {
            initNative(nativeToken);
        }
        // type stays 0 for general and for every type without a case here.
        cameraView.setMaskType(type, this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new orientation to the camera view; the same mapping runs once in onCreate.
        setOrientation(newConfig);
    }

    /**
     * Cancels the pool's auto-focus timer and releases the quality model when native mode was
     * enabled and not manual. onDestroy calls this.
     */
    private void doClear() {
        CameraThreadPool.cancelAutoFocusTimer();
        if (isNativeEnable && !isNativeManual) {
            // release model
            IDcardQualityProcess.getInstance().releaseModel();
        }
    }

    /**
     * Hides the loading dialog from any thread by posting to the UI thread.
     */
    private void dismissLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LmiotDialog.hidden();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be found before initParams, which changes tishiLayout and takePhotoBtn.
        // hideUIWhenShowMaskHintView runs last and resets the visibility that initParams set.
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.bd_ocr_activity_camera_card);
        // Both helpers are bound to this activity's lifecycle, which is why crop callbacks depend
        // on the screen still being resumed.
        documentSkewCorrectObserver = new DocumentSkewCorrectObserver(getLifecycle());
        ocrDispatcher = new OCRDispatcher(getLifecycle());
        destroyed = false;

        TrackHelper.track("camera_activity_show", "card");
        TrackHelper.track("camera_card_activity_show");
        CardScanReportOtherData.init();
        // One build flavor asks for all three permissions at once on entry. Other flavors ask
        // later, through the dialog below or the click listeners.
        if ("xiaomi".equalsIgnoreCase(CommonConfig.getInstance().getFlavor())) {
            if (!isHavePermissions(Manifest.permission.CAMERA) ||
                    !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        , PERMISSIONS_REQUEST_CAMERA);
            }
        }
        ivHd = (ImageView) findViewById(R.id.iv_hd);
        ivHdTip = (ImageView) findViewById(R.id.iv_hd_tip);
        boolean show_hd_tip_card = (boolean) SharedPreferencesUtils.get(this, "show_hd_tip_card", true);
        ivHdTip.setVisibility(show_hd_tip_card ? View.VISIBLE : View.GONE);
        ivHd.setOnClickListener(outputSizeButtonOnClickListener);

        takePictureContainer = (OCRCameraLayout) findViewById(R.id.take_picture_container);
        tt_xiaotieshi = (VerticalTextView) findViewById(R.id.tt_xiaotieshi);
        tishiLayout = (RelativeLayout) findViewById(R.id.tishiLayout);
        tv_bottomCenter = (TextView) findViewById(R.id.bottomCenterTipText);
        tv_bottomCenter.setVisibility(View.INVISIBLE);
        ivFocus = (FocusImageView) findViewById(R.id.iv_focus);
        tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_idcard_front));

        cameraView = (CameraView) findViewById(R.id.camera_view);
        // Shows a prompt before requesting permissions when the camera is not granted. Its OK
        // button requests whichever of the three permissions are missing.
        if (!isHavePermissions(Manifest.permission.CAMERA)) {
            showPermissionDialog();
        }

        lightButton = (ImageView) findViewById(R.id.light_button);
        lightButton.setOnClickListener(lightButtonOnClickListener);
        takePhotoBtn = (ImageView) findViewById(R.id.take_photo_button);
        findViewById(R.id.album_button).setOnClickListener(albumButtonOnClickListener);
        takePhotoBtn.setOnClickListener(takeButtonOnClickListener);
        findViewById(R.id.layout_bottom_back).setOnClickListener(backButtonOnClickListener);

        cardIndicatorView = findViewById(R.id.card_indicator_view);
        cardIndicatorView.init();
        // Index 1 is the ID card front in getCurrentType and setMaskView. contentType changes only
        // when the user taps an item or applies the hint.
        cardIndicatorView.moveTo(1);
        cardIndicatorView.setOnClickDialogListener(new CardIndicatorView.OnClickDialogListener() {
            @Override
            public void onitemClick() {
                // An indicator item click updates contentType and its static mirror and shows the
                // mask hint for that index, but does not apply the mask itself.
                contentType = getCurrentType(BottomViewUtils.getCurrentSelectedIndex());
                CardCropContanst.CONTENT_TYPE = contentType;
                cameraView.setMaskHintType(BottomViewUtils.getCurrentSelectedIndex());
            }
        });

        ivIdCardBox = findViewById(R.id.iv_id_card_box);
        cropView = findViewById(R.id.crop_view);

        setOrientation(getResources().getConfiguration());

        initParams();

        // Used for native auto capture; that callback saves the frame and returns the content type
        // as this activity's result.
        cameraView.setAutoPictureCallback(autoTakePictureCallback);

        cameraView.setOnMaskHintViewListener(new MaskHintView.OnMaskHintViewListener() {
            @Override
            public void onClickPrivacyAgreement() {
                PrivacyManager.getInstance().toPrivacyPolicyWeb(CameraCardActivity.this);
            }

            @Override
            public void onClickMakeNow() {
                // Confirming the hint applies the selected type the same way as a tap in
                // onTouchEvent, and then shows the focus indicator again.
                setMaskView();
                tishiLayout.setVisibility(BottomViewUtils.getCurrentSelectedIndex() == (CardIndicatorView.items.length -1)?
                        View.GONE:View.VISIBLE);
                ivFocus.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPreSwitchUIByType() {
                hideUIWhenShowMaskHintView();
            }
        });

        cameraView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the preview request focus at the touch point. Returning false lets
                // the event keep going to other handlers.
                Point point = new Point((int) event.getX(), (int) event.getY());
                setFocusPoint(point, false);
                return false;
            }
        });

        sensorController = new SensorController();
        sensorController.setCameraFocusListener(new SensorController.CameraFocusListener() {
            @Override
            public void onFocus() {
                // Sensor-triggered focus always uses the cached centre from getPoint, never a
                // touch point.
                setFocusPoint(getPoint(), false);
            }
        });
        sensorController.setSimpleSensorEventListener(new SensorController.SimpleSensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                sensorChanged(event);
            }
        });

        hideUIWhenShowMaskHintView();
    }

    /**
     * Resets the screen to the type-picking state: the indicator, shutter, album and flash buttons
     * are visible, and the mask, hint layout, bottom text and focus indicator are hidden.
     */
    public void hideUIWhenShowMaskHintView() {
        cardIndicatorView.setVisibility(View.VISIBLE);
        takePhotoBtn.setVisibility(View.VISIBLE);
        cameraView.getMaskView().setVisibility(View.INVISIBLE);
        cameraView.setVisibility(View.VISIBLE);
        tishiLayout.setVisibility(View.INVISIBLE);
        tv_bottomCenter.setVisibility(View.INVISIBLE);
        //找图按钮
        findViewById(R.id.album_button).setVisibility(View.VISIBLE);
        lightButton.setVisibility(View.VISIBLE);
        ivFocus.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            // Only the first result is checked. CAMERA comes first in every array this class
            // requests under this code, so a camera grant alone sets outputFile and refreshes the
            // camera.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                outputFile = FilePathUtil.getSaveFile(this);
                cameraView.getCameraControl().refreshPermission();
            } else {
                // On denial, each missing permission is checked again separately, so up to two
                // toasts can appear.
                if (!isHavePermissions(Manifest.permission.CAMERA)) {
                    Toast.makeText(getApplicationContext(), "本功能需要相机权限!",
                            Toast.LENGTH_SHORT).show();
                }
                if (!isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(getApplicationContext(), "本功能需要存储空间权限！",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera and unregisters the sensor listener. The flag makes the next onResume
        // start the camera again.
        cameraView.stop();
        if (sensorController != null) {
            sensorController.unregister();
        }
        boolShouldActiveInit = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (boolShouldActiveInit) {
            cameraView.start();
        }
        if (sensorController != null) {
            sensorController.register();
        }

        // Applies the size kept from the VIP path only after VIP use becomes allowed, then clears
        // it. It also needs the popup to exist, because the popup's selection is updated too.
        if(VipUtils.isCanUseVip() && sizeUserWant != null && cardSelectOutputSizePopupWindow != null){
            cameraView.getCameraControl()
                    .setOutputSize(sizeUserWant.getWidth(), sizeUserWant.getHeight());
            cardSelectOutputSizePopupWindow.updateSelectOutputSize(sizeUserWant);
            sizeUserWant = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so posted capture work and crop entry points already see the
        // screen as destroyed.
        destroyed = true;
        super.onDestroy();
        LmiotDialog.hidden();

        if (cardSelectOutputSizePopupWindow != null && cardSelectOutputSizePopupWindow.isShowing()) {
            cardSelectOutputSizePopupWindow.dismiss();
        }

        // Stops the ID back-side hint timer, so onFinish cannot touch views after destroy.
        requestTimer.cancel();
        doClear();
        if (frontIDCard != null && !frontIDCard.isRecycled()) {
            frontIDCard.recycle();
        }
        if (backIDCard != null && !backIDCard.isRecycled()) {
            backIDCard.recycle();
        }
        // Removes pending capture runnables and focus-indicator hides posted to the main handler.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Uses accelerometer events only. When the orientation changes, the shutter rotates over 200
     * ms against the turn: 90 gives −90, 270 gives 90, and 0, 180 or −1 give 0.
     */
    public void sensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            int orien = calculateSensorRotation(x, y, z);
            if (orien != mSensorRotation) {
                mSensorRotation = orien;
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
     * Classifies gravity into 0, 90, 180 or 270 degrees. Example: x = 8, y = 1 gives 270 and x =
     * −8, y = 1 gives 90. y = 8, x = 1 gives 0 and y = −8 gives 180.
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
        }
        // Lying flat (|z| ≥ 9): y < 2 with x ≥ 1.5 gives 270, and with x ≤ −1.5 gives 90; a small
        // x keeps the last value. y ≥ 2 gives 0. Any other pose, e.g. x = y = z = 5, gives −1.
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
     * True only for exactly four non-null points; crop uses this before handing corners to the
     * perspective crop.
     */
    public boolean checkPoints(Point[] points) {
        return points != null && points.length == 4 && points[0] != null && points[1] != null && points[2] != null && points[3] != null;
    }

    /**
     * Crops to four corners and then fixes the orientation by contentType. Invalid points return
     * src unchanged, with no crop and no rotation. The portrait document types are turned −90
     * degrees when wider than tall; all other types are turned when taller than wide. Example: a
     * 600×900 ID card crop becomes 900×600.
     */
    public Bitmap crop(Point[] points, Bitmap src) {
        if (!checkPoints(points)) {
            return src;
        }
        // This null check runs after checkPoints, so a null src with invalid points also returns
        // null through the first branch.
        if (src == null) {
            return null;
        }
        Bitmap dst = CropHelper.pCrop(src, points);

        //竖版证件：宽大于高时旋转-90度
        if (contentType.equals(CONTENT_TYPE_driving_license)
                || contentType.equals(CONTENT_TYPE_driving_permit)
                || contentType.equals(CONTENT_TYPE_driving_permit2)
                || contentType.equals(CONTENT_TYPE_PASSPORT)
                || contentType.equals(CONTENT_TYPE_HOUSE_Property)
                || contentType.equals(CONTENT_TYPE_Business_license)
                || contentType.equals(CONTENT_TYPE_GRADUATION_CERTIFICATE)
                || contentType.equals(CONTENT_TYPE_DEGREE_CERTIFICATE)
        ) {
            if (dst.getWidth() > dst.getHeight()) {
                dst = adjustPhotoRotation(dst, -90);
                return dst;
            } else {
                return dst;
            }
        }
        //横版证件：宽小于高时旋转-90度
        if (dst.getWidth() < dst.getHeight()) {
            dst = adjustPhotoRotation(dst, -90);
            return dst;
        } else {
            return dst;
        }
    }

    /**
     * Rotates about the centre and recycles the input when a new bitmap is made, so callers must
     * use only the returned bitmap. Degree 0, a null input or an OutOfMemoryError return the input
     * as it is.
     */
    public Bitmap rotateBmp(Bitmap bmp, int orientationDegree) {
        if (orientationDegree == 0 || null == bmp) {
            return bmp;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(orientationDegree, (float) bmp.getWidth() / 2, (float) bmp.getHeight() / 2);
        try {
            Bitmap bmp2 = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            if (bmp != bmp2) {
                bmp.recycle();
                bmp = bmp2;
            }
        } catch (OutOfMemoryError ex) {
        }
        return bmp;
    }

    /**
     * Prompt shown on entry without camera access. OK requests all three permissions when any is
     * missing, and Cancel does nothing.
     */
    private void showPermissionDialog() {
        PermissionPromptDiaLog myDialog = new PermissionPromptDiaLog(CameraCardActivity.this, new PermissionPromptDiaLog.OnClickCustomDialogListener() {
            @Override
            public void onOkClick() {
                if (!isHavePermissions(Manifest.permission.CAMERA) ||
                        !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(CameraCardActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                            , PERMISSIONS_REQUEST_CAMERA);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
        myDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick resumes the preview and leaves contentType and the flow step
        // unchanged.
        if (resultCode != RESULT_OK) {
            cameraView.getCameraControl().resume();
            return;
        }
        TrackHelper.track("camera_card_by_import_album");
        CardScanReportOtherData.source = "photo";
        // Importing from the album also confirms an open mask hint, as a shutter tap would.
        if (cameraView.getMaskHintView().getVisibility() == View.VISIBLE) {
            cameraView.setMaskHintTypeMakeDone(BottomViewUtils.getCurrentSelectedIndex());
        }
        //手动选取,进行相关埋点
        if (CONTENT_TYPE_BANK_CARD.equals(contentType)) {
            //银行卡
            TrackHelper.track("card_recognition_type", "bank_card", "album_import");
            CardScanReportOtherData.type = "bank_card";
        } else if (CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
            //身份证
            TrackHelper.track("card_recognition_type", "id_card", "album_import");
            CardScanReportOtherData.type = "id_card";
        } else if (CONTENT_TYPE_ACOUNT_BOOK_1.equals(contentType)) {
            //存折
            TrackHelper.track("card_recognition_type", "account", "album_import");
            CardScanReportOtherData.type = "account";
        } else if (CONTENT_TYPE_PASSPORT.equals(contentType)) {
            //护照
            TrackHelper.track("card_recognition_type", "passport", "album_import");
            CardScanReportOtherData.type = "passport";
        } else if (CONTENT_TYPE_driving_license.equals(contentType)) {
            //驾驶证
            TrackHelper.track("card_recognition_type", "jiazhao", "album_import");
            CardScanReportOtherData.type = "jiazhao";
        } else if (CONTENT_TYPE_driving_permit.equals(contentType)) {
            //行驶证
            TrackHelper.track("card_recognition_type", "xingshi", "album_import");
            CardScanReportOtherData.type = "xingshi";
        } else if (CONTENT_TYPE_HOUSE_Property.equals(contentType)) {
            //房产证
            TrackHelper.track("card_recognition_type", "fangchan", "album_import");
            CardScanReportOtherData.type = "fangchan";
        } else if (CONTENT_TYPE_Business_license.equals(contentType)) {
            //营业执照
            TrackHelper.track("card_recognition_type", "yingye", "album_import");
            CardScanReportOtherData.type = "yingye";
        } else if (CONTENT_TYPE_SINGLE_SIDED_ONLY.equals(contentType)) {
            //单面证件
            TrackHelper.track("card_recognition_type", "single_sided_only", "album_import");
            CardScanReportOtherData.type = "single";
        } else if (CONTENT_TYPE_COMBINATION_1.equals(contentType)) {
            //组合1
            TrackHelper.track("card_recognition_type", "combination", "album_import");
            CardScanReportOtherData.type = "zhuhe";
        }else if (CONTENT_TYPE_COMBINATION_THREE_PIC_1.equals(contentType)) {
            //组合1（3张图）
            TrackHelper.track("card_recognition_type", "combination3", "album_import");
            CardScanReportOtherData.type = "zhuhe3";
        }  else if (CONTENT_TYPE_GRADUATION_CERTIFICATE.equals(contentType)) {
            //毕业证
            TrackHelper.track("card_recognition_type", "graduation_certificate", "album_import");
            CardScanReportOtherData.type = "biye";
        }  else if (CONTENT_TYPE_DEGREE_CERTIFICATE.equals(contentType)) {
            //学位证
            TrackHelper.track("card_recognition_type", "degree_certificate", "album_import");
            CardScanReportOtherData.type = "xuewei";
        }
        List<String> images;
        if (requestCode == REQUEST_CODE_ID_CARD_FRONT_PICK_IMAGE) {
            //身份证正面
            cameraView.getCameraControl().resume();
            isFirst = true;
            images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_ID_CARD_FRONT_PICK_IMAGE));
            contentType = CONTENT_TYPE_ID_CARD_BACK;
            CardCropContanst.CONTENT_TYPE = CONTENT_TYPE_ID_CARD_BACK;
            tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_idcard_back));
            cameraView.setEnableScan(isNativeEnable);
            cameraView.setMaskType(2, CameraCardActivity.this);
            if (null == images || images.size() < 1) {
                return;
            }
            // isFromAlbum true makes cropIdCard's failure path decode this picked file within
            // 1920×1920 instead of bit.jpg.
            cropIdCard("front", images.get(0), true);
        } else if (requestCode == REQUEST_CODE_ID_CARD_BACK_PICK_IMAGE) {
            //身份证反面
            cameraView.getCameraControl().pause();
            images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_ID_CARD_BACK_PICK_IMAGE));
            if (null == images || images.size() < 1) {
                return;
            }
            LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
            cropIdCard("back", images.get(0), true);
        } else if (requestCode == REQUEST_CODE_COMBINATION_1_PICK_IMAGE) {
            cameraView.getCameraControl().resume();
            images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_COMBINATION_1_PICK_IMAGE));
            if (null == images || images.size() < 1) {
                return;
            }
            contentType = CONTENT_TYPE_COMBINATION_2;
            CardCropContanst.CONTENT_TYPE = CONTENT_TYPE_COMBINATION_2;
            tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_combination_2));
            cameraView.setMaskType(28, CameraCardActivity.this);
            // isDICM true makes the failure path decode the picked file instead of
            // /mirolix/bit.jpg.
            cropOtherCard(1, images.get(0), false, true);
        } else if (requestCode == REQUEST_CODE_COMBINATION_2_PICK_IMAGE) {
            cameraView.getCameraControl().pause();
            images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_COMBINATION_2_PICK_IMAGE));
            if (null == images || images.size() < 1) {
                return;
            }
            LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
            cropOtherCard(2, images.get(0), false, true);

            //组合3 3张图逻辑
        } else if (requestCode == REQUEST_CODE_COMBINATION_THREE_PIC_1_PICK_IMAGE) {
            cameraView.getCameraControl().resume();
            images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_COMBINATION_THREE_PIC_1_PICK_IMAGE));
            if (null == images || images.size() < 1) {
                return;
            }
            contentType = CONTENT_TYPE_COMBINATION_THREE_PIC_2;
            CardCropContanst.CONTENT_TYPE = CONTENT_TYPE_COMBINATION_THREE_PIC_2;
            tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_combination_2));
            cameraView.setMaskType(31, CameraCardActivity.this);
            // The third argument is isFromAlbum and the fourth is isDICM; only isDICM affects
            // which file the failure path decodes.
            cropOtherCardToHandleCombination3(1, images.get(0), false, true);
        } else if (requestCode == REQUEST_CODE_COMBINATION_THREE_PIC_2_PICK_IMAGE) {
            cameraView.getCameraControl().resume();
            images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_COMBINATION_THREE_PIC_2_PICK_IMAGE));
            if (null == images || images.size() < 1) {
                return;
            }
            contentType = CONTENT_TYPE_COMBINATION_THREE_PIC_3;
            CardCropContanst.CONTENT_TYPE = CONTENT_TYPE_COMBINATION_THREE_PIC_3;
            tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_combination_3));
            cameraView.setMaskType(31, CameraCardActivity.this);
            cropOtherCardToHandleCombination3(2, images.get(0), false, true);

        } else if (requestCode == REQUEST_CODE_COMBINATION_THREE_PIC_3_PICK_IMAGE) {
            cameraView.getCameraControl().pause();
            images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_COMBINATION_THREE_PIC_3_PICK_IMAGE));
            if (null == images || images.size() < 1) {
                return;
            }
            LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
            cropOtherCardToHandleCombination3(3, images.get(0), false, true);

        } else if (requestCode == REQUEST_CODE_ACOUNT_1_PICK_IMAGE) {
            cameraView.getCameraControl().resume();
            images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_ACOUNT_1_PICK_IMAGE));
            if (null == images || images.size() < 1) {
                return;
            }
            contentType = CONTENT_TYPE_ACOUNT_BOOK_2;
            CardCropContanst.CONTENT_TYPE = CONTENT_TYPE_ACOUNT_BOOK_2;
            tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_acountbook_own));
            cameraView.setMaskType(26, CameraCardActivity.this);
            cropOtherCard(1, images.get(0), false, true);
        } else if (requestCode == REQUEST_CODE_ACOUNT_2_PICK_IMAGE) {
            cameraView.getCameraControl().pause();

            images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_ACOUNT_2_PICK_IMAGE));
            if (null == images || images.size() < 1) {
                return;
            }
            LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
            cropOtherCard(2, images.get(0), false, true);
        } else if (requestCode == REQUEST_CODE_CAR_1_PICK_IMAGE) {
            cameraView.getCameraControl().resume();
            images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_CAR_1_PICK_IMAGE));
            if (null == images || images.size() < 1) {
                return;
            }
            contentType = CONTENT_TYPE_driving_permit2;
            CardCropContanst.CONTENT_TYPE = CONTENT_TYPE_driving_permit2;
            tt_xiaotieshi.setText(getResources().getString(R.string.card_scan_car_2));
            cameraView.setMaskType(24, CameraCardActivity.this);
            cropOtherCard(1, images.get(0), false, true);
        } else if (requestCode == REQUEST_CODE_CAR_2_PICK_IMAGE) {
            cameraView.getCameraControl().pause();
            images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_CAR_2_PICK_IMAGE));
            if (null == images || images.size() < 1) {
                return;
            }
            LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
            cropOtherCard(2, images.get(0), false, true);
        } else if (requestCode == REQUEST_CODE_BANK_PICK_IMAGE) {
            //银行卡
            cameraView.getCameraControl().pause();

            images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_BANK_PICK_IMAGE));
            if (null == images || images.size() < 1) {
                return;
            }
            updateFlashMode();
            // The whole picked image is decoded, re-saved through SaveUtils, posted as a sticky
            // event and cropped as a single bank card, as in the camera bank branch but without
            // the rotation.
            Bitmap bitmap = BitmapUtil.getBitmapFromFilePath(images.get(0));
            LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
            SaveUtils.toSaveJpeg(bitmap, new SaveUtils.OnSaveListener() {
                @Override
                public void onSaveSuccess(String path) {
                    EventBus.getDefault().postSticky(new FinalCropNewEvent(path));
                    cropOtherCard(1, path, true, true);
                }

                @Override
                public void onSaveFailure() {
                    Log.e("toCrop", "onSaveFailure ");
                }
            });
        } else if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            images = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_PICK_IMAGE));
            if (null != images && images.size() >= 1) {
                SharedPreferences sp = getSharedPreferences("typeStr", Activity.MODE_PRIVATE);
                // The "typeInt" preference in the "typeStr" store picks the path. 1 loads the
                // image into cropView and pauses the preview without building a page; 0 and every
                // other value crop a single document and navigate.
                int typeInt = sp.getInt("typeInt", 0);

                if (typeInt == 0) {
                    cameraView.getCameraControl().pause();
                    updateFlashMode();
                    LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
                    cropOtherCard(1, images.get(0), true, true);
                } else if (typeInt == 1) {
                    cropView.setFilePath(images.get(0));
                    showCrop();
                } else {
                    cameraView.getCameraControl().pause();
                    updateFlashMode();
                    LmiotDialog.show(CameraCardActivity.this, "正在裁剪中…");
                    cropOtherCard(1, images.get(0), true, true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Records the same event as the on-screen back button before the default back handling
        // finishes the screen.
        TrackHelper.track("camera_card_go_back");
        super.onBackPressed();
    }

    /**
     * Mode 1 shows the flash-on icon and every other mode shows the off icon. It is called after
     * pauses and toggles to keep the icon in line with the camera.
     */
    private void updateFlashMode() {
        if (cameraView.getCameraControl().getFlashMode() == 1) {
            lightButton.setImageResource(R.drawable.ic_camera_flashkai);
        } else {
            lightButton.setImageResource(R.drawable.ic_camera_flashguan);
        }
    }

}
