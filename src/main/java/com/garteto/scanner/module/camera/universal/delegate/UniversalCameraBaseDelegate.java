/*
 * Drives a camera screen that switches between scan modes, takes or imports photos and hands the
 * resulting image paths on through ARouter routes. Header, footer, indicator and centre part views
 * report clicks as bean objects through the Observer callback, which dispatches to handlers that
 * change the mode, toggle the flash, take a photo, open the album or move to the next page. The
 * current ScanType with its per-constant isSingleMode and isContinue flags decides whether a
 * capture is routed at once or collected: single-mode captures go straight to a crop or result
 * route, while multi-page modes append to a list and resume the preview until the next-page
 * action. initWidget must look up the views before anything touches them, onResume starts the
 * camera and sensor once per pause, and onPause stops both. Empty protected hooks let subclasses
 * enable controls, draw thumbnails, supply a card mask and show the flash state.
 */
package com.garteto.scanner.module.camera.universal.delegate;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.net.Uri;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.book_scan.helper.BookSplitHelper;
import com.garteto.imageselector.ImageSelector;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.event.FinalCropNewEvent;
import com.garteto.scanner.module.camera.universal.bean.CenterTemplateBean;
import com.garteto.scanner.module.camera.universal.bean.CenterTipBean;
import com.garteto.scanner.module.camera.universal.bean.FooterBean;
import com.garteto.scanner.module.camera.universal.bean.HeaderBean;
import com.garteto.scanner.module.camera.universal.bean.IndicatorBean;
import com.garteto.scanner.module.camera.universal.impl.CenterTemplateImpl;
import com.garteto.scanner.module.camera.universal.impl.CenterTipImpl;
import com.garteto.scanner.module.camera.universal.impl.FooterImpl;
import com.garteto.scanner.module.camera.universal.impl.HeaderImpl;
import com.garteto.scanner.module.camera.universal.impl.IndicatorImpl;
import com.garteto.scanner.module.camera.universal.view.CameraDisplayView;
import com.garteto.scanner.module.camera.view.FocusImageView;
import com.garteto.scanner.module.camera.view.card_scan.BaseCardMaskView;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.bean.BookPageBean;
import com.garteto.wm_common.constants.CardScanReportOtherData;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.constants.ScanType;
import com.garteto.wm_common.dialog.PermissionPromptDiaLog;
import com.garteto.wm_common.dialog.SimpleTipDialog;
import com.garteto.wm_common.helper.SensorController;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.ScreenUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.arch.view.AppDelegate;
import com.obmeren.lib_base.log.L;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the view references, the active scan mode, the collected capture paths and the last sensor
 * angle between calls; the part views it observes push their click beans into update.
 */
public class UniversalCameraBaseDelegate extends AppDelegate implements Observer {
    /**
     * Request code sent with camera permission requests from takePhoto and the permission dialog;
     * onRequestPermissionsResult reacts only to this code.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    /**
     * Request code sent with storage permission requests from takePhoto and toAlbum.
     */
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 801;
    /**
     * Set from FilePathUtil.getSaveFile once the camera permission is granted in
     * onRequestPermissionsResult; the locals named outputFile in handleFromAlbumImport and
     * handleResult shadow it.
     */
    private File outputFile;
    /**
     * Request code for the multi crop route; onActivityResult reads the edited list back under the
     * extras key "1001", the string form of this value.
     */
    private static final int REQUEST_EDIT_MORE_IMAGE = 1001;
    public CameraDisplayView camera_display;

    /**
     * Request code for the album picker; its string form "100" is also the extras key the picker's
     * result list is read from.
     */
    protected static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * Request codes kept for subclasses; none of REQUEST_CODE_ID_CARD_FRONT_PICK_IMAGE through
     * REQUEST_CODE_CLICK_MORE_TYPE is read in this class.
     */
    protected static final int REQUEST_CODE_ID_CARD_FRONT_PICK_IMAGE = 1001;
    protected static final int REQUEST_CODE_ID_CARD_BACK_PICK_IMAGE = 1002;
    protected static final int REQUEST_CODE_BANK_PICK_IMAGE = 1003;
    protected static final int REQUEST_CODE_ACOUNT_1_PICK_IMAGE = 1004;
    protected static final int REQUEST_CODE_ACOUNT_2_PICK_IMAGE = 1005;
    protected static final int REQUEST_CODE_CAR_1_PICK_IMAGE = 1006;
    protected static final int REQUEST_CODE_CAR_2_PICK_IMAGE = 1007;
    protected static final int REQUEST_CODE_COMBINATION_1 = 1008;
    protected static final int REQUEST_CODE_COMBINATION_2 = 1009;
    protected static final int REQUEST_CODE_CLICK_MORE_TYPE = 3000;

    private ImageView iv_hd_tip;
    private FocusImageView iv_focus;
    private LinearLayout ll_header;
    private LinearLayout rl_centerTemplate;
    private LinearLayout rl_centerTip;
    private LinearLayout ll_indicator;
    private LinearLayout rl_footer;
    private ProgressBar pb_processing;
    /**
     * Created in initEvent; registered in onResume and unregistered in onPause, and feeds both
     * centre autofocus and sensorChanged.
     */
    private SensorController sensorController;
    /**
     * Processed book pages, created lazily on the first BOOK_SCAN capture and never cleared here,
     * so pages pile up across captures until the screen goes.
     */
    private ArrayList<BookPageBean> pageBeans;
    /**
     * Paths for a single-shot result; cleared and refilled before handleResult in the capture
     * path, and replaced by the list returned from the multi crop route.
     */
    private ArrayList<String> bitmapList = new ArrayList<>();
    /**
     * Paths collected in WORD_REC_MULTI mode, one per capture or imported image.
     */
    private ArrayList<String> multiOcrList = new ArrayList<>();
    /**
     * Paths collected in FILE_SCAN_MULTI and multi-mode SIMPLE_TYPE; toNextPage sends the whole
     * list on.
     */
    private ArrayList<String> multiFileList = new ArrayList<>();
    /**
     * Cached centre of the preview, computed on the first getPoint call and reused after that.
     */
    private Point point;

