/*
 * Lets the user adjust a four-corner crop region over an image file, then crops it, saves it as
 * JPEG and either returns the file to the caller or opens a follow-on screen chosen by the launch
 * flags. onCreate reads those flags through ARouter injection, wires the buttons and posts
 * initImageRunnable, which decodes the image and gets the first corners from fixed points, a
 * centred rectangle or ScannerViewModel detection. The OK button passes through
 * boolAllowInvokeNextStep; when it refuses, the user is sent to the VIP page and onResume later
 * shows a per-use purchase banner. Cropping and saving run on an io thread through RxJava, while a
 * loading dialog is shown on the main thread.
 */
package com.garteto.scanner.module.camera.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.crop.ScannerViewModel;
import com.garteto.scanner.module.camera.view.crop_filter_animation.FixedCropImageView;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.bean.UnLockFuncType;
import com.garteto.wm_common.constants.P2WSelectMode;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.CommonTipsImagePopupWindow;
import com.garteto.wm_common.dialog.LanguageTypePopupWindow;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.MissingPictureTipsDialog;
import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.dialog.helper.impl1.BuyByPurchaseInHandwritingRecognition1;
import com.garteto.wm_common.dialog.helper.impl1.BuyByPurchaseInPhotoSearchProblem1;
import com.garteto.wm_common.dialog.helper.impl1.BuyByPurchaseInPhotoTranslation1;
import com.garteto.wm_common.dialog.helper.impl1.BuyByPurchaseInTingScanRecognition1;
import com.garteto.wm_common.dialog.helper.impl1.BuyByPurchaseInWebImageRecognition1;
import com.garteto.wm_common.dialog.helper.impl1.BuyByPurchaseInWordRecognition1;
import com.garteto.wm_common.exception.ThrowableUtils;
import com.garteto.wm_common.helper.CropPointChangeChecker;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.StringUtils;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.self_abtest.SelfAbTest;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.FunctionUtils;
import com.garteto.wm_common.utils.NetworkCheckUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.log.L;
import com.obmeren.lib_base.util.TrackExceptionUtil;
import com.wm.common.CommonConfig;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.tensorflow.lite.garteto.tensorflow_support.constant.ImageRecType;
import org.tensorflow.lite.garteto.tensorflow_support.util.ImageRecTypeUtil;

/**
 * Most package-visible fields below are written by the generated ARouter syringe during onCreate.
 * Their initializers are the values kept when the matching extra is missing.
 */
public class CropActivity extends BaseActivity {

    // Crop corners used in demo mode.
    private static final Point[] FIXED_POINTS = new Point[]{
            new Point(566, 453),
            new Point(1886, 615),
            new Point(1656, 2480),
            new Point(336, 2318),
    };
    boolean isPhotoTranslation;
    boolean mFromAlbum;
    /**
     * Set only when the OK button sends the user to the VIP page. initBuyByTimesUI shows the
     * purchase banner in onResume only after this is true.
     */
    private boolean boolJumpToVipPageOnce = false;
    boolean isFromHistory;
    String bitmapFile;
    boolean isFromHomeSxsb;
    boolean isOldPhotoFix = false;
    int scanType;
    boolean isThingScan;

    boolean isMultiDetail;
    boolean isWordRec;
    boolean isScan;
    boolean isHandWriting;
    boolean isWebImage;
    boolean boolShowNoviceGuidance;
    boolean boolShowNoviceGuidanceAnimation;
    boolean boolUseFixedPoints;
    boolean is_search_question;
    int thingType;

    FixedCropImageView ivCrop;
    ProgressBar progressBar;
    private ScannerViewModel scannerViewModel;
    /**
     * Latest corners from detection, the add-sign rectangle or the fixed points. The full-image
     * toggle restores them when whole-image mode is switched off, and they can be null if
     * detection emitted null.
     */
    private Point[] points;
    /**
     * Written inside the Single on an io-scheduler thread, both by the OK flow and by the
     * back-dialog confirm flow.
     */
    private Bitmap crop;
    View btnCancel;
    LinearLayout btnRotate;
    RelativeLayout btnOk;
    /**
     * Public and mutable static. The free-use checks compare a stored usage counter against it, so
     * with value 1 a counter of 0 still allows one more use and a counter of 1 does not.
     */
    public static int MAX_FREE_COUNT = 1;
    private LoadingDialog loadDialog;
    /**
     * Destination of the saved JPEG. onCreate assigns it after the click listeners are registered;
     * that order works because the listeners read it only when clicked.
     */
    File mCroppedFile;
    private TextView tvNextStep;
    private ImageView ivNextStepVip;
    private ImageView iv_full;
    private TextView tv_full;
    private TextView tv_language;
    private LinearLayout ll_full;
    private LanguageTypePopupWindow languageTypePop;
    private List<String> data_list;
    /**
     * Source image. It comes from bitmapFile when that is non-empty, otherwise from a fixed path
     * under the external storage root. It is also passed back to the view whenever a rotated
     * bitmap is set.
     */
    File tempFile;
    /**
     * Becomes true only in the purchase dialog's close callback, for word recognition when the
     * flavor check passes. It switches the back dialog to its save-as-scan wording and confirm
     * path.
     */
    boolean showIdentify;
    private FrameLayout layoutTolBar;
    /**
     * True while the crop covers the whole image. The full-image toggle flips it, rotation resets
     * it to false, and it blocks the fixed-point path in initImageRunnable.
     */
    private boolean isWhole = false;
    /**
     * Snapshot of the first detected corners, taken in initImageRunnable. The OK flow compares it
     * with newPoints, the corners actually cropped, for tracking.
     */
    private List<Point> oldPoints = new ArrayList<>();
    private Point[] newPoints = new Point[4];
    private MissingPictureTipsDialog missingPictureTipsDialog;
    /**
     * Indexed by the position the language popup reports, so its order must match the labels added
     * to data_list in onCreate. For example, position 2 picks ENG for the third label.
     */
    private String[] lang_types = new String[]{"CHN_ENG", "auto_detect", "ENG", "JAP", "KOR", "FRE", "SPA", "GER", "ITA", "RUS", "DAN", "DUT"};
    /**
     * The language forwarded as lang_type to the translation and OCR result screens. It starts as
     * CHN_ENG and changes only through the language popup.
     */
    private String current_lang = "CHN_ENG";
    String ocr_lang = "CHN_ENG";
    private ImageRecType imageRecType;
    String targetCroppedFilePath;

