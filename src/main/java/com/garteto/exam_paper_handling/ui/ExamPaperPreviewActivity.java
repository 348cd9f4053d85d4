/*
 * Previews a photographed exam paper, runs handwriting removal on it automatically, and lets the
 * user switch among eight filters, tune brightness and contrast, crop or annotate, and then save
 * to the document database or export as PDF, image or print. onCreate first injects the intent
 * extras through ARouter. displayOriginalImage then loads the bitmap, builds the filter thumbnails
 * on a thread pool and starts removeHr, which stores targetBitmap and reapplies the filter
 * position the user last chose. Each filter caches two full-size results: the select* fields hold
 * the version computed from targetBitmap and the plain fields hold the version from
 * originalBitmap, and tvRemoveHr's selected state picks between them. editBitmap records that crop
 * or annotation changed the preview, so a filter switch or removal toggle asks for confirmation
 * first.
 */
package com.garteto.exam_paper_handling.ui;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteto.exam_paper_handling.ExamPaperViewModel;
import com.garteto.exam_paper_handling.R;
import com.garteto.exam_paper_handling.adapter.ExamPaperImageFilterAdapter;
import com.garteto.exam_paper_handling.bean.ExamPaperImageFilterBean;
import com.garteto.exam_paper_handling.dialog.ExamPaperExitDialog;
import com.garteto.exam_paper_handling.dialog.ExamPaperExportDialog;
import com.garteto.exam_paper_handling.dialog.ProcessingDialog;
import com.garteto.exam_paper_handling.widget.ExamPaperDisplayView;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.MissingPictureTipsDialog;
import com.garteto.wm_common.dialog.RenameFileNameDialog;
import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.dialog.helper.impl1.BuyByPurchaseExamPaperRecognition1;
import com.garteto.wm_common.func_unsatis_feedback.FuncUnsatisHelper;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.FilterEnum;
import com.garteto.wm_common.helper.FilterHelper;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.print.PrintUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialogHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.BitmapBlurUtil;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.FunctionUtils;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.ScreenUtil;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.view.AdjustFilterView;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.bean.User;
import com.obmeren.lib_base.log.L;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Implements AdjustFilterListener so the brightness/contrast panel reports slider moves, confirm
 * and cancel back to this screen.
 */
public class ExamPaperPreviewActivity extends AppCompatActivity implements AdjustFilterView.AdjustFilterListener {

    @Autowired(name = "source")
    String docName;
    /**
     * A non-empty id means the screen was opened on an existing document. It decides fromPage,
     * whether back exits without asking, and whether toSave inserts a new record or updates the
     * existing one.
     */
    @Autowired(name = "file_id") //页面参数
    String currentFileId;

    TextView tvTitle, tvSave, tvExport, vTextNavVip;
    TextView tvCrop;
    TextView tvRemoveHr;
    TextView tvAnnotation;
    /**
     * The one display surface: every filter, edit and adjustment result is set here, and save,
     * export, print, crop and feedback all read getDisplayBitmap() from it.
     */
    ExamPaperDisplayView ivPreview;
    ImageView ivClose;
    RecyclerView rv_filter;
    View vBannerSatisfaction;
    View vRename;
    ExamPaperViewModel paperViewModel;
    private View layout_buy_count_tips;
    private TextView tv_buy_count_tips, tv_view_detail;
    private View iv_notice_close;
    private AdjustFilterView adjustFilterView;
    private LinearLayout llBottomContainer;
    private ExamPaperImageFilterAdapter imageFilterAdapter;
    private UniversalBuyByPurchaseDialog1 universalBuyByPurchaseDialog;
    /**
     * 跳转VIP页的来源
     */
    String fromPage = "";
    /**
     * Path of the unprocessed source image. It is loaded at start, stored as filePath on saved
     * records, and handed to the feedback dialogs as the original picture.
     */
    @Autowired(name = "bitmapFile")
    String imagePath;
    /**
     * Passed unchanged to the view model's removeHr together with the loaded bitmap.
     */
    @Autowired(name = "filter_temp_path")
    String filterPath;
    /**
     * Set when export sends a user without export rights to the VIP page; onResume reads it to
     * decide whether to show the buy-by-count banner.
     */
    private boolean boolJumpToVipPageOnce = false;

