/*
 * Shows a scanned page image the way it will look in an exported PDF. The user can add signature
 * stickers, a tiled text watermark or a password, or export the page text to Word, before sharing.
 * onCreate injects the intent extras and then runs initView, initData and initListener in that
 * order. initData loads bitmapFile with Glide and fits the StickerView inside the page area. Each
 * feature is gated by VIP status, a purchased count or a daily reward-ad allowance, and most
 * successful actions call VipUtils.subUsableNum. Edits stay in fields and in the StickerView until
 * the share button or ShareConfirmListener builds the PDF.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.itextpdf.text.DocumentException;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.dialog.PDFSettingsDialog;
import com.garteto.scanner.module.file_scan.dialog.SelectStickerDialog;
import com.garteto.scanner.module.file_scan.view.sticker2.StickerView;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.constants.IntentCode;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.CommonTipsImagePopupWindow;
import com.garteto.wm_common.dialog.CommonTwoChoiceDialog;
import com.garteto.wm_common.dialog.CustomDiaLog;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.dialog.VipAndRewardDialog;
import com.garteto.wm_common.dialog.VipAndRewardV2Dialog;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.dialog.helper.impl1.BuyByByPurchaseInFileScan1;
import com.garteto.wm_common.helper.OpenCVHelper;
import com.garteto.wm_common.ocr.OCRDispatcher;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.FileHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.RewardPointUtil;
import com.garteto.wm_common.utils.SDCardManager;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.log.L;
import com.watermark.androidwm.WatermarkBuilder;
import com.watermark.androidwm.bean.WatermarkText;
import com.wm.common.CommonConfig;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class PreviewPdfActivity extends BaseActivity {
    /**
     * Filled from intent extras by the injection in onCreate. pdfPath is the PDF that is shared
     * unchanged when the page has no edits. bitmapFile is the page image that is previewed, signed
     * and sent to OCR.
     */
    String pdfPath;
    String title;
    String bitmapFile;
    boolean boolAddSign = false;
    boolean boolShowNoviceGuidance = false;
    boolean boolShowNoviceGuidanceAnimation = false;
    boolean boolFromFileScan = false;

    /**
     * Request code for the signature image picker; its result list is read under the key
     * String.valueOf(0), that is "0".
     */
    private static final int REQUEST_SIGNATURE_IMAGE_CODE = 0;

    StickerView imageView;
    private LinearLayout rlWatermark, ll_bottom, ll_top_bar, ll_image;
    private ConstraintLayout ll_body;
    private LinearLayout layoutBuyCountTips;
    private TextView tvBuyCountTips;
    private TextView tv_add_sign, tv_add_wm, tv_transfrom_word;
    private RelativeLayout rl_sign, rl_wm, rl_word, rl_encrypt;
    private ImageView iv_signature, iv_wm, iv_word, iv_vip_1, iv_vip_2, iv_vip_3, iv_vip_4;
    private Bitmap srcBitmap;

    /**
     * Pixel sizes captured when the page image loads. src* is the bitmap's own size, a4Height is
     * the page container's height and wmHeight is the watermark overlay's height. Later relayouts
     * reuse these values.
     */
    private int srcWidth, srcHeight, screenWidth, screenHeight, topHeight, bottomHeight, a4Height, wmHeight;

    /**
     * Colour used to tint the extracted signature; it is reset to -1 before each sticker is built.
     */
    private int color_sign_vibrant;

    /**
     * Scratch OpenCV matrices for createStickerSign, released at the end of that method.
     */
    private Mat srcMat, tarMat, blurMat;
    private Future<?> signTask;
    private LoadingDialog waitDialog;
    private LoadingDialog waitExportDialog;
    private OCRDispatcher ocrDispatcher;
    private ImageView imageViewWt;
    /**
     * True when VIP was already usable at initView; exportAgain compares it with the current VIP
     * state.
     */
    private boolean isCanVip = false;
    private int funType = -1;
    /**
     * Set once the watermark overlay sends a file-scan user to the VIP page; it lets onResume show
     * the buy-by-count banner.
     */
    private boolean boolJumpToVipPageOnce = false;
    /**
     * Cached OCR text. Empty means the next Word export must run recognition again.
     */
    String theTextStr = "";
    /**
     * True only while an OCR result is wanted. OcrResultListener drops any callback that arrives
     * after this is cleared.
     */
    boolean hasRecResult = false;
    /**
     * Index into colors of the watermark colour option that was last checked.
     */
    private int currentColor = 0;
    /**
     * Runs the delayed keyboard and dialog actions; onDestroy clears its queue.
     */
    private Handler handler = new Handler();
    // 是否添加了水印
    boolean hasAddWaterMark = false;
    private Bitmap waterMarkBitmap;
    // 是否去了默认水印
    boolean hasRemoveDefaultWaterMaker;
    /**
     * Last watermark text, colour and size. They are kept so that initData can redraw the same
     * watermark after the page image reloads.
     */
    private String strWaterMark_trim;
    private int intWaterMark_color;
    private int intWaterMark_progress;
    // 是否加密pdf
    boolean isEncryptPdf;
    // 加密pdf是否需要密码才能打开
    boolean isAccessPwd;
    // pdf密码
    String pdfPwd;

    /**
     * The password dialog is rebuilt on every showPDFEncryptDialog call. The watermark dialog and
     * both settings dialogs are created once and then reused.
     */
    private AlertDialog pdfPwdDialog, waterMarkDialog;
    private PDFSettingsDialog pdfPwdSettingsDialog, waterMarkSettingsDialog;

    private SelectStickerDialog selectStickerDialog;
    /**
     * Six watermark colours filled in initData, indexed by the position of the checked colour
     * option.
     */
    private int[] colors = null;
    /**
     * Set by the reward-ad preload callbacks in onResume. The sign and watermark buttons offer a
     * reward dialog only while this is true.
     */
    private boolean boolAdPreloadSuccess = false;
    /**
     * Set when a reward ad grants its reward and consumed when the ad closes, so each close after
     * a granted reward triggers at most one callback.
     */
    private boolean boolAdWatchDone = false;

    /**
     * Action to run when a rewarded ad closes. The sign, watermark and encryption reward dialogs
     * each replace it.
     */
    private VipAndRewardV2Dialog.Callback callbackRewardDialog = null;

    private UniversalBuyByPurchaseDialog1 universalBuyByPurchaseDialog;

    private CommonTipsImagePopupWindow commonTipsImagePopupWindow;

    /**
     * Any String posted on the default EventBus, whatever its content, triggers exportAgain on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
        exportAgain();
    }

    /**
     * Binds the views. Users who can use VIP get the watermark overlay and all four VIP badges
     * hidden. A purchased count (checked with false) or a student account hides only the overlay.
     * Must run before initData and initListener, which read these views.
     */
    public void initView() {
        ll_image = findViewById(R.id.ll_image);
        layoutBuyCountTips = findViewById(R.id.layout_buy_count_tips);
        tvBuyCountTips = findViewById(R.id.tv_buy_count_tips);
        ll_top_bar = findViewById(R.id.ll_top_bar);
        ll_bottom = findViewById(R.id.ll_bottom);
        imageView = findViewById(R.id.ac_preview_pdf_ll);
        rlWatermark = findViewById(R.id.ac_preview_pdf_wt_rl);
        tv_add_sign = findViewById(R.id.tv_add_sign);
        tv_add_wm = findViewById(R.id.tv_add_wm);
        tv_transfrom_word = findViewById(R.id.tv_transfrom_word);
        rl_sign = findViewById(R.id.rl_sign);
        rl_wm = findViewById(R.id.rl_wm);
        rl_word = findViewById(R.id.rl_word);
        rl_encrypt = findViewById(R.id.rl_encrypt);
        iv_signature = findViewById(R.id.iv_signature);
        iv_wm = findViewById(R.id.iv_wm);
        iv_word = findViewById(R.id.iv_word);
        iv_vip_1 = findViewById(R.id.iv_vip_1);
        iv_vip_2 = findViewById(R.id.iv_vip_2);
        iv_vip_3 = findViewById(R.id.iv_vip_3);
        iv_vip_4 = findViewById(R.id.iv_vip_4);

        // VIP also sets hasRemoveDefaultWaterMaker, which ShareConfirmListener checks before
        // consuming a use.
        if (VipUtils.isCanUseVip()) {
            rlWatermark.setVisibility(View.GONE);
            hasRemoveDefaultWaterMaker = true;

            isCanVip = true;

            iv_vip_1.setVisibility(View.GONE);
            iv_vip_2.setVisibility(View.GONE);
            iv_vip_3.setVisibility(View.GONE);
            iv_vip_4.setVisibility(View.GONE);
        }

        if (ConsumeBuyCountHelper.whetherAllowUseVip(false)) {
            rlWatermark.setVisibility(View.GONE);
        }

        if (StudentCertAccountManager.isStudentAccount()) {
            rlWatermark.setVisibility(View.GONE);
        }

        imageViewWt = findViewById(R.id.ac_preview_pdf_wt);
        // The overlay image depends on the build flavour: two flavour names have their own
        // drawable and every other flavour gets the default.
        if ("huawei".equals(CommonConfig.getInstance().getFlavor())) {
            imageViewWt.setImageResource(R.drawable.watermark_smb);
        } else if (("xiaomi".equals(CommonConfig.getInstance().getFlavor()))) {
            imageViewWt.setImageResource(R.drawable.ic_watgray_qnsmj);
        } else {
            imageViewWt.setImageResource(R.drawable.ic_watgray_smj);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because everything below reads the extras it copies into
        // pdfPath, bitmapFile, title and the flags.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_preview_pdf);

        // Opening in add-sign mode goes straight to the signature tool; its result returns under
        // request code 4.
        if (boolAddSign && bitmapFile != null) {
            addSignature();
        }
        L.e("Tag", "preview:" + pdfPath + "," + title + "," + bitmapFile);
        EventBus.getDefault().register(this);
        ocrDispatcher = new OCRDispatcher(getLifecycle());
        // Defaults to -1 when the extra is missing.
        funType = getIntent().getIntExtra("pre_pdf_source", -1);
        // Views first, then data, then listeners: initData and initListener both dereference the
        // views bound in initView.
        initView();
        initData();
        initListener();
    }

    /**
     * Loads bitmapFile with both caches off, so a replaced file is always read again. On success
     * it sizes the StickerView and the watermark overlay inside the page area. Also called again
     * when the signature tool returns a new image.
     */
    private void initData() {
        TextView ac_preview_pdf_wt_title = findViewById(R.id.ac_preview_pdf_wt_title);
        ac_preview_pdf_wt_title.setText(title);

        ll_body = findViewById(R.id.ll_body);

        GlideApp.with(this)
                .asBitmap()
                .load(bitmapFile)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                                boolean isFirstResource) {
                        // With no image there is nothing to preview, so the screen closes.
                        Toast.makeText(PreviewPdfActivity.this, "预览失败", Toast.LENGTH_SHORT)
                                .show();
                        finish();
                        // Returning false lets Glide go on with its normal handling after this
                        // listener.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        srcBitmap = resource;
                        screenWidth = getResources().getDisplayMetrics().widthPixels;
                        screenHeight = getResources().getDisplayMetrics().heightPixels;
                        // Heights are read here, after layout. wmHeight is 0 when the overlay has
                        // no height, for example when initView hid it, and that selects the
                        // no-overlay branches below.
                        topHeight = ll_top_bar.getHeight();
                        bottomHeight = ll_bottom.getHeight();
                        a4Height = ll_image.getHeight();
                        wmHeight = rlWatermark.getHeight();
                        srcWidth = resource.getWidth();
                        srcHeight = resource.getHeight();
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) rlWatermark.getLayoutParams();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        // Worked example with both margins 0, a4Height 1600 and wmHeight 100. A
                        // 2000 px tall image exceeds 1500, so it shrinks to 1500 with topMargin 0
                        // and the overlay sits under it. A 1000 px image keeps its height, and
                        // both it and the overlay get topMargin (1600-1000-100)/2 = 250.
                        layoutParams.height = srcHeight;
                        if (srcHeight > a4Height - wmHeight - getPDFImageMargin()) {
                            // With no overlay the image either fills the page height or is centred
                            // in it. A 2000 px image in a 1600 page becomes 1600 tall with
                            // topMargin 0.
                            if (wmHeight == 0) {
                                layoutParams.height = a4Height - getPDFImageMargin();
                                layoutParams.topMargin = (a4Height - layoutParams.height) / 2;
                            } else {
                                layoutParams.height = a4Height - getPDFImageMargin() - wmHeight + getWMMargin();
                                layoutParams.topMargin = a4Height - layoutParams.height - getWMMargin() - wmHeight;
                            }
                        } else {
                            if (wmHeight == 0) {
                                layoutParams.topMargin = (a4Height - layoutParams.height) / 2;
                            } else {
                                layoutParams.topMargin = (a4Height - layoutParams.height - getWMMargin() - wmHeight) / 2;
                                layoutParams2.topMargin = (a4Height - layoutParams.height - getWMMargin() - wmHeight) / 2;
                            }
                        }
                        // Aligns the overlay's right edge with the scaled image. A 1400x2000 image
                        // shown 1500 tall is 1500/2000*1400 = 1050 wide, so in a 1080 px container
                        // the right margin is (1080-1050)/2 = 15. The srcHeight check avoids
                        // dividing by zero, and the result is clamped at 0 for images wider than
                        // the container.
                        if (wmHeight != 0 && srcHeight != 0) {
                            int pdfImageWidth = (int) ((Float.valueOf(layoutParams.height) / srcHeight) * srcWidth);
                            int rightMargin = (ll_image.getWidth() - pdfImageWidth) / 2;
                            layoutParams2.rightMargin = Math.max(0, rightMargin);
                            rlWatermark.setLayoutParams(layoutParams2);
                        }
                        imageView.setLayoutParams(layoutParams);

                        // Posted so the new layout params apply first. A watermark set before a
                        // reload is then redrawn on the new bitmap, and any error in doing so is
                        // swallowed.
                        imageView.post(() -> {
                            try {
                                if (hasAddWaterMark && !TextUtils.isEmpty(strWaterMark_trim)) {
                                    addWaterMark(strWaterMark_trim, intWaterMark_color, intWaterMark_progress);
                                }
                            } catch (Exception e) {

                            }
                        });
                        return false;
                    }
                })
                .into(imageView);

        // The order must match the colour options in the watermark dialog, because the checked
        // option's index picks the entry.
        colors = new int[]{
                ContextCompat.getColor(this, R.color.color_wm1),
                ContextCompat.getColor(this, R.color.color_wm2),
                ContextCompat.getColor(this, R.color.color_wm3),
                ContextCompat.getColor(this, R.color.color_wm4),
                ContextCompat.getColor(this, R.color.color_wm5),
                ContextCompat.getColor(this, R.color.color_wm6)
        };


        // Either guidance flag animates the share button. Only the animation-only mode also shows
        // the tip bubble, posted so that ll_bottom has been laid out first. Any failure here is
        // ignored.
        if (boolShowNoviceGuidance || boolShowNoviceGuidanceAnimation) {
            try {
                findViewById(R.id.ac_preview_share).startAnimation(AnimationUtils.loadAnimation(this, com.garteto.scanner.module.camera.R.anim.anim_novice_guidance_btn));
                if (!boolShowNoviceGuidance) {
                    commonTipsImagePopupWindow = CommonTipsImagePopupWindow.init(this, com.garteto.scanner.module.camera.R.drawable.img_bubble_im_send);
                    commonTipsImagePopupWindow.setOutsideTouchable(true);
                    ll_bottom.post(() -> {
                        commonTipsImagePopupWindow.showInViewAboveAlignParentRight(ll_bottom, getResources().getDimensionPixelSize(com.garteto.wm_common.R.dimen.dp_12));
                    });
                }

            } catch (Exception ex) {
            }

        }
    }

    /**
     * Both margins are 0, so every sizing formula here reduces to plain page and overlay heights.
     */
    private int getWMMargin() {
        return 0;
    }

    private int getPDFImageMargin() {
        return 0;
    }

    /**
     * Routes results back into the signature flow. Code 19 and the signature picker (code 0) send
     * the chosen image to the crop route, and that crop result becomes a sticker. Code 4, from the
     * signature tool, replaces the page image and reloads it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            // The picked image is first copied to a timestamped JPEG under scanfiles on external
            // storage. If the copy fails, nothing further happens.
            String picPath = Environment.getExternalStorageDirectory() + File.separator + "scanfiles" + File.separator + ViewFindUtils.getTimeStr() + ".jpg";
            ViewFindUtils.copyFile(FilePathUtil.getRealPathFromURI(this, uri), picPath, new ViewFindUtils.CopyListener() {
                @Override
                public void error() {
                }

                @Override
                public void success(String file) {
                    ARouter.getInstance()
                            .build("/crop/common/")
                            .withString("bitmapFile", file)
                            .withBoolean("fromHistory", true)
                            .navigation(PreviewPdfActivity.this, IntentCode.REQUEST_CDOE_RECROP_FROM_HISTORY);
                }
            });
        } else if (requestCode == IntentCode.REQUEST_CDOE_RECROP_FROM_HISTORY) {
            // resultCode is not checked for this code; only a null data intent skips creating the
            // sticker.
            if (data != null) {
                createStickerSign(data.getStringExtra("bitmapFile"));
            }
        } else if (requestCode == REQUEST_SIGNATURE_IMAGE_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // Only the first returned path is used, and only if it is non-empty.
            ArrayList<String> bitmapFiles = data.getStringArrayListExtra(String.valueOf(REQUEST_SIGNATURE_IMAGE_CODE));
            if (bitmapFiles != null && bitmapFiles.size() > 0) {
                if (!TextUtils.isEmpty(bitmapFiles.get(0))) {

                    ARouter.getInstance()
                            .build("/crop/common/")
                            .withString("bitmapFile", bitmapFiles.get(0))
                            .withBoolean("fromHistory", true)
                            .withBoolean("from_add_sign", true)
                            .navigation(this, IntentCode.REQUEST_CDOE_RECROP_FROM_HISTORY);
                }
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            // Swapping bitmapFile and rerunning initData reloads and resizes the page; any
            // exception in this branch is ignored.
            try {
                ArrayList<String> bitmapFiles = data.getStringArrayListExtra(String.valueOf(requestCode));
                if (bitmapFiles != null && bitmapFiles.size() > 0) {
                    if (!TextUtils.isEmpty(bitmapFiles.get(0))) {
                        bitmapFile = bitmapFiles.get(0);
                        initData();
                        imageView.updateAddStickerStatus(true);
                    }
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Opens the signature tool with the current page image as a one-item list. Request code 4
     * sends its result to the onActivityResult branch that swaps in the signed image.
     */
    private void addSignature() {
        ArrayList<String> bitmapFiles = new ArrayList<>();
        bitmapFiles.add(bitmapFile);
        ARouter.getInstance()
                .build("/pdf_tool_box/pdf_sign")
                .withStringArrayList("bitmapFile", bitmapFiles)
                .withInt("EXTRA_CODE", 4)
                .navigation(this, 4);
    }

    /**
     * 添加水印
     */
    private void addWaterMark(String trim, int color, int intWaterMark_progress) {
        // Stores the arguments first so that initData can redraw the same watermark after a
        // reload.
        this.strWaterMark_trim = trim;
        this.intWaterMark_color = color;
        this.intWaterMark_progress = intWaterMark_progress;
        // The text is centred, drawn at alpha 110 of 255 and rotated 30 degrees. Its size comes
        // from the seek bar, in the range 8 to 50.
        WatermarkText text = new WatermarkText(trim)
                .setPositionX(0.5)
                .setPositionY(0.5)
                .setTextColor(color)
                .setTextAlpha(110)
                .setRotation(30)
                .setTextSize(intWaterMark_progress);

        // Tile mode repeats the text over the whole bitmap. It is drawn on srcBitmap, the unmarked
        // page, so editing the watermark replaces the old one instead of stacking on top of it.
        waterMarkBitmap = WatermarkBuilder
                .create(this, srcBitmap)
                .loadWatermarkText(text)
                .setTileMode(true) // 是否平铺
                .getWatermark()
                .getOutputImage();

        // This sizing ignores the overlay height. With a4Height 1600, srcHeight 2000 gives height
        // 1600 and topMargin 0, while srcHeight 1000 gives topMargin 300.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = srcHeight;
        if (srcHeight > a4Height - getPDFImageMargin()) {
            layoutParams.height = a4Height - getPDFImageMargin();
            layoutParams.topMargin = (a4Height - layoutParams.height) / 2;
        } else {
            layoutParams.topMargin = (a4Height - layoutParams.height) / 2;
        }

        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(waterMarkBitmap);

        hasAddWaterMark = true;
        // Every call consumes a use, including the redraw that initData triggers after a reload.
        VipUtils.subUsableNum();
    }

    /**
     * 调整背景为灰色
     */
    public static Bitmap blackWhite(Bitmap bmp) {
        // Evens out lighting and whitens the paper. The image is turned grey, scaled to 0..1 and
        // divided by a 190x190 box blur of itself, then thresholded and lightly eroded.
        Mat blackWhite = new Mat();
        Utils.bitmapToMat(bmp, blackWhite);
        Mat lightness = new Mat();
        Mat lightnessBlur = new Mat();
        Mat lightSharpenSubtract = new Mat();
        Mat lightnessDivide = new Mat();
        Mat lightSharpen = new Mat();
        Mat lightSharpenSubtractGray = new Mat();
        Mat erode = new Mat();
        Mat structuringElement = Imgproc.getStructuringElement(Imgproc.MORPH_ERODE, new Size(2, 2));
        Imgproc.cvtColor(blackWhite, lightness, Imgproc.COLOR_BGR2GRAY);
        lightness.convertTo(lightness, CvType.CV_32FC1, 1.0 / 255);
        Imgproc.blur(lightness, lightnessBlur, new Size(190, 190));
        // For example, a pixel at 0.5 on a background that blurs to 0.8 becomes 0.625, while the
        // background itself divides to about 1.0. Shadows and lighting gradients cancel out this
        // way.
        Core.divide(lightness, lightnessBlur, lightnessDivide);
        Imgproc.GaussianBlur(lightnessDivide, lightSharpen, new Size(1, 1), 1, 1, Core.BORDER_DEFAULT);
        Core.subtract(lightnessDivide, lightSharpen, lightSharpenSubtract);
        Core.addWeighted(lightnessDivide, 1.0, lightSharpenSubtract, 1.01, 0, lightnessDivide);
        // Scaling by 255 returns to 8 bits. Values above 1.0 saturate at 255, so the background
        // ends up white.
        lightnessDivide.convertTo(lightSharpenSubtractGray, CvType.CV_8UC1, 255);
        // 原地处理
        Mat x = lightSharpenSubtractGray;
        Imgproc.GaussianBlur(lightSharpenSubtractGray, x, new Size(1, 1), 0, 0, Core.BORDER_DEFAULT);
        // THRESH_TOZERO keeps pixels above 190 and sets all others to 0, so darker ink becomes
        // fully black.
        Imgproc.threshold(lightSharpenSubtractGray, x, 190, 255, Imgproc.THRESH_TOZERO);
        Imgproc.erode(lightSharpenSubtractGray, erode, structuringElement);
        // Blending 65% of the image with 35% of its eroded copy darkens the edges of dark strokes
        // a little.
        Core.addWeighted(lightSharpenSubtractGray, 0.65, erode, 0.35, 0, lightSharpenSubtractGray);
        // The output is RGB_565. Every Mat made here is released below, but the input bitmap is
        // left to the caller.
        Bitmap copy = Bitmap.createBitmap(lightSharpenSubtractGray.cols(), lightSharpenSubtractGray.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(lightSharpenSubtractGray, copy);
        blackWhite.release();
        lightness.release();
        lightnessBlur.release();
        lightSharpenSubtract.release();
        lightnessDivide.release();
        lightSharpen.release();
        lightSharpenSubtractGray.release();
        erode.release();
        structuringElement.release();
        return copy;
    }

    /**
     * Turns a cropped signature photo into a transparent sticker tinted with the photo's vibrant
     * colour. The steps are: decode at reduced size, binarize, make the paper transparent, soften
     * the edges, save a PNG copy to the signature folder and add the bitmap to the StickerView.
     * One use is consumed.
     */
    private void createStickerSign(String bitmapFile) {
        color_sign_vibrant = -1;
        BitmapFactory.Options option = new BitmapFactory.Options();

        // The first pass reads only the bounds. The sample size is then chosen so the decoded
        // image stays at or above about one sixth of the page image's width and height.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(bitmapFile, option);
        final int outWidth = option.outWidth;
        final int outHeight = option.outHeight;
        option.inSampleSize = calculateInSampleSize(option, srcWidth / 6, srcHeight / 6);
        option.inJustDecodeBounds = false;

        Bitmap smallBitmap = BitmapFactory.decodeFile(bitmapFile, option);

        // Palette's vibrant swatch sets the tint; Color.BLACK is used when no vibrant swatch is
        // found.
        color_sign_vibrant = Palette.from(smallBitmap).generate().getVibrantColor(Color.BLACK);

        srcMat = new Mat(smallBitmap.getWidth(), smallBitmap.getHeight(), CvType.CV_8UC4);
        Utils.bitmapToMat(smallBitmap, srcMat);

        // tarMat keeps an untouched colour copy, while srcMat is overwritten with the
        // black-and-white version.
        tarMat = new Mat();
        srcMat.copyTo(tarMat);

        Bitmap useBitmap = blackWhite(smallBitmap);
        Utils.bitmapToMat(useBitmap, srcMat);

        // Binarized and eroded in place, so dark ink strokes spread into neighbouring pixels
        // before they are coloured.
        erode(srcMat);

        Mat filledMat = seedFill(srcMat, tarMat, color_sign_vibrant);

        blurMat = new Mat();
        // A 2x2 box blur softens the hard edges of the filled mask, alpha channel included.
        Imgproc.blur(filledMat, blurMat, new Size(2, 2));

        Bitmap bmp = Bitmap.createBitmap(smallBitmap.getWidth(), smallBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // The true flag makes matToBitmap premultiply alpha, as ARGB_8888 bitmaps expect.
        Utils.matToBitmap(blurMat, bmp, true);

        // Swapped to BGRA because OpenCV's image writer expects that channel order. The sticker
        // uses bmp, which was converted before the swap.
        Imgproc.cvtColor(blurMat, blurMat, Imgproc.COLOR_RGBA2BGRA);
        File filePath = new File(SDCardManager.getInstance().getPathImagesSign());
        String filename = "SIGNATURE_" + System.currentTimeMillis() + ".png";
        File file = new File(filePath, filename);

        OpenCVHelper.imwrite(blurMat, file.getAbsolutePath());

        imageView.addSticker(bmp);

        srcMat.release();
        tarMat.release();
        blurMat.release();
        filledMat.release();

        VipUtils.subUsableNum();
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the request;
     * images within the request keep 1. Example: a 4000x3000 image with a 200x300 request goes 1,
     * 2, 4, 8 and stops when 1500/8 = 187 falls below 300. It then decodes at 500x375.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Binarizes each channel at 100 (above becomes 255, otherwise 0). A 2x2 elliptical erode then
     * spreads the dark ink pixels into their neighbours.
     */
    private void erode(Mat srcMat) {
        Imgproc.threshold(srcMat, srcMat, 100, 255, Imgproc.THRESH_BINARY);
        Mat structuringElement = Imgproc.getStructuringElement(Imgproc.MORPH_ELLIPSE, new Size(2, 2));
        Imgproc.erode(srcMat, srcMat, structuringElement);
    }

    /**
     * Builds an RGBA mask the size of srcUMat. Pixels whose first channel is 255 (paper) become
     * transparent white, and every other pixel gets the given colour. For color 0xFF1E3C5A that is
     * R 30, G 60, B 90, alpha 255; color -1 gives opaque black instead.
     */
    private Mat seedFill(Mat srcUMat, Mat tarMat, int color) {
        Mat startMat = new Mat();
        Mat destMat = new Mat(srcUMat.size(), CvType.CV_8UC4);
        // convertTo changes only the depth, so values stay 0 or 255 and can be compared with ==.
        srcUMat.convertTo(startMat, CvType.CV_32SC1);
        int row = startMat.rows();
        int col = startMat.cols();
        double[] buffer = null;
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                buffer = startMat.get(i, j);
                // Unreadable pixels are skipped.
                if (buffer == null || buffer.length < 1) {
                    continue;
                }
                if (buffer[0] == 255) {
                    destMat.put(i, j, 255, 255, 255, 0);
                } else {
                    if (color != -1) {
                        destMat.put(i, j, (color & 0x00ff0000) >> 16, (color & 0x0000ff00) >> 8, color & 0x000000ff,
                                (color & 0xff000000) >>> 24);
                    } else {
                        destMat.put(i, j, 0, 0, 0, 255);
                    }
                }
            }
        }
        startMat.release();
        return destMat;
    }

    /**
     * Exceptions from dismissing are printed and otherwise ignored.
     */
    private void dismissWaitDialog() {
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialog() {
        new CustomDiaLog(this, new CustomDiaLog.OnClickCustomDialogListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onOkClick() {
                // Opens the VIP page for a result with request code 520.
                ARouter.getInstance().build("/vip/main/").navigation(PreviewPdfActivity.this, 520);
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        // Any sticker or watermark counts as an edit, so leaving asks for confirmation first; with
        // no edits the normal back behaviour runs.
        if (imageView.isAddSticker() || hasAddWaterMark) {
            CommonTwoChoiceDialog.newInstance(this).setMessage("确认放弃所有修改吗？")
                    .setCancelText("取消").setConfirmText("放弃修改")
                    .setOnCommonTwoChoiceDialogListener(new CommonTwoChoiceDialog.SimpleCommonTwoChoiceDialogListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When ads are shown, a reward video is preloaded on every resume. Its callbacks update
        // boolAdPreloadSuccess and deliver rewards through callbackRewardDialog.
        if (VipUtils.isShowAd()) {
            AdManager.getInstance().preloadRewardVideo(this, "reward", new RewardVideoAdapter.RewardVideoListener() {
                @Override
                public void onShow() {

                }

                @Override
                public void onClick() {

                }

                @Override
                public void onError(String errCode, String errMsg) {
                    boolAdPreloadSuccess = false;
                    L.e("Tag", "Ad onError");
                }

                @Override
                public void onLoaded() {
                    boolAdPreloadSuccess = true;
                    L.e("Tag", "Ad onLoaded");
                }

                @Override
                public void onReward() {
                    boolAdWatchDone = true;
                }

                @Override
                public void onClose() {
                    // The reward is delivered on close, not in onReward. The flag is reset first,
                    // so a later close without a new reward does nothing.
                    if (boolAdWatchDone && callbackRewardDialog != null) {
                        boolAdWatchDone = false;
                        callbackRewardDialog.onReward();
                    }
                }
            }, "direct_purchase");
        }

        // Outside the TF flavour, every resume reconsiders the buy-by-count banner.
        if (!FlavorUtil.isTFFlavor()) {
            initBuyByTimesUI();
        }
    }

    /**
     * Shows the buy-by-count banner only when all of these hold: the preview comes from file scan,
     * the user has already opened the VIP page from the watermark overlay, VIP is still not
     * usable, and the banner is currently hidden. Closing the banner hides it again, so a later
     * resume can show it once more.
     */
    private void initBuyByTimesUI() {
        boolean b = boolFromFileScan && boolJumpToVipPageOnce && !VipUtils.isCanUseVip()
                && layoutBuyCountTips.getVisibility() == View.GONE;
        if (!b) {
            return;
        }

        // The price-test build shows the lowest per-use price from BuyByByPurchaseInFileScan1;
        // other builds show a fixed price.
        if (PriceTestUtils.isTestVer()) {
            tvBuyCountTips.setText("文件扫描(无水印导出)可按次购买，低至" + BuyByByPurchaseInFileScan1.getLowPrice() + "元/次");
        } else {
            tvBuyCountTips.setText("文件扫描(无水印导出)可按次购买，低至2.5元/次");
        }

        findViewById(R.id.tv_view_detail).setOnClickListener(v -> {
            TrackHelper.track("click_top_look_details", "FILE_SCAN");
            // The purchase dialog is created once and reused, and is not shown a second time while
            // it is already visible.
            if (universalBuyByPurchaseDialog == null) {
                universalBuyByPurchaseDialog = new UniversalBuyByPurchaseDialog1(PreviewPdfActivity.this, "FILE_SCAN");
            }
            if (!universalBuyByPurchaseDialog.isShowing()) {
                universalBuyByPurchaseDialog.show();
            }
        });

        findViewById(R.id.iv_notice_close).setOnClickListener(v -> {
            layoutBuyCountTips.setVisibility(View.GONE);
        });

        layoutBuyCountTips.setVisibility(View.VISIBLE);

        // Posted so the banner has a measured height. It then slides down into place over 1.5
        // seconds, starting its own height plus the dp_7 dimension above.
        layoutBuyCountTips.post(() -> {
            ObjectAnimator.ofFloat(layoutBuyCountTips, "translationY", -layoutBuyCountTips.getHeight() - getResources().getDimensionPixelSize(R.dimen.dp_7), 0f)
                    .setDuration(1500).start();
        });

        TrackHelper.track("show_top_buy_tips", "FILE_SCAN");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // exportAgain runs on every start, so a VIP status gained while away, for example on the
        // VIP page, rebuilds the PDF and removes the watermark overlay.
        exportAgain();
        if (StudentCertAccountManager.isStudentAccount()) {
            rlWatermark.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pending posts are removed first, so none of the 300 or 500 ms delayed dialog actions run
        // after the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (commonTipsImagePopupWindow != null && commonTipsImagePopupWindow.isShowing()) {
            commonTipsImagePopupWindow.dismiss();
        }

    }

    private void initListener() {
        // The watermark overlay opens the VIP page. For file scans it also arms the buy-by-count
        // banner for the next resume.
        rlWatermark.setOnClickListener(v -> {
            AnalysisUtil.onButtonClickEvent("PreviewPdfActivity", "RemoveWatermark");

            PaySourceConstants.source_pay = "wjsm_shuiyin";
            toVipPage();
            if (boolFromFileScan) {
                boolJumpToVipPageOnce = true;
            }
        });

        findViewById(R.id.ac_pre_finish).setOnClickListener(v -> {
            onBackPressed();
        });

        findViewById(R.id.ac_preview_share).setOnClickListener(v -> {
            ShareHelper.pdfClickShare = true;

            // File-scan users without VIP who hold purchased counts must confirm first, and
            // ShareConfirmListener then does the export. Everyone else goes straight to the share
            // paths below.
            if (boolFromFileScan && !VipUtils.isCanUseVip()) {
                String buyType = "FILE_SCAN";
                int buyCount = UniversalBuyByPurchaseHelper.getAvailableBuyCount(buyType);
                if (buyCount > 0) {
                    L.e("BuyByPurchase", "BuyByPurchase type:" + buyType + ", count:" + buyCount);
                    CommonTwoChoiceDialog.newInstance(PreviewPdfActivity.this)
                            .setTitle("温馨提示")
                            .setMessage("文件扫描(无水印导出)将消耗您的购买次数，是否继续?")
                            .setCancelText("取消").setConfirmText("继续分享")
                            .setOnCommonTwoChoiceDialogListener(new ShareConfirmListener(PreviewPdfActivity.this))
                            .show();
                    return;
                }
            }
            // Edits are flattened: the StickerView is saved to a timestamped JPEG under scanfiles
            // and made into a new PDF, password-protected when a password is set.
            if (imageView.isAddSticker() || hasAddWaterMark) {
                String path = Environment.getExternalStorageDirectory() + File.separator + "scanfiles"
                        + File.separator + ViewFindUtils.getTimeStr() + ".jpg";
                imageView.save(new File(path));
                try {
                    if (isEncryptPdf) {
                        ViewFindUtils.createPdfWithNameAndPwd(this, path, "", pdfPwd, isAccessPwd);
                    } else {
                        ViewFindUtils.createPdfWithName(this, path, "");
                    }

                } catch (IOException | DocumentException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            } else {
                // The unedited page shares pdfPath directly. The stored password and isAccessPwd
                // are applied only here at share time, never when the password is set.
                if (isEncryptPdf) {
                    try {
                        ViewFindUtils.addPdfPwdThenShare(this, pdfPath, pdfPwd, isAccessPwd);

                    } catch (IOException | DocumentException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "分享失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ViewFindUtils.getPdfFileIntent(this, pdfPath, "导出图片PDF");
                }
            }
        });

        // Signature allows at most 9 stickers. Each gated button follows the same pattern.
        // Guidance mode, VIP or an allowed purchased count opens the feature directly. Otherwise a
        // reward dialog is offered if today's allowance remains, the flavour is not the excluded
        // one, an ad is preloaded and ads are shown. If none of that applies, the VIP page opens.
        rl_sign.setOnClickListener(v -> {
            AnalysisUtil.onButtonClickEvent("PreviewPdfActivity", "Sign");

            if (imageView.isMaxCount()) {
                Toast.makeText(this, "最多可以添加9个签名！", Toast.LENGTH_SHORT).show();
                return;
            }

            // Set before branching, because the reward dialogs are created with this value.
            PaySourceConstants.source_pay = "wjsm_pdf_signature";
            if (boolShowNoviceGuidance || VipUtils.isCanUseVip() || ConsumeBuyCountHelper.whetherAllowUseVip(true)) {
                addSignature();
            } else {
                if (RewardPointUtil.hasUseNum("pdf_sign_in_pdf_preview_reward_num_per_day")
                        && !"huawei".equals(CommonConfig.getInstance().getFlavor())
                        && boolAdPreloadSuccess && VipUtils.isShowAd()) {
                    showVipAndRewardWhenPdfSign();
                } else {
                    toVipPage();
                }
            }
        });

        rl_wm.setOnClickListener(v -> {
            AnalysisUtil.onButtonClickEvent("PreviewPdfActivity", "Watermark");

            PaySourceConstants.source_pay = "wjsm_pdf_watermark";
            if (boolShowNoviceGuidance || VipUtils.isCanUseVip() || ConsumeBuyCountHelper.whetherAllowUseVip(true)) {
                // The first use opens the text dialog; once a watermark is drawn, a settings
                // dialog offers edit or removal instead.
                if (!hasAddWaterMark) {
                    addWaterMark();
                } else {
                    showModifyWaterMarkDialog();
                }
            } else {
                if (RewardPointUtil.hasUseNum("pdf_watermark_in_pdf_preview_reward_num_per_day")
                        && !"huawei".equals(CommonConfig.getInstance().getFlavor())
                        && boolAdPreloadSuccess && VipUtils.isShowAd()) {
                    showVipAndRewardWhenPdfWatermark();
                } else {
                    toVipPage();
                }
            }
        });

        rl_word.setOnClickListener(v -> {
            AnalysisUtil.onButtonClickEvent("PreviewPdfActivity", "ToWrod");

            PaySourceConstants.source_pay = "wjsm_pdf_to_word";
            if (boolShowNoviceGuidance || VipUtils.isCanUseVip() || ConsumeBuyCountHelper.whetherAllowUseVip(true)) {
                // Word export has no reward-ad path. hasRecResult is cleared here, and exportWord
                // sets it again only when OCR has to run.
                hasRecResult = false;
                exportWord();
            } else {
                toVipPage();
            }
        });

        rl_encrypt.setOnClickListener(v -> {
            AnalysisUtil.onButtonClickEvent("PreviewPdfActivity", "PdfEncrypt");

            PaySourceConstants.source_pay = "wjsm_pdf_encrypt";
            if (boolShowNoviceGuidance || VipUtils.isCanUseVip() || ConsumeBuyCountHelper.whetherAllowUseVip(true)) {
                // An existing password opens the edit/clear options; otherwise the password dialog
                // opens empty. The reward offer here, unlike sign and watermark, does not check
                // VipUtils.isShowAd.
                if (isEncryptPdf) {
                    showModifyPwdDialog();
                } else {
                    pdfEncrypt(null);
                }
            } else {
                if (RewardPointUtil.hasUseNum("pdf_encryption_in_pdf_preview_reward_num_per_day")
                        && !"huawei".equals(CommonConfig.getInstance().getFlavor())
                        && boolAdPreloadSuccess) {
                    showVipAndRewardWhenPdfEncryption();
                } else {
                    toVipPage();
                }
            }
        });
    }

    /**
     * OCR runs only while theTextStr is empty; later exports reuse the cached text. A failed or
     * empty OCR stores nothing, so the next export recognizes again.
     */
    private void exportWord() {
        if (waitExportDialog == null) {
            waitExportDialog = new LoadingDialog(this, "正在导出中...");
        }
        // The loading dialog stays up until generateWord or recognizeFailed dismisses it.
        waitExportDialog.show();
        if (TextUtils.isEmpty(theTextStr)) {
            hasRecResult = true;
            recAccurateBasic();
        } else {
            generateWord();
        }
    }

    /**
     * Runs on the UI thread, called from exportWord or from the OCR listener. It hides the loading
     * dialog and saves theTextStr through FileHelper on a new single-thread executor, which also
     * consumes one use. shutdown lets the submitted task finish and then ends the thread.
     */
    final void generateWord() {
        waitExportDialog.dismiss();
        // Cleared so that any OCR callback still in flight is ignored.
        hasRecResult = false;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                new FileHelper(PreviewPdfActivity.this).save(theTextStr);
                VipUtils.subUsableNum();
            }
        });
        executor.shutdown();
    }

    /**
     * Called on the UI thread when OCR fails or finds no text: the message is shown and no file is
     * written.
     */
    final void recognizeFailed(String message) {
        waitExportDialog.dismiss();
        hasRecResult = false;
        ToastUtils.showShort(message);
    }

    /**
     * Clears the cache so a failed recognition leaves it empty and the next export tries again.
     * bitmapFile is captured now, and the request starts from the StickerView's message queue.
     */
    private void recAccurateBasic() {
        theTextStr = "";
        String imgSrc = bitmapFile;
        imageView.post(() -> {
            ocrDispatcher.generalTextAccurateRecognize(imgSrc, new OcrResultListener(this));
        });
    }

    private void toVipPage() {
        // Opens the VIP page without a request code, so no result comes back to this activity.
        ARouter.getInstance().build("/vip/main/").navigation();
    }

    private void exportAgain() {
        // Runs only when VIP is usable now but was not at initView. It rebuilds the PDF at
        // pdfPath, hides the overlay and badges, and resizes the image without the overlay.
        if (VipUtils.isCanUseVip() && !isCanVip) {
            showWaitDialog();
            exportPdf();
            dismissWaitDialog();
            rlWatermark.setVisibility(View.GONE);
            hasRemoveDefaultWaterMaker = true;

            iv_vip_1.setVisibility(View.GONE);
            iv_vip_2.setVisibility(View.GONE);
            iv_vip_3.setVisibility(View.GONE);
            iv_vip_4.setVisibility(View.GONE);

            relayoutOriginalImage();
        }
    }

    private void exportPdf() {
        try {
            // The first argument to createPdfForAddWaterMark is true only for users who are
            // neither VIP nor on a student account. Any error is caught and shown as an
            // export-failure toast.
            boolean isDefault = !VipUtils.isCanUseVip() && !StudentCertAccountManager.isStudentAccount();
            if (isDefault) {
                ViewFindUtils.createPdfForAddWaterMark(true, pdfPath, bitmapFile);
            } else {
                ViewFindUtils.createPdfForAddWaterMark(false, pdfPath, bitmapFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("导出失败");
        }
    }

    /**
     * Same sizing as in addWaterMark, ignoring the overlay height; used once the overlay is
     * hidden.
     */
    private void relayoutOriginalImage() {
        if (imageView != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = srcHeight;
            if (srcHeight > a4Height - getPDFImageMargin()) {
                layoutParams.height = a4Height - getPDFImageMargin();
                layoutParams.topMargin = (a4Height - layoutParams.height) / 2;
            } else {
                layoutParams.topMargin = (a4Height - layoutParams.height) / 2;
            }
            imageView.setLayoutParams(layoutParams);
        }
    }

    private void pdfEncrypt(String pwd) {
        showPDFEncryptDialog(pwd);
    }

    private void addWaterMark() {
        showWaterMarkDialog();
    }


    /**
     * Reloads the original image file into the StickerView, which replaces the watermarked bitmap,
     * and resizes it; srcBitmap is left as it was. hasAddWaterMark is cleared and a use consumed
     * right away, before the load finishes. A failed load closes the screen.
     */
    private void removeWaterMark() {
        GlideApp.with(this)
                .asBitmap()
                .load(bitmapFile)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Toast.makeText(PreviewPdfActivity.this, "预览失败", Toast.LENGTH_SHORT)
                                .show();
                        finish();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        srcWidth = resource.getWidth();
                        srcHeight = resource.getHeight();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.height = srcHeight;
                        if (srcHeight > a4Height - getPDFImageMargin()) {
                            layoutParams.height = a4Height - getPDFImageMargin();
                            layoutParams.topMargin = (a4Height - layoutParams.height) / 2;
                        } else {
                            layoutParams.topMargin = (a4Height - layoutParams.height) / 2;
                        }

                        imageView.setLayoutParams(layoutParams);
                        return false;
                    }
                })
                .into(imageView);

        hasAddWaterMark = false;
        VipUtils.subUsableNum();
    }

    /**
     * Collects and confirms a password; nothing is encrypted here. On success it sets pdfPwd,
     * isAccessPwd and isEncryptPdf, which the share paths read. A non-empty pwd pre-fills both
     * fields when an existing password is edited.
     */
    private void showPDFEncryptDialog(String pwd) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pdf_encrypt, null);
        TextInputEditText et_pwd_once = view.findViewById(R.id.et_pwd_once);
        TextInputEditText et_pwd_twice = view.findViewById(R.id.et_pwd_twice);
        TextInputLayout til_pwd1 = view.findViewById(R.id.til_pwd1);
        TextInputLayout til_pwd2 = view.findViewById(R.id.til_pwd2);

        et_pwd_once.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Editing either field clears both error hints. The eye toggle is offered only
                // while the field has text.
                if (til_pwd1.getError() != null) {
                    til_pwd1.setError(null);
                }
                if (til_pwd2.getError() != null) {
                    til_pwd2.setError(null);
                }

                if (editable.length() > 0) {
                    til_pwd1.setPasswordVisibilityToggleEnabled(true);
                } else {
                    til_pwd1.setPasswordVisibilityToggleEnabled(false);
                }
            }
        });

        et_pwd_twice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (til_pwd1.getError() != null) {
                    til_pwd1.setError(null);
                }
                if (til_pwd2.getError() != null) {
                    til_pwd2.setError(null);
                }

                if (editable.length() > 0) {
                    til_pwd2.setPasswordVisibilityToggleEnabled(true);
                } else {
                    til_pwd2.setPasswordVisibilityToggleEnabled(false);
                }
            }
        });

        if (!TextUtils.isEmpty(pwd)) {
            et_pwd_once.setText(pwd);
            et_pwd_twice.setText(pwd);
        }

        // 自动弹出键盘
        et_pwd_once.setFocusable(true);
        et_pwd_once.setFocusableInTouchMode(true);
        //请求获取焦点
        et_pwd_once.requestFocus();
        // Delayed so that the dialog is showing before the keyboard is toggled open.
        handler.postDelayed(() -> {
            showHideSoftKeyBroad();
        }, 300);

        RadioGroup rg_color = view.findViewById(R.id.rg_color);

        // Choosing the first option sets isAccessPwd to true and any other option sets it to
        // false; the first option is checked by default.
        rg_color.setOnCheckedChangeListener((radioGroup, i) -> {
            int index = rg_color.indexOfChild(view.<AppCompatRadioButton>findViewById(i));
            isAccessPwd = (index == 0);
        });
        ((AppCompatRadioButton) rg_color.getChildAt(0)).setChecked(true);

        // The buttons get null listeners here and real ones in the show listener, so a failed
        // check keeps the dialog open instead of closing it on click.
        pdfPwdDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();

        pdfPwdDialog.setOnShowListener(dialog -> {
            Button positiveBtn = pdfPwdDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeBtn = pdfPwdDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveBtn.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            negativeBtn.setTextColor(ContextCompat.getColor(this, R.color.thirdText));
            positiveBtn.setOnClickListener(view1 -> {
                // Checks run in order and stop at the first failure: empty first field, empty
                // second field, then a mismatch. All compare trimmed text.
                if (et_pwd_once.getText() != null && et_pwd_twice.getText() != null) {
                    String pwdOnceStr = et_pwd_once.getText().toString().trim();
                    String pwdTwiceStr = et_pwd_twice.getText().toString().trim();

                    if (TextUtils.isEmpty(pwdOnceStr)) {
                        til_pwd1.setError("密码为空");
                        return;
                    }

                    if (TextUtils.isEmpty(pwdTwiceStr)) {
                        til_pwd2.setError("密码为空");
                        return;
                    }

                    if (!pwdOnceStr.equals(pwdTwiceStr)) {
                        til_pwd1.setError("两次密码输入不一致");
                        return;
                    }

                    hideSoftKeyBroad(et_pwd_once);

                    dialog.dismiss();

                    // State is committed 500 ms after dismissal, reading the checked option again.
                    // A use is consumed only here, on success.
                    handler.postDelayed(() -> {
                        int index = rg_color.indexOfChild(view.<AppCompatRadioButton>findViewById(rg_color.getCheckedRadioButtonId()));
                        isAccessPwd = (index == 0);
                        pdfPwd = pwdOnceStr;

                        isEncryptPdf = true;
                        Toast.makeText(this, "pdf密码设置成功", Toast.LENGTH_SHORT).show();

                        VipUtils.subUsableNum();
                    }, 500);

                } else {
                    Toast.makeText(this, "密码为空", Toast.LENGTH_SHORT).show();
                    return;
                }

            });
            negativeBtn.setOnClickListener(view12 -> {
                hideSoftKeyBroad(et_pwd_once);
                dialog.dismiss();
            });
        });

        pdfPwdDialog.show();
    }

    private void hideSoftKeyBroad(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown. The same
     * call therefore opens it after a dialog appears and closes it from the dialog buttons.
     */
    private void showHideSoftKeyBroad() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Asks for the watermark text, colour and size. The text starts as the last saved watermark,
     * or a default phrase if none is saved. The view is inflated on every call, but the dialog and
     * its button handlers are built only on the first call and keep using that first view.
     */
    private void showWaterMarkDialog() {
        String strWaterMark = (String) SharedPreferencesUtils.get(this, "watermark_content", "");
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_watermark, null);
        TextInputEditText et_content = view.findViewById(R.id.et_content);
        //再次获得焦点
        et_content.setFocusable(true);
        et_content.setFocusableInTouchMode(true);

        if (!TextUtils.isEmpty(strWaterMark)) {
            et_content.setText(strWaterMark);
        } else {
            et_content.setText("请勿盗用");
        }

        et_content.setSelectAllOnFocus(true);
        //请求获取焦点
        et_content.requestFocus();
        handler.postDelayed(() -> {
            showHideSoftKeyBroad();
        }, 300);

        RadioGroup rg_color = view.findViewById(R.id.rg_color);
        AppCompatSeekBar sb_size = view.findViewById(R.id.sb_size);
        rg_color.setOnCheckedChangeListener((radioGroup, i) -> {
            int index = rg_color.indexOfChild(view.<AppCompatRadioButton>findViewById(i));
            currentColor = index;
        });
        ((AppCompatRadioButton) rg_color.getChildAt(0)).setChecked(true);
        // setMin exists only from API 26. On older versions the OK handler raises any size of 8 or
        // less to 8, so the size always ends up in 8..50.
        sb_size.setMax(50);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sb_size.setMin(8);
        }
        sb_size.setProgress(13);
        sb_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        if (waterMarkDialog == null) {
            waterMarkDialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        showHideSoftKeyBroad();
                        // After 500 ms, empty text does nothing. Otherwise the watermark is drawn
                        // in colors[index of the checked option], and the text is saved as the
                        // next default.
                        handler.postDelayed(() -> {
                            if (!TextUtils.isEmpty(et_content.getText())) {
                                int progress = sb_size.getProgress();
                                if (progress <= 8) {
                                    progress = 8;
                                }
                                String text = et_content.getText().toString().trim();
                                int index = rg_color.indexOfChild(view.<AppCompatRadioButton>findViewById(rg_color.getCheckedRadioButtonId()));
                                currentColor = index;
                                addWaterMark(text, colors[currentColor], progress);

                                SharedPreferencesUtils.put(PreviewPdfActivity.this, "watermark_content", text);
                            }
                        }, 500);

                    })
                    .setNegativeButton("取消", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        showHideSoftKeyBroad();
                    }).create();
        }

        waterMarkDialog.show();

    }

    private void showModifyWaterMarkDialog() {
        if (waterMarkSettingsDialog == null) {
            // Option 0 reopens the text dialog. Option 1 reloads the unmarked image, and
            // subUsableNum is called here as well as inside removeWaterMark.
            waterMarkSettingsDialog = new PDFSettingsDialog(this, pos -> {
                switch (pos) {
                    case 0: {
                        showWaterMarkDialog();
                        waterMarkSettingsDialog.dismiss();
                        break;
                    }
                    case 1: {
                        removeWaterMark();
                        waterMarkSettingsDialog.dismiss();

                        VipUtils.subUsableNum();
                        break;
                    }
                    default:
                        break;
                }
            });
        }
        waterMarkSettingsDialog.show();
    }

    private void showModifyPwdDialog() {
        if (pdfPwdSettingsDialog == null) {
            // Option 0 reopens the password dialog pre-filled with the current password. Option 1
            // only clears isEncryptPdf; pdfPwd stays set, but the share paths ignore it while
            // isEncryptPdf is false.
            pdfPwdSettingsDialog = new PDFSettingsDialog(this, pos -> {
                switch (pos) {
                    case 0: {
                        pdfEncrypt(pdfPwd);

                        pdfPwdSettingsDialog.dismiss();
                        break;
                    }
                    case 1: {
                        isEncryptPdf = false;

                        pdfPwdSettingsDialog.dismiss();

                        Toast.makeText(this, "pdf密码已清除", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    default:
                        break;
                }
            });
        }
        pdfPwdSettingsDialog.show();
        pdfPwdSettingsDialog.setItemText("修改pdf密码", "清除pdf密码");
    }

    private void showWaitDialog() {
        // Created once and reused for every watermark-removal wait.
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(this, "正在去水印");
        }
        waitDialog.show();
    }

    /**
     * Offers an ad in exchange for a watermark-free PDF, but only while today's allowance remains
     * and outside the excluded flavour; otherwise the VIP page opens. On reward it spends one
     * daily allowance and builds the PDF with createPdfForAddWaterMarkNoSY, ignoring errors. It
     * then hides the overlay and badges.
     */
    private void showVipAndReward() {
        if (!"huawei".equals(CommonConfig.getInstance().getFlavor())) {
            if (!RewardPointUtil.hasUseNum("pdf_remove_watermark_in_pdf_preview_reward_num_per_day")) {
                toVipPage();
            } else {
                final VipAndRewardDialog dialog = VipAndRewardDialog.newInstance(PaySourceConstants.source_pay);
                dialog.setCallback(new VipAndRewardDialog.Callback() {
                    @Override
                    public void onReward() {
                        showWaitDialog();

                        RewardPointUtil.minusNum("pdf_remove_watermark_in_pdf_preview_reward_num_per_day");
                        try {
                            ViewFindUtils.createPdfForAddWaterMarkNoSY(PreviewPdfActivity.this, pdfPath, bitmapFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismissWaitDialog();
                        rlWatermark.setVisibility(View.GONE);

                        iv_vip_1.setVisibility(View.GONE);
                        iv_vip_2.setVisibility(View.GONE);
                        iv_vip_3.setVisibility(View.GONE);
                        iv_vip_4.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialog.show(getSupportFragmentManager(), "vipAndReward");
            }
        } else {
            toVipPage();
        }
    }

    private void showVipAndRewardWhenPdfWatermark() {
        final VipAndRewardV2Dialog dialog = VipAndRewardV2Dialog.newInstance(PaySourceConstants.source_pay);
        // The callback is stored in callbackRewardDialog, so the ad's onClose runs it after a
        // granted reward. It spends one daily watermark allowance and then opens the same
        // watermark flow as the button.
        callbackRewardDialog = new VipAndRewardV2Dialog.Callback() {
            @Override
            public void onReward() {
                RewardPointUtil.minusNum("pdf_watermark_in_pdf_preview_reward_num_per_day");
                if (!hasAddWaterMark) {
                    addWaterMark();
                } else {
                    showModifyWaterMarkDialog();
                }
            }

            @Override
            public void onDismiss() {

            }
        };
        dialog.show(getSupportFragmentManager(), "vipAndRewardWhenPdfWatermark", this);
    }

    private void showVipAndRewardWhenPdfSign() {
        final VipAndRewardV2Dialog dialog = VipAndRewardV2Dialog.newInstance(PaySourceConstants.source_pay);
        // Same pattern for signatures: after the rewarded ad closes, one daily signature allowance
        // is spent and the signature tool opens.
        callbackRewardDialog = new VipAndRewardV2Dialog.Callback() {
            @Override
            public void onReward() {
                RewardPointUtil.minusNum("pdf_sign_in_pdf_preview_reward_num_per_day");
                addSignature();
            }

            @Override
            public void onDismiss() {

            }
        };
        dialog.show(getSupportFragmentManager(), "vipAndRewardWhenPdfSign", this);
    }

    private void showVipAndRewardWhenPdfEncryption() {
        final VipAndRewardV2Dialog dialog = VipAndRewardV2Dialog.newInstance(PaySourceConstants.source_pay);
        // Same pattern for encryption: one daily allowance is spent, then either the edit/clear
        // options or an empty password dialog opens.
        callbackRewardDialog = new VipAndRewardV2Dialog.Callback() {
            @Override
            public void onReward() {
                RewardPointUtil.minusNum("pdf_encryption_in_pdf_preview_reward_num_per_day");

                if (isEncryptPdf) {
                    showModifyPwdDialog();
                } else {
                    pdfEncrypt(null);
                }
            }

            @Override
            public void onDismiss() {

            }
        };
        dialog.show(getSupportFragmentManager(), "vipAndRewardWhenPdfEncryption", this);
    }

    private void showVipAndRewardWhenPdfToWord() {
        final VipAndRewardDialog dialog = VipAndRewardDialog.newInstance(PaySourceConstants.source_pay);
        // Uses the older dialog's own callback. A reward spends one daily Word-export allowance
        // and reruns exportWord with hasRecResult cleared.
        dialog.setCallback(new VipAndRewardDialog.Callback() {
            @Override
            public void onReward() {
                RewardPointUtil.minusNum("pdf_to_word_in_pdf_preview_reward_num_per_day");
                hasRecResult = false;
                exportWord();
            }

            @Override
            public void onDismiss() {

            }
        });
        dialog.show(getSupportFragmentManager(), "vipAndRewardWhenPdfToWord");
    }
}