    private UniversalBuyByPurchaseDialog1 universalBuyByPurchaseDialog;
    LinearLayout layoutBuyCountTips;
    TextView tvBuyCountTips;

    private CommonTipsImagePopupWindow commonTipsImagePopupWindow;
    LinearLayout layoutTopHint;

    boolean boolCrop = true;

    private Bitmap selectedBitmap;

    boolean boolFromAddSign;
    /**
     * Grows by 90 on each rotation in add-sign mode. Only whether it is a multiple of 180 matters,
     * and fetchPoints uses that to pick the rectangle orientation.
     */
    private int intRotateAngle;
    /**
     * Posted to ivCrop from onCreate so it runs after the view has been laid out. That way its
     * width and height can bound the sample size and the decoded bitmap.
     */
    Runnable initImageRunnable = new Runnable() {
        @Override
        public void run() {
            ivCrop.refreshSampleSize(tempFile.getPath(), ivCrop.getWidth(), ivCrop.getHeight());
            selectedBitmap = BitmapUtil.decodeBitmapFromFilePath(tempFile.getPath(), ivCrop.getWidth(), ivCrop.getHeight());
            // If decoding returns null, nothing else runs: no corners are set and the progress bar
            // stays visible.
            if (selectedBitmap != null) {
                ivCrop.setImageBitmap(selectedBitmap, tempFile.getAbsolutePath());
                try {
                    // The constant pixel coordinates are used only in demo mode, on an image that
                    // was not downsampled, and only when whole-image mode is off.
                    if (boolUseFixedPoints && ivCrop.getSampleSize() == 1 && !isWhole) {
                        points = new Point[4];
                        points[0] = new Point(FIXED_POINTS[0].x, FIXED_POINTS[0].y);
                        points[1] = new Point(FIXED_POINTS[1].x, FIXED_POINTS[1].y);
                        points[2] = new Point(FIXED_POINTS[2].x, FIXED_POINTS[2].y);
                        points[3] = new Point(FIXED_POINTS[3].x, FIXED_POINTS[3].y);
                        // With boolCrop false, the crop covers the whole image and the toggle
                        // button shows its other icon and label, matching the state the toggle
                        // itself sets.
                        if (boolCrop) {
                            ivCrop.setCropPoints(points);
                        } else {
                            isWhole = true;
                            ivCrop.setFullImgCrop();
                            iv_full.setImageResource(R.drawable.n_ic_tool_adsorb);
                            tv_full.setText(R.string.whole_adsorbent);
                        }
                        showOrHideSearchQuestionHintBubble();
                        progressBar.setVisibility(View.GONE);
                        // Returning here skips both the add-sign rectangle and corner detection.
                        return;
                    }
                } catch (Exception ignore) {
                }
                // In add-sign mode the full-image toggle is hidden and disabled, and the corners
                // form a centred box 50% wide and 30% high. For a 1000x2000 bitmap that gives
                // (250,700), (750,700), (750,1300), (250,1300).
                if (boolFromAddSign) {
                    ll_full.setVisibility(View.INVISIBLE);
                    ll_full.setOnClickListener(null);
                    int width = selectedBitmap.getWidth();
                    int height = selectedBitmap.getHeight();

                    points = new Point[]{
                            new Point(width * 25 / 100, height * 35 / 100),
                            new Point(width * 75 / 100, height * 35 / 100),
                            new Point(width * 75 / 100, height * 65 / 100),
                            new Point(width * 25 / 100, height * 65 / 100)
                    };
                    ivCrop.setCropPoints(points);
                    progressBar.setVisibility(View.GONE);
                } else {
                    // The detection result arrives through LiveData observed with this activity's
                    // lifecycle. Each emission hides the progress bar, stores the corners and
                    // applies them, or applies the full image when boolCrop is false.
                    scannerViewModel.scanner(selectedBitmap).observe(CropActivity.this, new Observer<Point[]>() {
                        @Override
                        public void onChanged(Point[] points) {
                            progressBar.setVisibility(View.GONE);
                            CropActivity.this.points = points;
                            if (CropActivity.this.points != null) {
                                // The list is cleared first, so oldPoints holds only the latest
                                // detection when the OK flow compares it with the final corners.
                                oldPoints.clear();
                                oldPoints.addAll(Arrays.asList(CropActivity.this.points));
                            }
                            if (boolCrop) {
                                ivCrop.setCropPoints(CropActivity.this.points);
                            } else {
                                isWhole = true;
                                ivCrop.setFullImgCrop();
                                iv_full.setImageResource(R.drawable.n_ic_tool_adsorb);
                                tv_full.setText(R.string.whole_adsorbent);
                            }
                            showOrHideSearchQuestionHintBubble();
                        }
                    });
                }
            }
        }
    };

