/*
 * Home screen that sends each feature tile to its camera, translation, handwriting, form, card or
 * membership page, and decides on each tap whether the user may go ahead through membership
 * status, a daily free allowance, exchanged use counts, coins or a rewarded-ad dialog. onCreate
 * starts the OCR access-token request, loads persisted daily counters into static fields and
 * resets them when the day integer grows. onResume re-checks permissions, refreshes the coin label
 * and user info, and may show the one-time price dialog. Taps on OCR features pass through
 * checkTokenStatus first, which depends on the asynchronous token callback having already
 * succeeded. Each text-camera launch writes a mode into the "typeStr" preferences before
 * navigating, so onActivityResult can read it back.
 */
package com.mellario.textscanner.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import pl.droidsonroids.gif.GifDrawable;

public class MainV3Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Process-wide copies of persisted values, filled from Preferences in onCreate; the four usage
     * counters below are also zeroed there when a new day is detected.
     */
    public static boolean finishQuestionSurvey;
    public static boolean isFirstLaunch;
    /**
     * CopyOnWriteArrayList lets entries be appended from any thread while refreshLogInfo iterates,
     * without a ConcurrentModificationException.
     */
    public static List<String> logList = new CopyOnWriteArrayList();
    /**
     * Number of free uses before a tap falls back to exchanges, coins or payment; onCreate sets it
     * back to 1 on every creation, so any other value lasts only until then.
     */
    public static int maxFreeCount = 1;
    /**
     * Written into the "vivoRewardTimes" preference at each daily reset in onCreate.
     */
    public static int maxViVoRewardCount = 2;
    public static int currentCropCount;
    public static int highPrecisionCount;
    public static int gaoJiShiBieCount;
    public static int smartWrap;
    /**
     * Today's date as a yyyyMMdd integer, set in onCreate through getIntTime; comparing it with
     * the stored "lastTime" triggers the daily reset.
     */
    public static int currentTime;

    /**
     * Membership prompt usable from any activity: the cancel button only records a statistics
     * event, while the confirm button records one and opens the VIP route through ARouter with
     * request code 520, so any result goes to the passed activity's onActivityResult.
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
     * Request codes given to ARouter navigation: the card camera uses 102 and the general text
     * camera 107; onActivityResult acts only on 107.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_ACCURATE_BASIC = 107;
    /**
     * Error code from the latest failed token request, cleared to 0 on success; checkTokenStatus
     * picks its toast text from it.
     */
    private long errorCode = 0;

    private BannerLayout rl_ad_banner;
    private Space spaceAdSpanner;
    private LottieAnimationView shoushi;
    private String form_recognition;

    private TextView tv_Notice;
    private TextView icon_textView;
    private RelativeLayout rl_doc_convert;
    private RelativeLayout rl_jingbin;
    private View viewWordMargin;
    private LinearLayout layoutMainTop;
    private LinearLayout layoutMainBottom;
    private LinearLayout ll_tishi;
    private ImageView tishi_quxiao;
    private ImageView xianshihuli;
    private ImageView main_pinlun;
    private RelativeLayout bankLinearLayout;
    private ImageView vipLinearLayout;
    private LinearLayout wenziLinearLayout;//文字识别
    private RelativeLayout idLinearLayout;//证件识别
    private LinearLayout historicalLinearLayout;
    private LinearLayout main_file_sm_default;
    private LinearLayout layoutMainFanYi;
    private LinearLayout layoutMainWrite;
    private LinearLayout linearLayoutVip;
    private ImageView moreImageView;
    /**
     * Set only by the token success callback and read by checkTokenStatus, which gates every
     * OCR-backed feature.
     */
    private boolean hasGotToken = false;
    private String token;
    /**
     * Holds the dialog built by showOncePriceDialog so that its button listeners can dismiss it.
     */
    private AlertDialog dialog;
    private int vivoRewardTimes;
    private boolean hasLoadRewardVideo;

    private void refreshData() {
        UserManager.getInstance().updateUserInfo();
    }

    private String version_number = "1.1";
    /**
     * Set by isFirstStart; true only on the launch that first finds no "FIRST" flag in the
     * "user_info" preferences, and read by getNetTime's failure fallback.
     */
    private boolean user_first;

    /**
     * Joins every logList entry into a local string, with a blank line after each; an empty list
     * leaves the string empty.
     */
    public void refreshLogInfo() {

        String log = "";

        for (String str :
                logList) {
            log = log + str + "\n\n";
        }

    }

    //检查token是否已获取
    private boolean checkTokenStatus() {
        // With no token the tap is refused: a toast is shown, a new asynchronous token request
        // starts and false is returned, so the user has to tap again after the callback succeeds;
        // the persisted "hasGotToken" flag is set false to match.
        if (!hasGotToken) {
            // One specific OCR error code gets the message asking to correct the clock; any other
            // failure, or no reply yet (errorCode still 0), gets the poor-network message.
            if (errorCode == 283602) {
                Toast.makeText(WMCommon.getApp(), "初始化失败，请校正时间后重试！", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(WMCommon.getApp(), "网络不佳,请稍后重试！", Toast.LENGTH_LONG).show();
            }
            initAccessTokenWithAkSk();
            SharedPreferencesUtils.put(MainV3Activity.this, "hasGotToken", false);
        }
        return hasGotToken;
    }

    /**
     * 通过授权文件初始化 accessToken，并同步给扫描模块的 OCR。
     */
    private void initAccessTokenWithAkSk() {
        // Reads the "aip.license" file through the OCR SDK and requests a token asynchronously;
        // the result arrives on the listener rather than as a return value, so hasGotToken stays
        // false until onResult runs.
        com.baidu.ocr.sdk.OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(final AccessToken result) {
                token = result.getAccessToken();
                errorCode = 0;
                hasGotToken = true;
                SharedPreferencesUtils.put(MainV3Activity.this, "hasGotToken", true);
                // The scanner module keeps its own OCR singleton, so after init it gets a copy of
                // each token field plus the license; scans started in that module rely on these
                // credentials.
                com.garteto.scanner.baidu_ocr.OCR.getInstance(MainV3Activity.this).init(MainV3Activity.this);
                com.garteto.scanner.baidu_ocr.model.AccessToken sdkAT = new com.garteto.scanner.baidu_ocr.model.AccessToken();
                sdkAT.setAccessToken(result.getAccessToken());
                sdkAT.setExpiresIn(result.getExpiresIn());
                sdkAT.setExpireTime(result.getExpiresTime());
                sdkAT.setLic(result.getLic());
                sdkAT.setTokenJson(result.getTokenJson());
                com.garteto.scanner.baidu_ocr.OCR.getInstance(MainV3Activity.this).setAccessToken(sdkAT);
                com.garteto.scanner.baidu_ocr.OCR.getInstance(MainV3Activity.this).setLicense(result.getLic());
            }

            @Override
            public void onError(OCRError error) {
                // Only the code is stored and hasGotToken is not touched, so a later successful
                // retry still sets it.
                errorCode = error.getErrorCode();
                error.printStackTrace();
            }
        }, "aip.license", getApplicationContext());

    }


    private boolean isFinish = false;
    private FragmentManager fManager;
    private GifDrawable gif;

    /**
     * Returns false at the first denied entry; an empty array, as from a cancelled request, counts
     * as all granted, so no action follows.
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024) {
            if (!hasAllPermissionsGranted(grantResults)) {
                Toast.makeText(WMCommon.getApp(), "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + WMCommon.getApp().getPackageName());
                intent.setData(uri);
                startActivity(intent);
                finish();
            }
        }

    }

    /**
     * Collects permissions not yet granted (here only phone state) and requests them in one call;
     * with none missing, nothing is requested. It runs from onResume through reportAppStart, so a
     * refused request comes back on every resume.
     */
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (lackedPermission.size() == 0) {
        } else {
            // 请求所缺少的权限，结果在onRequestPermissionsResult中处理
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    private void reportAppStart() {
        // Runtime permission checks exist only from API 23; older devices grant manifest
        // permissions at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        }

    }

    /**
     * True when the document-conversion entry should use its normal layout: the user is not a
     * member, has no recorded membership start, started after a fixed cut-off timestamp, or holds
     * function "0001". Example: a member who started before the cut-off and has no "0001" function
     * gets false; the same member holding "0001" gets true.
     */
    private boolean checkHuaweiDocConvertIsCanUse() {
        boolean hasFunction = UserInfoManager.getFunction("0001") != null;
        return !VipUtils.isCanUseVip() || TextUtils.isEmpty(UserInfoManager.getTimeStart())
                || TimeUtils.string2Millis(UserInfoManager.getTimeStart()) > TimeUtils.string2Millis("2020-11-19 22:00:00")
                || hasFunction;
    }

    /**
     * Same rule as checkHuaweiDocConvertIsCanUse with a different fixed cut-off timestamp.
     */
    private boolean checkOPPODocConvertIsCanUse() {
        boolean hasFunction = UserInfoManager.getFunction("0001") != null;
        return !VipUtils.isCanUseVip() || TextUtils.isEmpty(UserInfoManager.getTimeStart())
                || TimeUtils.string2Millis(UserInfoManager.getTimeStart()) > TimeUtils.string2Millis("2020-11-09 18:00:00")
                || hasFunction;
    }

    /**
     * Same rule again with its own cut-off; initView uses this variant to choose which of two
     * child layouts is visible.
     */
    private boolean checkOtherChannelsDocConvertIsCanUse() {
        boolean hasFunction = UserInfoManager.getFunction("0001") != null;
        return !VipUtils.isCanUseVip() || TextUtils.isEmpty(UserInfoManager.getTimeStart())
                || TimeUtils.string2Millis(UserInfoManager.getTimeStart()) > TimeUtils.string2Millis("2020-12-02 22:00:00")
                || hasFunction;
    }

    /**
     * Binds views and click listeners. onClick dispatches on view id, so each id it handles must
     * be registered here. This must run after setContentView, and the coin label shows the
     * "goldCoins" value at that moment.
     */
    private void initView() {

        rl_ad_banner = findViewById(R.id.rl_ad_banner);
        tv_Notice = findViewById(R.id.tv_notice);
        shoushi = findViewById(R.id.shoushi);
        moreImageView = (ImageView) findViewById(R.id.main_more);
        main_pinlun = findViewById(R.id.main_pinlun);
        main_pinlun.setOnClickListener(this);
        vipLinearLayout = (ImageView) findViewById(R.id.main_vip);
        wenziLinearLayout = (LinearLayout) findViewById(R.id.main_wenzi);
        idLinearLayout = (RelativeLayout) findViewById(R.id.main_id);
        bankLinearLayout = (RelativeLayout) findViewById(R.id.main_bank);
        historicalLinearLayout = (LinearLayout) findViewById(R.id.main_historical);
        main_file_sm_default = (LinearLayout) findViewById(R.id.main_file_sm_default);
        rl_doc_convert = findViewById(R.id.rl_doc_convert);
        layoutMainFanYi = (LinearLayout) findViewById(R.id.main_fanyi);
        layoutMainWrite = (LinearLayout) findViewById(R.id.main_write);
        viewWordMargin = findViewById(R.id.view_word_margin);
        spaceAdSpanner = findViewById(R.id.space_ad_banner);
        layoutMainTop = (LinearLayout) findViewById(R.id.layout_main_top);
        layoutMainBottom = (LinearLayout) findViewById(R.id.layout_main_bottom);
        icon_textView = findViewById(R.id.icon_textView);
        icon_textView.setText(String.valueOf(((Integer) Preferences.getSharedPreference().getValue("goldCoins", 0))));
        rl_jingbin = findViewById(R.id.rl_jingbin);
        linearLayoutVip = (LinearLayout) findViewById(R.id.main_go_buy);
        linearLayoutVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("home_new_vip_enter_click");
                MtaUtils.toTrackData(MainV3Activity.this, "home_new_vip_enter_click", "点击首页长条vip按钮", null);
                ARouter.getInstance().build("/vip/main/").navigation(MainV3Activity.this, 520);
            }
        });

        // The coin entry is hidden when the balance is zero at creation; onResume updates the
        // number but never makes the entry visible again.
        if ((int) Preferences.getSharedPreference().getValue("goldCoins", 0) == 0) {
            rl_jingbin.setVisibility(View.GONE);
        }
        rl_jingbin.setOnClickListener(this);
        fManager = getSupportFragmentManager();
        ll_tishi = findViewById(R.id.ll_tishi);
        tishi_quxiao = findViewById(R.id.tishi_quxiao);
        xianshihuli = findViewById(R.id.xianshihuli);
        xianshihuli.setOnClickListener(this);
        moreImageView.setOnClickListener(this);
        vipLinearLayout.setOnClickListener(this);
        wenziLinearLayout.setOnClickListener(this);
        main_file_sm_default.setOnClickListener(this);
        idLinearLayout.setOnClickListener(this);
        bankLinearLayout.setOnClickListener(this);
        historicalLinearLayout.setOnClickListener(this);
        rl_doc_convert.setOnClickListener(this);
        layoutMainFanYi.setOnClickListener(this);
        findViewById(R.id.main_fanyi_2).setOnClickListener(this);
        layoutMainWrite.setOnClickListener(this);
        findViewById(R.id.main_write_2).setOnClickListener(this);
        ll_tishi.setOnClickListener(this);
        tishi_quxiao.setOnClickListener(this);

        LinearLayout layoutChild31 = findViewById(R.id.ll_child_3_1);
        LinearLayout layoutChild32 = findViewById(R.id.ll_child_3_2);
        // True hides ll_child_3_1 and shows ll_child_3_2; false swaps them.
        if (checkOtherChannelsDocConvertIsCanUse()) {
            layoutChild31.setVisibility(View.GONE);
            layoutChild32.setVisibility(View.VISIBLE);
        } else {
            layoutChild31.setVisibility(View.VISIBLE);
            layoutChild32.setVisibility(View.GONE);
        }

        VipUtils.isCanUseVip();
        // The images that "shoushi.json" references are loaded from the "images" assets folder, so
        // the folder is set before the animation.
        shoushi.setImageAssetsFolder("images");
        shoushi.setAnimation("shoushi.json");
        shoushi.playAnimation();

    }

    /**
     * Runs getNetTime on a new thread so the network request does not block the caller; its only
     * result is the value written to preferences.
     */
    public void currentTime() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                getNetTime();
            }
        }).start();
    }


    private String netTime;

    /**
     * Starts the background fetch but does not wait for it. netTime is not assigned by getNetTime,
     * so the first call fills it from the device clock formatted in the GMT+08 zone and caches it,
     * and each later call returns that same first value.
     */
    public String getCurrentTime() {
        currentTime();
        if (netTime == null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            TimeZone t = TimeZone.getTimeZone("GMT+08");
            format.setTimeZone(t);
            String date = format.format(new Date());
            netTime = date;
        }
        return netTime;
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" into the integer yyyyMMdd by dropping the time part and the
     * dashes; a later day always gives a larger integer, even across a month or year end. A date
     * part with fewer than three dash-separated fields throws ArrayIndexOutOfBoundsException, and
     * non-digits throw NumberFormatException.
     */
    public int getIntTime(String str) {
        String time[] = str.split(" ");
        String a[] = time[0].split("-");
        String b = a[0] + a[1] + a[2];
        return Integer.parseInt(b);
    }

    /**
     * Reads the Date response header from a remote HTTP server, formats it in the device's default
     * zone and stores it as "start_time" in the "user_info" preferences. URLConnection.getDate
     * returns 0 when the header is missing, which would store the epoch time. Any exception
     * switches to the fallback below.
     */
    private void getNetTime() {

        URLConnection uc = null;
        try {
            URL url = new URL("http://www.google.cn/");
            uc = url.openConnection();
            uc.connect();
            long ld = uc.getDate();

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance(); // 获得一个日历对象
            calendar.setTimeInMillis(ld); // 用long类型时间初始化日历对象
            String time = format.format(calendar.getTime());// 拿到时间对象后使用SimpleDateFormat对其格式化
            SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);//(保存到xml中)
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("start_time", time);
            editor.commit();

        } catch (Exception e) {
            // On the first launch the device clock is stored instead; on other launches the stored
            // value is written back unchanged, or an empty string if nothing was stored.
            if (user_first) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = format.format(new Date());
                SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);//(保存到xml中)
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("start_time", time);
                editor.commit();
            } else {
                SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);//(保存到xml中)
                String time = sp.getString("start_time", "");
                if (null != time) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("start_time", time);
                    editor.commit();
                }
            }
        } finally {
            // Only HTTP connections have disconnect; the instanceof test also skips the null left
            // when the URL or openConnection failed.
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
        }
    }

    // 计算两个日期相差的天数，相差不足一天时按一天计
    private long dateDiff(String startTime, String endTime, String format) {
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long day;
        try {
            // Whole days come from integer division, which truncates toward zero. Example:
            // 90,000,000 ms gives day 1 and hour 1; 3,600,000 ms gives day 0, which is reported as
            // 1 below. The hour, minute and second values are only printed.
            long diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            day = diff / 86400000L;
            long hour = diff % 86400000L / 3600000L;
            long min = diff % 86400000L % 3600000L / 60000L;
            long sec = diff % 86400000L % 3600000L % 60000L / 1000L;
            System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟" + sec + "秒。");
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        // A gap of a day or more returns its day count. Any gap under a day, whether zero,
        // positive or negative, returns 1. A negative gap of a full day or more returns 0, as does
        // a date that fails to parse.
        if (day >= 1) {
            return day;
        }
        if (day == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        AdManager.getInstance().destroyBanner();
        AdManager.getInstance().destroyRewardVideo();
        if (gif != null) {
            gif.recycle();
        }
        super.onDestroy();
        isFinish = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //文字识别
            case R.id.main_wenzi:
                if (checkTokenStatus()) {

                    TrackHelper.track("home_words_recognition_click");
                    MtaUtils.toTrackData(MainV3Activity.this, "home_words_recognition_click", "点击首页文字识别", null);
                    // While "show_demo_mode" is on, b takes the text-scan animation flag (default
                    // true); if that flag is off and the file-scan animation flag is on, demo mode
                    // is switched off. b is passed to the camera as "novice_guidance_animation".
                    boolean b = false;
                    if ((boolean) SharedPreferencesUtils.get(this, "show_demo_mode", false)) {
                        b = (boolean) SharedPreferencesUtils.get(this, "show_animation_in_text_scan", true);
                        if (!b) {
                            if ((boolean) SharedPreferencesUtils.get(this, "show_animation_in_file_scan", false))
                                SharedPreferencesUtils.put(this, "show_demo_mode", false);
                        }
                    }
                    // The first path counts the use in "first_time" while it is below maxFreeCount
                    // (with the default 1, only while it is 0) and opens the camera. The second
                    // path spends one exchanged text-recognition use. Otherwise "first_time" still
                    // increments and "shibie_type" picks the mode. Example: on a first tap nothing
                    // is stored, so 0 < 1 and the counter becomes 1.
                    if ((int) Preferences.getSharedPreference().getValue("first_time", 0) < maxFreeCount) {
                        Preferences.getSharedPreference().putValue("first_time", ((int) Preferences.getSharedPreference().getValue("first_time", 0)) + 1);
                        // The mode written to "typeStr"/"typeInt" before each launch is the value
                        // onActivityResult reads back for request 107.
                        SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);//(保存到xml中)
                        SharedPreferences.Editor editor = sp1.edit();
                        editor.putInt("typeInt", 0);
                        editor.commit();
                        ARouter.getInstance().build("/camera_com/main/")
                                .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                                .withString("contentType", "general").withBoolean("novice_guidance_animation", b)
                                .navigation(MainV3Activity.this, REQUEST_CODE_ACCURATE_BASIC);
                    } else if (FuncExchangeUtil.hasUseNum(FuncExchangeUtil.ExchangeType.WZSB)) {
                        FuncExchangeUtil.minusUseNum(FuncExchangeUtil.ExchangeType.WZSB);

                        SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);//(保存到xml中)
                        SharedPreferences.Editor editor = sp1.edit();
                        editor.putInt("typeInt", 0);
                        editor.commit();
                        ARouter.getInstance().build("/camera_com/main/")
                                .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                                .withString("contentType", "general").withBoolean("novice_guidance_animation", b)
                                .navigation(MainV3Activity.this, REQUEST_CODE_ACCURATE_BASIC);
                    } else {
                        Preferences.getSharedPreference().putValue("first_time", ((int) Preferences.getSharedPreference().getValue("first_time", 0)) + 1);
                        // "0", which is also what a missing key returns, makes members switch the
                        // type to "1" and open the camera, and sends everyone else to
                        // showVipDialog. "1" opens with typeInt 0, "2" with typeInt 1 and any
                        // other value with typeInt 2. Because a missing key already matched "0",
                        // the default "1" in the third lookup never applies.
                        if (Preferences.getSharedPreference().getValue("shibie_type", "0").equals("0")) {
                            if (VipUtils.isCanUseVip()) {
                                Preferences.getSharedPreference().putValue("shibie_type", "1");
                                SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);//(保存到xml中)
                                SharedPreferences.Editor editor = sp1.edit();
                                editor.putInt("typeInt", 0);
                                editor.commit();
                                ARouter.getInstance().build("/camera_com/main/")
                                        .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                                        .withString("contentType", "general").withBoolean("novice_guidance_animation", b)
                                        .navigation(MainV3Activity.this, REQUEST_CODE_ACCURATE_BASIC);
                            } else {
                                showVipDialog();
                            }

                        } else if (Preferences.getSharedPreference().getValue("shibie_type", "0").equals("1")) {
                            SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);//(保存到xml中)
                            SharedPreferences.Editor editor = sp1.edit();
                            editor.putInt("typeInt", 0);
                            editor.commit();
                            ARouter.getInstance().build("/camera_com/main/")
                                    .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                                    .withString("contentType", "general").withBoolean("novice_guidance_animation", b)
                                    .navigation(MainV3Activity.this, REQUEST_CODE_ACCURATE_BASIC);
                        } else if (Preferences.getSharedPreference().getValue("shibie_type", "1").equals("2")) {
                            SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);//(保存到xml中)
                            SharedPreferences.Editor editor = sp1.edit();
                            editor.putInt("typeInt", 1);
                            editor.commit();
                            ARouter.getInstance().build("/camera_com/main/")
                                    .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                                    .withString("contentType", "general").withBoolean("novice_guidance_animation", b)
                                    .navigation(MainV3Activity.this, REQUEST_CODE_ACCURATE_BASIC);
                        } else {
                            SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);//(保存到xml中)
                            SharedPreferences.Editor editor = sp1.edit();
                            editor.putInt("typeInt", 2);
                            editor.commit();
                            ARouter.getInstance().build("/camera_com/main/")
                                    .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                                    .withString("contentType", "general").withBoolean("novice_guidance_animation", b)
                                    .navigation(MainV3Activity.this, REQUEST_CODE_ACCURATE_BASIC);
                        }
                    }

                }
                break;
            case R.id.main_file_sm_default:
                TrackHelper.track("home_doc_scanning_click");
                // Stores the ad click source in the shared static field before the scan camera
                // opens.
                AdSourceConstants.ad_click_source = "scan_native";
                MtaUtils.toAppLogEvent("home_doc_scanning_click");
                // Mirror of the text branch: b takes the file-scan animation flag (default true),
                // and demo mode ends if that flag is off while the text-scan flag is on. The scan
                // camera also gets isScan true and novice_guidance false, and no usage limit is
                // checked here.
                boolean b = false;
                if ((boolean) SharedPreferencesUtils.get(this, "show_demo_mode", false)) {
                    b = (boolean) SharedPreferencesUtils.get(this, "show_animation_in_file_scan", true);
                    if (!b) {
                        if ((boolean) SharedPreferencesUtils.get(this, "show_animation_in_text_scan", false))
                            SharedPreferencesUtils.put(this, "show_demo_mode", false);
                    }
                }
                SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);//(保存到xml中)
                SharedPreferences.Editor editor = sp1.edit();
                editor.putInt("typeInt", 0);
                editor.commit();
                ARouter.getInstance().build("/camera_com/main/")
                        .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                        .withString("contentType", "general").withBoolean("isScan", true).withBoolean("novice_guidance", false).withBoolean("novice_guidance_animation", b)
                        .navigation(MainV3Activity.this, REQUEST_CODE_ACCURATE_BASIC);

                break;
            case R.id.main_id:
                AdSourceConstants.ad_click_source = "idcard_native";
                TrackHelper.track("home_cards_recognition_click");
                // toCardPage uses request code 102, which onActivityResult does not handle.
                if (checkTokenStatus()) {
                    toCardPage();
                }
                break;
            case R.id.main_vip:
                ARouter.getInstance().build("/vip/main/").navigation();
                TrackHelper.track("home_old_vip_enter_click");
                String floatTrigListName = "点击首页右上角vip按钮";
                MtaUtils.toTrackData(MainV3Activity.this, "home_old_vip_enter_click", floatTrigListName, null);
                break;
            case R.id.main_more:
                ARouter.getInstance().build("/user_center/main/").navigation();
                TrackHelper.track("home_setting_click");
                break;
            case R.id.xianshihuli:
                ARouter.getInstance().build("/vip/main/").navigation();
                TrackHelper.track("home_old_vip_enter_click");
                break;
            case R.id.main_pinlun:
                ARouter.getInstance().build("/vip/main/").navigation();
                TrackHelper.track("home_old_vip_enter_click");
                break;
            // The notice bar opens the login screen; its cancel icon only hides the bar for this
            // activity instance.
            case R.id.ll_tishi:
                ActivityUtils.startActivity(MainV3Activity.this, LoginActivity.class);
                break;

            case R.id.tishi_quxiao:
                ll_tishi.setVisibility(View.GONE);
                break;

            case R.id.rl_jingbin:
                ARouter.getInstance().build("/integra_mall/main/").navigation();
                break;

            case R.id.rl_doc_convert:
                TrackHelper.track("convert_entry");
                ARouter.getInstance().build("/module/doc_convert/main").navigation();
                break;
            case R.id.main_bank:
                TrackHelper.track("home_form_recognition_click");
                // Members go straight to the form camera. Non-members may use it while "form_one"
                // is above zero (its default 1 allows this when the key is unset), then by
                // spending an exchanged form use, and otherwise reach the VIP page with the
                // "bgsb_cishu" pay source.
                if (VipUtils.isCanUseVip()) {
                    toFormCameraPage();
                } else if ((int) Preferences.getSharedPreference().getValue("form_one", 1) > 0) {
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
            case R.id.main_fanyi:
            case R.id.main_fanyi_2:
                TrackHelper.track("home_translate");
                // return ends onClick the same way break would, since nothing follows the switch.
                if (!checkTokenStatus()) {
                    return;
                }
                // Members translate directly, and an "h_translate" value below zero also allows it
                // (its default 0 does not). Otherwise an exchanged translation use is spent.
                // Failing that, the reward dialog appears when the AppLog channel is not the one
                // excluded name and today's reward count still has uses; in every other case the
                // VIP page opens.
                if (VipUtils.isCanUseVip()) {
                    toPhotoTranslationPage();
                } else if ((int) Preferences.getSharedPreference().getValue("h_translate", 0) < 0) {
                    toPhotoTranslationPage();
                } else {
                    if (FuncExchangeUtil.hasUseNum(FuncExchangeUtil.ExchangeType.PZFY)) {
                        FuncExchangeUtil.minusUseNum(FuncExchangeUtil.ExchangeType.PZFY);
                        toPhotoTranslationPage();
                    } else {
                        PaySourceConstants.source_pay = "home_translate";
                        if (!"huawei".equals(AppLog.getInitConfig().getChannel()) && RewardPointUtil.hasUseNum("home_translate_reward_num_per_day")) {
                            VipAndRewardDialog dialog = VipAndRewardDialog.newInstance(PaySourceConstants.source_pay);
                            dialog.setCallback(new VipAndRewardDialog.Callback() {
                                @Override
                                public void onDismiss() {

                                }

                                @Override
                                public void onReward() {
                                    RewardPointUtil.minusNum("home_translate_reward_num_per_day");
                                    toPhotoTranslationPage();
                                }
                            });

                            dialog.show(getSupportFragmentManager(), "vipAndReward");
                        } else {
                            toVipPage();
                        }


                    }
                }
                break;

            case R.id.main_write:
            case R.id.main_write_2:
                TrackHelper.track("home_hand_writing");
                if (!checkTokenStatus()) {
                    return;
                }
                // "h_hand_writing" defaults to 0, so with maxFreeCount 1 handwriting opens freely
                // until that value reaches 1; this branch does not increment it. After that,
                // members pass and others get the reward or VIP path.
                if ((int) Preferences.getSharedPreference().getValue("h_hand_writing", 0) < maxFreeCount) {
                    ARouter.getInstance().build("/hand_writing/camera/").navigation();
                } else {
                    if (VipUtils.isCanUseVip()) {
                        ARouter.getInstance().build("/hand_writing/camera/").navigation();
                    } else {
                        PaySourceConstants.source_pay = "home_handwriting";
                        if (!"huawei".equals(AppLog.getInitConfig().getChannel())) {
                            // Outside the excluded channel, the reward dialog appears only while
                            // "home_write_reward_num_per_day" still has uses; otherwise, and
                            // always inside that channel, the VIP page opens.
                            if(!RewardPointUtil.hasUseNum("home_write_reward_num_per_day")){
                                toVipPage();
                            }else{
                                VipAndRewardDialog dialog = VipAndRewardDialog.newInstance(PaySourceConstants.source_pay);
                                dialog.setCallback(new VipAndRewardDialog.Callback() {
                                    @Override
                                    public void onDismiss() {

                                    }

                                    @Override
                                    public void onReward() {
                                        RewardPointUtil.minusNum("home_write_reward_num_per_day");
                                        ARouter.getInstance().build("/hand_writing/camera/").navigation();

                                    }


                                });

                                dialog.show(getSupportFragmentManager(), "vipAndReward");
                            }

                        } else {
                            toVipPage();
                        }

                    }
                }
                break;
        }
    }

    /**
     * Fallback for text recognition after the first free use. Members open the camera. Non-members
     * with "currentCropCount" below maxFreeCount open it without spending anything. At or above
     * the limit, 20 coins are spent if the balance allows, else one exchanged use, else a toast
     * plus the VIP page. Example: 35 coins become 15 and the label shows 15; with 19 coins the
     * exchange check runs instead.
     */
    private void showVipDialog() {
        if (VipUtils.isCanUseVip()) {
            SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);//(保存到xml中)
            SharedPreferences.Editor editor = sp1.edit();
            editor.putInt("typeInt", 0);
            editor.commit();
            ARouter.getInstance().build("/camera_com/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                    .withString("contentType", "general").navigation(MainV3Activity.this, REQUEST_CODE_ACCURATE_BASIC);
        } else if ((int) Preferences.getSharedPreference().getValue("currentCropCount", 0) >= maxFreeCount) {
            if((int) Preferences.getSharedPreference().getValue("goldCoins", 0)>=20){
                Preferences.getSharedPreference().putValue("goldCoins", (int) Preferences.getSharedPreference().getValue("goldCoins", 0) - 20);
                icon_textView.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
                SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);//(保存到xml中)
                SharedPreferences.Editor editor = sp1.edit();
                editor.putInt("typeInt", 0);
                editor.commit();
                ARouter.getInstance().build("/camera_com/main/")
                        .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                        .withString("contentType", "general").navigation(MainV3Activity.this, REQUEST_CODE_ACCURATE_BASIC);
            }else{
                if (FuncExchangeUtil.hasUseNum(FuncExchangeUtil.ExchangeType.WZSB)) {
                    FuncExchangeUtil.minusUseNum(FuncExchangeUtil.ExchangeType.WZSB);
                    SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);//(保存到xml中)
                    SharedPreferences.Editor editor = sp1.edit();
                    editor.putInt("typeInt", 0);
                    editor.commit();
                    ARouter.getInstance().build("/camera_com/main/")
                            .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                            .withString("contentType", "general").navigation(MainV3Activity.this, REQUEST_CODE_ACCURATE_BASIC);
                } else {
                    ToastUtils.showShort("今日免费" + maxFreeCount + "次已用完");
                    PaySourceConstants.source_pay = "wzsb_cishu";
                    toVipPage();
                }
            }

        } else {
            SharedPreferences sp1 = getSharedPreferences("typeStr", MODE_PRIVATE);//(保存到xml中)
            SharedPreferences.Editor editor = sp1.edit();
            editor.putInt("typeInt", 0);
            editor.commit();
            ARouter.getInstance().build("/camera_com/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                    .withString("contentType", "general").navigation(MainV3Activity.this, REQUEST_CODE_ACCURATE_BASIC);
            if ((int) Preferences.getSharedPreference().getValue("currentCropCount", 0) < maxFreeCount) {
                int max = Math.max(maxFreeCount - (int) Preferences.getSharedPreference().getValue("currentCropCount", 0), 0);
            }

        }

    }

    /**
     * Reward-or-pay choice for forms: outside the excluded channel, the VIP-and-reward dialog is
     * shown while "excel_reward_num_per_day" has uses, and a reward spends one and opens the form
     * camera; otherwise the VIP page opens.
     */
    private void showVipAndReward() {
        if (!"huawei".equals(AppLog.getInitConfig().getChannel())) {
            if (!RewardPointUtil.hasUseNum("excel_reward_num_per_day")) {
                toVipPage();
            } else {
                VipAndRewardDialog dialog = VipAndRewardDialog.newInstance(PaySourceConstants.source_pay);
                dialog.setCallback(new VipAndRewardDialog.Callback() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onReward() {
                        RewardPointUtil.minusNum("excel_reward_num_per_day");
                        toFormCameraPage();
                    }
                });

                dialog.show(getSupportFragmentManager(), "vipAndReward");
            }
        } else {
            toVipPage();
        }
    }

    /**
     * Copies the "FIRST" flag into user_first and clears it at once with a synchronous commit, so
     * only the first run after the flag is absent sees true. onCreate calls this before
     * getCurrentTime, so the background getNetTime sees the value set here.
     */
    private void isFirstStart() {

        SharedPreferences preferences = getSharedPreferences("user_info", MODE_PRIVATE);

        user_first = preferences.getBoolean("FIRST", true);

        if (user_first) {//第一次
            preferences.edit().putBoolean("FIRST", false).commit();

        }
    }

    /**
     * For members only: sends analytics header values once per flag, and reports a purchase event
     * on the day the membership started. Dates are compared as the first ten characters,
     * "yyyy-MM-dd", of the stored "timeStart" and "timeExpire" strings; a string of ten characters
     * or fewer becomes empty and never matches.
     */
    private void isPURCHASE() {

        if (VipUtils.isCanUseVip()) {
            if ((AppLog.getAbConfig("price", "")) instanceof String) {
                String filtertest = (String) (AppLog.getAbConfig("price", ""));
            }

            // "teaAgent_vip" becomes "1" once the header is sent, so the vip header goes out at
            // most once per install.
            if ((Preferences.getSharedPreference().getValue("teaAgent_vip", "0")).equals("0")) {
                Map<String, Object> head = new HashMap<>();
                //添加自定义 header 属性 vip
                head.put("vip", "ture");
                //传递 head 属性
                AppLog.setHeaderInfo((HashMap<String, Object>) head);
                Preferences.getSharedPreference().putValue("teaAgent_vip", "1");
            }

            Date d = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式



            String format = sdf.format(d);//格式化当前系统日期

            String currentTime1;
            if ((SPUtils.getInstance("user_info").getString("timeExpire")) != null && (SPUtils.getInstance("user_info").getString("timeExpire")).length() > 10) {
                currentTime1 = (SPUtils.getInstance("user_info").getString("timeExpire")).substring(0, 10);
            } else {
                currentTime1 = "";
            }


            /** 长期的 */
            if (currentTime1.equals("2099-01-01")) {
                if ((Preferences.getSharedPreference().getValue("teaAgent_timeExpire", "0")).equals("0")) {
                    Map<String, Object> head = new HashMap<>();
                    head.put("low_value", "2099-01-01");
                    //传递 head 属性
                    AppLog.setHeaderInfo((HashMap<String, Object>) head);
                    Preferences.getSharedPreference().putValue("teaAgent_timeExpire", "1");
                }
            }


            String currentTime;
            if ((SPUtils.getInstance("user_info").getString("timeStart")) != null && (SPUtils.getInstance("user_info").getString("timeStart")).length() > 10) {
                currentTime = (SPUtils.getInstance("user_info").getString("timeStart")).substring(0, 10);
            } else {
                currentTime = "";
            }

            Log.e("SBI-->", format + "-->" + currentTime + "-->" + SPUtils.getInstance("user_info").getString("timeStart"));
            /** 只上报今天开通会员的用户 */
            if (!format.equals(currentTime)) {
                Log.e("SBI-->", "不是今天的用户");
            } else {
                /** 首次购买 */
                if ((int) Preferences.getSharedPreference().getValue("ONE_PAY", 0) == 0) {
                    Preferences.getSharedPreference().putValue("ONE_PAY", 1);
                    Preferences.getSharedPreference().putValue("TIMEEXPIRE", currentTime1);
                    /** 长期的 */
                    if (currentTime1.equals("2099-01-01")) {
                        StatService.onEvent(this, "10000", "60.88");
                        Preferences.getSharedPreference().putValue("isReport", true);
                    } else if (dateDiff(currentTime, currentTime1, "yyyy-MM-dd") > 27 && dateDiff(currentTime, currentTime1, "yyyy-MM-dd") < 34) {
                        Log.e("SBI-->", "2");
                        StatService.onEvent(this, "10002", "8.88");
                        Preferences.getSharedPreference().putValue("isReport", true);
                    } else if (dateDiff(currentTime, currentTime1, "yyyy-MM-dd") > 88) {
                        Log.e("SBI-->", "3");
                        StatService.onEvent(this, "10001", "16.88");
                        Preferences.getSharedPreference().putValue("isReport", true);
                    } else {
                        Log.e("SBI-->", "33333" + currentTime + "--》" + currentTime1 + "--》" + dateDiff(currentTime, currentTime1, "yyyy-MM-dd"));
                    }
                } else if (!currentTime1.equals(Preferences.getSharedPreference().getValue("TIMEEXPIRE", ""))) {
                    /** 长期的 */
                    if (currentTime1.equals("2099-01-01")) {
                        Preferences.getSharedPreference().putValue("isReport", true);
                        Log.e("SBI-->", "4");
                    } else if (dateDiff((String) Preferences.getSharedPreference().getValue("TIMEEXPIRE", currentTime1), currentTime1, "yyyy-MM-dd") > 27 && dateDiff((String) Preferences.getSharedPreference().getValue("TIMEEXPIRE", currentTime1), currentTime1, "yyyy-MM-dd") < 34) {
                        Log.e("SBI-->", "5");
                        StatService.onEvent(this, "10002", "8.88");
                        Preferences.getSharedPreference().putValue("isReport", true);
                    } else if (dateDiff((String) Preferences.getSharedPreference().getValue("TIMEEXPIRE", currentTime1), currentTime1, "yyyy-MM-dd") > 88) {
                        Log.e("SBI-->", "6");
                        StatService.onEvent(this, "10001", "16.88");
                        Preferences.getSharedPreference().putValue("isReport", true);
                    }
                    Preferences.getSharedPreference().putValue("TIMEEXPIRE", currentTime1);
                }


            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        // A thread policy that permits everything stops StrictMode from flagging disk or network
        // work on the main thread.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        setContentView(R.layout.activity_main_v3);
        isFinish = false;
        initNotice();
        //Ab 测试值
        SharedPreferencesUtilsTwo.put(this, "filtertest", (String) AppLog.getAbConfig("filtertest", "normal"));
        initView();
        //创建存储目录
        try {
            // mkdir creates only this single directory under external storage; any exception,
            // including one from missing storage permission, is ignored.
            File sdcardDir = new File(Environment.getExternalStorageDirectory(), "/mirolix");
            if (!sdcardDir.exists()) {
                sdcardDir.mkdir();
            }

        } catch (Exception e) {

        }
        // Starting the token request here gives it time to finish before the first OCR tap.
        initAccessTokenWithAkSk();
        isFirstLaunch = (boolean) Preferences.getSharedPreference().getValue("isfirstlaunch", true);
        finishQuestionSurvey = (boolean) Preferences.getSharedPreference().getValue("finishQuestionSurvey", false);
        currentCropCount = (int) Preferences.getSharedPreference().getValue("currentCropCount", 0);
        highPrecisionCount = (int) Preferences.getSharedPreference().getValue("highPrecisionCount", 0);
        gaoJiShiBieCount = (int) Preferences.getSharedPreference().getValue("gaoJiShiBieCount", 0);
        smartWrap = (int) Preferences.getSharedPreference().getValue("smartWrap", 0);
        // Must run before getCurrentTime, whose background task reads user_first.
        isFirstStart();
        currentTime = getIntTime(getCurrentTime());
        // lastTime defaults to today, so the very first run never resets. When today is greater,
        // which holds for any later calendar day, the static counters and daily preference keys
        // are zeroed, the reward count is refilled to maxViVoRewardCount, and the form and card
        // free counts are restored. If the device clock moves backward, nothing resets and the
        // smaller value is stored as lastTime.
        int lastTime = (int) Preferences.getSharedPreference().getValue("lastTime", currentTime);
        if (currentTime > lastTime) {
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
            Preferences.getSharedPreference().putValue("form_recognition_once",1);
            Preferences.getSharedPreference().putValue("form_recognition_twice",2);
            Preferences.getSharedPreference().putValue("form_free_count", 1);
            Preferences.getSharedPreference().putValue("card_free_count", 1);
        }
        Preferences.getSharedPreference().putValue("lastTime", currentTime);

        //自定义动画
        try {
            // A decoding failure is ignored and leaves gif null, which onDestroy checks before
            // recycling.
            gif = new GifDrawable(getResources(), R.drawable.gif_member_interest);
            gif.start();
        } catch (Exception e) {
        }
        int type = (int) Preferences.getSharedPreference().getValue("showTehuiDialog", 0);

        // Once isPURCHASE sets "isReport", later launches skip the purchase check.
        if (!(boolean) Preferences.getSharedPreference().getValue("isReport", false)) {
            isPURCHASE();
        }
        maxFreeCount = 1;
        // New-customer status lasts one day: 1000*60*60*24 = 86,400,000 ms after the recorded date
        // the flag is cleared, which makes displayOnce pick showOncePriceDialogC.
        if (SPUtil.isNewCustom()) {
            if ((System.currentTimeMillis() - SPUtil.getNewCustomDate() > 1000 * 60 * 60 * 24)) {
                SPUtil.putNewCustom(false);
            }
        }
        FBTrackHelper.trackLaunchTime(MyApplication.getSharedApplication());
        // The id comes from fetchUserId and may be null.
        FBTrackHelper.trackOAID(MyApplication.getSharedApplication(), fetchUserId());
        showNAd();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so getIntent returns this newer intent; an intent carrying "sign"
        // true also refreshes user info.
        setIntent(intent);
        if (intent.getBooleanExtra("sign", false)) {
            UserManager.getInstance().updateUserInfo();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, in this order: permission check, membership-upgrade
        // dialog, rotary-table entry hidden, coin label refreshed, one-time price dialog check and
        // user info refresh.
        reportAppStart();
        showVipUpLevelDialog();
        refreshRotaryTableEnter();
        if (icon_textView != null) {
            icon_textView.setText(String.valueOf((int) Preferences.getSharedPreference().getValue("goldCoins", 0)));
        }
        refreshLogInfo();
        finishQuestionSurvey = (boolean) Preferences.getSharedPreference().getValue("finishQuestionSurvey", false);
        int cropCount = (int) Preferences.getSharedPreference().getValue("currentCropCount", 0);
        if (!VipUtils.isCanUseVip()) {
            if (cropCount < maxFreeCount) {
                int max = Math.max(maxFreeCount - cropCount, 0);
            }
        }
        VipUtils.isCanUseVip();
        displayOnce();
        refreshData();
        // The banner container is hidden for members and shown for everyone else on every resume,
        // so a new membership takes effect without restarting.
        if (rl_ad_banner != null) {
            rl_ad_banner.setVisibility(VipUtils.isCanUseVip() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Uses the OAID when it is non-null and otherwise the StatService test device id; any
     * Throwable is swallowed and null is returned.
     */
    private String fetchUserId() {
        String id=null;
        try {
            if(IdUtil.getOAID()!=null){
                id=IdUtil.getOAID();
            }else{
                id=StatService.getTestDeviceId(this);
            }
        } catch (Throwable e) {
            // ignore
        }
        return id;
    }

    private void showNAd() {
        if (!VipUtils.isCanUseVip()) {
            if (!(boolean) Preferences.getSharedPreference().getValue("ISSHOWNATIVE", false)) {

            }
        }
    }


    /**
     * VipUpLevelDialogFragment.isNeedShow decides; the dialog is shown through the framework
     * android.app FragmentManager, not the support manager held in fManager.
     */
    private void showVipUpLevelDialog() {
        if (VipUpLevelDialogFragment.isNeedShow()) {
            android.app.FragmentManager fm = getFragmentManager();
            VipUpLevelDialogFragment vipUpLevelDialogFragment = new VipUpLevelDialogFragment();
            vipUpLevelDialogFragment.show(fm, "vipUpLevelDialogFragment");
        }
    }


    /**
     * True when the AppLog init-config channel equals any of three fixed channel names.
     */
    private boolean isVOTChannel() {
        if ("oppo".equals(AppLog.getInitConfig().getChannel()) || "vivo".equals(AppLog.getInitConfig().getChannel()) || "tencent".equals(AppLog.getInitConfig().getChannel())) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Runs on each resume, so the entry stays hidden whatever the layout declares.
     */
    private void refreshRotaryTableEnter() {
        findViewById(R.id.rl_rotary_table_enter).setVisibility(View.GONE);
    }

    // 新人价格弹窗只展示一次
    private void displayOnce() {
        // After three recognitions, with score experiment value 1 and no score recorded yet, the
        // scored flag is set once. The price offer is shown at most once, to non-members, and only
        // while SPUtil.getOnce is true: new customers see showOncePriceDialog, others
        // showOncePriceDialogC. The shown flag is set right away, so closing without buying still
        // counts.
        if (SPUtil.hasThreeRecognized()) {
            if (!SPUtil.hasScored() && ABTest.getScoreExperiment() == 1) {
                SPUtil.putScored(true);

            }
        }
        if (SPUtil.getOnce()) {
            if (!SPUtil.getOncePrice() && !VipUtils.isCanUseVip()) {
                if (SPUtil.isNewCustom()) {
                    showOncePriceDialog();
                } else {
                    showOncePriceDialogC();
                }
                SPUtil.putOncePrice(true);

            }
        }
    }

    /**
     * Both buttons dismiss the dialog; the positive button also calls VipUtils.isCanUseVip.
     */
    private void showViVoRewardConutDialog() {
        View rootView = View.inflate(this, R.layout.dialog_watch_reward_for_count, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.setView(rootView).setPositiveButton("观看视频", new DialogInterface.OnClickListener() {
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful return from the text camera (request 107); typeInt is the mode
        // written before launch, defaulting to 0.
        if (requestCode == REQUEST_CODE_ACCURATE_BASIC && resultCode == Activity.RESULT_OK) {
            int typeInt = getSharedPreferences("typeStr", MODE_PRIVATE).getInt("typeInt", 0);
        }

    }

    /**
     * Opens the card camera for the front of an ID card, saving to the shared output file; the
     * result returns with request code 102.
     */
    private void toCardPage() {
        ARouter.getInstance().build("/camera_card/main/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                .withString("contentType", "IDCardFront").navigation(MainV3Activity.this, REQUEST_CODE_CAMERA);
    }

    /**
     * Navigates without a request code, so no result comes back to onActivityResult.
     */
    private void toFormCameraPage() {
        ARouter.getInstance().build("/camera_form/main/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(getApplication()).getAbsolutePath())
                .withString("contentType", "general").navigation();
    }

    private void toPhotoTranslationPage() {
        ARouter.getInstance().build("/trans_new/photo/main/").navigation();
    }

    private void toVipPage() {
        ARouter.getInstance().build("/vip/main/").navigation();
    }

    /**
     * Shows a banner in rl_ad_banner for ad slot "banner" with tag "h_banner_vivo"; every callback
     * is empty, so load errors have no effect here.
     */
    private void showVivoAdBanner() {
        AdManager.getInstance().showBanner(this, "banner", rl_ad_banner, new BannerAdapter.BannerListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onError(String message, String errorCode) {

            }
        }, "h_banner_vivo");
    }

    private void showNativeDialog() {
    }

    /**
     * Picks the offer image: for the matching flavor, the two-year experiment chooses between two
     * images and price experiment value 3 overrides both, while other flavors always get the
     * default image. The content view is set after show, on a transparent background, so the
     * inflated layout replaces what AlertDialog installs when first shown.
     */
    private void showOncePriceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.once_price, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.dialog_once_price_iv_buy);
        if ("huawei".equals(CommonConfig.getInstance().getFlavor())) {
            if (ABTest.getTwoYearPriceExperiment_01_07() == 1) {
                imageView.setImageResource(R.drawable.vip_img_pop_newuser_68_two_years);
            } else {
                imageView.setImageResource(R.drawable.vip_img_pop_newuser_68);
            }

            if (ABTest.getPriceExperiment_01_12() == 3) {
                imageView.setImageResource(R.drawable.vip_img_pop_newuser_78);
            }
        } else {
            imageView.setImageResource(R.drawable.vip_img_pop_newuser_68);

        }
        dialog = builder.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().setContentView(view);

        view.findViewById(R.id.dialog_once_price_iv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaySourceConstants.source_pay = "new_user";
                dialog.dismiss();
                // Price starts at 68.0, and 11_11 experiment values 1, 2 and 3 set 69.0, 68.88 and
                // 78.88; the flavor check with 01_12 value 3 then overrides it to 78. Example:
                // value 3 for both experiments in that flavor gives 78, not 78.88.
                double price = 68.0;
                int priceExperiment_11_11 = ABTest.getPriceExperiment_11_11();
                if (priceExperiment_11_11 == 1) {
                    price = 69.0;
                } else if (priceExperiment_11_11 == 2) {
                    price = 68.88;
                } else if (priceExperiment_11_11 == 3) {
                    price = 78.88;
                }
                if ("huawei".equals(CommonConfig.getInstance().getFlavor()) && ABTest.getPriceExperiment_01_12() == 3) {
                    price = 78;

                }
                // vipType becomes "24" only under the two-year experiment in the matching flavor,
                // otherwise "13"; the VIP page opens with auto_buy true to start the purchase.
                String vipType = "13";
                if ("huawei".equals(CommonConfig.getInstance().getFlavor()) && ABTest.getTwoYearPriceExperiment_01_07() == 1) {
                    vipType = "24";
                }
                ARouter.getInstance()
                        .build("/vip/main/")
                        .withBoolean("auto_buy", true)
                        .withString("vip_type", vipType)
                        .withDouble("vip_price", price)
                        .navigation();
                MtaUtils.toTrackData(MainV3Activity.this, "vip_buy_new_user_click", "点击新人弹框的购买按钮", null);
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
     * Variant for users whose new-customer day has passed: a fixed price of 88, and the image swap
     * applies only in the matching flavor under the two-year experiment. The dialog is a local
     * that the listeners capture.
     */
    private void showOncePriceDialogC() {
        Dialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.once_price_c, null);
        if ("huawei".equals(CommonConfig.getInstance().getFlavor()) && ABTest.getTwoYearPriceExperiment_01_07() == 1) {
            ImageView imageView = (ImageView) view.findViewById(R.id.dialog_once_price_iv_buy);
            imageView.setImageResource(R.drawable.img_pop_newuser_88_huawei_two_years);
        }
        dialog = builder.create();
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
                ARouter.getInstance()
                        .build("/vip/main/")
                        .withBoolean("auto_buy", true)
                        .withString("vip_type", vipType)
                        .withDouble("vip_price", 88)
                        .navigation();
                MtaUtils.toTrackData(MainV3Activity.this, "vip_buy_new_user_click", "点击新人弹框的购买按钮", null);
            }
        });
        view.findViewById(R.id.dialog_once_price_iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves directly: it opens the quit dialog and consumes the event, while other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The quit dialog cannot be dismissed by an outside touch or by back. Its cancel callback is
     * the one that exits, clearing "ISSHOWNATIVE" and recording the finish time before finish(),
     * while the ok callback only logs and keeps the app open.
     */
    private void showQuitDialog() {
        MtaUtils.toAppLogEvent("MainV2Activity-showQuitDialog");
        QuicDiaLog quicDiaLog = new QuicDiaLog(this, new QuicDiaLog.OnClickCustomDialogListener() {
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
        quicDiaLog.setCanceledOnTouchOutside(false);
        quicDiaLog.setCancelable(false);
        quicDiaLog.show();
    }

    /**
     * Called in onCreate before initView; it only asks VipUtils to refresh the user info.
     */
    private void initNotice() {
        VipUtils.refreshUserInfo();
    }
}
