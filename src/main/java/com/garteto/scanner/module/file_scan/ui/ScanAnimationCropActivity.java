/*
 * Runs a single-page document scan screen in two stages. First the decoded photo is cropped by
 * detected or whole-image corner points. Then the cropped result can be filtered, adjusted,
 * annotated, saved, printed or sent to text recognition. onCreate builds three bottom scenes on
 * one container and enters the crop scene. Confirming plays SceneContainer's crop animation while
 * a worker produces oriBitmap; the animation end switches to the filter scene, whose thumbnails
 * wait on cropLatch for that bitmap. Full-size filter results are cached per filter, computed on
 * ThreadPoolManager threads, posted back to the UI and cleared by reset(). Saving writes the shown
 * bitmap through RxJava chains, then routes on with ARouter.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Scene;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteto.scanner.module.camera.crop.ScannerViewModel;
import com.garteto.scanner.module.camera.view.crop_filter_animation.SceneContainer;
import com.garteto.scanner.module.camera.view.crop_filter_animation.SimpleTransitionListener;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.adapter.ImageFilterAdapter;
import com.garteto.scanner.module.file_scan.bean.ImageFilterBean;
import com.garteto.scanner.module.file_scan.dialog.AnnotationSelectDialog;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.constants.P2WSelectMode;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.CommonTipsImagePopupWindow;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.MissingPictureTipsDialog;
import com.garteto.wm_common.dialog.SimpleTipDialog;
import com.garteto.wm_common.func_unsatis_feedback.FuncUnsatisHelper;
import com.garteto.wm_common.helper.CropPointChangeChecker;
import com.garteto.wm_common.helper.FilterEnum;
import com.garteto.wm_common.helper.FilterHelper;
import com.garteto.wm_common.helper.OpenCVHelper;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.pref.SPUtils;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.remote_config.comment_control.CommentControl;
import com.garteto.wm_common.remote_config.comment_control.CommentFunc;
import com.garteto.wm_common.tf.TF_PriceTestVer;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.BitmapBlurUtil;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.ScreenUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.view.AdjustFilterView;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.wm.common.util.LogUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.tensorflow.lite.garteto.tensorflow_support.constant.ImageRecType;
import org.tensorflow.lite.garteto.tensorflow_support.util.ImageRecTypeUtil;

/**
 * Implements AdjustFilterView.AdjustFilterListener, so the contrast and brightness panel reports
 * slider moves, confirm and cancel back to onValueChange, onSure and onCancel, which all work on
 * the bitmap in the filter image view.
 */
public class ScanAnimationCropActivity extends BaseActivity implements AdjustFilterView.AdjustFilterListener {

    /**
     * Source image path; when it is empty, onCreate takes the source file from
     * FilePathUtil.getSaveFile instead.
     */
    String imagePath;

    /**
     * Only reported in the dissatisfaction feedback, as "album" when true and "camera" otherwise.
     */
    boolean fromAlbum;

    /**
     * When true, the print path sizes against the pic.jpg under external storage, the JPEG for
     * printing is written in scan mode, the free-save limit can apply, and the flag is forwarded
     * to the OCR result page.
     */
    boolean isScan;

    boolean withPdf;
    /**
     * Corner detection source; fetchPoints observes the LiveData that scanner(bitmap) returns and
     * places the frame when it delivers.
     */
    private ScannerViewModel scannerViewModel;
    FrameLayout bottomSceneContainer;
    SceneContainer sceneContainer;
    ProgressBar progressBar;
    private ImageView ivClose;
    private TextView tvTitle;
    private TextView tvHelp;
    private View takePhotoTipsLayout,takePhotoTipsView;
    /**
     * Crop controls, the in-progress layout shown during the crop animation, and the filter tools;
     * entering one scene replaces the views of the others in bottomSceneContainer.
     */
    Scene cropBottomScene;
    Scene croppingBottomScene;
    Scene filterBottomScene;
    /**
     * Exit confirmation used by the crop-mode close button and by back; confirming ends the
     * activity with RESULT_CANCELED.
     */
    private MissingPictureTipsDialog missingPictureTipsDialog;
    /**
     * Created on first use and then reused; each show swaps in the listener for whichever action
     * would discard annotations.
     */
    private MissingPictureTipsDialog eraseTipsDialog;
    File tempFile;  //原始图片文件
    /**
     * True while the crop frame covers the whole image instead of detected corners; toggled by the
     * full-crop button, set by the non-auto start, and it also blocks the demo points in
     * fetchPoints.
     */
    private boolean isWhole = false;

    /**
     * Filter index used when no choice is stored; init() fills slot 2 with the brightness
     * thumbnail. Guidance with fixed points uses index 3 instead.
     */
    private static final int defaultPosition = 2;
    /**
     * Holds the copies of the fixed demo points last given to the container by fetchPoints.
     */
    private Point[] points;
    /**
     * Corner points read back from the container after the crop, compared with oldPoints by
     * CropPointChangeChecker for tracking.
     */
    private Point[] newPoints = new Point[4];
    /**
     * Copy of the points first given to the container, rebuilt on each detection, so the tracker
     * can tell whether the user dragged the frame before cropping.
     */
    private List<Point> oldPoints = new ArrayList<Point>();

    /**
     * When true, initImageRunnable runs corner detection; when false it starts with the whole
     * image as the crop frame and whole mode on.
     */
    boolean autoCrop = true;
    /**
     * True while makeDefaultAnimationFilterBitmap computes the full-size default filter; init()
     * shows the wait dialog if thumbnails are built meanwhile.
     */
    private boolean isProcessFilter = false;
    int scanType;
    /**
     * Assigned a fresh temp file by each toCrop; toSaveV2 writes the final JPEG into it and
     * navigate passes its path to the next page.
     */
    File mCroppedFile;  //最终保存的文件

    /**
     * Preferences file and key holding the last chosen filter index; saveUserPref writes it and
     * onCreate, makeDefaultAnimationFilterBitmap and init read it.
     */
    private final static String FILTER_PREF_NAME = "filter_pref_name";
    private final static String KEY_FILTER_SELECT = "key_filter_select";
    private LoadingDialog loadDialog;
    private LinearLayout btnRotate, btnCancel, btnOk;
    /**
     * The modulo in the rotate handler keeps it within 0 to 270: taps give 90, 180, 270, then 0
     * again.
     */
    int customRotation = 0; //累计旋转角度（每次点击旋转后都会自增）
    /**
     * Set once the first crop frame is placed; the full-crop, rotate and OK buttons ignore taps
     * until then, and a failed decode leaves it false.
     */
    private boolean imageLoadComplete = false;
    private LinearLayout ll_full;
    private ImageView iv_full;
    private TextView tv_full;
    /**
     * Either guidance flag pulses the next-step and save buttons. The plain guidance flag also
     * skips the recognition pay checks and the free-save limit, hides the satisfaction banner and
     * is forwarded to the next page; animation-only mode instead shows a drag tip bubble.
     */
    boolean boolShowNoviceGuidance = false;
    boolean boolShowNoviceGuidanceAnimation = false;

    /**
     * 是否使用固定点位（演示模式）
     */
    boolean boolUseFixedPoints = false;//演示模式
    /**
     * Demo corner points. fetchPoints uses them only when the container reports sample size 1,
     * whole mode is off and customRotation is 0, and it copies each point so these constants stay
     * unchanged.
     */
    private static final Point[] FIXED_POINTS = {
            new Point(566, 453), new Point(1886, 615), new Point(1656, 2480), new Point(336, 2318)
    };
    /**
     * Drag tip bubble shown above the OK button in animation-only guidance; the crop animation
     * start and onDestroy dismiss it.
     */
    private CommonTipsImagePopupWindow commonTipsImagePopupWindow;

    /**
     * Set by the recognition button and cleared by the save button; decides whether toSaveV2
     * classifies the image and which branch navigate takes.
     */
    private boolean isShibie;   //是否是识别

    // 裁切后的原图
    private Bitmap oriBitmap;
    /**
     * Full-size results of each filter applied to oriBitmap. Each stays null until its run* method
     * fills it, and reset() clears them all so the next crop recomputes from the new oriBitmap.
     */
    private Bitmap blackWhiteBitmap;
    private Bitmap gentleSharpenBitmap;
    private Bitmap enhancedSharpenBitmap;
    private Bitmap grayBitmap;
    private Bitmap lightUpBitmap;
    private Bitmap colorBitmap;
    private Bitmap shadowRemovalBitmap;

    /**
     * Filter entries for the thumbnail list, rebuilt in onCreate with the stored index marked as
     * chosen; init() writes thumbnails into slots 0 to 7 by index, so the order from
     * collectFilters must match those slots.
     */
    private final List<ImageFilterBean> imageFilterData = new ArrayList<>();
    private RecyclerView rv_filter;
    private LinearLayout llBottomContainer;
    private View vBottomEdit;   //底部编辑按钮
    private View vBottomAnnotation;   //底部标注按钮
    /**
     * Print button and its VIP badge; the badge is hidden for users who can use VIP.
     */
    private View vPrint, vPrintVip;
    /**
     * Filter currently shown; set by the default-filter run and by item clicks, and used for
     * tracking labels and as the key for stored slider values.
     */
    private FilterEnum selectFilter;

    /**
     * Image type found by ImageRecTypeUtil when saving for recognition; navigate maps it to a
     * preview mode.
     */
    private ImageRecType imageRecType;
    private ImageFilterAdapter imageFilterAdapter;
    /**
     * Request codes for the watermark and annotation editors; onActivityResult treats both results
     * the same way.
     */
    private static final int CODE_REQUEST_WATERMARK = 100;
    private static final int CODE_REQUEST_ANNOTATION = 101;
    /**
     * Bitmap decoded to the container's size at start and handed to the first corner detection or
     * whole-image frame.
     */
    private Bitmap inputBitmap;
    /**
     * True after a watermark or annotation result is shown; changing filters and returning to crop
     * then ask for confirmation first, because both replace that image.
     */
    private boolean editBitmap = false;
    /**
     * notifyTv hides this label for VIP users and shows a VIP badge background otherwise.
     */
    private TextView textViewCs;//次数标签
    private LinearLayout ll_banner_satisfaction;
    private TextView tv_satis_yes;
    private TextView tv_satis_no;
    private ImageView iv_close_frame;

