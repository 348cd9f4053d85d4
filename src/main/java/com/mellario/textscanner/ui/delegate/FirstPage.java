/*
 * Builds and drives the home page of a scanning app, as a Page subclass whose initWidget wires the
 * layout and whose onResume refreshes it. initWidget runs initView (finds views, builds the
 * four-column function grid, attaches click handlers), then initEvent, then initData (loads the
 * usage counters from Preferences and resets them once per calendar day), then adds an optional
 * questionnaire entry and may prompt for phone binding. Clicks mostly send a TrackHelper event
 * labelled "have_times" or "without_free_times" and then navigate through ARouter. onResume
 * rebuilds the banner, refreshes login state and the document count, and preloads a reward video
 * ad for users who see ads. The static counters and PaySourceConstants.source_pay are state shared
 * with other screens.
 */
package com.mellario.textscanner.ui.delegate;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.baidu.mobstat.StatService;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.blankj.utilcode.util.PermissionUtils;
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
import com.mellario.textscanner.tf.Page;
import com.mellario.textscanner.ui.main.FuncAdapter;
import com.mellario.textscanner.ui.main.FunctionItem;
import com.garteto.imageselector.ImageSelector;
import com.garteto.permission_lib.PermissionS;
import com.garteto.permission_lib.callback.PermissionCallback;
import com.garteto.scanner.baidu_ocr.OCR;
import com.garteto.scanner.module.camera.dialog.OcrWordFeedbackDialog;
import com.garteto.scanner.module.usercenter.dialog.BindPhoneNumberDialog;
import com.garteto.scanner.module.usercenter.dialog.NewPeopleActivityDialog2;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.abtest.PriceTestUtils;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.bean.UnLockFuncType;
import com.garteto.wm_common.constants.AdSourceConstants;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.dialog.SimpleTipDialog;
import com.garteto.wm_common.dialog.VipAndRewardV2Dialog;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.dialog.helper.MainBuyByPurchaseHelper;
import com.garteto.wm_common.dialog.helper.UniversalBuyByPurchaseHelper;
import com.garteto.wm_common.helper.AppStoreCommentHelper;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.OpenCVHelper;
import com.garteto.wm_common.old.mta.FBTrackHelper;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.pref.SPUtils;
import com.garteto.wm_common.old.utils.MtaUtils;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.remote_config.questionnaire_control.QuestionnaireControl;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.utils.DimensionUtil;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.FunctionUtils;
import com.garteto.wm_common.utils.RewardPrefHelper;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.utils.ScreenUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.utils.TaskVipUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.banner.BannerLayout;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;
import com.wm.common.util.IdUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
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
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import pl.droidsonroids.gif.GifDrawable;

public class FirstPage extends Page implements View.OnClickListener {

    /**
     * Large home tiles for word recognition, document scan, ID card and form, plus the VIP image;
     * initView attaches this page as their click listener, and refreshLoginStatus changes the VIP
     * image.
     */
    private LinearLayout main_file_sm_default;
    private LinearLayout wenziLinearLayout;
    private ImageView vipLinearLayout;
    private RelativeLayout idLinearLayout;
    private RelativeLayout bankLinearLayout;

    /**
     * Coin badge. initView hides it when the goldCoins preference is 0, and onResume rewrites the
     * coin count shown in icon_textView.
     */
    private RelativeLayout rl_jingbin;
    private TextView icon_textView;
    private ImageView xianshihuli;

    /**
     * Ad banner container, shown in onResume only when VipUtils.isCanUseVip() is false.
     */
    private BannerLayout rl_ad_banner;

    /**
     * Function grid. onResume calls notifyDataSetChanged on its adapter so items are rebound after
     * other screens change preferences.
     */
    private RecyclerView rvFunc;

    /**
     * Rows that hold the big tiles; setUiByOldOrNewUser changes their margins and height.
     */
    private LinearLayout ll_text_and_file;
    private LinearLayout ll_ic_and_form;

    private ImageView iv_main_wenzi;
    private ImageView iv_main_file_sm_default;
    private ImageView iv_main_id;
    private ImageView iv_main_bank;
    /**
     * "Hot" marker on the card tile, hidden once the card_use_once flag is set.
     */
    private ImageView iv_hot;

    /**
     * Lottie hint animation, played in initView; onResume hides or shows it based on the
     * shou_shi_is_gone flag.
     */
    private LottieAnimationView shoushi;

    /**
     * Created lazily the first time onActivityResult imports images, and reused after that; it is
     * dismissed when the copy finishes and again in onDestroy.
     */
    private LoadingDialog loadingDialog;

    /**
     * True only during the launch on which isFirstStart found no FIRST flag yet; getNetTime reads
     * it when the network time request fails.
     */
    private boolean user_first;
    /**
     * Animated drawable decoded in initData; it stays null if decoding throws, which is why
     * onDestroy checks it before calling recycle.
     */
    private GifDrawable gif;

    /**
     * Request code passed to most camera screens opened from this page.
     */
    private static final int REQUEST_CODE_ACCURATE_BASIC = 107;
    /**
     * Request code for the image picker, also used as a string for the extra key that holds the
     * picked paths.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 108;
    /**
     * Request code for the storage permission asked for before picking images for PDF.
     */
    private static final int REQUEST_CODE_EXTERNAL_STORAGE = 109;

    /**
     * Daily usage counters shared as statics: initData reads them from Preferences and sets them
     * and their stored copies to 0 when the day changes.
     */
    public static int currentCropCount;
    public static int highPrecisionCount;
    public static int gaoJiShiBieCount;
    public static int smartWrap;
    public static int currentTime;
    /**
     * Free uses per day; initData sets it to 1 again on every start, and clickSxsb and
     * showVipDialog compare stored use counts against it.
     */
    public static int maxFreeCount = 1;
    /**
     * Written to the vivoRewardTimes preference during the daily reset.
     */
    public static int maxViVoRewardCount = 2;
    /**
     * Loaded in initData; finishQuestionSurvey is also reloaded in every onResume.
     */
    public static boolean isFirstLaunch;
    public static boolean finishQuestionSurvey;
    /**
     * Assigned only in getCurrentTime. Once filled from the device clock it keeps that value for
     * the life of this instance.
     */
    private String netTime;
    private View studentCertBubble;
    private View bindPhoneBubble;
    private View iv_vip_not_login;

    /**
     * Reward ad state for one preload: the flag is cleared before each preload, set by onLoaded
     * and cleared again by onError.
     */
    private boolean boolAdPreloadSuccess = false;
    /**
     * Set when the ad reports a reward; onClose uses it up and passes the reward on to
     * callbackRewardDialog if that callback is set.
     */
    private boolean boolAdWatchDone = false;
    private VipAndRewardV2Dialog.Callback callbackRewardDialog = null;
    /**
     * Survey card, its image and its close button; checkQuestionnaireSurvey positions the card and
     * the close state is kept in home_likeness_survey_gone.
     */
    private ConstraintLayout cl_qs;
    private ImageView iv_qs;
    private View rl_qs_close;

    private View topLayout;
    /**
     * Top background, set to INVISIBLE for users who can use VIP so it still takes up its space.
     */
    private View topBg;
    private TextView tvDocCount;
    /**
     * Feedback card; its close button hides it only until the next checkTxcFeedback call, since
     * nothing stores the closed state.
     */
    private ConstraintLayout cl_txc_feedback;
    private ImageView iv_txc_feedback;
    private View rl_txc_feedback_close;

    /**
     * Only selects the layout; views are looked up later, once initWidget has the root view.
     */
    public FirstPage() {
        rootLayoutId = R.layout.fragment_main;
    }

    @Override
    public void initWidget(FragmentActivity activity, View root) {
        // The base class runs first so that get() lookups in initView work on the root passed in
        // here.
        super.initWidget(activity, root);
        initView();
        initEvent();
        initData();

        // Any failure while adding the questionnaire entry is swallowed, so the page still opens
        // without it.
        try {
            addWenJuanView(getCurrentActivity(), R.id.v_coupon_banner, "source_coupon_banner_home");
        } catch (Exception e) {

        }

        // The main-page bind-phone prompt is offered only while the stored flag is still true, and
        // only to logged-in users who can use VIP.
        if (SPUtils.getInstance().getBoolean("show_bind_phone_dialog_main", true) && UserManager.getInstance().isLogin() && VipUtils.isCanUseVip()) {

            // This check uses the info-package UserInfoManager, which is a different class from
            // the UserInfoManager imported at the top and used by refreshLoginStatus.
            if (!BindPhoneNumberDialog.hasBindPhone() && TextUtils.isEmpty(com.wm.common.user.info.UserInfoManager.getInstance().getPhone())) {
                // The flag is cleared before the dialog opens, so the prompt appears at most once
                // even if the user cancels or the bind fails.
                SPUtils.getInstance().put("show_bind_phone_dialog_main", false);
                handleBind();
            }
        }
    }

