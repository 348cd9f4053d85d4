/*
 * Runs a prize wheel. When draws remain, tapping the centre button picks a prize cell, spins the
 * wheel toward it, uses up one draw when the spin stops, and offers the prize in a dialog.
 * Accepting plays a rewarded video that is preloaded on every resume, and the prize is granted
 * only if the video's onReward fired before its onClose. After a grant, a follow-up dialog is
 * shown. Fields carry state between the spin, the video callbacks and the lifecycle methods, and
 * dialogs are triggered through short-lived LiveData observed with the activity as owner.
 */
package com.garteto.scanner.module.usercenter.ui.rotarytable;

import android.animation.Animator;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.PointsUtil;
import com.garteto.wm_common.utils.RewardPointUtil;
import com.garteto.wm_common.utils.RewardPrefHelper;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.analysis.BriefAnalysisManager;

import java.util.Locale;

public class LuckDrawActivity extends AppCompatActivity {
    private ImageView rotaryTableBg;
    private ImageView rotaryTable;
    private ImageView rotaryTableBtn;

    /**
     * Stays -1 until the first spin; while it is -1, realSendReward grants nothing.
     */
    private int rewardIndex = -1; // 奖品序号
    /**
     * Target rotation of the current spin; onStop snaps the wheel to it and resets it to 0, so the
     * snap happens only once.
     */
    private int rotateAngle = 0; // 旋转的角度

    /**
     * Set when the video is shown and cleared by the next onResume, which then leaves the button
     * pulse off.
     */
    private boolean isJumpToRewardVideo; // 是否跳转到激励视频，获取奖励使用
    /**
     * Set by onReward and cleared in onClose, so only a video that reported its reward leads to
     * realSendReward.
     */
    private boolean hasGetReward; // 是否获取到了奖励
    private boolean preloadAdSuccess = true; // 是否预加载广告成功

    private TextView tvLeftTimes; // 剩余次数

