/*
 * Measures how long a tracked screen stays alive and reports it as an analytics event. A single
 * shared instance observes lifecycle events. ON_CREATE stores a start timestamp, and ON_DESTROY
 * subtracts it from the current time. The difference is turned into a text breakdown using the
 * largest unit that fits, then logged and sent together with the raw millisecond count. Because
 * the timestamps are instance fields, each ON_DESTROY measures from the most recent ON_CREATE seen
 * by this instance.
 */
package com.garteto.scanner.module.usercenter.ui.vip;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.garteto.wm_common.tracker.TrackHelper;
import com.obmeren.lib_base.log.L;

import java.util.Locale;

public class TraceHelper implements LifecycleObserver {

    /**
     * Log tag taken from the class's simple name.
     */
    private static final String TAG = TraceHelper.class.getSimpleName();
    /**
     * Set in onCreate; it stays 0 until the first ON_CREATE, so an earlier ON_DESTROY would
     * measure from the epoch.
     */
    private long foregroundStartTime;
    private long backgroundStartTime;
    /**
     * Elapsed milliseconds from the last onCreate to the latest onDestroy, never negative.
     */
    private long stayTime;
    /**
     * Last formatted duration text, overwritten on every onDestroy.
     */
    private String result = "";

    /**
     * Unit sizes in milliseconds, used to split the elapsed time into day, hour, minute and second
     * parts.
     */
    private static final long MINUTE = 1000 * 60;
    private static final long HOUR = MINUTE * 60;
    private static final long DAY = HOUR * 24;
    private static final long SECOND = 1000;


    /**
     * The instance is created only when getInstance first loads this holder class.
     */
    private static final class TraceHelperHolder {
        private static final TraceHelper mINSTANCE = new TraceHelper();
    }

    private TraceHelper() {

    }

    public static TraceHelper getInstance() {
        return TraceHelperHolder.mINSTANCE;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        L.e(TAG, "onCreate");
        foregroundStartTime = System.currentTimeMillis();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        backgroundStartTime = System.currentTimeMillis();
        stayTime = backgroundStartTime - foregroundStartTime;
        // Clamps a negative difference, such as after the system clock moves backwards, so every
        // branch below gets a non-negative value.
        if (stayTime < 0) {
            stayTime = 0;
        }
        // Picks the largest unit that fits. For example, 3,725,000 ms is below DAY but at least
        // HOUR, so hour=1, minute=125,000/60,000=2, second=5,000/1000=5, giving "1时2分5秒".
        if (stayTime >= DAY) {
            //大于一天
            long day = stayTime / DAY;
            long hour = (stayTime - (day * DAY)) / HOUR;
            long minute = (stayTime - (day * DAY) - (hour * HOUR)) / MINUTE;
            long second = (stayTime - (day * DAY) - (hour * HOUR) - (minute * MINUTE)) / SECOND;
            result = String.format(Locale.getDefault(), "%d天%d时%d分%d秒", day, hour, minute, second);
        } else if (stayTime >= HOUR) {
            //大于一小时
            long hour = stayTime / HOUR;
            long minute = (stayTime - (hour * HOUR)) / MINUTE;
            long second = (stayTime - (hour * HOUR) - (minute * MINUTE)) / SECOND;
            result = String.format(Locale.getDefault(), "%d时%d分%d秒", hour, minute, second);
        } else if (stayTime >= MINUTE) {
            //大于一分钟
            long minute = stayTime / MINUTE;
            long second = (stayTime - (minute * MINUTE)) / SECOND;
            result = String.format(Locale.getDefault(), "%d分%d秒", minute, second);
        } else if (stayTime >= SECOND) {
            //大于一秒
            long second = stayTime / SECOND;
            result = String.format(Locale.getDefault(), "%d秒", second);
        } else {
            // Below one second, the raw millisecond count is shown instead of a zero-second value.
            result = String.format(Locale.getDefault(), "%d毫秒", stayTime);
        }
        L.e(TAG, "onDestroy：" + result);
        // Sends both the readable text and the exact milliseconds, so the event can be read or
        // aggregated.
        TrackHelper.track("vip_page_stay_time", result, String.valueOf(stayTime));
    }
}
