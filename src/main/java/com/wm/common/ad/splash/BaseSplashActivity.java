/*
 * Runs the app's launch screen as a chain of steps, each started by the one before. onCreate
 * builds a full-screen portrait layout from the subclass's icon, name, intro and background. It
 * registers AdLogicReceiver, then shows the privacy dialog if consent is not yet stored, then
 * showCustomOption, then checkPermissions. Once permissions are settled, doNextDisplayOption reads
 * hasAd: true shows the splash ad, false (the default) opens getTargetClass() and finishes. hasAd,
 * countDownTimer and the ad listener are set only when the ad-logic broadcast reaches
 * finishSplash, so the ad appears only if that broadcast arrives before permissions are settled.
 */
package com.wm.common.ad.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.ad.AdManager;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.privacy.SdkInitListener;
import com.wm.common.util.AntiHijackingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.SPUtil;
import com.wm.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Launch screen of the app: privacy consent, then the app's own option (showCustomOption), then the
 * permissions of getPermissions(), then the splash ad when one is configured, else the target
 * screen of getTargetClass().
 */
public abstract class BaseSplashActivity extends AppCompatActivity {
    /**
     * Log tag used by this class, by getLogTag and by the ad listener in finishSplash.
     */
    public static final String TAG = "BaseSplashActivity";

    /**
     * Sent by RemoteConfigUtil.sendHandleAdLogicBroadcast once the remote configuration (with the
     * ad configuration) is loaded or has failed.
     */
    public static final String BROADCAST_RECEIVER_ACTION = "com.wm.common.ad.splash.HANDLE_AD_LOGIC";

    /** 广告展示结束标志位*/
    public boolean adShowFinish    = false;
    /**
     * Ends the splash ad after getCountDownTime(); set by finishSplash when an ad is configured and
     * started by showSplash.
     */
    public CountDownTimer countDownTimer;

    /**
     * Tip text view found in onCreate and handed to subclasses through getCustomTips.
     */
    public TextView appTips;

    /**
     * False until finishSplash finds an ad configuration for getSplashTag(); onError sets it back
     * to false, so a later doNextDisplayOption skips the ad.
     */
    public boolean hasAd;

    /**
     * 有广告时显示闪屏，否则直接跳转
     */
    private void doNextDisplayOption() {
        // hasAd true can only come from finishSplash, which builds countDownTimer in the same
        // call, so showSplash always finds a timer here.
        if (hasAd) {
            // Shows the ad and starts the timer; leaving the screen is then left to the timer, the
            // ad's close callback or onResume.
            showSplash();
        } else {
            // Without a configured ad, or when the ad-logic broadcast has not arrived yet, the
            // splash is skipped entirely.
            toTargetActivity();
        }
    }

    /**
     * Whether the user confirms or cancels the subclass's option, the flow goes on to
     * checkPermissions; the boolean that showCustomOption returns is not read here.
     */
    private void interceptOption() {
        showCustomOption(new PrivacyManager.Callback() {
            @Override
            public void onCancel() {
                checkPermissions();
            }

            @Override
            public void onSure() {
                checkPermissions();
            }
        });
    }

    /**
     * 跳转到目标页面
     */
    final void toTargetActivity() {
        // A null target class only closes the splash, for example when the launcher activity
        // itself is the destination.
        if (getTargetClass() != null) {
            Intent intent = new Intent(this, getTargetClass());
            startActivity(intent);
        }
        // Runs in both branches, so isFinishing() becomes true afterwards and the guards in
        // onResume and finishSplash keep the target from being started a second time.
        finish();
    }

    /**
     * 初始化第三方的SDK
     */
    public abstract SdkInitListener initThirdSdk();

    /**
     * 闪屏布局
     */
    public SplashLayout getSplashView() {
        // The cast assumes the view with id splash in wm_activity_splash is a SplashLayout;
        // AdManager.showSplash draws the ad into it.
        return (SplashLayout) findViewById(R.id.splash);
    }

    /**
     * 获取自定义提示
     */
    public TextView getCustomTips() {
        // appTips is looked up in onCreate, so this is null only before super.onCreate.
        return appTips;
    }

    /**
     * 获取闪屏的标志.
     */
    public abstract String getSplashTag();

    /**
     * 获取跳转的Activity
     */
    public abstract Class getTargetClass();

    /**
     * An empty string hides the name label, while null falls back to the application's label
     * resource (see onCreate).
     */
    public abstract String getAppName();

    /**
     * Null or empty hides the intro line.
     */
    public abstract String getAppIntro();

    /**
     * A value of zero or less makes onCreate use the application's manifest icon.
     */
    public abstract int getAppIconResId();

    /**
     * Shown in splashPlaceholder behind the ad and also stored in CommonConfig's app info.
     */
    public abstract int getBackgroundResId();

    /**
     * 获取倒计时时间
     */
    public int getCountDownTime() {
        // Milliseconds until countDownTimer ends the splash; with the 1000 ms interval set in
        // finishSplash, the default 4000 gives four ticks, and onTick does nothing.
        return 4000;
    }

    /**
     * The default empty array means checkPermissions finds nothing to request and goes straight to
     * doNextDisplayOption.
     */
    public String[] getPermissions() {
        return new String[0];
    }

