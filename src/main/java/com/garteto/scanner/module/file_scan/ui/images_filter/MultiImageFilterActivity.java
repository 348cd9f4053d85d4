/*
 * Shows the pages of one multi-page scan as a grid, applies one filter to every page, and lets the
 * user reorder, delete, add pages by camera, stitch, rename, print, share, export text and save to
 * the local user database. onCreate injects the routed extras and sets pic2pdf in track().
 * initData then either restores page paths from the database by parentDirId or inserts a new
 * folder record with one child record per page, and sets up the grid, filter strip and banners.
 * The adapter's item list is the shared state that filtering, deleting, exporting and saving all
 * read.
 */
package com.garteto.scanner.module.file_scan.ui.images_filter;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteto.imageselector.decoration.ThreeSpanGridItemDecoration;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.adapter.ImageFilterAdapter;
import com.garteto.scanner.module.file_scan.bean.ImageFilterBean;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.bean.UnLockFuncType;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.DocShareDialog;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.RenameFileNameDialog;
import com.garteto.wm_common.func_unsatis_feedback.FuncUnsatisHelper;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.FilterEnum;
import com.garteto.wm_common.helper.FuncSatisfyHelper;
import com.garteto.wm_common.helper.OpenCVHelper;
import com.garteto.wm_common.ocr.Lg;
import com.garteto.wm_common.ocr.OCRViewModel;
import com.garteto.wm_common.old.utils.MtaUtils;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.print.PrintUtils;
import com.garteto.wm_common.remote_config.comment_control.CommentControl;
import com.garteto.wm_common.remote_config.comment_control.CommentFunc;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.upload_and_share.SaveStatus;
import com.garteto.wm_common.upload_and_share.ShareToWxViewModel;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialog;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareItemInfo;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FileHelper;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.HDUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.ScreenUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.TxtHelper;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.bean.User;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MultiImageFilterActivity extends AppCompatActivity {

    /**
     * Export kinds passed to batchRecognize and switched on in importOut once every page has
     * recognized text.
     */
    private static final int TEXT_PDF_TYPE = 0;

    private static final int TEXT_TXT_TYPE = 1;

    private static final int WORD_TYPE = 2;

    private static final int IMAGE_PDF_TYPE = 3;

    /**
     * Makes batchRecognize open the OCR result page for the whole document instead of writing an
     * export file.
     */
    private static final int RECOGNIZE_ALL = -1;

    /**
     * Request codes checked in onActivityResult: a stitch result leaves this screen, while a
     * capture result appends pages to it.
     */
    private static final int REQUEST_CODE_STITCH_IMAGE = 1;

    private static final int REQUEST_CODE_CAPTURE_IMAGE = 2;

    /**
     * The routed fields are filled by the generated injector in onCreate, and each extra key must
     * match the name given here.
     */
    @Autowired(name = "scanType")
    int scanType;

    @Autowired(name = "isScan")
    boolean isScan;

    @Autowired(name = "fromHistory")
    boolean isFromHistory;

    @Autowired(name = "fileParentName")
    String fileParentName;

    @Autowired(name = "source")
    String source;

    @Autowired(name = "parent_dir_id")
    String parentDirId;

    @Autowired(name = "file_id")
    String fileId;

    /**
     * The injector replaces this default with getStringExtra, so it can be null; every read below
     * goes through TextUtils.isEmpty or a constant's equals call.
     */
    @Autowired(name = "from")
    String from = "";

    /**
     * Page image paths. They are null after injection when the extra is absent, and initData then
     * replaces them with an empty list. restoreFromHistory appends database paths to this list.
     */
    @Autowired(name = "bitmap")
    ArrayList<String> bitmapList = new ArrayList<>();

    /**
     * title栏
     */
    TextView tvTitle;

    /**
     * 全选
     */
    TextView tvSelectAll;

    /**
     * 取消选择
     */
    TextView tvCancelSelect;

    /**
     * 完成
     */
    TextView tvComplete;

    /**
     * 拼接tips
     */
    CardView cvFloatTips;

    /**
     * 文字轮播
     */
    ViewFlipper vfFloatTips;

    /**
     * 文件拼接
     */
    TextView tvFloatStitchTips;

    /**
     * 文件移动
     */
    TextView tvFloatMoveTips;

    /**
     * 关闭tip
     */
    ImageView ivFloatClose;

    /**
     * 图片列表
     */
    RecyclerView imageRecyclerView;

    /**
     * 底部满意框
     */
    View bannerSatis;
    TextView tv_satis_info;
    TextView tvSatisYes;
    TextView tvSatisNo;
    ImageView ivCloseFrame;

    /**
     * 底部滤镜
     */
    RecyclerView filterRecyclerView;
    LinearLayout llBottomNormalContainer;
    LinearLayout llBottomEditContainer;
    TextView tvVipRecognize;
    ImageView ivPrintVip;

    /**
     * Created only in initImageData, which initData skips for a new scan with no pages, so several
     * handlers check it for null.
     */
    private MultiImageFilterAdapter adapter;

    private OCRViewModel ocrViewModel;

    private ShareToWxViewModel shareToWxViewModel;

    private MultiImageFilterViewModel viewModel;

    /**
     * 当前选中的滤镜
     */
    private FilterEnum selectFilter = FilterEnum.NORMAL;

    private ImageFilterAdapter imageFilterAdapter;
    /**
     * Rows of the horizontal filter strip. A row's index is what applySmallBitmapFilter receives
     * and what makeDefaultFilter highlights.
     */
    private List<ImageFilterBean> imageFilterData = new ArrayList<>();

    /**
     * 是否来自图片转PDF
     */
    private boolean pic2pdf = false;

    /**
     * 识别后文本二合一
     */
    private String textAllStr = "";

    /**
     * 当前选中滤镜的类型
     */
    private int checkType = -2;

    private LoadingDialog waitDialog;

    /**
     * 文件夹
     */
    private User docFolder;

    /**
     * Timestamped PDF path set in initData. A text-PDF export replaces it with a path built from
     * the title.
     */
    private String pdf_address;

    /**
     * 打开详情的位置,列表返回时刷新该位置
     */
    private int refreshPosition = -1;

    /**
     * 批量识别
     */
    private List<User> userDaoList;
    /**
     * Pages that already have text or got it from OCR. A batch completes only when its size equals
     * the number of pages loaded.
     */
    List<User> recognizedUsers = new ArrayList<>();

    private RenameFileNameDialog renameFileNameDialog;

    /**
     * Holds the save started by doComplete; onDestroy clears it so its callbacks do not run after
     * the screen is gone.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: track(), initData and the title logic below all read the routed fields.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_multi_image_filter);
        //初始化OpenCV
        OpenCVHelper.initOpenCVAsync(null);
        // track() runs before initData because it sets pic2pdf, which decides the title prefix and
        // whether a folder title starts with the picture-to-PDF name.
        track();
        initView();
        initDataBase();
        initData();

        // A picture-to-PDF entry saves a PDF from the routed pages right away. The observer only
        // records a success event when the flag is 1, and it ignores every other status.
        if (pic2pdf) {
            try {
                shareToWxViewModel.savePdf(bitmapList, tvTitle.getText().toString()).observe(this,
                        new Observer<SaveStatus>() {
                            @Override
                            public void onChanged(SaveStatus saveStatus) {
                                if(saveStatus != null) {
                                    int flag = saveStatus.getFlag();
                                    if (flag == 1) {
                                        TrackHelper.track("pic_2_pdf_convert_success");
                                    }
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        disposable.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stitch result: forwards the stitched paths and scan type to the multi result page and
        // closes this screen. If no paths were returned, the result is ignored.
        if (requestCode == REQUEST_CODE_STITCH_IMAGE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> bitmapFile = data.getStringArrayListExtra("bitmap");
            // Falls back to this activity's scanType when the result carries none.
            int scanType = data.getIntExtra("scanType", this.scanType);
            ARouter.getInstance()
                    .build("/file_scan/multi/result/")
                    .withInt("scanType", scanType)
                    .withStringArrayList("bitmap", bitmapFile).navigation();
            finish();
        }

        // A camera result adds pages to this document instead of leaving the screen.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAPTURE_IMAGE && data != null) {
            handleCaptureImageResult(data);
        }
    }

    public void onCloseClick(View view) {
        TrackHelper.track("preview_back_click", "scanning_multiple");
        finish();
    }

    public void onBatchRecognizeClick(View view) {
        TrackHelper.track("preview_rec_all_click", "scanning_multiple");
        // Without VIP access the user is only sent to the VIP page; recognition does not start.
        if(!VipUtils.isCanUseVip()) {
            toVipPage();
            return;
        }

        batchRecognize(RECOGNIZE_ALL);
    }

    public void onCompleteClick(View view) {
        doComplete();
    }

    public void onSelectAllClick(View view) {
        // The label text holds the toggle state. While it reads "全选", a click selects every page
        // and the label flips to "取消全选"; the next click reverses both.
        if(TextUtils.equals(tvSelectAll.getText().toString(), "全选")) {
            adapter.selectedAll();

            tvSelectAll.setText("取消全选");
        } else {
            adapter.unselectedAll();

            tvSelectAll.setText("全选");
        }
    }

    public void onCancelSelectModeClick(View view) {
        // Leaving edit mode has to update both the toolbars here and the adapter's own mode flag.
        toggleEditMode(false);
        adapter.setEditMode(false);
    }

    public void onEditDeleteClick(View view) {
        // Deleting needs at least one selected page; otherwise only a toast is shown.
        if(adapter.getSelectImageList().isEmpty()) {
            Toast.makeText(WMCommon.getApp(), "请先选择要删除的文件", Toast.LENGTH_SHORT).show();
            return;
        }

        showDeleteTipsDialog();
    }

    public void onEditExportClick(View view) {
        //多张预览页-点击分享
        MtaUtils.toAppLogEvent("preview_multiple_page_share_click");
        TrackHelper.track("preview_share_click", isFromHistory ? "my_doc" : "scanning_multiple");

        // Export from edit mode requires a selection, because the share handlers then send only
        // the selected pages.
        if(adapter.getSelectImageList().isEmpty()) {
            Toast.makeText(this, "请先选择要导出的文件", Toast.LENGTH_SHORT).show();
            return;
        }

        showExportDialog();
    }

    public void onShareClick(View view) {
        TrackHelper.track("preview_share_click", isFromHistory ? "my_doc" : "scanning_multiple");
        TrackHelper.track("preview_filter_state", selectFilter.traceStr, "scanning_multiple");

        //多张预览页-点击分享
        MtaUtils.toAppLogEvent("preview_multiple_page_share_click");
        // Unlike the edit-mode export, this opens the dialog without checking for a selection. In
        // normal mode the handlers share all pages.
        showExportDialog();
    }

    public void onGlobalFilterClick(View view) {
        // Toggles the filter strip between visible and gone on each click.
        boolean visible = filterRecyclerView.getVisibility() == View.VISIBLE;
        filterRecyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void onRenameTitleClick(View view) {
        // Rename is refused when the grid has no page paths.
        if(adapter.getImageList().isEmpty()) {
            Toast.makeText(this, "没有文件", Toast.LENGTH_SHORT).show();
            return;
        }

        showRenameDialog();
    }

    /**
     * 预览
     * @param view
     */
    public void onPdfPreviewClick(View view) {
        if(adapter == null) {
            return;
        }

        TrackHelper.track("picture_to_pdf_click_pdf_preview");

        // Sends the adapter's current page order, so reordering by drag changes the preview order.
        ArrayList<String> bitmapList = adapter.getImageList();

        // Documents opened from history pass funType 2, and fresh scans pass 0. Title and pages
        // are the same in both cases.
        if(isFromHistory) {
            ARouter.getInstance().build("/pdf_toolbox/pdf_preview")
                    .withString("title", tvTitle.getText().toString())
                    .withStringArrayList("bitmapFile", bitmapList)
                    .withInt("funType", 2)
                    .navigation();
        } else {
            ARouter.getInstance().build("/pdf_toolbox/pdf_preview")
                    .withString("title", tvTitle.getText().toString())
                    .withStringArrayList("bitmapFile", bitmapList)
                    .withInt("funType", 0)
                    .navigation();
        }
    }

    public void onPrintClick(View view) {
        if(isFromHistory) {
            TrackHelper.track("my_doc_preview_pdf_print_click");
        } else {
            TrackHelper.track("wjsm_multiple_print_click");
        }

        // Before opening the VIP page, a non-VIP user's pay source is recorded as the history or
        // the scan variant of a multi-page print.
        if(!VipUtils.isCanUseVip()) {
            if(isFromHistory) {
                PaySourceConstants.source_pay = "print_mydoc_multip";
            } else {
                PaySourceConstants.source_pay = "print_wjsm_multip";
            }

            toVipPage();
            return;
        }

        if(adapter == null) {
            return;
        }

        // Rebuilds the print PDF at the fixed PrintUtils path after deleting any previous file
        // there, then starts printing it. All of this runs on the main thread inside the click
        // handler.
        ArrayList<String> bitmapList = adapter.getImageList();
        String destFilePath = PrintUtils.getPdfPath(this);
        com.garteto.wm_common.utils.FileUtils.deleteFile(destFilePath);
        ViewFindUtils.imageToPdf(MultiImageFilterActivity.this, bitmapList, destFilePath);
        PrintUtils.printPdf(MultiImageFilterActivity.this, destFilePath);
    }

    private void track() {
        // The scan show event is logged independently of the from checks below.
        if (isScan) {
            //多张扫描界面显示
            TrackHelper.track("preview_activity_show", "scanning_multiple");
        }

        // Each recognized from value logs its own show event and returns early, so only empty or
        // other values report the dtwjsm behavior. Only the pic2pdf branch changes state.
        if (!TextUtils.isEmpty(from)) {
            if ("isPPTsJoin".equals(from)) {
                //PPT界面显示
                TrackHelper.track("preview_activity_show", "scanning_ppt");
                //行为路径
                BehaviorTrackHelper.notifyTarget(new BehaviorBean("pic2pdf"));
                return;
            }

            if ("isBooksJoin".equals(from)) {
                //课本界面显示
                TrackHelper.track("preview_activity_show", "scanning_book");
                //行为路径
                BehaviorTrackHelper.notifyTarget(new BehaviorBean("pic2pdf"));
                return;
            }

            if ("pic2pdf".equals(from)) {
                pic2pdf = true;

                //图片转PDF界面显示
                TrackHelper.track("picture_to_pdf_activity_show");

                //行为路径
                BehaviorTrackHelper.notifyTarget(new BehaviorBean("pic2pdf"));
                return;
            }
        }

        //行为路径
        BehaviorTrackHelper.notifyTarget(new BehaviorBean("dtwjsm"));
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvSelectAll = findViewById(R.id.tv_select_all);
        tvCancelSelect = findViewById(R.id.tv_cancel_select);
        tvComplete = findViewById(R.id.tv_complete);
        cvFloatTips = findViewById(R.id.card_view_float_tips);
        vfFloatTips = findViewById(R.id.vf_float_tips);
        tvFloatStitchTips = findViewById(R.id.tv_puzzle_stitch_tips);
        tvFloatMoveTips = findViewById(R.id.tv_puzzle_move_tips);
        ivFloatClose = findViewById(R.id.iv_close_puzzle_tips);
        imageRecyclerView = findViewById(R.id.image_recycler_view);
        bannerSatis = findViewById(R.id.ll_banner_parent_satis);
        tv_satis_info = findViewById(R.id.tv_satis_info);
        tvSatisYes = findViewById(R.id.tv_satis_yes);
        tvSatisNo = findViewById(R.id.tv_satis_no);
        ivCloseFrame = findViewById(R.id.iv_close_frame);
        filterRecyclerView = findViewById(R.id.rv_filter);
        llBottomNormalContainer = findViewById(R.id.ll_bottom_normal_container);
        llBottomEditContainer = findViewById(R.id.ll_bottom_edit_container);
        tvVipRecognize = findViewById(R.id.tv_recognize_vip);
        ivPrintVip = findViewById(R.id.iv_print_vip);

        // The print badge is hidden for VIP users. The recognize badge is also hidden when either
        // of the two narrower VIP kinds is present.
        ivPrintVip.setVisibility(VipUtils.isCanUseVip() ? View.GONE : View.VISIBLE);
        tvVipRecognize.setVisibility((VipUtils.isCanUseVip()
                || VipUtils.isVipForWZSB()
                || VipUtils.isVipForMultOcr()) ? View.GONE : View.VISIBLE);
    }

    private void initDataBase() {
        // Runs before initData, whose queries and inserts go through the same DbOperator.
        DbOperator.getInstance().upgradeDatabase();
    }

    private void initData() {
        // The injector leaves this null when the bitmap extra is missing, and later code calls
        // size() and add() on it.
        if (bitmapList == null) {
            bitmapList = new ArrayList<>();
        }

        // All three view models are scoped to this activity and built through the same
        // application-level factory.
        ocrViewModel = new ViewModelProvider(
                this,
                new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())
        ).get(OCRViewModel.class);

        shareToWxViewModel = new ViewModelProvider(
                this,
                new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())
        ).get(ShareToWxViewModel.class);

        viewModel = new ViewModelProvider(
                this,
                new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())
        ).get(MultiImageFilterViewModel.class);

        // yyyyMMdd_HHmmss turns a time of 14:05:09 into a name ending in _140509.pdf under
        // PdfUtils.ADDRESS.
        long t = System.currentTimeMillis();
        Date date = new Date(t);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        pdf_address = PdfUtils.ADDRESS
                + File.separator
                + "PDF_"
                + formatter.format(date)
                + ".pdf";

        String titleName = generateTitleName();

        // History: the title is the routed source when present. Pages come from the database
        // instead of the routed list, which restoreFromHistory extends.
        if (isFromHistory) {
            if (source != null) {
                tvTitle.setText(source);
            } else {
                tvTitle.setText(titleName);
            }

            restoreFromHistory();
            Log.e("Restore", "folder " + docFolder);
        } else {
            checkType = FilterEnum.NORMAL.dbFilerType;
            tvTitle.setText(titleName);

            // With no pages the method returns before the grid, filter strip and banners are set
            // up, leaving adapter null.
            if (bitmapList.size() < 1) {
                return;
            }

            // A fresh scan is written to the database immediately. doComplete later inserts a
            // replacement set and deletes this one.
            docFolder = insertData(bitmapList, titleName);
            // makeDefaultFilter reads this value back from the same object and maps NORMAL to
            // strip row 1.
            docFolder.setFilterType(FilterEnum.NORMAL.dbFilerType);
        }

        // The grid is set up before the filter strip, yet the convert observer's call to
        // makeDefaultFilter needs imageFilterAdapter. It works because LiveData delivers to an
        // observer only once the activity is started, which is after onCreate returns.
        initImageData();
        initSmallImageFilterData();
        initBannerSatis();
    }

    private void initImageData() {
        adapter = new MultiImageFilterAdapter();
        imageRecyclerView.setAdapter(adapter);

        // Three-column grid with 10dp spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imageRecyclerView.setLayoutManager(layoutManager);
        imageRecyclerView.addItemDecoration(new ThreeSpanGridItemDecoration(ScreenUtil.dp2px(this, 10)));

        adapter.setOnItemSelectListener(new MultiImageFilterAdapter.OnItemSelectListener() {
            @Override
            public void onItemClick(MultiImageItem item, boolean isEditMode, int position) {
                // Item type 1 opens stitching and type 2 opens the camera; any other item is a
                // page.
                if(item.getItemType() == 1) {
                    //拼接
                    TrackHelper.track("stitch_open_click");
                    navigateToStitch();
                } else if(item.getItemType() == 2) {
                    //添加拍照
                    navigateToCaptureImage();
                } else {
                    // The raw adapter position is kept for the refresh in onResume. The detail
                    // screen receives position - 1 as its index into the page paths list.
                    refreshPosition = position;
                    ARouter.getInstance().build("/file_scan/detailnew/")
                            .withStringArrayList("bitmapFileList", adapter.getImageList())
                            .withInt("currentChoosePosition", position - 1)
                            .navigation();
                }
            }

            @Override
            public void onItemLongClick(MultiImageItem item, boolean isEditMode, int position) {
                // A long press enters the mode the adapter reports, and this call syncs the
                // toolbars with it.
                toggleEditMode(isEditMode);
            }
        });

        // Drag reordering changes adapter order, which the exports, preview, print and save all
        // read.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(adapter));
        itemTouchHelper.attachToRecyclerView(imageRecyclerView);

        // makeDefaultFilter runs after every emission, so the folder's stored filter is reapplied
        // to the freshly loaded items.
        viewModel.convert(bitmapList, true).observe(this, new Observer<List<MultiImageItem>>() {
            @Override
            public void onChanged(List<MultiImageItem> multiImageItems) {
                adapter.setNewData(multiImageItems);
                makeDefaultFilter();
            }
        });
    }

    private void initSmallImageFilterData() {
        imageFilterData.clear();
        // The strip rows come from collectFilters(false), and their indices are the positions
        // makeDefaultFilter uses.
        imageFilterData.addAll(ImageFilterBean.collectFilters(false));
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageFilterAdapter = new ImageFilterAdapter(imageFilterData);
        imageFilterAdapter.openLoadAnimation();
        filterRecyclerView.setAdapter(imageFilterAdapter);
        imageFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click is refused while a filter job is running, so the strip cannot start a
                // second job over the same items.
                if (viewModel.isFilterProcessing()) {
                    Toast.makeText(WMCommon.getApp(), "正在处理中...", Toast.LENGTH_SHORT).show();
                    return;
                }

                ImageFilterBean bean = imageFilterData.get(position);
                selectFilter = bean.getFilter();
                // Clicking the filter already applied does nothing more; selectFilter was still
                // reassigned above, to the same value.
                if (checkType == selectFilter.dbFilerType) {
                    return;
                }

                // The highlight and checkType change before processing starts, so a quick second
                // click on the same row returns early.
                ImageFilterBean.resetChosenPosition(imageFilterData, position);
                imageFilterAdapter.notifyDataSetChanged();
                checkType = selectFilter.dbFilerType;

                // The observer receives -1 to refresh every item's processing state; any other
                // value is handed to notifyItemChangedPayloadsImage to redraw that item.
                viewModel.applyFilter(MultiImageFilterActivity.this.adapter.getMultiImageItems(), selectFilter.dbFilerType)
                        .observe(MultiImageFilterActivity.this, new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer integer) {
                                if(integer != null) {
                                    if(integer == -1) {
                                        MultiImageFilterActivity.this.adapter.refreshProcessingStatus();
                                    } else {
                                        MultiImageFilterActivity.this.adapter.notifyItemChangedPayloadsImage(integer);
                                    }
                                }
                            }
                        });

            }
        });

        // The previews need the first page; without it the strip keeps its rows without rendered
        // thumbnails.
        if (bitmapList == null || bitmapList.isEmpty()) {
            return;
        }

        // The first page is decoded once within a 65dp square, and each filter preview is rendered
        // from it. pos is copied per iteration so each observer writes its own row.
        int width = ScreenUtil.dp2px(this, 65);
        int height = width;
        Bitmap oriBitmap = BitmapUtil.decodeBitmapFromFilePath(bitmapList.get(0), width, height);
        if (oriBitmap == null) {
            return;
        }

        for (int i = 0; i < imageFilterData.size(); i++) {
            int pos = i;
            viewModel.applySmallBitmapFilter(oriBitmap, i).observe(this, new Observer<Bitmap>() {
                @Override
                public void onChanged(Bitmap bitmap) {
                    imageFilterData.get(pos).setBitmap(bitmap);
                    imageFilterAdapter.notifyItemChanged(pos);
                }
            });
        }
    }

    private void initBannerSatis() {
        // The stitch tip shows until its close button stores false under this key. Its try button
        // opens stitching, or the VIP page for non-VIP users.
        boolean showPuzzleTips = (boolean) SharedPreferencesUtils.get(this, "show_puzzle_tips", true);
        if (showPuzzleTips) {
            TrackHelper.track("show_stitch_tips_ui");
            cvFloatTips.setVisibility(View.VISIBLE);
            tvFloatStitchTips.setOnClickListener(v -> {
                TrackHelper.track("click_stitch_tips_try");
                TrackHelper.track("stitch_open_click");
                navigateToStitch();
            });
            ivFloatClose.setOnClickListener(v -> {
                TrackHelper.track("click_stitch_tips_close");
                cvFloatTips.setVisibility(View.GONE);
                SharedPreferencesUtils.put(MultiImageFilterActivity.this, "show_puzzle_tips", false);
            });
        } else {
            TrackHelper.track("hide_stitch_tips_ui");
            cvFloatTips.setVisibility(View.GONE);
        }


        // Sources starting with pdf_tool_ use their own message and preference key, so closing one
        // banner does not hide the other.
        if(!TextUtils.isEmpty(from) && from.startsWith("pdf_tool_")) {
            tv_satis_info.setText(getString(R.string.common_satisfaction_handle));

            boolean showSatis = (boolean) SharedPreferencesUtils.get(this, "pdf_tool_handle_satisfaction", true);
            if (showSatis) {
                bannerSatis.setVisibility(View.VISIBLE);
            } else {
                bannerSatis.setVisibility(View.GONE);
            }
        } else {
            // The picture-to-PDF entry gets the convert message; everything else gets the scan
            // message.
            tv_satis_info.setText(getString("pic2pdf".equals(from) ? R.string.common_satisfaction_convert : R.string.common_satisfaction_scan_info));

            boolean showSatis = (boolean) SharedPreferencesUtils.get(this, "type_file_scan_multi", true);
            if (showSatis) {
                bannerSatis.setVisibility(View.VISIBLE);
            } else {
                bannerSatis.setVisibility(View.GONE);
            }
        }

        // "No" only hides the banner for this screen. For the scan case it opens the satisfy
        // dialog when allowed, else the feedback dialog.
        tvSatisNo.setOnClickListener(v -> {
            bannerSatis.setVisibility(View.GONE);

            if("pic2pdf".equals(from)) {
                TrackHelper.track("satis_pic2pdf_no");
            } else if(!TextUtils.isEmpty(from) && from.startsWith("pdf_tool_")) {
                TrackHelper.track("satis_pdf_tool_handle_no", from);
            } else {
                TrackHelper.track("scanning_recognition_unsatisfied", "multiple", selectFilter.traceStr);
                TrackHelper.track("satis_scan_multiple_no");

                if(FuncSatisfyHelper.isCanShowFuncSatisfyDialog("wjsm")) {
                    FuncSatisfyHelper.showFuncSatisfyDialog(this, "wjsm");
                } else {
                    FuncUnsatisHelper.showFeedbackDialog(this, "文件扫描-多张");
                }
            }
        });

        tvSatisYes.setOnClickListener(v -> {
            bannerSatis.setVisibility(View.GONE);

            if("pic2pdf".equals(from)) {
                TrackHelper.track("satis_pic2pdf_yes");
            } else if(!TextUtils.isEmpty(from) && from.startsWith("pdf_tool_")) {
                TrackHelper.track("satis_pdf_tool_handle_yes", from);
            } else {
                TrackHelper.track("scanning_recognition_satisfied", "multiple", selectFilter.traceStr);

                TrackHelper.track("satis_scan_multiple_yes");
            }

            // pic2pdf is only true when from is "pic2pdf", so this runs together with the first
            // branch above.
            if(pic2pdf) {
                CommentControl.clickSatisFunc(CommentFunc.PIC2PDF);
            }
        });

        // Only the close button stores the hidden state, under the key matching the message chosen
        // above.
        ivCloseFrame.setOnClickListener(v -> {
            bannerSatis.setVisibility(View.GONE);

            if(!TextUtils.isEmpty(from) && from.startsWith("pdf_tool_")) {
                SharedPreferencesUtils.put(this, "pdf_tool_handle_satisfaction", false);
            } else {
                SharedPreferencesUtils.put(this, "type_file_scan_multi", false);
            }
        });
    }

    /**
     * 添加拍照
     */
    private void navigateToCaptureImage() {
        TrackHelper.track("multi_scan_capture_image", "scanning_multiple");

        Intent captureImageIntent = new Intent(this, CaptureImageCameraActivity.class);
        startActivityForResult(captureImageIntent, REQUEST_CODE_CAPTURE_IMAGE);
    }

    /**
     * The new paths are converted first. Records are inserted and items appended only when the
     * conversion emits a non-null list; an empty or missing result changes nothing.
     */
    private void handleCaptureImageResult(Intent data) {
        ArrayList<String> bitmapFileList = data.getStringArrayListExtra("bitmapFile");
        if(bitmapFileList!= null && bitmapFileList.size() > 0) {
            //插入数据库
            viewModel.convert(bitmapFileList, false).observe(this, new Observer<List<MultiImageItem>>() {
                @Override
                public void onChanged(List<MultiImageItem> multiImageItems) {
                    if(multiImageItems != null) {
                        // Records are attached to the existing docFolder as parent, not to a new
                        // folder.
                        insertDataC(bitmapFileList);

                        adapter.add(multiImageItems);
                    }
                }
            });
        }
    }

    private void restoreFromHistory() {
        // The folder is the record whose FileId equals parentDirId, and pages are records whose
        // ParentDirId equals it, appended in query order. With no match docFolder stays null and
        // makeDefaultFilter returns at once.
        List<User> userList = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileId.eq(parentDirId)).list();
        if (userList.size() > 0) {
            docFolder = userList.get(0);
        }

        List<User> dbUserArrayList = DbOperator.getInstance()
                .getUserQueryBuilder()
                .where(UserDao.Properties.ParentDirId.eq(parentDirId))
                .list();

        for (int i = 0; i < dbUserArrayList.size(); i++) {
            bitmapList.add(dbUserArrayList.get(i).getFilePath());
        }
    }

    /**
     * Highlights the folder's stored filter in the strip and reapplies it to every loaded item.
     * NORMAL and any unmapped type only highlight row 1 and process nothing. For example, a stored
     * SHARPEN type selects row 3 and runs applyFilter with it.
     */
    private void makeDefaultFilter() {
        if (docFolder == null) {
            return;
        }

        // Older records may carry no filter type, and those are treated as NORMAL.
        if(docFolder.getFilterType() == null) {
            //默认普通
            docFolder.setFilterType(FilterEnum.NORMAL.dbFilerType);
        }

        Integer filterType = docFolder.getFilterType();


        // The positions below index imageFilterData, so they depend on the row order from
        // collectFilters(false); SHADOW_REMOVAL is row 0.
        List<MultiImageItem> list = adapter.getMultiImageItems();

        int position;
        if (filterType == FilterEnum.LIGHTER.dbFilerType) {
            position = 2;
        } else if (filterType == FilterEnum.SHARPEN.dbFilerType) {
            position = 3;
        } else if (filterType == FilterEnum.SHARPEN_ENHANCE.dbFilerType) {
            position = 4;
        } else if (filterType == FilterEnum.BLACK_WHITE.dbFilerType) {
            position = 5;
        } else if (filterType == FilterEnum.COLORFUL.dbFilerType) {
            position = 6;
        } else if (filterType == FilterEnum.GRAY.dbFilerType) {
            position = 7;
        } else if (filterType == FilterEnum.SHADOW_REMOVAL.dbFilerType) {
            position = 0;
        } else {
            //其他类型只选中第二项，不处理图片
            ImageFilterBean.resetChosenPosition(imageFilterData, 1);
            imageFilterAdapter.notifyDataSetChanged();
            selectFilter = imageFilterData.get(1).getFilter();
            checkType = selectFilter.dbFilerType;
            return;
        }

        // Uses the same -1 versus index handling as a strip click.
        viewModel.applyFilter(list, filterType)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        if(integer != null) {
                            if(integer == -1) {
                                adapter.refreshProcessingStatus();
                            } else {
                                adapter.notifyItemChangedPayloadsImage(integer);
                            }
                        }
                    }
                });

        ImageFilterBean.resetChosenPosition(imageFilterData, position);
        imageFilterAdapter.notifyDataSetChanged();
        // checkType comes from the highlighted row, so a later strip click on that row is ignored.
        checkType = imageFilterData.get(position).getFilter().dbFilerType;
        selectFilter = imageFilterData.get(position).getFilter();
    }

    private String generateTitleName() {
        // Prefix "新文档" for picture-to-PDF and "文件扫描多张" otherwise, followed by
        // ViewFindUtils.getTimeStr().
        return pic2pdf ? "新文档".concat(ViewFindUtils.getTimeStr()) : "文件扫描多张".concat(ViewFindUtils.getTimeStr());
    }

    /**
     * Creates one folder record whose cover is the first path, then one page record per path under
     * the folder's new id. All records share one creation time and the user id, or null when
     * logged out. bitmapFile must not be empty, since get(0) is read; initData only calls this
     * with at least one path.
     */
    private User insertData(List<String> bitmapFile, String titleName) {
        if (TextUtils.isEmpty(titleName)) {
            titleName = generateTitleName();
        }

        String createDate = String.valueOf(System.currentTimeMillis());
        String uid = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;

        String dir_file_id = IdGenerator.getFileId();
        // parentDirId now names the new folder, so delete, rename and batch recognize look up
        // these records.
        parentDirId = dir_file_id;
        Integer type = 1;
        Integer is_folder = -1;
        User folder = new User(
                null,
                titleName,
                uid,
                dir_file_id,
                null,
                type,
                is_folder, createDate);
        //设置默认的封面图
        folder.setFilePath(bitmapFile.get(0));
        DbOperator.getInstance().insertUser(folder);

        for (int i = 0; i < bitmapFile.size(); i++) {
            String path = bitmapFile.get(i);
            String file_id = IdGenerator.getFileId();
            Integer type2 = 0;
            Integer is_folder2 = 6;
            Integer upload_status = -1;
            User user = new User(
                    titleName,
                    uid,
                    file_id,
                    parentDirId,
                    type2,
                    is_folder2,
                    upload_status,
                    path, "", createDate);

            // The page name is the file name part of its path.
            user.setName(FileUtils.getFileName(path));

            DbOperator.getInstance().insertUser(user);
        }

        return folder;
    }

    /**
     * Builds the replacement folder for doComplete. The cover comes from the passed list, but page
     * records come from the adapter items in their current order, skipping items without an origin
     * path. Each page's filtered image, or the original when there is none, is copied to a new
     * md5-named file in HDUtil.fileFilterDir. The record then stores the current filter type and
     * the copy's path.
     */
    private User insertDataC(List<String> bitmapFile, String titleName) {
        if (TextUtils.isEmpty(titleName)) {
            titleName = generateTitleName();
        }

        List<MultiImageItem> multiImageItemList = adapter.getMultiImageItems();

        String createDate = String.valueOf(System.currentTimeMillis());
        String uid = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;

        String dir_file_id = IdGenerator.getFileId();
        // parentDirId moves to the new folder while docFolder still holds the old one, which
        // doComplete deletes afterwards.
        parentDirId = dir_file_id;
        Integer type = 1;
        Integer is_folder = -1;
        User folder = new User(
                null,
                titleName,
                uid,
                dir_file_id,
                null,
                type,
                is_folder, createDate);
        //设置默认的封面图
        folder.setFilePath(bitmapFile.get(0));
        DbOperator.getInstance().insertUser(folder);

        for (MultiImageItem multiImageItem : multiImageItemList) {
            if(TextUtils.isEmpty(multiImageItem.getOriginImagePath())) {
                continue;
            }

            String path = multiImageItem.getOriginImagePath();

            String file_id = IdGenerator.getFileId();
            Integer type2 = 0;
            Integer is_folder2 = 6;
            Integer upload_status = -1;
            User user = new User(
                    titleName,
                    uid,
                    file_id,
                    parentDirId,
                    type2,
                    is_folder2,
                    upload_status,
                    path, "", createDate);

            user.setName(FileUtils.getFileName(path));

            String filterFilePath = multiImageItem.getImagePath();
            if(TextUtils.isEmpty(filterFilePath)) {
                filterFilePath = path;
            }

            String sourceFileName = FileUtils.getFileName(filterFilePath);
            // The extension starts at the last dot, so a file named a.b.jpg gives .jpg for the
            // copy's name.
            String ext = sourceFileName.substring(sourceFileName.lastIndexOf("."));
            String newFileName = HDUtil.md5(IdGenerator.getFileId()).concat(ext);
            String newFilePath = HDUtil.fileFilterDir.concat(File.separator).concat(newFileName);
            FileUtils.copy(filterFilePath, newFilePath);

            user.setFilterType(selectFilter.dbFilerType);
            user.setFilterFilePath(newFilePath);

            DbOperator.getInstance().insertUser(user);
        }

        return folder;
    }

    /**
     * Appends page records under the existing docFolder, using its display name and FileId. No
     * folder record is created, and docFolder must be set.
     */
    private void insertDataC(List<String> bitmapFile) {
        String createDate = String.valueOf(System.currentTimeMillis());
        String uid = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;

        for (int i = 0; i < bitmapFile.size(); i++) {
            String path = bitmapFile.get(i);
            String file_id = IdGenerator.getFileId();
            Integer type2 = 0;
            Integer is_folder2 = 6;
            Integer upload_status = -1;
            User user = new User(
                    docFolder.getDisplayName(),
                    uid,
                    file_id,
                    docFolder.getFileId(),
                    type2,
                    is_folder2,
                    upload_status,
                    path, "", createDate);

            user.setName(FileUtils.getFileName(path));

            DbOperator.getInstance().insertUser(user);
        }
    }

    private void navigateToStitch() {
        // Stitching is open to VIP users only, and the result returns through
        // REQUEST_CODE_STITCH_IMAGE.
        if (VipUtils.isCanUseVip()) {
            ArrayList<String> bitmapList = adapter.getImageList();
            ARouter.getInstance()
                    .build("/puzzle/main/")
                    .withStringArrayList("bitmap", bitmapList)
                    .withInt("scanType", scanType).navigation(this, REQUEST_CODE_STITCH_IMAGE);
        } else {
            ARouter.getInstance().build("/vip/main/").navigation();
        }
    }

    /**
     * 完成点击：保存数据（图片数据变更入库）
     */
    private void doComplete() {
        if(adapter == null) {
            return;
        }

        disposable.add(Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                List<String> list = adapter.getOriginImageList();
                int size = list.size();
                // An empty adapter emits false, so the map step deletes nothing. The success
                // callback still routes and finishes, because it ignores the value.
                if (size < 1) {
                    emitter.onSuccess(false);
                } else {
                    /**
                     * 将原文件copy到sd
                     * 数据一致 ，返回true（先插入数据，然后删除掉，防止插入失败导致数据被删除）
                     */
                    try {
                        // Any exception while inserting ends the chain with an error before
                        // anything old is deleted, so the previous records stay.
                        User user = insertDataC(list, tvTitle.getText().toString());
                        // The folder gets the current filter and, when the adapter has a normal
                        // item, the first one's filtered path, then is saved with updateUser.
                        user.setFilterType(selectFilter.dbFilerType);

                        MultiImageItem multiImageItem = adapter.normalFirst();
                        if(multiImageItem != null) {
                            user.setFilterFilePath(multiImageItem.getImagePath());
                        }

                        DbOperator.getInstance().updateUser(user);

                        emitter.onSuccess(true);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            }
        }).map(it -> {
            //第一次更新成功，再删旧数据
            if (it != null && (boolean) it) {
                boolean ret = false;
                try {
                    // docFolder is still the previous folder here, so this removes its pages and
                    // then the folder itself. A failure only turns the result into false, which
                    // the success callback ignores, so the old and new records both remain.
                    List<User> userDaoList = DbOperator.getInstance()
                            .getUserQueryBuilder()
                            .where(UserDao.Properties.ParentDirId.eq(docFolder.getFileId()))
                            .list();
                    DbOperator.getInstance().deleteUserInTx(userDaoList);
                    DbOperator.getInstance().deleteUser(docFolder);
                    ret = true;
                } catch (Exception e) {
                    ret = false;
                }

                return ret;
            } else {
                return false;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoadDialog("正在保存..."))
                .doFinally(() -> dismissLoadDialog())
                .subscribe((it) -> {
                    // Clears the DAO's cached entities so later queries read records again from
                    // the database.
                    DbOperator.getInstance().getUserDao().detachAll();

                    // Only a fresh scan navigates on: picture-to-PDF to the complete page with the
                    // first normal image, the rest to the document list. Both cases then finish.
                    if (!isFromHistory) {
                        if (pic2pdf) {
                            if(adapter != null) {
                                MultiImageItem multiImageItem = adapter.normalFirst();
                                if(multiImageItem != null) {
                                    ARouter.getInstance().build("/file_scan/multi/complete/")
                                            .withString("preview_image_path", multiImageItem.getImagePath())
                                            .navigation();
                                }
                            }
                        } else {
                            ARouter.getInstance().build("/history/document/").navigation();
                        }
                    }
                    finish();
                }, throwable -> Toast.makeText(WMCommon.getApp(), "保存失败", Toast.LENGTH_SHORT).show()));
    }

    //-----------------------------------------------------------------------------此下是导出部分------------------------------------------------------------------------------------------------
    private void showExportDialog() {
        DocShareDialog docShareDialog = new DocShareDialog(this, true, new DocShareDialog.OnClickCustomDialogListener() {
            @Override
            public void onPdfClick() {
                TrackHelper.track("share_item", "scanning_multiple", "pdf_jpg");

                if(pic2pdf) {
                    // For picture-to-PDF, sharing goes ahead for any of three VIP checks, a
                    // student account, or an available exchange use. Otherwise the VIP page opens.
                    // Other entries share with no check.
                    if(!VipUtils.isCanUseVip() && !VipUtils.isVipForPic2PDF() && !VipUtils.isPermanentUnLockFunc(UnLockFuncType.EXPORT_PDF)) {
                        //支持学生账号
                        if(StudentCertAccountManager.isStudentAccount()) {
                            sharePdf();
                        } else {
                            //赠送
                            if (FuncExchangeUtil.hasUseNumToReduce(FuncExchangeUtil.ExchangeType.WJSM_PDF_EXPORT)) {
                                sharePdf();
                            } else {
                                ARouter.getInstance().build("/vip/main/").navigation();
                            }
                        }
                    } else {
                        sharePdf();
                    }
                } else {
                    //分享弹窗
                    ShareHelper.clickShare = true;
                    sharePdf();
                }
            }

            @Override
            public void onJpgClick() {
                // This handler runs batch recognition and exports a text PDF (TEXT_PDF_TYPE),
                // gated by the PDF export unlock.
                TrackHelper.track("share_item", "scanning_multiple", "pdf");

                if(!VipUtils.isCanUseVip() && !VipUtils.isPermanentUnLockFunc(UnLockFuncType.EXPORT_PDF)) {
                    toVipPage();
                    return;
                }

                batchRecognize(TEXT_PDF_TYPE);
            }

            @Override
            public void onWordClick() {
                TrackHelper.track("share_item", "scanning_multiple", "doc");

                if(!VipUtils.isCanUseVip() && !VipUtils.isPermanentUnLockFunc(UnLockFuncType.EXPORT_WORD)) {
                    toVipPage();
                    return;
                }

                batchRecognize(WORD_TYPE);
            }

            @Override
            public void onTextClick() {
                TrackHelper.track("share_item", "scanning_multiple", "txt");

                if(!VipUtils.isCanUseVip() && !VipUtils.isPermanentUnLockFunc(UnLockFuncType.EXPORT_TXT)) {
                    toVipPage();
                    return;
                }

                batchRecognize(TEXT_TXT_TYPE);
            }
        });
        //显示图片选项
        docShareDialog.setImgVisible(true);
        // The image option is shown without a VIP badge and has no VIP check.
        docShareDialog.setImgVipVisible(false);
        docShareDialog.setImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享弹窗
                ShareHelper.clickShare = true;

                docShareDialog.dismiss();

                BottomShareDialog shareDialog = BottomShareDialog.newInstance("image/*");
                shareDialog.show(getSupportFragmentManager(), "bottomShareDialog");
                shareDialog.setOnItemClickListener(new BottomShareDialog.ShareAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, ShareItemInfo shareItemInfo) {
                        // In edit mode only the selected pages are shared, otherwise all pages in
                        // adapter order.
                        if(adapter.isEditMode()) {
                            ShareHelper.shareImgs(MultiImageFilterActivity.this, adapter.getSelectImageList(), shareItemInfo.getResolveInfo());
                        } else {
                            ShareHelper.shareImgs(MultiImageFilterActivity.this, adapter.getImageList(), shareItemInfo.getResolveInfo());
                        }
                    }
                });
            }
        });
        docShareDialog.show();
    }

    private void sharePdf() {
        BottomShareDialog shareDialog = BottomShareDialog.newInstance("application/*");
        shareDialog.show(getSupportFragmentManager(), "bottomShareDialog");
        shareDialog.setOnItemClickListener(new BottomShareDialog.ShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ShareItemInfo shareItemInfo) {
                if(adapter == null) {
                    return;
                }

                // Same edit-mode rule as image sharing: selected pages when editing, all pages
                // otherwise.
                if(adapter.isEditMode()) {
                    onPdfShareItemClick(shareItemInfo, adapter.getSelectImageList());
                } else {
                    onPdfShareItemClick(shareItemInfo, adapter.getImageList());
                }
            }
        });
    }

    private void onPdfShareItemClick(ShareItemInfo shareItemInfo, ArrayList<String> bitmaps) {
        if(shareItemInfo == null) {
            Toast.makeText(WMCommon.getApp(), "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // Flag 0 shows the loading dialog, and 1 closes it and shares the saved file. When
        // isWeChatShare() is true the view model shares it, otherwise ShareHelper.share with the
        // chosen app does. Flag -1 or a null status closes the dialog with a failure toast, and
        // other flags are ignored.
        shareToWxViewModel.savePdf(bitmaps, tvTitle.getText().toString()).observe(this, new Observer<SaveStatus>() {
            @Override
            public void onChanged(SaveStatus saveStatus) {
                if(saveStatus != null) {
                    int flag = saveStatus.getFlag();
                    if (flag == 0) {
                        showLoadDialog("正在导出...");
                    } else if (flag == 1) {
                        TrackHelper.track("pic_2_pdf_convert_success");

                        dismissLoadDialog();
                        if(shareItemInfo.isWeChatShare()) {
                            shareToWxViewModel.shareToWx(MultiImageFilterActivity.this, tvTitle.getText().toString(), shareItemInfo, saveStatus.getSavePath());
                        } else {
                            ShareHelper.share(MultiImageFilterActivity.this, shareItemInfo.getResolveInfo(), saveStatus.getSavePath());

                        }
                    } else if (flag == -1) {
                        dismissLoadDialog();
                        Toast.makeText(BaseApplication.getApplication(), "导出失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dismissLoadDialog();
                    Toast.makeText(BaseApplication.getApplication(), "导出失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    //-----------------------------------------------------------------------------此上是导出部分------------------------------------------------------------------------------------------------

    private void toVipPage() {
        ARouter.getInstance().build("/vip/main/").navigation();
    }

    //-----------------------------------------------------------------------------此下是删除部分------------------------------------------------------------------------------------------------
    private void showDeleteTipsDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除选中的文件吗 ?")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog1, which) -> doDelete())
                .create();

        dialog.show();
        // getButton returns the buttons only after show(), so the colors are set after the dialog
        // appears.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_b7b8bd));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.thirdText));
    }

    private void doDelete() {
        // Pages leave the grid before the database is touched, so the grid updates even if no
        // record matches.
        List<MultiImageItem> selectMultiImageItem = adapter.getSelectedMultiImageItems();

        adapter.remove(selectMultiImageItem);

        for(MultiImageItem multiImageItem : selectMultiImageItem) {
            // Children of parentDirId are read again for each selected item, and only the first
            // record with the same file path is deleted. Two pages with one path therefore lose
            // one record per selected item.
            List<User> users = DbOperator.getInstance()
                    .getUserQueryBuilder()
                    .where(UserDao.Properties.ParentDirId.eq(parentDirId))
                    .list();
            if(users.size() > 0) {
                for(User user : users) {
                    if(multiImageItem.getOriginImagePath().equals(user.getFilePath())) {
                        DbOperator.getInstance()
                                .deleteUser(user);
                        break;
                    }
                }
            }
        }

        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        // When no page remains, a "finshme" local broadcast is sent and the screen closes.
        if(adapter.getImageList().size() == 0) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("finshme"));
            finish();
        }
    }

    //-----------------------------------------------------------------------------此上是删除部分------------------------------------------------------------------------------------------------
    private void showLoadDialog(String msg) {
        // One dialog is reused; a null message keeps the text from the previous call.
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(this);
        }
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.setCancelable(true);

        if (msg != null) {
            waitDialog.setMessage(msg);
        }

        waitDialog.show();
    }

    private void dismissLoadDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * 批量识别
     */
    private void batchRecognize(int type) {
        try {
            showLoadDialog("正在批量识别文档...");

            userDaoList = DbOperator.getInstance()
                    .getUserQueryBuilder()
                    .where(UserDao.Properties.ParentDirId.eq(isFromHistory ? parentDirId : docFolder.getFileId()))
                    .list();

            if (userDaoList.size() > 0) {
                int total = userDaoList.size();

                Lg.le("batch", "size " + total);

                recognizedUsers.clear();
                List<User> userList = new ArrayList<>();

                // Pages with stored text count as recognized already, and only the rest go to OCR.
                for (User user : userDaoList) {
                    if (TextUtils.isEmpty(user.getTextStr())) {
                        userList.add(user);
                    } else {
                        recognizedUsers.add(user);
                    }
                }

                if (userList.isEmpty()) {
                    handleBatchRecognizeResult(total, type);
                } else {
                    // The OCR result list is added to the recognized pages. A null result counts
                    // as failure and closes the dialog.
                    ocrViewModel.getUsersResultLiveData(DbOperator.getInstance().getUserDao(), userList).observe(this, new Observer<List<User>>() {
                        @Override
                        public void onChanged(List<User> result) {
                            if (result != null) {
                                recognizedUsers.addAll(result);
                                handleBatchRecognizeResult(total, type);
                            } else {
                                ToastUtils.showShort("识别失败");
                                dismissLoadDialog();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            dismissLoadDialog();
        }
    }

    private void handleBatchRecognizeResult(int total, int type) {
        // Acts only when every loaded page has text; for example, 5 pages with 3 already
        // recognized need OCR to return 2.
        if (total == recognizedUsers.size()) {
            dismissLoadDialog();

            StringBuilder sb = new StringBuilder();
            // The whole-document case opens the multi-mode OCR result page with the folder's name
            // and id.
            if (type == RECOGNIZE_ALL) {
                ArrayList<String> recognizeImgs = new ArrayList<>();
                ArrayList<String> recognizeTxts = new ArrayList<>();

                for (User user : userDaoList) {
                    sb.append(user.getTextStr());

                    recognizeImgs.add(user.getFilePath());
                    recognizeTxts.add(user.getTextStr());
                }
                textAllStr = sb.toString();

                ARouter.getInstance()
                        .build("/word/ocr/result/")
                        .withBoolean("is_multi_mode", true)
                        .withBoolean("need_create_file", true)
                        .withString("source", docFolder.getDisplayName())
                        .withString("parent_dir_id", docFolder.getFileId())
                        .navigation();

            } else {
                // Texts are joined with no separator in database order, so pages "ab" and "cd"
                // give "abcd".
                for (User user : userDaoList) {
                    sb.append(user.getTextStr());
                }
                textAllStr = sb.toString();
                importOut(type);
            }
        }
    }

    private void importOut(int id) {
        dismissLoadDialog();

        switch (id) {
            case TEXT_PDF_TYPE:
                if (!"".equals(textAllStr)) {
                    try {
                        // The text PDF path is rebuilt from the current title, replacing the
                        // timestamped path from initData.
                        pdf_address = PdfUtils.ADDRESS + File.separator + "PDF_" + tvTitle.getText().toString() + ".pdf";
                        SaveUtils.toSaveTextPdf(pdf_address, textAllStr, new SaveUtils.OnSaveListener() {
                            @Override
                            public void onSaveSuccess(String path) {
                                super.onSaveSuccess(path);
                                try {
                                    // The saved PDF is copied into the share folder and opened
                                    // from there; if that fails, the original path is opened.
                                    String addPath = SaveUtils.copyShareDir(tvTitle.getText().toString(), pdf_address);
                                    ViewFindUtils.getPdfFileIntent(MultiImageFilterActivity.this, addPath, "文本PDF");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ViewFindUtils.getPdfFileIntent(MultiImageFilterActivity.this, path, "文本PDF");
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    Toast.makeText(MultiImageFilterActivity.this, "识别文字为空，无法导文本。", Toast.LENGTH_SHORT).show();
                }
                break;

            case TEXT_TXT_TYPE:
                if (!"".equals(textAllStr)) {
                    TxtHelper txtHelper = new TxtHelper(this);
                    // TXT export saves the joined text under the current title.
                    txtHelper.save(textAllStr, tvTitle.getText().toString());
                } else {
                    Toast.makeText(MultiImageFilterActivity.this, "识别文字为空，无法导文本。", Toast.LENGTH_SHORT).show();
                }
                break;

            case WORD_TYPE:
                if (!"".equals(textAllStr)) {
                    FileHelper fileHelper = new FileHelper(this);
                    // Word export also saves the joined text under the current title.
                    fileHelper.saveWithName(textAllStr, tvTitle.getText().toString());
                } else {
                    Toast.makeText(MultiImageFilterActivity.this, "识别文字为空，无法导出TXT。", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void toggleEditMode(boolean isEditMode) {
        // Edit mode swaps the Complete button for the select buttons and the normal bottom bar for
        // the edit bar; leaving reverses all four.
        if(isEditMode) {
            tvCancelSelect.setVisibility(View.VISIBLE);
            tvSelectAll.setVisibility(View.VISIBLE);

            tvComplete.setVisibility(View.GONE);

            llBottomEditContainer.setVisibility(View.VISIBLE);
            llBottomNormalContainer.setVisibility(View.GONE);
        } else {
            tvCancelSelect.setVisibility(View.GONE);
            tvSelectAll.setVisibility(View.GONE);

            tvComplete.setVisibility(View.VISIBLE);

            llBottomEditContainer.setVisibility(View.GONE);
            llBottomNormalContainer.setVisibility(View.VISIBLE);
        }
    }

    private void showRenameDialog() {
        if(renameFileNameDialog == null) {
            // The dialog is built once, so its prefilled name is the title at first opening.
            renameFileNameDialog = RenameFileNameDialog.newInstance(this,
                    tvTitle.getText().toString(),
                    new RenameFileNameDialog.SimpleOnRenameFileNameDialogListener() {
                        @Override
                        public void onConfirm(String fileName) {
                            // Renames the folder record whose FileId is parentDirId. The title
                            // changes even when no record matches.
                            List<User> userList = DbOperator.getInstance()
                                    .getUserQueryBuilder()
                                    .where(UserDao.Properties.FileId.eq(parentDirId))
                                    .list();
                            if (userList.size() > 0) {
                                User user = userList.get(0);
                                user.setDisplayName(fileName);
                                DbOperator.getInstance().updateUser(user);
                            }

                            tvTitle.setText(fileName);
                        }
                    });
        }
        if(!renameFileNameDialog.isShowing()) {
            renameFileNameDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tip text flips only while the tip card is visible, and onPause stops it.
        if (cvFloatTips.getVisibility() == View.VISIBLE) {
            vfFloatTips.startFlipping();
        }
        if (refreshPosition != -1 && adapter != null) {
            // Redraws the page last opened in the detail screen, so edits made there show in the
            // grid.
            adapter.notifyItemChangedPayloadsImage(refreshPosition);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        vfFloatTips.stopFlipping();
    }
}
