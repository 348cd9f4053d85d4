/*
 * Process-wide Observable that counts each named behavior in SharedPreferences and then notifies
 * observers. Counting runs on one background thread, and notification is posted to the main
 * looper. Observers are managed through attachTarget and detachTarget. A null argument to
 * detachTarget removes all observers.
 */
package com.garteto.wm_common.tracker.user_behavior;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garteto.wm_common.WMCommon;
import com.obmeren.lib_base.log.L;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class UserBehaviorObservable extends Observable {
    /**
     * The file name is fixed, so counts persist across launches under this name.
     */
    private static final String USER_BEHAVIOR_SP_NAME = "user_behavior_2157";

    /**
     * The holder class creates the singleton on the first getInstance call, and JVM class
     * initialization guarantees a single instance.
     */
    private static final class Holder {
        private static final UserBehaviorObservable INSTANCE = new UserBehaviorObservable();
    }

    private UserBehaviorObservable() {
    }

    protected static UserBehaviorObservable getInstance() {
        return Holder.INSTANCE;
    }

    protected void attachTarget(Observer obs) {
        L.e("addob");
        addObserver(obs);
    }

    protected void detachAllTarget() {
        detachTarget(null);
    }

    protected void detachTarget(Observer obs) {
        if (obs == null) {
            deleteObservers();
        } else {
            deleteObserver(obs);
        }

    }

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One worker thread runs the counting tasks one at a time in submission order. The read and
     * increment for the same name therefore do not interleave within these tasks.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Each call runs on one shared single-thread executor that fills in the time and count off the main
     * thread, then observers are notified on the main thread. A preset behaviorTimes is passed on
     * unchanged and does not add to the stored count.
     */
    protected void notifyTarget(BehaviorBean behaviorBean) {
        executor.submit(() -> {
            if (behaviorBean.behaviorWhen == 0) {
                behaviorBean.behaviorWhen = System.currentTimeMillis();
            }
            if (behaviorBean.behaviorTimes == 0) {
                // Example: if 4 is stored under the name, 5 is written and set on the bean. The
                // apply call writes to disk asynchronously.
                long timesOld = WMCommon.getApp().getSharedPreferences(USER_BEHAVIOR_SP_NAME, Context.MODE_PRIVATE).getLong(behaviorBean.behaviorName, 0);
                WMCommon.getApp().getSharedPreferences(USER_BEHAVIOR_SP_NAME, Context.MODE_PRIVATE).edit().putLong(behaviorBean.behaviorName, timesOld + 1).apply();
                behaviorBean.behaviorTimes = timesOld + 1;
            }
            handler.post(() -> {
                // notifyObservers does nothing unless the changed flag is set, and it clears the
                // flag afterwards. Each post therefore needs its own setChanged.
                setChanged();
                notifyObservers(behaviorBean);
            });
        });
    }
}
