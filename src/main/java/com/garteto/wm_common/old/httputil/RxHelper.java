package com.garteto.wm_common.old.httputil;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：io 线程执行，主线程回调
 */
public class RxHelper {

    private RxHelper() {
    }

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 在 io 线程执行任务，结果在主线程交给 observer
     */
    public static <T> void create(Callable<T> task, Observer<T> observer) {
        Observable.fromCallable(task).compose(RxHelper.<T>rxSchedulerHelper()).subscribe(observer);
    }
}