    /**
     * Background image; it also serves as the view whose post() queue AdLogicReceiver uses to run
     * finishSplash.
     */
    public ImageView splashPlaceholder;
    /**
     * Registered in onCreate for BROADCAST_RECEIVER_ACTION.
     */
    public AdLogicReceiver adLogicReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Locks the splash to portrait, so no rotation recreates the activity during the launch
        // steps.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.wm_activity_splash);

        splashPlaceholder = (ImageView) findViewById(R.id.splash_placeholder);
        ImageView ivAppIcon = (ImageView) findViewById(R.id.iv_app_icon);
        LinearLayout llAppInfo = (LinearLayout) findViewById(R.id.ll_app_info);
        TextView tvAppName = (TextView) findViewById(R.id.tv_app_name);
        appTips = (TextView) findViewById(R.id.tv_app_tips);
        TextView tvAppIntro = (TextView) findViewById(R.id.tv_app_intro);

        // The receiver is registered before any dialog is shown, so an ad-logic broadcast sent
        // while the privacy or custom dialog is open is still handled.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_RECEIVER_ACTION);
        adLogicReceiver = new AdLogicReceiver();
        registerReceiver(adLogicReceiver, filter);

        // The same fallback is used for the icon view below. Example: getAppIconResId() returns 0,
        // so appIconId becomes getApplicationInfo().icon.
        CommonConfig.getInstance().getAppInfo().appIconId = getAppIconResId() > 0 ? getAppIconResId() : CommonConfig.getInstance().getContext().getApplicationInfo().icon;
        CommonConfig.getInstance().getAppInfo().backgroundResId = getBackgroundResId();
        // A failure while binding these views, such as an invalid resource id, is only printed;
        // the privacy and permission flow below still runs.
        try {
            splashPlaceholder.setImageResource(getBackgroundResId());
            ivAppIcon.setImageResource(getAppIconResId() > 0 ? getAppIconResId() : CommonConfig.getInstance().getContext().getApplicationInfo().icon);
            // TextUtils.isEmpty is true for both null and "". The "".equals test separates the two
            // cases: "" hides the label, and null falls through to the manifest label.
            if (!TextUtils.isEmpty(getAppName())) {
                tvAppName.setText(getAppName());
            } else if ("".equals(getAppName())) {
                // An explicitly empty name hides the label
                tvAppName.setVisibility(View.GONE);
            } else {
                tvAppName.setText(CommonConfig.getInstance().getContext().getApplicationInfo().labelRes);
            }
            if (!TextUtils.isEmpty(getAppIntro())) {
                tvAppIntro.setText(getAppIntro());
            } else {
                tvAppIntro.setVisibility(View.GONE);
            }
            // Hides the whole info block only when both texts end up empty. A null name that
            // resolved to a manifest label keeps the block visible.
            if (TextUtils.isEmpty(tvAppName.getText()) && TextUtils.isEmpty(tvAppIntro.getText())) {
                llAppInfo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Until the stored flag isPrivacyPolicyAgree is true, the consent dialog comes first. With
        // the flag already true, consent is not asked again and the SDKs are not initialised from
        // here.
        if (!SPUtil.getBoolean("isPrivacyPolicyAgree", false)) {
            // onCancel is empty, so after a refusal none of the later steps (custom option,
            // permissions, ad, target) are started from this activity.
            PrivacyManager.getInstance().showPolicyDescriptionDialog(this, new PrivacyManager.Callback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onSure() {
                    // The third-party SDKs are initialised with the listener from initThirdSdk
                    // before the custom option and permission steps begin.
                    PrivacyManager.getInstance().privacyPolicyCheckAndInitThirdSdk(initThirdSdk(), 1);
                    interceptOption();
                }
            });
        } else {
            interceptOption();
        }
    }

    /**
     * Set by the ad listener's onClick; when the user later returns from whatever the ad opened,
     * onResume moves on to the target.
     */
    public boolean isClickAd;

    /**
     * Subclasses must call either method of the callback to continue; both lead to
     * checkPermissions.
     */
    public abstract boolean showCustomOption(PrivacyManager.Callback callback);

    /**
     * The default only shows a toast and returns true, and never calls the callback. An override
     * can call the callback later; both of its methods in onRequestPermissionsResult then reach
     * doNextDisplayOption through access$200.
     */
    public boolean refuseRequestPermissionForever(PrivacyManager.Callback callback) {
        ToastUtil.show(getString(R.string.wm_permission_refuse_forever));
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a return to this screen after an ad click or after the ad ended while the screen
        // was covered. The isFinishing guard skips it once toTargetActivity has already run.
        if ((isClickAd || adShowFinish) && !isFinishing()) {
            LogUtil.e(TAG, "toTargetActivity======>onResume():isClickAd || adShowFinish");
            toTargetActivity();
        }
    }

