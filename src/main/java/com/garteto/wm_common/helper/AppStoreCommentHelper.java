/*
 * Decides whether to prompt for an app-store review, keeping its state in the private
 * "comment_app_store" preferences file. Behavior events arrive through update: a "satis" group
 * sets the satisfaction flag, and any other group adds one to a use counter. isCanDisplay is true
 * while the user has not yet gone to comment and either the flag is set or the counter has reached
 * 3. toCommented records that the user went to comment and opens the score page. update detaches
 * this observer from BehaviorTrackHelper after every call, so it must be attached again to receive
 * later events.
 */
package com.garteto.wm_common.helper;

import android.app.Activity;
import android.content.Context;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.obmeren.lib_base.log.L;
import com.wm.common.score.ScoreManager;

import java.util.Observable;
import java.util.Observer;

/**
 * 维护 App Comment 引导工具类
 */
public class AppStoreCommentHelper implements Observer {
    private final static String TAG = "AppStoreCommentHelper";
    private final static String COMMENT_AP_NAME = "comment_app_store";
    private final static String COMMENTED = "commented";
    private final static String CLICK_SATIS = "click_satis";
    private final static String FUNC_USE_COUT = "fun_use_count";

    /**
     * Holds whether the last handled event was in the "satis" group; it is only read inside
     * update.
     */
    private boolean isConditionTally;
    private long behaviorCount;

    private AppStoreCommentHelper() {
    }

    /**
     * 单例模式
     *
     * @return 唯一实例
     */
    public static AppStoreCommentHelper getInstance() {
        return AppStoreCommentHelper.Holder.INSTANCE;
    }


    private static final class Holder {
        private static final AppStoreCommentHelper INSTANCE = new AppStoreCommentHelper();
    }

    /**
     * 是否已经评论
     */
    private boolean isCommented() {
        return WMCommon.getApp()
                .getSharedPreferences(COMMENT_AP_NAME, Context.MODE_PRIVATE)
                .getBoolean(COMMENTED, false);
    }

    /**
     * 满足出生条件1吗？ 满意度按钮按下
     */
    private boolean isCondition1Tally() {
        boolean ret = WMCommon.getApp()
                .getSharedPreferences(COMMENT_AP_NAME, Context.MODE_PRIVATE)
                .getBoolean(CLICK_SATIS, false);
        L.e(TAG, "ret-satis->" + ret);
        return ret;
    }

    /**
     * 满足出生条件2吗？ 功能使用次数
     */
    private boolean isCondition2Tally() {
        long ret = WMCommon.getApp()
                .getSharedPreferences(COMMENT_AP_NAME, Context.MODE_PRIVATE)
                .getLong(FUNC_USE_COUT, 0);
        L.e(TAG, "ret-count->" + ret);
        // Stored counts 0, 1 and 2 give false; 3 or more gives true.
        return ret >= 3;
    }

    /**
     * 达到出生条件 条件1 ——满意度，按钮按下。
     */
    private void makeReachBornCondition1() {
        WMCommon.getApp()
                .getSharedPreferences(COMMENT_AP_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(CLICK_SATIS, true)
                .apply();

    }

    /**
     * 达到出生条件 条件2，功能使用次数
     */
    private void makeReachBornCondition2(long count) {

        // Read, add, then write back with apply. For example, a stored 2 plus count 1 writes 3,
        // which makes isCondition2Tally true.
        long current = WMCommon.getApp()
                .getSharedPreferences(COMMENT_AP_NAME, Context.MODE_PRIVATE)
                .getLong(FUNC_USE_COUT, 0);
        current += count;
        WMCommon.getApp()
                .getSharedPreferences(COMMENT_AP_NAME, Context.MODE_PRIVATE)
                .edit()
                .putLong(FUNC_USE_COUT, current)
                .apply();

    }

    /**
     * 是否可以展示请求评论App
     */
    public boolean isCanDisplay() {
        // Once COMMENTED has been written, this stays false no matter what the conditions say.
        return !isCommented() && isReachBornCondition();
    }

    /**
     * 是否达到出生条件
     */
    public boolean isReachBornCondition() {

        // Either condition is enough. Because of short-circuiting, the count is only read (and
        // logged) when the satisfaction flag is false.
        return isCondition1Tally()
                ||
                isCondition2Tally();
    }

    /**
     * 前往评论
     */
    public void toCommented(Activity act) {
        // The flag is written before the score page opens, so the prompt stops appearing even if
        // the user leaves that page without rating.
        WMCommon.getApp()
                .getSharedPreferences(COMMENT_AP_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(COMMENTED, true)
                .apply();

        ScoreManager.getInstance().toScore(act);
    }

    //*******************************监听行为，从而计算出 本地出生所需条件的逻辑区域*****************************************
    @Override
    public void update(Observable o, Object arg) {
        // Arguments that are not a BehaviorBean change no state, yet still lead to the detach
        // below.
        if (arg instanceof BehaviorBean) {
            BehaviorBean behaviorBean = (BehaviorBean) arg;
            isConditionTally = "satis".equals(behaviorBean.behaviorGroupName);
            if (isConditionTally) {
                makeReachBornCondition1();
            } else {
                makeReachBornCondition2(1);
            }
            L.e(TAG, "ret->" + isConditionTally + "->" + behaviorBean.toString());
        }
        // Detaching on every call means one attach handles at most one notification.
        BehaviorTrackHelper.detachTarget(this);
    }

    //*******************************监听行为，从而计算出 本地出生所需条件的逻辑区域*****************************************

}
