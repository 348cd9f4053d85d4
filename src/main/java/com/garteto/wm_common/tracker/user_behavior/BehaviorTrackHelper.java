/*
 * Gatekeeper for behavior events. It drops invalid beans and drops everything once
 * AppStoreCommentHelper reports its condition reached. Otherwise it makes sure that helper is
 * observing, then hands the bean to the shared UserBehaviorObservable.
 */
package com.garteto.wm_common.tracker.user_behavior;

import android.text.TextUtils;

import com.garteto.wm_common.helper.AppStoreCommentHelper;

import java.util.Observer;

public class BehaviorTrackHelper {
    private static void attachTarget(Observer obs) {
        UserBehaviorObservable.getInstance().attachTarget(obs);
    }

    private static void detachAllTarget() {
        UserBehaviorObservable.getInstance().detachAllTarget();
    }

    public static void detachTarget(Observer obs) {
        UserBehaviorObservable.getInstance().detachTarget(obs);
    }


    public static void notifyTarget(BehaviorBean behaviorBean) {
        if (behaviorBean == null || TextUtils.isEmpty(behaviorBean.behaviorName)) {
            return;
        }
        // 已经达成触发评论或者分享的触发点
        if (AppStoreCommentHelper.getInstance().isReachBornCondition()) {
            return;
        }
        // Runs on every accepted call. java.util.Observable.addObserver skips an observer that is
        // already registered, so repeating it does not cause duplicate notifications.
        attachTarget(AppStoreCommentHelper.getInstance());

        UserBehaviorObservable.getInstance().notifyTarget(behaviorBean);
    }
}
