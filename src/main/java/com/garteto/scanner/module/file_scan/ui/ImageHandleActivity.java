/*
 * Shows a scanned or card image so the user can pick a filter, fine-tune it, and then save, share,
 * recognise or annotate it. onCreate fills imageFilterData and builds the views. initData then
 * posts initRunnable, which decodes the source at path and calls init. init sets the chosen filter
 * and builds the thumbnails on ThreadPoolManager. Full-size filter results are built lazily by the
 * run* methods and cached in per-filter fields. Each action first checks entitlements (VIP, stored
 * counts, exchange counts) and otherwise routes to the VIP page. toSave runs an RxJava chain that
 * optionally rescales and writes a JPEG on an IO thread, then either inserts database records,
 * opens a recognition screen, or opens the completion screen.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteto.ali_ocr_advanced.Pic2WordHelper;
import com.garteto.scanner.module.camera.dialog.CardFeedbackDialog;
import com.garteto.scanner.module.camera.dialog.CardScanEditTipsPopupWindow;
import com.garteto.scanner.module.camera.event.TakeSinglePhotoSaveEvent;
import com.garteto.scanner.module.camera.service.TakeSinglePhotoSaveService;
import com.garteto.scanner.module.camera.view.card_scan.CardSaveMaskView;
import com.garteto.scanner.module.camera.view.crop_filter_animation.FilterAnimationImageView;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.adapter.ImageFilterAdapter;
import com.garteto.scanner.module.file_scan.bean.ImageFilterBean;
import com.garteto.scanner.module.file_scan.dialog.AnnotationSelectDialog;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.bean.UnLockFuncType;
import com.garteto.wm_common.bean.WordBean;
import com.garteto.wm_common.constants.CardCropContanst;
import com.garteto.wm_common.constants.CardScanReportOtherData;
import com.garteto.wm_common.constants.IntentCode;
import com.garteto.wm_common.constants.P2WSelectMode;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.AntiTheftInputDialog;
import com.garteto.wm_common.dialog.DocShareDialog;
import com.garteto.wm_common.dialog.LmiotDialog;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.MissingPictureTipsDialog;
import com.garteto.wm_common.dialog.P2WChoiceDialog;
import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.dialog.helper.BaseUniversalPayCallback;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.dialog.helper.impl1.BuyByByPurchaseInCardScan1;
import com.garteto.wm_common.func_unsatis_feedback.FuncUnsatisHelper;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.FilterEnum;
import com.garteto.wm_common.helper.FilterHelper;
import com.garteto.wm_common.helper.FuncSatisfyHelper;
import com.garteto.wm_common.helper.RecognizeService;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.remote_config.comment_control.CommentControl;
import com.garteto.wm_common.remote_config.comment_control.CommentFunc;
import com.garteto.wm_common.tracker.TalkingDataTrackHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialogHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.BitmapBlurUtil;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FileUtils;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.ScreenUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.view.AdjustFilterView;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.bean.User;
import com.obmeren.lib_base.log.L;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.LogUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.tensorflow.lite.garteto.tensorflow_support.constant.ImageRecType;
import org.tensorflow.lite.garteto.tensorflow_support.util.ImageRecTypeUtil;

/**
 * 简述：文件扫描时 预览活动
 */
@Route(path = "/result/handle/")
public class ImageHandleActivity extends BaseActivity implements AdjustFilterView.AdjustFilterListener {
    /**
     * Cleared whenever the dialog created by showAliOcrDialog is dismissed, so anything added to
     * it is disposed along with that dialog.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    private static final String TAG = "ImageHandleActivity";

    /**
     * Request codes used by navigateToAnnotationActivity and navigateToWatermarkActivity.
     * onActivityResult matches them and displays the returned bitmapFile through handleEditResult.
     */
    private static final int CODE_REQUEST_ANNOTATION = 101;
    private static final int CODE_REQUEST_WATERMARK = 100;

    /**
     * SharedPreferences file and key that hold the adapter position of the last chosen filter.
     * saveUserPref writes it; onCreate and init read it, with 2 as the default when nothing is
     * stored.
     */
    private static final String FILTER_PREF_NAME = "filter_pref_name";
    private static final String KEY_FILTER_SELECT = "key_filter_select";

    /**
     * The filter currently applied to the full-size image. It keys filterAdjustValues, is sent in
     * tracking events, and is compared on item click to decide whether to open the adjust panel
     * instead of switching filters.
     */
    private FilterEnum selectFilter = FilterEnum.NORMAL;
    /**
     * Set to true only by the generic branch of the recognition click, just before toSave; every
     * save path resets it to false. While true, toSave detects the image type and routes to a
     * recognition screen instead of the completion screen.
     */
    private boolean isShibie = false;
    /**
     * Backs the filter list; list index equals adapter position. init relies on this fixed layout:
     * position 0 is shadow removal, 1 is the original, and 2 to 7 are lighten, gentle sharpen,
     * enhanced sharpen, black-white, color and gray. It must be filled in onCreate before initView
     * hands it to the adapter.
     */
    private final List<ImageFilterBean> imageFilterData = new ArrayList<>();

    private boolean isCard = false;
    /**
     * PDF export name used by sharePdf. initView sets it to a time string and then replaces it
     * with the fileName extra when that extra is non-empty.
     */
    private String exportName = "";

    private P2WChoiceDialog p2WChoiceDialog;
    private Pic2WordHelper pic2WordHelper;
    /**
     * Sent as bool_from_img_handler to the completion screen by toSave; saveToPdf sends true for
     * that extra instead.
     */
    boolean withPdf;

    @Autowired(name = "bitmapFile")
    String bitmapFile;
    @Autowired(name = "fromIdCard")
    boolean fromIdCard = false;
    @Autowired(name = "fromFileScan")
    boolean isFromFileScan;
    @Autowired(name = "isFromHistory")
    boolean isFromHistory = false;
    /**
     * Picks the OCR branch in the recognition click for card scans: 1000 runs front-and-back ID
     * recognition, 1001 runs general OCR on front and back, 1002 runs bank card recognition, 1003
     * runs single-image OCR, and any other value falls to the default branch.
     */
    @Autowired(name = "btnMode")
    int cardType;
    @Autowired(name = "fileName")
    String newName;
    /**
     * Full-size source decoded by initRunnable. Every run* filter reads it, originalPicture shows
     * it, and it is the fallback in getSelectMap and onCancel.
     */
    Bitmap oriBitmap;
    @Autowired(name = "path")
    String path;
    @Autowired(name = "is_guide_mode")
    boolean isGuideMode = false;
    @Autowired(name = "scan_type")
    int scanType;
    /**
     * Copied into newFileId in onCreate, so a history session keeps writing its records under the
     * current file id until a re-crop generates a new one.
     */
    @Autowired(name = "current_file_id")
    String currentFileId;
    @Autowired(name = "card_select_type")
    String card_select_type;

    /**
     * OCR text handed to the OCR result and completion screens. The ID-card and two-sided flows
     * write the front text first and the back text is appended after a newline. The default
     * recognition branch reuses a non-empty value without calling the service again.
     */
    String textStr = "";

    /**
     * Updated on every touch by dispatchTouchEvent: true when the touch falls in the lower half of
     * the image. Passed to the card edit screen as fromClickSecondPicture.
     */
    private boolean boolClickSecondPicture = false;
    /**
     * Status bar height in pixels, fetched lazily once by dispatchTouchEvent and then reused.
     */
    private int intStatusBarHeight = 0;
    /**
     * Set when doSave sends a card user to the VIP page for lack of credits. When onResume runs
     * after that page, initCardScanBuyByTimesUI can show the pay-per-use banner.
     */
    private boolean boolJumpToVipPageOnce = false;
    /**
     * Purchased card-save count read by doSave. It is pre-decremented when sent as
     * card_save_times. For example, a stored count of 3 sends 2. If the VIP path skips the read,
     * the field is still 0 and -1 is sent.
     */
    private int intCardScanSaveTimes = 0;

    private LinearLayout ll_banner_satisfaction;
    private TextView tv_satis_yes;
    private TextView tv_satis_no;
    private ImageView iv_close_frame;
    private TextView tvAnnotation;
    private TextView tvAntiTheft;

    private AdjustFilterView adjustFilterView;
    private LoadingDialog aliOcrDialog;
    /**
     * The bitmap being saved. The main thread sets it before the RxJava chain starts, and the
     * chain's map step may replace it on the IO thread with a scaled copy.
     */
    private Bitmap bitmapFilter;
    /**
     * blackWhiteBitmap, colorBitmap, enhancedSharpenBitmap, gentleSharpenBitmap, grayBitmap,
     * lightUpBitmap and shadowRemovalBitmap are the full-size filter caches. Each stays null until
     * its run* method fills it. clearFilterBitmaps nulls all seven so that a newly loaded source
     * is filtered again.
     */
    private Bitmap blackWhiteBitmap;
    private TextView btnPdf;
    FilterAnimationImageView characterImage;
    private Bitmap colorBitmap;
    private Bitmap enhancedSharpenBitmap;
    private Bitmap gentleSharpenBitmap;
    private Bitmap grayBitmap;
    /**
     * Becomes true after the first adjust-slider change. The save and share paths then treat a
     * null bitmap as "still processing" and stop, instead of falling back.
     */
    private boolean hasChangedBright;
    ImageFilterAdapter imageFilterAdapter;
    private ImageRecType imageRecType;
    private LinearLayout layoutBuyTips;
    FrameLayout layoutProgressBar;
    private Bitmap lightUpBitmap;
    private LinearLayout llBottomContainer;
    private LoadingDialog loadingDialog;
    private MissingPictureTipsDialog missingPictureTipsDialog;
    /**
     * File id used for the second database record and for picture-to-word conversion. It starts as
     * current_file_id, is replaced when the user re-crops from history, and toSave generates it
     * when it is still empty.
     */
    private String newFileId;
    private TextView outPutBtn;
    private TextView outPutBtn2;
    private View recLayout;
    RecyclerView rv_filter;
    private View saveView;
    private Bitmap shadowRemovalBitmap;
    private TextView textViewCs;
    private TextView tvBuyCountTips;
    private TextView tv_edit;
    private TextView tv_title_sub_tip;
    private TextView tv_title_tip;
    private TextView tv_word_preview;
    private UniversalBuyByPurchaseDialog1 universalBuyByPurchaseDialog;
    private LoadingDialog waitDialog;
    private WordBean wordBean;
    /**
     * True once an annotated or watermarked image returned by another screen is displayed.
     * Switching to a different filter would replace that image, so the item click first asks for
     * confirmation through showEraseTipsDialog.
     */
    private boolean editBitmap = false;
    /**
     * Slider values per filter, created from AdjustFilterView defaults on first use. Returning to
     * a filter restores its last values, including values from a cancelled adjustment.
     */
    private HashMap<FilterEnum, HashMap<AdjustFilterView.AdjustType, Integer>> filterAdjustValues = new HashMap<>();
    /**
     * Copy of the displayed bitmap, taken when the adjust panel opens. onValueChange always
     * derives from this copy, so repeated slider moves do not stack. onCancel puts it back on
     * screen.
     */
    private Bitmap tmpSrc = null;

    /**
     * Runs on the main thread after a 300 ms post from initData or onTakePhotoSaveEvent. The full
     * decode therefore happens on the UI thread. The progress bar that blocks edit, save and PDF
     * is hidden before init starts the filters.
     */
    private Runnable initRunnable = new Runnable() {
        @Override
        public void run() {
            // 从 path 载入原图，再加载滤镜
            oriBitmap = BitmapFactory.decodeFile(path);
            characterImage.setImageBitmap(oriBitmap);
            layoutProgressBar.setVisibility(View.GONE);
            init(oriBitmap);
        }
    };