    /**
     * Set by the first slider change. After that, if no bitmap can be found, the save, print and
     * feedback actions show a wait message and stop.
     */
    private boolean hasChangedBright;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before tempFile is derived from imagePath below.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_scan_animation_crop);

        // OpenCV loading starts in the background at creation, ahead of any crop or filter work.
        OpenCVHelper.initOpenCVAsync(null);

        // Cleared first, so the list holds one set of entries even if onCreate runs again.
        imageFilterData.clear();
        // 计算合适的默认值
        int defaultPosition = BaseApplication.getApplication().getSharedPreferences(FILTER_PREF_NAME, Context.MODE_PRIVATE).getInt(KEY_FILTER_SELECT, (boolShowNoviceGuidance && boolUseFixedPoints) ? 3 : ScanAnimationCropActivity.defaultPosition);

        // The stored index, or the default from defaultPosition, marks which entry starts as
        // chosen.
        imageFilterData.addAll(ImageFilterBean.collectFilters(true, defaultPosition));

        // Uses the application-scoped factory but is scoped to this activity, so repeated
        // fetchPoints calls share one ViewModel.
        scannerViewModel = new ViewModelProvider(this,new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(ScannerViewModel.class);
        TrackHelper.track("crop_activity_show","scanning");
        BehaviorTrackHelper.notifyTarget(new BehaviorBean("wjsm_finish"));
        // 原始图片文件
        tempFile = TextUtils.isEmpty(imagePath) ? FilePathUtil.getSaveFile(this) : new File(imagePath);

        bottomSceneContainer = findViewById(R.id.bottom_scene_container);

        sceneContainer = findViewById(R.id.crop_scene_container);

        progressBar = findViewById(R.id.progress_bar);

        ivClose = findViewById(R.id.iv_scan_edit_close);

        tvTitle = (TextView)findViewById(R.id.tv_scan_title);
        tvHelp = (TextView)findViewById(R.id.iv_top_help);
        takePhotoTipsLayout = findViewById(R.id.tips_layout);
        takePhotoTipsView = findViewById(R.id.iv_tips_close);

        // Inflated against the container only for its layout params and not attached; each Scene
        // attaches its layout when entered.
        View cropLayout = LayoutInflater.from(this).inflate(R.layout.scene_scan_animation_crop, bottomSceneContainer, false);

        View croppingLayout = LayoutInflater.from(this).inflate(R.layout.scene_scan_animation_cropping, null);

        View filterLayout = LayoutInflater.from(this).inflate(R.layout.scene_scan_animation_filter, null);


        // All three scenes share bottomSceneContainer, so TransitionManager.go swaps the whole
        // bottom layout rather than stacking layouts.
        cropBottomScene = new Scene(bottomSceneContainer, cropLayout);

        croppingBottomScene = new Scene(bottomSceneContainer, croppingLayout);

        filterBottomScene = new Scene(bottomSceneContainer, filterLayout);

        // 创建
        missingPictureTipsDialog = MissingPictureTipsDialog.newInstance(this, new MissingPictureTipsDialog.SimpleOnMissingPictureTipsDialogListener() {
            @Override
            public void onConfirm() {
                // Confirming leaves with RESULT_CANCELED, so the caller gets no picture back.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        tvHelp.setOnClickListener(view -> {
            WMCommon.navigateCommonProblem();
        });

        // Views are looked up in the inflated layouts directly, because the filter layout is not
        // attached to the window until its scene is entered.
        initCropScene(cropLayout);
        initFilterScene(filterLayout);

        // A zero-duration transition shows the crop controls at once instead of animating them in.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setDuration(0);

        TransitionManager.go(cropBottomScene, transitionSet);
    }


    /**
     * Computes the full-size black-and-white result once per oriBitmap, skipping work when a
     * result exists or oriBitmap is missing or recycled. Any Throwable from FilterHelper, errors
     * included, falls back to BitmapBlurUtil. Runs on a worker thread from makeBlackWhite or from
     * the default-filter run.
     */
    public void runBlackWhiteBitmap() {
        if (blackWhiteBitmap == null && oriBitmap != null && !oriBitmap.isRecycled()) {
            try {
                blackWhiteBitmap = FilterHelper.blackWhite(oriBitmap);
            } catch (Throwable ignored) {
                blackWhiteBitmap = BitmapBlurUtil.getInstance().blackWhiteBitmap(oriBitmap);
            }
        }
    }

    /**
     * White-balances, then sharpens; the intermediate white-balanced bitmap is recycled once
     * colorBitmap exists, and it is never kept as a result.
     */
    private void runColorImage() {
        if (colorBitmap == null && oriBitmap != null && !oriBitmap.isRecycled()) {
            Bitmap bitmap = BitmapBlurUtil.getInstance().whiteBalance(getApplicationContext(), oriBitmap);
            colorBitmap = BitmapBlurUtil.getInstance().shappenBitmap(this, bitmap);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Falls back to lightenUpBitmap when the sharpen filter throws.
     */
    private void runGentleSharpenBitmap() {
        if (gentleSharpenBitmap == null && oriBitmap != null && !oriBitmap.isRecycled()) {
            try {
                gentleSharpenBitmap = FilterHelper.sharpenMoreV2(oriBitmap);
            } catch (Throwable ignored) {
                gentleSharpenBitmap = BitmapBlurUtil.getInstance().lightenUpBitmap(oriBitmap);
            }
        }
    }

    /**
     * Uses the same lightenUpBitmap fallback as the gentle sharpen.
     */
    private void runEnhancedSharpenBitmap() {
        if (enhancedSharpenBitmap == null && oriBitmap != null && !oriBitmap.isRecycled()) {
            try {
                enhancedSharpenBitmap = FilterHelper.enhance(oriBitmap);
            } catch (Throwable ignored) {
                enhancedSharpenBitmap = BitmapBlurUtil.getInstance().lightenUpBitmap(oriBitmap);
            }
        }
    }

    /**
     * Falls back to BitmapBlurUtil.blackBitmap when FilterHelper.gray throws.
     */
    private void runGrayBitmap() {
        if (grayBitmap == null && oriBitmap != null && !oriBitmap.isRecycled()) {
            try {
                grayBitmap = FilterHelper.gray(oriBitmap);
            } catch (Throwable ignored) {
                grayBitmap = BitmapBlurUtil.getInstance().blackBitmap(oriBitmap);
            }
        }
    }

    /**
     * A failure is tracked with the Throwable's simple class name before
     * FilterHelper.lightOriginal supplies the result.
     */
    private void runLightUpBitmap() {
        if (lightUpBitmap == null && oriBitmap != null && !oriBitmap.isRecycled()) {
            try {
                lightUpBitmap = FilterHelper.brightness(oriBitmap);
            } catch (Throwable ignored) {
                TrackHelper.track("runLightUpBitmap",
                        ignored.getClass().getSimpleName());
                lightUpBitmap = FilterHelper.lightOriginal(oriBitmap);
            }
        }
    }

    /**
     * On failure the cached result is oriBitmap itself, so this filter then shows the unfiltered
     * crop and is not retried until reset().
     */
    private void runShadowRemovalBitmap() {
        if (shadowRemovalBitmap == null) {
            if (oriBitmap != null && !oriBitmap.isRecycled()) {
                try {
                    shadowRemovalBitmap = FilterHelper.shadowRemoval(oriBitmap);
                } catch (Throwable ignored) {
                    shadowRemovalBitmap = oriBitmap;
                }
            }
        }
    }

    /**
     * Exceptions from dismiss are swallowed, so the posted callbacks that end with this call
     * cannot throw from it.
     */
    private void dismissWaitDialog() {
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the cached full-size result at once. Otherwise it shows the wait dialog, computes on
     * ThreadPoolManager and posts display and dismissal back through sceneContainer, so views are
     * touched only on the UI thread. The other make* methods follow the same pattern.
     */
    private void makeBlackWhite() {
        if (this.blackWhiteBitmap != null) {
            sceneContainer.getFilterAnimationImageView().setImageBitmap(this.blackWhiteBitmap);
        } else {
            showWaitDialog();
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runBlackWhiteBitmap();
                    sceneContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissWaitDialog();
                            sceneContainer.getFilterAnimationImageView().setImageBitmap(blackWhiteBitmap);
                        }
                    });
                }
            });
        }
    }

    /**
     * Cache-or-compute for the white-balanced and sharpened colour result; the dialog is dismissed
     * after the image is set.
     */
    private void makeColorful() {
        if (this.colorBitmap != null) {
            sceneContainer.getFilterAnimationImageView().setImageBitmap(this.colorBitmap);
        } else {
            showWaitDialog();
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runColorImage();
                    sceneContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            sceneContainer.getFilterAnimationImageView().setImageBitmap(colorBitmap);
                            dismissWaitDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * Cache-or-compute for the gentle sharpen result.
     */
    private void makeGentleSharpen() {
        if (this.gentleSharpenBitmap != null) {
            sceneContainer.getFilterAnimationImageView().setImageBitmap(this.gentleSharpenBitmap);
        } else {
            showWaitDialog();
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runGentleSharpenBitmap();
                    sceneContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            sceneContainer.getFilterAnimationImageView().setImageBitmap(gentleSharpenBitmap);
                            dismissWaitDialog();
                        }
                    });
                }
            });
        }
    }


    /**
     * Cache-or-compute for the enhanced sharpen result.
     */
    private void makeEnhancedSharpen() {
        if (this.enhancedSharpenBitmap != null) {
            sceneContainer.getFilterAnimationImageView().setImageBitmap(this.enhancedSharpenBitmap);
        } else {
            showWaitDialog();
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runEnhancedSharpenBitmap();
                    sceneContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            sceneContainer.getFilterAnimationImageView().setImageBitmap(enhancedSharpenBitmap);
                            dismissWaitDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * Cache-or-compute for the gray result; here the dialog is dismissed before the image is set.
     */
    private void makeGrey() {
        if (this.grayBitmap != null) {
            sceneContainer.getFilterAnimationImageView().setImageBitmap(this.grayBitmap);
        } else {
            showWaitDialog();
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runGrayBitmap();
                    sceneContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissWaitDialog();
                            sceneContainer.getFilterAnimationImageView().setImageBitmap(grayBitmap);
                        }
                    });
                }
            });
        }
    }

    /**
     * Cache-or-compute for the brightened result.
     */
    private void makeLightUp() {
        if (this.lightUpBitmap != null) {
            sceneContainer.getFilterAnimationImageView().setImageBitmap(this.lightUpBitmap);
        } else {
            showWaitDialog();
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runLightUpBitmap();
                    sceneContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            sceneContainer.getFilterAnimationImageView().setImageBitmap(lightUpBitmap);
                            dismissWaitDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * Cache-or-compute for the shadow-removed result, where a failure shows oriBitmap.
     */
    private void makeShadowRemoval() {
        if (shadowRemovalBitmap != null) {
            sceneContainer.getFilterAnimationImageView().setImageBitmap(shadowRemovalBitmap);
        } else {
            showWaitDialog();
            ThreadPoolManager.post(() -> {
                runShadowRemovalBitmap();
                sceneContainer.post(() -> {
                    sceneContainer.getFilterAnimationImageView().setImageBitmap(shadowRemovalBitmap);
                    dismissWaitDialog();
                });
            });
        }
    }

    /**
     * Called on the crop worker right after oriBitmap exists. It reads the stored filter index,
     * computes that filter at full size synchronously, hands the result to setFilterBitmap and
     * posts the image-view update to the UI thread. isProcessFilter brackets the work so init()
     * can show the wait dialog meanwhile.
     */
    private void makeDefaultAnimationFilterBitmap() {
        isProcessFilter = true;
        int defaultPosition = BaseApplication.getApplication().getSharedPreferences(FILTER_PREF_NAME, Context.MODE_PRIVATE).getInt(KEY_FILTER_SELECT, (boolShowNoviceGuidance && boolUseFixedPoints) ? 3 : ScanAnimationCropActivity.defaultPosition);
        // Example: with no stored choice and no fixed-point guidance, entry 2 decides which filter
        // is computed here.
        selectFilter = imageFilterData.get(defaultPosition).getFilter();
        switch (selectFilter) {
            case NORMAL:
                sceneContainer.setFilterBitmap(oriBitmap);
                break;
            case LIGHTER:
                // Most cases null their cache first, so a result left from an earlier crop is
                // never shown; COLORFUL and SHADOW_REMOVAL rely on reset() having cleared theirs.
                lightUpBitmap = null;
                runLightUpBitmap();
                // The filter above ran synchronously, so this posted update shows the finished
                // bitmap.
                sceneContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        sceneContainer.getFilterAnimationImageView().setImageBitmap(lightUpBitmap);
                    }
                });
                sceneContainer.setFilterBitmap(lightUpBitmap);
                break;
            case SHARPEN:
                gentleSharpenBitmap = null;
                runGentleSharpenBitmap();
                sceneContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        sceneContainer.getFilterAnimationImageView().setImageBitmap(gentleSharpenBitmap);
                        dismissWaitDialog();
                    }
                });
                sceneContainer.setFilterBitmap(gentleSharpenBitmap);
                break;
            case SHARPEN_ENHANCE:
                enhancedSharpenBitmap = null;
                runEnhancedSharpenBitmap();
                sceneContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        sceneContainer.getFilterAnimationImageView().setImageBitmap(enhancedSharpenBitmap);
                        dismissWaitDialog();
                    }
                });
                sceneContainer.setFilterBitmap(enhancedSharpenBitmap);
                break;
            case BLACK_WHITE:
                blackWhiteBitmap = null;
                runBlackWhiteBitmap();
                sceneContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        sceneContainer.getFilterAnimationImageView().setImageBitmap(blackWhiteBitmap);
                    }
                });
                sceneContainer.setFilterBitmap(blackWhiteBitmap);
                break;
            case GRAY:
                grayBitmap = null;
                runGrayBitmap();
                sceneContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        sceneContainer.getFilterAnimationImageView().setImageBitmap(grayBitmap);
                    }
                });
                sceneContainer.setFilterBitmap(grayBitmap);
                break;
            case COLORFUL:
                runColorImage();
                sceneContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        sceneContainer.getFilterAnimationImageView().setImageBitmap(colorBitmap);
                    }
                });
                sceneContainer.setFilterBitmap(colorBitmap);
                break;
            case SHADOW_REMOVAL:
                runShadowRemovalBitmap();
                sceneContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        sceneContainer.getFilterAnimationImageView().setImageBitmap(shadowRemovalBitmap);
                    }
                });
                sceneContainer.setFilterBitmap(shadowRemovalBitmap);
                break;
            default:
                break;
        }
        // Cleared after the switch whichever case ran, including the default case.
        isProcessFilter = false;

        dismissWaitDialog();
    }

    /**
     * NORMAL needs no computation: the crop result is shown as it is.
     */
    private void originalPicture() {
        // 还原
        sceneContainer.getFilterAnimationImageView().setImageBitmap(oriBitmap);
    }

    /**
     * Posted to sceneContainer, so it runs after the container is laid out and its width and
     * height can serve as decode bounds.
     */
    Runnable initImageRunnable = new Runnable() {
        @Override
        public void run() {
            // 按容器尺寸解码，避免图片过大
            int width = sceneContainer.getWidth();
            int height = sceneContainer.getHeight();

            // 更新sceneContainer需要使用的sampleSize
            sceneContainer.refreshSampleSize(tempFile.getPath(), width, height);

            // A null decode leaves the progress bar visible and the buttons locked, because
            // imageLoadComplete stays false.
            inputBitmap = BitmapUtil.decodeBitmapFromFilePath(tempFile.getAbsolutePath(), width, height);

            if (null != inputBitmap) {
                // Auto mode unlocks the buttons only once corner detection delivers.
                if (autoCrop) {
                    fetchPoints(inputBitmap);
                } else {
                    // 不是自动裁切（直接设定4点）
                    oldPoints.clear();

                    Point[] points = new Point[4];

                    // Corners run clockwise from top-left: a 1080×1440 bitmap gives (0,0),
                    // (1080,0), (1080,1440) and (0,1440).
                    Point topLeft = new Point(0, 0);
                    Point topRight = new Point(inputBitmap.getWidth(), 0);
                    Point bottomRight = new Point(inputBitmap.getWidth(), inputBitmap.getHeight());
                    Point bottomLeft = new Point(0, inputBitmap.getHeight());

                    points[0] = topLeft;
                    points[1] = topRight;
                    points[2] = bottomRight;
                    points[3] = bottomLeft;

                    // oldPoints gets copies, so later changes to the array given to the container
                    // do not move the baseline used for tracking.
                    for (int i = 0; i < 4; i++) {
                        Point tmp = new Point(points[i].x, points[i].y);
                        oldPoints.add(tmp);
                    }

                    sceneContainer.setOriginPath(inputBitmap, tempFile.getAbsolutePath(), points);
                    progressBar.setVisibility(View.GONE);
                    imageLoadComplete = true;
                    // Starts in whole mode, and the full-crop button gets the same icon and label
                    // it shows after toggling into whole mode.
                    isWhole = true; //完整裁切
                    sceneContainer.setFullImgCrop();
                    iv_full.setImageResource(R.drawable.ic_bottom_xifu);
                    tv_full.setText(R.string.whole_adsorbent);
                }
            }
        }
    };

    /**
     * @param _imageSrc 计算该图片的点位
     *  获取点位
     */
    private void fetchPoints(Bitmap _imageSrc) {
        // A null bitmap leaves the current frame and lock state unchanged.
        if(_imageSrc == null) {
            return;
        }
        try {
            // 演示模式下，使用固定点位
            if (boolUseFixedPoints && sceneContainer.getSampleSize() == 1 && isWhole == false && (customRotation % 360 == 0)) {
                // Reached only when the demo flag is on, the sample size is 1, whole mode is off
                // and customRotation is 0; fresh Points keep FIXED_POINTS unchanged.
                points = new Point[]{
                        new Point(FIXED_POINTS[0].x, FIXED_POINTS[0].y),
                        new Point(FIXED_POINTS[1].x, FIXED_POINTS[1].y),
                        new Point(FIXED_POINTS[2].x, FIXED_POINTS[2].y),
                        new Point(FIXED_POINTS[3].x, FIXED_POINTS[3].y)
                };
                sceneContainer.setOriginPath(_imageSrc, tempFile.getAbsolutePath(), points);
                progressBar.setVisibility(View.GONE);
                imageLoadComplete = true;
                return;
            }
        }catch (Exception e) {}
        // Each call observes the LiveData that scanner returns, bound to this activity's
        // lifecycle; each delivery sets the frame and unlocks the buttons.
        scannerViewModel.scanner(_imageSrc).observe(this, new Observer<Point[]>() {
            @Override
            public void onChanged(Point[] points) {
                // oldPoints is rebuilt from each detection; a null result leaves it empty and
                // passes null to setOriginPath.
                oldPoints.clear();

                if (points != null) {
                    for (int i = 0; i < points.length; i++) {
                        Point temp = new Point(points[i].x, points[i].y);
                        oldPoints.add(temp);
                    }
                }

                sceneContainer.setOriginPath(_imageSrc, tempFile.getAbsolutePath(), points);

                progressBar.setVisibility(View.GONE);

                imageLoadComplete = true;
            }
        });
    }

    /**
     * Queues the initial decode, wires the crop controls, starts the guidance hints and puts the
     * title bar into crop mode.
     */
    private void initCropScene(View view) {
        // Runs later on the UI thread, after iv_full and tv_full below are assigned, which the
        // non-auto branch of the runnable uses.
        sceneContainer.post(initImageRunnable);

        /*edit scene*/
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnRotate = view.findViewById(R.id.btn_rotate);
        btnOk = view.findViewById(R.id.btn_ok);
        ll_full = view.findViewById(R.id.btn_fullcrop);
        iv_full = view.findViewById(R.id.fullcrop_iv);
        tv_full = view.findViewById(R.id.fullcrop_tv);
        ll_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the first frame is placed, like rotate and OK.
                if (!imageLoadComplete) {
                    return;
                }
                // Toggling into whole mode sets the full-image frame locally; toggling back
                // re-runs detection on the container's current bitmap.
                isWhole = !isWhole;
                if (isWhole) {
                    sceneContainer.setFullImgCrop();
                    iv_full.setImageResource(R.drawable.ic_bottom_xifu);
                    tv_full.setText(R.string.whole_adsorbent);
                } else {
                    iv_full.setImageResource(R.drawable.ic_bottom_all);
                    tv_full.setText(R.string.whole_graph);
                    fetchPoints(sceneContainer.getBitmap());
                }
            }
        });

        btnRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!imageLoadComplete) {
                    return;
                }
                // Rotation is refused in demo mode; fetchPoints only uses the fixed points at
                // customRotation 0.
                if (boolUseFixedPoints) {
                    // 演示模式
                    ToastUtils.showShort("演示模式下，该操作暂时不可用哦");
                } else {
                    Bitmap bitmap = sceneContainer.getBitmap();
                    if (bitmap != null) {
                        // Rotates the container's current bitmap by 90 degrees and re-detects on
                        // the result, which becomes the new container bitmap. Each tap turns it
                        // further: three taps give customRotation 270, and a fourth gives 0.
                        Matrix matrix = new Matrix();
                        matrix.setRotate(90);
                        customRotation += 90;
                        customRotation %= 360;
                        Bitmap btp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                        fetchPoints(btp);
                    }
                }
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracked before the load check, so taps made while loading are counted too.
                TrackHelper.track("crop_animation_start");
                if (!imageLoadComplete) {
                    return;
                }
                TrackHelper.track("preview_activity_show","scanning");
                toCrop();
            }
        });

        // Either guidance flag pulses the next-step button; only animation-only guidance adds the
        // drag tip bubble, posted so btnOk is laid out before it is anchored.
        if (boolShowNoviceGuidance || boolShowNoviceGuidanceAnimation) {
            try {
                view.findViewById(R.id.tv_next_step).startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_novice_guidance_btn));
                if (!boolShowNoviceGuidance) {
                    // 动画模式下，提示
                    commonTipsImagePopupWindow = CommonTipsImagePopupWindow.init(this, R.drawable.img_bubble_drag_click);
                    commonTipsImagePopupWindow.setOutsideTouchable(true);
                    btnOk.post(() -> {
                        commonTipsImagePopupWindow.showInViewAboveAlignParentRight(btnOk, getResources().getDimensionPixelSize(com.garteto.wm_common.R.dimen.dp_20));
                    });
                }
            } catch (Exception ignored) {
            }
        }
        // Title bar, close action and shooting tips start in crop mode.
        refreshContent(true);
    }

    /**
     * Binds views and listeners in the filter layout before that scene is first entered.
     */
    private void initFilterScene(View layout) {
        initView(layout);
        initListener(layout);
    }

    /**
     * Drops references without recycling; called on return to cropping and in onDestroy. Because
     * oriBitmap is cleared too, getSelectMap then depends only on the image view.
     */
    private void reset() {
        oriBitmap = null;
        blackWhiteBitmap = null;
        gentleSharpenBitmap = null;
        lightUpBitmap = null;
        enhancedSharpenBitmap = null;
        grayBitmap = null;
        colorBitmap = null;
        shadowRemovalBitmap = null;
    }

    /**
     * Returns from the filter stage to the crop stage. It clears cached results, enters the crop
     * scene with the default transition and resets the container, then repeats the guidance hints,
     * creating the bubble if it was never made. Last it restores the crop-mode title bar. Callers
     * clear editBitmap first when the user confirmed discarding edits.
     */
    private void restartToCrop() {
        reset();

        TransitionSet set = new TransitionSet();

        TransitionManager.go(cropBottomScene, set);

        sceneContainer.restartScene();

        if (boolShowNoviceGuidance || boolShowNoviceGuidanceAnimation) {
            try {
                findViewById(R.id.tv_next_step).startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_novice_guidance_btn));
                if (!boolShowNoviceGuidance) {
                    // 动画模式下，提示
                    if (commonTipsImagePopupWindow == null) {
                        commonTipsImagePopupWindow = CommonTipsImagePopupWindow.init(this, R.drawable.img_bubble_drag_click);
                        commonTipsImagePopupWindow.setOutsideTouchable(true);
                    }

                    btnOk.post(() -> {
                        commonTipsImagePopupWindow.showInViewAboveAlignParentRight(btnOk, getResources().getDimensionPixelSize(com.garteto.wm_common.R.dimen.dp_20));
                    });
                }
            } catch (Exception ignored) {
            }
        }

        refreshContent(true);
    }

    /**
     * Entry point used by the filter scene's transition start.
     */
    private void startFilterContainer() {
        initData();
    }

    /**
     * Starts the crop: a worker crops while SceneContainer plays its animation, and the animation
     * callbacks swap the bottom scenes. mCroppedFile is allocated here, so it exists before any
     * save.
     */
    private void toCrop() {
        Bitmap bitmap = sceneContainer.getBitmap();

        // A missing bitmap ends here with a toast; no animation or worker starts.
        if (bitmap == null) {
            Toast.makeText(BaseApplication.getApplication(), "图片不存在或已损坏，请重新拍摄图片", Toast.LENGTH_SHORT).show();

            return;
        }
        // 最终用户保存的图片
        mCroppedFile = FilePathUtil.getTempFile(getApplicationContext());

        // 使用裁切动画的开始、结束事件切换底部场景
        sceneContainer.setAnimationStateListener(new SceneContainer.SimpleAnimationStateListener() {

            @Override
            public void onAnimationEnd() {
                // At animation end the filter scene is entered; its transition start switches the
                // title bar to filter mode and starts building thumbnails.
                TransitionSet transitionSet = new TransitionSet();

                transitionSet.addListener(new SimpleTransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {
                        refreshContent(false);

                        startFilterContainer();
                    }
                });


                TransitionManager.go(filterBottomScene, transitionSet);
                if (boolShowNoviceGuidance || boolShowNoviceGuidanceAnimation) {
                    try {
                        findViewById(R.id.ac_buttom_save).startAnimation(AnimationUtils.loadAnimation(ScanAnimationCropActivity.this, R.anim.anim_novice_guidance_btn));
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onAnimationStart() {
                // At animation start the in-progress scene replaces the crop controls and any tip
                // bubble is closed.
                TransitionSet transitionSet = new TransitionSet();

                TransitionManager.go(croppingBottomScene, transitionSet);

                if (commonTipsImagePopupWindow != null && commonTipsImagePopupWindow.isShowing()) {
                    commonTipsImagePopupWindow.dismiss();
                }
            }
        });

        // A new latch per crop replaces cropLatch before the worker starts, so initData waits for
        // this crop and not an earlier one.
        final CountDownLatch latch = new CountDownLatch(1);
        cropLatch = latch;
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                // countDown sits in finally, so waiters are released even if crop() throws;
                // initData then works with whatever oriBitmap holds.
                try {
                    oriBitmap = sceneContainer.crop();
                } finally {
                    latch.countDown();
                }
                // The remaining steps run on the same worker after the release, so thumbnails can
                // start building before the default filter finishes.
                newPoints = sceneContainer.getCropPoints();
                CropPointChangeChecker.trackAfterChanged("wjsm", newPoints, oldPoints);
                makeDefaultAnimationFilterBitmap();
            }
        });

        // 执行Crop动画
        sceneContainer.startCropScene();
    }

    /**
     * Shared wait dialog for filter computations and saveToEdit, created on first use.
     */
    private LoadingDialog waitDialog;

    /**
     * Released once the current crop has produced oriBitmap.
     */
    private CountDownLatch cropLatch = new CountDownLatch(0);

    /**
     * Default message used while filters are computed.
     */
    private void showWaitDialog() {
        showWaitDialog("图片处理中...");
    }

    /**
     * The dialog is built only once, so the message passed here reaches it through setMessage
     * after show.
     */
    private void showWaitDialog(String message) {
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(this, message);
        }
        waitDialog.show();
        waitDialog.setMessage(message);
    }

    /**
     * Prints through a PDF. It takes the shown bitmap and may rescale it, saves a JPEG on the io
     * scheduler, then builds a PDF in the main-thread callback. The personal-folder preview opens
     * only when the PDF has more than 100 bytes.
     */
    private void saveAsPdfToPrint() {
        LoadingDialog loadingDialog = new LoadingDialog(this, "处理中，请稍后...");
        // With no bitmap after a slider change the action stops with a wait toast; otherwise the
        // lookup is repeated.
        bitmapFilter = getSelectMap(true);
        if (bitmapFilter == null && hasChangedBright){
            ToastUtils.showShort("正在处理图片，请稍后重试");
            return;
        }else if (bitmapFilter == null && !hasChangedBright){
            bitmapFilter = getSelectMap(false);
        }
        // Tracking label per filter; filters without a case, such as SHARPEN_ENHANCE, are tracked
        // with an empty label.
        String strPic = "";
        switch (selectFilter) {
            case NORMAL:
                strPic = "Original";
                break;
            case LIGHTER:
                strPic = "Brighten";
                break;
            case SHARPEN:
                strPic = "Sharpen";
                break;
            case BLACK_WHITE:
                strPic = "Heibai";
                break;
            case GRAY:
                strPic = "Gray";
                break;
            case COLORFUL:
                strPic = "Color";
                break;
            case SHADOW_REMOVAL:
                strPic = "Shadow";
                break;
        }
        TrackHelper.track("wjsm_single_camera_prview_pdf_click", strPic);
        LogUtil.e("mx", "save oriBitmap-" + (oriBitmap == null));
        Single.create(new SingleOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                        // In scan mode the sample size comes from the bounds of pic.jpg under
                        // external storage, measured against the filtered bitmap's size; otherwise
                        // 1 leaves the bitmap as it is.
                        if (isScan) {
                            String path = Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg";
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // A bounds-only decode reads the dimensions without allocating pixels.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(path, options);
                            int inSampleSize = BitmapUtil.calculateInSampleSizeV2(options, bitmapFilter.getWidth(), bitmapFilter.getHeight());
                            emitter.onSuccess(inSampleSize);
                        } else {
                            emitter.onSuccess(1);
                        }
                    }
                }).map(new Function<Integer, Bitmap>() {
                    @Override
                    public Bitmap apply(Integer inSampleSize) throws Exception {
                        // A sample size of 2 scales both dimensions by 2, so 800×1000 becomes
                        // 1600×2000; 1 or null keeps the bitmap.
                        if (inSampleSize != null && inSampleSize != 1) {
                            Matrix matrix = new Matrix();
                            matrix.postScale(inSampleSize, inSampleSize);
                            int width = bitmapFilter.getWidth();
                            int height = bitmapFilter.getHeight();
                            bitmapFilter = Bitmap.createBitmap(bitmapFilter, 0, 0, width, height, matrix, false);
                        }
                        return bitmapFilter;
                    }
                })
                .flatMap(new Function<Bitmap, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(final Bitmap bitmap) throws Exception {
                        return Single.create(new SingleOnSubscribe<String>() {
                            @Override
                            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                                // Output under 100 bytes counts as failure and ends in the error
                                // toast.
                                String path = SaveUtils.toSaveJpegFromFileScan(bitmap, isScan);
                                if (!TextUtils.isEmpty(path) && new File(path).exists() && new File(path).length() >= 100) {
                                    emitter.onSuccess(path);
                                } else {
                                    emitter.onError(new Throwable("保存滤镜Bitmap异常"));
                                }
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        loadingDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        loadingDialog.dismiss();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        if (TextUtils.isEmpty(path)) {
                            Toast.makeText(ScanAnimationCropActivity.this, "未知错误，保存失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            // The pic.jpg copy is removed before the PDF is built; deletion errors
                            // are ignored.
                            File picFile = new File(Environment.getExternalStorageDirectory(), "/mirolix/pic.jpg");
                            if (picFile.exists()) {
                                picFile.delete();
                            }
                        } catch (Throwable ignored) {
                        }
                        // The PDF is built from the saved JPEG decoded again, not from
                        // bitmapFilter.
                        Bitmap saveBitmap = BitmapFactory.decodeFile(path);
                        SaveUtils.toSaveImagePdf(saveBitmap, new SaveUtils.OnSavePdfListener() {
                            @Override
                            public void onSuccess(File pdfFile) {
                                // A PDF that is missing or at most 100 bytes is treated as a
                                // failed save.
                                if (pdfFile == null || !pdfFile.exists()) {
                                    //保存失败
                                    Toast.makeText(ScanAnimationCropActivity.this, "未知错误，保存失败", Toast.LENGTH_SHORT).show();
                                } else if (pdfFile.length() <= 100) {
                                    //保存失败
                                    Toast.makeText(ScanAnimationCropActivity.this, "未知错误，保存失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    //保存成功
                                    //个人资料夹预览
                                    ARouter.getInstance()
                                            .build("/main/htmlPdf_preview/")
                                            .withString("title", "个人资料夹预览")
                                            .withString("content", LocalPdfActivity.PDF_PERSONAL_FOLDER)
                                            .withBoolean("is_call_location", true)
                                            .navigation(ScanAnimationCropActivity.this);
                                }
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                // Shows the failure's own message when one is given.
                                if (e != null) {
                                    Toast.makeText(ScanAnimationCropActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(ScanAnimationCropActivity.this, "未知错误，保存失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(ScanAnimationCropActivity.this, "未知错误，保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Opens the watermark editor for a result; onActivityResult reads its bitmapFile extra.
     */
    private void navigateToWatermarkActivity(String imagePath) {
        ARouter.getInstance()
                .build("/file_scan/image_watermark/")
                .withString("bitmapFile", imagePath)
                .navigation(this, CODE_REQUEST_WATERMARK);
    }

    /**
     * Opens the annotation editor for a result, handled the same way as the watermark editor.
     */
    private void navigateToAnnotationActivity(String imagePath) {
        ARouter.getInstance()
                .build("/file_scan/image_annotation/")
                .withString("bitmapFile", imagePath)
                .navigation(this, CODE_REQUEST_ANNOTATION);
    }

    /**
     * Binds the filter-scene views: adjust panel, bottom tools, satisfaction banner, and the
     * print, annotation and edit buttons.
     */
    private void initView(View layout) {
        if (boolShowNoviceGuidance || boolShowNoviceGuidanceAnimation) {
            try {
                layout.findViewById(R.id.ac_buttom_save).startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_novice_guidance_btn));
            } catch (Exception ignored) {
            }
        }
        adjustFilterView = layout.findViewById(R.id.adjust_view);
        adjustFilterView.setListener(this);
        //底部工具条
        llBottomContainer = layout.findViewById(R.id.ll_bottom_container);
        vBottomEdit = layout.findViewById(R.id.ac_bottom_edit);
        vBottomAnnotation = layout.findViewById(R.id.ac_bottom_annotation);
        rv_filter = layout.findViewById(R.id.rv_filter);

        textViewCs = layout.findViewById(R.id.ac_buttom_shibie_cs);
        ll_banner_satisfaction = layout.findViewById(R.id.ll_banner_satisfaction);
        tv_satis_yes = layout.findViewById(R.id.tv_satis_yes);
        tv_satis_no = layout.findViewById(R.id.tv_satis_no);
        iv_close_frame = layout.findViewById(R.id.iv_close_frame);
        TextView tv_satis_info = layout.findViewById(R.id.tv_satis_info);
        tv_satis_info.setText(getResources().getString(R.string.common_satisfaction_scan_info));
        // The banner shows unless guidance is on or the user closed it, which stores false under
        // type_file_scan_single.
        if (!boolShowNoviceGuidance && (boolean) SharedPreferencesUtils.get(this, "type_file_scan_single", true)) {
            ll_banner_satisfaction.setVisibility(View.VISIBLE);
        } else {
            ll_banner_satisfaction.setVisibility(View.GONE);
        }

        vPrint = layout.findViewById(R.id.rl_print);
        vPrintVip = layout.findViewById(R.id.tv_print_vip);
        // The badge is visible only for users without VIP access.
        vPrintVip.setVisibility(VipUtils.isCanUseVip() ? View.GONE : View.VISIBLE);

        vPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("fs_single_print");
                // Non-VIP users go to the VIP page with this button's pay source instead of
                // printing.
                if (VipUtils.isCanUseVip()) {
                    saveAsPdfToPrint();
                } else {
                    PaySourceConstants.source_pay = "wjsm_single_print";
                    toVipPage();
                }

            }
        });
        /*
         * 标注(水印+涂抹)
         * */
        vBottomAnnotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's chosen position goes to saveToEdit: 0 opens the watermark editor,
                // any other position the annotation editor.
                TrackHelper.track("click_annotation", "auto_crop");
                AnnotationSelectDialog.show(ScanAnimationCropActivity.this, new AnnotationSelectDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        TrackHelper.track("click_annotation_item", position + "");
                        //跳转方法
                        saveToEdit(position);
                    }
                });
            }
        });

        vBottomEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an edited image, returning to crop first asks for confirmation, since
                // restartToCrop discards the edits.
                if (editBitmap) {
                    showEraseTipsDialog(new MissingPictureTipsDialog.SimpleOnMissingPictureTipsDialogListener() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            editBitmap = false;
                            restartToCrop();
                        }
                    });
                } else {
                    restartToCrop();
                }
            }
        });
    }

    /**
     * Writes the bitmap now shown, including filter and slider results, to a temp JPEG on the io
     * scheduler. It then opens the chosen editor with that path, and the wait dialog covers the
     * write.
     */
    private void saveToEdit(final int position) {
        final Bitmap bitmap = sceneContainer.getFilterAnimationImageView().getBitmap();
        // With nothing shown there is nothing to edit, so a failure toast is shown.
        if (bitmap == null) {
            ToastUtils.showShort("保存失败");
            return;
        }
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                emitter.onSuccess(SaveUtils.toSaveJpeg(FilePathUtil.getTempFile(WMCommon.getApp()).getAbsolutePath(), bitmap));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showWaitDialog();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissWaitDialog();
                    }
                }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                if (position == 0) {
                    navigateToWatermarkActivity(path);
                } else {
                    navigateToAnnotationActivity(path);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort("图片处理失败 ==> " + throwable.getMessage());
            }
        });
    }

    /**
     * Switches the shared title bar between the two stages. The close button is rebound on each
     * call, so its action matches the current stage.
     */
    private void refreshContent(boolean showCropLayout) {
        if (showCropLayout) {
            tvHelp.setVisibility(View.GONE);
            tvTitle.setText("编辑");
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (missingPictureTipsDialog != null && !missingPictureTipsDialog.isShowing()) {
                        missingPictureTipsDialog.show();
                    }
                }
            });
            // Shooting tips appear in crop mode until they are closed once, which stores false
            // under keyPhotoTipsLayout.
            if ((boolean) Preferences.getSharedPreference().getValue("keyPhotoTipsLayout",
                    true)) {
                takePhotoTipsLayout.setVisibility(View.VISIBLE);
            } else {
                takePhotoTipsLayout.setVisibility(View.GONE);
            }
            takePhotoTipsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhotoTipsLayout.setVisibility(View.GONE);
                    Preferences.getSharedPreference().putValue("keyPhotoTipsLayout", false);
                }
            });
        } else {
            tvHelp.setVisibility(View.VISIBLE);
            takePhotoTipsLayout.setVisibility(View.GONE);
            tvTitle.setText("文件扫描");
            // In the filter stage, close returns to cropping instead of leaving, with the erase
            // confirmation when the image was edited.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editBitmap){
                        showEraseTipsDialog(new MissingPictureTipsDialog.SimpleOnMissingPictureTipsDialogListener() {
                            @Override
                            public void onConfirm() {
                                super.onConfirm();
                                editBitmap = false;
                                restartToCrop();
                            }
                        });
                    }else {
                        restartToCrop();
                    }
                }
            });
        }
    }

    /**
     * Stored with apply, so the write happens in the background; the index becomes the starting
     * filter next time.
     */
    private void saveUserPref(int position) {
        BaseApplication.getApplication().getSharedPreferences(FILTER_PREF_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_FILTER_SELECT, position).apply();
    }

    /**
     * 构建初始数据
     */
    private void initData() {
        // Builds the filter list and its thumbnails when the filter scene appears.
        rv_filter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageFilterAdapter = new ImageFilterAdapter(imageFilterData);
        rv_filter.setAdapter(imageFilterAdapter);
        // Thumbnails are 65 dp squares. createScaledBitmap below does not keep the aspect ratio,
        // so at 3x density a 1000×1500 crop becomes 195×195.
        int bitmapWidth = ScreenUtil.dp2px(this, 65);

        // Captured on the UI thread, so the worker waits on this crop's latch even if cropLatch is
        // replaced later.
        final CountDownLatch latch = cropLatch;
        ThreadPoolManager.post(() -> {
            try {
                // Blocks only the worker; an interrupt just moves on with whatever oriBitmap
                // holds.
                latch.await();
            } catch (InterruptedException ignored) {
            }
            Bitmap sourceBitmap = oriBitmap;
            Bitmap tempBitmap = sourceBitmap == null ? null : Bitmap.createScaledBitmap(sourceBitmap, bitmapWidth, bitmapWidth, false);

            // If scaling was impossible because oriBitmap was null, init receives oriBitmap as
            // read again on the UI thread.
            rv_filter.post(() -> {
                if (tempBitmap == null) {
                    init(oriBitmap);
                } else {
                    init(tempBitmap);
                }
            });
        });

        imageFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Tapping the filter already selected opens the contrast and brightness panel
                // instead of applying it again.
                if (selectFilter == imageFilterData.get(position).getFilter()) {
                    changeBottomLayout(true);
                    return;
                }
                // Switching filters replaces an edited image, so edits need confirmation first.
                if (editBitmap) {
                    showEraseTipsDialog(new MissingPictureTipsDialog.SimpleOnMissingPictureTipsDialogListener() {
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            editBitmap = false;
                            performItemClick(adapter, position);
                        }
                    });
                } else {
                    performItemClick(adapter, position);
                }
            }
        });
    }

    /**
     * Marks the tapped entry as chosen, redraws the list, then shows that filter's full-size
     * result through its make* method and stores the index through saveUserPref.
     */
    private void performItemClick(BaseQuickAdapter adapter, int position) {
        ImageFilterBean.resetChosenPosition(imageFilterData, position);
        adapter.notifyDataSetChanged();
        selectFilter = imageFilterData.get(position).getFilter();
        switch (selectFilter) {
            case NORMAL:
                originalPicture();
                saveUserPref(position);
                break;
            case LIGHTER:
                makeLightUp();
                saveUserPref(position);
                break;
            case SHARPEN:
                makeGentleSharpen();
                saveUserPref(position);
                break;
            case SHARPEN_ENHANCE:
                makeEnhancedSharpen();
                saveUserPref(position);
                break;
            case BLACK_WHITE:
                makeBlackWhite();
                saveUserPref(position);
                break;
            case GRAY:
                makeGrey();
                saveUserPref(position);
                break;
            case COLORFUL:
                makeColorful();
                saveUserPref(position);
                break;
            case SHADOW_REMOVAL:
                makeShadowRemoval();
                break;
        }
    }

    /**
     * Wires the satisfaction banner and the recognition and save buttons of the filter scene.
     */
    private void initListener(View layout) {
        tv_satis_yes.setOnClickListener(v -> {
            ll_banner_satisfaction.setVisibility(View.GONE);
            // Satisfied path: hides the banner, tracks the filter and records the satisfied click.
            // It then writes the bitmap as cache tempPic.jpg and opens the upload dialog with the
            // original picture and that file.
            TrackHelper.track("scanning_recognition_satisfied","single",selectFilter.traceStr);
            CommentControl.clickSatisFunc(CommentFunc.WJSM);
            //保存图片
            bitmapFilter = getSelectMap(true);
            if (bitmapFilter == null && hasChangedBright){
                Toast.makeText(ScanAnimationCropActivity.this, "正在处理中，请稍后...", Toast.LENGTH_SHORT).show();
                return;
            }else if (bitmapFilter == null && !hasChangedBright){
                bitmapFilter = getSelectMap(false);
            }
            // getAppropriateBitmapToSave decides which bitmap is written; a null there fails the
            // chain, and the dialog then opens with an empty picture path.
            Single.create(new SingleOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(SingleEmitter<Bitmap> emitter) throws Exception {
                    Bitmap bitmap = sceneContainer.getAppropriateBitmapToSave(bitmapFilter);
                    if (bitmap == null) {
                        emitter.onError(new Throwable("获取最终保存的Bitmap失败!!!"));
                    } else {
                        emitter.onSuccess(bitmap);
                    }
                }
            }).flatMap(new Function<Bitmap, SingleSource<String>>() {
                @Override
                public SingleSource<String> apply(final Bitmap bitmap) throws Exception {
                    return Single.create(new SingleOnSubscribe<String>() {
                        @Override
                        public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                            final File tmpFile = new File(getCacheDir(), "tempPic.jpg");
                            boolean success = false;

                            // JPEG at quality 80; try-with-resources closes the stream, and any
                            // write error leaves success false.
                            try (OutputStream stream = new FileOutputStream(tmpFile)) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);

                                stream.flush();

                                success = true;
                            } catch (Exception ignored) {
                            }

                            // An empty or missing file counts as failure.
                            if (success && tmpFile.exists() && tmpFile.length() > 0) {
                                emitter.onSuccess(tmpFile.getAbsolutePath());
                            } else {
                                emitter.onError(new Throwable("保存Bitmap到本地失败!!!"));
                            }
                        }
                    });
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pic_path -> {
                            FuncUnsatisHelper.showSatisUploadPicDialog(this,"sm_", tempFile.getAbsolutePath(), pic_path);
                    },(e) -> {
                        FuncUnsatisHelper.showSatisUploadPicDialog(this,"sm_", tempFile.getAbsolutePath(), "");
                    });
        });
        // The unsatisfied path writes the file the same way but opens the feedback dialog with the
        // source, the written file and the filter's trace string; on failure only the original
        // picture goes with it.
        tv_satis_no.setOnClickListener(v -> {
            ll_banner_satisfaction.setVisibility(View.GONE);
            TrackHelper.track("scanning_recognition_unsatisfied","single",selectFilter.traceStr);
            bitmapFilter = getSelectMap(true);
            if (bitmapFilter == null && hasChangedBright){
                Toast.makeText(ScanAnimationCropActivity.this, "正在处理中，请稍后...", Toast.LENGTH_SHORT).show();
                return;
            }else if (bitmapFilter == null && !hasChangedBright){
                bitmapFilter = getSelectMap(false);
            }
            Single.create(new SingleOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(SingleEmitter<Bitmap> emitter) throws Exception {
                    Bitmap bitmap = sceneContainer.getAppropriateBitmapToSave(bitmapFilter);
                    if (bitmap == null) {
                        emitter.onError(new Throwable("获取最终保存的Bitmap失败!!!"));
                    } else {
                        emitter.onSuccess(bitmap);
                    }
                }
            }).flatMap(new Function<Bitmap, SingleSource<String>>() {
                @Override
                public SingleSource<String> apply(final Bitmap bitmap) throws Exception {
                    return Single.create(new SingleOnSubscribe<String>() {
                        @Override
                        public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                            final File tmpFile = new File(getCacheDir(), "tempPic.jpg");
                            boolean success = false;

                            try (OutputStream stream = new FileOutputStream(tmpFile)) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);

                                stream.flush();

                                success = true;
                            } catch (Exception ignored) {
                            }

                            if (success && tmpFile.exists() && tmpFile.length() > 0) {
                                emitter.onSuccess(tmpFile.getAbsolutePath());
                            } else {
                                emitter.onError(new Throwable("保存Bitmap到本地失败!!!"));
                            }
                        }
                    });
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pic_path -> {
                        FuncUnsatisHelper.showFeedbackDialog(this, "文件扫描-单张","sm_", tempFile.getAbsolutePath(), fromAlbum ? "album": "camera",pic_path,selectFilter != null ? selectFilter.traceStr : "");
                    },(e) -> {
                        FuncUnsatisHelper.showFeedbackDialog(this, "文件扫描-单张","sm_", tempFile.getAbsolutePath());
                    });
        });
        // Closing the banner is remembered, so initView keeps it hidden from then on.
        iv_close_frame.setOnClickListener(v -> {
            ll_banner_satisfaction.setVisibility(View.GONE);
            SharedPreferencesUtils.put(this, "type_file_scan_single", false);
        });
        layout.findViewById(R.id.rl_rec).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("crop_animation_recognition_click","scanning");
                AnalysisUtil.onButtonClickEvent("ScanAnimationCropActivity","TextScan");
                // Set before any gate, so it stays true after a VIP-page detour until the save
                // button clears it.
                isShibie = true;
                //收费功能
                if (!boolShowNoviceGuidance) {
                    // Checks run in order: VIP, a remaining recognition use from FuncExchangeUtil,
                    // single-OCR VIP, and otherwise the VIP page; guidance mode skips all checks.
                    if (VipUtils.isCanUseVip()) {
                        toSaveV2();
                    } else {
                        if (FuncExchangeUtil.hasUseNumToReduce(FuncExchangeUtil.ExchangeType.WZSB)) {
                            toSaveV2();
                        } else if (VipUtils.isVipForSingleOcr()) {
                            toSaveV2();
                        } else {
                            PaySourceConstants.source_pay = "wjsm_shibie";
                            toVipPage();
                        }
                    }
                } else {
                    toSaveV2();
                }
            }
        });
        layout.findViewById(R.id.ac_buttom_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("crop_animation_save_click","scanning");
                AnalysisUtil.onButtonClickEvent("ScanAnimationCropActivity", "Save");
                // For TF_PriceTestVer variants B and C, non-VIP users scanning outside guidance
                // get two free saves. Counts 0 and 1 pass and are incremented; at 2 the save is
                // blocked with a toast and the VIP page.
                if (TF_PriceTestVer.QIANXUN_TOUFANG_20210811.isTestVers("B", "C")) {
                    if (isScan && !boolShowNoviceGuidance) {
                        if (!VipUtils.isCanUseVip()) {
                            int maxFreeCount = 2;
                            int freeTime = SPUtils.getInstance().getInt("max_scan_free_count", 0);
                            if (freeTime >= maxFreeCount) {
                                ToastUtils.showLong("免费次数已达上限");
                                AnalysisUtil.onButtonClickEvent("ScanAnimationCropActivity", "file_scan_max_limit");
                                PaySourceConstants.source_pay = "wjsm_max_limit";
                                ARouter.getInstance().build("/vip/main/").navigation();
                                return;
                            } else {
                                SPUtils.getInstance().put("max_scan_free_count", freeTime + 1);
                            }
                        }
                    }
                }
                isShibie = false;
                SPUtil.putOnce(true);
                toSaveV2();
            }
        });
    }

    /**
     * Immutable copy of the image taken when the adjust panel opened. Each slider change is
     * computed from it, so adjustments do not stack, and cancel restores it.
     */
    private Bitmap tmpSrc = null;

    /**
     * Swaps the filter list and tools for the adjust panel. Opening the panel snapshots the
     * current image and loads this filter's stored slider values, or stores defaults on first use.
     */
    private void changeBottomLayout(boolean isEdit) {
        rv_filter.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        llBottomContainer.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        adjustFilterView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (isEdit) {
            Bitmap bitmap = getSelectMap(false);
            if (bitmap != null && !bitmap.isRecycled()) {
                tmpSrc = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            }
            HashMap<AdjustFilterView.AdjustType, Integer> values = filterAdjustValues.get(selectFilter);
            if (values == null) {
                values = AdjustFilterView.getDefaultValues();
                filterAdjustValues.put(selectFilter, values);
            }
            adjustFilterView.setValues(values);
        }
    }

    /**
     * Marks the stored filter, then fills thumbnail slots 0 to 7 from the given bitmap. Slot 1 is
     * set directly; the rest are computed on worker threads whose results come back through
     * runOnUiThread.
     */
    private void init(Bitmap tempBitmap) {
        // 计算合适的默认值
        int defaultPosition = BaseApplication.getApplication().getSharedPreferences(FILTER_PREF_NAME, Context.MODE_PRIVATE).getInt(KEY_FILTER_SELECT, (boolShowNoviceGuidance && boolUseFixedPoints) ? 3 : ScanAnimationCropActivity.defaultPosition);
        int size = imageFilterData.size();
        // For example, a stored 9 with eight entries becomes 0.
        if (defaultPosition < 0 || defaultPosition >= size) { // 防止越界
            defaultPosition = 0;
        }
        ImageFilterBean.resetChosenPosition(imageFilterData, defaultPosition);
        imageFilterAdapter.notifyItemChanged(defaultPosition);

        // The full-size default filter may still be running on the crop worker; the wait dialog
        // covers it, and makeDefaultAnimationFilterBitmap dismisses it when done.
        if (isProcessFilter) {
            showWaitDialog();
        }

        // 阴影消除
        initSmallShadowRemoval(tempBitmap, 0);
        // 原图
        imageFilterData.get(1).setBitmap(tempBitmap);
        imageFilterAdapter.notifyItemChanged(1);


        // 亮净
        initSmallLightUp(tempBitmap, 2);

        // 柔和锐化
        initSmallGentleSharpen(tempBitmap, 3);

        // 增强锐化
        initSmallEnhancedSharpen(tempBitmap, 4);

        // 黑白
        initSmallBlackWhite(tempBitmap, 5);
        // 彩色
        initSmallColor(tempBitmap, 6);
        // 灰色
        initSmallGray(tempBitmap, 7);
    }


    /**
     * 缩略图 亮净
     */
    private void initSmallLightUp(Bitmap smallBitmap, final int position) {
        // Same two-level fallback as runLightUpBitmap; a null result leaves the slot unchanged.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap resultBitmap;

                try {
                    resultBitmap = FilterHelper.brightness(smallBitmap);
                } catch (Throwable ignored) {
                    resultBitmap = FilterHelper.lightOriginal(smallBitmap);
                }

                if (resultBitmap != null) {
                    Bitmap temBitmap = resultBitmap;
                    runOnUiThread(() -> {
                        imageFilterData.get(position).setBitmap(temBitmap);
                        imageFilterAdapter.notifyItemChanged(position);
                    });
                }
            }
        });
    }

    /**
     * 缩略图 阴影消除
     */
    private void initSmallShadowRemoval(Bitmap smallBitmap, final int position) {
        // A failure keeps the unfiltered bitmap, and the slot is updated even when the result is
        // null.
        ThreadPoolManager.post(() -> {

            Bitmap resultBitmap = smallBitmap;
            try {

                resultBitmap = FilterHelper.shadowRemoval(resultBitmap);

            } catch (Throwable ignored) {
            }
            Bitmap temBitmap = resultBitmap;
            runOnUiThread(() -> {
                imageFilterData.get(position).setBitmap(temBitmap);
                imageFilterAdapter.notifyItemChanged(position);
            });
        });
    }

    /**
     * 缩略图 柔和锐化
     */
    private void initSmallGentleSharpen(Bitmap smallBitmap, final int position) {
        // Falls back to BitmapBlurUtil sharpening, not the lighten fallback used at full size.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap resultBitmap;

                try {

                    resultBitmap = FilterHelper.sharpenMoreV2(smallBitmap);

                } catch (Throwable ignored) {

                    resultBitmap = BitmapBlurUtil.getInstance().shappenBitmap(ScanAnimationCropActivity.this,
                            smallBitmap);
                }

                if (resultBitmap != null) {
                    Bitmap temBitmap = resultBitmap;
                    runOnUiThread(() -> {
                        imageFilterData.get(position).setBitmap(temBitmap);
                        imageFilterAdapter.notifyItemChanged(position);
                    });
                }
            }
        });
    }

    /**
     * 缩略图 增强锐化
     */
    private void initSmallEnhancedSharpen(Bitmap smallBitmap, final int position) {
        // Also falls back to BitmapBlurUtil sharpening, while the full-size version falls back to
        // lightenUpBitmap.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap resultBitmap;
                try {

                    resultBitmap = FilterHelper.enhance(smallBitmap);

                } catch (Throwable ignored) {
                    resultBitmap = BitmapBlurUtil.getInstance().shappenBitmap(ScanAnimationCropActivity.this,
                            smallBitmap);
                }
                if (resultBitmap != null) {

                    Bitmap tempBitmap = resultBitmap;
                    runOnUiThread(() -> {
                        imageFilterData.get(position).setBitmap(tempBitmap);
                        imageFilterAdapter.notifyItemChanged(position);
                    });
                }
            }
        });
    }

    /**
     * 缩略图黑白
     */
    private void initSmallBlackWhite(Bitmap smallBitmap, final int position) {
        // Uses the same fallback as runBlackWhiteBitmap.
        ThreadPoolManager.post(new Runnable() {

            @Override
            public void run() {
                Bitmap resultBitmap;
                try {

                    resultBitmap = FilterHelper.blackWhite(smallBitmap);

                } catch (Throwable ignored) {

                    resultBitmap = BitmapBlurUtil.getInstance().blackWhiteBitmap(smallBitmap);
                }

                if (resultBitmap != null) {

                    Bitmap tempBitmap = resultBitmap;
                    runOnUiThread(() -> {
                        imageFilterData.get(position).setBitmap(tempBitmap);
                        imageFilterAdapter.notifyItemChanged(position);
                    });

                }
            }
        });
    }

    /**
     * 缩略图彩色
     */
    private void initSmallColor(Bitmap smallBitmap, final int position) {
        // White balance, then sharpen, as in runColorImage; the intermediate is recycled after
        // sharpening, and nothing is posted if sharpening returns null.
        ThreadPoolManager.post(new Runnable() {

            @Override
            public void run() {
                Bitmap resultBitmap = BitmapBlurUtil.getInstance().whiteBalance(BaseApplication.getApplication(), smallBitmap);
                Bitmap shappenBitmap = BitmapBlurUtil.getInstance().shappenBitmap(BaseApplication.getApplication(), resultBitmap);

                if (resultBitmap != null && !resultBitmap.isRecycled()) {
                    resultBitmap.recycle();
                }

                if (shappenBitmap != null) {
                    Bitmap tempBitmap = shappenBitmap;
                    runOnUiThread(() -> {
                        imageFilterData.get(position).setBitmap(tempBitmap);
                        imageFilterAdapter.notifyItemChanged(position);
                    });

                }
            }
        });
    }

    /**
     * 缩略图灰色
     */
    private void initSmallGray(Bitmap smallBitmap, final int position) {
        // Falls back to BitmapBlurUtil.blackBitmap, matching runGrayBitmap.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap resultBitmap;
                try {

                    resultBitmap = FilterHelper.gray(smallBitmap);

                } catch (Throwable ignored) {
                    resultBitmap = BitmapBlurUtil.getInstance().blackBitmap(smallBitmap);
                }

                if (resultBitmap != null) {
                    Bitmap tempBitmap = resultBitmap;

                    runOnUiThread(() -> {
                        imageFilterData.get(position).setBitmap(tempBitmap);
                        imageFilterAdapter.notifyItemChanged(position);
                    });
                }
            }
        });
    }

    //////////////////////////////////////
    /////////////// 标注，滤镜///////////////////
    //////////////////////////////////////
    private void handleEditResult(String pic_path) {
        // Shows the file returned by an editor and marks the image as edited, which later triggers
        // the erase confirmation; an empty path changes nothing.
        if (!TextUtils.isEmpty(pic_path)) {
            Bitmap bitmap = BitmapFactory.decodeFile(pic_path);
            sceneContainer.getFilterAnimationImageView().setImageBitmap(bitmap);
            editBitmap = true;
        }
    }

    /**
     * Bitmap chosen by the last save, print or feedback action; the Rx chains read this field
     * instead of a captured value.
     */
    private Bitmap bitmapFilter;

    /**
     * 获取当前滤镜下的Bitmap
     */
    private Bitmap getSelectMap(boolean checkLoading) {
        // Prefers the filter image view's bitmap, where filter, slider and editor results are
        // placed, and falls back to oriBitmap.
        Bitmap bitmap = sceneContainer.getFilterAnimationImageView().getBitmap();
        if (bitmap == null) {
            bitmap = oriBitmap;
        }
        return bitmap;
    }


    /*
     * 保存
     * */
    private void toSaveV2() {
        // Saves for both the save and recognition buttons. It picks the shown bitmap and lets the
        // container choose the bitmap to write. It writes mCroppedFile as JPEG 80 on the io
        // scheduler, classifies it when recognising, then calls navigate on the main thread.
        bitmapFilter = getSelectMap(true);
        if (bitmapFilter == null && hasChangedBright){
            Toast.makeText(ScanAnimationCropActivity.this, "正在处理中，请稍后...", Toast.LENGTH_SHORT).show();
            return;
        }else if (bitmapFilter == null && !hasChangedBright){
            bitmapFilter = getSelectMap(false);
        }

        // A new dialog per save; onDestroy dismisses the latest one if it is still showing.
        loadDialog = new LoadingDialog(this, "正在保存图片...");

        Single.create(new SingleOnSubscribe<Bitmap>() {

            @Override
            public void subscribe(SingleEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = sceneContainer.getAppropriateBitmapToSave(bitmapFilter);
                if (bitmap == null) {
                    emitter.onError(new Throwable("获取最终保存的Bitmap失败!!!"));
                } else {
                    emitter.onSuccess(bitmap);
                }
            }
        }).flatMap(new Function<Bitmap, SingleSource<Boolean>>() {
            @Override
            public SingleSource<Boolean> apply(Bitmap bitmap) throws Exception {
                return Single.create(new SingleOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                        boolean result = false;
                        try (OutputStream toSaveOpStream = new FileOutputStream(mCroppedFile)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, toSaveOpStream);
                            toSaveOpStream.flush();
                            result = true;
                        } catch (Exception ignored) {
                        }

                        // Success needs a completed compress and a non-empty file.
                        if (result && mCroppedFile.exists() && mCroppedFile.length() > 0) {
                            emitter.onSuccess(true);
                        } else {
                            emitter.onError(new Throwable("保存Bitmap到本地失败!!!"));
                        }
                    }
                });
            }
        })
                .map(aBoolean -> {
                    // Classification runs on the io thread before the switch to main, so navigate
                    // can read imageRecType directly.
                    if (isShibie) {
                        imageRecType = ImageRecTypeUtil.syncRecImageType(mCroppedFile.getAbsolutePath());
                    }
                    return aBoolean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    loadDialog.show();
                })
                .doFinally(() -> {
                    loadDialog.dismiss();
                })
                .subscribe(aBoolean -> {
                    navigate();
                }, throwable -> {
                    // Any failure in the chain ends in the same generic tip dialog.
                    SimpleTipDialog.showTip(ScanAnimationCropActivity.this, "未知错误，操作失败!").show();
                });
    }

    /**
     * Recognition keeps this screen open and routes to a form preview or the OCR result page. A
     * plain save deletes the pic.jpg under external storage, opens the scan-complete page and
     * finishes.
     */
    private void navigate() {
        String strPic = "";
        if (isShibie) {
            switch (selectFilter) {
                case NORMAL:
                    strPic = "Original";
                    break;
                case LIGHTER:
                    strPic = "Brighten";
                    break;
                case SHARPEN:
                    strPic = "Sharpen";
                    break;
                case BLACK_WHITE:
                    strPic = "Heibai";
                    break;
                case GRAY:
                    strPic = "Gray";
                    break;
                case COLORFUL:
                    strPic = "Color";
                    break;
                case SHADOW_REMOVAL:
                    strPic = "Shadow";
                    break;
            }
            TrackHelper.track("wjsm_single_camera_wzsb_click", strPic);

            // Type mapping: PRINT_FORM to GENERAL, HANDWRITING_FORM to HAND_WRITING_FORM, either
            // formula type to PAPER_EXERCISE. Any other type, or a null one, goes to the OCR
            // result page.
            if (imageRecType != null) {
                String printType = null;
                if (imageRecType == ImageRecType.PRINT_FORM) {
                    printType = P2WSelectMode.GENERAL.name();
                } else if (imageRecType == ImageRecType.HANDWRITING_FORM) {
                    printType = P2WSelectMode.HAND_WRITING_FORM.name();
                } else if (imageRecType == ImageRecType.PRINT_FORMULA || imageRecType == ImageRecType.HANDWRITING_FORMULA) {
                    printType = P2WSelectMode.PAPER_EXERCISE.name();
                }

                if (!TextUtils.isEmpty(printType)) {
                    //去表格预览
                    ARouter.getInstance()
                            .build("/word/preview/main/")
                            .withString("imagePath", mCroppedFile.getAbsolutePath())
                            .withString("type", printType)
                            .withBoolean("is_call_api_rec", true)
                            .navigation();
                    return;
                }
            }

            // The handwriting flag is true only for HANDWRITING_OTHER.
            ARouter.getInstance()
                    .build("/word/ocr/result/")
                    .withString("lang_type", "CHN_ENG")
                    .withString("bitmapFile", mCroppedFile.getAbsolutePath())
                    .withBoolean("isFinish", false)
                    .withBoolean("isScan", isScan)
                    .withBoolean("novice_guidance", boolShowNoviceGuidance)
                    .withBoolean("novice_guidance_animation", boolShowNoviceGuidanceAnimation)
                    .withBoolean("key_hand_writing", imageRecType == ImageRecType.HANDWRITING_OTHER)
                    .navigation();
        } else {
            try {
                File picFile = new File(Environment.getExternalStorageDirectory(), "/mirolix/pic.jpg");
                if (picFile.exists()) {
                    picFile.delete();
                }
            } catch (Throwable ignored) {
            }
            switch (selectFilter) {
                case NORMAL:
                    strPic = "Original";
                    break;
                case LIGHTER:
                    strPic = "Brighten";
                    break;
                case SHARPEN:
                    strPic = "Sharpen";
                    break;
                case BLACK_WHITE:
                    strPic = "Heibai";
                    break;
                case GRAY:
                    strPic = "Gray";
                    break;
                case COLORFUL:
                    strPic = "Color";
                    break;
                case SHADOW_REMOVAL:
                    strPic = "Shadow";
                    break;
            }
            TrackHelper.track("wjsm_single_save_click",strPic);
            // The scan-complete page gets isScan true whatever this activity's isScan holds.
            ARouter.getInstance()
                    .build("/scan_complete/main/")
                    .withString("bitmapFile", mCroppedFile.getAbsolutePath())
                    .withBoolean("fromIdCard", false)
                    .withString("textStr", "")
                    .withBoolean("isScan", true)
                    .withBoolean("novice_guidance", boolShowNoviceGuidance)
                    .withBoolean("novice_guidance_animation", boolShowNoviceGuidanceAnimation)
                    .navigation();
            finish();
        }
    }

    private AdjustFilterView adjustFilterView;

    /**
     * Closes the panel and restores the image from before adjusting; the slider values stored for
     * this filter are kept.
     */
    @Override
    public void onCancel(AdjustFilterView.AdjustType type, int cancelProgress) {
        changeBottomLayout(false);
        if (tmpSrc != null) {
            sceneContainer.getFilterAnimationImageView().setImageBitmap(tmpSrc);
        } else {
            sceneContainer.getFilterAnimationImageView().setImageBitmap(oriBitmap);
        }
    }

    /**
     * Keeps the adjusted image that onValueChange placed on the view.
     */
    @Override
    public void onSure(AdjustFilterView.AdjustType type, int sureProgress) {
        changeBottomLayout(false);
    }

    /**
     * The text is set after show; the listener passed in decides what confirming does.
     */
    private void showEraseTipsDialog(MissingPictureTipsDialog.OnMissingPictureTipsDialogListener listener) {
        if (eraseTipsDialog == null) {
            eraseTipsDialog = MissingPictureTipsDialog.newInstance(this, listener);
        } else {
            eraseTipsDialog.setListener(listener);
        }
        eraseTipsDialog.show();
        eraseTipsDialog.setContentText("该操作会清除文字水印，涂抹效果，是否继续？");
    }

    /**
     * Back never finishes directly: it opens the exit confirmation, and does nothing while that
     * dialog is showing.
     */
    @Override
    public void onBackPressed() {
        if (missingPictureTipsDialog != null && !missingPictureTipsDialog.isShowing()) {
            missingPictureTipsDialog.show();
        }
    }

    /**
     * Slider values per filter, so each filter reopens the panel with its own last contrast and
     * brightness.
     */
    private HashMap<FilterEnum, HashMap<AdjustFilterView.AdjustType, Integer>> filterAdjustValues = new HashMap<>();

    /**
     * Stores the moved slider's value, then recomputes from tmpSrc with both current values, so a
     * contrast change keeps the stored brightness. The result goes straight to the view.
     */
    @Override
    public void onValueChange(AdjustFilterView.AdjustType type, int currentValue) {
        HashMap<AdjustFilterView.AdjustType, Integer> values = filterAdjustValues.get(selectFilter);
        if (values == null) {
            values = AdjustFilterView.getDefaultValues();
            filterAdjustValues.put(selectFilter, values);
        }
        values.put(type, currentValue);

        // Without a snapshot nothing is drawn and hasChangedBright keeps its value.
        if (tmpSrc != null && !tmpSrc.isRecycled()) {
            Bitmap bitmap = FilterHelper.adjustContrastAndBrightness(tmpSrc, values.get(AdjustFilterView.AdjustType.ADJUST_CONTRAST), values.get(AdjustFilterView.AdjustType.ADJUST_BRIGHT));
            sceneContainer.getFilterAnimationImageView().setImageBitmap(bitmap);
            hasChangedBright = true;
        }
    }

    /**
     * Drops cached bitmaps and closes any dialogs or popup still showing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        reset();
        if (missingPictureTipsDialog != null && missingPictureTipsDialog.isShowing()) {
            missingPictureTipsDialog.dismiss();
        }
        if (eraseTipsDialog != null && eraseTipsDialog.isShowing()) {
            eraseTipsDialog.dismiss();
        }
        if (commonTipsImagePopupWindow != null && commonTipsImagePopupWindow.isShowing()) {
            commonTipsImagePopupWindow.dismiss();
        }
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        dismissWaitDialog();
    }

    /**
     * Both editors return a path in the bitmapFile extra; cancelled or empty results leave the
     * image as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_REQUEST_ANNOTATION && resultCode == RESULT_OK && data != null) {
            String pic_path = data.getStringExtra("bitmapFile");
            handleEditResult(pic_path);
        }

        if (requestCode == CODE_REQUEST_WATERMARK && resultCode == RESULT_OK && data != null) {
            String pic_path = data.getStringExtra("bitmapFile");
            handleEditResult(pic_path);
        }
    }

    /**
     * INVISIBLE keeps the label's space in the layout for VIP users.
     */
    private void notifyTv() {
        if (VipUtils.isCanUseVip()) {
            textViewCs.setVisibility(View.INVISIBLE);
        } else {
            textViewCs.setText("");
            textViewCs.setBackgroundResource(R.drawable.ic_camera_label_vip);
        }
    }

    /**
     * Refreshed on every start, so returning from the VIP page updates the label.
     */
    @Override
    protected void onStart() {
        super.onStart();
        notifyTv();
    }

    /**
     * Shared by print and recognition after they set PaySourceConstants.source_pay.
     */
    private void toVipPage() {
        ARouter.getInstance().build("/vip/main/").navigation();
    }
}
