/*
 * Shows a multi-page scanned document as a three-column grid of page images and lets the user
 * apply one filter to all pages, select and delete pages, rename the document, run OCR, and share
 * or export the pages. bitmapList holds page file paths in display order, bitmapMap marks which of
 * them are selected in edit mode, and filterList holds each page's filtered temp file at the same
 * index. filterList is filled one page at a time by a chain of background threads: startThread
 * runs getFilterPath for the next index and posts to filterHandler, whose updateAdapter call on
 * the main thread refreshes nearby cells and starts the next step. checkType and editType let a
 * step detect that another filter was picked meanwhile, so its result is dropped and the chain
 * restarts from page 0. onCreate must inject the Intent extras before anything reads the fields,
 * create the adapter in initData before setListener uses it, and create filterHandler before
 * makeDefaultFilter can start a chain.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.app.AlertDialog;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteto.imageselector.decoration.ThreeSpanGridItemDecoration;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.adapter.DragEditImageAdapter;
import com.garteto.scanner.module.file_scan.adapter.ImageFilterAdapter;
import com.garteto.scanner.module.file_scan.bean.ImageFilterBean;
import com.garteto.scanner.module.file_scan.impl.ItemDragHelperCallback;
import com.garteto.wm_common.base.BaseActivity;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.dialog.DocShareDialog;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.RenameFileNameDialog;
import com.garteto.wm_common.func_unsatis_feedback.FuncUnsatisHelper;
import com.garteto.wm_common.func_unsatis_feedback.SyncLoadingDialog;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.FilterEnum;
import com.garteto.wm_common.helper.FilterHelper;
import com.garteto.wm_common.helper.FilterUtils;
import com.garteto.wm_common.ocr.Lg;
import com.garteto.wm_common.ocr.OCRViewModel;
import com.garteto.wm_common.old.utils.MtaUtils;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.upload_and_share.CompressPdfStatus;
import com.garteto.wm_common.upload_and_share.OverLimitTipsDialog;
import com.garteto.wm_common.upload_and_share.SaveStatus;
import com.garteto.wm_common.upload_and_share.UploadShareViewModel;
import com.garteto.wm_common.upload_and_share.UploadStatus;
import com.garteto.wm_common.upload_and_share.WeChatShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialog;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareItemInfo;
import com.garteto.wm_common.utils.BitmapBlurUtil;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.FileHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FileUtils;
import com.garteto.wm_common.utils.HDUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.ScreenUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.ToastUtil;
import com.garteto.wm_common.utils.TxtHelper;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.bean.User;
import com.obmeren.lib_base.log.L;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements BaseQuickAdapter.OnItemClickListener for the horizontal filter bar and
 * View.OnClickListener for the title and edit-mode controls; taps on the page grid go through
 * DragEditImageAdapter's own listener, registered in setListener.
 */