    /**
     * Switches the bottom area between the filter list plus buttons and the adjust panel. On
     * opening, it takes an immutable ARGB_8888 copy of the current image as the adjustment base
     * and loads the current filter's stored values, creating defaults if none exist, before the
     * panel shows them.
     */
    private void changeBottomLayout(boolean showAdjust) {
        rv_filter.setVisibility(showAdjust ? View.GONE : View.VISIBLE);
        llBottomContainer.setVisibility(showAdjust ? View.GONE : View.VISIBLE);
        adjustFilterView.setVisibility(showAdjust ? View.VISIBLE : View.GONE);
        if (showAdjust) {
            Bitmap bitmap = getSelectMap(false);
            if (bitmap != null && !bitmap.isRecycled())
                tmpSrc = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            HashMap<AdjustFilterView.AdjustType, Integer> values = filterAdjustValues.get(selectFilter);
            if (values == null) {
                values = AdjustFilterView.getDefaultValues();
                filterAdjustValues.put(selectFilter, values);
            }
            adjustFilterView.setValues(values);
        }
    }

    /**
     * Any exception from dismiss is swallowed. The field is nulled in finally whatever happens, so
     * the next showAliOcrDialog builds a fresh dialog.
     */
    private void dismissAliOcrDialog() {
        try {
            if (aliOcrDialog != null && aliOcrDialog.isShowing()) {
                aliOcrDialog.dismiss();
            }
        } catch (Exception ignore) {
        } finally {
            aliOcrDialog = null;
        }
    }