    // Whether the next step may run: VIP, free uses left, exchanged uses or purchased counts.
    private boolean boolAllowInvokeNextStep() {
        // Anyone who is VIP, in novice guidance or coming from history skips straight to the final
        // true. Otherwise the checks run in order: free uses, then exchanged uses or VIP
        // sub-grants, then purchased counts. The first check that matches returns true.
        if (!VipUtils.isCanUseVip() && !boolShowNoviceGuidance && !isFromHistory) {
            // A launch with none of the six metered flags, such as plain scanning, is not limited.
            if (!isWordRec && !is_search_question && !isHandWriting && !isPhotoTranslation && !isWebImage && !isThingScan) {
                return true;
            }
            if (isWordRec && FunctionUtils.hasTimesWithWithWZSB()) {
                L.e("BuyByPurchase", "文字识别还有免费使用次数");
                return true;
            } else if (is_search_question && ((int) SharedPreferencesUtils.get(this, "search_question_free_count", 1)) > 0) {
                L.e("BuyByPurchase", "拍照搜题还有免费使用次数");
                return true;
            } else if (isHandWriting && ((int) Preferences.getSharedPreference().getValue("h_hand_writing", 0) < MAX_FREE_COUNT)) {
                L.e("BuyByPurchase", "手写识别还有免费使用次数");
                return true;
            } else if (isPhotoTranslation && ((int) Preferences.getSharedPreference().getValue("h_translate", 0)) < 0) {
                L.e("BuyByPurchase", "拍照翻译还有免费使用次数");
                return true;
            } else if (isWebImage && ((int) Preferences.getSharedPreference().getValue("h_web_image", 0) < MAX_FREE_COUNT)) {
                L.e("BuyByPurchase", "网络识别还有免费使用次数");
                return true;
            } else if (isThingScan && ((int) Preferences.getSharedPreference().getValue("h_thing_scan", 0) < MAX_FREE_COUNT)) {
                L.e("BuyByPurchase", "拍照识物还有免费使用次数");
                return true;
            } else if (isWordRec && (FuncExchangeUtil.hasUseNumToReduce(FuncExchangeUtil.ExchangeType.WZSB) || FunctionUtils.hasTimesWithWithWZSB() || VipUtils.isVipForSingleOcr())) {
                return true;
            } else if (isHandWriting && (VipUtils.isVipForSXSB() || FuncExchangeUtil.hasUseNumToReduce(FuncExchangeUtil.ExchangeType.SXSB))) {
                return true;
            } else if (isPhotoTranslation && (FuncExchangeUtil.hasUseNumToReduce(FuncExchangeUtil.ExchangeType.PZFY))) {
                return true;
            } else if (isWordRec && (VipUtils.isPermanentUnLockFunc(UnLockFuncType.WORD_RECOGNITION))) {
                return true;
            }
            // Purchased-count blocks are checked only after every free and exchanged path has
            // failed. The first mode with a positive count records its type locally and starts the
            // consume lifecycle, then returns true.
            if (isWordRec) {
                String type = "WORD_RECOGNITION";
                int count = UniversalBuyByPurchaseHelper.getAvailableBuyCount(type);
                if (count > 0) {
                    L.e("BuyByPurchase", "BuyByPurchase type:" + type + ", count:" + count);

                    ConsumeBuyCountHelper.saveTypeToLocal(type);
                    ConsumeBuyCountHelper.startConsumeCountLifecycle();

                    return true;
                }
            }
            if (is_search_question) {
                String type = "PHOTO_SEARCH_PROBLEM";
                int count = UniversalBuyByPurchaseHelper.getAvailableBuyCount(type);
                if (count > 0) {
                    L.e("BuyByPurchase", "BuyByPurchase type:" + type + ", count:" + count);

                    ConsumeBuyCountHelper.saveTypeToLocal(type);
                    ConsumeBuyCountHelper.startConsumeCountLifecycle();

                    return true;
                }
            }
            if (isHandWriting) {
                String type = "HANDWRITING_RECOGNITION";
                int count = UniversalBuyByPurchaseHelper.getAvailableBuyCount(type);
                if (count > 0) {
                    L.e("BuyByPurchase", "BuyByPurchase type:" + type + ", count:" + count);

                    ConsumeBuyCountHelper.saveTypeToLocal(type);
                    ConsumeBuyCountHelper.startConsumeCountLifecycle();

                    return true;
                }
            }
            if (isPhotoTranslation) {
                String type = "PHOTO_TRANSLATION";
                int count = UniversalBuyByPurchaseHelper.getAvailableBuyCount(type);
                if (count > 0) {
                    L.e("BuyByPurchase", "BuyByPurchase type:" + type + ", count:" + count);

                    ConsumeBuyCountHelper.saveTypeToLocal(type);
                    ConsumeBuyCountHelper.startConsumeCountLifecycle();

                    return true;
                }
            }
            if (isWebImage) {
                String type = "WEBIMAGE_RECOGNITION";
                int count = UniversalBuyByPurchaseHelper.getAvailableBuyCount(type);
                if (count > 0) {
                    L.e("BuyByPurchase", "BuyByPurchase type:" + type + ", count:" + count);

                    ConsumeBuyCountHelper.saveTypeToLocal(type);
                    ConsumeBuyCountHelper.startConsumeCountLifecycle();
                    return true;
                }
            }
            if (isThingScan) {
                String type = "THINGSCAN_RECOGNITION";
                int count = UniversalBuyByPurchaseHelper.getAvailableBuyCount(type);
                if (count > 0) {
                    L.e("BuyByPurchase", "BuyByPurchase type:" + type + ", count:" + count);

                    ConsumeBuyCountHelper.saveTypeToLocal(type);
                    ConsumeBuyCountHelper.startConsumeCountLifecycle();
                    return true;
                }
            }
            // Photo translation is not in this list, so it reaches false without the toast.
            if (isWordRec || is_search_question || isHandWriting || isWebImage || isThingScan) {
                ToastUtils.showShort("体验次数已用完");
            }
            return false;
        }
        return true;
    }