    private static final String FILTER_PREF_NAME = "filter_exam_paper_pref_name";
    /**
     * originalBitmap is the loaded source; targetBitmap is the handwriting-removal result and is
     * null if removal returned nothing.
     */
    private Bitmap originalBitmap, targetBitmap;
    /**
     * Each pair caches one filter's full-size output: the select* field is computed from
     * targetBitmap, the other from originalBitmap. They start null, are set only by the run*
     * methods, and are kept for the life of the activity.
     */
    private Bitmap lightUpBitmap, selectLightUpBitmap;
    private Bitmap selectShadowRemovalBitmap, shadowRemovalBitmap;
    private Bitmap gentleSharpenBitmap, selectGentleSharpenBitmap;
    private Bitmap enhancedSharpenBitmap, selectEnhancedSharpenBitmap;
    private Bitmap blackWhiteBitmap, selectBlackWhiteBitmap;
    private Bitmap grayBitmap, selectGrayBitmap;
    private Bitmap colorBitmap, selectColorBitmap;
    private ProcessingDialog waitDialog;
    private static final String KEY_FILTER_SELECT = "key_exam_paper_filter_select";
    /**
     * Crop and annotation both return the edited image path under the same extra, so
     * onActivityResult handles both codes alike.
     */
    private static final int REQUEST_CODE_CROP = 101, REQUEST_CODE_ANNOTATION = 102;
    /**
     * True after crop or annotation replaced the preview. Those edits exist only on screen,
     * because filters redraw from originalBitmap or targetBitmap, so anything that redraws first
     * asks the user to discard them.
     */
    private boolean editBitmap = false;
    /**
     * Snapshot of the preview taken when the adjust panel opens. Every slider change is applied to
     * this copy, and cancel restores it.
     */
    private Bitmap tmpSrc;
    /**
     * Currently chosen filter. It keys filterAdjustValues and is logged on save.
     */
    private FilterEnum selectFilter = FilterEnum.NORMAL;
    /**
     * Created once and reused; showEraseTipsDialog swaps in the listener for each action.
     */
    private MissingPictureTipsDialog eraseTipsDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the next lines read currentFileId, docName and imagePath.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_exam_paper_preview);
        // Also used as the analytics source tag and to hide the buy-count banner for documents
        // opened from the list.
        fromPage = TextUtils.isEmpty(currentFileId) ? "home_page" : "my_doc_page";
        AnalysisUtil.onPageAnalysisEvent("ep_preview", fromPage);
        // The AndroidViewModelFactory is built on the application object, so the view model it
        // creates never holds this activity.
        paperViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(ExamPaperViewModel.class);
        initDataBase();
        initView();
        // New scans get a default title made of a fixed prefix plus the current time string.
        // Existing documents show the name passed in.
        if (TextUtils.isEmpty(docName)) {
            String timeStr = ViewFindUtils.getTimeStr();
            String defaultTitle = "试卷去手写" + timeStr;
            tvTitle.setText(defaultTitle);
        } else {
            tvTitle.setText(docName);
        }
        // Crop, handwriting toggle and annotation stay disabled until removeHr delivers its result
        // and calls setEnable(true).
        setEnable(false);
        displayOriginalImage(imagePath);
    }

    /**
     * Reports whether the user closed the satisfaction banner before; removeHr hides the banner
     * when it returns true.
     */
    private boolean clickedSatis() {
        return pref().getBoolean("key_click_satis_close", false);
    }

    /**
     * Persists the banner-closed flag in the "pref_exam_paper" file so the banner stays hidden on
     * later visits.
     */
    private void applyClickSatis() {
        pref().edit().putBoolean("key_click_satis_close", true).apply();
    }

    private void initDataBase() {
        // Runs the database upgrade before toSave queries or inserts records.
        DbOperator.getInstance().upgradeDatabase();
    }

    private void initView() {
        llBottomContainer = findViewById(R.id.ll_bottom_container);
        adjustFilterView = findViewById(R.id.adjust_view);
        layout_buy_count_tips = findViewById(R.id.layout_buy_count_tips);
        rv_filter = findViewById(R.id.rv_filter);
        tv_buy_count_tips = findViewById(R.id.tv_buy_count_tips);
        tv_view_detail = findViewById(R.id.tv_view_detail);
        iv_notice_close = findViewById(R.id.iv_notice_close);
        ivClose = findViewById(R.id.iv_close);
        vRename = findViewById(R.id.rl_rename);
        tvTitle = findViewById(R.id.tv_title);
        tvSave = findViewById(R.id.tv_save);
        ivPreview = findViewById(R.id.iv_preview);
        vBannerSatisfaction = findViewById(R.id.ll_ep_banner_satisfaction);
        tvCrop = findViewById(R.id.tv_crop);
        tvRemoveHr = findViewById(R.id.tv_remove_hr);
        tvAnnotation = findViewById(R.id.tv_annotation);
        tvExport = findViewById(R.id.tv_export);
        rv_filter.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Later code addresses items by fixed index: initFilterSmall fills thumbnails 0 to 7, the
        // handwriting toggle selects index 1, and the saved filter position indexes this list. The
        // order returned here must therefore match those indexes.
        imageFilterAdapter = new ExamPaperImageFilterAdapter(ExamPaperImageFilterBean.collectFilters(true, -1));
        imageFilterAdapter.openLoadAnimation();
        rv_filter.setAdapter(imageFilterAdapter);
        imageFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ExamPaperImageFilterBean> data = imageFilterAdapter.getData();
                // Tapping the filter that is already selected opens the adjust panel instead of
                // re-rendering the filter.
                if(selectFilter == data.get(position).getFilter()){ // 点击正在选择的滤镜，进入美化模式
                    changeBottomLayout(true);
                    return;
                }
                // After a crop or annotation, switching filters would discard the edit, so the
                // switch waits for confirmation. On confirm the flag is cleared first, so the next
                // switch goes through without asking.
                if(editBitmap){
                    showEraseTipsDialog(new MissingPictureTipsDialog.SimpleOnMissingPictureTipsDialogListener(){
                        @Override
                        public void onConfirm() {
                            super.onConfirm();
                            editBitmap = false;
                            performItemClick(adapter, position);
                        }
                    });
                }else{
                    performItemClick(adapter, position);
                }
            }
        });
        adjustFilterView.setListener(this);
    }

    /**
     * Highlights the tapped item and records its filter. The matching make* method then shows the
     * cached result or computes it, an analytics event is logged, and the position is saved so the
     * next session restores it.
     */
    private void performItemClick(BaseQuickAdapter adapter, int position){
        ExamPaperImageFilterBean.resetChosenPosition(adapter.getData(), position); // 高亮选中项
        adapter.notifyDataSetChanged();
        // Set before the switch because the make* methods and the adjust panel read selectFilter.
        selectFilter = ((ExamPaperImageFilterBean)adapter.getItem(position)).getFilter();
        switch (selectFilter) {
            case NORMAL:
                originalPicture();
                AnalysisUtil.onButtonClickEvent("exam_paper_filter_handler", "original");
                saveUserPref(position);
                break;
            case LIGHTER:   //变亮
                makeLightUp();
                AnalysisUtil.onButtonClickEvent("exam_paper_filter_handler", "brighten");
                saveUserPref(position);
                break;
            case SHADOW_REMOVAL:    //阴影去除
                makeShadowRemoval();
                AnalysisUtil.onButtonClickEvent("exam_paper_filter_handler", "remove_shadows");
                saveUserPref(position);
                break;
            case SHARPEN:   //柔和增强
                makeGentleSharpen();
                AnalysisUtil.onButtonClickEvent("exam_paper_filter_handler", "enhance_sharpening");
                saveUserPref(position);
                break;
            case SHARPEN_ENHANCE:   //强力增强
                makeEnhancedSharpen();
                AnalysisUtil.onButtonClickEvent("exam_paper_filter_handler", "enhance_sharpening");
                saveUserPref(position);
                break;
            case BLACK_WHITE:   //黑白
                makeBlackWhite();
                AnalysisUtil.onButtonClickEvent("exam_paper_filter_handler", "black_and_white");
                saveUserPref(position);
                break;
            case GRAY:  //灰度
                makeGrey();
                AnalysisUtil.onButtonClickEvent("exam_paper_filter_handler", "grayscale");
                saveUserPref(position);
                break;
            case COLORFUL://增强色彩
                makeColorful();
                AnalysisUtil.onButtonClickEvent("exam_paper_filter_handler", "colour");
                saveUserPref(position);
                break;
        }
    }

    /**
     * removeHr reads the same key on the next load, with 1 as the default when nothing was saved.
     */
    private void saveUserPref(int position){
        BaseApplication.getApplication().getSharedPreferences(FILTER_PREF_NAME, Context.MODE_PRIVATE).edit()
                .putInt(KEY_FILTER_SELECT, position).apply();
    }

    /**
     * Swaps the filter list and bottom bar for the adjust panel, or back. Entering the panel
     * snapshots the preview and loads this filter's remembered slider values.
     */
    private void changeBottomLayout(boolean isFilterAdjust) {
        rv_filter.setVisibility(isFilterAdjust ? View.GONE : View.VISIBLE);
        llBottomContainer.setVisibility(isFilterAdjust ? View.GONE : View.VISIBLE);
        adjustFilterView.setVisibility(isFilterAdjust ? View.VISIBLE : View.GONE);
        if(isFilterAdjust){
            Bitmap currentBitmap = ivPreview.getDisplayBitmap();
            if(currentBitmap != null && !currentBitmap.isRecycled()){
                // The immutable ARGB_8888 copy keeps the slider base from changing while adjusted
                // bitmaps are shown. If no usable bitmap is displayed, tmpSrc keeps its earlier
                // value.
                tmpSrc = currentBitmap.copy(Bitmap.Config.ARGB_8888, false);
            }
            // The first time a filter is adjusted it gets the default values, and they are stored
            // so that onValueChange edits the same map.
            HashMap<AdjustFilterView.AdjustType, Integer> values = filterAdjustValues.get(selectFilter);
            if(values == null){
                values = AdjustFilterView.getDefaultValues();
                filterAdjustValues.put(selectFilter, values);
            }
            adjustFilterView.setValues(values);
        }
    }

    /**
     * Setting tvRemoveHr selected also switches the screen into handwriting-removed mode, because
     * geOriginalBitmap and every make* method choose their bitmap from that selected state.
     */
    private void setEnable(boolean enable) {
        tvCrop.setEnabled(enable);
        tvRemoveHr.setEnabled(enable);
        tvRemoveHr.setSelected(enable);
        tvAnnotation.setEnabled(enable);
    }

    /**
     * Holds only the satisfaction-banner flag; the filter choice lives in a separate preference
     * file.
     */
    private SharedPreferences pref() {
        return WMCommon.getApp().getSharedPreferences("pref_exam_paper", MODE_PRIVATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled activity or missing data leaves the preview and editBitmap untouched.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_ANNOTATION:
                case REQUEST_CODE_CROP:
                    String bitmapFile = data.getStringExtra("bitmapFile");
                    // Only the preview changes; originalBitmap, targetBitmap and the filter caches
                    // keep the unedited images.
                    refreshEditImage(bitmapFile);
                    editBitmap = true;
                    break;
            }
        }
    }

    /**
     * Loads the edited file through the view model and shows it once the LiveData delivers the
     * bitmap.
     */
    private void refreshEditImage(String imagePath) {
        paperViewModel.bitmapFrom(imagePath).observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                ivPreview.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void onBackPressed() {
        handleOnBackPressed();
    }

    /**
     * Shared by the back key and the close icon.
     */
    private void handleOnBackPressed(){
        //如果是从列表页进入则直接退出
        if (!TextUtils.isEmpty(currentFileId)) {
            finish();
            return;
        }
        ExamPaperExitDialog.show(ExamPaperPreviewActivity.this, new ExamPaperExitDialog.OnActionClickListener() {
            @Override
            public void onExitClick() {
                finish();
            }
        });
    }

    /**
     * The displayed bitmap, with its filter and adjustments, is written to a file, and that path
     * is handed to the crop screen. The result returns through onActivityResult with
     * REQUEST_CODE_CROP.
     */
    public void onEpCropClick(View view) {
        showLoadDialog("");
        paperViewModel.fromBitmap(ivPreview.getDisplayBitmap()).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String imagePath) {
                dismissLoadDialog();
                ARouter.getInstance()
                        .build("/exam_paper/crop/")
                        .withString("bitmapFile", imagePath)
                        .navigation(ExamPaperPreviewActivity.this, REQUEST_CODE_CROP);
            }
        });
    }

    /**
     * Toggles between the handwriting-removed image and the original. It then selects list item 1
     * and scrolls the list to the start, so the unfiltered image of the new mode is shown. If the
     * preview holds a crop or annotation, the toggle waits for confirmation.
     */
    public void onEpRemoveHrClick(View view) {
        if(editBitmap){
            showEraseTipsDialog(new MissingPictureTipsDialog.SimpleOnMissingPictureTipsDialogListener(){
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    editBitmap = false;
                    // view is the clicked tvRemoveHr; its selected state is what geOriginalBitmap
                    // and the filter caches key on.
                    boolean isSelected = view.isSelected();
                    view.setSelected(!isSelected);
                    if (view.isSelected()) {
                        ivPreview.setImageBitmap(targetBitmap);
                    } else {
                        ivPreview.setImageBitmap(originalBitmap);
                    }
                    // The filter highlight is reset to item 1 because the displayed image is now
                    // the unfiltered base.
                    ExamPaperImageFilterBean.resetChosenPosition(imageFilterAdapter.getData(), 1);
                    selectFilter = imageFilterAdapter.getData().get(1).getFilter();
                    imageFilterAdapter.notifyDataSetChanged();
                    rv_filter.scrollToPosition(0);
                }
            });
        }else{
            boolean isSelected = view.isSelected();
            view.setSelected(!isSelected);
            if (view.isSelected()) {
                ivPreview.setImageBitmap(targetBitmap);
            } else {
                ivPreview.setImageBitmap(originalBitmap);
            }
            ExamPaperImageFilterBean.resetChosenPosition(imageFilterAdapter.getData(), 1);
            selectFilter = imageFilterAdapter.getData().get(1).getFilter();
            imageFilterAdapter.notifyDataSetChanged();
            rv_filter.scrollToPosition(0);
        }
    }

    /**
     * Same flow as crop: the displayed bitmap is saved to a file, and the annotation screen
     * returns its edited path under REQUEST_CODE_ANNOTATION.
     */
    public void onEpAnnotationClick(View view) {
        showLoadDialog("");
        paperViewModel.fromBitmap(ivPreview.getDisplayBitmap()).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String imagePath) {
                dismissLoadDialog();
                ARouter.getInstance()
                        .build("/file_scan/image_annotation/")
                        .withString("bitmapFile", imagePath)
                        .navigation(ExamPaperPreviewActivity.this, REQUEST_CODE_ANNOTATION);
            }
        });
    }

    /**
     * Hides the banner for this visit only, without persisting the flag. It saves the current
     * result to a file so the feedback dialog can attach it.
     */
    public void onEpSatisYesClick(View view) {
        AnalysisUtil.onButtonClickEvent("exam_paper", "Y");
        vBannerSatisfaction.setVisibility(View.GONE);
        paperViewModel.fromBitmap(ivPreview.getDisplayBitmap()).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String imagePath) {
                uploadSatisYes(imagePath);
            }
        });
    }

    /**
     * ime is the processed image just written; the imagePath field passed alongside it is the
     * original source, since the observer's parameter of the same name does not reach this method.
     */
    private void uploadSatisYes(String ime) {
        FuncUnsatisHelper.showSatisUploadPicDialog(this, "ep_yes_", imagePath, ime);
    }

    /**
     * Same flow as the positive answer, but opens the dissatisfaction feedback dialog with the
     * processed and original images.
     */
    public void onEpSatisNoClick(View view) {
        AnalysisUtil.onButtonClickEvent("exam_paper", "N");
        vBannerSatisfaction.setVisibility(View.GONE);
        paperViewModel.fromBitmap(ivPreview.getDisplayBitmap()).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String imagePath) {
                uploadSatisNo(imagePath);
            }
        });
    }

    private void uploadSatisNo(String ime) {
        FuncUnsatisHelper.showFeedbackDialog(this, "试卷去手写", "ep_no_", imagePath, ime);
    }

    /**
     * Unlike the yes/no answers, closing persists the flag, so removeHr keeps the banner hidden
     * from then on.
     */
    public void onEpSatisCloseClick(View view) {
        vBannerSatisfaction.setVisibility(View.GONE);
        applyClickSatis();
    }

    public void onEpCloseClick(View view) {
        handleOnBackPressed();
    }

    /**
     * Only the title view changes. Save and export later read it as the document and file name.
     */
    public void onEpRenameClick(View view) {
        RenameFileNameDialog.newInstance(this, tvTitle.getText().toString(), new RenameFileNameDialog.SimpleOnRenameFileNameDialogListener() {
            @Override
            public void onConfirm(String name) {
                tvTitle.setText(name);
            }
        }).show();
    }

    public void onEpNavVipClick(View view) {
        // The source tag is set in a shared static before routing to the VIP page.
        PaySourceConstants.source_pay = "ep_export_preview_banner";
        ARouter.getInstance().build("/vip/main/").navigation();
    }


    /**
     * Shows the export dialog with a count of remaining uses, then runs the chosen export through
     * export(). Example: 2 exchange uses plus 0 purchased uses with a free use left gives 2 + 1 =
     * 3; with 5 purchased uses it gives 2 + 5 = 7, because the free use counts only when nothing
     * is purchased.
     */
    public void onEpExportClick(View view) {
        AnalysisUtil.onButtonClickEvent("ep_preview_export", fromPage);
        int payCount = 0;
        int vipNetCount = FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.EXAM_PAPER_EXPORT);
        if (vipNetCount > 0) {
            payCount += vipNetCount;
        }
        int availableBuyCount = UniversalBuyByPurchaseHelper.getAvailableBuyCount("EXAM_PAPER_EXPORT");
        if (availableBuyCount <= 0) {
            payCount += FunctionUtils.freeTimeWithExamPaper() ? 1 : 0;
        } else {
            payCount += availableBuyCount;
        }
        // Action codes passed to export are 1 for PDF, 2 for image and 3 for print.
        ExamPaperExportDialog.show(this, payCount, new ExamPaperExportDialog.OnActionClickListener() {
            @Override
            public void onPdfExportClick() {
                export(1);
            }

            @Override
            public void onPictureExportClick() {
                export(2);
            }

            @Override
            public void onPrintClick() {
                export(3);
            }
        });
    }

    /**
     * Checks export rights in order: a remaining free use is consumed at once, a paying VIP
     * exports directly, and a purchased count is consumed through ConsumeBuyCountHelper, with the
     * export running only in its success callback. With none of these, the user is sent to the VIP
     * page and boolJumpToVipPageOnce is set for onResume.
     */
    private void export(int type) {
        if (FunctionUtils.freeTimeWithExamPaper()) {
            FunctionUtils.addOneTimeWithExamPaper();
            exportFunc(type);
        } else if (VipUtils.isPayVip()) {
            exportFunc(type);
        } else {
            int availableBuyCount = UniversalBuyByPurchaseHelper.getAvailableBuyCount("EXAM_PAPER_EXPORT");
            if (availableBuyCount > 0) {
                L.e("BuyByPurchase", "BuyByPurchase type:EXAM_PAPER_EXPORT, count:" + availableBuyCount);
                // Records the type and starts the consume lifecycle before the consume call; the
                // same pair of calls follows a purchase in realShowFuncPayDialogV2.
                ConsumeBuyCountHelper.saveTypeToLocal("EXAM_PAPER_EXPORT");
                ConsumeBuyCountHelper.startConsumeCountLifecycle();
                ConsumeBuyCountHelper.whetherConsumeBuyCount("EXAM_PAPER_EXPORT", false, new ConsumeBuyCountHelper.OnConsumeBuyCountCallback() {
                    @Override
                    public void onError() {
                        ToastUtil.show("网络错误");
                    }

                    @Override
                    public void onSuccess() {
                        exportFunc(type);
                    }
                });
            } else {
                boolJumpToVipPageOnce = true;
                PaySourceConstants.source_pay = "ep_preview_export";
                ARouter.getInstance().build("/vip/main/").navigation();
            }
        }
    }

    /**
     * Any code other than 1 or 2 prints.
     */
    private void exportFunc(int type) {
        if (type == 1) {
            exportPDF();
        } else if (type == 2) {
            exportPic();
        } else {
            print();
        }
    }

    /**
     * The PDF is generated only after the user picks a share target, from the image displayed at
     * that moment, and is named by the current title.
     */
    private void exportPDF() {
        AnalysisUtil.onButtonClickEvent("ep_preview_export", "exportPDF");
        BottomShareDialogHelper.show(this, "application/*", (view, bottomShareItemInfo) -> {
            paperViewModel.generatePdf(ivPreview.getDisplayBitmap(), tvTitle.getText().toString()).observe(ExamPaperPreviewActivity.this, new Observer<String>() {
                @Override
                public void onChanged(String path) {
                    ShareHelper.share(ExamPaperPreviewActivity.this, bottomShareItemInfo.getResolveInfo(), path);
                }
            });
        });
    }

    /**
     * Writes the displayed bitmap to an image file named by the title once a share target is
     * picked, then shares that file with the chosen app.
     */
    private void exportPic() {
        AnalysisUtil.onButtonClickEvent("ep_preview_export", "exportPic");
        BottomShareDialogHelper.show(this, "image/*", (view, bottomShareItemInfo) -> {
            paperViewModel.fromBitmap(ivPreview.getDisplayBitmap(), tvTitle.getText().toString()).observe(ExamPaperPreviewActivity.this, new Observer<String>() {
                @Override
                public void onChanged(String path) {
                    ShareHelper.shareImg(ExamPaperPreviewActivity.this, path, bottomShareItemInfo.getResolveInfo());
                }
            });
        });
    }

    private void print() {
        AnalysisUtil.onButtonClickEvent("ep_preview_export", "print");
        // Prints the image as displayed, including any filter, edit or adjustment.
        PrintUtils.printBitmap(this, ivPreview.getDisplayBitmap());
    }

    /**
     * Logs the filter's trace string, writes the displayed bitmap to a file named by the title,
     * and hands the path to toSave.
     */
    public void onEpSaveClick(View view) {
        AnalysisUtil.onButtonClickEvent("ep_preview_save", fromPage);
        AnalysisUtil.onButtonClickEvent("ep_preview_filter_save", selectFilter.traceStr);
        paperViewModel.fromBitmap(ivPreview.getDisplayBitmap(), tvTitle.getText().toString()).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                toSave(path);
            }
        });
    }

    /**
     * A new scan gets a fresh file id, is inserted, and the history list is opened. An existing
     * document is looked up by FileId and the first match is updated; if none is found nothing is
     * written, but the screen still closes.
     */
    private void toSave(String filePath) {
        String name = tvTitle.getText().toString();
        if (TextUtils.isEmpty(currentFileId)) { //新文件，insert
            currentFileId = IdGenerator.getFileId();
            User user = applyChanged(null, name, filePath);
            DbOperator.getInstance().insertUser(user);
            ARouter.getInstance().build("/history/document/").navigation();
        } else {
            List<User> users = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileId.eq(currentFileId)).list();
            if (users != null && !users.isEmpty()) {
                User oldUser = users.get(0);
                User newUser = applyChanged(oldUser, name, filePath);
                DbOperator.getInstance().updateUser(newUser);
            }
        }
        finish();
        Intent myIntent = new Intent();
        // Local broadcast with action "finshme", so any screen registered for it in this app can
        // close along with this one.
        myIntent.setAction("finshme");
        LocalBroadcastManager.getInstance(this).sendBroadcast(myIntent);
    }

    /**
     * Each call, whether for an insert or an update, first inserts a new folder record with a
     * fresh id and then points the file record's parentDirId at that folder. The file record keeps
     * the original imagePath as filePath and the processed file as filterFilePath.
     */
    private User applyChanged(User user, String name, String filterImageFilePath) {
        long currentTime = System.currentTimeMillis();
        String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
        //插入一条文件夹记录
        String parentDirId = IdGenerator.getFileId();
        User dirs = new User(null, name,
                userId, parentDirId, null,
                1, -1,
                String.valueOf(currentTime));
        dirs.setFilePath(imagePath);
        dirs.setFilterFilePath(filterImageFilePath);
        DbOperator.getInstance().insertUser(dirs);

        // A new record is built from scratch. An existing one has every listed field overwritten,
        // including its file id, which is set to currentFileId.
        if (user == null) {
            user = new User(name, userId, currentFileId, parentDirId,
                    0,
                    12, -1,
                    imagePath, "", String.valueOf(currentTime));
        } else {
            user.setDisplayName(name);
            user.setUserId(userId);
            user.setFileId(currentFileId);
            user.setParentDirId(parentDirId);
            user.setIsDir(0);
            user.setFileType(12);
            user.setFilterType(-1);
            user.setFilePath(imagePath);
            user.setTextStr("");
            user.setLastTime(String.valueOf(currentTime));
        }
        // The stored name is the file name of the original image, not the title.
        user.setName(FileUtils.getFileName(imagePath));
        user.setFilterFilePath(filterImageFilePath);
        return user;
    }

    /**
     * Every initSmall* method follows one pattern: the filter runs on a pool thread, a fallback
     * filter is used if FilterHelper throws, and the result is set on the adapter item at position
     * on the UI thread. A null result leaves that thumbnail unchanged.
     */
    private void initSmallBlackWhite(final Bitmap bitmap, int position) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap blackWhiteBitmap = null;
                try {
                    blackWhiteBitmap = FilterHelper.blackWhite(bitmap);
                } catch (Throwable t) {
                    blackWhiteBitmap = BitmapBlurUtil.getInstance().blackWhiteBitmap(bitmap);
                }
                if (blackWhiteBitmap != null) {
                    Bitmap resultBitmap = blackWhiteBitmap;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageFilterAdapter.getData().get(position).setBitmap(resultBitmap);
                            imageFilterAdapter.notifyItemChanged(position);
                        }
                    });
                }
            }
        });
    }

    /**
     * The colour thumbnail is white balance followed by sharpening. The intermediate bitmap is
     * recycled once the sharpened copy exists, since only the final image is shown.
     */
    private void initSmallColor(final Bitmap bitmap, int position) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                final Bitmap whiteBalanceBitmap = BitmapBlurUtil.getInstance().whiteBalance(BaseApplication.getApplication(), bitmap);
                final Bitmap shappenBitmap = BitmapBlurUtil.getInstance().shappenBitmap(BaseApplication.getApplication(), whiteBalanceBitmap);
                if (whiteBalanceBitmap != null && !whiteBalanceBitmap.isRecycled()) {
                    whiteBalanceBitmap.recycle();
                }
                if (shappenBitmap != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageFilterAdapter.getData().get(position).setBitmap(shappenBitmap);
                            imageFilterAdapter.notifyItemChanged(position);
                        }
                    });
                }
            }
        });
    }

    /**
     * Enhanced-sharpen thumbnail; if FilterHelper.enhance throws, it falls back to BitmapBlurUtil
     * sharpening.
     */
    private void initSmallEnhancedSharpen(final Bitmap bitmap, int position) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = null;
                try {
                    bmp = FilterHelper.enhance(bitmap);
                } catch (Throwable t) {
                    bmp = BitmapBlurUtil.getInstance().shappenBitmap(ExamPaperPreviewActivity.this, bitmap);
                }
                if (bmp != null) {
                    Bitmap resultBitmap = bmp;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageFilterAdapter.getData().get(position).setBitmap(resultBitmap);
                            imageFilterAdapter.notifyItemChanged(position);
                        }
                    });
                }
            }
        });
    }

    /**
     * Gentle-sharpen thumbnail; it uses the same BitmapBlurUtil fallback as the enhanced one.
     */
    private void initSmallGentleSharpen(final Bitmap bitmap, int position) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = null;
                try {
                    bmp = FilterHelper.sharpenMoreV2(bitmap);
                } catch (Throwable t) {
                    bmp = BitmapBlurUtil.getInstance().shappenBitmap(ExamPaperPreviewActivity.this, bitmap);
                }
                if (bmp != null) {
                    Bitmap resultBitmap = bmp;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageFilterAdapter.getData().get(position).setBitmap(resultBitmap);
                            imageFilterAdapter.notifyItemChanged(position);
                        }
                    });
                }
            }
        });
    }

    /**
     * Grey thumbnail; the fallback is BitmapBlurUtil.blackBitmap.
     */
    private void initSmallGray(final Bitmap bitmap, int position) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = null;
                try {
                    bmp = FilterHelper.gray(bitmap);
                } catch (Throwable t) {
                    bmp = BitmapBlurUtil.getInstance().blackBitmap(bitmap);
                }
                if (bmp != null) {
                    Bitmap resultBitmap = bmp;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageFilterAdapter.getData().get(position).setBitmap(resultBitmap);
                            imageFilterAdapter.notifyItemChanged(position);
                        }
                    });
                }
            }
        });
    }

    /**
     * Brighten thumbnail; the fallback is BitmapBlurUtil.lightenUpBitmap.
     */
    private void initSmallLightUp(final Bitmap bitmap, int position) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = null;
                try {
                    bmp = FilterHelper.light(bitmap);
                } catch (Throwable t) {
                    bmp = BitmapBlurUtil.getInstance().lightenUpBitmap(bitmap);
                }
                if (bmp != null) {
                    Bitmap resultBitmap = bmp;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageFilterAdapter.getData().get(position).setBitmap(resultBitmap);
                            imageFilterAdapter.notifyItemChanged(position);
                        }
                    });
                }
            }
        });
    }

    private void initSmallShadowRemoval(final Bitmap bitmap, int position) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                // There is no fallback filter here: bmp starts as the input, so on any Throwable
                // the thumbnail shows the unfiltered small image, and the adapter is updated in
                // every case.
                Bitmap bmp = bitmap;
                try {
                    bmp = FilterHelper.shadowRemoval(bmp);
                } catch (Throwable t) {
                }
                Bitmap resultBitmap = bmp;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageFilterAdapter.getData().get(position).setBitmap(resultBitmap);
                        imageFilterAdapter.notifyItemChanged(position);
                    }
                });
            }
        });
    }

    /**
     * Stores the loaded bitmap as originalBitmap, shows it, then builds thumbnails and starts
     * handwriting removal from the same bitmap.
     */
    private void displayOriginalImage(String imagePath) {
        paperViewModel.bitmapFrom(imagePath).observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                originalBitmap = bitmap;
                try {
                    // Forces software rendering for the preview view; any exception from the call
                    // is ignored.
                    ivPreview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                } catch (Exception e) {
                }
                ivPreview.setImageBitmap(bitmap);
                initFilterSmall(bitmap);
            }
        });
    }

    /**
     * Scales the image to a square of 65 dp per side without bilinear filtering, ignoring the
     * aspect ratio; at density 3 that is 195 x 195 px. The seven background tasks share this
     * bitmap as input, and item 1 shows it unfiltered.
     */
    private void initFilterSmall(Bitmap bitmap) {
        int size = ScreenUtil.dp2px(ExamPaperPreviewActivity.this, 65);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, size, size, false);
        initSmallShadowRemoval(small, 0);
        imageFilterAdapter.getData().get(1).setBitmap(small);
        imageFilterAdapter.notifyItemChanged(1);
        initSmallLightUp(small, 2);
        initSmallGentleSharpen(small, 3);
        initSmallEnhancedSharpen(small, 4);
        initSmallBlackWhite(small, 5);
        initSmallColor(small, 6);
        initSmallGray(small, 7);
        // Removal uses the full-size bitmap, not the thumbnail.
        removeHr(bitmap);
    }

    private void removeHr(Bitmap originalBitmap) {
        // The loading dialog stays up until the removal LiveData delivers a result.
        showLoadDialog("去除手写中请稍等…");
        paperViewModel.removeHr(originalBitmap, filterPath).observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                // A null result only shows a toast. The rest still runs: controls are enabled and
                // targetBitmap is set to null.
                if (bitmap == null) {
                    ToastUtils.showLong("去除手写失败,请重试!");
                }
                // setEnable(true) also selects tvRemoveHr, so the filter reapplied below takes
                // targetBitmap as its source.
                setEnable(true);
                dismissLoadDialog();
                targetBitmap = bitmap;
                ivPreview.setImageBitmap(targetBitmap);
                SharedPreferences filterPref = BaseApplication.getApplication().getSharedPreferences(FILTER_PREF_NAME, Context.MODE_PRIVATE);
                // Restores the last filter position saved by saveUserPref, or item 1 on first use.
                int selectPosition = filterPref.getInt(KEY_FILTER_SELECT, 1);
                ExamPaperImageFilterBean filter = imageFilterAdapter.getData().get(selectPosition);
                ExamPaperImageFilterBean.resetChosenPosition(imageFilterAdapter.getData(), selectPosition); // 重设选择状态
                imageFilterAdapter.notifyItemChanged(selectPosition);
                rv_filter.scrollToPosition(selectPosition);
                selectFilter = filter.getFilter();
                makeDefaultBitmap(filter);
                // The satisfaction banner appears after every load unless the user closed it for
                // good.
                vBannerSatisfaction.setVisibility(clickedSatis() ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The buy-by-count banner is skipped in the TF flavor.
        if (!FlavorUtil.isTFFlavor()) {
            initBuyByTimesUI();
        }
    }

    /**
     * 购买次数UI相关
     */
    private void initBuyByTimesUI() {
        // Shows the banner only when the document was not opened from the list, export sent the
        // user to the VIP page at least once, VIP cannot be used, and the banner is not already
        // visible. In practice this is on returning from the VIP page without buying.
        boolean showBuyCountTipsLayout = !"my_doc_page".equals(fromPage) && boolJumpToVipPageOnce && !VipUtils.isCanUseVip() && layout_buy_count_tips.getVisibility() == View.GONE;
        if (!showBuyCountTipsLayout) {
            return;
        }
        // The price text comes from the A/B test helper when the test version is active, and is
        // fixed otherwise.
        if (PriceTestUtils.isTestVer()) {
            //abTest新需求
            tv_buy_count_tips.setText("试卷去手写可按次购买，低至" + BuyByPurchaseExamPaperRecognition1.getLowPrice() + "元/次");
        } else {
            tv_buy_count_tips.setText("试卷去手写可按次购买，低至2.5元/次");
        }
        TrackHelper.track("show_top_buy_tips", "EXAM_PAPER_EXPORT");
        layout_buy_count_tips.setVisibility(View.VISIBLE);
        // Posted so the layout has been measured before its height is read.
        layout_buy_count_tips.post(new Runnable() {
            @Override
            public void run() {
                // The banner slides down from just above its place: with a height of 120 px and
                // dp_7 at 21 px it moves from -141 to 0 over 1500 ms.
                float value1 = -layout_buy_count_tips.getHeight() - getResources().getDimensionPixelSize(R.dimen.dp_7);
                float value2 = 0;
                ObjectAnimator.ofFloat(layout_buy_count_tips, "translationY", value1, value2).setDuration(1500).start();
            }
        });
        iv_notice_close.setOnClickListener(view -> layout_buy_count_tips.setVisibility(View.GONE));
        tv_view_detail.setOnClickListener(view -> realShowFuncPayDialogV2());
        // The click listener just set runs at once, so the purchase dialog opens together with the
        // banner.
        tv_view_detail.performClick();
    }

    /**
     * The purchase dialog is created once and reused. A successful purchase records the type and
     * starts consume tracking, as export() does before consuming, and a dialog that is already
     * showing is not shown again.
     */
    private void realShowFuncPayDialogV2() {
        AnalysisUtil.onButtonClickEvent("BuyByPurchaseDialog", "Show");
        if (universalBuyByPurchaseDialog == null) {
            universalBuyByPurchaseDialog = new UniversalBuyByPurchaseDialog1(ExamPaperPreviewActivity.this, "EXAM_PAPER_EXPORT");
            universalBuyByPurchaseDialog.setOnPayCallback(new UniversalBuyByPurchaseDialog1.SimpleOnPayCallback() {
                @Override
                public void onSuccess() {
                    ConsumeBuyCountHelper.saveTypeToLocal("EXAM_PAPER_EXPORT");
                    ConsumeBuyCountHelper.startConsumeCountLifecycle();
                }
            });
        }
        if (!universalBuyByPurchaseDialog.isShowing()) {
            universalBuyByPurchaseDialog.show();
        }
    }

    /**
     * Reapplies a filter without logging or saving the position, for use when restoring the saved
     * choice after removal.
     */
    private void makeDefaultBitmap(ExamPaperImageFilterBean filterBean) {
        selectFilter = filterBean.getFilter();
        switch (filterBean.getFilter()) {
            case NORMAL:
                originalPicture();
                break;
            case LIGHTER:   //变亮
                makeLightUp();
                break;
            case SHADOW_REMOVAL:    //阴影去除
                makeShadowRemoval();
                break;
            case SHARPEN:   //柔和增强
                makeGentleSharpen();
                break;
            case SHARPEN_ENHANCE:   //强力增强
                makeEnhancedSharpen();
                break;
            case BLACK_WHITE:   //黑白
                makeBlackWhite();
                break;
            case GRAY:  //灰度
                makeGrey();
                break;
            case COLORFUL://增强色彩
                makeColorful();
                break;
        }
    }

    /**
     * Shows the unfiltered base for the current mode: targetBitmap when removal is selected,
     * otherwise originalBitmap.
     */
    private void originalPicture() {
        ivPreview.setImageBitmap(geOriginalBitmap());
    }

    /**
     * Every make* method follows one pattern: it shows the cached result for the current mode, or
     * otherwise shows the loading dialog, computes on a pool thread and posts the display back to
     * the view. The posted step reads tvRemoveHr again, so it shows the variant for whichever mode
     * is active when it runs.
     */
    private void makeLightUp() {
        Bitmap target = tvRemoveHr.isSelected() ? selectLightUpBitmap : lightUpBitmap;
        if (target != null) {
            ivPreview.setImageBitmap(target);
        } else {
            showLoadDialog("");
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runLightUpBitmap();
                    ivPreview.post(new Runnable() {
                        @Override
                        public void run() {
                            ivPreview.setImageBitmap(tvRemoveHr.isSelected() ? selectLightUpBitmap : lightUpBitmap);
                            dismissLoadDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * Shadow removal, with the same cache-or-compute pattern.
     */
    private void makeShadowRemoval() {
        Bitmap target = tvRemoveHr.isSelected() ? selectShadowRemovalBitmap : shadowRemovalBitmap;
        if (target != null) {
            ivPreview.setImageBitmap(target);
        } else {
            showLoadDialog("");
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runShadowRemovalBitmap();
                    ivPreview.post(new Runnable() {
                        @Override
                        public void run() {
                            ivPreview.setImageBitmap(tvRemoveHr.isSelected() ? selectShadowRemovalBitmap : shadowRemovalBitmap);
                            dismissLoadDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * Gentle sharpen, with the same cache-or-compute pattern.
     */
    private void makeGentleSharpen() {
        Bitmap target = tvRemoveHr.isSelected() ? selectGentleSharpenBitmap : gentleSharpenBitmap;
        if (target != null) {
            ivPreview.setImageBitmap(target);
        } else {
            showLoadDialog("");
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runGentleSharpenBitmap();
                    ivPreview.post(new Runnable() {
                        @Override
                        public void run() {
                            ivPreview.setImageBitmap(tvRemoveHr.isSelected() ? selectGentleSharpenBitmap : gentleSharpenBitmap);
                            dismissLoadDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * Enhanced sharpen, with the same cache-or-compute pattern.
     */
    private void makeEnhancedSharpen() {
        Bitmap target = tvRemoveHr.isSelected() ? selectEnhancedSharpenBitmap : enhancedSharpenBitmap;
        if (target != null) {
            ivPreview.setImageBitmap(target);
        } else {
            showLoadDialog("");
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runEnhancedSharpenBitmap();
                    ivPreview.post(new Runnable() {
                        @Override
                        public void run() {
                            ivPreview.setImageBitmap(tvRemoveHr.isSelected() ? selectEnhancedSharpenBitmap : enhancedSharpenBitmap);
                            dismissLoadDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * Black and white, with the same pattern; the dialog is dismissed before the image is set.
     */
    private void makeBlackWhite() {
        Bitmap target = tvRemoveHr.isSelected() ? selectBlackWhiteBitmap : blackWhiteBitmap;
        if (target != null) {
            ivPreview.setImageBitmap(target);
        } else {
            showLoadDialog("");
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runBlackWhiteBitmap();
                    ivPreview.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadDialog();
                            ivPreview.setImageBitmap(tvRemoveHr.isSelected() ? selectBlackWhiteBitmap : blackWhiteBitmap);
                        }
                    });
                }
            });
        }
    }

    /**
     * Grey, with the same pattern as black and white.
     */
    private void makeGrey() {
        Bitmap target = tvRemoveHr.isSelected() ? selectGrayBitmap : grayBitmap;
        if (target != null) {
            ivPreview.setImageBitmap(target);
        } else {
            showLoadDialog("");
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runGrayBitmap();
                    ivPreview.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadDialog();
                            ivPreview.setImageBitmap(tvRemoveHr.isSelected() ? selectGrayBitmap : grayBitmap);
                        }
                    });
                }
            });
        }
    }

    //白平衡
    private void makeColorful() {
        // Colour enhancement via white balance and sharpening, with the same cache-or-compute
        // pattern.
        Bitmap target = tvRemoveHr.isSelected() ? selectColorBitmap : colorBitmap;
        if (target != null) {
            ivPreview.setImageBitmap(target);
        } else {
            showLoadDialog("");
            ThreadPoolManager.post(new Runnable() {
                @Override
                public void run() {
                    runColorImage();
                    ivPreview.post(new Runnable() {
                        @Override
                        public void run() {
                            ivPreview.setImageBitmap(tvRemoveHr.isSelected() ? selectColorBitmap : colorBitmap);
                            dismissLoadDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * Base image for the current mode, used as the filter source and as the fallback display when
     * cancelling adjustments.
     */
    private Bitmap geOriginalBitmap() {
        return tvRemoveHr.isSelected() ? targetBitmap : originalBitmap;
    }

    /**
     * Every run* method runs on a pool thread. It reads the mode once at the start, and computes
     * only when that mode's cache slot is empty and the source is present and not recycled. The
     * result goes into the slot for the mode read at the start, so a toggle during the work still
     * stores into the correct slot.
     */
    private void runLightUpBitmap() {
        boolean selectEffect = tvRemoveHr.isSelected();
        Bitmap source = geOriginalBitmap();
        Bitmap blur = selectEffect ? selectLightUpBitmap : lightUpBitmap;
        if (blur == null && source != null && !source.isRecycled()) {
            try {
                blur = FilterHelper.light(source);
            } catch (Throwable e) {
                blur = BitmapBlurUtil.getInstance().lightenUpBitmap(source);
            }
            if (selectEffect) {
                selectLightUpBitmap = blur;
            } else {
                lightUpBitmap = blur;
            }
        }
    }

    /**
     * On failure the unfiltered base itself is cached, so the shadow-removal slot then holds the
     * same object as originalBitmap or targetBitmap.
     */
    private void runShadowRemovalBitmap() {
        boolean selectEffect = tvRemoveHr.isSelected();
        Bitmap source = geOriginalBitmap();
        Bitmap blur = selectEffect ? selectShadowRemovalBitmap : shadowRemovalBitmap;
        if (blur == null && source != null && !source.isRecycled()) {
            try {
                blur = FilterHelper.shadowRemoval(geOriginalBitmap());
            } catch (Throwable e) {
                blur = geOriginalBitmap();
            }
            if (selectEffect) {
                selectShadowRemovalBitmap = blur;
            } else {
                shadowRemovalBitmap = blur;
            }
        }
    }

    /**
     * If sharpenMoreV2 throws, it falls back to FilterHelper.lightOriginal on the same source.
     */
    private void runGentleSharpenBitmap() {
        boolean selectEffect = tvRemoveHr.isSelected();
        Bitmap blur = selectEffect ? selectGentleSharpenBitmap : gentleSharpenBitmap;
        Bitmap source = geOriginalBitmap();
        if (blur == null && source != null && !source.isRecycled()) {
            try {
                blur = FilterHelper.sharpenMoreV2(source);
            } catch (Throwable e) {
                blur = FilterHelper.lightOriginal(source);
            }
            if (selectEffect) {
                selectGentleSharpenBitmap = blur;
            } else {
                gentleSharpenBitmap = blur;
            }
        }
    }

    /**
     * Uses enhance, with the same lightOriginal fallback as gentle sharpen.
     */
    private void runEnhancedSharpenBitmap() {
        boolean selectEffect = tvRemoveHr.isSelected();
        Bitmap source = geOriginalBitmap();
        Bitmap blur = selectEffect ? selectEnhancedSharpenBitmap : enhancedSharpenBitmap;
        if (blur == null && source != null && !source.isRecycled()) {
            try {
                blur = FilterHelper.enhance(source);
            } catch (Throwable e) {
                blur = FilterHelper.lightOriginal(source);
            }
            if (selectEffect) {
                selectEnhancedSharpenBitmap = blur;
            } else {
                enhancedSharpenBitmap = blur;
            }
        }
    }

    /**
     * Black and white, falling back to BitmapBlurUtil.blackWhiteBitmap.
     */
    public void runBlackWhiteBitmap() {
        boolean selectEffect = tvRemoveHr.isSelected();
        Bitmap source = geOriginalBitmap();
        Bitmap blur = selectEffect ? selectBlackWhiteBitmap : blackWhiteBitmap;
        if (blur == null && source != null && !source.isRecycled()) {
            try {
                blur = FilterHelper.blackWhite(source);
            } catch (Throwable e) {
                blur = BitmapBlurUtil.getInstance().blackWhiteBitmap(source);
            }
            if (selectEffect) {
                selectBlackWhiteBitmap = blur;
            } else {
                blackWhiteBitmap = blur;
            }
        }
    }

    /**
     * Grey, falling back to BitmapBlurUtil.blackBitmap.
     */
    private void runGrayBitmap() {
        boolean selectEffect = tvRemoveHr.isSelected();
        Bitmap source = geOriginalBitmap();
        Bitmap blur = selectEffect ? selectGrayBitmap : grayBitmap;
        if (blur == null && source != null && !source.isRecycled()) {
            try {
                blur = FilterHelper.gray(source);
            } catch (Throwable e) {
                blur = BitmapBlurUtil.getInstance().blackBitmap(source);
            }
            if (selectEffect) {
                selectGrayBitmap = blur;
            } else {
                grayBitmap = blur;
            }
        }
    }

    /**
     * There is no try/catch here. The white-balanced intermediate is recycled after sharpening,
     * and a null sharpen result leaves the slot empty, so the next call computes again.
     */
    private void runColorImage() {
        boolean isSelect = tvRemoveHr.isSelected();
        Bitmap source = geOriginalBitmap();
        Bitmap color = isSelect ? selectColorBitmap : colorBitmap;
        if (color == null && source != null && !source.isRecycled()) {
            final Bitmap whiteBalanceBitmap = BitmapBlurUtil.getInstance().whiteBalance(getApplicationContext(), source);
            final Bitmap shappenBitmap = BitmapBlurUtil.getInstance().shappenBitmap(ExamPaperPreviewActivity.this, whiteBalanceBitmap);
            if (whiteBalanceBitmap != null && !whiteBalanceBitmap.isRecycled()) {
                whiteBalanceBitmap.recycle();
            }
            if (isSelect) {
                selectColorBitmap = shappenBitmap;
            } else {
                colorBitmap = shappenBitmap;
            }
        }
    }

    /**
     * Reuses a single dialog. The back key can cancel it but touching outside cannot. A null
     * message keeps the previous text, while an empty string clears it.
     */
    private void showLoadDialog(String message) {
        if (waitDialog == null) {
            waitDialog = new ProcessingDialog(this);
        }
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.setCancelable(true);
        if (message != null) {
            waitDialog.setMessage(message);
        }
        waitDialog.show();
    }

    /**
     * Dismisses only when the dialog exists and is showing, so the callers can call it
     * unconditionally.
     */
    private void dismissLoadDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * Slider values remembered per filter, kept in memory only for this activity.
     */
    private HashMap<FilterEnum, HashMap<AdjustFilterView.AdjustType, Integer>> filterAdjustValues = new HashMap<>();

    /**
     * Stores the new slider value, then re-derives the preview from tmpSrc using the current
     * contrast and brightness together. Moving contrast to 60 and then 70 yields tmpSrc adjusted
     * with 70, not the 60 result adjusted again. The result is shown only and is not cached.
     */
    @Override
    public void onValueChange(AdjustFilterView.AdjustType type, int value) {
        HashMap<AdjustFilterView.AdjustType, Integer> values = filterAdjustValues.get(selectFilter);
        if(values == null){
            values = AdjustFilterView.getDefaultValues();
            filterAdjustValues.put(selectFilter, values);
        }
        values.put(type, value);
        // Without a usable snapshot the value is still remembered, but the preview does not
        // change.
        if(tmpSrc != null && !tmpSrc.isRecycled()){
            Bitmap blur = FilterHelper.adjustBitmapBright(tmpSrc,
                    values.get(AdjustFilterView.AdjustType.ADJUST_CONTRAST),
                    values.get(AdjustFilterView.AdjustType.ADJUST_BRIGHT));
            ivPreview.setImageBitmap(blur);
        }
    }

    /**
     * Keeps the adjusted image on screen, so save and export pick it up through getDisplayBitmap.
     */
    @Override
    public void onSure(AdjustFilterView.AdjustType type, int value) {
        changeBottomLayout(false);
    }

    /**
     * Restores the snapshot taken when the panel opened, or the mode's base image if none was
     * taken. The slider values changed meanwhile stay stored for this filter.
     */
    @Override
    public void onCancel(AdjustFilterView.AdjustType type, int value) {
        changeBottomLayout(false);
        if (tmpSrc != null) {
            ivPreview.setImageBitmap(tmpSrc);
        } else {
            ivPreview.setImageBitmap(geOriginalBitmap());
        }
    }

    /**
     * The latest listener replaces any earlier one, so confirming runs the action that opened the
     * dialog this time. The text is set after show().
     */
    private void showEraseTipsDialog(MissingPictureTipsDialog.OnMissingPictureTipsDialogListener listener) {
        if (eraseTipsDialog == null) {
            eraseTipsDialog = MissingPictureTipsDialog.newInstance(this, listener);
        } else {
            eraseTipsDialog.setListener(listener);
        }
        eraseTipsDialog.show();
        eraseTipsDialog.setContentText("该操作会清除裁切、滤镜、涂抹效果，是否继续？");
    }

}
