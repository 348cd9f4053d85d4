/*
 * Runs the app's home screen: it builds a four-column grid of feature tiles plus fixed entry
 * views, and each click records analytics and routes through ARouter to a feature screen, often
 * gated by VIP status, free-use counters or coins. onCreate starts an asynchronous OCR
 * access-token request whose outcome lands in hasGotToken and errorCode, which checkTokenStatus
 * consults before any OCR-based feature opens. onCreate also loads daily counters from Preferences
 * into static fields and resets them when the yyyyMMdd day number has advanced since the last
 * stored one. onResume refreshes bubbles, the image banner and the coin count, and preloads a
 * reward video for non-VIP users. Images picked for PDF return through onActivityResult, are
 * copied in parallel with RxJava and are then handed to the multi-page result screen.
 */
package com.mellario.textscanner.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.applog.AppLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mellario.textscanner.MyApplication;
import com.mellario.textscanner.R;
import com.mellario.textscanner.dialog.QuicDiaLog;
import com.mellario.textscanner.dialog.VipUpLevelDialogFragment;
import com.mellario.textscanner.ui.main.FuncAdapter;
import com.mellario.textscanner.ui.main.FunctionItem;
import com.mellario.textscanner.view.FloatLayout;
import com.garteto.imageselector.ImageSelector;
import com.garteto.scanner.baidu_ocr.OCR;
import com.garteto.scanner.module.pdf_toolbox.PdfToolBoxActivity;
import com.garteto.scanner.module.usercenter.dialog.BindPhoneNumberDialog;
import com.garteto.scanner.module.usercenter.dialog.HomeNewPeopleActivityDialog;
import com.garteto.scanner.module.usercenter.dialog.NewPeopleActivityDialog2;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.abtest.ABTestMoFan;
import com.garteto.wm_common.common_coupon.CouponHelper;
import com.garteto.wm_common.constants.AdSourceConstants;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.CustomDiaLog;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.SimpleTipDialog;
import com.garteto.wm_common.dialog.VipAndRewardDialog;
import com.garteto.wm_common.dialog.VipAndRewardV2Dialog;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.dialog.helper.MainBuyByPurchaseHelper;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.helper.OpenCVHelper;
import com.garteto.wm_common.old.mta.FBTrackHelper;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.ActivityUtils;
import com.garteto.wm_common.old.utils.MtaUtils;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.DimensionUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.RewardPointUtil;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.utils.ScreenUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtilsTwo;
import com.garteto.wm_common.utils.StatusBarUtil;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.banner.BannerAdapter;
import com.wm.common.ad.banner.BannerLayout;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;
import com.wm.common.user.phone.LoginActivity;
import com.wm.common.util.IdUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Implements View.OnClickListener so the fixed entry views wired in initView share one onClick
 * switch, while grid tiles dispatch through the adapter's item listener instead.
 */
public class MainV4Activity extends BaseActivity implements View.OnClickListener {

    private LottieAnimationView shoushi;
    private AlertDialog dialog;

    private LinearLayout historicalLinearLayout;

    private FloatLayout floatLayout;


    private LinearLayout layoutMainTop;
    private LinearLayout layoutMainBottom;

    /**
     * Static, so every instance and any other class can append. The copy-on-write list lets
     * refreshLogInfo iterate over a snapshot without failing if entries are added during the loop.
     */
    public static List<String> logList = new CopyOnWriteArrayList<>();

    /**
     * Becomes true only in the success callback of initAccessTokenWithAkSk; checkTokenStatus
     * returns it, so OCR features stay blocked until the asynchronous token request has succeeded.
     */
    private boolean hasGotToken = false;

    private ImageView moreImageView;

    private ImageView main_pinlun;

    private ImageView vipLinearLayout;

    private LinearLayout linearLayoutVip;

    private LinearLayout wenziLinearLayout;
    private RelativeLayout idLinearLayout, rl_jingbin, bankLinearLayout;
    private ConstraintLayout cl_qs;
    /**
     * Filled once by getCurrentTime with the GMT+8 device-clock string; because it is only set
     * when null, later calls on the same instance return that first value.
     */
    private String netTime;
    private TextView tv_Notice;
    private LinearLayout main_file_sm_default;
    private ImageView xianshihuli;
    private LinearLayout ll_tishi;
    private ImageView tishi_quxiao;
    private LoadingDialog loadingDialog;
    public static boolean finishQuestionSurvey = false;
    /**
     * Request code passed when opening the card camera in toCardPage; onActivityResult has no
     * branch for it.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    /**
     * Request code shared by every camera launch that expects a result; onActivityResult reads the
     * typeInt preference when it returns RESULT_OK.
     */
    private static final int REQUEST_CODE_ACCURATE_BASIC = 107;

    /**
     * Day number in yyyyMMdd form computed in onCreate; comparing it with the stored lastTime
     * decides whether the daily counters are reset.
     */
    public static int currentTime = 0;

    /**
     * Used both as the picker request code and, converted to a string, as the extra key under
     * which the picker returns the selected paths.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 108;

    /**
     * Request code for the storage-permission request made in clickTpzpdf;
     * onRequestPermissionsResult resumes the picker flow when it comes back granted.
     */
    private static final int REQUEST_CODE_EXTERNAL_STORAGE = 109;


    private String version_number = "1.1";

    public static boolean isFirstLaunch = false;
    /**
     * Static daily counters loaded from Preferences in onCreate and zeroed on a new day;
     * showVipDialog reads the persisted currentCropCount rather than this copy.
     */
    public static int currentCropCount = 0;

    public static int highPrecisionCount = 0;

    /**
     * Number of free daily uses before payment is required; onCreate sets it back to 1 on every
     * launch, so any other assignment only lasts until the next onCreate.
     */
    public static int maxFreeCount = 1;

    /**
     * Written to the vivoRewardTimes preference whenever a new day is detected, so it is the daily
     * allowance restored each morning.
     */
    public static int maxViVoRewardCount = 2;


    public static int gaoJiShiBieCount = 0;

    public static int smartWrap = 0;

    private FragmentManager fManager;


    private boolean isFinish = false;

    private int vivoRewardTimes;

    private View viewWordMargin;
    private Space spaceAdSpanner;
    private BannerLayout rl_ad_banner;

    /**
     * These three fields work as a unit with the reward-video preload in onResume: onReward marks
     * the video as fully watched, and onClose forwards that once to callbackRewardDialog, clearing
     * the flag so one viewing triggers at most one reward.
     */
    private boolean boolAdPreloadSuccess = false;//广告是否预加载成功
    private boolean boolAdWatchDone = false;//广告是否看完
    private VipAndRewardV2Dialog.Callback callbackRewardDialog = null;//VIP与打赏弹框对象

    private RecyclerView rvFunc;
    private View studentCertBubble;
    private View bindPhoneBubble;

    private RelativeLayout rl_qs_close;
    private ImageView iv_qs;
    private TextView icon_textView;
    private String token;
    private boolean user_first;
    private GifDrawable gif;

    private String form_recognition;

    /**
     * Zero means no recorded failure. onError stores the SDK error code and success resets it, and
     * checkTokenStatus uses it to choose which toast to show.
     */
    private long errorCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters below: the layout must be set before initView looks up views, and initView
        // must run before the student-certification observer, which touches studentCertBubble.
        super.onCreate(savedInstanceState);

        StatusBarUtil.transparencyBar(this);

        // The condition holds on every API level above 9. The policy allows disk and network calls
        // on the main thread without StrictMode penalties.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }


        setContentView(R.layout.activity_main_v4);
        isFinish = false;
        initNotice();
        // Reads an AppLog A/B config value that defaults to "normal" and mirrors it into
        // SharedPreferencesUtilsTwo; an empty value is not written, so a previously stored one
        // survives.
        String filtertest = AppLog.getAbConfig("filtertest", "normal");
        if (!TextUtils.isEmpty(filtertest)) {
            SharedPreferencesUtilsTwo.put(this, "filtertest", filtertest);
        }
        initView();

