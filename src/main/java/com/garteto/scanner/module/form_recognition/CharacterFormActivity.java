/*
 * Shows a photographed table, turns it into an Excel file through a remote table-recognition call,
 * and lets the user preview, filter, export, print, share and save the result. onCreate injects
 * the launch extras, then initData waits for a handwriting check before loadImage decodes the
 * picture. The decode callback calls bitmapDisplay, which either reuses an Excel path saved on an
 * existing record or starts recognition through oldFormRec, and it also builds the filter strip.
 * Each recognition path writes an .xlsx under /mirolix, stores its path in excelurl and reports to
 * handleOcrFormResult, which renders the file on the main thread and charges a use. excelurl,
 * oriBitmap and changeBitmap are shared by export, print, save and onDestroy, and saving sets
 * fromSave so onDestroy does not record the image a second time.
 */
package com.garteto.scanner.module.form_recognition;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garteto.scanner.module.form_recognition.bean.ExcelBean;
import com.garteto.scanner.module.form_recognition.dialog.FormExportTipsPopupWindow;
import com.garteto.scanner.module.form_recognition.utils.ExcelUtils;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.aspect.AOPBus;
import com.garteto.wm_common.aspect.annotation.EventTjTracker;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.SinglePrintDialog;
import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.dialog.VipAndRewardV2Dialog;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.dialog.helper.impl1.BuyByPurchaseInFormRecognition1;
import com.garteto.wm_common.func_unsatis_feedback.FuncUnsatisHelper;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.FilterEnum;
import com.garteto.wm_common.helper.FuncSatisfyHelper;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.print.PrintUtils;
import com.garteto.wm_common.remote_config.comment_control.CommentControl;
import com.garteto.wm_common.remote_config.comment_control.CommentFunc;
import com.garteto.wm_common.service.BridgeService;
import com.garteto.wm_common.tencent.AliTableOCR;
import com.garteto.wm_common.tencent.HuaWeiFormOcr;
import com.garteto.wm_common.tf.TF_PriceTestVer;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialogHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.ApiResponseTimeUtil;
import com.garteto.wm_common.utils.Base64Helper;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.ToastUtil;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.bean.User;
import com.obmeren.lib_base.log.L;
import com.tencent.smtt.sdk.TbsReaderView;
import com.wm.common.CommonConfig;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CharacterFormActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Keys compared against strCurApiType in oldFormRec to pick the recognition backend;
     * API_TYPE_TENCENT_V1 is only the field default and is replaced in onCreate.
     */
    private static final String API_TYPE_ALI = "ali_form";
    private static final String API_TYPE_TENCENT_V1 = "tencent_v1";
    private static final String API_TYPE_TENCENT_V2 = "tencent_v2";
    private static final String API_TYPE_HUAWEI="huawei_form";
    /**
     * Local page loaded into readview by configWebView; openExcelWithReaderView later drives it by
     * calling its loadExcelBase64 JavaScript function.
     */
    private static final String EXCEL_PREVIEW_HTML_ASSETS_PATH = "file:///android_asset/read_excel/index_v2.htm";
    /**
     * Filled from the "imagePath" extra. When it is empty the activity works on the fixed camera
     * output file instead, and bitmapDisplay treats that as a fresh capture that always goes to
     * recognition.
     */
    String bitmapFile;
    BridgeService bridgeService;
    /**
     * Path returned by the filter step for the filtered picture. insertImage writes it to an
     * existing record's file path, and a null or empty value leaves the old path.
     */
    String changeImagePath;
    ImageView characterImageIv;
    String parentDirId;
    String fileId;
    boolean isFromHistory = false;
    boolean boolShowNoviceGuidance;
    private LinearLayout layoutLoading;
    private LinearLayout layoutFormTips;
    private LinearLayout layoutBuyTips;
    private FrameLayout excleFl;
    private WebView readview;
    private TbsReaderView readviewTBS;
    /**
     * Local path of the current .xlsx. Each recognition path sets it before reporting success, or
     * it is read from a saved record's extra data; it stays null until then, and export,
     * onPageFinished and the database writes check it or store it as is.
     */
    private String excelurl;
    private TextView tvExport;
    private ImageView ivClose;
    private ImageView iv_close_frame;
    private LinearLayout ll_print;
    private TextView topName;
    private RecyclerView rvFilter;
    ImageFilterAdapter imageFilterAdapter;
    final List<ImageFilterBean> imageFilterData = new ArrayList<>();
    FilterViewModel filterViewModel;
    private LinearLayout excleLl;
    /**
     * oriBitmap is the decoded source picture and changeBitmap the filtered one; save, share and
     * print use changeBitmap whenever it is non-null, so clearing it after an empty filter result
     * falls back to the original.
     */
    Bitmap oriBitmap;
    Bitmap changeBitmap;
    private View llImage;
    private SegmentTabLayout tabLayout;
    FilterEnum selectFilter = FilterEnum.NORMAL; // 选择的特效id
    private boolean isDaochu = false;
    private LoadingDialog waitDialog;
    /**
     * Main-thread handler that recognition callbacks use to reach the UI; onDestroy removes all of
     * its pending callbacks.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    String imagePath;

    /**
     * Recognition backend selector, read only by oldFormRec.
     */
    private String strCurApiType = API_TYPE_TENCENT_V1;

    private boolean boolDebugApi = false;

    /**
     * Holds the Rx subscription from AliTableOCR so onDestroy can dispose a call that is still in
     * flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Read by initFormRecBuyByTimesUI on the next onResume to decide whether to show the
     * buy-by-times banner.
     */
    private boolean boolJumpToVipPageOnce = false; //记录此界面生命周期内是否跳转到VIP购买界面

    /**
     * Set from ExcelUtils.isHandWriting before loadImage runs; true sends oldFormRec to the
     * handwriting recognizer and switches the tracking label from "print" to "handwriting".
     */
    private boolean isHandWriting = false;

    /**
     * Reward-video state: onReward sets boolAdWatchDone, and onClose forwards the reward to
     * callbackRewardDialog only when that flag is set and the callback is non-null.
     */
    private boolean boolAdPreloadSuccess = false;

    private boolean boolAdWatchDone = false;

    private VipAndRewardV2Dialog.Callback callbackRewardDialog = null;

    /**
     * Set once insertImage has run, so onDestroy skips its own rename and record update.
     */
    boolean fromSave = false;

    private View ivTopHelp;

    private LinearLayout ll_banner_satisfaction;
    private TextView tv_satis_yes;
    private TextView tv_satis_no;

    /**
     * True from the start of onDestroy. The runnables posted by the result handlers and
     * openExcelWithReaderView check it first, because recognition callbacks can arrive after the
     * activity is torn down.
     */
    boolean destroyed = false;
    /**
     * Backend label attached to the recognition success and failure tracking events.
     */
    private String strApiName = "";
    private HuaWeiFormOcr huaWeiFormOcr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_form);
        // Injection must run before initView, which calls bridgeService, and before initData,
        // which reads bitmapFile.
        ARouter.getInstance().inject(this);

        BehaviorTrackHelper.notifyTarget(new BehaviorBean("bgsb_finish"));

        if (!isFromHistory) TrackHelper.track("preview_activity_show", "form");

        filterViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(FilterViewModel.class);

        // Overrides the field default. With this value neither the ALI nor the HUAWEI comparison
        // in oldFormRec matches, so printed tables go to useTencentOcrForm.
        strCurApiType = API_TYPE_TENCENT_V2;
        L.e("Tag", "ab config:" + strCurApiType);

        huaWeiFormOcr=new HuaWeiFormOcr(getLifecycle());
        // The database is upgraded before initData, because its image callback queries the record
        // tables in bitmapDisplay.
        initDataBase();
        initView();
        initData();

        destroyed = false;

        // An interstitial is shown only for fresh captures, and only when this price-test flag
        // reports version "D".
        if (TF_PriceTestVer.QIANXUN_TOUFANG_20210811.isTestVers("D") && !isFromHistory) {

            WMCommon.showInterstitial(this, "form_rec");
        }
    }

    /**
     * 初始化数据库
     */
    private void initDataBase() {
        DbOperator.getInstance().upgradeDatabase();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        ll_banner_satisfaction = findViewById(R.id.ll_banner_satisfaction);
        tv_satis_yes = findViewById(R.id.tv_satis_yes);
        tv_satis_no = findViewById(R.id.tv_satis_no);
        iv_close_frame = findViewById(R.id.iv_close_frame);
        tvExport = findViewById(R.id.tv_export);
        rvFilter = findViewById(R.id.rv_filter);

        TextView tvTitle = findViewById(R.id.tv_satis_info);
        tvTitle.setText(getResources().getString(R.string.common_satisfaction_rec_info));

        // The satisfaction banner stays hidden during novice guidance. Otherwise the "type_form"
        // preference decides; it defaults to shown until hideSatisFrame stores false.
        if (boolShowNoviceGuidance) {

            ll_banner_satisfaction.setVisibility(View.GONE);
        } else {

            boolean type_form = (boolean) SharedPreferencesUtils.get(this, "type_form", true);
            if (type_form) {
                ll_banner_satisfaction.setVisibility(View.VISIBLE);
            } else {
                ll_banner_satisfaction.setVisibility(View.GONE);
            }
        }

        topName = findViewById(R.id.top_name);
        topName.setText("表格识别");

        llImage = findViewById(R.id.ll_image);
        characterImageIv = findViewById(R.id.character_image_iv);
        excleLl = findViewById(R.id.excle_ll);
        layoutBuyTips = findViewById(R.id.layout_form_rec_buy_tips);
        layoutLoading = findViewById(R.id.layout_loading);
        excleFl = findViewById(R.id.excle_fl);
        layoutFormTips = findViewById(R.id.layout_form_tips);

        ivTopHelp = findViewById(R.id.iv_top_help);
        ivTopHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WMCommon.navigateCommonProblem(3);
            }
        });

        ll_print = findViewById(R.id.ll_print);

        // Printing is hidden for the flavor compared here; the click listener is still attached
        // below.
        if (CommonConfig.getInstance().getFlavor().equals("huawei"))
        ll_print.setVisibility(View.GONE);

        tv_satis_yes.setOnClickListener(this);
        tv_satis_no.setOnClickListener(this);
        iv_close_frame.setOnClickListener(this);
        ll_print.setOnClickListener(this);

        // The WebView is always created and added, hidden. The TbsReaderView is added only when
        // the X5 core is present, so readviewTBS stays null otherwise, and bitmapDisplay,
        // handleOcrFormResult and onDestroy each check it for null.
        readview = new WebView(this);
        // Page loading starts here, alongside image decoding and recognition; onPageFinished
        // covers the case where excelurl is already set when the page finishes.
        configWebView();
        excleFl.addView(readview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        readview.setVisibility(View.GONE);
        if (bridgeService.isTencentX5Core()) {
            readviewTBS = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
                @Override
                public void onCallBackAction(Integer integer, Object o, Object o1) {

                }
            });

            excleFl.addView(readviewTBS, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            readviewTBS.setVisibility(View.GONE);
        }

        TrackHelper.track("tbs_init_status", String.valueOf(bridgeService.isTencentX5Core()));
        // The initial visibility matches tab 0: the Excel container is shown and the image hidden.
        excleFl.setVisibility(View.VISIBLE);
        excleLl.setVisibility(View.VISIBLE);
        llImage.setVisibility(View.GONE);

        ivClose = findViewById(R.id.iv_char_form_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("preview_back_click", "form");

                CharacterFormActivity.this.finish();
            }
        });

        //表格和图片切换
        tabLayout = findViewById(R.id.tabLayout);
        // Index 0 is the Excel view and 1 the image view; tabSelect and the export branch of
        // onClick both rely on this order.
        final String[] mTitles = {getString(R.string.text_excel), getString(R.string.fr_pic)};
        tabLayout.setTabData(mTitles);
        tabLayout.setCurrentTab(0);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        findViewById(R.id.layout_bottom_export).setOnClickListener(this);
        findViewById(R.id.layout_bottom_done).setOnClickListener(this);


        if (boolShowNoviceGuidance) {
            View anchorView = findViewById(R.id.layout_bottom_export);
            // Posting waits until the anchor has been laid out, so the popup can be placed above
            // it.
            anchorView.post(() -> {
                FormExportTipsPopupWindow.newInstance(this).showInViewAbove(anchorView);
            });
        }
    }

    private void initData() {
        // Fixed camera output path. RotateTransformation rewrites this file on each decode, and
        // onDestroy renames the same path when the picture was never saved.
        outputFile = Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg";
        layoutLoading.setVisibility(View.VISIBLE);
        // For example, an empty bitmapFile makes imagePath the camera file, while "/x/a.jpg" from
        // history is used as given.
        imagePath = TextUtils.isEmpty(bitmapFile) ? outputFile : bitmapFile;
        if (TextUtils.isEmpty(outputFile)) layoutLoading.setVisibility(View.GONE);

        // Recognition must not start before the handwriting flag is known, so loadImage, which
        // leads to oldFormRec, runs only from this observer. A null result keeps isHandWriting
        // false, and each later emission reloads the image.
        ExcelUtils.isHandWriting(imagePath).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (null != aBoolean) {
                    isHandWriting = aBoolean;
                }
                loadImage();
            }
        });
    }

    private void loadImage() {
        // Memory and disk caches are skipped, so Glide decodes the file afresh and
        // RotateTransformation runs, rewriting outputFile, on every load.
        GlideApp
                .with(this)
                .asBitmap()
                .load(imagePath)
                .apply(RequestOptions.bitmapTransform(new RotateTransformation()))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // oriBitmap must be set before bitmapDisplay, which hands it to
                        // recognition; setupFilter then builds its thumbnails from the same
                        // bitmap.
                        oriBitmap = resource;
                        characterImageIv.setImageBitmap(oriBitmap);
                        bitmapDisplay();
                        setupFilter();
                    }
                });
    }

    private void setupFilter() {
        // Clearing first keeps the list from growing when the image is loaded again.
        imageFilterData.clear();
        imageFilterData.addAll(ImageFilterBean.collectFilters(false));

        rvFilter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imageFilterAdapter = new ImageFilterAdapter(imageFilterData);
        imageFilterAdapter.openLoadAnimation();
        rvFilter.setAdapter(imageFilterAdapter);
        imageFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // A tap while a filter is running is rejected with a toast, and tapping the
                // already active filter does nothing.
                if (filterViewModel.isFilterProcessing()) {
                    Toast.makeText(WMCommon.getApp(), "正在处理中...", Toast.LENGTH_SHORT).show();
                    return;
                }
                ImageFilterBean filterBean = imageFilterData.get(position);
                if (null == filterBean) return;
                FilterEnum filter = filterBean.getFilter();
                if (null == filter) return;
                if (selectFilter == filter) return;

                selectFilter = filter;
                ImageFilterBean.resetChosenPosition(imageFilterData, position);
                imageFilterAdapter.notifyDataSetChanged();
                showWaitDialog();
                // Every filter starts from imagePath rather than from the current filtered
                // picture, so choosing a second filter replaces the first instead of stacking on
                // it.
                filterViewModel.applyFilter(imagePath, selectFilter.dbFilerType).observe(CharacterFormActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(String filePath) {
                        changeImagePath = filePath;
                        dismissWaitDialog();
                        // An empty result reverts to the original bitmap and clears changeBitmap,
                        // so save, share and print fall back to oriBitmap.
                        if (TextUtils.isEmpty(filePath)) {
                            changeBitmap = null;
                            characterImageIv.setImageBitmap(oriBitmap);
                        } else {
                            GlideApp
                                    .with(CharacterFormActivity.this)
                                    .asBitmap()
                                    .load(filePath)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            changeBitmap = resource;
                                            characterImageIv.setImageBitmap(changeBitmap);
                                        }
                                    });
                        }
                    }
                });
            }
        });

        // Each thumbnail is computed independently from oriBitmap with its list index, and
        // notifyItemChanged refreshes only that cell when its bitmap arrives.
        for (int i = 0; i < imageFilterData.size(); i++) {
            final int position = i;
            filterViewModel.applySmallBitmapFilter(oriBitmap, i).observe(this, new Observer<Bitmap>() {
                @Override
                public void onChanged(Bitmap bitmap) {
                    imageFilterData.get(position).setBitmap(bitmap);
                    imageFilterAdapter.notifyItemChanged(position);
                }
            });
        }
    }

    @EventTjTracker("form_recognition_satisfied")
    @Override
    public void onClickSatisYes() {
        BehaviorTrackHelper.notifyTarget(new BehaviorBean("bjsb_my", "satis"));
        ll_banner_satisfaction.setVisibility(View.GONE);
    }

    @EventTjTracker("form_recognition_unsatisfied")
    @Override
    public void onClickSatisNo() {
        ll_banner_satisfaction.setVisibility(View.GONE);
    }

    /**
     * Writing false to "type_form" keeps the banner hidden in later visits, because initView reads
     * this key.
     */
    public void hideSatisFrame(boolean userClose) {
        ll_banner_satisfaction.setVisibility(View.GONE);
        SharedPreferencesUtils.put(this, "type_form", false);
    }

    private void insertImage(String file) {
        // A null path returns before the try, so neither the navigation nor the finish in finally
        // happens.
        if (file == null) return;
        try {
            // With both ids set the picture came from an existing record, so the first matching
            // row is updated in place; otherwise a new pair of rows is created.
            if (!TextUtils.isEmpty(parentDirId) && !TextUtils.isEmpty(fileId)) {
                List<User> userList = DbOperator.getInstance().getUserQueryBuilder()
                        .where(UserDao.Properties.ParentDirId.eq(parentDirId), UserDao.Properties.FileId.eq(fileId))
                        .list();
                if (userList.size() > 0) {
                    User user = userList.get(0);
                    // The image path is replaced only when a filter produced a file, while the
                    // Excel path is always written, even when it is null.
                    if (!TextUtils.isEmpty(changeImagePath)) {
                        user.setFilePath(changeImagePath);
                    }
                    user.setExtraData(excelurl);
                    DbOperator.getInstance().updateUser(user);
                }
            } else {
                // Both new rows share currentTime and recordDirId, which links the asset row to
                // the record row.
                long currentTime = System.currentTimeMillis();
                String currentTimeString = String.valueOf(currentTime);
                String recordName = "表格识别".concat(ViewFindUtils.getTimeStr(currentTime));
                String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;

                String recordDirId = IdGenerator.getFileId();
                User record = new User(null, recordName, userId, recordDirId, null, 1, -1, currentTimeString);
                record.setFilePath(file);
                DbOperator.getInstance().insertUser(record);

                String assetName = "表格识别".concat(ViewFindUtils.getTimeStr(currentTime));
                String assetId = IdGenerator.getFileId();
                // This row carries the saved file path and, in extra data, the Excel path that
                // bitmapDisplay reads back when the record is reopened.
                User asset = new User(assetName, userId, assetId, recordDirId, 0, 3, -1, file, "", currentTimeString);
                asset.setExtraData(excelurl);
                asset.setName(FileUtils.getFileName(file));
                DbOperator.getInstance().insertUser(asset);
            }
        } catch (Throwable e) {
            Log.e("ShowImageTextActivity", "insertAndNavigate " + e.getMessage());
        } finally {
            fromSave = true;
            // History entries return to the main screen at home_index 1; fresh captures go to the
            // completion page with the saved image path.
            if (isFromHistory) {
                ARouter.getInstance().build("/app/main_v5/").withInt("home_index", 1).navigation();
            } else {
                ARouter.getInstance().build("/form/ocr/complete/")
                        .withString("preview_image_path", file)
                        .navigation();
            }
            finish();
            Log.e("ShowImageTextActivity", "insertAndNavigate finally ");
        }

    }

    /**
     * TabLayout选择
     *
     * @param position 选择的Tab索引
     */
    private void tabSelect(int position) {
        // Switches the visible container and relabels the export button; any index other than 0 or
        // 1 changes nothing.
        switch (position) {
            case 0:
                tvExport.setText("导出Excel");
                llImage.setVisibility(View.GONE);
                excleLl.setVisibility(View.VISIBLE);
                excleFl.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvExport.setText("导出图片");
                llImage.setVisibility(View.VISIBLE);
                excleLl.setVisibility(View.GONE);
                excleFl.setVisibility(View.GONE);
                break;
            default:
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layout_bottom_export) {
            TrackHelper.track("preview_form_click_export");
            AnalysisUtil.onButtonClickEvent("CharacterFormActivity", "Export");
            // Export waits until recognition has finished, which is signalled by layoutLoading
            // being hidden; the done and print buttons use the same check.
            if (layoutLoading.getVisibility() == View.VISIBLE) {
                ToastUtils.showShort("正在识别中，请稍后...");
                return;
            }
            if (tabLayout.getCurrentTab() == 0) {
                TrackHelper.track("share_item", "word", "excel");
                // The paywall applies only when the user is not a VIP, is not in novice guidance
                // and ConsumeBuyCountHelper refuses; passing any of these skips straight to the
                // plain export below.
                if (!VipUtils.isCanUseVip() && !boolShowNoviceGuidance && !ConsumeBuyCountHelper.whetherAllowUseVip(true)) {

                    if (TextUtils.isEmpty(excelurl)) {
                        ToastUtil.showToast(CharacterFormActivity.this, "excel为空");
                        return;

                    }

                    // Fresh recognitions with a positive purchased FORM_RECOGNITION count export
                    // directly. History entries and zero counts go to the VIP page, and the flag
                    // set afterwards lets onResume offer the buy-by-times banner.
                    if (!isFromHistory) {
                        int buyCount = UniversalBuyByPurchaseHelper.getAvailableBuyCount("FORM_RECOGNITION");
                        if (buyCount > 0) {
                            L.e("BuyByPurchase", "BuyByPurchase type:FORM_RECOGNITION, count:" + buyCount);
                            ViewFindUtils.getExcelFileIntent(this, excelurl, "导出excel");
                            return;
                        }
                    }

                    toVipPage();
                    boolJumpToVipPageOnce = true;

                    return;
                }

                if (TextUtils.isEmpty(excelurl)) {
                    ToastUtil.showToast(CharacterFormActivity.this, "excel为空");
                    return;
                }
                ViewFindUtils.getExcelFileIntent(this, excelurl, "导出excel");


            } else {
                // On the image tab, export opens the JPG or PDF share dialog instead of exporting
                // the workbook.
                TrackHelper.track("preview_share_click", "form");
                showDaochuDiaLog(this);
            }
        } else if (view.getId() == R.id.layout_bottom_done) {
            TrackHelper.track("preview_form_click_done");
            AnalysisUtil.onButtonClickEvent("CharacterFormActivity", "Complete");

            if (layoutLoading.getVisibility() == View.VISIBLE) {
                ToastUtils.showShort("正在识别中，请稍后...");
                return;
            }

            // The chosen filter is tracked before saving, so the event reflects the picture that
            // toSave writes.
            TrackHelper.track("preview_words_filter_state", selectFilter.traceStr, "form");

            toSave(view);
        } else if (view.getId() == R.id.ll_print) {
            TrackHelper.track("print_form_click");

            if (layoutLoading.getVisibility() == View.VISIBLE) {
                ToastUtils.showShort("正在识别中，请稍后...");
                return;
            }

            showPrintDialog();

        } else if (view.getId() == R.id.tv_satis_yes) {
            // onClickSatisYes is invoked through AOPBus rather than directly; the upload dialog
            // then receives both the source image and the Excel path.
            AOPBus.getInstance()
                    .beginTransaction(this, "onClickSatisYes")
                    .onClickSatisYes();

            FuncUnsatisHelper.showSatisUploadPicDialog(this, "bg_", imagePath, excelurl);
            CommentControl.clickSatisFunc(CommentFunc.BGSB);

        } else if (view.getId() == R.id.tv_satis_no) {
            // The satisfaction dialog is shown when FuncSatisfyHelper allows it for "bgsb";
            // otherwise the feedback dialog opens with the image and Excel path.
            if (FuncSatisfyHelper.isCanShowFuncSatisfyDialog("bgsb")) {

                FuncSatisfyHelper.showFuncSatisfyDialog(this, "bgsb");
            } else FuncUnsatisHelper.showFeedbackDialog(this, "表格识别", "bg_", imagePath, excelurl);


            AOPBus.getInstance()
                    .beginTransaction(this, "onClickSatisNo")
                    .onClickSatisNo();

        } else if (view.getId() == R.id.iv_close_frame) {
            hideSatisFrame(true);
        }
    }

    /**
     * 保存图片, 记录到数据库后跳转
     */
    private void toSave(View view) {

        // The filtered picture is saved when one exists, otherwise the original.
        Bitmap saveBitmap = changeBitmap != null ? changeBitmap : oriBitmap;
        SaveUtils.toSaveJpeg(saveBitmap, new SaveUtils.OnSaveListener() {
            @Override
            public void onSaveSuccess(String filePath) {
                ToastUtils.showShort("保存成功");
                insertImage(filePath);
            }

            @Override
            public void onSaveFailure() {
                // On failure only a toast is shown; the activity stays open and fromSave remains
                // false.
                ToastUtils.showShort("保存失败");
            }
        });
    }

    /**
     * This renames the file within its directory, keeping its extension, and records it. For
     * example, "/sdcard/mirolix/pic.jpg" with the new name "20240101" becomes
     * "/sdcard/mirolix/20240101.jpg". The path must contain a '.', or the extension substring
     * throws. The result of renameTo is not checked, and the rows below store newFilePath in
     * either case.
     */
    public String chageFileName(String oldFilePath, String newFileName) {
        File file = new File(oldFilePath);
        //文件所在目录
        String oldFileName = oldFilePath.substring(0, oldFilePath.lastIndexOf("/") + 1);
        //获取后缀名
        String houzhui = oldFilePath.substring(oldFilePath.lastIndexOf("."), oldFilePath.length());

        //新文件路径
        String newFilePath = oldFileName + newFileName + houzhui;

        file.renameTo(new File(newFilePath));


        // Same two-row record as the new-record branch of insertImage, but pointing at the renamed
        // file and reusing the current excelurl.
        long currentTime = System.currentTimeMillis();
        String currentTimeString = String.valueOf(currentTime);
        String recordName = "表格识别".concat(ViewFindUtils.getTimeStr(currentTime));
        String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;

        String recordDirId = IdGenerator.getFileId();
        User record = new User(null, recordName, userId, recordDirId, null, 1, -1, currentTimeString);
        record.setFilePath(newFilePath);
        DbOperator.getInstance().insertUser(record);

        String assetName = "表格识别".concat(ViewFindUtils.getTimeStr(currentTime));
        String assetId = IdGenerator.getFileId();
        User asset = new User(assetName, userId, assetId, recordDirId, 0, 3, -1, newFilePath, "", currentTimeString);
        asset.setExtraData(excelurl);
        asset.setName(FileUtils.getFileName(newFilePath));
        DbOperator.getInstance().insertUser(asset);

        return newFilePath;
    }

    private void configWebView() {
        // JavaScript must be enabled because openExcelWithReaderView drives the page through a
        // javascript: URL.
        WebSettings webSettings = readview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        readview.loadUrl(EXCEL_PREVIEW_HTML_ASSETS_PATH);
        readview.setWebViewClient(new MyWebViewClient());
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A page with a TLS error is stopped rather than loaded.
            if (handler != null)
                handler.cancel();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            int code = errorResponse.getStatusCode();
            // Only 404 and 500 responses switch to the error view; other HTTP status codes are
            // left to the page.
            if (404 == code || 500 == code)
                showErrorView();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // When excelurl is already set at page end, the Excel view is brought forward and the
            // file pushed into the page, which covers a recognition that finished while the page
            // was still loading.
            if (excelurl != null) {
                finishRecognize();
                openExcelWithReaderView(excelurl);
            }
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors on subresources are ignored; only a failed main-frame load shows the error
            // view.
            if (request.isForMainFrame()) {
                showErrorView();
            }
        }
    }

    private void showErrorView() {
        // Any failure here is swallowed, so the error paths can call it without guarding.
        try {
            layoutLoading.setVisibility(View.GONE);
            excleFl.setVisibility(View.GONE);
            Toast.makeText(this, "无法正常打开excel插件，请导出查看和编辑", Toast.LENGTH_SHORT).show();
        } catch (Throwable throwable) {
        }

    }

    private void openExcelWithReaderView(String absoluteExcelPath) {
        // Skipped after teardown, since the WebView belongs to a destroyed activity.
        if (destroyed) {
            return;
        }
        try {
            // The whole workbook is Base64-encoded and passed inline as a single-quoted string
            // argument; any read or encode error switches to the error view.
            String base64Excel = Base64Helper.excelToBase64(absoluteExcelPath);
            readview.loadUrl("javascript:loadExcelBase64('" + base64Excel + "')");
        } catch (Throwable t) {
            showErrorView();
        }
    }

    /**
     * Writes each decoded bitmap to outputFile as an 80-quality JPEG and returns the same bitmap
     * unchanged.
     */
    public class RotateTransformation extends BitmapTransformation {

        @Override
        protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap bitmap = toTransform;
            try {
                // 将bitmap保存至输出文件
                File imageFile = new File(outputFile);
                FileOutputStream fos = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }

    /**
     * Assigned in initData before any image load.
     */
    private String outputFile;

    private void bitmapDisplay() {
        // With bitmapFile set, the record named by parentDirId and fileId is searched for a saved
        // Excel path, and without those ids the activity closes. An empty bitmapFile always starts
        // recognition.
        if (!TextUtils.isEmpty(bitmapFile)) {

            if (!TextUtils.isEmpty(parentDirId) && !TextUtils.isEmpty(fileId)) {

                // unique() expects at most one FileType 3 row for this pair of ids.
                User user = DbOperator.getInstance().getUserQueryBuilder()
                        .where(UserDao.Properties.FileId.eq(fileId), UserDao.Properties.ParentDirId.eq(parentDirId), UserDao.Properties.FileType.eq(3))
                        .unique();
                // An empty extra data value means this record was never recognized, so recognition
                // runs; otherwise the stored workbook is shown without calling a recognizer.
                if (TextUtils.isEmpty(user.getExtraData())) {

                    ocrFormFirst(oriBitmap);
                } else {
                    layoutLoading.setVisibility(View.GONE);
                    layoutFormTips.setVisibility(View.VISIBLE);
                    excelurl = user.getExtraData();
                    finishRecognize();
                    // Same display choice as handleOcrFormResult: the TBS reader is used when it
                    // exists and preOpen accepts the format, otherwise the WebView page.
                    if (bridgeService.isTencentX5Core() && null != readviewTBS) {
                        Bundle data = new Bundle();
                        data.putString("filePath", excelurl);
                        data.putString("tempPath", Environment.getExternalStorageDirectory() + "/mirolix");
                        boolean ret = readviewTBS.preOpen(ViewFindUtils.parseFormat(excelurl), false);
                        if (ret) {
                            readview.setVisibility(View.GONE);
                            readviewTBS.setVisibility(View.VISIBLE);
                            readviewTBS.openFile(data);
                            TrackHelper.track("preview_form_try_direct_use_tbs_plug");

                        } else {
                            readviewTBS.setVisibility(View.GONE);
                            readview.setVisibility(View.VISIBLE);
                            // 使用本地js文件打开
                            openExcelWithReaderView(excelurl);
                            TrackHelper.track("preview_form_try_indirect_use_local_plug");
                        }
                    } else {
                        readview.setVisibility(View.VISIBLE);
                        // 使用本地js文件打开
                        openExcelWithReaderView(excelurl);
                        TrackHelper.track("preview_form_try_direct_use_local_plug");
                    }
                }
            } else {
                finish();
            }


        } else {
            ocrFormFirst(oriBitmap);
        }

    }

    private void ocrFormFirst(Bitmap bitmap) {
        // Only logs the selector; the backend is actually chosen in oldFormRec.
        L.e("Tag", "ocrFormFirst type:" + strCurApiType);
        oldFormRec(bitmap);
    }

    private void oldFormRec(Bitmap bitmap) {

        // Handwriting goes to useAliOcrShouxie directly on the calling thread. That thread is the
        // main thread here, as required because the method observes LiveData.
        if (isHandWriting) {
            strApiName = "ali";
            useAliOcrShouxie(bitmap);
            return;
        }

        // Printed tables are dispatched from the thread pool. The Tencent path is posted back to
        // the main looper because useTencentOcrForm observes LiveData, while realAliOcrForm and
        // HuaWeiFrom run on the pool thread and rely on handleOcrFormResult posting its UI work.
        ThreadPoolManager.post(() -> {
            if (API_TYPE_ALI.equals(strCurApiType)) {
                strApiName = "ali";
                realAliOcrForm(bitmap);
            }else if(API_TYPE_HUAWEI.equals(strCurApiType)){
                strApiName="huawei";
                HuaWeiFrom(bitmap);
            }
            else {
                strApiName = "tencent";
                mHandler.post(() -> useTencentOcrForm(bitmap));
            }
        });
    }

    /**
     * Can be called from pool or callback threads, so all view changes happen in runnables posted
     * to mHandler. destroyed is checked both before posting and inside each runnable, because
     * teardown can happen between the two.
     */
    private void handleOcrFormResult(boolean success, String filePath) {

        if (success) {
            TrackHelper.track("preview_form_recognize_success", strApiName, !isHandWriting ? "print" : "handwriting");

            if (destroyed) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (destroyed) {
                            return;
                        }

                        finishRecognize();
                        if (bridgeService.isTencentX5Core() && null != readviewTBS) {
                            Bundle data = new Bundle();
                            data.putString("filePath", filePath);
                            data.putString("tempPath", Environment.getExternalStorageDirectory() + "/mirolix");
                            boolean ret = readviewTBS.preOpen(ViewFindUtils.parseFormat(filePath), false);
                            if (ret) {
                                readview.setVisibility(View.GONE);
                                readviewTBS.setVisibility(View.VISIBLE);
                                readviewTBS.openFile(data);
                                TrackHelper.track("preview_form_try_direct_use_tbs_plug");

                            } else {
                                readviewTBS.setVisibility(View.GONE);
                                readview.setVisibility(View.VISIBLE);
                                // 使用本地js文件打开
                                openExcelWithReaderView(filePath);
                                TrackHelper.track("preview_form_try_indirect_use_local_plug");
                            }
                        } else {
                            readview.setVisibility(View.VISIBLE);
                            // 使用本地js文件打开
                            openExcelWithReaderView(filePath);
                            TrackHelper.track("preview_form_try_direct_use_local_plug");
                        }

                        // Non-VIP users outside novice guidance and without an active consume
                        // lifecycle decrement three preference counters, each read with its
                        // default. For example, on a first success form_one goes from 1 to 0,
                        // form_recognition_once from 1 to 0 and form_recognition_twice from 3 to
                        // 2; otherwise one use is subtracted through VipUtils.
                        if (!VipUtils.isCanUseVip() && !VipUtils.isVipForForm() && !boolShowNoviceGuidance && !ConsumeBuyCountHelper.getConsumeCountLifecycleState()) {
                            int availableCount = (int) Preferences.getSharedPreference().getValue("form_one", 1);
                            Preferences.getSharedPreference().putValue("form_one", --availableCount);
                            int availableCount2 = (int) Preferences.getSharedPreference().getValue("form_recognition_once", 1);
                            Preferences.getSharedPreference().putValue("form_recognition_once", --availableCount2);
                            int availableCount3 = (int) Preferences.getSharedPreference().getValue("form_recognition_twice", 3);
                            Preferences.getSharedPreference().putValue("form_recognition_twice", --availableCount3);
                        } else {
                            VipUtils.subUsableNum();
                        }

                        // Runs after either branch, so a purchased FORM_RECOGNITION count is
                        // handled for every successful recognition.
                        ConsumeBuyCountHelper.whetherConsumeBuyCount("FORM_RECOGNITION");

                    } catch (Throwable t) {

                        // Any exception during display or charging ends in the error view rather
                        // than escaping the runnable.
                        handleOcrFormException(t);
                    }
                }
            });
        } else {
            TrackHelper.track("preview_form_recognize_failure", strApiName, !isHandWriting ? "print" : "handwriting");

            if (destroyed) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        return;
                    }

                    // The default message changes only when the "start_time" stored in user_info
                    // parses as yyyy-MM-dd HH:mm:ss and is not today, for example a value from a
                    // previous day. A missing value counts as today, and parse errors keep the
                    // default.
                    String content = "识别错误";
                    try {
                        SharedPreferences preferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
                        String lastTime = preferences.getString("start_time", "");
                        boolean today = true;
                        if (!TextUtils.isEmpty(lastTime)) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = simpleDateFormat.parse(lastTime);
                            today = DateUtils.isToday(date.getTime());
                        }
                        if (!today) {
                            content = "日期错误,请校对时间！";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ToastUtils.showShort(content);

                    // Hiding the spinner lets the export, done and print handlers proceed again;
                    // export still refuses an empty excelurl.
                    layoutLoading.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Used when a result arrived but could not be processed; it is tracked as a failure and shown
     * with the error view instead of the failure toast.
     */
    private void handleOcrFormException(Throwable error) {
        TrackHelper.track("preview_form_recognize_failure", strApiName, !isHandWriting ? "print" : "handwriting");

        if (destroyed) {
            return;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }

                showErrorView();
            }
        });
    }

    /**
     * Switches to the Excel tab state and hides the spinner, and hiding the spinner is what
     * unblocks the bottom buttons.
     */
    private void finishRecognize() {
        layoutFormTips.setVisibility(View.VISIBLE);
        excleLl.setVisibility(View.VISIBLE);
        excleFl.setVisibility(View.VISIBLE);
        llImage.setVisibility(View.GONE);
        tabLayout.setCurrentTab(0);
        layoutLoading.setVisibility(View.GONE);
    }

    private void useAliOcrShouxie(Bitmap bitmap) {
        TrackHelper.track("ali_handwriting_t");
        // The timer is reset just before the request, so getCostTime in the observer measures the
        // API round trip.
        ApiResponseTimeUtil.resetStartTime();
        ExcelUtils.ALI.recognizeImageTable(bitmap).observe(this, new Observer<ExcelBean>() {
            @Override
            public void onChanged(ExcelBean excelBean) {
                final String cost = ApiResponseTimeUtil.getCostTime();
                TrackHelper.track("api_response_time", "form_ocr_handwriting", "ali", cost, null == excelBean ? "failure" : "success");
                if (null == excelBean) {
                    L.e("Tag", "调用阿里手写字识别接口失败");
                    TrackHelper.track("ali_handwriting_r", "failure");
                    handleOcrFormResult(false, "");
                } else {
                    // Output goes to a .xlsx named by getTimeStr in /mirolix, and the folder is
                    // created first if it is absent.
                    File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mirolix" + File.separator);
                    if (!folder.exists()) folder.mkdirs();
                    String exportPath = ViewFindUtils.getTimeStr();
                    File excelFile = new File(folder, exportPath + ".xlsx");
                    L.e("Tag", "recognizeImageTable excelFile ==> " + excelFile.toString());
                    TrackHelper.track("ali_handwriting_r", "exists_table");
                    ExcelUtils.generateExcel(excelBean, excelFile).observe(CharacterFormActivity.this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            L.e("Tag", "generateExcel s ==> " + s);
                            // An empty path from generateExcel counts as a failed recognition and
                            // is reported like a null ExcelBean.
                            if (TextUtils.isEmpty(s)) {
                                TrackHelper.track("ali_handwriting_c", "failure");
                                Toast.makeText(WMCommon.getApp(), "生成Excel表格文件失败", Toast.LENGTH_SHORT).show();
                                L.e("Tag", "生成Excel文件失败");
                                handleOcrFormResult(false, "");
                            } else {
                                TrackHelper.track("ali_handwriting_c", "success");
                                // excelurl is set before the success handler runs, so
                                // onPageFinished, export and the database writes see the new file.
                                excelurl = s;
                                handleOcrFormResult(true, excelurl);
                            }
                        }
                    });
                }
            }
        });
    }

    private void useTencentOcrForm(Bitmap bitmap) {
        TrackHelper.track("t_handwriting_t");
        ApiResponseTimeUtil.resetStartTime();
        // Same flow as useAliOcrShouxie, but with ExcelUtils.TENCENT and the t_ tracking events.
        ExcelUtils.TENCENT.recognizeImageTable(bitmap, true).observe(this, new Observer<ExcelBean>() {
            @Override
            public void onChanged(ExcelBean excelBean) {
                final String cost = ApiResponseTimeUtil.getCostTime();
                TrackHelper.track("api_response_time", "form_ocr_print", "tencent", cost, null == excelBean ? "failure" : "success");
                if (null == excelBean) {
                    L.e("Tag", "调用tencent表格识别接口失败");
                    TrackHelper.track("t_handwriting_r", "failure");
                    handleOcrFormResult(false, "");
                } else {
                    File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "mirolix" + File.separator);
                    if (!folder.exists()) folder.mkdirs();
                    String exportPath = ViewFindUtils.getTimeStr();
                    File excelFile = new File(folder, exportPath + ".xlsx");
                    L.e("Tag", "recognizeImageTable excelFile ==> " + excelFile.toString());
                    TrackHelper.track("t_handwriting_r", "exists_table");
                    ExcelUtils.generateExcel(excelBean, excelFile).observe(CharacterFormActivity.this, new Observer<String>() {
                        @Override
                        public void onChanged(String s) {
                            L.e("Tag", "generateExcel s ==> " + s);
                            if (TextUtils.isEmpty(s)) {
                                TrackHelper.track("t_handwriting_c", "failure");
                                Toast.makeText(WMCommon.getApp(), "生成Excel表格文件失败", Toast.LENGTH_SHORT).show();
                                L.e("Tag", "生成Excel文件失败");
                                handleOcrFormResult(false, "");
                            } else {
                                TrackHelper.track("t_handwriting_c", "success");
                                excelurl = s;
                                handleOcrFormResult(true, excelurl);
                            }
                        }
                    });
                }
            }
        });
    }

    private void realAliOcrForm(Bitmap bitmap) {
        Disposable disposable = AliTableOCR.main(bitmap, new AliTableOCR.OnAliTableOCRCallback() {
            @Override
            public void onError() {
                TrackHelper.track("preview_form_ali_v1_recognize", String.valueOf(false));
                // boolDebugApi is never set to true in this class, so a failure here falls through
                // to HuaWeiFrom with the same bitmap instead of reporting failure.
                if (boolDebugApi) {
                    L.e("Tag", "调用表格识别接口失败, type:" + strCurApiType);
                    handleOcrFormResult(false, "");
                } else {
                    L.e("Tag", "准备调用华为表格识别接口");
                    HuaWeiFrom(bitmap);
                }


            }

            @Override
            public void onSuccess(String base64String) {
                try {
                    // The Base64 payload is decoded straight into an xlsx under /mirolix.
                    String absoluteExcelPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mirolix/" + ViewFindUtils.getTimeStr() + ".xlsx";
                    // A decode failure throws into the catch below and ends in
                    // handleOcrFormException, so excelurl is not updated.
                    ViewFindUtils.decoderBase64File(base64String, absoluteExcelPath);
                    excelurl = absoluteExcelPath;
                    handleOcrFormResult(true, excelurl);
                    TrackHelper.track("preview_form_ali_v1_recognize", String.valueOf(true));
                } catch (Exception e) {
                    L.e("Tag", "调用表格识别成功，处理异常, type:" + strCurApiType);
                    handleOcrFormException(e);
                    TrackHelper.track("preview_form_ali_v1_recognize", String.valueOf(false));
                }
            }
        });
        // Registered so onDestroy can dispose it; a null disposable is simply not tracked.
        if (null != disposable) {
            disposables.add(disposable);
        }
    }

    private void showPrintDialog() {
        SinglePrintDialog printDialog = new SinglePrintDialog(this);
        // Only image and Excel printing are offered, so onPdfClick has no body.
        printDialog.setShowPdf(false);
        printDialog.setShowExcel(true);

        printDialog.onClickCustomDialogListener = new SinglePrintDialog.OnClickCustomDialogListener() {
            @Override
            public void onPdfClick() {

            }

            @Override
            public void onJpgClick() {
                TrackHelper.track("print_form_type", "form_print_image");

                // The filtered picture when present, otherwise the original, is converted to a
                // file path before printing.
                Bitmap saveBitmap = changeBitmap != null ? changeBitmap : oriBitmap;
                filterViewModel.convertBitmap(saveBitmap).observe(CharacterFormActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(String filePath) {
                        PrintUtils.printImage(CharacterFormActivity.this, filePath);
                    }
                });
            }

            @Override
            public void onExcelClick() {
                TrackHelper.track("print_form_type", "form_print_xls");
                // Excel printing prints the WebView page and needs VIP; other users get a
                // payment-source tag and the VIP page.
                if (VipUtils.isCanUseVip()) {

                    PrintUtils.printHtml(CharacterFormActivity.this, readview);
                } else {
                    PaySourceConstants.source_pay = "print_bgsb_xls";
                    ARouter.getInstance().build("/vip/main/").navigation(CharacterFormActivity.this);
                }
            }
        };

        printDialog.show();
    }

    private void showDaochuDiaLog(final Activity context) {
        new ExcelDaochuDialog(context, new ExcelDaochuDialog.OnClickCustomDialogListener() {
            @Override
            public void onImageJpgClick() {
                // The share event records which tab was active together with the chosen format.
                TrackHelper.track("share_item", tabLayout.getCurrentTab() == 0 ? "word" : "picture", "jpg");

                doShareImage();
            }

            @Override
            public void onImagePdfClick() {
                TrackHelper.track("share_item", tabLayout.getCurrentTab() == 0 ? "word" : "picture", "pdf_jpg");

                doSharePdf();
            }
        }).show();
    }

    private void doShareImage() {
        // The bitmap is written to a file first, because sharing works on a path.
        Bitmap saveBitmap = changeBitmap != null ? changeBitmap : oriBitmap;
        filterViewModel.convertBitmap(saveBitmap).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String filePath) {
                shareImage(filePath);
            }
        });
    }

    private void doSharePdf() {
        Bitmap saveBitmap = changeBitmap != null ? changeBitmap : oriBitmap;
        filterViewModel.convertBitmap(saveBitmap).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String filePath) {
                try {
                    ViewFindUtils.createPdf(CharacterFormActivity.this, filePath);
                } catch (Exception e) {
                    // PDF creation errors are only printed, so the user gets no message.
                    e.printStackTrace();
                }
            }
        });
    }

    private void shareImage(String path) {
        BottomShareDialogHelper.showDialogWithShareImage(this, path);
    }

    private void toVipPage() {
        ARouter.getInstance().build("/vip/main/").navigation();
    }


    final void showWaitDialog() {
        // A new dialog is created on each call; dismissWaitDialog closes it and clears the field.
        waitDialog = new LoadingDialog(this, "图片处理中...");
        waitDialog.show();
    }

    final void dismissWaitDialog() {
        // Tolerates a null or already dismissed dialog and any exception from dismiss, and always
        // clears the field.
        try {
            if (null != waitDialog && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
        } finally {
            waitDialog = null;
        }
    }


    @Override
    protected void onDestroy() {
        // Set first, so the result runnables and openExcelWithReaderView stop.
        destroyed = true;
        //当不是保存进来的时候，关闭的时候重新命名图片文件并记录

        if (!fromSave) {
            // An unsaved fresh capture has its camera file renamed to a timestamp name and
            // recorded, using the same fixed path that initData assigned to outputFile.
            if (TextUtils.isEmpty(bitmapFile)) {
                String path = Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg";
                chageFileName(path, ViewFindUtils.getTimeStr());
                Toast.makeText(this, "图片已保存，请到我的文档界面查看。", Toast.LENGTH_SHORT).show();
            } else {
                // An unsaved existing record gets only the Excel path written back; a filtered
                // image path is not stored here.
                if (!TextUtils.isEmpty(parentDirId) && !TextUtils.isEmpty(fileId)) {
                    List<User> userList = DbOperator.getInstance().getUserQueryBuilder()
                            .where(UserDao.Properties.ParentDirId.eq(parentDirId), UserDao.Properties.FileId.eq(fileId))
                            .list();
                    if (userList.size() > 0) {
                        User user = userList.get(0);
                        user.setExtraData(excelurl);
                        DbOperator.getInstance().updateUser(user);
                    }
                }
            }
        }

        if (null != readviewTBS) {
            readviewTBS.onStop();
        }
        super.onDestroy();
        if (null != mHandler) {
            // Pending posted result runnables are dropped here, on top of the destroyed checks
            // inside them.
            mHandler.removeCallbacksAndMessages(null);
        }
        try {
            // Cancels an AliTableOCR call still running, so its callbacks do not arrive after
            // teardown.
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
        } catch (Exception ignore) {
        }

        if (null != universalBuyByPurchaseDialog && universalBuyByPurchaseDialog.isShowing()) {
            universalBuyByPurchaseDialog.dismiss();
        }

        // Closes the consume lifecycle whose state handleOcrFormResult checks when charging a use.
        ConsumeBuyCountHelper.endConsumeCountLifecycle();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The reward video is preloaded only when ads are shown and the user is not a form VIP.
        if (VipUtils.isShowAd() && !VipUtils.isVipForForm()) {
            AdManager.getInstance().preloadRewardVideo(this, "reward", new RewardVideoAdapter.RewardVideoListener() {

                @Override
                public void onError(String msg, String title) {
                    boolAdPreloadSuccess = false;
                    L.e("Tag", "Ad onError");
                }

                @Override
                public void onClose() {
                    // The reward is forwarded at most once per completed view, because the flag is
                    // cleared before the callback runs.
                    if (boolAdWatchDone && null != callbackRewardDialog) {
                        boolAdWatchDone = false;
                        callbackRewardDialog.onReward();
                    }
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onReward() {
                    boolAdWatchDone = true;
                }

                @Override
                public void onClick() {

                }

                @Override
                public void onLoaded() {
                    boolAdPreloadSuccess = true;
                    L.e("Tag", "Ad onLoaded");
                }
            }, PaySourceConstants.source_pay);
        }

        // Runs on every resume, so returning from the VIP page can reveal the banner; the
        // conditions in initFormRecBuyByTimesUI prevent repeats.
        if (!FlavorUtil.isTFFlavor()) initFormRecBuyByTimesUI();

    }

    private UniversalBuyByPurchaseDialog1 universalBuyByPurchaseDialog;

    private void initFormRecBuyByTimesUI() {
        // The banner must currently be hidden, so a later resume does not animate it again; after
        // the user closes it with iv_notice_close it can be shown again on a later resume.
        boolean whetherShowForm = !isFromHistory && boolJumpToVipPageOnce && !VipUtils.isCanUseVip() && !VipUtils.isVipForForm() && layoutBuyTips.getVisibility() == View.GONE;

        if (!whetherShowForm) return;


        TextView tv_tips = findViewById(R.id.tv_buyCount_tips);
        if (PriceTestUtils.isTestVer()) {
            tv_tips.setText("表格识别可按次购买，低至" + BuyByPurchaseInFormRecognition1.getLowPrice() + "元/次");
        } else {
            tv_tips.setText("表格识别可按次购买，低至2.5元/次");
        }

        findViewById(R.id.tv_view_detail).setOnClickListener(v -> {
            TrackHelper.track("click_top_look_details", "FORM_RECOGNITION");

            // The dialog is created once and reused, and onDestroy dismisses it if it is still
            // showing.
            if (null == universalBuyByPurchaseDialog)
                universalBuyByPurchaseDialog = new UniversalBuyByPurchaseDialog1(this, "FORM_RECOGNITION");
            if (!universalBuyByPurchaseDialog.isShowing())
                universalBuyByPurchaseDialog.show();
        });
        findViewById(R.id.iv_notice_close).setOnClickListener(v -> layoutBuyTips.setVisibility(View.GONE));
        layoutBuyTips.setVisibility(View.VISIBLE);
        layoutBuyTips.post(() -> {
            // Posted so that getHeight returns the measured height. The banner slides from above
            // its place, offset by its height plus dp_7, down to 0 over 1.5 s; for example, a 120
            // px banner with a 21 px dp_7 starts at -141 px.
            ObjectAnimator anim = ObjectAnimator.ofFloat(layoutBuyTips, "translationY", -layoutBuyTips.getHeight() - getResources().getDimensionPixelSize(R.dimen.dp_7), 0f);
            anim.setDuration(1500L);
            anim.start();
        });
        TrackHelper.track("show_top_buy_tips", "FORM_RECOGNITION");
    }

    public void HuaWeiFrom(Bitmap bitmap){
        // A null or zero-size bitmap returns without calling handleOcrFormResult, so neither
        // success nor failure is reported.
        if(bitmap==null||bitmap.getWidth()==0||bitmap.getHeight()==0) return;
        huaWeiFormOcr.requestTableData(bitmap, new HuaWeiFormOcr.OnCallback<String>() {
            @Override
            public void onError() {
                TrackHelper.track("preview_form_huawei_recognize_failure");
                TrackHelper.track("preview_form_huawei_recoginze", String.valueOf(false));
                handleOcrFormResult(false, "");
            }

            @Override
            public void onSuccesss(String bitmapbase64) {
                TrackHelper.track("preview_form_huawei_recognize_success");
                try {
                    // The decoded Excel is written under /mirolix with a timestamp name, like the
                    // other paths.
                    String absoluteExcelPath = Environment.getExternalStorageDirectory() + "/mirolix/" + ViewFindUtils.getTimeStr() + ".xlsx";
                    // A decode failure goes to the catch below, and excelurl keeps its previous
                    // value.
                    ViewFindUtils.decoderBase64File(bitmapbase64, absoluteExcelPath);
                    excelurl = absoluteExcelPath;
                    handleOcrFormResult(true, excelurl);
                    TrackHelper.track("preview_form_huawei_recoginze", String.valueOf(true));
                } catch (Exception e) {
                    handleOcrFormException(e);
                    TrackHelper.track("preview_form_huawei_recoginze", String.valueOf(false));
                }
            }
        });
    }
}