    /**
     * 卡包相关拍摄回调
     */
    private CameraDisplayView.OnTakeCardPictureCallback onTakeCardPictureCallback = new CameraDisplayView.OnTakeCardPictureCallback() {
        @Override
        public void onSuccess(String path, Bitmap bitmap) {
            // Routes by the mode current when the callback runs; any other mode leaves the
            // controls as takePhoto left them.
            if (scanType == ScanType.CARD_SCAN) {
                handleCardScan(path, bitmap);
            } else if (scanType == ScanType.FORM_REC) {
                handleFormRec(path, bitmap);
            }
        }

        @Override
        public void onFailure() {
            // takePhoto disabled these controls before the capture, so a failure must turn them
            // back on or the screen stays locked.
            makeTakePhotoEnable(true);
            makeAlbumEnable(true);
            makeIndicatorViewEnable(true);
            pb_processing.setVisibility(View.GONE);
            SimpleTipDialog.showTip(getCurrentActivity(), "相机环境异常，请稍后重试!");
        }


    };
    /**
     * Active mode, starting at FILE_SCAN; handleIndicatorChange replaces it, and every capture,
     * import and next-page step branches on it.
     */
    public ScanType scanType = ScanType.FILE_SCAN;
    /**
     * Capture callback used for every mode but CARD_SCAN (callback type 0); takePhoto shows the
     * progress bar before this runs and each branch below hides it.
     */
    private CameraDisplayView.OnTakePictureCallback takePictureCallback = new CameraDisplayView.OnTakePictureCallback() {

        @Override
        public void onSuccess(final String path) {
            L.e("path:" + path);
            // Multi-page branches return after storing the path and resuming the preview;
            // single-mode SIMPLE_TYPE breaks out, and modes with no case here, such as FILE_SCAN
            // or WORD_REC, fall through to the single-result path at the end.
            switch (scanType) {
                case SIMPLE_TYPE:
                    // In single mode SIMPLE_TYPE leaves the switch and goes through handleResult
                    // with this one path.
                    if (scanType.isSingleMode) {
                        break;
                    } else {
                        // isContinue is a field on the enum constant, so it is shared with any
                        // other code that reads ScanType; onDestroy resets it.
                        scanType.isContinue = true;
                        pb_processing.setVisibility(View.GONE);
                        makeTakePhotoEnable(true);
                        multiFileList.add(path);
                        // The preview is resumed so the next page can be shot straight away
                        // without leaving the screen.
                        camera_display.getCameraControl().resume();
                        // Passes the newest path and the running count, e.g. the third capture
                        // gives a size of 3, so a subclass can draw the thumbnail badge.
                        showMultiPhotoThump(scanType, path, multiFileList.size());
                        makeIndicatorViewEnable(true);
                        makeAlbumEnable(true);
                        return;
                    }
                case WORD_REC_MULTI:
                    scanType.isContinue = true;
                    pb_processing.setVisibility(View.GONE);
                    makeTakePhotoEnable(true);
                    multiOcrList.add(path);
                    camera_display.getCameraControl().resume();
                    showMultiPhotoThump(scanType, path, multiOcrList.size());
                    makeIndicatorViewEnable(true);
                    makeAlbumEnable(true);
                    return;
                case FORM_REC: {//表格识别
                    // The sensor angle is read now, at capture time; -1 or 0 gives true and 90,
                    // 180 or 270 gives false, and the flag goes to the form crop route.
                    boolean isToast = mSensorRotation <= 0;
                    BitmapUtil.decodeBitmapFromFilePath(path, new BitmapUtil.OnDecodeBitmapListener() {
                        @Override
                        public void onDecodeComplete(final Bitmap bitmap) {
                            // The decode listener may run off the main thread, so view and
                            // navigation work is posted to the root view.
                            getRootView().post(new Runnable() {
                                @Override
                                public void run() {
                                    pb_processing.setVisibility(View.GONE);
                                    if (bitmap == null) {
                                        makeTakePhotoEnable(true);
                                        makeIndicatorViewEnable(true);
                                        makeAlbumEnable(true);
                                        return;
                                    }
                                    // The preview is paused and the flash icon synced before
                                    // leaving for the form crop screen.
                                    camera_display.getCameraControl().pause();
                                    updateFlashMode();
                                    ARouter.getInstance().build("/form_crop/main/")
                                            .withBoolean("isToast", isToast)
                                            .navigation(getCurrentActivity());
                                    makeTakePhotoEnable(true);
                                    makeIndicatorViewEnable(true);
                                    // postSticky keeps the event, so a subscriber on the crop
                                    // screen that registers after the post still receives the
                                    // saved path.
                                    SaveUtils.toSaveJpeg(bitmap, new SaveUtils.OnSaveListener() {
                                        @Override
                                        public void onSaveFailure() {
                                            Log.e("toCrop", "onSaveFailure ");
                                        }

                                        @Override
                                        public void onSaveSuccess(String path) {
                                            EventBus.getDefault().postSticky(new FinalCropNewEvent(path));
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onDecodeError(Throwable e) {
                            getRootView().post(new Runnable() {
                                @Override
                                public void run() {
                                    pb_processing.setVisibility(View.GONE);
                                    makeTakePhotoEnable(true);
                                    makeIndicatorViewEnable(true);
                                    makeAlbumEnable(true);
                                }
                            });
                        }
                    });
                    return;
                }
                // BOOK_SCAN splits the photo off the main thread and keeps the preview running for
                // further pages.
                case BOOK_SCAN: {
                    if (pageBeans == null) {
                        pageBeans = new ArrayList<>();
                    }
                    ThreadPoolManager.post(() -> {
                        try {
                            // A thrown exception lands in the catch below, which restores the
                            // controls and hides the progress bar without adding a page.
                            BookPageBean bookPageBean = BookSplitHelper.processBook(path);
                            // pageBeans and the views are touched only inside this post, back on
                            // the view's thread, so the list is not changed from the pool thread.
                            camera_display.post(() -> {
                                pageBeans.add(bookPageBean);
                                scanType.isContinue = true;
                                pb_processing.setVisibility(View.GONE);
                                makeTakePhotoEnable(true);
                                camera_display.getCameraControl().resume();
                                // The count passed is twice the bean count, e.g. 3 processed
                                // captures give 6; refreshFooter uses the same doubling.
                                showMultiPhotoThump(scanType, path, pageBeans.size() * 2);
                                makeIndicatorViewEnable(true);
                                makeAlbumEnable(true);
                            });
                        } catch (Exception e) {
                            camera_display.post(() -> {
                                Log.e("Book", "onPictureTaken e " + e.getMessage());
                                pb_processing.setVisibility(View.GONE);
                                makeIndicatorViewEnable(true);
                                makeAlbumEnable(true);
                                makeTakePhotoEnable(true);
                            });
                        }
                    });
                    return;
                }
                case FILE_SCAN_MULTI:
                    scanType.isContinue = true;
                    pb_processing.setVisibility(View.GONE);
                    makeTakePhotoEnable(true);
                    multiFileList.add(path);
                    camera_display.getCameraControl().resume();
                    showMultiPhotoThump(scanType, path, multiFileList.size());
                    makeIndicatorViewEnable(true);
                    makeAlbumEnable(true);
                    return;
            }
            // Single-result path: bitmapList is cleared first so it holds exactly this one path
            // when handleResult reads index 0.
            pb_processing.setVisibility(View.GONE);
            bitmapList.clear();
            bitmapList.add(path);
            handleResult(bitmapList);
        }

        @Override
        public void onFailure() {
            // Same recovery as the card callback: re-enable what takePhoto disabled and hide the
            // progress bar before the tip dialog.
            makeTakePhotoEnable(true);
            makeAlbumEnable(true);
            makeIndicatorViewEnable(true);
            pb_processing.setVisibility(View.GONE);
            SimpleTipDialog.showTip(getCurrentActivity(), "未知错误，拍照失败!");
        }

    };


    /**
     * Used only for the delayed hiding of the focus indicator; onDestroy removes its pending
     * callbacks.
     */
    private Handler handler = new Handler();
    /**
     * True means the camera must be started on the next onResume; onPause sets it, onResume clears
     * it, so start runs once per pause cycle.
     */
    private boolean boolShouldActiveInit = true;
    /**
     * Last angle from calculateSensorRotation: 0, 90, 180, 270 or -1 when the phone's position is
     * unclear; read by both form capture paths.
     */
    private int mSensorRotation = 0;

    @Override
    public int getRootLayoutId() {
        return R.layout.camera_universal;
    }

    /**
     * Shown when a permission request is refused without rationale; the negative button only
     * closes the dialog and the positive one opens the system app-details settings for this
     * package.
     */
    private void alertDialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getCurrentActivity());
        builder.setMessage(str);
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package:" scheme plus the package name points the settings action at this
                // app's own detail page.
                Uri uri = Uri.parse("package:"
                        + getCurrentActivity().getPackageName());
                intent.setData(uri);
                getCurrentActivity().startActivity(intent);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // 通过反射调整消息文字大小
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
        // Buttons exist only after show(), which is why the colours are set after the dialog is
        // shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getCurrentActivity().getResources().getColor(R.color.color_b7b8bd));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getCurrentActivity().getResources().getColor(R.color.color_b7b8bd));
    }

    /**
     * Example: a 1080 by 1920 preview gives (540, 960); the value is cached, so later size changes
     * of the preview do not move it.
     */
    private Point getPoint() {
        if (point != null) {
            return point;
        }
        int width = camera_display.getWidth();
        int height = camera_display.getHeight();
        point = new Point(width / 2, height / 2);
        return point;
    }

    /**
     * Empty: centre template beans are received but cause no action here.
     */
    private void handleCenterTemplateChange(CenterTemplateBean centerTemplateBean) {

    }

    /**
     * Only a bean with startUseClick set reshows the template view for the current mode.
     */
    private void handleCenterTipChange(CenterTipBean centerTipBean) {
        if (centerTipBean.startUseClick) {
            showTemplateView(scanType);
        }
    }

    /**
     * Toggles between flash modes 0 and 1; any mode other than 0 becomes 0, and updateFlashMode
     * then passes the new state to the hook.
     */
    private void handleClickFlash() {
        if (camera_display != null) {
            if (camera_display.getCameraControl().getFlashMode() == 0) {
                if (camera_display.getCameraControl() != null) {
                    camera_display.getCameraControl().setFlashMode(1);
                }
            } else {
                if (camera_display.getCameraControl() != null) {
                    camera_display.getCameraControl().setFlashMode(0);
                }
            }
            updateFlashMode();
        }
    }

    /**
     * Only the first set flag is acted on, checked in the order back, take photo, next page,
     * album.
     */
    private void handleFooterChange(FooterBean footerBean) {
        if (footerBean.clickBack) {
            getCurrentActivity().finish();
        } else if (footerBean.clickTakePhoto) {
            takePhoto();
        } else if (footerBean.clickNextPage) {
            toNextPage();
        } else if (footerBean.clickAlbum) {
            toAlbum();
        }
    }

    /**
     * Copies the picked images into the app's original-image folder on an IO thread and routes the
     * copies like captured photos; isSingle decides the naming and whether the preview pauses when
     * nothing was picked.
     */
    private void handleFromAlbumImport(Intent data, boolean isSingle) {
        try {
            // The progress bar also blocks takePhoto and toAlbum while the copy runs.
            pb_processing.setVisibility(View.VISIBLE);
            // A cancelled picker gives no data; in single mode the preview is still paused and the
            // flash state synced before returning.
            if (data == null) {
                if (isSingle) {
                    camera_display.getCameraControl().pause();
                    updateFlashMode();
                }
                pb_processing.setVisibility(View.GONE);
                return;
            }
            // The picker stores its result list under the extras key "100", the string form of
            // REQUEST_CODE_PICK_IMAGE.
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_PICK_IMAGE));
            if (stringArrayListExtra == null) {
                if (isSingle) {
                    camera_display.getCameraControl().pause();
                    updateFlashMode();
                }
                pb_processing.setVisibility(View.GONE);
                return;
            }
            List<Single<String>> singleArrayList = new ArrayList<>();
            File imageDir = FilePathUtil.getOriginalDir();
            // Multi-image name pattern with a %d slot, e.g. three picks become files ending _0, _1
            // and _2 under one unique base name.
            String outputPath = imageDir.getAbsolutePath() + File.separator + IdGenerator.getUniqueFileName() + "_%d" + ".jpg";
            File outputFile = FilePathUtil.generateOriginalFile();
            String filePath = outputFile.getAbsolutePath();
            // A single pick goes to one freshly generated file instead of the numbered pattern.
            if (isSingle) {//单图
                outputPath = filePath;
            }
            for (int i = 0; i < stringArrayListExtra.size(); i++) {
                // The index and path are copied into effectively final locals so the lambda can
                // capture them.
                int count = i;
                String finalOutputPath = outputPath;
                // Each copy is a separate Single; nothing runs until the zip below is subscribed.
                singleArrayList.add(Single.create(emitter -> {
                    String copeFilePath = finalOutputPath;
                    if (!isSingle) {
                        copeFilePath = String.format(finalOutputPath, count);
                    }
                    String targetFile = ViewFindUtils.copyFileSync(stringArrayListExtra.get(count), copeFilePath);
                    // A failed copy emits an empty string rather than an error, so one bad file
                    // does not fail the whole zip.
                    emitter.onSuccess(TextUtils.isEmpty(targetFile) ? "" : targetFile);
                }));
            }
            // Combines all copies in input order; empty results are skipped, the rest are appended
            // to the list for the current mode, and true is returned if at least one copy worked.
            Single.zip(singleArrayList, new Function<Object[], Boolean>() {
                @Override
                public Boolean apply(Object[] objects) throws Exception {
                    boolean hasData = false;
                    if (objects == null || objects.length == 0) {
                        return false;
                    }
                    for (Object object : objects) {
                        if (object instanceof String && !TextUtils.isEmpty(String.valueOf(object))) {
                            hasData = true;
                            switch (scanType) {
                                case WORD_REC_MULTI:
                                    multiOcrList.add(String.valueOf(object));
                                    break;
                                case FILE_SCAN_MULTI:
                                    multiFileList.add(String.valueOf(object));
                                    break;
                                default:
                                    bitmapList.add(String.valueOf(object));
                                    break;
                            }
                        }
                    }
                    return hasData;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> pb_processing.setVisibility(View.GONE))
                    .subscribe(aBoolean -> {
                        // false means every copy failed, so nothing is routed and the preview
                        // stays as it was.
                        if (!aBoolean) return;
                        switch (scanType) {
                            case WORD_REC_MULTI:
                                handleResult(multiOcrList);
                                break;
                            case FILE_SCAN_MULTI:
                                handleResult(multiFileList);
                                break;
                            default:
                                handleResult(bitmapList);
                        }
                    }, throwable -> SimpleTipDialog.showTip(getCurrentActivity(), "未知错误，从相册导入失败!"));
            return;
        } catch (Exception e) {
        }
        // Reached only when building the chain threw, since the normal path returns above.
        pb_processing.setVisibility(View.GONE);
        SimpleTipDialog.showTip(getCurrentActivity(), "未知错误，从相册导入失败!");
    }

    /**
     * Like the footer, only the first set flag is handled: flash, then crop, then HD.
     */
    private void handleHeaderChange(HeaderBean headerBean) {
        if (headerBean.clickFlash) {
            handleClickFlash();
        } else if (headerBean.clickCrop) {
            handleClickCrop(scanType);
        } else if (headerBean.clickHD) {
            handleClickHD(scanType);
        }
    }

    /**
     * Empty hooks for subclasses; both receive the mode current at the click.
     */
    protected void handleClickCrop(ScanType scanType) {

    }

    protected void handleClickHD(ScanType scanType) {

    }

    /**
     * Maps indicator positions 0 to 10 to a mode and its single or multi flag; an index outside
     * that range keeps the current mode, but the views are still refreshed.
     */
    private void handleIndicatorChange(IndicatorBean indicatorBean) {
        // Runs before the mode switch, so a subclass sees the requested index while scanType still
        // holds the old mode.
        checkIndexCanUse(indicatorBean.currentIndex);
        switch (indicatorBean.currentIndex) {
            case 0:
                scanType = ScanType.WORD_REC_MULTI;
                // isSingleMode is set on the shared enum constant each time the mode is chosen, so
                // it always matches this mapping after a switch.
                scanType.isSingleMode = false;
                break;
            case 1:
                scanType = ScanType.WORD_REC_HANDWRITING;
                scanType.isSingleMode = true;
                break;
            case 2:
                scanType = ScanType.FORM_REC;
                scanType.isSingleMode = true;
                break;
            case 3:
                scanType = ScanType.WORD_REC;
                scanType.isSingleMode = true;
                break;
            case 4:
                scanType = ScanType.FILE_SCAN;
                scanType.isSingleMode = true;
                break;
            case 5:
                scanType = ScanType.FILE_SCAN_MULTI;
                scanType.isSingleMode = false;
                break;
            case 6:
                scanType = ScanType.CARD_SCAN;
                // Card reporting data is initialised each time card mode is entered.
                CardScanReportOtherData.init();
                scanType.isSingleMode = true;
                break;
            case 7:// 老照片修复
                scanType = ScanType.OLD_PHOTO_RESTORE;
                scanType.isSingleMode = true;
                break;
            case 8:
                scanType = ScanType.BOOK_SCAN;
                scanType.isSingleMode = false;
                break;
            case 9:
                scanType = ScanType.SEARCH_QUESTION;
                scanType.isSingleMode = true;
                break;
            case 10://拍照翻译
                scanType = ScanType.TRANSLATE;
                scanType.isSingleMode = true;
                break;
        }
        // Refresh runs for the new mode, or the unchanged one when the index had no case.
        refreshView(scanType);
    }

    protected void checkIndexCanUse(int currentIndex) {

    }

    /**
     * Routes collected paths to the next screen for the current mode; multi-mode routes get the
     * whole list, while single-mode routes read index 0 and pause the preview first.
     */
    private void handleResult(ArrayList<String> bitmapList) {
        // The crop preference is stored per mode under "isCrop" plus the mode's typeId, defaulting
        // to false when unset.
        boolean isCrop = (boolean) Preferences.getSharedPreference().getValue("isCrop" + scanType.typeId, false);
        // Multi modes other than the three cases below, such as BOOK_SCAN, do nothing here; book
        // pages leave through toNextPage instead.
        if (!scanType.isSingleMode) {
            switch (scanType) {
                case WORD_REC_MULTI:
                    ARouter.getInstance().build("/multi_crop/main/")
                            .withStringArrayList("bitmap", bitmapList)
                            .withInt("scanType", 0)
                            .withBoolean("isScan", false)
                            .withBoolean("IS_CROP", isCrop)
                            .navigation(getCurrentActivity(), REQUEST_EDIT_MORE_IMAGE);
                    break;
                case FILE_SCAN_MULTI:
                    ARouter.getInstance().build("/multi_crop/main/")
                            .withStringArrayList("bitmap", bitmapList)
                            .withInt("scanType", 6)
                            .withBoolean("isScan", true)
                            .withBoolean("IS_CROP", isCrop)
                            .navigation(getCurrentActivity(), REQUEST_EDIT_MORE_IMAGE);
                    break;
                case SIMPLE_TYPE:
                    handleSimpleUseResult(bitmapList);
                    break;
            }
            return;
        } else {
            // Pausing before navigation keeps the camera from running behind the next screen;
            // onActivityResult resumes it when the user comes back without data.
            camera_display.getCameraControl().pause();
            updateFlashMode();
            switch (scanType) {
                case FILE_SCAN:
                    // With the crop preference on, FILE_SCAN goes to the animated crop screen,
                    // otherwise straight to the result screen.
                    if (isCrop) {
                        ARouter.getInstance().build("/animation_crop/main/")
                                .withInt("scanType", 1)
                                .withString("bitmapFile", bitmapList.get(0))
                                .withBoolean("isScan", true)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/result/handle/")
                                .withBoolean("isScan", true)
                                .withString("bitmapFile", bitmapList.get(0))
                                .withInt("scanType", 1)
                                .navigation();
                    }
                    return;
                case WORD_REC://文字识别
                    ARouter.getInstance().build("/crop/common/")
                            .withInt("scanType", 0)
                            .withString("bitmapFile", bitmapList.get(0))
                            .withString("lang_type", "CHN_ENG")
                            .withBoolean("IS_CROP", true)
                            .withBoolean("IS_WORD_REC", true).navigation();
                    return;
                case WORD_REC_HANDWRITING://手写笔记
                    ARouter.getInstance().build("/crop/common/")
                            .withString("jump_from_page", "type_hand_writing")
                            .withString("bitmapFile", bitmapList.get(0))
                            .withInt("scanType", 0)
                            .withBoolean("key_hand_writing", true)
                            .withBoolean("IS_CROP", true).navigation();
                    return;
                // The crop screen opens first, and the saved path reaches it later through the
                // sticky event.
                case FORM_REC://表格识别
                    ARouter.getInstance().build("/form_crop/main/")
                            .withBoolean("isToast", true)
                            .navigation();
                    // The file path is saved again as JPEG and only the saved copy's path is
                    // posted.
                    SaveUtils.toSaveJpeg(bitmapList.get(0), new SaveUtils.OnSaveListener() {
                        @Override
                        public void onSaveFailure() {
                            Log.e("toCrop", "onSaveFailure ");
                        }

                        @Override
                        public void onSaveSuccess(String path) {
                            EventBus.getDefault().postSticky(new FinalCropNewEvent(path));
                        }
                    });
                    return;
                case SIMPLE_TYPE:
                    handleSimpleUseResult(bitmapList);
                    return;
                case OLD_PHOTO_RESTORE://老照片修复
                    File imageDir = FilePathUtil.getImageDir();
                    // The timestamp in the name keeps each restore's crop target distinct.
                    File outputFile = new File(imageDir, "old_photo_" + System.currentTimeMillis() + ".jpg");
                    ARouter.getInstance().build("/crop/common/")
                            .withString("bitmapFile", bitmapList.get(0))
                            .withString("target_crop_file_path", outputFile.getAbsolutePath())
                            .withBoolean("from_old_photo_fix", true)
                            .navigation(getCurrentActivity(), 0x13);
                    return;
                case SEARCH_QUESTION: //搜题
                    ARouter.getInstance().build("/crop/common/")
                            .withInt("scanType", 5)
                            .withString("bitmapFile", bitmapList.get(0))
                            .withBoolean("is_search_question", true).navigation();
                    return;
                case TRANSLATE://拍照翻译
                    ARouter.getInstance().build("/crop/common/")
                            .withString("lang_type", "CHN_ENG")
                            .withBoolean("key_photo_translation", true)
                            .withString("bitmapFile", bitmapList.get(0))
                            .withInt("scanType", 4)
                            .withBoolean("IS_CROP", true).navigation();
                    return;
            }
        }
    }

    /**
     * Empty hook for card captures; a subclass handles the path and bitmap.
     */
    protected void handleCardScan(String path, Bitmap bitmap) {
    }

    /**
     * Produces the form image from a card-style capture, turned to match the sensor angle, then
     * opens the form crop screen and posts the saved JPEG path. Example: with mSensorRotation at
     * 270 the image is turned 270 degrees with filtering and isToast becomes false.
     */
    protected void handleFormRec(String path, Bitmap bitmap) {
        boolean isToast = true;
        // Only 90, 180 and 270 rotate the image; 0 and -1 leave it as captured and keep isToast
        // true. Without a bitmap from the callback, the file at path is decoded instead. A failed
        // decode gives null, and the runnable below then hides the progress bar and turns the
        // controls back on.
        if (mSensorRotation > 0) {
            isToast = false;
            Matrix matrix = new Matrix();
            matrix.setRotate(mSensorRotation);
            if (bitmap == null) {
                Bitmap bitmap1 = BitmapFactory.decodeFile(path);
                bitmap = bitmap1 == null ? null : Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);
            } else {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        } else {
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(path);
            }
        }
        // Copies into final locals because the runnable below captures them.
        boolean finalIsToast = isToast;
        Bitmap finalResult = bitmap;
        getRootView().post(new Runnable() {
            @Override
            public void run() {
                pb_processing.setVisibility(View.GONE);
                if (finalResult == null) {
                    makeTakePhotoEnable(true);
                    makeIndicatorViewEnable(true);
                    makeAlbumEnable(true);
                    return;
                }
                camera_display.getCameraControl().pause();
                updateFlashMode();
                ARouter.getInstance().build("/form_crop/main/")
                        .withBoolean("isToast", finalIsToast)
                        .navigation(getCurrentActivity());
                makeTakePhotoEnable(true);
                makeIndicatorViewEnable(true);
                SaveUtils.toSaveJpeg(finalResult, new SaveUtils.OnSaveListener() {
                    @Override
                    public void onSaveFailure() {
                        Log.e("toCrop", "onSaveFailure ");
                    }

                    @Override
                    public void onSaveSuccess(String path) {
                        EventBus.getDefault().postSticky(new FinalCropNewEvent(path));
                    }
                });
            }
        });
    }

    /**
     * Empty hook for SIMPLE_TYPE results, reached from handleResult in both single and multi mode.
     */
    protected void handleSimpleUseResult(ArrayList<String> bitmapList) {

    }

    /**
     * Wires listeners; needs initView to have run first, since it uses iv_hd_tip and
     * camera_display.
     */
    private void initEvent() {
        iv_hd_tip.setOnClickListener(v -> {
            iv_hd_tip.setVisibility(View.GONE);
            // The choice is saved, so setHDTipStatus keeps the tip hidden on later mode switches.
            SharedPreferencesUtils.put(getCurrentActivity(), "show_hd_tip", false);
            performClickHD();
        });
        sensorController = new SensorController();
        // When the sensor controller asks for focus, the preview centre is used.
        sensorController.setCameraFocusListener(() -> setFocusPoint(getPoint()));
        sensorController.setSimpleSensorEventListener(event -> sensorChanged(event));
        camera_display.setOnTouchListener((v, event) -> {
            setFocusPoint(new Point((int) event.getX(), (int) event.getY()));
            // Returning false leaves the touch event unconsumed, so other handlers on the preview
            // still receive it.
            return false;
        });
    }

    protected void performClickHD() {

    }

    /**
     * Looks up every view this delegate uses; all later methods assume these fields are set.
     */
    private void initView() {
        camera_display = get(R.id.camera_display);
        iv_hd_tip = get(R.id.iv_hd_tip);
        iv_focus = get(R.id.iv_focus);
        ll_header = get(R.id.ll_header_content);
        rl_centerTemplate = get(R.id.rl_centerTemplate);
        rl_centerTip = get(R.id.rl_centerTip);
        ll_indicator = get(R.id.ll_indicator);
        rl_footer = get(R.id.rl_footer);
        pb_processing = get(R.id.progress_bar_processing);
    }

    private boolean isHavePermissions(String permission) {
        return ContextCompat.checkSelfPermission(getCurrentActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the restore screen with the cropped file that came back under request code 0x13.
     */
    private void navigateToFix(String bitmapFile) {
        ARouter.getInstance().build("/old_restore/process/")
                .withString("bitmapFile", bitmapFile)
                .navigation();
    }

    /**
     * Modes that keep files show the HD tip, subject to the saved show_hd_tip choice; recognition
     * modes hide it, and SIMPLE_TYPE leaves it as it was.
     */
    private void refreshHDTipView(ScanType scanType) {
        switch (scanType) {
            case BOOK_SCAN:
            case FILE_SCAN:
            case FILE_SCAN_MULTI:
            case CARD_SCAN:
                // setNeedHDTip makes the tip visible, and setHDTipStatus right after may hide it
                // again if the user dismissed it earlier.
                setNeedHDTip(true);
                setHDTipStatus();
                break;
            case WORD_REC:
            case WORD_REC_HANDWRITING:
            case WORD_REC_MULTI:
            case FORM_REC:
            case OLD_PHOTO_RESTORE:
            case SEARCH_QUESTION:
            case TRANSLATE:
                setNeedHDTip(false);
                break;
        }
    }

    /**
     * Restores the thumbnail of the newest item when switching back to a multi mode that already
     * holds captures; empty lists show nothing.
     */
    protected void refreshFooter(ScanType scanType) {
        switch (scanType) {
            case FILE_SCAN_MULTI:
                if (multiFileList != null && multiFileList.size() > 0) {
                    showMultiPhotoThump(scanType, multiFileList.get(multiFileList.size() - 1), multiFileList.size());
                }
                break;
            case WORD_REC_MULTI:
                if (multiOcrList != null && multiOcrList.size() > 0) {
                    showMultiPhotoThump(scanType, multiOcrList.get(multiOcrList.size() - 1), multiOcrList.size());
                }
                break;
            case BOOK_SCAN:
                if (pageBeans != null && pageBeans.size() > 0) {
                    showMultiPhotoThump(scanType, pageBeans.get(pageBeans.size() - 1).getImagePath(), pageBeans.size() * 2);
                }
                break;
        }
    }

    protected void refreshFCenterTemplate(ScanType scanType) {

    }

    protected void refreshCenterTip(ScanType scanType) {

    }

    protected void refreshHeader(ScanType scanType) {

    }

    /**
     * Order is header, footer, centre tip, centre template, then HD tip.
     */
    private void refreshView(ScanType scanType) {
        refreshHeader(scanType);
        refreshFooter(scanType);
        refreshCenterTip(scanType);
        refreshFCenterTemplate(scanType);
        refreshHDTipView(scanType);
    }

    /**
     * Starts autofocus at the given point and animates the focus indicator; the indicator is
     * hidden after 2000 ms whether or not focus finished.
     */
    private void setFocusPoint(final Point point) {
        camera_display.getCameraControl().setAutoFocus(point, new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    iv_focus.onFocusSuccess();
                } else {
                    iv_focus.onFocusFailed();
                }
            }
        });
        iv_focus.startFocus(point);
        handler.postDelayed(() -> iv_focus.setVisibility(View.GONE), 2000L);
    }

    private void setHDTipStatus() {
        boolean isOpen = (boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_hd_tip", true);
        iv_hd_tip.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    }

    private void setNeedHDTip(boolean need) {
        if (need) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Placed 43 dp below the parent's top, full width.
            layoutParams.topMargin = ScreenUtil.dp2px(getActivity(), 43f);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            iv_hd_tip.setLayoutParams(layoutParams);
        }
        iv_hd_tip.setVisibility(need ? View.VISIBLE : View.GONE);
    }

    /**
     * Landscape with screen rotation 0 or 90 gives a camera angle of 90, other landscape rotations
     * give 270, and portrait or undefined gives 0.
     */
    private void setOrientation(Configuration configuration) {
        int rotation = getCurrentActivity().getWindowManager().getDefaultDisplay().getRotation();
        int orientation = configuration.orientation;

        int cameraOrientation = 0;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // 横屏时根据屏幕旋转方向选择相机角度
                cameraOrientation = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) ? 90 : 270;
                break;
            default:
                cameraOrientation = 0;
                break;
        }
        camera_display.setOrientation(cameraOrientation);
    }

    /**
     * Asks for camera and both storage permissions in one request when the user agrees, but only
     * if at least one is missing.
     */
    private void showPermissionDialog() {
        new PermissionPromptDiaLog(getCurrentActivity(), new PermissionPromptDiaLog.OnClickCustomDialogListener() {
            @Override
            public void onOkClick() {
                if (!isHavePermissions(Manifest.permission.CAMERA) || !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        || !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(getCurrentActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAMERA);
                }
            }

            @Override
            public void onCancelClick() {

            }
        }).show();
    }


    /**
     * Checks, in order, that no work is in progress, the subclass says ready, camera and storage
     * permissions are granted and the book page limit allows it, then starts the capture.
     */
    private void takePhoto() {
        // A visible progress bar means a capture or import is still running, so a second tap is
        // ignored.
        if (pb_processing.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!isReady(scanType)) {
            return;
        }
        TrackHelper.track("camera_photo_button_click", scanType.traceParam);
        if (!isHavePermissions(Manifest.permission.CAMERA)) {
            // With rationale the permission is requested again; without it the system will not
            // prompt, so the settings dialog is shown instead.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getCurrentActivity(), Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(getCurrentActivity(), new String[]{Manifest.permission.CAMERA},
                        PERMISSIONS_REQUEST_CAMERA);
            } else {
                alertDialog(getCurrentActivity().getString(R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-"
                        + getCurrentActivity().getString(R.string.app_name) + "-权限，打开相机权限");
            }
            return;
        }
        if (!isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getCurrentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(getCurrentActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSIONS_EXTERNAL_STORAGE);
            } else {
                alertDialog(getCurrentActivity().getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-"
                        + getCurrentActivity().getString(R.string.app_name) + "-权限，打开存储空间权限");
            }
            return;
        }
        // From the fifth stored page on, users who are neither VIP nor students are sent to the
        // VIP page: with 5 pages the sixth shot is blocked.
        if (scanType == ScanType.BOOK_SCAN && pageBeans != null && pageBeans.size() >= 5) {
            if (!VipUtils.isCanUseVip() && !StudentCertAccountManager.isStudentAccount()) {
                makeTakePhotoEnable(false);
                PaySourceConstants.source_pay = "wjsm_book_scan";
                ARouter.getInstance().build("/vip/main/").navigation();
                makeTakePhotoEnable(true);
                return;
            }
        }
        // Controls are disabled before the capture starts, and each success or failure callback
        // turns them back on. A synchronous exception turns them back on as well.
        try {
            makeIndicatorViewEnable(false);
            makeTakePhotoEnable(false);
            makeAlbumEnable(false);
            // Card mode captures through the mask view and the card callback and does not show the
            // progress bar here; other modes show it after the capture starts.
            if (ScanType.CARD_SCAN == scanType) {
                camera_display.setCallBackType(1);
                camera_display.takePicture(onTakeCardPictureCallback, getMaskView());
            } else {
                camera_display.setCallBackType(0);
                camera_display.takePicture(takePictureCallback);
                pb_processing.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            makeTakePhotoEnable(true);
            makeIndicatorViewEnable(true);
            makeAlbumEnable(true);
            pb_processing.setVisibility(View.GONE);
            SimpleTipDialog.showTip(getCurrentActivity(), "相机环境异常，请稍后重试!");
        }
    }