    /**
     * Finishes with RESULT_CANCELED when the dialog was never created or is already showing.
     * Otherwise it sets the dialog text, using the scan-offer wording only when showIdentify is
     * true and the flavor check passes, then shows it. The cancel button's listener repeats the
     * same logic inline.
     */
    private void backClick() {
        if (missingPictureTipsDialog == null || missingPictureTipsDialog.isShowing()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (showIdentify && !CommonConfig.getInstance().getFlavor().equals("huawei")) {
            missingPictureTipsDialog.setContentText("返回将丢失此图片，试试扫描件保存？");
            missingPictureTipsDialog.setCancelBtnText("继续返回");
            missingPictureTipsDialog.setConfirmBtnText("去扫描");
        } else {
            missingPictureTipsDialog.setDefaultText();
        }

        TrackHelper.track("character_recognition_back_dialog_scan_show");
        missingPictureTipsDialog.show();
    }

    @Override
    public void onBackPressed() {
        backClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before any launch flag is read below. Moving it later would leave
        // every flag at its initializer.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_crop);

        // Uses the application-backed factory, so the ViewModel is scoped to this activity and
        // created from the app context.
        scannerViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(ScannerViewModel.class);

        if (isScan) {
            TrackHelper.track("crop_activity_show", "scanning");
        } else if (isWordRec) {
            TrackHelper.track("crop_activity_show",
                    "word", isHandWriting ? "hand_writing" : "normal");
        }
        if (isFromHomeSxsb) {
            TrackHelper.track("hand_writing_select_image");
        }
        if (isPhotoTranslation) {
            TrackHelper.track("translate_select_image");
        }
        if (is_search_question) {
            TrackHelper.track("search_question_select_image");
        }

        // The path is resolved here, but the file is decoded later in initImageRunnable.
        tempFile = TextUtils.isEmpty(bitmapFile) ? new File(Environment.getExternalStorageDirectory(), "/mirolix/pic.jpg") : new File(bitmapFile);

        layoutTopHint = findViewById(R.id.layout_top_hint);
        ivCrop = findViewById(R.id.iv_crop);
        layoutBuyCountTips = findViewById(R.id.layout_buy_count_tips);
        tvBuyCountTips = findViewById(R.id.tv_buy_count_tips);
        progressBar = findViewById(R.id.progress_bar);
        loadDialog = new LoadingDialog(this, "裁剪中，请稍后...");

        selectedBitmap = null;
        // Passes the add-sign flag to the view, which hides the four corner handles when it is
        // true.
        ivCrop.setBoolHideFourVertex(boolFromAddSign);

        // The runnable needs tempFile and the view references, so this post comes after both are
        // set and before the rest of the views are wired.
        ivCrop.post(initImageRunnable);

        btnCancel = findViewById(R.id.iv_crop_close);
        btnRotate = findViewById(R.id.btn_rotate);
        btnOk = findViewById(R.id.btn_ok);
        tvNextStep = findViewById(R.id.tv_next_step);
        ivNextStepVip = findViewById(R.id.iv_next_step_vip);
        // The VIP badge is hidden for VIP users, and also for non-history launches in any metered
        // mode. It stays visible only for non-VIP users coming from history or in an unmetered
        // mode.
        if (VipUtils.isCanUseVip()) {
            ivNextStepVip.setVisibility(View.GONE);
        } else if (!isFromHistory && (isWordRec || is_search_question || isHandWriting || isPhotoTranslation || isWebImage || isThingScan)) {
            ivNextStepVip.setVisibility(View.GONE);
        }

        // The button label depends on mode: translation gets one label and the other metered modes
        // another. A multi-detail launch overrides both because its check comes last.
        if (!isFromHistory) {
            if (isPhotoTranslation) {
                tvNextStep.setText("翻译");
            } else if (isWordRec || is_search_question || isHandWriting || isWebImage || isThingScan) {
                tvNextStep.setText("识别");
            }
        }
        if (isMultiDetail) {
            tvNextStep.setText("保存");
        }

        layoutTolBar = findViewById(R.id.layout_top_bar);
        // scanType 11 or 100 hides the top bar. Value 100 also makes the OK flow return the
        // cropped path to the caller instead of navigating.
        if (scanType == 11 ||
                scanType == 100) {
            layoutTolBar.setVisibility(View.GONE);
        }
        ll_full = findViewById(R.id.btn_fullcrop);
        iv_full = findViewById(R.id.fullcrop_iv);
        tv_full = findViewById(R.id.fullcrop_tv);
        tv_language = findViewById(R.id.tv_language);
        // The language picker is hidden for scan, history and old-photo-fix launches.
        // Search-question mode also hides it below, along with the top hint, which
        // showOrHideSearchQuestionHintBubble shows later.
        tv_language.setVisibility(isScan || isFromHistory || isOldPhotoFix ? View.GONE : View.VISIBLE);
        if (is_search_question) {
            tv_language.setVisibility(View.GONE);
            layoutTopHint.setVisibility(View.INVISIBLE);
        }

        // Switching back from whole-image mode reapplies the stored points, so the last detected
        // or rotated corners return.
        ll_full.setOnClickListener(v ->
        {
            isWhole = !isWhole;
            if (isWhole) {
                ivCrop.setFullImgCrop();
                iv_full.setImageResource(R.drawable.n_ic_tool_adsorb);
                tv_full.setText(R.string.whole_adsorbent);
            } else {
                ivCrop.setCropPoints(points);
                iv_full.setImageResource(R.drawable.n_ic_tool_integral);
                tv_full.setText(R.string.whole_graph);
            }
        });
        btnCancel.setOnClickListener(v ->
        {
            if (missingPictureTipsDialog != null && !missingPictureTipsDialog.isShowing()) {
                if (showIdentify && !CommonConfig.getInstance().getFlavor().equals("huawei")) {
                    missingPictureTipsDialog.setContentText("返回将丢失此图片，试试扫描件保存？");
                    missingPictureTipsDialog.setCancelBtnText("继续返回");
                    missingPictureTipsDialog.setConfirmBtnText("去扫描");
                } else {
                    missingPictureTipsDialog.setDefaultText();
                }

                TrackHelper.track("character_recognition_back_dialog_scan_show");
                missingPictureTipsDialog.show();
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        btnRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotation is blocked in demo mode, which keeps the fixed corners valid for the
                // unrotated image.
                if (boolUseFixedPoints) {
                    ToastUtils.showShort("演示模式下，该操作暂时不可用哦");
                    return;
                }
                // Rotating 90 degrees creates a new bitmap with width and height swapped.
                // fetchPoints then sets that bitmap and recomputes the corners, and whole-image
                // mode is reset because new corners replace the full crop.
                Matrix matrix = new Matrix();
                matrix.setRotate(90);
                Bitmap sourceBitmap = ivCrop.getBitmap();
                if (sourceBitmap != null) {
                    Bitmap dstbmp = Bitmap.createBitmap(sourceBitmap, 0, 0,
                            sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
                    isWhole = false;
                    fetchPoints(dstbmp);
                }
            }
        });
        // The labels' order pairs one-to-one with lang_types, because the popup reports only a
        // position.
        tv_language.setText("语言：中文");
        data_list = new ArrayList<>();
        data_list.add(getString(R.string.langu_chn_eng));
        data_list.add(getString(R.string.langu_auto));
        data_list.add(getString(R.string.langu_eng));
        data_list.add(getString(R.string.langu_jap));
        data_list.add(getString(R.string.langu_kor));
        data_list.add(getString(R.string.langu_fre));
        data_list.add(getString(R.string.langu_spa));
        data_list.add(getString(R.string.langu_ger));
        data_list.add(getString(R.string.langu_ita));
        data_list.add(getString(R.string.langu_rus));
        data_list.add(getString(R.string.langu_dan));
        data_list.add(getString(R.string.langu_dut));
        tv_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built once on first tap and reused, and the isShowing check stops a
                // second show while it is open.
                if (languageTypePop == null) {
                    languageTypePop = LanguageTypePopupWindow.init(CropActivity.this).setData(CropActivity.this.data_list)
                            .setListener((msg, position) -> {
                                current_lang = lang_types[position];
                                tv_language.setText("语言：".concat(msg));
                                if (!TextUtils.isEmpty(current_lang)) {
                                    TrackHelper.track("ocr_language_select", current_lang);
                                }
                            });
                }
                if (languageTypePop != null && !languageTypePop.isShowing()) {
                    languageTypePop.show(tv_language);
                }
            }
        });
        btnOk.setOnClickListener(v ->
        {
            // The checks run in order: croppable region, network, oversized crop in word or
            // handwriting mode, then the access gate. Each failure shows a dialog or navigates,
            // then returns.
            if (!ivCrop.canRightCrop()) {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("无法裁剪所选区域，请重新选择!")
                        .setNegativeButton("知道了", null).show();
                return;
            }

            if (!NetworkCheckUtil.isNetworkAvailable(this, NetworkCheckUtil.TipType.Dialog)) {
                TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.network_error, null, "CropActivity#btnOk");
                return;
            }

            if ((isWordRec || isHandWriting || isFromHomeSxsb) && ivCrop.isLongImage()) {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("裁剪后的图片过大，请重新调整裁剪区域!")
                        .setNegativeButton("知道了", null).show();
                return;
            }

            if (is_search_question) {
                TrackHelper.track("search_question_search");
            }
            if (isPhotoTranslation) {
                TrackHelper.track("translate_click_translate");
            }

            // When access is refused, the pay source is set by sequential writes, so the last one
            // wins. For example, with isWordRec and isHandWriting both true, the value ends as
            // wzsb_handwriting rather than home_handwriting.
            if (!boolAllowInvokeNextStep()) {
                if (isWebImage) {
                    TrackHelper.track("netphoto_next", "next", "vip");
                    PaySourceConstants.source_pay = "netphoto_sb";
                }
                if (isThingScan) {
                    TrackHelper.track("home_function", "function_pzsw", "vip");
                    PaySourceConstants.source_pay = "pzsw_vip";
                }
                if (isWordRec) {
                    TrackHelper.track("wzsb_single_rec_click", "VIP");
                }
                if (isHandWriting) {
                    PaySourceConstants.source_pay = "home_handwriting";
                }
                if (isWordRec) {
                    PaySourceConstants.source_pay = isHandWriting ? "wzsb_handwriting" : "wzsb_single";
                }
                ARouter.getInstance().build("/vip/main/").navigation();
                // Setting this flag lets onResume show the purchase banner when the user comes
                // back from the VIP page without VIP.
                boolJumpToVipPageOnce = true;
                return;
            }

            Single.create((SingleOnSubscribe<Bitmap>) emitter -> {
                // Scan mode crops from the original file through cropInOriginOriginFileV2, and the
                // other modes crop the displayed bitmap. A null result becomes an error, which
                // shows the unknown-error dialog.
                crop = this.isScan ? ivCrop.cropInOriginOriginFileV2() : ivCrop.crop();
                newPoints = ivCrop.getCropPoints();
                // Records whether the user moved the corners away from the detected ones, tagged
                // wzsm for scan and wzsb otherwise.
                CropPointChangeChecker.trackAfterChanged(isScan ? "wzsm" : "wzsb", newPoints, oldPoints);
                if (crop != null) {
                    emitter.onSuccess(crop);
                } else {
                    emitter.onError(new Throwable("裁剪失败"));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(bitmap -> {
                        // saveImage swallows IOException, so a failed write shows up as a missing
                        // or empty file and a false result, not as an error. imageRecType is
                        // classified only for non-handwriting word recognition.
                        saveImage(bitmap, mCroppedFile);
                        if (!isHandWriting && isWordRec) {
                            imageRecType = ImageRecTypeUtil.syncRecImageType(mCroppedFile.getAbsolutePath());
                        }
                        return mCroppedFile.exists() && mCroppedFile.length() > 0;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> loadDialog.show())
                    .doFinally(() -> loadDialog.dismiss())
                    .subscribe(result ->
                    {
                        if (!result) {
                            new AlertDialog.Builder(CropActivity.this)
                                    .setTitle("提示")
                                    .setMessage("未知错误，请重新操作!")
                                    .setNegativeButton("知道了", null).show();
                            return;
                        }
                        // Routing is checked in order: scan, scanType 100, old photo fix, history,
                        // thing scan, and then the stored type. The first match finishes the
                        // activity.
                        if (isScan) {
                            ARouter.getInstance().build("/result/handle/")
                                    .withBoolean("isScan", isScan)
                                    .navigation();
                            finish();
                            return;
                        }
                        if (scanType == 100) {
                            final ArrayList<String> selectedImages = new ArrayList<>();
                            Intent intent = new Intent();
                            selectedImages.add(mCroppedFile.getAbsolutePath());
                            intent.putStringArrayListExtra("camera_simple_result", selectedImages);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            return;
                        }
                        if (isOldPhotoFix) {
                            Intent intent = new Intent();
                            intent.putExtra("bitmapFile", mCroppedFile.getAbsolutePath());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            return;
                        }
                        // History launches return result code 18 with the saved path. They also
                        // return the final corners as a parcelable list when the view reports any.
                        if (isFromHistory && mCroppedFile != null) {
                            Intent intent = new Intent();
                            intent.putExtra("bitmapFile", mCroppedFile.getAbsolutePath());
                            Point[] points = ivCrop.getCropPoints();
                            if (points != null) {
                                intent.putParcelableArrayListExtra("cropPoints", new ArrayList<>(Arrays.asList(points)));
                            }
                            setResult(18, intent);
                            finish();
                            return;
                        }

                        if (isThingScan) {
                            Log.e(TAG, mCroppedFile.getAbsolutePath());
                            ARouter.getInstance().build("/camera_thing_result/main/")
                                    .withString("thingScan_result_path", mCroppedFile.getAbsolutePath())
                                    .withInt("thingScan_type", thingType)
                                    .withBoolean("isThingScan", true)
                                    .navigation();
                            finish();
                            return;
                        }

                        // Only stored values 0 to 2 are handled. Any other value matches no case,
                        // so nothing navigates and the activity stays open after saving.
                        int type = getSharedPreferences("typeStr", MODE_PRIVATE).getInt("typeInt", 0);

                        switch (type) {
                            case 0:
                            case 1:
                            case 2:
                                if (isPhotoTranslation) {
                                    ARouter.getInstance().build("/trans_new/photo/preview/")
                                            .withString("lang_type", current_lang).navigation();
                                    finish();
                                    return;
                                }

                                if (is_search_question) {
                                    ARouter.getInstance().build("/search_question/main/")
                                            .withInt("scanType", 5)
                                            .withString("bitmapFile", mCroppedFile.getAbsolutePath()).navigation();
                                    finish();
                                    return;
                                }

                                TrackHelper.track("wzsb_single_rec_click", isWordRec ? "word" : "others");

                                // imageRecType stays null unless the map step classified the
                                // image. PRINT_FORM goes to GENERAL, HANDWRITING_FORM to
                                // HAND_WRITING_FORM, and either formula type to PAPER_EXERCISE.
                                // Any other type gives a null mode and falls through to the OCR
                                // result screen.
                                if (imageRecType != null) {
                                    String pageMode;
                                    if (imageRecType == ImageRecType.PRINT_FORM) {
                                        pageMode = P2WSelectMode.GENERAL.name();
                                    } else if (imageRecType == ImageRecType.HANDWRITING_FORM) {
                                        pageMode = P2WSelectMode.HAND_WRITING_FORM.name();
                                    } else if (imageRecType == ImageRecType.PRINT_FORMULA || imageRecType == ImageRecType.HANDWRITING_FORMULA) {
                                        pageMode = P2WSelectMode.PAPER_EXERCISE.name();
                                    } else {
                                        pageMode = null;
                                    }
                                    if (!TextUtils.isEmpty(pageMode)) {
                                        ARouter.getInstance().build("/word/preview/main/")
                                                .withString("imagePath", mCroppedFile.getAbsolutePath())
                                                .withString("type", pageMode)
                                                .withBoolean("IS_WORD_REC", isWordRec)
                                                .withBoolean("is_call_api_rec", true)
                                                .navigation();
                                        finish();
                                        return;
                                    }
                                }

                                // An A/B switch picks the v2 or the older OCR result route, and
                                // both get the same extras. The handwriting extra is also true
                                // when classification returned HANDWRITING_OTHER.
                                if (SelfAbTest.testWordDisplay()) {
                                    ARouter.getInstance().build("/word/ocr/result/v2")
                                            .withBoolean("key_hand_writing", isHandWriting || imageRecType == ImageRecType.HANDWRITING_OTHER)
                                            .withString("lang_type", current_lang)
                                            .withBoolean("key_web_image", isWebImage)
                                            .withInt("scanType", scanType)
                                            .withBoolean("isScan", isScan)
                                            .withBoolean("novice_guidance", boolShowNoviceGuidance)
                                            .withBoolean("novice_guidance_animation", boolShowNoviceGuidanceAnimation)
                                            .withBoolean("IS_WORD_REC", isWordRec)
                                            .withBoolean("fromHome_sxsb", isFromHomeSxsb)
                                            .navigation();
                                } else {
                                    ARouter.getInstance().build("/word/ocr/result/")
                                            .withBoolean("key_hand_writing", isHandWriting || imageRecType == ImageRecType.HANDWRITING_OTHER)
                                            .withString("lang_type", current_lang)
                                            .withBoolean("key_web_image", isWebImage)
                                            .withInt("scanType", scanType)
                                            .withBoolean("isScan", isScan)
                                            .withBoolean("novice_guidance", boolShowNoviceGuidance)
                                            .withBoolean("novice_guidance_animation", boolShowNoviceGuidanceAnimation)
                                            .withBoolean("IS_WORD_REC", isWordRec)
                                            .withBoolean("fromHome_sxsb", isFromHomeSxsb)
                                            .navigation();
                                }
                                finish();
                                if (isWebImage) {
                                    TrackHelper.track("home_function", "function_netphoto", "netphoto_next");
                                }
                                break;


                        }
                    }, e ->
                    {
                        // Only word recognition records and tracks the throwable, and every mode
                        // shows the same error dialog.
                        if (isWordRec) {
                            ThrowableUtils.recordThrowable(WMCommon.getApp(), e);

                            TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.ocr_word_2_crop,
                                    null, e.getMessage());
                        }
                        new AlertDialog.Builder(CropActivity.this)
                                .setTitle("提示")
                                .setMessage("未知错误，请重新操作!")
                                .setNegativeButton("知道了", null).show();
                    });
        });


        mFromAlbum = false;
        // An empty target path falls back to FilePathUtil's save file.
        mCroppedFile = StringUtils.isEmpty(targetCroppedFilePath) ?
                FilePathUtil.getSaveFile(getApplicationContext()) : new File(targetCroppedFilePath);
        // onCancel finishes only when the scan offer was shown; otherwise only the superclass
        // handling runs. onConfirm in scan-offer mode crops and saves like the OK flow, without
        // classification or tracking, then opens the result handler with scan extras. Without the
        // scan offer it finishes as cancelled.
        missingPictureTipsDialog = MissingPictureTipsDialog.
                newInstance(this, new MissingPictureTipsDialog.SimpleOnMissingPictureTipsDialogListener() {
                    @Override
                    public void onCancel() {
                        super.onCancel();
                        if (showIdentify && !CommonConfig.getInstance().getFlavor().equals("huawei")) {
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        if (showIdentify && !CommonConfig.getInstance().getFlavor().equals("huawei")) {
                            Single.create((SingleOnSubscribe<Bitmap>) emitter -> {
                                crop = isScan ? ivCrop.cropInOriginOriginFileV2() : ivCrop.crop();
                                if (crop != null) {
                                    emitter.onSuccess(crop);
                                } else {
                                    emitter.onError(new Throwable("裁剪失败"));
                                }
                            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(bitmap -> {
                                saveImage(bitmap, mCroppedFile);
                                return mCroppedFile.exists() && mCroppedFile.length() > 0;
                            }).observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(disposable -> loadDialog.show())
                                    .doFinally(() -> loadDialog.dismiss())
                                    .subscribe(result -> {
                                                TrackHelper.track("character_recognition_back_dialog_scan");
                                                ARouter.getInstance().build("/result/handle/")
                                                        .withBoolean("isScan", isScan)
                                                        .withInt("scanType", scanType)
                                                        .withString("bitmapFile", mCroppedFile.getAbsolutePath())
                                                        .navigation();
                                                finish();
                                            }, e -> new AlertDialog.Builder(CropActivity.this)
                                                    .setTitle("提示")
                                                    .setMessage("未知错误，请重新操作!")
                                                    .setNegativeButton("知道了", null).show()
                                    );
                        } else {
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    }
                });
        // If no save file could be resolved, the activity finishes as cancelled, and novice
        // guidance below is skipped.
        if (mCroppedFile == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // Both guidance flags start the shake animation on the next button. The drag-and-click
        // bubble appears only when the animation flag is set without the guidance flag, and it is
        // posted so btnOk is laid out before the bubble is anchored to it.
        if (boolShowNoviceGuidance || boolShowNoviceGuidanceAnimation) {
            try {
                Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.anim_novice_guidance_btn);
                View viewBtnNext = findViewById(R.id.tv_next_step);
                viewBtnNext.startAnimation(shakeAnim);

                if (!boolShowNoviceGuidance) {
                    commonTipsImagePopupWindow = CommonTipsImagePopupWindow.init(this, R.drawable.img_bubble_drag_click);
                    commonTipsImagePopupWindow.setOutsideTouchable(true);
                    btnOk.post(() -> commonTipsImagePopupWindow.showInViewAboveAlignParentRight(btnOk, getResources().getDimensionPixelSize(com.garteto.wm_common.R.dimen.dp_20)));
                }
            } catch (Exception ignore) {
            }
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing any visible loading dialog, back dialog or tips popup here keeps these
        // windows from outliving the activity.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        if (missingPictureTipsDialog != null && missingPictureTipsDialog.isShowing()) {
            missingPictureTipsDialog.dismiss();
        }
        if (commonTipsImagePopupWindow != null && commonTipsImagePopupWindow.isShowing()) {
            commonTipsImagePopupWindow.dismiss();
        }
    }

    /**
     * In add-sign mode the rectangle alternates orientation with each 90-degree turn. For example,
     * after one turn a 1000x2000 image becomes 2000x1000, the angle is 90, and the corners are
     * (700,250), (1300,250), (1300,750), (700,750). Other modes rerun detection instead.
     */
    private void fetchPoints(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (boolFromAddSign) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            intRotateAngle += 90;
            if (intRotateAngle % 180 == 0) {
                points = new Point[]{
                        new Point(width * 25 / 100, height * 35 / 100),
                        new Point(width * 75 / 100, height * 35 / 100),
                        new Point(width * 75 / 100, height * 65 / 100),
                        new Point(width * 25 / 100, height * 65 / 100)
                };
            }else {
                points = new Point[]{
                        new Point(width * 35 / 100, height * 25 / 100),
                        new Point(width * 65 / 100, height * 25 / 100),
                        new Point(width * 65 / 100, height * 75 / 100),
                        new Point(width * 35 / 100, height * 75 / 100)
                };
            }
            // The bitmap is set before the corners, so setCropPoints works on the rotated image.
            ivCrop.setImageBitmap(bitmap, tempFile.getAbsolutePath());
            ivCrop.setCropPoints(points);
        } else {
            try {
                // In detection mode the rotated bitmap is set only when detection emits, so the
                // old image stays if an exception or OutOfMemoryError is caught here.
                scannerViewModel.scanner(bitmap)
                        .observe(CropActivity.this, new Observer<Point[]>() {
                            @Override
                            public void onChanged(Point[] points) {
                                CropActivity.this.points = points;
                                ivCrop.setImageBitmap(bitmap, tempFile.getAbsolutePath());
                                ivCrop.setCropPoints(CropActivity.this.points);
                            }
                        });
            } catch (Exception | OutOfMemoryError e) {
            }
        }
    }

    @Override
    protected void onResume() {
        // The VIP check runs again on resume, because the user may return from the VIP page with
        // VIP and the badge must then be hidden. The purchase banner is skipped for the TF flavor.
        super.onResume();
        if (VipUtils.isCanUseVip()) {
            ivNextStepVip.setVisibility(View.GONE);
        }
        if (!FlavorUtil.isTFFlavor()) {
            initBuyByTimesUI();
        }
    }

    private void initBuyByTimesUI() {
        // The banner appears only for non-VIP users, in a metered mode, not from history, after a
        // VIP-page redirect, and only while it is hidden. Closing it sets it back to GONE, so the
        // next onResume can show it again.
        if (isFromHistory || !(isWordRec || is_search_question || isHandWriting || isWebImage || isPhotoTranslation || isThingScan)
                || !boolJumpToVipPageOnce || VipUtils.isCanUseVip() || layoutBuyCountTips.getVisibility() != View.GONE) {
            return;
        }
        if (isWordRec) {
            // On the price-test version the lowest price comes from each mode's purchase helper.
            // Otherwise a fixed price is shown.
            if (PriceTestUtils.isTestVer()) {
                tvBuyCountTips.setText("文字识别可按次购买，低至" + BuyByPurchaseInWordRecognition1.getLowPrice() + "元/次");
            } else {
                tvBuyCountTips.setText("文字识别可按次购买，低至2.5元/次");
            }

            TrackHelper.track("show_top_buy_tips", "WORD_RECOGNITION");
        } else if (is_search_question) {
            if (PriceTestUtils.isTestVer()) {
                tvBuyCountTips.setText("拍照搜题可按次购买，低至" + BuyByPurchaseInPhotoSearchProblem1.getLowPrice() + "元/次");
            } else {
                tvBuyCountTips.setText("拍照搜题可按次购买，低至2.5元/次");
            }
            TrackHelper.track("show_top_buy_tips", "PHOTO_SEARCH_PROBLEM");
        } else if (isHandWriting) {
            if (PriceTestUtils.isTestVer()) {
                tvBuyCountTips.setText("手写识别可按次购买，低至" + BuyByPurchaseInHandwritingRecognition1.getLowPrice() + "元/次");
            } else {
                tvBuyCountTips.setText("手写识别可按次购买，低至2.5元/次");
            }
            TrackHelper.track("show_top_buy_tips", "HANDWRITING_RECOGNITION");
        } else if (isPhotoTranslation) {
            if (PriceTestUtils.isTestVer()) {
                tvBuyCountTips.setText("拍照翻译可按次购买，低至" + BuyByPurchaseInPhotoTranslation1.getLowPrice() + "元/次");
            } else {
                tvBuyCountTips.setText("拍照翻译可按次购买，低至2.5元/次");
            }
            TrackHelper.track("show_top_buy_tips", "PHOTO_TRANSLATION");
        } else if (isWebImage) {
            if (PriceTestUtils.isTestVer()) {
                tvBuyCountTips.setText("网络图片识别可按次购买，低至" + BuyByPurchaseInWebImageRecognition1.getLowPrice() + "元/次");
            } else {
                tvBuyCountTips.setText("网络图片识别可按次购买，低至2.5元/次");
            }
            TrackHelper.track("show_top_buy_tips", "WEBIMAGE_RECOGNITION");
        }else if (isThingScan){
            if (PriceTestUtils.isTestVer()) {
                tvBuyCountTips.setText("拍照识别可按次购买，低至" + BuyByPurchaseInTingScanRecognition1.getLowPrice() + "元/次");
            } else {
                tvBuyCountTips.setText("拍照识别可按次购买，低至2.5元/次");
            }
            TrackHelper.track("show_top_buy_tips", "THINGSCAN_RECOGNITION");
        }

        // The details dialog is created once, with the type of the first matching mode, and its
        // listener is set again on every tap. Closing it sets showIdentify for word recognition
        // when the flavor check passes.
        View view = findViewById(R.id.tv_view_detail);
        view.setOnClickListener(v -> {
            if (universalBuyByPurchaseDialog == null) {
                String type;
                if (isWordRec) {
                    type = "WORD_RECOGNITION";
                } else if (is_search_question) {
                    type = "PHOTO_SEARCH_PROBLEM";
                } else if (isHandWriting) {
                    type = "HANDWRITING_RECOGNITION";
                } else if (isPhotoTranslation) {
                    type = "PHOTO_TRANSLATION";
                } else if (isWebImage) {
                    type = "WEBIMAGE_RECOGNITION";
                    TrackHelper.track("buy_count", "web_image");
                }else if (isThingScan){
                    type = "THINGSCAN_RECOGNITION";
                    TrackHelper.track("buy_count", "thing_scan");
                } else {
                    type = "DEFAULT";
                }

                TrackHelper.track("click_top_look_details", type);
                universalBuyByPurchaseDialog = new UniversalBuyByPurchaseDialog1(this, type);
            }
            if (!universalBuyByPurchaseDialog.isShowing()) {
                universalBuyByPurchaseDialog.show();
            }

            universalBuyByPurchaseDialog.setDialogListener(new UniversalBuyByPurchaseDialog1.OnDialogListener() {
                @Override
                public void close() {
                    if (!CommonConfig.getInstance().getFlavor().equals("huawei") && isWordRec) {
                        showIdentify = true;
                    }
                }
            });
        });

        findViewById(R.id.iv_notice_close).setOnClickListener(v -> {
            layoutBuyCountTips.setVisibility(View.GONE);
        });
        layoutBuyCountTips.setVisibility(View.VISIBLE);

        // Posted so getHeight is measured. The banner starts above its own height plus dp_7 and
        // slides down to 0 over 1500 ms.
        layoutBuyCountTips.post(() -> {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(layoutBuyCountTips,
                    "translationY",
                    -layoutBuyCountTips.getHeight() - getResources().getDimensionPixelSize(R.dimen.dp_7),
                    0);
            objectAnimator.setDuration(1500);
            objectAnimator.start();
        });

        // For word recognition, when the flavor check passes, the details dialog opens at once
        // through a simulated click on the details view.
        if (!CommonConfig.getInstance().getFlavor().equals("huawei")) {
            if (isWordRec) {
                view.performClick();
            }
        }
    }

    /**
     * Writes JPEG at quality 60, and try-with-resources closes the stream. IOException is only
     * printed, so callers judge success by checking that the target file exists and is non-empty.
     */
    private void saveImage(Bitmap image, File target) {
        try (FileOutputStream out = new FileOutputStream(target)) {
            image.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * In search-question mode the bubble appears once: the preference is set to false before
     * showing, so later launches show the top hint directly. The top hint appears when the bubble
     * is dismissed, when positioning throws, or when the bubble was already seen.
     */
    private void showOrHideSearchQuestionHintBubble() {

        if (is_search_question) {
            if ((Boolean) SharedPreferencesUtils.get(this, "show_bubble_about_search_question_crop_hint", true)) {
                SharedPreferencesUtils.put(this, "show_bubble_about_search_question_crop_hint", false);
                commonTipsImagePopupWindow = CommonTipsImagePopupWindow.init(this, R.drawable.img_bubble_search_question);
                commonTipsImagePopupWindow.setOnDismissListener(() -> layoutTopHint.setVisibility(View.VISIBLE));
                commonTipsImagePopupWindow.setOutsideTouchable(true);
                ivCrop.post(() -> {
                    try {
                        final int[] location = new int[2];
                        int[] locIvCrop = new int[2];

                        layoutTopHint.getLocationOnScreen(location);
                        ivCrop.getLocationOnScreen(locIvCrop);

                        Point[] points = ivCrop.getCropPoints();
                        // The bubble's vertical anchor is ivCrop's top on screen plus the smaller
                        // view Y of the first two corners, which is the higher point of the crop's
                        // top edge. With no corners the offset is 0.
                        float viewPointY = locIvCrop[1] + (points != null ? Math.min(ivCrop.getViewPointY(points[0]), ivCrop.getViewPointY(points[1]))
                                : 0f);

                        commonTipsImagePopupWindow.showInScreenLocationAndCenterHorizontal(ivCrop,
                                (int) viewPointY,
                                location[1]);
                    } catch (Exception e) {
                        layoutTopHint.setVisibility(View.VISIBLE);
                    }

                });
            } else {
                layoutTopHint.setVisibility(View.VISIBLE);
            }
        }
    }
}
