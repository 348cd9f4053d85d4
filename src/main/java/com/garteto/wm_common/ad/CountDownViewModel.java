/*
 * Exposes a countdown LiveData to an activity, building a fresh timer through CounterFactory on
 * each call.
 */
package com.garteto.wm_common.ad;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

public class CountDownViewModel extends ViewModel {

    private LiveData<Integer> counter;

    /**
     * Each call replaces the stored counter, so calling twice leaves two timers running and keeps
     * only the newer one here.
     */
    public LiveData<Integer> getCounter(long countDownMils, long interval) {
        counter = CounterFactory.newInstance().getCounter(countDownMils, interval);
        return counter;
    }
}
