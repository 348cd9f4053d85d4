/*
 * Shows one or more scanned images in a top pane and their recognized text in a bottom pane, and
 * lets the user copy, translate, export, rate and save that text. ARouter injects the launch
 * options in onCreate; initDataBase, initContentView, initEvent and inflaterData then build the
 * screen. In single mode initRunnable chooses a recognition path: accurate OCR into a WordBean
 * shown by a WordView, handwriting OCR with one fallback between two providers, or web-image OCR
 * parsed into a HandWritingBean. Each path writes into shared state (theTextStr, theParagraphStr,
 * theDefaultStr, wordBean, textData), and finishRecognize rebuilds the result list from it.
 * Whether zoomLayout or rv_result_text is visible decides where copy, export, translate and save
 * read the text. saveToDataBase writes User rows through DbOperator, then finishMe picks the exit
 * route.
 */
package com.garteto.scanner.module.word_recognition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.garteto.ali_ocr_advanced.Pic2WordHelper;
import com.garteto.scanner.module.camera.event.TakeSinglePhotoSaveEvent;
import com.garteto.scanner.module.camera.service.TakeSinglePhotoSaveService;
import com.garteto.scanner.module.word_recognition.adapter.RecognizeImageAdapter;
import com.garteto.scanner.module.word_recognition.adapter.RecognizeResultAdapter;
import com.garteto.scanner.module.word_recognition.bean.HandWritingBean;
import com.garteto.scanner.module.word_recognition.bean.RecognizeBean;
import com.garteto.scanner.module.word_recognition.bean.RecognizeResultBean;
import com.garteto.scanner.module.word_recognition.bean.WordLocationBean;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.bean.UnLockFuncType;
import com.garteto.wm_common.bean.WordBean;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.CommonTwoChoiceDialog;
import com.garteto.wm_common.dialog.DocShareDialog;
import com.garteto.wm_common.dialog.LmiotDialog;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.P2WChoiceDialog;
import com.garteto.wm_common.dialog.RenameFileNameDialog;
import com.garteto.wm_common.dialog.SingleShareDialog;
import com.garteto.wm_common.dialog.VipAndRewardV2Dialog;
import com.garteto.wm_common.dialog.WzsbExportDialog;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.func_unsatis_feedback.FuncUnsatisHelper;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.FilterEnum;
import com.garteto.wm_common.helper.FuncSatisfyHelper;
import com.garteto.wm_common.helper.KeyboardChangeListener;
import com.garteto.wm_common.helper.OnViewPagerListener;
import com.garteto.wm_common.helper.RecognizeService;
import com.garteto.wm_common.helper.SnapLayoutManager;
import com.garteto.wm_common.helper.TopLayoutManager;
import com.garteto.wm_common.helper.Word1v1ExportHelper;
import com.garteto.wm_common.ocr.OCRDispatcher;
import com.garteto.wm_common.ocr.ali.hand_writing.AliHandwritingOCR;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.service.BridgeService;
import com.garteto.wm_common.tencent.TencentHandwritingOCR;
import com.garteto.wm_common.tf.TF_PriceTestVer;
import com.garteto.wm_common.tracker.TalkingDataTrackHelper;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.upload_and_share.custom_share.BottomShareDialogHelper;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.CopyUtils;
import com.garteto.wm_common.utils.FileHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.HandleResponseCode;
import com.garteto.wm_common.utils.IdGenerator;
import com.garteto.wm_common.utils.PdfUtils;
import com.garteto.wm_common.utils.RewardPointUtil;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.ScreenUtil;
import com.garteto.wm_common.utils.ShareUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.TxtHelper;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.view.wordview.WordView;
import com.garteto.wm_common.view.zoom_layout.ZoomLayout;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.bean.User;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tensorflow.lite.garteto.tensorflow_support.util.ImageRecTypeUtil;

/**
 * 文件识别结果和图片查看的新页面 , 图片显示在上方
 */
public class CharacterRecognitionActivityV2 extends BaseActivity implements View.OnClickListener {

    /**
     * Horizontal pager of page images. snapManager turns each page selection into a scroll of
     * rv_result_text to the same index and, in multi mode, into an update of the "n/total"
     * indicator.
     */
    private RecyclerView rv_image;
    /**
     * Result list. Copy, export, translate and save treat its first child as a ScrollView whose
     * first child is an EditText, so the item layouts used by RecognizeResultAdapter must keep
     * that nesting or those casts throw.
     */
    RecyclerView rv_result_text;
    private LinearLayout ll_title;
    /**
     * Binds imageData. The adapter holds that list itself, so every change to imageData needs a
     * notify call before the pager shows it.
     */
    private RecognizeImageAdapter recognizeAdapter;
    private RenameFileNameDialog renameFileNameDialog;
    private LinearLayout ll_bottom;
    /**
     * Snapping horizontal layout manager for rv_image. Its page listener keeps currentPos, the
     * text list position and the indicator in step.
     */
    private SnapLayoutManager snapManager;
    private RelativeLayout rl_back;
    private TextView tv_satis_no;
    private TextView tv_satis_yes;
    private ImageView iv_switch;
    private ImageView iv_close_frame;
    private ImageView iv_handwriting_vip;
    private ImageView mWebImageVip;
    private RelativeLayout rl_complete;
    private LinearLayout ll_translation;
    private TextView tv_split_paragraph;
    private LinearLayout ll_split_paragraph;
    private TextView tv_title;
    private LinearLayout ll_scan;
    private LinearLayout ll_hand_rec;
    private LinearLayout ll_web_img;
    private TextView tv_indicator;
    private LinearLayout ll_copy;
    private LinearLayout ll_top_copy;
    private ImageView scanHorizontalLineImageView;
    private LinearLayout ll_switch_full_small;
    private TextView tv_tip_action;
    private LinearLayout ll_preview;
    private LinearLayout ll_export;
    private LinearLayout ll_container;
    /**
     * Top half of ll_container. The layout listeners, full-screen toggle and satisfaction handlers
     * all reset it to half the container height.
     */
    private RelativeLayout rl_image;
    /**
     * Bottom pane holding the result views. Its height is half the container, the whole container
     * in full-text mode, or half minus the satisfaction banner height once that banner appears.
     */
    private LinearLayout ll_text_result;
    LinearLayout ll_banner_satisfaction;
    private ProgressBar pb_load_img;
    private WordView wv;
    private LinearLayout wordview_container;
    /**
     * Holds wordview_container with the positioned WordView. While it is visible, wordBean.content
     * is the text source. Once it is GONE, the EditText inside rv_result_text is the source
     * instead.
     */
    ZoomLayout zoomLayout;
    private CommonTwoChoiceDialog commonTwoChoiceDialog;
    /**
     * Cleared when aliOcrDialog is dismissed, which drops any subscriptions added to it.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private LoadingDialog aliOcrDialog;
    /**
     * Built once, on the first startScanAnim call, from rv_image's bounds at that moment.
     * cancelAnimation and the full-screen toggle stop it and hide the scan line.
     */
    private Animation verticalAnimation;
    /**
     * Path of the last PDF named by generateFilePath. Export code reads it right after
     * turnToPdfWithName or turnToPdf, so the file name and the opened file stay the same.
     */
    private String pdf_address;
    RecognizeResultAdapter textAdapter;
    /**
     * Text that finishRecognize shows as the only item in single mode, and the status text for
     * each image in multi mode. Recognition callbacks and the paragraph toggle overwrite it.
     */
    String theTextStr = "";
    /**
     * Makes the scan line animate only on the first startScanAnim call. Later calls hide the line.
     */
    private boolean isFrist = true;
    private FilterEnum selectFilter = FilterEnum.NORMAL;
    /**
     * Compared with TYPE_TAB_SELECT to pick the "picture" or "word" tracking label.
     * TYPE_TAB_SELECT starts equal to this value, so the picture label is chosen while it keeps
     * that value.
     */
    private static int TYPE_TAB_SELECT_PIC = 2;
    private static int TYPE_TAB_SELECT_TEXT = 1;
    /**
     * Cleared, together with wordLocationListFinal, before each web-image result is parsed.
     */
    List<WordLocationBean> wordLocationList = new ArrayList<>();
    List<WordLocationBean> wordLocationListFinal = new ArrayList<>();
    private static final String REC_TYPE_HNADWRITING = "handwriting";
    private static final String REC_TYPE_NORMAL = "normal";
    /**
     * Static, so it is shared by every instance of this screen. initContentView sets it from
     * handWriting each time the screen is created.
     */
    private static String REC_TYPE = REC_TYPE_NORMAL;
    private static int TYPE_TAB_SELECT = 2;
    private TextView gaojidu_shuzi;
    /**
     * Set by the first image share. That share renames the default image file to timeStr + ".jpg",
     * so later shares, size display and saving use the renamed path.
     */
    private boolean isDaochu = false;
    /**
     * Time string taken once in onCreate. It is the base name the default image file is renamed to
     * when shared.
     */
    private String timeStr = "";
    private boolean isShowFullVideo = false;
    /**
     * Set after any export or share. onResume turns it into isShowFullVideo for users without VIP
     * who are not in guidance mode.
     */
    private boolean isShareDone = false;
    /**
     * Seconds for requestTimer. Each tick decrements it, so it only feeds the timer length at
     * construction.
     */
    protected int requestTimeOut = 1;

    /**
     * Countdown of requestTimeOut * 1000 ms, ticking each second. It is cancelled in onDestroy, so
     * onFinish cannot run after the screen is gone.
     */
    private CountDownTimer requestTimer = new CountDownTimer(requestTimeOut * 1000, 1000) {
        @Override
        public void onTick(long l) {
            requestTimeOut--;
        }
        @Override
        public void onFinish() {
            // Shows how many of two advanced recognitions remain, never below zero. A stored count
            // of 1 shows "1"; a count of 3 shows "0".
            if ((int) Preferences.getSharedPreference().getValue("gaoJiShiBieCount", 0) <= 2) {
                gaojidu_shuzi.setText(String.valueOf(2 - (int) Preferences.getSharedPreference().getValue("gaoJiShiBieCount", 0)));
            } else {
                gaojidu_shuzi.setText(String.valueOf(0));
            }
            LmiotDialog.hidden();
            // Appends theTextStr as a new list item rather than replacing the list, then refreshes
            // the adapter.
            textData.add(new RecognizeResultBean(theTextStr));
            textAdapter.notifyDataSetChanged();
        }
    };
    private boolean isSave = false;
    /**
     * 是否是批量
     */
    private boolean multiple = true;
    /**
     * Backing list for recognizeAdapter, one RecognizeBean per image path. In multi mode it is
     * index-aligned with textData, which saveToDataBase relies on when matching texts to rows by
     * path.
     */
    private List<RecognizeBean> imageData = new ArrayList<>();
    List<RecognizeResultBean> textData = new ArrayList<>();
    /**
     * Per-image results collected by runSmartWarp in imageDataFromOuter order. finishRecognize
     * copies them into textData in multi mode.
     */
    private ArrayList<String> textDataTemp = new ArrayList<>();

    /**
     * Route parameters below are filled by ARouter.inject in onCreate, so a field's initializer
     * only holds when the caller did not pass that extra.
     */
    @Autowired
    BridgeService bridgeService;
    /**
     * With fromMyDoc, a value of 0 makes copy, translate, save and Word export read the EditText
     * in rv_result_text instead of wordBean.
     */
    @Autowired
    int fileType;
    /**
     * Key for User rows. It is used to reuse stored text, to find a cached WordBean, and to update
     * the row on save instead of inserting a new one.
     */
    @Autowired
    String fileId;
    /**
     * Replaced by the temp text file path written in the satisfaction handlers before the feedback
     * dialogs receive it.
     */
    @Autowired
    String enclosurePath;
    @Autowired
    String strTrackParams;
    /**
     * 文件所在父文件id
     */
    @Autowired
    String parentDirId;

    @Autowired
    boolean isScan;
    /**
     * initRunnable returns right after showing the image when this is 1, so no recognition starts.
     * startScanAnim only animates when it is 0.
     */
    @Autowired
    int scanType;
    /**
     * Image to recognize. When empty, each path falls back to FilePathUtil's save file or the
     * fixed pic.jpg under external storage, depending on the caller.
     */
    @Autowired
    String bitmapFile;
    @Autowired
    String parentFilePath;
    @Autowired
    int filterType = -1;
    //是否是文件识别
    @Autowired
    boolean isWordRec;
    /**
     * When false, finishMe goes back through super.onBackPressed and the back dialog simply
     * finishes, instead of routing to a home page.
     */
    @Autowired
    boolean isFinish = true;
    //是否是手写识别
    @Autowired
    boolean handWriting;
    //是否是网络图片
    @Autowired
    boolean isWebImage;
    @Autowired
    String filterPath = "";
    @Autowired
    String newName = "";
    //批量需要的参数
    @Autowired
    boolean isMultiMode;
    @Autowired
    String lang_type = "auto_detect";
    @Autowired
    boolean needCreateFile;
    private String fileCreateTime;
    @Autowired
    boolean fromMyDoc = false;
    @Autowired
    boolean isFromHomeSxsb;
    /**
     * In multi mode initDataBase appends each child's file path here. This list and textDataOuter
     * stay index-aligned because both are filled in the same loop.
     */
    @Autowired
    ArrayList<String> imageDataFromOuter = new ArrayList<>();
    @Autowired
    ArrayList<String> textDataOuter = new ArrayList<>();

    /**
     * Lets the export handlers skip the VIP and purchased-count checks.
     */
    @Autowired
    boolean export = false;
    @Autowired
    boolean boolShowNoviceGuidance;
    @Autowired
    boolean boolShowNoviceGuidanceAnimation;
    @Autowired
    boolean translate;
    //是否从多图页面中单图跳转
    @Autowired
    boolean isFromMultiImageItemPreview;
    /**
     * Built with this activity's Lifecycle in onCreate, before initRunnable or runSmartWarp can
     * use it.
     */
    private OCRDispatcher ocrDispatcher;
    private OCRDispatcher.OCRListener listener1;
    private OCRDispatcher.OCRListener listener2;
    /**
     * Last selected pager index. A text scroll only happens when a new selection differs from it.
     */
    private int currentPos = 0;
    /**
     * Runs the delayed WordView setup for cached results. onDestroy removes its callbacks so they
     * cannot touch views after destruction.
     */
    private Handler delayHandler = new Handler();
    String origin_lang_type;
    /**
     * Handwriting fallback switch. The first provider failure sets it and calls the other
     * provider; a failure while it is set shows the error text instead. It is not reset between
     * calls.
     */
    boolean boolShouldEnd = false;
    /**
     * Posted to rv_image from inflaterData so it runs after the pager is attached. It always adds
     * the image first, then starts at most one recognition.
     */
    private Runnable initRunnable = new Runnable() {
        @Override
        public void run() {
            // Without an explicit bitmap the shared "/mirolix/pic.jpg" under external storage is
            // used.
            String path = TextUtils.isEmpty(bitmapFile) ? Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg" : bitmapFile;
            // Without an explicit bitmap the fixed pic.jpg under external storage is shown.
            imageData.add(new RecognizeBean(path));
            recognizeAdapter.notifyDataSetChanged();
            // A scanType of 1 shows the image only and leaves the text pane empty.
            if (scanType == 1) {
                return;
            }
            // Opened from one page of a multi-image document: stored text is shown directly when
            // present, otherwise recognition runs.
            if (isFromMultiImageItemPreview) {
                try {
                    User user = DbOperator.getInstance().getUserQueryBuilder()
                            .where(UserDao.Properties.FileId.eq(fileId))
                            .build()
                            .unique();
                    // Stored text is reused only for fileType 0 with a non-empty text, and the
                    // plain list is shown instead of the WordView.
                    if (user != null && fileType == 0 && !TextUtils.isEmpty(user.getTextStr())) {
                        scanHorizontalLineImageView.setVisibility(View.GONE);
                        textData.clear();
                        textData.add(new RecognizeResultBean(user.getTextStr()));
                        textAdapter.notifyDataSetChanged();
                        zoomLayout.setVisibility(View.GONE);
                        rv_result_text.setVisibility(View.VISIBLE);
                    } else {
                        if (handWriting) {
                            recHandWriting();
                        } else if (isWebImage) {
                            webImageIdentify();
                        } else {
                            getWordBeanDataFromNetworkOrDatabase();
                        }
                    }
                } catch (Exception e) {
                    if (handWriting) {
                        recHandWriting();
                    } else if (isWebImage) {
                        webImageIdentify();
                    } else {
                        getWordBeanDataFromNetworkOrDatabase();
                    }
                }
            } else if (isWebImage) {
                webImageIdentify();
            } else if (handWriting) {
                recHandWriting();
            } else {
                getWordBeanDataFromNetworkOrDatabase();
            }
        }
    };

