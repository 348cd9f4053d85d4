package com.wm.common.ad.splash;

import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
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
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.util.SPUtil;

public abstract class BaseSplashActivity extends AppCompatActivity {

    public static final String BROADCAST_RECEIVER_ACTION;
    public ImageView splashPlaceholder;
    public TextView appTips;
    public AdLogicReceiver adLogicReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before any content is set, because Android rejects window features requested
        // after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.wm_activity_splash);

        splashPlaceholder = (ImageView) findViewById(R.id.splash_placeholder);
        ImageView ivAppIcon = (ImageView) findViewById(R.id.iv_app_icon);
        LinearLayout llAppInfo = (LinearLayout) findViewById(R.id.ll_app_info);
        TextView tvAppName = (TextView) findViewById(R.id.tv_app_name);
        appTips = (TextView) findViewById(R.id.tv_app_tips);
        TextView tvAppIntro = (TextView) findViewById(R.id.tv_app_intro);

        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_RECEIVER_ACTION);
        adLogicReceiver = new AdLogicReceiver();
        registerReceiver(adLogicReceiver, filter);

        // Returning zero or less from getAppIconResId() falls back to the application icon.
        CommonConfig.getInstance().getAppInfo().appIconId = getAppIconResId() > 0 ? getAppIconResId() : CommonConfig.getInstance().getContext().getApplicationInfo().icon;
        CommonConfig.getInstance().getAppInfo().backgroundResId = getBackgroundResId();
        // A failed resource lookup is only printed, so the privacy step below still runs.
        try {
            splashPlaceholder.setImageResource(getBackgroundResId());
            ivAppIcon.setImageResource(getAppIconResId() > 0 ? getAppIconResId() : CommonConfig.getInstance().getContext().getApplicationInfo().icon);
            if (!TextUtils.isEmpty(getAppName())) {
                tvAppName.setText(getAppName());
            } else if ("".equals(getAppName())) {
                // An explicitly empty name hides the label
                tvAppName.setVisibility(View.GONE);
            } else {
                // Reached only when getAppName() returns null, so the application's label resource
                // is shown.
                tvAppName.setText(CommonConfig.getInstance().getContext().getApplicationInfo().labelRes);
            }
            if (!TextUtils.isEmpty(getAppIntro())) {
                tvAppIntro.setText(getAppIntro());
            } else {
                tvAppIntro.setVisibility(View.GONE);
            }
            // Reads back what the views hold, so the whole info block hides only when both name
            // and intro ended up empty.
            if (TextUtils.isEmpty(tvAppName.getText()) && TextUtils.isEmpty(tvAppIntro.getText())) {
                llAppInfo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // interceptOption() runs only once the policy is agreed; onCancel does nothing, so the
        // flow stops there.
        if (!SPUtil.getBoolean("isPrivacyPolicyAgree", false)) {
            PrivacyManager.getInstance().showPolicyDescriptionDialog(this, new PrivacyManager.Callback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onSure() {
                    // Third-party SDKs are set up before interceptOption() continues.
                    PrivacyManager.getInstance().privacyPolicyCheckAndInitThirdSdk(initThirdSdk(), 1);
                    interceptOption();
                }
            });
        } else {
            interceptOption();
        }
    }
}
