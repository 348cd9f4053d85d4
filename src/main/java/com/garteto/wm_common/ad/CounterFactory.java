/*
 * Builds countdown LiveData backed by an Android CountDownTimer, handed out from a lazily created
 * single factory instance. The holder class is loaded on the first newInstance call, and class
 * loading makes that creation run once. Each getCounter call starts its own timer and returns its
 * own LiveData.
 */
package com.garteto.wm_common.ad;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.CountDownTimer;

/**
 * 计时工厂
 */
public class CounterFactory {

    private CounterFactory() {
        // no init
    }

    public static CounterFactory newInstance() {
        return SingleHolder.INSTANCE;
    }

    private static class SingleHolder {
        private static final CounterFactory INSTANCE = new CounterFactory();
    }

    /**
     * The timer starts immediately, so observers attached later see only the latest posted value.
     */
    public LiveData<Integer> getCounter(long countDownMils, final long interval) {
        final MutableLiveData<Integer> timeLeft = new MutableLiveData<>();
        new CountDownTimer(countDownMils, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // postValue is used so the value reaches observers on the main thread; for
                // example, 4300 ms left with a 1000 ms interval posts 4.
                timeLeft.postValue((int) (millisUntilFinished / interval));
            }

            @Override
            public void onFinish() {
                // Posts no final value, so the last value observers get is from the last onTick.
                cancel();
            }
        }.start();

        // 对外的是不可变对象
        return timeLeft;
    }
}