public class EditImageActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    TextView tvTitleTop, tvCheck, tvCancel, tvDelete, tv_edit_mode_export;
    RecyclerView recyclerview;
    CardView cardViewPuzzleTips;
    TextView tvPuzzleTips;
    ImageView ivClosePuzzleTips;
    LinearLayout rlBottom;
    RelativeLayout rl_complete;
    LinearLayout ll_edit, ll_title;
    /**
     * Maps each page path to whether it is selected in edit mode. Keys are the same strings as in
     * bitmapList, so two identical paths share one entry, and HashMap iteration does not follow
     * page order.
     */
    private HashMap<String, Boolean> bitmapMap = new HashMap<>();
    private DragEditImageAdapter adapter;
    /**
     * Starts as a timestamped name from initData; importOut replaces it with a name built from the
     * current title before writing a text PDF.
     */
    private String pdf_address;
    /**
     * True while the grid is in multi-select mode, entered by a long press on a page and left
     * through tv_cancel; it changes what a page tap does.
     */
    private boolean isEdit = false;
    private boolean isDrag = false;
    private boolean isCheckAll = false;
    private LinearLayout ac_buttom_ll;
    private TextView ac_buttom_lvjin;
    private LoadingDialog waitDialog;
    SyncLoadingDialog loadingDialog;
    private String timeDateStr;
    /**
     * Recognized text of all pages joined in query order by handleBatchRecognizeResult; importOut
     * shows a toast instead of exporting when it is empty.
     */
    private String textAllStr = "";
    /**
     * Export types passed through batchRecognize to importOut; RECOGNIZE_ALL (-1) takes the
     * separate path that opens the OCR result page.
     */
    private static final int TEXT_PDF_TYPE = 0;
    private static final int TEXT_TXT_TYPE = 1;
    private static final int WORD_TYPE = 2;
    private static final int IMAGE_PDF_TYPE = 3;
    /**
     * Page records of this document, loaded from the database in history mode or created in
     * initData; renaming from the title bar is offered only when this list is not empty.
     */
    private List<User> renameList = new ArrayList<>();
    /**
     * Set by a confirmed rename so that finish() reports RESULT_OK to the caller.
     */
    private boolean isRename = false;
    /**
     * threadStop is true between onPause and onResume; while it is set, filterHandler does not
     * continue the chain and instead clears filterStop, which tells onResume to start the pending
     * step again.
     */
    private boolean threadStop = false;
    private boolean filterStop = true;
    private Handler filterHandler;
    /**
     * First and last visible grid positions, -1 until the grid has laid out; updateAdapter
     * refreshes only cells within two positions of this range.
     */
    private int lastItemPosition = -1;
    private int firstItemPosition = -1;
    /**
     * Thread of the filter step currently running; each step creates a new one, and destroyThread
     * sets it to null.
     */
    private Thread filterThread;

    // 编辑  相关
    boolean isFromHistroy;
    boolean isScan;
    String fileParentName;
    String source;
    private LinearLayout ll_banner_satisfaction;
    /**
     * 过滤相关
     */
    private RecyclerView rv_filter;
    /**
     * Entries of the filter bar in fixed positions; init() and makeDefaultFilter index into it by
     * those positions, so it is refilled from collectFilters(false) at the start of onCreate.
     */
    private final List<ImageFilterBean> imageFilterData = new ArrayList<>();
    private ImageFilterAdapter imageFilterAdapter;
    /**
     * Page paths in display order. Injected from the "bitmap" extra, appended to from the database
     * in history mode, and shrunk by deletions; the grid, exports and the filter chain all read
     * it.
     */
    ArrayList<String> bitmapList = new ArrayList<>();
    private FilterEnum selectFilter = FilterEnum.NORMAL;
    /**
     * Filtered temp file per page, index-aligned with bitmapList. It is shorter than bitmapList
     * while a chain is running, and an entry is "" when a page could not be decoded or saved, in
     * which case exports fall back to the original.
     */
    private ArrayList<String> filterList = new ArrayList<>();
    /**
     * Filter type used by the most recent filter step, written by getFilterPath from
     * selectFilter.dbFilerType.
     */
    private int editType = 1;
    /**
     * Filter type last chosen in the bar. It starts at -1 so the first choice always differs, and
     * it is compared with editType to discard steps that belong to an earlier choice.
     */
    private int checkType = -1;
    private ImageView sizeImage;
    /**
     * Database record of the document folder. In history mode it is looked up by parentDirId and
     * stays null when no record matches; otherwise initData creates and inserts it.
     */
    private User docFolder;
    /**
     * Whether the filter bar is shown; initView shows it and sets this to true, and
     * handleShowHideFilter flips both together.
     */
    private boolean isShowFilter;
    /**
     * Id of the folder whose page records are queried, updated and deleted; injected in history
     * mode, otherwise set to the new folder's id in initData.
     */
    String parentDirId;
    String fileId;
    OverLimitTipsDialog tipsDialog;
    private LoadingDialog finishLoading;
    /**
     * Subscription of the completion pipeline started by rl_complete, disposed in onDestroy if it
     * is still active.
     */
    private Disposable comDisposable;

    //拼图
    int scanType;

    /**
     * Request codes matched in onActivityResult; the stitch page is started with
     * REQUEST_CODE_STITCH_IMAGE from both the tips link and the grid's last cell.
     */
    private static final int REQUEST_CODE_MORE_EDIT_IMAGE = 1003;
    private static final int REQUEST_CODE_EDIT_IMAGE = 1002;
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;
    private static final int REQUEST_CODE_STITCH_IMAGE = 1;


    /**
     * Setup order matters: extras are injected first, views are bound before initData writes the
     * title, the database is upgraded before any query, and the adapter exists before setListener
     * attaches to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills scanType, isScan, isFromHistroy, fileParentName, source, parentDirId, fileId and
        // bitmapList from the Intent; every later step reads these fields.
        ARouter.getInstance().inject(this);
        imageFilterData.clear();
        imageFilterData.addAll(ImageFilterBean.collectFilters(false));

        // The injected list is null when the launching Intent carried no "bitmap" extra.
        if (bitmapList == null) {
            bitmapList = new ArrayList<>();
        }
        setContentView(R.layout.activity_edit_image);
        // Both ViewModels are built with the application-backed factory; ocrViewModel serves batch
        // recognition and uploadShareViewModel serves PDF saving, compression and link upload.
        ocrViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(BaseApplication.getApplication())).get(OCRViewModel.class);
        uploadShareViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(BaseApplication.getApplication())).get(UploadShareViewModel.class);

        // A scan launch forces scanType to 1 whatever was passed, and that value is handed on to
        // the stitch page.
        if (isScan) {
            scanType = 1;
        }
        initView();
        initDataBase();
        initData();
        setListener();
        // Removes leftover filter outputs before any chain of this screen writes new ones.
        FilterUtils.deleteAllTempFile();

        // Created on the main thread, so handleMessage runs there and may touch the adapter. It
        // receives one message per finished filter step; while the screen is paused it leaves the
        // chain stopped and records that it must be resumed.
        filterHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (!threadStop) {
                    updateAdapter();
                } else {
                    filterStop = false;
                }
            }
        };
        // init() builds the filter bar thumbnails from the first page; makeDefaultFilter may start
        // a chain, which needs filterHandler to exist already.
        init();
        makeDefaultFilter();
    }

    /**
     * Runs exactly one filter step on a new thread. An exception inside getFilterPath is only
     * printed, and the finish message is sent either way, so updateAdapter still decides whether
     * the chain goes on.
     */
    private void startThread() {
        filterThread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    getFilterPath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Message message = filterHandler.obtainMessage();
                filterHandler.sendMessage(message);
            }
        };
        filterThread.start();
    }

    /**
     * True while a filter step is running or its finish message has not been handled yet.
     */
    private boolean isFilterChainRunning() {
        // obtainMessage() without arguments has what 0, so hasMessages(0) catches a step whose
        // thread has ended but whose updateAdapter call has not run yet.
        return (filterThread != null && filterThread.isAlive()) || filterHandler.hasMessages(0);
    }

    /**
     * Filters the page at index filterList.size() and appends exactly one entry, or none when the
     * result is stale. Example: with 5 pages and filterList [f0, f1], it processes bitmapList[2].
     * With an empty bitmapList the get throws, and startThread catches it.
     */
    private void getFilterPath() {
        String path = bitmapList.get(filterList.size());
        Bitmap filterBitmap;
        // Decodes at the current width and height of the sizeImage view, not at full resolution.
        Bitmap bitmap = FilterUtils.StringToBitMap(path, sizeImage.getWidth(), sizeImage.getHeight());
        if (bitmap == null) {
            // A page that cannot be decoded gets "" so later pages keep their index, and exports
            // use the original for it.
            filterList.add("");
            return;
        }
        // editType records which filter this step used; types 0 to 5 each map to one filter call,
        // and any other type yields null, which becomes a "" entry below.
        int type = selectFilter.dbFilerType;
        editType = type;
        if (type == 0) {
            filterBitmap = FilterUtils.brighten(bitmap);
        } else if (type == 1) {
            filterBitmap = FilterUtils.blackFilter(bitmap);
        } else if (type == 2) {
            filterBitmap = FilterUtils.grayFilter(bitmap);
        } else if (type == 3) {
            filterBitmap = FilterUtils.colorFilter(bitmap);
        } else if (type == 4) {
            filterBitmap = FilterUtils.enhancedSharpenFilter(this, bitmap);
        } else if (type == 5) {
            filterBitmap = FilterHelper.shadowRemoval(bitmap);
        } else {
            filterBitmap = null;
        }
        // The decoded source is freed as soon as the filtered copy exists; only filterBitmap is
        // used after this point.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        //防止切换太快为空问题
        if (editType != checkType) {
            return;
        }
        if (filterBitmap != null) {
            String name = FilterUtils.getFilterTempPath(FileUtils.getFileName(path));
            boolean b = FilterUtils.saveBitmap(filterBitmap, name);
            if (!filterBitmap.isRecycled()) {
                filterBitmap.recycle();
            }
            //防止切换太快
            if (editType != checkType) {
                return;
            }
            if (b) {
                // An empty list here can mean it was cleared while this step ran on a later page.
                // Only a result whose file name matches page 0 is accepted, so nothing misaligned
                // lands at index 0. Example: the chain was on page 3 when the user switched; page
                // 3's name differs from page 0's, nothing is added, and the next step starts at
                // page 0.
                if (filterList.size() == 0) {
                    String orgName = FileUtils.getFileName(path);
                    String oldName = FileUtils.getFileName(bitmapList.get(0));
                    if (orgName.equals(oldName)) {
                        filterList.add(name);
                    }
                } else {
                    filterList.add(name);
                }
            } else {
                //保存图片失败，回退原图
                filterList.add("");
            }
        } else {
            filterList.add("");
        }
        //防止切换太快为空问题
        if (editType != checkType) {
            filterList.clear();
        }
    }

    /**
     * Clears threadStop so the chain may go on; a step is restarted only when filterHandler
     * recorded a stop while paused, and filterStop returns to true so a later onResume does not
     * start a second chain.
     */
    @Override
    protected void onResume() {
        super.onResume();
        threadStop = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (!filterStop) {
            filterStop = true;
            startThread();
        }
    }

    /**
     * Makes the next finished step stop the chain instead of scheduling another one until
     * onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        threadStop = true;
    }

    /**
     * Interrupts the step thread only when its state is RUNNABLE, and only after the calling
     * thread has slept 500 ms; the reference is cleared in finally either way, so
     * isFilterChainRunning then depends only on a pending handler message.
     */
    private void destroyThread() {
        try {
            if (filterThread != null && Thread.State.RUNNABLE == filterThread.getState()) {
                try {
                    Thread.sleep(500);
                    filterThread.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            filterThread = null;
        }
    }

    /**
     * Runs on the main thread after each step: refreshes the cells around the newest entries, then
     * starts the next step while pages remain and the selected filter type is not negative.
     */
    private void updateAdapter() {
        if (editType != checkType) {
            filterList.clear();
        }
        // With one entry, cells 0 and 1 are refreshed only when the grid is at the top, including
        // before the first layout when firstItemPosition is still -1.
        if (filterList.size() == 1) {
            if (firstItemPosition <= 0) {
                adapter.notifyItemChanged(0);
                adapter.notifyItemChanged(1);
            }
        } else if (filterList.size() > 1) {
            // Refreshes the last two finished cells when they lie within two positions of the
            // visible range. Example: visible 0 to 8 and 4 entries, so indices 2 and 3 are in -2
            // to 10 and are refreshed.
            if (filterList.size() - 2 >= (firstItemPosition - 2)
                    && (filterList.size() - 2) <= (lastItemPosition + 2)) {
                adapter.notifyItemChanged(filterList.size() - 2);
            }
            if (filterList.size() - 1 >= (firstItemPosition - 2)
                    && (filterList.size() - 1) <= (lastItemPosition + 2)) {
                adapter.notifyItemChanged(filterList.size() - 1);
            }
            // While pages remain, the cell at index filterList.size(), the page the next step will
            // process, is refreshed as well.
            if (filterList.size() != bitmapList.size()) {
                if (filterList.size() >= (firstItemPosition - 2)
                        && filterList.size() <= (lastItemPosition + 2)) {
                    adapter.notifyItemChanged(filterList.size());
                }
            }
        }
        // Done again after the notifications so a stale list is never carried into the next step.
        if (editType != checkType) {
            filterList.clear();
        }
        if (filterList.size() < bitmapList.size()) {
            // A negative dbFilerType for the current selection ends the chain without starting
            // another step.
            if (selectFilter.dbFilerType < 0) {
                return;
            }
            if (editType != checkType) {
                filterList.clear();
            }
            // The next step reads selectFilter afresh, so after a switch it runs the new filter on
            // page 0.
            startThread();
        }
    }

    /**
     * 初始化布局，绑定控件
     */
    private void initView() {
        tvTitleTop = findViewById(R.id.tv_title_top);
        tvCheck = findViewById(R.id.tv_check);
        tvCancel = findViewById(R.id.tv_cancel);
        recyclerview = findViewById(R.id.recyclerview);
        cardViewPuzzleTips = findViewById(R.id.card_view_puzzle_tips);
        tvPuzzleTips = findViewById(R.id.tv_puzzle_tips);
        ivClosePuzzleTips = findViewById(R.id.iv_close_puzzle_tips);

        rlBottom = findViewById(R.id.rl_bottom);
        tvDelete = findViewById(R.id.tv_delete);
        tv_edit_mode_export = findViewById(R.id.tv_edit_mode_export);
        rl_complete = findViewById(R.id.rl_complete);
        ll_edit = findViewById(R.id.ll_edit);
        ll_title = findViewById(R.id.ll_title);

        tvCheck.setOnClickListener(this);

        ll_title.setOnClickListener(this);
        rl_complete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tv_edit_mode_export.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        sizeImage = findViewById(R.id.sizeImage);

        ll_banner_satisfaction = findViewById(R.id.ll_banner_parent_satis);
        TextView tv_satis_yes = findViewById(R.id.tv_satis_yes);
        TextView tv_satis_no = findViewById(R.id.tv_satis_no);
        // The stitch tips card stays visible until its close button stores false under
        // "show_puzzle_tips".
        if ((boolean) SharedPreferencesUtils.get(this, "show_puzzle_tips", true)) {
            TrackHelper.track("show_stitch_tips_ui");
            cardViewPuzzleTips.setVisibility(View.VISIBLE);
            try {
                SpannableString spanStr = new SpannableString(tvPuzzleTips.getText());
                // The coloured, clickable part is the last occurrence of the four-character
                // phrase, from start to start + 4. If the phrase is missing, start is -1 and
                // setSpan throws, so the empty catch leaves the text unstyled.
                int start = spanStr.toString().lastIndexOf("立即体验");
                int end = start + 4;
                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#2e76fe")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // Non-VIP users are sent to the VIP page. Others open the stitch page with the
                // current pages and scanType, and its OK result finishes this screen in
                // onActivityResult.
                spanStr.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        TrackHelper.track("click_stitch_tips_try");
                        TrackHelper.track("stitch_open_click");

                        if (VipUtils.isCanUseVip()) {
                            ARouter.getInstance().build("/puzzle/main/").withStringArrayList("bitmap", bitmapList)
                                    .withInt("scanType", scanType)
                                    .navigation(EditImageActivity.this, REQUEST_CODE_STITCH_IMAGE);
                        } else {
                            ARouter.getInstance().build("/vip/main/").navigation();
                        }
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // LinkMovementMethod is what lets a ClickableSpan receive taps; the transparent
                // highlight keeps the tapped text from being painted.
                tvPuzzleTips.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
                tvPuzzleTips.setText(spanStr);
                tvPuzzleTips.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
            }

            ivClosePuzzleTips.setOnClickListener(v -> {
                TrackHelper.track("click_stitch_tips_close");
                cardViewPuzzleTips.setVisibility(View.GONE);
                SharedPreferencesUtils.put(EditImageActivity.this, "show_puzzle_tips", false);
            });

        } else {
            TrackHelper.track("hide_stitch_tips_ui");
            cardViewPuzzleTips.setVisibility(View.GONE);
        }

        // The satisfaction banner shows until either answer stores false under
        // "type_file_scan_multi".
        if ((boolean) SharedPreferencesUtils.get(this, "type_file_scan_multi", true)) {
            ll_banner_satisfaction.setVisibility(View.VISIBLE);
        } else {
            ll_banner_satisfaction.setVisibility(View.GONE);
        }

        ac_buttom_ll = findViewById(R.id.ac_buttom_ll);
        ac_buttom_lvjin = findViewById(R.id.ac_buttom_lvjin);
        timeDateStr = ViewFindUtils.getTimeDateStr();

        // GridLayoutManager extends LinearLayoutManager, so the instanceof checks in initData
        // match it and can track the visible positions.
        GridLayoutManager ly_buttom_edit = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(ly_buttom_edit);
        recyclerview.addItemDecoration(new ThreeSpanGridItemDecoration(ScreenUtil.dp2px(this, 10)));

        TextView tvRecognizAll = findViewById(R.id.tv_recognize_all);
        TextView ac_buttom_back = findViewById(R.id.ac_buttom_back);


        View vCS = findViewById(R.id.v_buttom_shibie_cs);
        // The v_buttom_shibie_cs view is shown only to users who cannot use VIP features.
        vCS.setVisibility(VipUtils.isCanUseVip() ? View.GONE : View.VISIBLE);


        if (isFromHistroy) {
            ac_buttom_back.setVisibility(View.GONE);
        } else {
            ac_buttom_back.setVisibility(View.GONE);
        }

        // Filter bar taps reach this activity's onItemClick(BaseQuickAdapter, View, int) because
        // the activity registers itself as the listener.
        rv_filter = findViewById(R.id.rv_filter);
        rv_filter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageFilterAdapter = new ImageFilterAdapter(imageFilterData);
        imageFilterAdapter.openLoadAnimation();
        rv_filter.setAdapter(imageFilterAdapter);
        imageFilterAdapter.notifyDataSetChanged();
        imageFilterAdapter.setOnItemClickListener(this);
        rv_filter.setVisibility(View.VISIBLE);
        isShowFilter = true;
        //==初始化ocr相关View & Data - start
        tvRecognizAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackHelper.track("preview_rec_all_click", "scanning_multiple");
                if (!VipUtils.isCanUseVip()) {
                    toVipPage();
                    return;
                }
                batchRecognize(-1);
            }
        });

        // Both answers hide the banner and store false so it does not return; only the negative
        // answer also opens the feedback dialog.
        tv_satis_no.setOnClickListener(v -> {
            ll_banner_satisfaction.setVisibility(View.GONE);
            TrackHelper.track("scanning_recognition_unsatisfied", "multiple", selectFilter.traceStr);
            SharedPreferencesUtils.put(this, "type_file_scan_multi", false);
            FuncUnsatisHelper.showFeedbackDialog(this, "文件扫描-多张");
        });

        tv_satis_yes.setOnClickListener(v -> {
            ll_banner_satisfaction.setVisibility(View.GONE);
            TrackHelper.track("scanning_recognition_satisfied", "multiple", selectFilter.traceStr);
            SharedPreferencesUtils.put(this, "type_file_scan_multi", false);
        });
    }

    private List<User> userDaoList;
    private OCRViewModel ocrViewModel;
    private UploadShareViewModel uploadShareViewModel;
    List<User> recognizedUsers = new ArrayList<>();
    private static final int RECOGNIZE_ALL = -1;

    /**
     * Loads the folder's page records, keeps those that already have text and sends the rest to
     * OCR; once every page has text, handleBatchRecognizeResult exports or opens the result page.
     * The parameter is an export type, not the filter field of the same name.
     */
    private void batchRecognize(int checkType) {
        showLoadDialog("正在批量识别文档...");
        // The folder id comes from parentDirId in history mode and from the newly created
        // docFolder otherwise.
        userDaoList =
                DbOperator.getInstance().getUserQueryBuilder().
                        where(UserDao.Properties.ParentDirId.eq(isFromHistroy ? parentDirId : docFolder.getFileId())).list();

        if (userDaoList.size() > 0) {
            int size = userDaoList.size();
            Lg.le("batch", "size " + size);
            recognizedUsers.clear();
            List<User> userNeedRecognize = new ArrayList<>();
            for (User userItemBean : userDaoList) {
                if (TextUtils.isEmpty(userItemBean.getTextStr())) {
                    userNeedRecognize.add(userItemBean);
                } else {
                    recognizedUsers.add(userItemBean);
                }
            }
            // When every page already has text, no OCR runs and the result is handled at once.
            if (userNeedRecognize.isEmpty()) {
                handleBatchRecognizeResult(size, checkType);
            } else {
                ocrViewModel.getUsersResultLiveData(DbOperator.getInstance().getUserDao(), userNeedRecognize).observe(this, new Observer<List<User>>() {
                    @Override
                    public void onChanged(List<User> users) {
                        // A null list is treated as OCR failure: a toast is shown, the dialog is
                        // closed, and nothing is exported.
                        if (users == null) {
                            ToastUtils.showShort("识别失败");
                            dismissLoadDialog();
                        } else {
                            recognizedUsers.addAll(users);
                            handleBatchRecognizeResult(size, checkType);
                        }
                    }
                });
            }
        }
    }

    /**
     * Reuses one LoadingDialog for all calls; a null message keeps the text from the previous
     * call.
     */
    private void showLoadDialog(String message) {
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(this);
        }
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.setCancelable(true);
        if (message != null) {
            waitDialog.setMessage(message);
        }
        waitDialog.show();
    }

    private void dismissLoadDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * Acts only when the recognized count equals the page count, and builds the text from
     * userDaoList in query order. Example: 5 pages, 3 already had text and OCR returned 2, so 5
     * equals 5 and the export goes ahead.
     */
    private void handleBatchRecognizeResult(int totalSize, int checkType) {
        if (totalSize == recognizedUsers.size()) {
            dismissLoadDialog();
            StringBuilder builder = new StringBuilder();
            // RECOGNIZE_ALL opens the OCR result page in multi mode with the folder's display name
            // and id.
            if (checkType == RECOGNIZE_ALL) {
                ArrayList<String> filePathList = new ArrayList<>();
                ArrayList<String> stringArrayList = new ArrayList<>();
                for (User user : userDaoList) {
                    builder.append(user.getTextStr());
                    filePathList.add(user.getFilePath());
                    stringArrayList.add(user.getTextStr());
                }
                textAllStr = builder.toString();
                ARouter.getInstance()
                        .build("/word/ocr/result/")
                        .withBoolean("is_multi_mode", true)
                        .withBoolean("need_create_file", true)
                        .withString("source", docFolder.getDisplayName())
                        .withString("parent_dir_id", docFolder.getFileId())
                        .navigation();
            } else {
                for (User user : userDaoList) {
                    builder.append(user.getTextStr());
                }
                textAllStr = builder.toString();
                // Any other type goes to importOut, which writes a text PDF, a TXT or a document
                // file named after the current title.
                importOut(checkType);
            }
        }
    }


    /**
     * The caller gets RESULT_OK only after a rename was confirmed here.
     */
    @Override
    public void finish() {
        if (isRename) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    /**
     * 初始化数据，为控件设置适配器，设置点击监听事件
     */
    private void initData() {
        // Default PDF path made from the current time; importOut replaces it when a text PDF is
        // written.
        long time = System.currentTimeMillis();
        Date curDate = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        pdf_address = PdfUtils.ADDRESS + File.separator + "PDF_" + formatter.format(curDate) + ".pdf";
        // The history title comes from the "source" extra; otherwise it is "新文档" plus timeDateStr
        // with the character at index 10 left out, and a timeDateStr shorter than 11 characters
        // would make substring throw.
        if (isFromHistroy) {
            if (source != null) {
                tvTitleTop.setText(source);
            }
        } else {
            if (isFromHistroy) {
                String baseTitle = "新文档" + fileParentName.substring(0, 10).replace("_", "-");
                tvTitleTop.setText(baseTitle + fileParentName.substring(11, fileParentName.length()).replace("_", ":"));
            } else {
                String baseTitle = "新文档" + timeDateStr.substring(0, 10);
                tvTitleTop.setText(baseTitle + timeDateStr.substring(11, timeDateStr.length()));
            }
        }
        // History mode reads the folder record and its page records and appends each page's path
        // to bitmapList as unselected.
        if (isFromHistroy) {
            final List<User> listId = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileId.eq(parentDirId)).list();
            if (listId.size() > 0) {
                docFolder = listId.get(0);
            }
            renameList = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(parentDirId)).list();
            for (int i = 0; i < renameList.size(); i++) {
                bitmapList.add(renameList.get(i).getFilePath());
                bitmapMap.put(bitmapList.get(i), false);
            }

        } else {
            // A new scan creates a folder record with the current time and, only when logged in,
            // the user id; its cover is bitmapList.get(0), so this branch needs at least one page.
            long currentTimeMillis = System.currentTimeMillis();
            String time1 = String.valueOf(currentTimeMillis);
            String timeStr = ViewFindUtils.getTimeStr(currentTimeMillis);
            String title = "文件扫描多张" + timeStr;
            String userId = null;
            if (UserInfoManager.getInstance().isLogin()) {
                userId = UserInfoManager.getInstance().getUserId();
            }
            String folderId = IdGenerator.getFileId();
            parentDirId = folderId;
            docFolder = new User(null, title, userId,
                    folderId, null, 1,
                    -1, time1);

            docFolder.setFilePath(bitmapList.get(0));
            DbOperator.getInstance().insertUser(docFolder);
            // One page record per path, named after the file and linked to the new folder,
            // inserted and kept in renameList for renaming.
            for (int i = 0; i < bitmapList.size(); i++) {
                String bitmapPath = bitmapList.get(i);
                String[] split = bitmapPath.split("/");
                String filterName = split[split.length - 1];
                String name = filterName.split("\\.")[0];
                User user = new User(
                        title, userId, IdGenerator.getFileId(),
                        folderId, 0, 6,
                        -1, bitmapPath, "", time1);

                String fileName = com.blankj.utilcode.util.FileUtils.getFileName(bitmapPath);
                user.setName(fileName);
                DbOperator.getInstance().insertUser(user);
                bitmapMap.put(bitmapList.get(i), false);
                renameList.add(user);
            }
        }

        // Long-press dragging follows isDrag; the long press itself also reaches the adapter's
        // onItemLongPress, which opens edit mode.
        ItemDragHelperCallback callback = new ItemDragHelperCallback() {

            @Override
            public boolean isLongPressDragEnabled() {
                return isDrag;
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerview);
        // The grid is built from bitmapList, bitmapMap and filterList; changes to them become
        // visible through the notify calls made after each change.
        adapter = new DragEditImageAdapter(this, bitmapList, bitmapMap, filterList, true);
        recyclerview.setAdapter(adapter);
        // Posted so the visible positions are read after the first layout; before that they stay
        // -1.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManagerLine = (LinearLayoutManager) layoutManager;
                    lastItemPosition = layoutManagerLine.findLastVisibleItemPosition();
                    firstItemPosition = layoutManagerLine.findFirstVisibleItemPosition();
                }
            }
        });
        // Positions are refreshed when the scroll state changes, not on each onScrolled call.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManagerLine = (LinearLayoutManager) layoutManager;
                    lastItemPosition = layoutManagerLine.findLastVisibleItemPosition();
                    firstItemPosition = layoutManagerLine.findFirstVisibleItemPosition();
                }
            }
        });
    }

    private void initDataBase() {
        // Runs before initData, so the queries there use the upgraded schema.
        DbOperator.getInstance().upgradeDatabase();
    }

    /**
     * Closes the wait dialog, then writes textAllStr in the chosen format; every type except
     * IMAGE_PDF_TYPE shows a toast instead when the text is empty.
     */
    private void importOut(int position) {
        dismissLoadDialog();
        switch (position) {
            case TEXT_PDF_TYPE:
                if (!"".equals(textAllStr)) {
                    // The PDF file is named after the current title and is opened only when
                    // turnToPdf reports success.
                    pdf_address = PdfUtils.ADDRESS + File.separator + "PDF_" + tvTitleTop.getText().toString() + ".pdf";
                    if (ViewFindUtils.turnToPdf(pdf_address, textAllStr))
                        ViewFindUtils.getPdfFileIntent(EditImageActivity.this, pdf_address, "文本PDF");
                } else {
                    Toast.makeText(EditImageActivity.this, "识别文字为空，无法导文本。", Toast.LENGTH_SHORT).show();
                }
                break;
            case TEXT_TXT_TYPE:
                if (!"".equals(textAllStr)) {
                    TxtHelper txtHelper = new TxtHelper(this);
                    txtHelper.save(textAllStr, tvTitleTop.getText().toString());
                } else {
                    Toast.makeText(EditImageActivity.this, "识别文字为空，无法导文本。", Toast.LENGTH_SHORT).show();
                }
                break;
            case WORD_TYPE:
                if (!"".equals(textAllStr)) {
                    FileHelper fileHelper = new FileHelper(this);
                    fileHelper.saveWithName(textAllStr, tvTitleTop.getText().toString());
                } else {
                    Toast.makeText(EditImageActivity.this, "识别文字为空，无法导出TXT。", Toast.LENGTH_SHORT).show();
                }
                break;
            case IMAGE_PDF_TYPE:
                break;
        }
    }

    /**
     * 为控件设置监听事件
     */
    private void setListener() {
        findViewById(R.id.layout_bottom_pdf_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("picture_to_pdf_click_pdf_preview");
                // Uses filterList as soon as it has any entry, otherwise the originals;
                // getExportPaths is the per-page merge used for PDF sharing.
                ArrayList<String> bitmapFile = filterList.size() == 0 ? bitmapList : filterList;
                ARouter.getInstance().build("/pdf_toolbox/pdf_preview")
                        .withString("title", tvTitleTop.getText().toString())
                        .withStringArrayList("bitmapFile", bitmapFile)
                        .navigation();
            }
        });
        findViewById(R.id.ac_buttom_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("preview_share_click", isFromHistroy ? "my_doc" : "scanning_multiple");
                TrackHelper.track("preview_filter_state", selectFilter.traceStr,
                        "scanning_multiple");
                MtaUtils.toAppLogEvent("preview_multiple_page_share_click");
                showExportDialog();
            }
        });
        findViewById(R.id.iv_top_back).setOnClickListener(v -> {
            TrackHelper.track("preview_back_click", "scanning_multiple");
            finish();
        });
        findViewById(R.id.ac_buttom_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("preview_back_click", "scanning_multiple");
                finish();
            }
        });
        ac_buttom_lvjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleShowHideFilter();
            }
        });

        // Must be registered after initData, which creates the adapter.
        adapter.setOnItemClickListener(new DragEditImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {


                if (isEdit) {
                    // The grid has one cell more than there are pages; the last one is the stitch
                    // entry, and it cannot be selected.
                    if (i == adapter.getItemCount() - 1) {
                        return;
                    }
                    // Toggles the page's selection, then isCheckAll ends up true only when no
                    // value is false. Example: with 3 pages, selecting the last unselected one
                    // switches the button to "取消全选".
                    bitmapMap.put(bitmapList.get(i), !bitmapMap.get(bitmapList.get(i)));
                    adapter.notifyItemChanged(i);
                    isCheckAll = true;
                    for (Boolean aBoolean : bitmapMap.values()) {
                        if(aBoolean!=null&&!aBoolean) {
                            isCheckAll = false;
                            break;
                        }
                    }

                    tvCheck.setText(isCheckAll ? "取消全选" : "全选");
                } else {
                    // 最后一项为拼图入口
                    if (i == adapter.getItemCount() - 1) {
                        TrackHelper.track("stitch_open_click");

                        if (VipUtils.isCanUseVip()) {
                            ARouter.getInstance().build("/puzzle/main/").withStringArrayList("bitmap", bitmapList)
                                    .withInt("scanType", scanType)
                                    .navigation(EditImageActivity.this, REQUEST_CODE_STITCH_IMAGE);
                        } else {
                            ARouter.getInstance().build("/vip/main/").navigation();
                        }
                    } else {
                        Postcard postcard = ARouter.getInstance()
                                .build("/file_scan/detail/");
                        // The detail page also gets the filtered copy when filterList already has
                        // an entry for this page, which may be "" for a failed page.
                        if (filterList.size() > 0 && filterList.size() > i) {
                            String filterPath = filterList.get(i);
                            postcard.withString("filter_temp_path", filterPath);
                        }
                        String originalBitmapFile = bitmapList.get(i);
                        postcard.withString("bitmapFile", originalBitmapFile).navigation();
                    }
                }
            }

            @Override
            public void onItemLongPress(View view, int i) {
                // Edit mode hides the complete button and the normal bottom bar and shows the
                // delete/export bar; tv_cancel reverses this.
                rl_complete.setVisibility(View.GONE);
                isEdit = true;
                changeEdit(isEdit);
                rlBottom.setVisibility(View.VISIBLE);
                ac_buttom_ll.setVisibility(View.GONE);
            }
        });
    }

    private void handleShowHideFilter() {
        // Keeps the bar's visibility and the button icon in step with isShowFilter.
        isShowFilter = !isShowFilter;
        if (isShowFilter) {
            Drawable topDrawable = getDrawable(R.drawable.ic_camera_filter_highlight);
            ac_buttom_lvjin.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
            rv_filter.setVisibility(View.VISIBLE);
        } else {
            Drawable topDrawable = getDrawable(R.drawable.ic_camera_filter_default);
            ac_buttom_lvjin.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
            rv_filter.setVisibility(View.GONE);
        }
    }

    /**
     * 资源回收
     */
    @Override
    protected void onDestroy() {
        // Closes both loading dialogs before the window goes away.
        dismissSyncLoadingDialog();
        dismissLoadDialog();

        // When every page was deleted, the folder record is deleted as well, looked up by
        // parentDirId in history mode and by docFolder's id otherwise.
        if (bitmapList.size() == 0) {
            User user = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileId.eq(isFromHistroy ? parentDirId : docFolder.getFileId())).unique();
            DbOperator.getInstance().deleteUser(user);

        }
        // Stops the filter step before the activity is destroyed.
        destroyThread();

        if (comDisposable != null && !comDisposable.isDisposed()) {
            comDisposable.dispose();
        }
        super.onDestroy();
        if (renameFileNameDialog != null && renameFileNameDialog.isShowing()) {
            renameFileNameDialog.dismiss();
        }
    }

    /**
     * 分享
     **/
    private void showExportDialog() {

        // The PDF item shares a generated PDF through BottomShareDialog, while text, jpg and word
        // are VIP-only and run batch recognition first; onJpgClick maps to TEXT_PDF_TYPE.
        DocShareDialog docShareDialog = new DocShareDialog(this, true, new DocShareDialog.OnClickCustomDialogListener() {
            @Override
            public void onPdfClick() {
                TrackHelper.track("share_item", "scanning_multiple", "pdf_jpg");

                BottomShareDialog bottomShareDialog = BottomShareDialog.newInstance("application/*");
                bottomShareDialog.show(getSupportFragmentManager(), "bottomShareDialog");

                bottomShareDialog.setOnItemClickListener(new BottomShareDialog.ShareAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, ShareItemInfo itemInfo) {
                        onPdfShareItemClick(itemInfo);
                    }
                });
            }

            @Override
            public void onTextClick() {
                TrackHelper.track("share_item", "scanning_multiple", "txt");
                if (!VipUtils.isCanUseVip()) {
                    toVipPage();
                    return;
                }
                batchRecognize(TEXT_TXT_TYPE);

            }

            @Override
            public void onJpgClick() {
                TrackHelper.track("share_item", "scanning_multiple", "pdf");
                if (!VipUtils.isCanUseVip()) {
                    toVipPage();
                    return;
                }
                batchRecognize(TEXT_PDF_TYPE);

            }

            @Override
            public void onWordClick() {
                TrackHelper.track("share_item", "scanning_multiple", "doc");
                if (!VipUtils.isCanUseVip()) {
                    toVipPage();
                    return;
                }
                batchRecognize(WORD_TYPE);
            }
        });

        docShareDialog.setImgVisible(true);
        docShareDialog.setImgVipVisible(false);


        docShareDialog.setImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                docShareDialog.dismiss();

                BottomShareDialog bottomShareDialog = BottomShareDialog.newInstance("image/*");
                bottomShareDialog.show(getSupportFragmentManager(), "bottomShareDialog");

                bottomShareDialog.setOnItemClickListener(new BottomShareDialog.ShareAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, ShareItemInfo itemInfo) {
                        // In edit mode only selected pages are shared, in bitmapMap iteration
                        // order, each as its filtered copy when one exists. Example: pages a, b,
                        // c, filterList [fa, ""], b and c selected: b's entry is "" and c has
                        // none, so both originals are sent.
                        if (isEdit) {
                            ArrayList<String> bitmapFile = new ArrayList<>();
                            ArrayList<String> filterTempPath = new ArrayList<>();
                            for (String key : bitmapMap.keySet()) {
                                if (bitmapMap.get(key)) {
                                    int index = bitmapList.indexOf(key);
                                    if (filterList.size() > 0) {
                                        filterTempPath.add(index < filterList.size() && !filterList.get(index).isEmpty() ? filterList.get(index) : key);
                                    }
                                    bitmapFile.add(key);
                                }
                            }
                            if (filterTempPath.size() != 0) {
                                shareImgs(filterTempPath, itemInfo.getResolveInfo());
                            } else {
                                shareImgs(bitmapFile, itemInfo.getResolveInfo());
                            }
                        } else {
                            // Outside edit mode every page is shared, as filtered copies once
                            // filterList has any entry, otherwise as originals.
                            ArrayList<String> bitmapFile;
                            if (filterList.size() == 0) {
                                bitmapFile = bitmapList;
                            } else {
                                bitmapFile = filterList;
                            }
                            shareImgs(bitmapFile, itemInfo.getResolveInfo());
                        }
                    }
                });

            }
        });

        docShareDialog.show();
    }

    /**
     * Converts each path to a MediaStore content Uri and sends them all with ACTION_SEND_MULTIPLE
     * straight to the chosen app's activity; an empty or null list, or a null ResolveInfo, returns
     * without doing anything.
     */
    public void shareImgs(ArrayList<String> imgPaths, ResolveInfo info) {
        if (imgPaths == null || imgPaths.size() <= 0) {
            return;
        }
        if (info == null) {
            return;
        }
        ArrayList<Uri> files = new ArrayList<Uri>();
        for (int i = 0; i < imgPaths.size(); i++) {
            File file = new File(imgPaths.get(i));
            Uri contentUri = getImageContentUri(getApplicationContext(), file);
            files.add(contentUri);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        ComponentName comp = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        intent.setComponent(comp);
        intent.setType("image/*");

        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(intent);
    }

    /**
     * 将“文件”转换成公共的(Media Store)“应用的授权Uri”
     *
     * @param context Context
     * @param file    File
     * @return Uri 获取图片的Uri
     */
    private Uri getImageContentUri(Context context, File file) {
        // Looks up an existing MediaStore row by its DATA path first, so sharing the same file
        // again reuses that row.
        String filePath = file.getAbsolutePath();

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        Uri mUri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                Uri baseUri = Uri.parse("content://media/external/images/media");
                mUri = Uri.withAppendedPath(baseUri, "" + id);
            }
            cursor.close();
        }

        // With no row found, a new one is inserted holding only the path, and the Uri the insert
        // returns is used, null if it fails.
        if (mUri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            mUri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return mUri;
    }

    /**
     * One path per page: the filtered copy when it exists, otherwise the original.
     */
    private ArrayList<String> getExportPaths() {
        // Example: 3 pages with filterList [f0, ""] give [f0, page1, page2]: "" and missing
        // entries both fall back to the original.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < bitmapList.size(); i++) {
            String filtered = i < filterList.size() ? filterList.get(i) : "";
            paths.add(TextUtils.isEmpty(filtered) ? bitmapList.get(i) : filtered);
        }
        return paths;
    }

    // 根据 title生成pdf,并分享
    private void onPdfShareItemClick(ShareItemInfo itemInfo) {
        // Builds a PDF named after the current title from getExportPaths and shares it once saving
        // succeeds; a null ShareItemInfo only shows a toast.
        if (itemInfo != null) {
            ArrayList<String> filePath = getExportPaths();
            String pdfName = tvTitleTop.getText().toString();

            final LiveData<SaveStatus> savePdfLive = uploadShareViewModel.savePdf(filePath, pdfName);
            savePdfLive.observe(EditImageActivity.this, new Observer<SaveStatus>() {
                @Override
                public void onChanged(SaveStatus saveStatus) {
                    if (saveStatus != null) {
                        // Flag 0 shows progress, 1 is success and -1 failure; the observer is
                        // removed on 1 and -1, so later emissions are ignored.
                        switch (saveStatus.getFlag()) {
                            case 1:
                                dismissSyncLoadingDialog();
                                savePdfLive.removeObserver(this);
                                // When itemInfo.isWeChatShare() is true and
                                // WeChatShareHelper.overLimit reports the file too large, the user
                                // chooses between compressing and sharing a link.
                                if (itemInfo.isWeChatShare()) {
                                    boolean overLimit = WeChatShareHelper.overLimit(saveStatus.getSavePath());
                                    L.e("share", "overLimit " + overLimit);
                                    if (overLimit) {
                                        showOverLimitTipsDialog(itemInfo, saveStatus.getSavePath());
                                    } else {
                                        L.e("share", "wx path" + saveStatus.getSavePath());
                                        ShareHelper.share(EditImageActivity.this,
                                                itemInfo.getResolveInfo(),
                                                saveStatus.getSavePath());
                                    }
                                } else {
                                    L.e("share", " path" + saveStatus.getSavePath());
                                    ShareHelper.share(EditImageActivity.this,
                                            itemInfo.getResolveInfo(), saveStatus.getSavePath());
                                }
                                break;
                            case -1:
                                dismissSyncLoadingDialog();
                                savePdfLive.removeObserver(this);
                                Toast.makeText(BaseApplication.getApplication(), "导出失败", Toast.LENGTH_SHORT).show();
                                break;

                            case 0:
                                showSyncLoadingDialog("正在导出...");
                                break;
                            default:
                        }
                    } else {
                        dismissSyncLoadingDialog();
                        Toast.makeText(BaseApplication.getApplication(), "导出失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(BaseApplication.getApplication(), "分享失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Compress writes a new PDF named from the title plus a timestamp and shares it when it fits
     * the limit, and uploads it for a link when it still does not; the link option uploads the PDF
     * that was already saved.
     */
    private void showOverLimitTipsDialog(ShareItemInfo itemInfo, String savePath) {
        tipsDialog = new OverLimitTipsDialog(this);
        tipsDialog.setOnItemClickListener(new OverLimitTipsDialog.OnItemClickListener() {
            @Override
            public void onCompressClick() {
                // 压缩分享
                dismissTipsDialog();
                showSyncLoadingDialog("正在进行文档瘦身...");
                long time = System.currentTimeMillis();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String pdf_address = PdfUtils.ADDRESS + File.separator + "PDF_" + tvTitleTop.getText().toString() + "_" + formatter.format(time) + ".pdf";
                ArrayList<String> filePath = getExportPaths();
                final LiveData<CompressPdfStatus> compressPdfLive = uploadShareViewModel.compressPdf(filePath, pdf_address);
                // Handles only the first emission; a null status or a null PDF file ends with a
                // failure toast.
                compressPdfLive.observe(EditImageActivity.this, new Observer<CompressPdfStatus>() {
                    @Override
                    public void onChanged(CompressPdfStatus compressPdfStatus) {
                        compressPdfLive.removeObserver(this);
                        dismissSyncLoadingDialog();
                        if (compressPdfStatus != null) {
                            if (compressPdfStatus.getPdfFile() != null) {
                                boolean overLimit = WeChatShareHelper.overLimit(compressPdfStatus.getPdfFile());
                                L.e("share", "overLimit " + overLimit);
                                if (overLimit) {
                                    Toast.makeText(BaseApplication.getApplication(), "文档瘦身仍超过10MB，正在生成链接分享", Toast.LENGTH_SHORT).show();
                                    showUploadFileWithShareDialog(compressPdfStatus.getPdfFile());
                                } else {
                                    ShareHelper.share(EditImageActivity.this,
                                            itemInfo.getResolveInfo(),
                                            compressPdfStatus.getPdfFile());
                                }
                            } else {
                                Toast.makeText(BaseApplication.getApplication(), "文档瘦身失败，" + compressPdfStatus.getErrorMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(BaseApplication.getApplication(), "文档瘦身失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onLinkClick() {
                // 链接分享
                dismissTipsDialog();
                showUploadFileWithShareDialog(savePath);
            }
        });
        tipsDialog.show();
    }

    private void dismissTipsDialog() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    /**
     * Reuses one SyncLoadingDialog and only changes its text between uses.
     */
    private void showSyncLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new SyncLoadingDialog(this);
        }
        loadingDialog.setInfo(msg);
        loadingDialog.show();
    }

    /**
     * Uploads the file, then sends a message holding the current time and the returned share URL
     * through WeChatShareHelper.shareMessage; only the first emission is handled.
     */
    private void showUploadFileWithShareDialog(String filePath) {
        showSyncLoadingDialog("正在生成链接");
        LiveData<UploadStatus> uploadFileWithShareLive = uploadShareViewModel.uploadFileWithShare(filePath);
        uploadFileWithShareLive.observe(this, new Observer<UploadStatus>() {
            @Override
            public void onChanged(UploadStatus uploadStatus) {
                uploadFileWithShareLive.removeObserver(this);
                dismissSyncLoadingDialog();
                if (uploadStatus != null) {
                    if (uploadStatus.getShareUrl() != null) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                        String time = sdf.format(System.currentTimeMillis());
                        String msg = time + "\n" +
                                "好友分享文档给你，点此下载：" + uploadStatus.getShareUrl();
                        WeChatShareHelper.shareMessage(msg, "[链接] " + time);
                    } else {
                        Toast.makeText(BaseApplication.getApplication(), "生成链接失败，" + uploadStatus.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(BaseApplication.getApplication(), "生成链接失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void dismissSyncLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Confirmation before executeDelete; the negative button does nothing beyond closing the
     * dialog.
     */
    private void showDeleteConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditImageActivity.this);
        builder.setTitle("提示");
        builder.setMessage("确定删除选中的文件吗？（删除后无法找回）");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                executeDelete();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Reaches AlertDialog's private mAlert and mMessageView by reflection to set the message
        // size to 15; only a missing field or denied access is caught.
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            mMessageView.setTextSize(15f);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // The buttons are coloured after show() because AlertDialog.getButton returns null before
        // the dialog is created.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_b7b8bd));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.thirdText));
    }

    /**
     * Removes every selected page from bitmapMap, filterList, bitmapList and the database; when no
     * page remains it broadcasts "finshme" and finishes, and onDestroy then deletes the folder
     * record.
     */
    private void executeDelete() {
        Iterator<Map.Entry<String, Boolean>> iterator = bitmapMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Boolean> next = iterator.next();
            if (next.getValue()) {
                // Removing through the iterator is what allows deletion during the entry loop.
                iterator.remove();
                // The filtered entry is removed at the page's index before the page itself so both
                // lists stay aligned. Example: [a, b, c] with [fa, fb], deleting b gives [a, c]
                // with [fa].
                int index = bitmapList.indexOf(next.getKey());
                if (index >= 0 && index < filterList.size()) {
                    filterList.remove(index);
                }
                bitmapList.remove(next.getKey());
                // Deletes the first page record under parentDirId whose file path equals the
                // removed path.
                List<User> list = DbOperator.getInstance().getUserQueryBuilder().
                        where(UserDao.Properties.ParentDirId.eq(parentDirId)).list();
                if (list.size() > 0) {
                    for (User user : list) {
                        if (next.getKey().equals(user.getFilePath())) {
                            DbOperator.getInstance().deleteUser(user);
                            break;
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        Toast.makeText(EditImageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
        if (bitmapList != null && bitmapList.size() == 0) {
            LocalBroadcastManager.getInstance(EditImageActivity.this).sendBroadcast(new Intent("finshme"));
            finish();
        }
    }

    /**
     * Renames by appending ";" and the new name to each page record's name, which is why a name
     * containing ";" is rejected.
     */
    @Deprecated
    private void renameClick() {
        final View view = LayoutInflater.from(this).inflate(R.layout.edit_view, null);
        // 设置我们自己定义的布局文件作为弹出框的Content
        final EditText editText = view.findViewById(R.id.edittext);
        editText.setText(tvTitleTop.getText().toString());
        editText.setSelection(tvTitleTop.getText().toString().length());
        editText.setSelectAllOnFocus(true);
        new android.support.v7.app.AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(editText.getText().toString())) {
                            ToastUtil.showToast(getApplicationContext(), "名称不能为空");
                        } else {
                            String name = editText.getText().toString();
                            if (!FileUtils.isNameOk(name)) {
                                ToastUtil.showToast(getApplicationContext(), "名称不能含有非法字符");
                            } else if (name.contains(";")) {
                                ToastUtil.showToast(getApplicationContext(), "名称不能含有非法字符");
                            } else {
                                isRename = true;
                                for (int i = 0; i < renameList.size(); i++) {
                                    User user = renameList.get(i);
                                    user.setName(user.getName() + ";" + editText.getText().toString());
                                    DbOperator.getInstance().getUserDao().insertOrReplace(user);
                                }
                                tvTitleTop.setText(editText.getText().toString());
                            }
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击“取消”后不做任何操作
                    }
                }).create().show();
        // After 200 ms the field is focused and the soft keyboard toggled, giving the dialog time
        // to appear.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.requestFocus();
                showOfHideSoftKeyBroad();
            }
        }, 200);
    }

    private RenameFileNameDialog renameFileNameDialog;

    /**
     * The dialog is created once with the title of that moment and reused afterwards; confirming
     * writes the new display name to the folder record with FileId parentDirId and updates the
     * title bar.
     */
    private void showRenameDialog() {
        if (renameFileNameDialog == null) {
            renameFileNameDialog = RenameFileNameDialog.newInstance(EditImageActivity.this,
                    tvTitleTop.getText().toString(), new RenameFileNameDialog.SimpleOnRenameFileNameDialogListener() {
                        @Override
                        public void onConfirm(String newName) {
                            isRename = true;
                            List<User> listId = DbOperator.getInstance().getUserQueryBuilder().
                                    where(UserDao.Properties.FileId.eq(parentDirId)).list();
                            if (listId.size() > 0) {
                                User user = listId.get(0);
                                user.setDisplayName(newName);
                                DbOperator.getInstance().updateUser(user);
                            }
                            tvTitleTop.setText(newName);
                        }
                    }
            );
        }

        if (!renameFileNameDialog.isShowing()) {
            renameFileNameDialog.show();
        }
    }

    /**
     * Returns the current page list to the caller under "bitmap" with RESULT_OK and closes the
     * screen.
     */
    private void setResultData() {
        Intent intent = new Intent();
        intent.putExtra("bitmap", bitmapList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void changeEdit(boolean isEdit) {
        // Every edit-mode control is switched together with the adapter's edit flag; tv_cancel
        // calls this with false.
        adapter.setEdit(isEdit);
        ll_edit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tvCheck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tv_edit_mode_export.setVisibility(!isEdit ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            // Copies the picked image under external storage as mirolix/<time>.jpg and appends it
            // as an unselected page.
            Uri uri = data.getData();
            String name = ViewFindUtils.getTimeStr();
            ViewFindUtils.copyFile(FilePathUtil.getRealPathFromURI(this, uri), Environment.getExternalStorageDirectory() + "/mirolix/" + name + ".jpg");
            bitmapList.add(Environment.getExternalStorageDirectory() + "/mirolix/" + name + ".jpg");
            bitmapMap.put(bitmapList.get(bitmapList.size() - 1), false);
            adapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_CODE_EDIT_IMAGE) {
            // The detail page may return the path of a page it deleted; that page is dropped from
            // the list and the map and its file is removed.
            String picPath = data.getStringExtra("delete");
            if (!TextUtils.isEmpty(picPath)) {
                bitmapList.remove(picPath);
                bitmapMap.remove(picPath);
                ViewFindUtils.deleteFile(picPath);
            }
            adapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_CODE_MORE_EDIT_IMAGE) {
            // Takes the returned page list and hands it straight back to this screen's caller.
            bitmapList = data.getStringArrayListExtra("bitmap");
            setResultData();
        } else if (requestCode == REQUEST_CODE_STITCH_IMAGE) {
            // Returning from the stitch page with OK closes this screen.
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen; for a new scan it first opens the document history page.
        // Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFromHistroy) {
                finish();
            } else {
                ARouter.getInstance().build("/history/document/").navigation();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toVipPage() {
        ARouter.getInstance().
                build("/vip/main/").
                navigation();
    }

    private void showOfHideSoftKeyBroad() {
        // toggleSoftInput shows the keyboard when hidden and hides it when shown.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // 生成各个过滤器的缩略图
    private void init() {
        // Skipped when there are no pages. Filter thumbnails come from the first page, decoded at
        // 65 dp square. Bar positions are 0 shadow removal, 1 original, 2 lighter, 3 sharpen, 4
        // enhanced sharpen, 5 black and white, 6 colorful, 7 gray (ImageFilterBean.collectFilters),
        // and makeDefaultFilter uses the same positions.
        if (!(bitmapList == null || bitmapMap.size() == 0)) {
            // Cell 1 shows the unfiltered thumbnail at once; the other six are computed on
            // ThreadPoolManager and set through runOnUiThread, each on its own cell.
            final int size = ScreenUtil.dp2px(EditImageActivity.this, 65);
            Bitmap bitmap = BitmapUtil.decodeBitmapFromFilePath(bitmapList.get(0), size, size);
            // A first page that cannot be decoded leaves every thumbnail empty.
            if (bitmap == null) {
                return;
            }
            imageFilterData.get(1).setBitmap(bitmap);
            imageFilterAdapter.notifyDataSetChanged();
            initSmallEnhancedSharpen(bitmap);
            initSmallLightUp(bitmap);
            initSmallBlackWhite(bitmap);
            initSmallGray(bitmap);
            initSmallColor(bitmap);
            initSmallShadowRemoval(bitmap);
        }
    }

    /**
     * White balance followed by sharpening for cell 6; unlike the other thumbnails there is no
     * fallback, and a null result leaves the cell unchanged.
     */
    private void initSmallColor(Bitmap smallBitmap) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapBlurUtil.getInstance().whiteBalance(BaseApplication.getApplication(), smallBitmap);
                //锐化
                bitmap = BitmapBlurUtil.getInstance().shappenBitmap(BaseApplication.getApplication(), bitmap);
                if (bitmap != null) {
                    final Bitmap result = bitmap;
                    runOnUiThread(() -> {
                        imageFilterData.get(6).setBitmap(result);
                        imageFilterAdapter.notifyItemChanged(6);
                    });
                }
            }
        });
    }

    /**
     * Catching Throwable means errors as well as exceptions from FilterHelper.gray fall back to
     * BitmapBlurUtil.blackBitmap for cell 7.
     */
    private void initSmallGray(Bitmap smallBitmap) {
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
                    final Bitmap result = bitmap;
                    runOnUiThread(() -> {
                        imageFilterData.get(7).setBitmap(result);
                        imageFilterAdapter.notifyItemChanged(7);
                    });
                }
            }
        });
    }

    /**
     * FilterHelper.blackWhite with BitmapBlurUtil.blackWhiteBitmap as fallback, shown in cell 5.
     */
    private void initSmallBlackWhite(Bitmap smallBitmap) {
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
                    final Bitmap result = bitmap;
                    runOnUiThread(() -> {
                        imageFilterData.get(5).setBitmap(result);
                        imageFilterAdapter.notifyItemChanged(5);
                    });

                }
            }
        });
    }

    /**
     * FilterHelper.sharpenMore with BitmapBlurUtil.shappenBitmap as fallback, shown in cell 3.
     */
    private void initSmallEnhancedSharpen(Bitmap smallBitmap) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = FilterHelper.sharpenMore(smallBitmap);
                } catch (Throwable e) {
                    bitmap = BitmapBlurUtil.getInstance().shappenBitmap(EditImageActivity.this, smallBitmap);
                }
                if (bitmap != null) {
                    final Bitmap result = bitmap;
                    runOnUiThread(() -> {
                        imageFilterData.get(3).setBitmap(result);
                        imageFilterAdapter.notifyItemChanged(3);
                    });
                }
            }
        });
    }

    /**
     * FilterHelper.light with BitmapBlurUtil.lightenUpBitmap as fallback, shown in cell 2.
     */
    private void initSmallLightUp(Bitmap smallBitmap) {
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
                    final Bitmap result = bitmap;
                    runOnUiThread(() -> {
                        imageFilterData.get(2).setBitmap(result);
                        imageFilterAdapter.notifyItemChanged(2);
                    });
                }
            }
        });
    }

    /**
     * When shadow removal fails the source thumbnail is kept, so cell 0 receives an image in every
     * case.
     */
    private void initSmallShadowRemoval(Bitmap bitmap) {
        ThreadPoolManager.post(() -> {
            Bitmap textCleanBitmap = bitmap;
            try {
                textCleanBitmap = FilterHelper.shadowRemoval(bitmap);
            } catch (Throwable e) {
            }
            final Bitmap result = textCleanBitmap;
            runOnUiThread(() -> {
                imageFilterData.get(0).setBitmap(result);
                imageFilterAdapter.notifyItemChanged(0);
            });
        });
    }

    /**
     * Tapping the filter already in use does nothing. Otherwise the highlight moves and checkType
     * is set before the make method runs, so a step still in flight sees the change and drops its
     * result. A filter without a case here changes only the highlight and checkType.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        selectFilter = imageFilterData.get(i).getFilter();
        int currentType = selectFilter.dbFilerType;
        if (checkType == currentType) {
            return;
        } else {
            ImageFilterBean.resetChosenPosition(imageFilterData, i);
            imageFilterAdapter.notifyDataSetChanged();
        }
        checkType = currentType;
        switch (selectFilter) {
            case NORMAL:
                makeOriginal();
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
            case SHARPEN:
                makeEnhancedSharpen();
                break;
            case LIGHTER:
                makeLightUp();
                break;
            case SHADOW_REMOVAL:
                makeShadowRemoval();
                break;
        }
    }

    private void makeDefaultFilter() {
        // Restores the filter saved on the folder when it has one. checkType starts at -1, so the
        // first call continues unless the saved type equals it.
        if (docFolder != null && docFolder.getFilterType() != null) {
            Integer filterType = docFolder.getFilterType();
            if (checkType == filterType) {
                return;
            }
            // Maps the saved type to its bar position and starts that filter. Example: GRAY's type
            // gives position 7 and makeGrey; an unknown type gives position 1 and the originals.
            int position = 1;
            for (FilterEnum filter : FilterEnum.values()) {
                if (filter.dbFilerType == filterType) {
                    selectFilter = filter;
                    break;
                }
            }
            checkType = selectFilter.dbFilerType;
            if (filterType == FilterEnum.LIGHTER.dbFilerType) {
                position = 2;
                makeLightUp();
            } else if (filterType == FilterEnum.SHARPEN.dbFilerType) {
                position = 3;
                makeEnhancedSharpen();
            } else if (filterType == FilterEnum.BLACK_WHITE.dbFilerType) {
                position = 5;
                makeBlackWhite();
            } else if (filterType == FilterEnum.COLORFUL.dbFilerType) {
                position = 6;
                makeColorful();
            } else if (filterType == FilterEnum.GRAY.dbFilerType) {
                position = 7;
                makeGrey();
            } else if (filterType == FilterEnum.SHADOW_REMOVAL.dbFilerType) {
                position = 0;
                makeShadowRemoval();
            } else {
                position = 1;
                makeOriginal();
            }
            ImageFilterBean.resetChosenPosition(imageFilterData, position);
            imageFilterAdapter.notifyDataSetChanged();
            // selectFilter and checkType are read again from the highlighted entry so both match
            // what the bar shows.
            selectFilter = imageFilterData.get(position).getFilter();
            checkType = selectFilter.dbFilerType;
        }

    }

    /**
     * Deletes earlier temp outputs and switches the grid to filtered mode. The filter itself is
     * read from selectFilter in getFilterPath, so all six methods of this shape differ only by
     * name.
     */
    private void makeColorful() {
        FilterUtils.deleteAllTempFile();
        adapter.setOriginal(false);
        adapter.notifyDataSetChanged();
        // A partly filled list, or a step still in flight, is treated as a running chain. Clearing
        // it makes that chain restart from index 0 instead of starting a second one. An empty list
        // with no step in flight, or a complete list, starts a new chain.
        if (filterList.size() != bitmapList.size() && (filterList.size() != 0 || isFilterChainRunning())) {
            filterList.clear();
        } else {
            filterList.clear();
            startThread();
        }
    }

    /**
     * Same steps as makeColorful; getFilterPath applies whichever filter selectFilter holds.
     */
    private void makeGrey() {
        FilterUtils.deleteAllTempFile();
        adapter.setOriginal(false);
        adapter.notifyDataSetChanged();
        if (filterList.size() != bitmapList.size() && (filterList.size() != 0 || isFilterChainRunning())) {
            filterList.clear();
        } else {
            filterList.clear();
            startThread();
        }
    }

    private void makeBlackWhite() {
        FilterUtils.deleteAllTempFile();
        adapter.setOriginal(false);
        adapter.notifyDataSetChanged();
        if (filterList.size() != bitmapList.size() && (filterList.size() != 0 || isFilterChainRunning())) {
            filterList.clear();
        } else {
            filterList.clear();
            startThread();
        }
    }

    private void makeEnhancedSharpen() {
        FilterUtils.deleteAllTempFile();
        adapter.setOriginal(false);
        adapter.notifyDataSetChanged();
        if (filterList.size() != bitmapList.size() && (filterList.size() != 0 || isFilterChainRunning())) {
            filterList.clear();
        } else {
            filterList.clear();
            startThread();
        }
    }

    private void makeLightUp() {
        FilterUtils.deleteAllTempFile();
        adapter.setOriginal(false);
        adapter.notifyDataSetChanged();
        if (filterList.size() != bitmapList.size() && (filterList.size() != 0 || isFilterChainRunning())) {
            filterList.clear();
        } else {
            filterList.clear();
            startThread();
        }
    }

    private void makeOriginal() {
        // Stops the step thread first; clearing filterList makes the grid and the exports use the
        // originals again.
        destroyThread();
        FilterUtils.deleteAllTempFile();
        adapter.setOriginal(true);
        adapter.notifyDataSetChanged();
        filterList.clear();
    }

    private void makeShadowRemoval() {
        FilterUtils.deleteAllTempFile();
        adapter.setOriginal(false);
        adapter.notifyDataSetChanged();
        if (filterList.size() != bitmapList.size() && (filterList.size() != 0 || isFilterChainRunning())) {
            filterList.clear();
        } else {
            filterList.clear();
            startThread();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // On an io thread this saves the selected filter type and the first page as cover to the
        // folder record, then copies the filtered files when a non-original filter has results; on
        // the main thread it finishes, first opening the history page for a new scan.
        if (id == R.id.rl_complete) {
            finishLoading = new LoadingDialog(this);
            comDisposable = Single.create((SingleOnSubscribe<Boolean>) emitter -> {
                //selectFilter.dbFilerType  当前选中的过滤器类型
                docFolder.setFilterType(selectFilter.dbFilerType);
                if (bitmapList != null && bitmapList.size() > 0) {
                    docFolder.setFilePath(bitmapList.get(0));
                }
                DbOperator.getInstance().updateUser(docFolder);
                 /*
                 * 1 生成所有原图对应的副本
                 * 2 给原图增加一个属性，指向副本
                 * */
                boolean filterComplete = false;
                // filterComplete is true only for a filter other than the original with at least
                // one filtered entry.
                if (selectFilter.dbFilerType != FilterEnum.NORMAL.dbFilerType) {//过滤器类型不为原图时
                    if (filterList != null && filterList.size() > 0) {
                        filterComplete = true;
                    }
                }
                emitter.onSuccess(filterComplete);
            }).map(complete -> {
                if (complete) {
                    try {
                        // 根据当前选中的过滤器类型，生成所有原图对应的副本
                        List<User> originUsers = DbOperator.getInstance().getUserQueryBuilder()
                                .where(UserDao.Properties.ParentDirId.eq(docFolder.getFileId())).list();
                        // Copies are made only when filterList has one entry per page record;
                        // otherwise nothing is copied, but the pipeline still reports success.
                        if (originUsers.size() > 0 &&
                                (filterList != null && filterList.size() == originUsers.size())) {
                            for (int i = 0; i < originUsers.size(); i++) {
                                String filterPath = filterList.get(i);
                                String fileName = com.blankj.utilcode.util.FileUtils.getFileName(filterPath);
                                // Each copy gets the md5 of a fresh id as its name, keeping the
                                // filtered file's extension, inside HDUtil.fileFilterDir; page
                                // record i is paired with filterList entry i.
                                fileName = HDUtil.md5(IdGenerator.getFileId()) + fileName.substring(fileName.lastIndexOf("."));
                                String filterfile = HDUtil.fileFilterDir + File.separator + fileName;
                                com.blankj.utilcode.util.FileUtils.copy(filterPath, filterfile);
                                User originUser = originUsers.get(i);
                                originUser.setFilterType(selectFilter.dbFilerType);
                                originUser.setFilterFilePath(filterfile);
                            }
                            DbOperator.getInstance().updateUserInTx(originUsers);
                            String filterFilePath = originUsers.get(0).getFilterFilePath();
                            docFolder.setFilterFilePath(filterFilePath);
                            DbOperator.getInstance().updateUser(docFolder);
                        }
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
                return true;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> finishLoading.show()).doFinally(() ->
                    finishLoading.dismiss()).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            //清除greendao清空缓存
                            DbOperator.getInstance().getUserDao().detachAll();
                            if (!isFromHistroy) {
                                ARouter.getInstance().build("/history/document/").navigation();
                            }
                            finish();
                        }
                    });
        } else if (id == R.id.tv_check) {
            // Sets every page to the new state; put on existing keys during the entry loop does
            // not change the map's structure, so the loop does not fail.
            isCheckAll = !isCheckAll;
            tvCheck.setText(isCheckAll ? "取消全选" : "全选");
            for (Map.Entry<String, Boolean> entry : bitmapMap.entrySet()) {
                bitmapMap.put(entry.getKey(), isCheckAll);
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.tv_cancel) {
            if (isEdit) {
                isEdit = false;
                changeEdit(false);
                rlBottom.setVisibility(View.GONE);
                ac_buttom_ll.setVisibility(View.VISIBLE);
                rl_complete.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.tv_edit_mode_export) {
            MtaUtils.toAppLogEvent("preview_multiple_page_share_click");
            TrackHelper.track("preview_share_click", isFromHistroy ? "my_doc" : "scanning_multiple");
            showExportDialog();
        } else if (id == R.id.tv_delete) {
            // Deleting needs at least one selected page; otherwise only a toast is shown.
            if (bitmapMap != null && !bitmapMap.containsValue(true)) {
                Toast.makeText(EditImageActivity.this, "请先选择要删除的文件", Toast.LENGTH_SHORT).show();
                return;
            }
            showDeleteConfirmDialog();
        } else if (id == R.id.ll_title && renameList.size() > 0) {
            showRenameDialog();
        }
    }


}
