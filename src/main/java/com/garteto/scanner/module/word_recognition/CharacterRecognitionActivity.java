/*
 * Shows one image, or a set of stored pages, beside its recognized text, and lets the user edit,
 * reformat, translate, copy, export and save that text. onCreate loads any multi-page rows from
 * the database and binds the views. It then posts one of two runnables, which picks a recognition
 * path: the mixture view model, an accurate print request, a handwriting provider chain or
 * web-image recognition. Every path writes the shared theTextStr, theParagraphStr and
 * theDefaultStr fields and ends in finishRecognize or a direct refresh of textData. Export, VIP
 * and reward gating, feedback and saving read the first EditText of the result list in single mode
 * and the stored page texts in multi mode.
 */
package com.garteto.scanner.module.word_recognition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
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
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garteto.ali_ocr_advanced.Pic2WordHelper;
import com.garteto.scanner.module.camera.dialog.OcrWordFeedbackDialog;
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
import com.garteto.wm_common.api_version.impl.ApiVersionConstant;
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
import com.garteto.wm_common.ocr.OCRDispatcher;
import com.garteto.wm_common.ocr.ali.hand_writing.AliHandwritingOCR;
import com.garteto.wm_common.ocr.four_paradigm.FourParadigmSmartArchive;
import com.garteto.wm_common.ocr_mixture_api.abtest.helper.MixtureRecTest;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.ResultBean;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.ResultMode;
import com.garteto.wm_common.ocr_mixture_api.viewmodel.OCRRecMixtureViewModel;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.remote_config.comment_control.CommentControl;
import com.garteto.wm_common.remote_config.comment_control.CommentFunc;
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
import com.garteto.wm_common.utils.ShareUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.TxtHelper;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.bean.User;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.user.info.UserInfoManager;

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

