/*
 * Runs a camera screen that captures or imports one picture and sends it for recognition in the
 * category picked on a six-tab indicator. A shutter tap passes permission checks to
 * cameraView.takePicture, whose callback either routes the file to the crop screen or calls
 * thingViewModel.scanThing. The LiveData observers registered in dealViewModel then forward the
 * result, fromPath and the tab index to the result screen and finish. Album picks return through
 * onActivityResult to handleFromAlbumImport, which copies the file on an IO thread. A visible
 * progressBarProcessing acts as the busy flag blocking shots and imports, and demo mode turns most
 * buttons into a toast.
 */
package com.garteto.thing_scan.main;

import android.Manifest;
import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.bytedance.applog.GameReportHelper;
import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.garteto.imageselector.ImageSelector;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.ability.CameraThreadPool;
import com.garteto.scanner.module.camera.ability.IDcardQualityProcess;
import com.garteto.scanner.module.camera.dialog.SelectOutputSizePopupWindow;
import com.garteto.scanner.module.camera.view.FixedCameraView;
import com.garteto.scanner.module.camera.view.FocusImageView;
import com.garteto.scanner.module.camera.view.camera_indicator.LineIndicatorView;
import com.garteto.thing_scan.viewmodel.ThingViewModel;
import com.garteto.wm_common.bean.BookPageBean;
import com.garteto.wm_common.bean.DishBean;
import com.garteto.wm_common.bean.ObjectResultBean;
import com.garteto.wm_common.bean.ResultBean;
import com.garteto.wm_common.broadcast.FinishBroadcast;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.MissingPictureTipsDialog;
import com.garteto.wm_common.dialog.PermissionPromptDiaLog;
import com.garteto.wm_common.dialog.SimpleTipDialog;
import com.garteto.wm_common.helper.SensorController;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtilsTwo;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.CommonConfig;
import com.wm.common.ad.AdManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraThingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag; the result observers append a category label to it.
     */
    private final static String TAG = "SBI-->";

    /**
     * Set in onCreate to true when the "filtertest" preference equals "normal", which is also the
     * default used when that preference is unset.
     */
    private boolean boolNormalTest;
    /**
     * Registered in onResume and unregistered in onPause; its focus callback refocuses at the
     * centre of the preview.
     */
    private SensorController sensorController;
    /**
     * Loading dialog created lazily by the showHttpDialogBoolean observer and reused afterwards;
     * the error observer and onDestroy dismiss it.
     */
    private LoadingDialog dialog;


    private ConstraintLayout layoutCameraView;
    private FixedCameraView cameraView;
    private FocusImageView ivFocus;
    private LottieAnimationView lottieTakePhotoBtn;
    private View viewDemoModeBg;
    private ImageView ivDemoFile;
    private ProgressBar progressBarDemoMode;
    private TextView tvDemoTry;
    private ImageView ivDemoCancel;
    private ConstraintLayout layoutDemoMode;
    private ProgressBar progressBarProcessing;
    private LineIndicatorView lineIndicatorView;
    private ImageView ivBottomBack;
    private LinearLayout layoutBottomBar;
    private ImageView takePhotoBtn;
    private ImageView ivImportPhoto;
    private ImageView ivFlash;
    private ImageView ivHd;
    private ImageView iv_hd_tip;
    private ImageView ivCrop;

    /**
     * Used both for the camera-only request and for the combined camera and storage requests; it
     * is the only code with a case in onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 800;
    private static final int PERMISSIONS_EXTERNAL_STORAGE = 801;
    /**
     * Its string form, "100", is also passed to the picker and used as the extra key under which
     * the picked paths come back.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * Created while the activity is constructed, so it posts to the main thread; it hides the
     * focus indicator after a delay, and onDestroy removes anything still pending.
     */
    private Handler handler = new Handler();
    private RelativeLayout rlPhoto;
    private ImageView ivPhoto;
    private TextView tvDot;
    /**
     * When non-empty, back presses show missingPictureTipsDialog instead of leaving; a
     * REQUEST_EDIT_MORE_IMAGE result replaces the whole list.
     */
    private ArrayList<String> bitmapList = new ArrayList<>();
    private static final int REQUEST_EDIT_MORE_IMAGE = 1001;
    /**
     * Registered for the local "finshme" action in onCreate and unregistered at the start of
     * onDestroy.
     */
    private FinishBroadcast myBroadcast;

    @Autowired(name = "scanType")
    int scanType = 0;
    @Autowired(name = "nativeEnable")
    boolean isNativeEnable;
    @Autowired(name = "nativeEnableManual")
    boolean isNativeManual;
    @Autowired(name = "nativeToken")
    String token;
    /**
     * Turned into outputFile by initParams when present.
     */
    @Autowired(name = "outputFilePath")
    String outputPath;
    /**
     * Demo mode: the album, flash, size, crop and HD-tip handlers show a toast and return, and the
     * shutter writes a bundled sample image instead of taking a photo.
     */
    @Autowired(name = "novice_guidance")
    boolean boolShowNoviceGuidance;
    @Autowired(name = "novice_guidance_animation")
    boolean boolShowNoviceGuidanceAnimation;

    /**
     * Size the user chose from the VIP-only options before being sent to the VIP page; onResume
     * applies it once VIP use is allowed, then clears it.
     */
    private Size sizeUserWant;
    /**
     * Built on the first size-button tap that finds a non-empty list of output sizes, then kept
     * and reshown.
     */
    private SelectOutputSizePopupWindow selectOutputSizePopupWindow;
    /**
     * Destination handed to takePicture; set from outputPath in initParams or from
     * FilePathUtil.getSaveFile once camera permission is granted, and null if neither happens.
     */
    private File outputFile;

    private MissingPictureTipsDialog missingPictureTipsDialog;

    private ThingViewModel thingViewModel;
    /**
     * Last value published by thingViewModel.srcPath; both capture paths call setSrcPath before
     * scanThing, and every result observer forwards this value as the result path.
     */
    String fromPath = null;

    /**
     * True at start and after each onPause, so onResume restarts the preview and hides the
     * progress bar once per pause and resume cycle.
     */
    private boolean boolShouldActiveInit = true;


    /**
     * Shows a two-button prompt whose positive button opens this app's system settings page so
     * permissions can be granted by hand; the negative button only closes it.
     */
    private void alertDialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str);
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The message text size is enlarged through reflection on the dialog's private fields; if
        // those fields are absent, the exception is printed and the dialog keeps its default text
        // size.
        try {
            Field field = AlertDialog.class.getDeclaredField("mAlert");
            field.setAccessible(true);
            // 获得mAlert变量的值
            Object alertController = field.get(alertDialog);
            field = alertController.getClass().getDeclaredField("mMessageView");
            field.setAccessible(true);
            // 修改mMessageView的字号
            TextView messageView = (TextView) field.get(alertController);
            messageView.setTextSize(15);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Buttons are recoloured only after show(), because AlertDialog creates its button views
        // when it is shown and getButton gives nothing usable before that.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF347AFA"));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#FF999999"));
    }

    /**
     * Registers every observer against this activity's lifecycle, so it must run before any
     * scanThing call. The six result observers differ only in their bean type and log label: each
     * hides the progress bar, routes the bean to the same result screen with fromPath and the tab
     * index, and finishes.
     */
    private void dealViewModel(ThingViewModel thingViewModel) {
        thingViewModel.showHttpDialogBoolean.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bol) {
                if (dialog == null) {
                    dialog = new LoadingDialog(CameraThingActivity.this, "识别中...");
                }
                if (bol) {
                    dialog.show();
                } else {
                    dialog.dismiss();
                }
            }
        });


        thingViewModel.httpErrorLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // On a request error the preview is restarted because both capture paths pause it
                // after handing the picture to scanThing; the shutter is re-enabled and the busy
                // flag cleared so another attempt can start.
                if (aBoolean) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    //继续预览
                    cameraView.start();
                    takePhotoBtn.setEnabled(true);
                    progressBarProcessing.setVisibility(View.GONE);
                }
            }
        });

        thingViewModel.srcPath.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String sourcePath) {
                fromPath = sourcePath;
            }
        });

        //识别结果
        thingViewModel.scanObjectResultBeanLiveData.observe(this, new Observer<ObjectResultBean>() {
            @Override
            public void onChanged(ObjectResultBean objectResultBean) {
                progressBarProcessing.setVisibility(View.GONE);
                if (objectResultBean != null) {
                    Log.e(TAG + "物体", objectResultBean.toString());
                }
                // The tab index is read when the result arrives, not when the picture was taken,
                // so switching tabs during recognition changes the type forwarded; a null bean is
                // forwarded too.
                ARouter.getInstance().build("/camera_thing_result/main/").withString("thingScan_result_path", fromPath).withInt("thingScan_type", lineIndicatorView.getCurrentSelectedIndex()).withSerializable("thingScan_result", objectResultBean).navigation();
                finish();
            }
        });
        // Same forwarding as the observer above, for resultBeanLiveData; the following observers
        // repeat it for the animal, dish, car and logo LiveData.
        thingViewModel.resultBeanLiveData.observe(this, new Observer<ResultBean>() {
            @Override
            public void onChanged(ResultBean resultBean) {
                progressBarProcessing.setVisibility(View.GONE);
                if (resultBean != null) {
                    Log.e(TAG + "植物", resultBean.toString());
                }
                ARouter.getInstance().build("/camera_thing_result/main/").withString("thingScan_result_path", fromPath).withInt("thingScan_type", lineIndicatorView.getCurrentSelectedIndex()).withSerializable("thingScan_result", resultBean).navigation();
                finish();
            }
        });
        thingViewModel.animalResultBeanLiveData.observe(this, new Observer<ResultBean>() {
            @Override
            public void onChanged(ResultBean resultBean) {
                progressBarProcessing.setVisibility(View.GONE);
                if (resultBean != null) {
                    Log.e(TAG + "动物", resultBean.toString());
                }
                ARouter.getInstance().build("/camera_thing_result/main/").withString("thingScan_result_path", fromPath).withInt("thingScan_type", lineIndicatorView.getCurrentSelectedIndex()).withSerializable("thingScan_result", resultBean).navigation();
                finish();
            }
        });
        thingViewModel.dishResultBeanLiveData.observe(this, new Observer<DishBean>() {
            @Override
            public void onChanged(DishBean resultBean) {
                progressBarProcessing.setVisibility(View.GONE);
                if (resultBean != null) {
                    Log.e(TAG + "美食", resultBean.toString());
                }
                ARouter.getInstance().build("/camera_thing_result/main/").withString("thingScan_result_path", fromPath).withInt("thingScan_type", lineIndicatorView.getCurrentSelectedIndex()).withSerializable("thingScan_result", resultBean).navigation();
                finish();
            }
        });
        thingViewModel.carResultBeanLiveData.observe(this, new Observer<ResultBean>() {
            @Override
            public void onChanged(ResultBean resultBean) {
                progressBarProcessing.setVisibility(View.GONE);
                if (resultBean != null) {
                    Log.e(TAG + "汽车", resultBean.toString());
                }
                ARouter.getInstance().build("/camera_thing_result/main/").withString("thingScan_result_path", fromPath).withInt("thingScan_type", lineIndicatorView.getCurrentSelectedIndex()).withSerializable("thingScan_result", resultBean).navigation();
                finish();

            }
        });
        thingViewModel.logoResultBeanLiveData.observe(this, new Observer<ResultBean>() {
            @Override
            public void onChanged(ResultBean resultBean) {
                progressBarProcessing.setVisibility(View.GONE);
                if (resultBean != null) {
                    Log.e(TAG + "logo", resultBean.toString());
                }
                ARouter.getInstance().build("/camera_thing_result/main/").withString("thingScan_result_path", fromPath).withInt("thingScan_type", lineIndicatorView.getCurrentSelectedIndex()).withSerializable("thingScan_result", resultBean).navigation();
                finish();
            }
        });
    }

    /**
     * Called from onDestroy; stops the autofocus timer and releases the native quality model only
     * under the same condition, native enabled and not manual, in which automatic scanning uses
     * it.
     */
    private void doClear() {
        CameraThreadPool.cancelAutoFocusTimer();
        if (isNativeEnable && !isNativeManual) {
            IDcardQualityProcess.getInstance().releaseModel();
        }
    }

    /**
     * Cached centre of cameraView used for sensor-triggered focus.
     */
    private Point point;

    /**
     * Computed from the view size at the first call and never updated; a 1080 by 1440 preview
     * gives (540, 720).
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

    /**
     * Shows the busy bar, then stops with it hidden when the Intent or its path list is missing;
     * the forceHandleResultUI flag only decides whether the preview is paused in that case.
     * Otherwise it copies the first picked image off the main thread and then either opens the
     * crop screen or starts recognition on the copy.
     */
    private void handleFromAlbumImport(final Intent data, boolean forceHandleResultUI) {
        try {
            progressBarProcessing.setVisibility(View.VISIBLE);


            if (data == null) {
                if (!forceHandleResultUI) {
                    cameraView.getCameraControl().pause();
                    updateFlashMode();
                }
                progressBarProcessing.setVisibility(View.GONE);
                return;
            }
            final ArrayList<String> datas = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_PICK_IMAGE));
            if (datas == null) {
                if (!forceHandleResultUI) {
                    cameraView.getCameraControl().pause();
                    updateFlashMode();
                }
                progressBarProcessing.setVisibility(View.GONE);
                return;
            }
            // Read before the async copy, with false as default here; onCreate has already stored
            // true for this key.
            boolean boolCrop = (boolean) Preferences.getSharedPreference().getValue("isCrop", false);

            File file = FilePathUtil.getThingDir();
            // A new timestamped name per import, such as thing_<time>.jpg in the thing directory,
            // so earlier copies are not overwritten.
            String imageName = "thing_" + ViewFindUtils.getTimeStr() + ".jpg";
            final String multiImagePath = file.getAbsolutePath() + File.separator + imageName;
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // Only the first picked path is copied; a null return from the copy reaches
                    // the consumer below and shows the failure tip.
                    String path = ViewFindUtils.copyFileSync(datas.get(0), multiImagePath);
                    emitter.onNext(path);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String path) throws Exception {
                    if (path == null) {
                        SimpleTipDialog.showTip(CameraThingActivity.this, "未知错误，从相册导入失败!");
                        return;
                    }
                    TrackHelper.track("home_function", "function_pzsw", "pzsw_next");
                    if (boolCrop) {
                        // The crop route receives the copied file, scanType 11 and the current tab
                        // index; unlike the shutter path, this screen is not finished here.
                        ARouter.getInstance().build("/crop/common/").withInt("scanType", 11).withInt("thingScan_type", lineIndicatorView.getCurrentSelectedIndex()).withString("bitmapFile", path).withBoolean("IS_CROP", false).withBoolean("isThingScan", true).navigation();
                    } else {
                        if (lineIndicatorView != null) {
                            // Recognition uses the destination path built above, and the preview
                            // is paused while it runs; the error observer in dealViewModel
                            // restarts it.
                            thingViewModel.setSrcPath(multiImagePath);
                            thingViewModel.scanThing(lineIndicatorView.getCurrentSelectedIndex(), multiImagePath);
                            cameraView.getCameraControl().pause();
                            updateFlashMode();
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    progressBarProcessing.setVisibility(View.GONE);
                    SimpleTipDialog.showTip(CameraThingActivity.this, "未知错误，从相册导入失败!");
                }
            });
        } catch (Exception e) {
            progressBarProcessing.setVisibility(View.GONE);
            SimpleTipDialog.showTip(this, "未知错误，从相册导入失败!");
        }
    }


    /**
     * Must run after injection and after cameraView is found, since it reads injected fields and
     * configures the view. Native scanning is switched off when there is no token unless manual
     * mode was requested.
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

    private boolean isHavePermissions(String permission) {
        int result = ContextCompat.checkSelfPermission(this, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Clears the MAINVIDEO flag before showing the reward video, so the next onResume does not
     * show it again; status is only logged.
     */
    private void loadFullscreen(int status) {
        Log.i(TAG, "loadFullscreen : " + status + "--");
        Preferences.getSharedPreference().putValue("MAINVIDEO", false);
        AdManager.getInstance().showRewardVideo(CameraThingActivity.this);
    }

    private void refreshSelectMode() {
        rlPhoto.setVisibility(View.GONE);
    }

    /**
     * Asks the camera to autofocus at the point and lets the indicator show success or failure;
     * 2000 ms later the indicator is hidden through handler, which onDestroy clears.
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
        handler.postDelayed(() -> ivFocus.setVisibility(View.GONE), 2000);
    }

    /**
     * Landscape with rotation 0 or 90 sets 90, landscape with 180 or 270 sets 270, and every other
     * orientation sets 0; a portrait device gives 0 whatever its rotation.
     */
    private void setOrientation(Configuration newConfig) {
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {
                switch (rotation) {
                    case Surface.ROTATION_0:
                    case Surface.ROTATION_90: {
                        cameraView.setOrientation(90);
                        break;
                    }
                    case Surface.ROTATION_180:
                    case Surface.ROTATION_270: {
                        cameraView.setOrientation(270);
                        break;
                    }
                }
                break;
            }
            default: {
                cameraView.setOrientation(0);
                break;
            }
        }
    }

    /**
     * On OK, requests camera and both storage permissions together, but only if at least one is
     * missing; the answer comes back under PERMISSIONS_REQUEST_CAMERA.
     */
    private void showPermissionDialog() {
        new PermissionPromptDiaLog(this, new PermissionPromptDiaLog.OnClickCustomDialogListener() {
            @Override
            public void onOkClick() {
                if (!isHavePermissions(Manifest.permission.CAMERA) || !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) || !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(CameraThingActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAMERA);
                }
            }

            @Override
            public void onCancelClick() {

            }
        }).show();
    }


    /**
     * The VIP screen's result arrives with request code 520, which onActivityResult handles only
     * through its early no-data check.
     */
    private void toVipPage() {
        ARouter.getInstance().build("/vip/main/").navigation(CameraThingActivity.this, 520);
    }

    /**
     * Keeps the flash icon in step with the camera's current flash mode; any mode other than 1
     * shows the off icon.
     */
    private void updateFlashMode() {
        // 闪光灯模式：1 开启
        if (cameraView.getCameraControl().getFlashMode() == 1) {
            ivFlash.setImageResource(R.drawable.ic_camera_flashkai);
        } else {
            ivFlash.setImageResource(R.drawable.ic_camera_flashguan);
        }
    }

    /**
     * A result that is not OK and carries no data just resumes the preview; a non-OK result with
     * data still continues. Picks go to handleFromAlbumImport, and an edit result replaces
     * bitmapList and shows its last image as a thumbnail, ignoring any failure.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK && data == null) {
            cameraView.getCameraControl().resume();
            return;
        }

        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            handleFromAlbumImport(data, false);
        } else if (requestCode == REQUEST_EDIT_MORE_IMAGE) {
            try {
                bitmapList = data.getStringArrayListExtra(String.valueOf(REQUEST_EDIT_MORE_IMAGE));
                refreshSelectMode();
                ivPhoto.setImageBitmap(BitmapFactory.decodeFile(bitmapList.get(bitmapList.size() - 1)));
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onBackPressed() {
        // If the dialog is already showing, the press falls through to the default back handling
        // instead.
        if ((bitmapList != null && bitmapList.size() > 0) && (missingPictureTipsDialog != null && !missingPictureTipsDialog.isShowing())) {
            missingPictureTipsDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The bottom back button follows the same rule as onBackPressed but finishes directly; the
     * photo thumbnail opens the book preview only in book mode and when pageBeans is set, toasting
     * otherwise.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_bottom_back) {
            if ((bitmapList != null && bitmapList.size() > 0) && (missingPictureTipsDialog != null && !missingPictureTipsDialog.isShowing())) {
                missingPictureTipsDialog.show();
            } else {
                finish();
            }
        } else if (id == R.id.rl_photo) {
            if (!lineIndicatorView.isBookMode()) {
                return;
            }
            if (pageBeans == null) {
                ToastUtils.showShort("没有拍摄图片~");
                return;
            }
            ARouter.getInstance().build("/book_scan/preview/").withParcelableArrayList("book_scan_preview_params", pageBeans).navigation(CameraThingActivity.this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the preview orientation whenever the configuration changes.
        setOrientation(newConfig);
    }

    /**
     * Order matters: injection fills the extras before initParams reads them, and the ViewModel
     * observers are attached before any recognition can start. It then reports analytics, requests
     * permissions for one build flavor, binds views and listeners, forces cropping on and applies
     * orientation and parameters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.bd_ocr_activity_camera);
        myBroadcast = new FinishBroadcast(this);
        IntentFilter filter = new IntentFilter("finshme");
        LocalBroadcastManager.getInstance(this).registerReceiver(myBroadcast, filter);
        // AndroidViewModelFactory lets ThingViewModel receive the Application; the provider
        // returns the same instance for this activity across configuration changes.
        thingViewModel = ViewModelProviders.of(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ThingViewModel.class);
        dealViewModel(thingViewModel);
        GameReportHelper.onEventLogin("log_in", true); // 上报登录事件
        // Stores 1 under REGISTER the first time it reads 0, so this runs once per preference
        // store.
        int isRegister = (int) Preferences.getSharedPreference().getValue("REGISTER", 0);
        if (isRegister == 0) {
            Preferences.getSharedPreference().putValue("REGISTER", 1);
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", Build.SERIAL);
        StatService.onEvent(this, "register", "登录注册");
        String fla = CommonConfig.getInstance().getFlavor();
        // Only this flavor requests permissions up front; other builds rely on the permission
        // dialog below when the camera is missing and on the checks made at shutter and album
        // taps.
        if ("xiaomi".equalsIgnoreCase(fla)) {
            if (!isHavePermissions(Manifest.permission.CAMERA) || !isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) || !isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAMERA);
            }
        }
        ivFlash = findViewById(R.id.iv_flash);

        ivFlash.setOnClickListener(lightButtonOnClickListener);
        ivHd = findViewById(R.id.iv_hd);
        ivHd.setOnClickListener(outputSizeButtonOnClickListener);
        iv_hd_tip = findViewById(R.id.iv_hd_tip);
        ivCrop = findViewById(R.id.iv_crop);
        ivCrop.setOnClickListener(cropButtonOnClickListener);
        ivFocus = findViewById(R.id.iv_focus);

        ivBottomBack = findViewById(R.id.iv_bottom_back);
        ivBottomBack.setOnClickListener(this);
        rlPhoto = findViewById(R.id.rl_photo);
        rlPhoto.setOnClickListener(this);
        ivPhoto = findViewById(R.id.iv_photo);
        tvDot = findViewById(R.id.tv_dot);
        layoutBottomBar = findViewById(R.id.rl_bottom_layout);
        takePhotoBtn = findViewById(R.id.take_photo_button);
        takePhotoBtn.setOnClickListener(takeButtonOnClickListener);

        ivImportPhoto = findViewById(R.id.iv_import_photo);
        ivImportPhoto.setOnClickListener(albumButtonOnClickListener);

        lineIndicatorView = findViewById(R.id.line_indicator_view);
        layoutCameraView = findViewById(R.id.layout_camera_view);
        cameraView = findViewById(R.id.camera_view);
        progressBarProcessing = findViewById(R.id.progress_bar_processing);
        boolNormalTest = "normal".equals(SharedPreferencesUtilsTwo.get(CameraThingActivity.this, "filtertest", "normal"));

        //初始化标题
        lineIndicatorView.setItems(Arrays.asList("通用识别", "识花草", "识动物", "辨美食", "识汽车", "识商标"), true);
        ivImportPhoto.setVisibility(View.VISIBLE);
        lineIndicatorView.setOnItemSelectListener(new LineIndicatorView.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
            }
        });

        //默认裁剪，隐藏裁减
        Preferences.getSharedPreference().putValue("isCrop", true);
        ivCrop.setVisibility(View.INVISIBLE);

        //底部栏高度补足相机预览下方的剩余空间
        cameraView.post(() -> {
            int layout_camera_view = layoutCameraView.getHeight();
            int camera_view_height = cameraView.getHeight();
            int diff = layout_camera_view - camera_view_height;
            if (diff > 0 && camera_view_height > 0) {
                layoutBottomBar.getLayoutParams().height = layoutBottomBar.getHeight() + diff;
            }
        });

        // Dismisses the HD tip for good by saving show_hd_tip as false, then opens the size
        // selector through ivHd.
        iv_hd_tip.setOnClickListener(view -> {
            if (boolShowNoviceGuidance) {
                ToastUtils.showShort("演示模式下，该操作暂时不可用哦");
                return;
            }
            iv_hd_tip.setVisibility(View.GONE);
            SharedPreferencesUtils.put(CameraThingActivity.this, "show_hd_tip", false);
            ivHd.performClick();
        });

        cameraView.setMaskType(0, this);

        if (!isHavePermissions(Manifest.permission.CAMERA)) {
            showPermissionDialog();
        }

        lottieTakePhotoBtn = findViewById(R.id.lottie_take_photo_btn);
        viewDemoModeBg = findViewById(R.id.view_demo_mode_bg);
        layoutDemoMode = findViewById(R.id.layout_demo_mode);
        ivDemoFile = findViewById(R.id.iv_demo_file);
        progressBarDemoMode = findViewById(R.id.progress_bar_demo_mode);
        tvDemoTry = findViewById(R.id.tv_demo_try);
        ivDemoCancel = findViewById(R.id.iv_demo_cancel);

        Configuration configuration = getResources().getConfiguration();
        // Applied once here because onConfigurationChanged runs only on later changes.
        setOrientation(configuration);
        initParams();
        sensorController = new SensorController();
        sensorController.setCameraFocusListener(new SensorController.CameraFocusListener() {
            @Override
            public void onFocus() {
                setFocusPoint(getPoint());
            }
        });

        // Focuses where the finger lands; returning false leaves the touch unconsumed for further
        // handling.
        cameraView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //设置聚焦光标的位置
                Point point = new Point((int) event.getX(), (int) event.getY());
                setFocusPoint(point);
                return false;
            }
        });
        // Confirming the missing-picture prompt closes the screen.
        missingPictureTipsDialog = MissingPictureTipsDialog.newInstance(this, new MissingPictureTipsDialog.SimpleOnMissingPictureTipsDialogListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, paired with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myBroadcast);
        super.onDestroy();
        LmiotDialog.hidden();

        // Showing popups and dialogs are dismissed before the activity goes away so no window
        // stays attached to it.
        if (selectOutputSizePopupWindow != null && selectOutputSizePopupWindow.isShowing()) {
            selectOutputSizePopupWindow.dismiss();
        }

        if (missingPictureTipsDialog != null && missingPictureTipsDialog.isShowing()) {
            missingPictureTipsDialog.dismiss();
        }

        doClear();
        // Drops any pending indicator-hide runnables posted by setFocusPoint.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Stops the preview and sensor focus and marks the camera for restart on the next onResume.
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

    /**
     * Only the first grant result is checked; every request sent with this code lists CAMERA
     * first. A grant sets outputFile to a fresh save file and tells the camera to reread
     * permissions; otherwise a toast is shown for each permission still missing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Camera permission has been granted, preview can be displayed.
                    outputFile = FilePathUtil.getSaveFile(this);
                    cameraView.getCameraControl().refreshPermission();
                } else {
                    if (!isHavePermissions(Manifest.permission.CAMERA)) {
                        Toast.makeText(getApplicationContext(), "本功能需要相机权限!", Toast.LENGTH_SHORT).show();
                    }
                    if (!isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Toast.makeText(getApplicationContext(), "本功能需要存储空间权限！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Restarts the preview once per resume cycle, re-registers sensor focus, shows the reward
     * video when the flag is set and ads are allowed, and applies a pending VIP size.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (boolShouldActiveInit) {
            boolShouldActiveInit = false;
            cameraView.start();
            progressBarProcessing.setVisibility(View.GONE);
        }

        if (sensorController != null) {
            sensorController.register();
        }
        boolean isShowMainVideo = (boolean) Preferences.getSharedPreference().getValue("MAINVIDEO", false);
        if (isShowMainVideo && VipUtils.isShowAd()) {
            loadFullscreen(1);
        }

        if (VipUtils.isCanUseVip()) {
            // Without a stored VIP choice or a built popup there is nothing to apply.
            if (sizeUserWant == null || selectOutputSizePopupWindow == null) {
                return;
            }
            //开通会员，直接设置 高清选择
            cameraView.getCameraControl().setOutputSize(sizeUserWant.getWidth(), sizeUserWant.getHeight());
            // Marks the chosen size in the popup and clears it so it is applied only once.
            selectOutputSizePopupWindow.updateSelectOutputSize(sizeUserWant);
            sizeUserWant = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the busy bar when the screen leaves view, which also unblocks the shutter and
        // album checks on return.
        progressBarProcessing.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not taken by child views are passed to the indicator before default handling.
        lineIndicatorView.handleTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Blocked in demo mode and while a capture or import is running. With both storage permissions
     * the picker opens; otherwise shouldShowRequestPermissionRationale is false before the first
     * request and after the user chose not to be asked again, and in both cases the settings
     * prompt is shown instead of a request.
     */
    private View.OnClickListener albumButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (boolShowNoviceGuidance) {
                ToastUtils.showShort("演示模式下，该操作暂时不可用哦");
                return;
            }

            if (progressBarProcessing.getVisibility() == View.VISIBLE) {
                return;
            }
            if (isHavePermissions(Manifest.permission.READ_EXTERNAL_STORAGE) && isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ImageSelector.startImagePicker(CameraThingActivity.this, REQUEST_CODE_PICK_IMAGE, String.valueOf(REQUEST_CODE_PICK_IMAGE), 1);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(CameraThingActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(CameraThingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(CameraThingActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL_STORAGE);
                } else {
                    alertDialog(getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开存储空间权限");
                }
            }
        }
    };

    /**
     * Toggles flash between off and on, then refreshes the icon.
     */
    private View.OnClickListener lightButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (boolShowNoviceGuidance) {
                ToastUtils.showShort("演示模式下，该操作暂时不可用哦");
                return;
            }
            // 闪光灯模式：0 关闭，1 开启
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
     * Blocked in demo mode; otherwise it dismisses the HD tip for good and shows the size popup
     * anchored to ivHd. If the camera reports no sizes and the popup was never built, the tap does
     * nothing more.
     */
    private View.OnClickListener outputSizeButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (boolShowNoviceGuidance) {
                ToastUtils.showShort("演示模式下，该操作暂时不可用哦");
                return;
            }
            iv_hd_tip.setVisibility(View.GONE);
            SharedPreferencesUtils.put(CameraThingActivity.this, "show_hd_tip", false);

            List<Size> listOutputSize = cameraView.getCameraControl().getListOutputSize();
            if (listOutputSize != null && listOutputSize.size() > 0) {
                if (selectOutputSizePopupWindow == null) {
                    selectOutputSizePopupWindow = SelectOutputSizePopupWindow.init(CameraThingActivity.this).setData(listOutputSize).setListener((outputSize, vipSize) -> {

                        // A null outputSize means a VIP-only size was picked: the pay source is
                        // recorded, the size remembered for onResume, and the VIP page opened; any
                        // other size is applied at once.
                        if (outputSize == null) {
                            PaySourceConstants.source_pay = "wjsm_hd";
                            sizeUserWant = vipSize;
                            ARouter.getInstance().build("/vip/main/").navigation();
                        } else {
                            cameraView.getCameraControl().setOutputSize(outputSize.getWidth(), outputSize.getHeight());
                        }
                    });
                }
            }

            if (selectOutputSizePopupWindow != null) {
                if (!selectOutputSizePopupWindow.isShowing()) {
                    selectOutputSizePopupWindow.show(ivHd);
                }
            }
        }
    };

    /**
     * Flips the stored crop setting and updates icon and toast to the new value; the next capture
     * reads it in takePictureCallbackV2.
     */
    private View.OnClickListener cropButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (boolShowNoviceGuidance) {
                ToastUtils.showShort("演示模式下，该操作暂时不可用哦");
                return;
            }
            boolean isCrop = (boolean) Preferences.getSharedPreference().getValue("isCrop", false);
            Preferences.getSharedPreference().putValue("isCrop", !isCrop);
            ivCrop.setImageResource(!isCrop ? R.drawable.ic_camera_cutkai : R.drawable.ic_camera_cutguan);
            ToastUtils.showShort(!isCrop ? "开启裁剪" : "关闭裁剪");
        }
    };

    /**
     * In demo mode it writes a sample picture instead of shooting. Otherwise it refuses while
     * busy, checks camera then storage permission, each with request-or-settings handling, and
     * starts the capture with the shutter disabled.
     */
    private View.OnClickListener takeButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (boolShowNoviceGuidance) {
                Single.create(new SingleOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                        //加载示例源图
                        Bitmap mBmp = BitmapFactory.decodeResource(getResources(), R.drawable.img_demo_file);
                        //保存路径
                        File saveFile = FilePathUtil.getSaveFile(CameraThingActivity.this);
                        // Demo success needs the file to exist and exceed 1024 bytes; if decoding
                        // yields null, compress throws inside the try, correct stays false and the
                        // Single errors.
                        boolean correct = false;
                        try {
                            try (FileOutputStream fos = new FileOutputStream(saveFile)) {
                                mBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                            }
                            //验证生成的文件
                            correct = saveFile.exists() && saveFile.length() > 1024;
                        } catch (Exception e) {

                        }
                        // The bitmap is recycled once the file is written, whether or not the
                        // write succeeded.
                        if (mBmp != null && !mBmp.isRecycled()) {
                            mBmp.recycle();
                        }
                        if (correct) {
                            emitter.onSuccess(true);
                        } else {
                            emitter.onError(new Throwable("本地生成示例图片异常!"));
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> progressBarDemoMode.setVisibility(View.VISIBLE)).doFinally(() -> {
                    progressBarDemoMode.setVisibility(View.GONE);
                }).subscribe(aBoolean -> {

                }, error -> {
                    ToastUtils.showShort("环境异常，演示失败!");
                    viewDemoModeBg.setVisibility(View.GONE);
                    layoutDemoMode.setVisibility(View.GONE);
                });
                return;
            }

            if (progressBarProcessing.getVisibility() == View.VISIBLE) {
                return;
            }


            TrackHelper.track("camera_photo_button_click", "thing");
            if (!isHavePermissions(Manifest.permission.CAMERA)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(CameraThingActivity.this, Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(CameraThingActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA);
                } else {
                    alertDialog(getString(R.string.app_name) + "需要相机拍摄文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开相机权限");
                }
                return;
            }

            if (!isHavePermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(CameraThingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(CameraThingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL_STORAGE);
                } else {
                    alertDialog(getString(R.string.app_name) + "需要保存文档到您手机中-请到系统设置-" + getString(R.string.app_name) + "-权限，打开存储空间权限");
                }
                return;
            }

            try {
                // The shutter is disabled before capture so a second tap cannot start another; the
                // callback, the error observer or the catch below re-enables it.
                takePhotoBtn.setEnabled(false);
                cameraView.takePicture(outputFile, takePictureCallbackV2, true);
                progressBarProcessing.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                takePhotoBtn.setEnabled(true);
                progressBarProcessing.setVisibility(View.GONE);
                SimpleTipDialog.showTip(CameraThingActivity.this, "相机环境异常，请稍后重试!");
            }
        }
    };

    /**
     * Failure restores the shutter and busy flag. Success reads isCrop with true as default:
     * cropping routes the file to the crop screen and finishes here; otherwise recognition starts,
     * the shutter is re-enabled and the preview paused until the error observer restarts it or a
     * result observer finishes the screen.
     */
    private FixedCameraView.OnTakePictureCallbackV2 takePictureCallbackV2 = new FixedCameraView.OnTakePictureCallbackV2() {
        @Override
        public void onTakePictureFailure() {
            takePhotoBtn.setEnabled(true);
            progressBarProcessing.setVisibility(View.GONE);
            SimpleTipDialog.showTip(CameraThingActivity.this, "未知错误，拍照失败!");
        }

        @Override
        public void onTakePictureSuccess(String resultBean) {
            boolean isCrop = (boolean) Preferences.getSharedPreference().getValue("isCrop", true);
            if (isCrop) {
                TrackHelper.track("home_function", "function_pzsw", "pzsw_next");
                ARouter.getInstance().build("/crop/common/").withInt("scanType", 11).withInt("thingScan_type", lineIndicatorView.getCurrentSelectedIndex()).withString("bitmapFile", resultBean).withBoolean("isThingScan", true).withBoolean("IS_CROP", false).navigation();
                CameraThingActivity.this.finish();
                return;
            }


            thingViewModel.setSrcPath(resultBean);
            if (lineIndicatorView != null) {
                thingViewModel.scanThing(lineIndicatorView.getCurrentSelectedIndex(), resultBean);
            }
            progressBarProcessing.setVisibility(View.GONE);
            takePhotoBtn.setEnabled(true);
            cameraView.getCameraControl().pause();
            updateFlashMode();

        }
    };

    /**
     * Book pages shown by the photo-thumbnail click; null makes that click show a toast instead.
     */
    ArrayList<BookPageBean> pageBeans = null;


}