        // LiveData observation tied to this activity's lifecycle. A confirmed student account
        // always hides the bubble; otherwise the bubble follows the stored preference, which
        // defaults to shown and is turned off once the user opens the user center.
        StudentCertAccountManager.checkStudentAccount().observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                studentCertBubble.setVisibility(View.GONE);
            } else {
                Boolean show = (Boolean) SharedPreferencesUtils.get(MainV4Activity.this, "show_ui_about_student_certification_in_home", true);
                if (show) {
                    studentCertBubble.setVisibility(View.VISIBLE);
                } else {
                    studentCertBubble.setVisibility(View.GONE);
                }
            }

        });


        //在SD卡上创建目录
        try {
            // Creates one directory under external storage at launch. mkdir creates only the last
            // path level, and any exception is swallowed so a storage failure never stops the home
            // screen from opening.
            File dir = new File(Environment.getExternalStorageDirectory(), "/mirolix");
            if (!dir.exists()) {
                dir.mkdir();
            }
        } catch (Exception e) {
        }

        // Fires the OCR token request early; the result arrives later on a callback, so tiles
        // clicked before it succeeds are refused by checkTokenStatus.
        initAccessTokenWithAkSk();

        isFirstLaunch = (boolean) Preferences.getSharedPreference().getValue("isfirstlaunch", true);
        finishQuestionSurvey = (boolean) Preferences.getSharedPreference().getValue("finishQuestionSurvey", false);


        // Restores the persisted daily usage counters into the static fields before the day-change
        // check below may zero them.
        currentCropCount = (int) Preferences.getSharedPreference().getValue("currentCropCount", 0);
        highPrecisionCount = (int) Preferences.getSharedPreference().getValue("highPrecisionCount", 0);
        gaoJiShiBieCount = (int) Preferences.getSharedPreference().getValue("gaoJiShiBieCount", 0);
        smartWrap = (int) Preferences.getSharedPreference().getValue("smartWrap", 0);


        // 记录是否首次启动
        isFirstStart();
        // getCurrentTime returns a "yyyy-MM-dd HH:mm:ss" string, and getIntTime joins its year,
        // month and day into one integer. Because the month and day are always two digits, a later
        // calendar day always yields a larger number, so a plain greater-than comparison detects a
        // new day.
        currentTime = getIntTime(getCurrentTime());
        // Defaulting to today's value means the very first launch is not treated as a new day, so
        // the reset block below is skipped.
        int lastTime2 = (int) Preferences.getSharedPreference().getValue("lastTime", currentTime);
        // New day: zero every daily counter both in memory and in Preferences, and restore the
        // per-day allowances (reward times, form and card free counts, form-recognition quotas) to
        // their starting values.
        if (currentTime > lastTime2) {
            currentCropCount = 0;
            highPrecisionCount = 0;
            gaoJiShiBieCount = 0;
            smartWrap = 0;
            Preferences.getSharedPreference().putValue("vivoRewardTimes", maxViVoRewardCount);
            Preferences.getSharedPreference().putValue("highPrecisionCount", 0);
            Preferences.getSharedPreference().putValue("gaoJiShiBieCount", 0);
            Preferences.getSharedPreference().putValue("smartWrap", 0);

            Preferences.getSharedPreference().putValue("currentCropCount", 0);
            Preferences.getSharedPreference().putValue("xinqi", 0);
            Preferences.getSharedPreference().putValue("signIn", 0);
            Preferences.getSharedPreference().putValue("hongbao", 0);
            Preferences.getSharedPreference().putValue("oneguanggao", 0);
            Preferences.getSharedPreference().putValue("twoguanggao", 0);
            Preferences.getSharedPreference().putValue("shuangbeijb", 0);
            Preferences.getSharedPreference().putValue("first_jb", 0);
            Preferences.getSharedPreference().putValue("form_recognition_once", 1);
            Preferences.getSharedPreference().putValue("form_recognition_twice", 2);

            Preferences.getSharedPreference().putValue("form_free_count", 1);
            Preferences.getSharedPreference().putValue("card_free_count", 1);
        }
        // Stored unconditionally, so the next launch on the same day compares equal and skips the
        // reset.
        Preferences.getSharedPreference().putValue("lastTime", currentTime);

        try {
            // Starts the animated member-interest drawable; if loading throws, gif stays null,
            // which onDestroy checks before recycling.
            gif = new GifDrawable(getResources(), R.drawable.gif_member_interest);
            gif.start();
        } catch (Exception e) {

        }

        ((Integer) Preferences.getSharedPreference().getValue("showTehuiDialog", 0)).intValue();

        // isPURCHASE keeps running on each launch until one of its branches stores isReport as
        // true.
        if (!(Boolean) Preferences.getSharedPreference().getValue("isReport", false)) {
            isPURCHASE();
        }

        maxFreeCount = 1;



        L.e(TAG, "-->" + SPUtil.isNewCustom());


        FBTrackHelper.trackLaunchTime(MyApplication.getSharedApplication());
        // Tracks launch time and an identifier from fetchUserId, which may be null when neither
        // source yields a value.
        FBTrackHelper.trackOAID(MyApplication.getSharedApplication(), fetchUserId());

        showNAd();

        // 优惠券
        CouponHelper.addCommonCouponView(this, R.id.v_coupon_banner, "source_coupon_banner_home");
    }

    /**
     * Collects the runtime permissions not yet granted (only READ_PHONE_STATE here) and requests
     * them under code 1024. A denial there sends the user to the app settings and finishes the
     * activity.
     */
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (lackedPermission.size() != 0) {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    private void reportAppStart() {
        // Runtime permission checks exist only from Android M, so older versions skip the request
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        }
    }

    /**
     * Opens the ID-photo size chooser with no token, VIP or permission gate.
     */
    private void clickIdPhoto() {
        TrackHelper.track("home_id_photo");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "home_id_photo");


        //跳去证件照选择
        ARouter.getInstance().build("/id_photo/choose_size/").navigation();
    }

    /**
     * Grid action 7. It requires an OCR token, records the pay source in the shared static, then
     * opens the hand-writing camera in its hand-writing mode.
     */
    private void clickSxsb_20210310() {
        TrackHelper.track("home_hand_writing");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "HandWriting");

        if (!checkTokenStatus()) {
            return;
        }


        PaySourceConstants.source_pay = "home_handwriting";
        ARouter.getInstance().build("/hand_writing/camera/")
                .withString("jump_from_page", "type_hand_writing")
                .navigation();


    }

    /**
     * Grid action 14. It uses the same hand-writing camera route as action 7 but passes the
     * web-image mode and sets no pay source; the original comment notes this path needs no
     * membership.
     */
    private void clickWtsb_20210319() {
        TrackHelper.track("home_function", "function_netphoto");

        AnalysisUtil.onButtonClickEvent("MainV4Activity", "WebImage");

        if (!checkTokenStatus()) {
            return;
        }

        //网图识别  不用会员
        ARouter.getInstance().build("/hand_writing/camera/")
                .withString("jump_from_page", "type_web_image")
                .navigation();


    }

    /**
     * Opens the general camera in question-search mode after the token check; the result comes
     * back under REQUEST_CODE_ACCURATE_BASIC.
     */
    private void clickPzst_20210310() {
        TrackHelper.track("search_question_entry");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "SearchQuestions");

        if (!checkTokenStatus()) {
            return;
        }


        PaySourceConstants.source_pay = "home_pzst";
        ARouter.getInstance().build("/camera_com/main/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                .withString("contentType", "general")
                .withBoolean("is_search_question", true)
                .navigation(this, REQUEST_CODE_ACCURATE_BASIC);
    }

    /**
     * Grid action 8. After the token check it goes straight to photo translation; any paywall is
     * left to the destination screen.
     */
    private void clickPzfy_20210310() {
        TrackHelper.track("home_translate");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "PhotoTrans");

        if (!checkTokenStatus()) {
            return;
        }

        PaySourceConstants.source_pay = "home_translate";
        toPhotoTranslationPage();
    }

    /**
     * Grid action 2. With write-storage permission it opens the multi-image picker (up to 999
     * images); otherwise it requests permission, and onRequestPermissionsResult opens the picker
     * once the permission is granted.
     */
    private void clickTpzpdf() {
        TrackHelper.track("home_picture_to_pdf");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "ImageToPdf");


        PaySourceConstants.source_pay = "home_p2p";
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            //选择多张图片
            int maxCount = 999;
            ImageSelector.startImagePicker(MainV4Activity.this, REQUEST_CODE_PICK_IMAGE, String.valueOf(REQUEST_CODE_PICK_IMAGE), maxCount);
        } else {
            //动态获取SD卡读写权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_EXTERNAL_STORAGE);
        }

    }

    /**
     * Opens the PDF toolbox with an explicit Intent rather than an ARouter path.
     */
    private void clickPdfTool() {
        TrackHelper.track("home_pdf_tool");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "PdfToolBox");


        Intent intent = new Intent(MainV4Activity.this, PdfToolBoxActivity.class);
        startActivity(intent);
    }

    /**
     * Grid action 3, shown only when checkOtherChannelsDocConvertIsCanUse allowed the tile in
     * initView.
     */
    private void clickGszh() {
        TrackHelper.track("convert_entry");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "Convert");
        ARouter.getInstance().build("/module/doc_convert/main").navigation();

    }

    /**
     * Grid action 1. VIP users get the camera in scan mode with multiple selection; everyone else
     * is sent to the VIP page with the pay source recorded.
     */
    private void clickPlsm() {
        TrackHelper.track("home_batch_scan");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "BatchScan");

        if (VipUtils.isCanUseVip()) {
            ARouter.getInstance().build("/camera_com/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                    .withString("contentType", "general")
                    .withBoolean("isScan", true)
                    .withBoolean("select_multiple_mode", true)
                    .navigation(MainV4Activity.this, REQUEST_CODE_ACCURATE_BASIC);
        } else {
            PaySourceConstants.source_pay = "home_plsm";
            ARouter.getInstance().build("/vip/main/").navigation();
        }
    }

    /**
     * Grid action 5. It follows the same VIP gate as clickPlsm but leaves out the isScan flag, so
     * the camera opens for recognition rather than scanning.
     */
    private void clickPlsb() {
        TrackHelper.track("home_batch_identification");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "BatchRecognition");

        if (VipUtils.isCanUseVip()) {
            ARouter.getInstance().build("/camera_com/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                    .withString("contentType", "general")
                    .withBoolean("select_multiple_mode", true)
                    .navigation(MainV4Activity.this, REQUEST_CODE_ACCURATE_BASIC);
        } else {
            PaySourceConstants.source_pay = "home_plsb";
            ARouter.getInstance().build("/vip/main/").navigation();
        }
    }

    /**
     * Grid action 9. It opens the old-photo repair camera without any gate.
     */
    private void clickLzpxf() {
        TrackHelper.track("home_lzpxf");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "OldPhoto");

        ARouter.getInstance().build("/camera_old_photo_fix/main/")
                .navigation();
    }

    /**
     * Checks run in this order: OCR token, then VIP, then a negative h_translate preference (which
     * bypasses payment), then a redeemed exchange use, which is consumed before navigating. Only
     * when all of these fail does the purchase helper run, and it calls the lambda to continue if
     * the user can proceed.
     */
    private void clickPzfy() {
        TrackHelper.track("home_translate");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "PhotoTrans");


        if (!checkTokenStatus()) {
            return;
        }

        if (VipUtils.isCanUseVip()) {
            toPhotoTranslationPage();
        } else {
            int h_translate = (Integer) Preferences.getSharedPreference().getValue("h_translate", 0);
            if (h_translate < 0) {
                toPhotoTranslationPage();
            } else {
                if (FuncExchangeUtil.hasUseNum(FuncExchangeUtil.ExchangeType.PZFY)) {
                    FuncExchangeUtil.minusUseNum(FuncExchangeUtil.ExchangeType.PZFY);
                    toPhotoTranslationPage();
                } else {
                    PaySourceConstants.source_pay = "home_translate";
                    MainBuyByPurchaseHelper.invokeNextStepOrShowVipDialog(this, "PHOTO_TRANSLATION", PaySourceConstants.source_pay, () -> {
                        toPhotoTranslationPage();
                    });
                }
            }
        }
    }

    /**
     * The first use is free: the count defaults to 1, so the first call opens the camera and
     * stores 0. Later calls require VIP, or else go through the purchase helper, which continues
     * into the same camera launch.
     */
    private void clickPzst() {
        TrackHelper.track("search_question_entry");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "SearchQuestions");


        int free_count = (int) SharedPreferencesUtils.get(this, "search_question_free_count", 1);
        if (free_count > 0) {
            ARouter.getInstance().build("/camera_com/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                    .withString("contentType", "general")
                    .withBoolean("is_search_question", true)
                    .navigation(this, REQUEST_CODE_ACCURATE_BASIC);
            SharedPreferencesUtils.put(this, "search_question_free_count", 0);
        } else {
            if (VipUtils.isCanUseVip()) {
                ARouter.getInstance().build("/camera_com/main/")
                        .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                        .withString("contentType", "general")
                        .withBoolean("is_search_question", true)
                        .navigation(this, REQUEST_CODE_ACCURATE_BASIC);
                SharedPreferencesUtils.put(this, "search_question_free_count", 0);
            } else {
                PaySourceConstants.source_pay = "home_pzst";
                MainBuyByPurchaseHelper.invokeNextStepOrShowVipDialog(this, "PHOTO_SEARCH_PROBLEM", PaySourceConstants.source_pay, () -> {
                    ARouter.getInstance().build("/camera_com/main/")
                            .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                            .withString("contentType", "general")
                            .withBoolean("is_search_question", true)
                            .navigation(MainV4Activity.this, REQUEST_CODE_ACCURATE_BASIC);
                });
            }
        }
    }

    /**
     * Free while the stored h_hand_writing count is below maxFreeCount. With the count at 0 and
     * the maximum at 1, the camera opens directly; at 1 or more it falls through to the VIP or
     * purchase path. This method does not increment the count.
     */
    private void clickSxsb() {
        TrackHelper.track("home_hand_writing");
        AnalysisUtil.onButtonClickEvent("MainV4Activity", "HandWriting");

        if (!checkTokenStatus()) {
            return;
        }

        int h_hand_writing = (int) Preferences.getSharedPreference().getValue("h_hand_writing", 0);
        if (h_hand_writing < maxFreeCount) {
            ARouter.getInstance().build("/hand_writing/camera/").navigation();
        } else {
            if (VipUtils.isCanUseVip()) {
                ARouter.getInstance().build("/hand_writing/camera/").navigation();
            } else {
                PaySourceConstants.source_pay = "home_handwriting";
                MainBuyByPurchaseHelper.invokeNextStepOrShowVipDialog(this, "HANDWRITING_RECOGNITION", PaySourceConstants.source_pay,
                        () -> {
                            ARouter.getInstance().build("/hand_writing/camera/").navigation();
                        });
            }
        }
    }

    /**
     * Prefers the OAID and falls back to StatService's test device ID. Any Throwable from either
     * call is swallowed, leaving null.
     */
    private String fetchUserId() {
        String userId = null;
        try {
            if (IdUtil.getOAID() != null) {
                userId = IdUtil.getOAID();
            } else {
                userId = StatService.getTestDeviceId(MainV4Activity.this);
            }
        } catch (Throwable e) {

        }
        return userId;
    }

    /**
     * Hides the rotary-table entry on every resume regardless of state.
     */
    private void refreshRotaryTableEnter() {
        findViewById(R.id.rl_rotary_table_enter).setVisibility(View.GONE);
    }

    /**
     * When no token is held, it shows a toast, starts a new token request and persists false. The
     * new request is asynchronous, so this call still returns false and the user must tap again
     * after the callback succeeds. Error code 283602 gets the toast that asks the user to correct
     * the device time.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            if (errorCode == 283602) {
                Toast.makeText(WMCommon.getApp(), "初始化失败，请校正时间后重试！", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(WMCommon.getApp(), "网络不佳,请稍后重试！", Toast.LENGTH_LONG).show();
            }
            initAccessTokenWithAkSk();
            SharedPreferencesUtils.put(MainV4Activity.this, "hasGotToken", false);
        }
        return hasGotToken;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the 1024 request is mandatory: any denial opens the app's detail settings and
        // closes the home screen. The storage request below only opens settings and keeps the
        // activity alive.
        if (requestCode == 1024 && !hasAllPermissionsGranted(grantResults)) {
            Toast.makeText(WMCommon.getApp(), "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + WMCommon.getApp().getPackageName()));
            startActivity(intent);
            finish();
        } else {
            // The continuation of clickTpzpdf: with storage granted, the picker opens exactly as
            // if permission had already been held.
            if (requestCode == REQUEST_CODE_EXTERNAL_STORAGE) {
                if (hasAllPermissionsGranted(grantResults)) {
                    //选择多张图片
                    int maxCount = 999;
                    ImageSelector.startImagePicker(MainV4Activity.this, REQUEST_CODE_PICK_IMAGE, String.valueOf(REQUEST_CODE_PICK_IMAGE), maxCount);
                } else {
                    Toast.makeText(WMCommon.getApp(), "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + WMCommon.getApp().getPackageName()));
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Returns false on the first denied entry; an empty results array yields true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stays hidden permanently once the close button has stored qs_gone. Otherwise placement is
     * posted to rvFunc so the widths and the list's top are measured first. For example, a screen
     * 1080 px wide with the view 200 px wide gives a left margin of 870 px; the top sits 15 dp
     * below the list's top edge.
     */
    private void checkQuestionnaireSurvey() {
        Boolean qs_gone = (Boolean) SharedPreferencesUtils.get(this, "qs_gone", false);
        if (qs_gone) {
            if (cl_qs != null) {
                cl_qs.setVisibility(View.GONE);
            }
        } else {
            if (rvFunc != null && cl_qs != null) {
                rvFunc.post(() -> {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cl_qs.getLayoutParams();
                    int rvFuncTopMargin = rvFunc.getTop();
                    layoutParams.leftMargin = ScreenUtil.getScreenWidth(this) - cl_qs.getWidth() - 10;
                    layoutParams.topMargin = rvFuncTopMargin + DimensionUtil.dpToPx(15);
                    cl_qs.setLayoutParams(layoutParams);
                    cl_qs.setVisibility(View.VISIBLE);
                });
            }
        }
    }

    /**
     * Looks up and wires every home view, builds the feature grid, and sets the visibility of the
     * questionnaire badge and the floating layout. It must run before anything else in the
     * activity touches these fields.
     */
    private void initView() {

        cl_qs = this.findViewById(R.id.cl_qs);
        iv_qs = this.findViewById(R.id.iv_qs);
        rl_qs_close = this.findViewById(R.id.rl_qs_close);
        studentCertBubble = findViewById(R.id.iv_student_cert_bubble);
        bindPhoneBubble = findViewById(R.id.iv_bind_phone_bubble);
        Boolean show = (Boolean) SharedPreferencesUtils.get(this, "show_ui_about_student_certification_in_home", true);
        // Applies the stored preference immediately so the bubble does not flash before the
        // asynchronous student check in onCreate reports back.
        if (!show){
            studentCertBubble.setVisibility(View.GONE);
        }
        // Closing the questionnaire badge persists qs_gone, which checkQuestionnaireSurvey reads
        // to keep it hidden on later launches.
        rl_qs_close.setOnClickListener(v -> {
            cl_qs.setVisibility(View.GONE);
            SharedPreferencesUtils.put(MainV4Activity.this, "qs_gone", true);
        });
        rvFunc = findViewById(R.id.rv_func);
        // rvFunc must be assigned before this call, because the placement code is posted to rvFunc
        // and is skipped when it is null.
        checkQuestionnaireSurvey();
        floatLayout = (FloatLayout) findViewById(R.id.floatLayout);

        floatLayout.initFloatView();
        // Tapping the floating layout stops its scroll animation and opens the returning-user
        // offer dialog.
        floatLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                floatLayout.stopScroll();
                displayForTomorrow();
            }

        });

        // Only when the A/B value is 1 and the flavor matches one of two channels, and the timed
        // offer has not ended for a non-VIP user, does the floating layout replace the
        // questionnaire badge. On the day isThirdDay reports, the offer dialog also opens once,
        // guarded by homeNewPeopleActivityDialog_show. Other values of the A/B value leave both
        // views as laid out.
        int homeDialogTest = ABTestMoFan.moFanTest2();
        L.e(TAG, "homeDialogTest=" + homeDialogTest);
        if (homeDialogTest == 1) {
            if (CommonConfig.getInstance().getFlavor().equalsIgnoreCase("vivo") || CommonConfig.getInstance().getFlavor().equalsIgnoreCase("oppo")) {
                boolean homeNewDialogTimeNewEnd = SPUtils.getInstance().getBoolean("home_new_dialog_time_new_end", false);
                if (!homeNewDialogTimeNewEnd && !VipUtils.isCanUseVip()) {
                    if (com.garteto.wm_common.utils.TimeUtils.isThirdDay("quan_main")) {
                        if (VipUtils.isCanUseVip()) {
                            floatLayout.setVisibility(View.INVISIBLE);
                            cl_qs.setVisibility(View.VISIBLE);
                        } else {
                            boolean homeNewPeopleActivityDialog = SPUtils.getInstance().getBoolean("homeNewPeopleActivityDialog_show", false);
                            if (!homeNewPeopleActivityDialog) {
                                // 尚未显示过
                                displayForTomorrow();
                            }
                            floatLayout.setVisibility(View.VISIBLE);
                            cl_qs.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        cl_qs.setVisibility(View.VISIBLE);
                        floatLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    cl_qs.setVisibility(View.VISIBLE);
                    floatLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                floatLayout.setVisibility(View.INVISIBLE);
            }
        }

        // 问卷调查
        cl_qs.setOnClickListener(v -> {
            ARouter.getInstance().build("/questionnaire/main/").navigation();
        });

        rvFunc = findViewById(R.id.rv_func);
        // Keeps the floating layout moving while the grid scrolls and stops it once the list
        // settles to idle.
        rvFunc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    floatLayout.stopScroll();
                } else {
                    floatLayout.startScroll();
                }
            }
        });
        rvFunc.setLayoutManager(new GridLayoutManager(this, 4));
        // The click handler maps a tapped position back through this same list, so list order is
        // display order and any insertion shifts positions safely. Each FunctionItem's first
        // argument is the action number dispatched in the switch below.
        List<FunctionItem> functionItems = new ArrayList<>();
        functionItems.add(new FunctionItem(1, R.drawable.ic_plsm_main_v4, "批量扫描"));
        functionItems.add(new FunctionItem(2, R.drawable.ic_pic_2_pdf, "图片转PDF"));
        functionItems.add(new FunctionItem(10, R.drawable.ic_home_id_photo, "证件照"));

        // The format-conversion tile is added only when the access check passes, so its absence
        // shifts the later tiles one slot earlier.
        if (checkOtherChannelsDocConvertIsCanUse()) {
            functionItems.add(new FunctionItem(3,
                    R.drawable.safe_ic_gszh_main_v4, "格式转换"));
        }

        functionItems.add(new FunctionItem(4, R.drawable.ic_pdf_tool_main_v4, "PDF工具"));
        functionItems.add(new FunctionItem(9, R.drawable.ic_home_xiufu, "老照片修复"));
        functionItems.add(new FunctionItem(7, R.drawable.ic_sxzsb_main_v4, "手写识别"));
        functionItems.add(new FunctionItem(8, R.drawable.ic_pzfy_main_v4, "拍照翻译"));
        functionItems.add(new FunctionItem(5, R.drawable.ic_plsb_main_v4, "批量识别"));
        // Two extra tiles appear only when the phone-model A/B state is 1.
        if (ABTestMoFan.phoneModelState() == 1) {
            functionItems.add(new FunctionItem(13, R.drawable.ic_tool_scan_thing, "拍照识物"));
            functionItems.add(new FunctionItem(14, R.drawable.ic_tool_net_word, "网络字识别"));
        }
        FuncAdapter adapter = new FuncAdapter(R.layout.layout_main_func_item, functionItems);
        rvFunc.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                           @Override
                                           public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                               // Dispatches on the item's action number rather than
                                               // on the position, so reordering the list needs no
                                               // change here.
                                               int action = functionItems.get(i).getAction();
                                               switch (action) {
                                                   case 1: {
                                                       clickPlsm();
                                                       break;
                                                   }
                                                   case 2: {
                                                       clickTpzpdf();
                                                       break;
                                                   }
                                                   case 10: {
                                                       clickIdPhoto();
                                                       break;
                                                   }
                                                   case 3: {
                                                       clickGszh();
                                                       break;
                                                   }
                                                   case 4: {
                                                       clickPdfTool();
                                                       break;
                                                   }
                                                   case 9: {
                                                       clickLzpxf();
                                                       break;
                                                   }
                                                   case 7: {
                                                       clickSxsb_20210310();
                                                       break;
                                                   }
                                                   case 8: {
                                                       clickPzfy_20210310();
                                                       break;
                                                   }
                                                   case 6: {
                                                       clickPzst_20210310();
                                                       break;
                                                   }
                                                   case 5: {
                                                       clickPlsb();
                                                       break;
                                                   }
                                                   case 14: {
                                                       clickWtsb_20210319();
                                                       break;
                                                   }
                                                   case 13: {
                                                       // Action 13 is handled inline: it tracks the event
                                                       // and opens the object-recognition camera with no
                                                       // gate.
                                                       TrackHelper.track("home_function", "function_pzsw");

                                                       ARouter.getInstance().build("/camera_thing/main/")
                                                               .navigation();
                                                       break;
                                                   }
                                                   default:
                                                       break;
                                               }
                                           }
                                       }
        );

        rl_ad_banner = (BannerLayout) findViewById(R.id.rl_ad_banner);
        tv_Notice = (TextView) findViewById(R.id.tv_notice);
        moreImageView = (ImageView) findViewById(R.id.main_more);
        main_pinlun = (ImageView) findViewById(R.id.main_pinlun);
        main_pinlun.setOnClickListener(this);
        vipLinearLayout = (ImageView) findViewById(R.id.main_vip);
        wenziLinearLayout = (LinearLayout) findViewById(R.id.main_wenzi);
        idLinearLayout = (RelativeLayout) findViewById(R.id.main_id);
        bankLinearLayout = (RelativeLayout) findViewById(R.id.main_bank);
        historicalLinearLayout = (LinearLayout) findViewById(R.id.main_historical);
        main_file_sm_default = (LinearLayout) findViewById(R.id.main_file_sm_default);
        viewWordMargin = findViewById(R.id.view_word_margin);
        spaceAdSpanner = (Space) findViewById(R.id.space_ad_banner);
        layoutMainTop = (LinearLayout) findViewById(R.id.layout_main_top);
        layoutMainBottom = (LinearLayout) findViewById(R.id.layout_main_bottom);


        icon_textView = (TextView) findViewById(R.id.icon_textView);
        // The coin balance is read from the goldCoins preference; onResume and showVipDialog
        // refresh this text whenever the balance may have changed.
        icon_textView.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
        rl_jingbin = (RelativeLayout) findViewById(R.id.rl_jingbin);


        // Opens the VIP page for a result under request code 520, which onActivityResult does not
        // handle.
        linearLayoutVip = (LinearLayout) findViewById(R.id.main_go_buy);
        linearLayoutVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("home_new_vip_enter_click");
                MtaUtils.toTrackData(MainV4Activity.this, "home_new_vip_enter_click", "点击首页长条vip按钮", null);
                ARouter.getInstance().build("/vip/main/").navigation(MainV4Activity.this, 520);
            }
        });

        // The coin entry is hidden when the balance is exactly 0; a non-zero balance keeps the
        // layout's default visibility.
        if ((int) Preferences.getSharedPreference().getValue("goldCoins", 0) == 0) {
            rl_jingbin.setVisibility(View.GONE);
        }
        rl_jingbin.setOnClickListener(this);
        fManager = getSupportFragmentManager();


        ll_tishi = (LinearLayout) findViewById(R.id.ll_tishi);
        tishi_quxiao = (ImageView) findViewById(R.id.tishi_quxiao);


        xianshihuli = (ImageView) findViewById(R.id.xianshihuli);
        xianshihuli.setOnClickListener(this);
        moreImageView.setOnClickListener(this);
        vipLinearLayout.setOnClickListener(this);
        wenziLinearLayout.setOnClickListener(this);
        main_file_sm_default.setOnClickListener(this);
        idLinearLayout.setOnClickListener(this);
        bankLinearLayout.setOnClickListener(this);
        historicalLinearLayout.setOnClickListener(this);
        ll_tishi.setOnClickListener(this);

        tishi_quxiao.setOnClickListener(this);


        // Starts OpenCV initialization asynchronously with no callback, so the camera screens can
        // use it later.
        OpenCVHelper.initOpenCVAsync(null);

        VipUtils.isCanUseVip();

        // Loads the hand-gesture Lottie animation from the assets JSON, with its image frames
        // taken from the images asset folder.
        shoushi = (LottieAnimationView) findViewById(R.id.shoushi);
        shoushi.setImageAssetsFolder("images");
        shoushi.setAnimation("shoushi.json");
        shoushi.playAnimation();

        // 每日刷新拍照识物免费次数
        if (com.garteto.wm_common.utils.TimeUtils.isNewDay("thing_scan_count_day")) {
            SharedPreferencesUtils.put(getApplicationContext(), "thing_scan_count", 0);
        }

    }


    // 计算两个日期之间相差的天数
    private long dateDiff(String startTime, String endTime, String format) {
        // 按照传入的时间格式，创建日期转换对象
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long daysValue;
        try {
            // 获取两个日期的毫秒数
            long calTime = sdf.parse(endTime).getTime() - sdf.parse(startTime).getTime();
            // 利用毫秒数，计算时间的差值，得到天数
            long days_value = calTime / (1000 * 60 * 60 * 24);
            // 利用毫秒数，计算时间的差值，得到小时数
            long hours_value = calTime % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
            // 利用毫秒数，计算时间的差值，得到分钟数
            long minutes_value = calTime % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60);
            // 利用毫秒数，计算时间的差值，得到秒数
            long seconds_value = calTime % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000;
            System.out.println("时间相差：" + days_value + "天" + hours_value + "小时" + minutes_value + "分钟" + seconds_value + "秒。");
            daysValue = days_value;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        if (daysValue >= 1) {
            return daysValue;
        }
        if (daysValue == 0) {
            return 1;
        }
        return 0;

    }

    /**
     * For VIP users only. It sets AppLog header info once per flag, takes the first ten characters
     * (the yyyy-MM-dd part) of the stored start and expiry times, and, when the purchase started
     * today, reports a StatService event chosen by the plan length. A report sets isReport, which
     * stops onCreate from calling this again.
     */
    private void isPURCHASE() {
        if (VipUtils.isCanUseVip()) {
            Object timeEnd = AppLog.getAbConfig("price", "");

            if (timeEnd instanceof String) {
                String temp = (String) AppLog.getAbConfig("price", "");
            }

            // The teaAgent_vip flag makes this header write happen only on the first VIP launch.
            String isReportVip = (String) Preferences.getSharedPreference().getValue("teaAgent_vip", "0");
            if (isReportVip.equals("0")) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("vip", "ture");
                AppLog.setHeaderInfo(params);
                Preferences.getSharedPreference().putValue("teaAgent_vip", "1");

            }
            Date timeStart = new Date();
            String timeStartStr;
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
            timeStartStr = format2.format(timeStart);

            String timeExpireStr;
            // Strings of ten characters or fewer count as missing and become empty, so they match
            // neither the lifetime value nor today's date.
            if (com.garteto.wm_common.old.pref.SPUtils.getInstance("user_info").getString("timeExpire") != null && com.garteto.wm_common.old.pref.SPUtils.getInstance("user_info").getString("timeExpire").length() > 10) {
                timeExpireStr = (String) com.garteto.wm_common.old.pref.SPUtils.getInstance("user_info").getString("timeExpire").substring(0, 10);
            } else {
                timeExpireStr = "";
            }
            //终身
            if (timeExpireStr.equals("2099-01-01")) {
                String isReportString = (String) Preferences.getSharedPreference().getValue("teaAgent_timeExpire", "0");
                if (isReportString.equals("0")) {
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("low_value", "2099-01-01");
                    AppLog.setHeaderInfo(params);
                    Preferences.getSharedPreference().putValue("teaAgent_timeExpire", "1");

                }

            }


            String timeStartDateStr;
            if (com.garteto.wm_common.old.pref.SPUtils.getInstance("user_info").getString("timeStart") != null && com.garteto.wm_common.old.pref.SPUtils.getInstance("user_info").getString("timeStart").length() > 10) {
                timeStartDateStr = (String) com.garteto.wm_common.old.pref.SPUtils.getInstance("user_info").getString("timeStart").substring(0, 10);
            } else {
                timeStartDateStr = "";
            }

            Log.e("SBI-->", timeStartStr + "-->" + timeStartDateStr + "-->" + com.garteto.wm_common.old.pref.SPUtils.getInstance("user_info").getString("timeStart"));

            // Compares today's device date with the purchase start date; purchases made on other
            // days are only logged.
            if (timeStartStr.equals(timeStartDateStr)) {
                // First payment seen on this device: the expiry is remembered, then the plan is
                // classified by the days from start to expiry. Spans of 28 to 33 days take the
                // monthly branch, spans above 88 the next branch, and the expiry string marked
                // lifetime is checked first. For example, 31 days gives the monthly event, and 92
                // days gives the other event.
                if ((int) Preferences.getSharedPreference().getValue("ONE_PAY", 0) == 0) {
                    //第一次支付
                    Preferences.getSharedPreference().putValue("ONE_PAY", 1);
                    Preferences.getSharedPreference().putValue("TIMEEXPIRE", timeExpireStr);
                    if (timeExpireStr.equals("2099-01-01")) {
                        //终身
                        StatService.onEvent(this, "10000", "60.88");
                        Preferences.getSharedPreference().putValue("isReport", true);

                    } else if (dateDiff(timeStartDateStr, timeExpireStr, "yyyy-MM-dd") > 27 && dateDiff(timeStartDateStr, timeExpireStr, "yyyy-MM-dd") < 34) {
                        //月
                        Log.e("SBI-->", "2");
                        StatService.onEvent(this, "10002", "8.88");
                        Preferences.getSharedPreference().putValue("isReport", true);
                    } else if (dateDiff(timeStartDateStr, timeExpireStr, "yyyy-MM-dd") > 88) {
                        //季
                        Log.e("SBI-->", "3");
                        StatService.onEvent(this, "10001", "16.88");
                        Preferences.getSharedPreference().putValue("isReport", true);
                    } else {
                        Log.e("SBI-->", "33333" + timeStartDateStr + "--》" + timeExpireStr + "--》" + (dateDiff(timeStartDateStr, timeExpireStr, "yyyy-MM-dd") + ""));
                    }
                } else {
                    // A later payment is detected only when the expiry differs from the one
                    // stored; the span is then measured from the old expiry to the new one, so a
                    // 30-day extension reports as monthly. The new expiry is stored afterwards
                    // either way.
                    if (!timeExpireStr.equals((String) Preferences.getSharedPreference().getValue("TIMEEXPIRE", ""))) {

                        if (timeExpireStr.equals("2099-01-01")) {
                            Preferences.getSharedPreference().putValue("isReport", true);
                            Log.e("SBI-->", "4");
                        } else if (dateDiff((String) Preferences.getSharedPreference().getValue("TIMEEXPIRE", timeExpireStr), timeExpireStr, "yyyy-MM-dd") > 27 && (dateDiff((String) Preferences.getSharedPreference().getValue("TIMEEXPIRE", timeExpireStr), timeExpireStr, "yyyy-MM-dd") < 34)) {
                            //月
                            Log.e("SBI-->", "5");
                            StatService.onEvent(this, "10002", "8.88");
                            Preferences.getSharedPreference().putValue("isReport", true);
                        } else if (dateDiff((String) Preferences.getSharedPreference().getValue("TIMEEXPIRE", timeExpireStr), timeExpireStr, "yyyy-MM-dd") > 88) {
                            //季
                            Log.e("SBI-->", "6");
                            StatService.onEvent(this, "10001", "16.88");
                            Preferences.getSharedPreference().putValue("isReport", true);
                        }
                        Preferences.getSharedPreference().putValue("TIMEEXPIRE", timeExpireStr);


                    }
                }
            } else {
                Log.e("SBI-->", "不是今天的用户");
            }

        }


    }

    // 判断是否为vot渠道
    private boolean isVOTChannel() {
        // True only when the AppLog channel equals one of three fixed names; the init config is
        // read again for each comparison.
        if ("oppo".equals(AppLog.getInitConfig().getChannel())
                || "vivo".equals(AppLog.getInitConfig().getChannel())
                || "tencent".equals(AppLog.getInitConfig().getChannel())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Allows the format-conversion feature when the user is not VIP, when a VIP's start time is
     * empty or later than the hard-coded cutoff, or when a function record "0001" exists. It
     * differs from the two methods below only in the cutoff timestamp.
     */
    private boolean checkHuaweiDocConvertIsCanUse() {
        //2.开通会员，购买时间在2020-11-19 22:00:00之后
        boolean memberWithDate = false;
        //3.开通会员，购买文档转换套餐
        boolean memberWithFunction = false;
        //1.没有开通会员
        boolean noVip = false;
        if (UserInfoManager.getFunction("0001") != null) {
            memberWithFunction = true;
        }
        if (!VipUtils.isCanUseVip()) {
            noVip = true;
        } else {
            //判断购买时间是否在2020-11-19 22:00:00之后
            String startTimeInterval = UserInfoManager.getTimeStart();
            if (TextUtils.isEmpty(startTimeInterval)) {
                memberWithDate = true;
            } else {
                if (TimeUtils.string2Millis(startTimeInterval) > TimeUtils.string2Millis("2020-11-19 22:00:00")) {
                    memberWithDate = true;
                }
            }
        }

        return noVip || memberWithDate || memberWithFunction;
    }

    //判断OPPO渠道用户的"格式转换"功能是否可以使用
    private boolean checkOPPODocConvertIsCanUse() {
        //2.开通会员，购买时间在2020-11-09 18:00:00之后
        boolean memberWithDate = false;
        //3.开通会员，购买文档转换套餐
        boolean memberWithFunction = false;
        //1.没有开通会员
        boolean noVip = false;
        if (UserInfoManager.getFunction("0001") != null) {
            memberWithFunction = true;
        }
        if (!VipUtils.isCanUseVip()) {
            noVip = true;
        } else {
            //判断购买时间是否在2020-11-09 18:00:00之后
            String startTimeInterval = UserInfoManager.getTimeStart();
            if (TextUtils.isEmpty(startTimeInterval)) {
                memberWithDate = true;
            } else {
                if (TimeUtils.string2Millis(startTimeInterval) > TimeUtils.string2Millis("2020-11-09 18:00:00")) {
                    memberWithDate = true;
                }
            }
        }

        return noVip || memberWithDate || memberWithFunction;
    }

    /**
     * This is the variant initView calls to decide whether the format-conversion tile is added. A
     * VIP whose purchase start time cannot be read (empty) is allowed.
     */
    private boolean checkOtherChannelsDocConvertIsCanUse() {
        //2.开通会员，购买时间在2020-12-02 22:00:00之后
        boolean memberWithDate = false;
        //3.开通会员，购买文档转换套餐
        boolean memberWithFunction = false;
        //1.没有开通会员
        boolean noVip = false;
        if (UserInfoManager.getFunction("0001") != null) {
            memberWithFunction = true;
        }
        if (!VipUtils.isCanUseVip()) {
            noVip = true;
        } else {
            //判断购买时间是否在2020-12-02 22:00:00之后
            String startTimeInterval = UserInfoManager.getTimeStart();
            if (TextUtils.isEmpty(startTimeInterval)) {
                memberWithDate = true;
            } else {
                if (TimeUtils.string2Millis(startTimeInterval) > TimeUtils.string2Millis("2020-12-02 22:00:00")) {
                    memberWithDate = true;
                }
            }
        }

        return noVip || memberWithDate || memberWithFunction;
    }


    /**
     * VIP users go straight to the camera. Others under the free count also go straight there,
     * while those at or over it pay 20 coins if they have them (35 coins become 15 and the label
     * updates), otherwise use a redeemed exchange use, otherwise see a toast and the VIP page.
     * Each camera launch first writes typeInt 0, which onActivityResult reads back.
     */
    private void showVipDialog() {
        if (VipUtils.isCanUseVip()) {
            SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sp1.edit();
            editor1.putInt("typeInt", 0);
            editor1.commit();
            ARouter.getInstance().build("/camera_com/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                    .withString("contentType", "general")
                    .navigation(MainV4Activity.this, REQUEST_CODE_ACCURATE_BASIC);
        } else {
            if ((int) Preferences.getSharedPreference().getValue("currentCropCount", 0) >= maxFreeCount) {
                if ((int) Preferences.getSharedPreference().getValue("goldCoins", 0) >= 20) {
                    int goldCoins = (int) Preferences.getSharedPreference().getValue("goldCoins", 0);
                    Preferences.getSharedPreference().putValue("goldCoins", goldCoins - 20);
                    icon_textView.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
                    SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = sp1.edit();
                    editor1.putInt("typeInt", 0);
                    editor1.commit();
                    ARouter.getInstance().build("/camera_com/main/")
                            .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                            .withString("contentType", "general")
                            .navigation(MainV4Activity.this, REQUEST_CODE_ACCURATE_BASIC);
                } else {
                    if (FuncExchangeUtil.hasUseNum(FuncExchangeUtil.ExchangeType.WZSB)) {
                        FuncExchangeUtil.minusUseNum(FuncExchangeUtil.ExchangeType.WZSB);
                        SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = sp1.edit();
                        editor1.putInt("typeInt", 0);
                        editor1.commit();
                        ARouter.getInstance().build("/camera_com/main/")
                                .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                                .withString("contentType", "general")
                                .navigation(MainV4Activity.this, REQUEST_CODE_ACCURATE_BASIC);
                    } else {
                        ToastUtils.showShort("今日免费" + maxFreeCount + "次已用完");
                        PaySourceConstants.source_pay = "wzsb_cishu";
                        toVipPage();
                    }
                }

            } else {
                SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sp1.edit();
                editor1.putInt("typeInt", 0);
                editor1.commit();
                ARouter.getInstance().build("/camera_com/main/")
                        .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                        .withString("contentType", "general")
                        .navigation(MainV4Activity.this, REQUEST_CODE_ACCURATE_BASIC);
                int currentKaiShiCount = (int) Preferences.getSharedPreference().getValue("currentCropCount", 0);
                int surplusCount = maxFreeCount - currentKaiShiCount;
                if (surplusCount < 0) {
                    surplusCount = 0;
                }
            }
        }
    }

    private void showVipAndReward() {
        // One channel never offers ads and goes straight to the VIP page. Elsewhere the ad choice
        // is offered only while the daily form reward count remains, and a completed reward
        // consumes one use and opens the form camera.
        if ("huawei".equals(AppLog.getInitConfig().getChannel())) {
            //华为渠道不进行观看广告
            toVipPage();
        } else {
            boolean hasUseNum = RewardPointUtil.hasUseNum("excel_reward_num_per_day");
            if (!hasUseNum) {
                toVipPage();
            } else {
                VipAndRewardDialog vipAndRewardDialog = VipAndRewardDialog.newInstance(PaySourceConstants.source_pay);
                vipAndRewardDialog.setCallback(new VipAndRewardDialog.Callback() {
                    @Override
                    public void onReward() {
                        RewardPointUtil.minusNum("excel_reward_num_per_day");
                        toFormCameraPage();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                vipAndRewardDialog.show(getSupportFragmentManager(), "vipAndReward");
            }
        }
    }


    // 记录是否首次启动
    private void isFirstStart() {
        SharedPreferences appData = getSharedPreferences("user_info", 0);
        user_first = appData.getBoolean("FIRST", true);
        if (user_first) {
            appData.edit().putBoolean("FIRST", false).commit();
        }
    }


    /**
     * Runs the network fetch on a new background thread and returns immediately; callers never
     * wait for it.
     */
    public void currentTime() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                getNetTime();
            }
        }).start();
    }

    /**
     * 从网络获取当前时间并保存
     **/
    private void getNetTime() {
        URL url = null;
        URLConnection uc = null;
        try {
            url = new URL("http://www.google.cn/");//取得资源对象
            uc = url.openConnection();//生成连接对象
            uc.connect(); //发出连接
            long ld = uc.getDate(); //取得网站日期时间

            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final Calendar calendar = Calendar.getInstance();  //得到日历
            calendar.setTimeInMillis(ld);  //把当前时间赋给日历
            String time = sdf.format(calendar.getTime());  //把日历转换成String
            SharedPreferences appData = getSharedPreferences("user_info", 0);
            SharedPreferences.Editor editor = appData.edit();
            editor.putString("start_time", time);
            editor.commit();
        } catch (Exception e) {
            if (user_first) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = sdf.format(new java.util.Date());
                SharedPreferences appData = getSharedPreferences("user_info", 0);
                SharedPreferences.Editor editor = appData.edit();
                editor.putString("start_time", time);
                editor.commit();
            } else {
                SharedPreferences appData = getSharedPreferences("user_info", 0);
                String time = appData.getString("start_time", "");
                if (time != null) {
                    SharedPreferences.Editor editor = appData.edit();
                    editor.putString("start_time", time);
                    editor.commit();
                }
            }
        } finally {
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
        }


    }


    /**
     * Starts the background time fetch, which writes only to preferences, so the value returned
     * here is the device clock formatted in GMT+8 the first time it is needed.
     */
    public String getCurrentTime() {
        currentTime();
        // netTime 为空时使用东八区本地时间
        if (netTime == null) {
            SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            mDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            netTime = mDateFormat.format(new Date());
        }
        return netTime;
    }

    // 把"yyyy-MM-dd HH:mm:ss"转换成 yyyyMMdd 形式的整数
    public int getIntTime(String time) {
        String date = time.split(" ")[0];
        return Integer.parseInt(date.split("-")[0] + date.split("-")[1] + date.split("-")[2]);
    }

    @Override
    public void onClick(View v) {
        // Cases are matched by view ID, so the default branch placed in the middle does not affect
        // the cases after it.
        switch (v.getId()) {
            case R.id.tishi_quxiao:
                ll_tishi.setVisibility(View.GONE);
                break;
            case R.id.ll_tishi:
                ActivityUtils.startActivity(this, LoginActivity.class);
                break;
            case R.id.xianshihuli:
                ARouter.getInstance().build("/vip/main/").navigation();
                TrackHelper.track("home_old_vip_enter_click");
                break;
            case R.id.rl_jingbin:
                ARouter.getInstance().build("/integra_mall/main/").navigation();
                AnalysisUtil.onButtonClickEvent("MainV4Activity", "Coin");
                break;
            case R.id.main_more: {
                ARouter.getInstance().build("/user_center/main/").navigation();
                TrackHelper.track("home_setting_click");
                // Opening the user center permanently hides the student-certification bubble by
                // storing the preference the onCreate observer also reads.
                SharedPreferencesUtils.put(MainV4Activity.this, "show_ui_about_student_certification_in_home", false);
                studentCertBubble.setVisibility(View.GONE);
                AnalysisUtil.onButtonClickEvent("MainV4Activity", "UserCenter");
                break;
            }
            case R.id.main_pinlun:
                ARouter.getInstance().build("/vip/main/").navigation();
                TrackHelper.track("home_old_vip_enter_click");
                break;
            case R.id.main_vip: {
                PaySourceConstants.source_pay = "main";
                ARouter.getInstance().build("/vip/main/").navigation();
                TrackHelper.track("home_old_vip_enter_click");

                MtaUtils.toTrackData(MainV4Activity.this, "home_old_vip_enter_click", "点击首页右上角vip按钮", null);
                AnalysisUtil.onButtonClickEvent("MainV4Activity", "VipAuthority");
                break;
            }
            case R.id.main_wenzi:
                // Returning here skips tracking too, so taps made while there is no token are not
                // counted as text-recognition clicks.
                if (!checkTokenStatus()) {
                    return;
                }
                TrackHelper.track("home_words_recognition_click");
                MtaUtils.toTrackData(MainV4Activity.this, "home_words_recognition_click", "点击首页文字识别", null);
                AnalysisUtil.onButtonClickEvent("MainV4Activity", "TextScan");
                boolean showAnimationInTextScan = false;
                // In demo mode the text-scan animation flag defaults to on. Once text scan has
                // shown it (the flag is off) and file scan still wants its own animation, demo
                // mode is switched off; file scan applies the mirror rule below.
                boolean showDemoMode1 = (boolean) SharedPreferencesUtils.get(this, "show_demo_mode", false);
                if (showDemoMode1) {
                    showAnimationInTextScan = (boolean) SharedPreferencesUtils.get(this, "show_animation_in_text_scan", true);
                    if (!showAnimationInTextScan) {
                        boolean showAnimationInFileScan = (boolean) SharedPreferencesUtils.get(this, "show_animation_in_file_scan", false);
                        if (showAnimationInFileScan) {
                            SharedPreferencesUtils.put(MainV4Activity.this, "show_demo_mode", false);
                        }
                    }
                }

                PaySourceConstants.source_pay = "wzsb_cishu";
                ARouter.getInstance().build("/camera_com/main/")
                        .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                        .withString("contentType", "general")
                        .withBoolean("novice_guidance_animation", showAnimationInTextScan)
                        .navigation(MainV4Activity.this, REQUEST_CODE_ACCURATE_BASIC);
                break;

            case R.id.main_bank:

                TrackHelper.track("home_form_recognition_click");
                AnalysisUtil.onButtonClickEvent("MainV4Activity", "FormScan");
                PaySourceConstants.source_pay = "bgsb_cishu";
                toFormCameraPage();

                break;
            default:
                break;

            case R.id.main_id:
                AdSourceConstants.ad_click_source = "idcard_native";
                TrackHelper.track("home_cards_recognition_click");
                TrackHelper.track("camera_card_old_home_click_go");
                AnalysisUtil.onButtonClickEvent("MainV4Activity", "CardScan");
                if (!checkTokenStatus()) {
                    return;
                }
                // Logged-in non-VIP users with purchased card-scan credits start a consume-count
                // lifecycle before the card page opens; onResume ends it when the user returns.
                if (VipUtils.isLogin() && !VipUtils.isCanUseVip() && UniversalBuyByPurchaseHelper.getAvailableBuyCount("CARD_SCAN") > 0) {
                    ConsumeBuyCountHelper.saveTypeToLocal("CARD_SCAN");
                    ConsumeBuyCountHelper.startConsumeCountLifecycle();
                }
                toCardPage();
                break;

            //文件扫描
            case R.id.main_file_sm_default:
                TrackHelper.track("home_doc_scanning_click");
                AdSourceConstants.ad_click_source = "scan_native";

                MtaUtils.toAppLogEvent("home_doc_scanning_click");


                AnalysisUtil.onButtonClickEvent("MainV4Activity", "FileScan");

                boolean showDemoMode = false;
                boolean showFileAnimation = false;
                boolean showFileGuide = false;
                boolean showTextAnimation = false;
                showDemoMode = (boolean) SharedPreferencesUtils.get(this, "show_demo_mode", false);
                // File-scan counterpart of the text-scan demo logic: once file scan's animation is
                // off and text scan's flag is on, demo mode is cleared.
                if (showDemoMode) {
                    showFileGuide = (boolean) SharedPreferencesUtils.get(this, "show_file_scan_guide", true);
                    showFileAnimation = (boolean) SharedPreferencesUtils.get(this, "show_animation_in_file_scan", true);
                    if (!showFileAnimation) {
                        showTextAnimation = (boolean) SharedPreferencesUtils.get(this, "show_animation_in_text_scan", false);
                        if (showTextAnimation) {
                            SharedPreferencesUtils.put(MainV4Activity.this, "show_demo_mode", false);
                        }
                    }
                }
                SharedPreferences sp = getSharedPreferences("typeStr", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("typeInt", 0);
                editor.commit();
                ARouter.getInstance().build("/camera_com/main/")
                        .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                        .withString("contentType", "general")
                        .withBoolean("isScan", true)
                        .withBoolean("novice_guidance", false)
                        .withBoolean("novice_guidance_animation", showFileAnimation)
                        .navigation(MainV4Activity.this, REQUEST_CODE_ACCURATE_BASIC);
                break;
            case R.id.main_historical:
                TrackHelper.track("home_my_file_click");
                AnalysisUtil.onButtonClickEvent("MainV4Activity", "HistoryDoc");
                // The document history opens only with both storage permissions; otherwise the
                // storage group is requested and the user must tap again afterwards.
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ARouter.getInstance().build("/history/document/").navigation();
                } else {
                    PermissionUtils.permission("STORAGE").request();
                }
                break;

        }
    }

    /**
     * 汇总日志信息
     */
    public void refreshLogInfo() {

        StringBuilder builder = new StringBuilder();

        for (String item : logList) {
            builder.append(item).append("\n\n");
        }
        String logInfo = builder.toString();
    }

    /**
     * Requests an OCR access token using the "aip.license" file, with the application context
     * passed to the SDK. On success it stores the token, clears errorCode, sets hasGotToken and
     * persists it, then initializes the project's own OCR wrapper with a copied token and license.
     * On error only errorCode changes, so hasGotToken keeps its previous value.
     */
    private void initAccessTokenWithAkSk() {
        com.baidu.ocr.sdk.OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                token = accessToken.getAccessToken();
                errorCode = 0;
                hasGotToken = true;
                SharedPreferencesUtils.put(MainV4Activity.this, "hasGotToken", true);
                OCR.getInstance(MainV4Activity.this).init(MainV4Activity.this);

                // The wrapper has its own AccessToken type, so each field is copied across one by
                // one rather than passing the SDK object.
                com.garteto.scanner.baidu_ocr.model.AccessToken accessToken2 = new com.garteto.scanner.baidu_ocr.model.AccessToken();
                accessToken2.setAccessToken(accessToken.getAccessToken());
                accessToken2.setExpiresIn(accessToken.getExpiresIn());
                accessToken2.setExpireTime(accessToken.getExpiresTime());
                accessToken2.setLic(accessToken.getLic());
                accessToken2.setTokenJson(accessToken.getTokenJson());
                OCR.getInstance(MainV4Activity.this).setAccessToken(accessToken2);
                OCR.getInstance(MainV4Activity.this).setLicense(accessToken.getLic());
            }

            @Override
            public void onError(OCRError error) {
                errorCode = error.getErrorCode();
                error.printStackTrace();
            }
        }, "aip.license", getApplicationContext());


    }


    /**
     * Static so other screens can show this dialog with any activity. Both buttons send a
     * StatService event, and only OK opens the VIP page, with request code 520.
     */
    public static void showDialog(Activity context) {
        new CustomDiaLog(context, new CustomDiaLog.OnClickCustomDialogListener() {
            @Override
            public void onCancelClick() {
                StatService.onEvent(context, "VIP弹窗-我知道按钮", "i_konw", 1);
            }

            @Override
            public void onOkClick() {
                StatService.onEvent(context, "VIP弹窗-VIP跳转按钮", "vip_jump_button", 1);
                ARouter.getInstance().build("/vip/main/").navigation(context, 520);
            }
        }).show();
    }

    /**
     * 处理拍照和从相册选择图片的结果
     *
     * @param resultCode 结果码
     * @param data       返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_CODE_ACCURATE_BASIC) && resultCode == Activity.RESULT_OK) {
            SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);
            int typeInt = sp1.getInt("typeInt", 0);
        } else if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {//以下是pdf相关
            // The picker returns its paths under the string form of its request code, matching the
            // key passed when it was started.
            ArrayList<String> selImageList = data.getStringArrayListExtra(String.valueOf(REQUEST_CODE_PICK_IMAGE));
            if (selImageList != null && selImageList.size() > 0) {
                try {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(MainV4Activity.this);
                    }
                    loadingDialog.show();
                    // Every copy in one import shares a timestamp prefix and gets its index
                    // appended, so three images become files ending in _0, _1 and _2.
                    String tempPathTemplate = FilePathUtil.getImageDir().getAbsolutePath() + File.separator + ViewFindUtils.getTimeStr() + "_%d.jpg";
                    List<Single<String>> singleList = new ArrayList<>();
                    // 把选中的图片逐张复制到图片目录
                    for (int i = 0; i < selImageList.size(); i++) {
                        final int p = i;
                        // One Single per image, each subscribed on the IO scheduler so the copies
                        // run concurrently. A failed copy emits an empty string instead of an
                        // error, so one bad file does not abort the batch.
                        singleList.add(Single.create((SingleOnSubscribe<String>) emitter -> {
                            String tmp = selImageList.get(p);
                            String saveImagePath = String.format(Locale.getDefault(), tempPathTemplate, p);
                            String realPath = ViewFindUtils.copyFileSync(tmp, saveImagePath);
                            emitter.onSuccess(TextUtils.isEmpty(realPath) ? "" : realPath);
                        }).subscribeOn(Schedulers.io()));
                    }
                    final ArrayList<String> copyImagePathList = new ArrayList<>();
                    // zip keeps the source order. Non-empty paths are kept, and the result is true
                    // if at least one copy succeeded; for example, with three images and one
                    // failure, two paths are passed on.
                    Single.zip(singleList, args -> {
                        boolean ret = false;
                        if (args != null && args.length != 0) {
                            for (Object object : args) {
                                if (object instanceof String && !TextUtils.isEmpty(String.valueOf(object))) {
                                    copyImagePathList.add(String.valueOf(object));
                                    ret = true;
                                }
                            }
                        }
                        return ret;
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            })
                            .subscribe(aBoolean -> {
                                if (aBoolean != null && aBoolean) {
                                    ARouter.getInstance()
                                            .build("/file_scan/multi/result/")
                                            .withBoolean("isScan", true)
                                            .withStringArrayList("bitmap", copyImagePathList)
                                            .navigation();
                                } else {
                                    SimpleTipDialog.showTip(MainV4Activity.this, "未知错误，从相册导入失败!");
                                }
                            }, throwable -> {
                                SimpleTipDialog.showTip(MainV4Activity.this, "未知错误，从相册导入失败!");
                            });
                } catch (Exception e) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    SimpleTipDialog.showTip(MainV4Activity.this, "未知错误，从相册导入失败!");
                }
            }


        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner and reward-video ads and the GIF before the superclass teardown; the
        // loading dialog is dismissed last so no window outlives the activity.
        AdManager.getInstance().destroyBanner();
        AdManager.getInstance().destroyRewardVideo();
        if (gif != null) {
            gif.recycle();
        }
        super.onDestroy();
        isFinish = true;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the home screen only closes through the quit dialog's exit button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitDialog();
            return true;//拦截退出事件
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A relaunch carrying the sign extra refreshes the user info; setIntent first makes the
        // new intent the one getIntent returns.
        if (intent.getBooleanExtra("sign", false)) {
            UserManager.getInstance().updateUserInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 退出应用的dialog
     */
    private void showQuitDialog() {
        MtaUtils.toAppLogEvent("MainV2Activity-showQuitDialog");
        QuicDiaLog dialog = new QuicDiaLog(this, new QuicDiaLog.OnClickCustomDialogListener() {
            @Override
            public void onCancelClick() {
                MtaUtils.toAppLogEvent("MainV2Activity-showQuitDialog-onCancelClick");
                Preferences.getSharedPreference().putValue("ISSHOWNATIVE", false);

                FBTrackHelper.trackFinishTime(MyApplication.getSharedApplication());
                finish();

            }

            @Override
            public void onOkClick() {
                MtaUtils.toAppLogEvent("MainV2Activity-showQuitDialog-onOkClick");
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Chooses the offer image by flavor and A/B values, with the later price-experiment check
     * overriding the two-year image. The buy button derives the price from the price experiment
     * (69.0, 68.88, 78.88 or 68.0 by default); the flavor check can override it to 78.0. It then
     * opens the VIP page in auto-buy mode with vip type "24" or "13".
     */
    private void showOncePriceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.once_price, null);
        ImageView ivBuy = (ImageView) view.findViewById(R.id.dialog_once_price_iv_buy);
        if ("huawei".equals(CommonConfig.getInstance().getFlavor())) {
            if (ABTest.getTwoYearPriceExperiment_01_07() == 1) {
                ivBuy.setImageResource(R.drawable.vip_img_pop_newuser_68_two_years);
            } else {
                ivBuy.setImageResource(R.drawable.vip_img_pop_newuser_68);
            }
            if (ABTest.getPriceExperiment_01_12() == 3) {
                ivBuy.setImageResource(R.drawable.vip_img_pop_newuser_78);
            }
        } else {
            ivBuy.setImageResource(R.drawable.vip_img_pop_newuser_68);
        }
        // Stored in the dialog field so the button listeners below can dismiss it.
        dialog = builder.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setContentView(view);
        view.findViewById(R.id.dialog_once_price_iv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaySourceConstants.source_pay = "new_user";
                dialog.dismiss();
                int priceExperiment = ABTest.getPriceExperiment_11_11();
                double price;
                if (priceExperiment == 1) {
                    price = 69.0;
                } else if (priceExperiment == 2) {
                    price = 68.88;
                } else if (priceExperiment == 3) {
                    price = 78.88;
                } else {
                    price = 68.0;
                }
                if ("huawei".equals(CommonConfig.getInstance().getFlavor()) && ABTest.getPriceExperiment_01_12() == 3) {
                    price = 78.0;
                }
                String vipType = "huawei".equals(CommonConfig.getInstance().getFlavor())
                        && ABTest.getTwoYearPriceExperiment_01_07() == 1 ? "24" : "13";
                ARouter.getInstance().build("/vip/main/").withBoolean("auto_buy", true).withString("vip_type", vipType).withDouble("vip_price", price).navigation();
                MtaUtils.toTrackData(MainV4Activity.this, "vip_buy_new_user_click", "点击新人弹框的购买按钮", null);
            }
        });
        view.findViewById(R.id.dialog_once_price_iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fixed-price variant: the buy button always passes 88.0, and only the plan type and image
     * depend on flavor and the two-year experiment. The dialog is local and captured by the
     * listeners.
     */
    private void showOncePriceDialogC() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.once_price_c, null);
        if ("huawei".equals(CommonConfig.getInstance().getFlavor()) && ABTest.getTwoYearPriceExperiment_01_07() == 1) {
            ((ImageView) view.findViewById(R.id.dialog_once_price_iv_buy))
                    .setImageResource(R.drawable.img_pop_newuser_88_huawei_two_years);
        }
        Dialog onceDialog = builder.create();
        onceDialog.show();
        onceDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        onceDialog.getWindow().setContentView(view);
        view.findViewById(R.id.dialog_once_price_iv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaySourceConstants.source_pay = "new_user";
                onceDialog.dismiss();
                String vipType = "huawei".equals(CommonConfig.getInstance().getFlavor())
                        && ABTest.getTwoYearPriceExperiment_01_07() == 1 ? "24" : "13";
                ARouter.getInstance().build("/vip/main/").withBoolean("auto_buy", true).withString("vip_type", vipType).withDouble("vip_price", 88.0).navigation();
                MtaUtils.toTrackData(MainV4Activity.this, "vip_buy_new_user_click", "点击新人弹框的购买按钮", null);
            }
        });
        view.findViewById(R.id.dialog_once_price_iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onceDialog.dismiss();
            }
        });
    }

    /**
     * Confirming or cancelling only dismisses the dialog; the watch button also calls
     * VipUtils.isCanUseVip.
     */
    private void showViVoRewardConutDialog() {
        View view = View.inflate(this, R.layout.dialog_watch_reward_for_count, null);
        new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton("观看视频", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        VipUtils.isCanUseVip();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The bind-phone bubble shows only for a logged-in user who has neither bound a phone
        // through the dialog nor has a phone number in user info.
        if (bindPhoneBubble != null) {
            boolean needShow = false;
            if (!BindPhoneNumberDialog.hasBindPhone() && TextUtils.isEmpty(UserInfoManager.getPhone())) {
                needShow = true;
            }

            if (UserInfoManager.isLogin() && needShow) {
                bindPhoneBubble.setVisibility(View.VISIBLE);
            } else {
                bindPhoneBubble.setVisibility(View.GONE);
            }
        }

        // Ends any consume-count lifecycle started by the card entry in onClick, with the type set
        // back to DEFAULT; failures are ignored so resuming continues.
        try {
            ConsumeBuyCountHelper.saveTypeToLocal("DEFAULT");
            ConsumeBuyCountHelper.endConsumeCountLifecycle();
        } catch (Exception e) {

        }

        try {
            // Rebuilds the image banner on each resume; any exception is swallowed so the rest of
            // onResume still runs.
            initBanner();
        } catch (Exception e) {

        }


        showVipUpLevelDialog();

        refreshRotaryTableEnter();
        if (icon_textView != null) {
            icon_textView.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
        }
        refreshLogInfo();
        finishQuestionSurvey = (boolean) Preferences.getSharedPreference().getValue("finishQuestionSurvey", false);

        displayOnce();
        refreshData();
        // The ad banner container is hidden for VIP users and shown for everyone else on each
        // resume.
        if (rl_ad_banner != null) {
            rl_ad_banner.setVisibility(VipUtils.isCanUseVip() ? View.GONE : View.VISIBLE);
        }

        if (!VipUtils.isCanUseVip()) {//判断是否是普通用户,非VIP用户
            //预加载广告
            L.e("Tag", "准备预加载广告");
            // The preload flag is cleared before each new request so a stale success is not
            // reused; the listener sets it again on load and clears it on error.
            boolAdPreloadSuccess = false;
            AdManager.getInstance().preloadRewardVideo(this, "reward", new RewardVideoAdapter.RewardVideoListener() {
                @Override
                public void onShow() {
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
                public void onClick() {
                }

                @Override
                public void onClose() {
                    // The reward is delivered on close, not on the reward event, and only when a
                    // receiver is set, so nothing is granted if the video closes early.
                    if (boolAdWatchDone && callbackRewardDialog != null) {
                        boolAdWatchDone = false;
                        callbackRewardDialog.onReward();
                    }
                    L.e("Tag", "onClose");
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    boolAdPreloadSuccess = false;
                    L.e("Tag", "Ad onError");
                }
            }, PaySourceConstants.source_pay);
        } else {
            L.e("Tag", "会员无需预加载广告");
        }


        // VIP users always get the questionnaire badge instead of the floating layout, whatever
        // initView decided.
        if (VipUtils.isCanUseVip()) {
            cl_qs.setVisibility(View.VISIBLE);
            floatLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens the returning-user offer. Buying routes to the VIP page in auto-buy mode with the
     * chosen amount and payment channel. Once the dialog is shown, the shown flag is stored, which
     * stops initView from opening it automatically again. On dismissal, if the timed offer has
     * ended, the badge replaces the floating layout.
     */
    private void displayForTomorrow() {
        HomeNewPeopleActivityDialog homeNewPeopleActivityDialog = HomeNewPeopleActivityDialog.newInstance(MainV4Activity.this);
        homeNewPeopleActivityDialog.setOnClickNewPeopleActivityDialogListener((money, isWx) -> {
            PaySourceConstants.source_pay = "old_user_home";
            ARouter.getInstance().build("/vip/main/").withBoolean("auto_buy", true).withString("vip_type", "13").withBoolean("isWx", isWx).withDouble("vip_price", money).navigation();
            MtaUtils.toTrackData(MainV4Activity.this, "vip_buy_old_user_home_click", "点击首页老人弹框的购买按钮", null);
        });
        Window homeNewPeopleActivityDialogWindow = homeNewPeopleActivityDialog.getWindow();
        if (homeNewPeopleActivityDialogWindow != null) {
            homeNewPeopleActivityDialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        }

        homeNewPeopleActivityDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (SPUtils.getInstance().getBoolean("home_new_dialog_time_new_end", false)) {
                    cl_qs.setVisibility(View.VISIBLE);
                    floatLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        homeNewPeopleActivityDialog.show();
        SPUtils.getInstance().put("homeNewPeopleActivityDialog_show", true);
    }

    /**
     * The score flag is set once three recognitions are done and the score experiment is 1. The
     * new-user price dialog appears only for a new, non-VIP customer, but the once-price flag is
     * stored whenever the outer condition holds, so the offer is never retried.
     */
    private void displayOnce() {
        if (SPUtil.hasThreeRecognized() && !SPUtil.hasScored() && ABTest.getScoreExperiment() == 1) {//尚未弹出过
            SPUtil.putScored(true);
        }
        if (SPUtil.getOnce() && !SPUtil.getOncePrice() && !VipUtils.isCanUseVip()) {//达到弹出条件未弹出过弹窗
            if (SPUtil.isNewCustom() && !VipUtils.isCanUseVip()) {
                NewPeopleActivityDialog2.newInstance(this)
                        .setOnClickNewPeopleActivityDialogListener(money -> {
                            PaySourceConstants.source_pay = "new_user";

                            String flavor = CommonConfig.getInstance().getFlavor();
                            if (!"vivo".equals(flavor)) {
                                "xiaomi".equals(flavor);
                            }

                            ARouter.getInstance().build("/vip/main/").withBoolean("auto_buy", true).withString("vip_type", "13").withDouble("vip_price", money).navigation();

                            MtaUtils.toTrackData(this, "vip_buy_new_user_click", "点击新人弹框的购买按钮", null);
                        })
                        .show();
            }
            SPUtil.putOncePrice(true);
        }

    }

    /**
     * Refreshes user info through VipUtils at the start of onCreate, before initView.
     */
    private void initNotice() {
        VipUtils.refreshUserInfo();
    }

    private void refreshData() {
        // 更新数据
        UserManager.getInstance().updateUserInfo();
    }


    /**
     * Static so it holds no reference to the activity. Each banner path must be an Integer
     * drawable ID; the image gets corners rounded by 10 dp converted to pixels, and a tap opens
     * the VIP page as a direct purchase.
     */
    private static final class BannerImgLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Integer resId = (Integer) path;
            Glide.with(context)
                    .load(resId)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners((int) (10 * context.getResources().getDisplayMetrics().density))))
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PaySourceConstants.source_pay = "direct_purchase";
                    ARouter.getInstance().build("/vip/main/").navigation();
                }
            });
        }
    }

    /**
     * Uses the framework FragmentManager, not the support one held in fManager, because the
     * fragment is shown through it.
     */
    private void showVipUpLevelDialog() {
        boolean needShow = VipUpLevelDialogFragment.isNeedShow();
        if (needShow) {
            android.app.FragmentManager fragmentManager = getFragmentManager();
            VipUpLevelDialogFragment fragment = new VipUpLevelDialogFragment();
            fragment.show(fragmentManager, "vipUpLevelDialogFragment");
        }
    }

    /**
     * The width is the screen minus 12 dp on each side, and the height keeps a 336:90 ratio. For
     * example, 1080 px at density 3 gives 1008 px wide and 270 px tall. Four drawables rotate
     * every 3000 ms with a dot indicator.
     */
    private void initBanner() {
        //计算Banner高度
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        int newWidthPixels = (int) (widthPixels - 24 * density);
        Banner banner = findViewById(R.id.banner);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(newWidthPixels,
                newWidthPixels * 90 / 336);
        params.topMargin = (int) (12 * density);
        params.leftMargin = (int) (12 * density);
        params.rightMargin = (int) (12 * density);
        banner.setLayoutParams(params);

        //设置图片加载器
        banner.setImageLoader(new BannerImgLoader());
        //设置图片集合
        List<Integer> images = new ArrayList<>(4);
        images.add(R.drawable.banner1);
        images.add(R.drawable.banner2);
        images.add(R.drawable.safe_banner3);
        images.add(R.drawable.banner4);
        //设置轮播间隔
        banner.setDelayTime(3000);

        // 显示圆点指示器
        banner.setBannerStyle(1);

        banner.setImages(images);
        banner.start();

    }

    /**
     * Shows an ad banner in rl_ad_banner under placement "banner", with every listener callback
     * left empty.
     */
    private void showVivoAdBanner() {
        AdManager.getInstance().showBanner(this, "banner", rl_ad_banner, new BannerAdapter.BannerListener() {
            @Override
            public void onShow() {
            }


            @Override
            public void onClose() {
            }

            @Override
            public void onError(String type, String message) {
            }

            @Override
            public void onLoaded() {
            }

            @Override
            public void onClick() {
            }
        }, "h_banner_vivo");
    }

    private void showNativeDialog() {

    }

    private void toPhotoTranslationPage() {
        ARouter.getInstance().build("/trans_new/photo/main/")
                .navigation();
    }

    /**
     * Form camera launch without a result code; pay source and gating are set by the callers.
     */
    private void toFormCameraPage() {
        ARouter.getInstance().build("/camera_form/main/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                .withString("contentType", "general")
                .navigation();
    }

    /**
     * Card camera opened for the front of an ID card, with its result expected under
     * REQUEST_CODE_CAMERA.
     */
    private void toCardPage() {
        ARouter.getInstance()
                .build("/camera_card/main_v2/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                .withString("contentType", "IDCardFront")
                .navigation(MainV4Activity.this, REQUEST_CODE_CAMERA);
    }

    private void toVipPage() {
        ARouter.getInstance().build("/vip/main/").navigation();
    }

    /**
     * Non-VIP users read the ISSHOWNATIVE preference, which the quit dialog's exit button sets to
     * false.
     */
    private void showNAd() {
        if (!VipUtils.isCanUseVip()) {
            boolean isFirst = (boolean) Preferences.getSharedPreference().getValue("ISSHOWNATIVE", false);
        }
    }
}