    boolean fromSave = false;
    /**
     * Recycled by releaseBitmap in onDestroy.
     */
    Bitmap oriBitmap;
    private  final  static  String  ORIGINAL_DISPLAY_PARAMS = "original_display";
    /**
     * Index into imageDataFromOuter of the image runSmartWarp is recognizing. The callbacks
     * advance it by one until it reaches the last index.
     */
    private  int  taskSort = 0;
    /**
     * Latest task submitted by runSmartWarp. Dismissing the wait dialog, finishMe and the back
     * dialog cancel it with interruption.
     */
    private Future  smartWrapTask;
    /**
     * Unformatted text kept so the paragraph toggle in recGeneralInOV can switch back from
     * theParagraphStr.
     */
    private String theDefaultStr;
    private String titleName;

    /**
     * Result of accurate OCR or of the database cache. Its content is the text source whenever
     * zoomLayout is visible.
     */
    private WordBean wordBean;
    /**
     * Set by showWaitDialog and nulled by dismissWaitDialog. finishMe and the back dialog treat a
     * showing dialog as recognition in progress and only cancel it.
     */
    private LoadingDialog waitDialog;
    private boolean hasCancelSamrtWarp;
    private P2WChoiceDialog p2WChoiceDialog;
    private Pic2WordHelper pic2WordHelper;
    /**
     * In normal single mode, toggles between the positioned WordView and the plain text list.
     */
    private boolean hasClickSplitParagraph;
    /**
     * Text with paragraph spacing built by the handwriting result handler, or the raw provider
     * result.
     */
    String theParagraphStr = "";
    /**
     * Makes the automatic jump to translation after OCR happen once per screen.
     */
    private boolean boolPhotoTranslationFinish = false;
    /**
     * Set when the rename dialog confirms. Save code then writes the title as display name;
     * otherwise a generated name is used.
     */
    private boolean hasModifyName;

    private static final int TEXT_TXT_TYPE = 1;
    private static final int TEXT_PDF_TYPE = 2;
    private static final int WORD_TYPE = 3;
    /**
     * Makes finishRecognize click the full-screen toggle only once, on the first single-mode
     * result.
     */
    private boolean autoExpand = false;
    private static final String TAG = "RecognitionActivity - ";
    /**
     * 激励视频
     */
    private boolean boolAdPreloadSuccess = false;
    /**
     * Set when the ad grants a reward. The ad's onClose calls callbackRewardDialog.onReward only
     * then, and clears the flag.
     */
    private boolean boolAdWatchDone = false;
    /**
     * The reward action (translate or recognize) that the next completed ad should run. The latest
     * reward dialog shown replaces it.
     */
    private VipAndRewardV2Dialog.Callback callbackRewardDialog = null;

    /**
     * if the recognized text get filled up the screen
     */
    private boolean isTextFullScreen;

    /**
     * Order matters here: injection before any route field is read, the database read before
     * inflaterData copies the multi lists, and the dispatcher before initRunnable can use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Autowired fields; everything below reads them.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_text_recognize_v2);
        // Receives TakeSinglePhotoSaveEvent; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initDataBase();
        ocrDispatcher = new OCRDispatcher(getLifecycle());
        /**
         * 这里是标记识别历史变量
         */
        if (isWordRec) {
            // Tracking label precedence: multi mode wins over handwriting, and anything else
            // counts as normal.
            String trackParams;
            if (isMultiMode) {
                trackParams = "word_multiple";
            } else if (handWriting) {
                trackParams = "hand_writing";
            } else {
                trackParams = "normal";
            }
            // Chained assignment, so the dispatcher and this screen report the same label.
            ocrDispatcher.strTrackParams = strTrackParams = trackParams;
        }

