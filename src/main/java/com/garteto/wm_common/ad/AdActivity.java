/*
 * Runs a full-screen splash-ad screen that closes itself after a countdown unless an ad has been
 * shown. onCreate hides the navigation bar, inflates the layout, obtains the countdown ViewModel,
 * looks up the ad container and then calls initAd. initAd starts a 6-second countdown, preloads
 * the "launch" splash ad, and passes through the privacy dialog when the agreement flag is not
 * stored. It then checks permissions, and showSplash fills the container. The adShowed flag is set
 * by the ad's onShow callback and read by the countdown observer, so a visible ad keeps the screen
 * open past the timeout.
 */
package com.garteto.wm_common.ad;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.garteto.wm_common.R;
import com.garteto.wm_common.base.BaseApplication;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.splash.SplashAdapter;
import com.wm.common.ad.splash.SplashLayout;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.util.SPUtil;

import java.util.ArrayList;

public class AdActivity extends AppCompatActivity {
    private static final String TAG = "AdActivity";
    private SplashLayout adContainer;
    private CountDownViewModel countDownViewModel;
    /**
     * Set only in the splash listener's onShow; once true, the countdown reaching zero no longer
     * finishes the activity, and only the ad's close or error callbacks do.
     */
    private boolean adShowed = false;

    /**
     * Shows the splash directly when nothing is missing; otherwise it asks the system, and
     * onRequestPermissionsResult takes over with request code 1.
     */
    private void checkPermissions() {
        ArrayList<String> disallowPermissions = new ArrayList<>();
        for (String permission : getPermissions()) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                disallowPermissions.add(permission);
            }
        }
        // An empty list means every checked permission is already granted, so no dialog is shown.
        if (disallowPermissions.size() == 0) {
            showSplash();
        } else {
            String[] permissions = new String[disallowPermissions.size()];
            disallowPermissions.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    private String[] getPermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE};
    }

    private void hideNavigationBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    private void initAd() {
        // With 6000 ms and a 1000 ms interval, the posted values are whole seconds left, because
        // the timer divides the remaining milliseconds by the interval; a value below 1 means
        // under 1000 ms remain.
        countDownViewModel.getCounter(6000, 1000).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (null != integer && integer < 1) {
                    if (!adShowed) {
                        finish();
                    }
                }
            }
        });
        // Preloading starts before any privacy or permission dialog, so the ad can load while the
        // user answers them.
        preloadSplash();
        boolean isPrivacyPolicyAgree = SPUtil.getBoolean("isPrivacyPolicyAgree", false);
        if (isPrivacyPolicyAgree) {
            checkPermissions();
        }else{
            // Both the cancel and the confirm answer lead to the same permission check, so the
            // user's choice here does not change the path to the splash.
            PrivacyManager.getInstance().showPolicyDescriptionDialog(this, new PrivacyManager.Callback() {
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
    }

    private void initView() {
        adContainer = findViewById(R.id.ad_container);
    }

    private void preloadSplash() {
        AdManager.getInstance().preloadSplash(this, "launch", new SplashAdapter.SplashListener() {
            @Override
            public void onClick() {
                Log.e(TAG, "onClick");
            }

            @Override
            public void onClose() {
                Log.e(TAG, "onClose");
                finish();
            }

            @Override
            public void onError(String s, String s1) {
                Log.e(TAG, "onError");
                finish();
            }

            @Override
            public void onLoaded() {
                Log.e(TAG, "onLoaded");
            }

            @Override
            public void onShow() {
                Log.e(TAG, "onShow");
                adShowed = true;
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Left empty so the back key cannot leave the splash before the ad or the countdown ends it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideNavigationBar(this);
        setContentView(R.layout.activity_ad);
        // The ViewModel must exist before initAd, which subscribes to its counter; it is scoped to
        // this activity through the provider.
        countDownViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(BaseApplication.getApplication()))
                .get(CountDownViewModel.class);
        // initView must run before initAd, because showSplash, reachable from initAd, needs
        // adContainer already found in the layout set above.
        initView();
        initAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the splash ad held by the shared AdManager when the screen goes away.
        AdManager.getInstance().destroySplash();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                // If any result is not granted, the splash is shown at once; if all are granted,
                // it is shown after the loop, so the outcome does not depend on the answer.
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        showSplash();
                        return;
                    }
                }
                showSplash();
                break;
        }
    }

    public void showSplash() {
        AdManager.getInstance().showSplash(adContainer);
    }
}
