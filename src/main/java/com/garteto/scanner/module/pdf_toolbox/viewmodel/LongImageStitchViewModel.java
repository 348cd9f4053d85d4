/*
 * Turns a list of image paths into display items and stitches those images into one tall output
 * image on a background thread. Each public method starts work on an RxJava scheduler, switches
 * back to the main thread, and reports through LiveData. fetchData reuses one lazily created
 * LiveData across calls, so an observer attached once also receives later loads. shareLongImage
 * returns a fresh LiveData per call instead. Every subscription goes into one CompositeDisposable,
 * and onCleared disposes it so callbacks stop once the ViewModel is gone.
 */
package com.garteto.scanner.module.pdf_toolbox.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.garteto.scanner.module.pdf_toolbox.bean.LongImageItem;
import com.garteto.scanner.module.pdf_toolbox.utils.LongImageHelper;
import com.obmeren.lib_base.log.L;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LongImageStitchViewModel extends AndroidViewModel {

    /**
     * Holds the subscriptions from both methods so that onCleared can cancel pending work in one
     * call.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Created on the first fetchData call and returned by every later call, so repeated loads all
     * reach the same observers.
     */
    private MutableLiveData<List<LongImageItem>> data;

    public LongImageStitchViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<LongImageItem>> fetchData(final List<String> paths) {
        if (data == null) {
            data = new MutableLiveData<>();
        }
        // A null list gives an empty result at once, on the calling thread; LiveData.setValue
        // requires that thread to be the main thread.
        if (paths == null) {
            data.setValue(new ArrayList<LongImageItem>());
            return data;
        }

        // Wraps each path in an item, keeping the input order, on the computation scheduler; the
        // main thread only receives the finished list.
        Observable<List<LongImageItem>> observable = Observable.create(new ObservableOnSubscribe<List<LongImageItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<LongImageItem>> emitter) throws Exception {
                int count = paths.size();
                List<LongImageItem> items = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    items.add(new LongImageItem(paths.get(i)));
                }
                emitter.onNext(items);
            }
        });
        disposable.add(observable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LongImageItem>>() {
                    @Override
                    public void accept(List<LongImageItem> longImageItems) throws Exception {
                        data.setValue(longImageItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure also produces an empty list, so observers always get a list
                        // and never null.
                        data.setValue(new ArrayList<LongImageItem>());
                    }
                }));
        return data;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }

    public MutableLiveData<Boolean> shareLongImage(List<LongImageItem> items, String outputFile, 
                                                   int quality) {
        MutableLiveData<Boolean> booleanLiveData = new MutableLiveData<>();
        // With no input there is nothing to stitch, so the method reports false right away and
        // schedules no background work.
        if (items == null || items.isEmpty()) {
            booleanLiveData.setValue(false);
            L.e("PdfToolBox", "shareLongImage null ");
            return booleanLiveData;
        }
        Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // If the output file is already on disk, the method reports success without
                // rebuilding it, so repeated shares reuse the earlier result.
                if (outputFile != null && new File(outputFile).exists()) {
                    emitter.onNext(true);
                    return;
                }
                List<String> inputPaths = new ArrayList<>();
                for (LongImageItem item : items) {
                    inputPaths.add(item.getImagePath());
                }
                try {
                    // Pages are stacked in the order of items. Any Throwable from the helper is
                    // logged and turned into false, so the error consumer below rarely runs.
                    boolean value = LongImageHelper.createVerticalLongImage(inputPaths, outputFile,
                            quality);
                    emitter.onNext(value);
                } catch (Throwable e) {
                    L.e("PdfToolBox", "shareLongImage " + e.getMessage());
                    emitter.onNext(false);
                }
            }
        });


        // Runs on the io scheduler because building the stitched image reads and writes files.
        disposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean value) throws Exception {
                        booleanLiveData.setValue(value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        booleanLiveData.setValue(false);
                    }
                }));

        return booleanLiveData;
    }
}