    /**
     * Default has no mask; card-scan subclasses supply one.
     */
    protected BaseCardMaskView getMaskView() {
        return null;
    }

    /**
     * Needs both storage permissions; card mode uses its own import hook, and other modes open the
     * picker allowing 1 image in single mode or up to 999 in multi mode.
     */
    private void toAlbum() {
        if (pb_processing.getVisibility() == View.VISIBLE) {
            return;
        }
        TrackHelper.track("camera_album_import_click", scanType.traceParam);
        if (!isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                || !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The runtime request is made only when both permissions have rationale; otherwise the
            // settings dialog is shown.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getCurrentActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(getCurrentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(getCurrentActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSIONS_EXTERNAL_STORAGE);
            } else {
                alertDialog(getCurrentActivity().getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-"
                        + getCurrentActivity().getString(R.string.app_name) + "-权限，打开存储空间权限");
            }
            return;
        }
        switch (scanType) {
            case CARD_SCAN:
                handleCardScanFromAlbumImport();
                return;
        }
        L.e("data-" + scanType.isSingleMode + "-" + scanType.typeName);
        ImageSelector.startImagePicker(getCurrentActivity(), REQUEST_CODE_PICK_IMAGE, String.valueOf(REQUEST_CODE_PICK_IMAGE), scanType.isSingleMode ? 1 : 999);
    }

    protected void handleCardScanFromAlbumImport() {
    }


    /**
     * Sends the collected captures on for the multi modes; empty lists do nothing, and any mode
     * not listed ignores the action.
     */
    private void toNextPage() {
        switch (scanType) {
            case FILE_SCAN_MULTI:
            case SIMPLE_TYPE:
                if (multiFileList != null && multiFileList.size() > 0) {
                    handleResult(multiFileList);
                }
                return;
            case WORD_REC_MULTI:
                if (multiOcrList != null && multiOcrList.size() > 0) {
                    handleResult(multiOcrList);
                }
                break;
            case BOOK_SCAN:
                // Only a null book list shows the empty toast; once a page has been processed the
                // list exists and is sent as is.
                if (pageBeans == null) {
                    ToastUtils.showShort("没有拍摄图片~");
                    return;
                }
                ARouter.getInstance().build("/book_scan/preview/")
                        .withParcelableArrayList("book_scan_preview_params",
                                pageBeans).navigation();
                break;
        }
    }


    /**
     * Views are looked up before events are wired, then the camera permission is checked and the
     * preview orientation set from the current configuration.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        initView();
        initEvent();
        if (!isHavePermissions(Manifest.permission.CAMERA)) {
            showPermissionDialog();
        }
        setOrientation(getCurrentActivity().getResources().getConfiguration());
    }

    /**
     * Default always allows a capture; subclasses can veto takePhoto per mode.
     */
    protected boolean isReady(ScanType scanType) {
        return true;
    }

    /**
     * Empty hooks; subclasses enable or disable the matching controls, which capture and import
     * paths toggle around their work.
     */
    protected void makeTakePhotoEnable(boolean enable) {

    }

    protected void makeAlbumEnable(boolean enable) {

    }

    protected void makeIndicatorViewEnable(boolean enable) {

    }

    /**
     * Returns with no data and a non-OK result resume the preview; otherwise the request code
     * picks between album import, photo restore and the edited multi list.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK && data == null) {
            camera_display.getCameraControl().resume();
            return;
        }
        // All three path lists are cleared first, so an album import replaces any captures
        // collected before it.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            showTemplateView(scanType);
            multiOcrList.clear();
            multiFileList.clear();
            bitmapList.clear();
            handleFromAlbumImport(data, scanType.isSingleMode);
        } else if (0x13 == requestCode) {
            camera_display.getCameraControl().pause();
            updateFlashMode();
            navigateToFix(data.getStringExtra("bitmapFile"));
        } else if (requestCode == REQUEST_EDIT_MORE_IMAGE) {
            // The list returned by the multi crop screen replaces bitmapList; a failed read leaves
            // the old list.
            try {
                bitmapList = data.getStringArrayListExtra(String.valueOf(REQUEST_EDIT_MORE_IMAGE));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Keeps the preview orientation in step with rotation changes.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        setOrientation(newConfig);
    }

    /**
     * Drops pending focus-indicator callbacks and resets isContinue on each listed enum constant,
     * because those flags outlive this screen.
     */
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        ScanType.BOOK_SCAN.isContinue = false;
        ScanType.FILE_SCAN.isContinue = false;
        ScanType.FILE_SCAN_MULTI.isContinue = false;
        ScanType.WORD_REC.isContinue = false;
        ScanType.WORD_REC_HANDWRITING.isContinue = false;
        ScanType.WORD_REC_MULTI.isContinue = false;
        ScanType.CARD_SCAN.isContinue = false;
        ScanType.OLD_PHOTO_RESTORE.isContinue = false;
        ScanType.SEARCH_QUESTION.isContinue = false;
        ScanType.TRANSLATE.isContinue = false;
        ScanType.FORM_REC.isContinue = false;
    }

    /**
     * Stops the camera and sensor; the flag makes the next onResume start the camera again.
     */
    public void onPause() {
        camera_display.stop();
        if (this.sensorController != null) {
            this.sensorController.unregister();
        }
        boolShouldActiveInit = true;
    }

    /**
     * Only the first grant result is checked, which is CAMERA in both requests made with this
     * code; on grant the camera is told to refresh its permission state.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                outputFile = FilePathUtil.getSaveFile(getCurrentActivity());
                camera_display.getCameraControl().refreshPermission();
                return;
            }
            // On denial a toast is shown for each permission still missing, camera and storage
            // separately.
            if (!isHavePermissions(Manifest.permission.CAMERA)) {
                Toast.makeText(BaseApplication.getApplication(), "本功能需要相机权限!", Toast.LENGTH_SHORT).show();
            }
            if (!isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Toast.makeText(BaseApplication.getApplication(), "本功能需要存储空间权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The camera starts only when the flag is set, so repeated resumes without a pause do not
     * restart it; the sensor is registered every time.
     */
    protected void onResume() {
        if (boolShouldActiveInit) {
            boolShouldActiveInit = false;
            camera_display.start();
            pb_processing.setVisibility(View.GONE);
        }
        L.e("---" + sensorController);
        if (this.sensorController != null) {
            this.sensorController.register();
        }
    }

    /**
     * Hides any progress bar left from a capture or import that had not finished.
     */
    public void onStop() {
        pb_processing.setVisibility(View.GONE);
    }

    /**
     * Empty hooks for subclasses to draw the thumbnail, template or tip for a mode.
     */
    protected void showMultiPhotoThump(ScanType scanType, String path, int size) {

    }

    protected void showTemplateView(ScanType scanType) {
    }

    protected void showTipView(ScanType scanType) {

    }

    /**
     * Centre template and tip containers hold one child: earlier content is removed before the new
     * view is added.
     */
    protected void addCenterTemplateView(View cameraCenterTemplate) {
        if (rl_centerTemplate != null) {
            rl_centerTemplate.removeAllViews();
            rl_centerTemplate.addView(cameraCenterTemplate);
        }
    }

    protected void addCenterTipView(View cameraCenterTip) {
        if (rl_centerTip != null) {
            rl_centerTip.removeAllViews();
            rl_centerTip.addView(cameraCenterTip);
        }
    }

    /**
     * Footer, header and indicator views are appended, not replaced; the remove methods clear
     * them.
     */
    protected void addFooterView(View cameraFooter) {
        if (rl_footer != null) {
            rl_footer.addView(cameraFooter);
        }
    }

    protected void addHeaderView(View cameraHeader) {
        if (ll_header != null) {
            ll_header.addView(cameraHeader);
        }
    }

    protected void addIndicatorView(View cameraIndicator) {
        if (ll_indicator != null) {
            ll_indicator.addView(cameraIndicator);
        }
    }

    /**
     * Maps accelerometer readings to a screen angle. Example: x=8, y=1 gives 270, x=-8 gives 90,
     * y=9 with x=1 gives 0 and y=-9 gives 180; lying flat with z at 9 or more gives 270 or 90 for
     * x beyond plus or minus 1.5, 0 when y is 2 or more, or the current angle otherwise; anything
     * else gives -1.
     */
    public int calculateSensorRotation(float x, float y, float z) {
        if (Math.abs(x) > 6 && Math.abs(y) < 4) {
            return x > 6 ? 270 : 90;
        } else if (Math.abs(y) > 6 && Math.abs(x) < 4) {
            return y > 6 ? 0 : 180;
        } else if (Math.abs(z) >= 9) {
            if (y < 2) {
                if (x >= 1.5F) return 270;
                if (x <= -1.5F) return 90;
                return mSensorRotation;
            } else return 0;
        }
        return -1;
    }

    /**
     * Each remove method clears the container and then detaches the part from its host, if one is
     * given.
     */
    protected void removeCenterTemplateView(CenterTemplateImpl centerTemplateImpl) {
        if (rl_centerTemplate != null) {
            rl_centerTemplate.removeAllViews();
            if (centerTemplateImpl != null) {
                centerTemplateImpl.detachHost();
            }
        }
    }

    protected void removeCenterTipView(CenterTipImpl centerTipImpl) {
        if (rl_centerTip != null) {
            rl_centerTip.removeAllViews();
            if (centerTipImpl != null) {
                centerTipImpl.detachHost();
            }
        }
    }

    protected void removeFooterView(FooterImpl footerImpl) {
        if (rl_footer != null) {
            rl_footer.removeAllViews();
            if (footerImpl != null) {
                footerImpl.detachHost();
            }
        }
    }

    protected void removeHeaderView(HeaderImpl headerImpl) {
        if (ll_header != null) {
            ll_header.removeAllViews();
            if (headerImpl != null) {
                headerImpl.detachHost();
            }
        }
    }

    protected void removeIndicatorView(IndicatorImpl indicatorImpl) {
        if (ll_indicator != null) {
            ll_indicator.removeAllViews();
            if (indicatorImpl != null) {
                indicatorImpl.detachHost();
            }
        }
    }

    /**
     * Empty hook called with the new angle whenever the sensor angle changes.
     */
    public void rotationTakeBotton(int rotation) {

    }

    /**
     * Reacts only to accelerometer events; the stored angle and the hook change only when the
     * angle differs, so repeated equal readings do nothing.
     */
    public void sensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float xValue = sensorEvent.values[0];
            float yValue = sensorEvent.values[1];
            float zValue = sensorEvent.values[2];
            int rotation = calculateSensorRotation(xValue, yValue, zValue);
            if (rotation != mSensorRotation) {
                mSensorRotation = rotation;
                rotationTakeBotton(rotation);
            }
        }
    }

    /**
     * Dispatches by the kind of part that notified; null arguments are ignored and each argument
     * is cast to that part's bean type.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof IndicatorImpl) {
            if (arg == null) return;
            handleIndicatorChange((IndicatorBean) arg);
        } else if (o instanceof HeaderImpl) {
            if (arg == null) return;
            handleHeaderChange((HeaderBean) arg);
        } else if (o instanceof FooterImpl) {
            if (arg == null) return;
            handleFooterChange((FooterBean) arg);
        } else if (o instanceof CenterTemplateImpl) {
            if (arg == null) return;
            handleCenterTemplateChange((CenterTemplateBean) arg);
        } else if (o instanceof CenterTipImpl) {
            if (arg == null) return;
            handleCenterTipChange((CenterTipBean) arg);
        }
    }

    /**
     * Passes true to the hook when the camera's flash mode is 1 and false for any other mode.
     */
    public void updateFlashMode() {
        if (camera_display.getCameraControl().getFlashMode() == 1) {
            updateFlashMode(true);
        } else {
            updateFlashMode(false);
        }
    }

    /**
     * Empty hook; subclasses show the flash on or off state.
     */
    protected void updateFlashMode(boolean open) {

    }
}
