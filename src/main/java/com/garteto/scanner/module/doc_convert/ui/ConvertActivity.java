/*
 * Lets the user pick a PDF, checks and charges usage credits, uploads the file for cloud
 * conversion to Word, PPT or Excel, follows the job, downloads the result and offers preview,
 * share and a satisfaction survey. A tool click passes a storage check and a debounce, sets the
 * source and target types and opens a file picker with request code 1000. onActivityResult then
 * hands the chosen file to onChooseFileCallback, which queries the server count before choosing
 * between an exchange count, monthly free times, paid counts or a purchase dialog. Confirming runs
 * prepareUpload, which opens the progress dialog and chains LiveData observers through upload,
 * convert, query and download, with every failure ending in convertFailed. consume() charges only
 * when the query reports Done, reading useFreeTimesPerMonth and callbackFileInfo set earlier, and
 * updateProgress needs the dialog views bound by showHandlerDialog.
 */
package com.garteto.scanner.module.doc_convert.ui;

import android.Manifest;
import android.arch.lifecycle.ViewModelProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.itextpdf.text.pdf.PdfReader;
import com.garteto.scanner.module.doc_convert.ConvertViewModel;
import com.garteto.scanner.module.doc_convert.R;
import com.garteto.scanner.module.doc_convert.adapter.MainAdapter;
import com.garteto.scanner.module.doc_convert.bean.ConvertItemBean;
import com.garteto.scanner.module.doc_convert.bean.FileInfoBean;
import com.garteto.scanner.module.doc_convert.blockupload.FileBean;
import com.garteto.scanner.module.doc_convert.callback.OnChooseFileCallback;
import com.garteto.scanner.module.doc_convert.constant.DocSavePath;
import com.garteto.wm_common.bean.CommonEnum;
import com.garteto.wm_common.bean.UserNumberReq;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.func_unsatis_feedback.FuncUnsatisHelper;
import com.garteto.wm_common.jni.WpsAkskJniInterface;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.tracking.TrackingHelper;
import com.garteto.wm_common.tracker.umeng.UmengPurchase;
import com.garteto.wm_common.tracker.umeng.UmengTrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.FunctionUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.StatusBarUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.log.L;
import com.wm.common.user.Api;
import com.wm.common.user.ConsumeUseNumCallback;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;
import com.wm.common.user.bean.FunctionBean;
import com.wm.common.util.NetUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * PDF转其他格式主界面
 */