public class CharacterRecognitionActivity extends BaseActivity
    implements View.OnClickListener {

  private static final String TAG = "RecognitionActivity - ";
  /**
   * Static, so all instances share it; initContentView overwrites it with the handwriting or
   * normal value on every creation, based on the handWriting flag.
   */
  private static String REC_TYPE = "normal";
  private static final String REC_TYPE_HNADWRITING = "handwriting";
  private static final String REC_TYPE_NORMAL = "normal";
  /**
   * 导出类型
   * 1 文本 ， 2 PDF ， 3 Word
   */
  private static final int TEXT_TXT_TYPE = 1;
  /**
   * These codes are the switch cases of importOut; the multi-page export dialogs pass
   * TEXT_TXT_TYPE, TEXT_PDF_TYPE or WORD_TYPE to pick the output format.
   */
  private static final int TEXT_PDF_TYPE = 2;
  private static final int WORD_TYPE = 3;
  private static int TYPE_TAB_SELECT_TEXT = 1;
  private static int TYPE_TAB_SELECT_PIC = 2;
  /**
   * TYPE_TAB_SELECT starts as the picture tab, and the click and export handlers only use it to
   * choose tracking labels such as "word_p" or "word_w" and "picture" or "word".
   */
  private static int TYPE_TAB_SELECT = TYPE_TAB_SELECT_PIC;
  /**
   * Posted on rv_image by inflaterData when MixtureRecTest enables the mixture API. It queues the
   * image (bitmapFile, or the fixed pic.jpg under external storage when that is empty) and stops
   * when scanType is 1. In the multi-image-preview case it reuses text stored for fileId.
   * Otherwise it starts web-image recognition or mixtureRec. A database exception during the
   * lookup falls back to a fresh request, so a page is never left without one.
   */
  private final Runnable mixtureRunnable = new Runnable() {
    @Override
    public void run() {
      String bitmapPath;
      if (TextUtils.isEmpty(bitmapFile)) {
        bitmapPath = Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg";
      } else {
        bitmapPath = bitmapFile;
      }
      imageData.add(new RecognizeBean(bitmapPath));
      recognizeAdapter.notifyDataSetChanged();
      if (scanType == 1) {
        return;
      }
      if (isFromMultiImageItemPreview) {
        try {
          User user = DbOperator
              .getInstance()
              .getUserQueryBuilder()
              .where(UserDao.Properties.FileId.eq(fileId))
              .build()
              .unique();
          // A missing row or an empty stored text means this page has not been recognized yet, so
          // a request is made; a stored text is shown as is and the scan line is hidden.
          if (user == null || TextUtils.isEmpty(user.getTextStr())) {
            mixtureRec();
          } else {
            scanHorizontalLineImageView.setVisibility(View.GONE);
            textData.clear();
            textData.add(new RecognizeResultBean(user.getTextStr()));
            textAdapter.notifyDataSetChanged();
          }
        } catch (Exception e) {
          mixtureRec();
        }
      } else {
        if (isWebImage) {
          webImageIdentify();
          return;
        }
        mixtureRec();
      }
    }
  };
  /**
   * scanType 1 makes both runnables stop after queuing the image, 0 is the only value for which
   * startScanAnim runs the scan line, and the value is passed on unchanged when the user re-scans.
   */
  int scanType;
  /**
   * 是否扫描进入
   */
  boolean isScan;
  /**
   * Filled by ARouter.inject in onCreate; inflaterData calls it to bump the crop counter, so
   * injection has to happen before that method runs.
   */
  @Autowired
  BridgeService bridgeService;
  String fileId;
  private Pic2WordHelper pic2WordHelper;
  /**
   * image file title
   */
  private String titleName;
  /**
   * 文档转换保存地址
   */
  private String pdf_address;
  /**
   * 当前时间
   */
  private String timeStr = "";
  private String fileCreateTime;
  private boolean hasCancelSamrtWarp;

  /**
   * widgets
   */
  LinearLayout ll_banner_satisfaction;
  private TextView tv_satis_yes, tv_satis_no;
  private P2WChoiceDialog p2WChoiceDialog;
  private ImageView iv_close_frame;
  private ProgressBar pb_load_img;
  LinearLayout ll_text_result;
  private RelativeLayout rl_image;
  /**
   * 是否修改过文件名
   */
  private boolean hasModifyName;
  private LinearLayout ll_title;
  private RenameFileNameDialog renameFileNameDialog;
  private CommonTwoChoiceDialog commonTwoChoiceDialog;
  private TextView gaojidu_shuzi;

  private RelativeLayout rl_back;
  private LinearLayout ll_container;
  private TextView tv_tip_action;

  private LinearLayout ll_bottom;

  private boolean isTextFullScreen;

  private Animation verticalAnimation;
  private LinearLayout ll_switch_full_small;
  private LinearLayout ll_preview;
  private LinearLayout ll_scan;
  private LinearLayout ll_translation;
  private TextView tv_split_paragraph;
  private LinearLayout ll_split_paragraph;
  private TextView tv_indicator;

  private LinearLayout ll_export;
  private LinearLayout ll_copy;
  private LinearLayout ll_top_copy;
  private LinearLayout ll_hand_rec;
  private LinearLayout ll_web_img;
  private ImageView iv_handwriting_vip;
  private ImageView mWebImageVip;
  private ImageView iv_switch;

  /**
   * 顶部
   */
  private RelativeLayout rl_complete;
  private TextView tv_title;

  /**
   * OCR
   */
  private RecyclerView rv_image;
  private RecyclerView rv_result_text;
  private RecognizeImageAdapter recognizeAdapter;
  RecognizeResultAdapter textAdapter;
  private ImageView scanHorizontalLineImageView;
  private SnapLayoutManager snapManager;

  private WordBean wordBean;
  private LoadingDialog waitDialog;
  private OCRDispatcher ocrDispatcher;
  private OCRRecMixtureViewModel mixtureViewModel;

  /**
   * Data
   */
  String filterPath = "";
  /**
   * theTextStr is what finishRecognize shows in single mode. An empty value means no answer has
   * been applied yet, and the print result handlers use that as their guard so only the first
   * answer is applied; every request path clears it before starting.
   */
  String theTextStr = "";
  /**
   * Paragraph-formatted result; recGeneralInOV and the multi-page loop switch between it and
   * theDefaultStr when the split button is pressed.
   */
  String theParagraphStr = "";
  boolean isWordRec;
  boolean handWriting;
  boolean isWebImage;
  boolean isFromHomeSxsb;
  boolean isFromMultiImageItemPreview;
  String strTrackParams;
  String origin_lang_type;
  /**
   * Lets startScanAnim start the scan line only on its first call; after that the line is hidden.
   */
  private boolean isFrist = true;
  private FilterEnum selectFilter = FilterEnum.NORMAL;

  Bitmap oriBitmap;
  /**
   * wordLocationList and wordLocationListFinal are both cleared each time a web-image response
   * parses, before the bean is built.
   */
  List<WordLocationBean> wordLocationList = new ArrayList<>();
  List<WordLocationBean> wordLocationListFinal = new ArrayList<>();

  private boolean isDaochu = false;

  boolean boolShowNoviceGuidance;
  boolean boolShowNoviceGuidanceAnimation;
  private boolean isShowFullVideo = false;
  private boolean isShareDone = false;
  /**
   * Declared before requestTimer so it already holds 1 when the timer's initializer computes its
   * 1000 ms length; onTick then counts it down once per second.
   */
  protected int requestTimeOut = 1;
  /**
   * One-second countdown whose onFinish updates the remaining advanced-recognition label, hides
   * LmiotDialog and appends theTextStr to the result list. The label is 2 minus the stored
   * gaoJiShiBieCount, clamped at "0": a count of 0 shows "2", 2 shows "0" and 3 takes the else
   * branch and shows "0". onDestroy cancels it.
   */
  private final CountDownTimer requestTimer = new CountDownTimer(requestTimeOut * 1000,
                                                                 1000) {

    // 在倒计时过程中回调
    @Override
    public void onTick(long millisUntilFinished) {
      requestTimeOut--;
    }

    @Override
    public void onFinish() {
      if ((Integer) Preferences.getSharedPreference().getValue("gaoJiShiBieCount", 0) <= 2) {
        gaojidu_shuzi.setText(String.valueOf(
            2 - (Integer) Preferences.getSharedPreference().getValue("gaoJiShiBieCount", 0)));
      } else {
        gaojidu_shuzi.setText("0");
      }
      LmiotDialog.hidden();
      textData.add(new RecognizeResultBean(theTextStr));
      textAdapter.notifyDataSetChanged();
    }
  };

  private boolean isSave = false;

  /**
   * 是否为多图文字识别
   */
  private boolean multiple = true;

  /**
   * 多图识别
   */
  String parentFilePath;
  String parentDirId;
  /**
   * Pages shown in rv_image. saveToDataBase pairs each index here with the same index in
   * textAdapter's data, so both lists must stay in the same page order.
   */
  private List<RecognizeBean> imageData = new ArrayList<>();
  /**
   * Backing list of textAdapter; every refresh clears and refills it, then notifies the adapter,
   * so it holds one entry in single mode and one per page in multi mode.
   */
  List<RecognizeResultBean> textData = new ArrayList<>();
  /**
   * Per-page results collected by runSmartWarp in taskSort order; finishRecognize copies them into
   * textData in multi mode.
   */
  private ArrayList<String> textDataTemp = new ArrayList<>();
  int filterType = -1;
  boolean isFinish = true;
  String bitmapFile;
  String newName = "";
  String lang_type = "auto_detect";
  boolean needCreateFile;
  boolean fromMyDoc = false;
  /**
   * 匹配数据前的暂存数据
   */
  ArrayList<String> imageDataFromOuter = new ArrayList<>();
  /**
   * imageDataFromOuter and textDataOuter are filled once by initDataBase from the rows under
   * parentDirId, index for index. The multi-page exports and handleTranslate read textDataOuter,
   * so they use the stored texts, not edits made in the list.
   */
  ArrayList<String> textDataOuter = new ArrayList<>();
  /**
   * 标识为多图模式
   */
  boolean isMultiMode;
  boolean export = false;

  /**
   * Last page selected in the image pager; only a change of this index scrolls the text list.
   */
  private int currentPos = 0;
  String enclosurePath;
  boolean translate;
  private Handler delayHandler = new Handler();
  /**
   * 备用接口是否已调用过
   */
  boolean boolShouldEnd = false;
  private OCRDispatcher.OCRListener listener2;
  private OCRDispatcher.OCRListener listener1;
  /**
   * Object name built in mixtureRec for the image; the handwriting and single-image
   * unsatisfied-feedback dialogs pass it on.
   */
  String ossFileName = null;
  /**
   * Mode reported by the mixture API in handleSuccess; the DLA mode shrinks the result text in
   * finishRecognize, and the value is passed to the feedback dialogs.
   */
  private String requestMode = null;
  /**
   * Set once in onCreate as Long.MAX_VALUE minus the current time and passed to the upload and
   * feedback dialogs and to generateOssFileName.
   */
  private long sortTime;
  /**
   * Index of the page runSmartWarp is recognizing; recMultiGeneral resets it to 0 and each
   * callback advances it.
   */
  private int taskSort = 0;
  /**
   * Future of the latest page task; the wait dialog's dismiss listener and the finish paths cancel
   * it.
   */
  private Future smartWrapTask;

  /**
   * Same flow as mixtureRunnable, but for the older request path. After queuing the image it calls
   * recHandWriting or recAccurateBasic according to handWriting, both for a first recognition and
   * when the stored-text lookup fails.
   */
  private Runnable initRunnable = new Runnable() {
    @Override
    public void run() {
      String bitmapPath;
      if (TextUtils.isEmpty(bitmapFile)) {
        bitmapPath = Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg";
      } else {
        bitmapPath = bitmapFile;
      }
      imageData.add(new RecognizeBean(bitmapPath));
      recognizeAdapter.notifyDataSetChanged();
      if (scanType == 1) {
        return;
      }
      if (isFromMultiImageItemPreview) {
        try {
          User user = DbOperator
              .getInstance()
              .getUserQueryBuilder()
              .where(UserDao.Properties.FileId.eq(fileId))
              .build()
              .unique();
          if (user == null || TextUtils.isEmpty(user.getTextStr())) {
            if (handWriting) {
              recHandWriting();
            } else {
              recAccurateBasic();
            }
          } else {
            scanHorizontalLineImageView.setVisibility(View.GONE);
            textData.clear();
            textData.add(new RecognizeResultBean(user.getTextStr()));
            textAdapter.notifyDataSetChanged();
          }
        } catch (Exception e) {
          if (handWriting) {
            recHandWriting();
          } else {
            recAccurateBasic();
          }
        }
      } else {
        if (isWebImage) {
          webImageIdentify();
          return;
        }
        if (handWriting) {
          recHandWriting();
        } else {
          recAccurateBasic();
        }
      }
    }
  };

  /**
   * Request start time in milliseconds; trackMixture turns the elapsed time into whole seconds.
   */
  private long mixtureRecRequestStart = 0L;
  /**
   * Plain line-by-line result kept apart from the formatted one, so that pressing the split button
   * can undo the paragraph layout.
   */
  String theDefaultStr;
  /**
   * Ensures the automatic jump to the translation page happens at most once per screen when
   * translate is set.
   */
  boolean boolPhotoTranslationFinish = false;
  /**
   * Makes finishRecognize expand the text to full screen only on the first result in single mode.
   */
  private boolean autoExpand = false;

  /**
   * Set by the reward-ad preload in onResume; the click handlers offer the reward dialog only when
   * it is true.
   */
  private boolean boolAdPreloadSuccess = false;
  /**
   * Set by onReward and read by onClose, so the reward callback fires only after a completed view
   * and only once.
   */
  private boolean boolAdWatchDone = false;
  /**
   * Reward action for the dialog last shown; the ad's onClose invokes it.
   */
  private VipAndRewardV2Dialog.Callback callbackRewardDialog = null;

  /**
   * Routes recAccurateBasic and recHandWriting through recUseFourParadigm when true; oldRec sets
   * it false before falling back.
   */
  private boolean boolUseFourParadigm = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before any use of bridgeService, which inflaterData calls.
    ARouter.getInstance().inject(this);
    setContentView(R.layout.activity_text_recognize);
    // Calling the factory's create directly builds a new instance on each creation rather than
    // taking one from the activity's ViewModelStore.
    mixtureViewModel =
        new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(
            OCRRecMixtureViewModel.class);
    // 越晚创建的记录排序值越小
    this.sortTime = Long.MAX_VALUE - System.currentTimeMillis();
    // Registration is paired with the unregister in onDestroy, which bounds when
    // onTakePhotoSaveEvent can be delivered.
    EventBus.getDefault().register(this);
    // Must run before inflaterData, which copies imageDataFromOuter and textDataOuter into the
    // visible lists.
    initDataBase();
    // The dispatcher takes this activity's lifecycle and must exist before inflaterData posts the
    // first request.
    ocrDispatcher = new OCRDispatcher(getLifecycle());
    // Multi mode is tagged "word_multiple", single mode "hand_writing" or "normal"; the activity
    // and the dispatcher both keep the tag for tracking.
    if (isWordRec) {
      String str;
      if (isMultiMode) {
        str = "word_multiple";
      } else {
        str = handWriting ? "hand_writing" : "normal";
      }
      strTrackParams = str;
      ocrDispatcher.strTrackParams = str;
    }
    timeStr = ViewFindUtils.getTimeStr();

    origin_lang_type = lang_type;
    // Only "CHN_ENG" is kept; any other value, for example "ENG", becomes "auto_detect", while
    // origin_lang_type keeps the caller's value for tracking and translation.
    if (TextUtils.isEmpty(origin_lang_type) || !"CHN_ENG".equals(lang_type)) {
      lang_type = "auto_detect";
    }
    // A null filterPath becomes empty and marks the screen as single-image for tracking and
    // export.
    if (filterPath == null) {
      filterPath = "";
      multiple = false;
    }
    if (!fromMyDoc) {
      if (multiple) {
        TrackHelper.track("preview_activity_show", "word_multiple");
      } else {
        TrackHelper.track("preview_activity_show", handWriting ? "word_handwriting" : "word");
      }
    }

    // Views must be found before listeners are attached to them, and inflaterData, which posts
    // recognition, comes last.
    initContentView();
    initEvent();
    inflaterData();

    // The interstitial is shown only in test version "D" of TF_PriceTestVer and never when the
    // screen was opened from the document list.
    if (TF_PriceTestVer.QIANXUN_TOUFANG_20210811.isTestVers("D") && !fromMyDoc) {
      WMCommon.showInterstitial(this, "word_rec");
    }
  }

  /**
   * Upgrades the schema first; in multi mode it then copies each row's file path and text under
   * parentDirId into the two outer lists in the same order.
   */
  private void initDataBase() {
    DbOperator.getInstance().upgradeDatabase();
    if (isMultiMode) {
      List<User> users = DbOperator
          .getInstance()
          .getUserQueryBuilder()
          .where(UserDao.Properties.ParentDirId.eq(parentDirId))
          .list();
      for (User user : users) {
        imageDataFromOuter.add(user.getFilePath());
        textDataOuter.add(user.getTextStr());
      }
    }
  }

  /**
   * Sets the default title and PDF target and counts the crop. It then either posts the
   * single-image recognition runnable or fills both lists from the stored rows for multi mode, and
   * finally sets the VIP badges and the keyboard listener.
   */
  private void inflaterData() {
    long current = System.currentTimeMillis();
    Date nowTime = new Date(current);
    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
    String dstTime = inputFormat.format(nowTime);
    // The pattern gives names of the form PDF_yyyyMMdd_HHmmss.pdf under PdfUtils.ADDRESS;
    // generateFilePath replaces this path when a text PDF is exported.
    pdf_address = PdfUtils.ADDRESS + File.separator + "PDF_" + dstTime + ".pdf";
    fileCreateTime = ViewFindUtils.getTimeStr();
    // titleName keeps the generated default; a non-empty newName only changes the label, and the
    // label is what saving and exporting read.
    titleName = "新文档" + fileCreateTime;
    tv_title.setText(titleName);
    if (!TextUtils.isEmpty(newName)) {
      tv_title.setText(newName);
    }

    // The incremented crop count is also written to preferences under "currentCropCount".
    bridgeService.addCurrentCropCount();
    Preferences.getSharedPreference()
               .putValue("currentCropCount", (bridgeService.getCurrentCropCount()));

    if (!isMultiMode) {
      ll_hand_rec.setVisibility(handWriting ? View.GONE : View.VISIBLE);
      ll_translation.setVisibility(View.VISIBLE);
      tv_indicator.setVisibility(View.GONE);
      // No request is posted while TakeSinglePhotoSaveService reports a save in progress. Posting
      // on rv_image queues the runnable on the UI thread after the adapters set up in
      // initContentView are in place.
      if (!TakeSinglePhotoSaveService.isSaving) {
        if (MixtureRecTest.useMixtureRec()) {
          rv_image.post(mixtureRunnable);
        } else {
          rv_image.post(initRunnable);
        }
        pb_load_img.setVisibility(View.VISIBLE);
      }
    } else {
      // Handwriting and translation entries are hidden for multi mode, and both lists are filled
      // at once from the stored rows.
      ll_hand_rec.setVisibility(View.GONE);
      ll_translation.setVisibility(View.GONE);
      for (String item : imageDataFromOuter) {
        imageData.add(new RecognizeBean(item));
      }
      recognizeAdapter.notifyDataSetChanged();
      for (String item : textDataOuter) {
        textData.add(new RecognizeResultBean(item));
      }
      textAdapter.notifyDataSetChanged();
      tv_indicator.setVisibility(View.VISIBLE);
      // Shows the first page of N, for example "1/3" for three stored rows; the pager listener
      // updates it.
      tv_indicator.setText("1/" + imageData.size());
      pb_load_img.setVisibility(View.GONE);
      if (isWordRec) {
        // The feedback banner appears for stored multi-page results only while the "type_ocr"
        // preference is true, which is its default.
        if ((Boolean) SharedPreferencesUtils.get(this, "type_ocr", true)) {
          ll_banner_satisfaction.setVisibility(View.VISIBLE);
        } else {
          ll_banner_satisfaction.setVisibility(View.GONE);
        }
      }
    }

    // Non-VIP users see badges on the handwriting and web-image entries; VIP users see neither
    // badge.
    if (!VipUtils.isCanUseVip()) {
      iv_handwriting_vip.setVisibility(View.VISIBLE);
      mWebImageVip.setVisibility(View.VISIBLE);
    } else {
      iv_handwriting_vip.setVisibility(View.GONE);
      mWebImageVip.setVisibility(View.GONE);
    }

    // On every keyboard show or hide the split is reapplied after the next layout pass: image and
    // text get half the container each, or the text gets the whole height in full-screen mode.
    new KeyboardChangeListener(this).setKeyBoardListener((isShow, keyboardHeight) -> {
      if (ll_switch_full_small == null) {
        return;
      }
      if (!isTextFullScreen) {
        ll_container.post(() -> {
          LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
          layoutParams1.height = ll_container.getHeight() / 2;
          rl_image.setLayoutParams(layoutParams1);

          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
          layoutParams.height = ll_container.getHeight() / 2;
          ll_text_result.setLayoutParams(layoutParams);
        });
      } else {
        ll_container.post(() -> {
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
          layoutParams.height = ll_container.getHeight();
          ll_text_result.setLayoutParams(layoutParams);
        });
      }
    });
  }

  /**
   * Builds a vertical result list backed by textData and a horizontal snapping pager backed by
   * imageData; the page listener keeps the two on the same index.
   */
  private void initContainerView() {
    rv_image = findViewById(R.id.rv_image);
    rv_result_text = findViewById(R.id.rv_result_text);
    TopLayoutManager linearLayoutManager = new TopLayoutManager(this);
    rv_result_text.setLayoutManager(linearLayoutManager);
    textAdapter = new RecognizeResultAdapter(R.layout.item_text_ocr_result_multi, textData);
    rv_result_text.setAdapter(textAdapter);
    snapManager = new SnapLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    rv_image.setLayoutManager(snapManager);
    snapManager.setOnViewPagerListener(new OnViewPagerListener() {
      @Override
      public void onPageRelease(View itemView) {
        snapManager.getPosition(itemView);
      }

      @Override
      public void onPageSelected(View itemView) {
        // A null item view can arrive from the layout manager and is ignored.
        if (itemView == null) {
          return;
        }
        int pos = snapManager.getPosition(itemView);
        // Only a real page change scrolls the text list, so selecting the same page again leaves
        // it where it is.
        if (currentPos != pos) {
          rv_result_text.smoothScrollToPosition(pos);
        }

        currentPos = pos;

        if (isMultiMode) {
          // Pages are 0-based internally: index 1 of four pages shows "2/4".
          tv_indicator.setText(String.valueOf(pos + 1) + "/" + imageData.size());
        }
      }
    });

    // The adapter is told about multi mode; the load callback is empty.
    recognizeAdapter = new RecognizeImageAdapter(imageData, new RecognizeImageAdapter.OnImageLoadListener() {
      @Override
      public void onImageLoaded() {

      }
    }, isMultiMode);
    rv_image.setAdapter(recognizeAdapter);
    // Posted so that rv_image has been laid out when startScanAnim reads its top and bottom for
    // the scan path.
    rv_image.post(new Runnable() {
      @Override
      public void run() {
        showScanAnim();
      }
    });
    textAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      }
    });
  }

  /**
   * Every view here is handled by onClick, so this must run after initContentView has found them.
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

    // The preview entry's parent container is hidden in multi mode, so the picture-to-word flow is
    // offered for single images only.
    ll_preview = findViewById(R.id.ll_preview);
    ((RelativeLayout) ll_preview.getParent()).setVisibility(isMultiMode ? View.GONE : View.VISIBLE);
    ll_scan = findViewById(R.id.ll_scan);
    ll_hand_rec = findViewById(R.id.ll_hand_rec);
    ll_web_img = findViewById(R.id.ll_web_img);
    ll_translation = findViewById(R.id.ll_translation);
    ll_split_paragraph = findViewById(R.id.ll_split_paragraph);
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
    TextView tv_satis_info = findViewById(R.id.tv_satis_info);
    tv_satis_info.setText(getResources().getString(R.string.common_satisfaction_rec_info));

    // The lists and adapters must exist before inflaterData posts the recognition runnables that
    // fill them.
    initContainerView();

    // The feedback banner starts hidden; the result handlers show it once text has arrived.
    ll_banner_satisfaction.setVisibility(View.GONE);
    findViewById(R.id.ll_preview_layout).setVisibility(View.GONE);

    if (handWriting) {
      REC_TYPE = REC_TYPE_HNADWRITING;
    } else {
      REC_TYPE = REC_TYPE_NORMAL;
    }

    if (translate) {
      ll_banner_satisfaction.setVisibility(View.GONE);
    }

    // Heights are known only after layout, so the 50/50 split is posted; a 1600 px container gives
    // 800 px to the image and 800 px to the text.
    ll_container.post(() -> {
      {

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
        layoutParams1.height = ll_container.getHeight() / 2;
        rl_image.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
        layoutParams.height = ll_container.getHeight() / 2;
        ll_text_result.setLayoutParams(layoutParams);
      }
    });
    // In guidance mode the export label shakes; the bubble tip is shown only when the animation
    // flag is on but guidance itself is off. Any exception here is swallowed.
    if (boolShowNoviceGuidance || boolShowNoviceGuidanceAnimation) {
      try {
        Animation shake =
            AnimationUtils.loadAnimation(CharacterRecognitionActivity.this, R.anim.anim_novice_guidance_btn);
        findViewById(R.id.tv_export).startAnimation(shake);

        if (!boolShowNoviceGuidance) {
          View guidanceTips = findViewById(R.id.iv_bubble_tips);
          guidanceTips.setVisibility(View.VISIBLE);
          guidanceTips.setOnClickListener(view -> guidanceTips.setVisibility(View.GONE));
        }
      } catch (Exception e) {

      }
    }

    if (isWebImage) {
      TrackHelper.track("netphoto_next", "next", "result");
    }
  }

  /**
   * 显示扫描动画
   */
  private void showScanAnim() {
    pb_load_img.setVisibility(View.GONE);
    if (isFromMultiImageItemPreview) {
      try {
        User user = DbOperator
            .getInstance()
            .getUserQueryBuilder()
            .where(UserDao.Properties.FileId.eq(fileId))
            .build()
            .unique();
        if (user == null || TextUtils.isEmpty(user.getTextStr())) {
          startScanAnim();
        } else {
          scanHorizontalLineImageView.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        startScanAnim();
      }
    } else {
      startScanAnim();
    }
  }

  /**
   * Single handler for every view registered in initEvent, branching on the view id.
   */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.ll_switch_full_small) {
      isTextFullScreen = !isTextFullScreen;
      // Expanding first stretches the text panel to the full container height, then slides it up
      // by the image list's height over 300 ms; ending the slide also stops a scan line that is
      // still running.
      if (isTextFullScreen) {
        tv_tip_action.setText("显示图片");
        iv_switch.setImageResource(R.drawable.ic_arrow_down);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ll_text_result, "translationY",
                                                               new float[] { 0, -rv_image.getHeight() });
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {

          }
        });
        objectAnimator.addListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {
            // The stretch happens at the start so the panel already covers the image area while it
            // moves up.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
            layoutParams.height = ll_container.getHeight();
            ll_text_result.setLayoutParams(layoutParams);
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            if (verticalAnimation != null && !verticalAnimation.hasEnded()) {
              verticalAnimation.cancel();
              scanHorizontalLineImageView.clearAnimation();
              scanHorizontalLineImageView.setVisibility(View.GONE);
            }
          }

          @Override
          public void onAnimationCancel(Animator animation) {

          }

          @Override
          public void onAnimationRepeat(Animator animation) {

          }
        });
        objectAnimator.setDuration(300);
        objectAnimator.start();
      } else {
        // Collapsing slides the panel back; the image regains half the height when the slide
        // starts and the text panel when it ends, so the two never overlap after it finishes.
        tv_tip_action.setText("文本全屏");
        iv_switch.setImageResource(R.drawable.ic_arrow_up);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ll_text_result, "translationY",
                                                               new float[] { -rv_image.getHeight(), 0 });
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {

          }
        });
        objectAnimator.addListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationStart(Animator animation) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
            layoutParams1.height = ll_container.getHeight() / 2;
            rl_image.setLayoutParams(layoutParams1);
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
            layoutParams.height = ll_container.getHeight() / 2;
            ll_text_result.setLayoutParams(layoutParams);
          }

          @Override
          public void onAnimationCancel(Animator animation) {

          }

          @Override
          public void onAnimationRepeat(Animator animation) {

          }
        });
        objectAnimator.setDuration(300);
        objectAnimator.start();
      }
    } else if (id == R.id.ll_hand_rec) {
      if (isMultiMode) {
        TrackHelper.track("preview_words_handwriting_click");
      } else {
        TrackHelper.track("preview_words_handwriting_click");
      }

      AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan",
                                      "HandWriting");

      // In single mode the first result row must exist; until recognition fills it, the user only
      // gets a wait toast.
      if (!isMultiMode && (rv_result_text.getChildCount() == 0 || rv_result_text.getChildAt(
          0) == null)) {
        Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
        return;
      }
      // Guidance mode or VIP runs handwriting at once. Otherwise an exchanged SXSB use is spent,
      // then a reward ad if allowed and preloaded, and the VIP page is the last resort.
      if (boolShowNoviceGuidance || VipUtils.isCanUseVip()) {
        recHandWriting();
      } else {
        // hasUseNumToReduce both checks and spends an exchanged use, so a true result skips the
        // paywall.
        if (FuncExchangeUtil.hasUseNumToReduce(FuncExchangeUtil.ExchangeType.SXSB)) {
          recHandWriting();
          return;
        }
        PaySourceConstants.source_pay = "wzsb_handwriting";
        // The reward path needs a remaining daily allowance and a flavor other than the one
        // excluded by name; without a preloaded ad the VIP page opens.
        if (RewardPointUtil.hasUseNum("write_in_text_reward_num_per_day")
            && !"huawei".equals(CommonConfig.getInstance().getFlavor())) {
          if (boolAdPreloadSuccess) {
            showVipAndRewardWhenWrite();
          } else {
            toVipPage();
          }
        } else {
          toVipPage();
        }
      }
    } else if (id == R.id.ll_web_img) {
      TrackHelper.track("preview_words_handwriting_click");
      AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan",
                                      "HandWriting");
      if (!isMultiMode && (rv_result_text.getChildCount() == 0 || rv_result_text.getChildAt(
          0) == null)) {
        Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
        return;
      }
      // Same gating as handwriting, without the exchanged-use step.
      if (boolShowNoviceGuidance || VipUtils.isCanUseVip()) {
        webImageIdentify();
      } else {
        PaySourceConstants.source_pay = "wangtushibie";
        if (RewardPointUtil.hasUseNum("write_in_text_reward_num_per_day")
            && !"huawei".equals(CommonConfig.getInstance().getFlavor())) {
          if (boolAdPreloadSuccess) {
            showVipAndRewardWhenWrite();
          } else {
            toVipPage();
          }
        } else {
          toVipPage();
        }
      }
    } else if (id == R.id.ll_split_paragraph) {
      TrackHelper.track("preview_words_section_click");
      String string = tv_split_paragraph.getText().toString();
      // The label flips between its two texts. Multi mode re-requests every page through
      // runSmartWarp; single mode swaps cached strings in recGeneral without a new request.
      tv_split_paragraph.setText("分段".equals(string) ? "不分段" : "分段");
      if (isMultiMode) {
        recMultiGeneral();
      } else {
        recGeneral();
      }
    } else if (id == R.id.ll_translation) {
      TrackHelper.track("preview_words_translate_click");
      AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan",
                                      "trans");
      // The payment source is chosen by entry point, and the word-recognition flag overrides it.
      PaySourceConstants.source_pay =
          isFromHomeSxsb ? "home_handwriting_translate" : "translate";
      if (isWordRec) {
        TrackHelper.track("wzsb_single_translation_click");
        PaySourceConstants.source_pay = "wzsb_translate";
      }
      // A consumable purchase through ConsumeBuyCountHelper also unlocks translation here, unlike
      // the handwriting entry.
      if (boolShowNoviceGuidance || VipUtils.isCanUseVip() || ConsumeBuyCountHelper.whetherAllowUseVip(true)) {
        handleTranslate();
      } else {
        if (RewardPointUtil.hasUseNum("translate_in_text_reward_num_per_day")
            && !"huawei".equals(CommonConfig.getInstance().getFlavor())) {
          if (boolAdPreloadSuccess) {
            showVipAndRewardWhenTranslate();
          } else {
            toVipPage();
          }
        } else {
          toVipPage();
        }
      }
    } else if (id == R.id.ll_export) {
      // Tracks the share click only for single-image screens, using the tab label chosen by
      // TYPE_TAB_SELECT.
      if (!multiple) {
        TrackHelper.track("preview_share_click",
                          (TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "word_p" : "word_w"));
      }

      TrackHelper.track("preview_words_filter_state", selectFilter.traceStr,
                        !multiple ? "word" : "word_multiple");
      if (!isMultiMode) {
        if (isWordRec) {
          TrackHelper.track("wzsb_single_export_click");
        }
      }
      showWzsbExportDialog();
    } else if (id == R.id.ll_scan) {
      TrackHelper.track("character_recognition_scan");
      // Re-scan passes on the same isScan, scanType and bitmapFile so the next screen handles the
      // same image source.
      ARouter
          .getInstance()
          .build("/result/handle/")
          .withBoolean("isScan", isScan)
          .withInt("scanType", scanType)
          .withString("bitmapFile", bitmapFile)
          .navigation();
    } else if (id == R.id.ll_copy || id == R.id.ll_top_copy) {
      TrackHelper.track("preview_words_copy_click");
      if (isWordRec) {
        TrackHelper.track("wzsb_single_copy_click");
      }
      // Single mode copies the first row cast to EditText, so the user's edits are copied,
      // trimmed; an empty box gives a toast instead.
      if (!isMultiMode) {
        if (rv_result_text.getChildCount() == 0 || rv_result_text.getChildAt(0) == null) {
          Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
          return;
        }
        String trim = ((EditText) rv_result_text.getChildAt(0)).getText().toString();
        if (!TextUtils.isEmpty(trim)) {
          try {
            CopyUtils.copy(this, trim.trim());
          } catch (Exception e) {
            ToastUtils.showShort("剪贴板被占用，复制失败");
            return;
          }
        } else {
          ToastUtils.showShort("识别内容为空");
          return;
        }
      } else {
        // Multi mode joins all page texts from the adapter with no separator between pages.
        StringBuilder stringBuilder = new StringBuilder();
        for (RecognizeResultBean item : textAdapter.getData()) {
          stringBuilder.append(item.getText());
        }
        try {
          CopyUtils.copy(this, stringBuilder.toString().trim());
        } catch (Exception e) {
          ToastUtils.showShort("剪贴板被占用，复制失败");
          return;
        }
      }
      // The confirmation closes itself after 2000 ms, but only while it is still showing and the
      // activity is neither finishing nor destroyed.
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(getString(R.string.note_copy_to_clip));
      AlertDialog alertDialog = builder.create();
      alertDialog.show();
      v.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (alertDialog != null &&
              alertDialog.isShowing() &&
              !CharacterRecognitionActivity.this.isFinishing() &&
              !CharacterRecognitionActivity.this.isDestroyed()) {
            alertDialog.dismiss();
          }
        }
      }, 2000);
    } else if (id == R.id.tv_satis_yes) {
      // Multi mode answers at once. Single mode first saves the edited text to a temp file and
      // keeps that path as enclosurePath for the upload dialog.
      if (isMultiMode) {
        onClickSatisYes(false);
        if (isWebImage) {
          TrackHelper.track("netphoto_evaluation", "evaluation", "1");
        }
      } else {
        SaveUtils.toSaveTempText(((EditText) rv_result_text
            .getChildAt(0))
                                     .getText()
                                     .toString()
                                     .trim(), new SaveUtils.OnSaveListener() {
          @Override
          public void onSaveSuccess(String enclosurePath) {
            super.onSaveSuccess(enclosurePath);
            CharacterRecognitionActivity.this.enclosurePath = enclosurePath;
            onClickSatisYes(false);
            if (isWebImage) {
              TrackHelper.track("netphoto_evaluation", "evaluation", "1");
            }
          }
        });
      }
    } else if (id == R.id.tv_satis_no) {
      if (isMultiMode) {
        onClickSatisNo(false);
        if (isWebImage) {
          TrackHelper.track("netphoto_evaluation", "evaluation", "0");
        }
      } else {
        SaveUtils.toSaveTempText(((EditText) rv_result_text
            .getChildAt(0))
                                     .getText()
                                     .toString()
                                     .trim(), new SaveUtils.OnSaveListener() {
          @Override
          public void onSaveSuccess(String enclosurePath) {
            super.onSaveSuccess(enclosurePath);
            CharacterRecognitionActivity.this.enclosurePath = enclosurePath;
            // When the function-satisfaction dialog is allowed it replaces the feedback flow and
            // hides the banner; otherwise onClickSatisNo opens the feedback dialog.
            if (FuncSatisfyHelper.isCanShowFuncSatisfyDialog("wzsb")) {
              FuncSatisfyHelper.showFuncSatisfyDialog(CharacterRecognitionActivity.this, "wzsb");
              ll_banner_satisfaction.setVisibility(View.GONE);
            } else if (FuncSatisfyHelper.isCanShowFuncSatisfyDialog("wzsb")) {
              FuncSatisfyHelper.showFuncSatisfyDialog(CharacterRecognitionActivity.this, "wzsb");
              ll_banner_satisfaction.setVisibility(View.GONE);
            } else {
              onClickSatisNo(false);
            }
            if (isWebImage) {
              TrackHelper.track("netphoto_evaluation", "evaluation", "0");
            }
          }
        });
      }
    } else if (id == R.id.iv_close_frame) {
      // The close button hides the banner and stores the per-mode opt-out, so the banner stays
      // hidden on later results.
      hideSatisFrame(true);
    } else if (id == R.id.rl_complete) {
      // A web-image session spends one usable count when the user finishes, before saving.
      if (isWebImage) {
        TrackHelper.track("net_finish");
        VipUtils.subUsableNum();
      }
      TrackHelper.track("preview_back_click", !multiple ? "word" : "word_multiple");
      if (isWordRec) {
        TrackHelper.track("wzsb_single_done_click");
      }
      saveToDataBase();
    } else if (id == R.id.ll_title || id == R.id.tv_title) {
      rename();
    } else if (id == R.id.rl_back) {
      onBackPressed();
    } else if (id == R.id.ll_preview) {
      TrackHelper.track("pic_2_word_entrance", fromMyDoc ? "wd_wz_yl" : "wzsb_yl");
      TalkingDataTrackHelper.track("pic_2_word_entrance", fromMyDoc ? "wd_wz_yl" : "wzsb_yl");
      // The picture path falls back to FilePathUtil's save file when no bitmapFile was given.
      String picPath;
      if (TextUtils.isEmpty(bitmapFile)) {
        File outputImage = FilePathUtil.getSaveFile(BaseApplication.getApplication());
        picPath = outputImage.getAbsolutePath();
      } else {
        picPath = bitmapFile;
      }
      String pageSource = fromMyDoc ? "wd_wz_p2w" : "wzsb_p2w";
      // The helper is created lazily. The dialog is built once, so its action keeps the picture
      // path of the first click, while fileId and the title are read when the user picks an
      // option.
      if (pic2WordHelper == null) {
        pic2WordHelper = new Pic2WordHelper(this, pageSource);
      }
      String finalPicPath = picPath;

      if (p2WChoiceDialog == null) {
        p2WChoiceDialog = new P2WChoiceDialog(this,
                                              (context) -> {
                                                pic2WordHelper.pic2Word(finalPicPath,
                                                                        fileId,
                                                                        tv_title
                                                                            .getText()
                                                                            .toString()
                                                                            .trim(),
                                                                        context);
                                              });
      }
      if (!p2WChoiceDialog.isShowing()) {
        p2WChoiceDialog.show();
      }
    }
  }

  /**
   * Chooses the four-paradigm route when its flag is set, otherwise the standard accurate request.
   */
  private void recAccurateBasic() {
    if (boolUseFourParadigm) {
      recUseFourParadigm(true, false);
    } else {
      recAccurateBasicInOV();
    }
  }

  /**
   * Clears theTextStr so the listener's first-result guard accepts the coming answer. Posting to
   * rv_image creates the listener and sends the request on the UI thread; the listener is kept in
   * listener2.
   */
  private void recAccurateBasicInOV() {
    theTextStr = "";
    String bitmapPath;
    if (TextUtils.isEmpty(bitmapFile)) {
      File outputImage = FilePathUtil.getSaveFile(BaseApplication.getApplication());
      bitmapPath = outputImage.getAbsolutePath();
    } else {
      bitmapPath = bitmapFile;
    }
    String finalBitmapPath = bitmapPath;
    rv_image.post(() -> {
      listener2 = recAccurateBasicOnImage(finalBitmapPath);
      ocrDispatcher.generalTextAccurateRecognizeWithLanguage(finalBitmapPath,
                                                             lang_type,
                                                             listener2);
    });
  }

  /**
   * Handles results like recAccurateBasicOnImage, but a failure maps the error code and shows it
   * at once with no handwriting fallback; the listener is kept in listener1.
   */
  private void recAccurateBasicWithPath(String imagePath) {
    listener1 = new OCRDispatcher.OCRListener() {
      @Override
      public void onFailure(String response, long during, int errorCode) {
        TrackHelper.track("recognize_debug", collectFailureInfo(imagePath));
        theTextStr = HandleResponseCode.onHandle(String.valueOf(errorCode));
        theDefaultStr = theTextStr;
        finishRecognize();
      }

      @Override
      public void onResult(String text, String paragraph) {
        // A non-empty theTextStr means an answer was already applied, so later callbacks are
        // dropped.
        if (!TextUtils.isEmpty(theTextStr)) {
          return;
        }
        OcrWordFeedbackDialog.hasClickedCompleted = true;
        TrackHelper.track("preview_words_recognition_success",
                          "accurate_basic",
                          (handWriting ? "ocr_handwriting" : "ocr_printing"));
        TrackHelper.track("word_ocr_success",
                          (!handWriting ? "ocr_printing" : "ocr_handwriting"));
        TrackHelper.track("ocr_word_num", String.valueOf(!TextUtils.isEmpty(text) ? text.length() : 0));
        TrackHelper.track("ocr_select_language", origin_lang_type);
        theParagraphStr = paragraph;
        // Empty text shows the no-text placeholder and skips the banner, auto-translation and
        // usage counting.
        if (TextUtils.isEmpty(text)) {
          theTextStr = "没有检测到文字";
        } else {
          theTextStr = text;
          sendOnceEvent();
          if (!boolShowNoviceGuidance &&
              (Boolean) SharedPreferencesUtils.get(CharacterRecognitionActivity.this, "type_ocr", true)) {
            ll_banner_satisfaction.setVisibility(View.VISIBLE);
          } else {
            ll_banner_satisfaction.setVisibility(View.GONE);
          }
          // With the translate flag set, the first successful text opens the translation page
          // once, with the caller's language.
          if (!boolPhotoTranslationFinish && translate) {
            ARouter
                .getInstance()
                .build("/trans_old/main/")
                .withString("original", text)
                .withString("lang_type", origin_lang_type)
                .navigation();
            boolPhotoTranslationFinish = true;
          }
          // A word-recognition success may consume a purchased count; users with neither VIP nor
          // an active consume lifecycle get the stored "first_time" counter raised by one.
          if (isWordRec) {
            ConsumeBuyCountHelper.whetherConsumeBuyCount("WORD_RECOGNITION");
            if (!(VipUtils.isCanUseVip() || ConsumeBuyCountHelper.getConsumeCountLifecycleState())) {
              Preferences
                  .getSharedPreference()
                  .putValue("first_time",
                            (int) Preferences.getSharedPreference().getValue("first_time", 0) + 1);
            }
          }
        }
        // theDefaultStr keeps this plain result so the split button can restore it later.
        theDefaultStr = theTextStr;
        finishRecognize();
        LmiotDialog.hidden();
      }
    };
    ocrDispatcher.generalTextAccurateRecognizeWithLanguage(imagePath, lang_type, listener1);
  }

  private void recGeneral() {
    recGeneralInOV();
  }

  /**
   * Toggles the single-image text between the plain and the paragraph result without a new
   * request, then shows the choice through finishRecognize.
   */
  private void recGeneralInOV() {
    if (!isMultiMode && (rv_result_text.getChildCount() == 0 || rv_result_text.getChildAt(
        0) == null)) {
      Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
      return;
    }

    hasCancelSamrtWarp = false;
    // For the two flavors checked by name the choice reads the text on screen. If it contains an
    // ideographic space U+3000, a paragraph indent, the plain result is restored; otherwise the
    // paragraph result is used, or the plain one when the paragraph result is empty.
    if (CommonConfig.getInstance().getFlavor().equals("huawei") ||
        CommonConfig.getInstance().getFlavor().equals("xiaomi")) {
      String finalString = "";
      finalString = theParagraphStr;
      String finalCheckString = ((EditText) rv_result_text.getChildAt(0)).getText().toString();
      if (finalCheckString.contains("　")) {
        finalString = theDefaultStr;
      }
      if (TextUtils.isEmpty(finalString)) {
        finalString = theDefaultStr;
      }
      theTextStr = finalString;
    } else {
      // Nulls are turned into usable strings so the equality test below cannot throw.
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

      if (theTextStr.equals(theParagraphStr)) {
        if (theDefaultStr == null || "".equals(theDefaultStr)) {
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
   * Builds two strings from a words_result list. theTextStr joins each line's words with newlines;
   * theParagraphStr rebuilds the layout from coordinates, adding ideographic spaces for wide
   * horizontal gaps and newlines for vertical jumps. It does not call finishRecognize; in single
   * mode it refreshes textData itself.
   */
  final void handlerHandWritingResult(HandWritingBean result) {
    theTextStr = "";
    theParagraphStr = "";
    for (int i = 0; i < result.getWords_result().size(); i++) {
      HandWritingBean.WordsResultBean resultsBean = result.getWords_result().get(i);
      theTextStr += resultsBean.getWords();
      // Gaps between characters are checked only when the line carries a character list.
      if (resultsBean.getChars() != null && resultsBean.getChars().size() > 0) {
        for (int j = 0; j < resultsBean.getChars().size(); j++) {
          theParagraphStr += resultsBean.getChars().get(j).getCharX();
          //增加判断，若段落字符数为1直接复用字符识别
          if (resultsBean.getChars().size() != 1) {
            // Only inner characters are tested (j from 1 to size − 2), so j + 1 is always a valid
            // index.
            if (j > 0 && j < resultsBean.getChars().size() - 1) {
              //增加逻辑判断行间距与字符间距
              int charLeft0 = resultsBean.getChars().get(j).getLocation().getLeft();
              int charLeft1 = resultsBean.getChars().get(j + 1).getLocation().getLeft();
              int width0 = resultsBean.getChars().get(j).getLocation().getWidth();
              int width1 = resultsBean.getChars().get(j + 1).getLocation().getWidth();
              L.e(TAG, "left" + charLeft0 + "-" + charLeft1);
              L.e(TAG, "width" + width0 + "-" + width1);
              L.e(TAG, resultsBean.getChars().get(j).getCharX());

              // Lefts 100 and 260 with widths 20 and 30: 160 > 4 × 30 = 120, and 160 / 30 = 5 adds
              // one U+3000; a distance of 200 gives 6 and adds two.
              if (Math.abs(charLeft1 - charLeft0) > Math.max(width0, width1) * 4) {
                int abs = Math.abs(charLeft1 - charLeft0) / Math.max(width0, width1);
                theParagraphStr += abs <= 5 ? "\u3000" : "\u3000\u3000";
                L.e(TAG, "已添加");
              }
            }
          }
        }
      }
      // Line-to-line spacing needs a location and at least two lines, and the last line has no
      // next line to compare.
      if (resultsBean.getLocation() != null && result.getWords_result().size() > 1) {
        //换行分段逻辑
        if (i >= 0 && i < result.getWords_result().size() - 1) {  //判断坐标
          int top0 = result.getWords_result().get(i).getLocation().getTop();
          int top1 = result.getWords_result().get(i + 1).getLocation().getTop();
          int left0 = result.getWords_result().get(i).getLocation().getLeft();
          int left1 = result.getWords_result().get(i + 1).getLocation().getLeft();
          int width0 = result.getWords_result().get(i).getLocation().getWidth();
          int width1 = result.getWords_result().get(i + 1).getLocation().getWidth();
          // gap is the space from the end of line i to the start of the next line; charWidth0 is
          // the average character width of line i, and 0 (no characters) turns the spacing off.
          int gap = Math.abs(left1 - left0 - width0);
          int charWidth0 = resultsBean.getChars() == null || resultsBean.getChars().isEmpty() ?
              0 : width0 / resultsBean.getChars().size();
          // Tops within 15 px count as one row. With width0 200 over 10 characters, charWidth0 is
          // 20; left0 0 and left1 340 give gap 140 > 80, and 140 / 20 = 7 adds two spaces. Tops
          // 100 and 140 add a newline.
          if (Math.abs(top1 - top0) <= 15) {
            if (gap > charWidth0 * 4 && charWidth0 != 0) {
              int abs = gap / charWidth0;
              theParagraphStr += abs > 5 ? "\u3000\u3000" : "\u3000";
            }
          } else {
            theParagraphStr += "\n";
          }
        }
      }
      // Every line except the last is followed by a newline, so the plain text has no trailing
      // newline.
      if (result.getWords_result().indexOf(resultsBean) != result.getWords_result().size() - 1) {
        theTextStr += "\n";
      }
      // For web images each line is appended again with its own newline. It gets a two-space
      // U+3000 indent when it is the first line or when the previous line contains "。".
      if (isWebImage) {
        if (i == 0) {
          theParagraphStr += "\u3000\u3000" + resultsBean.getWords() + "\n";
        } else {
          if (result.getWords_result().get(i - 1).getWords().contains("。")) {
            theParagraphStr += "\u3000\u3000" + resultsBean.getWords() + "\n";
          } else {
            theParagraphStr += resultsBean.getWords() + "\n";
          }
        }
      }
    }
    // The plain join becomes theDefaultStr, so the split toggle can return to it.
    theDefaultStr = theTextStr;
    if (!isMultiMode) {
      textData.clear();
      textAdapter.notifyDataSetChanged();
      textData.add(new RecognizeResultBean(theTextStr));
      textAdapter.notifyDataSetChanged();
    }
  }

  /**
   * 多张模式
   */
  private void recMultiGeneral() {
    showWaitDialog();
    hasCancelSamrtWarp = false;
    theTextStr = "";
    textDataTemp.clear();
    taskSort = 0;
    runSmartWarp();
  }

  // 逐张识别，完成一张后再识别下一张
  private void runSmartWarp() {
    // Each call makes a new single-thread executor, submits one request for
    // imageDataFromOuter[taskSort] and shuts the executor down, so its thread ends after that
    // task. The callback advances taskSort and calls back in, so pages run one after another. With
    // three pages the requests go 0, 1, 2, and only the callback at index 2 dismisses the dialog
    // and shows results. The list must not be empty.
    ExecutorService smartWrapExecutor = Executors.newSingleThreadExecutor();
    smartWrapTask = smartWrapExecutor
        .submit(new Runnable() {
          @Override
          public void run() {
            ocrDispatcher.generalTextRecognize(imageDataFromOuter.get(taskSort), new OCRDispatcher.OCRListener() {

              @Override
              public void onFailure(String response, long during, int errorCode) {
                // A failure stores the mapped error as this page's entry, so page indices in
                // textDataTemp still match imageData.
                theTextStr = HandleResponseCode.onHandle(String.valueOf(errorCode));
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
              public void onResult(String text, String paragraph) {
                // The paragraph result is preferred; an empty paragraph stores the placeholder.
                if (TextUtils.isEmpty(paragraph)) {
                  theTextStr = "没有检测到文字";
                } else {
                  theTextStr = paragraph;
                }
                String theContent = "";
                // If any page shown now contains U+3000, the paragraph version is on screen, so
                // the plain text is stored instead; this makes repeated presses alternate between
                // the two.
                for (RecognizeResultBean recognizeTextBean : textData) {
                  if (recognizeTextBean.getText().contains("　")) {
                    theContent = text;
                    theTextStr = theContent;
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

  /**
   * 手写体识别
   */
  private void recHandWriting() {
    // Shows its own wait message and clears theTextStr. The provider is the four-paradigm route
    // when flagged, otherwise AliHandwritingOCR or TencentHandwritingOCR as ApiVersionConstant
    // selects.
    showWaitDialog("正在进行手写体识别...");

    theTextStr = "";
    if (boolUseFourParadigm) {
      L.e("Tag", "FourParadigm handwriting");
      recUseFourParadigm(false, true);
    } else {
      if (ApiVersionConstant.wordOcrHandwriting == ApiVersionConstant.WordOcrHandwriting.ali) {
        L.e("Tag", "Ali handwriting");
        recHandWritingCallAliApi();
      } else {
        L.e("Tag", "Tencent handwriting");
        recHandWritingCallTencentApi();
      }
    }
  }

  /**
   * 取消扫描动画
   */
  final void cancelAnimation() {
    // Acts only while the scan line is still running, so the several result handlers can each call
    // it without effect after the first.
    if (verticalAnimation != null && !verticalAnimation.hasEnded() && scanHorizontalLineImageView != null) {
      verticalAnimation.cancel();
      scanHorizontalLineImageView.clearAnimation();
      scanHorizontalLineImageView.setVisibility(View.GONE);
    }
  }

  /**
   * 重命名
   */
  private void rename() {
    showRenameDialog();
  }

  /**
   * 重命名文件，并保存至数据库
   */
  public String changeFileNameAndSaveIntoDB(String oldName, String newName, boolean isDaochu) {
    File file = new File(oldName);
    String shareFilePath = oldName.substring(0, oldName.lastIndexOf("/") + 1) +
        newName +
        oldName.substring(oldName.lastIndexOf("."), oldName.length());
    file.renameTo(new File(shareFilePath));
    if (!isDaochu) {
      long current = System.currentTimeMillis();
      String timeStamp = String.valueOf(current);
      String title;
      // A renamed title is used as is; otherwise the title is a web-image or text-recognition
      // prefix followed by the time string.
      if (hasModifyName) {
        title = tv_title
            .getText()
            .toString()
            .trim();
      } else {
        title = isWebImage ?
            "网络字识别" + ViewFindUtils.getTimeStr(current) :
            "文字识别" + ViewFindUtils.getTimeStr(current);
      }
      // The user id is recorded only for a logged-in user; otherwise it stays null.
      String userId = null;
      if (UserInfoManager.getInstance().isLogin()) {
        userId = UserInfoManager.getInstance().getUserId();
      }
      String dirFileId = IdGenerator.getFileId();
      User user = new User(null,
                           title,
                           userId,
                           dirFileId,
                           null,
                           1,
                           -1,
                           timeStamp);

      user.setFilePath(shareFilePath);
      DbOperator.getInstance().insertUser(user);

      if (!isMultiMode) {
        // The child row is written only when the first result row exists, since its text is read
        // from that EditText.
        if (rv_result_text.getChildAt(0) != null) {
          Toast
              .makeText(CharacterRecognitionActivity.this,
                        "图片已保存，请到我的文档界面查看。",
                        Toast.LENGTH_SHORT)
              .show();
          String title1;
          if (hasModifyName) {
            title1 = tv_title
                .getText()
                .toString()
                .trim();
          } else {
            title1 = isWebImage ?
                "网络字识别" + ViewFindUtils.getTimeStr(current) :
                "文字识别" + ViewFindUtils.getTimeStr(current);
          }
          User user1 = new User(title1,
                                userId,
                                IdGenerator.getFileId(),
                                dirFileId,
                                0,
                                0,
                                -1,
                                shareFilePath,
                                ((EditText) rv_result_text.getChildAt(0)).getText().toString(),
                                timeStamp);
          user1.setName(FileUtils.getFileName(shareFilePath));
          // Extend2 holds the helper's word bean as JSON. The helper exists only after the preview
          // button was used; before that the call throws, the catch runs and Extend2 stays unset.
          try {
            Gson gson = new Gson();
            user1.setExtend2(gson.toJson(pic2WordHelper.getWordBean()));
          } catch (Exception e) {

          }
          DbOperator.getInstance().insertUser(user1);
        }
      }
    }

    return shareFilePath;
  }

  /**
   * chage the name of the image
   * 改变旧文件名为新文件名
   */
  public String chageFileName(String oldPath, String newfileName, boolean isDaochu) {

    // Same rename as changeFileNameAndSaveIntoDB with no database write; the image export uses it
    // to turn pic.jpg into timeStr.jpg in the same folder.
    File file = new File(oldPath);
    String shareFilePath =
        oldPath.substring(0, oldPath.lastIndexOf("/") + 1) +
            newfileName +
            oldPath.substring(oldPath.lastIndexOf("."), oldPath.length());
    file.renameTo(new File(shareFilePath));

    return shareFilePath;
  }

  /**
   * 保存识别结果至数据库并退出
   */
  private void saveToDataBase() {
    // Writes the result to the database and leaves the screen. Without a bitmapFile, multi mode
    // either builds a new directory from the rows or updates the existing ones, and single mode
    // renames pic.jpg into a new record. With a bitmapFile, an existing fileId row is updated;
    // otherwise new records are created.
    String previewPath = null;
    if (TextUtils.isEmpty(bitmapFile)) {
      if (isMultiMode) {
        // A new directory takes the first row's file path, so at least one row must exist under
        // parentDirId.
        if (needCreateFile) {
          List<User> users = DbOperator
              .getInstance()
              .getUserQueryBuilder()
              .where(UserDao.Properties.ParentDirId.eq(parentDirId))
              .list();
          long current = System.currentTimeMillis();
          String timeStamp = String.valueOf(current);
          String title = "批量文字识别" + ViewFindUtils.getTimeStr(current);
          String userId = null;
          if (UserInfoManager.getInstance().isLogin()) {
            userId = UserInfoManager.getInstance().getUserId();
          }
          String dirFileId = IdGenerator.getFileId();
          User dirUser = new User(null,
                                  title,
                                  userId,
                                  dirFileId,
                                  null,
                                  1,
                                  -1,
                                  timeStamp);
          dirUser.setFilePath(users.get(0).getFilePath());
          DbOperator.getInstance().insertUser(dirUser);
          String dirFilePath = dirUser.getFilePath();
          // Each stored row is copied as a child of the new directory with its stored text,
          // sharing one title and timestamp.
          for (User item : users) {
            String itemTitle = "批量文字识别" + ViewFindUtils.getTimeStr(current);
            String itemFileId = IdGenerator.getFileId();
            String itemFilePath = item.getFilePath();
            User child = new User(itemTitle,
                                  userId,
                                  itemFileId,
                                  dirFileId,
                                  0,
                                  5,
                                  -1,
                                  itemFilePath,
                                  item.getTextStr(),
                                  timeStamp);
            child.setName(FileUtils.getFileName(itemFilePath));
            DbOperator.getInstance().insertUser(child);
          }
          previewPath = dirFilePath;
        } else {
          // An existing directory gets the current title, and each row gets the edited text of the
          // page whose path matches it.
          try {
            List<User> dirs = DbOperator
                .getInstance()
                .getUserQueryBuilder()
                .where(UserDao.Properties.FileId.eq(parentDirId))
                .list();
            if (dirs.size() > 0) {
              User dir = dirs.get(0);
              dir.setDisplayName(tv_title.getText().toString().trim());
              DbOperator.getInstance().updateUser(dir);
            }
            List<User> users = DbOperator
                .getInstance()
                .getUserQueryBuilder()
                .where(UserDao.Properties.ParentDirId.eq(parentDirId))
                .list();
            for (User user : users) {
              for (int i = 0; i < imageData.size(); i++) {
                // With imageData paths [a, b], the row whose path is b receives textAdapter's
                // entry at index 1.
                if (imageData.get(i).getPath().equals(user.getFilePath())) {
                  user.setTextStr(textAdapter.getData().get(i).getText());
                  DbOperator.getInstance().updateUser(user);
                }
              }
            }
            if (!imageData.isEmpty()) {
              previewPath = imageData.get(0).getPath();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        finishMe(previewPath);
      } else if (rv_result_text.getChildCount() != 0 && rv_result_text.getChildAt(0) != null) {
        String picPath = Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg";
        // An earlier image export renamed pic.jpg to timeStr.jpg and set isDaochu, so that name is
        // the one renamed here.
        finishMe(changeFileNameAndSaveIntoDB(isDaochu ?
                                                 Environment.getExternalStorageDirectory() + "/mirolix/" + timeStr + ".jpg" :
                                                 picPath,
                                             tv_title.getText().toString().trim(),
                                             false));
      } else {
        Toast.makeText(this, "无识别内容", Toast.LENGTH_SHORT).show();
      }
    } else if (rv_result_text.getChildCount() != 0 && rv_result_text.getChildAt(0) != null) {
      try {
        if (!TextUtils.isEmpty(fileId)) {
          User user = DbOperator
              .getInstance()
              .getUserQueryBuilder()
              .where(UserDao.Properties.FileId.isNotNull(), UserDao.Properties.FileId.eq(fileId))
              .build()
              .unique();
          if (user != null) {
            user.setTextStr(((EditText) rv_result_text.getChildAt(0)).getText().toString().trim());
            if (hasModifyName) {
              user.setDisplayName(tv_title.getText().toString().trim());
              List<User> dirs = DbOperator
                  .getInstance()
                  .getUserQueryBuilder()
                  .where(UserDao.Properties.FileId.eq(parentDirId))
                  .list();
              if (dirs.size() > 0) {
                User dir = dirs.get(0);
                dir.setDisplayName(tv_title.getText().toString().trim());
                DbOperator.getInstance().updateUser(dir);
              }
            }
            DbOperator.getInstance().getUserDao().update(user);
          }
        } else {
          previewPath = changeFileNameAndSaveIntoDB(bitmapFile, tv_title.getText().toString().trim(), false);
        }
      } catch (Exception e) {
        e.printStackTrace();
        L.e("test multi3 error:" + e.getMessage());
      }
      // previewPath stays null when an existing row was updated, so finishMe takes the selfFinish
      // route.
      finishMe(previewPath);
    }
  }

  /**
   * 返回键监听
   * 判断返回条件
   * 如果是编辑状态则弹出保存框
   * 没有进入编辑状态则直接退出
   */

  @Override
  public void onBackPressed() {
    // Opened from the document list with unchanged text, the screen closes at once; every other
    // case asks for confirmation first.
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

  /**
   * 释放图片
   */
  private void releaseBitmap() {
    try {
      // Recycling is skipped for a null or already recycled bitmap, and any throwable is ignored.
      if (oriBitmap != null && !oriBitmap.isRecycled()) {
        oriBitmap.recycle();
        oriBitmap = null;
      }
    } catch (Throwable th) {
      //ignore
    }
  }

  /**
   * finish and return handled image path
   */
  private void finishMe(String filterPath) {
    // While the wait dialog is up, a finish request only dismisses it and cancels the page task,
    // so the user must press again to leave. After that, a screen not in finish mode uses the
    // default back behaviour, a non-empty path opens the completion page and an empty one goes to
    // selfFinish.
    if (waitDialog != null && waitDialog.isShowing()) {
      dismissWaitDialog();
      if (smartWrapTask != null && !smartWrapTask.isCancelled()) {
        smartWrapTask.cancel(true);
      }
    } else {
      if (!isFinish) {
        super.onBackPressed();
        return;
      }
      if (fromMyDoc) {
        selfFinish();
      } else {
        if (TextUtils.isEmpty(filterPath)) {
          selfFinish();
        } else {
          ARouter
              .getInstance()
              .build("/word/ocr/result/complete")
              .withString("preview_image_path", filterPath)
              .navigation();
          finish();
        }
      }
    }
  }

  private void selfFinish() {
    // Multi mode sends a local broadcast with the "finshme" action before finishing; a multi-image
    // preview just finishes; other entries open the home route at index 1.
    if (isMultiMode) {
      LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("finshme"));
      finish();
    } else if (isFromMultiImageItemPreview) {
      finish();
    } else {
      ARouter.getInstance().build("/app/main_v5/").withInt("home_index", 1).navigation();
      finish();
    }
  }

  /**
   * 取消loading框
   */
  final void dismissWaitDialog() {
    // The finally block nulls the field, so the next showWaitDialog always builds a new dialog.
    try {
      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }
    } catch (Exception e) {

    } finally {
      waitDialog = null;
    }
  }

  final void sendOnceEvent() {
    // Records that a recognition has happened and sends the "wzsb_finish" behaviour target.
    SPUtil.putRecognized(1);
    SPUtil.putOnce(true);
    BehaviorTrackHelper.notifyTarget(new BehaviorBean("wzsb_finish"));
  }

  private void startScanAnim() {
    // Bounds are read before the multi-mode check; multi mode never shows the scan line.
    int left = rv_image.getLeft();
    rv_image.getRight();
    int top = rv_image.getTop();
    int bottom = rv_image.getBottom();

    if (isMultiMode) {
      return;
    }
    scanHorizontalLineImageView.setVisibility(View.VISIBLE);
    if (verticalAnimation == null) {
      // The line moves from the list's top to its bottom in 2000 ms; a repeat count of -1 is
      // Animation.INFINITE, so it loops until cancelAnimation stops it.
      verticalAnimation = new TranslateAnimation(left, left, top, bottom);
      verticalAnimation.setDuration(2000);
      verticalAnimation.setRepeatCount(-1);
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
    // Only the first call with scanType 0 starts it; every later call hides the line.
    if (isFrist && scanType == 0) {
      scanHorizontalLineImageView.setAnimation(verticalAnimation);
      scanHorizontalLineImageView.startAnimation(verticalAnimation);
      isFrist = false;
    } else {
      scanHorizontalLineImageView.setVisibility(View.GONE);
    }
  }

  private void showTipsDialogWhenBack() {
    // The dialog is built once. Its confirm action mirrors finishMe, except that the home route
    // depends on ABTest: experiment 1 opens main_v5 at index 1, others open main_v4.
    if (commonTwoChoiceDialog == null) {
      commonTwoChoiceDialog =
          CommonTwoChoiceDialog.newInstance(this).setMessage("内容未保存, 确定退出吗？").setOnCommonTwoChoiceDialogListener(
              new CommonTwoChoiceDialog.SimpleCommonTwoChoiceDialogListener() {
                @Override
                public void onConfirm() {
                  if (waitDialog != null && waitDialog.isShowing()) {
                    dismissWaitDialog();
                    if (smartWrapTask != null && !smartWrapTask.isCancelled()) {
                      smartWrapTask.cancel(true);
                    }
                  } else {
                    if (!isFinish) {
                      CharacterRecognitionActivity.this.finish();
                      return;
                    }
                    if (isMultiMode) {
                      LocalBroadcastManager
                          .getInstance(CharacterRecognitionActivity.this)
                          .sendBroadcast(new Intent("finshme"));
                      CharacterRecognitionActivity.this.finish();
                    } else if (isFromMultiImageItemPreview) {
                      finish();
                    } else {
                      if (ABTest.getHomePageExperiment() == 1) {
                        ARouter
                            .getInstance()
                            .build("/app/main_v5/")
                            .withInt("home_index", 1)
                            .navigation();
                      } else {
                        ARouter.getInstance().build("/app/main_v4/").navigation();
                      }

                      finish();
                    }
                  }
                }
              });
    }
    if (!commonTwoChoiceDialog.isShowing()) {
      commonTwoChoiceDialog.show();
    }
  }

  /**
   * 识别完成后刷新结果列表
   */
  final void finishRecognize() {

    // Rebuilds textData from textDataTemp in multi mode or from theTextStr in single mode. The
    // list is emptied and notified before refilling so the old rows are dropped first.
    textData.clear();
    textAdapter.notifyDataSetChanged();
    if (isMultiMode) {
      for (String text : textDataTemp) {
        textData.add(new RecognizeResultBean(text));
      }
    } else {
      textData.add(new RecognizeResultBean(theTextStr));
    }
    // A DLA-mode result from the mixture API switches the adapter to a smaller text size.
    if (!TextUtils.isEmpty(requestMode) && ResultMode.DLA.mode.equals(requestMode)) {
      textAdapter.setNeedSmallTextSize(true);
    }
    textAdapter.notifyDataSetChanged();

    // The first single-image result expands the text to full screen by clicking the switch once.
    if (!isMultiMode && !autoExpand) {
      ll_switch_full_small.performClick();
      autoExpand = true;
    }

    // Each call spends one usable count, including calls made after failures.
    VipUtils.subUsableNum();
  }

  // 收集识别失败时原图与预览图的文件状态
  final String collectFailureInfo(String raw) {
    // Builds a short status string for the raw path and the first page: an existing raw file and a
    // missing page file give "r_e|r_n_pic.jpg|s_no_e|s_n_pic.jpg". A null raw path gives "r_null",
    // and any throwable appends "|throwable".
    StringBuilder ret = new StringBuilder();
    try {
      if (raw != null) {
        File f = new File(raw);
        if (f.exists()) {
          ret.append("r_e");
        } else {
          ret.append("r_no_e");
        }
        ret.append("|r_n_").append(f.getName());
      } else {
        ret.append("r_null");
      }
      if (imageData != null && imageData.size() > 0) {
        RecognizeBean firstImage = imageData.get(0);
        String path = firstImage.getPath();
        if (path != null) {
          File imageFile = new File(path);
          if (imageFile.exists()) {
            ret.append("|s_e");
          } else {
            ret.append("|s_no_e");
          }
          ret.append("|s_n_").append(imageFile.getName());
        } else {
          ret.append("|s_null");
        }
      }
    } catch (Throwable ignore) {
      ret.append("|throwable");
    }
    return ret.toString();
  }

  private OCRDispatcher.OCRListener recAccurateBasicOnImage(String finalBitmapPath) {
    // Listener for the accurate print request. A failure maps and shows the error, after possibly
    // trying handwriting once; a result follows the same first-answer rules as
    // recAccurateBasicWithPath.
    return new OCRDispatcher.OCRListener() {
      @Override
      public void onFailure(String response, long during, int errorCode) {
        TrackHelper.track("recognize_debug", collectFailureInfo(finalBitmapPath));
        cancelAnimation();
        // The first failure sets boolShouldEnd and retries with handwriting; a failure while it is
        // already set shows the response text.
        if (boolShouldEnd) {
          L.e("TAG", "error3");
          dismissWaitDialog();
          if (!isMultiMode) {
            textData.clear();
            textAdapter.notifyDataSetChanged();
            textData.add(new RecognizeResultBean(response));
            textAdapter.notifyDataSetChanged();
          }
        } else {
          boolShouldEnd = true;
          recHandWritingCallTencentApi();
        }
        // Because theTextStr is now non-empty, a later onResult on this listener returns early.
        theTextStr = HandleResponseCode.onHandle(String.valueOf(errorCode));
        theDefaultStr = theTextStr;
        finishRecognize();
      }

      @Override
      public void onResult(String text, String paragraph) {
        if (!TextUtils.isEmpty(theTextStr)) {
          return;
        }
        OcrWordFeedbackDialog.hasClickedCompleted = true;
        TrackHelper.track("preview_words_recognition_success",
                          "accurate_basic",
                          (handWriting ? "ocr_handwriting" : "ocr_printing"));
        TrackHelper.track("word_ocr_success",
                          (!handWriting ? "ocr_printing" : "ocr_handwriting"));
        TrackHelper.track("ocr_word_num", String.valueOf(!TextUtils.isEmpty(text) ? text.length() : 0));
        TrackHelper.track("ocr_select_language", origin_lang_type);
        theParagraphStr = paragraph;
        if (TextUtils.isEmpty(text)) {
          theTextStr = "没有检测到文字";
        } else {
          theTextStr = text;
          sendOnceEvent();
          if (!boolShowNoviceGuidance &&
              (Boolean) SharedPreferencesUtils.get(CharacterRecognitionActivity.this,
                                                   "type_ocr",
                                                   true)) {
            ll_banner_satisfaction.setVisibility(View.VISIBLE);
            // Posted so the banner has been measured; its height is then taken from the text panel
            // so the two fit the container.
            ll_banner_satisfaction.post(new Runnable() {
              @Override
              public void run() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
                params.height -= ll_banner_satisfaction.getHeight();
                ll_text_result.setLayoutParams(params);
              }
            });
          } else {
            ll_banner_satisfaction.setVisibility(View.GONE);
          }
          if (!boolPhotoTranslationFinish && translate) {
            ARouter
                .getInstance()
                .build("/trans_old/main/")
                .withString("original", text)
                .withString("lang_type", origin_lang_type)
                .navigation();
            boolPhotoTranslationFinish = true;
          }
          if (isWordRec) {
            ConsumeBuyCountHelper.whetherConsumeBuyCount("WORD_RECOGNITION");
            if (!(VipUtils.isCanUseVip() || ConsumeBuyCountHelper.getConsumeCountLifecycleState())) {
              Preferences
                  .getSharedPreference()
                  .putValue("first_time",
                            (int) Preferences.getSharedPreference().getValue("first_time", 0) + 1);
            }
          }
        }
        theDefaultStr = theTextStr;
        finishRecognize();
        LmiotDialog.hidden();
      }
    };
  }

  /**
   * The print flag wins over the handwriting flag, and with neither set the field handWriting
   * decides. FourParadigmSmartArchive decides whether the route applies; if it does not, or the
   * request fails, oldRec runs the standard provider.
   */
  private void recUseFourParadigm(boolean boolTypePrint, boolean boolTypeHandwriting) {
    boolean boolHandwriting;
    if (boolTypePrint) {
      boolHandwriting = false;
    } else {
      if (boolTypeHandwriting) {
        boolHandwriting = true;
      } else {
        boolHandwriting = handWriting;
      }
    }
    L.e("Tag",
        "recUseFourParadigm:" + boolTypePrint + "," + boolTypeHandwriting + "," + boolHandwriting);
    if (FourParadigmSmartArchive.boolUseFourParadigm(FourParadigmSmartArchive.OcrType.OCR_GENERAL, boolHandwriting)) {
      String bitmapPath;
      if (TextUtils.isEmpty(bitmapFile)) {
        File outputImage = FilePathUtil.getSaveFile(BaseApplication.getApplication());
        bitmapPath = outputImage.getAbsolutePath();
      } else {
        bitmapPath = bitmapFile;
      }
      // The choice is copied for the callback, which uses the same type to pick its result
      // handler.
      boolean boolCurShouldUseHandWriting = boolHandwriting;
      ocrDispatcher.generalTextRecognizeUseFourParadigm(bitmapPath, boolHandwriting, new OCRDispatcher.OCRListener() {
        @Override
        public void onFailure(String response, long during, int errorCode) {
          oldRec(boolCurShouldUseHandWriting);
        }

        @Override
        public void onResult(String text, String paragraph) {
          if (boolCurShouldUseHandWriting) {
            FourParadigmHandleResult_Handwriting(text, paragraph);
          } else {
            FourParadigmHandleResult_Print(text, paragraph);
          }
        }
      });
    } else {
      oldRec(boolHandwriting);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTakePhotoSaveEvent(TakeSinglePhotoSaveEvent event) {
    if (event != null && event.boolSaveSuccess) {
      L.e("event");
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is routed to onBackPressed and consumed, so the confirm dialog logic always runs.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      onBackPressed();
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  // 强制打开或者关闭键盘，相当于一个开关
  private void showOfHideSoftKeyBroad() {
    // toggleSoftInput flips the keyboard state, so the same call shows or hides it.
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(0,
                        InputMethodManager.HIDE_NOT_ALWAYS);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Returning from a share as a non-VIP outside guidance clears isShareDone and sets
    // isShowFullVideo.
    if (!boolShowNoviceGuidance && !VipUtils.isCanUseVip() && isShareDone) {
      isShareDone = false;
      isShowFullVideo = true;
    }
    if (VipUtils.isShowAd()) {
      // A reward video is preloaded on every resume when ads are enabled; onLoaded and onError set
      // the flag that gates the reward dialogs.
      AdManager.getInstance().preloadRewardVideo(this, "reward", new RewardVideoAdapter.RewardVideoListener() {

        @Override
        public void onError(String code, String message) {
          boolAdPreloadSuccess = false;
          L.e("Tag", "Ad onError");
        }

        @Override
        public void onReward() {
          boolAdWatchDone = true;
        }

        @Override
        public void onClose() {
          // The stored reward action runs only on close after a completed view, and the flag is
          // cleared first so it runs once.
          if (boolAdWatchDone) {
            if (callbackRewardDialog != null) {
              boolAdWatchDone = false;
              callbackRewardDialog.onReward();
            }
          }
        }

        @Override
        public void onShow() {

        }

        @Override
        public void onLoaded() {
          boolAdPreloadSuccess = true;
          L.e("Tag", "Ad onLoaded");
        }

        @Override
        public void onClick() {

        }
      }, "direct_purchase");


    }

  }

  @Override
  protected void onDestroy() {
    // Outside scan mode, guidance completion is tracked and the matching guide or animation
    // preference is turned off for later visits.
    if (!isScan) {
      if (boolShowNoviceGuidance) {
        TrackHelper.track("demo_mode_done_text_scan");
        SharedPreferencesUtils.put(this, "show_text_scan_guide", false);
      } else {
        SharedPreferencesUtils.put(this, "show_animation_in_text_scan", false);
      }
    }
    if (delayHandler != null) {
      delayHandler.removeCallbacksAndMessages(null);
    }
    releaseBitmap();
    LmiotDialog.hidden();
    if (requestTimer != null) {
      requestTimer.cancel();
    }

    if (!isSave) {
      Preferences.getSharedPreference().putValue("ISMAINVIDEO", false);
    }

    // super.onDestroy runs before EventBus unregister; open dialogs are dismissed so none outlives
    // the activity window.
    super.onDestroy();
    EventBus.getDefault().unregister(this);

    if (renameFileNameDialog != null && renameFileNameDialog.isShowing()) {
      renameFileNameDialog.dismiss();
    }
    if (commonTwoChoiceDialog != null && commonTwoChoiceDialog.isShowing()) {
      commonTwoChoiceDialog.dismiss();
    }
    // Handwriting and word-recognition screens end the consume-count lifecycle that their results
    // started.
    if (handWriting || isWordRec) {
      ConsumeBuyCountHelper.endConsumeCountLifecycle();
    }

    if (p2WChoiceDialog != null && p2WChoiceDialog.isShowing()) {
      p2WChoiceDialog.dismiss();
      p2WChoiceDialog = null;
    }
  }

  /**
   * Hides the banner and, when closed by the user, stores the opt-out under the key that matches
   * the mode, the same key the result handlers read before showing it. The layout split is then
   * restored for the current full-screen state.
   */
  public void hideSatisFrame(boolean isClose) {
    ll_banner_satisfaction.setVisibility(View.GONE);
    if (isClose) {
      if (isWebImage) {
        SharedPreferencesUtils.put(this, "id_net_image_satisfaction", false);
      } else if (handWriting) {
        SharedPreferencesUtils.put(this, "type_ocr_hd", false);
      } else {
        SharedPreferencesUtils.put(this, "type_ocr", false);
      }
    }
    ll_container.post(() -> {
      if (isTextFullScreen) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
        layoutParams.height = ll_container.getHeight();
        ll_text_result.setLayoutParams(layoutParams);
      } else {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
        layoutParams.height = ll_container.getHeight() / 2;
        ll_text_result.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
        layoutParams1.height = ll_container.getHeight() / 2;
        rl_image.setLayoutParams(layoutParams1);
      }
    });
  }

  /**
   * The dialog is built once, starting with the title at that moment; confirming sets
   * hasModifyName, which makes saving use the label as the record title.
   */
  private void showRenameDialog() {
    if (renameFileNameDialog == null) {
      renameFileNameDialog = RenameFileNameDialog.newInstance(this,
                                                              tv_title.getText().toString(),
                                                              new RenameFileNameDialog.SimpleOnRenameFileNameDialogListener() {
                                                                @Override
                                                                public void onConfirm(String newFileName) {
                                                                  tv_title.setText(newFileName);
                                                                  hasModifyName = true;
                                                                }
                                                              });
    }
    if (!renameFileNameDialog.isShowing()) {
      renameFileNameDialog.show();
    }
  }

  private void toVipPage() {
    ARouter.getInstance().build("/vip/main/").navigation();
  }

  /**
   * Stores the reward action, which the ad's onClose calls after a completed view; that action
   * spends one daily translate allowance and then translates.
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
        RewardPointUtil.minusNum("translate_in_text_reward_num_per_day");
        handleTranslate();
      }

    };
    dialog.show(getSupportFragmentManager(), "vipAndRewardWhenTranslate", this);
  }

  /**
   * Spends a usable count first. Single mode translates the edited text of the first row; multi
   * mode joins the stored page texts with no separator.
   */
  private void handleTranslate() {
    VipUtils.subUsableNum();
    if (!isMultiMode) {
      if (rv_result_text.getChildCount() == 0 || rv_result_text.getChildAt(0) == null) {
        Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
        return;
      }
      String original;
      original = ((EditText) rv_result_text.getChildAt(0)).getText().toString();
      if (TextUtils.isEmpty(original)) {
        ToastUtils.showShort("翻译内容为空，无法翻译");
      } else {
        ARouter.getInstance().build("/trans_old/main/").withString("original", original).navigation();
      }
    } else {
      String original = "";
      for (String str : textDataOuter) {
        original += str;
      }
      ARouter.getInstance().build("/trans_old/main/").withString("original", original).navigation();
    }
  }

  /**
   * Same as the translate reward, but it spends the handwriting allowance and runs web-image or
   * handwriting recognition according to isWebImage.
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
   * 显示我的等待框
   */
  private void showWaitDialog() {
    showWaitDialog("图片处理中...");
  }

  private void showWaitDialog(String msg) {
    // Only one dialog is shown at a time, so a second call keeps the first message. Dismissal by
    // any path cancels the multi-page task.
    if (waitDialog != null && waitDialog.isShowing()) {
      return;
    }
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
   * Hides the banner and answers by mode: web image, handwriting, or print. forceSatis also stores
   * the opt-out for that mode. The upload dialog gets the image path, defaulting to pic.jpg, and
   * the saved text path. The layout split is restored afterwards.
   */
  public void onClickSatisYes(boolean forceSatis) {
    ll_banner_satisfaction.setVisibility(View.GONE);
    if (isWebImage) {
      BehaviorTrackHelper.notifyTarget(new BehaviorBean("wtsb_my", "satis"));
      if (forceSatis) {
        SharedPreferencesUtils.put(this, "id_net_image_satisfaction", false);
      }
      TrackHelper.track("wlz_satisfied");
      //满意，上传图片到服务器
      FuncUnsatisHelper.showSatisUploadPicDialog(this,
                                                 "wlz_",
                                                 TextUtils.isEmpty(bitmapFile) ?
                                                     Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg" :
                                                     bitmapFile, enclosurePath);
    } else if (handWriting) {
      BehaviorTrackHelper.notifyTarget(new BehaviorBean("sxsb_my", "satis"));
      if (forceSatis) {
        SharedPreferencesUtils.put(this, "type_ocr_hd", false);
      }
      if (isWordRec) {
        TrackHelper.track("word_recognition_satisfied", strTrackParams, ImageRecTypeUtil.strImageRecType);
        if (isMultiMode) {
          TrackHelper.track("satis_ocr_multiple_yes");
        }
      } else {
        TrackHelper.track("handwriting_satisfied");
      }
      FuncUnsatisHelper.showSatisUploadPicDialog(this,
                                                 "sxz_",
                                                 TextUtils.isEmpty(bitmapFile) ?
                                                     Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg" :
                                                     bitmapFile, enclosurePath, requestMode, sortTime);
    } else {
      BehaviorTrackHelper.notifyTarget(new BehaviorBean("wzsb_my", "satis"));
      if (forceSatis) {
        SharedPreferencesUtils.put(this, "type_ocr", false);
      }
      //满意，上传图片到服务器
      TrackHelper.track("word_recognition_satisfied", strTrackParams, ImageRecTypeUtil.strImageRecType);
      if (isMultiMode) {
        TrackHelper.track("satis_ocr_multiple_yes");
      }
      // Multi-page print results are tracked but offer no upload dialog.
      if (!isMultiMode) {
        FuncUnsatisHelper.showSatisUploadPicDialog(this,
                                                   "wz_",
                                                   TextUtils.isEmpty(bitmapFile) ?
                                                       Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg" :
                                                       bitmapFile, enclosurePath, requestMode, sortTime);
      }
      CommentControl.clickSatisFunc(CommentFunc.WZSB);
    }
    ll_container.post(new Runnable() {
      @Override
      public void run() {
        if (isTextFullScreen) {
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
          layoutParams.height = ll_container.getHeight();
          ll_text_result.setLayoutParams(layoutParams);
        } else {
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
          layoutParams.height = ll_container.getHeight() / 2;
          ll_text_result.setLayoutParams(layoutParams);

          LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
          layoutParams1.height = ll_container.getHeight() / 2;
          rl_image.setLayoutParams(layoutParams1);
        }
      }
    });
  }

  /**
   * Mirrors onClickSatisYes with the feedback dialogs; single handwriting and print results pass
   * ossFileName, requestMode and sortTime.
   */
  public void onClickSatisNo(boolean forceUnsatis) {
    ll_banner_satisfaction.setVisibility(View.GONE);
    if (isWebImage) {
      if (forceUnsatis) {
        SharedPreferencesUtils.put(this, "id_net_image_satisfaction", false);
      }
      TrackHelper.track("wlz_unsatisfied");
      FuncUnsatisHelper.showFeedbackDialog(this,
                                           "网图识别",
                                           "wlz_",
                                           TextUtils.isEmpty(bitmapFile) ?
                                               Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg" :
                                               bitmapFile, enclosurePath);
    } else if (handWriting) {
      if (forceUnsatis) {
        SharedPreferencesUtils.put(this, "type_ocr_hd", false);
      }
      if (isWordRec) {
        TrackHelper.track("word_recognition_unsatisfied", strTrackParams, ImageRecTypeUtil.strImageRecType);
        if (isMultiMode) {
          TrackHelper.track("satis_ocr_multiple_no");
        }
      } else {
        TrackHelper.track("handwriting_unsatisfied");
      }
      FuncUnsatisHelper.showFeedbackDialog(this,
                                           ossFileName,
                                           "手写字识别",
                                           "sxz_",
                                           TextUtils.isEmpty(bitmapFile) ?
                                               Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg" :
                                               bitmapFile, enclosurePath, requestMode, sortTime);
    } else {
      if (forceUnsatis) {
        SharedPreferencesUtils.put(this, "type_ocr", false);
      }
      TrackHelper.track("word_recognition_unsatisfied", strTrackParams, ImageRecTypeUtil.strImageRecType);
      if (isMultiMode) {
        TrackHelper.track("satis_ocr_multiple_no");
      }
      // Multi-page print feedback opens the short dialog with only a title.
      if (isMultiMode) {
        FuncUnsatisHelper.showFeedbackDialog(this, "文字识别-多张");
      } else {
        FuncUnsatisHelper.showFeedbackDialog(this,
                                             ossFileName,
                                             "文字识别-单张",
                                             "wz_",
                                             TextUtils.isEmpty(bitmapFile) ?
                                                 Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg" :
                                                 bitmapFile, enclosurePath, requestMode, sortTime);
      }
    }
    ll_container.post(new Runnable() {
      @Override
      public void run() {
        if (isTextFullScreen) {
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
          layoutParams.height = ll_container.getHeight();
          ll_text_result.setLayoutParams(layoutParams);
        } else {
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
          layoutParams.height = ll_container.getHeight() / 2;
          ll_text_result.setLayoutParams(layoutParams);

          LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
          layoutParams1.height = ll_container.getHeight() / 2;
          rl_image.setLayoutParams(layoutParams1);
        }
      }
    });
  }

  private void handleSuccess(ResultBean result) {
    // Applies a mixture API result unless an answer is already held in either text field. Empty
    // single text sets the placeholder; a non-empty one becomes theDefaultStr and triggers the
    // banner, translation and usage counting.
    requestMode = result.getMode();
    String singleString = result.getTextResult();
    String result_multi_line = result.getTextParagraphResult();
    if (!TextUtils.isEmpty(theTextStr)) {
      return;
    }
    if (!TextUtils.isEmpty(theParagraphStr)) {
      return;
    }
    OcrWordFeedbackDialog.hasClickedCompleted = true;
    TrackHelper.track("preview_words_recognition_success",
                      "accurate_basic",
                      (handWriting ? "ocr_handwriting" : "ocr_printing"));
    TrackHelper.track("word_ocr_success",
                      (!handWriting ? "ocr_printing" : "ocr_handwriting"));
    TrackHelper.track("ocr_word_num", String.valueOf(!TextUtils.isEmpty(singleString) ? singleString.length() : 0));
    TrackHelper.track("ocr_select_language", origin_lang_type);
    theParagraphStr = result_multi_line;
    if (TextUtils.isEmpty(singleString)) {
      theTextStr = "没有检测到文字";
    } else {
      theDefaultStr = singleString;
      sendOnceEvent();
      if (!boolShowNoviceGuidance &&
          (Boolean) SharedPreferencesUtils.get(CharacterRecognitionActivity.this, "type_ocr", true)) {
        ll_banner_satisfaction.setVisibility(View.VISIBLE);
        ll_banner_satisfaction.post(new Runnable() {
          @Override
          public void run() {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
            params.height -= ll_banner_satisfaction.getHeight();
            ll_text_result.setLayoutParams(params);
          }
        });
      } else {
        ll_banner_satisfaction.setVisibility(View.GONE);
      }
      if (!boolPhotoTranslationFinish && translate) {
        ARouter
            .getInstance()
            .build("/trans_old/main/")
            .withString("original", singleString)
            .withString("lang_type", origin_lang_type)
            .navigation();
        boolPhotoTranslationFinish = true;
      }
      if (isWordRec) {
        ConsumeBuyCountHelper.whetherConsumeBuyCount("WORD_RECOGNITION");
        if (!(VipUtils.isCanUseVip() || ConsumeBuyCountHelper.getConsumeCountLifecycleState())) {
          Preferences
              .getSharedPreference()
              .putValue("first_time",
                        (int) Preferences.getSharedPreference().getValue("first_time", 0) + 1);
        }
      }
    }
    if (!TextUtils.isEmpty(result_multi_line)) {
      theTextStr = result_multi_line;
    } else if (!TextUtils.isEmpty(singleString)) {
      theTextStr = singleString;
    }
    finishRecognize();
    LmiotDialog.hidden();
  }

  private void handleFailure() {
    // A missing mixture result falls back to the standard provider chosen by handWriting.
    if (handWriting) {
      recHandWriting();
    } else {
      recAccurateBasic();
    }
  }

  /**
   * 网络图片识别
   */
  private void webImageIdentify() {
    // Shows the wait dialog, clears theTextStr and sends the image, defaulting to the save file,
    // to RecognizeService.
    showWaitDialog("正在进行网络图片识别...");

    theTextStr = "";

    String bitmapPath;
    if (TextUtils.isEmpty(bitmapFile)) {
      File outputImage = FilePathUtil.getSaveFile(getApplicationContext());
      bitmapPath = outputImage.getAbsolutePath();
    } else {
      bitmapPath = bitmapFile;
    }
    RecognizeService.webImageIdentify(this, bitmapPath, new RecognizeService.ServiceListener() {
      @Override
      public void onError(String warn) {
        cancelAnimation();
        dismissWaitDialog();
        if (!isMultiMode) {
          textData.clear();
          textAdapter.notifyDataSetChanged();
          textData.add(new RecognizeResultBean(warn));
          textAdapter.notifyDataSetChanged();
        }
        // The error is shown in the list at once, then mapped through HandleResponseCode and shown
        // again through finishRecognize.
        theTextStr = HandleResponseCode.onHandle(String.valueOf(warn));
        theDefaultStr = theTextStr;
        finishRecognize();
      }

      @Override
      public void onResult(String result) {
        TrackHelper.track("preview_words_recognition_success",
                          "web_image",
                          (handWriting ? "ocr_handwriting" : "ocr_printing"));
        TrackHelper.track("word_ocr_success",
                          (!handWriting ? "ocr_printing" : "ocr_handwriting"));
        TrackHelper.track("ocr_word_num", String.valueOf(!TextUtils.isEmpty(result) ? result.length() : 0));
        TrackHelper.track("ocr_select_language", origin_lang_type);

        cancelAnimation();
        Preferences
            .getSharedPreference()
            .putValue("h_web_image",
                      (int) Preferences.getSharedPreference().getValue("h_web_image", 0) + 1);
        L.e(TAG, "result:" + result);
        // The banner depends on the web-image opt-out key, not on "type_ocr".
        if (!TextUtils.isEmpty(result)) {
          if (!boolShowNoviceGuidance &&
              (Boolean) SharedPreferencesUtils.get(CharacterRecognitionActivity.this,
                                                   "id_net_image_satisfaction",
                                                   true)) {
            ll_banner_satisfaction.setVisibility(View.VISIBLE);
          } else {
            ll_banner_satisfaction.setVisibility(View.GONE);
          }
        }
        HandWritingBean handWritingBean = null;
        // The response must hold a "words_result" array. A JSONException leaves handWritingBean
        // null, and the error text is then shown in the list.
        try {
          JSONObject jsonObject = new JSONObject(result);
          JSONArray jsonArray = jsonObject.getJSONArray("words_result");
          wordLocationList.clear();
          wordLocationListFinal.clear();
          // An empty words_result sets the placeholder, but handlerHandWritingResult clears
          // theTextStr again, and the check after it sets the placeholder for display.
          if (jsonArray.length() == 0) {
            theTextStr = "没有网络图片！";
          }
          Gson gson = new Gson();
          handWritingBean = gson.fromJson(result, HandWritingBean.class);
          L.e(TAG, "toString:" + handWritingBean.toString());
          BehaviorTrackHelper.notifyTarget(new BehaviorBean("wtsb_finish"));
          ConsumeBuyCountHelper.whetherConsumeBuyCount("WEBIMAGE_RECOGNITION");
          if (!(VipUtils.isCanUseVip() || ConsumeBuyCountHelper.getConsumeCountLifecycleState())) {
            Preferences
                .getSharedPreference()
                .putValue("h_web_Image",
                          (int) Preferences.getSharedPreference().getValue("h_web_Image", 0) + 1);
          }
        } catch (JSONException e) {
          e.printStackTrace();
          handWritingBean = null;
        }
        dismissWaitDialog();
        // A null bean shows the request-error text; a parsed bean with no words shows the
        // no-web-image placeholder.
        if (handWritingBean == null) {
          theTextStr = "接口请求异常";
          theDefaultStr = theTextStr;
          finishRecognize();
        } else {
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

  private void oldRec(boolean boolHandwriting) {
    // Clearing the flag first stops recAccurateBasic and recHandWriting from routing back into
    // recUseFourParadigm.
    boolUseFourParadigm = false;
    if (boolHandwriting) {
      recHandWriting();
    } else {
      recAccurateBasic();
    }
  }

  final void recHandWritingCallAliApi() {
    // The provider's callbacks are handled through runOnUiThread before any view is touched.
    L.e("Tag", "ali handwriting");

    String bitmapPath;
    if (TextUtils.isEmpty(bitmapFile)) {
      File outputImage = FilePathUtil.getSaveFile(getApplicationContext());
      bitmapPath = outputImage.getAbsolutePath();
    } else {
      bitmapPath = bitmapFile;
    }

    AliHandwritingOCR.main(bitmapPath, new AliHandwritingOCR.CallbackResult() {
      @Override
      public void callbackSuccess(String content) {
        runOnUiThread(() -> {
          OcrWordFeedbackDialog.hasClickedCompleted = true;
          if (isWordRec) {
            TrackHelper.track("preview_words_recognition_success", "ali", strTrackParams, "word");
          } else {
            TrackHelper.track("preview_words_recognition_success", "ali", "hand_writing");
          }
          if (!boolShowNoviceGuidance && !TextUtils.isEmpty(content)) {
            if ((Boolean) SharedPreferencesUtils.get(CharacterRecognitionActivity.this,
                                                     "type_ocr_hd",
                                                     true)) {
              ll_banner_satisfaction.setVisibility(View.VISIBLE);
            } else {
              ll_banner_satisfaction.setVisibility(View.GONE);
            }
          }
          VipUtils.subUsableNum();
          cancelAnimation();
          dismissWaitDialog();
          TrackHelper.track("word_ocr_success", (handWriting ? "ocr_handwriting" : "ocr_printing"));
          TrackHelper.track("ocr_word_num", String.valueOf(!TextUtils.isEmpty(content) ? content.length() : 0));
          TrackHelper.track("ocr_select_language", origin_lang_type);
          // Handwriting results have no separate paragraph layout, so both fields hold the same
          // text.
          theTextStr = content;
          theParagraphStr = theTextStr;
          if (!isMultiMode) {
            textData.clear();
            textData.add(new RecognizeResultBean(theTextStr));
            textAdapter.notifyDataSetChanged();
          }
          BehaviorTrackHelper.notifyTarget(new BehaviorBean("sxsb_finish"));
          ConsumeBuyCountHelper.whetherConsumeBuyCount("HANDWRITING_RECOGNITION");
          if (!(VipUtils.isCanUseVip() || ConsumeBuyCountHelper.getConsumeCountLifecycleState())) {
            Preferences
                .getSharedPreference()
                .putValue("h_hand_writing",
                          (int) Preferences.getSharedPreference().getValue("h_hand_writing", 0) + 1);
          }
        });
      }

      @Override
      public void callbackFailure(Exception e) {
        runOnUiThread(() -> {
          TrackHelper.track("preview_words_recognition_fail",
                            "ali",
                            (isWordRec ? "word" : "hand_writing"));
          // The first failure retries with the other provider and sets boolShouldEnd; a later
          // failure shows the exception message.
          if (boolShouldEnd) {
            cancelAnimation();
            dismissWaitDialog();
            if (!isMultiMode) {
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
    });
  }

  private void recHandWritingCallTencentApi() {
    // The request is started from a ThreadPoolManager task; results go to a TencentResultCallback
    // built with this activity.
    L.e("Tag", "tencent handwriting");

    ThreadPoolManager.post(() -> {
      String bitmapPath;
      if (TextUtils.isEmpty(bitmapFile)) {
        File outputImage = FilePathUtil.getSaveFile(getApplicationContext());
        bitmapPath = outputImage.getAbsolutePath();
      } else {
        bitmapPath = bitmapFile;
      }
      TencentHandwritingOCR.main(bitmapPath, new TencentResultCallback(CharacterRecognitionActivity.this));
    });
  }

  private void FourParadigmHandleResult_Handwriting(String text, String paragraph) {
    // Shows the paragraph result and keeps the plain text in theDefaultStr, so the split button
    // can switch between them; it counts usage like the other handwriting providers.
    OcrWordFeedbackDialog.hasClickedCompleted = true;
    if (isWordRec) {
      TrackHelper.track("preview_words_recognition_success",
                        "tencent",
                        strTrackParams,
                        "word");
    } else {
      TrackHelper.track("preview_words_recognition_success",
                        "tencent",
                        "hand_writing");
    }
    if (!boolShowNoviceGuidance && !TextUtils.isEmpty(text)) {
      if ((Boolean) SharedPreferencesUtils.get(CharacterRecognitionActivity.this,
                                               "type_ocr_hd",
                                               true)) {
        ll_banner_satisfaction.setVisibility(View.VISIBLE);
      } else {
        ll_banner_satisfaction.setVisibility(View.GONE);
      }
    }
    VipUtils.subUsableNum();
    cancelAnimation();
    dismissWaitDialog();
    TrackHelper.track("word_ocr_success", (handWriting ? "ocr_handwriting" : "ocr_printing"));
    TrackHelper.track("ocr_word_num", String.valueOf(!TextUtils.isEmpty(text) ? text.length() : 0));
    TrackHelper.track("ocr_select_language", origin_lang_type);
    theParagraphStr = paragraph;
    theTextStr = theParagraphStr;
    theDefaultStr = text;
    if (!isMultiMode) {
      textData.clear();
      textData.add(new RecognizeResultBean(theTextStr));
      textAdapter.notifyDataSetChanged();
    }
    BehaviorTrackHelper.notifyTarget(new BehaviorBean("sxsb_finish"));
    ConsumeBuyCountHelper.whetherConsumeBuyCount("HANDWRITING_RECOGNITION");
    if (!(VipUtils.isCanUseVip() || ConsumeBuyCountHelper.getConsumeCountLifecycleState())) {
      Preferences
          .getSharedPreference()
          .putValue("h_hand_writing",
                    (int) Preferences.getSharedPreference().getValue("h_hand_writing", 0) + 1);
    }
  }

  private void FourParadigmHandleResult_Print(String text, String paragraph) {
    // Same rules as handleSuccess for the four-paradigm print route: the first answer wins, the
    // paragraph text is preferred, and empty text shows the placeholder.
    if (!TextUtils.isEmpty(theTextStr)) {
      return;
    }
    if (!TextUtils.isEmpty(theParagraphStr)) {
      return;
    }
    OcrWordFeedbackDialog.hasClickedCompleted = true;
    TrackHelper.track("preview_words_recognition_success",
                      "accurate_basic",
                      (handWriting ? "ocr_handwriting" : "ocr_printing"));
    TrackHelper.track("word_ocr_success", (!handWriting ? "ocr_printing" : "ocr_handwriting"));
    TrackHelper.track("ocr_word_num", String.valueOf(!TextUtils.isEmpty(text) ? text.length() : 0));
    TrackHelper.track("ocr_select_language", origin_lang_type);
    theParagraphStr = paragraph;
    if (TextUtils.isEmpty(text)) {
      theTextStr = "没有检测到文字";
    } else {
      theDefaultStr = text;
      sendOnceEvent();
      if (!boolShowNoviceGuidance &&
          (Boolean) SharedPreferencesUtils.get(CharacterRecognitionActivity.this, "type_ocr", true)) {
        ll_banner_satisfaction.setVisibility(View.VISIBLE);
        ll_banner_satisfaction.post(new Runnable() {
          @Override
          public void run() {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_text_result.getLayoutParams();
            params.height -= ll_banner_satisfaction.getHeight();
            ll_text_result.setLayoutParams(params);
          }
        });
      } else {
        ll_banner_satisfaction.setVisibility(View.GONE);
      }
      if (!boolPhotoTranslationFinish && translate) {
        ARouter
            .getInstance()
            .build("/trans_old/main/")
            .withString("original", text)
            .withString("lang_type", origin_lang_type)
            .navigation();
        boolPhotoTranslationFinish = true;
      }
      if (isWordRec) {
        ConsumeBuyCountHelper.whetherConsumeBuyCount("WORD_RECOGNITION");
        if (!(VipUtils.isCanUseVip() || ConsumeBuyCountHelper.getConsumeCountLifecycleState())) {
          Preferences
              .getSharedPreference()
              .putValue("first_time",
                        (int) Preferences.getSharedPreference().getValue("first_time", 0) + 1);
        }
      }
    }
    if (!TextUtils.isEmpty(theParagraphStr)) {
      theTextStr = theParagraphStr;
    } else if (!TextUtils.isEmpty(text)) {
      theTextStr = text;
    }
    finishRecognize();
    LmiotDialog.hidden();
  }

  private void mixtureRec() {
    // Resolves the image path and clears theTextStr so handleSuccess accepts the answer.
    String finalBitmapPath;
    if (TextUtils.isEmpty(bitmapFile)) {
      File outputImage = FilePathUtil.getSaveFile(BaseApplication.getApplication());
      finalBitmapPath = outputImage.getAbsolutePath();
    } else {
      finalBitmapPath = bitmapFile;
    }
    theTextStr = "";
    // Single mode names the upload with "wz_" even for handwriting, overriding "sxz_"; an empty
    // name falls back to the file's own name.
    if (handWriting) {
      ossFileName = FuncUnsatisHelper.generateOssFileName("sxz_", finalBitmapPath, sortTime);
    }
    if (!isMultiMode) {
      ossFileName = FuncUnsatisHelper.generateOssFileName("wz_", finalBitmapPath, sortTime);
    }
    if (TextUtils.isEmpty(ossFileName)) {
      ossFileName = new File(finalBitmapPath).getName();
    }
    mixtureRecRequestStart = System.currentTimeMillis();
    // Observed with this activity as owner, so callbacks stop when it is destroyed; a null result
    // or null text counts as failure.
    mixtureViewModel
        .mixtureRec(finalBitmapPath, ossFileName, lang_type)
        .observe(this, new Observer<ResultBean>() {
          @Override
          public void onChanged(ResultBean result) {
            if (result != null && result.getTextResult() != null) {
              trackMixture(result);
              handleSuccess(result);
            } else {
              TrackHelper.track("ocr_mixture_api_req", "failure");
              handleFailure();
            }
          }
        });
  }

  private void trackMixture(ResultBean result) {
    // Duration is rounded up to whole seconds: 1200 ms reports "2", 3000 ms reports "3". The mode
    // is added when present, and a failure while computing reports success without a duration.
    try {
      int duration = (int) Math.ceil((System.currentTimeMillis() - mixtureRecRequestStart) / 1000.0);
      if (TextUtils.isEmpty(result.getMode())) {
        TrackHelper.track("ocr_mixture_api_req", "success", String.valueOf(duration));
      } else {
        TrackHelper.track("ocr_mixture_api_req",
                          "success",
                          String.valueOf(duration),
                          result.getMode());
      }
    } catch (Exception e) {
      if (TextUtils.isEmpty(result.getMode())) {
        TrackHelper.track("ocr_mixture_api_req", "success");
      } else {
        TrackHelper.track("ocr_mixture_api_req", "success", result.getMode());
      }
    }
  }

  /**
   * 单张导出弹窗
   */
  private void showExportDialog() {
    // Single-image export; the text is read and trimmed once, when the dialog opens.
    if (rv_result_text.getChildCount() == 0 || rv_result_text.getChildAt(0) == null) {
      Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
      return;
    }
    String result = ((EditText) rv_result_text.getChildAt(0)).getText().toString().trim();
    SingleShareDialog dialog = new SingleShareDialog(this, new SingleShareDialog.OnClickCustomDialogListener() {
      @Override
      public void onJpgClick() {
        ShareHelper.clickShare = true;
        TrackHelper.track("share_item",
                          (TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word"),
                          "jpg");
        // The first image share without a bitmapFile renames pic.jpg to timeStr.jpg and sets
        // isDaochu, so later shares and saving use the new name.
        if (isDaochu) {
          String picFilePath = Environment.getExternalStorageDirectory() + "/mirolix/" + timeStr + ".jpg";
          BottomShareDialogHelper.showDialogWithShareImage(CharacterRecognitionActivity.this, picFilePath);
        } else {
          String filterPath = TextUtils.isEmpty(bitmapFile) ?
              chageFileName(Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg",
                            timeStr,
                            true) :
              bitmapFile;
          BottomShareDialogHelper.showDialogWithShareImage(CharacterRecognitionActivity.this, filterPath);
          isDaochu = true;
        }
        isShareDone = true;
      }

      @Override
      public void onPdfClick() {
        TrackHelper.track("share_item",
                          (TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word"),
                          "pdf");
        PaySourceConstants.source_pay = isFromHomeSxsb ? "home_handwriting_w_ex_p" : "wzsb_w_ex_p";
        // PDF export is open to a free export, guidance, VIP, or handwriting with a consumable
        // purchase; it spends a usable count and opens the PDF only when generation succeeds.
        if (export || boolShowNoviceGuidance || VipUtils.isCanUseVip() ||
            (handWriting && ConsumeBuyCountHelper.whetherAllowUseVip(true))) {
          if (!result.equals("")) {
            VipUtils.subUsableNum();
            if (ViewFindUtils.turnToPdfWithName(result,
                                                generateFilePath(tv_title.getText().toString().trim())))
              ViewFindUtils.getPdfFileIntent(CharacterRecognitionActivity.this,
                                             pdf_address,
                                             "导出文字PDF");
          } else {
            Toast.makeText(CharacterRecognitionActivity.this,
                           "识别文字为空，无法导出TXT。",
                           Toast.LENGTH_SHORT).show();
          }
          isShareDone = true;
        } else {
          if (isWebImage) {
            PaySourceConstants.source_pay = "netphoto_pdf";
          }
          toVipPage();
        }
      }

      @Override
      public void onTextClick() {
        ShareHelper.clickShare = true;
        TrackHelper.track("share_item",
                          (TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word"),
                          "txt");
        if (!result.equals("")) {
          new TxtHelper(CharacterRecognitionActivity.this).save(result, tv_title.getText().toString().trim());
        } else {
          Toast.makeText(CharacterRecognitionActivity.this,
                         "识别文字为空，无法导出TXT。",
                         Toast.LENGTH_SHORT).show();
        }
        isShareDone = true;
      }

      @Override
      public void onWordClick() {
        TrackHelper.track("share_item",
                          (TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word"),
                          "doc");
        // Word export without a free export, guidance, VIP or purchase sets a payment source by
        // entry and opens the VIP page.
        if (!export && !boolShowNoviceGuidance && !VipUtils.isCanUseVip() &&
            !ConsumeBuyCountHelper.whetherAllowUseVip(false)) {
          if (isFinish) {
            PaySourceConstants.source_pay = isFromHomeSxsb ? "home_handwriting_w_ex_w" : "wzsb_w_ex_w";
          } else {
            PaySourceConstants.source_pay = "wjsm_w_ex_w";
          }
          if (isWebImage) {
            PaySourceConstants.source_pay = "netphoto_word";
          }
          toVipPage();
          return;
        }
        if (!result.equals("")) {
          // The Word file is written and the usable count spent on a background thread.
          Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
              FileHelper fileHelper = new FileHelper(CharacterRecognitionActivity.this);
              fileHelper.saveWithName(result, tv_title.getText().toString().trim());
              VipUtils.subUsableNum();
            }
          });
        } else {
          Toast.makeText(CharacterRecognitionActivity.this,
                         "识别文字为空，无法导出TXT。",
                         Toast.LENGTH_SHORT).show();
        }
        isShareDone = true;
      }
    });
    dialog.show();
    // The size shown is that of the renamed file once an image export happened, otherwise of the
    // original image.
    String picPath = TextUtils.isEmpty(bitmapFile) ?
        Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg" :
        bitmapFile;
    String displayPath = isDaochu ?
        (TextUtils.isEmpty(bitmapFile) ?
            Environment.getExternalStorageDirectory() + "/mirolix/" + timeStr + ".jpg" :
            bitmapFile) :
        picPath;
    dialog.setShowVip(!export, 0);
    dialog.setShowVip(!export, 3);
    dialog.setDisplayImageAndPdfSize(com.garteto.wm_common.utils.FileUtils.getFileSize(new File(displayPath)));
  }

  /**
   * 多张导出弹窗
   */
  private void showMultiExportDialog() {
    // Multi-page export: the first two options check VIP or a permanent unlock, the
    // PDF-with-images option checks only VIP, and text export is always allowed.
    new DocShareDialog(this, true, new DocShareDialog.OnClickCustomDialogListener() {
      @Override
      public void onJpgClick() {
        if (!boolShowNoviceGuidance && !VipUtils.isCanUseVip() &&
            !VipUtils.isPermanentUnLockFunc(UnLockFuncType.EXPORT_PDF)) {
          toVipPage();
          return;
        }
        TrackHelper.track("share_item", "scanning_multiple", "pdf");
        importOut(TEXT_PDF_TYPE);
        VipUtils.subUsableNum();
      }

      @Override
      public void onPdfClick() {
        TrackHelper.track("share_item", "scanning_multiple", "pdf_jpg");
        AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "PdfShare");
        if (!boolShowNoviceGuidance && !VipUtils.isCanUseVip()) {
          PaySourceConstants.source_pay = "wzsb_w_ex_p";
          toVipPage();
          return;
        }
        ViewFindUtils.createPdfsInputName(CharacterRecognitionActivity.this,
                                          imageDataFromOuter,
                                          tv_title.getText().toString());
        VipUtils.subUsableNum();
      }

      @Override
      public void onTextClick() {
        ShareHelper.clickShare = true;
        TrackHelper.track("share_item", "scanning_multiple", "txt");
        importOut(TEXT_TXT_TYPE);
      }

      @Override
      public void onWordClick() {
        TrackHelper.track("share_item", "scanning_multiple", "doc");
        AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "WordShare");
        if (!boolShowNoviceGuidance && !VipUtils.isCanUseVip() &&
            !VipUtils.isPermanentUnLockFunc(UnLockFuncType.EXPORT_WORD)) {
          PaySourceConstants.source_pay = "wzsb_w_ex_w";
          toVipPage();
          return;
        }
        importOut(WORD_TYPE);
        VipUtils.subUsableNum();
      }
    }).show();
  }

  private void showWzsbExportDialog() {
    // Builds the combined export dialog. Multi mode joins the stored page texts; single mode reads
    // and trims the first row and needs it to exist. The text is fixed when the dialog opens.
    String data;
    if (isMultiMode) {
      StringBuilder result = new StringBuilder();
      for (String text : textDataOuter) {
        result.append(text);
      }
      data = result.toString();
    } else {
      if (rv_result_text.getChildCount() == 0 || rv_result_text.getChildAt(0) == null) {
        Toast.makeText(this, "请稍等 , 正在识别中", Toast.LENGTH_SHORT).show();
        return;
      } else {
        data = ((EditText) rv_result_text.getChildAt(0)).getText().toString().trim();
      }
    }
    String resultData = data;
    // Text share targets reject empty text with a toast before handing it to ShareUtils.
    WzsbExportDialog dialog = new WzsbExportDialog(this, new WzsbExportDialog.WzsbExportDialogListener() {
      @Override
      public void image2PDFClick() {
        TrackHelper.track("share_item", "scanning_multiple", "pdf_jpg");
        AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "PdfShare");
        if (boolShowNoviceGuidance || VipUtils.isCanUseVip()) {
          ViewFindUtils.createPdfsInputName(CharacterRecognitionActivity.this,
                                            imageDataFromOuter,
                                            tv_title.getText().toString());
        } else {
          PaySourceConstants.source_pay = "wzsb_w_ex_p";
          toVipPage();
        }
      }

      @Override
      public void imageClick() {
        TrackHelper.track("share_item",
                          (TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word"),
                          "jpg");
        if (isDaochu) {
          String picFilePath = Environment.getExternalStorageDirectory() + "/mirolix/" + timeStr + ".jpg";
          BottomShareDialogHelper.showDialogWithShareImage(CharacterRecognitionActivity.this,
                                                           picFilePath);
        } else {
          String filterPath = TextUtils.isEmpty(bitmapFile) ?
              chageFileName(Environment.getExternalStorageDirectory() + "/mirolix/pic.jpg",
                            timeStr,
                            true) :
              bitmapFile;
          BottomShareDialogHelper.showDialogWithShareImage(CharacterRecognitionActivity.this, filterPath);
          isDaochu = true;
        }
        isShareDone = true;
      }

      @Override
      public void text2DingDingClick() {
        if (!TextUtils.isEmpty(resultData) && !"".equals(resultData)) {
          ShareUtils.shareText_DingDing(CharacterRecognitionActivity.this, resultData);
        } else {
          Toast.makeText(CharacterRecognitionActivity.this, "识别文字为空，无法导出文字", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void text2EmailClick() {
        if (!TextUtils.isEmpty(resultData) && !"".equals(resultData)) {
          ShareUtils.shareText_Email(CharacterRecognitionActivity.this, resultData);
        } else {
          Toast.makeText(CharacterRecognitionActivity.this, "识别文字为空，无法导出文字", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void text2PDFClick() {
        if (TextUtils.isEmpty(resultData) || "".equals(resultData)) {
          Toast.makeText(CharacterRecognitionActivity.this, "识别文字为空，无法导出PDF", Toast.LENGTH_SHORT).show();
          return;
        } else {
          // Multi-page text PDF needs guidance or VIP; single mode uses the same gating as the
          // single export dialog.
          if (isMultiMode) {
            TrackHelper.track("share_item", "scanning_multiple", "pdf_jpg");
            AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "PdfShare");
            if (boolShowNoviceGuidance || VipUtils.isCanUseVip()) {
              if (ViewFindUtils.turnToPdfWithName(resultData,
                                                  generateFilePath(tv_title.getText().toString().trim())))
                ViewFindUtils.getPdfFileIntent(CharacterRecognitionActivity.this,
                                               pdf_address,
                                               "导出文字PDF");
            } else {
              PaySourceConstants.source_pay = "wzsb_w_ex_p";
              toVipPage();
            }
          } else {
            TrackHelper.track("share_item",
                              (TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word"),
                              "pdf");
            PaySourceConstants.source_pay = "wzsb_w_ex_p";
            if (export || boolShowNoviceGuidance || VipUtils.isCanUseVip() ||
                (handWriting && ConsumeBuyCountHelper.whetherAllowUseVip(true))) {
              if (!data.equals("")) {
                if (ViewFindUtils.turnToPdfWithName(resultData,
                                                    generateFilePath(tv_title.getText().toString().trim())))
                  ViewFindUtils.getPdfFileIntent(CharacterRecognitionActivity.this,
                                                 pdf_address,
                                                 "导出文字PDF");
              } else {
                Toast.makeText(CharacterRecognitionActivity.this,
                               "识别文字为空，无法导出TXT。",
                               Toast.LENGTH_SHORT).show();
              }
              isShareDone = true;
            } else {
              if (isWebImage) {
                PaySourceConstants.source_pay = "netphoto_pdf";
              }
              toVipPage();
            }
          }
        }
      }

      @Override
      public void text2QQClick() {
        if (!TextUtils.isEmpty(resultData) && !"".equals(resultData)) {
          ShareUtils.shareText_QQ(CharacterRecognitionActivity.this, resultData);
        } else {
          Toast.makeText(CharacterRecognitionActivity.this, "识别文字为空，无法导出文字", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void text2QQSendComputerClick() {
        if (!TextUtils.isEmpty(resultData) && !"".equals(resultData)) {
          ShareUtils.shareText_QQ2Computer(CharacterRecognitionActivity.this, resultData);
        } else {
          Toast.makeText(CharacterRecognitionActivity.this, "识别文字为空，无法导出文字", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void text2SMSClick() {
        if (!TextUtils.isEmpty(resultData) && !"".equals(resultData)) {
          ShareUtils.shareText_SMS(CharacterRecognitionActivity.this, resultData);
        } else {
          Toast.makeText(CharacterRecognitionActivity.this, "识别文字为空，无法导出文字", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void text2TxtClick() {
        if (TextUtils.isEmpty(resultData) || "".equals(resultData)) {
          Toast.makeText(CharacterRecognitionActivity.this, "识别文字为空，无法导出TXT", Toast.LENGTH_SHORT).show();
          return;
        } else {
          // Multi mode exports the stored page texts through importOut; single mode saves the
          // dialog's captured text under the current title.
          if (isMultiMode) {
            TrackHelper.track("share_item", "scanning_multiple", "txt");
            CharacterRecognitionActivity.this.importOut(TEXT_TXT_TYPE);
          } else {
            TrackHelper.track("share_item",
                              (TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word"),
                              "txt");
            if (!data.equals("")) {
              TxtHelper fileHelper = new TxtHelper(CharacterRecognitionActivity.this);
              fileHelper.save(data, tv_title.getText().toString().trim());
            } else {
              Toast.makeText(CharacterRecognitionActivity.this,
                             "识别文字为空，无法导出TXT。",
                             Toast.LENGTH_SHORT).show();
            }
            isShareDone = true;
          }
        }
      }

      @Override
      public void text2WeChatClick() {
        ShareUtils.shareText_Wx(CharacterRecognitionActivity.this, data);
      }

      @Override
      public void text2WordClick() {
        if (TextUtils.isEmpty(resultData) || "".equals(resultData)) {
          Toast.makeText(CharacterRecognitionActivity.this, "识别文字为空，无法导出Word", Toast.LENGTH_SHORT).show();
          return;
        }
        // Multi-page Word export needs guidance or VIP; single mode also accepts a free export or
        // a consumable purchase and writes the file on a background thread.
        if (isMultiMode) {
          TrackHelper.track("share_item", "scanning_multiple", "doc");
          AnalysisUtil.onButtonClickEvent("CharacterRecognitionActivity_TextScan", "WordShare");
          if (boolShowNoviceGuidance || VipUtils.isCanUseVip()) {
            importOut(WORD_TYPE);
          } else {
            PaySourceConstants.source_pay = "wzsb_w_ex_w";
            toVipPage();
          }
        } else {
          TrackHelper.track("share_item",
                            (TYPE_TAB_SELECT == TYPE_TAB_SELECT_PIC ? "picture" : "word"),
                            "doc");
          if (export || boolShowNoviceGuidance || VipUtils.isCanUseVip() ||
              ConsumeBuyCountHelper.whetherAllowUseVip(false)) {
            if (!data.equals("")) {
              Executors.newSingleThreadExecutor().submit(new Runnable() {
                @Override
                public void run() {
                  FileHelper fileHelper = new FileHelper(CharacterRecognitionActivity.this);
                  fileHelper.saveWithName(data, tv_title.getText().toString().trim());
                }
              });
            } else {
              Toast.makeText(CharacterRecognitionActivity.this,
                             "识别文字为空，无法导出TXT。",
                             Toast.LENGTH_SHORT).show();
            }
            isShareDone = true;
          } else {
            if (isFinish) {
              PaySourceConstants.source_pay = "wzsb_w_ex_w";
            } else {
              PaySourceConstants.source_pay = "wjsm_w_ex_w";
            }
            if (isWebImage) {
              PaySourceConstants.source_pay = "netphoto_word";
            }
            toVipPage();
          }
        }
      }

      @Override
      public void textMoreClick() {
        if (!TextUtils.isEmpty(resultData) && !"".equals(resultData)) {
          ShareUtils.shareText_More(CharacterRecognitionActivity.this, resultData);
        } else {
          Toast.makeText(CharacterRecognitionActivity.this, "识别文字为空，无法导出文字", Toast.LENGTH_SHORT).show();
        }
      }
    });
    dialog.show();
    dialog.checkView(isMultiMode);
  }

  /**
   * 多张模式导出记录
   */
  private void importOut(int type) {
    // Joins all stored page texts with no separator and writes them in the chosen format. An empty
    // join gives a toast. Text files are written on a background thread, while PDF and Word are
    // written on the calling thread.
    StringBuilder textAllStr = new StringBuilder();
    for (String stringData : textDataOuter) {
      textAllStr.append(stringData);
    }
    switch (type) {
      case TEXT_TXT_TYPE:
        if (!textAllStr.toString().equals("")) {
          TxtHelper fileHelper = new TxtHelper(CharacterRecognitionActivity.this);
          final String finalTextAllStr = textAllStr.toString();
          Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
              fileHelper.save(finalTextAllStr, tv_title.getText().toString());
            }
          });
        } else {
          Toast.makeText(CharacterRecognitionActivity.this, "识别文字为空，无法导文本。", Toast.LENGTH_SHORT).show();
        }
        Log.d("ExportLog", "textAllStr ===" + textAllStr);
        break;
      case TEXT_PDF_TYPE:
        if (!textAllStr.toString().equals("")) {
          String value = textAllStr.toString();
          // generateFilePath also sets pdf_address, which getPdfFileIntent then reads, so it must
          // be called first.
          if (ViewFindUtils.turnToPdf(generateFilePath(tv_title.getText().toString().trim()), value))
            ViewFindUtils.getPdfFileIntent(CharacterRecognitionActivity.this, pdf_address, "文本PDF");
        } else {
          Toast.makeText(CharacterRecognitionActivity.this, "识别文字为空，无法导文本。", Toast.LENGTH_SHORT).show();
        }
        break;
      case WORD_TYPE:
        if (!textAllStr.toString().equals("")) {
          FileHelper fileHelper = new FileHelper(CharacterRecognitionActivity.this);
          fileHelper.save(textAllStr.toString());
        } else {
          Toast.makeText(CharacterRecognitionActivity.this, "识别文字为空，无法导出TXT。", Toast.LENGTH_SHORT).show();
        }
        break;
      default:
        break;
    }
  }

  private String generateFilePath(String name) {
    // An empty name gives a timestamped name such as PDF_yyyyMMdd_HHmmss.pdf; otherwise "Report"
    // becomes "Report.pdf" under PdfUtils.ADDRESS. The result is stored in pdf_address as well as
    // returned.
    if (TextUtils.isEmpty(name)) {
      long current = System.currentTimeMillis();
      Date nowTime = new Date(current);
      SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
      String dstTime = inputFormat.format(nowTime);
      pdf_address = PdfUtils.ADDRESS + File.separator + "PDF_" + dstTime + ".pdf";
    } else {
      pdf_address = PdfUtils.ADDRESS + File.separator + name + ".pdf";
    }
    return pdf_address;
  }

  // 以 16sp 字号测量文本宽度
  private float getTextWidth(String text) {
    // sp2px scales with the device's font settings, so the width is in pixels, like
    // ScreenUtils.getScreenWidth.
    Paint paint = new Paint();
    paint.setTextSize(SizeUtils.sp2px(16.0F));
    return paint.measureText(text);
  }

  // 判断是否为句末标点
  private boolean isPunctuation(String str) {
    // Only exact one-character matches count, so the caller passes just the last character of a
    // line.
    String[] punctuations = { ".", "。", "?", "？", "!", "！", ";", "；", ":", "：", ")", "）", "\"", "”", "》" };
    for (String punctuation : punctuations) {
      if (punctuation.equals(str)) {
        return true;
      }
    }
    return false;
  }

  /**
   * 按行宽和句末标点重新分段，段首缩进两个全角空格
   */
  private String setParagraphText(String text) {
    String[] lines = text.split("\n");
    boolean allLinesFit = true;
    for (String line : lines) {
      if (getTextWidth(line) > ScreenUtils.getScreenWidth()) {
        allLinesFit = false;
      }
    }
    StringBuilder builder = new StringBuilder();
    boolean paragraphStart = true;
    for (String line : lines) {
      String lastChar = line.substring(line.length() - 1);
      if (allLinesFit) {
        if (!isPunctuation(lastChar)) {
          if (paragraphStart) {
            builder.append("\u3000\u3000");
            builder.append(line);
          } else {
            builder.append(line);
          }
          paragraphStart = false;
          continue;
        }
        if (paragraphStart) {
          builder.append("\u3000\u3000");
          builder.append(line);
          builder.append("\n");
        } else {
          builder.append(line);
          builder.append("\n");
        }
      } else if (isPunctuation(lastChar)) {
        if (paragraphStart) {
          builder.append("\u3000\u3000");
          builder.append(line);
          builder.append("\n");
        } else {
          builder.append(line);
          builder.append("\n");
        }
      } else if (paragraphStart) {
        if (getTextWidth("\u3000\u3000" + line) > ScreenUtils.getScreenWidth()) {
          builder.append("\u3000\u3000");
          builder.append(line);
          paragraphStart = false;
          continue;
        }
        builder.append("\u3000\u3000");
        builder.append(line);
        builder.append("\n");
      } else {
        if (getTextWidth(line) > ScreenUtils.getScreenWidth()) {
          builder.append(line);
          paragraphStart = false;
          continue;
        }
        builder.append(line);
        builder.append("\n");
      }
      paragraphStart = true;
    }
    return builder.toString();
  }
}
