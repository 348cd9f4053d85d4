package com.garteto.wm_common.utils;

import com.garteto.wm_common.old.pref.SPUtils;
import com.wm.common.CommonConfig;

/**
 * 抽奖奖励的本地记录：奖励会员天数、待使用天数、抽奖计数和任务横幅状态
 */
public class RewardPrefHelper {

    private static final String SP_NAME = "reward_pref";
    private static final String REWARD_VIP_DAYS = "reward_vip_days";
    private static final String UNUSED_VIP_DAYS = "unused_vip_days";
    private static final String LOCAL_REWARD_VIP_EXPIRE = "local_reward_vip_expire";
    private static final String REWARD_COUNT = "reward_count";
    private static final String HOME_TASK_BANNER_CLICKED = "home_task_banner_clicked";

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private RewardPrefHelper() {
    }

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    /**
     * 抽中的会员天数累计
     */
    public static void addRewardVipDays(int days) {
        sp().put(REWARD_VIP_DAYS, sp().getInt(REWARD_VIP_DAYS, 0) + days);
    }

    public static void addUnusedVipDays(int days) {
        sp().put(UNUSED_VIP_DAYS, localUnusedVipDays() + days);
    }

    public static int localUnusedVipDays() {
        return sp().getInt(UNUSED_VIP_DAYS, 0);
    }

    public static void resetUnusedRewardVipDays() {
        sp().put(UNUSED_VIP_DAYS, 0);
    }

    /**
     * 使用奖励的会员天数：从现在或尚未到期的奖励会员到期时间起顺延
     */
    public static void addLocalRewardVipDays(int days) {
        long now = System.currentTimeMillis();
        long expire = Math.max(now, sp().getLong(LOCAL_REWARD_VIP_EXPIRE, 0L));
        sp().put(LOCAL_REWARD_VIP_EXPIRE, expire + days * DAY_MILLIS);
    }

    /**
     * 奖励会员剩余天数（不足一天按一天计），已到期为0
     */
    public static long localRewardVipDays() {
        long left = sp().getLong(LOCAL_REWARD_VIP_EXPIRE, 0L) - System.currentTimeMillis();
        return left > 0 ? (left + DAY_MILLIS - 1) / DAY_MILLIS : 0;
    }

    public static int rewardCount() {
        return sp().getInt(REWARD_COUNT, 0);
    }

    public static void addRewardCount() {
        sp().put(REWARD_COUNT, rewardCount() + 1);
    }

    public static void resetRewardCount() {
        sp().put(REWARD_COUNT, 0);
    }

    /**
     * 有激励视频的渠道才展示奖励功能
     */
    public static boolean canShowRewardFlavor() {
        return !"huawei".equals(CommonConfig.getInstance().getFlavor());
    }

    public static boolean showBannerEP() {
        return canShowRewardFlavor();
    }

    public static boolean showHomeTaskBannerEP() {
        return !sp().getBoolean(HOME_TASK_BANNER_CLICKED, false);
    }

    public static void setHomeTaskBannerEPClicked(boolean clicked) {
        sp().put(HOME_TASK_BANNER_CLICKED, clicked);
    }
}