    /**
     * Nulls the field in finally as well. showWaitDialog creates a dialog only when the field is
     * null, so each wait after a dismissal builds a new LoadingDialog.
     */
    private void dismissWaitDialog() {
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception ignore) {
        } finally {
            waitDialog = null;
        }
    }

    /**
     * Save entry used by the bottom save button and by the first-use card mask. For a new card
     * scan, the entitlement checks run in order: VIP, ID VIP or guide mode first, then an exchange
     * count, then a purchased count above zero. If all fail, it opens the VIP page and remembers
     * the jump. Every other case saves directly. Both outcomes reach toSave with isShibie false.
     */
    private void doSave() {
        if (fromIdCard && !isFromHistory) {
            //证件扫描 点击保存
            CardFeedbackDialog.hasClickedCompleted = true;
            CardFeedbackDialog.reachStep_3 = false;
            isShibie = false;
            TrackHelper.track("preview_filter_state", selectFilter.traceStr, "card_id");
            TrackHelper.track("preview_save_click", "card_id");
            TrackHelper.track("card_scan_preview_click_save");
            AnalysisUtil.onButtonClickEvent(TAG, "Save");
            if (VipUtils.isCanUseVip() || VipUtils.isVipForID() || isGuideMode) {
                saveIdCard();
            } else {
                //就近原则 先判断是否能使用功能扣额法则
                if (FuncExchangeUtil.hasUseNumToReduce(FuncExchangeUtil.ExchangeType.ZJSM)) {
                    saveIdCard();
                } else {
                    // 获取可用的购买次数
                    intCardScanSaveTimes = UniversalBuyByPurchaseHelper.getAvailableBuyCount("CARD_SCAN");
                    //可用的购买次数 > 0
                    if (intCardScanSaveTimes > 0) {
                        L.e("BuyByPurchase", "BuyByPurchase type:CARD_SAVE, count:" + intCardScanSaveTimes);
                        saveIdCard();
                    } else {
                        //进入VIP购买页
                        PaySourceConstants.source_pay = "zjsb_save";
                        toVipPage();
                        //标记一次跳转VIP页
                        boolJumpToVipPageOnce = true;
                    }
                }
            }
        } else {
            TrackHelper.track("preview_filter_state", selectFilter.traceStr, "scanning");
            TrackHelper.track("preview_save_click", "scanning");
            if (!isFromHistory)
                TrackHelper.track("crop_animation_save_click", "scanning");
            isShibie = false;
            toSave();
        }
    }

    /**
     * Returns whatever the image view currently holds, which may be a filtered or adjusted result,
     * and falls back to oriBitmap when the view has none.
     */
    private Bitmap getSelectMap(boolean isReal) {
        Bitmap bitmap = characterImage.getBitmap();
        if (bitmap == null) {
            bitmap = oriBitmap;
        }
        return bitmap;
    }

    /**
     * Builds the word preview route. imagePath falls back to the app's save file when bitmapFile
     * is empty. word_bean, word_file_name and word_preview_failure are attached only when present,
     * so the target screen can tell absent values from empty ones.
     */
    private void gotoWordPreviewAct(WordBean wordBean, String fileName, String failMsg) {
        Postcard postcard = ARouter.getInstance().build("/word/preview/main/");
        postcard.withString("imagePath", TextUtils.isEmpty(bitmapFile) ? FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath() : bitmapFile);
        if (wordBean != null) {
            postcard.withParcelable("word_bean", wordBean);
        }
        if (!TextUtils.isEmpty(fileName)) {
            postcard.withString("word_file_name", fileName);
        }
        if (failMsg != null) {
            postcard.withString("word_preview_failure", failMsg);
        }
        postcard.navigation();
    }

    /**
     * Toggles the watermark: an existing one is removed at once, otherwise the text comes from
     * AntiTheftInputDialog and is drawn only on confirm. The button label follows the state each
     * time.
     */
    private void handleAntiTheft() {
        if (characterImage.hasWatermark()) {
            characterImage.drawWatermark(false, "");
            tvAntiTheft.setText("添加水印");
        } else {
            AntiTheftInputDialog.show(this, new AntiTheftInputDialog.OnActionListener() {
                @Override
                public void onConfirm(String watermark) {
                    characterImage.drawWatermark(true, watermark);
                    tvAntiTheft.setText("移除水印");
                }
            });
        }
    }

    /**
     * An empty path leaves the image unchanged. Otherwise the returned file replaces the displayed
     * image, and editBitmap makes the next filter switch ask for confirmation.
     */
    private void handleEditResult(String bitmapFile) {
        if (!TextUtils.isEmpty(bitmapFile)) {
            Bitmap bitmap = BitmapFactory.decodeFile(bitmapFile);
            characterImage.setImageBitmap(bitmap);
            editBitmap = true;
        }
    }

    /**
     * 加载滤镜
     *
     * @param bitmap 原图，为 null 时只选中滤镜，不生成滤镜缩略图
     */
    final void init(Bitmap bitmap) {
        // For a new file scan, restores the saved filter position and applies that filter
        // full-size at once. The saved index must lie inside imageFilterData, and saveUserPref
        // only stores adapter positions. History and card sessions just mark position 1 (the
        // original) as chosen and keep the plain image.
        if (!isFromHistory && !fromIdCard) {
            int filterSelected = BaseApplication.getApplication().getSharedPreferences(FILTER_PREF_NAME, Context.MODE_PRIVATE).getInt(KEY_FILTER_SELECT, 2);
            ImageFilterBean bean = imageFilterData.get(filterSelected);
            ImageFilterBean.resetChosenPosition(imageFilterData, filterSelected);
            imageFilterAdapter.notifyItemChanged(filterSelected);
            selectFilter = bean.getFilter();
            makeDefaultBitmap(bean);
        } else {
            ImageFilterBean.resetChosenPosition(imageFilterData, 1);
        }

        if (bitmap == null) {
            return;
        }

        // Thumbnails are a 65 dp square, so aspect ratio is not kept; for example, with dp2px
        // scaling by 3 each thumbnail is 195×195 px. Position 1 shows the scaled copy itself. The
        // other six are computed in the background and fill in one by one as they finish.
        int width = ScreenUtil.dp2px(this, 65);
        int height = width;
        Bitmap res = Bitmap.createScaledBitmap(bitmap, width, height, false);
        //去阴影
        initSmallShadowRemoval(res, 0);
        //原图
        imageFilterData.get(1).setBitmap(res);
        imageFilterAdapter.notifyItemChanged(1);

        initSmallLightUp(res, 2);
        initSmallGentleSharpen(res, 3);
        initSmallEnhancedSharpen(res, 4);
        initSmallBlackWhite(res, 5);
        initSmallColor(res, 6);
        initSmallGray(res, 7);
    }

    /**
     * Shows the pay-per-use banner only for a new card scan after a VIP-page jump, when VIP is
     * unavailable and the banner is still hidden. The hidden check keeps repeated onResume calls
     * from restarting the animation.
     */
    private void initCardScanBuyByTimesUI() {
        //跳转过VIP页 && 用户未使用VIP && 提示条未显示
        boolean show = fromIdCard && !isFromHistory && boolJumpToVipPageOnce && !VipUtils.isCanUseVip() && layoutBuyTips.getVisibility() == View.GONE;

        if (!show) {
            return;
        }

        // The test price variant shows the lowest price from the purchase helper; otherwise a
        // fixed price text is shown.
        if (PriceTestUtils.isTestVer()) {
            tvBuyCountTips.setText("证件保存可按次购买，低至" + BuyByByPurchaseInCardScan1.getLowPrice() + "元/次");
        } else {
            tvBuyCountTips.setText("证件保存可按次购买，低至2.5元/次");
        }
        findViewById(R.id.tv_view_detail).setOnClickListener((v) -> {
            TrackHelper.track("click_top_look_details", "CARD_SCAN");
            // The purchase dialog is created once and reused. A successful payment hides the
            // banner, because the user now holds save credits.
            if (universalBuyByPurchaseDialog == null) {
                universalBuyByPurchaseDialog = new UniversalBuyByPurchaseDialog1(ImageHandleActivity.this, "CARD_SCAN")
                        .setOnPayCallback(new BaseUniversalPayCallback() {
                            @Override
                            public void onPaySuccess() {
                                super.onPaySuccess();
                                layoutBuyTips.setVisibility(View.GONE);
                            }
                        });
            }
            if (!universalBuyByPurchaseDialog.isShowing()) {
                universalBuyByPurchaseDialog.show();
            }
        });

        findViewById(R.id.iv_notice_close).setOnClickListener((event) -> {
            layoutBuyTips.setVisibility(View.GONE);
            TrackHelper.track("card_save_times_click_close_banner");
        });

        layoutBuyTips.setVisibility(View.VISIBLE);
        // Posted so the banner has been measured. It slides from above by its own height plus 7 dp
        // down to its resting place over 1500 ms.
        layoutBuyTips.post(() -> {
            ObjectAnimator.ofFloat(layoutBuyTips, "translationY", -layoutBuyTips.getHeight() - getResources().getDimensionPixelSize(R.dimen.dp_7), 0).setDuration(1500).start();
        });
        TrackHelper.track("show_top_buy_tips", "CARD_SCAN");
    }

    /**
     * path is chosen in this order: the explicit file, then bitmapFile, then the default pic.jpg
     * under external storage.
     */
    private void initData(String file) {
        layoutProgressBar.setVisibility(View.VISIBLE);
        path = !TextUtils.isEmpty(file)
                ? file
                : TextUtils.isEmpty(bitmapFile) ? Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg" : bitmapFile;

        //拍照文件仍在保存时，等待 onTakePhotoSaveEvent 再加载；否则延迟加载
        if (bitmapFile != null) {
            if (!TakeSinglePhotoSaveService.isSaving) {
                characterImage.postDelayed(initRunnable, 300);
            }
        } else {
            characterImage.postDelayed(initRunnable, 300);
        }
        //选中滤镜后加载对应效果，再次点击已选中的滤镜则打开调节
        imageFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (selectFilter == imageFilterData.get(position).getFilter()) {
                    changeBottomLayout(true);
                    return;
                }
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
     * Runs in onCreate before any view or save path, so later insertUser calls use the upgraded
     * database.
     */
    private void initDataBase() {
        DbOperator.getInstance().upgradeDatabase();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        //存 pdf 按钮
        btnPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveToPdf();
            }
        });
        // The satisfied answer hides the banner, records the answer for the current mode, and
        // offers to upload the picture. Card scans also report the satisfied function to
        // CommentControl.
        tv_satis_yes.setOnClickListener(v -> {
            //是，我满意
            ll_banner_satisfaction.setVisibility(View.GONE);
            if (fromIdCard) {
                TrackHelper.track("card_recognition_satisfied", selectFilter.traceStr);
                BehaviorTrackHelper.notifyTarget(new BehaviorBean("zjsm_my", "satis"));
                FuncUnsatisHelper.showSatisUploadPicDialog(ImageHandleActivity.this, "zjsm_", path, "");
                CommentControl.clickSatisFunc(CommentFunc.ZJSM);
            } else {
                TrackHelper.track("scanning_recognition_satisfied", "single", selectFilter.traceStr);
                BehaviorTrackHelper.notifyTarget(new BehaviorBean("wjsm_my", "satis"));
                FuncUnsatisHelper.showSatisUploadPicDialog(ImageHandleActivity.this, "sm_", path, "");
            }
        });
        // The unsatisfied answer shows the function-satisfaction dialog when the helper allows it;
        // otherwise it shows the feedback dialog with the mode's label and prefix.
        tv_satis_no.setOnClickListener(v -> {
            ll_banner_satisfaction.setVisibility(View.GONE);
            if (fromIdCard) {
                TrackHelper.track("card_recognition_unsatisfied", selectFilter.traceStr);
                if (FuncSatisfyHelper.isCanShowFuncSatisfyDialog("zjsm")) {
                    FuncSatisfyHelper.showFuncSatisfyDialog(ImageHandleActivity.this, "zjsm");
                } else {
                    FuncUnsatisHelper.showFeedbackDialog(ImageHandleActivity.this, "证件扫描", "zjsm_", path);
                }
            } else {
                TrackHelper.track("scanning_recognition_unsatisfied", "single", selectFilter.traceStr);
                if (FuncSatisfyHelper.isCanShowFuncSatisfyDialog("wjsm")) {
                    FuncSatisfyHelper.showFuncSatisfyDialog(ImageHandleActivity.this, "wjsm");
                } else {
                    FuncUnsatisHelper.showFeedbackDialog(ImageHandleActivity.this, "文件扫描-单张", "sm_", path);
                }
            }
        });
        // Closing stores false under the same key initView reads, so the banner stays hidden in
        // later sessions for that mode.
        iv_close_frame.setOnClickListener(v -> {
            ll_banner_satisfaction.setVisibility(View.GONE);
            if (fromIdCard) {
                SharedPreferencesUtils.put(ImageHandleActivity.this, "type_idcard", false);
            } else {
                SharedPreferencesUtils.put(ImageHandleActivity.this, "type_file_scan_single", false);
            }
        });
        // Same rules as the hardware back key in onKeyDown. For a new or history card scan, it
        // asks through missingPictureTipsDialog, whose confirm reopens the card camera. All other
        // cases finish at once.
        findViewById(R.id.ac_buttom_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromHistory) {
                    finish();
                    return;
                }
                if (fromIdCard) {
                    if (missingPictureTipsDialog != null && !missingPictureTipsDialog.isShowing()) {
                        missingPictureTipsDialog.show();
                    }
                } else {
                    finish();
                }
            }
        });
        tvAntiTheft = findViewById(R.id.tv_anti_theft);
        // The watermark entry starts hidden in the layout and becomes visible only for a new card
        // scan.
        if (fromIdCard && !isFromHistory) {
            tvAntiTheft.setVisibility(View.VISIBLE);
        }
        tvAntiTheft.setOnClickListener(v -> handleAntiTheft());

        recLayout = findViewById(R.id.rl_rec);
        recLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recognition click has three branches. Card scans not of type 1 check VIP,
                // then the allow-VIP helper, then single-OCR VIP, before any OCR call. The ID-card
                // and two-sided branches read bit3.jpg and bit4.jpg from the app files directory
                // as the front and back images.
                if (fromIdCard && scanType != 1) {
                    TrackHelper.track("preview_recognition_click", "card_id");
                    if (!isFromHistory) {
                        TrackHelper.track("card_scan_preview_click_rec");
                    }
                    AnalysisUtil.onButtonClickEvent(TAG, "TextScan");
                    String filePath = getFilesDir() + "/bit3.jpg";
                    String filePath1 = getFilesDir() + "/bit4.jpg";
                    // 证件扫描的OCR 不能免VIP
                    if (VipUtils.isCanUseVip() || ConsumeBuyCountHelper.whetherAllowUseVip(true) || VipUtils.isVipForSingleOcr()) {
                        LmiotDialog.show(ImageHandleActivity.this, "正在识别中…");
                        switch (cardType) {
                            case 1000:
                                L.e("身份证");
                                recFRONTIDCard(filePath, filePath1);
                                break;
                            case 1001:
                                L.e("多张");
                                ocrFrontOfOtherCard(filePath, filePath1);
                                break;
                            case 1002:
                                L.e("银行卡");
                                ocrBankCard();
                                break;
                            case 1003:
                                L.e("单张");
                                ocrOtherCard(path);
                                break;
                            default:
                                // A non-empty textStr from an earlier recognition is shown again
                                // and one use is still consumed. An empty one runs general OCR on
                                // path.
                                if (!TextUtils.isEmpty(textStr)) {
                                    LmiotDialog.hidden();
                                    VipUtils.subUsableNum();
                                    ARouter.getInstance().build("/card_ocr/show/")
                                            .withString("title", textStr)
                                            .withString("imagePath", path)
                                            .withBoolean("fromIdCard", true)
                                            .navigation();
                                } else {
                                    ocrCommon();
                                }
                                break;
                        }
                    } else {
                        PaySourceConstants.source_pay = "zjsb_shibie";
                        toVipPage();
                    }
                } else if (isFromHistory && scanType == 1) {
                    TrackHelper.track("preview_recognition_click", "word");
                    if (VipUtils.isCanUseVip()) {
                        toSaveAndToRec();
                    } else {
                        if (SPUtil.getScancs() < 1) {
                            PaySourceConstants.source_pay = "wjsm_shibie";
                            toVipPage();
                        } else {
                            SPUtil.putScancs(SPUtil.getScancs() - 1);
                            toSaveAndToRec();
                        }
                    }
                } else {
                    // Every other case sets recognition mode and goes through toSave. It consumes
                    // a stored count before saving, or checks an exchange count, and otherwise
                    // opens the VIP page.
                    TrackHelper.track("preview_recognition_click", "word");
                    isShibie = true;
                    //判断当前用户是否VIP
                    if (VipUtils.isCanUseVip()) {
                        toSave();
                    } else {
                        //判断当前用户次数
                        if (SPUtil.getScancs() > 0) {
                            SPUtil.putScancs(SPUtil.getScancs() - 1);
                            toSave();
                        } else {
                            //到此步，则用户无次数，尝试判断用户是否有可用的互动次数
                            if (FuncExchangeUtil.hasUseNumToReduce(FuncExchangeUtil.ExchangeType.WZSB)) {
                                toSave();
                            } else {
                                PaySourceConstants.source_pay = "wjsm_shibie";
                                toVipPage();
                            }
                        }
                    }
                }
            }
        });
        // Card feedback flags reset each time listeners are installed at creation. doSave flips
        // both on a card save.
        CardFeedbackDialog.hasClickedCompleted = false;
        CardFeedbackDialog.reachStep_3 = true;
        //保存
        findViewById(R.id.ac_buttom_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSave();
            }
        });
        //兼容两个保存按钮
        findViewById(R.id.ac_buttom_save2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击保存
                if (fromIdCard && !isFromHistory) {
                    isShibie = false;
                    TrackHelper.track("preview_filter_state", selectFilter.traceStr, "card_id");
                    TrackHelper.track("preview_save_click", "card_id");
                    if (VipUtils.isCanUseVip()) {
                        saveIdCard();
                    } else {
                        PaySourceConstants.source_pay = "zjsb_save";
                        toVipPage();
                    }
                } else {
                    TrackHelper.track("preview_filter_state", selectFilter.traceStr, "scanning");
                    TrackHelper.track("preview_save_click", "scanning");
                    isShibie = false;
                    toSave();
                }
            }
        });
    }

    /**
     * Each thumbnail builder runs on the pool and first tries FilterHelper. On any Throwable it
     * falls back to a BitmapBlurUtil filter. A null result leaves the thumbnail untouched. The
     * adapter item is updated only on the UI thread.
     */
    private void initSmallBlackWhite(final Bitmap smallBitmap, final int position) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = FilterHelper.blackWhite(smallBitmap);
                } catch (Throwable e) {
                    bitmap = BitmapBlurUtil.getInstance().blackWhiteBitmap(smallBitmap);
                }
                if (bitmap != null) {
                    final Bitmap finalBitmap = bitmap;
                    runOnUiThread(() -> {
                        imageFilterData.get(position).setBitmap(finalBitmap);
                        imageFilterAdapter.notifyItemChanged(position);
                    });
                }
            }
        });
    }

    /**
     * Color is white balance followed by sharpening. The intermediate balanced bitmap is recycled
     * only after the sharpened copy exists. There is no Throwable fallback here.
     */
    private void initSmallColor(final Bitmap smallBitmap, final int position) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bb = BitmapBlurUtil.getInstance().whiteBalance(BaseApplication.getApplication(), smallBitmap);
                Bitmap ss = BitmapBlurUtil.getInstance().shappenBitmap(BaseApplication.getApplication(), bb);
                if (bb != null && !bb.isRecycled()) {
                    bb.recycle();
                }
                if (ss != null) {
                    runOnUiThread(() -> {
                        imageFilterData.get(position).setBitmap(ss);
                        imageFilterAdapter.notifyItemChanged(position);
                    });
                }
            }
        });
    }

    /**
     * The fallback for enhanced sharpen is BitmapBlurUtil sharpening of the thumbnail.
     */
    private void initSmallEnhancedSharpen(final Bitmap smallBitmap, final int position) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = FilterHelper.enhance(smallBitmap);
                } catch (Throwable e) {
                    bitmap = BitmapBlurUtil.getInstance().shappenBitmap(ImageHandleActivity.this, smallBitmap);
                }
                if (bitmap != null) {
                    final Bitmap finalBitmap = bitmap;
                    runOnUiThread(() -> {
                        imageFilterData.get(position).setBitmap(finalBitmap);
                        imageFilterAdapter.notifyItemChanged(position);
                    });
                }
            }
        });
    }

    /**
     * The fallback for gentle sharpen is the same BitmapBlurUtil sharpening used by the enhanced
     * thumbnail.
     */
    private void initSmallGentleSharpen(final Bitmap smallBitmap, final int position) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = FilterHelper.sharpenMoreV2(smallBitmap);
                } catch (Throwable e) {
                    bitmap = BitmapBlurUtil.getInstance().shappenBitmap(ImageHandleActivity.this, smallBitmap);
                }
                if (bitmap != null) {
                    final Bitmap finalBitmap = bitmap;
                    runOnUiThread(() -> {
                        imageFilterData.get(position).setBitmap(finalBitmap);
                        imageFilterAdapter.notifyItemChanged(position);
                    });
                }
            }
        });
    }

    /**
     * The fallback for gray is the BitmapBlurUtil blackBitmap filter.
     */
    private void initSmallGray(final Bitmap smallBitmap, final int position) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = FilterHelper.gray(smallBitmap);
                } catch (Throwable e) {
                    bitmap = BitmapBlurUtil.getInstance().blackBitmap(smallBitmap);
                }
                if (bitmap != null) {
                    final Bitmap finalBitmap = bitmap;
                    runOnUiThread(() -> {
                        imageFilterData.get(position).setBitmap(finalBitmap);
                        imageFilterAdapter.notifyItemChanged(position);
                    });
                }
            }
        });
    }

    /**
     * The fallback for lighten is BitmapBlurUtil lightenUpBitmap.
     */
    private void initSmallLightUp(final Bitmap smallBitmap, final int position) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = FilterHelper.light(smallBitmap);
                } catch (Throwable e) {
                    bitmap = BitmapBlurUtil.getInstance().lightenUpBitmap(smallBitmap);
                }
                if (bitmap != null) {
                    final Bitmap finalBitmap = bitmap;
                    runOnUiThread(() -> {
                        imageFilterData.get(position).setBitmap(finalBitmap);
                        imageFilterAdapter.notifyItemChanged(position);
                    });
                }
            }
        });
    }

    /**
     * Starts from the unfiltered thumbnail, so if shadow removal throws, position 0 shows the
     * plain scaled image. Unlike the other builders, it always posts an update.
     */
    private void initSmallShadowRemoval(final Bitmap smallBitmap, final int position) {
        ThreadPoolManager.post(() -> {
            Bitmap bitmap = smallBitmap;
            try {
                bitmap = FilterHelper.shadowRemoval(smallBitmap);
            } catch (Throwable e) {
            }
            Bitmap finalBitmap = bitmap;
            runOnUiThread(() -> {
                imageFilterData.get(position).setBitmap(finalBitmap);
                imageFilterAdapter.notifyItemChanged(position);
            });
        });
    }

    /**
     * Binds views and sets visibility for the mode. It assigns btnPdf, tvAnnotation, saveView and
     * the dialogs that initListener and showFloatTips use later, so it must run before both.
     */
    private void initView() {
        tvAnnotation = findViewById(R.id.ac_bottom_annotation);
        // The annotation dialog returns a direction. saveToEdit sends 0 to the watermark screen
        // and any other value to the annotation screen.
        tvAnnotation.setOnClickListener(v -> {
            TrackHelper.track("click_annotation", "full");
            AnnotationSelectDialog.show(this, direction -> {
                TrackHelper.track("click_annotation_item", String.valueOf(direction));
                saveToEdit(direction);
            });
        });

        tvBuyCountTips = findViewById(R.id.tv_buyCount_tips);
        tv_word_preview = findViewById(R.id.tv_word_preview);
        exportName = ViewFindUtils.getTimeStr();
        if (!TextUtils.isEmpty(newName)) {
            exportName = newName;
        }
        // Only the preview-show event is tracked for file scans. The finish behaviour is reported
        // only for new sessions, not when opened from history.
        if (!fromIdCard) {
            TrackHelper.track("preview_activity_show", "scanning");
        }
        if (fromIdCard && !isFromHistory) {
            TrackHelper.track("card_scan_preview_activity_show");
            BehaviorTrackHelper.notifyTarget(new BehaviorBean("zjsm_finish"));
        } else if (!fromIdCard && !isFromHistory) {
            BehaviorTrackHelper.notifyTarget(new BehaviorBean("wjsm_finish"));
        }

        adjustFilterView = findViewById(R.id.adjust_view);
        adjustFilterView.setListener(this);
        llBottomContainer = findViewById(R.id.ll_bottom_container);

        // The bottom bar and the header each have a share button, and both open the same share
        // dialog. History mode hides the bottom one and shows the header one.
        outPutBtn = (TextView) findViewById(R.id.outPut_btn);
        outPutBtn2 = findViewById(R.id.outPut_btn2);
        outPutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        outPutBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        characterImage = (FilterAnimationImageView) findViewById(R.id.ac_character_image);
        // Only new card scans react to a tap on the image. They open the card edit screen with the
        // half of the image last touched, as set by dispatchTouchEvent.
        characterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromIdCard && !isFromHistory) {
                    Postcard postcard = ARouter.getInstance().build("/card_scan/edit_v2/").withBoolean("fromClickSecondPicture", boolClickSecondPicture);
                    postcard.withString("card_select_type", card_select_type).navigation(ImageHandleActivity.this, IntentCode.REQUEST_CODE_CARD_SCAN_RESULT_EDIT);
                    TrackHelper.track("card_scan_preview_click_image");
                }
            }
        });

        layoutBuyTips = findViewById(R.id.layout_card_scan_buy_tips);

        layoutProgressBar = findViewById(R.id.layout_progress_bar);

        rv_filter = findViewById(R.id.rv_filter);

        textViewCs = (TextView) findViewById(R.id.ac_buttom_shibie_cs);

        tv_title_tip = findViewById(R.id.tv_title_tip);
        tv_title_sub_tip = findViewById(R.id.tv_title_sub_tip);

        ll_banner_satisfaction = findViewById(R.id.ll_banner_satisfaction);
        tv_satis_yes = findViewById(R.id.tv_satis_yes);
        tv_satis_no = findViewById(R.id.tv_satis_no);
        iv_close_frame = findViewById(R.id.iv_close_frame);
        TextView tv_satis_info = findViewById(R.id.tv_satis_info);
        tv_satis_info.setText(getResources().getString(R.string.common_satisfaction_scan_info));

        // The satisfaction banner shows by default. The stored false flag, written by the close
        // button, hides it for that mode.
        if (fromIdCard) {
            Object resultStr = SharedPreferencesUtils.get(ImageHandleActivity.this, "type_idcard", true);
            if ((boolean) resultStr) {
                ll_banner_satisfaction.setVisibility(View.VISIBLE);
                TrackHelper.track("card_scan_preview_satisfaction_survey_show");
            } else {
                ll_banner_satisfaction.setVisibility(View.GONE);
            }
        } else {
            Object resultStr = SharedPreferencesUtils.get(ImageHandleActivity.this, "type_file_scan_single", true);
            if ((boolean) resultStr) {
                ll_banner_satisfaction.setVisibility(View.VISIBLE);
            } else {
                ll_banner_satisfaction.setVisibility(View.GONE);
            }
        }

        // Horizontal list. The adapter wraps the same imageFilterData instance that the thumbnail
        // builders update by position.
        rv_filter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        //滤镜集合
        imageFilterAdapter = new ImageFilterAdapter(imageFilterData);
        imageFilterAdapter.openLoadAnimation();
        rv_filter.setAdapter(imageFilterAdapter);

        tv_edit = findViewById(R.id.ac_buttom_edit);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the progress bar is visible the source image has not been loaded, so
                // editing is refused. History opens the common crop screen with a temp output
                // file, and its result comes back with the re-crop result code. Everything else
                // opens the card edit screen.
                if (layoutProgressBar.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort("正在处理图片，请稍后重试");
                } else {
                    //编辑图片
                    AnalysisUtil.onButtonClickEvent(TAG, "Edit");
                    if (isFromHistory) {
                        ARouter.getInstance()
                                .build("/crop/common/")
                                .withString("target_crop_file_path", FilePathUtil.getTempFile(ImageHandleActivity.this).getAbsolutePath())
                                .withString("bitmapFile", path)
                                .withBoolean("fromHistory", true)
                                .navigation(ImageHandleActivity.this, IntentCode.REQUEST_CDOE_RECROP_FROM_HISTORY);
                        return;
                    }
                    Postcard postcard = ARouter.getInstance().build("/card_scan/edit_v2/");
                    postcard.withString("card_select_type", card_select_type).navigation(ImageHandleActivity.this, IntentCode.REQUEST_CODE_CARD_SCAN_RESULT_EDIT);
                    if (fromIdCard && !isFromHistory) {
                        TrackHelper.track("card_scan_preview_click_edit");
                    }
                }
            }
        });

        if (fromIdCard) {
            tv_edit.setVisibility(View.VISIBLE);
            tv_title_tip.setVisibility(View.VISIBLE);
            tv_title_sub_tip.setVisibility(View.VISIBLE);
        } else {
            tv_edit.setVisibility(View.GONE);
            tv_title_tip.setVisibility(View.INVISIBLE);
            tv_title_sub_tip.setVisibility(View.INVISIBLE);
        }
        saveView = findViewById(R.id.ac_buttom_save);
        //历史记录进入预览页面
        if (isFromHistory) {
            if (fromIdCard) {
                tv_title_tip.setText("证件扫描");
            }
            tv_title_tip.setVisibility(View.VISIBLE);
            tv_title_tip.setTextSize(18);
            tv_title_sub_tip.setVisibility(View.GONE);
            //将PDF && 分享按钮放置至上边header处
            outPutBtn.setVisibility(View.GONE);
            findViewById(R.id.ac_buttom_save2).setVisibility(View.VISIBLE);
            saveView.setVisibility(View.GONE);
            outPutBtn2.setVisibility(View.VISIBLE);

            if (scanType == 1) {
                tv_title_tip.setText("文件扫描");
                tv_word_preview.setVisibility(View.VISIBLE);
                tv_word_preview.setOnClickListener(v -> {
                    TrackHelper.track("pic_2_word_entrance", "wd_sm_yl");
                    TalkingDataTrackHelper.track("pic_2_word_entrance", "wd_sm_yl");
                    // The helper and choice dialog are created on first tap and reused. The mode
                    // callback reads path and newFileId when it runs, so it uses the values after
                    // any re-crop.
                    if (pic2WordHelper == null) {
                        pic2WordHelper = new Pic2WordHelper(this, "wd_sm_p2w");
                    }

                    if (p2WChoiceDialog == null) {
                        p2WChoiceDialog = new P2WChoiceDialog(ImageHandleActivity.this,
                                mode -> pic2WordHelper.pic2Word(path, newFileId, "图片转word" + ViewFindUtils.getTimeStr(System.currentTimeMillis()), mode));
                    }

                    if (!p2WChoiceDialog.isShowing()) {
                        p2WChoiceDialog.show();
                    }
                });
            }
        }

        // The help icon appears only for new card scans.
        View top_help = findViewById(R.id.iv_top_help);
        if (fromIdCard && !isFromHistory) {
            top_help.setVisibility(View.VISIBLE);
            top_help.setOnClickListener(v -> {
                WMCommon.navigateCommonProblem(4);
            });
        } else {
            top_help.setVisibility(View.GONE);
        }

        //生成PDF按钮
        btnPdf = (TextView) findViewById(R.id.ac_buttom_pdf);


        // Shown and dismissed by the RxJava save chains in toSave and saveToPdf.
        loadingDialog = new LoadingDialog(this, "处理中，请稍后...");

        // On confirm, a card scan reopens the card camera for the ID front using the standard save
        // file. The screen finishes in every case.
        missingPictureTipsDialog = MissingPictureTipsDialog.newInstance(ImageHandleActivity.this, new MissingPictureTipsDialog.SimpleOnMissingPictureTipsDialogListener() {
            @Override
            public void onConfirm() {
                if (ImageHandleActivity.this.fromIdCard) {
                    if (!isFromHistory) {
                        TrackHelper.track("card_scan_preview_go_back");
                    }
                    ARouter.getInstance().build("/camera_card/main_v2/").withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                            .withString("contentType", "IDCardFront").navigation(ImageHandleActivity.this);
                }
                ImageHandleActivity.this.finish();
            }
        });
    }

    /**
     * Every make* method follows the same pattern. A cached result is shown at once. Otherwise a
     * wait dialog appears, the run* method fills the cache on the pool, and the result is set back
     * on the image view's thread. If oriBitmap is null or recycled, run* leaves the field null.
     */
    private void makeBlackWhite() {
        if (blackWhiteBitmap != null) {
            characterImage.setImageBitmap(blackWhiteBitmap);
        } else {
            showWaitDialog();
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runBlackWhiteBitmap();
                    characterImage.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissWaitDialog();
                            characterImage.setImageBitmap(blackWhiteBitmap);
                        }
                    });
                }
            });
        }
    }

    private void makeColorful() {
        if (colorBitmap != null) {
            characterImage.setImageBitmap(colorBitmap);
        } else {
            showWaitDialog();
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runColorImage();
                    characterImage.post(new Runnable() {
                        @Override
                        public void run() {
                            characterImage.setImageBitmap(colorBitmap);
                            dismissWaitDialog();
                        }
                    });
                }
            });
        }

    }

    /**
     * Applies the full-size result for the bean's filter. Unlike performItemClick, it neither
     * tracks nor saves the preference.
     */
    private void makeDefaultBitmap(ImageFilterBean imageFilterBean) {
        selectFilter = imageFilterBean.getFilter();
        switch (imageFilterBean.getFilter()) {
            case NORMAL:
                originalPicture();
                break;
            case LIGHTER:
                makeLightUp();
                break;
            case SHARPEN:
                makeGentleSharpen();
                break;
            case SHARPEN_ENHANCE:
                makeEnhancedSharpen();
                break;
            case COLORFUL:
                makeColorful();
                break;
            case GRAY:
                makeGrey();
                break;
            case BLACK_WHITE:
                makeBlackWhite();
                break;
            case SHADOW_REMOVAL:
                makeShadowRemoval();
                break;
            default:
                break;
        }

    }

    private void makeEnhancedSharpen() {
        if (enhancedSharpenBitmap != null) {
            characterImage.setImageBitmap(enhancedSharpenBitmap);
        } else {
            showWaitDialog();
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runEnhancedSharpenBitmap();
                    characterImage.post(new Runnable() {
                        @Override
                        public void run() {
                            characterImage.setImageBitmap(enhancedSharpenBitmap);
                            dismissWaitDialog();
                        }
                    });
                }
            });
        }
    }

    private void makeGentleSharpen() {
        if (gentleSharpenBitmap != null) {
            characterImage.setImageBitmap(gentleSharpenBitmap);
        } else {
            showWaitDialog();
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runGentleSharpenBitmap();
                    characterImage.post(new Runnable() {
                        @Override
                        public void run() {
                            characterImage.setImageBitmap(gentleSharpenBitmap);
                            dismissWaitDialog();
                        }
                    });
                }
            });
        }
    }

    private void makeGrey() {
        if (grayBitmap != null) {
            characterImage.setImageBitmap(grayBitmap);
        } else {
            showWaitDialog();
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runGrayBitmap();
                    characterImage.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissWaitDialog();
                            characterImage.setImageBitmap(grayBitmap);
                        }
                    });
                }
            });
        }
    }

    private void makeLightUp() {
        if (lightUpBitmap != null) {
            characterImage.setImageBitmap(lightUpBitmap);
        } else {
            showWaitDialog();
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runLightUpBitmap();
                    characterImage.post(new Runnable() {
                        @Override
                        public void run() {
                            characterImage.setImageBitmap(lightUpBitmap);
                            dismissWaitDialog();
                        }
                    });
                }
            });
        }
    }

    private void makeShadowRemoval() {
        if (shadowRemovalBitmap != null) {
            characterImage.setImageBitmap(shadowRemovalBitmap);
        } else {
            showWaitDialog();
            ThreadPoolManager.post(() -> {
                runShadowRemovalBitmap();
                characterImage.post(() -> {
                    characterImage.setImageBitmap(shadowRemovalBitmap);
                    dismissWaitDialog();
                });
            });
        }
    }

    /**
     * The returned bitmapFile is handled in onActivityResult under the annotation request code.
     */
    private void navigateToAnnotationActivity(String file) {
        ARouter.getInstance().build("/file_scan/image_annotation/")
                .withString("bitmapFile", file)
                .navigation(ImageHandleActivity.this, CODE_REQUEST_ANNOTATION);
    }

    /**
     * The returned bitmapFile is handled in onActivityResult under the watermark request code.
     */
    private void navigateToWatermarkActivity(String file) {
        ARouter.getInstance().build("/file_scan/image_watermark/")
                .withString("bitmapFile", file)
                .navigation(ImageHandleActivity.this, CODE_REQUEST_WATERMARK);
    }

    /**
     * Only ever hides the counter label. It runs on start and on any String event from the bus, so
     * it reflects a VIP status gained while the screen was open.
     */
    private void notifyTv() {
        if (VipUtils.isCanUseVip()) {
            textViewCs.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Second half of the two-sided flow. It appends the back text after a newline to the front
     * text already in textStr, consumes one use, and opens the OCR result screen. The loading
     * dialog stays visible until this finishes.
     */
    private void ocrBackOfOtherCard(String backPath) {
        RecognizeService.recGeneralBasic(this, backPath, new RecognizeService.ServiceListener() {
            @Override
            public void onError(String msg) {
                LmiotDialog.hidden();
                ToastUtils.showShort("识别失败");
            }

            @Override
            public void onResult(String result) {
                LmiotDialog.hidden();
                textStr = textStr + "\n" + result;
                VipUtils.subUsableNum();
                ARouter.getInstance().build("/card_ocr/show/")
                        .withString("title", textStr)
                        .withString("imagePath", path)
                        .withBoolean("fromIdCard", true)
                        .navigation();
            }
        });
    }

    /**
     * Writes path out as a JPEG first. It then resizes that file with 1280 limits into a cache
     * file named by the current time in milliseconds, and sends the resized file to bank card
     * recognition. A failure at either stage hides the dialog and shows a toast.
     */
    private void ocrBankCard() {
        SaveUtils.toSaveJpeg(path, new SaveUtils.OnSaveListener() {
            @Override
            public void onSaveFailure() {
                Log.e("toCrop", "onSaveFailure ");
                LmiotDialog.hidden();
                Toast.makeText(ImageHandleActivity.this, "识别失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSaveSuccess(String savePath) {
                File dir = WMCommon.getApp().getCacheDir();
                File tempFile = new File(dir, String.valueOf(System.currentTimeMillis()));
                BitmapUtil.resize(savePath, tempFile.getAbsolutePath(), 1280, 1280);
                RecognizeService.recBankCard(BaseApplication.getApplication(),
                        tempFile.getAbsolutePath(), new RecognizeService.ServiceListener() {
                            @Override
                            public void onError(String msg) {
                                LmiotDialog.hidden();
                                ToastUtils.showShort("识别失败");
                            }

                            @Override
                            public void onResult(String result) {
                                textStr = result;
                                LmiotDialog.hidden();
                                VipUtils.subUsableNum();
                                ARouter.getInstance().build("/card_ocr/show/")
                                        .withString("title", textStr)
                                        .withString("imagePath", path)
                                        .withBoolean("fromIdCard", true)
                                        .navigation();
                            }
                        });
            }
        });
    }

    /**
     * General OCR on the displayed source path. The result replaces textStr before the result
     * screen opens.
     */
    private void ocrCommon() {
        RecognizeService.recGeneralBasic(this, path, new RecognizeService.ServiceListener() {
            @Override
            public void onError(String msg) {
                LmiotDialog.hidden();
                ToastUtils.showShort("识别失败");
            }

            @Override
            public void onResult(String result) {
                LmiotDialog.hidden();
                textStr = result;
                VipUtils.subUsableNum();
                ARouter.getInstance().build("/card_ocr/show/")
                        .withString("title", textStr)
                        .withString("imagePath", path)
                        .withBoolean("fromIdCard", true)
                        .navigation();
            }
        });
    }

    /**
     * On success the front text replaces textStr and the back side is requested next. The loading
     * dialog is hidden only by the back-side callbacks or by a front failure.
     */
    private void ocrFrontOfOtherCard(String frontPath, String backPath) {
        RecognizeService.recGeneralBasic(this, frontPath, new RecognizeService.ServiceListener() {
            @Override
            public void onError(String msg) {
                LmiotDialog.hidden();
                ToastUtils.showShort("识别失败");
            }

            @Override
            public void onResult(String result) {
                textStr = result;
                ocrBackOfOtherCard(backPath);
            }
        });
    }

    /**
     * One general OCR call on the given image. The result replaces textStr, consumes a use and
     * opens the result screen.
     */
    private void ocrOtherCard(String imagePath) {
        RecognizeService.recGeneralBasic(this, imagePath, new RecognizeService.ServiceListener() {
            @Override
            public void onError(String msg) {
                LmiotDialog.hidden();
                ToastUtils.showShort("识别失败");
            }

            @Override
            public void onResult(String result) {
                LmiotDialog.hidden();
                textStr = result;
                VipUtils.subUsableNum();
                ARouter.getInstance().build("/card_ocr/show/")
                        .withString("title", textStr)
                        .withString("imagePath", path)
                        .withBoolean("fromIdCard", true)
                        .navigation();
            }
        });
    }

    private void originalPicture() {
        characterImage.setImageBitmap(oriBitmap);
    }

    /**
     * Marks the position as chosen and refreshes the whole list, since the previous choice must
     * also redraw. It then applies the filter and persists the position for the next new file
     * scan. Card scans not started from file scan also record the filter label for tracking and
     * reporting.
     */
    private void performItemClick(BaseQuickAdapter adapter, int position) {
        ImageFilterBean.resetChosenPosition(imageFilterData, position);
        adapter.notifyDataSetChanged();
        selectFilter = imageFilterData.get(position).getFilter();
        switch (selectFilter) {
            case NORMAL:
                originalPicture();
                if (fromIdCard && !isFromFileScan) {
                    TrackHelper.track("card_scan_preview_click_filter", "original");
                    CardScanReportOtherData.filter_type = "original";
                }
                saveUserPref(position);
                break;
            case LIGHTER:
                makeLightUp();
                if (fromIdCard && !isFromFileScan) {
                    TrackHelper.track("card_scan_preview_click_filter", "brighten");
                    CardScanReportOtherData.filter_type = "brighten";
                }
                saveUserPref(position);
                break;
            case SHARPEN:
                makeGentleSharpen();
                if (fromIdCard && !isFromFileScan) {
                    TrackHelper.track("card_scan_preview_click_filter", FilterEnum.SHARPEN.traceStr);
                    CardScanReportOtherData.filter_type = FilterEnum.SHARPEN.traceStr;
                }
                saveUserPref(position);
                break;
            case SHARPEN_ENHANCE:
                makeEnhancedSharpen();
                if (fromIdCard && !isFromFileScan) {
                    TrackHelper.track("card_scan_preview_click_filter", "enhance_sharpening");
                    CardScanReportOtherData.filter_type = FilterEnum.SHARPEN_ENHANCE.traceStr;
                }
                saveUserPref(position);
                break;
            case BLACK_WHITE:
                makeBlackWhite();
                if (fromIdCard && !isFromFileScan) {
                    TrackHelper.track("card_scan_preview_click_filter", "black_and_white");
                    CardScanReportOtherData.filter_type = "black_and_white";
                }
                saveUserPref(position);
                break;
            case COLORFUL:
                makeColorful();
                if (fromIdCard && !isFromFileScan) {
                    TrackHelper.track("card_scan_preview_click_filter", "colour");
                    CardScanReportOtherData.filter_type = "colour";
                }
                saveUserPref(position);
                break;
            case GRAY:
                makeGrey();
                if (fromIdCard && !isFromFileScan) {
                    TrackHelper.track("card_scan_preview_click_filter", "grayscale");
                    CardScanReportOtherData.filter_type = "grayscale";
                }
                saveUserPref(position);
                break;
            case SHADOW_REMOVAL:
                makeShadowRemoval();
                if (fromIdCard && !isFromFileScan) {
                    TrackHelper.track("card_scan_preview_click_filter", "remove_shadows");
                    CardScanReportOtherData.filter_type = "remove_shadows";
                }
                saveUserPref(position);
                break;
            default:
                break;
        }
    }

    /**
     * Back side of an ID card: enables direction detection and uses image quality 20. On success
     * it appends the issuing authority and validity range to the front text in textStr, consumes
     * one use, and opens the result screen.
     */
    private void recBackIDCard(String filePath) {
        // 身份证识别参数设置
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide("back");
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        Log.i("idcard", "recIDCard: filepath=" + filePath);
        Log.i("idcard", "recIDCard: startrequest");
        // 调用身份证识别服务
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    LmiotDialog.hidden();
                    textStr += "\n签发机关:  " + result.getIssueAuthority() + "\n有效期限:  " + result.getSignDate() + " - " + result.getExpiryDate();
                    L.e("idcard", "recIDCard: " + textStr);
                    VipUtils.subUsableNum();
                    ARouter.getInstance().build("/card_ocr/show/")
                            .withString("title", textStr)
                            .withString("imagePath", path)
                            .withBoolean("fromIdCard", true)
                            .navigation();
                }
            }

            @Override
            public void onError(OCRError error) {
                LmiotDialog.hidden();
                ToastUtils.showShort("识别失败");
            }
        });
    }

    /**
     * Front side: builds textStr from scratch with name, gender, ethnicity, birth date, address
     * and ID number. It then chains to the back side, so the previous text is replaced, not
     * appended to.
     */
    private void recFRONTIDCard(String filePath, String backFilePath) {
        // 身份证识别参数设置
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide("front");
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // 调用身份证识别服务
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    textStr = "\n" + "姓名:  " + result.getName() + "\n" + "性别:  " + result.getGender() + "\n" + "民族:  " + result.getEthnic() + "\n"
                            + "出生:  " + result.getBirthday() + "\n" + "住址:  " + result.getAddress() + "\n" + "公民身份证号:  " + result.getIdNumber();
                    recBackIDCard(backFilePath);
                }
            }

            @Override
            public void onError(OCRError error) {
                LmiotDialog.hidden();
                ToastUtils.showShort("识别失败");
            }

        });
    }

    /**
     * Every run* method is called from the pool thread and computes only when its cache is null
     * and oriBitmap is usable. It tries FilterHelper first and on any Throwable takes the listed
     * fallback.
     */
    public void runBlackWhiteBitmap() {
        if (blackWhiteBitmap == null) {
            if (oriBitmap != null && !oriBitmap.isRecycled()) {
                try {
                    blackWhiteBitmap = FilterHelper.blackWhite(oriBitmap);
                } catch (Throwable e) {
                    blackWhiteBitmap = BitmapBlurUtil.getInstance().blackWhiteBitmap(oriBitmap);
                }
            }
        }
    }

    /**
     * White balance, then sharpen. The balanced intermediate is recycled once the sharpened
     * colorBitmap exists.
     */
    private void runColorImage() {
        if (colorBitmap == null) {
            if (oriBitmap != null && !oriBitmap.isRecycled()) {
                Bitmap bb = BitmapBlurUtil.getInstance().whiteBalance(getApplicationContext(), oriBitmap);
                colorBitmap = BitmapBlurUtil.getInstance().shappenBitmap(this, bb);
                if (bb != null && !bb.isRecycled()) {
                    bb.recycle();
                }
            }
        }
    }

    /**
     * When enhance throws, the fallback is FilterHelper.lightOriginal, not a sharpen.
     */
    private void runEnhancedSharpenBitmap() {
        if (enhancedSharpenBitmap == null) {
            if (oriBitmap != null && !oriBitmap.isRecycled()) {
                try {
                    enhancedSharpenBitmap = FilterHelper.enhance(oriBitmap);
                } catch (Throwable e) {
                    enhancedSharpenBitmap = FilterHelper.lightOriginal(oriBitmap);
                }
            }
        }
    }

    private void runGentleSharpenBitmap() {
        if (gentleSharpenBitmap == null) {
            if (oriBitmap != null && !oriBitmap.isRecycled()) {
                try {
                    gentleSharpenBitmap = FilterHelper.sharpenMoreV2(oriBitmap);
                } catch (Throwable e) {
                    //锐化发生异常时，使用 lightOriginal 兜底
                    gentleSharpenBitmap = FilterHelper.lightOriginal(oriBitmap);
                }
            }
        }
    }

    private void runGrayBitmap() {
        if (grayBitmap == null) {
            if (oriBitmap != null && !oriBitmap.isRecycled()) {
                try {
                    grayBitmap = FilterHelper.gray(oriBitmap);
                } catch (Throwable e) {
                    grayBitmap = BitmapBlurUtil.getInstance().blackBitmap(oriBitmap);
                }
            }
        }
    }

    private void runLightUpBitmap() {
        if (lightUpBitmap == null) {
            if (oriBitmap != null && !oriBitmap.isRecycled()) {
                try {
                    lightUpBitmap = FilterHelper.light(oriBitmap);
                } catch (Throwable e) {
                    lightUpBitmap = BitmapBlurUtil.getInstance().lightenUpBitmap(oriBitmap);
                }
            }
        }
    }

    /**
     * When shadow removal throws, the cache holds the oriBitmap reference itself, so this filter
     * then shows the unfiltered source.
     */
    private void runShadowRemovalBitmap() {
        if (shadowRemovalBitmap == null) {
            if (oriBitmap != null && !oriBitmap.isRecycled()) {
                try {
                    shadowRemovalBitmap = FilterHelper.shadowRemoval(oriBitmap);
                } catch (Throwable e) {
                    shadowRemovalBitmap = oriBitmap;
                }
            }
        }
    }

    /**
     * Card save entitlement has already been checked by the caller. This clears recognition mode
     * so toSave opens the completion screen.
     */
    private void saveIdCard() {
        isShibie = false;
        toSave();
    }

    /**
     * Writes the displayed bitmap to the temp file on an IO thread, with the wait dialog shown for
     * the duration. The returned path then opens the watermark screen (direction 0) or the
     * annotation screen. No displayed bitmap, or a write error, ends with a toast.
     */
    private void saveToEdit(final int direction) {
        Bitmap bitmap = characterImage.getBitmap();
        if (bitmap == null) {
            ToastUtils.showShort("保存失败");
            return;
        }
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                String bitmapFile = SaveUtils.toSaveJpeg(FilePathUtil.getTempFile(WMCommon.getApp()).getAbsolutePath(), bitmap);
                emitter.onSuccess(bitmapFile);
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
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (direction == 0) {
                            navigateToWatermarkActivity(s);
                        } else {
                            navigateToAnnotationActivity(s);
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
     * 生成PDF
     */
    private void saveToPdf() {
        //生成保存
        if (layoutProgressBar.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort("正在处理图片，请稍后重试");
        } else {
            // A null bitmap after an adjustment is treated as still processing and stops the
            // export. Otherwise it falls back to oriBitmap through getSelectMap.
            bitmapFilter = getSelectMap(true);
            if (bitmapFilter == null && hasChangedBright) {
                ToastUtils.showShort("正在处理图片，请稍后重试");
                return;
            }
            if (bitmapFilter == null && !hasChangedBright) {
                bitmapFilter = getSelectMap(false);
            }

            LogUtil.e("mx", "save oriBitmap-" + (oriBitmap == null));
            // Same steps as toSave without recognition. File scans first read only the bounds of
            // path and compute a sample size against the image view's size. The map step then
            // enlarges bitmapFilter by that factor; for example, a factor of 2 turns 1000×1500
            // into 2000×3000. A factor of 1 leaves it unchanged.
            Single.<Integer>create(emitter -> {
                int scale = 1;
                if (isFromFileScan) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;// 如果设置为true,那么在解码的时候bitmap=null,只会得到图片的宽和高
                    BitmapFactory.decodeFile(path, options);
                    scale = BitmapUtil.calculateInSampleSizeV2(options, characterImage.getWidth(), characterImage.getHeight());
                }
                emitter.onSuccess(scale);
            }).map(scale -> {
                if (scale != null && scale != 1) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    bitmapFilter = Bitmap.createBitmap(bitmapFilter, 0, 0, bitmapFilter.getWidth(), bitmapFilter.getHeight(), matrix, false);
                }
                return bitmapFilter;
            }).flatMap(bitmap -> Single.<String>create(emitter -> {
                // A save counts as failed when the path is empty, the file is missing, or the file
                // is smaller than 100 bytes. The chain then errors and the error consumer shows a
                // toast.
                String savePath = SaveUtils.toSaveJpegFromFileScan(bitmap, isFromFileScan);
                if (TextUtils.isEmpty(savePath)
                        || !new File(savePath).exists()
                        || new File(savePath).length() < 100) {
                    emitter.onError(new Throwable("保存滤镜Bitmap异常"));
                } else {
                    emitter.onSuccess(savePath);
                }
            })).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> loadingDialog.show())
                    .doFinally(() -> loadingDialog.dismiss())
                    .subscribe(savePath -> {
                        if (TextUtils.isEmpty(savePath)) {
                            Toast.makeText(ImageHandleActivity.this, "未知错误，保存失败", Toast.LENGTH_SHORT).show();
                        } else {
                            final String finalBitmapFile = savePath;
                            try {
                                // Removes the default pic.jpg capture after a successful save; any
                                // failure here is ignored.
                                File oldFile = new File(Environment.getExternalStorageDirectory(), "/mirolix/pic.jpg");
                                if (oldFile.exists()) {
                                    oldFile.delete();
                                }
                            } catch (Throwable e) {
                            }
                            // The saved JPEG is decoded again and turned into a PDF. Only after
                            // that succeeds does the completion screen open, with
                            // bool_from_img_handler true and the decremented card count.
                            Bitmap bitmap = BitmapFactory.decodeFile(finalBitmapFile);
                            SaveUtils.toSaveImagePdf(bitmap, new SaveUtils.OnSaveListener() {
                                @Override
                                public void onSaveFailure() {
                                    Toast.makeText(ImageHandleActivity.this, "未知错误，保存失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSaveSuccess(String filePath) {
                                    ARouter.getInstance().build("/scan_complete/main/").withString("bitmapFile", finalBitmapFile)
                                            .withBoolean("fromIdCard", fromIdCard)
                                            .withString("textStr", textStr)
                                            .withBoolean("isScan", isFromFileScan)
                                            .withBoolean("is_guide_mode", isGuideMode)
                                            .withBoolean("bool_from_img_handler", true)
                                            .withInt("card_save_times", --intCardScanSaveTimes)
                                            .navigation();
                                }
                            });
                        }
                    }, e -> {
                        Toast.makeText(ImageHandleActivity.this, "未知错误，保存失败", Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * Written asynchronously with apply. init reads it on the next new file scan.
     */
    private void saveUserPref(int position) {
        BaseApplication.getApplication()
                .getSharedPreferences(FILTER_PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_FILTER_SELECT, position)
                .apply();
    }

    private void share() {
        DocShareDialog docShareDialog = new DocShareDialog(this, false, new DocShareDialog.OnClickCustomDialogListener() {

            @Override
            public void onJpgClick() {
                // JPG sharing saves the current image, copies it into the share folder under
                // newName, and opens the share sheet. Copy errors are only printed.
                ShareHelper.clickShare = true;
                Bitmap bitmapToSave = getSelectMap(true);
                if (bitmapToSave == null && hasChangedBright) {
                    ToastUtils.showShort("正在处理图片，请稍后重试");
                    return;
                }
                if (bitmapToSave == null && !hasChangedBright) {
                    bitmapToSave = getSelectMap(false);
                }
                final Bitmap finalBitmapToSave = bitmapToSave;

                SaveUtils.toSaveJpeg(finalBitmapToSave, new SaveUtils.OnSaveListener() {
                    @Override
                    public void onSaveFailure() {
                        super.onSaveFailure();
                        ToastUtils.showShort("导出失败");
                    }

                    @Override
                    public void onSaveSuccess(String path) {
                        super.onSaveSuccess(path);
                        try {
                            String shareFilePath = SaveUtils.copyShareDir(newName, path);
                            BottomShareDialogHelper.showDialogWithShareImage(ImageHandleActivity.this, shareFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onWordClick() {

            }

            @Override
            public void onTextClick() {

            }

            @Override
            public void onPdfClick() {
                // PDF export unlocks in this order: VIP or a permanent PDF unlock, then a student
                // account, then an exchange count. Otherwise it opens the VIP page with a pay
                // source chosen by scanType.
                if (VipUtils.isCanUseVip() || VipUtils.isPermanentUnLockFunc(UnLockFuncType.EXPORT_PDF)) {
                    //是Vip,则直接完成
                    sharePdf();
                } else {
                    //判断是否为学生证用户
                    if (StudentCertAccountManager.isStudentAccount()) {
                        //是则直接分享
                        sharePdf();
                    } else {
                        if (FuncExchangeUtil.hasUseNumToReduce(FuncExchangeUtil.ExchangeType.WJSM_PDF_EXPORT)) {
                            sharePdf();
                        } else {
                            if (scanType == 1) {
                                //PDF 导出 非vip 付费
                                PaySourceConstants.source_pay = "wjsm_bj_ex_p";
                            } else {
                                PaySourceConstants.source_pay = "zjsm_bj_ex_p";
                            }
                            toVipPage();
                        }
                    }
                }
            }
        });
        docShareDialog.show();
        // Size and visibility settings are applied after show; the size is that of the source file
        // at path, not of the filtered image.
        docShareDialog.setDisplayImageAndPdfSize(FileUtils.getFileSize(new File(path)));
        docShareDialog.setTXTVisiable(View.GONE);
        docShareDialog.setWordVisiable(View.GONE);
        docShareDialog.setNoNeedVip();
    }

    /**
     * Saves the current image as a JPEG, turns that single file into a PDF named exportName,
     * copies it to the share folder under newName and opens it through an intent. Each step
     * reports failure as a toast.
     */
    private void sharePdf() {
        Bitmap bitmapToSave = getSelectMap(true);
        if (bitmapToSave == null && hasChangedBright) {
            ToastUtils.showShort("正在处理图片，请稍后重试");
            return;
        }
        if (bitmapToSave == null && !hasChangedBright) {
            bitmapToSave = getSelectMap(false);
        }
        final Bitmap finalBitmapToSave = bitmapToSave;

        SaveUtils.toSaveJpeg(finalBitmapToSave, new SaveUtils.OnSaveListener() {
            @Override
            public void onSaveFailure() {
                super.onSaveFailure();
                ToastUtils.showShort("导出失败");
            }

            @Override
            public void onSaveSuccess(String path) {
                super.onSaveSuccess(path);
                List<String> pics = new ArrayList<>();
                pics.add(path);
                SaveUtils.toSaveImagePdfsWithName(pics, exportName, new SaveUtils.OnSaveListener() {
                    @Override
                    public void onSaveFailure() {
                        ToastUtils.showShort("导出失败");
                    }

                    @Override
                    public void onSaveStart() {
                        ToastUtils.showShort("正在导出...");
                    }

                    @Override
                    public void onSaveSuccess(String path) {
                        try {
                            String sharePath = SaveUtils.copyShareDir(newName, path);
                            ViewFindUtils.getPdfFileIntent(ImageHandleActivity.this, sharePath, "导出图片PDF");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Dismissing this dialog also clears the activity's composite disposable, which stops any work
     * tied to it.
     */
    private void showAliOcrDialog(String msg, String gifPath) {
        aliOcrDialog = new LoadingDialog(this, msg, gifPath);
        aliOcrDialog.setCanceledOnTouchOutside(false);
        aliOcrDialog.show();
        aliOcrDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (disposable != null) {
                    disposable.clear();
                }
            }
        });
    }

    /**
     * One dialog is kept and its listener replaced on each call, so the confirm always acts on the
     * most recently tapped filter.
     */
    private MissingPictureTipsDialog eraseTipsDialog;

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
     * History sessions get no guide. Guide mode hides recognition, preview, satisfaction and save,
     * and shows a mask whose save reopens the card camera. A first-time card user gets a mask
     * whose save runs doSave. Later card sessions get a tip above the edit button. Every overlay
     * is posted so the anchor views are laid out first.
     */
    private void showFloatTips() {
        if (isFromHistory) {
            ///从历史记录进入，不显示新手引导
            return;
        }

        if (isGuideMode) {
            //新手引导模式：隐藏识别、预览、满意度入口及保存按钮
            recLayout.setVisibility(View.GONE);
            tv_word_preview.setVisibility(View.GONE);
            ll_banner_satisfaction.setVisibility(View.GONE);
            saveView.setVisibility(View.INVISIBLE);

            tvAnnotation.post(new Runnable() {
                @Override
                public void run() {
                    CardSaveMaskView.inflateSelf(ImageHandleActivity.this, false, new CardSaveMaskView.OnCardGuideListener() {
                        @Override
                        public void onSaveClick() {
                            super.onSaveClick();
                            ARouter.getInstance().build("/camera_card/main_v2/")
                                    .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                                    .withString("contentType", "IDCardFront").navigation(ImageHandleActivity.this);
                            ImageHandleActivity.this.finish();
                        }
                    });
                }
            });
        } else if (fromIdCard) {
            if (CardSaveMaskView.realFirstUsedCardFunc()) {
                tvAnnotation.post(new Runnable() {
                    @Override
                    public void run() {
                        CardSaveMaskView.saveFirstUsedCardFunc();
                        CardSaveMaskView.inflateSelf(ImageHandleActivity.this, true, new CardSaveMaskView.OnCardGuideListener() {
                            @Override
                            public void onSaveClick() {
                                super.onSaveClick();
                                doSave();
                            }
                        });
                    }
                });
            } else {
                tv_edit.post(() -> CardScanEditTipsPopupWindow.newInstance(this).showInViewAbove(tv_edit));
            }
        }
    }

    private void showWaitDialog() {
        showWaitDialog("图片处理中...");
    }

    /**
     * The dialog is reused while non-null. The message is set after show, so a reused dialog shows
     * the latest text.
     */
    private void showWaitDialog(String msg) {
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(this, msg);
        }
        waitDialog.show();
        waitDialog.setMessage(msg);
    }

    /**
     * 存为 JPEG文件
     */
    private void toSave() {
        // The progress bar means the source has not been loaded yet.
        if (layoutProgressBar.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort("正在处理图片，请稍后重试");
        } else {
            bitmapFilter = getSelectMap(true);
            if (bitmapFilter == null && hasChangedBright) {
                ToastUtils.showShort("正在处理图片，请稍后重试");
                return;
            }
            if (bitmapFilter == null && !hasChangedBright) {
                bitmapFilter = getSelectMap(false);
            }
            LogUtil.e("mx", "save oriBitmap-" + (oriBitmap == null));
            // IO-thread chain: compute the file-scan sample size, scale bitmapFilter by it, write
            // it as a JPEG and check the file, then detect the image type in recognition mode. The
            // loading dialog covers subscription to termination, and results return on the main
            // thread.
            Single.<Integer>create(emitter -> {
                int scale = 1;
                if (isFromFileScan) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;// 如果设置为true,那么在解码的时候bitmap=null,只会得到图片的宽和高
                    BitmapFactory.decodeFile(path, options);
                    scale = BitmapUtil.calculateInSampleSizeV2(options, characterImage.getWidth(), characterImage.getHeight());
                }
                emitter.onSuccess(scale);
            }).map(scale -> {
                if (scale != null && scale != 1) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    bitmapFilter = Bitmap.createBitmap(bitmapFilter, 0, 0, bitmapFilter.getWidth(), bitmapFilter.getHeight(), matrix, false);
                }
                return bitmapFilter;
            }).flatMap(bitmap -> Single.<String>create(emitter -> {
                String savePath = SaveUtils.toSaveJpegFromFileScan(bitmap, isFromFileScan);
                if (TextUtils.isEmpty(savePath)
                        || !new File(savePath).exists()
                        || new File(savePath).length() < 100) {
                    emitter.onError(new Throwable("保存滤镜Bitmap异常"));
                } else {
                    emitter.onSuccess(savePath);
                }
            })).map(savePath -> {
                if (isShibie) {
                    imageRecType = ImageRecTypeUtil.syncRecImageType(path);
                }
                return savePath;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> loadingDialog.show())
                    .doFinally(() -> loadingDialog.dismiss())
                    .subscribe(savePath -> {
                        if (TextUtils.isEmpty(savePath)) {
                            Toast.makeText(ImageHandleActivity.this, "未知错误，保存失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // History save: inserts two User rows that share a new file id and the
                        // same time stamp. One is a record titled with the scan time; the other
                        // carries newFileId, the source path and its file name. Both point at the
                        // saved filtered file. It then saves the pending word map, returns the new
                        // id with RESULT_SINGLE_IMAGE_HANDLE, and finishes.
                        if (isFromHistory) {
                            //历史记录进入
                            if (TextUtils.isEmpty(newFileId)) {
                                newFileId = IdGenerator.getFileId();
                            }
                            //最新文件记录
                            long timeStamp = System.currentTimeMillis();
                            String updateTime = String.valueOf(timeStamp);
                            String newFileRecord = "文件扫描" + ViewFindUtils.getTimeStr(timeStamp);
                            String newFileSpace;
                            if (UserInfoManager.getInstance().isLogin()) {
                                newFileSpace = UserInfoManager.getInstance().getUserId();
                            } else {
                                newFileSpace = null;
                            }
                            String newFileFileId = IdGenerator.getFileId();
                            User u = new User(null, newFileRecord, newFileSpace, newFileFileId,
                                    null, 1, -1, updateTime);
                            u.setFilePath(path);
                            u.setFilterFilePath(savePath);
                            DbOperator.getInstance().insertUser(u);
                            //文件内的图片记录
                            String recNewWord = "文件扫描" + ViewFindUtils.getTimeStr(timeStamp);
                            u = new User(recNewWord, newFileSpace, newFileId, newFileFileId, 0, 1, -1, isFromHistory ? savePath : path, "", updateTime);
                            u.setName(com.blankj.utilcode.util.FileUtils.getFileName(path));
                            u.setFilterFilePath(savePath);
                            DbOperator.getInstance().insertUser(u);
                            //记录完成之后 保存word map
                            if (pic2WordHelper != null) {
                                pic2WordHelper.saveWordMap();
                            }

                            Intent intent = new Intent();
                            intent.putExtra("file_id", newFileFileId);
                            // 返回结果码 12290
                            setResult(IntentCode.RESULT_SINGLE_IMAGE_HANDLE, intent);
                            finish();
                            return;
                        }
                        if (isShibie) {
                            //识别模式
                            if (isFromFileScan) {
                                // The tracking label starts as "Shadow" and keeps it for shadow
                                // removal. Any filter without a case, such as enhanced sharpen, is
                                // tracked with an empty label.
                                String name = "Shadow";
                                switch (selectFilter) {
                                    case NORMAL:
                                        name = "Original";
                                        break;
                                    case LIGHTER:
                                        name = "Brighten";
                                        break;
                                    case SHARPEN:
                                        name = "Sharpen";
                                        break;
                                    case BLACK_WHITE:
                                        name = "Heibai";
                                        break;
                                    case GRAY:
                                        name = "Gray";
                                        break;
                                    case COLORFUL:
                                        name = "Color";
                                        break;
                                    case SHADOW_REMOVAL:
                                        break;
                                    default:
                                        name = "";
                                        break;

                                }
                                TrackHelper.track("wjsm_single_camera_wzsb_click", name);
                            }

                            // Printed or handwritten forms and either kind of formula open the
                            // word preview in API-recognition mode with the matching mode. Every
                            // other type, including a null detection, opens the OCR result screen,
                            // flagged as handwriting only for HANDWRITING_OTHER. This screen stays
                            // open in both cases.
                            if (imageRecType != null) {

                                String p2wMode = null;
                                if (imageRecType == ImageRecType.PRINT_FORM) {
                                    p2wMode = P2WSelectMode.GENERAL.name();
                                } else if (imageRecType == ImageRecType.HANDWRITING_FORM) {
                                    p2wMode = P2WSelectMode.HAND_WRITING_FORM.name();
                                } else if (imageRecType == ImageRecType.PRINT_FORMULA || imageRecType == ImageRecType.HANDWRITING_FORMULA) {
                                    p2wMode = P2WSelectMode.PAPER_EXERCISE.name();
                                }

                                if (!TextUtils.isEmpty(p2wMode)) {
                                    ARouter.getInstance().build("/word/preview/main/")
                                            .withString("imagePath", savePath).withString("type", p2wMode)
                                            .withBoolean("is_call_api_rec", true)
                                            .navigation();
                                    return;
                                }
                            }

                            ARouter.getInstance().build("/word/ocr/result/")
                                    .withString("bitmapFile", savePath)
                                    .withBoolean("isScan", isFromFileScan)
                                    .withBoolean("key_hand_writing", imageRecType == ImageRecType.HANDWRITING_OTHER)
                                    .withBoolean("isFinish", false)
                                    .navigation();
                        } else {
                            //保存完成
                            try {
                                // Plain save: deletes the default capture, consumes one use, and
                                // counts a card-scan use for new card scans. It then tracks the
                                // file-scan filter, opens the completion screen and finishes.
                                File oldFile = new File(Environment.getExternalStorageDirectory(), "/mirolix/pic.jpg");
                                if (oldFile.exists()) {
                                    oldFile.delete();
                                }
                            } catch (Throwable e) {
                            }
                            VipUtils.subUsableNum();
                            if (fromIdCard && !isFromHistory) {
                                // 用户证件扫描完生成证件扫描使用量+1
                                ConsumeBuyCountHelper.whetherConsumeBuyCount();
                            }
                            if (isFromFileScan) {
                                String name = "Shadow";
                                switch (selectFilter) {
                                    case NORMAL:
                                        name = "Original";
                                        break;
                                    case LIGHTER:
                                        name = "Brighten";
                                        break;
                                    case SHARPEN:
                                        name = "Sharpen";
                                        break;
                                    case BLACK_WHITE:
                                        name = "Heibai";
                                        break;
                                    case GRAY:
                                        name = "Gray";
                                        break;
                                    case COLORFUL:
                                        name = "Color";
                                        break;
                                    case SHADOW_REMOVAL:
                                        break;
                                    default:
                                        name = "";
                                        break;
                                }
                                TrackHelper.track("wjsm_single_save_click", name);
                            }
                            ARouter.getInstance().build("/scan_complete/main/").withString("bitmapFile", savePath)
                                    .withBoolean("fromIdCard", fromIdCard)
                                    .withString("textStr", textStr)
                                    .withBoolean("isScan", isFromFileScan)
                                    .withBoolean("is_guide_mode", isGuideMode)
                                    .withBoolean("bool_from_img_handler", withPdf)
                                    .withInt("card_save_times", --intCardScanSaveTimes)
                                    .navigation();
                            finish();
                        }
                    }, e -> {
                        Toast.makeText(ImageHandleActivity.this, "未知错误，保存失败 - " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * History recognition path: detects the image type from path on an IO thread, then saves the
     * current image as a JPEG. SaveOnlyListener receives the type and routes on it.
     */
    private void toSaveAndToRec() {
        bitmapFilter = getSelectMap(true);
        if (bitmapFilter == null && hasChangedBright) {
            Toast.makeText(this, "图片正在处理中,请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        if (bitmapFilter == null && !hasChangedBright) {
            bitmapFilter = getSelectMap(false);
        }
        Single
                .<ImageRecType>create(emitter -> {
                    imageRecType = ImageRecTypeUtil.syncRecImageType(path);
                    emitter.onSuccess(imageRecType);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    SaveUtils.toSaveJpeg(bitmapFilter, new ImageHandleActivity.SaveOnlyListener(res));
                }, e -> {
                    ToastUtils.showShort("保存失败");
                });
    }

    /**
     * Callers set PaySourceConstants.source_pay just before this, so the VIP page can tell which
     * action led there.
     */
    private void toVipPage() {
        ARouter.getInstance().build("/vip/main/").navigation();
    }

    /**
     * Any String posted on the default bus refreshes the recognition counter label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String string) {
        notifyTv();
    }

    /**
     * Only for a new card scan that has a second picture path. Touch Y, less the status bar
     * height, is compared with the image's vertical midpoint and bottom. For example, with top 200
     * and bottom 1000, a downY of 700 sets true and 1100 sets false. The event is always passed
     * on, and errors are ignored.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            if (fromIdCard && !isFromHistory && !TextUtils.isEmpty(CardCropContanst.path2)) {
                if (intStatusBarHeight <= 0) {
                    intStatusBarHeight = ScreenUtil.getStatusHeight(this);
                }
                float downY = event.getY() - intStatusBarHeight;
                if (downY > (characterImage.getTop() + characterImage.getBottom()) / 2f && downY < characterImage.getBottom()) {
                    boolClickSecondPicture = true;
                } else {
                    boolClickSecondPicture = false;
                }
            }
        } catch (Exception e) {
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Drops the references without recycling. The next make* call recomputes from whatever
     * oriBitmap the reload decodes.
     */
    private void clearFilterBitmaps() {
        lightUpBitmap = null;
        blackWhiteBitmap = null;
        gentleSharpenBitmap = null;
        shadowRemovalBitmap = null;
        grayBitmap = null;
        colorBitmap = null;
        enhancedSharpenBitmap = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful card edit (request 1001) drops the cached full-size filter results and
        // reloads from the default pic.jpg. Result code 18 with data starts a new file id, clears
        // the pending word data and the cached filter results, and reloads from the returned
        // bitmapFile.
        if (resultCode == RESULT_OK) {
            //证件编辑返回后重新加载
            if (requestCode == IntentCode.REQUEST_CODE_CARD_SCAN_RESULT_EDIT) {
                clearFilterBitmaps();
                bitmapFile = Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg";
                initData(null);
            }
        } else if (resultCode == IntentCode.RESULT_CODE_RECROP_FROM_HISTORY && data != null) {
            newFileId = IdGenerator.getFileId();
            if (pic2WordHelper != null) {
                pic2WordHelper.clearData();
            }
            clearFilterBitmaps();
            initData(data.getStringExtra("bitmapFile"));
        }
        // Both edit screens return their result file under bitmapFile, which replaces the
        // displayed image. These checks run independently of the reload branches above.
        if (requestCode == CODE_REQUEST_ANNOTATION && resultCode == RESULT_OK && data != null) {
            String filePath = data.getStringExtra("bitmapFile");
            handleEditResult(filePath);
        }
        if (requestCode == CODE_REQUEST_WATERMARK && resultCode == RESULT_OK && data != null) {
            String filePath = data.getStringExtra("bitmapFile");
            handleEditResult(filePath);
        }
    }

    /**
     * Discards the preview adjustment by restoring the copy taken when the panel opened, or the
     * original if no copy exists. The slider values stored in filterAdjustValues are kept.
     */
    @Override
    public void onCancel(AdjustFilterView.AdjustType adjustType, int value) {
        changeBottomLayout(false);
        if (tmpSrc != null) {
            characterImage.setImageBitmap(tmpSrc);
        } else {
            characterImage.setImageBitmap(oriBitmap);
        }
    }

    /**
     * Order matters. inject fills the extras; the filter list is built with the saved position
     * marked before initView creates the adapter; the bus is registered before initData so the
     * photo-saved event is not missed; listeners come after the views exist; the guide overlays
     * come last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_image_handle);

        imageFilterData.clear();
        int filterIndexSelect = BaseApplication.getApplication()
                .getSharedPreferences(FILTER_PREF_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_FILTER_SELECT, 2);
        imageFilterData.addAll(ImageFilterBean.collectFilters(true, filterIndexSelect));

        EventBus.getDefault().register(this);

        newFileId = currentFileId;

        //初始化数据库
        initDataBase();
        //初始化视图
        initView();
        //加载滤镜
        initData(null);
        //初始化监听事件
        initListener();
        // 放列表UI展示后 再弹出浮层
        showFloatTips();
    }

    /**
     * Unregisters from the bus, closes any open dialogs, and resets the static card report data so
     * the next card session starts empty.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (universalBuyByPurchaseDialog != null && universalBuyByPurchaseDialog.isShowing()) {
            universalBuyByPurchaseDialog.dismiss();
        }

        if (p2WChoiceDialog != null && p2WChoiceDialog.isShowing()) {
            p2WChoiceDialog.dismiss();
            p2WChoiceDialog = null;
        }
        if (missingPictureTipsDialog != null && missingPictureTipsDialog.isShowing()) {
            missingPictureTipsDialog.dismiss();
        }
        if (eraseTipsDialog != null) {
            eraseTipsDialog.dismiss();
        }
        CardScanReportOtherData.reset();
    }

    /**
     * Back follows the same rules as the on-screen back button. The method returns true for every
     * key, so all key events are consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFromHistory) {
                finish();
            } else if (fromIdCard) {
                if (missingPictureTipsDialog != null && !missingPictureTipsDialog.isShowing()) {
                    missingPictureTipsDialog.show();
                }
            } else {
                finish();
            }
        }
        return true;
    }

    /**
     * Skipped for the TF flavor. Running on resume lets the banner appear when the user returns
     * from the VIP page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!FlavorUtil.isTFFlavor()) {
            initCardScanBuyByTimesUI();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        notifyTv();
    }

    /**
     * Keeps the adjusted image on screen. A later save reads it through getSelectMap.
     */
    @Override
    public void onSure(AdjustFilterView.AdjustType adjustType, int value) {
        changeBottomLayout(false);
    }

    /**
     * Loads the source only after the background photo save reports success. A failed save leaves
     * the progress bar showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakePhotoSaveEvent(TakeSinglePhotoSaveEvent event) {
        if (event != null) {
            if (event.boolSaveSuccess) {
                characterImage.postDelayed(initRunnable, 300);
            }
        }
    }

    /**
     * Stores the changed value, then always rebuilds from tmpSrc using both stored values. For
     * example, contrast 10 followed by brightness 30 calls adjustBitmapBright(tmpSrc, 10, 30).
     * Nothing changes when no base copy exists.
     */
    @Override
    public void onValueChange(AdjustFilterView.AdjustType adjustType, int value) {
        HashMap<AdjustFilterView.AdjustType, Integer> values = filterAdjustValues.get(selectFilter);
        if (values == null) {
            values = AdjustFilterView.getDefaultValues();
            filterAdjustValues.put(selectFilter, values);
        }
        values.put(adjustType, value);
        if (tmpSrc != null && !tmpSrc.isRecycled()) {
            Bitmap bb = FilterHelper.adjustBitmapBright(tmpSrc, values.get(AdjustFilterView.AdjustType.ADJUST_CONTRAST), values.get(AdjustFilterView.AdjustType.ADJUST_BRIGHT));
            characterImage.setImageBitmap(bb);
            hasChangedBright = true;
        }
    }

    /**
     * Carries the image type detected before the save, because routing depends on it once the JPEG
     * is written.
     */
    private class SaveOnlyListener extends SaveUtils.OnSaveListener {
        private ImageRecType type;

        public SaveOnlyListener(ImageRecType imageRecType) {
            type = imageRecType;
        }

        /**
         * On success it deletes the default capture and inserts the same two User rows as a
         * history save in toSave. It then opens the OCR result screen with a word mode mapped from
         * the type and finishes. Types without a mode return after the inserts, without navigating
         * or finishing.
         */
        @Override
        public void onSaveSuccess(String savePath) {
            if (!TextUtils.isEmpty(savePath)) {
                try {
                    File oldFile = new File(Environment.getExternalStorageDirectory(), "/mirolix/pic.jpg");
                    if (oldFile.exists()) {
                        oldFile.delete();
                    }
                } catch (Throwable e) {
                }

                User u1, u2;
                long timeStamp = System.currentTimeMillis();
                String updateTime = String.valueOf(timeStamp);
                String newFileRecord = "文件扫描" + ViewFindUtils.getTimeStr(timeStamp);
                String newFileSpace;
                if (UserInfoManager.getInstance().isLogin()) {
                    newFileSpace = UserInfoManager.getInstance().getUserId();
                } else {
                    newFileSpace = null;
                }
                String newFileFileId = IdGenerator.getFileId();
                u1 = new User(null, newFileRecord, newFileSpace, newFileFileId,
                        null, 1, -1, updateTime);
                u1.setFilePath(path);
                u1.setFilterFilePath(savePath);
                DbOperator.getInstance().insertUser(u1);

                String recNewWord = "文件扫描" + ViewFindUtils.getTimeStr(timeStamp);
                u2 = new User(recNewWord, newFileSpace, newFileId, newFileFileId, 0, 1, -1,
                        isFromHistory ? savePath : path, "", updateTime);
                u2.setName(com.blankj.utilcode.util.FileUtils.getFileName(path));
                u2.setFilterFilePath(savePath);
                DbOperator.getInstance().insertUser(u2);

                //识别模式存为 word
                String p2wMode;
                if (type == ImageRecType.PRINT_FORM) {
                    p2wMode = P2WSelectMode.GENERAL.name();
                } else if (type == ImageRecType.HANDWRITING_FORM) {
                    p2wMode = P2WSelectMode.HAND_WRITING_FORM.name();
                } else if (type == ImageRecType.PRINT_FORMULA) {
                    p2wMode = P2WSelectMode.PAPER_EXERCISE.name();
                } else if (type == ImageRecType.HANDWRITING_FORMULA) {
                    p2wMode = P2WSelectMode.PAPER_EXERCISE.name();
                } else {
                    return;
                }

                ARouter.getInstance().build("/word/ocr/result/")
                        .withString("bitmapFile", savePath)
                        .withInt("key_source", 1)
                        .withString("type", p2wMode)
                        .navigation();
                finish();
            } else {
                Toast.makeText(ImageHandleActivity.this, "未知错误，保存失败", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