    SelfViewModel selfViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_draw);
        selfViewModel = ViewModelProviders.of(this).get(SelfViewModel.class);

        TrackHelper.track(RewardEvent.AC_SHOW);

        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final float density = metrics.density;

        View ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> finish());

        tvLeftTimes = findViewById(R.id.tv_left_times);

        rotaryTableBg = findViewById(R.id.iv_rotary_table_bg);
        RelativeLayout.LayoutParams bgLayoutParams = (RelativeLayout.LayoutParams) rotaryTableBg.getLayoutParams();
        // Background is a square of screen width minus 40 dp, e.g. 1080 px at density 3.0 gives
        // 960 px; the wheel below is width minus 100 dp, 780 px in that example.
        bgLayoutParams.width = bgLayoutParams.height = (int) (metrics.widthPixels - 40 * density);
        startRotaryTableBgAnimation();

        rotaryTable = findViewById(R.id.iv_rotary_table);
        RelativeLayout.LayoutParams rotaryTableLayoutParams = (RelativeLayout.LayoutParams) rotaryTable.getLayoutParams();
        rotaryTableLayoutParams.width = rotaryTableLayoutParams.height = (int) (metrics.widthPixels - 100 * density);

        rotaryTableBtn = findViewById(R.id.iv_rotary_table_btn);
        startRotaryTableBtnAnimation();
        rotaryTableBtn.setOnClickListener(v -> {
            TrackHelper.track(RewardEvent.START_PROGRAM);
            // 如果还有抽奖次数
            if (RewardPointUtil.hasTotalUseNum()) {
                BriefAnalysisManager.getInstance().onDatarangersAnalysisEvent("luck_draw_go_lick");

                startLuckyProgram();
            } else {
                ToastUtils.showShort("今日已无抽奖次数，请明日再来");
            }
        });

        refreshLeftTimes();
    }

    // 开始抽奖程序
    private void startLuckyProgram() {
        // Stays disabled until onAnimationEnd, so a second tap cannot start an overlapping spin;
        // the reset makes every spin start from 0°.
        rotaryTableBtn.setEnabled(false);
        rotaryTable.setRotation(0);

        // When the stored reward count is exactly 151, the VIP_DAY_7 cell is forced instead of a
        // random pick; realSendReward raises that count for every other prize and resets it when
        // VIP_DAY_7 is granted.
        if (RewardPrefHelper.rewardCount() == 151) {
            rewardIndex = RewardType.VIP_DAY_7.ordinal();
        } else {
            rewardIndex = getRewardIndex();
        }

        rotateAngle = getRotateAngle(rewardIndex);

        rotateRotaryTable(rewardIndex, rotateAngle);
    }

    // 查看详情
    public void onDetailClick(View view) {
        TrackHelper.track(RewardEvent.CLICK_DETAIL);
        ARouter.getInstance().build("/lucy_draw/detail/").navigation();
    }

    // 我的奖励
    public void onMyGiftClick(View view) {
        TrackHelper.track(RewardEvent.CLICK_MY_REWARD);
        // Runs when the use button is tapped. Paying members only get a notice. For everyone else,
        // all unused reward VIP days move into the local VIP days and the unused count is cleared,
        // so a second use finds 0 and shows the already-used notice.
        MyRewardDialogFragment.show(this, () -> {
            TrackHelper.track(RewardEvent.USE_VIP_REWARD);

            if (VipUtils.isPayVip()) {
                Toast.makeText(WMCommon.getApp(), "您已经是会员了", Toast.LENGTH_SHORT).show();
            } else {
                int unusedVipDays = RewardPrefHelper.localUnusedVipDays();
                if (unusedVipDays > 0) {
                    RewardPrefHelper.addLocalRewardVipDays(unusedVipDays);
                    RewardPrefHelper.resetUnusedRewardVipDays();
                    Toast.makeText(WMCommon.getApp(), "已为您发放" + unusedVipDays + "天会员", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(WMCommon.getApp(), "您已经使用过了", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarted here because onStop clears both looping animations.
        startRotaryTableBgAnimation();

        // A resume that follows the video skips the button pulse and clears the flag; any other
        // resume restarts the pulse.
        if (!isJumpToRewardVideo) {
            startRotaryTableBtnAnimation();
        } else {
            isJumpToRewardVideo = false;
        }

        // A video is preloaded on every resume so that one is ready when the prize dialog's get
        // button calls showRewardVideo.
        AdManager.getInstance().preloadRewardVideo(this, "reward", new RewardVideoAdapter.RewardVideoListener() {
            @Override
            public void onLoaded() {
                BriefAnalysisManager.getInstance().onDatarangersAnalysisEvent("luck_draw_ad_success");
            }

            @Override
            public void onShow() {
                // Marks that the video covered the activity, so the next onResume treats it as a
                // return from the video.
                isJumpToRewardVideo = true;
            }

            @Override
            public void onError(String s, String s1) {
                preloadAdSuccess = false;
                ToastUtils.showShort("广告加载失败，请稍候重试");
                BriefAnalysisManager.getInstance().onDatarangersAnalysisEvent("luck_draw_ad_failed");
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {
                if (hasGetReward) {
                    TrackHelper.track(RewardEvent.SEND_REWARD);

                    // Cleared before granting, so a later close without onReward does not grant
                    // again.
                    hasGetReward = false;

                    realSendReward();

                    // The observer gets the stored value only once the activity is at least
                    // started, so the follow-up dialog waits until then.
                    selfViewModel.showDialog(true)
                            .observe(LuckDrawActivity.this, a -> {
                                showAgainRewardDialog();
                            });
                } else {
                    // When onReward did not fire before close, nothing is granted and
                    // RewardTipsDialogFragment is shown instead.
                    selfViewModel.showDialog(true)
                            .observe(LuckDrawActivity.this, a -> {
                                RewardTipsDialogFragment.show(LuckDrawActivity.this);
                            });
                }
            }

            @Override
            public void onReward() {
                hasGetReward = true;
            }
        }, "轮盘抽奖界面");
    }

    @Override
    protected void onStop() {
        super.onStop();
        rotaryTableBg.clearAnimation();

        rotaryTable.animate().cancel();
        if (rotateAngle != 0) {
            rotaryTable.setRotation(rotateAngle);
            rotateAngle = 0;
        }

        stopRotaryTableBtnAnimation();
    }

    // 根据概率获取奖品id
    private int getRewardIndex() {
        // Walks the running sum of probabilities. Math.random() is in [0, 1), and the first type
        // whose sum reaches it wins. E.g. probabilities 0.5 and then 0.3 with random 0.6 give sums
        // of 0.5 and then 0.8, so index 1 is returned.
        final double random = Math.random();
        RewardType[] values = RewardType.values();
        double sum = 0;
        for (int i = 0; i < values.length; i++) {
            RewardType rewardType = values[i];
            sum += rewardType.probability;
            if (random <= sum) {
                return i;
            }
        }

        // 不在概率区间则直接给予 POINT_COUPON_10
        return RewardType.POINT_COUPON_10.ordinal();
    }

    private int getRotateAngle(final int rewardIndex) {
        // The slice width uses integer division by the number of types, so the result lies within
        // one turn below 2160. E.g. with 8 types, index 3 gives 2160 − 3 × 45 = 2025°.
        return 2160 - rewardIndex * (360 / RewardType.values().length);
    }

    /**
     * Animates the absolute rotation to angle over 3 s; because the wheel was set to 0 first, the
     * spin covers exactly that many degrees.
     */
    private void rotateRotaryTable(final int cellIndex, final int angle) {
        // 2160 表示无论如何起始值都能在6转内转到目标位置
        rotaryTable.animate().rotation(angle)
                .setDuration(3000)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The draw is used up only once the wheel stops, and then the label is
                        // refreshed after its delay.
                        RewardPointUtil.minusTotalNum();
                        refreshLeftTimes();

                        rotaryTableBtn.setEnabled(true);

                        // The prize dialog waits until the activity is at least started; it uses
                        // the captured cellIndex, not the rewardIndex field.
                        selfViewModel.showDialog(true)
                                .observe(LuckDrawActivity.this, new Observer<Boolean>() {
                                    @Override
                                    public void onChanged(Boolean aBoolean) {
                                        showRewardDialog(cellIndex);
                                    }
                                });

                        startRotaryTableBtnAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

    }

    // 展示奖励提示
    private void showRewardDialog(final int cellIndex) {
        BriefAnalysisManager.getInstance().onDatarangersAnalysisEvent("reward_dialog_show");

        // cellIndex must be a valid RewardType ordinal, as given by getRewardIndex or the forced
        // VIP case.
        RewardType rewardType = RewardType.values()[cellIndex];
        RewardDialogFragment.show(this, rewardType, new OnRewardItemClickListener() {
            @Override
            public void onAction() {
                TrackHelper.track(RewardEvent.GET_REWARD);
                // Nothing is granted here; the grant waits for the video's onReward and onClose
                // callbacks registered in onResume.
                showRewardVideo();
            }

            @Override
            public void onRejectClick() {

            }
        });
    }

    // 播放激励视频
    private void showRewardVideo() {
        AdManager.getInstance().showRewardVideo(this);
    }

    // 展示是否需要再拆一次
    private void showAgainRewardDialog() {
        // The again views show only while draws remain; both callbacks are empty, so the dialog
        // just closes.
        GiveOutRewardDialogFragment.show(this, RewardPointUtil.hasTotalUseNum(), new OnRewardItemClickListener() {
            @Override
            public void onAction() {

            }

            @Override
            public void onRejectClick() {

            }
        });
    }

    /**
     * 转盘图片旋转动画
     */
    private void startRotaryTableBgAnimation() {
        // One full turn about the centre every 1.5 s, repeating without end; onStop clears it and
        // onResume sets it again.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);
        rotaryTableBg.setAnimation(rotateAnimation);
    }

    /**
     * 转盘按钮放大缩小动画
     */
    private void startRotaryTableBtnAnimation() {
        // CycleInterpolator with Integer.MAX_VALUE cycles, over a duration of 400 ms times that
        // count, gives one 400 ms pulse per cycle that swings scale between 0.9 and 1.1 around 1.
        // The long literal keeps the product from overflowing int.
        rotaryTableBtn.animate()
                .scaleX(1.1f)
                .scaleY(1.1f)
                .setInterpolator(new CycleInterpolator(Integer.MAX_VALUE))
                .setDuration(400L * Integer.MAX_VALUE);
    }

    /**
     * 停止转盘按钮放大缩小动画
     */
    private void stopRotaryTableBtnAnimation() {
        rotaryTableBtn.animate().cancel();
        // Cancelling leaves the scale wherever it stopped, so it is set back to 1.
        rotaryTableBtn.setScaleX(1f);
        rotaryTableBtn.setScaleY(1f);
    }

    // 实际进行发奖励
    private void realSendReward() {
        // 没有奖励，则不给予奖励
        if (rewardIndex == -1) {
            return;
        }

        RewardType rewardType = RewardType.values()[rewardIndex];
        // VIP_DAY_7 adds 7 days to both the reward and the unused totals and restarts the reward
        // count; any other prize adds its pointCoupon and raises the count that startLuckyProgram
        // checks against 151.
        if (rewardType == RewardType.VIP_DAY_7) {
            RewardPrefHelper.addRewardVipDays(7);
            RewardPrefHelper.addUnusedVipDays(7);
            RewardPrefHelper.resetRewardCount();
            Toast.makeText(WMCommon.getApp(), "点击我的奖励，使用，立即生效", Toast.LENGTH_LONG).show();
        } else {
            PointsUtil.addPoints(rewardType.pointCoupon);
            RewardPrefHelper.addRewardCount();
        }
    }

    private void refreshLeftTimes() {
        if (tvLeftTimes != null) {
            // The count is read when the runnable runs, 200 ms later, not at post time.
            tvLeftTimes.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvLeftTimes.setText(String.format(Locale.getDefault(), "剩余%d次", RewardPointUtil.totalUseNum()));
                }
            }, 200);
        }
    }

    public static class SelfViewModel extends ViewModel {
        /**
         * Each call returns a new LiveData that already holds the value, so its observer receives
         * it once the activity is started and never sees values from earlier calls.
         */
        public MutableLiveData<Boolean> showDialog(boolean show) {
            MutableLiveData<Boolean> liveData = new MutableLiveData<>();
            liveData.setValue(show);
            return liveData;
        }
    }
}
