/*
 * First-run guide screen that plays a bundled video over a placeholder image and then leads to the
 * home screen. onCreate finds the views and registers player callbacks. Preparing starts playback
 * and fades the placeholder; completion reveals the start button and replays the video. Any error
 * or exception goes straight to jumpToHomePage, which picks the home activity by experiment and
 * finishes this one. SplashActivity calls the static boolJumpToGuideVideoPage to decide whether to
 * open this screen.
 */
package com.mellario.textscanner.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.mellario.textscanner.MyApplication;
import com.mellario.textscanner.R;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTest;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.obmeren.lib_base.base.BaseActivity;

public class GuideVideoActivity extends BaseActivity {

    private VideoView videoView;
    private ImageView ivPlaceHolder, ivGettingStarted;

    private void initListener() {

        try {
            // The android.resource URI addresses the raw video by package name and resource id.
            videoView.setVideoPath("android.resource://" + getPackageName() + "/" + R.raw.guide_video);
            videoView.setOnCompletionListener(mediaPlayer -> {
                ivPlaceHolder.setVisibility(View.GONE);
                ivGettingStarted.setVisibility(View.VISIBLE);
                // Restarting on completion loops the video while the start button stays visible.
                videoView.start();
            });
            videoView.setOnErrorListener((mediaPlayer, i, i1) -> {
                TrackHelper.track("guide_video_page_play_error");
                jumpToHomePage();
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                return true;
            });
            videoView.setOnPreparedListener(mediaPlayer -> {
                TrackHelper.track("guide_video_page_play_normal");
                videoView.start();
                // Fades the placeholder out over 1500 ms once playback starts.
                ivPlaceHolder.animate().alpha(0f).setDuration(1500).start();
            });

            ivGettingStarted.setOnClickListener(view -> {
                TrackHelper.track("guide_video_page_click_start");

                jumpToHomePage();
            });
            // Set only after every listener is registered; an exception earlier in the block skips
            // it.
            SharedPreferencesUtils.put(this, "show_demo_mode", true);
        } catch (Exception e) {
            TrackHelper.track("guide_video_page_throw_exception");
            jumpToHomePage();
        }

    }

    private void initView() {

        videoView = findViewById(R.id.video_view);
        ivGettingStarted = findViewById(R.id.iv_getting_started);
        ivPlaceHolder = findViewById(R.id.iv_place_holder);
        ivPlaceHolder.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_video);
        TrackHelper.track("guide_video_page_activity_show");


        initView();
        initListener();
    }

    /**
     * 是否需要跳转到引导页
     *
     * @return 判断APP是否是第一次打开
     */
    public static boolean boolJumpToGuideVideoPage() {
        try {
            SharedPreferences preferences = MyApplication.context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
            // FIRST defaults to true, so a missing key counts as a first launch. This method marks
            // is_new_user but does not clear FIRST. Any exception returns false, so the guide is
            // skipped.
            boolean isFirst = preferences.getBoolean("FIRST", true);
            if (isFirst) {
                SharedPreferencesUtils.put(WMCommon.getApp(), "is_new_user", true);
            }
            return isFirst;
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


        try {
            ivPlaceHolder.animate().cancel();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            videoView.pause();
        } catch (Exception e) {
            TrackHelper.track("guide_video_page_throw_exception");

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            videoView.resume();
        } catch (Exception e) {
            TrackHelper.track("guide_video_page_throw_exception");
            jumpToHomePage();
        }
    }

    private void jumpToHomePage() {

        // Experiment 1 opens HomeActivity and any other value opens MainV4Activity. finish removes
        // the guide from the back stack.
        int experiment = ABTest.getHomePageExperiment();

        Intent intent = new Intent(GuideVideoActivity.this, (experiment == 1) ? HomeActivity.class : MainV4Activity.class);
        startActivity(intent);
        finish();


    }


}
