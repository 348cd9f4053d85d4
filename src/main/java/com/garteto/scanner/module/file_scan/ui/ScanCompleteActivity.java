/*
 * Shows the result screen after a document or ID-card scan and offers saving, sharing, exporting,
 * PDF preview, printing and picture-to-Word on the scanned image. In onCreate, ARouter injection
 * fills the launch fields before initView binds views and initData compresses a cached copy,
 * records the file in the database through saveLocal and prepares the album dialog; initListener
 * then wires the buttons. Export choices go through an ExportDialog whose callbacks check VIP
 * status, student accounts, exchange cards and purchased counts before either compressing the
 * image and building a PDF through the ViewModel, or running text recognition. The typeset text is
 * kept in theTextStr and reused by later Word and TXT exports. Most dialogs are created lazily and
 * reused, and onDestroy dismisses them and turns off first-run guide preferences.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garteto.ad.NativeAdLifecycleObserver;
import com.garteto.ali_ocr_advanced.AliOcrAdvanced;
import com.garteto.ali_ocr_advanced.Pic2WordHelper;
import com.garteto.ali_ocr_advanced.interfaces.AliOcrAdvancedCallback;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.dialog.ExportDialog;
import com.garteto.scanner.module.file_scan.dialog.SaveToAlbumDialog;
import com.garteto.scanner.module.file_scan.viewmodel.ScanCompleteViewModel;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.bean.WordBean;
import com.garteto.wm_common.common_coupon.CouponHelper;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.CommonTipsImagePopupWindow;
import com.garteto.wm_common.dialog.CommonTwoChoiceDialog;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.P2WChoiceDialog;
import com.garteto.wm_common.dialog.RenameFileNameDialog;
import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.dialog.helper.impl1.BuyByByPurchaseInFileScan1;
import com.garteto.wm_common.helper.AppStoreCommentHelper;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.RecognizeService;
import com.garteto.wm_common.helper.Word1v1ExportHelper;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.print.PrintUtils;
import com.garteto.wm_common.remote_config.comment_control.CommentFunc;
import com.garteto.wm_common.tf.TF_PriceTestVer;
import com.garteto.wm_common.tracker.TalkingDataTrackHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialogHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.FileHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.HandleResponseCode;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.TxtHelper;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.view.comment.CommentCardView;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.bean.User;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanCompleteActivity extends BaseActivity {

    private static final String TAG = ScanCompleteActivity.class.getSimpleName();
    /**
     * Launch fields filled by the ARouter injector: bitmapFile is the scanned image path, and the
     * two flags choose between the document-scan and ID-card flows. When both flags are false, the
     * screen runs as the plain scan-complete case.
     */
    String bitmapFile;
    boolean fromIdCard;
    boolean fromFileScan;
    String scanText;
    boolean boolShowNoviceGuidance;
    boolean boolShowNoviceGuidanceAnimation;
    /**
     * Remaining ID-card saves, shown in a toast by initView only when the value is zero or more. A
     * missing extra leaves 0, which is still shown.
     */
    int intCardSaveLeftTimes;
    /**
     * When true, the PDF preview and signing buttons are hidden, except on the huawei flavor,
     * where initView shows them regardless.
     */
    boolean withPdf;
    boolean isGuideMode;

    NativeAdLifecycleObserver nativeAdLifecycleObserver;
    /**
     * Cache-directory targets for the album dialog and for the ViewModel's quality-70 compression.
     * Their names carry the creation time in milliseconds, so each activity instance writes its
     * own files.
     */
    File hdFile;
    File normalFile;

    private ImageView imageView;
    private RelativeLayout textViewFinish;
    private TextView textViewAdd;//续加图片
    private TextView textViewShare;//分享图片
    /**
     * Path returned by saveLocal. When it is non-null, ID-card sharing, ID-card PDF export and
     * text recognition use it instead of bitmapFile.
     */
    private String realFilePath;
    private TextView textViewName;//文档名
    private TextView textViewFile;//查看文档
    /**
     * Cleared when the OCR loading dialog is dismissed, which drops any subscriptions added to it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private TextView acPdf;
    private TextView ac_pdf_sign;
    private RenameFileNameDialog renameFileNameDialog;
    /**
     * Path of the current PDF. exportPdf and the ID-card export branch set it before writing and
     * reset it to null on failure, previewPdf sets it after a successful creation, and a rename
     * moves it to the new display name.
     */
    private String pdf_address;
    private View rlWord;
    private View rlPrint;
    private ImageView ivTopBack;
    private LinearLayout nativeAdContainer;
    private CommentCardView commentContainer;
    private CommonTipsImagePopupWindow commonTipsImagePopupWindow;
    private LinearLayout layoutBuyCountTips;
    private TextView tvBuyCountTips;
    private SaveToAlbumDialog saveToAlbumDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView and initData, because both read the flags and bitmapFile that
        // injection fills.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_complete);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Created before initView, which may call loadNativeAd on it.
        nativeAdLifecycleObserver = new NativeAdLifecycleObserver(getLifecycle());
        // initData and several click handlers use this ViewModel, so it has to exist before the
        // init calls below.
        scanCompleteViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(ScanCompleteViewModel.class);
        initView();
        initData();
        initListener();
        initCouponBannerView();
        // Interstitials show only in price-test group D. File scan is checked first, so it wins
        // when both flow flags are set; with neither flag the generic placement is used.
        if (TF_PriceTestVer.QIANXUN_TOUFANG_20210811.isTestVers("D")) {
            if (fromFileScan) {
                // 文档扫描
                WMCommon.showInterstitial(this, "file_scan");
            } else if (fromIdCard) {
                // 证件扫描
                WMCommon.showInterstitial(this, "id_card");
            } else {
                // 扫描后的看到的界面
                WMCommon.showInterstitial(this, "scan_complete");
            }
        }

        if (isGuideMode) {
            findViewById(R.id.iv_card_guide_tips).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Turns off the first-run guide once the screen has been seen. A guided session marks the
        // file-scan guide as done; otherwise the one-time animation flag is cleared so the
        // animation does not play again.
        if (boolShowNoviceGuidance) {
            TrackHelper.track("demo_mode_done_file_scan");
            SharedPreferencesUtils.put(this, "show_file_scan_guide", false);
        } else {
            /**
             * 动画在第一次看见的时候展示。第二次不显示了
             */
            SharedPreferencesUtils.put(this, "show_animation_in_file_scan", false);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Each dialog or popup still showing is dismissed and dropped so that no window outlives
        // the activity.
        if (saveToAlbumDialog != null && saveToAlbumDialog.isShowing()) {
            saveToAlbumDialog.dismiss();
            saveToAlbumDialog = null;
        }

        if (renameFileNameDialog != null && renameFileNameDialog.isShowing()) {
            renameFileNameDialog.dismiss();
            renameFileNameDialog = null;
        }

        if (commonTipsImagePopupWindow != null && commonTipsImagePopupWindow.isShowing()) {
            commonTipsImagePopupWindow.dismiss();
            commonTipsImagePopupWindow = null;
        }

        if (p2WChoiceDialog != null && p2WChoiceDialog.isShowing()) {
            p2WChoiceDialog.dismiss();
            p2WChoiceDialog = null;
        }

        // ID-card sessions end the ConsumeBuyCountHelper count lifecycle when the screen closes.
        if (fromIdCard) {
            ConsumeBuyCountHelper.endConsumeCountLifecycle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the purchase-count banner can appear after returning from the
        // VIP page. It is skipped on the TF flavor.
        if(!FlavorUtil.isTFFlavor()){
            initBuyByTimesUI();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String event) {
    }

    @Override
    public void onBackPressed() {
        // Records the system back press as the exit source, then routes home. Experiment group 1
        // opens the v5 main page at tab index 1 and any other group opens v4; the activity
        // finishes either way.
        TrackHelper.track("finish_go_back", fromIdCard ? "card_id" : "scanning", "use_system");
        if (ABTest.getHomePageExperiment() == 1) {
            ARouter.getInstance().build("/app/main_v5/").withInt("home_index", 1).navigation();
        } else {
            ARouter.getInstance().build("/app/main_v4/").navigation();
        }

        finish();
    }

    private void initData() {
        File cacheDir = WMCommon.getApp().getCacheDir();
        // The HD and normal files differ by prefix, so they stay distinct even if both calls
        // return the same millisecond.
        hdFile = new File(cacheDir, "TMP_HD_" + System.currentTimeMillis() + ".jpg");
        normalFile = new File(cacheDir, "TMP_NORMAL_" + System.currentTimeMillis() + ".jpg");
        // Starts compressing at quality 70 right away. The LiveData it returns is not observed
        // here, and each later flow that needs the compressed path repeats the call and observes
        // the result.
        scanCompleteViewModel.compressImageFile(bitmapFile, normalFile, 70);

        // Both memory and disk caching are skipped, so the view always reads the file's current
        // content at that path.
        GlideApp.with(imageView).load(bitmapFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);//读图
        // The database is upgraded before saveLocal inserts rows into it.
        initDataBase();
        String timeStr = ViewFindUtils.getTimeStr();
        // The default name is a fixed prefix plus the current time string. This text later becomes
        // the PDF file name and the starting value of the rename dialog.
        textViewName.setText("新文档".concat(timeStr));
        // Inserts the folder and file records and sets currentFileId, user and id_2. The rename
        // and picture-to-Word paths depend on those values.
        realFilePath = saveLocal(bitmapFile);
        if (fromFileScan || fromIdCard) {
            // The album dialog exists only in the file-scan and ID-card flows, matching the
            // visibility of the album button. In other flows, clicking the button does nothing
            // because the dialog is null.
            saveToAlbumDialog = new SaveToAlbumDialog(this, bitmapFile, hdFile, normalFile, new SaveToAlbumDialog.OnSaveToAlbumDialogListener() {
                @Override
                public void onClickByNonVipUser() {
                    PaySourceConstants.source_pay = "wjsm_save_hd";
                    toVipPage();
                }

                @Override
                public void onSaveToAlbumFailure() {
                    Toast.makeText(ScanCompleteActivity.this, "未知错误，保存失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSaveToAlbumSuccess() {
                    Toast.makeText(ScanCompleteActivity.this, "成功保存到相册", Toast.LENGTH_SHORT).show();
                }
            });
            if (fromIdCard) {
                // ID-card images skip compression when saved in HD.
                saveToAlbumDialog.setBoolNoCompressInHd(true);
            }
            saveToAlbumDialog.setBoolShowNoviceGuidance(boolShowNoviceGuidance);
        }
        // The PDF-share bubble is shown both in a guided session and on a first visit that shows
        // the animation.
        if (boolShowNoviceGuidance || boolShowNoviceGuidanceAnimation) {
            commonTipsImagePopupWindow = CommonTipsImagePopupWindow.init(ScanCompleteActivity.this, R.drawable.img_bubble_pdf_share);
            commonTipsImagePopupWindow.setOutsideTouchable(true);
            // Posted so that acPdf has been laid out before the bubble is anchored below it. The
            // comment card's top margin is then set to the bubble height plus 25dp so the bubble
            // does not cover the card.
            acPdf.post(() -> {
                int dp2 = getResources().getDimensionPixelSize(com.garteto.wm_common.R.dimen.dp_2);
                commonTipsImagePopupWindow.showInViewBelowCenter(acPdf, dp2);

                LinearLayout.LayoutParams commentContainerLayoutParams = (LinearLayout.LayoutParams) commentContainer.getLayoutParams();
                commentContainerLayoutParams.topMargin = commonTipsImagePopupWindow.getHeight() + getResources().getDimensionPixelSize(com.garteto.wm_common.R.dimen.dp_25);
                commentContainer.setLayoutParams(commentContainerLayoutParams);
            });
        }
    }

    private void initCouponBannerView() {
        CouponHelper.addCommonCouponView(this, R.id.v_coupon_banner, "source_coupon_banner_scan");
    }

    private void initBuyByTimesUI() {
        // The banner shows only for a non-ID-card file scan, for a user without VIP, after
        // onPdfClick has sent that user to the VIP page, and only while the banner is still
        // hidden. Because of that last check, repeated resumes do not replay the animation.
        boolean isShowBuyCountTipsTop = !fromIdCard && fromFileScan && boolJumpToVipPageOnce && !VipUtils.isCanUseVip() && layoutBuyCountTips.getVisibility() == View.GONE;
        if (isShowBuyCountTipsTop) {
            if (PriceTestUtils.isTestVer()) {
                // Test-price users see the lowest price from BuyByByPurchaseInFileScan1; everyone
                // else sees a fixed price.
                tvBuyCountTips.setText("文件扫描(PDF分享)可按次购买，低至" + BuyByByPurchaseInFileScan1.getLowPrice() + "元/次");
            } else {
                tvBuyCountTips.setText("文件扫描(PDF分享)可按次购买，低至2.5元/次");
            }
            findViewById(R.id.tv_view_detail).setOnClickListener(view -> {
                TrackHelper.track("click_top_look_details", "FILE_SCAN");
                // The purchase dialog is created on the first tap and reused afterwards.
                if (universalBuyByPurchaseDialog == null) {
                    universalBuyByPurchaseDialog = new UniversalBuyByPurchaseDialog1(ScanCompleteActivity.this, "FILE_SCAN");
                }
                if (!universalBuyByPurchaseDialog.isShowing()) {
                    universalBuyByPurchaseDialog.show();
                }
            });
            findViewById(R.id.iv_notice_close).setOnClickListener(view -> layoutBuyCountTips.setVisibility(View.GONE));
            layoutBuyCountTips.setVisibility(View.VISIBLE);
            layoutBuyCountTips.post(() -> {
                // Slides the banner in from above. If the banner is 120px tall and 7dp is 21px, it
                // starts at -141px on Y and animates to 0 over 1500 ms. The animation is posted so
                // the height is measured first.
                ObjectAnimator buyCountAnimator = ObjectAnimator.ofFloat(layoutBuyCountTips, View.TRANSLATION_Y, -layoutBuyCountTips.getHeight() - getResources().getDimensionPixelSize(R.dimen.dp_7), 0);
                buyCountAnimator.setDuration(1500);
                buyCountAnimator.start();
            });
            TrackHelper.track("show_top_buy_tips", "FILE_SCAN");
        }
    }

    private void initDataBase() {
        DbOperator.getInstance().upgradeDatabase();
    }

    private void initListener() {
        // Routes home the same way as onBackPressed, but records the exit as "use_app".
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("finish_go_back", fromIdCard ? "card_id" : "scanning", "use_app");
                if (ABTest.getHomePageExperiment() == 1) {
                    ARouter.getInstance().build("/app/main_v5/").withInt("home_index", 1).navigation();
                } else {
                    ARouter.getInstance().build("/app/main_v4/").navigation();
                }
                finish();
            }
        });
        textViewFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("finish_done_click", fromIdCard ? "card_id" : "scanning");
                AnalysisUtil.onButtonClickEvent(fromIdCard ? "ScanCompleteActivity_IDCard" : "ScanCompleteActivity", "Complete");
                // Delegates to onBackPressed, so this exit is also recorded with "use_system".
                onBackPressed();
            }
        });
        textViewFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("finish_my_doc_click", fromIdCard ? "card_id" : "scanning");
                if (fromIdCard) {
                    TrackHelper.track("nav_doc_" + CommentFunc.ZJSM.where);
                } else {
                    TrackHelper.track("nav_doc_" + CommentFunc.WJSM.where);
                }
                // Opens the document history and closes this screen.
                ARouter.getInstance().build("/history/document/").navigation();
                finish();
            }
        });
        textViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onButtonClickEvent(fromIdCard ? "ScanCompleteActivity_IDCard" : "ScanCompleteActivity", "Share");
                showExportDialog();
            }
        });

        textViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("finish_add_more_click", fromIdCard ? "card_id" : "scanning");
                AnalysisUtil.onButtonClickEvent(fromIdCard ? "ScanCompleteActivity_IDCard" : "ScanCompleteActivity", "KeepAdd");
                // Writes 0 to typeInt in the "typeStr" preferences before reopening a camera.
                SharedPreferences sp = getSharedPreferences("typeStr", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("typeInt", 0);
                editor.apply();
                // ID-card scans reopen the card camera on the front side. Other flows reopen the
                // general camera with isScan true, the key this screen reads into fromFileScan.
                // The activity then finishes, so the next scan gets a new completion screen.
                if (fromIdCard) {
                    ARouter.getInstance().build("/camera_card/main_v2/")
                            .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                            .withString("contentType", "IDCardFront")
                            .navigation();
                } else {
                    ARouter.getInstance().build("/camera_com/main/")
                            .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                            .withString("contentType", "general")
                            .withBoolean("isScan", true)
                            .navigation();
                }
                finish();
            }
        });
        rlWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("pic_2_word_entrance", "wjsm_yl");
                TalkingDataTrackHelper.track("pic_2_word_entrance", "wjsm_yl");

                // The helper and the choice dialog are created on first use and reused. The choice
                // callback uses the saved-file path when bitmapFile is empty, and passes
                // currentFileId and the current display name.
                if (pic2WordHelper == null) {
                    pic2WordHelper = new Pic2WordHelper(ScanCompleteActivity.this, "wjsm_p2w");
                }

                //先弹窗
                if (p2WChoiceDialog == null) {
                    p2WChoiceDialog = new P2WChoiceDialog(ScanCompleteActivity.this, type -> {
                        //点击弹窗里面的不同选项
                        String filePath = TextUtils.isEmpty(bitmapFile) ? FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath() : bitmapFile;
                        pic2WordHelper.pic2Word(filePath, currentFileId, textViewName.getText().toString(), type);
                    });
                }

                if (!p2WChoiceDialog.isShowing()) {
                    p2WChoiceDialog.show();
                }
            }
        });
        acPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfEdit(false);
            }
        });
        ac_pdf_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("finish_pdf_sign", fromIdCard ? "card_id" : "scanning");
                pdfEdit(true);
            }
        });
        findViewById(R.id.ac_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.onButtonClickEvent("ScanCompleteActivity", "SaveToAlbum");
                if (saveToAlbumDialog != null && !saveToAlbumDialog.isShowing()) {
                    saveToAlbumDialog.show();
                }
            }
        });
        textViewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("finish_name_click", fromIdCard ? "card_id" : "scanning");
                // Renaming is blocked until saveLocal has inserted the file record; id_2 stays -1
                // until that insert returns.
                if (user == null || id_2 == -1) {
                    return;
                }
                showRenameDialog();
            }
        });
    }

    private void pdfEdit(boolean isAddSign) {
        TrackHelper.track("finish_pdf_pre", fromIdCard ? "card_id" : "scanning");
        AnalysisUtil.onButtonClickEvent("ScanCompleteActivity", "PdfPreView");
        // The ID-card path builds the PDF synchronously on first use and reuses pdf_address after
        // that. If exportPdf failed, it left pdf_address null and the preview is skipped.
        if (fromIdCard) {
            if (TextUtils.isEmpty(pdf_address)) {
                exportPdf();
                if (TextUtils.isEmpty(pdf_address)) {
                    return;
                }
            }
            // Signing is offered only when it was requested and the user holds at least one of the
            // three VIP entitlements.
            ARouter.getInstance().build("/pdf_preview/main/")
                    .withString("pdfPath", pdf_address)
                    .withBoolean("pdfAddSign", isAddSign && (VipUtils.isCanUseVip() || VipUtils.isVipForWJSM() || VipUtils.isVipForID()))
                    .withString("title", textViewName.getText().toString())
                    .withString("bitmapFile", bitmapFile)
                    .navigation();
        } else {
            // The document path compresses the image first, then previewPdf builds the PDF from
            // the compressed copy. A null path emitted by the LiveData means compression failed.
            scanCompleteViewModel.compressImageFile(bitmapFile, normalFile, 70).observe(ScanCompleteActivity.this, new Observer<String>() {
                @Override
                public void onChanged(String compressImagePath) {
                    if (compressImagePath != null) {
                        previewPdf(compressImagePath, isAddSign);
                    } else {
                        ToastUtils.showShort("预览失败");
                    }
                }
            });
        }
    }

    private void previewPdf(String imagePath, boolean isAddSign) {
        String pdfName = textViewName.getText().toString();
        // Besides the PDF path, the guide flags are forwarded so the preview can continue the
        // guided session. isScan is true only for a non-ID-card file scan.
        scanCompleteViewModel.createPdf(imagePath, pdfName).observe(ScanCompleteActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String filePath) {
                if (filePath != null) {
                    pdf_address = filePath;
                    ARouter.getInstance().build("/pdf_preview/main/")
                            .withString("pdfPath", pdf_address)
                            .withBoolean("pdfAddSign", isAddSign && (VipUtils.isCanUseVip() || VipUtils.isVipForWJSM() || VipUtils.isVipForID()))
                            .withString("title", textViewName.getText().toString())
                            .withString("bitmapFile", bitmapFile)
                            .withBoolean("novice_guidance", boolShowNoviceGuidance)
                            .withBoolean("novice_guidance_animation", boolShowNoviceGuidanceAnimation)
                            .withBoolean("isScan", !fromIdCard && fromFileScan)
                            .navigation();
                } else {
                    ToastUtils.showShort("预览失败");
                }
            }
        });
    }

    private void exportPdf() {
        try {
            //拼接文件目录路径
            String filePath = PdfUtils.ADDRESS + File.separator + textViewName.getText().toString() + ".pdf";
            //文件的绝对路径
            pdf_address = filePath;
            boolean canUse = VipUtils.isCanUseVip() || StudentCertAccountManager.isStudentAccount();
            if (fromIdCard) {

                ViewFindUtils.createPdfForCardScanWithoutWaterMark(this, filePath, bitmapFile);

            } else {
                // A watermark is added when the user is neither VIP nor a student account; ID-card
                // PDFs never get one.
                ViewFindUtils.createPdfForAddWaterMark(!canUse, filePath, bitmapFile);//true为水印
            }
        } catch (Exception e) {
            e.printStackTrace();
            pdf_address = null;
            ToastUtils.showShort("导出失败");
        }


    }

    private void initView() {
        // The album button shows only in the file-scan and ID-card flows.
        findViewById(R.id.ac_album).setVisibility(fromFileScan || fromIdCard ? View.VISIBLE : View.GONE);
        if (fromIdCard) {
            TrackHelper.track("finish_activity_show", "card_id");
        } else {
            TrackHelper.track("finish_activity_show", "scanning");
        }
        acPdf = (TextView) findViewById(R.id.ac_pdf);
        ac_pdf_sign = (TextView) findViewById(R.id.ac_pdf_sign);
        // On the huawei flavor both PDF buttons always show; on other flavors they are hidden when
        // withPdf is set.
        if (!CommonConfig.getInstance().getFlavor().equalsIgnoreCase("huawei")) {
            if (withPdf) {
                acPdf.setVisibility(View.GONE);
                ac_pdf_sign.setVisibility(View.GONE);
            } else {
                acPdf.setVisibility(View.VISIBLE);
                ac_pdf_sign.setVisibility(View.VISIBLE);
            }
        } else {
            acPdf.setVisibility(View.VISIBLE);
            ac_pdf_sign.setVisibility(View.VISIBLE);
        }

        rlWord = findViewById(R.id.rl_word);
        // Picture-to-Word is offered only in the file-scan flow.
        rlWord.setVisibility(fromFileScan ? View.VISIBLE : View.GONE);

        rlPrint = findViewById(R.id.rl_print);
        View ivPrintVip = findViewById(R.id.iv_print_vip);
        // Printing is hidden for ID-card scans. The VIP badge uses INVISIBLE rather than GONE for
        // VIP users, so it keeps its space in the layout.
        rlPrint.setVisibility(fromIdCard ? View.GONE : View.VISIBLE);
        ivPrintVip.setVisibility(VipUtils.isCanUseVip() ? View.INVISIBLE : View.VISIBLE);
        rlPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("id_card_print");
                // VIP users get a PDF generated and passed to the printer; other users go to the
                // VIP page with "zjsb_print" as the payment source.
                if (VipUtils.isCanUseVip()) {
                    //生成打印用的pdf文件
                    scanCompleteViewModel.generatePdf(bitmapFile, textViewName.getText().toString())
                            .observe(ScanCompleteActivity.this, new Observer<String>() {
                                @Override
                                public void onChanged(String filePath) {

                                    PrintUtils.printPdf(ScanCompleteActivity.this, filePath);

                                }
                            });
                } else {
                    PaySourceConstants.source_pay = "zjsb_print";
                    toVipPage();
                }
            }
        });

        commentContainer = findViewById(R.id.ll_comment);
        // The ID-card check runs second, so it sets the page name when both flags are true.
        if (fromFileScan) {
            commentContainer.setFuncPageName(CommentFunc.WJSM);
        }
        if (fromIdCard) {
            commentContainer.setFuncPageName(CommentFunc.ZJSM);
        }
        imageView = (ImageView) findViewById(R.id.ac_cpl_iv);
        layoutBuyCountTips = findViewById(R.id.layout_buy_count_tips);
        tvBuyCountTips = findViewById(R.id.tv_buy_count_tips);

        ivTopBack = (ImageView) findViewById(R.id.iv_top_back);
        textViewFinish = (RelativeLayout) findViewById(R.id.ac_cpl_finish);
        textViewFile = (TextView) findViewById(R.id.ac_my_file);
        textViewAdd = (TextView) findViewById(R.id.ac_add);
        textViewShare = (TextView) findViewById(R.id.ac_share);
        textViewName = (TextView) findViewById(R.id.ac_complete_name);
        nativeAdContainer = findViewById(R.id.ll_native_ad_container);

        // The review card and the native ad are alternatives. The ad loads only when the review
        // card cannot display and ads are allowed for this user.
        if (AppStoreCommentHelper.getInstance().isCanDisplay()) {
            commentContainer.setVisibility(View.VISIBLE);
            TrackHelper.track("comment_show", "pdf_preview");
        } else {
            commentContainer.setVisibility(View.GONE);
            if (VipUtils.isShowAd()) {
                commentContainer.setVisibility(View.GONE);
                nativeAdLifecycleObserver.loadNativeAd(this, "native", nativeAdContainer);
            }
        }

        // The remaining-saves toast appears only for a logged-in, non-VIP user in the ID-card flow
        // without file scan.
        if (fromIdCard && !fromFileScan && VipUtils.isLogin() && !VipUtils.isCanUseVip()) {
            if (intCardSaveLeftTimes >= 0) {
                ToastUtils.showShort(String.format(Locale.getDefault(), "证件保存：还剩可用次数%d次!", intCardSaveLeftTimes));
                TrackHelper.track("card_save_times_left_times_toast");
            }
        }
    }

    /**
     * Fields are read when the observable is subscribed, not when it is built, so the
     * currentFileId set later by saveLocal is seen. A subscription first emits any WordBean
     * already saved for currentFileId. Otherwise it requests OCR on the image, saves a non-null
     * result to the database before emitting it, and signals an error on failure or a null result.
     * Work is subscribed on the computation scheduler and results are delivered on the main
     * thread.
     */
    Observable<WordBean> aliOcrAdvancedRequestObservable = Observable.create(new ObservableOnSubscribe<WordBean>() {
        @Override
        public void subscribe(ObservableEmitter<WordBean> emitter) throws Exception {
            /**
             * 根据currentFileId，是否有存过数据到数据库，返回字符
             */
            WordBean wordBeanFromDatabase = Word1v1ExportHelper.getInstance().getWordBeanFromDatabase(currentFileId);
            if (wordBeanFromDatabase != null) {
                emitter.onNext(wordBeanFromDatabase);
            } else {
                AliOcrAdvanced.getWordBean(ScanCompleteActivity.this, TextUtils.isEmpty(bitmapFile) ? FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath() : bitmapFile, new AliOcrAdvancedCallback() {
                    @Override
                    public void onFailure(Exception exception) {
                        emitter.onError(exception);
                    }

                    @Override
                    public void onResponse(WordBean bean) {
                        if (bean != null) {
                            wordBean = bean;
                            Word1v1ExportHelper.getInstance().saveWordJson2Database(wordBean, currentFileId);
                            emitter.onNext(bean);
                        } else {
                            emitter.onError(new Exception(""));
                        }
                    }
                });
            }
        }
    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    private UniversalBuyByPurchaseDialog1 universalBuyByPurchaseDialog;
    private User userFolder;
    private String currentFileId;
    private P2WChoiceDialog p2WChoiceDialog;
    private Pic2WordHelper pic2WordHelper;
    /**
     * Set when the PDF share flow sends a file-scan user to the VIP page; initBuyByTimesUI
     * requires it before showing the purchase-count banner.
     */
    private boolean boolJumpToVipPageOnce = false;

    ScanCompleteViewModel scanCompleteViewModel;
    private LoadingDialog aliOcrDialog;
    private LoadingDialog waitDialog;

    /**
     * Exceptions during dismissal are ignored, and the field is always nulled, so the next
     * showAliOcrDialog call builds a fresh dialog.
     */
    private void dismissAliOcrDialog() {
        try {
            if (aliOcrDialog != null) {
                if (aliOcrDialog.isShowing()) {
                    aliOcrDialog.dismiss();
                }
            }
        } catch (Exception e) {
        } finally {
            aliOcrDialog = null;
        }
    }

    /**
     * Unlike the OCR dialog, the wait dialog is kept after dismissal so showWaitDialog can reuse
     * it.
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

    /**
     * A new ExportDialog is built on each call. Its callbacks decide between paywall and export
     * for each format.
     */
    private void showExportDialog() {
        String traceArgs = fromIdCard ? "card_id" : "scanning";
        ExportDialog exportDialog = new ExportDialog(ScanCompleteActivity.this, new ExportDialog.OnClickCustomDialogListener() {
            @Override
            public void onWordClick() {
                TrackHelper.track("finish_click_share", traceArgs, "word");
                // ID-card users allowed by ConsumeBuyCountHelper export directly. Everyone else
                // needs VIP unless in a guided session. In every branch, a non-empty cached
                // theTextStr skips a new recognition run.
                if (fromIdCard && ConsumeBuyCountHelper.whetherAllowUseVip(true)) {
                    if (TextUtils.isEmpty(theTextStr)) {
                        showWaitDialog();
                        scan(true);
                    } else {
                        exportWord(theTextStr);
                    }
                } else {
                    if (!boolShowNoviceGuidance && !VipUtils.isCanUseVip()) {
                        PaySourceConstants.source_pay = "wjsm_wc_ex_w";
                        toVipPage();
                    } else {
                        if (TextUtils.isEmpty(theTextStr)) {
                            showWaitDialog();
                            scan(true);
                        } else {
                            exportWord(theTextStr);
                        }
                    }
                }
            }

            @Override
            public void onTextClick() {

                TrackHelper.track("finish_click_share", traceArgs, "txt");
                if (fromIdCard && ConsumeBuyCountHelper.whetherAllowUseVip(true)) {
                    // Marks the share as user-initiated before the TXT export, in the same way the
                    // JPG branch does.
                    ShareHelper.clickShare = true;
                    if (TextUtils.isEmpty(theTextStr)) {
                        showWaitDialog();
                        scan(false);
                    } else {
                        exportTxt(theTextStr);
                    }
                } else {
                    if (!boolShowNoviceGuidance && !VipUtils.isCanUseVip()) {
                        PaySourceConstants.source_pay = "wjsm_wc_ex_t";
                        toVipPage();
                    } else {
                        if (TextUtils.isEmpty(theTextStr)) {
                            showWaitDialog();
                            scan(false);
                        } else {
                            exportTxt(theTextStr);
                        }
                    }
                }
            }

            @Override
            public void onJpgClick() {
                TrackHelper.track("finish_click_share", traceArgs, "jpg");

                ShareHelper.clickShare = true;

                //这里判断是证件还是文件扫描
                if (fromIdCard) {
                    // ID-card scans share the full-size file, while document scans share the
                    // quality-70 compressed copy.
                    String finalPath = realFilePath == null ? bitmapFile : realFilePath;
                    // 证件扫描的话，直接分享这个文件
                    BottomShareDialogHelper.showDialogWithShareImage(ScanCompleteActivity.this, finalPath);
                } else {
                    //这里需要压缩一下文件
                    scanCompleteViewModel.compressImageFile(bitmapFile, normalFile, 70).observe(ScanCompleteActivity.this, new Observer<String>() {
                        @Override
                        public void onChanged(String normalFilePath) {
                            if (normalFilePath != null) {
                                BottomShareDialogHelper.showDialogWithShareImage(ScanCompleteActivity.this, normalFilePath);
                            } else {
                                ToastUtils.showShort("分享失败");
                            }
                        }
                    });
                }
            }

            @Override
            public void onOriginalStyleWordClick() {
                // Same flow as the picture-to-Word button, using the same lazily created helper
                // and choice dialog.
                TrackHelper.track("finish_click_share", traceArgs, "word");

                if (pic2WordHelper == null) {
                    pic2WordHelper = new Pic2WordHelper(ScanCompleteActivity.this, "wjsm_p2w");
                }

                //先弹窗
                if (p2WChoiceDialog == null) {
                    p2WChoiceDialog = new P2WChoiceDialog(ScanCompleteActivity.this, type -> {
                        //点击弹窗里面的不同选项
                        String filePath = TextUtils.isEmpty(bitmapFile) ? FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath() : bitmapFile;
                        pic2WordHelper.pic2Word(filePath, currentFileId, textViewName.getText().toString(), type);
                    });
                }

                if (!p2WChoiceDialog.isShowing()) {
                    p2WChoiceDialog.show();
                }
            }

            @Override
            public void onPdfClick() {

                TrackHelper.track("finish_click_share", traceArgs, "pdf");


                // Paywall condition: not a guided session, no VIP, and either not an ID-card scan
                // or an ID-card scan without an allowed count. Inside it, student accounts,
                // exchange cards and purchased file-scan counts are tried in that order. The first
                // two always return early, the third returns only when counts remain, and
                // otherwise the user is sent to the VIP page.
                if (!boolShowNoviceGuidance && !VipUtils.isCanUseVip() && (!fromIdCard || !ConsumeBuyCountHelper.whetherAllowUseVip(true))) {
                    if (StudentCertAccountManager.isStudentAccount()) {
                        /**
                         * 认证学生用户可以无限pdf导出
                         */
                        String bitmapFile = ScanCompleteActivity.this.bitmapFile;
                        scanCompleteViewModel.compressImageFile(bitmapFile, normalFile, 70).observe(ScanCompleteActivity.this, new Observer<String>() {
                            @Override
                            public void onChanged(String compressImagePath) {
                                if (compressImagePath != null) {
                                    //低质量的文件
                                    sharePdf(compressImagePath);
                                } else {
                                    ToastUtils.showShort("导出失败");
                                }
                            }
                        });
                        return;
                    } else if (FuncExchangeUtil.hasUseNum(FuncExchangeUtil.ExchangeType.WJSM_PDF_EXPORT)) {
                        /**
                         * 通过消耗卡片，也可以走原来的流程
                         */
                        String bitmapFile = ScanCompleteActivity.this.bitmapFile;
                        scanCompleteViewModel.compressImageFile(bitmapFile, normalFile, 70).observe(ScanCompleteActivity.this, new Observer<String>() {
                            @Override
                            public void onChanged(String compressImagePath) {
                                if (compressImagePath != null) {
                                    //低质量的文件
                                    sharePdf(compressImagePath);
                                } else {
                                    ToastUtils.showShort("导出失败");
                                }

                                // One exchange use is deducted inside the observer, after the
                                // share attempt.
                                FuncExchangeUtil.minusUseNum(FuncExchangeUtil.ExchangeType.WJSM_PDF_EXPORT);
                            }
                        });
                        return;
                    } else if (!fromIdCard && fromFileScan && !VipUtils.isCanUseVip()) {
                        /**
                         * 计次消耗流程
                         */
                        int availableBuyCont = UniversalBuyByPurchaseHelper.getAvailableBuyCount("FILE_SCAN");
                        // A positive count asks for confirmation before spending it. A count of
                        // zero falls through to the VIP page below.
                        if (availableBuyCont > 0) {
                            L.e("BuyByPurchase", "BuyByPurchase type:FILE_SCAN, count:" + availableBuyCont);
                            CommonTwoChoiceDialog.newInstance(ScanCompleteActivity.this)
                                    .setTitle("温馨提示")
                                    .setMessage("PDF分享将消耗您的购买次数，是否继续?")
                                    .setCancelText("取消")
                                    .setConfirmText("继续分享")
                                    .setOnCommonTwoChoiceDialogListener(new CommonTwoChoiceDialog.SimpleCommonTwoChoiceDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            String bitmapFile = ScanCompleteActivity.this.bitmapFile;
                                            //计次消耗流程
                                            scanCompleteViewModel.compressImageFile(bitmapFile, normalFile, 70).observe(ScanCompleteActivity.this, new Observer<String>() {
                                                @Override
                                                public void onChanged(String compressImagePath) {
                                                    if (compressImagePath != null) {
                                                        //低质量的文件
                                                        sharePdf(compressImagePath);
                                                    } else {
                                                        ToastUtils.showShort("导出失败");
                                                    }

                                                    // Records FILE_SCAN as the type, then opens the
                                                    // count lifecycle, runs the consume check and ends
                                                    // the lifecycle in sequence.
                                                    ConsumeBuyCountHelper.saveTypeToLocal("FILE_SCAN");
                                                    ConsumeBuyCountHelper.startConsumeCountLifecycle();
                                                    ConsumeBuyCountHelper.whetherConsumeBuyCount();
                                                    ConsumeBuyCountHelper.endConsumeCountLifecycle();
                                                }
                                            });
                                        }
                                    }).show();
                            return;
                        }
                    }


                    PaySourceConstants.source_pay = "wjsm_wc_ex_p";
                    toVipPage();
                    if (!fromIdCard && fromFileScan) {
                        // Only file-scan users get the flag, so only they can see the
                        // purchase-count banner on a later resume.
                        boolJumpToVipPageOnce = true;
                    }
                } else {
                    if (fromIdCard) {
                        //证件扫描要返回一个没有水印的pdf
                        String address;
                        // The ID-card path is built from the display name only when no PDF path
                        // exists yet. The PDF is written without a watermark, and a failure resets
                        // pdf_address to null.
                        if (TextUtils.isEmpty(pdf_address)) {
                            address = PdfUtils.ADDRESS + File.separator + textViewName.getText().toString() + ".pdf";
                            pdf_address = address;
                        }
                        try {
                            //证件用完也不加水印
                            boolean canUse = VipUtils.isCanUseVip() || StudentCertAccountManager.isStudentAccount();
                            ViewFindUtils.createPdfForCardScanWithoutWaterMark(ScanCompleteActivity.this, pdf_address, realFilePath == null ? bitmapFile : realFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            pdf_address = null;
                            ToastUtils.showShort("导出失败");
                        }
                    } else {
                        //低质量的文件
                        String bitmapFile = ScanCompleteActivity.this.bitmapFile;
                        scanCompleteViewModel.compressImageFile(bitmapFile, normalFile, 70).observe(ScanCompleteActivity.this, new Observer<String>() {
                            @Override
                            public void onChanged(String compressImagePath) {
                                if (compressImagePath != null) {
                                    //低质量的文件
                                    sharePdf(compressImagePath);
                                } else {
                                    ToastUtils.showShort("导出失败");
                                }
                            }
                        });
                    }
                }

            }

        });
        exportDialog.show();
        // The size shown is the original image for ID cards and the compressed normalFile for
        // documents, matching what each flow exports.
        exportDialog.setDisplayImageAndPdfSize(com.garteto.wm_common.utils.FileUtils.getFileSize(fromIdCard ? new File(bitmapFile) : normalFile));
    }

    private void showAliOcrDialog(String title, String text) {
        // A touch outside cannot dismiss this dialog. Dismissing it in any other way clears the
        // disposable, which drops in-flight subscriptions.
        aliOcrDialog = new LoadingDialog(this, title, text);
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

    private void sharePdf(String imagePath) {

        String pdfName = textViewName.getText().toString();
        // The PDF is built from the compressed image and named after the current display name. On
        // success, one usable count is deducted and the PDF is handed to
        // ViewFindUtils.getPdfFileIntent.
        scanCompleteViewModel.createPdf(imagePath, pdfName).observe(ScanCompleteActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String filePath) {
                if (filePath != null) {
                    VipUtils.subUsableNum();
                    ViewFindUtils.getPdfFileIntent(ScanCompleteActivity.this, filePath, "导出图片PDF");
                } else {
                    ToastUtils.showShort("导出失败");
                }
            }
        });
    }

    private void showWaitDialog() {
        // Created on first use with the recognition message and reused afterwards.
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(this, "正在识别文字...");
        }
        waitDialog.show();
    }

    private boolean renameFile(String oriFilePath, String distFilePath) {
        try {
            // Returns File.renameTo's result, or false if it throws. The caller moves pdf_address
            // only when this returns true.
            return new File(oriFilePath).renameTo(new File(distFilePath));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void showRenameDialog() {
        if (renameFileNameDialog == null) {
            // The dialog is created once, starting from the name current at that moment. On
            // confirm it updates the folder record's display name, the title view, and the PDF
            // file when one already exists.
            renameFileNameDialog = RenameFileNameDialog.newInstance(this, textViewName.getText().toString(), new RenameFileNameDialog.SimpleOnRenameFileNameDialogListener() {
                @Override
                public void onConfirm(String newName) {
                    if (userFolder != null) {
                        userFolder.setDisplayName(newName);
                        DbOperator.getInstance().getUserDao().update(userFolder);
                    }
                    textViewName.setText(newName);
                    if (!TextUtils.isEmpty(pdf_address)) {
                        boolean renameResult = renameFile(pdf_address, PdfUtils.ADDRESS + File.separator + newName + ".pdf");
                        if (renameResult) {
                            pdf_address = PdfUtils.ADDRESS + File.separator + newName + ".pdf";
                        }
                    }
                }
            });
        }
        if (!renameFileNameDialog.isShowing()) {
            renameFileNameDialog.show();
        }
    }

    private String saveLocal(String filePath) {
        // Inserts two records. The first is a folder User with a new folder id; the second is a
        // file User linked to it by userFolderId, with a new currentFileId and type 1 for file
        // scan or 2 otherwise. The display name is the flow prefix plus the time string. id_2
        // receives the inserted row id, which enables renaming, and the path is returned
        // unchanged.
        long currentTimeMillis = System.currentTimeMillis();
        String logTime = String.valueOf(currentTimeMillis);
        String displayName = fromIdCard ? "证件扫描" : "文件扫描";
        displayName = displayName.concat(ViewFindUtils.getTimeStr(currentTimeMillis));
        String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
        String userFolderId = IdGenerator.getFileId();
        userFolder = new User(null, displayName, userId, userFolderId, null, 1, -1, logTime);
        userFolder.setFilePath(filePath);
        DbOperator.getInstance().insertUser(userFolder);
        currentFileId = IdGenerator.getFileId();
        user = new User(displayName, userId, currentFileId, userFolderId, 0, fromFileScan ? 1 : 2, -1, filePath, "", logTime);
        user.setName(FileUtils.getFileName(filePath));
        id_2 = DbOperator.getInstance().getUserDao().insert(user);
        return filePath;
    }

    private String saveLocal(String tempFilePath, String content) {
        File file = new File(tempFilePath);
        // Keeps the directory and extension and swaps in content as the base name; for example,
        // /a/b/tmp.jpg with content doc becomes /a/b/doc.jpg. A record holding scanText is then
        // inserted with type 2 for ID cards or 1 otherwise.
        String path = tempFilePath.substring(0, tempFilePath.lastIndexOf("/") + 1) + content + tempFilePath.substring(tempFilePath.lastIndexOf("."), tempFilePath.length());
        file.renameTo(new File(path));
        if (fromIdCard) {
            user = new User(null, ViewFindUtils.getTimeStr(), path, scanText, "", 2);
        } else {
            user = new User(null, ViewFindUtils.getTimeStr(), path, scanText, "", 1);
        }
        id_2 = DbOperator.getInstance().getUserDao().insert(user);
        return path;
    }

    private long id_2 = -1L;
    private User user;
    private WordBean wordBean;

    private String theTextStr = "";

    private void scan(boolean boolWord) {
        // Recognition runs on the saved path when there is one. The wait dialog is dismissed on
        // both success and error, and the export runs only when typesetting returns text.
        String finalPic = realFilePath == null ? bitmapFile : realFilePath;
        RecognizeService.recGeneralBasic(ScanCompleteActivity.this, finalPic, new RecognizeService.ServiceListener() {
            @Override
            public void onResult(String result) {
                dismissWaitDialog();
                String str = textTypography(result);
                if (str == null) return;
                if (boolWord) {
                    exportWord(str);
                } else {
                    exportTxt(str);
                }
            }

            @Override
            public void onError(String message) {
                dismissWaitDialog();
            }
        });
    }

    /**
     * 文本排版
     *
     * @param result
     */
    private String textTypography(String result) {

        // A response without "{" is treated as an error code and shown as a toast through
        // HandleResponseCode.
        if (!result.contains("{")) {
            ToastUtils.showShort(HandleResponseCode.onHandle(result));
            return null;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray array = jsonObject.getJSONArray("words_result");
                // Total character count across all recognized blocks, used below to compute the
                // average block length.
                int count = 0;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject1 = array.getJSONObject(i);
                    String word = jsonObject1.getString("words");
                    //根据长度给words的算总字数
                    count += word.length();
                }
                if (array.length() > 0) {
                    //根据总字数/modules块数=当前块均综字数
                    for (int i = 0; i < array.length(); i++) {
                        //根据当前块均综字数和每个块中的字数相比较，如果当前块字数<块均综字数，则加俩\n
                        if (array.length() > 0) {
                            // Blocks shorter than the integer average get a blank line after them,
                            // and longer ones are joined directly. For example, blocks of 2, 10
                            // and 12 characters total 24 with an average of 8, so only the
                            // 2-character block is followed by two newlines.
                            if (array.getJSONObject(i).getString("words").length() < count / array.length()) {
                                // Text accumulates in the theTextStr field rather than a local, so
                                // the export dialog can reuse it later without scanning again.
                                theTextStr += array.getJSONObject(i).getString("words") + "\n\n";
                            } else {
                                theTextStr += array.getJSONObject(i).getString("words");
                            }
                        }
                    }
                }
                if (theTextStr.length() == 0) {
                    ToastUtils.showShort("无法识别图片中的文字，请重试。");
                    return null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // The field is reset on a parse error so a partial text is not reused as cached.
                theTextStr = "";
                ToastUtils.showShort("识别失败，请重试");
                return null;
            }
        }


        return theTextStr;
    }

    private void exportTxt(String theTextStr) {
        // The parameter shadows the field. Non-empty text is saved through TxtHelper and one
        // usable count is deducted; empty text only shows a toast.
        if (!TextUtils.isEmpty(theTextStr)) {
            new TxtHelper(ScanCompleteActivity.this).save(theTextStr);
            VipUtils.subUsableNum();
        } else {
            Toast.makeText(ScanCompleteActivity.this, "识别文字为空，无法导出TXT。", Toast.LENGTH_SHORT).show();
        }
    }

    private void exportWord(String theTextStr) {
        if (!TextUtils.isEmpty(theTextStr)) {
            // Same rule as exportTxt, but the text is saved through FileHelper for Word export.
            new FileHelper(ScanCompleteActivity.this).save(theTextStr);
            VipUtils.subUsableNum();
        } else {
            Toast.makeText(ScanCompleteActivity.this, "识别文字为空，无法导出Word。", Toast.LENGTH_SHORT).show();
        }
    }

    private void toVipPage() {
        ARouter.getInstance().build("/vip/main/").navigation();
    }
}
