/*
 * Runs ShareHelper.getShareAppInfos off the main thread with RxJava and publishes the result
 * through one LiveData. getShareAppInfos creates that LiveData on first use and returns it on
 * every call.
 */
package com.garteto.wm_common.upload_and_share.custom_share;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShareItemViewModel extends AndroidViewModel {
    private MutableLiveData<List<ShareItemInfo>> shareInfoLiveData;
    private CompositeDisposable compositeDisposable;
    public ShareItemViewModel(@NonNull Application application) {
        super(application);
        compositeDisposable = new CompositeDisposable();
    }
    public LiveData<List<ShareItemInfo>> getShareAppInfos(String mineType) {
        if (shareInfoLiveData == null) {
            shareInfoLiveData = new MutableLiveData<>();
        }
        // Each call starts a new lookup on the computation scheduler and sets the result on the
        // main thread, so with repeated calls the last lookup to finish wins.
        Disposable disposable = Observable.create(emitter -> {
                    // RxJava 2 treats onNext(null) as an error, so when no app matches, the error
                    // handler runs and posts null.
                    emitter.onNext(ShareHelper.getShareAppInfos(getApplication(), mineType));
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shareAppInfo -> {
                    shareInfoLiveData.setValue((List<ShareItemInfo>) shareAppInfo);
                }, throwable -> {
                    shareInfoLiveData.setValue(null);
                });
        compositeDisposable.add(disposable);
        return shareInfoLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes pending lookups so that none sets a value after the view model is cleared.
        compositeDisposable.clear();
    }
}