    @Override
    public void onStop() {
        // The check runs every time the splash stops being visible, including when it is left for
        // the target screen or for an ad's destination.
        super.onStop();
        //开启防劫持检测
        AntiHijackingUtil.check(CommonConfig.getInstance().getContext());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Immersive flags are applied again each time focus returns, because dialogs and system
        // bars can take focus and reset them. Other flavors keep the plain full-screen window flag
        // from onCreate.
        super.onWindowFocusChanged(hasFocus);
        // Immersive full screen only for the oppo and vivo flavors
        if (hasFocus && ("oppo".equals(CommonConfig.getInstance().getFlavor())
                || "vivo".equals(CommonConfig.getInstance().getFlavor()))) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    //region 权限授权相关

    // 处理权限申请结果，流程由状态字符串驱动
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The handler works as a state machine. state's hash, XORed with fixed constants, picks a
        // case, and each case does one step and assigns a new state string. The steps visible
        // below are: the super call, reading grantResults.length, walking index from 0, testing
        // each grant result, testing requestCode == 1, calling refuseRequestPermissionForever, and
        // calling doNextDisplayOption.
        String state = "\u06dc\u06db\u06db\u06e6\u06eb\u06e1\u06d8\u06df\u06db\u06e8\u06db\u06dc\u06e0\u06db\u06db\u06e4\u06d6\u06d9\u06df\u06d6\u06dc\u06e8\u06d8\u06db\u06d9\u06e4\u06e5\u06da";
        // nextIndex holds index + 1 between the step that computes it and the step that copies it
        // back into index.
        int nextIndex = 0;
        int index = 0;
        int length = 0;
        // The label lets an inner state loop hand control back to the outer switch with continue
        // outer after it sets a new state.
        outer:
        while (true) {
            // A hash that matches no case falls to default and loops again with the same state, so
            // only the assigned state strings drive progress.
            switch (state.hashCode() ^ 0x24d ^ 0x506638cf) {
                case -1937760967:
                case -1544109559:
                    // The handler ends only through these cases, leaving the loop by return.
                    return;
                case -1806426258:
                    {
                        String innerState = "\u06e4\u06e2\u06d8\u06d8\u06e8\u06e6\u06ec\u06e1\u06e2\u06dc\u06e6\u06da\u06da\u06db\u06e5\u06dc\u06d9\u06dc\u06d8\u06e0\u06d6\u06e7\u06d8\u06e2\u06db\u06d6";
                        while (true) {
                            // Inner machine around the grant test: it reads grantResults[index]
                            // and moves the outer state on by continue outer.
                            switch (innerState.hashCode() ^ 0xf1e9f329) {
                                case -1199874781:
                                    innerState = "\u06e4\u06db\u06d6\u06e8\u06ec\u06e4\u06da\u06d7\u06e7\u06d7\u06d8\u06db\u06e2\u06ec\u06d6\u06d8\u06eb\u06df\u06e1\u06d8";
                                    break;
                                case -1116061279:
                                    state = "\u06d6\u06df\u06dc\u06d8\u06d9\u06db\u06da\u06dc\u06e5\u06e7\u06d8\u06d8\u06e6\u06e4\u06e0\u06e0\u06da";
                                    continue outer;
                                case 1977104305:
                                    // PackageManager.PERMISSION_GRANTED is 0, so any other value,
                                    // such as PERMISSION_DENIED (-1), counts as a permission that
                                    // was not granted.
                                    innerState = grantResults[index] != 0
                                            ? "\u06df\u06d9\u06e2\u06d8\u06df\u06d8\u06d7\u06d9\u06d6\u06df\u06dc\u06d6\u06db\u06d9\u06e5\u06d9\u06d8\u06e2\u06dc\u06dc"
                                            : "\u06e1\u06e2\u06db\u06e6\u06d8\u06d7\u06e2\u06e7\u06e1\u06d8\u06e2\u06e4\u06da\u06eb\u06d8\u06e8\u06d8";
                                    break;
                                case 2084168743:
                                    state = "\u06e8\u06e0\u06e7\u06da\u06dc\u06dc\u06e4\u06dc\u06e6\u06e6\u06e0\u06d8\u06d8\u06db\u06df\u06e5\u06d8\u06e7\u06d6\u06e7\u06e8\u06d7\u06eb\u06e2\u06d6\u06e7";
                                    continue outer;
                                default:
                                    break;
                            }
                        }
                    }
                case -1252065472:
                    // One of two places where the handler continues the splash, showing the ad or
                    // opening the target according to hasAd.
                    doNextDisplayOption();
                    state = "\u06da\u06d8\u06da\u06e0\u06d8\u06e1\u06d7\u06db\u06d6\u06d7\u06e8\u06e4\u06e4\u06d7\u06e2\u06dc\u06d9\u06e1\u06d8\u06d6\u06dc";
                    break;
                case -1038005046:
                    state = "\u06e2\u06d8\u06df\u06eb\u06eb\u06d9\u06e7\u06eb\u06dc\u06d8\u06e8\u06d7\u06e2\u06d8\u06d9\u06d8\u06d8\u06e7\u06e7\u06e1\u06d8\u06e2\u06d7\u06e5\u06da\u06e4\u06e6\u06da\u06e6\u06e7\u06d8";
                    break;
                case -949605115:
                    // Passes the result to AppCompatActivity, which forwards permission results to
                    // fragments.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    state = "\u06d6\u06e0\u06e4\u06df\u06dc\u06dc\u06da\u06e4\u06d9\u06da\u06da\u06d6\u06d8\u06db\u06dc\u06e7\u06e8\u06df\u06d6";
                    break;
                case -905315418:
                    state = "\u06db\u06e1\u06e8\u06d8\u06e8\u06da\u06e4\u06e4\u06d8\u06e7\u06d8\u06db\u06e4\u06e8\u06e6\u06eb\u06dc\u06eb\u06ec\u06e7";
                    // Restarts the scan of grantResults at the first entry.
                    index = 0;
                    break;
                case -896314189:
                    {
                        String innerState = "\u06d8\u06e8\u06e8\u06d8\u06e2\u06d7\u06dc\u06d8\u06e0\u06db\u06d6\u06df\u06da\u06d8\u06d8\u06db\u06d9\u06db\u06d8\u06d6\u06e1\u06d9\u06e2\u06ec\u06dc\u06df\u06dc";
                        while (true) {
                            // Inner machine around refuseRequestPermissionForever. Its boolean
                            // return selects between two inner states, and the subclass may also
                            // continue later through the callback.
                            switch (innerState.hashCode() ^ 0x31d21d9e) {
                                case 555476119:
                                    innerState = "\u06db\u06dc\u06e2\u06d8\u06ec\u06e8\u06d6\u06dc\u06ec\u06e5\u06e2\u06e7\u06e4\u06e6\u06d9\u06da\u06eb\u06d6\u06d8\u06db\u06e4\u06da\u06da\u06e0\u06e6\u06da\u06eb\u06d6\u06d8";
                                    break;
                                case 606429641:
                                    state = "\u06da\u06d8\u06da\u06e0\u06d8\u06e1\u06d7\u06db\u06d6\u06d7\u06e8\u06e4\u06e4\u06d7\u06e2\u06dc\u06d9\u06e1\u06d8\u06d6\u06dc";
                                    continue outer;
                                case 720045099:
                                    state = "\u06e1\u06df\u06e8\u06d8\u06e1\u06df\u06e7\u06d7\u06e6\u06db\u06df\u06e6\u06e1\u06e8\u06e1\u06d8\u06d8";
                                    continue outer;
                                case 1076150559:
                                    // The callback handed to the subclass. Each of its methods
                                    // runs its own small state loop that contains a call to
                                    // access$200, so the splash can go on after the subclass's own
                                    // prompt.
                                    innerState = refuseRequestPermissionForever(new PrivacyManager.Callback() {
                                        @Override
                                        public void onSure() {
                                            String callbackState = "\u06d7\u06ec\u06d6\u06e1\u06e2\u06e0\u06ec\u06e5\u06dc\u06e7\u06e4\u06e4\u06e1\u06d9\u06d6\u06d8\u06e7\u06d7\u06d7";
                                            while (true) {
                                                switch (callbackState.hashCode() ^ 0x20f ^ 0xbf47722a) {
                                                    case 599157262:
                                                        callbackState = "\u06dc\u06e0\u06e4\u06e5\u06e4\u06eb\u06e1\u06d9\u06e0\u06e2\u06e4\u06e0\u06e1\u06e6\u06dc\u06d8\u06d8\u06e8\u06e1\u06d8\u06eb\u06e2\u06d9\u06d9\u06df\u06d9";
                                                        break;
                                                    case -781297250:
                                                        // access$200 is the static bridge to the private
                                                        // doNextDisplayOption, invoked from inside the
                                                        // anonymous callback.
                                                        BaseSplashActivity.access$200(BaseSplashActivity.this);
                                                        callbackState = "\u06dc\u06e8\u06e0\u06e7\u06d7\u06eb\u06db\u06e8\u06d7\u06e6\u06e8\u06dc\u06e0\u06e1\u06db\u06e6\u06ec\u06df\u06d8\u06eb\u06e1\u06eb\u06e5";
                                                        break;
                                                    case 1414928119:
                                                        return;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                            String callbackState = "\u06dc\u06e8\u06da\u06d7\u06ec\u06e6\u06dc\u06e4\u06d8\u06e5\u06e1\u06d6\u06d8\u06d6\u06e1\u06e1\u06e0\u06dc\u06db\u06e6\u06ec\u06e6\u06da\u06d7\u06eb";
                                            while (true) {
                                                switch (callbackState.hashCode() ^ 0xc9 ^ 0xb1f3bec8) {
                                                    case 153919928:
                                                        return;
                                                    case 1063584931:
                                                        callbackState = "\u06e8\u06e7\u06db\u06d6\u06d6\u06dc\u06d8\u06dc\u06e8\u06e6\u06ec\u06e0\u06e1\u06d7\u06e5\u06e6\u06d8\u06e6\u06e7\u06d6\u06d8";
                                                        break;
                                                    case -1848967377:
                                                        BaseSplashActivity.access$200(BaseSplashActivity.this);
                                                        callbackState = "\u06e2\u06e7\u06df\u06e7\u06d6\u06e6\u06d8\u06dc\u06e2\u06d9\u06d7\u06dc\u06dc\u06e5\u06da\u06e2\u06ec\u06d7\u06d7\u06d7";
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    }) ? "\u06d9\u06db\u06d8\u06d6\u06e8\u06ec\u06df\u06db\u06e6\u06e1\u06ec\u06e5\u06e7\u06e5\u06db\u06e4\u06d8\u06d9\u06ec\u06e6\u06df\u06df\u06e2\u06e2\u06e2\u06e5\u06e8\u06d8"
                                            : "\u06e5\u06e1\u06e8\u06da\u06d9\u06e2\u06d6\u06d7\u06e0\u06da\u06e5\u06e4\u06e5\u06e1\u06d7\u06eb\u06db\u06e6\u06e1\u06e8\u06e5\u06eb\u06eb\u06e8\u06db\u06e6\u06d8";
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                case -885152593:
                    {
                        String innerState = "\u06e0\u06e1\u06e5\u06d6\u06e8\u06d9\u06ec\u06e4\u06d6\u06d8\u06d6\u06e8\u06df\u06da\u06d6\u06d9\u06e0\u06df\u06e6\u06d8";
                        while (true) {
                            // Inner machine for the loop bound: it compares index with length and
                            // continues the outer machine accordingly.
                            switch (innerState.hashCode() ^ 0xba2dbc0a) {
                                case -918946768:
                                    state = "\u06ec\u06ec\u06da\u06d7\u06e0\u06d6\u06d8\u06e6\u06e0\u06dc\u06dc\u06ec\u06e2\u06e4\u06e7\u06e4";
                                    continue outer;
                                case -366210546:
                                    state = "\u06d7\u06e5\u06d7\u06e8\u06df\u06e1\u06e6\u06d8\u06dc\u06e4\u06e4\u06eb\u06df\u06e0\u06e1\u06d8\u06df\u06d7\u06d8\u06e1\u06d7\u06e0";
                                    continue outer;
                                case 256451540:
                                    // With an empty grantResults, length is 0 and this test fails
                                    // at once, so no element is read.
                                    innerState = index < length
                                            ? "\u06e1\u06da\u06e2\u06d6\u06eb\u06e7\u06e4\u06ec\u06e2\u06dc\u06d7\u06e8\u06d8\u06d6\u06dc\u06d9\u06d6\u06e5\u06d6\u06df\u06db\u06da"
                                            : "\u06d9\u06e7\u06d8\u06d8\u06d9\u06e1\u06d8\u06da\u06d6\u06e2\u06df\u06e5\u06da\u06e4\u06ec\u06dc\u06e4\u06e1\u06e0\u06e7\u06e1\u06dc\u06d8\u06dc\u06e0\u06dc\u06da\u06e4\u06e1\u06d8";
                                    break;
                                case 757316996:
                                    innerState = "\u06e8\u06e7\u06dc\u06d9\u06e1\u06d6\u06d7\u06e1\u06e8\u06d8\u06db\u06e7\u06d6\u06d8\u06e6\u06eb\u06e8\u06d9\u06d8\u06e8\u06e8\u06da\u06eb";
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                case -744907581:
                    state = "\u06e5\u06eb\u06e8\u06d8\u06e2\u06e7\u06e8\u06d8\u06e1\u06e0\u06dc\u06e4\u06da\u06e8\u06df\u06da\u06e8\u06d8\u06d6\u06e5\u06d6\u06e2\u06e5\u06e8\u06d8\u06d6\u06e1\u06d9\u06e8\u06e5\u06df";
                    break;
                case -287197558:
                    state = "\u06d7\u06d9\u06dc\u06d8\u06e5\u06e7\u06e8\u06ec\u06d6\u06e1\u06d8\u06e0\u06e4\u06d6\u06df\u06dc\u06e7";
                    break;
                case -90184506:
                    // Second place where the handler continues the splash through
                    // doNextDisplayOption.
                    doNextDisplayOption();
                    state = "\u06d9\u06d7\u06e7\u06ec\u06da\u06e8\u06e1\u06df\u06d8\u06d8\u06dc\u06e7\u06e6\u06d6\u06df\u06e6\u06d8\u06e6\u06db\u06e0\u06d6\u06e7\u06e1\u06d8\u06db\u06e5\u06e1";
                    break;
                case -66981162:
                    // Cached once, so the bound test above compares against the number of results
                    // delivered for this request.
                    length = grantResults.length;
                    state = "\u06eb\u06db\u06da\u06e7\u06e4\u06eb\u06d6\u06dc\u06e0\u06e7\u06e1\u06d6\u06d8\u06dc\u06e8\u06d8\u06d8\u06e7\u06da\u06e1\u06d8";
                    break;
                case 121380231:
                    {
                        String innerState = "\u06d8\u06e4\u06e1\u06d8\u06d6\u06ec\u06e8\u06d8\u06d9\u06e5\u06db\u06e8\u06e5\u06e2\u06d6\u06e6\u06d8\u06d8\u06e0\u06dc\u06d8\u06d9\u06eb\u06d7";
                        while (true) {
                            // Inner machine for the request code: only code 1, which
                            // checkPermissions uses, is told apart from any other.
                            switch (innerState.hashCode() ^ 0x287cb334) {
                                case -2039362508:
                                    state = "\u06d9\u06d7\u06e7\u06ec\u06da\u06e8\u06e1\u06df\u06d8\u06d8\u06dc\u06e7\u06e6\u06d6\u06df\u06e6\u06d8\u06e6\u06db\u06e0\u06d6\u06e7\u06e1\u06d8\u06db\u06e5\u06e1";
                                    continue outer;
                                case -1194791412:
                                    innerState = requestCode == 1
                                            ? "\u06e2\u06d7\u06e5\u06d8\u06e6\u06e6\u06e6\u06d8\u06d9\u06e4\u06dc\u06df\u06d9\u06eb\u06da\u06ec\u06e1\u06d8\u06db\u06e0\u06e2\u06e0\u06e4\u06da\u06d8\u06e5\u06e6\u06d8"
                                            : "\u06e5\u06e5\u06e1\u06d8\u06d6\u06da\u06ec\u06eb\u06d8\u06db\u06e0\u06db\u06e8\u06ec\u06e7\u06e2\u06eb\u06db\u06e2\u06d9\u06eb\u06e7\u06d9\u06d9\u06da";
                                    break;
                                case -82469265:
                                    innerState = "\u06e4\u06e4\u06d6\u06e7\u06dc\u06d8\u06ec\u06e6\u06db\u06ec\u06e7\u06d9\u06e0\u06e7\u06e6\u06ec\u06da\u06e8\u06d8\u06e6\u06d9\u06eb\u06ec\u06e6\u06e2\u06dc\u06e5\u06d6\u06d8";
                                    break;
                                case 1479704794:
                                    state = "\u06e1\u06db\u06e5\u06db\u06e7\u06da\u06e4\u06eb\u06df\u06d7\u06df\u06df\u06d7\u06d8\u06e7\u06d8\u06d9\u06ec\u06d9\u06e1\u06e4\u06e2\u06e0\u06d6\u06e1\u06e6\u06df\u06eb";
                                    continue outer;
                                default:
                                    break;
                            }
                        }
                    }
                case 525836111:
                    state = "\u06db\u06e1\u06e8\u06d8\u06e8\u06da\u06e4\u06e4\u06d8\u06e7\u06d8\u06db\u06e4\u06e8\u06e6\u06eb\u06dc\u06eb\u06ec\u06e7";
                    break;
                case 710503769:
                    state = "\u06d7\u06e8\u06db\u06db\u06e7\u06e8\u06d7\u06df\u06da\u06e8\u06e7\u06da\u06d7\u06df\u06df\u06e8\u06eb\u06dc\u06d7\u06d8\u06df\u06ec\u06d8";
                    // Together with the step that sets nextIndex, this advances the scan by one.
                    // Example: with two results, index goes 0, 1, 2, and the bound test fails at
                    // 2.
                    index = nextIndex;
                    break;
                case 795487641:
                    nextIndex = index + 1;
                    state = "\u06e0\u06e5\u06e0\u06e5\u06ec\u06d7\u06d8\u06ec\u06da\u06e7\u06eb\u06e7\u06e1\u06ec\u06e6\u06d8\u06e8\u06da\u06e8\u06d8\u06e8\u06d6\u06dc\u06d8";
                    break;
                case 921127968:
                    state = "\u06e4\u06e8\u06e5\u06d8\u06dc\u06e2\u06eb\u06d7\u06ec\u06da\u06d8\u06d6\u06d6\u06d8\u06df\u06da\u06d6\u06d8\u06ec\u06d6\u06e6";
                    break;
                case 1468798145:
                    state = "\u06e6\u06e8\u06e5\u06eb\u06e8\u06e1\u06e5\u06e0\u06e4\u06dc\u06eb\u06e5\u06d8\u06e8\u06db\u06d8\u06e5\u06df\u06e6\u06e4\u06e1\u06e5\u06d8\u06e8";
                    break;
                default:
                    break;
            }
        }
    }

    //endregion

    /**
     * 广告显示逻辑
     */
    public class AdLogicReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String state = "\u06e4\u06db\u06d6\u06db\u06e0\u06d9\u06e6\u06e8\u06d7\u06e7\u06da\u06da\u06d9\u06df\u06e1\u06d9\u06eb\u06d8";
            loop: while (true) {
                // Same hash-driven state loop as in onRequestPermissionsResult. The visible steps
                // are: log the receipt, check that the activity is not finishing, then post
                // finishSplash to splashPlaceholder.
                switch ((state.hashCode() ^ 0x12e) ^ 0x6affbaf6) {
                    case -1971620792:
                        state = "\u06e7\u06df\u06da\u06e4\u06e4\u06d6\u06d8\u06d7\u06dc\u06e7\u06df\u06e0\u06e0\u06e2\u06d6\u06d6\u06e4\u06e5\u06d6\u06e4\u06d6\u06e1\u06df\u06e7\u06df\u06e5\u06e0\u06e1\u06d8";
                        continue;
                    case -1722819353:
                        return;
                    case 110154579:
                        // Finish the splash on the UI thread of the image view
                        BaseSplashActivity.getSplashImage(BaseSplashActivity.this).post(new Runnable() {
                            @Override
                            public void run() {
                                String runState = "\u06e5\u06df\u06df\u06db\u06e8\u06dc\u06dc\u06e0\u06d9\u06db\u06d7\u06dc\u06e2\u06dc\u06e7";
                                while (true) {
                                    // Small state loop whose one working step calls finishSplash
                                    // for the outer activity.
                                    switch ((runState.hashCode() ^ 0x38c) ^ 0xdd429f83) {
                                        case 415323082:
                                            BaseSplashActivity.finishSplash(BaseSplashActivity.this);
                                            runState = "\u06e6\u06e6\u06d8\u06e5\u06e2\u06e8\u06dc\u06d8\u06d8\u06ec\u06da\u06e1\u06da\u06d8\u06e5\u06d8\u06e6\u06e5\u06e6\u06d8";
                                            continue;
                                        case 1479914711:
                                            runState = "\u06dc\u06da\u06e1\u06e7\u06e8\u06d8\u06d8\u06ec\u06e2\u06e6\u06d8\u06e7\u06d8\u06e6\u06d8\u06df\u06d8\u06da\u06db\u06e4\u06d8\u06e2";
                                            continue;
                                        case 1814288611:
                                            return;
                                        default:
                                            continue;
                                    }
                                }
                            }
                        });
                        state = "\u06e7\u06d8\u06eb\u06df\u06da\u06d8\u06e0\u06d8\u06d9\u06ec\u06ec\u06d7\u06da\u06e4\u06d6\u06d8\u06df\u06da\u06e8\u06d8\u06d8\u06e4\u06db";
                        continue;
                    case 356316765:
                        // Logs each delivery of the ad-logic broadcast under this class's tag.
                        LogUtil.e(BaseSplashActivity.getLogTag(), "receive");
                        state = "\u06df\u06e0\u06dc\u06e4\u06eb\u06dc\u06d8\u06db\u06d8\u06dc\u06da\u06dc\u06e0\u06d7\u06d6\u06e7\u06e8\u06dc\u06d6\u06e7\u06e4\u06e4\u06e0\u06da\u06ec\u06e8\u06e7";
                        continue;
                    case 430036266:
                        state = "\u06e2\u06e0\u06e6\u06dc\u06eb\u06dc\u06da\u06db\u06dc\u06d8\u06d7\u06d8\u06eb\u06d9\u06d9\u06dc\u06d8\u06e4\u06d8\u06dc\u06d8\u06e8\u06df\u06e5\u06d8\u06d7\u06d9\u06e7\u06e8\u06d8\u06e7";
                        continue;
                    case 652814710:
                        state = "\u06dc\u06e0\u06e1\u06d8\u06db\u06d7\u06d6\u06d8\u06dc\u06d8\u06e8\u06da\u06d9\u06e6\u06da\u06dc\u06d6\u06d8\u06e8\u06e7\u06e5\u06d8\u06d9\u06e5\u06d8\u06d8\u06d9\u06d8\u06da\u06e8\u06e4\u06e6";
                        continue;
                    case 2008825401:
                        // Only go on while the activity is not finishing
                        String innerState = "\u06db\u06e1\u06e0\u06e5\u06e1\u06e8\u06d8\u06e7\u06e1\u06e6\u06eb\u06eb\u06e0\u06e8\u06db\u06e6\u06d9\u06ec\u06e5\u06d8";
                        while (true) {
                            // Inner machine around the isFinishing test; a splash that is already
                            // closing takes a different path through the outer states.
                            switch (innerState.hashCode() ^ 0xb6b3437d) {
                                case -1622191562:
                                    state = "\u06e7\u06d8\u06eb\u06df\u06da\u06d8\u06e0\u06d8\u06d9\u06ec\u06ec\u06d7\u06da\u06e4\u06d6\u06d8\u06df\u06da\u06e8\u06d8\u06d8\u06e4\u06db";
                                    continue loop;
                                case 124631345:
                                    state = "\u06e5\u06e6\u06d8\u06eb\u06e0\u06dc\u06d8\u06df\u06eb\u06e6\u06df\u06e2\u06e2\u06dc\u06e0\u06eb\u06d6\u06e0\u06d7\u06eb\u06e5\u06d8";
                                    continue loop;
                                case 1280798745:
                                    innerState = "\u06e1\u06db\u06e1\u06e5\u06db\u06da\u06e2\u06d8\u06e1\u06ec\u06e6\u06e7\u06d8\u06e2\u06e8\u06e5\u06d8\u06db\u06e1\u06d8\u06da\u06e2\u06eb\u06e5\u06ec\u06e6\u06d8\u06e1\u06da\u06e1";
                                    continue;
                                case 1369870818:
                                    // isFinishing becomes true after toTargetActivity, for example
                                    // when permissions were settled without an ad before the
                                    // broadcast arrived.
                                    innerState = !BaseSplashActivity.this.isFinishing()
                                            ? "\u06da\u06d9\u06d9\u06eb\u06e0\u06ec\u06d9\u06e1\u06e8\u06df\u06dc\u06e1\u06d8\u06d6\u06e0\u06eb\u06ec\u06e6\u06e6\u06dc\u06e0\u06ec\u06e0\u06e1\u06eb"
                                            : "\u06df\u06e7\u06d6\u06d8\u06eb\u06e2\u06e1\u06d8\u06d7\u06d9\u06e1\u06d8\u06e1\u06e5\u06e8\u06d8\u06ec\u06ec\u06e2\u06e4\u06dc\u06d6\u06e1\u06ec\u06df\u06eb\u06e5\u06d8\u06d9\u06e2\u06e1\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    default:
                        continue;
                }
            }
        }
    }

    public void showSplash() {
        String state = "\u06dc\u06e4\u06da\u06d8\u06e5\u06e7\u06d8\u06e1\u06dc\u06e6\u06d8\u06db\u06da\u06e5\u06dc\u06d8\u06e6\u06d8\u06d9\u06e8\u06e1\u06d8\u06df\u06e2\u06da\u06e4\u06d9\u06dc";
        while (true) {
            // State loop with three working steps: pass getSplashView() to AdManager.showSplash,
            // start countDownTimer, and return.
            switch ((state.hashCode() ^ 0x33e) ^ 0x2bd283f4) {
                case 1047733575:
                    state = "\u06e5\u06df\u06ec\u06da\u06dc\u06eb\u06d6\u06eb\u06db\u06d6\u06dc\u06e8\u06d7\u06d7\u06ec";
                    continue;
                case 1702290963:
                    // Starts the fallback timer built in finishSplash; its onFinish leaves the
                    // splash after getCountDownTime() ms even if the ad never closes.
                    countDownTimer.start();
                    state = "\u06e1\u06e4\u06e8\u06db\u06eb\u06e6\u06d8\u06e7\u06db\u06d9\u06d8\u06db\u06dc\u06db\u06e0\u06e1\u06d8";
                    continue;
                case 1798469764:
                    return;
                case 2065164573:
                    // The container came from findViewById in getSplashView, so it is the
                    // SplashLayout inflated in onCreate.
                    AdManager.getInstance().showSplash(getSplashView());
                    state = "\u06e6\u06db\u06d8\u06d6\u06d9\u06d9\u06e1\u06da\u06e1\u06d8\u06df\u06da\u06ec\u06ec\u06d6\u06d8\u06d6\u06d6\u06d6\u06d8\u06d9\u06db\u06db\u06d8\u06e1\u06d8\u06e4\u06e7\u06e5\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * 检查权限: requests (code 1) those of getPermissions() that are not granted yet; with all of
     * them granted the splash goes on at once.
     */
    private void checkPermissions() {
        // Collects only the permissions not yet granted. Example: with getPermissions() returning
        // two permissions of which one is granted, only the other is requested.
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : getPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        // When nothing is missing, including when getPermissions() is empty, the splash continues
        // immediately without a system dialog.
        if (deniedPermissions.isEmpty()) {
            doNextDisplayOption();
        } else {
            // Request code 1 is the value onRequestPermissionsResult checks; the system answers
            // there with one grant result per requested permission.
            ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[0]), 1);
        }
    }

    /**
     * Gives the callbacks inside onRequestPermissionsResult access to the private
     * doNextDisplayOption.
     */
    static void access$200(BaseSplashActivity activity) {
        activity.doNextDisplayOption();
    }

    /**
     * Lets AdLogicReceiver reach splashPlaceholder to post work on it.
     */
    static ImageView getSplashImage(BaseSplashActivity activity) {
        return activity.splashPlaceholder;
    }

    /**
     * Used by AdLogicReceiver for its log line.
     */
    static String getLogTag() {
        return TAG;
    }

    /**
     * The remote configuration has arrived, so the ad logic is settled: a splash ad is shown only
     * when the configuration holds one for getSplashTag(). It is loaded now; countDownTimer ends the
     * splash after getCountDownTime() ms unless the ad closes first.
     */
    static void finishSplash(BaseSplashActivity activity) {
        // The only place that sets hasAd to true, and it does so only when AdManager holds a
        // configuration for getSplashTag(). Without one, the method returns with no timer and no
        // preload.
        activity.hasAd = AdManager.getInstance().hasAdConfig(activity.getSplashTag());
        if (!activity.hasAd) {
            return;
        }
        // A new timer each time the broadcast arrives. Example: with the default 4000 ms and a
        // 1000 ms interval, onFinish runs about four seconds after showSplash starts it.
        activity.countDownTimer = new CountDownTimer(activity.getCountDownTime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Marks the ad as done, so that if the screen is covered when the timer ends,
                // onResume still moves on when the user returns.
                activity.adShowFinish = true;
                // Whichever of onFinish and onClose comes second finds the activity finishing and
                // does nothing. Example: the ad closes at 2500 ms and starts the target; at 4000
                // ms the timer sees isFinishing() and skips.
                if (!activity.isFinishing()) {
                    activity.toTargetActivity();
                }
            }
        };
        // The ad is preloaded as soon as the configuration is known, before permissions are
        // settled; showSplash later displays it in getSplashView().
        AdManager.getInstance().preloadSplash(activity, activity.getSplashTag(), new SplashAdapter.SplashListener() {
            @Override
            public void onClick() {
                // Only records the click. The move to the target waits for onResume, when the user
                // comes back from the ad's destination.
                activity.isClickAd = true;
            }

            @Override
            public void onClose() {
                // Same path as the timer's onFinish: record the end of the ad, then leave unless
                // the screen is already finishing.
                activity.adShowFinish = true;
                if (!activity.isFinishing()) {
                    activity.toTargetActivity();
                }
            }

            @Override
            public void onError(String code, String msg) {
                LogUtil.e(TAG, "splash ad error " + code + " " + msg);
                // Only clears hasAd. A doNextDisplayOption that runs after this skips the ad,
                // while a splash already on screen still relies on countDownTimer to leave.
                activity.hasAd = false;
            }

            @Override
            public void onLoaded() {
            }

            @Override
            public void onShow() {
            }
        });
    }
}