        timeStr = ViewFindUtils.getTimeStr();
        // The raw language stays for translation and tracking. The OCR language is normalized:
        // "CHN_ENG" passes, while any other value or empty becomes "auto_detect" (for example
        // "ENG" becomes "auto_detect").
        origin_lang_type = lang_type;
        if (TextUtils.isEmpty(lang_type) || !"CHN_ENG".equals(lang_type)) {
            lang_type = "auto_detect";
        }
        // A null filterPath means a single-image launch. It is also replaced by "" so later string
        // use is safe.
        if (filterPath == null) {
            multiple = false;
            filterPath = "";
        }
        //跟踪函数到达率,单张识别 多图识别
        if (!fromMyDoc) {
            // Tracks which screen variant was shown, except when the screen is opened from my
            // documents.
            if (multiple) {
                TrackHelper.track("preview_activity_show", "word_multiple");
            } else {
                TrackHelper.track("preview_activity_show", handWriting ? "word_handwriting" : "word", ORIGINAL_DISPLAY_PARAMS);
            }
        }
        // View lookup, then click wiring, then data. inflaterData needs the adapters and views
        // created by the first two.
        initContentView();
        initEvent();
        inflaterData();
        // Interstitial only for test group "D" of that price test, and not when opened from my
        // documents.
        if (TF_PriceTestVer.QIANXUN_TOUFANG_20210811.isTestVers("D") && !fromMyDoc) {
            WMCommon.showInterstitial(this, "word_rec");
        }

    }

    /**
     * Binds all views, hides the preview entry in multi mode, sets REC_TYPE, and splits the panes
     * evenly once the container has been measured.
     */
    private void initContentView() {
        pb_load_img = findViewById(R.id.pb_load_img);
        iv_handwriting_vip = findViewById(R.id.iv_handwriting_vip);
        mWebImageVip = findViewById(R.id.iv_webImg_vip);
        ll_title = findViewById(R.id.ll_title);
        rl_back = findViewById(R.id.rl_back);
        ll_container = findViewById(R.id.ll_container);
        tv_indicator = findViewById(R.id.tv_indicator);
        ll_bottom = findViewById(R.id.ll_bottom);
        rl_image = findViewById(R.id.rl_image);
        ll_text_result = findViewById(R.id.ll_text_result);

        ll_switch_full_small = findViewById(R.id.ll_switch_full_small);
        tv_tip_action = findViewById(R.id.tv_tip_action);
        iv_switch = findViewById(R.id.iv_switch);
        ll_top_copy = findViewById(R.id.ll_top_copy);
        ll_copy = findViewById(R.id.ll_copy);
        ll_preview = findViewById(R.id.ll_preview);
        ((RelativeLayout) ll_preview.getParent()).setVisibility(isMultiMode ? View.GONE : View.VISIBLE);
        ll_scan = findViewById(R.id.ll_scan);
        ll_hand_rec = findViewById(R.id.ll_hand_rec);
        ll_web_img = findViewById(R.id.ll_web_img);
        ll_translation = findViewById(R.id.ll_translation);

        ll_split_paragraph = findViewById(R.id.ll_split_paragraph);
        wordview_container = findViewById(R.id.wordview_container);
        zoomLayout = (ZoomLayout) findViewById(R.id.zoom_layout);
        ll_split_paragraph.setVisibility(View.VISIBLE);
        tv_split_paragraph = findViewById(R.id.tv_split_paragraph);
        ll_export = findViewById(R.id.ll_export);
        rl_complete = findViewById(R.id.rl_complete);
        tv_title = findViewById(R.id.tv_title);
        scanHorizontalLineImageView = findViewById(R.id.scanHorizontalLineImageView);
        ll_banner_satisfaction = findViewById(R.id.ll_banner_satisfaction);
        tv_satis_yes = findViewById(R.id.tv_satis_yes);
        tv_satis_no = findViewById(R.id.tv_satis_no);
        iv_close_frame = findViewById(R.id.iv_close_frame);
        ((TextView) findViewById(R.id.tv_satis_info)).setText(getResources().getString(R.string.common_satisfaction_rec_info));

        initContainerView();

        ll_banner_satisfaction.setVisibility(View.GONE);

        findViewById(R.id.ll_preview_layout).setVisibility(View.GONE);

        // Static, so the value set by the most recent screen applies to every instance.
        if (handWriting) {
            REC_TYPE = REC_TYPE_HNADWRITING;
        } else {
            REC_TYPE = REC_TYPE_NORMAL;
        }
        if (translate) {
            ll_banner_satisfaction.setVisibility(View.GONE);
        }

        // Posted because getHeight is 0 before layout. A container 1600 px tall gives each pane
        // 800 px.
        ll_container.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
                lp1.height = ll_container.getHeight() / 2;
                rl_image.setLayoutParams(lp1);

                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
                lp2.height = ll_container.getHeight() / 2;
                ll_text_result.setLayoutParams(lp2);
            }
        });

        // Guidance mode animates the export button. The bubble tip only shows when just the
        // animation flag was passed. Failures here are ignored so guidance cannot stop the screen.
        if (boolShowNoviceGuidance || boolShowNoviceGuidanceAnimation) {
            try {
                findViewById(R.id.tv_export).startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_novice_guidance_btn));
                if (!boolShowNoviceGuidance) {
                    findViewById(R.id.iv_bubble_tips).setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) {
            }
        }
        if (isWebImage) {
            TrackHelper.track("netphoto_next", "next", "result");
        }
    }

    /**
     * The database is upgraded first. In multi mode, each child of parentDirId adds its path and
     * text in query order, keeping the two outer lists index-aligned.
     */
    private void initDataBase() {
        DbOperator.getInstance().upgradeDatabase();
        if (isMultiMode) {
            List<User> list = DbOperator.getInstance().getUserQueryBuilder()
                    .where(UserDao.Properties.ParentDirId.eq(parentDirId))
                    .list();
            for (User user : list) {
                imageDataFromOuter.add(user.getFilePath());
                textDataOuter.add(user.getTextStr());
            }
        }
    }

    /**
     * Sets up both lists. The text list uses TopLayoutManager. The image pager uses
     * SnapLayoutManager, whose page callbacks keep the text list and indicator in step with the
     * visible image.
     */
    private void initContainerView() {
        rv_image = findViewById(R.id.rv_image);
        rv_result_text = findViewById(R.id.rv_result_text);
        RecyclerView.LayoutManager layoutManager = new TopLayoutManager(this);
        rv_result_text.setLayoutManager(layoutManager);
        textAdapter = new RecognizeResultAdapter(isMultiMode ? R.layout.item_text_ocr_result_multi : R.layout.item_text_ocr_result, textData);

        rv_result_text.setAdapter(textAdapter);
        // In single mode the list asks its parent not to intercept touches and never intercepts
        // itself, so the EditText inside its ScrollView item can scroll and select text.
        if (!isMultiMode) {
            rv_result_text.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    //让recyclerview不拦截事件，这样它的子view就可以获取父事件啦
                    rv_result_text.requestDisallowInterceptTouchEvent(true);
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        }
        snapManager = new SnapLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_image.setLayoutManager(snapManager);
        snapManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(View view) {
                snapManager.getPosition(view);
            }

            @Override
            public void onPageSelected(View view) {
                if (view == null) {
                    return;
                }
                // Selecting the third of five pages gives position 2: the text list scrolls to
                // item 2 and the indicator reads "3/5".
                int currentPosition = snapManager.getPosition(view);

                if (currentPos != currentPosition) {
                    rv_result_text.smoothScrollToPosition(currentPosition);
                }
                currentPos = currentPosition;
                if (isMultiMode) {
                    tv_indicator.setText(String.valueOf(currentPosition + 1).concat("/").concat(String.valueOf(imageData.size())));
                }
            }
        });

        recognizeAdapter = new RecognizeImageAdapter(imageData, () -> {
        }, isMultiMode);
        rv_image.setAdapter(recognizeAdapter);
        // Posted so startScanAnim reads rv_image's bounds after layout; before layout they would
        // all be 0.
        rv_image.post(()->showScanAnim());
        textAdapter.setOnItemChildClickListener((adapter, view, position) -> {

        });
    }

    /**
     * Every clickable control routes to onClick, which dispatches by view id.
     */
    private void initEvent() {
        tv_satis_yes.setOnClickListener(this);
        tv_satis_no.setOnClickListener(this);
        iv_close_frame.setOnClickListener(this);
        rl_complete.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        ll_scan.setOnClickListener(this);
        ll_copy.setOnClickListener(this);
        ll_top_copy.setOnClickListener(this);
        ll_preview.setOnClickListener(this);
        ll_translation.setOnClickListener(this);
        ll_split_paragraph.setOnClickListener(this);
        ll_export.setOnClickListener(this);
        ll_switch_full_small.setOnClickListener(this);
        ll_title.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        ll_hand_rec.setOnClickListener(this);
        ll_web_img.setOnClickListener(this);
    }

    /**
     * 从服务器或本地数据库获取文字数据
     */
    private void getWordBeanDataFromNetworkOrDatabase() {
        // Without an explicit bitmap the OCR reads FilePathUtil's save file. This differs from the
        // fixed pic.jpg that initRunnable displays.
        final String path = TextUtils.isEmpty(bitmapFile) ? FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath() : bitmapFile;

        //如果从数据库中能直接拿到WordBean数据就不请求接口
        WordBean existWordBean1 = Word1v1ExportHelper.getInstance().getWordBeanFromDatabase(fileId);
        // A WordBean already stored for fileId skips the network call. The 300 ms delay runs the
        // same WordView setup and finish steps as a fresh result.
        if (existWordBean1 != null) {
            wordBean = existWordBean1;
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    initWordViewData(wordBean);
                    finishRecognize();
                }
            },300);
        } else {
            // Accurate recognition that returns word positions, so the WordView can place each
            // word over the image.
            ocrDispatcher.generalTextAccurateRecognizeWithLanguageAndPosition(path, lang_type, new OCRDispatcher.AccurateResultListener() {
                @Override
                public void onFailure(String errorStr) {
                    Toast.makeText(CharacterRecognitionActivityV2.this,""+errorStr, Toast.LENGTH_SHORT).show();
                    // A failure still runs finishRecognize, so the list is rebuilt and the
                    // first-result expansion happens.
                    finishRecognize();
                }

                @Override
                public void onResult(WordBean result) {
                    L.e("WordInfo", result.toString());

                    wordBean = result;
                    // The WordView is built before finishRecognize so the positioned text is ready
                    // when the panes switch.
                    initWordViewData(wordBean);
                    finishRecognize();
                    TrackHelper.track("preview_words_recognition_success", "accurate_basic", handWriting ? "ocr_handwriting" : "ocr_printing");
                    TrackHelper.track("word_ocr_success", !handWriting ? "ocr_printing" : "ocr_handwriting");//文字识别成功
                    int wordNum;
                    // Success side effects only run when text was found: once-event, satisfaction
                    // banner, optional translation jump and count use.
                    if (!TextUtils.isEmpty(result.content)) {
                        wordNum = result.content.length();
                        sendOnceEvent();
                        if (!boolShowNoviceGuidance) {
                            if ((boolean) SharedPreferencesUtils.get(CharacterRecognitionActivityV2.this, "type_ocr", true)) {
                                ll_banner_satisfaction.setVisibility(View.VISIBLE);

                                // Posted so the banner has a measured height. An 800 px text pane
                                // with a 120 px banner becomes 680 px.
                                ll_banner_satisfaction.post( new Runnable() {
                                    @Override
                                    public void run() {
                                        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
                                        lp2.height -=  ll_banner_satisfaction.getHeight();
                                        ll_text_result.setLayoutParams(lp2);
                                    }
                                });
                            } else {
                                ll_banner_satisfaction.setVisibility(View.GONE);
                            }

                        } else {
                            ll_banner_satisfaction.setVisibility(View.GONE);
                        }
                        // With translate, the recognized text opens the translation page once,
                        // with the original language choice.
                        if (!boolPhotoTranslationFinish && translate) {

                            ARouter.getInstance().build("/trans_old/main/")
                                    .withString("original", result.content)
                                    .withString("lang_type", origin_lang_type)
                                    .navigation();
                            boolPhotoTranslationFinish = true;
                        }
                        // Word recognition uses a purchased count when one applies. Without VIP
                        // and without an active count lifecycle, the stored free-use counter goes
                        // up by one.
                        if (isWordRec) {
                            ConsumeBuyCountHelper.whetherConsumeBuyCount("WORD_RECOGNITION");
                            if (!VipUtils.isCanUseVip() && !ConsumeBuyCountHelper.getConsumeCountLifecycleState()) {
                                Preferences.getSharedPreference().putValue("first_time", (int) Preferences.getSharedPreference().getValue("first_time", 0) + 1);
                            }
                        }
                    } else {
                        Toast.makeText(CharacterRecognitionActivityV2.this, "没有检测到文字", Toast.LENGTH_SHORT).show();
                        wordNum = 0;
                    }
                    // Tracks the character count: 0 when nothing was found, otherwise
                    // content.length().
                    TrackHelper.track("ocr_word_num", String.valueOf(wordNum));
                    TrackHelper.track("ocr_select_language", origin_lang_type);
                }

            });

        }
    }

    /**
     * Creates a new WordView and, once zoomLayout is measured, sizes it and the zoom layout to the
     * image's aspect ratio. The word positions are scaled into that size.
     */
    private void initWordViewData(WordBean data) {
        createWordView();
        zoomLayout.post(() -> {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            final int width = data.oriBitmapWidth;
            final int height = data.oriBitmapHeight;

            int viewWidth = zoomLayout.getWidth();
            int viewHeight = zoomLayout.getHeight();

            ScreenUtil.getScreenHeight(CharacterRecognitionActivityV2.this);
            int screenWidth = ScreenUtil.getScreenWidth(CharacterRecognitionActivityV2.this);

            // Images at least twice as tall as wide fit the view height; others fit the screen
            // width. A 1000x3000 image (ratio 3) in a 1080x900 view gets width min(300, 1080) =
            // 300 and height 900, scale 0.3 each way.
            float ratio = (height * 1f) / (width * 1f);

            if (ratio >= 2) {
                screenWidth = Math.min((int) (viewHeight / ratio), viewWidth);
            } else {
                // A 1000x1500 image (ratio 1.5) on a 1080 px wide screen with a 1200 px view gives
                // height min(1620, 1200) = 1200. The scales are then 1.08 wide and 0.8 high, so
                // they can differ.
                viewHeight = Math.min((int) (screenWidth * ratio), viewHeight);
            }
            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) wv.getLayoutParams();
            imageParams.width = screenWidth;
            imageParams.height = viewHeight;
            wv.setLayoutParams(imageParams);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) zoomLayout.getLayoutParams();
            params.width = screenWidth;
            params.height = viewHeight;
            zoomLayout.setLayoutParams(params);

            float scaleWidth;
            float scaleHeight;

            scaleWidth = 1.0f * screenWidth / width;
            scaleHeight = 1.0f * viewHeight / height;
            L.e("Main", "view" + screenWidth + "-" + viewHeight);

            // Missing bounds points are replaced with (0,0) points before the WordView receives
            // the data.
            if (data.minPoint == null) data.minPoint = new Point();
            if (data.maxPoint == null) data.maxPoint = new Point();

            wv.setWordDataBean(data, scaleWidth, scaleHeight, bitmapFile);

        });
    }

    /**
     * Removes any earlier view first, so repeated results do not stack views in the container.
     */
    private void createWordView() {
        wv = new WordView(this, true);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        wv.setLayoutParams(params);
        wordview_container.removeAllViews();
        wordview_container.addView(wv);
    }

    /**
     * Sets the default PDF path and title, counts the crop, then fills the panes. Single mode
     * posts initRunnable; multi mode copies the outer lists directly.
     */
    private void inflaterData() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        pdf_address = PdfUtils.ADDRESS + File.separator + "PDF_" + dateFormat.format(date) + ".pdf";
        fileCreateTime = ViewFindUtils.getTimeStr();
        // Default title is a fixed prefix plus the creation time string. A non-empty newName
        // replaces it on screen.
        titleName = "新文档" + fileCreateTime;
        tv_title.setText(titleName);
        if (!TextUtils.isEmpty(newName)) {//使用文件管理名称修改后的标题
            tv_title.setText(newName);
        }
        bridgeService.addCurrentCropCount();
        Preferences.getSharedPreference().putValue("currentCropCount", bridgeService.getCurrentCropCount());

        //初始化数据
        if (!isMultiMode) {
            ll_hand_rec.setVisibility(handWriting ? View.GONE : View.VISIBLE);
            ll_translation.setVisibility(View.VISIBLE);
            tv_indicator.setVisibility(View.GONE);
            // initRunnable is only posted when no single-photo save is running at this moment.
            if (!TakeSinglePhotoSaveService.isSaving) {
                rv_image.post(initRunnable);
                pb_load_img.setVisibility(View.VISIBLE);
            }
        } else {
            ll_hand_rec.setVisibility(View.GONE);
            ll_translation.setVisibility(View.GONE);
            for (String path : imageDataFromOuter) {
                imageData.add(new RecognizeBean(path));
            }
            recognizeAdapter.notifyDataSetChanged();

            for (String text : textDataOuter) {
                textData.add(new RecognizeResultBean(text));
            }
            textAdapter.notifyDataSetChanged();

            tv_indicator.setVisibility(View.VISIBLE);
            // Starts at "1/N" because the pager opens on the first image.
            tv_indicator.setText(1 + "/" + imageData.size());
            pb_load_img.setVisibility(View.GONE);
            if (isWordRec) {
                // The banner shows unless the user turned it off through the "type_ocr"
                // preference.
                if ((boolean) SharedPreferencesUtils.get(CharacterRecognitionActivityV2.this, "type_ocr", true)) {
                    ll_banner_satisfaction.setVisibility(View.VISIBLE);
                } else {
                    ll_banner_satisfaction.setVisibility(View.GONE);
                }
            }
        }
        // VIP badges on the handwriting and web-image buttons show only for users who cannot use
        // VIP.
        if (!VipUtils.isCanUseVip()) {
            iv_handwriting_vip.setVisibility(View.VISIBLE);
            mWebImageVip.setVisibility(View.VISIBLE);
        } else {
            iv_handwriting_vip.setVisibility(View.GONE);
            mWebImageVip.setVisibility(View.GONE);
        }
        // When the keyboard hides, focus is cleared. The panes are then reset to halves, or to
        // full text height in full-text mode, after the next layout pass.
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if(!isShow) {
                    //键盘收起来后要清楚焦点
                    if(getCurrentFocus() != null) {
                        getCurrentFocus().clearFocus();
                    }
                }
                if (ll_switch_full_small != null) {
                    if (!isTextFullScreen) {
                        ll_container.post(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
                                lp2.height = ll_container.getHeight() / 2;
                                rl_image.setLayoutParams(lp2);

                                LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
                                lp3.height = ll_container.getHeight() / 2;
                                ll_text_result.setLayoutParams(lp3);
                            }
                        });
                    } else {
                        ll_container.post(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
                                lp2.height = ll_container.getHeight();
                                ll_text_result.setLayoutParams(lp2);
                            }
                        });
                    }
                }
            }
        });


        // Web-image and handwriting results, and multi mode, use the plain list. Normal single
        // mode starts on the WordView.
        if (!isMultiMode) {
            if (isWebImage || handWriting) {
                rv_result_text.setVisibility(View.VISIBLE);
                zoomLayout.setVisibility(View.GONE);
            } else {
                rv_result_text.setVisibility(View.GONE);
                zoomLayout.setVisibility(View.VISIBLE);
            }
        } else {
            rv_result_text.setVisibility(View.VISIBLE);
            zoomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Also stores the result in pdf_address, which export code opens right after. "abc" gives
     * ADDRESS/abc.pdf; an empty name gives a timestamped "PDF_yyyyMMdd_HHmmss.pdf".
     */
    private String generateFilePath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            pdf_address = PdfUtils.ADDRESS + File.separator + "PDF_" + dateFormat.format(date) + ".pdf";
        } else {
            pdf_address = PdfUtils.ADDRESS + File.separator + fileName + ".pdf";
        }

        return pdf_address;
    }

    /**
     * Width in pixels of the text drawn at 16 sp with a default Paint.
     */
    private float getTextWidth(String text) {
        Paint paint = new Paint();
        paint.setTextSize(SizeUtils.sp2px(16.0f));
        return paint.measureText(text);
    }

    /**
     * Exact match against single closing or ending marks. "。" returns true, while "," and
     * multi-character strings return false.
     */
    private boolean isPunctuation(String text) {
        String[] punctuations = {".", "。", "?", "？", "!", "！", ";", "；", ":", "：", ")", "）", "\"", "”", "》"};
        for (String punctuation : punctuations) {
            if (punctuation.equals(text)) {
                return true;
            }
        }
        return false;
    }

    /***
     * 显示扫描动画
     */
    private void showScanAnim() {
        // Runs after rv_image is laid out. Pages already recognized from a multi-image document
        // keep the scan line hidden.
        pb_load_img.setVisibility(View.GONE);
        if (isFromMultiImageItemPreview) {//已经识别过的图片要取消显示扫描区域
            try {
                User user = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.FileId.eq(fileId)).build().unique();
                if (user != null && !TextUtils.isEmpty(user.getTextStr())) {
                    scanHorizontalLineImageView.setVisibility(View.GONE);
                } else {
                    startScanAnim();
                }
            } catch (Exception e) {
                startScanAnim();
            }
        } else {
            startScanAnim();
        }
    }

    private void startScanAnim() {
        //设置扫描动画
        int left = rv_image.getLeft();
        // The line moves from the pager's top to its bottom every 2 seconds and repeats until
        // cancelled. Multi mode never shows it.
        int top = rv_image.getTop();
        int bottom = rv_image.getBottom();
        if (!isMultiMode) {
            scanHorizontalLineImageView.setVisibility(View.VISIBLE);
            if (verticalAnimation == null) {
                verticalAnimation = new TranslateAnimation(left, left, top, bottom);
                verticalAnimation.setDuration(2000);
                verticalAnimation.setRepeatCount(Animation.INFINITE);
                verticalAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            // Only the first call with scanType 0 animates; any later call hides the line.
            if (isFrist && scanType == 0) {
                scanHorizontalLineImageView.setAnimation(verticalAnimation);
                scanHorizontalLineImageView.startAnimation(verticalAnimation);
                isFrist = false;
            } else {
                scanHorizontalLineImageView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Export dialog for one image. The text is read once from the list's EditText when the dialog
     * opens, so edits made while it is open are not exported.
     */
    private void showExportDialog() {
        // Until the list has a child there is no EditText to read, so the user is told recognition
        // is still running.
        if (!(rv_result_text.getChildCount() != 0 && rv_result_text.getChildAt(0) != null)) {
            Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
            return;
        }
        String result = ((EditText) ((ScrollView) (rv_result_text.getChildAt(0))).getChildAt(0)).getText().toString().trim();
        SingleShareDialog dialog = new SingleShareDialog(this, new SingleShareDialog.OnClickCustomDialogListener() {
            @Override
            public void onPdfClick() {
                TrackHelper.track("share_item", TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word", "pdf");
                if (isFromHomeSxsb) {
                    PaySourceConstants.source_pay = "home_handwriting_w_ex_p";
                }else {
                    PaySourceConstants.source_pay = "wzsb_w_ex_p";
                }
                // PDF export needs export mode, guidance mode, VIP, or for handwriting a purchased
                // count. Otherwise the pay source is recorded and the VIP page opens.
                if (export || boolShowNoviceGuidance || VipUtils.isCanUseVip() ||
                        (handWriting && ConsumeBuyCountHelper.whetherAllowUseVip(true))) {
                    if (!result.equals("")) {
                        VipUtils.subUsableNum();
                        // The PDF is only opened when it was written. The title, trimmed, becomes
                        // its file name.
                        if (ViewFindUtils.turnToPdfWithName(result,generateFilePath(tv_title.getText().toString().trim())))
                            ViewFindUtils.getPdfFileIntent(CharacterRecognitionActivityV2.this, pdf_address, "导出文字PDF");
                    } else {
                        Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出TXT。", Toast.LENGTH_SHORT).show();
                    }
                    isShareDone = true;
                } else {
                    //非vip用户分享
                    if (isWebImage) {
                        PaySourceConstants.source_pay = "netphoto_pdf";
                    }
                    toVipPage();
                }

            }

            @Override
            public void onJpgClick() {
                ShareHelper.clickShare = true;
                TrackHelper.track("share_item", TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word", "jpg");
                // The first share renames pic.jpg to timeStr.jpg and sets isDaochu, so later
                // shares use the renamed path directly.
                if (isDaochu) {
                    String filepath_socal = Environment.getExternalStorageDirectory() + "/mirolix/" + timeStr + ".jpg";
                    BottomShareDialogHelper.showDialogWithShareImage(CharacterRecognitionActivityV2.this, filepath_socal);

                } else {
                    String filepath_socal = TextUtils.isEmpty(bitmapFile) ?
                            chageFileName(Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg", timeStr, true) : bitmapFile;
                    BottomShareDialogHelper.showDialogWithShareImage(CharacterRecognitionActivityV2.this, filepath_socal);
                    isDaochu = true;
                }
                isShareDone = true;
            }

            @Override
            public void onTextClick() {
                ShareHelper.clickShare = true;
                TrackHelper.track("share_item", TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word", "txt");
                if (!result.equals("")) {
                    TxtHelper fileHelper = new TxtHelper(CharacterRecognitionActivityV2.this);
                    fileHelper.save(result, tv_title.getText().toString().trim());
                } else {
                    Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出TXT。", Toast.LENGTH_SHORT).show();
                }
                isShareDone = true;
            }

            @Override
            public void onWordClick() {
                TrackHelper.track("share_item", TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word", "doc");
                if (export || boolShowNoviceGuidance || VipUtils.isCanUseVip() || ConsumeBuyCountHelper.whetherAllowUseVip(false)) {
                    if (!result.equals("")) {
                        // The document is written on a new background thread so the UI thread is
                        // not blocked. The usable count is reduced there after writing.
                        Executors.newSingleThreadExecutor().submit(new Runnable() {
                            @Override
                            public void run() {
                                FileHelper fileHelper = new FileHelper(CharacterRecognitionActivityV2.this);
                                fileHelper.saveWithName(result, tv_title.getText().toString().trim());
                                VipUtils.subUsableNum();
                            }
                        });
                    } else {
                        Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出TXT。", Toast.LENGTH_SHORT).show();
                    }
                    isShareDone = true;
                } else {
                    //非vip用户分享
                    if (isFinish) {
                        if (isFromHomeSxsb) {
                            PaySourceConstants.source_pay = "home_handwriting_w_ex_w";
                        }else {
                            PaySourceConstants.source_pay = "wzsb_w_ex_w";
                        }
                    } else {
                        PaySourceConstants.source_pay = "wjsm_w_ex_w";
                    }
                    if (isWebImage) {
                        PaySourceConstants.source_pay = "netphoto_word";
                    }
                    toVipPage();
                }
            }
        });
        dialog.show();
        // The size shown matches the path state: the renamed file after a share, otherwise
        // bitmapFile or the default pic.jpg.
        String filepath = TextUtils.isEmpty(bitmapFile) ? Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg" : bitmapFile;
        String filepath_socal = isDaochu ? (TextUtils.isEmpty(bitmapFile) ?
                Environment.getExternalStorageDirectory() + "/mirolix/" + timeStr + ".jpg" : bitmapFile) : filepath;
        dialog.setShowVip(!export, 0);
        dialog.setShowVip(!export, 3);
        dialog.setDisplayImageAndPdfSize(com.garteto.wm_common.utils.FileUtils.getFileSize(new File(filepath_socal)));
    }

    /**
     * Export dialog for multi mode. Each choice exports the concatenated outer texts or all outer
     * images, gated by guidance mode, VIP, or a permanent unlock where one is checked.
     */
    private void showMultiExportDialog() {
        DocShareDialog dialog = new DocShareDialog(this, true, new DocShareDialog.OnClickCustomDialogListener() {
            @Override
            public void onJpgClick() {
                if (boolShowNoviceGuidance || VipUtils.isCanUseVip() ||
                                                        VipUtils.isPermanentUnLockFunc(UnLockFuncType.EXPORT_PDF)) {
                    TrackHelper.track("share_item", "scanning_multiple", "pdf");
                    // This choice exports the joined text as a PDF through importOut.
                    importOut(TEXT_PDF_TYPE);
                    VipUtils.subUsableNum();
                } else {
                    toVipPage();
                }
            }

            @Override
            public void onPdfClick() {
                TrackHelper.track("share_item", "scanning_multiple", "pdf_jpg");
                AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "PdfShare");

                if (boolShowNoviceGuidance || VipUtils.isCanUseVip()) {
                    // Builds a PDF from all image paths, named after the current title.
                    ViewFindUtils.createPdfsInputName(CharacterRecognitionActivityV2.this, imageDataFromOuter, tv_title.getText().toString());
                    VipUtils.subUsableNum();
                } else {
                    PaySourceConstants.source_pay = "wzsb_w_ex_p";
                    toVipPage();
                }

            }

            @Override
            public void onWordClick() {
                TrackHelper.track("share_item", "scanning_multiple", "doc");
                AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "WordShare");
                if (boolShowNoviceGuidance || VipUtils.isCanUseVip() ||
                                                        VipUtils.isPermanentUnLockFunc(UnLockFuncType.EXPORT_WORD)) {
                    importOut(WORD_TYPE);
                    VipUtils.subUsableNum();
                } else {
                    PaySourceConstants.source_pay = "wzsb_w_ex_w";
                    toVipPage();
                }

            }

            @Override
            public void onTextClick() {
                ShareHelper.clickShare = true;
                TrackHelper.track("share_item", "scanning_multiple", "txt");
                importOut(TEXT_TXT_TYPE);

            }
        });
        dialog.show();
    }

    /**
     * Main export dialog. finalResult is fixed when the dialog opens: multi mode joins the outer
     * texts, the plain list uses its EditText, and the WordView uses wordBean.content.
     */
    private void showWzsbExportDialog() {
        String finalResult;
        if (isMultiMode) {
            StringBuilder sb = new StringBuilder();
            for (String text : textDataOuter) {
                sb.append(text);
            }
            finalResult = sb.toString();
        } else if (zoomLayout != null && zoomLayout.getVisibility() != View.VISIBLE) {
            if (rv_result_text.getChildCount() == 0 || rv_result_text.getChildAt(0) == null) {
                Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
                return;
            }
            finalResult = ((EditText) ((ScrollView) rv_result_text.getChildAt(0)).getChildAt(0)).getText().toString().trim();
        } else {
            // WordView visible: nothing can be exported until the WordBean arrives.
            if (wordBean == null) {
                Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
                return;
            }
            finalResult = wordBean.content;
        }
        WzsbExportDialog dialog = new WzsbExportDialog(this, new WzsbExportDialog.WzsbExportDialogListener() {
            @Override
            public void image2PDFClick() {
                TrackHelper.track("share_item", "scanning_multiple", "pdf_jpg");
                AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "PdfShare");
                // Image-to-PDF needs guidance mode or VIP; otherwise the VIP page opens with the
                // export pay source.
                if (!boolShowNoviceGuidance && !VipUtils.isCanUseVip()) {
                    PaySourceConstants.source_pay = "wzsb_w_ex_p";
                    toVipPage();
                    return;
                }
                ViewFindUtils.createPdfsInputName(CharacterRecognitionActivityV2.this, imageDataFromOuter, tv_title.getText().toString());
            }

            @Override
            public void imageClick() {
                TrackHelper.track("share_item", TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word", "jpg");
                // Same rename-once rule as the single export dialog: only the first share renames
                // pic.jpg.
                if (isDaochu) {
                    String filepath_socal = Environment.getExternalStorageDirectory() + "/mirolix/" + timeStr + ".jpg";
                    BottomShareDialogHelper.showDialogWithShareImage(CharacterRecognitionActivityV2.this, filepath_socal);
                } else {
                    String filepath_socal = TextUtils.isEmpty(bitmapFile) ?
                            chageFileName(Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg", timeStr, true) : bitmapFile;
                    BottomShareDialogHelper.showDialogWithShareImage(CharacterRecognitionActivityV2.this, filepath_socal);
                    isDaochu = true;
                }
                isShareDone = true;
            }

            @Override
            public void text2DingDingClick() {
                // Text shares to other apps only run for non-empty text; otherwise a toast
                // explains why.
                if (!TextUtils.isEmpty(finalResult) && !"".equals(finalResult)) {
                    ShareUtils.shareText_DingDing(CharacterRecognitionActivityV2.this, finalResult);
                    return;
                }
                Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出文字", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void text2EmailClick() {
                if (!TextUtils.isEmpty(finalResult) && !"".equals(finalResult)) {
                    ShareUtils.shareText_Email(CharacterRecognitionActivityV2.this, finalResult);
                    return;
                }
                Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出文字", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void text2PDFClick() {
                if (!TextUtils.isEmpty(finalResult) && !"".equals(finalResult)) {
                    // Multi mode turns the images into a PDF; single mode writes the text into a
                    // PDF named after the title.
                    if (isMultiMode) {
                        TrackHelper.track("share_item", "scanning_multiple", "pdf_jpg");
                        AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "PdfShare");
                        if (!boolShowNoviceGuidance && !VipUtils.isCanUseVip()) {
                            PaySourceConstants.source_pay = "wzsb_w_ex_p";
                            toVipPage();
                            return;
                        }
                        ViewFindUtils.createPdfsInputName(CharacterRecognitionActivityV2.this, imageDataFromOuter, tv_title.getText().toString());
                    } else {
                        TrackHelper.track("share_item", TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word", "pdf");
                        PaySourceConstants.source_pay = "wzsb_w_ex_p";
                        // Same gate as the PDF export in showExportDialog, including the
                        // purchased-count allowance for handwriting.
                        if (export || boolShowNoviceGuidance || VipUtils.isCanUseVip() ||
                                (handWriting && ConsumeBuyCountHelper.whetherAllowUseVip(true))) {
                            if (!finalResult.equals("")) {
                                if (ViewFindUtils.turnToPdfWithName(finalResult, generateFilePath(tv_title.getText().toString().trim())))
                                    ViewFindUtils.getPdfFileIntent(CharacterRecognitionActivityV2.this, pdf_address, "导出文字PDF");
                            } else {
                                Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出TXT。", Toast.LENGTH_SHORT).show();
                            }
                            isShareDone = true;
                        } else {
                            if (isWebImage) {
                                PaySourceConstants.source_pay = "netphoto_pdf";
                            }
                            toVipPage();
                        }
                    }
                    return;
                }
                Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出PDF", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void text2QQClick() {
                if (!TextUtils.isEmpty(finalResult) && !"".equals(finalResult)) {
                    ShareUtils.shareText_QQ(CharacterRecognitionActivityV2.this, finalResult);
                    return;
                }
                Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出文字", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void text2QQSendComputerClick() {
                if (!TextUtils.isEmpty(finalResult) && !"".equals(finalResult)) {
                    ShareUtils.shareText_QQ2Computer(CharacterRecognitionActivityV2.this, finalResult);
                    return;
                }
                Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出文字", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void text2SMSClick() {
                if (!TextUtils.isEmpty(finalResult) && !"".equals(finalResult)) {
                    ShareUtils.shareText_SMS(CharacterRecognitionActivityV2.this, finalResult);
                    return;
                }
                Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出文字", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void text2TxtClick() {
                if (!TextUtils.isEmpty(finalResult) && !"".equals(finalResult)) {
                    // Multi mode writes the joined outer texts through importOut; single mode
                    // writes finalResult directly.
                    if (isMultiMode) {
                        TrackHelper.track("share_item", "scanning_multiple", "txt");
                        importOut(TEXT_TXT_TYPE);
                    } else {
                        TrackHelper.track("share_item", TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word", "txt");
                        if (!finalResult.equals("")) {
                            new TxtHelper(CharacterRecognitionActivityV2.this).save(finalResult, tv_title.getText().toString().trim());
                        } else {
                            Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出TXT。", Toast.LENGTH_SHORT).show();
                        }
                        isShareDone = true;
                    }
                    return;
                }
                Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出TXT", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void text2WeChatClick() {
                ShareUtils.shareText_Wx(CharacterRecognitionActivityV2.this, finalResult);
            }

            @Override
            public void text2WordClick() {
                // For normal OCR results (not handwriting, not web image, not fileType 0 from my
                // documents) the WordBean must hold text; otherwise finalResult must.
                if (!handWriting && !isWebImage && (!fromMyDoc || fileType != 0)) {
                    if (wordBean == null || TextUtils.isEmpty(wordBean.content)) {
                        Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出Word", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (TextUtils.isEmpty(finalResult) || "".equals(finalResult)) {
                    Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出Word", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isMultiMode) {
                    TrackHelper.track("share_item", "scanning_multiple", "doc");
                    AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "WordShare");
                    if (!boolShowNoviceGuidance && !VipUtils.isCanUseVip()) {
                        PaySourceConstants.source_pay = "wzsb_w_ex_w";
                        toVipPage();
                        return;
                    }
                    importOut(WORD_TYPE);
                } else {
                    TrackHelper.track("share_item", TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word", "doc");
                    // Single-mode Word export needs export mode, guidance mode, VIP or a purchased
                    // count; otherwise the pay source is recorded and the VIP page opens.
                    if (!export && !boolShowNoviceGuidance && !VipUtils.isCanUseVip() && !ConsumeBuyCountHelper.whetherAllowUseVip(false)) {
                        if (isFinish) {
                            PaySourceConstants.source_pay = "wzsb_w_ex_w";
                        } else {
                            PaySourceConstants.source_pay = "wjsm_w_ex_w";
                        }
                        if (isWebImage) {
                            PaySourceConstants.source_pay = "netphoto_word";
                        }
                        toVipPage();
                        return;
                    }
                    // Plain list visible: a text-only document is written in the background.
                    // WordView visible: exportWord writes the WordBean, including edits made in
                    // the WordView.
                    if (zoomLayout != null && zoomLayout.getVisibility() != View.VISIBLE) {
                        if (rv_result_text.getChildCount() > 0) {
                            if (!((EditText) ((ScrollView) rv_result_text.getChildAt(0)).getChildAt(0)).getText().toString().trim().equals("")) {
                                Executors.newSingleThreadExecutor().submit(new Runnable() {
                                    @Override
                                    public void run() {
                                        new FileHelper(CharacterRecognitionActivityV2.this).saveWithName(finalResult, tv_title.getText().toString().trim());
                                    }
                                });
                            } else {
                                Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出Word。", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出Word。", Toast.LENGTH_SHORT).show();
                        }
                    } else if (wordBean != null && !TextUtils.isEmpty(wordBean.content)) {
                        exportWord(tv_title.getText().toString().trim(), wordBean);
                    } else {
                        Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出Word。", Toast.LENGTH_SHORT).show();
                    }
                    isShareDone = true;
                }
            }

            @Override
            public void textMoreClick() {
                if (!TextUtils.isEmpty(finalResult) && !"".equals(finalResult)) {
                    ShareUtils.shareText_More(CharacterRecognitionActivityV2.this, finalResult);
                    return;
                }
                Toast.makeText(CharacterRecognitionActivityV2.this, "识别文字为空，无法导出文字", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
        dialog.checkView(isMultiMode);
    }

    /**
     * Joins textDataOuter with no separator, so ["ab", "cd"] becomes "abcd", then writes TXT, PDF
     * or Word. An empty join only shows a toast.
     */
    private void importOut(int type) {
        StringBuilder result = new StringBuilder();
        for (String text : textDataOuter) {
            result.append(text);
        }
        switch (type) {
            case TEXT_TXT_TYPE:
                if (!result.toString().equals("")) {
                    TxtHelper fileHelper = new TxtHelper(this);

                    // TXT is written on a new single-thread executor. The title is read on that
                    // thread when the task runs.
                    Executors.newSingleThreadExecutor().submit(new Runnable() {
                        @Override
                        public void run() {
                            fileHelper.save(result.toString(), tv_title.getText().toString());
                        }
                    });
                } else {
                    Toast.makeText(this, "识别文字为空，无法导文本。", Toast.LENGTH_SHORT).show();
                }
                Log.d("devon", "textAllStr ===" + result);
                break;
            case TEXT_PDF_TYPE:
                if (!result.toString().equals("")) {

                    // generateFilePath also sets pdf_address, which the open intent uses.
                    String imgPath = generateFilePath(tv_title.getText().toString().trim());
                    if (ViewFindUtils.turnToPdf(imgPath, result.toString()))
                        ViewFindUtils.getPdfFileIntent(CharacterRecognitionActivityV2.this, pdf_address, "文本PDF");
                } else {
                    Toast.makeText(this, "识别文字为空，无法导文本。", Toast.LENGTH_SHORT).show();
                }

                break;
            case WORD_TYPE:
                if (!result.toString().equals("")) {

                    new FileHelper(this).save(result.toString());
                } else {
                    Toast.makeText(this, "识别文字为空，无法导出TXT。", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * In the background, pushes the WordView's edits into wordBean, then exports only its text.
     * Any exception is printed and the export is skipped.
     */
    private void exportWord(String paramTitle, final WordBean wordBean) {
        Executors.newSingleThreadExecutor().submit(()->{
            try{
                wv.updateEditTextView(wordBean);
                Word1v1ExportHelper.getInstance().exportOnlyText(this, paramTitle, wordBean, null);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    private void rename() {
        showRenameDialog();
    }

    /**
     * Opens the translation page with the current text. The usable count is reduced before any
     * check runs.
     */
    private void handleTranslate() {
        VipUtils.subUsableNum();
        if (!isMultiMode) {
            String content;
            // Same text source rule as copy: the EditText for web image, handwriting and fileType
            // 0 from my documents, otherwise wordBean.
            if (isWebImage || handWriting || (fromMyDoc && fileType == 0)) {
                if (rv_result_text.getChildCount() == 0 || rv_result_text.getChildAt(0) == null) {
                    Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
                    return;
                }
                content = ((EditText) ((ScrollView) rv_result_text.getChildAt(0)).getChildAt(0)).getText().toString();
            } else {
                if (wordBean == null) {
                    Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
                    return;
                }
                content = wordBean.content;
            }
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("翻译内容为空，无法翻译");
                return;
            }
            ARouter.getInstance().build("/trans_old/main/").withString("original", content).navigation();
        } else {
            // Multi mode joins all outer texts with no separator.
            String content = "";
            for (String text : textDataOuter) {
                content = content + text;
            }
            ARouter.getInstance().build("/trans_old/main/").withString("original", content).navigation();
        }
    }

    /**
     * Shows the VIP-or-reward dialog. The callback stored here runs after a completed ad: the
     * onResume ad listener calls it from onClose.
     */
    private void showVipAndRewardWhenTranslate() {
        VipAndRewardV2Dialog dialog = VipAndRewardV2Dialog.newInstance(PaySourceConstants.source_pay);
        callbackRewardDialog = new VipAndRewardV2Dialog.Callback() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onReward() {
                AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "trans_WatchVideo");
                // A watched ad spends one of the day's translation reward uses, then translates.
                RewardPointUtil.minusNum("translate_in_text_reward_num_per_day");
                handleTranslate();
            }
        };
        dialog.show(getSupportFragmentManager(), "vipAndRewardWhenTranslate", this);
    }

    /**
     * Reward dialog for the write buttons. The callback runs web-image or handwriting recognition
     * depending on isWebImage, after spending one of the day's write reward uses.
     */
    private void showVipAndRewardWhenWrite() {
        VipAndRewardV2Dialog dialog = VipAndRewardV2Dialog.newInstance(PaySourceConstants.source_pay);
        callbackRewardDialog = new VipAndRewardV2Dialog.Callback() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onReward() {
                if (isWebImage) {
                    TrackHelper.track("preview_words_webimage_click");
                    AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "webImage_WatchVideo");
                    RewardPointUtil.minusNum("write_in_text_reward_num_per_day");
                    webImageIdentify();
                } else {
                    TrackHelper.track("preview_words_handwriting_click");
                    AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "handwriting_WatchVideo");
                    RewardPointUtil.minusNum("write_in_text_reward_num_per_day");
                    recHandWriting();
                }
            }
        };
        dialog.show(getSupportFragmentManager(), "vipAndRewardWhenWrite", this);
    }

    /**
     * From my documents, unchanged text closes the screen directly; edited text, and every other
     * entry, asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        if (fromMyDoc) {
            if (textAdapter != null) {
                if (textAdapter.isTextChanged()) {
                    showTipsDialogWhenBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            showTipsDialogWhenBack();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Full-text toggle. Entering it slides the text pane up by the pager height (800 px gives
        // translationY 0 to -800 over 300 ms) and stretches it to the container height when the
        // slide starts.
        if (i == R.id.ll_switch_full_small) {
            isTextFullScreen = !isTextFullScreen;
            if (isTextFullScreen) {
                tv_tip_action.setText("显示图片");
                iv_switch.setImageResource(R.drawable.ic_arrow_down);
                ObjectAnimator oja = ObjectAnimator.ofFloat(ll_text_result, "translationY", 0.0f, -rv_image.getHeight());
                oja.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    }
                });
                oja.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
                        lp2.height = ll_container.getHeight();
                        ll_text_result.setLayoutParams(lp2);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        //取消扫描动画
                        if (verticalAnimation != null && !verticalAnimation.hasEnded()) {
                            verticalAnimation.cancel();
                            scanHorizontalLineImageView.clearAnimation();
                            scanHorizontalLineImageView.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                oja.setDuration(300);
                oja.start();

            } else {
                tv_tip_action.setText("文本全屏");
                iv_switch.setImageResource(R.drawable.ic_arrow_up);
                // Leaving full-text mode restores the image half when the slide starts and the
                // text half when it ends, so the text never leaves a gap while moving.
                ObjectAnimator oja = ObjectAnimator.ofFloat(ll_text_result, "translationY", -rv_image.getHeight(), 0.0f);
                oja.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    }
                });
                oja.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
                        lp2.height = ll_container.getHeight() / 2;
                        rl_image.setLayoutParams(lp2);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
                        lp2.height = ll_container.getHeight() / 2;
                        ll_text_result.setLayoutParams(lp2);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                oja.setDuration(300);
                oja.start();
            }
        } else if (i == R.id.ll_web_img) {
            TrackHelper.track("preview_words_handwriting_click");
            AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "HandWriting");
            rv_result_text.setVisibility(View.VISIBLE);
            zoomLayout.setVisibility(View.GONE);
            // In single mode the list item must exist before web-image recognition can run.
            if (!isMultiMode && (rv_result_text.getChildCount() == 0 || rv_result_text.getChildAt(0) == null)) {
                Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
            } else {
                if (boolShowNoviceGuidance || VipUtils.isCanUseVip()) {
                    webImageIdentify();
                } else {
                    PaySourceConstants.source_pay = "wangtushibie";
                    // Without VIP, the reward route needs a reward use left today, a build flavor
                    // other than the one excluded by name, and a preloaded ad; otherwise the VIP
                    // page opens.
                    if (RewardPointUtil.hasUseNum("write_in_text_reward_num_per_day") && !"huawei".equals(CommonConfig.getInstance().getFlavor()) && boolAdPreloadSuccess) {
                        showVipAndRewardWhenWrite();
                    } else {
                        toVipPage();
                    }
                }
            }

        } else if (i == R.id.ll_hand_rec) {
            TrackHelper.track("preview_words_handwriting_click");
            AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "HandWriting");
            if (!isMultiMode) {
                // Handwriting waits for whichever result is on screen: the list item (unless
                // opened from my documents) or the WordBean.
                if ((zoomLayout != null && zoomLayout.getVisibility() != View.VISIBLE)) {
                    if (!fromMyDoc && (rv_result_text.getChildCount() == 0 || rv_result_text.getChildAt(0) == null)) {
                        Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    if (zoomLayout != null && zoomLayout.getVisibility() == View.VISIBLE) {
                        if (wordBean == null) {
                            Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
            }
            if (boolShowNoviceGuidance || VipUtils.isCanUseVip()) {
                recHandWriting();
            } else {
                // Without VIP, an exchanged handwriting use is taken first when available; only if
                // none is left does the reward or VIP route apply.
                if (!FuncExchangeUtil.hasUseNumToReduce(FuncExchangeUtil.ExchangeType.SXSB)) {
                    PaySourceConstants.source_pay = "wzsb_handwriting";
                    if (RewardPointUtil.hasUseNum("write_in_text_reward_num_per_day") && !"huawei".equals(CommonConfig.getInstance().getFlavor()) && boolAdPreloadSuccess) {
                        showVipAndRewardWhenWrite();
                    } else {
                        toVipPage();
                    }

                } else {
                    recHandWriting();
                }
            }

        } else if (i == R.id.ll_split_paragraph) {
            TrackHelper.track("preview_words_section_click");
            // The label flips on every click whatever branch runs below.
            tv_split_paragraph.setText("分段".equals(tv_split_paragraph.getText().toString()) ? "不分段" : "分段");

            // Multi mode re-recognizes all images; handwriting and web image switch text
            // formatting; normal mode switches between WordView and plain text.
            if (isMultiMode) {
                recMultiGeneral();
            } else if (handWriting || isWebImage) {
                rv_result_text.setVisibility(View.VISIBLE);
                zoomLayout.setVisibility(View.GONE);
                recGeneral();
            } else {
                if (null != wordBean && !TextUtils.isEmpty(wordBean.content)) {
                    // First click shows wordBean.content as editable plain text. The next click
                    // goes back to the WordView without changing the text list.
                    if (!hasClickSplitParagraph) {
                        rv_result_text.setVisibility(View.VISIBLE);
                        zoomLayout.setVisibility(View.GONE);
                        theTextStr = wordBean.content;
                        hasClickSplitParagraph = true;
                        finishRecognize();
                        textData.clear();
                        textAdapter.notifyDataSetChanged();
                        textData.add(new RecognizeResultBean(theTextStr));
                        textAdapter.notifyDataSetChanged();
                    } else {
                        rv_result_text.setVisibility(View.GONE);
                        zoomLayout.setVisibility(View.VISIBLE);
                        hasClickSplitParagraph = false;
                    }
                }
            }
        } else if (i == R.id.ll_translation) {
            TrackHelper.track("preview_words_translate_click");
            AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "trans");
            // Later assignments win: word recognition overrides the home-entry source, which
            // overrides the plain translate source.
            PaySourceConstants.source_pay = "translate";
            if (isFromHomeSxsb) {
                PaySourceConstants.source_pay = "home_handwriting_translate";
            }
            if (isWordRec) {
                TrackHelper.track("wzsb_single_translation_click");
                PaySourceConstants.source_pay = "wzsb_translate";
            }
            // Translation is allowed in guidance mode, with VIP, or with a purchased count.
            // Otherwise the reward dialog or the VIP page opens.
            if (boolShowNoviceGuidance || VipUtils.isCanUseVip() || ConsumeBuyCountHelper.whetherAllowUseVip(true)) {
                handleTranslate();
            } else {
                if (RewardPointUtil.hasUseNum("translate_in_text_reward_num_per_day") && !"huawei".equals(CommonConfig.getInstance().getFlavor()) && boolAdPreloadSuccess) {
                    showVipAndRewardWhenTranslate();
                } else {
                    toVipPage();
                }
            }

        } else if (i == R.id.ll_export) {
            if (!multiple) {
                TrackHelper.track("preview_share_click", TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "word_p" : "word_w");
            }
            TrackHelper.track("preview_words_filter_state", selectFilter.traceStr, multiple ? "word_multiple" : "word");
            if (!isMultiMode && isWordRec) {
                TrackHelper.track("wzsb_single_export_click");//文字识别单一模式导出事件的跟踪
            }
            showWzsbExportDialog();

        } else if (i == R.id.ll_scan) {
            TrackHelper.track("character_recognition_scan");
            // Opens the result-handling route again with the same scan options and image.
            ARouter.getInstance().build("/result/handle/").withBoolean("isScan", isScan)
                    .withInt("scanType", scanType)
                    .withString("bitmapFile", bitmapFile)
                    .navigation();
        } else if (i == R.id.ll_preview) {
            TrackHelper.track("pic_2_word_entrance", fromMyDoc ? "wd_wz_yl" : "wzsb_yl");
            TalkingDataTrackHelper.track("pic_2_word_entrance", fromMyDoc ? "wd_wz_yl" : "wzsb_yl");

            String pic_path = TextUtils.isEmpty(bitmapFile) ? FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath() : bitmapFile;
            String from = fromMyDoc ? "wd_wz_p2w" : "wzsb_p2w";
            // Helper and dialog are created once. The dialog keeps the image path and fileId from
            // its first creation; the title is read when a type is chosen.
            if (pic2WordHelper == null) {
                pic2WordHelper = new Pic2WordHelper(this, from);
            }
            if (p2WChoiceDialog == null) {

                final String path = pic_path;
                p2WChoiceDialog = new P2WChoiceDialog(CharacterRecognitionActivityV2.this,
                        type -> pic2WordHelper.pic2Word(path, fileId, tv_title.getText().toString().trim(), type));
            }
            if (!p2WChoiceDialog.isShowing()) {
                p2WChoiceDialog.show();
            }

        } else if (i == R.id.ll_copy || i == R.id.ll_top_copy) {
            TrackHelper.track("preview_words_copy_click");
            if (isWordRec) {
                TrackHelper.track("wzsb_single_copy_click");//文字识别单一模式复制事件的跟踪
            }
            // Single mode copies the trimmed text from the same source translation uses. Multi
            // mode joins every adapter item, so edits in the list are included.
            if (!isMultiMode) {
                String result;
                if (isWebImage || handWriting || (fromMyDoc && fileType == 0)) {
                    if (rv_result_text.getChildCount() == 0 || rv_result_text.getChildAt(0) == null) {
                        Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    result = ((EditText) ((ScrollView) rv_result_text.getChildAt(0)).getChildAt(0)).getText().toString();

                } else {
                    if (null == wordBean) {
                        Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    result = wordBean.content;
                }
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(this, "识别内容为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A clipboard failure shows a toast and skips the confirmation dialog.
                try {
                    CopyUtils.copy(this, result.trim());
                } catch (Exception e) {
                    Toast.makeText(this, "剪贴板被占用，复制失败", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                StringBuilder sb = new StringBuilder();
                List<RecognizeResultBean> data = textAdapter.getData();
                for (RecognizeResultBean b : data) {
                    sb.append(b.getText());
                }
                try {
                    CopyUtils.copy(this, sb.toString().trim());
                } catch (Exception e) {
                    ToastUtils.showShort("剪贴板被占用，复制失败");
                    return;
                }
            }
            AlertDialog.Builder dlg = new AlertDialog.Builder(this);
            dlg.setMessage(getString(R.string.note_copy_to_clip));
            AlertDialog dialog = dlg.create();
            dialog.show();

            // The confirmation closes itself after 2 seconds, unless it is already gone or the
            // activity is finishing or destroyed.
            v.postDelayed( new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing() && !isFinishing() && !isDestroyed()) {
                        dialog.dismiss();
                    }
                }
            }, 2000);

        } else if (i == R.id.tv_satis_yes) {
            // Writes the current text to a temp file first, so the satisfaction dialog receives it
            // as enclosurePath. Multi mode skips the file.
            if (!isMultiMode) {
                String result = "";
                if (zoomLayout != null && zoomLayout.getVisibility() != View.VISIBLE) {
                    if (rv_result_text.getChildCount() > 0) {
                        result = ((EditText) ((ScrollView) rv_result_text.getChildAt(0)).getChildAt(0)).getText().toString().trim();
                    }
                } else {
                    if (wordBean != null) {
                        result = wordBean.content;
                    }
                }
                SaveUtils.toSaveTempText(result, new SaveUtils.OnSaveListener() {
                    @Override
                    public void onSaveSuccess(String path) {
                        super.onSaveSuccess(path);
                        enclosurePath = path;
                        onClickSatisYes(false);
                        if (isWebImage) {
                            TrackHelper.track("netphoto_evaluation", "evaluation", "1");
                        }
                    }
                });
            } else {
                onClickSatisYes(false);
                if (isWebImage) {
                    TrackHelper.track("netphoto_evaluation", "evaluation", "1");
                }
            }

        } else if (i == R.id.tv_satis_no) {
            if (!isMultiMode) {
                String result = "";
                if (zoomLayout != null && zoomLayout.getVisibility() != View.VISIBLE) {
                    if (rv_result_text.getChildCount() > 0) {
                        result = ((EditText) ((ScrollView) rv_result_text.getChildAt(0)).getChildAt(0)).getText().toString().trim();
                    }
                } else {
                    if (wordBean != null) {
                        result = wordBean.content;
                    }
                }
                SaveUtils.toSaveTempText(result, new SaveUtils.OnSaveListener() {
                    @Override
                    public void onSaveSuccess(String path) {
                        super.onSaveSuccess(path);
                        enclosurePath = path;
                        // When the helper allows it, the satisfaction dialog replaces the banner;
                        // otherwise the unsatisfied feedback flow runs.
                        if (FuncSatisfyHelper.isCanShowFuncSatisfyDialog("wzsb")) {
                            FuncSatisfyHelper.showFuncSatisfyDialog(CharacterRecognitionActivityV2.this, "wzsb");
                            ll_banner_satisfaction.setVisibility(View.GONE);
                        } else if (FuncSatisfyHelper.isCanShowFuncSatisfyDialog("wzsb")) {
                            FuncSatisfyHelper.showFuncSatisfyDialog(CharacterRecognitionActivityV2.this, "wzsb");
                            ll_banner_satisfaction.setVisibility(View.GONE);
                        } else {
                            onClickSatisNo(false);
                        }
                        if (isWebImage) {
                            TrackHelper.track("netphoto_evaluation", "evaluation", "0");
                        }
                    }
                });
            } else {
                onClickSatisNo(false);
                if (isWebImage) {
                    TrackHelper.track("netphoto_evaluation", "evaluation", "0");
                }
            }
        } else if (i == R.id.iv_close_frame) {
            // Closing the banner also stores a per-mode preference that keeps it hidden next time.
            hideSatisFrame(true);
        } else if (i == R.id.rl_complete) {
            if (isWebImage) {
                TrackHelper.track("net_finish");
                VipUtils.subUsableNum();
            }
            TrackHelper.track("preview_back_click", multiple ? "word_multiple" : "word");
            if (isWordRec) {
                TrackHelper.track("wzsb_single_done_click");//文字识别单一模式完成事件的跟踪
            }
            saveToDataBase();
        } else if (i == R.id.ll_title) {
            rename();
        } else if (i == R.id.tv_title) {
            rename();
        } else if (i == R.id.rl_back) {
            onBackPressed();
        }
    }

    /**
     * Hides the banner and, when asked, stores the per-mode preference that stops it from
     * reappearing. The panes are then resized for the current full-text state.
     */
    public void hideSatisFrame(boolean showSoonNextTime) {
        ll_banner_satisfaction.setVisibility(View.GONE);
        if (showSoonNextTime) {
            if (isWebImage) {
                SharedPreferencesUtils.put(this, "id_net_image_satisfaction", false);
            } else if (handWriting){
                SharedPreferencesUtils.put(this, "type_ocr_hd", false);
            }else{
                SharedPreferencesUtils.put(this, "type_ocr", false);
            }
        }

        ll_container.post(new Runnable() {
            @Override
            public void run() {
                if (isTextFullScreen) {
                    LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
                    lp2.height = ll_container.getHeight();
                    ll_text_result.setLayoutParams(lp2);
                } else {
                    LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
                    lp2.height = ll_container.getHeight() / 2;
                    ll_text_result.setLayoutParams(lp2);

                    LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
                    lp3.height = ll_container.getHeight() / 2;
                    rl_image.setLayoutParams(lp3);
                }
            }
        });
    }

    /**
     * 通用文字识别
     */
    private void recGeneral() {
        recGeneralInOV();
    }

    /**
     * Switches the shown text between paragraph format (theParagraphStr) and plain format
     * (theDefaultStr), then rebuilds the list through finishRecognize.
     */
    private void recGeneralInOV() {
        // Single mode needs the list item, because the flavor branch below reads its EditText.
        if (!isMultiMode && (rv_result_text.getChildCount() == 0 || rv_result_text.getChildAt(0) == null)) {
            Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
            return;
        }
        hasCancelSamrtWarp = false;

        // For the two flavors named here: paragraph text is shown unless the current text already
        // contains a full-width space (U+3000), which only the paragraph format inserts; in that
        // case the plain text is shown.
        if (CommonConfig.getInstance().getFlavor().equals("huawei") || CommonConfig.getInstance().getFlavor().equals("xiaomi")) {
            //华为和小米渠道
            String totalResult = "";
            theTextStr = totalResult;
            theTextStr = theParagraphStr;

            if (((EditText) ((ScrollView) (rv_result_text.getChildAt(0))).getChildAt(0)).getText().toString().contains("　")) {
                theTextStr = theDefaultStr;
            }
            if (TextUtils.isEmpty(theTextStr)) {
                theTextStr = theDefaultStr;
            }
        } else {
            if (theTextStr == null) {

                if (theDefaultStr != null) {
                    theTextStr = theDefaultStr;
                } else {
                    theTextStr = "";
                }

            }

            if (theParagraphStr == null) {
                theParagraphStr = "";
            }
            // Other flavors compare the strings. After handlerHandWritingResult the shown text
            // differs from the paragraph text, so the first click shows the paragraph text and the
            // next click shows the plain text again.
            if (theTextStr.equals(theParagraphStr)) {
                // With no plain text stored, equal strings stay on the paragraph text, so the
                // toggle has nothing to switch to.
                if ( theDefaultStr == null || "".equals(theDefaultStr)) {
                    theTextStr = theParagraphStr;
                } else {
                    theTextStr = theDefaultStr;
                }
            } else {
                theTextStr = theParagraphStr;
            }
        }
        finishRecognize();
    }

    /**
     * 保存识别结果到数据库
     */
    private void saveToDataBase() {
        if (fromSave)
            return;
        if (TextUtils.isEmpty(bitmapFile)) {
            if (isMultiMode) {
                // Creates a new folder row named from the batch prefix and time, with the first
                // child's image path as its path. It then adds one child row per existing child,
                // copying path and text. At least one child is needed for list.get(0).
                if (needCreateFile) {
                    List<User> list = DbOperator.getInstance().getUserQueryBuilder()
                            .where(UserDao.Properties.ParentDirId.eq(parentDirId))
                            .list();
                    long currentTimeMillis = System.currentTimeMillis();
                    String str_currentTimeMillis = String.valueOf(currentTimeMillis);
                    String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
                    String fileId = IdGenerator.getFileId();

                    //加一个文件夹
                    String displayName = "批量文字识别" + ViewFindUtils.getTimeStr(currentTimeMillis);
                    User file = new User(null, displayName,
                            userId,
                            fileId, null, 1, -1, str_currentTimeMillis);
                    file.setFilePath(list.get(0).getFilePath());
                    DbOperator.getInstance().insertUser(file);

                    //加文本或者识别图片项
                    for (User user : list) {

                        displayName = "批量文字识别" + ViewFindUtils.getTimeStr(currentTimeMillis);
                        User fileTemp = new User(displayName,
                                userId,
                                IdGenerator.getFileId(), fileId, 0, 5, -1, user.getFilePath(), user.getTextStr(), str_currentTimeMillis);
                        fileTemp.setName(FileUtils.getFileName(user.getFilePath()));
                        //插入数据库
                        DbOperator.getInstance().insertUser(fileTemp);
                    }
                } else {
                    // Existing batch: renames the folder row to the title, and gives each child
                    // row the list text at the index whose image path matches its file path.
                    try {
                        List<User> list = DbOperator.getInstance().getUserQueryBuilder()
                                .where(UserDao.Properties.FileId.eq(parentDirId))
                                .list();
                        if (list.size() > 0) {
                            User user = list.get(0);
                            user.setDisplayName(tv_title.getText().toString().trim());
                            DbOperator.getInstance().updateUser(user);
                        }
                        List<User> childs = DbOperator.getInstance().getUserQueryBuilder()
                                .where(UserDao.Properties.ParentDirId.eq(parentDirId))
                                .list();
                        for (User user : childs) {
                            for (int i = 0; i < imageData.size(); i++) {
                                if (imageData.get(i).getPath().equals(user.getFilePath())) {
                                    user.setTextStr(textAdapter.getData().get(i).getText());
                                    DbOperator.getInstance().updateUser(user);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                finishMe();
            } else if (isWebImage || handWriting || (fromMyDoc && fileType == 0)) {
                // Without an explicit bitmap the default image is renamed to the title and saved
                // as new rows: the timeStr.jpg copy if a share already renamed it, otherwise
                // pic.jpg.
                if (rv_result_text.getChildCount() != 0 && rv_result_text.getChildAt(0) != null) {
                    String path = Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg";
                    changeFileNameAndSaveIntoDB(isDaochu ? Environment.getExternalStorageDirectory() + "/mirolix/" + timeStr + ".jpg" : path,
                            tv_title.getText().toString().trim(), false);
                    finishMe();
                } else {
                    Toast.makeText(this, "无识别内容", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (null != wordBean && !TextUtils.isEmpty(wordBean.content)) {
                    String path = Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg";
                    changeFileNameAndSaveIntoDB(isDaochu ? Environment.getExternalStorageDirectory() + "/mirolix/" + timeStr + ".jpg" : path,
                            tv_title.getText().toString().trim(), false);
                    finishMe();
                } else {
                    Toast.makeText(this, "无识别内容", Toast.LENGTH_SHORT).show();
                }
            }

        } else {// 单页保存
            // With an explicit bitmap, a known fileId updates that row's text and, after a rename,
            // its own and its parent's display names. Without a fileId, the image is renamed and
            // inserted as new rows.
            if (isWebImage || handWriting || (fromMyDoc && fileType == 0)) {
                if (rv_result_text.getChildCount() == 0 || rv_result_text.getChildAt(0) == null) {
                    return;
                }
                try {
                    if (!TextUtils.isEmpty(fileId)) {
                        User user = DbOperator.getInstance().getUserQueryBuilder()
                                .where(UserDao.Properties.FileId.isNotNull(),
                                        UserDao.Properties.FileId.eq(fileId))
                                .build()
                                .unique();
                        if (user != null) {
                            user.setTextStr(((EditText) ((ScrollView) rv_result_text.getChildAt(0)).getChildAt(0))
                                    .getText().toString().trim());
                            // The parent is found by fileId equal to parentDirId; only its first
                            // match is renamed.
                            if(hasModifyName) {
                                user.setDisplayName(tv_title.getText().toString().trim());
                                List<User> parentUsers = DbOperator.getInstance().getUserQueryBuilder()
                                        .where(UserDao.Properties.FileId.eq(parentDirId)).list();
                                if (parentUsers.size() > 0) {
                                    User parentUser = parentUsers.get(0);
                                    parentUser.setDisplayName(tv_title.getText().toString().trim());
                                    DbOperator.getInstance().updateUser(parentUser);
                                }
                            }
                            DbOperator.getInstance().getUserDao().update(user);
                        }
                    } else {
                        changeFileNameAndSaveIntoDB(bitmapFile, tv_title.getText().toString().trim(), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    L.e("test multi3 error:" + e.getMessage());
                }
            } else {
                if (null == wordBean || TextUtils.isEmpty(wordBean.content)) {
                    return;
                }
                try {
                    if (!TextUtils.isEmpty(fileId)) {
                        User user = DbOperator.getInstance().getUserQueryBuilder()
                                .where(UserDao.Properties.FileId.isNotNull(),
                                        UserDao.Properties.FileId.eq(fileId))
                                .build()
                                .unique();
                        if (user != null) {
                            user.setTextStr(wordBean.content);
                            if(hasModifyName) {
                                user.setDisplayName(tv_title.getText().toString().trim());
                                List<User> parentUsers = DbOperator.getInstance().getUserQueryBuilder()
                                        .where(UserDao.Properties.FileId.eq(parentDirId)).list();
                                if (parentUsers.size() > 0) {
                                    User parentUser = parentUsers.get(0);
                                    parentUser.setDisplayName(tv_title.getText().toString().trim());
                                    DbOperator.getInstance().updateUser(parentUser);
                                }
                            }
                            DbOperator.getInstance().getUserDao().update(user);
                        }
                    } else {
                        changeFileNameAndSaveIntoDB(bitmapFile, tv_title.getText().toString().trim(), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    L.e("test multi3 error:" + e.getMessage());
                }
            }
            finishMe();
        }

    }

    /**
     * Three exits. A showing wait dialog is only dismissed, and its task cancelled, so the user
     * stays. isFinish false goes back. Otherwise the route depends on mode and the home-page
     * experiment.
     */
    private void finishMe() {
        if (waitDialog != null && waitDialog.isShowing()) {
            dismissWaitDialog();
            if (smartWrapTask != null && !smartWrapTask.isCancelled()) {
                smartWrapTask.cancel(true);
            }
        } else if(!isFinish) {
            super.onBackPressed();
        } else{
            if (isMultiMode) {
                // Multi mode broadcasts "finshme" locally, which other screens listening for it
                // can use to close, then finishes.
                LocalBroadcastManager.getInstance(CharacterRecognitionActivityV2.this).sendBroadcast(new Intent("finshme"));
                finish();
            } else if (isFromMultiImageItemPreview) {
                finish();
            } else {
                // Experiment value 1 opens the newer home route on tab index 1; any other value
                // opens the older home route.
                if(ABTest.getHomePageExperiment() == 1) {
                    ARouter.getInstance().build("/app/main_v5/")
                            .withInt("home_index",1)
                            .navigation();
                }else {
                    ARouter.getInstance().build("/app/main_v4/").navigation();
                }
                finish();
            }
        }
    }

    /**
     * Renames the file to newName, keeping its folder and extension. Example:
     * "/sdcard/mirolix/pic.jpg" with "abc" gives "/sdcard/mirolix/abc.jpg". The path must contain a
     * "." or substring(-1) throws; a path without "/" is resolved against the current directory.
     * Unless isMultiple, it also inserts a folder row and a child row pointing to the new path.
     */
    public String changeFileNameAndSaveIntoDB(String path, String newName, boolean isMultiple) {
        File oldFile = new File(path);
        //文件保存路径和新文件名
        path = path.substring(0, path.lastIndexOf("/") + 1) + newName + path.substring(path.lastIndexOf("."), path.length());
        //新文件
        File newFile = new File(path);
        //重命名
        oldFile.renameTo(newFile);

        // Multiple saves only rename. Otherwise a folder row is inserted, then a child row when
        // single mode has a result, with the list text for web image and handwriting and
        // wordBean.content for other recognitions.
        if (!isMultiple) {
            // 插入数据库
            long currentTimeMillis = System.currentTimeMillis();
            String time = String.valueOf(currentTimeMillis);
            String userId = UserInfoManager.getInstance().isLogin() ? UserInfoManager.getInstance().getUserId() : null;
            String fileId = IdGenerator.getFileId();
            //加一个文件
            String displayName = hasModifyName? tv_title.getText().toString().trim() : (isWebImage ? "网络字识别" : "文字识别") + ViewFindUtils.getTimeStr(currentTimeMillis);
            User file = new User(null, displayName,
                    userId, fileId,
                    null, 1, -1, time);
            file.setFilePath(path);
            DbOperator.getInstance().insertUser(file);

            if (!isMultiMode && (rv_result_text.getChildCount() > 0 && rv_result_text.getChildAt(0) != null || wordBean != null)) {

                //加文件
                Toast.makeText(this, "图片已保存，请到我的文档界面查看。", Toast.LENGTH_SHORT).show();
                displayName = hasModifyName? tv_title.getText().toString().trim() : (isWebImage ? "网络字识别" : "文字识别") + ViewFindUtils.getTimeStr(currentTimeMillis);
                file = new User(displayName,
                        userId,
                        IdGenerator.getFileId(), fileId,
                        0,
                        isWebImage || handWriting ? 0 : 31, -1, path,
                        isWebImage||handWriting ? ((EditText) ((ScrollView) rv_result_text.getChildAt(0)).getChildAt(0)).getText().toString() : wordBean.content,
                        time);
                file.setName(FileUtils.getFileName(path));
                try {
                    // Stores the WordBean as JSON, so later opens can rebuild the positioned view
                    // from the database; a serialization failure still inserts the row.
                    if(wordBean!=null) {
                        file.setExtend2(new Gson().toJson(wordBean));
                    }
                } catch (Exception e){
                    // do nothing
                }
                DbOperator.getInstance().insertUser(file);

            }
        }
        return path;
    }

    /**
     * 手写体识别
     */
    private void recHandWriting() {
        // Handwriting always starts with the TencentHandwritingOCR helper and clears the shown
        // text first. Falling back to AliHandwritingOCR is left to the failure callback.
        showWaitDialog("正在进行手写体识别...");
        theTextStr = "";
        recHandWritingCallTencentApi();
    }

    /**
     * Second handwriting provider. Its callbacks switch to the UI thread and mirror the other
     * provider: one failure calls the other provider unless boolShouldEnd is already set.
     */
    final void recHandWritingCallAliApi() {
        L.e("Tag", "ali handwriting");
        AliHandwritingOCR.main(TextUtils.isEmpty(bitmapFile) ? FilePathUtil.getSaveFile(getApplicationContext()).getAbsolutePath() : bitmapFile,
                new AliHandwritingOCR.CallbackResult() {
                    @Override
                    public void callbackFailure(Exception e) {
                        runOnUiThread(() -> {
                            TrackHelper.track("preview_words_recognition_fail", "ali", isWordRec ? "word" : "hand_writing");
                            // Once both providers have failed, the exception message becomes the
                            // only list item.
                            if (boolShouldEnd) {
                                cancelAnimation();
                                dismissWaitDialog();
                                if (!isMultiMode) {
                                    rv_result_text.setVisibility(View.VISIBLE);
                                    zoomLayout.setVisibility(View.GONE);
                                    textData.clear();
                                    textData.add(new RecognizeResultBean(e.getMessage()));
                                    textAdapter.notifyDataSetChanged();
                                }
                            } else {
                                boolShouldEnd = true;
                                recHandWritingCallTencentApi();
                            }
                        });


                    }

                    @Override
                    public void callbackSuccess(String result) {
                        runOnUiThread(() -> {
                            if (isWordRec) {
                                TrackHelper.track("preview_words_recognition_success", "ali", strTrackParams, "word");
                            } else {
                                TrackHelper.track("preview_words_recognition_success", "ali", "hand_writing");
                            }
                            // The banner follows the handwriting preference, and only for
                            // non-empty results outside guidance mode.
                            if (!boolShowNoviceGuidance && !TextUtils.isEmpty(result)) {
                                if ((boolean) SharedPreferencesUtils.get(CharacterRecognitionActivityV2.this, "type_ocr_hd", true)) {
                                    ll_banner_satisfaction.setVisibility(View.VISIBLE);
                                } else {
                                    ll_banner_satisfaction.setVisibility(View.GONE);
                                }
                            }
                            VipUtils.subUsableNum();
                            cancelAnimation();
                            dismissWaitDialog();
                            TrackHelper.track("word_ocr_success", handWriting ? "ocr_handwriting" : "ocr_printing");//文字识别成功
                            int wordNum;
                            if (!TextUtils.isEmpty(result)) {
                                wordNum = result.length();

                            } else {
                                wordNum = 0;
                            }
                            TrackHelper.track("ocr_word_num", String.valueOf(wordNum));
                            TrackHelper.track("ocr_select_language", origin_lang_type);

                            // Both strings get the same raw result, so the paragraph toggle has
                            // only this one text until a result is formatted by
                            // handlerHandWritingResult.
                            theParagraphStr =  theTextStr = result;
                            if (!isMultiMode) {
                                rv_result_text.setVisibility(View.VISIBLE);
                                zoomLayout.setVisibility(View.GONE);
                                textData.clear();
                                textData.add(new RecognizeResultBean(theTextStr));
                                textAdapter.notifyDataSetChanged();
                            }
                            BehaviorTrackHelper.notifyTarget(new BehaviorBean("sxsb_finish"));
                            // Uses a purchased handwriting count when one applies. Without VIP and
                            // without an active count lifecycle, the local handwriting counter
                            // goes up.
                            ConsumeBuyCountHelper.whetherConsumeBuyCount("HANDWRITING_RECOGNITION");
                            if (!VipUtils.isCanUseVip() && !ConsumeBuyCountHelper.getConsumeCountLifecycleState()) {
                                Preferences.getSharedPreference().putValue("h_hand_writing", (int) Preferences.getSharedPreference().getValue("h_hand_writing", 0) + 1);
                            }
                        });
                    }
                });
    }

    private void toVipPage() {
        ARouter.getInstance().build("/vip/main/").navigation();
    }

    /**
     * Builds the plain text (lines joined by newlines) and the paragraph text (characters plus
     * spacing from their positions) from a parsed result, then shows the plain text in single
     * mode.
     */
    final void handlerHandWritingResult(HandWritingBean handWritingBean) {
        theTextStr = "";
        theParagraphStr = "";
        for (int i = 0; i < handWritingBean.getWords_result().size(); i++) {
            HandWritingBean.WordsResultBean b = handWritingBean.getWords_result().get(i);
            theTextStr += b.getWords();
            if (b.getChars() != null && b.getChars().size() > 0) {
                for (int j = 0; j < b.getChars().size(); j++) {
                    theParagraphStr += b.getChars().get(j).getCharX();
                    // Only inner characters are checked, so j + 1 is always valid and the last
                    // character never gets a gap after it.
                    if (b.getChars().size() != 1 && j > 0 && j < b.getChars().size() - 1) {
                        int l0 = b.getChars().get(j).getLocation().getLeft();
                        int l1 = b.getChars().get(j + 1).getLocation().getLeft();

                        int w0 = b.getChars().get(j).getLocation().getWidth();
                        int w1 = b.getChars().get(j + 1).getLocation().getWidth();

                        L.e(TAG, "left" + l0 + "-" + l1);
                        L.e(TAG, "width" + w0 + "-" + w1);
                        L.e(TAG, b.getChars().get(j).getCharX());
                        // A gap wider than four character widths adds spacing. Lefts 100 and 300
                        // with widths 20 and 25 give a gap of 200 > 100; 200 / 25 = 8 > 5, so two
                        // full-width spaces are added.
                        if (Math.abs(l1 - l0) > Math.max(w0, w1) * 4) {
                            int intent = Math.abs(l1 - l0) / Math.max(w0, w1);
                            theParagraphStr += intent > 5 ? "　　" : "　";
                            L.e(TAG,"已添加");

                        }
                    }
                }
            }
            if (b.getLocation() != null && handWritingBean.getWords_result().size() > 1 && i >= 0 && i < handWritingBean.getWords_result().size() - 1) {
                int t1 = handWritingBean.getWords_result().get(i).getLocation().getTop();
                int t2 = handWritingBean.getWords_result().get(i + 1).getLocation().getTop();

                int l1 = handWritingBean.getWords_result().get(i).getLocation().getLeft();
                int l2 = handWritingBean.getWords_result().get(i + 1).getLocation().getLeft();

                int w1 = handWritingBean.getWords_result().get(i).getLocation().getWidth();
                int w2 = handWritingBean.getWords_result().get(i + 1).getLocation().getWidth();

                int offset = Math.abs(l2 - l1 - w1);
                // Average character width of the current line: its width divided by its character
                // count, or 0 when it has no characters, which disables the gap check.
                int charwith = (b.getChars() == null || b.getChars().size() == 0) ? 0 : w1 / (handWritingBean.getWords_result().get(i).getChars().size());

                // Lines whose tops differ by more than 15 px start a new paragraph line. Tops 100
                // and 140 differ by 40, so a newline is added.
                if (Math.abs(t2 - t1) > 15) {
                    theParagraphStr += "\n";
                } else {
                    // Same row: a line at left 0, width 200, with 4 characters gives charwith 50.
                    // A next line at left 500 gives offset 300 > 200, and 300 / 50 = 6 > 5, so two
                    // full-width spaces are added.
                    if (offset > charwith * 4 && charwith != 0) {
                        int intent = offset / charwith;
                        theParagraphStr += intent > 5 ? "　　" : "　";
                    }
                }
            }

            if (handWritingBean.getWords_result().indexOf(b) != handWritingBean.getWords_result().size() - 1) {
                theTextStr += "\n";
            }
            // For web images each line is also appended whole with a newline. It is indented on
            // the first line and after a line containing the full stop "。".
            if(isWebImage){
                if(i==0){
                    theParagraphStr += "　　"+b.getWords()+"\n";
                }else{
                    if(handWritingBean.getWords_result().get(i-1).getWords().contains("。")){
                        theParagraphStr += "　　"+b.getWords()+"\n";
                    }else{
                        theParagraphStr += b.getWords()+"\n";
                    }
                }
            }
        }
        // Plain text becomes the default the paragraph toggle returns to.
        theDefaultStr = theTextStr;
        if (!isMultiMode) {
            rv_result_text.setVisibility(View.VISIBLE);
            zoomLayout.setVisibility(View.GONE);
            textData.clear();
            textAdapter.notifyDataSetChanged();
            textData.add(new RecognizeResultBean(theTextStr));
            textAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 网络图片识别
     */
    private void webImageIdentify() {
        // Shows the wait dialog and clears the text, then sends the image (bitmapFile or
        // FilePathUtil's save file) to the web-image service.
        showWaitDialog("正在进行网络图片识别...");
        theTextStr = "";
        RecognizeService.webImageIdentify(this, TextUtils.isEmpty(bitmapFile) ? FilePathUtil.getSaveFile(getApplicationContext()).getAbsolutePath() : bitmapFile, new RecognizeService.ServiceListener() {

            @Override
            public void onError(String s) {
                // On error the raw message is shown first. finishRecognize then replaces it with
                // the text HandleResponseCode gives for that message.
                cancelAnimation();
                dismissWaitDialog();
                if (!isMultiMode) {
                    textData.clear();
                    textAdapter.notifyDataSetChanged();
                    textData.add(new RecognizeResultBean(s));
                    textAdapter.notifyDataSetChanged();
                }
                theTextStr = HandleResponseCode.onHandle(String.valueOf(s));
                theDefaultStr = theTextStr;

                finishRecognize();
            }

            @Override
            public void onResult(String result) {
                TrackHelper.track("preview_words_recognition_success", "web_image", handWriting ? "ocr_handwriting" : "ocr_printing");
                TrackHelper.track("word_ocr_success", handWriting ? "ocr_handwriting" : "ocr_printing");//文字识别成功
                int wordNum;
                if (!TextUtils.isEmpty(result)) {
                    wordNum = result.length();

                } else {
                    wordNum = 0;
                }
                TrackHelper.track("ocr_word_num", String.valueOf(wordNum));
                TrackHelper.track("ocr_select_language", origin_lang_type);
                cancelAnimation();
                // Counts every successful web-image result under this key. The key checked below
                // for users without VIP differs in letter case, so the two counts are kept apart.
                Preferences.getSharedPreference().putValue("h_web_image", (int) Preferences.getSharedPreference().getValue("h_web_image", 0) + 1);
                L.e(TAG, "result:" + result);

                if (!TextUtils.isEmpty(result)) {
                    if (!boolShowNoviceGuidance) {
                        if ((boolean) SharedPreferencesUtils.get(CharacterRecognitionActivityV2.this, "id_net_image_satisfaction", true)) {
                            ll_banner_satisfaction.setVisibility(View.VISIBLE);
                        } else {
                            ll_banner_satisfaction.setVisibility(View.GONE);
                        }
                    } else {
                        ll_banner_satisfaction.setVisibility(View.GONE);
                    }

                }

                HandWritingBean handWritingBean = null;
                try {

                    // A missing "words_result" array throws JSONException, which leads to the
                    // request-error text below. An empty array only sets the no-image text.
                    JSONObject result2 = new JSONObject(result);
                    JSONArray words_result = result2.getJSONArray("words_result");
                    wordLocationList.clear();
                    wordLocationListFinal.clear();
                    // An empty words_result sets the no-image message; handlerHandWritingResult
                    // clears it and it is set again below.
                    if (words_result.length() == 0) {
                        theTextStr = "没有网络图片！";
                    }
                    handWritingBean = new Gson().fromJson(result, HandWritingBean.class);
                    L.e(TAG, "toString:" + handWritingBean.toString());
                    BehaviorTrackHelper.notifyTarget(new BehaviorBean("wtsb_finish"));
                    ConsumeBuyCountHelper.whetherConsumeBuyCount("WEBIMAGE_RECOGNITION");
                    if (!VipUtils.isCanUseVip() && !ConsumeBuyCountHelper.getConsumeCountLifecycleState()) {
                        Preferences.getSharedPreference().putValue("h_web_Image", (int) Preferences.getSharedPreference().getValue("h_web_Image", 0) + 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handWritingBean = null;
                }
                dismissWaitDialog();
                // A parse failure or an empty result shows its message in the list.
                if (handWritingBean == null) {
                    theTextStr = "接口请求异常";
                    theDefaultStr = theTextStr;
                    finishRecognize();
                } else {
                    // The handler fills the list itself. finishRecognize only runs when no text
                    // came out, to show the no-image message.
                    handlerHandWritingResult(handWritingBean);
                    if (TextUtils.isEmpty(theTextStr)) {
                        theTextStr = "没有网络图片！";
                        theDefaultStr = theTextStr;
                        finishRecognize();
                    }
                }
            }
        });
    }

    /**
     * 取消动画和横线
     */
    final void cancelAnimation() {
        // Does nothing once the scan animation has ended or was never created.
        if (verticalAnimation != null && !verticalAnimation.hasEnded() && scanHorizontalLineImageView != null) {
            verticalAnimation.cancel();
            scanHorizontalLineImageView.clearAnimation();
            scanHorizontalLineImageView.setVisibility(View.GONE);
        }
    }

    /**
     * 腾讯接口请求手写体识别
     */
    private void recHandWritingCallTencentApi() {
        // Runs the provider call on ThreadPoolManager's pool. Results come back through
        // runOnUiThread because they change views and shared strings.
        L.e("Tag", "tencent handwriting");
        ThreadPoolManager.post(() -> TencentHandwritingOCR.main(TextUtils.isEmpty(bitmapFile) ? FilePathUtil.getSaveFile(getApplicationContext()).getAbsolutePath() : bitmapFile,
                new TencentHandwritingOCR.CallbackResult() {
                    @Override
                    public void callbackFailure(Exception exception) {
                        runOnUiThread(() -> {
                            TrackHelper.track("preview_words_recognition_fail", "tencent", isWordRec ? "word" : "hand_writing");
                            if (boolShouldEnd) {
                                cancelAnimation();
                                dismissWaitDialog();
                                if (!isMultiMode) {
                                    rv_result_text.setVisibility(View.VISIBLE);
                                    zoomLayout.setVisibility(View.GONE);
                                    textData.clear();
                                    textData.add(new RecognizeResultBean(exception.getMessage()));
                                    textAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // First failure: the other provider gets one try. Because
                                // boolShouldEnd stays set, a later failure on either provider ends
                                // the attempt.
                                boolShouldEnd = true;
                                recHandWritingCallAliApi();
                            }
                        });

                    }

                    @Override
                    public void callbackSuccess(String result) {
                        runOnUiThread(() -> {
                            if (isWordRec) {
                                TrackHelper.track("preview_words_recognition_success", "tencent", strTrackParams, "word");
                            } else {
                                TrackHelper.track("preview_words_recognition_success", "tencent", "hand_writing");
                            }
                            if (!boolShowNoviceGuidance && !TextUtils.isEmpty(result)) {
                                if ((boolean) SharedPreferencesUtils.get(CharacterRecognitionActivityV2.this, "type_ocr_hd", true)) {
                                    ll_banner_satisfaction.setVisibility(View.VISIBLE);
                                } else {
                                    ll_banner_satisfaction.setVisibility(View.GONE);
                                }
                            }
                            VipUtils.subUsableNum();
                            cancelAnimation();
                            dismissWaitDialog();
                            TrackHelper.track("word_ocr_success", handWriting ? "ocr_handwriting" : "ocr_printing");//文字识别成功
                            int wordNum;
                            if (!TextUtils.isEmpty(result)) {
                                wordNum = result.length();

                            } else {
                                wordNum = 0;
                            }
                            TrackHelper.track("ocr_word_num", String.valueOf(wordNum));
                            TrackHelper.track("ocr_select_language", origin_lang_type);
                            theParagraphStr =  theTextStr = result;
                            if (!isMultiMode) {
                                rv_result_text.setVisibility(View.VISIBLE);
                                zoomLayout.setVisibility(View.GONE);
                                textData.clear();
                                textData.add(new RecognizeResultBean(theTextStr));
                                textAdapter.notifyDataSetChanged();
                            }

                            BehaviorTrackHelper.notifyTarget(new BehaviorBean("sxsb_finish"));
                            ConsumeBuyCountHelper.whetherConsumeBuyCount("HANDWRITING_RECOGNITION");
                            if (!VipUtils.isCanUseVip() && !ConsumeBuyCountHelper.getConsumeCountLifecycleState()) {
                                Preferences.getSharedPreference().putValue("h_hand_writing", (int) Preferences.getSharedPreference().getValue("h_hand_writing", 0) + 1);
                            }
                        });
                    }
                }));
    }

    /**
     * 批量文字识别
     */
    private void recMultiGeneral() {
        // Resets progress and starts from the first image. runSmartWarp then works through the
        // images one at a time.
        showWaitDialog();
        hasCancelSamrtWarp = false;
        theTextStr = "";
        textDataTemp.clear();
        taskSort = 0;
        runSmartWarp();
    }

    /**
     * 循环识别图片集合
     */
    private void runSmartWarp() {
        // Submits recognition of image taskSort on a new single-thread executor, shut down right
        // away so it ends after that task. The next image is started from the callback, so the
        // images run in order: 0, 1, 2, then finishRecognize.
        ExecutorService smartWrapExecutor = Executors.newSingleThreadExecutor();
        smartWrapTask = smartWrapExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // Needs at least one entry in imageDataFromOuter, since taskSort starts at 0.
                ocrDispatcher.generalTextRecognize(imageDataFromOuter.get(taskSort), new OCRDispatcher.OCRListener() {

                    @Override
                    public void onFailure(String errorMSG, long time, int code) {
                        // A failed image stores the text for its error code, so every image still
                        // has one entry and the indices stay aligned.
                        theTextStr = HandleResponseCode.onHandle(String.valueOf(code));
                        textDataTemp.add(theTextStr);
                        if (taskSort == imageDataFromOuter.size() - 1) {
                            dismissWaitDialog();
                            finishRecognize();
                        } else {
                            taskSort++;
                            runSmartWarp();
                        }
                    }

                    @Override
                    public void onResult(String totalResult, String paragraphText) {
                        if (TextUtils.isEmpty(paragraphText)) {
                            theTextStr = "没有检测到文字";
                        } else {
                            theTextStr = paragraphText;
                        }
                        // If any shown item already contains a full-width space, the plain total
                        // result is used, so the paragraph button switches between the two
                        // formats.
                        for (RecognizeResultBean bean : textData) {
                            if (bean.getText().contains("　")) {
                                theTextStr = totalResult;
                            }
                        }
                        textDataTemp.add(theTextStr);
                        if (taskSort == imageDataFromOuter.size() - 1) {
                            dismissWaitDialog();
                            finishRecognize();
                        } else {
                            taskSort++;
                            runSmartWarp();
                        }
                    }

                });
            }
        });
        smartWrapExecutor.shutdown();
    }

    /***
     * 文字识别完成后的后续操作
     */
    private void finishRecognize() {
        // Clears and rebuilds the list so it always mirrors the current state: one item per image
        // in multi mode, or just theTextStr in single mode.
        textData.clear();
        textAdapter.notifyDataSetChanged();

        if (isMultiMode) {
            for (String text : textDataTemp) {
                textData.add(new RecognizeResultBean(text));
            }

        } else {
            textData.add(new RecognizeResultBean(theTextStr));
        }
        textAdapter.notifyDataSetChanged();

        // The first single-mode result clicks the full-text toggle once, so the text fills the
        // screen.
        if (!isMultiMode && !autoExpand) {
            ll_switch_full_small.performClick();
            autoExpand = true;
        }
        VipUtils.subUsableNum();
    }

    private void showRenameDialog() {
        // Created once, so its starting name is the title at the first rename. Confirming updates
        // the title and sets hasModifyName.
        if(renameFileNameDialog == null ) {
            renameFileNameDialog = RenameFileNameDialog.newInstance(this, tv_title.getText().toString(), new RenameFileNameDialog.SimpleOnRenameFileNameDialogListener() {
                @Override
                public void onConfirm(String newName) {
                    tv_title.setText(newName);
                    hasModifyName = true;
                }
            });
        }
        if(!renameFileNameDialog.isShowing()){
            renameFileNameDialog.show();
        }
    }

    private void showWaitDialog() {
        showWaitDialog("图片处理中...");
    }

    /**
     * A new dialog is created on each call and replaces the reference. Its dismiss listener
     * cancels the current batch task whichever way it closes.
     */
    private void showWaitDialog(String msg) {
        waitDialog = new LoadingDialog(this, msg);
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.show();
        waitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (smartWrapTask != null && !smartWrapTask.isCancelled()) {
                    smartWrapTask.cancel(true);
                }

            }
        });

    }

    /**
     * Dismiss errors are ignored and the reference is always cleared, so later checks see no
     * dialog in progress.
     */
    final void dismissWaitDialog() {
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (Exception e) {
        } finally {
            waitDialog = null;
        }
    }

    /**
     * Hides the banner and sends positive feedback for the current mode. isFirst also stores the
     * per-mode flag that hides the banner later; the click handlers pass false.
     */
    public void onClickSatisYes(boolean isFirst) {
        ll_banner_satisfaction.setVisibility(View.GONE);

        if (isWebImage) {
            BehaviorTrackHelper.notifyTarget(new BehaviorBean("wtsb_my", "satis"));
            if (isFirst) {
                SharedPreferencesUtils.put(this, "id_net_image_satisfaction", false);
            }
            TrackHelper.track("wlz_satisfied");
            // The picture upload dialog receives the shown image (bitmapFile or the default
            // pic.jpg) and the temp text file.
            FuncUnsatisHelper.showSatisUploadPicDialog(CharacterRecognitionActivityV2.this, "wlz_", TextUtils.isEmpty(bitmapFile)?Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg":bitmapFile, enclosurePath);
        } else if(handWriting){
            BehaviorTrackHelper.notifyTarget(new BehaviorBean("sxsb_my", "satis"));
            if (isFirst) {
                SharedPreferencesUtils.put(this, "type_ocr_hd", false);
            }
            if (isWordRec) {
                TrackHelper.track("word_recognition_satisfied", strTrackParams, ImageRecTypeUtil.strImageRecType, ORIGINAL_DISPLAY_PARAMS);
                if (isMultiMode) {
                    TrackHelper.track("satis_ocr_multiple_yes");
                }
            } else {
                TrackHelper.track("handwriting_satisfied", ORIGINAL_DISPLAY_PARAMS);
            }
            FuncUnsatisHelper.showSatisUploadPicDialog(CharacterRecognitionActivityV2.this, "sxz_", TextUtils.isEmpty(bitmapFile)?Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg":bitmapFile, enclosurePath);
        }else {
            BehaviorTrackHelper.notifyTarget(new BehaviorBean("wzsb_my", "satis"));
            if (isFirst) {
                SharedPreferencesUtils.put(this, "type_ocr", false);
            }
            TrackHelper.track("word_recognition_satisfied", strTrackParams, ImageRecTypeUtil.strImageRecType, ORIGINAL_DISPLAY_PARAMS);
            if (isMultiMode) {
                TrackHelper.track("satis_ocr_multiple_yes");
            }
            if (!isMultiMode) {
                FuncUnsatisHelper.showSatisUploadPicDialog(CharacterRecognitionActivityV2.this, "wz_", TextUtils.isEmpty(bitmapFile)?Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg":bitmapFile, enclosurePath);
            }
        }

        ll_container.post(new Runnable() {
            @Override
            public void run() {
                if (isTextFullScreen) {
                    LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
                    lp2.height = ll_container.getHeight();
                    ll_text_result.setLayoutParams(lp2);
                } else {
                    LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
                    lp2.height = ll_container.getHeight() / 2;
                    ll_text_result.setLayoutParams(lp2);

                    LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
                    lp3.height = ll_container.getHeight() / 2;
                    rl_image.setLayoutParams(lp3);
                }
            }
        });


    }


    /**
     * Negative feedback for the current mode, with the same preference and layout steps as
     * onClickSatisYes. Single mode passes the image and temp text file to the feedback dialog.
     */
    public void onClickSatisNo(boolean isFirst) {
        ll_banner_satisfaction.setVisibility(View.GONE);
        if (isWebImage) {
            if (isFirst) {
                SharedPreferencesUtils.put(this, "id_net_image_satisfaction", false);
            }
            TrackHelper.track("wlz_unsatisfied");
            FuncUnsatisHelper.showFeedbackDialog(CharacterRecognitionActivityV2.this, "网图识别", "wlz_", TextUtils.isEmpty(bitmapFile)?Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg":bitmapFile, enclosurePath);
        } else if (handWriting){

            if (isFirst) {
                SharedPreferencesUtils.put(this, "type_ocr_hd", false);
            }

            if (isWordRec) {
                TrackHelper.track("word_recognition_unsatisfied", strTrackParams, ImageRecTypeUtil.strImageRecType, ORIGINAL_DISPLAY_PARAMS);
                if (isMultiMode) {
                    TrackHelper.track("satis_ocr_multiple_no");
                }
            } else {
                TrackHelper.track("handwriting_unsatisfied", ORIGINAL_DISPLAY_PARAMS);
            }
            FuncUnsatisHelper.showFeedbackDialog(CharacterRecognitionActivityV2.this, "手写字识别", "sxz_", TextUtils.isEmpty(bitmapFile)?Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg":bitmapFile, enclosurePath);
        } else {
            if (isFirst) {
                SharedPreferencesUtils.put(this, "type_ocr", false);
            }
            TrackHelper.track("word_recognition_unsatisfied", strTrackParams, ImageRecTypeUtil.strImageRecType, ORIGINAL_DISPLAY_PARAMS);
            if (isMultiMode) {
                TrackHelper.track("satis_ocr_multiple_no");
            }
            if (isMultiMode) {
                FuncUnsatisHelper.showFeedbackDialog(CharacterRecognitionActivityV2.this, "文字识别-多张");
            } else {
                FuncUnsatisHelper.showFeedbackDialog(CharacterRecognitionActivityV2.this, "文字识别-单张", "wz_", TextUtils.isEmpty(bitmapFile)?Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg":bitmapFile, enclosurePath);
            }
        }

        ll_container.post(new Runnable() {
            @Override
            public void run() {
                if (isTextFullScreen) {
                    LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
                    lp2.height = ll_container.getHeight();
                    ll_text_result.setLayoutParams(lp2);
                } else {
                    LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
                    lp2.height = ll_container.getHeight() / 2;
                    ll_text_result.setLayoutParams(lp2);

                    LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
                    lp3.height = ll_container.getHeight() / 2;
                    rl_image.setLayoutParams(lp3);
                }
            }
        });
    }

    /**
     * Back is handled by onBackPressed and consumed, so the save prompt cannot be skipped with the
     * key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores that the guidance or animation has been seen (unless launched for scanning), stops
     * pending callbacks, timer and bitmap, unregisters EventBus, closes open dialogs and ends the
     * purchased-count lifecycle.
     */
    @Override
    protected void onDestroy() {

        if (!isScan) {
            if (boolShowNoviceGuidance) {
                TrackHelper.track("demo_mode_done_text_scan");
                SharedPreferencesUtils.put(this, "show_text_scan_guide", false);
            } else {
                SharedPreferencesUtils.put(this, "show_animation_in_text_scan", false);
            }
        }
        if(delayHandler != null){
            delayHandler.removeCallbacksAndMessages(null);
        }
        releaseBitmap();
        LmiotDialog.hidden();
        if(requestTimer!= null) {
            requestTimer.cancel();
        }
        if (!isSave) {
            Preferences.getSharedPreference().putValue("ISMAINVIDEO", false);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(renameFileNameDialog != null && renameFileNameDialog.isShowing()) {
            renameFileNameDialog.dismiss();
        }
        if(commonTwoChoiceDialog != null && commonTwoChoiceDialog.isShowing()) {
            commonTwoChoiceDialog.dismiss();
        }
        // The count lifecycle started by recognition only ends here for handwriting or
        // word-recognition launches.
        if(handWriting || isWordRec) {
            ConsumeBuyCountHelper.endConsumeCountLifecycle();
        }

        if(p2WChoiceDialog != null && p2WChoiceDialog.isShowing()) {
            p2WChoiceDialog.dismiss();
            p2WChoiceDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A share made without VIP marks that a full video should show after coming back.
        if (!boolShowNoviceGuidance && !VipUtils.isCanUseVip() && isShareDone) {
            isShareDone = false;
            isShowFullVideo = true;
        }
        if(VipUtils.isShowAd()) {
            // A reward ad is preloaded on every resume when ads are shown. The listener sets the
            // load and watch flags that the reward dialogs and onClose rely on.
            AdManager.getInstance().preloadRewardVideo(this, "reward", new RewardVideoAdapter.RewardVideoListener() {
                @Override
                public void onClose() {
                    // Only a fully watched ad runs the stored reward action; closing early does
                    // nothing.
                    if (boolAdWatchDone && callbackRewardDialog != null) {
                        boolAdWatchDone = false;
                        callbackRewardDialog.onReward();
                    }

                }

                @Override
                public void onReward() {
                    boolAdWatchDone = true;

                }

                @Override
                public void onLoaded() {
                    boolAdPreloadSuccess = true;
                    L.e("Tag", "Ad onLoaded");
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    boolAdPreloadSuccess = false;
                    L.e("Tag", "Ad onError");
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onClick() {

                }


            }, "direct_purchase");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakePhotoSaveEvent(TakeSinglePhotoSaveEvent event) {
        // Reacts only to a successful save event.
        if (event != null && event.boolSaveSuccess) {
            L.e("event");
        }
    }

    /**
     * Errors while recycling are ignored, so destruction always continues.
     */
    private void releaseBitmap() {
        try {
            if (oriBitmap != null && !oriBitmap.isRecycled()) {
                oriBitmap.recycle();
                oriBitmap = null;
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Renames the file and returns the new path, keeping its folder and extension:
     * "/sdcard/mirolix/pic.jpg" with "abc" gives "/sdcard/mirolix/abc.jpg". The path must contain
     * "."; renameTo's result is not checked, so the new path is returned either way.
     */
    public String chageFileName(String path, String newName, boolean isMultiple) {
        File oldFile = new File(path);
        //文件保存路径和新文件名
        path = path.substring(0, path.lastIndexOf("/") + 1) + newName + path.substring(path.lastIndexOf("."), path.length());
        //新文件
        File newFile = new File(path);
        //重命名
        oldFile.renameTo(newFile);

        return path;
    }

    /**
     * 实体返回提示窗
     */
    private void showTipsDialogWhenBack() {
        // Created once. Confirming follows finishMe's exit rules: cancel a running recognition,
        // plain finish, multi broadcast, preview finish, or the home route chosen by the
        // experiment.
        if(commonTwoChoiceDialog == null) {
            commonTwoChoiceDialog = CommonTwoChoiceDialog.newInstance(this).setMessage("内容未保存, 确定退出吗？").setOnCommonTwoChoiceDialogListener(new CommonTwoChoiceDialog.SimpleCommonTwoChoiceDialogListener() {

                @Override
                public void onConfirm() {
                    //多张识别未完成
                    if(waitDialog != null && waitDialog.isShowing()){
                        dismissWaitDialog();
                        if(smartWrapTask != null && !smartWrapTask.isCancelled()) {
                            smartWrapTask.cancel(true);
                        }
                        return;
                    }
                    if (!isFinish) {
                        finish();
                        return;
                    }

                    if (isMultiMode) {
                        LocalBroadcastManager.getInstance(CharacterRecognitionActivityV2.this).sendBroadcast(new Intent("finshme"));
                        finish();
                        return;
                    }

                    if (isFromMultiImageItemPreview) {
                        finish();
                        return;
                    }
                    if(ABTest.getHomePageExperiment() == 1) {
                        ARouter.getInstance().build("/app/main_v5/")
                                .withInt("home_index",1)
                                .navigation();
                    }else {
                        ARouter.getInstance().build("/app/main_v4/").navigation();
                    }
                    finish();
                }
            });
        }
        if(!commonTwoChoiceDialog.isShowing()) {
            commonTwoChoiceDialog.show();
        }

    }

    /**
     * Shows the soft keyboard if it is hidden, or hides it if it is shown.
     */
    private void showOfHideSoftKeyBroad() {
        //若键盘显示就隐藏 ,若键盘隐藏就显示
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示或者隐藏输入法
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Records that a recognition has happened, then notifies the behavior tracker of the finished
     * word recognition.
     */
    private void sendOnceEvent() {
        SPUtil.putRecognized(1);
        SPUtil.putOnce(true);
        BehaviorTrackHelper.notifyTarget(new BehaviorBean("wzsb_finish"));
    }

    /**
     * Loading dialog with a title and body text that cannot be cancelled by touching outside.
     * Closing it clears the disposable.
     */
    private void showAliOcrDialog(String title, String content) {
        aliOcrDialog = new LoadingDialog(this, title, content);
        aliOcrDialog.setCanceledOnTouchOutside(false);
        aliOcrDialog.show();
        aliOcrDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                disposable.clear();
            }
        });

    }

    /**
     * Dismiss errors are ignored and the reference is always cleared.
     */
    private void dismissAliOcrDialog() {
        try {
            if (aliOcrDialog != null && aliOcrDialog.isShowing()) {
                aliOcrDialog.dismiss();
            }
        } catch (Exception e) {
        } finally {
            aliOcrDialog = null;
        }
    }

}