public class ConvertActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag for the L.e calls in the upload, page-count, download and credit paths.
     */
    private static final String TAG = "Easy-http";

    private View rl_back;
    private RelativeLayout rl_close;
    private TextView tv_record;
    private RecyclerView rv_convert;
    /**
     * Created in onCreate; drives the upload, convert, query and download LiveData steps, and its
     * stopQuery is called when the progress dialog is dismissed or the activity is destroyed.
     */
    private ConvertViewModel convertViewModel;
    /**
     * Backing list handed to MainAdapter in initView; initData fills this same instance
     * afterwards, so it must not be replaced with a new list.
     */
    private List<ConvertItemBean> convertItemBeanList = new ArrayList<>();
    private MainAdapter mainAdapter;
    private TextView tv_satis_info;
    private TextView tv_satis_yes;
    private TextView tv_satis_no;
    private ImageView iv_close_frame;
    private LinearLayout ll_banner_satisfaction;
    private TextView tvConvertTips;
    /**
     * Public so the ARouter injector can write the extra pdf_tool_index into it before onCreate
     * reads it; the default 0 matches no case in handlePDFByIndex, so no tool starts
     * automatically.
     */
    public int index;
    /**
     * Written by the page-count task on a background executor thread and only passed to L.e and
     * TrackHelper.
     */
    private int pdfNumbersOfPages = 0;
    /**
     * Set in the file-choice callback when monthly free times cover the cost; consume() reads it
     * after conversion to charge a free time instead of paid counts.
     */
    private boolean useFreeTimesPerMonth;

    /**
     * Shows the satisfaction banner unless the close icon has stored doc_convert_satis as false; a
     * missing preference counts as true. Called each time a download completes.
     */
    private void checkShowSatis() {
        if (ll_banner_satisfaction != null) {
            if ((boolean) SharedPreferencesUtils.get(this, "doc_convert_satis", true)) {
                ll_banner_satisfaction.setVisibility(View.VISIBLE);
            } else {
                ll_banner_satisfaction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Survey answers only hide the banner for now; unlike the close icon they write no preference,
     * so the banner returns after the next successful conversion.
     */
    @Override
    public void onClickSatisNo() {
        ll_banner_satisfaction.setVisibility(View.GONE);
        TrackHelper.track("doc_convert_unsatisfied");
    }

    @Override
    public void onClickSatisYes() {
        ll_banner_satisfaction.setVisibility(View.GONE);
        TrackHelper.track("doc_convert_satisfied");
    }

    /**
     * bgRes1, funImgRes1, fun1Titles and pdf2Index are parallel arrays read by initData: entry i
     * of each forms one tool tile, and the loop runs over bgRes1.length, so fun1Titles and
     * pdf2Index need at least as many entries.
     */
    private int[] bgRes1 = {
            R.drawable.ripple_convert_func_bg1,
            R.drawable.ripple_convert_func_bg2,
            R.drawable.ripple_convert_func_bg4};

    private int[] funImgRes1 = {
            R.drawable.vector_convert_word,
            R.drawable.vector_convert_ppt,
            R.drawable.vector_convert_excel,};

    private String[] fun1Titles = {
            "PDF转Word",
            "PDF转PPT",
            "PDF转Excel",};

    /**
     * Tool index per tile, passed back through the adapter click; handlePDFByIndex maps 8, 9 and 7
     * to click types 2 (Word), 3 (PPT) and 4 (Excel).
     */
    private int[] pdf2Index = {8, 9, 7};

    /**
     * The progress dialog and the views below are rebound each time showHandlerDialog runs, so
     * they refer to the latest conversion dialog.
     */
    private AlertDialog alertDialog;
    private View alertDialogContentView;
    private ImageView iv_success;
    private TextView tv_tip;
    private TextView tv_progress;
    private ProgressBar pb;
    private LinearLayout ll_progress;
    private LinearLayout ll_result;
    /**
     * Created lazily by showOrHideLoadingDialog and shown while getFunInfo is in flight.
     */
    private LoadingDialog loadingDialog;
    //1：PDF 2：Word 3：PPT 4：Excel 5：图片
    private int srcDocType = 1;
    /**
     * Uses the same codes as srcDocType; startConvert turns 2, 3 and 4 into docx, pptx and xlsx
     * and falls back to docx for any other value.
     */
    private int targetDocType = 2;
    /**
     * Last chosen file; the confirm button of the usage dialog and consume() both read it after
     * the network check finishes.
     */
    private FileInfoBean callbackFileInfo;

    /**
     * Describes the downloaded result: its path and suffix are filled when a download completes
     * and then read by preview, share and the satisfaction feedback.
     */
    FileInfoBean sharePreview = new FileInfoBean();

    /**
     * Price reported by trackUmeng for a purchase event.
     */
    private static final double TOTAL_PRICE = 5.0;
    /**
     * Usage confirmation dialog; showFuncUseDialog replaces it with a new instance on every call.
     */
    private AlertDialog funcPriceShowDialog;
    // pdf转其他功能次数消耗和每月免费次数
    private static final int FUNC_USE_COUNT = 2;
    // pdf转其他功能按文件大小区分次数的比值
    private static final long FIZE_SIZE_RATIO = 10 * 1024 * 1024;

    /**
     * hasClick and firstClickTime together make onItemClick ignore repeat taps within 800 ms of
     * the last accepted one.
     */
    private boolean hasClick = false;
    private long firstClickTime;

    /**
     * 文件选择回调：
     * 例如Word转换选择的是Word文档，选择成功后回调
     */
    private OnChooseFileCallback onChooseFileCallback = fileInfoBean -> {
        // 文件大小
        final long fileSize = FileUtils.getLength(fileInfoBean.filePath);
        // Stored before the network check so that the confirm button and consume() can reach the
        // file after the asynchronous reply.
        callbackFileInfo = fileInfoBean;
        // 每次使用都需要网络验证
        if (NetworkUtils.isConnected()) {
            // getFunInfo shows the loading dialog, so both onError and onSuccess must hide it
            // again.
            getFunInfo(new NetUtil.Callback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onError(String error) {
                    showOrHideLoadingDialog(false);
                    ToastUtils.showShort("状态异常，次数查询暂不可用，请稍后再试");
                }

                @Override
                public void onSuccess(String responseJson) {
                    showOrHideLoadingDialog(false);

                    // The reply can arrive after the user has left; returning here avoids showing
                    // dialogs on a finishing or destroyed activity.
                    if ((isFinishing() || isDestroyed())) {
                        return;
                    }

                    // Reset on every choice so a flag left from an earlier free-time conversion
                    // cannot make consume() charge a free time for this one.
                    useFreeTimesPerMonth = false;

                    // 非会员且有可兑换次数，直接处理下一步
                    if (!VipUtils.isCanUseVip() && FuncExchangeUtil.hasUseNumToReduce(FuncExchangeUtil.ExchangeType.GSZH)) {
                        // Non-VIP users with an exchange count skip the cost dialog and start the
                        // upload at once; useFreeTimesPerMonth stays false on this path.
                        prepareUpload(callbackFileInfo);
                        return;
                    }

                    // 如果 fileSize >= 10M， 每次消耗2次，否者消耗1次
                    int COST_COUNT = fileSize >= (10 * 1024 * 1024) ? 2 : 1;

                    // 是否有免费次数转换
                    if (hasFreeTimesToConvert() && callbackFileInfo != null) {
                        // Example: a 12 MB file costs 2, so with 1 monthly time left this check
                        // fails and the flow falls through to the paid check below; with 2 left
                        // the free times are used.
                        int remainTimes = FunctionUtils.timesWithDocConvert();
                        if (remainTimes >= COST_COUNT) {
                            useFreeTimesPerMonth = true;

                            // The paid function count is added only to the number shown as
                            // remaining; the charge itself still comes from the monthly times.
                            FunctionBean function = UserInfoManager.getFunction("0001");
                            if (function != null && function.getUseNumber() > 0) {
                                remainTimes += function.getUseNumber();
                            }

                            showFuncUseDialog(fileSize, remainTimes);
                            return;
                        }
                    }

                    // A failed or unsuccessful reply leaves mUserNumberReq null, which useFun and
                    // useUserNumber treat as having no server-side count.
                    UserNumberReq userNumberReq = new Gson().fromJson(responseJson, UserNumberReq.class);
                    if (userNumberReq != null && userNumberReq.isSucc()) {
                        mUserNumberReq = userNumberReq;
                    } else {
                        mUserNumberReq = null;
                    }
                    // 验证订单结束后
                    useFun(fileSize);

                }
            });
        } else {
            Toast.makeText(this, "网络未连接，请检查网络", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * True only for the HOV or price-test flavor when the user is VIP and still has monthly
     * convert times; all three must hold.
     */
    private boolean hasFreeTimesToConvert() {
        boolean isVip = VipUtils.isCanUseVip();
        boolean hasTimes = FunctionUtils.hasTimesWithDocConvert();
        return (FlavorUtil.isBelongToHOVFlavor() || FlavorUtil.isPriceTestFlavor()) && isVip && hasTimes;
    }

    /**
     * pdf转word - 2
     * pdf转ppt - 3
     * pdf转excel - 4
     * pdf转图片 - 5
     * ---------
     * word转pdf - 6
     * ppt转pdf - 7
     * excel转pdf - 8
     */
    private void handlerOnItemClick(int type) {
        // 判断签名校验是否失败
        Throwable loadLibraryError = WpsAkskJniInterface.getLoadLibraryError();
        // When the native library failed to load, conversion is refused before any type is set or
        // the file picker is opened.
        if (loadLibraryError != null) {
            Toast.makeText(this, "签名校验失败！", Toast.LENGTH_SHORT).show();
            TrackHelper.track("debug_wps_load_fail");
            return;
        }
        // Sets which document type the picker offers (srcDocType) and which format the server
        // produces (targetDocType); an unknown type leaves both as they were from the previous
        // click.
        switch (type) {
            case 2:
                AnalysisUtil.onButtonClickEvent("ConvertActivity", "PDFToWord");
                targetDocType = 2;
                srcDocType = 1;
                TrackHelper.track("convert_pdf2word_click");
                break;
            case 3:
                AnalysisUtil.onButtonClickEvent("ConvertActivity", "PDFToPPT");
                targetDocType = 3;
                srcDocType = 1;
                TrackHelper.track("convert_pdf2ppt_click");
                break;
            case 4:
                AnalysisUtil.onButtonClickEvent("ConvertActivity", "PDFToExcel");
                targetDocType = 4;
                srcDocType = 1;
                TrackHelper.track("convert_pdf2excel_click");
                break;
            case 5:
                AnalysisUtil.onButtonClickEvent("ConvertActivity", "PDFToImage");
                targetDocType = 5;
                srcDocType = 1;
                TrackHelper.track("convert_pdf2pic_click");
                break;
            case 6:
                targetDocType = 1;
                srcDocType = 2;
                break;
            case 7:
                targetDocType = 1;
                srcDocType = 3;
                break;
            case 8:
                targetDocType = 1;
                srcDocType = 4;
                break;
        }
        // The chosen file comes back through onActivityResult with request code 1000, which then
        // calls onChooseFileCallback.
        toChooseFile(srcDocType, onChooseFileCallback);

    }

    /**
     * Opens the picker for the first FileTypeEnum whose type code equals docType; if none matches,
     * nothing happens and no error is raised.
     */
    private void toChooseFile(int docType, OnChooseFileCallback callback) {
        if (docType == -1) {
            throw new UnsupportedOperationException("不支持未知文档类型，请检查srcDocType参数是否为ConvertDocType.PDF, ConvertDocType.WORD, ConvertDocType.PPT, ConvertDocType.EXCEL之一");
        }
        for (CommonEnum.FileTypeEnum fte : CommonEnum.FileTypeEnum.values()) {
            if (fte.getType() == docType) {
                FileChooseActivity.launch(this, 1000, fte);
                return;
            }
        }
    }

    /**
     * Binds the main screen views; must run before initEvent, which attaches listeners to them.
     */
    private void initView() {
        tvConvertTips = findViewById(R.id.tv_tips);
        rv_convert = (RecyclerView) findViewById(R.id.rv_convert);
        mainAdapter = new MainAdapter(convertItemBeanList);
        rv_convert.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        rv_convert.setAdapter(mainAdapter);
        rl_back = findViewById(R.id.rl_back);
        tv_record = (TextView) findViewById(R.id.tv_record);

        // 满意度调查
        ll_banner_satisfaction = findViewById(R.id.ll_banner_satisfaction);
        tv_satis_yes = findViewById(R.id.tv_satis_yes);
        tv_satis_no = findViewById(R.id.tv_satis_no);
        iv_close_frame = findViewById(R.id.iv_close_frame);
        tv_satis_info = findViewById(R.id.tv_satis_info);
        String info = getResources().getString(R.string.m_convert_satisfied);
        tv_satis_info.setText(info);
    }

    /**
     * Builds the screen's items: one header of type 1 followed by one tool tile of type 2 per
     * entry in the parallel arrays, four items in total.
     */
    private void initData() {
        ConvertItemBean itemBean_1 = new ConvertItemBean(1);
        itemBean_1.setTitle(getString(R.string.m_convert_pdf2others));
        convertItemBeanList.add(itemBean_1);

        // The modulo keeps background and icon indexes in range should bgRes1 be longer than them;
        // titles and tool indexes are read without it.
        for (int index = 0; index < bgRes1.length; index++) {
            ConvertItemBean funBean = new ConvertItemBean(2);
            funBean.setFun_bg(bgRes1[index % bgRes1.length]);
            funBean.setFun_res(funImgRes1[index % funImgRes1.length]);
            funBean.setFun_title(fun1Titles[index]);
            funBean.setPdf2Index(pdf2Index[index]);
            convertItemBeanList.add(funBean);
        }
    }

    /**
     * Wires click handling; the tips text becomes clickable only for non-VIP users, and onClick
     * then leads to the VIP page.
     */
    private void initEvent() {
        rl_back.setOnClickListener(this);
        tv_record.setOnClickListener(this);
        tv_satis_yes.setOnClickListener(this);
        tv_satis_no.setOnClickListener(this);
        iv_close_frame.setOnClickListener(this);

        if (VipUtils.isCanUseVip()) { //提示信息
            tvConvertTips.setText(getString(R.string.convert_tips));
        } else {
            tvConvertTips.setText(getString(R.string.convert_tips_0510));
            tvConvertTips.setOnClickListener(this);
        }
        // Tile clicks arrive as the tile's pdf2Index value, not as its list position.
        mainAdapter.setCustomOnItemClickListener(new MainAdapter.CustomOnItemClickListener() {
            @Override
            public void customOnItemClick(int pdfToolIndex) {
                handlePDFByIndex(pdfToolIndex);
            }
        });
    }

    /**
     * Also called from onCreate with the injected index, so opening the screen with 8, 9 or 7
     * starts the matching conversion at once; any other value does nothing.
     */
    private void handlePDFByIndex(int pdfToolIndex) {
        switch (pdfToolIndex) {
            case 8://pdf转word
                onItemClick(2);
                break;
            case 9://pdf转ppt
                onItemClick(3);
                break;
            case 7://pdf转excel
                onItemClick(4);
                break;
        }
    }

    /**
     * 申请权限
     */
    private void requestPermissions() {
        // Asks for the storage group; onItemClick and the record button check the write and read
        // permissions themselves before acting.
        PermissionUtils permission = PermissionUtils.permission("STORAGE");
        permission.request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used by toChooseFile; a cancelled pick or missing data is
        // ignored.
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            FileInfoBean fileInfoBean = (FileInfoBean) data.getSerializableExtra("data");
            // Kept for the satisfaction feedback, which pairs the original file with the converted
            // one.
            currentOriginalFileInfoBean = fileInfoBean;
            onChooseFileCallback.onSuccess(fileInfoBean);

            // Makes sure the save folders exist; createOrExistsDir leaves existing ones untouched.
            FileUtils.createOrExistsDir(DocSavePath.saveDirRoot);
            FileUtils.createOrExistsDir(DocSavePath.docSaveDir);
        }
    }

    /**
     * Chosen source file, read only by the satisfaction handlers in onClick.
     */
    private FileInfoBean currentOriginalFileInfoBean;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            TrackHelper.track("convert_back_click");
            finish();
        } else if (view.getId() == R.id.tv_record) {
            // Without both storage permissions the record screen is not opened and a toast asks
            // the user to enable them.
            if (isStoragePermissionGranted()) {
                TrackHelper.track("convert_record_click");
                ARouter.getInstance().build("/module/doc_convert/record").navigation();
            } else {
                Toast.makeText(this, "存储权限已被关闭，请在系统设置-应用管理中开启存储权限", Toast.LENGTH_SHORT).show();
            }

        } else if (view.getId() == R.id.tv_satis_yes) {
            onClickSatisYes();

            // Uploading the pair needs both the source path and a converted result path; before
            // any conversion has finished, answering yes only hides the banner.
            if (!(currentOriginalFileInfoBean != null && !TextUtils.isEmpty(currentOriginalFileInfoBean.filePath) && sharePreview != null && !TextUtils.isEmpty(sharePreview.filePath))) {
                return;
            }

            FuncUnsatisHelper.showSatisUploadPicDialog(this, "gszh_", currentOriginalFileInfoBean.filePath, sharePreview.filePath);

        } else if (view.getId() == R.id.tv_satis_no) {
            onClickSatisNo();

            // Without both paths the feedback dialog opens without files; with them it receives
            // both paths under the gszh_ prefix.
            if (!(currentOriginalFileInfoBean != null && !TextUtils.isEmpty(currentOriginalFileInfoBean.filePath) && sharePreview != null && !TextUtils.isEmpty(sharePreview.filePath))) {
                FuncUnsatisHelper.showFeedbackDialog(this, "PDF转换");
                return;
            }
            FuncUnsatisHelper.showFeedbackDialog(this, "PDF转换", "gszh_", currentOriginalFileInfoBean.filePath, sharePreview.filePath);

        } else if (view.getId() == R.id.iv_close_frame) {
            ll_banner_satisfaction.setVisibility(View.GONE);
            // Persists the opt-out so checkShowSatis keeps the banner hidden in later sessions.
            SharedPreferencesUtils.put(this, "doc_convert_satis", false);

        } else if (view.getId() == R.id.tv_tips) {
            // Records the payment source before opening the VIP page with request code 111.
            PaySourceConstants.source_pay = "gszh_top_tips";
            ARouter.getInstance().build("/vip/main/").navigation(this, 111);
        }
    }

    /**
     * 是否拥有存储权限
     *
     * @return
     */
    private boolean isStoragePermissionGranted() {
        // Requires both write and read storage permissions.
        return PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before handlePDFByIndex(index) so the extra pdf_tool_index is already in index.
        ARouter.getInstance().inject(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        setContentView(R.layout.activity_doc_convert);
        // The factory's create builds a new ViewModel directly rather than fetching one from a
        // ViewModelStore, so each onCreate gets its own instance.
        convertViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(ConvertViewModel.class);
        initView();
        initEvent();
        // Runs after initView because it fills the list the adapter was created with.
        initData();
        requestPermissions();
        // If storage permission is not granted at this point, onItemClick shows the permission
        // toast instead of opening the picker.
        handlePDFByIndex(index);
    }

    /**
     * Storage permission is checked before the debounce, so a refused tap does not stamp
     * firstClickTime.
     */
    private void onItemClick(int type) {
            if (!isStoragePermissionGranted()) {
                Toast.makeText(this, "存储权限已被关闭，请在系统设置-应用管理中开启存储权限", Toast.LENGTH_SHORT).show();
                return;
            }
            // Example: a tap at t is handled and stamps firstClickTime = t; a tap at t+500 fails
            // the 800 ms test and returns because hasClick is true; a tap at t+900 passes. The
            // first tap always passes because firstClickTime starts at 0.
            if ((System.currentTimeMillis() - firstClickTime) > 800) {
                handlerOnItemClick(type);
                hasClick = false;
            }
            if (hasClick) {
                return;
            }
            firstClickTime = System.currentTimeMillis();
            hasClick = true;

    }

    /**
     * Entry point of the conversion pipeline once the cost is accepted or skipped.
     */
    private void prepareUpload(FileInfoBean fileInfoBean) {
        // The dialog must be built first: it binds pb and the other views that updateProgress
        // writes to.
        showHandlerDialog(fileInfoBean);
        FileBean fileBean = new FileBean();
        fileBean.md5 = FileUtils.getFileMD5ToString(fileInfoBean.filePath);
        fileBean.name = fileInfoBean.fileName;
        fileBean.size = (FileUtils.getFileLength(fileInfoBean.filePath)) + "";
        // Set to pdf for the upload; startConvert later overwrites it with the target extension,
        // which startDownload uses in the file name.
        fileBean.type = "pdf";
        fileBean.path = fileInfoBean.filePath;
        startUploadFile(fileBean);
    }

    /**
     * 上传pdf文件
     *
     * @param fileBean
     */
    private void startUploadFile(FileBean fileBean) {

        // Page counting runs on its own thread so parsing the PDF does not hold up the upload
        // start; its result only feeds L.e and tracking, and a parse failure is caught without
        // stopping the upload.
        ExecutorService pageCountExecutor = Executors.newSingleThreadExecutor();
        pageCountExecutor.submit(() -> {

            try {
                String filePath = fileBean.path;
                PdfReader pdfReader = new PdfReader(filePath);
                pdfNumbersOfPages = pdfReader.getNumberOfPages();
                L.e(TAG, "页数：" + pdfNumbersOfPages);
                TrackHelper.track("convert_pages", "num:" + pdfNumbersOfPages);
                // pdf 大小
                TrackHelper.track("convert_pdf_size", "size:" + FileUtils.getSize(fileBean.path));
            } catch (Exception e) {
                e.printStackTrace();
                L.e(TAG, "页数获取失败");
            }
        });
        // shutdown lets the submitted count finish but accepts no further tasks, so the thread
        // ends after it.
        pageCountExecutor.shutdown();


        updateProgress(0, "正在上传中，请稍后...");
        // The observer is tied to this activity's lifecycle; each emitted UploadResult is handled
        // in turn.
        convertViewModel.uploadPdf(fileBean.path)
                .observe(this, uploadResult -> {
                    handleUploadPdfResult(uploadResult, fileBean);
                });
    }

    /**
     * 处理上传pdf的状态
     *
     * @param uploadResult
     * @param fileBean
     */
    private void handleUploadPdfResult(ConvertViewModel.UploadResult uploadResult, FileBean fileBean) {
        // One UploadResult carries one state: a failure message ends the flow, a success URL
        // starts conversion, otherwise progress is a fraction; a null result counts as failure.
        if (uploadResult != null) {
            if (!TextUtils.isEmpty(uploadResult.failureMsg)) {
                TrackHelper.track("convert_net_error", "upload_prepare");
                convertFailed(uploadResult.failureMsg);
                return;
            } else if (!TextUtils.isEmpty(uploadResult.successUrl)) {
                updateProgress(0, "上传完成，准备转换...");
                startConvert(fileBean, uploadResult.successUrl);
                TrackHelper.track("convert_file_id", fileBean.fileid);
            } else {
                // Example: progress 0.37 becomes 37 percent.
                int progress = (int) (uploadResult.progress * 100);
                updateProgress(progress, "上传完成，准备转换...");
            }
        } else {
            TrackHelper.track("convert_net_error", "upload_prepare");
            convertFailed("上传失败");
        }
    }

    /**
     * 开启转换
     *
     * @param fileBean
     * @param uploadedUrl
     */
    private void startConvert(FileBean fileBean, String uploadedUrl) {
        // Resets the bar, picks the output extension from targetDocType and starts the server job
        // named after the source file without its extension.
        updateProgress(0, "正在转换中，请稍后...");
        String fileType = "docx";
        switch (targetDocType) {
            case 2: {
                fileType = "docx";
                break;
            }
            case 3: {
                fileType = "pptx";
                break;
            }
            case 4: {
                fileType = "xlsx";
                break;
            }

        }


        // The extension chosen here becomes the downloaded file's suffix and the suffix used for
        // preview and share MIME types.
        fileBean.type = fileType;
        Log.e("startConvert", "convertMethod => " + fileType);
        convertViewModel.startConvert(uploadedUrl, fileType, FileUtils.getFileNameNoExtension(fileBean.path))
                .observe(this, convertResult -> {
                    handleStartConvertResult(convertResult, fileBean);
                });
    }

    /**
     * 处理开启任务的返回结果
     *
     * @param convertResult
     * @param fileBean
     */
    private void handleStartConvertResult(ConvertViewModel.ConvertResult convertResult, FileBean fileBean) {
        // Only code 10000 with a non-empty token continues to polling; a null result, any other
        // code or an empty token fails.
        if (convertResult == null) {
            convertFailed();
            TrackHelper.track("convert_net_error", "converting");
        } else if (convertResult.getCode() == 10000) {
            String token = convertResult.getTokenSafely();
            if (TextUtils.isEmpty(token)) {
                convertFailed();
                TrackHelper.track("convert_net_error", "converting");
            } else {
                TrackHelper.track("convert_pdf_process", "converting");
                queryConvertTask(token, fileBean);
            }
        } else {
            convertFailed();
            TrackHelper.track("convert_net_error", "converting");
        }
    }

    /**
     * 查询任务
     *
     * @param token
     * @param fileBean
     */
    private void queryConvertTask(String token, FileBean fileBean) {
        // Each QueryResult emitted by queryResult is handled in turn; the ViewModel's stopQuery is
        // called on dialog dismiss and in onDestroy.
        convertViewModel.queryResult(token)
                .observe(this, queryResult -> {
                    handleQueryResult(queryResult, fileBean);
                });
    }

    /**
     * 处理任务状态
     *
     * @param queryResult
     * @param fileBean
     */
    private void handleQueryResult(ConvertViewModel.QueryResult queryResult, FileBean fileBean) {
        // The code is compared only after a null check, since it is an object and would fail to
        // unbox when null; any code other than 10000 fails.
        if (queryResult == null) {
            convertFailed();
            TrackHelper.track("convert_net_error", "query");
        } else if (queryResult.getCode() != null && queryResult.getCode() == 10000) {
            ConvertViewModel.QueryResult.ResultBean result = queryResult.getResult();
            if (result == null) {
                convertFailed();
                TrackHelper.track("convert_net_error", "query");
            } else {
                String status = result.getStatus();
                if (TextUtils.isEmpty(status)) {
                    convertFailed();
                    TrackHelper.track("convert_net_error", "query");
                } else {
                    // Failed ends the flow, Pending and Doing update progress, Done charges and
                    // downloads; a status matching none of these is ignored and the bar stays as
                    // it is.
                    if (ConvertViewModel.Status.Failed.status.equals(status)) {
                        convertFailed();
                        TrackHelper.track("convert_net_error", "query");
                    } else if (ConvertViewModel.Status.Pending.status.equals(status)) {
                        // Progress is a fraction: 0.5 shows 50 percent, and a missing value shows
                        // 0.
                        Float progress = result.getProgress();
                        if (progress != null) {
                            updateProgress(((int) (progress * 100)), "正在转换中，请稍后...");
                        } else {
                            updateProgress(0, "正在转换中，请稍后...");
                        }
                    } else if (ConvertViewModel.Status.Doing.status.equals(status)) {
                        Float progress = result.getProgress();
                        if (progress != null) {
                            updateProgress(((int) (progress * 100)), "正在转换中，请稍后...");
                        } else {
                            updateProgress(0, "正在转换中，请稍后...");
                        }
                    } else if (ConvertViewModel.Status.Done.status.equals(status)) {
                        // Charging happens here, before the download starts; the download outcome
                        // does not change the charge.
                        updateProgress(0, "转换完成,准备下载...");
                        consume();
                        startDownload(result.getFileUrl(), fileBean);
                    }

                }
            }
        } else {
            convertFailed();
            TrackHelper.track("convert_net_error", "query");
        }
    }


    /**
     * 开始下载
     *
     * @param fileUrl
     * @param fileBean
     */
    private void startDownload(String fileUrl, FileBean fileBean) {
        String perfix = "文档转换";
        // Names the result with a fixed prefix, the current time in milliseconds and the target
        // extension, e.g. 文档转换<millis>.docx.
        String downloadFileName = perfix + String.valueOf(System.currentTimeMillis()).concat("." + fileBean.type);
        convertViewModel.download(fileUrl,
                downloadFileName)
                .observe(this, downloadResult -> {
                    // A null result fails; otherwise the flow either completes or reports
                    // progress.
                    if (downloadResult != null) {
                        if (downloadResult.isComplete) {
                            // Recording the saved path and suffix enables preview, share and the
                            // satisfaction upload.
                            sharePreview.filePath = downloadResult.localSavePath;
                            sharePreview.suffix = fileBean.type;
                            showConvertSuccess();
                            TrackHelper.track("convert_pdf_process", "downloaded");

                            checkShowSatis();
                        } else {
                            // Download progress is used as a percentage directly, truncated by
                            // intValue: 42.7 shows 42; a null value leaves the display unchanged.
                            Float progress = downloadResult.progress;
                            if (progress != null) {
                                int pint = progress.intValue();
                                updateProgress(pint, "正在下载中...");

                                L.e(TAG, "download:" + progress);
                                TrackHelper.track("convert_pdf_process", "downloading");

                            }
                        }
                    } else {
                        convertFailed();
                        TrackHelper.track("convert_net_error", "download");
                    }
                });
    }

    /**
     * 转换出错
     */
    private void convertFailed(String... msg) {
        // Shows the first message if one is passed, otherwise a generic failure text, then
        // dismisses the progress dialog, which also triggers its dismiss listener.
        if (msg.length > 0) {
            Toast.makeText(ConvertActivity.this, msg[0], Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ConvertActivity.this, "转换失败", Toast.LENGTH_SHORT).show();
        }

        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * 显示转换成功页面
     */
    private void showConvertSuccess() {
        // Swaps the progress area for the result area holding preview and share; both views come
        // from the latest showHandlerDialog.
        if (ll_progress != null && ll_result != null) {
            ll_progress.setVisibility(View.GONE);
            ll_result.setVisibility(View.VISIBLE);
        }

        if (iv_success != null) {
            iv_success.setVisibility(View.VISIBLE);
        }

    }

    /**
     * dialog 处理流程
     */
    private void showHandlerDialog(FileInfoBean fileInfoBean) {
        // Inflates a fresh dialog for each conversion and rebinds all progress fields to its
        // views.
        alertDialogContentView = View.inflate(ConvertActivity.this, R.layout.dialog_convert_process, null);
        rl_close = (RelativeLayout) alertDialogContentView.findViewById(R.id.rl_close);
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });

        iv_success = alertDialogContentView.findViewById(R.id.iv_success);
        tv_tip = alertDialogContentView.findViewById(R.id.tv_tip);
        tv_progress = alertDialogContentView.findViewById(R.id.tv_progress);
        pb = alertDialogContentView.findViewById(R.id.pb);
        ll_result = alertDialogContentView.findViewById(R.id.ll_result);
        ll_progress = alertDialogContentView.findViewById(R.id.ll_progress);

        tv_tip.setText("正在上传到云端进行转换...");
        tv_progress.setText("0%");
        pb.setProgress(0);

        TextView tv_preview = alertDialogContentView.findViewById(R.id.tv_preview);
        TextView tv_share = alertDialogContentView.findViewById(R.id.tv_share);

        tv_preview.setOnClickListener(view -> {
            toPreview();
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        });

        tv_share.setOnClickListener(view -> {
            toShare();
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        });

        // Not cancelable, so the dialog closes only through the close area, preview, share or
        // convertFailed.
        alertDialog = new AlertDialog.Builder(this, R.style.ConvertDialogStyle)
                .setView(alertDialogContentView)
                .setCancelable(false)
                .create();

        // Any dismissal clears every pending handler post, including delayed executeConsumeCount
        // calls queued by consume(), and calls the ViewModel's stopQuery.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                convertViewModel.stopQuery();
            }
        });
        if (alertDialog != null) {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
                // 显示后设置dialog的宽度
                Window dialogWindow = alertDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.dp_100);
                dialogWindow.setAttributes(lp);
            }
        }
    }

    /**
     * 更新进度
     *
     * @param progress
     * @param tip
     */
    private void updateProgress(int progress, String tip) {

        // Hides the success tick and sets the bar, then shows the bar's own value as text;
        // ProgressBar clamps to its range, so the text never exceeds the maximum.
        if (iv_success != null) {
            iv_success.setVisibility(View.GONE);
        }

        if (pb != null) {
            pb.setProgress(progress);
        }
        // Read without a null check, so showHandlerDialog must have run before any call.
        int realProgress = pb.getProgress();

        if (tv_progress != null) {
            tv_progress.setText(realProgress + "%");
        }
        L.e(TAG, progress + "");
        if (tv_tip != null) {
            tv_tip.setText(tip);
        }

    }

    /**
     * 预览文件
     */
    private void toPreview() {
        // Maps the result suffix to MIME types by asking each FileTypeEnum whether its suffix list
        // contains it; a type with several MIME strings adds all of them.
        TrackHelper.track("convert_preview_click");
        List<String> suffixs = new ArrayList<>();
        CommonEnum.FileTypeEnum[] fileTypeEnums = CommonEnum.FileTypeEnum.values();
        for (CommonEnum.FileTypeEnum fte : fileTypeEnums) {
            if (fte.getSuffixs().contains(sharePreview.suffix)) {
                switch (fte) {
                    case pdf:
                        suffixs.add("application/pdf");
                        break;

                    case word:
                        suffixs.add("application/msword");
                        suffixs.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                        break;

                    case ppt:
                        suffixs.add("application/vnd.ms-powerpoint");
                        suffixs.add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
                        break;

                    case excel:
                        suffixs.add("application/vnd.ms-excel application/x-excel");
                        suffixs.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                        break;

                    case image:
                        suffixs.add("image/*");
                        break;
                }
            }
        }

        Intent intent = new Intent();
        Uri uri;

        File file = new File(sharePreview.filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(ConvertActivity.this, "com.example.textscanner.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setAction(Intent.ACTION_VIEW);
        // A zip output is opened as gzip in a new task. Every other output is sent with the last
        // type matched from its suffix, or the msword type if none matched.
        if (sharePreview.suffix.equalsIgnoreCase("zip")) {
            intent.setDataAndType(uri, "application/x-gzip");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (!suffixs.isEmpty()) {
            intent.setDataAndType(uri, suffixs.get(suffixs.size() - 1));
        } else {
            intent.setDataAndType(uri, "application/msword");
        }
        // The grant flags let the chosen viewer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "预览"));

    }

    /**
     * 分享文件
     */
    private void toShare() {

        // Builds the same MIME list as toPreview and picks the type in the same order: zip first,
        // then the last match, then msword.
        TrackHelper.track("convert_share_click");
        List<String> suffixs = new ArrayList<>();
        CommonEnum.FileTypeEnum[] fileTypeEnums = CommonEnum.FileTypeEnum.values();
        for (CommonEnum.FileTypeEnum file : fileTypeEnums) {
            if (file.getSuffixs().contains(sharePreview.suffix)) {
                switch (file) {
                    case pdf:
                        suffixs.add("application/pdf");
                        break;

                    case word:
                        suffixs.add("application/msword");
                        suffixs.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                        break;

                    case ppt:
                        suffixs.add("application/vnd.ms-powerpoint");
                        suffixs.add("application/vnd.openxmlformats-officedocument.presentationml.presentation");
                        break;

                    case excel:
                        suffixs.add("application/vnd.ms-excel application/x-excel");
                        suffixs.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                        break;

                    case image:
                        suffixs.add("image/*");
                        break;
                }
            }
        }

        Intent intent = new Intent();
        Uri shareFiles;

        File file = new File(sharePreview.filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareFiles = FileProvider.getUriForFile(ConvertActivity.this, "com.example.textscanner.fileprovider", file);
        } else {
            shareFiles = Uri.fromFile(file);
        }

        intent.setAction(Intent.ACTION_SEND);
        if (sharePreview.suffix.equalsIgnoreCase("zip")) {
            intent.setType("application/x-gzip");
        } else if (!suffixs.isEmpty()) {
            intent.setType(suffixs.get(suffixs.size() - 1));
        } else {
            intent.setType("application/msword");
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // ACTION_SEND carries the file in EXTRA_STREAM rather than as intent data.
        intent.putExtra(Intent.EXTRA_STREAM, shareFiles);


        startActivity(Intent.createChooser(intent, "分享"));
    }


    @Override
    protected void onDestroy() {
        // Clears pending handler posts and calls the ViewModel's stopQuery before the activity is
        // torn down.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        convertViewModel.stopQuery();
        super.onDestroy();
        // Dismissing these dialogs and the loading dialog keeps no window attached to the
        // destroyed activity.
        if (universalBuyByPurchaseDialog != null && universalBuyByPurchaseDialog.isShowing()) {
            universalBuyByPurchaseDialog.dismiss();
        }
        if (noFreeTimesTipsDialog != null) {
            noFreeTimesTipsDialog.dismiss();
        }
        showOrHideLoadingDialog(false);
    }

    /**
     * Server-side count from the last getFunInfo reply; null when the reply failed or was not
     * successful.
     */
    private UserNumberReq mUserNumberReq = null;

    /**
     * Posts the access token and package name to the server's count endpoint; shows the loading
     * dialog first, which the caller's callback must hide.
     */
    private void getFunInfo(final NetUtil.Callback callback) {
        showOrHideLoadingDialog(true);

        Map<String, String> postMap = new HashMap<>();
        postMap.put("accessToken", com.wm.common.user.info.UserInfoManager.getInstance().getAccessToken());
        postMap.put("packageName", getPackageName());

        NetUtil.post(Api.BASE_URL + "appPay/api/user/number/getUserNumber", null, postMap, callback);
    }

    /**
     * Posts the same parameters to the reduce endpoint; unlike getFunInfo it shows no loading
     * dialog.
     */
    private void reduceUserNumber(final NetUtil.Callback callback) {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("accessToken", com.wm.common.user.info.UserInfoManager.getInstance().getAccessToken());
        postMap.put("packageName", getPackageName());

        NetUtil.post(Api.BASE_URL + "appPay/api/user/number/reduceUserNumber", null, postMap, callback);
    }


    private static final int TYPE_PAY_WECHAT = 2;
    private static final int TYPE_PAY_ALI = 1;
    /**
     * Decides the payment channel label and the payment flag used in trackUmeng.
     */
    private int payType = TYPE_PAY_WECHAT;

    /**
     * Main-thread handler shared by consume()'s delayed calls; cleared on dialog dismiss and in
     * onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created once by realShowFuncPayDialogV2 and reused afterwards.
     */
    private UniversalBuyByPurchaseDialog1 universalBuyByPurchaseDialog;

    /**
     * Reports a purchase event with TOTAL_PRICE, the current pay source and the channel from
     * payType; the payment itself is recorded only when result is success.
     */
    private void trackUmeng(String result) {
        UmengTrackHelper.payTracker(UmengPurchase.createTimes(TOTAL_PRICE, 2, "0001", PaySourceConstants.source_pay, result,
                payType == TYPE_PAY_WECHAT ? "wechat" : "alipay"));
        if (TextUtils.equals(result, "success")) {
            TrackingHelper.setPayment(payType == TYPE_PAY_ALI, TOTAL_PRICE);
        }
    }

    /**
     * VIP users of the HOV or price-test flavor who have used up their monthly times first see the
     * notice dialog; everyone else goes straight to purchase.
     */
    private void showFuncPayDialogV2(long fileSize) {
        boolean isVip = VipUtils.isCanUseVip();
        boolean hasTimes = FunctionUtils.hasTimesWithDocConvert();
        if (isVip && (FlavorUtil.isBelongToHOVFlavor() || FlavorUtil.isPriceTestFlavor()) && !hasTimes) {
            showNoFreeTimesTipsDialog(fileSize);
        } else {
            realShowFuncPayDialogV2(fileSize);
        }
    }

    private void realShowFuncPayDialogV2(long fileSize) {
        AnalysisUtil.onButtonClickEvent("BuyByPurchaseDialog", "Show");
        // The dialog and its pay callback are built on the first call only, so the callback keeps
        // that call's fileSize; later calls reuse it with the original value.
        if (universalBuyByPurchaseDialog == null) {
            universalBuyByPurchaseDialog = new UniversalBuyByPurchaseDialog1(this, "FORMAT_CONVERSION").setOnPayCallback(new UniversalBuyByPurchaseDialog1.SimpleOnPayCallback() {
                @Override
                public void onSuccess() {
                    // After payment the counts are fetched again and useFun reruns, which shows
                    // the usage dialog if the purchase covers the cost.
                    if (NetworkUtils.isConnected()) {
                        getFunInfo(new NetUtil.Callback() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onError(String error) {
                                showOrHideLoadingDialog(false);
                                ToastUtils.showShort("状态异常，次数查询暂不可用，请稍后再试");

                            }

                            @Override
                            public void onSuccess(String responseJson) {
                                showOrHideLoadingDialog(false);

                                if (ConvertActivity.this.isFinishing() || ConvertActivity.this.isDestroyed()) {
                                    return;
                                }

                                // Same parsing as the file-choice callback: a failed reply clears
                                // mUserNumberReq before useFun runs.
                                UserNumberReq userNumberReq = new Gson().fromJson(responseJson, UserNumberReq.class);
                                if (userNumberReq != null && userNumberReq.isSucc()) {
                                    mUserNumberReq = userNumberReq;
                                } else {
                                    mUserNumberReq = null;
                                }
                                // 验证订单结束后
                                useFun(fileSize);
                            }
                        });
                    } else {
                        ToastUtils.showShort("网络异常，请稍后重试!");
                    }

                }
            });
        }
        if (!universalBuyByPurchaseDialog.isShowing()) {
            universalBuyByPurchaseDialog.show();
        }
    }

    /**
     * 功能是否使用过
     *
     * @param fileSize
     */
    private void useFun(long fileSize) {
        // Chooses between the usage dialog and purchase by combining the paid function count with
        // the server count; files of 10 MB or more need at least FUNC_USE_COUNT (2), smaller ones
        // any positive count.
        FunctionBean money = UserInfoManager.getFunction("0001");
        if (money == null) { //没有购买过该功能
            //未购买此订阅
            useUserNumber(fileSize, null);
            L.e(TAG, "没有购买过该功能");
            return;
        }

        // hasUseNum decides whether the paid function still applies; when it does not, the server
        // count is checked by useUserNumber.
        if (money.hasUseNum()) { // 还有使用次数
            // 大于10m
            if (fileSize >= (10 * 1024 * 1024)) {
                if (mUserNumberReq != null && mUserNumberReq.getData().getUseNumber() > 0) {

                    // Example: function 1 plus server 1 gives 2, enough for a large file, and the
                    // dialog shows 2 remaining; with server 0 the else branch below needs 2 from
                    // the function alone.
                    if (((money.getUseNumber() + mUserNumberReq.getData().getUseNumber()) >= FUNC_USE_COUNT)) {
                        showFuncUseDialog(fileSize, money.getUseNumber() + mUserNumberReq.getData().getUseNumber());
                    } else {
                        showFuncPayDialogV2(fileSize);
                    }
                } else {
                    if (money.getUseNumber() >= FUNC_USE_COUNT) {
                        showFuncUseDialog(fileSize, money.getUseNumber());
                    } else {
                        showFuncPayDialogV2(fileSize);
                    }
                }

            } else { // 小于10m
                // Small files cost 1, so any remaining count shows the usage dialog; the shown
                // number adds the server count only when it is positive.
                if (mUserNumberReq != null && mUserNumberReq.getData().getUseNumber() > 0) {
                    showFuncUseDialog(fileSize, money.getUseNumber() + mUserNumberReq.getData().getUseNumber());
                } else {
                    showFuncUseDialog(fileSize, money.getUseNumber());
                }
            }
            L.e(TAG, "购买过该功能 ， 使用次数没用完");
        } else {
            useUserNumber(fileSize, money);
        }
    }

    /**
     * money is null when no function record exists, or a record without remaining uses; a null
     * server count leads to purchase.
     */
    private void useUserNumber(long fileSize, FunctionBean money) {
        if (mUserNumberReq == null) {
            showFuncPayDialogV2(fileSize);
            return;
        }

        // Example: server count 1 and no usable function for a 12 MB file gives 1, below 2, so
        // purchase is shown; for a 3 MB file the usage dialog shows 1 remaining.
        if (mUserNumberReq.getData().getUseNumber() > 0) {
            if (fileSize >= (10 * 1024 * 1024)) {
                if (money != null && money.hasUseNum()) { // 增加增值服务的时候
                    if ((mUserNumberReq.getData().getUseNumber() + money.getUseNumber()) >= FUNC_USE_COUNT) {
                        showFuncUseDialog(fileSize, mUserNumberReq.getData().getUseNumber() + money.getUseNumber());
                    } else {
                        showFuncPayDialogV2(fileSize);
                    }
                } else {
                    if (mUserNumberReq.getData().getUseNumber() >= FUNC_USE_COUNT) {
                        showFuncUseDialog(fileSize, mUserNumberReq.getData().getUseNumber());
                    } else {
                        showFuncPayDialogV2(fileSize);
                    }
                }

            } else {
                if (money != null && money.hasUseNum()) { // 增加增值服务的时候
                    showFuncUseDialog(fileSize, mUserNumberReq.getData().getUseNumber() + money.getUseNumber());
                } else {
                    showFuncUseDialog(fileSize, mUserNumberReq.getData().getUseNumber());
                }
            }
            L.e(TAG, "购买过该功能 ， 使用次数没用完");
        } else {
            showFuncPayDialogV2(fileSize);
            L.e(TAG, "购买过该功能 ， 但使用次数已用完");
        }
    }

    /**
     * Built once; its buy button keeps the fileSize of the first call, like the purchase dialog.
     */
    private AlertDialog noFreeTimesTipsDialog;

    private void showNoFreeTimesTipsDialog(long fileSize) {
        if (noFreeTimesTipsDialog == null) {
            noFreeTimesTipsDialog = new AlertDialog.Builder(this)
                    .setMessage("您的每月5次免费格式转换额度已用完，需要购买次数继续使用。")
                    .setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            realShowFuncPayDialogV2(fileSize);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
        }
        noFreeTimesTipsDialog.show();
    }

    /**
     * 展示使用功能
     *
     * @param fileSize
     * @param useNumber
     */
    private void showFuncUseDialog(long fileSize, int useNumber) {
        // Builds a new non-cancelable dialog each call showing the cost (2 for 10 MB and up, else
        // 1) and the given remaining count; confirming starts the upload of callbackFileInfo.
        View funcPriceShowView = LayoutInflater.from(this).inflate(R.layout.dialog_convert_function_price_show, null);
        TextView tv_price = funcPriceShowView.findViewById(R.id.tv_price);
        TextView tv_remain = funcPriceShowView.findViewById(R.id.tv_remain);
        // 10 * 1024 * 1024 bytes is the same 10 MiB threshold as FIZE_SIZE_RATIO and the literals
        // in the callback, useFun and useUserNumber; all must agree or the shown cost differs from
        // the checked and charged one.
        String priceText = fileSize >= 10 * 1024 * 1024 ? "2" : "1";
        tv_price.setText(priceText);
        tv_remain.setText("剩余：" + useNumber + "次");

        // 设置确定和取消点击
        RelativeLayout tv_cancel = funcPriceShowView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = funcPriceShowView.findViewById(R.id.tv_confirm);
        funcPriceShowDialog = new AlertDialog.Builder(this, R.style.ConvertDialogStyle)
                .setView(funcPriceShowView).setCancelable(false).create();
        funcPriceShowDialog.show();
        tv_cancel.setOnClickListener((view) -> {
            if (funcPriceShowDialog != null && funcPriceShowDialog.isShowing()) {
                funcPriceShowDialog.dismiss();
            }
        });
        // The upload starts before the dialog is dismissed; nothing starts if no file has been
        // chosen.
        tv_confirm.setOnClickListener((view) -> {
            if (callbackFileInfo != null) {
                prepareUpload(callbackFileInfo);
            }
            if (funcPriceShowDialog != null && funcPriceShowDialog.isShowing()) {
                funcPriceShowDialog.dismiss();
            }
        });
        // 显示后设置dialog的宽度
        Window dialogWindow = funcPriceShowDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.dp_100);
        dialogWindow.setAttributes(lp);
    }

    /**
     * 消耗使用次数逻辑
     */
    private void consume() {
        // Charges for one finished conversion, checked in this order: monthly free times, no
        // chosen file (one unit), files of 10 MB or more (two units), smaller files (one unit).
        if (useFreeTimesPerMonth) {
            // Free-time conversions reduce the local monthly count by one for any file size.
            FunctionUtils.reduceOneTimeWithDocConvert();
        } else if (callbackFileInfo == null) {
            executeConsumeCount();
        } else if (FileUtils.getLength(callbackFileInfo.filePath) >= FIZE_SIZE_RATIO) {
            TrackHelper.track("convert_times_above_10m", "success");
            try {
                FunctionBean money = UserInfoManager.getFunction("0001");
                if (money != null && money.hasUseNum() && money.getUseNumber() > 0) {//权益生效中
                    // The first unit comes from the active function record; the second is charged
                    // by executeConsumeCount 500 ms after this call reports back, on success and
                    // error alike.
                    UserManager.getInstance().consumeUseNum("0001", new ConsumeUseNumCallback() {
                        @Override
                        public void onSuccess() {
                            L.e(TAG, "消耗成功");
                            handler.postDelayed(() -> {
                                executeConsumeCount();
                            }, 500);
                        }

                        @Override
                        public void onError() {
                            L.e(TAG, "消耗失败");
                            handler.postDelayed(() -> {
                                executeConsumeCount();
                            }, 500);

                        }
                    });

                } else {
                    // 走api接口的
                    reduceUserNumber(new NetUtil.Callback() {
                        // When the function record is not active, the first unit goes through the
                        // server reduce endpoint, followed by the same delayed second charge; any
                        // exception in this branch is caught and dropped.
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError(String error) {
                            L.e(TAG, "消耗失败" + error);

                            handler.postDelayed(() -> {
                                executeConsumeCount();
                            }, 500);

                        }

                        @Override
                        public void onSuccess(String responseJson) {
                            L.e(TAG, "消耗成功" + responseJson);
                            handler.postDelayed(() -> {
                                executeConsumeCount();
                            }, 500);

                        }
                    });
                }
            } catch (Exception e) {

            }

        } else {
            // Files under 10 MB are charged a single unit.
            TrackHelper.track("convert_times_below_10m", "success");
            executeConsumeCount();
        }
    }

    /**
     * Charges one unit: from the function record when it is active with a positive count,
     * otherwise through the server reduce endpoint; its callbacks only call L.e.
     */
    private void executeConsumeCount() {
        FunctionBean money = UserInfoManager.getFunction("0001");
        if (money != null && money.hasUseNum() && money.getUseNumber() > 0) {//权益生效中
            UserManager.getInstance().consumeUseNum("0001", new ConsumeUseNumCallback() {
                @Override
                public void onSuccess() {
                    L.e(TAG, "消耗成功");
                }

                @Override
                public void onError() {
                    L.e(TAG, "消耗失败");
                }
            });
        } else {
            // 走api接口的
            reduceUserNumber(new NetUtil.Callback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onError(String error) {
                    L.e(TAG, "消耗失败" + error);
                }

                @Override
                public void onSuccess(String responseJson) {
                    L.e(TAG, "消耗成功" + responseJson);
                }
            });
        }
    }

    /**
     * Creates the dialog lazily as non-cancelable with an empty message; repeated show or hide
     * calls have no further effect.
     */
    public void showOrHideLoadingDialog(boolean show) {
        if (show) { // 显示
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setMessage("");
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(false);
            }
            if (loadingDialog != null) {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        } else { // 隐藏
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }
    }
}
