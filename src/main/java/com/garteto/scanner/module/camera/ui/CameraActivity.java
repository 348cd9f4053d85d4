/*
 * Hosts a document camera that captures or imports photos and hands them to follow-up pages
 * through ARouter routes. The mode picked in lineIndicatorView steers each capture: single mode
 * leaves at once through handleSingleModeNavigation, while multi, PPT and book modes collect
 * results in bitmapList, pptPageBeans and pageBeans until rlPhoto is tapped. Flags such as isScan,
 * is_search_question and boolShowNoviceGuidance select the mode list, tracking labels, routes and
 * the demo flow. onResume starts the camera and sensors and onPause stops them. Results from the
 * picker, preview and edit pages come back through onActivityResult.
 */
package com.garteto.scanner.module.camera.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.GameReportHelper;
import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.garteto.book_scan.helper.BookScanInflater;
import com.garteto.book_scan.helper.BookSplitHelper;
import com.garteto.book_scan.widget.BookScanGuideView;
import com.garteto.book_scan.widget.BookScanMaskView;
import com.garteto.imageselector.ImageSelector;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.ability.IDcardQualityProcess;
import com.garteto.scanner.module.camera.control.FixedCamera2Control;
import com.garteto.scanner.module.camera.control.FixedCamera2ControlV2;
import com.garteto.scanner.module.camera.dialog.FlashModePopupWindow;
import com.garteto.scanner.module.camera.dialog.OcrWordFeedbackDialog;
import com.garteto.scanner.module.camera.dialog.SelectOutputSizePopupWindow;
import com.garteto.scanner.module.camera.util.FlashModePref;
import com.garteto.scanner.module.camera.util.PreviewCorrectUtils;
import com.garteto.scanner.module.camera.view.FixedCameraView;
import com.garteto.scanner.module.camera.view.FocusImageView;
import com.garteto.scanner.module.camera.view.ScanGuideMaskView;
import com.garteto.scanner.module.camera.view.camera_indicator.LineIndicatorView;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.bean.BookPageBean;
import com.garteto.wm_common.bean.PPTPageBean;
import com.garteto.wm_common.bean.UnLockFuncType;
import com.garteto.wm_common.broadcast.FinishBroadcast;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.MissingPictureTipsDialog;
import com.garteto.wm_common.dialog.PermissionPromptDiaLog;
import com.garteto.wm_common.dialog.SimpleTipDialog;
import com.garteto.wm_common.exception.ThrowableUtils;
import com.garteto.wm_common.helper.AnimHelper;
import com.garteto.wm_common.helper.SensorController;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.MtaUtils;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.self_abtest.SelfAbTest;
import com.garteto.wm_common.tracker.TalkingDataTrackHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtilsTwo;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.util.TrackExceptionUtil;
import com.wm.common.CommonConfig;
import com.wm.common.ad.AdManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * When true, onCreate makes the indicator invisible and onTouchEvent stops forwarding swipes
     * to it. handleSingleModeNavigation then sends every single-mode result to the common crop
     * route with scanType 5 and finishes.
     */
    boolean is_search_question = false;

    /**
     * When true, onCreate switches the indicator to book mode after the item listener is attached;
     * the book mask is also shown near the end of onCreate when book mode is current.
     */
    boolean isBookScanMode;

    /**
     * Splits the screen into the document-scan flow and the text-recognition flow. It picks the
     * mode list, tracking labels, target routes and whether the HD size button and album import
     * show. It also decides whether back finishes or opens the feedback dialog.
     */
    boolean isScan;
    /**
     * Only tested for null, in initParams: a null token with isNativeManual false turns
     * isNativeEnable off before it reaches cameraView.setEnableScan.
     */
    String token;
    boolean isNativeEnable;
    boolean isNativeManual;
    /**
     * When non-null, initParams points outputFile at this path; a camera permission grant later
     * replaces outputFile with FilePathUtil.getSaveFile.
     */
    String outputPath;
    /**
     * When true, onCreate takes the text-recognition mode list even for scanning, skips the
     * five-mode A/B layout and preselects MULTI_MODE.
     */
    boolean boolSelectMultipleMode;
    /**
     * Demo mode flag. While it is set, the album, flash, size, crop and HD tip buttons show a
     * toast and return, and the shutter writes a bundled sample image instead of taking a picture.
     * ivDemoCancel clears it.
     */
    boolean boolShowNoviceGuidance;
    /**
     * Forwarded to the next pages as novice_guidance_animation. When demo mode is off, it makes
     * onCreate play the Lottie shutter hint.
     */
    boolean boolShowNoviceGuidanceAnimation;
    /**
     * True when the stored "filtertest" value is "normal", which is also the default when nothing
     * is stored.
     */
    private boolean boolNormalTest;
    /**
     * Forwarded as the "scanType" extra on most routes; the search-question route sends 5 in its
     * place.
     */
    int scanType = 0;

    /**
     * Registered in onResume and unregistered in onPause. Its callbacks, set in onCreate, trigger
     * center focus and report device movement to the camera control.
     */
    private SensorController sensorController;
    private static final String TAG = "SBI-->";
    /**
     * Used both for the camera-only request and for the combined camera plus storage request. Its
     * result handler therefore reads only the first grant, which is the camera in both arrays.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 801;
    /**
     * Also turned into the string "100" and used as the extra key under which the image picker
     * returns its path list.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    private static final int REQUEST_EDIT_MORE_IMAGE = 1001;
    private static final int REQUEST_SCAN_PREVIEW = 1002;

    /**
     * Main-thread handler that hides the focus ring two seconds after each focus request;
     * onDestroy drops any pending hides.
     */
    private Handler handler = new Handler();
    private ImageView ivFlash;
    private ImageView ivHd;
    private ImageView iv_hd_tip;
    private ImageView ivCrop;
    private ImageView ivBottomBack;
    private RelativeLayout rlPhoto;
    private ImageView ivPhoto;
    private TextView tvDot;
    private LinearLayout layoutBottomBar;
    private ImageView takePhotoBtn;
    private ImageView ivImportPhoto;
    private LineIndicatorView lineIndicatorView;
    private ConstraintLayout layoutCameraView;
    private FixedCameraView cameraView;
    private ProgressBar progressBarProcessing;
    private FocusImageView ivFocus;

    /**
     * Capture target handed to cameraView.takePicture. It is set from outputPath in initParams, or
     * from FilePathUtil.getSaveFile after the camera permission is granted, and
     * jumpToWordPreviewCropPage reads its path.
     */
    private File outputFile;
    /**
     * Set by the output-size listener when the picked size has at least 3000 × 2500 = 7,500,000
     * pixels. A scanning multi-mode hand-off from rlPhoto then calls VipUtils.subUsableNum.
     */
    private boolean hasUseHD;
    private ConstraintLayout clContainer;

    /**
     * File paths gathered in plain multi mode from captures or album imports. A non-empty list
     * makes back show the missing-picture dialog, and the edit page's result replaces the list.
     */
    private ArrayList<String> bitmapList = new ArrayList<>();
    /**
     * Built on the first flash tap and reused while hidden; onTouchEvent and onDestroy dismiss it.
     */
    private FlashModePopupWindow flashModePopupWindow;

    /**
     * Routes to the word preview crop page with outputFile's path, the given type and IS_WORD_REC
     * set to the inverse of isScan. The activity finishes only after the route call returns. Any
     * exception, including outputFile still being null, ends in a toast and the camera stays open.
     */
    public void jumpToWordPreviewCropPage(String typeTitle, boolean boolCrop) {
        try {
            ARouter.getInstance()
                    .build("/word/preview/crop/")
                    .withString("bitmapFile", CameraActivity.this.outputFile.getAbsolutePath())
                    .withString("param_source", "text_pic_2_word")
                    .withBoolean("IS_CROP", boolCrop)
                    .withString("type", typeTitle)
                    .withBoolean("IS_WORD_REC", !isScan)
                    .navigation();
            CameraActivity.this.finish();
        } catch (Exception e) {
            ToastUtils.showShort("未知错误，请稍后重试!");
        }
    }

    /**
     * Leaves single mode after a capture or a one-image import. It re-enables the shutter, pauses
     * the preview and refreshes the flash icon, then picks one route. Search-question mode
     * finishes the activity. Scanning goes to the animated crop page with from_album taken from
     * fromFile. Text mode sends form and paper types to jumpToWordPreviewCropPage and the rest to
     * the common crop page. Only the search-question and word-preview routes finish this activity.
     */
    private void handleSingleModeNavigation(boolean fromFile) {
        takePhotoBtn.setEnabled(true);
        cameraView.getCameraControl().pause();
        updateFlashMode();
        // The stored value comes back as an Object; the casts unbox it, giving false when the key
        // has never been written.
        boolean boolCrop = (boolean) (boolean) Preferences.getSharedPreference().getValue("isCrop", false);

        // Checked before isScan and the current mode, so the indicator selection is ignored in
        // this case.
        if (is_search_question) {
            ARouter.getInstance()
                    .build("/crop/common/")
                    .withInt("scanType", 5)
                    .withBoolean("is_search_question", true)
                    .withBoolean("IS_CROP", boolCrop)
                    .navigation();
            finish();
            return;
        }

        if (isScan) {
            TrackHelper.track("wjsm_single_camera_click");
            TrackHelper.track("camera_done_and_jump_new_page", "scanning");
            ARouter.getInstance()
                    .build("/animation_crop/main/")
                    .withInt("scanType", scanType)
                    .withBoolean("isScan", isScan)
                    .withBoolean("from_album", fromFile)
                    .withBoolean("bool_from_img_handler", true)
                    .withBoolean("auto_crop", boolCrop)
                    .withBoolean("novice_guidance_animation", boolShowNoviceGuidanceAnimation)
                    .navigation();
        } else {
            // Modes are matched by title string, so the titles assigned to LineIndicatorView.Mode
            // in onCreate decide which branch a selection takes.
            String type = lineIndicatorView.currentItem();
            if (LineIndicatorView.Mode.FORM_MODE.title.equals(type) || LineIndicatorView.Mode.PAPER_MODE.title.equals(type)) {
                // Form mode sends "FILE_CONTRACT" and paper mode sends "PAPER_EXERCISE" as the
                // type.
                jumpToWordPreviewCropPage(LineIndicatorView.Mode.FORM_MODE.title.equals(type) ?
                        "FILE_CONTRACT" : "PAPER_EXERCISE", boolCrop);
            } else {
                // The handwriting flag goes to the crop page and IS_WORD_REC is its inverse, so
                // handwriting gets false and every other title gets true.
                boolean boolHandWriting = LineIndicatorView.Mode.HAND_WRITING.title.equals(type);
                TrackHelper.track("wzsb_single_camera_click");
                ARouter.getInstance()
                        .build("/crop/common/")
                        .withInt("scanType", scanType)
                        .withBoolean("key_hand_writing", boolHandWriting)
                        .withString("lang_type", "CHN_ENG")
                        .withBoolean("novice_guidance_animation", boolShowNoviceGuidanceAnimation)
                        .withBoolean("IS_CROP", boolCrop)
                        .withBoolean("IS_WORD_REC", !boolHandWriting)
                        .navigation();
            }
        }
    }

    /**
     * Copies the images chosen in the picker into app storage and then moves on. Single mode
     * copies into one save file and continues through handleSingleModeNavigation(true). Multiple
     * mode copies each image to a numbered file, appends the copies to bitmapList, routes to the
     * multi-crop page and finishes. The progress bar is shown on entry and hidden again by each
     * return, by doFinally or by the catch block.
     */
    private void handleFromAlbumImport(Intent data, boolean isMultipleMode) {
        try {
            progressBarProcessing.setVisibility(View.VISIBLE);
            // A result without data, or without the path list below, returns here; in single mode
            // the preview is paused and the flash icon refreshed first.
            if (data == null) {
                if (!isMultipleMode) {
                    cameraView.getCameraControl().pause();
                    updateFlashMode();
                }
                progressBarProcessing.setVisibility(View.GONE);
                return;
            }

            // The picker returns its list under the string "100", the value of
            // REQUEST_CODE_PICK_IMAGE.
            List<String> paths = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_PICK_IMAGE));
            if (paths == null) {
                if (!isMultipleMode) {
                    cameraView.getCameraControl().pause();
                    updateFlashMode();
                }
                progressBarProcessing.setVisibility(View.GONE);
                return;
            }

            List<Single<String>> appendList = new ArrayList<>();
            String dirPath = FilePathUtil.getImageDir().getAbsolutePath();
            String fileName = ViewFindUtils.getTimeStr();
            // For a time string T this gives T_%d.jpg, so the copy at index 2 is written to
            // T_2.jpg inside the image directory.
            String fmt = fileName + "_%d.jpg";
            String outputPathTmp = dirPath + File.separator + fmt;
            String ouputPathSingleTmp = FilePathUtil.getSaveFile(WMCommon.getApp()).getAbsolutePath();

            for (int i = 0; i < paths.size(); i++) {
                // Single mode launches the picker with a limit of 1, so one path normally arrives
                // and is copied onto the single save file.
                String format = !isMultipleMode ? ouputPathSingleTmp : outputPathTmp;
                int finalI = i;
                // Single.create defers each copy until subscription, so the copies run only when
                // the zip below is subscribed on the io scheduler.
                appendList.add(Single.create(emitter -> {
                    String path = paths.get(finalI);
                    String outputSaveFilePath = ViewFindUtils.copyFileSync(
                            path,
                            isMultipleMode ? String.format(format, finalI) : format
                    );
                    // RxJava 2 rejects null values, so a failed copy becomes an empty string that
                    // the zip function skips.
                    if (TextUtils.isEmpty(outputSaveFilePath)) {
                        outputSaveFilePath = "";
                    }
                    emitter.onSuccess(outputSaveFilePath);
                }));
            }

            // Waits for every copy and yields true when at least one produced a path. For three
            // picks where one copy fails, two paths are appended in multiple mode and the result
            // is true.
            Single.zip(appendList, objects -> {
                boolean hasAppend = false;
                if (objects == null) {
                    return false;
                }
                for (Object it : objects) {
                    if (it instanceof String && !TextUtils.isEmpty(String.valueOf(it))) {
                        if (isMultipleMode) {
                            bitmapList.add(String.valueOf(it));
                        }
                        hasAppend = true;
                    }
                }
                return hasAppend;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> progressBarProcessing.setVisibility(View.GONE))
                    .subscribe(hasAppend -> {
                        if (hasAppend) { // 多页导入后跳转下一页
                            if (isMultipleMode) {
                                // The crop preference is read at this point, so the multi-crop
                                // page matches the toggle as it stands when the import finishes.
                                boolean boolCrop = (boolean) (boolean) Preferences.getSharedPreference().getValue("isCrop", false);
                                if (isScan) {
                                    TrackHelper.track("wjsm_multiple_camera_click");
                                    TrackHelper.track("camera_done_and_jump_new_page", "scanning_multiple");
                                    TrackHelper.track("batch_scan_select_image");
                                }
                                ARouter.getInstance()
                                        .build("/multi_crop/main/")
                                        .withStringArrayList("bitmap", bitmapList)
                                        .withInt("scanType", scanType)
                                        .withBoolean("isScan", isScan)
                                        .withBoolean("IS_CROP", boolCrop)
                                        .withBoolean("IS_WORD_REC", !isScan)
                                        .navigation(CameraActivity.this, REQUEST_EDIT_MORE_IMAGE);
                                finish();
                            } else { // 非多页导入后跳转下一页
                                // Scanning's animated-crop route therefore receives from_album set
                                // to true.
                                handleSingleModeNavigation(true);
                            }
                        } else { // 复制文件失败
                            // Copy failures are tracked for the text flow only, and this branch
                            // shows the user no message.
                            if (!isScan) {
                                TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.ocr_word_1_improt_album, null,
                                        "复制文件失败");
                            }
                        }
                    }, error -> SimpleTipDialog.showTip(CameraActivity.this, "未知错误，从相册导入失败!"));
        } catch (Exception e) {
            // Reached only by exceptions thrown while the copies are being set up. Errors inside
            // the stream go to the subscribe error callback instead.
            if (!isScan) {
                ThrowableUtils.recordThrowable(CameraActivity.this, e);
                TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.ocr_word_1_improt_album, null,
                        e.getMessage());
            }
            progressBarProcessing.setVisibility(View.GONE);
            SimpleTipDialog.showTip(CameraActivity.this, "未知错误，从相册导入失败!");
        }
    }

    /**
     * Shows a settings prompt with a "拒绝" button that does nothing and a "设置" button that opens
     * this app's system details page through a "package:" URI.
     */
    private void alertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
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

        // Reaches into the dialog's private mAlert controller by reflection to set the message
        // text size to 15. A missing field or denied access is printed, and the dialog keeps its
        // default size.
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
        // getButton is called after show(), once the dialog's button views exist.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF347AFA"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#FF999999"));
    }

    /**
     * Opens the image picker when both storage permissions are granted. The picker limit is 999 in
     * multi, PPT or book mode and 1 otherwise, and the result comes back through onActivityResult.
     * Demo mode and an import still in progress block the tap.
     */
    private View.OnClickListener albumButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (boolShowNoviceGuidance) {
                ToastUtils.showShort("演示模式下，该操作暂时不可用哦");
                return;
            }
            if (progressBarProcessing.getVisibility() == View.VISIBLE) {
                return;
            }
            TrackHelper.track("camera_album_import_click", isScan ? "scanning" : "word");
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after a permanent denial. In those cases the settings dialog appears instead of the
            // system prompt.
            if (isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) && isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ImageSelector.startImagePicker(CameraActivity.this, REQUEST_CODE_PICK_IMAGE,
                        String.valueOf(REQUEST_CODE_PICK_IMAGE), isMultipleMode() ? 999 : 1);
            } else {
                //判断存储权限，没有则申请权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(CameraActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && ActivityCompat.shouldShowRequestPermissionRationale(CameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //已经拒绝过一次
                    ActivityCompat.requestPermissions(CameraActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSIONS_EXTERNAL_STORAGE);
                } else {
                    alertDialog(getString(R.string.app_name)+"需要保存文档到您手机中-请到系统设置-"+getString(R.string.app_name)+"-权限，打开存储空间权限");
                }
            }
        }
    };

    /**
     * Reuses the flash popup while it is hidden; when none exists or it is already showing, a new
     * popup is built. The selection listener applies a mode only when it differs from the camera's
     * current one, then redraws the icon from FlashModePref.
     */
    private View.OnClickListener lightButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (boolShowNoviceGuidance) {
                ToastUtils.showShort("演示模式下，该操作暂时不可用哦");
                return;
            }
            if (flashModePopupWindow != null && !flashModePopupWindow.isShowing()) {
                flashModePopupWindow.selfShow(v);
            } else {
                FlashModePopupWindow.OnFlashModeSelectedListener onFlashModeSelectedListener = flashMode -> {
                    if (CameraActivity.this.cameraView.getCameraControl().getFlashMode() != flashMode) {
                        CameraActivity.this.cameraView.getCameraControl().setFlashMode(flashMode);
                        updateFlashMode();
                    }
                };
                flashModePopupWindow = FlashModePopupWindow.show(CameraActivity.this, v, onFlashModeSelectedListener);
            }
        }
    };

    private SelectOutputSizePopupWindow selectOutputSizePopupWindow;
    /**
     * Rebuilds the output-size popup on every tap from the camera's current size list, dismissing
     * any earlier instance, and shows it under ivHd. The tap also hides the HD tip for later
     * launches through the "show_hd_tip" preference.
     */
    private View.OnClickListener outputSizeButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (boolShowNoviceGuidance) {
                ToastUtils.showShort("演示模式下，该操作暂时不可用哦");
                return;
            }
            iv_hd_tip.setVisibility(View.GONE);
            SharedPreferencesUtils.put(CameraActivity.this, "show_hd_tip", false);
            List<Size> outputSizeList = cameraView.getCameraControl().getListOutputSize();
            if (selectOutputSizePopupWindow != null) {
                if (selectOutputSizePopupWindow.isShowing()) {
                    selectOutputSizePopupWindow.dismiss();
                }
                selectOutputSizePopupWindow = null;
            }
            if (outputSizeList != null && outputSizeList.size() > 0 && selectOutputSizePopupWindow == null) {
                selectOutputSizePopupWindow = SelectOutputSizePopupWindow.init(CameraActivity.this)
                        .setData(outputSizeList)
                        .setListener((previewSize, size) -> {
                            // Example: 4000 × 3000 = 12,000,000 pixels counts as HD, while 2592 ×
                            // 1944 = 5,038,848 does not.
                            int pixels = size.getWidth() * size.getHeight();
                            hasUseHD = pixels >= 3000 * 2500;
                            // A null previewSize sends the user to the VIP page and keeps the
                            // wanted size in sizeUserWant. onResume applies that size once VIP use
                            // is possible.
                            if (previewSize == null) {
                                PaySourceConstants.source_pay = "wjsm_hd";
                                sizeUserWant = size;
                                ARouter.getInstance().build("/vip/main/").navigation();
                            } else {
                                // Both the layout correction and the camera output size use
                                // previewSize's dimensions, not those of size.
                                PreviewCorrectUtils.correctPreview(clContainer, R.id.camera_view, previewSize);
                                cameraView.getCameraControl().setOutputSize(previewSize.getWidth(), previewSize.getHeight());
                            }
                        });
            }

            if (selectOutputSizePopupWindow != null && !selectOutputSizePopupWindow.isShowing()) {
                selectOutputSizePopupWindow.show(ivHd);
            }
        }
    };

    /**
     * Flips the stored "isCrop" flag. state holds the old value, so state true means crop was on
     * and is now off, which the icon, toast and tracking event reflect.
     */
    private View.OnClickListener cropButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (boolShowNoviceGuidance) {
                ToastUtils.showShort("演示模式下，该操作暂时不可用哦");
                return;
            }
            boolean state = (boolean) (boolean) Preferences.getSharedPreference().getValue("isCrop", false);
            Preferences.getSharedPreference().putValue("isCrop", !state);
            ivCrop.setImageResource(state ? R.drawable.ic_camera_cutguan : R.drawable.ic_camera_cutkai);
            ToastUtils.showShort(state ? "自动切边：关闭" : "自动切边：开启");
            if (state) {
                TrackHelper.track("camera_crop_state_off", isScan ? "scanning" : "word");
            } else {
                TrackHelper.track("camera_crop_state_on", isScan ? "scanning" : "word");
            }
        }
    };

    BookScanMaskView bookScanMaskView;
    BookScanGuideView bookScanGuideView;
    ScanGuideMaskView scanGuideMaskView;

    /**
     * Multi, book and PPT modes all count as batch capture here. This decides the picker limit,
     * the flag passed to takePicture and how a finished picture is handled.
     */
    private boolean isMultipleMode() {
        return lineIndicatorView.isMultiMode() || lineIndicatorView.isBookMode() || lineIndicatorView.isPPTMode();
    }

    /**
     * Inflated once and cached. Inflation may return null, in which case nothing is added. The
     * parent check keeps the view from being added twice, which a ViewGroup rejects with an
     * exception.
     */
    private void showScanMaskView() {
        if (scanGuideMaskView == null) {
            scanGuideMaskView = ScanGuideMaskView.inflateScanGuideMaskView(layoutCameraView);
        }
        if (scanGuideMaskView == null) {
            return;
        }
        if (scanGuideMaskView.getParent() == null) {
            layoutCameraView.addView(scanGuideMaskView);
        }
    }

    /**
     * Detaches the mask but keeps the instance cached for the next showScanMaskView call.
     */
    private void removeScanMaskView() {
        if (scanGuideMaskView != null) {
            ViewParent viewParent = scanGuideMaskView.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(scanGuideMaskView);
            }
        }
    }

    /**
     * Attaches the cached book mask, inflating it on first use. The guide is only inflated on the
     * first call. Later calls re-add it when it is detached, hasShowBookScanGuide() is false and
     * useClicked() is false.
     */
    private void showBookScanView() {
        if (bookScanMaskView == null) {
            bookScanMaskView = BookScanInflater.inflateBookScanMaskView(layoutCameraView);
        }

        if (bookScanMaskView.getParent() == null) {
            layoutCameraView.addView(bookScanMaskView);
        }

        if (!BookScanInflater.hasShowBookScanGuide()) {
            if (bookScanGuideView == null) {
                bookScanGuideView = BookScanInflater.inflateBookScanGuideView(layoutCameraView);
            } else {
                if (bookScanGuideView.getParent() == null) {
                    if (!bookScanGuideView.useClicked()) {
                        layoutCameraView.addView(bookScanGuideView);
                    }
                }
            }
        }
    }

    /**
     * Detaches both book overlays but keeps them cached, so a return to book mode reuses them.
     */
    private void removeBookScanView() {
        if (bookScanMaskView != null) {
            ViewParent viewParent = bookScanMaskView.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(bookScanMaskView);
            }
        }

        if (bookScanGuideView != null) {
            ViewParent viewParent = bookScanGuideView.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(bookScanGuideView);
            }
        }
    }

    /**
     * Last snapped device rotation; it is stored on each PPT page at capture time.
     */
    private int mRotation = 0;
    private OrientationEventListener orientationEventListener;

    /**
     * Snaps raw sensor angles to 0, 90, 180 or 270 using 20-degree windows. Angles below 10 or
     * above 350, or an unknown reading, give 0. Angles inside 10–350 that fall outside a window
     * keep the previous value. Example: 265 gives 270, 355 gives 0, and 130 leaves mRotation as it
     * was.
     */
    private void startListenerOrientation() {
        orientationEventListener = new OrientationEventListener(CameraActivity.this) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN) {
                    mRotation = 0;
                    return;
                }
                if (rotation >= 10 && rotation <= 350) {
                    if (rotation < 280 && rotation > 260) {
                        mRotation = 270;
                    }else if(rotation < 190 && rotation > 170) {
                        mRotation = 180;
                    }else if(rotation < 100 && rotation > 80) {
                        mRotation = 90;
                    }
                }else{
                    mRotation = 0;
                }
            }
        };
        orientationEventListener.enable();
    }

    /**
     * Crop box for the next PPT capture in preview coordinates. The shutter clears it and PPT mode
     * refills it, and processPPTImage turns it into coordinates on the saved image.
     */
    Point[] cropPoints = null;

    /**
     * Makes fresh Point copies, so the in-place scaling and rotation in processPPTImage leave the
     * analyzer's own points untouched. Nothing changes when the view or its points are null.
     */
    private void updateCropPoints() {
        if (cameraView != null && cameraView.getAnalyzePoints() != null) {
            cropPoints = new Point[cameraView.getAnalyzePoints().length];
            for (int i = 0; i < cropPoints.length; i++) {
                Point point = new Point();
                point.x = cameraView.getAnalyzePoints()[i].x;
                point.y = cameraView.getAnalyzePoints()[i].y;
                cropPoints[i] = point;
            }
        }
    }

    /**
     * Makes a PPT capture upright and maps its crop box onto the saved file. The photo is decoded
     * at the page's preview size, rotated by the page's stored rotation and written back over the
     * same path. The crop points are then scaled and rotated, and the page's width and height
     * become the rotated bitmap's size. A null bean or a failed decode leaves the page unchanged.
     */
    private void processPPTImage(PPTPageBean pageBean) {
        if (pageBean == null) {
            return;
        }
        Bitmap bitmap = BitmapUtil.decodeBitmapFromFilePath(pageBean.getImagePath(), pageBean.getWidth(), pageBean.getHeight());
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.setRotate(pageBean.getRotation());
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            try {
                SaveUtils.toSaveJpeg(pageBean.getImagePath(), rotatedBitmap);
                if (cropPoints != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inJustDecodeBounds = true;
                    // Only the bounds are read back from the saved file. The scale is the ratio of
                    // the short sides: a 3024 × 4032 file over a 1080 × 1920 preview gives 3024 /
                    // 1080 = 2.8, so (100, 200) becomes (280, 560).
                    BitmapFactory.decodeFile(pageBean.getImagePath(), options);
                    // 预览坐标缩放到保存图片的尺寸
                    float scale = (float) Math.min(options.outWidth, options.outHeight)
                            / Math.min(pageBean.getWidth(), pageBean.getHeight());
                    for (int i = 0; i < cropPoints.length; i++) {
                        cropPoints[i].x = (int) (cropPoints[i].x * scale);
                        cropPoints[i].y = (int) (cropPoints[i].y * scale);
                    }

                    // 按拍摄时的旋转角度变换裁剪点
                    if (pageBean.getRotation() == 90) {
                        // For 90 degrees each point maps (x, y) to (W − y, x), where W is the
                        // rotated width, and moves one index forward so the corner order follows
                        // the turn; the old index 3 wraps to index 0. The loop runs downward so
                        // each slot reads i − 1 before that slot is overwritten. Example: with W =
                        // 3024, (280, 560) becomes (2464, 280).
                        Point last = new Point();
                        last.x = cropPoints[3].x;
                        last.y = cropPoints[3].y;
                        for (int i = cropPoints.length - 1; i > 0; i--) {
                            cropPoints[i].x = rotatedBitmap.getWidth() - cropPoints[i - 1].y;
                            cropPoints[i].y = cropPoints[i - 1].x;
                        }
                        cropPoints[0].x = rotatedBitmap.getWidth() - last.y;
                        cropPoints[0].y = last.x;
                    } else if (pageBean.getRotation() == 270) {
                        // For 270 degrees each point maps (x, y) to (y, H − x), where H is the
                        // rotated height, and moves one index back; the old index 0 wraps to index
                        // 3. The loop runs upward so slot i + 1 is still unchanged when it is
                        // read.
                        Point first = new Point();
                        first.x = cropPoints[0].x;
                        first.y = cropPoints[0].y;
                        for (int i = 0; i < cropPoints.length - 1; i++) {
                            cropPoints[i].x = cropPoints[i + 1].y;
                            cropPoints[i].y = rotatedBitmap.getHeight() - cropPoints[i + 1].x;
                        }
                        cropPoints[3].x = first.y;
                        cropPoints[3].y = rotatedBitmap.getHeight() - first.x;
                    } else if (pageBean.getRotation() == 180) {
                        // For 180 degrees each point maps to (W − x, H − y) and moves two indexes,
                        // swapping 0 with 2 and 1 with 3. The first two points are saved because
                        // they are overwritten before they are read.
                        Point first = new Point();
                        first.x = cropPoints[0].x;
                        first.y = cropPoints[0].y;
                        Point second = new Point();
                        second.x = cropPoints[1].x;
                        second.y = cropPoints[1].y;
                        cropPoints[0].x = rotatedBitmap.getWidth() - cropPoints[2].x;
                        cropPoints[0].y = rotatedBitmap.getHeight() - cropPoints[2].y;
                        cropPoints[1].x = rotatedBitmap.getWidth() - cropPoints[3].x;
                        cropPoints[1].y = rotatedBitmap.getHeight() - cropPoints[3].y;
                        cropPoints[2].x = rotatedBitmap.getWidth() - first.x;
                        cropPoints[2].y = rotatedBitmap.getHeight() - first.y;
                        cropPoints[3].x = rotatedBitmap.getWidth() - second.x;
                        cropPoints[3].y = rotatedBitmap.getHeight() - second.y;
                    }
                    // Stores the same array object that cropPoints holds. The next shutter tap
                    // assigns a new array, so earlier pages keep their points.
                    pageBean.setCropPoints(cropPoints);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when saving fails, so the bean carries the rotated bitmap's size.
            pageBean.setWidth(rotatedBitmap.getWidth());
            pageBean.setHeight(rotatedBitmap.getHeight());
        }
    }

    /**
     * Receives the result of each takePicture call. On failure the shutter and progress bar are
     * restored and a tip is shown. On success the picture is stored for the current batch mode or
     * handed to single-mode navigation.
     */
    private FixedCameraView.OnTakePictureCallbackV2 takePictureCallbackV2 = new FixedCameraView.OnTakePictureCallbackV2() {
        @Override
        public void onTakePictureFailure() {
            if (!isScan) {
                TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.ocr_word_1_take_photo, null,
                        "拍照失败");
            }
            takePhotoBtn.setEnabled(true);
            progressBarProcessing.setVisibility(View.GONE);
            SimpleTipDialog.showTip(CameraActivity.this, "未知错误，拍照失败!");
        }

        @Override
        public void onTakePictureSuccess(String outputFilePath) {
            if (isMultipleMode()) {//是否是多张拍摄模式
                // PPT pages are built and processed right in this callback. The bean gets the
                // preview view's size and the snapped rotation and is rotated and cropped by
                // processPPTImage. Then the thumbnail, badge and preview are refreshed.
                if (lineIndicatorView.isPPTMode()) {
                    if (pptPageBeans == null) {
                        pptPageBeans = new ArrayList<>();
                    }

                    // Retries the analyzer points when the shutter tap found none.
                    if (cropPoints == null && cameraView != null) {
                        updateCropPoints();
                    }
                    PPTPageBean pageBean = new PPTPageBean(outputFilePath);
                    pageBean.setWidth(cameraView.getWidth());
                    pageBean.setHeight(cameraView.getHeight());
                    pageBean.setRotation(mRotation);
                    processPPTImage(pageBean);
                    pptPageBeans.add(pageBean);

                    GlideApp.with(CameraActivity.this).load(outputFilePath).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivPhoto);
                    refreshSelectMode();
                    progressBarProcessing.setVisibility(View.GONE);
                    takePhotoBtn.setEnabled(true);
                    cameraView.getCameraControl().resume();
                } else if (lineIndicatorView.isBookMode()) {
                    // Book beans are added only through rlPhoto.post, after the split has
                    // finished.
                    if (pageBeans == null) {
                        pageBeans = new ArrayList<>();
                    }
                    // Book splitting runs on the thread pool, and the UI updates are posted back
                    // through rlPhoto. On failure a log line is written and the shutter and
                    // preview are restored.
                    ThreadPoolManager.post(() -> {
                        try {
                            BookPageBean page = BookSplitHelper.processBook(outputFilePath);
                            rlPhoto.post(() -> {
                                pageBeans.add(page);
                                refreshSelectMode();
                                progressBarProcessing.setVisibility(View.GONE);
                                takePhotoBtn.setEnabled(true);
                                cameraView.getCameraControl().resume();
                                GlideApp.with(CameraActivity.this).load(outputFilePath).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivPhoto);
                            });
                        } catch (Exception e) {
                            Log.e("Book", "onPictureTaken e " + e.getMessage());
                            rlPhoto.post(() -> {
                                progressBarProcessing.setVisibility(View.GONE);
                                takePhotoBtn.setEnabled(true);
                                cameraView.getCameraControl().resume();
                            });
                        }
                    });
                } else {
                    // Plain multi mode keeps the raw file path; rlPhoto later passes the list to
                    // the multi-crop or result page.
                    progressBarProcessing.setVisibility(View.GONE);
                    GlideApp.with(CameraActivity.this).load(outputFilePath).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivPhoto);
                    bitmapList.add(outputFilePath);
                    refreshSelectMode();
                    takePhotoBtn.setEnabled(true);
                    cameraView.getCameraControl().resume();
                }
            } else {//单张拍摄模式
                handleSingleModeNavigation(false);
            }
        }
    };


    /**
     * Handles the shutter. It resets the crop box, ignores taps while a capture is processing, and
     * checks the camera permission, then the storage permission. It then either runs the demo
     * capture or calls cameraView.takePicture with the shutter disabled until the callback
     * restores it.
     */
    private View.OnClickListener takeButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The crop box is reset before the busy check, so even an ignored tap replaces it.
            cropPoints = null;
            if (lineIndicatorView.isPPTMode()) {
                updateCropPoints();
            }

            if (progressBarProcessing.getVisibility() == View.VISIBLE) {
                return;
            }
            TrackHelper.track("camera_photo_button_click", isScan ? "scanning" : "word");
            //判断相机权限，沒有则申请权限
            if (!isHavePermissions(Manifest.permission.CAMERA)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(CameraActivity.this, Manifest.permission.CAMERA)) {
                    //已经拒绝过一次
                    ActivityCompat.requestPermissions(CameraActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
                } else {
                    alertDialog(getString(R.string.app_name)+"需要相机拍摄文档到您手机中-请到系统设置-"+getString(R.string.app_name)+"-权限，打开相机权限");
                }
                return;
            }
            if (!isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //判断存储权限，没有则申请权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(CameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //已经拒绝过一次
                    ActivityCompat.requestPermissions(CameraActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSIONS_EXTERNAL_STORAGE);
                } else {
                    alertDialog(getString(R.string.app_name)+"需要保存文档到您手机中-请到系统设置-"+getString(R.string.app_name)+"-权限，打开存储空间权限");
                }
                return;
            }

            if (boolShowNoviceGuidance) {//演示模式拍照
                // The sample image is made visible by the demo's try button; until then, taps do
                // nothing.
                if (ivDemoFile.getVisibility() != View.VISIBLE) {
                    return;
                }
                TrackHelper.track("demo_mode_click_take_photo", isScan ? "file" : "text");
                TalkingDataTrackHelper.track("demo_mode_click_take_photo", isScan ? "file" : "text");
                // Writes the bundled sample drawable as a quality-100 JPEG to the save file on the
                // io scheduler. It counts as success only when the write finished and the file is
                // over 1024 bytes. The demo progress bar covers the work.
                Single.create(emitter -> {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), isScan ? R.drawable.img_demo_file_new : R.drawable.img_demo_word);
                    boolean isSuccess = false;
                    File outputFile = FilePathUtil.getSaveFile(CameraActivity.this);
                    try {
                        try (FileOutputStream out = new FileOutputStream(outputFile)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.flush();
                        }
                        isSuccess = true;
                    } catch (Exception e) {
                        if (!isScan) {
                            ThrowableUtils.recordThrowable(CameraActivity.this, e);
                            TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.ocr_word_1_novice_guide, null,
                                    e.getMessage());
                        }
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    if (isSuccess && outputFile.exists() && outputFile.length() > 1024) {
                        emitter.onSuccess(true);
                    } else {
                        emitter.onError(new Throwable("本地生成示例图片异常!"));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> progressBarDemoMode.setVisibility(View.VISIBLE))
                        .doFinally(() -> progressBarDemoMode.setVisibility(View.GONE))
                        .subscribe(o -> {
                            // The demo routes carry novice_guidance and boolean_use_fixed_points,
                            // and neither finishes this activity.
                            if (isScan) {
                                TrackHelper.track("wjsm_single_camera_click");
                                ARouter.getInstance()
                                        .build("/animation_crop/main/")
                                        .withInt("scanType", scanType)
                                        .withBoolean("from_album", false)
                                        .withBoolean("isScan", isScan)
                                        .withBoolean("novice_guidance", true)
                                        .withBoolean("bool_from_img_handler", true)
                                        .withBoolean("novice_guidance_animation", boolShowNoviceGuidanceAnimation)
                                        .withBoolean("boolean_use_fixed_points", true)
                                        .navigation();
                            } else {
                                TrackHelper.track("wzsb_single_camera_click");
                                ARouter.getInstance()
                                        .build("/crop/common/")
                                        .withInt("scanType", scanType)
                                        .withString("lang_type", "CHN_ENG")
                                        .withBoolean("novice_guidance", true)
                                        .withBoolean("novice_guidance_animation", boolShowNoviceGuidanceAnimation)
                                        .withBoolean("IS_WORD_REC", true)
                                        .withBoolean("boolean_use_fixed_points", true)
                                        .navigation();
                            }
                        }, throwable -> {
                            // A failed demo write hides the demo overlay, while
                            // boolShowNoviceGuidance stays set.
                            if (!isScan) {
                                ThrowableUtils.recordThrowable(CameraActivity.this, throwable);
                                TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.ocr_word_1_novice_guide, null,
                                        throwable.getMessage());
                            }
                            ToastUtils.showShort("环境异常，演示失败!");
                            viewDemoModeBg.setVisibility(View.GONE);
                            layoutDemoMode.setVisibility(View.GONE);
                        });
            } else {
                // Book mode caps users who are neither VIP nor student at five pages: once
                // pageBeans holds 5, the next tap opens the VIP page instead of capturing. The
                // shutter is disabled around the navigation call and re-enabled straight after.
                if (lineIndicatorView.isBookMode() && pageBeans != null && pageBeans.size() >= 5 && !VipUtils.isCanUseVip() && !StudentCertAccountManager.isStudentAccount()) {
                    takePhotoBtn.setEnabled(false);
                    PaySourceConstants.source_pay = "wjsm_book_scan";
                    toVipPage();
                    takePhotoBtn.setEnabled(true);
                    return;
                }
                try {
                    // The shutter stays disabled until onTakePictureSuccess, onTakePictureFailure
                    // or the catch below re-enables it.
                    takePhotoBtn.setEnabled(false);
                    cameraView.takePicture(outputFile, takePictureCallbackV2, isMultipleMode());
                    progressBarProcessing.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    if (!isScan) {//非扫描件拍照异常
                        ThrowableUtils.recordThrowable(CameraActivity.this, e);
                        TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.ocr_word_1_take_photo, null,
                                e.getMessage());
                    }
                    takePhotoBtn.setEnabled(true);
                    progressBarProcessing.setVisibility(View.GONE);
                    SimpleTipDialog.showTip(CameraActivity.this, "相机环境异常，请稍后重试!");
                }
            }
        }
    };

    /**
     * Passes the view size along with the tap point so the camera control can map it into its
     * focus area. The ring shows the outcome when the autofocus callback fires and is hidden 2000
     * ms after the request.
     */
    private void setFocusPoint(int x, int y) {
        cameraView.getCameraControl().focus(x, y, cameraView.getWidth(), cameraView.getHeight(), new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    ivFocus.onFocusSuccess();
                } else {
                    ivFocus.onFocusFailed();
                }
            }
        });

        ivFocus.startFocus(x, y);
        handler.postDelayed(() -> ivFocus.setVisibility(View.GONE), 2000);
    }

    /**
     * Sets up the screen in a fixed order. ARouter injection runs before any flag is read. Views
     * are found before the mode list is built, and the list is built before the default mode and
     * the item listener are set. cameraView must exist before setOrientation and initParams call
     * into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before the layout so mRotation is already tracking when the first PPT capture
        // happens; onDestroy disables it.
        startListenerOrientation();

        ARouter.getInstance().inject(this);
        setContentView(R.layout.bd_ocr_activity_camera);

        // Listens for the local "finshme" broadcast; onDestroy unregisters it before calling
        // super.onDestroy.
        myBroadcast = new FinishBroadcast(this);
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(myBroadcast,
                        new IntentFilter("finshme"));

        TrackHelper.track("camera_activity_show", isScan ? "scanning" : "word");

        GameReportHelper.onEventLogin("log_in",true);
        // Writes 1 under "REGISTER" the first time the screen opens; later launches find 1 and
        // leave it.
        if (((int) Preferences.getSharedPreference().getValue("REGISTER", 0)) == 0) {
            Preferences.getSharedPreference().putValue("REGISTER", 1);
        }
        Map<String, String> ma = new HashMap<String, String>();
        ma.put("userid", Build.SERIAL);
        StatService.onEvent(this, "register", "登录注册");

        // For one build flavor, matched by name ignoring case, all three permissions are requested
        // up front when any of them is missing.
        if ("xiaomi".equalsIgnoreCase(CommonConfig.getInstance().getFlavor())) {
            if (!isHavePermissions(Manifest.permission.CAMERA) ||
                    !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, PERMISSIONS_REQUEST_CAMERA);
            }
        }

        ivFlash = (ImageView) findViewById(R.id.iv_flash);
        ivFlash.setOnClickListener(lightButtonOnClickListener);
        ivHd = (ImageView) findViewById(R.id.iv_hd);
        iv_hd_tip = (ImageView) findViewById(R.id.iv_hd_tip);
        ivCrop = (ImageView) findViewById(R.id.iv_crop);
        ivCrop.setOnClickListener(cropButtonOnClickListener);
        ivFocus = (FocusImageView) findViewById(R.id.iv_focus);
        //底部栏返回
        ivBottomBack = (ImageView) findViewById(R.id.iv_bottom_back);
        ivBottomBack.setOnClickListener(this);
        //下一步按钮
        rlPhoto = (RelativeLayout) findViewById(R.id.rl_photo);
        rlPhoto.setOnClickListener(this);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo);
        tvDot = (TextView) findViewById(R.id.tv_dot);
        layoutBottomBar = (LinearLayout) findViewById(R.id.rl_bottom_layout);
        //拍照
        takePhotoBtn  = (ImageView) findViewById(R.id.take_photo_button);
        takePhotoBtn.setOnClickListener(takeButtonOnClickListener);
        //相册导入
        ivImportPhoto = (ImageView) findViewById(R.id.iv_import_photo);
        ivImportPhoto.setOnClickListener(albumButtonOnClickListener);
        //顶部标题栏
        lineIndicatorView = (LineIndicatorView) findViewById(R.id.line_indicator_view);
        layoutCameraView = (ConstraintLayout) findViewById(R.id.layout_camera_view);
        //相机组件
        cameraView = (FixedCameraView) findViewById(R.id.camera_view);
        progressBarProcessing = (ProgressBar) findViewById(R.id.progress_bar_processing);
        clContainer = (ConstraintLayout) findViewById(R.id.cl_container);

        boolNormalTest = "normal".equals(SharedPreferencesUtilsTwo.get(this, "filtertest", "normal"));
        // Scanning with boolSelectMultipleMode also takes this branch, so that combination gets
        // the handwriting, single and multi list.
        if (!isScan || boolSelectMultipleMode) {//word扫描或者多页扫描
            // When the A/B getter returns 1, the five-mode list is used. SINGLE_MODE.title is
            // rewritten first because modes are matched by title later, so the list and every
            // comparison use the same text.
            if (!boolSelectMultipleMode && ABTest.getWordKindTest20210713() == 1) {
                //文字识别新-手写、表单、普通、试卷、多张模式
                LineIndicatorView.Mode.SINGLE_MODE.title = "普通";
                lineIndicatorView.setItems(Arrays.asList(LineIndicatorView.Mode.HAND_WRITING.title, LineIndicatorView.Mode.FORM_MODE.title,
                        LineIndicatorView.Mode.SINGLE_MODE.title,
                        LineIndicatorView.Mode.PAPER_MODE.title, LineIndicatorView.Mode.MULTI_MODE.title), true);
                ivImportPhoto.setVisibility(View.VISIBLE);
            } else {//文字识别-手写、单张、多张模式
                LineIndicatorView.Mode.SINGLE_MODE.title = "单张模式";
                lineIndicatorView.setItems(Arrays.asList(LineIndicatorView.Mode.HAND_WRITING.title,
                        LineIndicatorView.Mode.SINGLE_MODE.title,
                        LineIndicatorView.Mode.MULTI_MODE.title), true);
                ivImportPhoto.setVisibility(View.VISIBLE);
            }
        } else {
            //扫描件-PPT、书籍、单张、多张模式
            LineIndicatorView.Mode.SINGLE_MODE.title = "单张模式";
            lineIndicatorView.setItems(Arrays.asList(LineIndicatorView.Mode.PPT_MODE.title, LineIndicatorView.Mode.BOOK_MODE.title,
                    LineIndicatorView.Mode.SINGLE_MODE.title,
                    LineIndicatorView.Mode.MULTI_MODE.title), true);
            // Album import is hidden at start for scanning; refreshSelectMode shows it again in
            // single and multi modes.
            ivImportPhoto.setVisibility(View.GONE);
        }

        if (is_search_question) {
            lineIndicatorView.setVisibility(View.INVISIBLE);
        }

        // Runs before the item listener below is attached.
        if (boolSelectMultipleMode) {
            lineIndicatorView.selectDefaultMode(LineIndicatorView.Mode.MULTI_MODE);
        } else {
            lineIndicatorView.selectDefaultMode(LineIndicatorView.Mode.SINGLE_MODE);
        }

        // Reacts to every mode switch. It toggles the PPT border and macro focus, swaps the book
        // and scan overlays, refreshes the batch badge and shows or hides the crop toggle in text
        // mode. Users without access to multi mode are sent to the VIP page.
        lineIndicatorView.setOnItemSelectListener(new LineIndicatorView.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                boolean boolMultipleMode = lineIndicatorView.isMultiMode();

                cameraView.showBorderView(lineIndicatorView.isPPTMode());

                // Only on the V2 camera control: macro focus is switched off in PPT mode and on in
                // every other mode.
                if (cameraView.getCameraControl() instanceof FixedCamera2ControlV2) {
                    ((FixedCamera2ControlV2) cameraView.getCameraControl()).switchMarco(!lineIndicatorView.isPPTMode());
                }

                if(lineIndicatorView.isBookMode()){
                    showBookScanView();
                    AnalysisUtil.onButtonClickEvent("CameraActivity_FileScan","Book");
                }else{
                    removeBookScanView();
                    if (isScan) {
                        AnalysisUtil.onButtonClickEvent("CameraActivity_FileScan", boolMultipleMode ? "MultipleChoice" : "SingleChoice");
                    } else {
                        AnalysisUtil.onButtonClickEvent("CameraActivity_TextScan", boolMultipleMode ? "MultipleChoice" : "SingleChoice");
                    }
                }

                refreshSelectMode();

                if (boolMultipleMode) {//多页模式
                    if (!isScan) {//文字识别页面关闭切边
                        ivCrop.setVisibility(View.GONE);
                    }
                    TrackHelper.track("camera_multiple_state", isScan ? "scanning" : "word");
                } else {//单页模式
                    if (!isScan) {//文字识别页面开启切边
                        ivCrop.setVisibility(View.VISIBLE);
                    }
                    TrackHelper.track("camera_single_state", isScan ? "scanning" : "word");
                }

                // The scan guide mask appears only for single mode while scanning; every other
                // selection removes it.
                if (lineIndicatorView.isSingleMode() && isScan) {
                    showScanMaskView();
                } else {
                    removeScanMaskView();
                }

                MtaUtils.toTrackData(CameraActivity.this, "camera_multiple_recognition_click", "牌照页面点击多张识别按钮", null);

                // Multi mode is gated when general VIP use is unavailable. Scanning passes with
                // any of the listed memberships or the permanent batch-scan unlock, and text
                // recognition passes with the multi-OCR membership. Everyone else gets the pay
                // page with a source tag for scanning or text.
                if (boolMultipleMode && !VipUtils.isCanUseVip()) {
                    if (isScan && (VipUtils.isVipForTPSMMeal() || VipUtils.isVipForPLSM() || VipUtils.isVipForWZSB() || VipUtils.isVipForWJSM())) {//文件扫描模式
                        return;
                    }
                    if (isScan && VipUtils.isPermanentUnLockFunc(UnLockFuncType.BATCH_SCAN)) {
                        return;
                    }
                    if (isScan && VipUtils.isVipForPLWJSM()) {
                        return;
                    }
                    if (!isScan && VipUtils.isVipForMultOcr()) {//文字识别模式
                        return;
                    }
                    //批量扫描服务
                    PaySourceConstants.source_pay = isScan ? "wjsm_duozhang" : "wzsb_duozhang";
                    toVipPage();
                }
            }
        });

        if(isBookScanMode){
            lineIndicatorView.setDefaultBookMode();
        }

        // Reads the flag with default true, then writes the value back so the key exists; a fresh
        // install therefore starts with crop on.
        if ((boolean) (boolean) Preferences.getSharedPreference().getValue("isCrop", true)) {
            Preferences.getSharedPreference().putValue("isCrop", true);
            ivCrop.setImageResource(R.drawable.ic_camera_cutkai);
        } else {
            ivCrop.setImageResource(R.drawable.ic_camera_cutguan);
            Preferences.getSharedPreference().putValue("isCrop", false);
        }

        // Scanning applies a saved preview layout when one exists. Otherwise, on a
        // FixedCamera2Control, it waits for the preview size and corrects the layout through
        // runOnUiThread, whatever thread reports the size.
        if (isScan) {
            if (PreviewCorrectUtils.hasLocalConfig()) {//已经有自校正的预览配置
                PreviewCorrectUtils.updatePreview(clContainer, R.id.camera_view);
            } else {//没有进行预览配置，进行自校正
                if (cameraView.getCameraControl() instanceof FixedCamera2Control) {
                    ((FixedCamera2Control) cameraView.getCameraControl()).setPreviewSizeListener(size -> {
                        runOnUiThread(() -> PreviewCorrectUtils.correctPreview(clContainer, R.id.camera_view, size));
                    });
                }
            }
        }


        // Scanning turns crop on at every launch, replacing the value normalized above, and shows
        // the HD size button.
        if (isScan) {
            ivCrop.setVisibility(View.VISIBLE);
            Preferences.getSharedPreference().putValue("isCrop", true);
            ivCrop.setImageResource(R.drawable.ic_camera_cutkai);
            boolean showHdTip = (boolean) SharedPreferencesUtils.get(this, "show_hd_tip", true);
            //新手引导中不展示高清扫描提示
            iv_hd_tip.setVisibility(showHdTip && !boolShowNoviceGuidance ? View.VISIBLE : View.GONE);

            ivHd.setVisibility(View.VISIBLE);
            ivHd.setOnClickListener(outputSizeButtonOnClickListener);
        }

        // The tip acts as a shortcut: it hides itself for later launches and forwards the tap to
        // ivHd.
        iv_hd_tip.setOnClickListener(view -> {
            if (boolShowNoviceGuidance) {
                ToastUtils.showShort("演示模式下，该操作暂时不可用哦");
                return;
            }
            iv_hd_tip.setVisibility(View.GONE);
            SharedPreferencesUtils.put(CameraActivity.this, "show_hd_tip", false);
            ivHd.performClick();
        });

        cameraView.setMaskType(0, this);
        cameraView.getCameraControl().setFromFileScan(isScan);

        // The V2 control corrects the preview from its reported size in both flows, scanning or
        // not.
        if (cameraView.getCameraControl() instanceof FixedCamera2ControlV2) {
            ((FixedCamera2ControlV2) cameraView.getCameraControl()).setPreviewSizeListener(size -> {
                runOnUiThread(() -> PreviewCorrectUtils.correctPreview(clContainer, R.id.camera_view, size));
            });
        }

        //没有相机权限
        if (!isHavePermissions(Manifest.permission.CAMERA)) {
            // Without the camera permission, a prompt dialog asks for it; its OK button requests
            // camera and storage together.
            showPermissionDialog();
        }

        lottieTakePhotoBtn = (LottieAnimationView) findViewById(R.id.lottie_take_photo_btn);

        //演示模式
        viewDemoModeBg = findViewById(R.id.view_demo_mode_bg);
        layoutDemoMode = (ConstraintLayout) findViewById(R.id.layout_demo_mode);
        ivDemoSketch = (ImageView) findViewById(R.id.iv_demo_sketch);
        tvDemoTitle = (TextView) findViewById(R.id.tv_demo_title);
        ivDemoFile = (ImageView) findViewById(R.id.iv_demo_file);
        progressBarDemoMode = (ProgressBar) findViewById(R.id.progress_bar_demo_mode);
        layoutMainDemoMode = (ConstraintLayout) findViewById(R.id.layout_main_demo_mode);
        tvDemoTry = (TextView) findViewById(R.id.tv_demo_try);
        ivDemoCancel = (ImageView) findViewById(R.id.iv_demo_cancel);

        // Demo mode locks the indicator, hides the shutter animation and shows the intro overlay
        // with a sample for the current flow.
        if (boolShowNoviceGuidance) {
            TrackHelper.track(isScan ? "show_DEMO_MODE_file_scan" : "show_DEMO_MODE_text_scan");
            lineIndicatorView.boolBanClick = true;

            AnimHelper.startAnimation(tvDemoTry);
            lottieTakePhotoBtn.cancelAnimation();
            lottieTakePhotoBtn.setVisibility(View.GONE);
            viewDemoModeBg.setVisibility(View.VISIBLE);
            layoutDemoMode.setVisibility(View.VISIBLE);
            ivDemoSketch.setImageResource(isScan ? R.drawable.img_demo_file_sketch : R.drawable.img_demo_word_sketch);
            tvDemoTitle.setVisibility(isScan ? View.VISIBLE : View.GONE);
            ivDemoFile.setImageResource(isScan ? R.drawable.img_demo_file_new : R.drawable.img_demo_word);
            // The try button marks the guide as seen in preferences and swaps the intro for the
            // sample image the shutter needs. It also hides the toolbar, leaving the shutter as
            // the usable control.
            tvDemoTry.setOnClickListener(v -> {
                TrackHelper.track("demo_mode_click_try", isScan ? "file" : "text");
                TalkingDataTrackHelper.track("demo_mode_click_try", isScan ? "file" : "text");
                SharedPreferencesUtils.put(CameraActivity.this, isScan ? "show_file_scan_guide" : "show_text_scan_guide", false);

                layoutMainDemoMode.setVisibility(View.GONE);
                ivDemoFile.setVisibility(View.VISIBLE);
                viewDemoModeBg.setVisibility(View.GONE);
                lottieTakePhotoBtn.playAnimation();
                lottieTakePhotoBtn.setVisibility(View.VISIBLE);

                ivFlash.setVisibility(View.GONE);
                ivHd.setVisibility(View.GONE);
                iv_hd_tip.setVisibility(View.GONE);
                ivCrop.setVisibility(View.GONE);
                lineIndicatorView.setVisibility(View.INVISIBLE);
                ivImportPhoto.setVisibility(View.GONE);
            });
            // Cancel ends demo mode and marks the guide as seen, restoring normal capture. The HD
            // tip returns only while scanning, and only if it was not dismissed before.
            ivDemoCancel.setOnClickListener(view -> {
                TrackHelper.track("demo_mode_click_cancel", isScan ? "file" : "text");
                TalkingDataTrackHelper.track("demo_mode_click_cancel", isScan ? "file" : "text");

                lineIndicatorView.boolBanClick = false;
                boolShowNoviceGuidance = false;
                SharedPreferencesUtils.put(CameraActivity.this, isScan ? "show_file_scan_guide" : "show_text_scan_guide", false);

                viewDemoModeBg.setVisibility(View.GONE);
                layoutDemoMode.setVisibility(View.GONE);
                if (isScan) {
                    Boolean showHdTip = (Boolean) SharedPreferencesUtils.get(CameraActivity.this, "show_hd_tip", true);
                    iv_hd_tip.setVisibility(showHdTip != null && showHdTip ? View.VISIBLE : View.GONE);
                }
            });
        } else if (boolShowNoviceGuidanceAnimation) {
            TrackHelper.track(isScan ? "show_DEMO_MODE_animation_file_scan" : "show_DEMO_MODE_animation_text_scan");
            lottieTakePhotoBtn.playAnimation();
            lottieTakePhotoBtn.setVisibility(View.VISIBLE);
            viewDemoModeBg.setVisibility(View.GONE);
            layoutDemoMode.setVisibility(View.GONE);
        } else {
            TrackHelper.track(isScan ? "show_default_ui_file_scan" : "show_default_ui_text_scan");
            lottieTakePhotoBtn.cancelAnimation();
            lottieTakePhotoBtn.setVisibility(View.GONE);
            viewDemoModeBg.setVisibility(View.GONE);
            layoutDemoMode.setVisibility(View.GONE);
        }

        setOrientation(getResources().getConfiguration());

        // Runs after cameraView is found. It settles outputFile and the scan flag on the view
        // before onResume starts the camera.
        initParams();

        sensorController = new SensorController();
        // Read once here and captured by the focus listener below.
        int test = SelfAbTest.testFocusMode();

        sensorController.setCameraFocusListener(new SensorController.CameraFocusListener() {
            @Override
            public void onFocus() {
                // With this test value, scanning skips sensor-driven focus and is left with
                // tap-to-focus.
                if (isScan && test == 1) {
                    return;
                }

                // Focuses at the view center, for example (540, 960) for a 1080 × 1920 view.
                int screenX = cameraView.getWidth();
                int screenY = cameraView.getHeight();
                setFocusPoint(screenX / 2, screenY / 2);
            }
        });

        sensorController.setMoveStatusSensorEventListenerImpl(new SensorController.MoveStatusSensorEventListenerImpl() {
            @Override
            public void moveStatus(boolean status) {
                // The movement status is written to the control's shared aborting flag and to the
                // view.
                cameraView.getCameraControl().getAbortingScan().set(status);
                cameraView.setMoveStatus(status);
            }
        });

        cameraView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int X = (int) motionEvent.getX();
                int Y = (int) motionEvent.getY();
                setFocusPoint(X, Y);
                // Returning false leaves the event open to further handling after the focus
                // request.
                return false;
            }
        });

        // Confirming discards the unsaved batch by finishing the screen.
        missingPictureTipsDialog = MissingPictureTipsDialog.newInstance(this, new MissingPictureTipsDialog.SimpleOnMissingPictureTipsDialogListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });

        // Once setup is done, the book overlay, PPT border and flash icon are applied here
        // directly for the current mode, without relying on the item listener.
        if(lineIndicatorView.isBookMode()){
            showBookScanView();
        }
        cameraView.showBorderView(lineIndicatorView.isPPTMode());
        updateFlashMode();
    }

    /**
     * Null until the first page is captured. While null, refreshSelectMode hides rlPhoto and a
     * next tap shows a toast. The preview page's result can set them back to null.
     */
    ArrayList<BookPageBean> pageBeans = null;
    ArrayList<PPTPageBean> pptPageBeans = null;

    /**
     * Any touch that reaches the activity closes the flash popup. Swipes go to the indicator,
     * except in search-question mode, where it is hidden.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismissFlashModePopupWindow();
        if (is_search_question) {
            return super.onTouchEvent(event);
        }

        lineIndicatorView.handleTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        // Back with pending bitmapList pages opens the missing-picture dialog first. Only
        // bitmapList is checked here, so pages held in pageBeans or pptPageBeans do not open it.
        int id = v.getId();
        if (id == R.id.iv_bottom_back) {
            if (bitmapList != null && bitmapList.size() > 0 && missingPictureTipsDialog != null && !missingPictureTipsDialog.isShowing()) {
                missingPictureTipsDialog.show();
            } else {
                if (isScan) {
                    finish();
                } else {
                    OcrWordFeedbackDialog.show(this);
                }
            }
        } else if (id == R.id.rl_photo) {
            // Next tap from the thumbnail. PPT and book batches open their preview pages for a
            // result. Plain batches go to the multi-crop page, or straight to the multi-result
            // page when scanning with crop off.
            TrackHelper.track("camera_multiple_next_click", isScan ? "scanning" : "word");
            if (isScan) {
                if (lineIndicatorView.isPPTMode()) {
                    TrackHelper.track("camera_done_and_jump_new_page", "ppt");
                } else if (lineIndicatorView.isBookMode()) {
                    TrackHelper.track("camera_done_and_jump_new_page", "book");
                } else if (bitmapList.size() > 0) {
                    TrackHelper.track("camera_done_and_jump_new_page", "scanning_multiple");
                }
            }

            if (lineIndicatorView.isPPTMode()) {
                if (pptPageBeans == null) {
                    ToastUtils.showShort("没有拍摄图片~");
                    return;
                }
                ARouter.getInstance().build("/ppt_scan/preview/")
                        .withParcelableArrayList("ppt_scan_preview_params", pptPageBeans)
                        .navigation(CameraActivity.this, REQUEST_SCAN_PREVIEW);
            } else if (lineIndicatorView.isBookMode()) {
                if (pageBeans == null) {
                    ToastUtils.showShort("没有拍摄图片~");
                    return;
                }
                TrackHelper.track("wjsm_books_camera_click");
                ARouter.getInstance().build("/book_scan/preview/")
                        .withParcelableArrayList("book_scan_preview_params", pageBeans)
                        .navigation(CameraActivity.this, REQUEST_SCAN_PREVIEW);
            } else {
                // An empty list makes the tap do nothing in plain multi mode.
                if (bitmapList.size() > 0) {
                    //页面图片跳转多张编辑页
                    boolean boolCrop = (boolean) (boolean) Preferences.getSharedPreference().getValue("isCrop", false);
                    if (isScan) {
                        // Calls VipUtils.subUsableNum on each scanning hand-off once an HD size
                        // was picked; hasUseHD is not reset here.
                        if(hasUseHD) {
                            VipUtils.subUsableNum();
                        }
                        if(boolCrop) {
                            TrackHelper.track("wjsm_multiple_camera_click");
                            TrackHelper.track("batch_scan_select_image");

                            ARouter.getInstance()
                                    .build("/multi_crop/main/")
                                    .withStringArrayList("bitmap", bitmapList)
                                    .withInt("scanType", scanType)
                                    .withBoolean("isScan", isScan)
                                    .withBoolean("IS_CROP", boolCrop)
                                    .navigation(CameraActivity.this, REQUEST_EDIT_MORE_IMAGE);
                        } else {

                            TrackHelper.track("batch_scan_select_image");
                            TrackHelper.track("crop_animation_save_click", "scanning_multiple");

                            // This route is opened without a request code, so nothing comes back
                            // from it to onActivityResult.
                            ARouter.getInstance()
                                    .build("/file_scan/multi/result/")
                                    .withInt("scanType", scanType)
                                    .withBoolean("isScan", isScan)
                                    .withStringArrayList("bitmap", bitmapList)
                                    .navigation();
                        }
                    } else {
                        ARouter.getInstance()
                                .build("/multi_crop/main/")
                                .withStringArrayList("bitmap", bitmapList)
                                .withInt("scanType", scanType)
                                .withBoolean("isScan", isScan)
                                .withBoolean("IS_CROP", boolCrop)
                                .withBoolean("IS_WORD_REC", true)
                                .navigation(CameraActivity.this, REQUEST_EDIT_MORE_IMAGE);
                    }
                }
            }
        }
    }


    /**
     * Wraps ContextCompat.checkSelfPermission and returns true only for PERMISSION_GRANTED.
     */
    private boolean isHavePermissions(String permission) {
        int hasMicrophonePermission = ContextCompat.checkSelfPermission(this,
                permission);
        return hasMicrophonePermission == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Portrait gives 0. Landscape gives 90 for display rotation 0 or 90 and 270 for 180 or 270.
     * Any other configuration keeps 0. Example: landscape with ROTATION_270 sets 270 on
     * cameraView.
     */
    private void setOrientation(Configuration newConfig) {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                degrees = 0;
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                switch (rotation) {
                    case Surface.ROTATION_0:
                    case Surface.ROTATION_90:
                        degrees = 90;
                        break;
                    case Surface.ROTATION_180:
                    case Surface.ROTATION_270:
                        degrees = 270;
                        break;
                }
                break;
        }
        cameraView.setOrientation(degrees);
    }

    private MissingPictureTipsDialog missingPictureTipsDialog;

    private void dismissFlashModePopupWindow() {
        if (flashModePopupWindow != null) {
            flashModePopupWindow.dismiss();
        }
    }

    /**
     * Closes the flash and output-size popups and the missing-picture dialog so none outlive the
     * activity's window; onDestroy calls it.
     */
    private void dismissWindow() {
        dismissFlashModePopupWindow();
        if (selectOutputSizePopupWindow != null && selectOutputSizePopupWindow.isShowing()) {
            selectOutputSizePopupWindow.dismiss();
        }
        if (missingPictureTipsDialog != null && missingPictureTipsDialog.isShowing()) {
            missingPictureTipsDialog.dismiss();
        }
    }

    /**
     * Mirrors the bottom-bar back button, except that scanning uses the default back handling
     * instead of finish().
     */
    @Override
    public void onBackPressed() {
        if (bitmapList != null && bitmapList.size() > 0 && missingPictureTipsDialog != null && !missingPictureTipsDialog.isShowing()) {
            missingPictureTipsDialog.show();
        } else {
            if (isScan) {
                super.onBackPressed();
            } else {
                OcrWordFeedbackDialog.show(this);
            }
        }
    }

    /**
     * Reapplies the camera orientation when the configuration changes while the activity stays
     * alive.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        setOrientation(newConfig);
    }

    //自定义广播接收器
    private FinishBroadcast myBroadcast;

    /**
     * Runs in this order: remove the broadcast receiver, close popups and dialogs, and release the
     * autofocus timer and model. Then pending handler posts are dropped and the orientation
     * listener is turned off.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(myBroadcast);
        super.onDestroy();
        LmiotDialog.hidden();
        dismissWindow();
        doClear();
        handler.removeCallbacksAndMessages(null);
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    /**
     * The model is released only when native scanning was enabled and not in manual mode.
     */
    private void doClear() {
        CameraThreadPool.cancelAutoFocusTimer();
        if (isNativeEnable && !isNativeManual) {
            IDcardQualityProcess.getInstance().releaseModel();
        }
    }

    /**
     * Stops the preview and the movement sensor; onResume restarts both.
     */
    @Override
    protected void onPause() {
        super.onPause();
        cameraView.stop();
        if (sensorController != null) {
            sensorController.unregister();
        }
        boolShouldActiveInit = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only grantResults[0] is examined, and it is the camera in both arrays sent under
            // this code. A grant points outputFile at a new save file and calls refreshPermission
            // on the control. A denial shows a toast for each permission still missing.
            case PERMISSIONS_REQUEST_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    outputFile = FilePathUtil.getSaveFile(this);
                    cameraView.getCameraControl().refreshPermission();
                } else {
                    if (!isHavePermissions(Manifest.permission.CAMERA))
                        Toast.makeText(getApplicationContext(), "本功能需要相机权限!", Toast.LENGTH_SHORT).show();
                    if (!isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE))
                        Toast.makeText(getApplicationContext(), "本功能需要存储空间权限！", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case PERMISSIONS_EXTERNAL_STORAGE:
                if (!isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    Toast.makeText(getApplicationContext(), "本功能需要存储空间权限！", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Opens the VIP page under request code 520. onActivityResult has no branch for that code, so
     * its result reaches only the generic resume check.
     */
    private void toVipPage() {
        ARouter.getInstance()
                .build("/vip/main/")
                .navigation(CameraActivity.this, 520);
    }

    /**
     * Results from the preview pages replace the PPT or book batch. For other codes, a cancel
     * without data resumes the preview, a pick starts the import, and the edit page returns the
     * new bitmapList.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returned pages sit under the key "-1", the string form of RESULT_OK. A missing list sets
        // the batch to null, which hides rlPhoto.
        if (requestCode == REQUEST_SCAN_PREVIEW && resultCode == Activity.RESULT_OK) {
            if (lineIndicatorView != null) {
                if (lineIndicatorView.isPPTMode()) {
                    pptPageBeans.clear();
                    if (data != null) {
                        List<PPTPageBean> tempPptPageBeans = data.getParcelableArrayListExtra(String.valueOf(Activity.RESULT_OK));
                        if (tempPptPageBeans != null) {
                            pptPageBeans.addAll(tempPptPageBeans);
                        } else {
                            pptPageBeans = null;
                        }
                    } else {
                        pptPageBeans = null;
                    }
                } else if (lineIndicatorView.isBookMode()) {
                    pageBeans.clear();
                    if (data != null) {
                        List<BookPageBean> tempPageBeans = data.getParcelableArrayListExtra(String.valueOf(Activity.RESULT_OK));
                        if (tempPageBeans != null) {
                            pageBeans.addAll(tempPageBeans);
                        } else {
                            pageBeans = null;
                        }
                    } else {
                        pageBeans = null;
                    }
                }
            }

            refreshSelectMode();
            return;
        }

        // Both conditions must hold: a RESULT_OK without data, or data with another result code,
        // falls through to the branches below.
        if (resultCode != Activity.RESULT_OK && null == data) {
            cameraView.getCameraControl().resume();
            return;
        }

        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            handleFromAlbumImport(data, isMultipleMode());
        } else if (requestCode == REQUEST_EDIT_MORE_IMAGE) {//编辑完图片，返回刷新页面
            try {
                // The edited list arrives under "1001", and its last path becomes the thumbnail.
                // Any exception, such as one from an empty list, leaves the screen as it was.
                bitmapList = data.getStringArrayListExtra(String.valueOf(REQUEST_EDIT_MORE_IMAGE));
                refreshSelectMode();
                ivPhoto.setImageBitmap(BitmapFactory.decodeFile(bitmapList.get(bitmapList.size() - 1)));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Brings the thumbnail, badge and import button in line with the current batch. For PPT the
     * badge counts pages and appears only above one. For book mode each bean counts as two, so
     * three beans show 6. Plain mode shows the path count from one up. Single mode hides rlPhoto.
     */
    private void refreshSelectMode() {
        ivImportPhoto.setVisibility(lineIndicatorView.isBookMode() || lineIndicatorView.isPPTMode()? View.GONE : View.VISIBLE);
        if (isMultipleMode()) {
            if (lineIndicatorView.isPPTMode()) {
                // Glide refuses loads for a destroyed activity, so the thumbnail is skipped while
                // the activity is finishing or destroyed.
                if (pptPageBeans != null && pptPageBeans.size() > 0 && !isFinishing() && !isDestroyed()) {
                    GlideApp.with(this).load(pptPageBeans.get(pptPageBeans.size() - 1).getImagePath())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivPhoto);
                }

                rlPhoto.setVisibility(pptPageBeans == null ? View.GONE : View.VISIBLE);
                tvDot.setVisibility((pptPageBeans == null || pptPageBeans.size() <= 1) ? View.GONE : View.VISIBLE);
                tvDot.setText(String.valueOf(pptPageBeans == null ? 0 : pptPageBeans.size()));

            } else if (lineIndicatorView.isBookMode()) {
                if (pageBeans != null && pageBeans.size() > 0 && !isFinishing() && !isDestroyed()) {
                    GlideApp.with(this).load(pageBeans.get(pageBeans.size() - 1).getImagePath())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(ivPhoto);
                }

                rlPhoto.setVisibility(pageBeans == null ? View.GONE : View.VISIBLE);
                tvDot.setVisibility(pageBeans == null ? View.GONE : View.VISIBLE);
                tvDot.setText(String.valueOf(pageBeans == null ? 0 : pageBeans.size() * 2));
            } else {
                rlPhoto.setVisibility(bitmapList.size() > 0 ? View.VISIBLE : View.GONE);
                tvDot.setVisibility(bitmapList.size() > 0 ? View.VISIBLE : View.GONE);
                tvDot.setText(String.valueOf(bitmapList.size()));
            }
        } else {
            rlPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Restarts the preview, clears any spinner left over from before and reapplies the stored
     * flash mode. Users without VIP see the lock icon on multi mode, and scrollPrevious is called
     * when multi mode is selected.
     */
    @Override
    protected void onResume() {
        super.onResume();

        cameraView.start();
        progressBarProcessing.setVisibility(View.GONE);
        cameraView.getCameraControl().setFlashMode(FlashModePref.getFlashMode());

        if (sensorController != null) {
            sensorController.register();
        }
        if (VipUtils.isCanUseVip()) {
            lineIndicatorView.showMultiTakePhotoVipIcon(false);
        } else {
            lineIndicatorView.showMultiTakePhotoVipIcon(true);
            if (lineIndicatorView.isMultiMode()) {
                lineIndicatorView.scrollPrevious();
            }
        }
        // A pending "MAINVIDEO" flag shows one reward video when VipUtils.isShowAd() allows it;
        // loadFullscreen clears the flag, so it plays once.
        if((boolean) Preferences.getSharedPreference().getValue("MAINVIDEO", false)){
            if(VipUtils.isShowAd()){
                loadFullscreen(1);
            }
        }

        // Applies a size picked before the VIP page once VIP use is possible, then clears it so it
        // is applied only once.
        if(VipUtils.isCanUseVip() && sizeUserWant != null && selectOutputSizePopupWindow != null) {
            PreviewCorrectUtils.correctPreview(clContainer, R.id.camera_view, sizeUserWant);
            cameraView.getCameraControl().setOutputSize(sizeUserWant.getWidth(), sizeUserWant.getHeight());
            selectOutputSizePopupWindow.updateSelectOutputSize(sizeUserWant);
            sizeUserWant = null;
        }
    }

    private void loadFullscreen(int position){
        Log.i(TAG, "loadFullscreen : "+position+"--");
        Preferences.getSharedPreference().putValue("MAINVIDEO", false);
        AdManager.getInstance().showRewardVideo(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the spinner so a capture or import interrupted by leaving the screen does not
        // leave it showing.
        progressBarProcessing.setVisibility(View.GONE);
    }

    private boolean boolShouldActiveInit = false;
    private Size sizeUserWant;

    /**
     * Must run after cameraView is found. It turns native scanning off when no token is present
     * outside manual mode, then passes the final flag to cameraView.setEnableScan.
     */
    private void initParams() {
        if (token == null && !isNativeManual) {
            isNativeEnable = false;
        }
        if (outputPath != null) {
            outputFile = new File(outputPath);
        }
        cameraView.setEnableScan(isNativeEnable);
    }

    /**
     * Maps the stored flash mode to the icon: 0, 1 and 3 each have their own drawable, and any
     * other value uses the auto icon.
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

    /******************************新手引导Start******************************/
    private LottieAnimationView lottieTakePhotoBtn;//动效

    private View viewDemoModeBg;
    private ConstraintLayout layoutDemoMode;
    private ImageView ivDemoSketch;
    private TextView tvDemoTitle;
    private ImageView ivDemoFile;
    private ProgressBar progressBarDemoMode;
    private ConstraintLayout layoutMainDemoMode;
    private TextView tvDemoTry;
    private ImageView ivDemoCancel;

    /**
     * The cancel button does nothing. OK requests camera and both storage permissions under
     * PERMISSIONS_REQUEST_CAMERA when any is missing, so the result goes through the camera branch
     * of onRequestPermissionsResult.
     */
    private void showPermissionDialog() {
        PermissionPromptDiaLog permissionPromptDiaLog = new PermissionPromptDiaLog(this, new PermissionPromptDiaLog.OnClickCustomDialogListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onOkClick() {
                if (!CameraActivity.this.isHavePermissions(Manifest.permission.CAMERA)
                        || !CameraActivity.this.isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        || !CameraActivity.this.isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(CameraActivity.this,
                            new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSIONS_REQUEST_CAMERA);
                }
            }
        });
        permissionPromptDiaLog.show();
    }
}