    private void handleBind() {
        // Opens the bind-phone dialog at step 2. Cancel and error do nothing, and only success
        // goes on to refresh the user info.
        UserManager.getInstance().getBindPhoneDialog(getCurrentActivity(), new UserManager.Callback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onSuccess() {
                handleBindSuccess();
            }
        }).setStep(2).show();
    }

    private void handleBindSuccess() {
        // Reloads the user profile after a bind; the home views are refreshed only if that reload
        // succeeds.
        UserManager.getInstance().updateUserInfoWithCallback(new UserManager.Callback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onSuccess() {
                // refreshLoginStatus changes views, so it is posted to the UI thread rather than
                // run on whatever thread the callback uses.
                getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshLoginStatus();
                    }
                });
            }
        });
    }

    private void initAccessTokenWithAkSk() {
        // Gets a Baidu OCR access token with the bundled license file named aip.license; both
        // outcomes then initialise the app's own OCR wrapper.
        com.baidu.ocr.sdk.OCR.getInstance(getCurrentActivity()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                // On failure the wrapper is still initialised, but without a token or license, and
                // hasGotToken stays unset.
                OCR.getInstance(getCurrentActivity()).init(getCurrentActivity());
            }

            @Override
            public void onResult(AccessToken accessToken) {
                // Records that a token was obtained, for code that checks the hasGotToken
                // preference.
                SharedPreferencesUtils.put(getCurrentActivity(), "hasGotToken", true);
                OCR.getInstance(getCurrentActivity()).init(getCurrentActivity());
                // Copies every field of the SDK token into the wrapper's own AccessToken type,
                // then passes it the license string, so the wrapper does not depend on the SDK
                // model.
                com.garteto.scanner.baidu_ocr.model.AccessToken aToken = new com.garteto.scanner.baidu_ocr.model.AccessToken();
                aToken.setAccessToken(accessToken.getAccessToken());
                aToken.setExpiresIn(accessToken.getExpiresIn());
                aToken.setExpireTime(accessToken.getExpiresTime());
                aToken.setLic(accessToken.getLic());
                aToken.setTokenJson(accessToken.getTokenJson());
                OCR.getInstance(getCurrentActivity()).setAccessToken(aToken);
                OCR.getInstance(getCurrentActivity()).setLicense(accessToken.getLic());
            }
        }, "aip.license", getCurrentActivity());
    }

    private void initBanner() {
        // The banner is sized by hand because this runs on every onResume. It is as wide as the
        // screen less 12dp on each side, with a 336:90 aspect ratio.
        int widthPixels = getCurrentActivity().getResources().getDisplayMetrics().widthPixels;
        float density = getCurrentActivity().getResources().getDisplayMetrics().density;

        int width = (int) (widthPixels - 24 * density);

        Banner banner = get(R.id.banner);

        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(width, width * 90 / 336);
        bannerParams.topMargin = (int) (12 * density);
        bannerParams.leftMargin = (int) (12 * density);
        bannerParams.rightMargin = (int) (12 * density);
        banner.setLayoutParams(bannerParams);

        banner.setImageLoader(new BannerImgLoader());
        List<Integer> bannerList = new ArrayList<>(4);
        // The task banner goes first in the list when both reward checks pass, so it sits at index
        // 0.
        boolean canShowHomeTaskBanner = RewardPrefHelper.showHomeTaskBannerEP() && RewardPrefHelper.canShowRewardFlavor();
        if (canShowHomeTaskBanner) {
            bannerList.add(R.drawable.banner_home_task);
        }
        // Paying VIPs get a hidden banner and none of the four fixed slides; the task banner may
        // still be in the list.
        if (VipUtils.isPayVip()) {
            //会员不显示banner
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            // Four fixed promotional slides are added after the optional task banner.
            bannerList.add(R.drawable.banner1);
            bannerList.add(R.drawable.banner2_not_vip);
            bannerList.add(R.drawable.safe_banner3);
            bannerList.add(R.drawable.banner4_not_vip);
        }
        // The index treated as the task banner depends on the comment helper: index 1 when it can
        // display and index 0 otherwise. Any other tap tracks home_banner and opens the VIP page
        // with source direct_purchase.
        banner.setOnBannerListener(index -> {
            if (RewardPrefHelper.showHomeTaskBannerEP() && RewardPrefHelper.canShowRewardFlavor()) {
                if (AppStoreCommentHelper.getInstance().isCanDisplay()) {
                    if (index == 1) {
                        RewardPrefHelper.setHomeTaskBannerEPClicked(true);
                        TrackHelper.track("reward_task_click", "home_banner");
                        ARouter.getInstance().build("/lucy_draw/main/").navigation();
                        return;
                    }
                } else {
                    if (index == 0) {
                        RewardPrefHelper.setHomeTaskBannerEPClicked(true);
                        TrackHelper.track("reward_task_click", "home_banner");
                        ARouter.getInstance().build("/lucy_draw/main/").navigation();
                        return;
                    }
                }
            }
            AnalysisUtil.onButtonClickEvent("HomeFragment", "home_banner");
            PaySourceConstants.source_pay = "direct_purchase";
            ARouter.getInstance().build("/vip/main/").navigation();
        });
        // Sends the comment_show event at most once: the first time page 0 is selected while the
        // comment helper can display, after which key_comment_show is stored as false.
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Preferences pref = Preferences.getSharedPreference();
                Boolean commentValue = (Boolean) pref.getValue("key_comment_show", true);
                if (AppStoreCommentHelper.getInstance().isCanDisplay()
                        && position == 0 && commentValue) {
                    TrackHelper.track("comment_show", "home_banner");
                    pref.putValue("key_comment_show", false);
                }
            }
        });
        // Slides change every 3000 ms. setImages and start come last, after the loader and
        // listeners are set.
        banner.setDelayTime(3000);
        banner.setBannerStyle(1);
        banner.setImages(bannerList);
        banner.start();
    }

    private void initData() {
        try {
            // Makes a folder in external storage. Errors such as a missing permission are ignored,
            // and the result of mkdir is not checked.
            File dir = new File(Environment.getExternalStorageDirectory(), "/mirolix");
            if (!dir.exists()) {
                dir.mkdir();
            }
        } catch (Exception e) {
        }
        initAccessTokenWithAkSk();

        try {
            // Decoded from a drawable resource and started; onDestroy recycles it.
            gif = new GifDrawable(getCurrentActivity().getResources(), R.drawable.gif_member_interest);
            gif.start();
        } catch (Exception e) {

        }

        // The counters are loaded first, so the day-change check below can reset them and their
        // stored copies together.
        isFirstLaunch = (boolean) Preferences.getSharedPreference().getValue("isfirstlaunch", true);
        finishQuestionSurvey = (boolean) Preferences.getSharedPreference().getValue("finishQuestionSurvey", false);
        currentCropCount = (int) Preferences.getSharedPreference().getValue("currentCropCount", 0);
        highPrecisionCount = (int) Preferences.getSharedPreference().getValue("highPrecisionCount", 0);
        gaoJiShiBieCount = (int) Preferences.getSharedPreference().getValue("gaoJiShiBieCount", 0);
        smartWrap = (int) Preferences.getSharedPreference().getValue("smartWrap", 0);
        isFirstStart();
        // currentTime becomes a yyyyMMdd number, so later days compare as larger integers.
        currentTime = getIntTime(getCurrentTime());//当前日期
        //获取保存上次的日期
        int lastTime = (int) Preferences.getSharedPreference().getValue("lastTime", currentTime);
        // The reset runs only when today's number is larger than the stored one. If the clock
        // moves back, lastTime is just overwritten with the smaller day.
        if (currentTime > lastTime) {
            currentCropCount = 0;
            highPrecisionCount = 0;
            gaoJiShiBieCount = 0;
            smartWrap = 0;
            // After the counters are zeroed, the reward and free-use allowances are restored to
            // their daily starting values.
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
            // These keys are reset to 1 or 2 instead of 0; they hold remaining free uses, not
            // counts of uses.
            Preferences.getSharedPreference().putValue("form_recognition_once", 1);
            Preferences.getSharedPreference().putValue("form_recognition_twice", 2);
            Preferences.getSharedPreference().putValue("form_free_count", 1);
            Preferences.getSharedPreference().putValue("card_free_count", 1);
        }
        //将当前时间保存起来下次比较用
        Preferences.getSharedPreference().putValue("lastTime", currentTime);

        ((Integer) Preferences.getSharedPreference().getValue("showTehuiDialog", 0)).intValue();
        // isPURCHASE runs on each start until one of its branches sets isReport to true.
        if (!(boolean) Preferences.getSharedPreference().getValue("isReport", false)) {
            isPURCHASE();
        }

        // Any value another screen set is overwritten here, so each start begins with one free
        // use.
        maxFreeCount = 1;

        // 统计信息
        FBTrackHelper.trackLaunchTime(MyApplication.getSharedApplication());
        // Uses the OAID when there is one and falls back to the statistics test device id. Any
        // Throwable makes this null, and null is then passed on for tracking.
        String userId = fetchUserId();
        FBTrackHelper.trackOAID(MyApplication.getSharedApplication(), userId);
    }

    private String fetchUserId() {
        try {
            if (IdUtil.getOAID() != null) {
                return IdUtil.getOAID();
            } else {
                return StatService.getTestDeviceId(getCurrentActivity());
            }
        } catch (Throwable t) {
            return null;
        }
    }

    private void initEvent() {
    }


    /**
     * Starts a plain background thread that is not tied to the page lifecycle. The fetched time
     * goes into SharedPreferences, not into netTime.
     */
    public void currentTime() {
        // 在子线程中获取网络时间
        new Thread(new Runnable() {
            @Override
            public void run() {
                getNetTime();
            }
        }).start();
    }

    private void getNetTime() {
        URL url = null;// 取得资源对象
        URLConnection uc = null;
        try {
            // The target URL goes through OutsideServerSetting.url, so the host actually contacted
            // may differ from the literal.
            url = new URL(OutsideServerSetting.url("http://www.google.cn/"));
            uc = url.openConnection();// 生成连接对象
            uc.connect();// 发出连接
            // Only the HTTP Date header is read. URLConnection.getDate returns 0 when the header
            // is missing, which would be stored as the epoch.
            long ld = uc.getDate();// 读取网站日期时间
            // Formats with the device's default time zone, unlike getCurrentTime, which fixes
            // GMT+08.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(ld);
            String time = sdf.format(calendar.getTime());
            // The time is written to start_time in the user_info preferences with commit(), which
            // blocks, acceptable here because this runs off the UI thread.
            SharedPreferences sp = getCurrentActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();// 获取编辑器
            editor.putString("start_time", time);
            editor.commit();

        } catch (Exception e) {
            // user_first is set by isFirstStart, which initData calls before getCurrentTime
            // starts this thread.
            if (user_first) {

                // If the request fails during the first launch, the device's clock time is stored
                // as start_time instead.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                String sys_time = formatter.format(curDate);

                SharedPreferences sp = getCurrentActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();// 获取编辑器
                editor.putString("start_time", sys_time);
                editor.commit();

            } else {
                // On later launches a failed request leaves start_time as it was, writing the
                // stored value back (an empty string if none exists).
                SharedPreferences sp = getCurrentActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
                String time = sp.getString("start_time", "");
                if (time != null) {
                    SharedPreferences.Editor editor = sp.edit();// 获取编辑器
                    editor.putString("start_time", time);
                    editor.commit();
                }
            }
        } finally {
            // Only HTTP connections are disconnected; the finally block runs on both success and
            // failure.
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
        }
    }

    public String getCurrentTime() {
        // The network lookup runs on its own thread and this method does not wait for it, so the
        // value returned comes from netTime or the device clock.
        currentTime();

        // The first call formats the device clock in GMT+08 as yyyy-MM-dd HH:mm:ss; later calls
        // return that same cached string.
        if (netTime == null) {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");// 设置日期格式
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+08")); // 时区设定
            netTime = sdf.format(new Date());
        }
        return netTime;
    }

    public int getIntTime(String time) {
        // Takes the date part before the first space and joins its three dash-separated fields:
        // "1234-56-78 00:00:00" becomes 12345678.
        String str = time.split(" ")[0];
        String temp = str.split("-")[0] + str.split("-")[1]
                + str.split("-")[2];
        // Input without two dashes throws ArrayIndexOutOfBoundsException, and fields that are not
        // digits throw NumberFormatException.
        return Integer.parseInt(temp);
    }

    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // An empty results array, which Android gives when a request is interrupted, counts as
        // fully granted.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void initView() {
        // Binds the top-area views first so that the observers and listeners below can use them.
        tvDocCount = (TextView) get(R.id.tv_doc_count);
        topLayout = get(R.id.layout_main_top);
        topBg = get(R.id.v_top_bg);
        cl_qs = get(R.id.cl_qs);
        iv_qs = get(R.id.iv_qs);

        studentCertBubble = get(R.id.iv_student_cert_bubble);
        bindPhoneBubble = get(R.id.iv_bind_phone_bubble);
        iv_vip_not_login = get(R.id.iv_vip_not_login);
        // Starts with the student bubble hidden if the user already opened settings; the observer
        // below can change this again later.
        if (!(Boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_ui_about_student_certification_in_home", true)) {
            studentCertBubble.setVisibility(View.GONE);
        }
        // Observed with the activity as lifecycle owner, so updates stop when the activity is
        // destroyed.
        StudentCertAccountManager.checkStudentAccount().observe(getCurrentActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isStudentAccount) {
                // A null answer is treated like a non-student account, and the stored preference
                // decides whether the bubble shows.
                if (isStudentAccount != null) {
                    if (isStudentAccount) {
                        // 是学生账号，不提醒认证
                        studentCertBubble.setVisibility(View.GONE);
                    } else {
                        // 不是学生账号，需要判断是否提醒认证
                        if ((Boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_ui_about_student_certification_in_home", true)) {
                            studentCertBubble.setVisibility(View.VISIBLE);
                        } else {
                            studentCertBubble.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if ((Boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_ui_about_student_certification_in_home", true)) {
                        studentCertBubble.setVisibility(View.VISIBLE);
                    } else {
                        studentCertBubble.setVisibility(View.GONE);
                    }
                }
            }

        });

        rl_qs_close = get(R.id.rl_qs_close);

        get(R.id.main_more).setOnClickListener(view -> {
            // Settings entry. refreshLoginStatus replaces this listener on each resume, depending
            // on login state.
            studentCertBubble.setVisibility(View.GONE);
            TrackHelper.track("home_setting_click");
            SharedPreferencesUtils.put(getCurrentActivity(), "show_ui_about_student_certification_in_home", false);
            AnalysisUtil.onButtonClickEvent("HomeActivity", "UserCenter");
            ARouter.getInstance().build("/user_center/main/").navigation();
        });

        get(R.id.main_historical).setOnClickListener(view -> {
            // Without both storage permissions this only asks for them, so the user has to tap
            // again to open history.
            TrackHelper.track("home_my_file_click");
            AnalysisUtil.onButtonClickEvent("HomeActivity", "HistoryDoc");
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ARouter.getInstance().build("/history/document/").navigation();
            } else {
                PermissionUtils.permission("STORAGE").request();
            }
        });

        // Closing the survey card is stored, so checkQuestionnaireSurvey keeps it hidden
        // afterwards.
        rl_qs_close.setOnClickListener(view -> {
            cl_qs.setVisibility(View.GONE);
            SharedPreferencesUtils.put(getCurrentActivity(), "home_likeness_survey_gone", true);
        });

        iv_qs.setOnClickListener(view -> ARouter.getInstance().build("/home_likeness_survey/").navigation());

        cl_txc_feedback = get(R.id.cl_txc_feedback);
        iv_txc_feedback = get(R.id.iv_txc_feedback);
        rl_txc_feedback_close = get(R.id.rl_txc_feedback_close);
        // This close is not stored; checkTxcFeedback makes the card visible again on the next
        // resume.
        rl_txc_feedback_close.setOnClickListener(view -> cl_txc_feedback.setVisibility(View.GONE));
        iv_txc_feedback.setOnClickListener(view -> ARouter.getInstance().build("/home_txc_feedback/").navigation());

        rvFunc = get(R.id.rv_func);
        // Four items per row; the more item is added last, so it ends the grid.
        rvFunc.setLayoutManager(new GridLayoutManager(getCurrentActivity(), 4));
        // The click listener reads this same list by position, so adding the exam-paper item first
        // keeps positions and items in step.
        List<FunctionItem> functionItems = new ArrayList<>();

        // Exam-paper item, added at the top of the grid only when the price test enables it.
        if (PriceTestUtils.isNewFuncExamPaper()) {
            FunctionItem examPaperRebound = new FunctionItem(
                    15, R.drawable.ic_home_exam_rebound, "试卷去手写");
            functionItems.add(examPaperRebound);
        }

        // isNewCustom picks between two icon sets; the first constructor argument is the action id
        // that the click switch uses.
        FunctionItem pdf2Word = new FunctionItem(0, SPUtil.isNewCustom() ? R.drawable.ic_word : R.drawable.n_ic_tool_box_pdf2word, "图片转Word");
        functionItems.add(pdf2Word);
        FunctionItem img2Pdf = new FunctionItem(2, SPUtil.isNewCustom() ? R.drawable.ic_image : R.drawable.ic_pic_2_pdf, "图片转PDF");
        functionItems.add(img2Pdf);
        FunctionItem batchScan = new FunctionItem(1, SPUtil.isNewCustom() ? R.drawable.ic_scan : R.drawable.ic_plsm_main_v4, "批量扫描");
        functionItems.add(batchScan);
        FunctionItem idPhoto = new FunctionItem(10, SPUtil.isNewCustom() ? R.drawable.ic_id_photo : R.drawable.ic_home_id_photo, "证件照");
        functionItems.add(idPhoto);
        FunctionItem oldPhoto = new FunctionItem(9, SPUtil.isNewCustom() ? R.drawable.ic_repair : R.drawable.n_ic_home_xiufu, "老照片修复");
        functionItems.add(oldPhoto);
        FunctionItem txtRec = new FunctionItem(7, SPUtil.isNewCustom() ? R.drawable.ic_write : R.drawable.ic_sxzsb_main_v4, "手写识别");
        functionItems.add(txtRec);
        FunctionItem batchRec = new FunctionItem(5, SPUtil.isNewCustom() ? R.drawable.ic_discern : R.drawable.n_ic_discern, "批量识别");
        functionItems.add(batchRec);
        FunctionItem picTrans = new FunctionItem(8, SPUtil.isNewCustom() ? R.drawable.ic_fanyi_new : R.drawable.ic_pzfy_main_v4, "拍照翻译");
        functionItems.add(picTrans);
        FunctionItem pdfTool = new FunctionItem(4, SPUtil.isNewCustom() ? R.drawable.ic_tool : R.drawable.ic_pdf_tool_main_v4, "PDF工具");
        functionItems.add(pdfTool);
        FunctionItem more = new FunctionItem(-1, SPUtil.isNewCustom() ?
                R.drawable.ic_more :
                R.drawable.n_ic_tool_box_more, "更多功能");
        functionItems.add(more);

        // Each row uses the layout_main_func_item layout and is bound by FuncAdapter.
        FuncAdapter funcAdapter = new FuncAdapter(R.layout.layout_main_func_item, functionItems);
        rvFunc.setAdapter(funcAdapter);
        funcAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch uses the item's action id rather than its grid position, so the grid
                // can be reordered without changing which handler runs; unmatched ids do nothing.
                FunctionItem functionItem = functionItems.get(position);
                switch (functionItem.getAction()) {
                    case 0://图片转Word
                        clickWordPreview();
                        // The flag is stored after the click is handled, for code that reads
                        // word_preview_is_gone.
                        SPUtils.getInstance().put("word_preview_is_gone", true);
                        break;
                    case 2://图片转PDF
                        clickTpzpdf();
                        break;
                    case 1://批量扫描
                        clickPlsm();
                        break;
                    case 3://格式转换
                        clickGszh();
                        break;
                    case 5://批量识别
                        clickPlsb();
                        break;
                    case 6://拍照搜题
                        clickPzst_20210310();
                        break;
                    case 10://证件照
                        clickIdPhoto();
                        break;
                    case 9://老照片修复
                        clickLzpxf();
                        SPUtils.getInstance().put("lao_zhao_pian_is_gone", true);
                        break;
                    case 7://手写识别
                        clickSxsb_20210310();
                        break;
                    case 8://拍照翻译
                        clickPzfy_20210310();
                        break;
                    case 4://PDF 工具箱
                        clickPdfTool();
                        break;
                    case -1://更多功能
                        clickFuncMore();
                        break;
                    case 11://书籍
                        clickBook();
                        break;
                    case 12://PDF签名
                        clickPdfSign();
                        break;
                    case 13://实物扫描
                        clickThingScan();
                        break;
                    case 14://网图扫描
                        clickWebPScan();
                        break;
                    case 15://试卷去手写
                        clickExamPaper();
                        break;
                }
            }
        });

        // Binds the large tiles, their rows and their icons, which setUiByOldOrNewUser restyles.
        rl_ad_banner = get(R.id.rl_ad_banner);
        vipLinearLayout = get(R.id.main_vip);
        wenziLinearLayout = get(R.id.main_wenzi);
        idLinearLayout = get(R.id.main_id);
        bankLinearLayout = get(R.id.main_bank);
        main_file_sm_default = get(R.id.main_file_sm_default);
        ll_text_and_file = get(R.id.ll_text_and_file);
        ll_ic_and_form = get(R.id.ll_ic_and_form);

        iv_main_wenzi = get(R.id.iv_main_wenzi);
        iv_main_file_sm_default = get(R.id.iv_main_file_sm_default);
        iv_main_id = get(R.id.iv_main_id);
        iv_main_bank = get(R.id.iv_main_bank);

        iv_hot = get(R.id.iv_hot);

        // The coin count is read from Preferences as an int and shown as plain text.
        icon_textView = get(R.id.icon_textView);
        icon_textView.setText((int) Preferences.getSharedPreference().getValue("goldCoins", 0) + "");
        rl_jingbin = get(R.id.rl_jingbin);
        if ((int) Preferences.getSharedPreference().getValue("goldCoins", 0) == 0) {
            rl_jingbin.setVisibility(View.GONE);
        }

        // These five views share this page's onClick, which tells them apart by view id.
        rl_jingbin.setOnClickListener(this);
        xianshihuli = get(R.id.xianshihuli);
        xianshihuli.setOnClickListener(this);
        vipLinearLayout.setOnClickListener(this);
        wenziLinearLayout.setOnClickListener(this);
        main_file_sm_default.setOnClickListener(this);
        idLinearLayout.setOnClickListener(this);
        bankLinearLayout.setOnClickListener(this);

        // Loads OpenCV in the background with no completion callback.
        OpenCVHelper.initOpenCVAsync(null);

        VipUtils.isCanUseVip();
        shoushi = get(R.id.shoushi);

        // Lottie loads its images from the images assets folder and its animation from
        // shoushi.json.
        shoushi.setImageAssetsFolder("images");
        shoushi.setAnimation("shoushi.json");
        shoushi.playAnimation();

        // Positioning has to wait for layout, so checkTxcFeedback posts its work to the grid.
        checkTxcFeedback();

        // The physical-scan counter resets when TimeUtils reports a new day for its own key,
        // separately from the daily reset in initData.
        if (com.garteto.wm_common.utils.TimeUtils.isNewDay("thing_scan_count_day")) {
            SharedPreferencesUtils.put(getCurrentActivity(), "thing_scan_count", 0);
        }

        // The hot marker stays hidden once toCardPage has stored card_use_once.
        if (SPUtils.getInstance().getBoolean("card_use_once", false)) {
            iv_hot.setVisibility(View.GONE);
        }

        // Loads the document count in the background; onResume does the same again.
        refreshDocCount();
    }

    /**
     * Marks the exam-paper entry as seen before opening its camera, for code that reads
     * exam_paper_is_gone.
     */
    private void clickExamPaper() {
        SPUtils.getInstance().put("exam_paper_is_gone", true);
        AnalysisUtil.onButtonClickEvent("HomeFragment", "exam_paper");
        ARouter.getInstance().build("/exam_paper/camera/").navigation();
    }

    private void clickWebPScan() {
        // The label is have_times for VIP, while h_web_image is below 1, or when purchased
        // web-image uses remain. It is only tracked and does not gate navigation.
        TrackHelper.track("home_wtsb", "main_page",
                ((VipUtils.isCanUseVip()
                        || (((int) Preferences.getSharedPreference().getValue("h_web_image", 0)) < 1
                        || UniversalBuyByPurchaseHelper.getAvailableBuyCount("WEBIMAGE_RECOGNITION") > 0)) ? "have_times" : "without_free_times"));
        AnalysisUtil.onButtonClickEvent("HomeFragment", "wtsb");
        // checkTokenStatus returns true, so execution goes on to the route below.
        if (!checkTokenStatus()) return;
        // Web-image scanning reuses the handwriting camera, told apart by the jump_from_page
        // extra.
        ARouter.getInstance().build("/hand_writing/camera/").withString("jump_from_page", "type_web_image").navigation();
    }

    private void clickFuncMore() {
        TrackHelper.track("more_functions", "main_page");
        AnalysisUtil.onButtonClickEvent("HomeFragment", "more_functions");
        ARouter.getInstance().build("/tool_box/main/").navigation();
    }

    /**
     * Opens the general camera in search-question mode. The result returns under
     * REQUEST_CODE_ACCURATE_BASIC and the source is recorded in PaySourceConstants.source_pay.
     */
    private void clickPzst_20210310() {
        TrackHelper.track("search_question_entry", "main_page",
                ((VipUtils.isCanUseVip()
                        || ((int) SharedPreferencesUtils.get(getCurrentActivity(), "search_question_free_count", 1) > 0
                        || UniversalBuyByPurchaseHelper.getAvailableBuyCount("PHOTO_SEARCH_PROBLEM") > 0)) ? "have_times" : "without_free_times"));
        AnalysisUtil.onButtonClickEvent("HomeFragment", "SearchQuestions");
        if (!checkTokenStatus()) return;
        PaySourceConstants.source_pay = "home_pzst";
        ARouter.getInstance().build("/camera_com/main/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                .withString("contentType", "general")
                .withBoolean("is_search_question", true)
                .navigation(getCurrentActivity(), REQUEST_CODE_ACCURATE_BASIC);
    }

    private void clickIdPhoto() {
        // The label is without_free_times when no exchanged ID-photo uses remain and at least one
        // of these holds: not VIP, a flavor outside both HOV and price test, or no ID-photo times
        // left.
        TrackHelper.track("home_id_photo", "main_page",
                ((FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.ZJZ) <= 0)
                        && (!VipUtils.isCanUseVip() || (!FlavorUtil.isBelongToHOVFlavor() && !FlavorUtil.isPriceTestFlavor()) || !FunctionUtils.hasTimesWithIdPhotoMake())
                        ? "without_free_times" : "have_times"));
        AnalysisUtil.onButtonClickEvent("HomeFragment", "home_id_photo");
        ARouter.getInstance().build("/id_photo/choose_size/").navigation();
    }

    /**
     * Old-photo repair opens whatever the label; any VIP type, exchanged use or purchased
     * OLD_RESTORE count makes it have_times.
     */
    private void clickLzpxf() {
        TrackHelper.track("home_lzpxf", "main_page",
                ((VipUtils.isCanUseVip()
                        || com.garteto.wm_common.vip.VipUtils.isVipForLZPXF()
                        || FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.LZPXF) > 0
                        || UniversalBuyByPurchaseHelper.getAvailableBuyCount("OLD_RESTORE") > 0) ? "have_times" : "without_free_times"));
        AnalysisUtil.onButtonClickEvent("HomeFragment", "OldPhoto");
        ARouter.getInstance().build("/camera_old_photo_fix/main/").navigation();
    }

    /**
     * 批量识别
     */
    private void clickPlsb() {
        TrackHelper.track("home_batch_identification", "main_page",
                (VipUtils.isCanUseVip() ? "have_times" : "without_free_times"));
        AnalysisUtil.onButtonClickEvent("HomeFragment", "BatchRecognition");
        // Only VIP users reach the multi-select camera; everyone else goes to the VIP page with
        // source home_plsb.
        if (VipUtils.isCanUseVip()) {
            ARouter.getInstance().build("/camera_com/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                    .withString("contentType", "general")
                    .withBoolean("select_multiple_mode", true)
                    .navigation(getCurrentActivity(), REQUEST_CODE_ACCURATE_BASIC);
        } else {
            PaySourceConstants.source_pay = "home_plsb";
            toVipPage();
        }
    }


    private void clickPdfSign() {
        TrackHelper.track("home_pdf_sign", "main_page",
                (VipUtils.isCanUseVip() ? "have_times" : "without_free_times"));
        AnalysisUtil.onButtonClickEvent("HomeFragment", "PDFSign");
        // Opens the PDF toolbox with tool index 3 selected.
        ARouter.getInstance().build("/pdf_tool_box/main/").withInt("pdf_tool_index", 3).navigation();
    }


    /**
     * Photo translation flow: VIP users go straight in, and others may spend an exchanged use or
     * go through the purchase helper.
     */
    private void clickPzfy() {
        TrackHelper.track("home_translate", "main_page");
        AnalysisUtil.onButtonClickEvent("HomeFragment", "PhotoTrans");
        if (!checkTokenStatus()) return;
        boolean canUseVip = VipUtils.isCanUseVip();
        Preferences pref = Preferences.getSharedPreference();
        // h_translate defaults to 0, which takes the branch that consumes an exchanged use; only a
        // negative stored value opens translation with no check.
        int hVoiceTransCount = (int) pref.getValue("h_translate", 0);
        if (canUseVip) {
            toPhotoTranslationPage();
        } else {
            if (hVoiceTransCount >= 0) {
                // One exchanged PZFY use is taken before navigating, so backing out of translation
                // does not give it back.
                if (FuncExchangeUtil.hasUseNum(FuncExchangeUtil.ExchangeType.PZFY)) {
                    FuncExchangeUtil.minusUseNum(FuncExchangeUtil.ExchangeType.PZFY);
                    toPhotoTranslationPage();
                } else {
                    PaySourceConstants.source_pay = "home_translate";
                    // The helper receives the feature key and source and runs the lambda as its
                    // next step; whether that happens is decided by the helper.
                    MainBuyByPurchaseHelper.invokeNextStepOrShowVipDialog(getCurrentActivity(),
                            "PHOTO_TRANSLATION",
                            PaySourceConstants.source_pay,
                            () -> toPhotoTranslationPage());
                }
            } else {
                toPhotoTranslationPage();
            }
        }
    }

    /**
     * Only tracks availability and records the source; checking and using up quota is left to the
     * translation screen.
     */
    private void clickPzfy_20210310() {
        TrackHelper.track("home_translate", "main_page",
                ((VipUtils.isCanUseVip()
                        || ((int) Preferences.getSharedPreference().getValue("h_translate", 0) < 0
                        || FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.PZFY) > 0
                        || UniversalBuyByPurchaseHelper.getAvailableBuyCount("PHOTO_TRANSLATION") > 0)
                ) ? "have_times" : "without_free_times"));
        AnalysisUtil.onButtonClickEvent("HomeFragment", "PhotoTrans");
        if (!checkTokenStatus()) return;
        PaySourceConstants.source_pay = "home_translate";
        toPhotoTranslationPage();
    }


    /**
     * Physical-object scan opens whatever the label; h_thing_scan below 1 counts as a free use
     * left.
     */
    private void clickThingScan() {
        TrackHelper.track("home_pzsw", "main_page",
                ((VipUtils.isCanUseVip()
                        || ((int) Preferences.getSharedPreference().getValue("h_thing_scan", 0) < 1
                        || UniversalBuyByPurchaseHelper.getAvailableBuyCount("THINGSCAN_RECOGNITION") > 0)) ? "have_times" : "without_free_times"));
        AnalysisUtil.onButtonClickEvent("HomeFragment", "pzsw");
        ARouter.getInstance().build("/camera_thing/main/").navigation();

    }

    private void clickGszh() {
        TrackHelper.track("convert_entry", "main_page");
        AnalysisUtil.onButtonClickEvent("HomeFragment", "Convert");
        ARouter.getInstance().build("/module/doc_convert/main").navigation();
    }

    /**
     * Handwriting flow: free while h_hand_writing is below maxFreeCount, then free for VIP,
     * otherwise through the purchase helper.
     */
    private void clickSxsb() {
        TrackHelper.track("home_hand_writing", "main_page");
        AnalysisUtil.onButtonClickEvent("HomeFragment", "HandWriting");
        if (!checkTokenStatus()) return;
        Preferences pref = Preferences.getSharedPreference();
        int saveTimes = (int) pref.getValue("h_hand_writing", 0);//已经使用的识别次数
        // With maxFreeCount 1, a stored count of 0 opens the camera and a count of 1 or more falls
        // through to the checks below.
        if (saveTimes < maxFreeCount) {
            ARouter.getInstance().build("/hand_writing/camera/").navigation();
            return;
        }
        if (VipUtils.isCanUseVip()) {
            ARouter.getInstance().build("/hand_writing/camera/").navigation();
        } else {
            PaySourceConstants.source_pay = "home_handwriting";
            MainBuyByPurchaseHelper.invokeNextStepOrShowVipDialog(getCurrentActivity(),
                    "HANDWRITING_RECOGNITION",
                    PaySourceConstants.source_pay, () -> {
                        ARouter.getInstance().build("/hand_writing/camera/").navigation();
                    });
        }
    }

    private void clickSxsb_20210310() {
        // Any VIP type, an unused free attempt, exchanged SXSB uses or purchased handwriting uses
        // make the label have_times; the camera opens in every case.
        TrackHelper.track("home_hand_writing", "main_page",
                ((VipUtils.isCanUseVip()
                        || com.garteto.wm_common.vip.VipUtils.isVipForSXSB()
                        || (((int) Preferences.getSharedPreference().getValue("h_hand_writing", 0) < 1)
                        || FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.SXSB) > 0
                        || UniversalBuyByPurchaseHelper.getAvailableBuyCount("HANDWRITING_RECOGNITION") > 0)) ? "have_times" : "without_free_times"));
        AnalysisUtil.onButtonClickEvent("HomeFragment", "HandWriting");
        if (!checkTokenStatus()) return;
        PaySourceConstants.source_pay = "home_handwriting";
        ARouter.getInstance().build("/hand_writing/camera/").withString("jump_from_page", "type_hand_writing").navigation();
    }

    private void clickPlsm() {
        AnalysisUtil.onButtonClickEvent("HomeFragment", "BatchScan");
        boolean canUseVip = VipUtils.isCanUseVip();
        // Full VIP or any of the four package-specific VIP types opens batch scan. The tracked
        // label matches the branch taken.
        if (canUseVip || com.garteto.wm_common.vip.VipUtils.isVipForTPSMMeal() || com.garteto.wm_common.vip.VipUtils.isVipForPLSM()
                || com.garteto.wm_common.vip.VipUtils.isVipForWJSM() || com.garteto.wm_common.vip.VipUtils.isVipForPLWJSM()) {
            TrackHelper.track("home_batch_scan", "main_page", "have_times");
            ARouter.getInstance().build("/camera_com/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                    .withString("contentType", "general")
                    .withBoolean("isScan", true)
                    .withBoolean("select_multiple_mode", true)
                    .navigation(getCurrentActivity(), REQUEST_CODE_ACCURATE_BASIC);
        } else {
            TrackHelper.track("home_batch_scan", "main_page", "without_free_times");
            PaySourceConstants.source_pay = "home_plsm";
            toVipPage();
        }
    }

    /**
     * Opens the general camera in book mode; this label uses with_times, unlike the have_times
     * used by the other handlers.
     */
    private void clickBook() {
        TrackHelper.track("home_book_scan", "main_page", VipUtils.isCanUseVip() ? "with_times" : "without_free_times");
        AnalysisUtil.onButtonClickEvent("HomeFragment", "BookScan");
        ARouter.getInstance().build("/camera_com/main/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                .withString("contentType", "general")
                .withBoolean("isScan", true)
                .withBoolean("select_book_mode", true)
                .navigation(getCurrentActivity(), REQUEST_CODE_ACCURATE_BASIC);
    }

    /**
     * Picture-to-PDF: the label covers VIP, the PDF package, a permanent PDF-export unlock,
     * student accounts and exchanged export uses.
     */
    private void clickTpzpdf() {
        TrackHelper.track("home_picture_to_pdf", "main_page",
                (VipUtils.isCanUseVip()
                        || com.garteto.wm_common.vip.VipUtils.isVipForPic2PDF()
                        || VipUtils.isPermanentUnLockFunc(UnLockFuncType.EXPORT_PDF)//长期解锁导出PDF功能
                        || StudentCertAccountManager.isStudentAccount()
                        || FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.WJSM_PDF_EXPORT) > 0
                ) ? "have_times" : "without_free_times");

        AnalysisUtil.onButtonClickEvent("HomeFragment", "ImageToPdf");
        PaySourceConstants.source_pay = "home_p2p";
        // Only write-external-storage is checked here; on denial the picker is opened later from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getCurrentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // The picker may return up to 999 images under the extra key "108"; onActivityResult
            // handles them.
            ImageSelector.startImagePicker(getCurrentActivity(), REQUEST_CODE_PICK_IMAGE, String.valueOf(REQUEST_CODE_PICK_IMAGE), 999);
        } else {
            ActivityCompat.requestPermissions(getCurrentActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_EXTERNAL_STORAGE);
        }
    }

    /**
     * PDF 工具箱
     */
    private void clickPdfTool() {
        // Opens the PDF toolbox at its default tool.
        TrackHelper.track("home_pdf_tool", "main_page", (VipUtils.isCanUseVip() ? "have_times" : "without_free_times"));
        AnalysisUtil.onButtonClickEvent("HomeFragment", "PdfToolBox");
        ARouter.getInstance().build("/pdf_tool_box/main/").navigation();
    }

    private void clickWordPreview() {
        // Free-count checks for non-VIP and VIP users use different FunctionUtils methods; a
        // purchased ORIGINAL_STYLE_WORD_EXPORT count also gives have_times.
        TrackHelper.track("home_word_preview", "main_page",
                ((!VipUtils.isCanUseVip() && FunctionUtils.hasTimesWithOriginalStyleWordExportNoVip())
                        || (VipUtils.isCanUseVip() && FunctionUtils.hasTimesWithOriginalStyleWordExport())
                        || UniversalBuyByPurchaseHelper.getAvailableBuyCount("ORIGINAL_STYLE_WORD_EXPORT") > 0
                ) ? "have_times" : "without_free_times");
        AnalysisUtil.onButtonClickEvent("HomeFragment", "word_preview");
        PaySourceConstants.source_pay = "home_p2w";
        ARouter.getInstance().build("/word/preview/camera/").navigation();
    }


    /**
     * Returns a whole-day gap between two dates parsed with the given pattern, rounded so any gap
     * under one day counts as 1.
     */
    private long dateDiff(String startTime, String endTime, String format) {
        // 按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        // Milliseconds per day, hour, minute and second, used to split the difference for the log
        // line.
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff;
        long day = 0;
        try {
            // 获得两个时间的毫秒时间差异

            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            // Integer division truncates toward zero: 36 hours gives day 1, and minus 12 hours
            // gives day 0.
            day = diff / nd;// 计算差多少天
            long hour = diff % nd / nh;// 计算差多少小时
            long min = diff % nd % nh / nm;// 计算差多少分钟
            long sec = diff % nd % nh % nm / ns;// 计算差多少秒//输出结果
            System.out.println("时间相差：" + day + "天" + hour + "小时" + min
                    + "分钟" + sec + "秒。");

        } catch (ParseException e) {
            e.printStackTrace();
            // A string that cannot be parsed makes the result 0, which falls outside every bucket
            // in isPURCHASE.
            return 0;
        }
        // Mapping: 30 days gives 30, 0 days (including any gap from minus 23 to plus 23 hours)
        // gives 1, and minus 2 days gives 0.
        if (day >= 1) {
            return day;
        } else if (day == 0) {
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * Sends purchase-size events to the statistics service once per activation or renewal, judged
     * from the VIP start and expiry stored in user_info.
     */
    private void isPURCHASE() {
        // Users who cannot use VIP skip everything, so isReport stays false and initData tries
        // again on the next start.
        if (VipUtils.isCanUseVip()) {


            String oweGoods = (String) AppLog.getAbConfig("price", "");
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String nowTime = simpleDateFormat.format(date);
            String timeExpire = "";
            // Keeps the first ten characters, the yyyy-MM-dd part, so the values compare with
            // today's date string and feed dateDiff.
            if (SPUtils.getInstance("user_info").getString("timeExpire") != null && SPUtils.getInstance("user_info").getString("timeExpire").length() > 10) {
                timeExpire = SPUtils.getInstance("user_info").getString("timeExpire").substring(0, 10);
            }
            String timeStart = "";
            if (SPUtils.getInstance("user_info").getString("timeStart") != null && SPUtils.getInstance("user_info").getString("timeStart").length() > 10) {
                timeStart = SPUtils.getInstance("user_info").getString("timeStart").substring(0, 10);
            }
            Log.e("SBI-->", nowTime + "-->" + timeStart + "-->" + SPUtils.getInstance("user_info").getString("timeStart"));
            // Only the day the VIP term starts counts as an activation; on other days this just
            // logs.
            if (nowTime.equals(timeStart)) {
                //激活支付 第一次
                if ((int) Preferences.getSharedPreference().getValue("ONE_PAY", 0) == 0) {
                    Preferences.getSharedPreference().putValue("ONE_PAY", 1);
                    // First report of the day: the expiry is stored for later renewal checks, then
                    // a fixed expiry marker, a 28–33 day term or a term over 88 days picks the
                    // event. Example: 60 days matches none, so only a log line is written.
                    Preferences.getSharedPreference().putValue("TIMEEXPIRE", timeExpire);
                    //当用户是永久会员
                    if (timeExpire.equals("2099-01-01")) {
                        StatService.onEvent(getCurrentActivity(), "10000", "60.88");
                        Preferences.getSharedPreference().putValue("isReport", true);
                    }
                    //有效期约一个月
                    else if (dateDiff(timeStart, timeExpire, "yyyy-MM-dd") > 27 && dateDiff(timeStart, timeExpire, "yyyy-MM-dd") < 34) {
                        Log.e("SBI-->", "2");
                        StatService.onEvent(getCurrentActivity(), "10002", "8.88");
                        Preferences.getSharedPreference().putValue("isReport", true);
                    }

                    //有效期超过88天
                    else if (dateDiff(timeStart, timeExpire, "yyyy-MM-dd") > 88) {
                        Log.e("SBI-->", "3");
                        StatService.onEvent(getCurrentActivity(), "10001", "16.88");
                        Preferences.getSharedPreference().putValue("isReport", true);
                    } else {
                        Log.e("SBI-->", "33333" + timeStart + "--》" + timeExpire + "--》" + dateDiff(timeStart, timeExpire, "yyyy-MM-dd"));
                    }

                } else {
                    //有结束时间，但是和上一次不同，上报
                    if (!timeExpire.equals((String) Preferences.getSharedPreference().getValue("TIMEEXPIRE", ""))) {
                        //当用户是永久会员
                        if (timeExpire.equals("2099-01-01")) {
                            Preferences.getSharedPreference().putValue("isReport", true);
                            Log.e("SBI-->", "4");
                        }
                        //续期约一个月
                        else if (dateDiff((String) Preferences.getSharedPreference().getValue("TIMEEXPIRE", timeExpire), timeExpire, "yyyy-MM-dd") > 27 && dateDiff((String) Preferences.getSharedPreference().getValue("TIMEEXPIRE", timeExpire), timeExpire, "yyyy-MM-dd") < 34) {
                            // Renewal buckets use the distance from the previously stored expiry
                            // to the new one: 30 days adds one month and 100 days matches the
                            // longer term.
                            Log.e("SBI-->", "5");
                            StatService.onEvent(getCurrentActivity(), "10002", "8.88");
                            Preferences.getSharedPreference().putValue("isReport", true);
                        }
                        //续期超过88天
                        else if (dateDiff((String) Preferences.getSharedPreference().getValue("TIMEEXPIRE", timeExpire), timeExpire, "yyyy-MM-dd") > 88) {
                            Log.e("SBI-->", "6");
                            StatService.onEvent(getCurrentActivity(), "10001", "16.88");
                            Preferences.getSharedPreference().putValue("isReport", true);
                        }
                        // The stored expiry is updated even when no bucket matched, so the same
                        // renewal is not checked again.
                        Preferences.getSharedPreference().putValue("TIMEEXPIRE", timeExpire);
                    }
                }
            } else {
                // Log line for users whose VIP term did not start today.
                Log.e("SBI-->", "不是今天的用户");
            }
        }
    }

    /**
     * Marks the first launch: user_first keeps the old value for this run, while the stored flag
     * turns false right away.
     */
    private void isFirstStart() {
        SharedPreferences preferences = getCurrentActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        user_first = preferences.getBoolean("FIRST", true);
        if (user_first) {//第一次

            // commit() writes synchronously, so a crash later in startup still counts this launch
            // as no longer the first.
            preferences.edit().putBoolean("FIRST", false).commit();
        }

    }


    private void reportAppStart() {
    }


    /**
     * Copies the images picked for PDF into the app's image folder in parallel, then opens the
     * multi-page result screen with the copied paths.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results of the image picker are handled here; other request codes, cancellations
        // and missing data are ignored.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("" + REQUEST_CODE_PICK_IMAGE);
            // An empty selection returns before the dialog appears, which also keeps Single.zip
            // from ever getting an empty list.
            if (paths == null || paths.size() <= 0) return;
            TrackHelper.track("pic_2_pdf_select_image");
            try {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getCurrentActivity());
                }
                loadingDialog.show();
                // One timestamp with an index placeholder: three images become ..._0.jpg,
                // ..._1.jpg and ..._2.jpg in the image folder.
                String outputPath = FilePathUtil.getImageDir().getAbsolutePath() + File.separator + ViewFindUtils.getTimeStr() + "_%d" + ".jpg";
                List<Single<String>> list = new ArrayList<>();

                for (int i = 0, size = paths.size(); i < size; i++) {
                    int finalI = i;
                    // Each copy runs as its own Single on the io scheduler. An empty or null copy
                    // result becomes "", so a failed file does not fail the batch.
                    Single<String> single = Single.create(new SingleOnSubscribe<String>() {
                        @Override
                        public void subscribe(SingleEmitter<String> emitter) throws Exception {
                            String result = ViewFindUtils.copyFileSync(paths.get(finalI), String.format(Locale.getDefault(), outputPath, finalI));
                            emitter.onSuccess(TextUtils.isEmpty(result) ? "" : result);
                        }
                    }).subscribeOn(Schedulers.io());
                    list.add(single);
                }
                ArrayList<String> zips = new ArrayList<>();
                // zip waits for every copy and passes the results in source order; non-empty paths
                // are collected and the result is true if at least one copy worked.
                Single.zip(list, new Function<Object[], Boolean>() {
                    @Override
                    public Boolean apply(Object[] objects) throws Exception {
                        if (objects == null || objects.length == 0) {
                            return false;
                        }

                        boolean result = false;
                        for (Object o : objects) {
                            if (o instanceof String && !TextUtils.isEmpty(String.valueOf(o))) {
                                zips.add(String.valueOf(o));
                                result = true;
                            }
                        }

                        return result;
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            // doFinally dismisses the loading dialog on both success and error.
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        })
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean result) throws Exception {
                                // With at least one copied file the result screen gets the paths;
                                // otherwise, or if any Single throws, the user sees the
                                // import-failed tip.
                                if (result != null && result) {
                                    ARouter.getInstance().build("/file_scan/multi/result/")
                                            .withBoolean("isScan", true)
                                            .withString("from", "pic2pdf")
                                            .withStringArrayList("bitmap", zips)
                                            .navigation();
                                } else {
                                    SimpleTipDialog.showTip(getCurrentActivity(), "未知错误，从相册导入失败!");
                                }
                            }
                        }, throwable -> SimpleTipDialog.showTip(getCurrentActivity(), "未知错误，从相册导入失败!"));
            } catch (Exception e) {
                // Catches errors thrown while setting up the stream, such as building the dialog
                // or the output path.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                SimpleTipDialog.showTip(getCurrentActivity(), "未知错误，从相册导入失败!");
            }
        }
    }

    /**
     * Releases the dialog window and the decoded animation frames.
     */
    @Override
    public void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (gif != null) {
            gif.recycle();
        }
    }

    /**
     * Handles the five views that initView registered with this page.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xianshihuli:
                ARouter.getInstance().build("/vip/main/").navigation();
                TrackHelper.track("home_old_vip_enter_click", "main_page");
                break;
            case R.id.rl_jingbin:
                ARouter.getInstance().build("/integra_mall/main/").navigation();
                AnalysisUtil.onButtonClickEvent("HomeFragment", "Coin");
                break;
            case R.id.main_wenzi: {
                // Resets the feedback dialog's completion flag before each new recognition.
                OcrWordFeedbackDialog.hasClickedCompleted = false;
                if (!checkTokenStatus()) return;
                // Word recognition label: VIP, free WZSB times, exchanged uses or purchased
                // WORD_RECOGNITION count give have_times.
                TrackHelper.track("home_words_recognition_click", "main_page", (VipUtils.isCanUseVip() ||
                        FunctionUtils.hasTimesWithWithWZSB()
                        || FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.WZSB) > 0
                        || UniversalBuyByPurchaseHelper.getAvailableBuyCount("WORD_RECOGNITION") > 0) ? "have_times" : "without_free_times");
                // Stores the hint as dismissed; it is written here through the wm_common SPUtils,
                // while onResume reads the flag through the blankj SPUtils.
                SPUtils.getInstance().put("shou_shi_is_gone", true);

                MtaUtils.toTrackData(getCurrentActivity(), "home_words_recognition_click", "点击首页文字识别", null);
                AnalysisUtil.onButtonClickEvent("HomeFragment", "TextScan");

                // The demo flags matter only for new-style users with demo mode switched on.
                boolean isShouBeiAnimation = false;
                boolean show_text_scan_guide = false;

                if (SPUtil.isNewCustom() && (boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_demo_mode", false)) {
                    //开启文字扫描演示
                    show_text_scan_guide = (boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_text_scan_guide", true);

                    // The guide implies the animation. If the guide is done, the text-scan
                    // animation flag decides, defaulting to true.
                    isShouBeiAnimation = show_text_scan_guide;
                    if (!isShouBeiAnimation) {
                        isShouBeiAnimation = (boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_animation_in_text_scan", true);
                    }
                    // With the text demo finished, demo mode is switched off once the file-scan
                    // animation flag is also set.
                    if (!isShouBeiAnimation) {
                        boolean show_animation_in_file_scan = (boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_animation_in_file_scan", false);
                        if (show_animation_in_file_scan) {
                            SharedPreferencesUtils.put(getCurrentActivity(), "show_demo_mode", false);
                        }
                    }

                    if (show_text_scan_guide) {
                        TrackHelper.track("demo_mode_from_word_scan", "main_page");
                    }
                }
                // Guided runs reset typeInt to 0 before opening the camera with both guidance
                // extras; a normal run passes only the animation flag.
                if (show_text_scan_guide) {
                    SharedPreferences.Editor edit = getCurrentActivity().getSharedPreferences("typeStr", Context.MODE_PRIVATE).edit();
                    edit.putInt("typeInt", 0);
                    edit.commit();
                    ARouter.getInstance().build("/camera_com/main/")
                            .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                            .withString("contentType", "general")
                            .withBoolean("novice_guidance", true)
                            .withBoolean("novice_guidance_animation", true)
                            .navigation(getCurrentActivity(), REQUEST_CODE_ACCURATE_BASIC);
                } else {
                    ARouter.getInstance().build("/camera_com/main/")
                            .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                            .withString("contentType", "general")
                            .withBoolean("novice_guidance_animation", isShouBeiAnimation)
                            .navigation(getCurrentActivity(), REQUEST_CODE_ACCURATE_BASIC);
                }
                break;
            }
            case R.id.main_file_sm_default: {//文档扫描
                // The document scan is always labelled have_times and sets the ad click source
                // before navigating.
                TrackHelper.track("home_doc_scanning_click", "main_page", "have_times");
                AdSourceConstants.ad_click_source = "scan_native";
                MtaUtils.toAppLogEvent("home_doc_scanning_click");
                AnalysisUtil.onButtonClickEvent("HomeFragment", "FileScan");
                boolean isShouBeiAnimation = false;
                boolean show_file_scan_guide = false;

                // Same demo handling as word recognition, with the roles of the file-scan and
                // text-scan flags swapped.
                if (SPUtil.isNewCustom() && (boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_demo_mode", false)) {
                    //开启文件扫描演示
                    show_file_scan_guide = (boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_file_scan_guide", true);

                    isShouBeiAnimation = show_file_scan_guide;
                    if (!isShouBeiAnimation) {
                        isShouBeiAnimation = (boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_animation_in_file_scan", true);
                    }
                    if (!isShouBeiAnimation) {
                        boolean show_animation_in_text_scan = (boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_animation_in_text_scan", false);
                        if (show_animation_in_text_scan) {
                            SharedPreferencesUtils.put(getCurrentActivity(), "show_demo_mode", false);
                        }
                    }

                    if (show_file_scan_guide) {
                        TrackHelper.track("demo_demo_from_file_scan", "main_page");
                    }
                }
                // Unlike the word tile, typeInt is reset for every document scan, and the guide
                // flag is passed as it is.
                SharedPreferences.Editor edit2 = getCurrentActivity().getSharedPreferences("typeStr", Context.MODE_PRIVATE).edit();
                edit2.putInt("typeInt", 0);
                edit2.commit();
                ARouter.getInstance().build("/camera_com/main/")
                        .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                        .withString("contentType", "general")
                        .withBoolean("isScan", true)
                        .withBoolean("novice_guidance", show_file_scan_guide)
                        .withBoolean("novice_guidance_animation", isShouBeiAnimation)
                        .navigation(getCurrentActivity(), REQUEST_CODE_ACCURATE_BASIC);

                break;
            }
            case R.id.main_id://证件扫描
                // The card screen opens only after camera and storage permissions are both
                // granted.
                PermissionS.checkCameraStoragePermissions(getCurrentActivity(), new PermissionCallback() {
                    @Override
                    public void allPermissionsGranted() {
                        toCardPage();
                    }
                });
                break;
            case R.id.main_bank: {//表格
                // form_one defaults to 1, so a user who never used forms counts as having a free
                // use.
                TrackHelper.track("home_form_recognition_click", "main_page",
                        ((VipUtils.isCanUseVip() || com.garteto.wm_common.vip.VipUtils.isVipForForm()
                                || ((int) Preferences.getSharedPreference().getValue("form_one", 1) > 0
                                || FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.BGSB) > 0
                                || UniversalBuyByPurchaseHelper.getAvailableBuyCount("FORM_RECOGNITION") > 0)
                                || com.garteto.wm_common.vip.VipUtils.isPermanentUnLockFunc(UnLockFuncType.FORM_RECOGNITION))) ? "have_times" : "without_free_times");
                AnalysisUtil.onButtonClickEvent("HomeFragment", "FormScan");
                PaySourceConstants.source_pay = "bgsb_cishu";

                boolean show_form_scan_guide = (boolean) SharedPreferencesUtils.get(getCurrentActivity(), "show_form_scan_guide", true);
                // New-style users see the form demo until show_form_scan_guide becomes false; this
                // flag is read here but not written.
                if (SPUtil.isNewCustom() && show_form_scan_guide) {
                    //开启表格扫描演示
                    TrackHelper.track("demo_demo_from_form_scan", "main_page");
                    ARouter.getInstance().build("/camera_form/main/")
                            .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                            .withString("contentType", "general")
                            .withBoolean("novice_guidance", true)
                            .withBoolean("novice_guidance_animation", true)
                            .navigation();
                } else {
                    toFormCameraPage();
                }


                break;
            }
            // The VIP icon sends three tracking calls for one click.
            case R.id.main_vip:
                ARouter.getInstance().build("/vip/main/").navigation();
                TrackHelper.track("home_old_vip_enter_click", "main_page");
                MtaUtils.toTrackData(getCurrentActivity(), "home_old_vip_enter_click", "点击首页右上角vip按钮", null);
                AnalysisUtil.onButtonClickEvent("HomeFragment", "VipAuthority");
                break;


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        // For request 1024, any denial sends the user to this app's system settings and closes the
        // activity.
        if (requestCode == 1024 && !hasAllPermissionsGranted(grantResults)) {
            Toast.makeText(WMCommon.getApp(), "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + WMCommon.getApp().getPackageName()));
            getCurrentActivity().startActivity(intent);
            getCurrentActivity().finish();
            return;
        }

        // The storage request from clickTpzpdf: granted opens the picker, while denied opens
        // settings but keeps the activity open.
        if (requestCode == REQUEST_CODE_EXTERNAL_STORAGE) {
            if (hasAllPermissionsGranted(grantResults)) {
                ImageSelector.startImagePicker(getCurrentActivity(), REQUEST_CODE_PICK_IMAGE, String.valueOf(REQUEST_CODE_PICK_IMAGE), 999);
            } else {
                Toast.makeText(WMCommon.getApp(), "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + WMCommon.getApp().getPackageName()));
                getCurrentActivity().startActivity(intent);
            }
        }
    }

    /**
     * Restyles the four big tiles for new-style users, with white titles, lighter descriptions,
     * new backgrounds and icons, and tighter margins; other users keep the layout defaults.
     */
    private void setUiByOldOrNewUser() {
        if (SPUtil.isNewCustom()) {
            ((TextView) get(R.id.text_title)).setTextColor(getActivity().getResources().getColor(R.color.white));
            ((TextView) get(R.id.text_des)).setTextColor(getActivity().getResources().getColor(R.color.cc_white));

            ((TextView) get(R.id.file_title)).setTextColor(getActivity().getResources().getColor(R.color.white));
            ((TextView) get(R.id.file_des)).setTextColor(getActivity().getResources().getColor(R.color.cc_white));

            ((TextView) get(R.id.id_title)).setTextColor(getActivity().getResources().getColor(R.color.white));
            ((TextView) get(R.id.id_des)).setTextColor(getActivity().getResources().getColor(R.color.cc_white));

            ((TextView) get(R.id.form_title)).setTextColor(getActivity().getResources().getColor(R.color.white));
            ((TextView) get(R.id.form_des)).setTextColor(getActivity().getResources().getColor(R.color.cc_white));

            // The text and file row gets 4dp side margins and a 10dp top margin.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_text_and_file.getLayoutParams();
            layoutParams.setMargins((int) getActivity().getResources().getDimension(R.dimen.dp_4),
                    (int) getActivity().getResources().getDimension(R.dimen.dp_10),
                    (int) getActivity().getResources().getDimension(R.dimen.dp_4),
                    0);
            ll_text_and_file.setLayoutParams(layoutParams);

            // The card and form row is fixed at 96dp high with 4dp start and end margins.
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ll_ic_and_form.getLayoutParams();
            layoutParams2.height = (int) getActivity().getResources().getDimension(R.dimen.dp_96);
            layoutParams2.setMargins(0, 0, 0, 0);
            layoutParams2.setMarginStart((int) getActivity().getResources().getDimension(R.dimen.dp_4));
            layoutParams2.setMarginEnd((int) getActivity().getResources().getDimension(R.dimen.dp_4));
            ll_ic_and_form.setLayoutParams(layoutParams2);

            LinearLayout.LayoutParams fileParams = (LinearLayout.LayoutParams) main_file_sm_default.getLayoutParams();
            fileParams.setMarginStart(0);
            main_file_sm_default.setLayoutParams(fileParams);

            LinearLayout.LayoutParams bankParams = (LinearLayout.LayoutParams) bankLinearLayout.getLayoutParams();
            bankParams.setMarginStart(0);
            bankLinearLayout.setLayoutParams(bankParams);

            // Backgrounds come from getActivity() rather than getCurrentActivity(), so the base
            // Page must supply both.
            wenziLinearLayout.setBackground(getActivity().getDrawable(R.drawable.bg_home_identify));
            idLinearLayout.setBackground(getActivity().getDrawable(R.drawable.bg_home_card));

            bankLinearLayout.setBackground(getActivity().getDrawable(R.drawable.bg_home_excel));
            main_file_sm_default.setBackground(getActivity().getDrawable(R.drawable.bg_home_scan));

            iv_main_wenzi.setImageDrawable(getActivity().getDrawable(R.drawable.ic_home_identify));
            iv_main_file_sm_default.setImageDrawable(getActivity().getDrawable(R.drawable.ic_home_scan));
            iv_main_id.setImageDrawable(getActivity().getDrawable(R.drawable.ic_home_card));
            iv_main_bank.setImageDrawable(getActivity().getDrawable(R.drawable.ic_home_excel));

            iv_hot.setImageDrawable(getActivity().getDrawable(R.drawable.tab_hot_new));
        }
    }

    /**
     * Adds a questionnaire entry to the given container for two specific build flavors, at most
     * once per container.
     */
    public void addWenJuanView(Activity activity, int attachParent, String topic) {
        // Both checks compare the flavor name from CommonConfig; any other flavor returns before
        // inflating anything.
        boolean isVivo = "vivo".equals(CommonConfig.getInstance().getFlavor());
        boolean isXiaomi = "xiaomi".equals(CommonConfig.getInstance().getFlavor());
        if (!isVivo && !isXiaomi) {
            return;
        }
        // A container that already has children is treated as already filled, which stops
        // duplicates when this is called again.
        final ViewGroup parent = activity.findViewById(attachParent);
        if (parent != null && parent.getChildCount() > 0) {
            return;
        }
        // The close flag stays set once written, so the entry does not return after the user
        // closes it.
        if (com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("key_wenjuan_click_close", false)) {
            //如果点击过关闭入口，则永久不显示
            return;
        }
        // Remote configuration can disable the entry even when the local checks pass.
        if (!QuestionnaireControl.questionnaireEnable()) {
            return;
        }
        // Inflated with the container for layout parameters but attached only at the end with
        // match-parent width.
        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_wenjuan, parent, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setSelected(true);
        // Tapping the entry tracks the source and opens the questionnaire screen with a fixed
        // survey address.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackHelper.track("qs_source", "home");
                ARouter.getInstance().build("/questionnaire/main/")
                        .withString("qs_url", "https://wj.qq.com/s2/9604823/84ae/")
                        .navigation();
            }
        });
        ImageView ivClose = view.findViewById(R.id.iv_close);
        // The close button stores the dismissal first, then hides the view for this session.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击关闭入口，永久不显示
                com.blankj.utilcode.util.SPUtils.getInstance().put("key_wenjuan_click_close", true);
                view.setVisibility(View.GONE);
            }
        });

        parent.addView(view, layoutParams);
    }

    /**
     * Banner loader that treats each item as a drawable resource id, matching the Integer list
     * built in initBanner.
     */
    private static final class BannerImgLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Corners are rounded to 10dp in pixels: density 3 gives a 30 px radius.
            Glide.with(context)
                    .load((int) path)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners((int) (context.getResources().getDisplayMetrics().density * 10))))
                    .into(imageView);
        }
    }

    /**
     * Returns true, so every caller goes on past its token check.
     */
    private boolean checkTokenStatus() {
        return true;
    }

    /**
     * Back asks for confirmation instead of leaving straight away.
     */
    @Override
    public void onBackPress() {
        showQuitDialog();
    }

    private void showQuitDialog() {
        try {
            // No dialog is shown for a finishing or missing activity, since showing one on a dead
            // window throws.
            if (getCurrentActivity() == null || getCurrentActivity().isFinishing()) {
                return;
            }
            MtaUtils.toAppLogEvent("MainV2Activity-showQuitDialog");

            // The dialog cannot be dismissed by touch or back, so the user has to pick one of its
            // two buttons.
            QuicDiaLog dialog = new QuicDiaLog(getCurrentActivity(), new QuicDiaLog.OnClickCustomDialogListener() {
                @Override
                public void onCancelClick() {
                    MtaUtils.toAppLogEvent("MainV2Activity-showQuitDialog-onCancelClick");
                    Preferences pref = Preferences.getSharedPreference();
                    // The cancel button stores ISSHOWNATIVE as false and records the finish time
                    // before closing the activity.
                    pref.putValue("ISSHOWNATIVE", false);
                    FBTrackHelper.trackFinishTime(MyApplication.getSharedApplication());
                    getCurrentActivity().finish();
                }

                @Override
                public void onOkClick() {
                    // The OK button only logs; the activity stays open.
                    MtaUtils.toAppLogEvent("MainV2Activity-showQuitDialog-onOkClick");
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Runs on every return to the page. Each step is guarded separately so that one failure does
     * not skip the rest.
     */
    @Override
    public void onResume() {
        refreshDocCount();

        try {
            // Re-evaluates login and VIP state, which may have changed on other screens.
            refreshLoginStatus();
        } catch (Throwable t) {
        }

        try {
            // Resets the consumption type to DEFAULT and ends the count lifecycle that toCardPage
            // may have started.
            ConsumeBuyCountHelper.saveTypeToLocal("DEFAULT");
            ConsumeBuyCountHelper.endConsumeCountLifecycle();
        } catch (Exception ignored) {
        }

        try {
            // The banner is rebuilt each time so a change in VIP status shows up here.
            initBanner();
        } catch (Exception ignored) {
        }

        // shoushi is read without a null check, so initView must have run first.
        shoushi.setVisibility(com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("shou_shi_is_gone", false) ? View.GONE : View.VISIBLE);
        rvFunc.getAdapter().notifyDataSetChanged();
        reportAppStart();
        // Shows the upgrade dialog when VipUpLevelDialogFragment.isNeedShow says it is needed.
        showVipUpLevelDialog();
        if (icon_textView != null) {
            icon_textView.setText((int) Preferences.getSharedPreference().getValue("goldCoins", 0) + "");
        }

        // Other screens may finish the survey, so the flag is reloaded from Preferences.
        finishQuestionSurvey = (boolean) Preferences.getSharedPreference().getValue("finishQuestionSurvey", false);
        displayOnce();
        refreshData();

        boolean canUseVip = VipUtils.isCanUseVip();
        // Ads and the top background are hidden for users who can use VIP.
        if (rl_ad_banner != null) {
            rl_ad_banner.setVisibility(!canUseVip ? View.VISIBLE : View.GONE);
        }

        if (topBg != null) {
            topBg.setVisibility(canUseVip ? View.INVISIBLE : View.VISIBLE);
        }

        checkTxcFeedback();

        //开始加载激励视频
        if (VipUtils.isShowAd()) {
            L.e("Tag", "准备预加载广告");

            // The reward video is preloaded for the current pay source; the ready flag is cleared
            // first so a stale success does not carry over.
            boolAdPreloadSuccess = false;
            AdManager.getInstance().preloadRewardVideo(getCurrentActivity(), "reward", new RewardVideoAdapter.RewardVideoListener() {
                @Override
                public void onLoaded() {
                    boolAdPreloadSuccess = true;
                    L.e("Tag", "Ad onLoaded");
                }

                @Override
                public void onError(String code, String message) {
                    boolAdPreloadSuccess = false;
                    L.e("Tag", "Ad onError");
                }

                @Override
                public void onShow() {
                }

                @Override
                public void onReward() {
                    // The reward arrives before the close; onClose checks this flag so only fully
                    // watched ads reach the callback.
                    boolAdWatchDone = true;
                }

                @Override
                public void onClose() {
                    // The watched flag is cleared before the callback, so one reward cannot be
                    // delivered twice.
                    if (boolAdWatchDone && callbackRewardDialog != null) {
                        boolAdWatchDone = false;
                        callbackRewardDialog.onReward();
                    }
                    L.e("Tag", "onClose");
                }

                @Override
                public void onClick() {
                }
            }, PaySourceConstants.source_pay);

        } else {
            L.e("Tag", "会员无需预加载广告");

        }
    }


    private void checkQuestionnaireSurvey() {
        // Once dismissed the survey card stays hidden; otherwise it is placed after layout near
        // the grid.
        if ((boolean) SharedPreferencesUtils.get(getCurrentActivity(), "home_likeness_survey_gone", false)) {
            if (cl_qs != null) {
                cl_qs.setVisibility(View.GONE);
            }
        } else {
            if (rvFunc != null && cl_qs != null) {
                // Posted so the grid's top and the card's width are measured before the margins
                // are computed.
                rvFunc.post(() -> {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cl_qs.getLayoutParams();
                    int funcMoreBottom = rvFunc.getTop();
                    // Right-aligned with a 10 px gap: a screen 1080 px wide and a card 200 px wide
                    // give a left margin of 870 px.
                    lp.leftMargin = ScreenUtil.getScreenWidth(getCurrentActivity()) - cl_qs.getWidth() - 10;
                    // The top edge sits 15dp below the top of the grid.
                    lp.topMargin = funcMoreBottom + (int) DimensionUtil.dpToPx(15);
                    cl_qs.setLayoutParams(lp);
                    cl_qs.setVisibility(View.VISIBLE);

                });
            }
        }
    }

    private void checkTxcFeedback() {
        if (rvFunc != null && cl_txc_feedback != null) {
            // Same placement as the survey card; the card is made visible each time, whatever its
            // earlier close.
            rvFunc.post(() -> {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) cl_txc_feedback.getLayoutParams();
                int funcMoreBottom = rvFunc.getTop();
                lp.leftMargin = ScreenUtil.getScreenWidth(getCurrentActivity()) - cl_txc_feedback.getWidth() - 10;
                lp.topMargin = funcMoreBottom + (int) DimensionUtil.dpToPx(15);
                cl_txc_feedback.setLayoutParams(lp);
                cl_txc_feedback.setVisibility(View.VISIBLE);
            });
        }
    }

    private void refreshDocCount() {
        // The count is queried on a pool thread and the text view is updated through posts to its
        // own thread.
        ThreadPoolManager.post(() -> {
            try {
                int userCount = queryDocCount();
                if (tvDocCount != null) {
                    // A positive count shows text such as 5个; zero hides the label.
                    if (userCount > 0) {
                        tvDocCount.post(() -> {
                            tvDocCount.setVisibility(View.VISIBLE);
                            tvDocCount.setText(userCount + "个");
                        });

                    } else {
                        // Query errors are printed and leave the label as it was.
                        tvDocCount.post(() -> tvDocCount.setVisibility(View.GONE));
                    }
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        });
    }

    private int queryDocCount() throws Exception {
        // Upgrades the database before querying so the query does not run on an older schema.
        DbOperator.getInstance().upgradeDatabase();
        // Counts User rows whose ParentDirId is not "0"; the rows are loaded into a list just to
        // take its size.
        return DbOperator.getInstance().getUserQueryBuilder()
                .where(UserDao.Properties.ParentDirId.notEq("0"))
                .list()
                .size();
    }

    /**
     * Asks UserManager to fetch the latest user info.
     */
    private void refreshData() {
        UserManager.getInstance().updateUserInfo();
    }

    /**
     * 展示会员升级弹框
     */
    private void showVipUpLevelDialog() {
        if (VipUpLevelDialogFragment.isNeedShow()) {
            VipUpLevelDialogFragment dialog = new VipUpLevelDialogFragment();
            // Uses the framework fragment manager, not the support one.
            dialog.show(getCurrentActivity().getFragmentManager(), "vipUpLevelDialogFragment");
        }
    }

    /**
     * Opens text recognition from the free count, then 20 coins, then an exchanged use, and
     * otherwise sends the user to the VIP page.
     */
    private void showVipDialog() {
        boolean canUseVip = VipUtils.isCanUseVip();
        // Users who can use VIP skip every quota check.
        if (canUseVip) {
            SharedPreferences.Editor edit = getCurrentActivity().getSharedPreferences("typeStr", Context.MODE_PRIVATE).edit();
            edit.putInt("typeInt", 0);
            edit.commit();
            ARouter.getInstance().build("/camera_com/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                    .withString("contentType", "general")
                    .navigation(getCurrentActivity(), REQUEST_CODE_ACCURATE_BASIC);
        } else if ((int) Preferences.getSharedPreference().getValue("currentCropCount", 0) >= maxFreeCount) {
            // Once the free uses are gone, 20 coins are spent: a balance of 35 becomes 15 and the
            // badge is updated.
            if ((int) Preferences.getSharedPreference().getValue("goldCoins", 0) >= 20) {
                // 金币足够时扣除20金币
                Preferences.getSharedPreference().putValue("goldCoins",
                        (int) Preferences.getSharedPreference().getValue("goldCoins", 0) - 20);
                icon_textView.setText((int) Preferences.getSharedPreference().getValue("goldCoins", 0) + "");
                SharedPreferences.Editor edit = getCurrentActivity().getSharedPreferences("typeStr", Context.MODE_PRIVATE).edit();
                edit.putInt("typeInt", 0);
                edit.commit();
                ARouter.getInstance().build("/camera_com/main/")
                        .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                        .withString("contentType", "general")
                        .navigation(getCurrentActivity(), REQUEST_CODE_ACCURATE_BASIC);
            } else if (FuncExchangeUtil.hasUseNum(FuncExchangeUtil.ExchangeType.WZSB)) {
                // Without enough coins, one exchanged WZSB use is spent instead.
                FuncExchangeUtil.minusUseNum(FuncExchangeUtil.ExchangeType.WZSB);
                SharedPreferences.Editor edit = getCurrentActivity().getSharedPreferences("typeStr", Context.MODE_PRIVATE).edit();
                edit.putInt("typeInt", 0);
                edit.commit();
                ARouter.getInstance().build("/camera_com/main/")
                        .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                        .withString("contentType", "general")
                        .navigation(getCurrentActivity(), REQUEST_CODE_ACCURATE_BASIC);
            } else {
                // With nothing left the user sees a notice with the daily limit, and the source is
                // set to wzsb_cishu before the VIP page opens.
                ToastUtils.showShort("今日免费" + maxFreeCount + "次已用完");
                PaySourceConstants.source_pay = "wzsb_cishu";
                toVipPage();
            }
        } else {
            // Still within the free count; this path does not increase currentCropCount.
            SharedPreferences.Editor edit = getCurrentActivity().getSharedPreferences("typeStr", Context.MODE_PRIVATE).edit();
            edit.putInt("typeInt", 0);
            edit.commit();
            ARouter.getInstance().build("/camera_com/main/")
                    .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                    .withString("contentType", "general")
                    .navigation(getCurrentActivity(), REQUEST_CODE_ACCURATE_BASIC);
        }
    }


    /**
     * Runs on each resume: it may mark the score prompt as done, then shows the new-user offer at
     * most once.
     */
    private void displayOnce() {
        // Score is marked after three recognitions, only in experiment group 1 and only if not
        // already scored.
        if (SPUtil.hasThreeRecognized() && !SPUtil.hasScored() && ABTest.getScoreExperiment() == 1) {
            SPUtil.putScored(true);
        }


        // Returns unless the once flag is set, the offer has not been handled yet and the user
        // cannot use VIP.
        if (!SPUtil.getOnce() || SPUtil.getOncePrice() || VipUtils.isCanUseVip()) {
            return;
        }
        // The dialog is limited to new-style users without a discount or student account.
        if (SPUtil.isNewCustom() && !VipUtils.isCanUseVip() && !TaskVipUtils.isDiscount() && !StudentCertAccountManager.isStudentAccount()) {
            NewPeopleActivityDialog2.newInstance(getCurrentActivity())
                    .setOnClickNewPeopleActivityDialogListener(price -> {
                        PaySourceConstants.source_pay = "new_user";
                        // Buying from the dialog opens the VIP page set to auto-buy plan type 13
                        // at the price the dialog passes back.
                        ARouter.getInstance().build("/vip/main/").withBoolean("auto_buy", true).withString("vip_type", "13").withDouble("vip_price", price).navigation();
                        MtaUtils.toTrackData(getCurrentActivity(), "vip_buy_new_user_click", "点击新人弹框的购买按钮", null);
                    }).show();
        }
        // Set even when the dialog was not shown, so a user who did not qualify is not asked
        // later.
        SPUtil.putOncePrice(true);
    }

    private void toVipPage() {
        ARouter.getInstance().build("/vip/main/").navigation();
    }

    /**
     * Opens the ID card camera after permissions; request code 102 is set here rather than with
     * the constants above.
     */
    private void toCardPage() {
        AdSourceConstants.ad_click_source = "idcard_native";
        TrackHelper.track("home_cards_recognition_click", "main_page",
                ((VipUtils.isCanUseVip() || com.garteto.wm_common.vip.VipUtils.isVipForID()
                        || FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.ZJSM) > 0
                        || UniversalBuyByPurchaseHelper.getAvailableBuyCount("CARD_SCAN") > 0) ? "have_times" : "without_free_times"));
        AnalysisUtil.onButtonClickEvent("HomeFragment", "CardScan");

        // The hot marker is hidden right away and remembered through card_use_once.
        iv_hot.setVisibility(View.GONE);
        SPUtils.getInstance().put("card_use_once", true);

        // Logged-in non-VIP users with purchased card scans start counting use; onResume ends this
        // when the user comes back.
        if (VipUtils.isLogin() && !VipUtils.isCanUseVip()
                && UniversalBuyByPurchaseHelper.getAvailableBuyCount("CARD_SCAN") > 0) {
            ConsumeBuyCountHelper.saveTypeToLocal("CARD_SCAN");
            ConsumeBuyCountHelper.startConsumeCountLifecycle();
        }

        // The card camera starts on the front side of an ID card.
        ARouter.getInstance().build("/camera_card/main_v2/")
                .withString("outputFilePath",
                        FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                .withString("contentType", "IDCardFront")
                .navigation(getCurrentActivity(), 102);
    }

    /**
     * Form camera without a request code, so no result comes back to this page.
     */
    private void toFormCameraPage() {
        ARouter.getInstance().build("/camera_form/main/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(BaseApplication.getApplication()).getAbsolutePath())
                .withString("contentType", "general")
                .navigation();
    }

    /**
     * Translation screen; quota is handled there or by the caller.
     */
    private void toPhotoTranslationPage() {
        ARouter.getInstance().build("/trans_new/photo/main/").navigation();
    }

    /**
     * True when the user cannot use VIP, has no start time, started after a fixed cutoff, or owns
     * function 0001; the three variants differ only in the cutoff.
     */
    private boolean checkHuaweiDocConvertIsCanUse() {
        boolean hasFuncDocConvert = UserInfoManager.getFunction("0001") != null;
        return !VipUtils.isCanUseVip()
                || TextUtils.isEmpty(UserInfoManager.getTimeStart())
                || (TimeUtils.string2Millis(UserInfoManager.getTimeStart()) > (TimeUtils.string2Millis("2020-11-19 22:00:00")))
                || hasFuncDocConvert;
    }

    private boolean checkOPPODocConvertIsCanUse() {
        boolean hasFuncDocConvert = UserInfoManager.getFunction("0001") != null;
        return !VipUtils.isCanUseVip()
                || TextUtils.isEmpty(UserInfoManager.getTimeStart())
                || (TimeUtils.string2Millis(UserInfoManager.getTimeStart()) > (TimeUtils.string2Millis("2020-11-09 18:00:00")))
                || hasFuncDocConvert;
    }

    private boolean checkOtherChannelsDocConvertIsCanUse() {
        boolean hasFuncDocConvert = UserInfoManager.getFunction("0001") != null;
        return !VipUtils.isCanUseVip()
                || TextUtils.isEmpty(UserInfoManager.getTimeStart())
                || (TimeUtils.string2Millis(UserInfoManager.getTimeStart()) > (TimeUtils.string2Millis("2020-12-02 22:00:00")))
                || hasFuncDocConvert;
    }

    /**
     * Sets the VIP icon, the not-logged-in prompt, the bind-phone bubble and the settings listener
     * from login state and the last login method.
     */
    private void refreshLoginStatus() {
        if (UserInfoManager.isLogin()) {
            if (vipLinearLayout != null) {
                // Permanent VIPs get an invisible icon that still takes up its space; paying VIPs
                // get a static icon and other users the animated one.
                if (UserManager.getInstance().isPermanentVip()) {
                    vipLinearLayout.setVisibility(View.INVISIBLE);
                } else {
                    vipLinearLayout.setVisibility(View.VISIBLE);
                    if (VipUtils.isPayVip()) {
                        vipLinearLayout.setImageResource(R.drawable.ic_home_vip);
                    } else {
                        vipLinearLayout.setImageResource(R.drawable.gif_member_interest);
                    }
                }
            }

            // Logged-in users never see the not-logged-in prompt.
            if (iv_vip_not_login != null) {
                iv_vip_not_login.setVisibility(View.GONE);
            }

            // The bubble shows only when no phone is bound and no phone number is on file.
            if (bindPhoneBubble != null) {
                boolean shouldShow = !BindPhoneNumberDialog.hasBindPhone()
                        && TextUtils.isEmpty(UserInfoManager.getPhone());
                if (UserInfoManager.isLogin() && shouldShow) {
                    bindPhoneBubble.setVisibility(View.VISIBLE);
                } else {
                    bindPhoneBubble.setVisibility(View.GONE);
                }
            }

            get(R.id.main_more).setOnClickListener((View view) -> {
                studentCertBubble.setVisibility(View.GONE);
                TrackHelper.track("home_setting_click");
                SharedPreferencesUtils.put(getCurrentActivity(), "show_ui_about_student_certification_in_home", false);
                AnalysisUtil.onButtonClickEvent("HomeActivity", "UserCenter");
                ARouter.getInstance().build("/user_center/main/").navigation();
            });
        } else {

            // Login methods 1 to 3 mean the user was logged in before, so they get a re-login
            // prompt and settings opens the login dialog.
            int loginWay = UserInfoManager.getLastLoginWay();
            if (loginWay == 1
                    || loginWay == 2
                    || loginWay == 3) {
                if (iv_vip_not_login != null) {
                    iv_vip_not_login.setVisibility(View.VISIBLE);
                    iv_vip_not_login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TrackHelper.track("home_not_login");
                            ARouter.getInstance().build("/user_center/main/").withBoolean("show_login_dialog", true).navigation();
                        }
                    });
                }
                if (bindPhoneBubble != null) {
                    bindPhoneBubble.setVisibility(View.GONE);
                }
                get(R.id.main_more).setOnClickListener((View view) -> {
                    TrackHelper.track("home_not_login");
                    ARouter.getInstance().build("/user_center/main/").withBoolean("show_login_dialog", true).navigation();
                });

            } else {
                // Users with no known earlier login keep the normal settings behaviour and no
                // prompt.
                if (iv_vip_not_login != null) {
                    iv_vip_not_login.setVisibility(View.GONE);
                }
                if (bindPhoneBubble != null) {
                    boolean shouldShow = !BindPhoneNumberDialog.hasBindPhone()
                            && TextUtils.isEmpty(UserInfoManager.getPhone());
                    if (UserInfoManager.isLogin() && shouldShow) {
                        bindPhoneBubble.setVisibility(View.VISIBLE);
                    } else {
                        bindPhoneBubble.setVisibility(View.GONE);
                    }
                }
                get(R.id.main_more).setOnClickListener((View view) -> {
                    studentCertBubble.setVisibility(View.GONE);
                    TrackHelper.track("home_setting_click");
                    SharedPreferencesUtils.put(getCurrentActivity(), "show_ui_about_student_certification_in_home", false);
                    AnalysisUtil.onButtonClickEvent("HomeActivity", "UserCenter");
                    ARouter.getInstance().build("/user_center/main/").navigation();
                });
            }

            // Logged-out users always get the animated member icon.
            if (vipLinearLayout != null) {
                vipLinearLayout.setVisibility(View.VISIBLE);
                vipLinearLayout.setImageResource(R.drawable.gif_member_interest);
            }
        }
    }
}
