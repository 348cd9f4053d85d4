/*
 * Runs the home screen of a text-scanning app. It binds the feature tiles and sends each tap
 * through free-use counters, exchange credits, reward-video dialogs or the VIP page before opening
 * a screen by ARouter path. onCreate starts an asynchronous OCR token request and loads per-day
 * usage counters from Preferences into static fields. It zeroes those counters when the yyyyMMdd
 * day number grows. onResume re-checks the phone-state permission, refreshes the coin badge and
 * user info, and may show a one-time upsell dialog. OCR features first call checkTokenStatus,
 * whose answer depends on whether the token callback has already succeeded.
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
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.blankj.utilcode.util.TimeUtils;
import com.bytedance.applog.AppLog;
import com.mellario.textscanner.MyApplication;
import com.mellario.textscanner.R;
import com.mellario.textscanner.dialog.QuicDiaLog;
import com.mellario.textscanner.dialog.VipUpLevelDialogFragment;
import com.garteto.scanner.baidu_ocr.OCR;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.constants.AdSourceConstants;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.CustomDiaLog;
import com.garteto.wm_common.dialog.VipAndRewardDialog;
import com.garteto.wm_common.old.mta.FBTrackHelper;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.pref.SPUtils;
import com.garteto.wm_common.old.utils.ActivityUtils;
import com.garteto.wm_common.old.utils.MtaUtils;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.RewardPointUtil;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.SharedPreferencesUtilsTwo;
import com.garteto.wm_common.utils.StatusBarUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.base.BaseActivity;
import com.wm.common.CommonConfig;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.banner.BannerAdapter;
import com.wm.common.ad.banner.BannerLayout;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;
import com.wm.common.user.phone.LoginActivity;
import com.wm.common.util.IdUtil;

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
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import pl.droidsonroids.gif.GifDrawable;

public class MainV2Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Static flag loaded in onCreate and reloaded on every onResume from the
     * "finishQuestionSurvey" preference, so it picks up any write to that key made since the last
     * resume.
     */
    public static boolean finishQuestionSurvey;

    /**
     * Request code passed by toCardPage when opening the card camera for a result.
     */
    private final static int REQUEST_CODE_CAMERA = 102;
    /**
     * Request code used for every general camera launch; onActivityResult only acts on this code
     * together with RESULT_OK.
     */
    private final static int REQUEST_CODE_ACCURATE_BASIC = 107;
    private ImageView moreImageView;
    private ImageView xianshihuli;
    private ImageView main_pinlun;
    private ImageView vipLinearLayout;
    private LinearLayout wenziLinearLayout;
    private LinearLayout fileSaoMLinearLayout;
    private LinearLayout idLinearLayout;
    private LinearLayout bankLinearLayout;
    private LinearLayout historicalLinearLayout;
    private LinearLayout main_file_sm_default;
    private LinearLayout layout_file_and_format;
    private LinearLayout ll_tishi;
    private RelativeLayout rl_doc_convert;
    private RelativeLayout rl_jingbin;  //二代货币

    private FragmentManager fManager;
    private GifDrawable gifFromResource;
    /**
     * True only during the first launch after isFirstStart flips the stored FIRST flag; getNetTime
     * reads it on its failure path, so isFirstStart must run before getCurrentTime starts that
     * thread.
     */
    private boolean user_first;
    private TextView icon_textView;
    private ImageView tishi_quxiao;
    private TextView tv_Notice;
    private BannerLayout rl_ad_banner;

    private int vivoRewardTimes;
    private LinearLayout layoutMainFanYi;
    private LinearLayout layoutMainWrite;
    private LinearLayout layoutMainTop;
    private LinearLayout layoutMainBottom;
    private View viewWordMargin;
    private Space spaceAdSpanner;
    private boolean hasLoadRewardVideo;
    private LinearLayout linearLayoutVip;
    private LottieAnimationView shoushi;

    /**
     * Day number of this launch as an int in yyyyMMdd form. The four counters below count per-day
     * uses. They are static, so every instance in the process shares them. onCreate loads them
     * from Preferences and zeroes them when a new day begins.
     */
    public static int currentTime;
    public static int currentCropCount;
    public static int highPrecisionCount;
    public static int gaoJiShiBieCount;
    public static int smartWrap;
    /**
     * CopyOnWriteArrayList lets refreshLogInfo iterate over a snapshot even if entries are added
     * at the same time, at the cost of copying the backing array on each add.
     */
    public static List<String> logList = new CopyOnWriteArrayList<>();
    /**
     * Value written to the "vivoRewardTimes" preference each time the daily reset in onCreate
     * runs.
     */
    public static int maxViVoRewardCount = 2;
    /**
     * Number of free uses each gated feature grants; onCreate sets it to 1 on every launch, so all
     * the free-use checks in this class compare against 1.
     */
    public static int maxFreeCount = 1;
    public static boolean isFirstLaunch;
    private String version_number = "1.1";
    private String form_recognition;
    /**
     * Cached formatted time string; once getCurrentTime fills it, later calls on this instance
     * return the same string.
     */
    private String netTime;
    /**
     * Becomes true only in the token success callback; checkTokenStatus returns it to gate every
     * OCR feature.
     */
    private boolean hasGotToken = false;
    private boolean isFinish = false;
    /**
     * Last error code from the OCR token request, reset to 0 on success; checkTokenStatus chooses
     * its toast text from it.
     */
    private long errorCode = 0;
    private String token;
    /**
     * Holds the once-price dialog created by showOncePriceDialog so its two button listeners can
     * dismiss it.
     */
    private AlertDialog dialog;

    /**
     * Order matters in onCreate. The layout is set before views are bound. isFirstStart runs
     * before getCurrentTime. The day comparison runs after the stored counters are loaded, so a
     * reset overwrites the values just read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        // Replaces the main thread's StrictMode policy with one that permits all operations, so
        // disk or network calls on this thread trigger no StrictMode penalty.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // setContentView must come before initView, because findViewById returns null until the
        // layout is inflated.
        setContentView(R.layout.activity_main_v2);
        isFinish = false;
        initNotice();
        // Stores AppLog's A/B config value for the key filtertest, or "normal" when none is set,
        // in SharedPreferencesUtilsTwo.
        SharedPreferencesUtilsTwo.put(this, "filtertest", (String) AppLog.getAbConfig("filtertest", "normal"));
        initView();

        // Creates a folder at the root of external storage if it is absent; any exception is
        // swallowed so startup continues.
        try {
            File file = new File(Environment.getExternalStorageDirectory(), "/mirolix");
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {

        }

        // The token arrives later through a callback, so a tap made before it lands is stopped by
        // checkTokenStatus.
        initAccessTokenWithAkSk();
        // Loads the persisted flags and per-day counters into the static fields; each missing key
        // yields the default given here.
        isFirstLaunch = (boolean) Preferences.getSharedPreference().getValue("isfirstlaunch", true);
        finishQuestionSurvey = (boolean) Preferences.getSharedPreference().getValue("finishQuestionSurvey", false);
        currentCropCount = (int) Preferences.getSharedPreference().getValue("currentCropCount", 0);
        highPrecisionCount = (int) Preferences.getSharedPreference().getValue("highPrecisionCount", 0);
        gaoJiShiBieCount = (int) Preferences.getSharedPreference().getValue("gaoJiShiBieCount", 0);
        smartWrap = (int) Preferences.getSharedPreference().getValue("smartWrap", 0);

        // Must run before the next line: getCurrentTime starts the getNetTime thread, whose error
        // path reads user_first.
        isFirstStart();

        // Turns today's formatted time into a comparable integer; the date part Y-M-D becomes the
        // digits YMD joined, so each later calendar day gives a larger number.
        currentTime = getIntTime(getCurrentTime());
        // Defaults to today's number, so a fresh install sees no new day and skips the reset.
        int lastTime = (int) Preferences.getSharedPreference().getValue("lastTime", currentTime);

        // New day detected. The static counters and persisted per-day keys are zeroed, and the
        // reward and free-use allowances are restored. Example: stored lastTime is yesterday's
        // number and currentTime is larger, so the reset runs once. The write below then stores
        // today, and later launches that day skip it.
        if (currentTime > lastTime) {
            currentCropCount = 0;
            highPrecisionCount = 0;
            gaoJiShiBieCount = 0;
            smartWrap = 0;
            Preferences.getSharedPreference().putValue("vivoRewardTimes", maxViVoRewardCount);
            Preferences.getSharedPreference().putValue("highPrecisionCount", highPrecisionCount);
            Preferences.getSharedPreference().putValue("gaoJiShiBieCount", gaoJiShiBieCount);
            Preferences.getSharedPreference().putValue("smartWrap", smartWrap);
            Preferences.getSharedPreference().putValue("currentCropCount", currentCropCount);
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
        // Written on every launch, even when the clock moved backwards, so lastTime holds the last
        // launch's day rather than the largest day seen.
        Preferences.getSharedPreference().putValue("lastTime", currentTime);

        try {
            // Decodes the animated GIF resource and starts it; a failure leaves gifFromResource
            // null, which onDestroy checks before recycling.
            gifFromResource = new GifDrawable(getResources(), R.drawable.gif_member_interest);
            gifFromResource.start();
        } catch (Exception e) {

        }

        int showTehuiDialog = (int) Preferences.getSharedPreference().getValue("showTehuiDialog", 0);

        // isPURCHASE keeps running on each launch until it sends one of its events and stores
        // isReport as true.
        boolean isReport = (boolean) Preferences.getSharedPreference().getValue("isReport", false);
        if (!isReport) {
            isPURCHASE();
        }

        maxFreeCount = 1;

        // Clears the new-customer flag once more than 24 hours (86,400,000 ms) have passed since
        // SPUtil's stored new-customer time; displayOnce uses this flag to pick the dialog
        // variant.
        if (SPUtil.isNewCustom() && System.currentTimeMillis() - SPUtil.getNewCustomDate() > 24 * 60 * 60 * 1000) {
            SPUtil.putNewCustom(false);
        }

        // Records the launch time and an identifier from fetchUserId, then may show the native
        // dialog via showNAd.
        FBTrackHelper.trackLaunchTime(MyApplication.getSharedApplication());
        FBTrackHelper.trackOAID(MyApplication.getSharedApplication(), fetchUserId());
        showNAd();
    }

    /**
     * Runs on every resume. It first sets the scored flag once three recognitions have happened,
     * no score has been stored yet, and the score experiment group is 1.
     */
    private void displayOnce() {
        if (SPUtil.hasThreeRecognized() && !SPUtil.hasScored() && ABTest.getScoreExperiment() == 1) {
            SPUtil.putScored(true);
        }

        //首页刚进入执行弹框
        if (SPUtil.getOnce() && !SPUtil.getOncePrice() && !VipUtils.isCanUseVip()) {
            // Shows the once-price dialog at most once: putOncePrice(true) runs right after either
            // variant. Users still inside the 24-hour new-customer window get the first variant
            // and everyone else the C variant. Users who can use VIP never reach this.
            if (SPUtil.isNewCustom()) {
                showOncePriceDialog();
            } else {

                showOncePriceDialogC();
            }
            SPUtil.putOncePrice(true);
        }
    }

    /**
     * Returns the OAID when it is not null, otherwise StatService's test device id; any Throwable
     * from either call makes the result null.
     */
    private String fetchUserId() {
        try {
            if (IdUtil.getOAID() != null) {
                return IdUtil.getOAID();
            } else {
                return StatService.getTestDeviceId(this);
            }
        } catch (Throwable e) {
            // ignore
            return null;
        }
    }


    /**
     * Collects the permissions not yet granted (only READ_PHONE_STATE here) and requests them with
     * code 1024, which onRequestPermissionsResult handles. Activity.checkSelfPermission exists
     * from API 23, which is why reportAppStart guards this call.
     */
    private void checkAndRequestPermission() {
        // 验证是否许可权限
        List<String> permissions = new ArrayList<>();

        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (permissions.size() != 0) {
            String permissionStr[] = new String[permissions.size()];
            permissions.toArray(permissionStr);
            requestPermissions(permissionStr, 1024);
        }
    }

    /**
     * Returns the whole-day difference from startTime to endTime under the given pattern, with the
     * rounding rules traced below; a parse failure returns 0.
     */
    private long dateDiff(String startTime, String endTime, String format) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff;
        long day = 0;
        // 获得两个时间的毫秒时间差异
        try {
            // Negative when endTime is earlier than startTime.
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            // Division truncates toward zero. Example: a diff of 90,000,000 ms (25 hours) gives
            // day 1 and hour 1, and a 30-day diff gives 30.
            day = diff / nd;// 计算差多少天
            long hour = diff % nd / nh;// 计算差多少小时
            long min = diff % nd % nh / nm;// 计算差多少分钟
            long sec = diff % nd % nh % nm / ns;// 计算差多少秒//输出结果
            System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟" + sec + "秒。");
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        // A day count of 1 or more is returned as is. A zero count, meaning less than a full day
        // in either direction or equal dates, returns 1. A backward gap of a full day or more
        // leaves day negative and returns 0.
        if (day >= 1) {
            return day;
        }
        // 不足一天按一天计
        if (day == 0) {
            return 1;
        }
        return 0;

    }

    /**
     * For VIP users whose membership started today, sends one StatService event chosen by the
     * membership span and stores isReport so onCreate stops calling this; all other users return
     * before any reporting.
     */
    private void isPURCHASE() {
        if (!VipUtils.isCanUseVip()) {
            return;
        }
        Object price = AppLog.getAbConfig("price", "");
        if (price instanceof String) {
            String pr = (String) AppLog.getAbConfig("price", "");
        }
        // Adds a vip header to AppLog once; the teaAgent_vip flag makes later calls skip
        // setHeaderInfo.
        if (Preferences.getSharedPreference().getValue("teaAgent_vip", "0").equals("0")) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("vip", "ture");
            AppLog.setHeaderInfo(hashMap);
            Preferences.getSharedPreference().putValue("teaAgent_vip", "1");
        }
        Date date = new Date();
        String str = "";
        String timeStart;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        timeStart = sdf.format(date);

        String timeExpire = "";
        // Keeps the first ten characters (the yyyy-MM-dd part) of the stored expiry; a null value
        // or one of ten characters or fewer becomes an empty string instead.
        if (SPUtils.getInstance("user_info").getString("timeExpire") == null || SPUtils.getInstance("user_info").getString("timeExpire").length() <= 10) {
            timeExpire = "";
        } else {
            timeExpire = SPUtils.getInstance("user_info").getString("timeExpire").substring(0, 10);
        }
        // One fixed expiry string gets its own AppLog header, again sent once and guarded by
        // teaAgent_timeExpire.
        if (timeExpire.equals("2099-01-01")) {
            if (Preferences.getSharedPreference().getValue("teaAgent_timeExpire", "0").equals("0")) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("low_value", "2099-01-01");
                AppLog.setHeaderInfo(hashMap);
                Preferences.getSharedPreference().putValue("teaAgent_timeExpire", "1");
            }
        }

        // Same ten-character extraction for the membership start time.
        if (SPUtils.getInstance("user_info").getString("timeStart") == null || SPUtils.getInstance("user_info").getString("timeStart").length() <= 10) {
            str = "";
        } else {
            str = SPUtils.getInstance("user_info").getString("timeStart").substring(0, 10);
        }

        Log.e("SBI-->", timeStart + "-->" + str + "-->" + SPUtils.getInstance("user_info").getString("timeStart"));

        // Continues only when the membership start date equals today's local yyyy-MM-dd string;
        // otherwise it just logs.
        if (timeStart.equals(str)) {
            // ONE_PAY records whether the first purchase was already handled. The first pass
            // stores the expiry in TIMEEXPIRE and classifies the span from start to expiry.
            int onePay = (int) Preferences.getSharedPreference().getValue("ONE_PAY", 0);
            if (onePay == 0) {
                Preferences.getSharedPreference().putValue("ONE_PAY", 1);
                Preferences.getSharedPreference().putValue("TIMEEXPIRE", timeExpire);
                // Three cases each send a distinct event and set isReport: the fixed expiry
                // string, a span of 28 to 33 days, and a span over 88 days. Any other span only
                // logs. Example: a 31-day span gives dateDiff 31, inside 27 < d < 34, so the
                // second event fires.
                if (timeExpire.equals("2099-01-01")) {
                    StatService.onEvent(this, "10000", "60.88");
                    Preferences.getSharedPreference().putValue("isReport", true);
                } else if (dateDiff(str, timeExpire, "yyyy-MM-dd") > 27 && dateDiff(str, timeExpire, "yyyy-MM-dd") < 34) {
                    Log.e("SBI-->", "2");
                    StatService.onEvent(this, "10002", "8.88");
                    Preferences.getSharedPreference().putValue("isReport", true);
                } else if (dateDiff(str, timeExpire, "yyyy-MM-dd") > 88) {
                    Log.e("SBI-->", "3");
                    StatService.onEvent(this, "10001", "16.88");
                    Preferences.getSharedPreference().putValue("isReport", true);
                } else {
                    Log.e("SBI-->", "33333" + str + "--》" + timeExpire + "--》" + dateDiff(str, timeExpire, "yyyy-MM-dd"));
                }
            } else {
                // Later passes the same day act only when the expiry differs from the one stored.
                // They measure the span from the old expiry to the new one, then store the new
                // expiry. The fixed expiry string here sets isReport without sending an event.
                String twoPay = (String) Preferences.getSharedPreference().getValue("TIMEEXPIRE", "");

                if (!timeExpire.equals(twoPay)) {
                    twoPay = (String) Preferences.getSharedPreference().getValue("TIMEEXPIRE", timeExpire);
                    if (timeExpire.equals("2099-01-01")) {
                        Preferences.getSharedPreference().putValue("isReport", true);
                        Log.e("SBI-->", "4");
                    } else if (dateDiff(twoPay, timeExpire, "yyyy-MM-dd") > 27 && dateDiff(twoPay, timeExpire, "yyyy-MM-dd") < 34) {
                        Log.e("SBI-->", "5");
                        StatService.onEvent(this, "10002", "8.88");
                        Preferences.getSharedPreference().putValue("isReport", true);
                    } else if (dateDiff(twoPay, timeExpire, "yyyy-MM-dd") > 88) {
                        Log.e("SBI-->", "6");
                        StatService.onEvent(this, "10001", "16.88");
                        Preferences.getSharedPreference().putValue("isReport", true);
                    }
                    Preferences.getSharedPreference().putValue("TIMEEXPIRE", timeExpire);
                }
            }
        } else {
            Log.e("SBI-->", "不是今天的用户");
        }
    }

    /**
     * 当签到成功时，刷新用户信息
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // created the activity.
        setIntent(intent);
        boolean isSigh = intent.getBooleanExtra("sign", false);
        if (isSigh) {
            UserManager.getInstance().updateUserInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_ACCURATE_BASIC && resultCode == RESULT_OK) {
            SharedPreferences sp = getSharedPreferences("typeStr", Context.MODE_PRIVATE);
            int type = sp.getInt("typeInt", 0);
        }//获取类型

    }

    /**
     * Starts getNetTime on a new thread and returns at once; the fetched time is written to
     * preferences, not handed back to the caller.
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
     * Does not wait for that thread. When netTime is null, it formats the device clock in GMT+08
     * and caches the result. A new fetch thread still starts on every call.
     */
    public String getCurrentTime() {
        currentTime();
        if (netTime == null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            netTime = sdf.format(new Date());
        }
        return netTime;
    }

    /**
     * Converts "yyyy-MM-dd HH:mm:ss" to a yyyyMMdd integer: it splits at the space, then at the
     * dashes, joins the three parts and parses them. A string with fewer than two dashes throws
     * ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException.
     */
    public int getIntTime(String str) {
        String string1 = str.split(" ")[0];
        String currentTimeStr = string1.split("-")[0] + string1.split("-")[1] + string1.split("-")[2];
        int currentTime = Integer.parseInt(currentTimeStr);
        return currentTime;
    }

    /**
     * Connects to a fixed HTTP address and reads the response's Date header via
     * URLConnection.getDate. It stores that instant, formatted in the device's default time zone,
     * as start_time in the user_info preferences.
     */
    private void getNetTime() {
        URLConnection uc = null;
        try {
            URL url = new URL("http://www.google.cn/");
            uc = url.openConnection();
            uc.connect();
            long ld = uc.getDate();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(ld);
            String format = sdf.format(calendar.getTime());
            SharedPreferences loginInfo = getSharedPreferences("user_info", MODE_PRIVATE);
            SharedPreferences.Editor editor = loginInfo.edit();//获取编辑器
            editor.putString("start_time", format);
            // commit writes synchronously; this method runs on the worker thread started by
            // currentTime.
            editor.commit();//提交修改
        } catch (Exception e) {
            // On any failure, a first launch stores the device's current time. Later launches
            // write back the existing start_time value, or an empty string when none was stored.
            if (user_first) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                String time = df.format(new Date());
                SharedPreferences loginInfo = getSharedPreferences("user_info", MODE_PRIVATE);
                SharedPreferences.Editor editor = loginInfo.edit();//获取编辑器
                editor.putString("start_time", time);
                editor.commit();//提交修改
            } else {
                SharedPreferences read = getSharedPreferences("user_info", MODE_PRIVATE);
                String time_first = read.getString("start_time", "");
                if (time_first != null) {
                    SharedPreferences loginInfo = getSharedPreferences("user_info", MODE_PRIVATE);
                    SharedPreferences.Editor editor = loginInfo.edit();//获取编辑器
                    editor.putString("start_time", time_first);
                    editor.commit();//提交修改
                }
            }
        } finally {
            // Disconnects in every outcome; the instanceof check also skips the call when
            // openConnection never ran and uc is still null.
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
        }
    }


    /**
     * Reads FIRST from user_info, defaulting to true, and stores false right away with commit. So
     * user_first is true only on the first onCreate after install or after the data is cleared.
     */
    private void isFirstStart() {
        SharedPreferences read = getSharedPreferences("user_info", MODE_PRIVATE);
        user_first = read.getBoolean("FIRST", true);
        if (user_first) {
            read.edit().putBoolean("FIRST", false).commit();
        }
    }

    /**
     * Requests the OCR access token using the license asset named "aip.license" and the
     * application context; the listener below fires later.
     */
    private void initAccessTokenWithAkSk() {
        com.baidu.ocr.sdk.OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onError(OCRError error) {
                // Keeps the error code for checkTokenStatus; hasGotToken is left as it was.
                errorCode = error.getErrorCode();
                error.printStackTrace();
            }

            // On success, marks the token as available and mirrors that flag to preferences. It
            // then initialises the scanner module's own OCR singleton and copies every token field
            // into that module's AccessToken model. init runs before setAccessToken and
            // setLicense.
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
                token = result.getAccessToken();
                errorCode = 0L;
                hasGotToken = true;
                SharedPreferencesUtils.put(MainV2Activity.this, "hasGotToken", true);
                OCR.getInstance(MainV2Activity.this).init(MainV2Activity.this);
                com.garteto.scanner.baidu_ocr.model.AccessToken accessToken = new com.garteto.scanner.baidu_ocr.model.AccessToken();
                accessToken.setAccessToken(result.getAccessToken());
                accessToken.setExpiresIn(result.getExpiresIn());
                accessToken.setExpireTime(result.getExpiresTime());
                accessToken.setLic(result.getLic());
                accessToken.setTokenJson(result.getTokenJson());
                OCR.getInstance(MainV2Activity.this).setAccessToken(accessToken);
                OCR.getInstance(MainV2Activity.this).setLicense(result.getLic());
            }
        }, "aip.license", getApplicationContext());
    }

    /**
     * Doc-conversion rule: users who cannot use VIP, or have no recorded start time, always pass.
     * VIP users pass when their start time is after a fixed cutoff or when UserInfoManager has an
     * entry for function "0001".
     */
    private boolean checkHuaweiDocConvertIsCanUse() {
        boolean b = UserInfoManager.getFunction("0001") != null;
        if (!VipUtils.isCanUseVip() || TextUtils.isEmpty(UserInfoManager.getTimeStart())) {
            return true;
        } else {
            if (TimeUtils.string2Millis(UserInfoManager.getTimeStart())
                    > TimeUtils.string2Millis("2020-11-19 22:00:00")) {
                return true;
            }
            if (b) {
                return true;
            }
            return false;
        }
    }

    /**
     * Same rule as the method above, with a different fixed cutoff.
     */
    private boolean checkOPPODocConvertIsCanUse() {
        boolean b = UserInfoManager.getFunction("0001") != null;
        if (!VipUtils.isCanUseVip() || TextUtils.isEmpty(UserInfoManager.getTimeStart())) {
            return true;
        } else {
            if (TimeUtils.string2Millis(UserInfoManager.getTimeStart())
                    > TimeUtils.string2Millis("2020-11-09 18:00:00")) {
                return true;
            }
            if (b) {
                return true;
            }
            return false;
        }
    }

    /**
     * Same rule with its own cutoff; initView uses this result to choose which scan layout to
     * show.
     */
    private boolean checkOtherChannelsDocConvertIsCanUse() {
        boolean b = UserInfoManager.getFunction("0001") != null;
        if (!VipUtils.isCanUseVip() || TextUtils.isEmpty(UserInfoManager.getTimeStart())) {
            return true;
        } else {
            if (TimeUtils.string2Millis(UserInfoManager.getTimeStart())
                    > TimeUtils.string2Millis("2020-12-02 22:00:00")) {
                return true;
            }
            if (b) {
                return true;
            }
            return false;
        }
    }

    /**
     * 检测Token是否OK，若果不OK，则给用户提示
     */
    private boolean checkTokenStatus() {
        // When no token is held, it toasts and starts a fresh token request, then returns false.
        // The specific error code checked here gets a message asking the user to correct the
        // device time; any other code gets a poor-network message. The tap that called this is
        // dropped, so the user must tap again once the retry has succeeded.
        if (!hasGotToken) {
            if (errorCode == 283602L)
                Toast.makeText(WMCommon.getApp(), "初始化失败，请校正时间后重试！", Toast.LENGTH_LONG).show();
            else
                Toast.makeText(WMCommon.getApp(), "网络不佳,请稍后重试！", Toast.LENGTH_LONG).show();

            initAccessTokenWithAkSk();
            SharedPreferencesUtils.put(MainV2Activity.this, "hasGotToken", false);
        }
        return hasGotToken;
    }

    /**
     * Consumes the back key, so the activity is not finished directly; leaving goes through
     * showQuitDialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Runs on every return to this screen: permission check, upgrade dialog, coin badge, one-time
     * upsell, user refresh and banner visibility, in that order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Requests the phone-state permission again on each resume while it is still missing.
        reportAppStart();
        showVipUpLevelDialog();
        refreshRotaryTableEnter();
        if (icon_textView != null) {
            // Reloads the coin count from the goldCoins preference, so a change made while the
            // screen was paused shows up.
            icon_textView.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
        }
        refreshLogInfo();
        finishQuestionSurvey = (boolean) Preferences.getSharedPreference().getValue("finishQuestionSurvey", false);
        int currentCropCount = (int) Preferences.getSharedPreference().getValue("currentCropCount", 0);

        if (!VipUtils.isCanUseVip()) {
            if (currentCropCount < MainV2Activity.maxFreeCount) {
                int free = Math.max(MainV2Activity.maxFreeCount - currentCropCount, 0);
            }
        }

        VipUtils.isCanUseVip();
        displayOnce();
        refreshData();
        // Hides the banner container for users who can use VIP and shows it for everyone else.
        if (rl_ad_banner != null) {
            rl_ad_banner.setVisibility(VipUtils.isCanUseVip() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1024 matches the request made in checkAndRequestPermission.
            case 1024: {
                // On denial, it shows a toast, opens this app's system settings details page
                // through its package URI, and finishes this activity.
                if (!hasAllPermissionsGranted(grantResults)) {
                    Toast.makeText(WMCommon.getApp(), "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();

                    Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.parse("package:" + WMCommon.getApp().getPackageName()));
                    startActivity(localIntent);

                    MainV2Activity.this.finish();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 日志刷新
     */
    public void refreshLogInfo() {
        String logTxt = "";
        for (String log : logList) {
            logTxt += log + "\n\n";
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner and reward-video ads held by the AdManager singleton, and recycles
        // the GIF's native bitmap before the base class tears down.
        AdManager.getInstance().destroyBanner();
        AdManager.getInstance().destroyRewardVideo();
        if (gifFromResource != null) {
            gifFromResource.recycle();
        }

        super.onDestroy();
        isFinish = true;
    }

    /**
     * Returns false on the first denied entry. An empty grantResults array, which the platform
     * delivers when a request is interrupted, counts as all granted because the loop never runs.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initNotice() {
        VipUtils.refreshUserInfo();
    }

    /**
     * Binds every view and listener, then adjusts spacing for tall screens. It picks the scan
     * layout from the doc-conversion rule and starts the Lottie hint animation.
     */
    private void initView() {
        rl_ad_banner = this.findViewById(R.id.rl_ad_banner);
        tv_Notice = (TextView) this.findViewById(R.id.tv_notice);

        moreImageView = (ImageView) this.findViewById(R.id.main_more);
        main_pinlun = (ImageView) this.findViewById(R.id.main_pinlun);
        main_pinlun.setOnClickListener(this);
        vipLinearLayout = (ImageView) this.findViewById(R.id.main_vip);
        wenziLinearLayout = (LinearLayout) this.findViewById(R.id.main_wenzi);
        fileSaoMLinearLayout = (LinearLayout) this.findViewById(R.id.main_file_sm);
        idLinearLayout = (LinearLayout) this.findViewById(R.id.main_id);
        bankLinearLayout = (LinearLayout) this.findViewById(R.id.main_bank);

        historicalLinearLayout = (LinearLayout) this.findViewById(R.id.main_historical);
        main_file_sm_default = (LinearLayout) this.findViewById(R.id.main_file_sm_default);
        layout_file_and_format = (LinearLayout) this.findViewById(R.id.layout_file_and_format);
        rl_doc_convert = (RelativeLayout) this.findViewById(R.id.rl_doc_convert);
        layoutMainFanYi = (LinearLayout) this.findViewById(R.id.main_fanyi);
        layoutMainWrite = (LinearLayout) this.findViewById(R.id.main_write);
        viewWordMargin = findViewById(R.id.view_word_margin);
        spaceAdSpanner = findViewById(R.id.space_ad_banner);
        layoutMainTop = findViewById(R.id.layout_main_top);
        layoutMainBottom = findViewById(R.id.layout_main_bottom);

        icon_textView = (TextView) findViewById(R.id.icon_textView);
        // The coin text is set here and refreshed on each resume; the rl_jingbin visibility check
        // below runs only here, at creation.
        icon_textView.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
        rl_jingbin = (RelativeLayout) findViewById(R.id.rl_jingbin);
        linearLayoutVip = this.findViewById(R.id.main_go_buy);

        // The long VIP bar has its own listener. It opens the VIP route for a result with request
        // code 520, the same code the static showDialog uses.
        linearLayoutVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackHelper.track("home_new_vip_enter_click");
                MtaUtils.toTrackData(MainV2Activity.this, "home_new_vip_enter_click", "点击首页长条vip按钮", null);
                ARouter.getInstance().build("/vip/main/").navigation(MainV2Activity.this, 520);
            }
        });

        if ((int) Preferences.getSharedPreference().getValue("goldCoins", 0) == 0)
            rl_jingbin.setVisibility(View.GONE);

        rl_jingbin.setOnClickListener(this);
        fManager = getSupportFragmentManager();

        ll_tishi = (LinearLayout) this.findViewById(R.id.ll_tishi);
        tishi_quxiao = (ImageView) this.findViewById(R.id.tishi_quxiao);

        xianshihuli = (ImageView) this.findViewById(R.id.xianshihuli);
        xianshihuli.setOnClickListener(this);

        // Every other tile routes to this activity's onClick, which switches on the view id.
        moreImageView.setOnClickListener(this);
        vipLinearLayout.setOnClickListener(this);
        wenziLinearLayout.setOnClickListener(this);
        main_file_sm_default.setOnClickListener(this);
        fileSaoMLinearLayout.setOnClickListener(this);
        idLinearLayout.setOnClickListener(this);
        bankLinearLayout.setOnClickListener(this);
        historicalLinearLayout.setOnClickListener(this);
        rl_doc_convert.setOnClickListener(this);
        layoutMainFanYi.setOnClickListener(this);
        layoutMainWrite.setOnClickListener(this);
        ll_tishi.setOnClickListener(this);
        tishi_quxiao.setOnClickListener(this);

        try {
            Resources resource = getResources();
            DisplayMetrics metrics = resource.getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // Height-to-width ratio. Example: a 1080x2340 screen gives about 2.17 and passes the
            // 1.82 threshold, while 1080x1920 gives about 1.78 and keeps the default layout.
            float scaling = height * 1f / width;
            // 长屏使用另一张顶部背景并调整间距
            if (scaling >= 1.82) {
                layoutMainTop.setBackgroundResource(R.drawable.img_home_top2);
                // Assumes layoutMainBottom's params support margins; an exception here is caught
                // by the outer catch and skips the posted adjustment below as well.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutMainBottom.getLayoutParams();
                layoutParams.topMargin = resource.getDimensionPixelSize(R.dimen.dp_230);
                ViewGroup.LayoutParams spaceParams = spaceAdSpanner.getLayoutParams();
                VipUtils.isCanUseVip();
                spaceParams.height = resource.getDimensionPixelSize(R.dimen.dp_97);
            }
            // Posted so it runs after layout, when viewWordMargin has a measured height. If that
            // margin is shorter than dp_25, the ad spacer shrinks by dp_17, but only while the new
            // height stays positive.
            viewWordMargin.post(() -> {
                try {
                    if (viewWordMargin.getHeight() < resource.getDimensionPixelSize(R.dimen.dp_25)) {
                        int space = spaceAdSpanner.getLayoutParams().height;
                        space -= resource.getDimensionPixelSize(R.dimen.dp_17);
                        if (space > 0) {
                            spaceAdSpanner.getLayoutParams().height = space;
                            spaceAdSpanner.setLayoutParams(spaceAdSpanner.getLayoutParams());
                        }
                    }
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
            // ignore
        }

        // When the rule denies conversion, only the single default scan tile is visible; otherwise
        // the combined scan-and-format row is visible.
        boolean b = checkOtherChannelsDocConvertIsCanUse();
        if (!b) {
            main_file_sm_default.setVisibility(View.VISIBLE);
            layout_file_and_format.setVisibility(View.GONE);
        } else {
            main_file_sm_default.setVisibility(View.GONE);
            layout_file_and_format.setVisibility(View.VISIBLE);
        }

        VipUtils.isCanUseVip();
        shoushi = this.findViewById(R.id.shoushi);
        // Lottie reads its images from the "images" assets folder and the shoushi.json
        // composition, and starts playing immediately.
        shoushi.setImageAssetsFolder("images");
        shoushi.setAnimation("shoushi.json");
        shoushi.playAnimation();
    }

    private void reportAppStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        }
    }

    @Override
    public void onClick(View view) {
        // Shared by several cases; each case that reads it assigns it from VipUtils first.
        boolean canUseVip;
        switch (view.getId()) {
            case R.id.main_id:
                // The ad source is set before the token check, so it is already updated when the
                // tap is dropped.
                AdSourceConstants.ad_click_source = "idcard_native";
                TrackHelper.track("home_cards_recognition_click");
                if (!checkTokenStatus()) {
                    return;
                }
                toCardPage();
                break;
            case R.id.main_vip:
                ARouter.getInstance().build("/vip/main/").navigation();
                TrackHelper.track("home_old_vip_enter_click");
                MtaUtils.toTrackData(this, "home_old_vip_enter_click", "点击首页右上角vip按钮", null);
                break;
            case R.id.main_fanyi:
                TrackHelper.track("home_translate");
                if (!checkTokenStatus()) {
                    return;
                }
                canUseVip = VipUtils.isCanUseVip();
                // Users who can use VIP skip every counter and go straight to photo translation.
                if (canUseVip) {
                    toPhotoTranslationPage();
                    return;
                }

                // A stored h_translate below 0 allows free translation. The default 0 falls
                // through to the exchange credit check, which spends one PZFY credit when any
                // remain.
                int freeTranslateTime = (int) Preferences.getSharedPreference().getValue("h_translate", 0);
                if (freeTranslateTime < 0) {
                    toPhotoTranslationPage();
                } else {
                    if (FuncExchangeUtil.hasUseNum(FuncExchangeUtil.ExchangeType.PZFY)) {
                        FuncExchangeUtil.minusUseNum(FuncExchangeUtil.ExchangeType.PZFY);
                        toPhotoTranslationPage();
                    } else {
                        PaySourceConstants.source_pay = "home_translate";
                        // Channels other than the one compared here get the reward dialog while
                        // the daily reward quota lasts; with no quota left, or on that channel,
                        // the VIP page opens. The quota drops only in onReward, so dismissing the
                        // dialog costs nothing.
                        if (!"huawei".equals(AppLog.getInitConfig().getChannel())) {
                            if (!RewardPointUtil.hasUseNum("home_translate_reward_num_per_day")) {
                                toVipPage();
                                return;
                            }
                            VipAndRewardDialog vipAndRewardDialog = VipAndRewardDialog.newInstance(PaySourceConstants.source_pay);
                            vipAndRewardDialog.setCallback(new VipAndRewardDialog.Callback() {
                                @Override
                                public void onReward() {
                                    RewardPointUtil.minusNum("home_translate_reward_num_per_day");
                                    toPhotoTranslationPage();
                                }

                                @Override
                                public void onDismiss() {

                                }
                            });

                            vipAndRewardDialog.show(getSupportFragmentManager(), "vipAndReward");
                        } else {
                            toVipPage();
                        }
                    }
                }
                break;
            case R.id.main_wenzi:
                if (!checkTokenStatus()) {
                    return;
                }
                TrackHelper.track("home_words_recognition_click");
                MtaUtils.toTrackData(this, "home_words_recognition_click", "点击首页文字识别", null);

                // showAnimation is declared inside this case but scoped to the whole switch block,
                // so the document-scan case below reuses it after assigning it first.
                boolean showAnimation = false;
                // In demo mode the text-scan animation flag decides. Once it is off while the
                // file-scan flag is still on, demo mode is switched off for later taps.
                if (((boolean) SharedPreferencesUtils.get(this, "show_demo_mode", false))) {
                    showAnimation = (boolean) SharedPreferencesUtils.get(this, "show_animation_in_text_scan", true);
                    if (!showAnimation && (boolean) SharedPreferencesUtils.get(this, "show_animation_in_file_scan", false)) {
                        //授权演示模式过期，默认不展示动画
                        SharedPreferencesUtils.put(this, "show_demo_mode", false);
                    }
                }

                // first_time counts text-recognition entries. With maxFreeCount 1, a stored 0
                // opens the camera free and becomes 1. Every later tap takes the credit path,
                // where the counter keeps growing at the increment below.
                int yongj = (int) Preferences.getSharedPreference().getValue("first_time", 0);
                if (yongj < MainV2Activity.maxFreeCount) {
                    Preferences.getSharedPreference().putValue("first_time", ((Integer) Preferences.getSharedPreference().getValue("first_time", 0)) + 1);
                    // typeInt is written to the typeStr preferences with commit before navigating,
                    // so it is on disk before the camera starts; onActivityResult reads the same
                    // key.
                    SharedPreferences sp = getSharedPreferences("typeStr", Context.MODE_PRIVATE);
                    sp.edit().putInt("typeInt", 0).commit();
                    ARouter.getInstance().build("/camera_com/main/")
                            .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                            .withString("contentType", "general")
                            .withBoolean("novice_guidance_animation", showAnimation).navigation(this, REQUEST_CODE_ACCURATE_BASIC);

                } else {

                    // Each WZSB exchange credit buys one camera entry.
                    if (FuncExchangeUtil.hasUseNum(FuncExchangeUtil.ExchangeType.WZSB)) {
                        FuncExchangeUtil.minusUseNum(FuncExchangeUtil.ExchangeType.WZSB);
                        SharedPreferences sp = getSharedPreferences("typeStr", MODE_PRIVATE);
                        sp.edit().putInt("typeInt", 0).commit();
                        ARouter.getInstance().build("/camera_com/main/").withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                                .withString("contentType", "general")
                                .withBoolean("novice_guidance_animation", showAnimation).navigation(this, REQUEST_CODE_ACCURATE_BASIC);
                    } else {
                        Preferences.getSharedPreference().putValue("first_time", ((Integer) Preferences.getSharedPreference().getValue("first_time", 0)) + 1);
                        // shibie_type selects the typeInt written before the camera opens. With
                        // "0", a VIP user goes through and the stored type becomes "1", while a
                        // non-VIP user goes to showVipDialog. "1" writes type 0, "2" writes type
                        // 1, and any other value writes type 2.
                        if (Preferences.getSharedPreference().getValue("shibie_type", "0").equals("0")) {
                            if (VipUtils.isCanUseVip()) {
                                Preferences.getSharedPreference().putValue("shibie_type", "1");
                                SharedPreferences sp = getSharedPreferences("typeStr", Context.MODE_PRIVATE);
                                sp.edit().putInt("typeInt", 0).commit();
                                ARouter.getInstance().build("/camera_com/main/").withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                                        .withString("contentType", "general")
                                        .withBoolean("novice_guidance_animation", showAnimation).navigation(this, REQUEST_CODE_ACCURATE_BASIC);
                            } else {
                                showVipDialog();
                            }
                        } else if (Preferences.getSharedPreference().getValue("shibie_type", "0").equals("1")) {
                            SharedPreferences sp = getSharedPreferences("typeStr", MODE_PRIVATE);
                            sp.edit().putInt("typeInt", 0).commit();
                            ARouter.getInstance().build("/camera_com/main/").withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                                    .withString("contentType", "general")
                                    .withBoolean("novice_guidance_animation", showAnimation).navigation(this, REQUEST_CODE_ACCURATE_BASIC);
                        } else if (Preferences.getSharedPreference().getValue("shibie_type", "1").equals("2")) {
                            SharedPreferences sp = getSharedPreferences("typeStr", MODE_PRIVATE);
                            sp.edit().putInt("typeInt", 1).commit();
                            ARouter.getInstance().build("/camera_com/main/").withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                                    .withString("contentType", "general")
                                    .withBoolean("novice_guidance_animation", showAnimation).navigation(this, REQUEST_CODE_ACCURATE_BASIC);
                        } else {
                            SharedPreferences sp = getSharedPreferences("typeStr", MODE_PRIVATE);
                            sp.edit().putInt("typeInt", 2).commit();
                            ARouter.getInstance().build("/camera_com/main/").withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                                    .withString("contentType", "general")
                                    .withBoolean("novice_guidance_animation", showAnimation).navigation(this, REQUEST_CODE_ACCURATE_BASIC);
                        }
                    }
                }

                break;
            case R.id.main_file_sm_default:
            case R.id.main_file_sm:
                TrackHelper.track("home_doc_scanning_click");
                AdSourceConstants.ad_click_source = "scan_native";
                MtaUtils.toAppLogEvent("home_doc_scanning_click");
                // Same demo-mode logic as text recognition, with the roles of the two animation
                // flags swapped.
                showAnimation = false;
                if (((boolean) SharedPreferencesUtils.get(this, "show_demo_mode", false))) {
                    showAnimation = (boolean) SharedPreferencesUtils.get(this, "show_animation_in_file_scan", true);
                    if (!showAnimation && (boolean) SharedPreferencesUtils.get(this, "show_animation_in_text_scan", false)) {
                        //授权演示模式过期，默认不展示动画
                        SharedPreferencesUtils.put(this, "show_demo_mode", false);
                    }
                }

                //文档扫描传递true
                SharedPreferences sp = getSharedPreferences("typeStr", MODE_PRIVATE);
                sp.edit().putInt("typeInt", 0).commit();

                // isScan true selects document-scan mode and novice_guidance is forced off; the
                // result comes back under the same request code as text recognition.
                ARouter.getInstance().build("/camera_com/main/").withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                        .withString("contentType", "general")
                        .withBoolean("isScan", true)
                        .withBoolean("novice_guidance", false)
                        .withBoolean("novice_guidance_animation", showAnimation).navigation(this, REQUEST_CODE_ACCURATE_BASIC);

                break;
            case R.id.main_bank:
                TrackHelper.track("home_form_recognition_click");
                // Form recognition order: VIP access first, then the free flag, then a BGSB
                // credit, and finally the VIP page with the "bgsb_cishu" pay source.
                canUseVip = VipUtils.isCanUseVip();
                if (canUseVip) {
                    toFormCameraPage();
                    return;
                }

                // form_one defaults to 1, so form recognition is free while the key is unset or
                // positive; this method only reads the key.
                int form_free_count = (int) Preferences.getSharedPreference().getValue("form_one", 1);
                if (form_free_count > 0) {
                    toFormCameraPage();
                } else {
                    if (FuncExchangeUtil.hasUseNum(FuncExchangeUtil.ExchangeType.BGSB)) {
                        FuncExchangeUtil.minusUseNum(FuncExchangeUtil.ExchangeType.BGSB);
                        toFormCameraPage();
                    } else {
                        PaySourceConstants.source_pay = "bgsb_cishu";
                        toVipPage();
                    }
                }
                break;
            case R.id.main_historical:
                TrackHelper.track("home_my_file_click");
                ARouter.getInstance().build("/history/document/").navigation();
                break;
            case R.id.main_more:
                ARouter.getInstance().build("/user_center/main/").navigation();
                TrackHelper.track("home_setting_click");
                break;
            case R.id.main_write:
                TrackHelper.track("home_hand_writing");
                if (!checkTokenStatus()) {
                    return;
                }
                // Handwriting is free while h_hand_writing is below maxFreeCount; this method only
                // reads that counter.
                int handWritingCount = (int) Preferences.getSharedPreference().getValue("h_hand_writing", 0);
                if (handWritingCount < MainV2Activity.maxFreeCount) {
                    ARouter.getInstance().build("/hand_writing/camera/").navigation();
                } else {
                    if (VipUtils.isCanUseVip()) {
                        ARouter.getInstance().build("/hand_writing/camera/").navigation();
                    } else {
                        PaySourceConstants.source_pay = "home_handwriting";
                        // Same reward-dialog pattern as translation, using its own daily quota key
                        // home_write_reward_num_per_day.
                        if (!"huawei".equals(AppLog.getInitConfig().getChannel())) {

                            if (!RewardPointUtil.hasUseNum("home_write_reward_num_per_day")) {
                                toVipPage();
                                return;
                            }
                            VipAndRewardDialog vipAndRewardDialog = VipAndRewardDialog.newInstance(PaySourceConstants.source_pay);
                            vipAndRewardDialog.setCallback(new VipAndRewardDialog.Callback() {
                                @Override
                                public void onReward() {
                                    RewardPointUtil.minusNum("home_write_reward_num_per_day");
                                    ARouter.getInstance().build("/hand_writing/camera/").navigation();
                                }

                                @Override
                                public void onDismiss() {

                                }
                            });

                            vipAndRewardDialog.show(getSupportFragmentManager(), "vipAndReward");
                        } else {
                            toVipPage();
                        }
                    }
                }
                break;
            case R.id.rl_doc_convert:
                TrackHelper.track("convert_entry");
                ARouter.getInstance().build("/module/doc_convert/main").navigation();
                break;
            case R.id.tishi_quxiao:
                // Hides the prompt bar for this activity instance only; nothing here stores the
                // choice.
                ll_tishi.setVisibility(View.GONE);
                break;
            case R.id.ll_tishi:
                // Tapping the prompt bar itself opens the phone login screen.
                ActivityUtils.startActivity(this, LoginActivity.class);
                break;
            case R.id.rl_jingbin:
                ARouter.getInstance().build("/integra_mall/main/").navigation();
                break;
            case R.id.main_pinlun:
            // Both views share the VIP route and the same tracking event as the top-right VIP
            // button.
            case R.id.xianshihuli:
                ARouter.getInstance().build("/vip/main/").navigation();
                TrackHelper.track("home_old_vip_enter_click");
                break;
        }
    }

    private void toFormCameraPage() {
        // Navigates without a request code, so no result comes back to this activity.
        ARouter.getInstance().build("/camera_form/main/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                .withString("contentType", "general").navigation();
    }

    private void toCardPage() {
        // Opens the card camera for a result with the IDCardFront content type and
        // REQUEST_CODE_CAMERA.
        ARouter.getInstance().build("/camera_card/main/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                .withString("contentType", "IDCardFront").navigation(this, REQUEST_CODE_CAMERA);
    }

    private void toPhotoTranslationPage() {
        ARouter.getInstance().build("/trans_new/photo/main/").navigation();
    }

    private void toVipPage() {
        ARouter.getInstance().build("/vip/main/").navigation();
    }

    /**
     * The dialog cannot be cancelled by touch or back key, so only its two buttons close it.
     */
    private void showQuitDialog() {
        MtaUtils.toAppLogEvent("MainV2Activity-showQuitDialog");
        QuicDiaLog customDiaLog = new QuicDiaLog(this, new QuicDiaLog.OnClickCustomDialogListener() {
            // The OK button only logs and keeps the app open; the cancel button is the exit path.
            @Override
            public void onOkClick() {
                MtaUtils.toAppLogEvent("MainV2Activity-showQuitDialog-onOkClick");
            }

            @Override
            public void onCancelClick() {
                MtaUtils.toAppLogEvent("MainV2Activity-showQuitDialog-onCancelClick");
                // Clears ISSHOWNATIVE before finishing, so showNAd does nothing on the next launch
                // until the flag is set to true again.
                Preferences.getSharedPreference().putValue("ISSHOWNATIVE", false);
                FBTrackHelper.trackFinishTime(MyApplication.getSharedApplication());
                MainV2Activity.this.finish();
            }
        });
        customDiaLog.setCanceledOnTouchOutside(false);
        customDiaLog.setCancelable(false);
        customDiaLog.show();
    }

    /**
     * Shows the native dialog only for users who cannot use VIP and only when ISSHOWNATIVE is
     * stored as true.
     */
    private void showNAd() {
        boolean canUseVip = VipUtils.isCanUseVip();
        if (canUseVip) return;
        Boolean show = (Boolean) Preferences.getSharedPreference().getValue("ISSHOWNATIVE", false);
        if (show) {
            showNativeDialog();
        }
    }

    private void showNativeDialog() {
    }

    /**
     * Reached from text recognition when shibie_type is "0" and the user cannot use VIP. The VIP
     * check is repeated here, so a caller with VIP access just opens the camera with type 0.
     */
    private void showVipDialog() {
        boolean canUseVip = VipUtils.isCanUseVip();
        if (canUseVip) {
            SharedPreferences sp = getSharedPreferences("typeStr", Context.MODE_PRIVATE);
            sp.edit().putInt("typeInt", 0).commit();
            ARouter.getInstance().build("/camera_com/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                    .withString("contentType", "general").navigation(this, REQUEST_CODE_ACCURATE_BASIC);
            return;
        }

        // True once the stored currentCropCount has reached maxFreeCount.
        boolean hasFirst = (int) Preferences.getSharedPreference().getValue("currentCropCount", 0) >= MainV2Activity.maxFreeCount;
        if (hasFirst) {
            //免费次数用完后，金币数不少于20时扣除金币进入识别界面
            if ((int) Preferences.getSharedPreference().getValue("goldCoins", 0) >= 20) {
                // Spends 20 coins and refreshes the badge; for example, 35 coins become 15.
                Preferences.getSharedPreference().putValue("goldCoins", (int) Preferences.getSharedPreference().getValue("goldCoins", 0) - 20);
                icon_textView.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
                SharedPreferences sp = getSharedPreferences("typeStr", Context.MODE_PRIVATE);
                sp.edit().putInt("typeInt", 0).commit();
                ARouter.getInstance().build("/camera_com/main/")
                        .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                        .withString("contentType", "general").navigation(this, REQUEST_CODE_ACCURATE_BASIC);
            } else {
                // Without enough coins, one WZSB credit is spent. If there is none either, a toast
                // states the daily free count and the VIP page opens with the "wzsb_cishu" pay
                // source.
                if (FuncExchangeUtil.hasUseNum(FuncExchangeUtil.ExchangeType.WZSB)) {
                    FuncExchangeUtil.minusUseNum(FuncExchangeUtil.ExchangeType.WZSB);
                    SharedPreferences sp = getSharedPreferences("typeStr", Context.MODE_PRIVATE);
                    sp.edit().putInt("typeInt", 0).commit();
                    ARouter.getInstance().build("/camera_com/main/")
                            .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                            .withString("contentType", "general").navigation(this, REQUEST_CODE_ACCURATE_BASIC);
                } else {
                    ToastUtils.showShort("今日免费" + MainV2Activity.maxFreeCount + "次已用完");
                    PaySourceConstants.source_pay = "wzsb_cishu";
                    toVipPage();
                }
            }
        } else {
            // Below the limit the camera opens without spending anything; this method does not
            // increase currentCropCount.
            SharedPreferences sp = getSharedPreferences("typeStr", MODE_PRIVATE);
            sp.edit().putInt("typeInt", 0).commit();
            ARouter.getInstance().build("/camera_com/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                    .withString("contentType", "general").navigation(this, REQUEST_CODE_ACCURATE_BASIC);
            int currentCount = (int) Preferences.getSharedPreference().getValue("currentCropCount", 0);
            if (currentCount < MainV2Activity.maxFreeCount) {
                int remainFreeCount = Math.max(MainV2Activity.maxFreeCount - currentCount, 0);
            }

        }
    }

    /**
     * Runs on every resume. It shows the upgrade dialog when VipUpLevelDialogFragment.isNeedShow
     * says so, using the platform android.app FragmentManager; the local fManager shadows the
     * support-library field of the same name.
     */
    private void showVipUpLevelDialog() {
        boolean shouldShowVipDialog = VipUpLevelDialogFragment.isNeedShow();
        if (shouldShowVipDialog) {
            android.app.FragmentManager fManager = getFragmentManager();
            VipUpLevelDialogFragment fragment = new VipUpLevelDialogFragment();
            fragment.show(fManager, "vipUpLevelDialogFragment");
        }
    }

    /**
     * Static, so it needs only a caller's Activity. OK logs an event and opens the VIP route with
     * request code 520 through that activity; cancel only logs.
     */
    public static void showDialog(final Activity context) {
        CustomDiaLog customDiaLog = new CustomDiaLog(context, new CustomDiaLog.OnClickCustomDialogListener() {
            @Override
            public void onOkClick() {
                StatService.onEvent(context, "VIP弹窗-VIP跳转按钮", "vip_jump_button", 1);
                ARouter.getInstance().build("/vip/main/").navigation(context, 520);
            }

            @Override
            public void onCancelClick() {
                StatService.onEvent(context, "VIP弹窗-我知道按钮", "i_konw", 1);
            }
        });
        customDiaLog.show();
    }

    /**
     * 显示新人优惠弹框
     */
    private void showOncePriceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.once_price, null);
        ImageView iv_buy = (ImageView) view.findViewById(R.id.dialog_once_price_iv_buy);
        // The artwork depends on the build flavor and two experiments; a price-experiment value of
        // 3 is applied last, so it replaces the two-year image.
        if ("huawei".equals(CommonConfig.getInstance().getFlavor())) {
            if (ABTest.getTwoYearPriceExperiment_01_07() == 1) {
                iv_buy.setImageResource(R.drawable.vip_img_pop_newuser_68_two_years);
            } else {
                iv_buy.setImageResource(R.drawable.vip_img_pop_newuser_68);
            }
            if (ABTest.getPriceExperiment_01_12() == 3) {
                iv_buy.setImageResource(R.drawable.vip_img_pop_newuser_78);
            }
        } else {
            iv_buy.setImageResource(R.drawable.vip_img_pop_newuser_68);
        }
        // Kept in the field so the buy and cancel listeners can dismiss this instance.
        dialog = builder.create();
        dialog.show();
        // Background and content are set after show(), so they replace the content the AlertDialog
        // installs when first shown.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setContentView(view);
        view.findViewById(R.id.dialog_once_price_iv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaySourceConstants.source_pay = "new_user";
                dialog.dismiss();
                // Price trace: experiment value 1 gives 69, 2 gives 68.88, 3 gives 78.88, and any
                // other value keeps 68.0. The flavor check below runs last, so its 78 wins when it
                // applies.
                double price = 68.0;
                int integer = ABTest.getPriceExperiment_11_11();
                if (integer == 1)
                    price = 69;
                else if (integer == 2)
                    price = 68.88;
                else if (integer == 3)
                    price = 78.88;
                double finalPrice = price;
                if ("huawei".equals(CommonConfig.getInstance().getFlavor()) && ABTest.getPriceExperiment_01_12() == 3) {
                    finalPrice = 78;
                }
                // vipType stays "13" unless the flavor matches and the two-year experiment is 1,
                // which gives "24"; auto_buy asks the VIP page to start buying at once.
                String vipType = "13";
                if ("huawei".equals(CommonConfig.getInstance().getFlavor()) && ABTest.getTwoYearPriceExperiment_01_07() == 1) {
                    vipType = "24";
                }
                ARouter.getInstance().build("/vip/main/").withBoolean("auto_buy", true).withString("vip_type", vipType).withDouble("vip_price", finalPrice).navigation();
                MtaUtils.toTrackData(MainV2Activity.this, "vip_buy_new_user_click", "点击新人弹框的购买按钮", null);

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
     * 显示新人优惠弹框C
     */
    private void showOncePriceDialogC() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.once_price_c, null);
        if ("huawei".equals(CommonConfig.getInstance().getFlavor()) && ABTest.getTwoYearPriceExperiment_01_07() == 1) {
            ((ImageView) view.findViewById(R.id.dialog_once_price_iv_buy)).setImageResource(R.drawable.img_pop_newuser_88_huawei_two_years);
        }
        // This local Dialog shadows the field, so the listeners below dismiss this variant's own
        // dialog.
        Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setContentView(view);


        view.findViewById(R.id.dialog_once_price_iv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaySourceConstants.source_pay = "new_user";
                dialog.dismiss();
                String vipType = "13";
                if ("huawei".equals(CommonConfig.getInstance().getFlavor()) && ABTest.getTwoYearPriceExperiment_01_07() == 1) {
                    vipType = "24";
                }
                // This variant always passes a price of 88; only vipType depends on the flavor and
                // experiment.
                ARouter.getInstance().build("/vip/main/").withBoolean("auto_buy", true).withString("vip_type", vipType).withDouble("vip_price", 88).navigation();
                MtaUtils.toTrackData(MainV2Activity.this, "vip_buy_new_user_click", "点击新人弹框的购买按钮", null);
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
     * 展示激励视频观看获取次数
     */
    private void showViVoRewardConutDialog() {
        // The positive button dismisses the dialog and then queries VIP status; the negative
        // button only dismisses.
        View view = View.inflate(this, R.layout.dialog_watch_reward_for_count, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setPositiveButton("观看视频", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                VipUtils.isCanUseVip();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    /**
     * 展示banner广告
     */
    private void showVivoAdBanner() {
        // Loads the "banner" placement into rl_ad_banner under the tag h_banner_vivo; every
        // listener callback is left empty, so load, show and error events have no effect here.
        AdManager.getInstance().showBanner(this, "banner", rl_ad_banner, new BannerAdapter.BannerListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onLoaded() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onError(String errorMsg, String tag) {

            }

            @Override
            public void onClick() {

            }
        }, "h_banner_vivo");
    }

    /**
     * Same pattern as translation: the compared channel goes straight to the VIP page. Others
     * without excel_reward_num_per_day quota also go there. Otherwise the reward dialog spends one
     * quota unit in onReward and opens the form camera.
     */
    private void showVipAndReward() {
        if ("huawei".equals(AppLog.getInitConfig().getChannel())) {
            toVipPage();
        } else {
            if (!RewardPointUtil.hasUseNum("excel_reward_num_per_day")) {
                toVipPage();
                return;
            }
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

    /**
     * 刷新App数据
     */
    private void refreshData() {
        // Asks UserManager to refresh the user info; called on every resume and from onNewIntent
        // when the sign flag is set.
        UserManager.getInstance().updateUserInfo();
    }

    private void refreshRotaryTableEnter() {
        // Hides the rotary-table entry on every resume, whatever the user's state.
        findViewById(R.id.rl_rotary_table_enter).setVisibility(View.GONE);
    }
}
